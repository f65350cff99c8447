/*
 * Reads an endpoint reference reply into a GUID string plus a list of any other child elements,
 * and serializes them with GUID first. The constructor sorts each child of the input SoapObject by
 * name: GUID goes into the field, everything else into any in document order. The accessors treat
 * index 0 as GUID and indices 1 onward as any shifted down by one.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetEndpointReferenceResponse extends AttributeContainer implements Serializable, KvmSerializable
{
	public ArrayList<PropertyInfo> any = new ArrayList<>();

	// content
	public String GUID;

	public OnvifGetEndpointReferenceResponse() {}

	public OnvifGetEndpointReferenceResponse(Object input, OnvifExtendedSoapSerializationEnvelope __envelope)
	{
		if (input == null)
		{
			return;
		}

		// A non-container input throws ClassCastException; a non-SoapObject container leaves GUID
		// null and any empty.
		AttributeContainer inObj = (AttributeContainer) input;

		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject) inObj;

			int size = soapObject.getPropertyCount();

			for (int counter = 0; counter < size; counter++)
			{
				PropertyInfo xii = soapObject.getPropertyInfo(counter);
				Object obj = xii.getValue();

				// A repeated GUID child overwrites the earlier value, so only the last one is
				// kept.
				if (xii.name.equals("GUID"))
				{
					// Only an exact SoapPrimitive or a String sets GUID; other value types leave
					// it unchanged.
					if ((obj != null) && obj.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j = (SoapPrimitive) obj;

						if (j.toString() != null)
						{
							GUID = j.toString();
						}
					}
					else if ((obj != null) && (obj instanceof String))
					{
						GUID = (String) obj;
					}
				}
				else
				{
					// Unrecognised children are kept whole so they can be written back unchanged.
					this.any.add(xii);
				}
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		if (propertyIndex == 0)
		{
			return GUID;
		}

		// Extra elements follow GUID, hence the offset of one
		if ((propertyIndex >= 1) && (propertyIndex < this.any.size() + 1))
		{
			// With two extra children, index 2 reads any.get(1), and index 3 falls through to
			// null.
			return this.any.get(propertyIndex - 1).getValue();
		}

		return null;
	}

	@Override
	public int getPropertyCount()
	{
		int count = 0;
		count += this.any.size();
		// GUID is counted even when null, so an empty reply still reports one property.
		return 1 + count;
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
	{
		if (propertyIndex == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "GUID";
			info.namespace = "http://www.onvif.org/ver10/device/wsdl";
		}

		// The second range starts at 1, so the two checks never both apply; an index past the end
		// leaves info untouched.
		if ((propertyIndex >= 1) && (propertyIndex < this.any.size() + 1))
		{
			PropertyInfo source = this.any.get(propertyIndex - 1);

			info.type = source.type;
			info.name = source.name;
			info.namespace = source.namespace;
		}
	}
}
