/*
 * Holds ONVIF support information, which may come as binary attachment data, as a string, or both.
 * The constructor reads whichever of the Binary and String children are present in a ksoap2
 * SoapObject. The serialization methods report them at indexes 0 and 1 in the ONVIF schema
 * namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifSupportInformation extends AttributeContainer implements Serializable, KvmSerializable
{
	public OnvifAttachmentData Binary;

	/**
	 * The field is named String. In the casts and instanceof tests below, that name still resolves
	 * to java.lang.String as a type.
	 */
	public String String;

	public OnvifSupportInformation() {}

	public OnvifSupportInformation(Object o, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		Object inst;

		if(o == null)
			return;
		
		AttributeContainer soapObject=(AttributeContainer)o;
		if(soapObject instanceof SoapObject)
		{
			SoapObject soapObjectBody=((SoapObject)soapObject);
			int propertyCount = soapObjectBody.getPropertyCount();
			for(int i=0; i < propertyCount; i++)
			{
				PropertyInfo pInfo = soapObjectBody.getPropertyInfo(i);
				inst = pInfo.getValue();
				
				if(pInfo.name.equals("Binary"))
				{														
					// The cast requires the envelope to return an OnvifAttachmentData or null, or
					// it throws.
					Binary = (OnvifAttachmentData)envelope.get(inst, OnvifAttachmentData.class);
				}
				else if(pInfo.name.equals("String"))
				{					
					if(inst != null && inst.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive =(SoapPrimitive) inst;
						if (primitive.toString() == null) continue;
						String = primitive.toString();
					}					
					else if(inst != null && inst instanceof String)
					{
						String = (String) inst;
					}
				}
			}

		}		
	}

	// Unset values are skipped on serialization
	@Override
	public Object getProperty(int index)
	{
		if(index == 0)
		{ 
			return ((Binary != null) ? Binary : SoapPrimitive.NullSkip);
		}
		if(index == 1)
		{ 
			return ((String != null) ? String : SoapPrimitive.NullSkip);
		}
		
		// Indexes other than 0 and 1 return null, matching the count of 2.
		return null;
	}

	@Override
	public int getPropertyCount() 
	{
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
	{
		// Unknown indexes leave info unchanged. The order here must match getProperty.
		if(index == 0)
		{
			info.type = OnvifAttachmentData.class;
			info.name = "Binary";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(index == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "String";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int index, Object value) 
	{
	}
}
