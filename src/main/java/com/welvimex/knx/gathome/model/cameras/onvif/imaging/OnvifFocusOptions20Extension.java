/*
 * Holds the supported auto focus modes of the focus options extension as plain strings, kept in
 * element order. The parsing constructor appends the text of each AFModes child. The property
 * methods expose the list for serialization with one index per entry, so an empty list yields no
 * properties at all. No attributes are added beyond those of AttributeContainer.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Extension of tt:FocusOptions20: the supported auto focus modes as text.
 */
public class OnvifFocusOptions20Extension
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public ArrayList<String> AFModes = new ArrayList<>();

    public OnvifFocusOptions20Extension() {
        super();
    }

    public OnvifFocusOptions20Extension(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        // A source that is not an AttributeContainer throws ClassCastException; a container that
        // is not a SoapObject leaves the list empty.
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                // Each AFModes child adds an entry, whether it arrives as a SoapPrimitive or as a
                // String; any other value type and any other element name are skipped.
                if (propertyInfo.name.equals("AFModes")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            AFModes.add(j.toString());
                        }
                    } else if (propertyObject instanceof String) {
                        AFModes.add((String) propertyObject);
                    }
                }
            }
        }
    }

    public int getAttributeCount() {
        return super.getAttributeCount() + 0;
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
    }

    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    public Object getProperty(int index) {
        int superCount = 0;
        // Indices map straight onto the list: with three modes, index 2 returns the third, and
        // index 3 or a negative index returns null.
        if (index >= (superCount + 0) && index < (superCount + 0 + AFModes.size()))
            return AFModes.get(index - (superCount + 0));
        return null;
    }

    public int getPropertyCount() {
        return 0 + 0 + AFModes.size();
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        // Every entry is described with the same element name and string type, which produces
        // repeated AFModes elements; an out-of-range index leaves info untouched.
        if (index >= (superCount + 0) && index < (superCount + 0 + AFModes.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AFModes";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
