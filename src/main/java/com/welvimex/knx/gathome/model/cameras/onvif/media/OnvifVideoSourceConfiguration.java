/*
 * Models a video source configuration on top of OnvifConfigurationEntity: the token of the source
 * it uses, a bounds rectangle, an optional extension and any further unrecognised elements.
 * Parsing runs the base constructor first and then scans the same SoapObject. Named elements go
 * into fields, and other elements that are not base properties are saved in the any list as raw
 * PropertyInfo. Serialization appends SourceToken, Bounds and Extension, then the any entries,
 * after the base class's indices. This means getPropertyCount, getProperty and getPropertyInfo all
 * rely on any.size() not changing between calls.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoSourceConfiguration extends OnvifConfigurationEntity implements Serializable, KvmSerializable {

    //#############################################################################
    // ATTRIBUTES
    //#############################################################################

    public String SourceToken;
    public OnvifIntRectangle Bounds;
    public OnvifVideoSourceConfigurationExtension Extension=null;
    
    /**
     * Keeps leftover child elements in document order so they can be written back after the known
     * fields.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
    
    //#############################################################################
    // METHODS
    //#############################################################################

    public OnvifVideoSourceConfiguration() { }

    public OnvifVideoSourceConfiguration(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        // The base class parses its own part first. Base-class elements found in the same node are
        // left to it and not collected into any.
        super(soapObject, envelope);
        if (soapObject == null)
              return;
        AttributeContainer container = (AttributeContainer) soapObject;
        SoapObject soapPrimitive = null;
        if (container instanceof SoapObject)
            soapPrimitive = (SoapObject) container;
        else return;
        for(int i = 0, propertyCount = soapPrimitive.getPropertyCount(); i < propertyCount; i++) {
            PropertyInfo propertyInfo = soapPrimitive.getPropertyInfo(i);
            Object soapPropertyObject = propertyInfo.getValue();
            if (propertyInfo.name.equals("SourceToken")) {
              // A SoapPrimitive yields its text and an already-decoded String is taken directly.
              // Any other value type leaves SourceToken null.
              if (soapPropertyObject != null && soapPropertyObject.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapPropertyObject;
                if(j.toString()!=null)
                  this.SourceToken = j.toString();
              }
              else if (soapPropertyObject != null && soapPropertyObject instanceof String) {
                this.SourceToken = (String) soapPropertyObject;
              }
            }
            else if (propertyInfo.name.equals("Bounds")) {
                this.Bounds = (OnvifIntRectangle) envelope.get(soapPropertyObject, OnvifIntRectangle.class);
            }
            else if (propertyInfo.name.equals("Extension")) {
                this.Extension = (OnvifVideoSourceConfigurationExtension) envelope.get(soapPropertyObject, OnvifVideoSourceConfigurationExtension.class);
            }
            else if (!isBaseProperty(propertyInfo.name)) {
                this.any.add(propertyInfo);
            }
        }
    }
    
    
    
    /**
     * Asks the base class for the name at each of its indices, using a fresh PropertyInfo each
     * time, and compares it with the given name. A null name never matches, and each call costs
     * one base lookup per base property.
     */
    private boolean isBaseProperty(String name) {
        for (int j = 0, count = super.getPropertyCount(); j < count; j++) {
            PropertyInfo baseInfo = new PropertyInfo();
            super.getPropertyInfo(j, new Hashtable(), baseInfo);
            if (name != null && name.equals(baseInfo.name))
                return true;
        }
        return false;
    }

    @Override
    public Object getProperty(int i) {
        // For example, with 3 base properties, SourceToken is index 3, Bounds 4 and Extension 5.
        // Two any entries then sit at 6 and 7, giving a count of 8.
        int propertyCount = super.getPropertyCount();
        if (i == 0+propertyCount) {
            return SourceToken;
        }
        if (i == 1+propertyCount) {
            return Bounds;
        }
        if (i == 2+propertyCount) {
            if(Extension!=null)
              return Extension;
            else return SoapPrimitive.NullSkip;
        }
        // Index 3 plus the base count maps to any.get(0), and each entry is returned as its stored
        // value.
        if (i >= 3+propertyCount && i < 3+propertyCount+any.size()) {
            return any.get(i-(3+propertyCount)).getValue();
        }
        return super.getProperty(i);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount()+3+any.size();
    }

    @Override
    public void setProperty(int index, Object value) { }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        int propertyCount = super.getPropertyCount();
        if (index == 0+propertyCount) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SourceToken";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1+propertyCount) {
            info.type = OnvifIntRectangle.class;
            info.name = "Bounds";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 2+propertyCount) {
            info.type = OnvifVideoSourceConfigurationExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        // Extra entries are described with the type, name and namespace captured at parse time, so
        // they are written under their original element names.
        if (index >= 3+propertyCount && index < 3+propertyCount+any.size()) {
            PropertyInfo propertyInfo = this.any.get(index-(3+propertyCount));
            info.type = propertyInfo.type;
            info.name = propertyInfo.name;
            info.namespace= propertyInfo.namespace;
        }
        // As in the getters, the base call runs after the local assignments for every index.
        super.getPropertyInfo(index, hashtable, info);
    }

    
}
