/*
 * Maps an XML element that carries a MaximumNumberOfProfiles attribute and arbitrary child
 * elements to and from ksoap2 objects. The parsing constructor copies every child PropertyInfo
 * into any and reads the attribute. On output, the property methods expose those children by index
 * and the attribute methods report the single attribute at index 0. The setters do nothing, so the
 * object is filled only by that constructor or by assigning the public fields directly.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifProfileCapabilities extends AttributeContainer implements Serializable, KvmSerializable
{
	//Attributes

    public Integer MaximumNumberOfProfiles;
    	
    //Elements
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>(); 
    
    
    public OnvifProfileCapabilities()
    {
        MaximumNumberOfProfiles = 0;
    }

    /**
     * obj must be null or an AttributeContainer; any other type fails the cast with
     * ClassCastException.
     */
    public OnvifProfileCapabilities(Object obj, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
    {
        Object objectValue; 

        MaximumNumberOfProfiles = 0;

        if (obj == null) return;
        AttributeContainer inObj = (AttributeContainer)obj;

        if (inObj instanceof SoapObject)
        {
        		SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();

            for (int i0=0; i0 < size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
            		objectValue = info.getValue();
            		// Every child is kept because this type declares no named elements of its own.
            		any.add(info);
            } 
        }
        

            // Runs for any AttributeContainer, not only a SoapObject; Integer.parseInt throws
            // NumberFormatException on a value such as "4.0", which aborts construction.
            if (inObj.hasAttribute("MaximumNumberOfProfiles"))
            {
                objectValue = inObj.getAttribute("MaximumNumberOfProfiles");
                if (objectValue != null)
                    MaximumNumberOfProfiles = Integer.parseInt (objectValue.toString());
            }
    }

    @Override
	public Object getProperty(int propertyIndex) 
    {
        // No offset is applied because no declared elements come before the any entries; an index
        // outside 0..any.size()-1 returns null.
        if (propertyIndex >= 0 && propertyIndex < 0 + any.size())
    			return any.get(propertyIndex - 0).getValue();

        return null;
    }

    @Override
	public int getPropertyCount() 
    {
        return 0 + any.size();
    }

    @Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) 
    {
        if (propertyIndex >= 0 && propertyIndex < 0 + any.size())
		{
			// Only type, name and namespace are copied; the value itself is read separately
			// through getProperty.
			info.type = any.get(propertyIndex - 0).type;  
			info.name = any.get(propertyIndex - 0).name; 
			info.namespace = any.get(propertyIndex - 0).namespace;   		
		}
    }

    @Override
	public void setProperty(int arg0, Object arg1) 
    {
    // nothing to be done
    }

    @Override
	public void getAttribute(int index, AttributeInfo attributeInfo) 
    {
        // nothing to be done
    }

    @Override
	public int getAttributeCount() 
    {
        // Reports exactly one attribute, matching the single index that getAttributeInfo handles.
        return 1;
    }

    @Override
	public void getAttributeInfo(int index, AttributeInfo attributeInfo) 
    {

        if (index == 0)
        {
            attributeInfo.name = "MaximumNumberOfProfiles";
            attributeInfo.namespace= "";
            // When the field is null the name is still filled in and only the value is left unset.
            if (MaximumNumberOfProfiles != null)
            	attributeInfo.setValue(MaximumNumberOfProfiles);
        }
    }

    @Override
	public void setAttribute(AttributeInfo arg0) 
    {
        // nothing to be done
    }
}
