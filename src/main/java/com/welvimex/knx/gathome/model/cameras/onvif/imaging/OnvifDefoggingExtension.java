/*
 * Keeps every child element of a defogging extension without interpreting it. The constructor
 * appends each PropertyInfo of the incoming SoapObject to any in document order, and the
 * KvmSerializable methods replay that list by position, so index i gives the value, name, type and
 * namespace of the i-th stored child. The element count equals the list size, which is zero after
 * the no-argument constructor or a null response.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDefoggingExtension extends AttributeContainer implements Serializable, KvmSerializable {

    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifDefoggingExtension()
    {
    }

	public OnvifDefoggingExtension(Object obj, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		// if no information, nothing more to do
		if (obj == null)
		{
			return;
		}
		
		AttributeContainer inner = (AttributeContainer) obj;
		if (inner instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject)inner;
			int size = soapObject.getPropertyCount();
			for (int i = 0; i < size; i++) {
				PropertyInfo info = soapObject.getPropertyInfo(i);
				info.getValue();

				// The PropertyInfo returned for each child is kept whole, so getPropertyInfo can
				// later copy its name, namespace and type back out.
				this.any.add(info);
			}
		}
	}
	
	@Override
	public Object getProperty(int arg0) {
		int count = 0;
		
        if ( (arg0 >= count) && (arg0 < count + this.any.size()) )
        {
            return this.any.get(arg0 - count).getValue();
        }
		
		return null;
	}

	@Override
    public int getPropertyCount() {
        int count = 0;
        
        count += this.any.size();
        
		return count;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		int count = 0;
		
        if ( (arg0 >= count) && (arg0 < count + this.any.size()) )
        {
 			PropertyInfo obj = this.any.get(arg0 - count);
			arg2.type = obj.type;
			arg2.name = obj.name;
			arg2.namespace = obj.namespace;
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		// Nothing to do...
	}
}
