/*
 * Models an ONVIF integer rectangle whose x, y, width and height are carried as XML attributes
 * rather than child elements. The constructor reads the four attributes from the incoming
 * container and parses each text value into an Integer, keeping 0 for any that is absent. For
 * writing, the property methods report no elements. The attribute methods describe four
 * attributes, indices 0 to 3, in the order x, y, width, height.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifIntRectangle extends AttributeContainer implements Serializable, KvmSerializable {

	// Attributes
	public Integer x;
	public Integer y;
	public Integer width;
	public Integer height;

	public OnvifIntRectangle() {
		this.x = 0;
		this.y = 0;
		this.width = 0;
		this.height = 0;

	}

	public OnvifIntRectangle(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
		// Zero defaults apply before the null check, so a null source gives a 0,0,0,0 rectangle.
		this.x = 0;
		this.y = 0;
		this.width = 0;
		this.height = 0;

		if (obj == null) {
			return;
		}

		AttributeContainer inObj = (AttributeContainer) obj;

		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;

			int size = soapObject.getPropertyCount();

			for (int i = 0; i < size; i++) {
				PropertyInfo info = soapObject.getPropertyInfo(i);

				info.getValue();

			}
		}

		// Attributes are read from any AttributeContainer, not only a SoapObject. Example:
		// width="640" gives width 640, while a non-numeric value makes parseInt throw
		// NumberFormatException.
		if (inObj.hasAttribute("x")) {
			Object attribute = inObj.getAttribute("x");
			if (attribute != null) {
				this.x = Integer.parseInt(attribute.toString());
			}
		}

		if (inObj.hasAttribute("y")) {
			Object attribute = inObj.getAttribute("y");
			if (attribute != null) {
				this.y = Integer.parseInt(attribute.toString());
			}
		}

		if (inObj.hasAttribute("width")) {
			Object attribute = inObj.getAttribute("width");
			if (attribute != null) {
				this.width = Integer.parseInt(attribute.toString());
			}
		}

		if (inObj.hasAttribute("height")) {
			Object attribute = inObj.getAttribute("height");
			if (attribute != null) {
				this.height = Integer.parseInt(attribute.toString());
			}
		}

	}

	@Override
	public Object getProperty(int propertyIndex) {

		return null;
	}

	@Override
	public int getPropertyCount() {
		// No child elements: all four values travel as attributes.
		return 0 + 0;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {

	}

	@Override
	public void setProperty(int propertyIndex, Object value) {

	}

	@Override
	public int getAttributeCount() {
		// Must match the indices handled in getAttributeInfo, 0 to 3.
		return 4;
	}

	@Override
	public void getAttribute(int index, AttributeInfo info) {
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo info) {
		if (index == 0) {
			info.name = "x";
			// An empty namespace leaves the attributes unqualified.
			info.namespace = "";
			// A null field leaves the AttributeInfo value unset, but the name is still filled in.
			if (this.x != null) {
				info.setValue(this.x);
			}
		}

		if (index == 1) {
			info.name = "y";
			info.namespace = "";
			if (this.y != null) {
				info.setValue(this.y);
			}
		}

		if (index == 2) {
			info.name = "width";
			info.namespace = "";
			if (this.width != null) {
				info.setValue(this.width);
			}
		}

		if (index == 3) {
			info.name = "height";
			info.namespace = "";
			if (this.height != null) {
				info.setValue(this.height);
			}
		}

	}

	@Override
	public void setAttribute(AttributeInfo info) {
	}

}
