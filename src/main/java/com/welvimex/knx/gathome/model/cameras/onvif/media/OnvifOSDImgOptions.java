/*
 * Converts an OSD image-options element between ksoap2 objects and fields. The parsing constructor
 * walks a SoapObject's children. It appends each ImagePath text to a list and converts an
 * Extension child through the envelope. The slot methods then expose the same data to the
 * serializer: slot 0 is the extension and slots 1 onward are the image paths in list order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifOSDImgOptions extends AttributeContainer
        implements java.io.Serializable, KvmSerializable
{

	/**
	 * Repeated element: every ImagePath child is appended in document order, duplicates included.
	 */
	public java.util.ArrayList<String> ImagePath = new java.util.ArrayList<String>();
	public OnvifOSDImgOptionsExtension Extension;

    public OnvifOSDImgOptions()
    {
        super();
    }

    @SuppressWarnings("unchecked")
	public OnvifOSDImgOptions(Object componentSoap, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
    {
    	if (componentSoap == null)
			return;

		AttributeContainer obj = (AttributeContainer)componentSoap;
		// An AttributeContainer that is not a SoapObject leaves both fields at their defaults, and
		// input of any other type fails the cast above.
		if (obj instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject)obj;
			int size = soapObject.getPropertyCount();
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object value = info.getValue();
				if (info.name.equals("ImagePath"))
				{
					if (this.ImagePath == null)
						this.ImagePath = new java.util.ArrayList<String>();
					// value must be non-null here, because toString is called on it.
					String path = value.toString();
					this.ImagePath.add(path);
				}
				else if (info.name.equals("Extension"))
				{
					this.Extension = (OnvifOSDImgOptionsExtension)soapEnvelope.get(value, OnvifOSDImgOptionsExtension.class);
				}
			}
		}
    }

    public Object getProperty(int index)
    {
    	if (index == 0)
    		if (Extension == null)
    			return SoapPrimitive.NullSkip;
    		else
    			return Extension;
    	// Paths sit one past the extension slot. With two paths the count is 3, index 1 gives
    	// ImagePath[0] and index 2 gives ImagePath[1].
    	if ((index >= 1) && (index < ImagePath.size() + 1))
			return this.ImagePath.get(index - 1);
		return null;
    }

    public int getPropertyCount()
    {
        return ImagePath.size() + 1;
    }

    @SuppressWarnings("rawtypes")
	public void getPropertyInfo(int location, Hashtable properties, PropertyInfo info)
    {
    	if (location == 0)
    	{
    		info.type = OnvifOSDImgOptionsExtension.class;
    		info.name = "Extension";
    		info.namespace= "http://www.onvif.org/ver10/schema";
    	}
    	if ((location >= 1) && (location <= ImagePath.size()+1))
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ImagePath";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
    }

    public void setProperty(int index, Object value)
    {
    }

}
