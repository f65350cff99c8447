/*
 * Maps one recording entry of a SOAP response onto typed fields and serializes it back through
 * ksoap2. The constructor scans each child property by name. RecordingToken becomes a string,
 * Configuration is converted through the envelope's get, Tracks is built as an
 * OnvifGetTracksResponseList, and any other element is kept whole in the any list. getProperty,
 * getPropertyCount and getPropertyInfo share one index layout: 0 to 2 are the fixed fields, and 3
 * onward map to any in insertion order.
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

public class OnvifGetRecordingsResponseItem extends AttributeContainer implements  Serializable, KvmSerializable
{
    public OnvifGetRecordingsResponseItem() {}
        
    public OnvifGetRecordingsResponseItem(Object r, OnvifExtendedSoapSerializationEnvelope forwarding) 
    {
        
        if (r == null)
            return;
        // A null argument leaves every field at its default, and a non-AttributeContainer argument
        // throws ClassCastException. An AttributeContainer that is not a SoapObject yields an
        // object with no fields filled.
        AttributeContainer inst = (AttributeContainer)r;
        if (inst instanceof SoapObject) {
           
            SoapObject soap = (SoapObject)inst;
            int size = soap.getPropertyCount();
            for (int i0=0;i0<size;i0++)
            {
                PropertyInfo info = soap.getPropertyInfo(i0);
                Object obj = info.getValue();
                // Names are compared exactly and case-sensitively, and a repeated element
                // overwrites the value its field got from the earlier one.
                if (info.name.equals("RecordingToken"))
                {
                    // A SoapPrimitive and any other non-null value both end up as their toString
                    // text, while a null value leaves RecordingToken unchanged.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    {   
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if(j.toString() !=null)
                        {
                            RecordingToken = j.toString();
                        }
                    }
                    else if (obj != null)
                    {
                        RecordingToken = obj.toString();
                    }
                }
                else if (info.name.equals("Configuration"))
                {
                    
                    Configuration = (OnvifRecordingConfiguration) forwarding.get(obj, OnvifRecordingConfiguration.class);
                }
                else if (info.name.equals("Tracks"))
                {
                    // This replaces the empty list the field starts with; a null obj still yields
                    // an empty list because the list constructor returns early on null.
                    Tracks = new OnvifGetTracksResponseList(obj, forwarding);
                }
                else
                {
                    this.any.add(info);
                }
                 
            }
        }
    }
    
    /**
     * Starting with an empty list keeps Tracks non-null when the response has no Tracks element.
     */
    public OnvifGetTracksResponseList Tracks = new OnvifGetTracksResponseList();
    public String RecordingToken;
    
    
	public OnvifRecordingConfiguration Configuration;
    // Unrecognised elements, exposed after the three fixed properties
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo> () ;
        
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0)
        {
            return RecordingToken;
        }
        if(propertyIndex==1)
        {
            return Configuration;
        }
        if(propertyIndex==2)
        {
            return Tracks;
        }
        // For example, with two extra elements, indices 3 and 4 return the values of any.get(0)
        // and any.get(1), while index 5 or a negative index returns null.
        if (propertyIndex >= 3 && propertyIndex < this.any.size() + 3){
                return this.any.get(propertyIndex - 3).getValue();
            }
        return null;
    }

    public int getPropertyCount() {
        // The three fixed entries are counted even when RecordingToken or Configuration is null.
        return any.size() + 3;
    }

    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
    	// Only the branch matching the index writes to info, so an index outside 0 to any.size()+2
    	// leaves info untouched. Tracks is declared with the generic vector class rather than its
    	// own list type.
    	if(propertyIndex==0)
    	{
    		info.type = PropertyInfo.STRING_CLASS;
    		info.name = "RecordingToken";
			info.namespace= "http://www.onvif.org/ver10/schema";
    	}
    	if(propertyIndex==1)
    	{
    		info.type = OnvifRecordingConfiguration.class;
    		info.name = "Configuration";
			info.namespace= "http://www.onvif.org/ver10/schema";
    	}
    	if(propertyIndex==2)
    	{
    		info.type = PropertyInfo.VECTOR_CLASS;
    		info.name = "Tracks";
			info.namespace= "http://www.onvif.org/ver10/schema";
    	}
    	if (propertyIndex >= 3 && propertyIndex < this.any.size() + 3){
                PropertyInfo valueInfo = this.any.get(propertyIndex - 3);
            info.type=valueInfo.type;
            info.name=valueInfo.name;
            info.namespace=valueInfo.namespace;
        }
    }

    public void setProperty(int index, Object value) {
    }

}
