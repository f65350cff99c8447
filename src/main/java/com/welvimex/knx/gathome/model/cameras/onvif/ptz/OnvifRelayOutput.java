/*
 * Parses one relay output from a SOAP response. The parent OnvifDeviceEntity constructor reads its
 * part first; this class then takes the Properties child as OnvifRelayOutputSettings and keeps
 * every other child in any. Property indices start after the parent's: the parent's own indices
 * come first, then Properties, then the entries of any, and all three property methods compute
 * that same offset.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifRelayOutput extends OnvifDeviceEntity implements Serializable, KvmSerializable
{
	//Elements
    public OnvifRelayOutputSettings Properties;
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
    
    public OnvifRelayOutput()
    {
    }

    public OnvifRelayOutput(Object obj, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
    {
    	super(obj, soapEnvelope);

        // The parent constructor has already run with this same argument before this null check.
        if (obj == null) return;
        AttributeContainer inObj = (AttributeContainer)obj;

        if (inObj instanceof SoapObject)
        {
        		SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();

            for (int i0=0; i0< size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object objectValue = info.getValue();
                
                if (info.name.equals("Properties"))
                {
                    // The envelope's get converts the raw child value into the settings type.
                    Properties = (OnvifRelayOutputSettings) soapEnvelope.get(objectValue, OnvifRelayOutputSettings.class);
                }
                else
                {
                		// Every child not named Properties is kept as its raw PropertyInfo, and
                		// its value is returned unchanged by getProperty.
                		any.add(info);	
                }

            } 
        }

    }

    @Override
	public Object getProperty(int propertyIndex) 
    {
    	// Example: with a parent count of 2, index 2 is Properties, indices 3 up to 2 + any.size()
    	// map to any entries, and other indices go to the parent.
    	int parentIndex = super.getPropertyCount();
        if (propertyIndex == 0 + parentIndex)
        {
        	return Properties;
        }
        
        parentIndex++; 

        if (propertyIndex >= parentIndex && propertyIndex < parentIndex + any.size())
    			return any.get(propertyIndex - parentIndex).getValue();

        return super.getProperty(propertyIndex);
    }

    @Override
	public int getPropertyCount() 
    {
        // The 1 counts the Properties slot even when Properties is null.
        return super.getPropertyCount() + 1 + any.size();
    }

    @Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) 
    {
    	int parentIndex = super.getPropertyCount();
        if (propertyIndex == 0 + parentIndex)
        {
            info.type = OnvifRelayOutputSettings.class;
            info.name = "Properties";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        parentIndex++;
        
        // Uses the same offset as getProperty; the matching any entry supplies its stored type,
        // name and namespace.
        if (propertyIndex >= parentIndex && propertyIndex < parentIndex + any.size())
		{
			info.type = any.get(propertyIndex - parentIndex).type;  
			info.name = any.get(propertyIndex - parentIndex).name; 
			info.namespace = any.get(propertyIndex - parentIndex).namespace;   		
		}
        
        super.getPropertyInfo(propertyIndex, arg1, info);
    }

    @Override
	public void setProperty(int arg0, Object arg1) 
    {
        // nothing to be done
    }
}
