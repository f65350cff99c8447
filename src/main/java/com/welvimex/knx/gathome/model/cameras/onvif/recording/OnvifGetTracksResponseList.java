/*
 * Collects the track items of a SOAP Tracks element into a list and exposes them back to ksoap2 as
 * repeated Track properties. The constructor iterates the SoapObject's children in order and
 * converts each usable one through the envelope's get with the item class. Serialization reports
 * one property per stored element.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetTracksResponseList extends Vector<OnvifGetTracksResponseItem> implements KvmSerializable
{
    public OnvifGetTracksResponseList()
    {
        
    }
    
    /**
     * A null argument gives an empty list, and a non-SoapObject argument throws ClassCastException
     * at the cast.
     */
    public OnvifGetTracksResponseList(Object r, OnvifExtendedSoapSerializationEnvelope forwarding)
    {
        if (r == null)
            return;
        
        SoapObject soapObject = (SoapObject)r;
        
        int cnt = soapObject.getPropertyCount();
        
        for(int i = 0; i < cnt; i++){
            Object j = soapObject.getProperty(i);
            
            // Null children and children that are not AttributeContainer instances are skipped, so
            // size() may be below cnt.
            if (j != null && j instanceof AttributeContainer){
            	OnvifGetTracksResponseItem inherited = (OnvifGetTracksResponseItem)forwarding.get((AttributeContainer)soapObject.getProperty(i), OnvifGetTracksResponseItem.class);
                
                this.add(inherited);
            }
        }
    }
    
    
    
    @Override
    public Object getProperty(int index)
    {
        // A stored null becomes SoapPrimitive.NullNilElement, and an out-of-range index throws
        // from Vector.get.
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
        // The same name, type and schema namespace apply to every index.
        info.name = "Track";
        info.type = OnvifGetTracksResponseItem.class;
        info.namespace = "http://www.onvif.org/ver10/schema";
    }

    @Override
    public void setProperty(int index, Object value)
    {
        
    }

    
}
