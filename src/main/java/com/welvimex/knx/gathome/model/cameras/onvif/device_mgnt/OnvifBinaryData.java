/*
 * Holds a single binary Data field. It is read from a SoapObject child named Data through
 * OnvifHelper.getBinary and written back as Base64 text under the declared STRING_CLASS type.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.kobjects.base64.Base64;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifBinaryData extends AttributeContainer implements Serializable, KvmSerializable
{
	public byte[]   Data;

	public OnvifBinaryData()
	{}

	public OnvifBinaryData(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
			return;
		AttributeContainer container = (AttributeContainer)soapObject;
		if (!(container instanceof SoapObject))
			return;
		SoapObject j = (SoapObject)container;
		for (int i = 0; i < j.getPropertyCount(); i++)
		{
			PropertyInfo info = j.getPropertyInfo(i);
			Object obj = info.getValue();
			if (info.name.equals("Data"))
			{
				// A repeated Data child replaces the bytes read earlier.
				Data = OnvifHelper.getBinary(obj, false);
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		if (arg0 == 0)
			return (Data!=null)?Base64.encode (Data):SoapPrimitive.NullSkip;
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if (index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Data";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
