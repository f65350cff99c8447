/*
 * Wraps an extension element whose children have no fixed schema: the constructor stores each
 * child of the source SoapObject unchanged in any, in document order, and the accessors replay
 * them by index. getPropertyCount, getProperty and getPropertyInfo all read the same list, so
 * index i refers to any.get(i).
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAnalyticsEngineInputInfoExtension 
        extends AttributeContainer 
        implements Serializable, KvmSerializable{
   
    public ArrayList<PropertyInfo> any;

    public OnvifAnalyticsEngineInputInfoExtension(){
        any = new ArrayList<PropertyInfo>();
    }
    public OnvifAnalyticsEngineInputInfoExtension(Object source, OnvifExtendedSoapSerializationEnvelope envelope){
        // Created before the null check so a null source gives an empty extension with zero
        // properties.
        any = new ArrayList<PropertyInfo>();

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
                // Stored without checking the name, so repeated names become separate entries.
                any.add(propertyInfo);
            }
        }

    }
    @Override
    public Object getProperty(int index) {
        int propertiesIndex = 0;
        if ((index >= 0 + propertiesIndex) && (index < 0 + propertiesIndex + any.size())) {
            PropertyInfo p = any.get(index - (0 + propertiesIndex));
            return p.getValue();
        }
        // Out-of-range indices, negative ones included, return null instead of throwing.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0 + this.any.size();
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        int propertiesIndex = 0;
        // An out-of-range index leaves info untouched.
        if ((index >= 0 + propertiesIndex) && (index < 0 + propertiesIndex + any.size())) {
            PropertyInfo p = any.get(index - (0 + propertiesIndex));
            info.type = p.type;
            info.name = p.name;
            info.namespace = p.namespace;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }
}
