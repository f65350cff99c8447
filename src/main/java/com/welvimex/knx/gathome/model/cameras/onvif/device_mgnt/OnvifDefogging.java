/*
 * Maps a defogging settings element between its ksoap2 SOAP form and three public fields: Mode,
 * Level and Extension. The two-argument constructor reads the parsed element's children by name to
 * fill the fields. getProperty, getPropertyInfo and getPropertyCount describe the same three
 * fields by index 0 to 2 for writing the object back out, so the index order must stay the same in
 * all three methods.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifDefogging extends AttributeContainer implements Serializable, KvmSerializable {

    public String Mode;

    public Float Level;

    public OnvifDefoggingExtension Extension;

    public OnvifDefogging() {
    }

    /**
     * A null argument leaves all fields null, and an argument that is not an AttributeContainer
     * fails the cast with ClassCastException. Children with other names are ignored, and a
     * repeated name overwrites the earlier value.
     */
    public OnvifDefogging(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope paramSoapSerializationEnvelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) paramSoapObject;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();

            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();

                if (info.name.equals("Mode")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            Mode = primitive.toString();
                            }
                    } else if (obj != null && obj instanceof String) {
                        // Besides a SoapPrimitive, only a String value is taken for Mode; a value
                        // of any other type leaves Mode unchanged.
                        Mode = (String) obj;

                    }

                } else if (info.name.equals("Level")) {

                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            // The text form is parsed, so "0.5" gives 0.5f, while text that is not
                            // a number throws NumberFormatException out of the constructor.
                            Level = new Float(primitive.toString());
                                }
                    } else if (obj != null && obj instanceof Float) {
                        Level = (Float) obj;

                    }


                } else if (info.name.equals("Extension")) {
                    // Converting the extension child is left to the envelope's get, called with
                    // the target class.
                    Extension = (OnvifDefoggingExtension) paramSoapSerializationEnvelope.get(
                            obj, OnvifDefoggingExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return this.Mode;
        }
        if (index == 1) {
            // Null optional fields return NullSkip so the serializer leaves their elements out.
            // Mode is returned as is even when null, and any index past 2 gives null.
            return this.Level == null ? SoapPrimitive.NullSkip : this.Level;
        }
        if (index == 2) {
            return this.Extension == null ? SoapPrimitive.NullSkip : this.Extension;
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = Float.class;
            info.name = "Level";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 2) {
            info.type = OnvifDefoggingExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
