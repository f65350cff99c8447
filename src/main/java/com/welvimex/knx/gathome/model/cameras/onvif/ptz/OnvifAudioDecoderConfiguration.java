/*
 * Represents an audio decoder configuration with no named fields of its own: the base entity
 * handles its own elements, and the constructor keeps every other child of the SOAP source in any.
 * Property indices list the base properties first and the any entries after them.
 * getPropertyCount, getProperty and getPropertyInfo compute that split the same way.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/// <summary>
/// Audio Decoder configuration.
/// </summary>
public class OnvifAudioDecoderConfiguration 
        extends OnvifConfigurationEntity 
        implements Serializable, KvmSerializable {

    /**
     * Children the base does not declare, in document order; empty, not null, when the source is
     * null.
     */
    public ArrayList<PropertyInfo> any ;

    public OnvifAudioDecoderConfiguration(){
        this.any = new ArrayList<>();
    }

    public OnvifAudioDecoderConfiguration(Object source, OnvifExtendedSoapSerializationEnvelope envelope){
        super(source, envelope);
        this.any = new ArrayList<>();
        if(source==null){
            return;
        }

        AttributeContainer inst = (AttributeContainer) source;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject)inst;
            int size = soapObject.getPropertyCount();
            for (int iIml=0; iIml < size; iIml++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(iIml);
                Object p = propertyInfo.getValue();
                // Skipping the names the base declares keeps them from being written twice, once
                // by the base and again from any.
                if (!isInheritedProperty(propertyInfo.name)) {
                    any.add(propertyInfo);
                }
            }
        }
    }

    /**
     * Builds each base descriptor in turn and compares its name; a null name never matches, so
     * such a child is kept in any.
     */
    private boolean isInheritedProperty(String name) {
        int count = super.getPropertyCount();
        for (int i = 0; i < count; i++) {
            PropertyInfo info = new PropertyInfo();
            super.getPropertyInfo(i, new Hashtable<Object, Object>(), info);
            if (name != null && name.equals(info.name)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public Object getProperty(int index) {

        //Properties, from OnvifConfigurationEntity are always at the beginning.
        int propertiesIndex = super.getPropertyCount();
        // Example: if the base reports 3 properties and any holds 2, indices 3 and 4 map to
        // any.get(0) and any.get(1), and every other index goes to the base.
        if ((index >= 0 + propertiesIndex) && (index < 0 + propertiesIndex + any.size())) {
            PropertyInfo p = any.get(index - (0 + propertiesIndex));
            return p.getValue();
        }
        else{
            return super.getProperty(index);
        }
    }

    @Override
    public int getPropertyCount() {
        return 0 + super.getPropertyCount() + this.any.size();
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {

        //Properties, from OnvifConfigurationEntity are always at the beginning.
        int propertiesIndex = super.getPropertyCount();
        if ((index >= 0 + propertiesIndex) && (index < 0 + propertiesIndex + any.size())) {
            PropertyInfo p = any.get(index - (0 + propertiesIndex));
            info.type = p.type;
            info.name = p.name;
            info.namespace = p.namespace;
        }
        // Runs for every index after the any slot is filled, so indices below the base count are
        // described by the base.
        super.getPropertyInfo(index, arg1, info);
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }
    
}
