/*
 * Reads ONVIF track options whose four spare counts arrive as XML attributes, not child elements.
 * The parsing constructor starts each count at 0 and overwrites it from a matching attribute; its
 * child-element loop reads values but stores nothing. For writing, the object reports no
 * properties and four attributes, and getAttributeInfo names and fills them in a fixed order 0 to
 * 3 from the current fields. getAttribute and both setters do nothing.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifTrackOptions extends AttributeContainer implements Serializable,KvmSerializable {

	public Integer SpareTotal;
	public Integer SpareVideo;
	public Integer SpareAudio;
	public Integer SpareMetadata;

	public OnvifTrackOptions() {
		super();
		SpareTotal = 0;
		SpareVideo = 0;
		SpareAudio = 0;
		SpareMetadata = 0;
	}

	// Constructor that allows to create an object from a SoapObject
	public OnvifTrackOptions(java.lang.Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
		super();
		SpareTotal = 0;
		SpareVideo = 0;
		SpareAudio = 0;
		SpareMetadata = 0;

		if (o == null)  {
			return;
		}
		org.ksoap2.serialization.AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)o;

		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			for (int i0=0;i0< size;i0++)
			{
				// The value is read and discarded, so child elements have no effect on the result.
				soapObject.getPropertyInfo(i0).getValue();

			}
		}
		Object attribute;
		if (inObj.hasAttribute("SpareTotal")) {
			attribute = inObj.getAttribute("SpareTotal");
			if (attribute != null) {
				// Integer.parseInt throws NumberFormatException on non-integer text, and that
				// exception leaves the constructor: "3" gives 3, while "3.0" throws.
				SpareTotal = Integer.parseInt(attribute.toString());
			}
		}
		if (inObj.hasAttribute("SpareVideo")) {
			attribute = inObj.getAttribute("SpareVideo");
			if (attribute != null) {
				SpareVideo = Integer.parseInt(attribute.toString());
			}
		}
		if (inObj.hasAttribute("SpareAudio")) {
			attribute = inObj.getAttribute("SpareAudio");
			if (attribute != null) {
				SpareAudio = Integer.parseInt(attribute.toString());
			}
		}
		if (inObj.hasAttribute("SpareMetadata")) {
			attribute = inObj.getAttribute("SpareMetadata");
			if (attribute != null) {
				SpareMetadata = Integer.parseInt(attribute.toString());
			}
		}
	}



	@Override
	public java.lang.Object getProperty(int index) {
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
	}

	@Override
	public void setProperty(int index, java.lang.Object value) {
	}

	@Override
	public int getAttributeCount() {
		// This count must match the index branches in getAttributeInfo; an index outside 0 to 3
		// leaves info untouched.
		return 4;
	}

	@Override
	public void getAttribute(int index, AttributeInfo info) {
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo info) {
		if (index == 0) {
			info.name = "SpareTotal";
			info.namespace= "";
			// A null field, possible only by assigning the public field, leaves the value unset
			// while the name is still filled in.
			if (SpareTotal != null) info.setValue(this.SpareTotal);
		}
		if (index == 1) {
			info.name = "SpareVideo";
			info.namespace= "";
			if (SpareVideo != null) info.setValue(this.SpareVideo);
		}
		if (index == 2) {
			info.name = "SpareAudio";
			info.namespace= "";
			if (SpareAudio != null) info.setValue(this.SpareAudio);
		}
		if (index == 3) {
			info.name = "SpareMetadata";
			info.namespace= "";
			if (SpareMetadata != null) info.setValue(this.SpareMetadata);
		}
	}

	@Override
	public void setAttribute(AttributeInfo info) {
	}

}
