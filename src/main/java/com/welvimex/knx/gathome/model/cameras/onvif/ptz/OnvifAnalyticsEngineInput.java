/*
 * Holds an analytics-engine input parsed from a SOAP reply and exposes it to ksoap2 as an indexed
 * property list. The constructor walks the SoapObject's children. It converts the three known
 * elements through the envelope and keeps every other child that the base entity does not declare
 * in any. getPropertyCount, getProperty and getPropertyInfo share one layout: base properties
 * first, then the three named fields, then the any entries, so the three methods must change
 * together.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAnalyticsEngineInput 
        extends OnvifConfigurationEntity 
        implements Serializable, KvmSerializable{
    public  OnvifSourceIdentification SourceIdentification;
    public OnvifVideoEncoderConfiguration VideoInput;
    public  OnvifMetadataInput MetadataInput;
    /**
     * Unrecognised child elements kept whole (name, namespace, type, value) so they can be written
     * back after the known fields; both constructors leave it non-null.
     */
    public  ArrayList<PropertyInfo> any;

    public OnvifAnalyticsEngineInput(){
        any = new ArrayList<PropertyInfo>();
    }

    public OnvifAnalyticsEngineInput(Object source, OnvifExtendedSoapSerializationEnvelope envelope){
        super(source, envelope);
        // Allocated before the null check so a null source still yields an empty, usable list.
        any = new ArrayList<PropertyInfo>();
        if(source == null){
            return;
        }

        // A source that is not an AttributeContainer fails here with ClassCastException; a
        // container that is not a SoapObject leaves every field unset.
        AttributeContainer inst = (AttributeContainer) source;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject)inst;
            int size = soapObject.getPropertyCount();
            for (int iIml=0; iIml < size; iIml++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(iIml);
                Object p = propertyInfo.getValue();
                if (propertyInfo.name.equals("SourceIdentification")){
                    SourceIdentification = (OnvifSourceIdentification) envelope.get(p, OnvifSourceIdentification.class); 
                } else if (propertyInfo.name.equals("VideoInput")){
                    VideoInput = (OnvifVideoEncoderConfiguration) envelope.get(p, OnvifVideoEncoderConfiguration.class); 
                } else if (propertyInfo.name.equals("MetadataInput")){
                    MetadataInput = (OnvifMetadataInput) envelope.get(p, OnvifMetadataInput.class); 
                } else if (!isInheritedProperty(propertyInfo.name)) {
                    any.add(propertyInfo);
                }
            }
        }

    }

    /**
     * Asks the base for each of its property descriptors in turn and compares names, so it follows
     * whatever the base declares; it rebuilds those descriptors for every unknown child.
     */
    private boolean isInheritedProperty(String name) {
        int count = super.getPropertyCount();
        for (int i = 0; i < count; i++) {
            PropertyInfo info = new PropertyInfo();
            super.getPropertyInfo(i, new Hashtable<Object, Object>(), info);
            if (name.equals(info.name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object getProperty(int index) {
        // Example: if the base reports 2 properties, index 2 is SourceIdentification, 3
        // VideoInput, 4 MetadataInput, 5 onward map to any.get(index - 5), and lower indices go to
        // the base.
        int propertiesIndex = super.getPropertyCount();
        if (index >= 0 + propertiesIndex ) {
            if (index == 0 + propertiesIndex) {
                return SourceIdentification;
            } else if (index == 1 + propertiesIndex) {
                return VideoInput;
            } else if (index == 2 + propertiesIndex) {
                return MetadataInput;
            
            } else if ((index >= 3 + propertiesIndex) && (index < 3 + propertiesIndex + any.size())) {
                PropertyInfo p = any.get(index - (3 + propertiesIndex));
                return p.getValue();
            } else {
                return super.getProperty(index);
            }
        }else {
            return super.getProperty(index);
        }
    }

    @Override
    public int getPropertyCount() {
        // Must match the offsets in getProperty and getPropertyInfo; adding a field means raising
        // the constant 3 in all three places.
        return 3 + super.getPropertyCount() + this.any.size();
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        int propertiesIndex = super.getPropertyCount();
        if (index == 0 + propertiesIndex) {
            info.type = OnvifSourceIdentification.class;
            info.name = "SourceIdentification";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1 + propertiesIndex) {
            info.type = OnvifVideoEncoderConfiguration.class;
            info.name = "VideoInput";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 2 + propertiesIndex) {
            info.type = OnvifMetadataInput.class;
            info.name = "MetadataInput";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if ((index >= 3 + propertiesIndex) && (index < 3 + propertiesIndex + any.size())) {
            PropertyInfo p = any.get(index - (3 + propertiesIndex));
            info.type = p.type;
            info.name = p.name;
            info.namespace = p.namespace;
        }
        // Runs for every index after this class's own slot has filled info, so indices below the
        // base count get their descriptors from the base.
        super.getPropertyInfo(index, arg1, info);
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
