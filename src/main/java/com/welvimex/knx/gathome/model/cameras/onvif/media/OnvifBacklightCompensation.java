/*
 * Models an ONVIF backlight compensation setting, made of a mode and a float level, that is read
 * from a SOAP response and given back to ksoap2 as two ordered properties. Both fields start at
 * OFF and 0.0, so an element that lacks either child still yields usable values. The constructor
 * then overwrites them from matching child elements. It accepts either raw SoapPrimitive text or a
 * value that has already been converted to the target type.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifBacklightCompensation extends AttributeContainer implements Serializable, KvmSerializable {
    public OnvifEnums.BacklightCompensationMode Mode;
    public Float Level;

    public OnvifBacklightCompensation() {
        // These defaults are the same ones the envelope constructor sets before parsing.
        Mode = OnvifEnums.BacklightCompensationMode.OFF;
        Level = 0.0f;
    }

    /**
     * A null envelope keeps the defaults. Children named anything other than Mode or Level are
     * ignored.
     */
    public OnvifBacklightCompensation(final Object envelope,
            final OnvifExtendedSoapSerializationEnvelope __envelope) {
        Mode = OnvifEnums.BacklightCompensationMode.OFF;
        Level = 0.0f;
        if (envelope == null) {
            return;
        }
        final AttributeContainer inObj = (AttributeContainer) envelope;
        if (inObj instanceof SoapObject) {

            final SoapObject soapObject = (SoapObject) inObj;
            final int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++) {
                final PropertyInfo info = soapObject.getPropertyInfo(i);
                final Object obj = info.getValue();
                if (info.name.equals("Mode")) {
                    // The exact-class check means a SoapPrimitive subclass matches neither branch,
                    // and Mode is left unchanged.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        final SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            Mode = OnvifEnums.BacklightCompensationMode.fromString(j.toString());
                        }

                    } else if (obj != null && obj instanceof OnvifEnums.BacklightCompensationMode) {
                        Mode = (OnvifEnums.BacklightCompensationMode) obj;
                    }

                } else if (info.name.equals("Level")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        final SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            // Text such as "0.5" becomes 0.5f. Text that is not a float throws
                            // NumberFormatException out of the constructor.
                            Level = new Float(j.toString());
                        }

                    } else if (obj != null && obj instanceof Float) {
                        Level = (Float) obj;
                    }

                }
            }
        }
    }

    @Override
    public Object getProperty(final int index) {
        if (index == 0) {
            // Mode is sent as its string form. The null check only applies if a caller has cleared
            // the public field.
            return Mode == null ? SoapPrimitive.NullSkip : Mode.toString();
        }

        if (index == 1) {
            // Level is returned as it is, with no NullSkip substitution, so a caller-cleared Level
            // comes back as plain null.
            return Level;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {

        // The count is always two: Mode at index 0 and Level at index 1.
        return 0 + 1 + 1;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(final int index, final Hashtable arg1, final PropertyInfo info) {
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
    }

    @Override
    public void setProperty(final int arg0, final Object arg1) {
    }

}
