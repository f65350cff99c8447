/*
 * Wraps an element whose children are all kept as untyped entries. The parsing constructor copies
 * each child PropertyInfo into any, in order, and the property methods return them by the same
 * index during serialization. No child is interpreted or validated, and setProperty ignores its
 * input.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifProfileExtension2 extends AttributeContainer implements Serializable, KvmSerializable
{
	//Elements
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>(); 
    
    public OnvifProfileExtension2()
    {
    }

    public OnvifProfileExtension2(Object obj, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
    {
        Object objectValue;

        // A null source leaves any empty, so getPropertyCount returns 0 and nothing is written.
        if (obj == null) return;
        AttributeContainer inObj = (AttributeContainer)obj;

        if (inObj instanceof SoapObject)
        {
        		SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();

            for (int i0=0; i0< size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
        		objectValue = info.getValue();
        		any.add(info);
            } 
        }
    }

    @Override
	public Object getProperty(int propertyIndex) 
    {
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
        // An index outside the list leaves info untouched.
        if (propertyIndex >= 0 && propertyIndex < 0 + any.size())
		{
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
}
