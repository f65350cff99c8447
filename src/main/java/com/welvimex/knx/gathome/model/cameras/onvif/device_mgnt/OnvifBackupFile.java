/*
 * Maps a backup-file element, a text Name plus attachment Data, between a SoapObject and typed
 * fields. The constructor reads children by name and passes the Data child to the envelope for
 * conversion. The index methods return the fields in the order 0 = Name, 1 = Data.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifBackupFile extends AttributeContainer implements Serializable, KvmSerializable
{
	public String 					Name;
	public OnvifAttachmentData 		Data;

	public OnvifBackupFile()
	{}

	public OnvifBackupFile(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
			return;
		// A non-AttributeContainer input throws ClassCastException; a non-SoapObject container
		// leaves both fields null.
		AttributeContainer container = (AttributeContainer)soapObject;
		if (!(container instanceof SoapObject))
			return;
		SoapObject j = (SoapObject)container;
		for (int i = 0; i < j.getPropertyCount(); i++)
		{
			PropertyInfo info = j.getPropertyInfo(i);
			Object obj = info.getValue();
			if (info.name.equals("Name"))
			{
				// Only an exact SoapPrimitive is read as text; a plain String is taken in the
				// branch below, and any other type leaves Name unchanged.
				if (obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j2 = (SoapPrimitive) obj;
					if(j2.toString() != null)
						Name = j2.toString();
				}
				else if(obj != null && obj instanceof String){
					Name = (String)obj;
				}
			}
			else if (info.name.equals("Data"))
			{
				// The result of envelope.get is cast to OnvifAttachmentData; a result of another
				// type throws ClassCastException.
				Object o = envelope.get(obj, OnvifAttachmentData.class);
				Data = (OnvifAttachmentData)o;
			}
		}
	}
	@Override
	public Object getProperty(int arg0) {
		if (arg0 == 0)
			return Name;
		if (arg0 == 1)
			return Data;
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if (index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Name";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 1)
		{
			info.type = OnvifAttachmentData.class;
			info.name = "Data";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
