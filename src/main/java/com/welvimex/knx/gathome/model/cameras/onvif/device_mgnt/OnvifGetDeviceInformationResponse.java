/*
 * Reads a device information reply into five string fields and exposes them as KvmSerializable
 * properties in a fixed order. The constructor matches each child of the input SoapObject by
 * element name and stores its text in the field of that name. getProperty and getPropertyInfo use
 * the same index mapping, 0 Manufacturer through 4 HardwareId, and getPropertyCount always reports
 * five.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetDeviceInformationResponse extends AttributeContainer implements Serializable, KvmSerializable
{
	// content
	public String Manufacturer;
	public String Model;
	public String FirmwareVersion;
	public String SerialNumber;
	public String HardwareId;

	public OnvifGetDeviceInformationResponse() {}

	public OnvifGetDeviceInformationResponse(Object input, OnvifExtendedSoapSerializationEnvelope __envelope)
	{
		if (input == null)
		{
			return;
		}

		// A non-null input that is not an AttributeContainer throws ClassCastException here.
		AttributeContainer inObj = (AttributeContainer) input;

		// Any other container type leaves all five fields null.
		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject) inObj;

			int size = soapObject.getPropertyCount();

			for (int counter = 0; counter < size; counter++)
			{
				// Each child is handled on its own, so a name that appears twice keeps only its
				// last value, and a name matching none of the five fields is dropped.
				PropertyInfo xii = soapObject.getPropertyInfo(counter);
				Object obj = xii.getValue();

				if (xii.name.equals("Manufacturer"))
				{
					// The exact-class test means a subclass of SoapPrimitive fails here and, not
					// being a String, is ignored, leaving the field unchanged.
					if ((obj != null) && obj.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j = (SoapPrimitive) obj;

						// A null text leaves the field as it was rather than overwriting it.
						if (j.toString() != null)
						{
							Manufacturer = j.toString();
						}
					}
					else if ((obj != null) && (obj instanceof String))
					{
						Manufacturer = (String) obj;
					}
				}
				else if (xii.name.equals("Model"))
				{
					// Same text extraction as Manufacturer, applied to Model.
					if ((obj != null) && obj.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j = (SoapPrimitive) obj;

						if (j.toString() != null)
						{
							Model = j.toString();
						}
					}
					else if ((obj != null) && (obj instanceof String))
					{
						Model = (String) obj;
					}
				}
				else if (xii.name.equals("FirmwareVersion"))
				{
					// Same text extraction, applied to FirmwareVersion.
					if ((obj != null) && obj.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j = (SoapPrimitive) obj;

						if (j.toString() != null)
						{
							FirmwareVersion = j.toString();
						}
					}
					else if ((obj != null) && (obj instanceof String))
					{
						FirmwareVersion = (String) obj;
					}
				}
				else if (xii.name.equals("SerialNumber"))
				{
					// Same text extraction, applied to SerialNumber.
					if ((obj != null) && obj.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j = (SoapPrimitive) obj;

						if (j.toString() != null)
						{
							SerialNumber = j.toString();
						}
					}
					else if ((obj != null) && (obj instanceof String))
					{
						SerialNumber = (String) obj;
					}
				}
				else if (xii.name.equals("HardwareId"))
				{
					// Same text extraction, applied to HardwareId.
					if ((obj != null) && obj.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j = (SoapPrimitive) obj;

						if (j.toString() != null)
						{
							HardwareId = j.toString();
						}
					}
					else if ((obj != null) && (obj instanceof String))
					{
						HardwareId = (String) obj;
					}
				}
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// This index order must match getPropertyInfo, so index 2 is described as FirmwareVersion
		// and returns that field; any other index returns null.
		if (propertyIndex == 0)
		{
			return Manufacturer;
		}
		if (propertyIndex == 1)
		{
			return Model;
		}
		if (propertyIndex == 2)
		{
			return FirmwareVersion;
		}
		if (propertyIndex == 3)
		{
			return SerialNumber;
		}
		if (propertyIndex == 4)
		{
			return HardwareId;
		}

		return null;
	}

	@Override
	public int getPropertyCount()
	{
		// Fixed at five, so fields left null are still counted and passed to the serializer.
		return 5;
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
	{
		// Indices outside 0 to 4 leave info untouched; all five share the device namespace.
		if (propertyIndex == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Manufacturer";
			info.namespace = "http://www.onvif.org/ver10/device/wsdl";
		}
		if (propertyIndex == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Model";
			info.namespace = "http://www.onvif.org/ver10/device/wsdl";
		}
		if (propertyIndex == 2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "FirmwareVersion";
			info.namespace = "http://www.onvif.org/ver10/device/wsdl";
		}
		if (propertyIndex == 3)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SerialNumber";
			info.namespace = "http://www.onvif.org/ver10/device/wsdl";
		}
		if (propertyIndex == 4)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "HardwareId";
			info.namespace = "http://www.onvif.org/ver10/device/wsdl";
		}
	}
}
