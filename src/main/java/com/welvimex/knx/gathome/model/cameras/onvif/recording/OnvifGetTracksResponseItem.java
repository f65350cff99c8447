/*
 * Maps one track entry from a SOAP response onto a token, a configuration and a list of leftover
 * elements, and serializes it back through ksoap2. The constructor matches each child by exact
 * name. TrackToken is read as text, Configuration is converted through the envelope's get, and
 * anything else is stored whole in any. The property methods share one index layout: 0 is the
 * token, 1 the configuration, and 2 onward the any entries in arrival order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetTracksResponseItem extends AttributeContainer implements  Serializable, KvmSerializable
{
    public OnvifGetTracksResponseItem() {}
        
    public OnvifGetTracksResponseItem(Object r, OnvifExtendedSoapSerializationEnvelope forwarding) 
    {
        
        if (r == null)
            return;
        // A null argument leaves the defaults, and a non-AttributeContainer argument throws
        // ClassCastException. A container that is not a SoapObject sets no fields.
        AttributeContainer inst = (AttributeContainer)r;
        if (inst instanceof SoapObject) {
           
            SoapObject soap = (SoapObject)inst;
            int size = soap.getPropertyCount();
            for (int i0=0;i0<size;i0++)
            {
                PropertyInfo info = soap.getPropertyInfo(i0);
                Object obj = info.getValue();
                // A repeated TrackToken or Configuration element overwrites the value taken from
                // the earlier one.
                if (info.name.equals("TrackToken"))
                {
                    // A SoapPrimitive and other non-null values both become their toString text,
                    // while a null value leaves TrackToken null.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    {   
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if(j.toString() !=null)
                        {
                            TrackToken = j.toString();
                        }
                    }
                    else if (obj != null)
                    {
                        TrackToken = obj.toString();
                    }
                }
                else if (info.name.equals("Configuration"))
                {
                    
                    Configuration = (OnvifTrackConfiguration) forwarding.get(obj, OnvifTrackConfiguration.class);
                }
                else
                {
                    this.any.add(info);
                }
                 
            }
        }
    }
    
    
    public String TrackToken;
    
    
	public OnvifTrackConfiguration Configuration;
    // Unrecognised elements, exposed after the two fixed properties
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo> () ;
        
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0)
        {
            return TrackToken;
        }
        if(propertyIndex==1)
        {
            return Configuration;
        }
        // For example, with one extra element, index 2 returns its value, and index 3 or a
        // negative index returns null.
        if (propertyIndex >= 2 && propertyIndex < this.any.size() + 2){
                return this.any.get(propertyIndex - 2).getValue();
            }
        return null;
    }

    public int getPropertyCount() {
        // The two fixed slots are counted even when TrackToken or Configuration is null, which
        // keeps the any entries at indices 2 and up.
        return any.size() + 2;
    }

    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
    	if(propertyIndex==0)
    	{
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "TrackToken";
			info.namespace= "http://www.onvif.org/ver10/schema";
    	}
    	if(propertyIndex==1)
    	{
    		info.type = OnvifTrackConfiguration.class;
    		info.name = "Configuration";
			info.namespace= "http://www.onvif.org/ver10/schema";
    	}
    	// Copies only the stored element's type, name and namespace; an index beyond the range
    	// leaves info unchanged.
    	if (propertyIndex >= 2 && propertyIndex < this.any.size() + 2){
                PropertyInfo valueInfo = this.any.get(propertyIndex - 2);
            info.type=valueInfo.type;
            info.name=valueInfo.name;
            info.namespace=valueInfo.namespace;
        }
    }

    public void setProperty(int index, Object value) {
    }

}
