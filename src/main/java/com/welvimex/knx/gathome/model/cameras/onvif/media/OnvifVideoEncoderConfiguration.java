/*
 * Extends a base configuration entity with the fields of a video encoder setup: encoding,
 * resolution, quality, rate control, per-codec settings, multicast and session timeout. The base
 * constructor parses the shared fields first. This class then reads its own elements by name, and
 * stores leftovers the base does not claim in the any list. For writing, properties are numbered
 * with the base fields first, then these eight in fixed order, then the any entries in read order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoEncoderConfiguration extends OnvifConfigurationEntity
	 implements Serializable,  KvmSerializable{

	/**
	 * Stays JPEG when the element is missing or its value has neither a SoapPrimitive nor a
	 * VideoEncoding form.
	 */
	public OnvifEnums.VideoEncoding Encoding = OnvifEnums.VideoEncoding.JPEG;
	public OnvifVideoResolution Resolution;
	/**
	 * Stays 0 when no usable Quality element arrives.
	 */
	public Float Quality = 0F;
	public OnvifVideoRateControl RateControl;
	public OnvifMpeg4Configuration MPEG4;
	public OnvifH264Configuration H264;
	public OnvifMulticastConfiguration Multicast;
	/**
	 * Kept as raw text and not parsed into a duration.
	 */
	public String SessionTimeout;
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();


	@SuppressWarnings("rawtypes")

	public OnvifVideoEncoderConfiguration(){}
	
	@SuppressWarnings({ "rawtypes"})
	public OnvifVideoEncoderConfiguration(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		// The base class parses its fields first. Names it consumed are skipped here, so they
		// do not end up in any.
		super(soapObject, envelope);
		if (soapObject == null)
			return;
		AttributeContainer obj = (AttributeContainer) soapObject;
		if (obj instanceof SoapObject)
		{
			SoapObject soapObject2 = (SoapObject) obj;
			int propertyCount = soapObject2.getPropertyCount();
			for (int i = 0; i < propertyCount; i++)
			{
				PropertyInfo propertyInfo = soapObject2.getPropertyInfo(i);
				Object value = propertyInfo.getValue();
				if (propertyInfo.name.equals("Encoding"))
				{
					// This checks the exact class, so a SoapPrimitive subclass falls to the enum
					// branch. The text is turned into a constant through fromString.
					if (value != null && value.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive = (SoapPrimitive) value;
						if (primitive.toString() != null)
						{
							Encoding = OnvifEnums.VideoEncoding.fromString(primitive.toString());
						}
					}
					else if (value != null && value instanceof OnvifEnums.VideoEncoding)
					{
						Encoding = (OnvifEnums.VideoEncoding) value;
					}
				}
				else if (propertyInfo.name.equals("Resolution"))
				{
					// Each complex child in this chain is built by the envelope from the child
					// value. A repeated element name overwrites the earlier result.
					Resolution = (OnvifVideoResolution) envelope
							.get(value, OnvifVideoResolution.class);

				}
				else if (propertyInfo.name.equals("Quality"))
				{
					// Text 4 becomes 4.0f, and non-numeric text throws NumberFormatException. A
					// value that is already a Float is taken directly.
					if (value != null && value.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive = (SoapPrimitive) value;
						if (primitive.toString() != null)
						{
							Quality = new Float(primitive.toString());
						}
					}
					else if (value != null && value instanceof Float)
					{
						Quality = (Float) value;
					}
				}
				else if (propertyInfo.name.equals("RateControl"))
				{
					RateControl = (OnvifVideoRateControl) envelope
							.get(value, OnvifVideoRateControl.class);

				}
				else if (propertyInfo.name.equals("MPEG4"))
				{
					MPEG4 = (OnvifMpeg4Configuration) envelope
							.get(value, OnvifMpeg4Configuration.class);

				}
				else if (propertyInfo.name.equals("H264"))
				{
					H264 = (OnvifH264Configuration) envelope
							.get(value, OnvifH264Configuration.class);

				}
				else if (propertyInfo.name.equals("Multicast"))
				{
					Multicast = (OnvifMulticastConfiguration) envelope
							.get(value, OnvifMulticastConfiguration.class);

				}
				else if (propertyInfo.name.equals("SessionTimeout"))
				{
					// The primitive text is taken as it is, or the value itself if it is already a
					// String.
					if (value != null && value.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive = (SoapPrimitive) value;
						if (primitive.toString() != null)
						{
							SessionTimeout = primitive.toString();
						}
					}
					else if (value != null && value instanceof String)
					{
						SessionTimeout = (String) value;
					}
				}
				else if (!isBaseProperty(propertyInfo.name)) {

					// Unknown elements, other than the base fields, are kept in read order so they
					// can be written back.
					any.add(propertyInfo);
				}

			}


		}
	}


	@Override
	public Object getProperty(int propertyIndex)
	{
		// Own fields occupy count through count+7. For example, with 2 base properties, Encoding
		// is index 2, SessionTimeout is index 9, and the first any entry is index 10.
		int count = super.getPropertyCount();
		if (propertyIndex == count + 0)
		{
			// Written as the enum's string form, which fromString reads back. A null value becomes
			// NullSkip so the element is left out.
			return Encoding == null ? SoapPrimitive.NullSkip : Encoding.toString();
		}
		if (propertyIndex == count + 1)
		{
			// Resolution, Quality, Multicast and SessionTimeout are returned as they are even when
			// null, while RateControl, MPEG4 and H264 use NullSkip.
			return Resolution;
		}
		if (propertyIndex == count + 2)
		{
			return Quality;
		}
		if (propertyIndex == count + 3)
		{
			return RateControl == null ? SoapPrimitive.NullSkip : RateControl;
		}
		if (propertyIndex == count + 4)
		{
			return MPEG4 == null ? SoapPrimitive.NullSkip : MPEG4;
		}
		if (propertyIndex == count + 5)
		{
			return H264 == null ? SoapPrimitive.NullSkip : H264;
		}
		if (propertyIndex == count + 6)
		{
			return Multicast;
		}
		if (propertyIndex == count + 7)
		{
			return SessionTimeout;
		}
		count = count + 8;
		// any entries are read by offset from count+8, returning the stored value.
		if(propertyIndex >= count && propertyIndex < (count + any.size())) {
			return any.get(propertyIndex - count).getValue();
		}


		// Indices below count, and any index past the any range, go to the base.
		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount()
	{
		// Example: 2 base properties plus 8 own fields plus 1 any entry gives 11.
		return super.getPropertyCount() + 8 + this.any.size();
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1,
			PropertyInfo info)
	{
		int count = super.getPropertyCount();
		if (propertyIndex == count + 0)
		{
			// Encoding is described as a string because getProperty returns its string form.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Encoding";
			info.namespace = "http://www.onvif.org/ver10/schema";

		}
		if (propertyIndex == count + 1)
		{
			info.type = OnvifVideoResolution.class;
			info.name = "Resolution";
			info.namespace = "http://www.onvif.org/ver10/schema";

		}
		if (propertyIndex == count + 2)
		{
			// Quality is typed as Float, matching the object getProperty returns.
			info.type = Float.class;
			info.name = "Quality";
			info.namespace = "http://www.onvif.org/ver10/schema";

		}
		if (propertyIndex == count + 3)
		{
			info.type = OnvifVideoRateControl.class;
			info.name = "RateControl";
			info.namespace = "http://www.onvif.org/ver10/schema";

		}
		if (propertyIndex == count + 4)
		{
			info.type = OnvifMpeg4Configuration.class;
			info.name = "MPEG4";
			info.namespace = "http://www.onvif.org/ver10/schema";

		}
		if (propertyIndex == count + 5)
		{
			info.type = OnvifH264Configuration.class;
			info.name = "H264";
			info.namespace = "http://www.onvif.org/ver10/schema";

		}
		if (propertyIndex == count + 6)
		{
			info.type = OnvifMulticastConfiguration.class;
			info.name = "Multicast";
			info.namespace = "http://www.onvif.org/ver10/schema";

		}
		if (propertyIndex == count + 7)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SessionTimeout";
			info.namespace = "http://www.onvif.org/ver10/schema";

		}
		count = count + 8;
		if(propertyIndex >= count && propertyIndex < (count + any.size())) {

			// The offset inside any is propertyIndex minus count. With count 10, index 11 reads
			// any entry 1.
			PropertyInfo anyinfo = this.any.get(propertyIndex - count);

			info.type = anyinfo.type;

			info.name = anyinfo.name;
			info.namespace = anyinfo.namespace;
		}
		// This runs for every index. Base indices below the first own slot are filled only here.
		super.getPropertyInfo(propertyIndex, arg1, info);

	}

	@Override
	public void setProperty(int index, Object arg1)
	{
	}

	@SuppressWarnings("rawtypes")
	private boolean isBaseProperty(String name)
	{
		// The base count is read once, and the base's own methods are used, because this class's
		// overrides include the any list still being built during construction. A non-null name
		// equal to a base property name returns true, which keeps that element out of any.
		int baseCount = super.getPropertyCount();
		for (int j = 0; j < baseCount; j++)
		{
			PropertyInfo baseInfo = new PropertyInfo();
			super.getPropertyInfo(j, new Hashtable(), baseInfo);
			if (name != null && name.equals(baseInfo.name))
				return true;
		}
		return false;
	}



}
