/*
 * Builds a list of recording items from a SOAP response object and hands that list back to ksoap2
 * through KvmSerializable. The constructor walks the child properties of the SoapObject in order.
 * It converts each usable child through the envelope's get with the item class and appends the
 * result. Serialization then reports one property per stored element.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetRecordingsResponse extends Vector<OnvifGetRecordingsResponseItem> implements KvmSerializable
{
    public OnvifGetRecordingsResponse()
    {
        
    }
    
    /**
     * A null response leaves an empty list, and a non-SoapObject argument fails the cast with
     * ClassCastException.
     */
    public OnvifGetRecordingsResponse(Object r, OnvifExtendedSoapSerializationEnvelope forwarding)
    {
        if (r == null)
            return;
        
        SoapObject soapObject = (SoapObject)r;
        
        int cnt = soapObject.getPropertyCount();
        
        for(int i = 0; i < cnt; i++){
            Object j = soapObject.getProperty(i);
            
            // Null children and children that are not AttributeContainer instances are skipped, so
            // size() can end up smaller than cnt.
            if (j != null && j instanceof AttributeContainer){
                OnvifGetRecordingsResponseItem inherited = (OnvifGetRecordingsResponseItem)forwarding.get((AttributeContainer)soapObject.getProperty(i), OnvifGetRecordingsResponseItem.class);
                
                this.add(inherited);
            }
        }
    }
    
    
    
    @Override
    public Object getProperty(int index)
    {
        // A stored null is reported as SoapPrimitive.NullNilElement instead of null; an index
        // outside 0 to size()-1 throws from Vector.get.
        return this.get(index) == null ? SoapPrimitive.NullNilElement : this.get(index);    
    }

    @Override
    public int getPropertyCount()
    {
        return this.size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        // The index is not used, so every element is described with the same name, type and
        // namespace.
        info.name = "RecordingItem";
        info.type = OnvifGetRecordingsResponseItem.class;
        info.namespace = "http://www.onvif.org/ver10/recording/wsdl";
    }

    @Override
    public void setProperty(int index, Object value)
    {
        
    }

    
}
