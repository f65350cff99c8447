/*
 * Models an ONVIF backlight compensation setting whose Level is optional. It is read from a SOAP
 * response and given back to ksoap2 as two ordered properties. Mode starts at OFF and Level starts
 * at null. The constructor overwrites them from matching child elements, accepting either raw
 * SoapPrimitive text or an already converted value. On output, a missing Level is reported as
 * ksoap2's NullSkip marker instead of a number.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifBacklightCompensation20 extends AttributeContainer implements Serializable, KvmSerializable {
    public OnvifEnums.BacklightCompensationMode Mode;
    public Float Level;

    public OnvifBacklightCompensation20() {
        Mode = OnvifEnums.BacklightCompensationMode.OFF;
        // Level starts as null rather than 0.0, so an absent Level child can be told apart from an
        // explicit zero.
        Level = null;
    }

    public OnvifBacklightCompensation20(final Object envelope,
            final OnvifExtendedSoapSerializationEnvelope __envelope) {
        Mode = OnvifEnums.BacklightCompensationMode.OFF;
        Level = null;
        // A null envelope keeps Mode at OFF and Level at null. Unmatched child names are ignored.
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
                    // Only an object whose class is exactly SoapPrimitive is parsed. Subclasses
                    // fail both branches and leave Mode unchanged.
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
                            // For example, "1.5" becomes 1.5f. Non-numeric text throws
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
            return Mode == null ? SoapPrimitive.NullSkip : Mode.toString();
        }

        if (index == 1) {
            // A null Level is returned as ksoap2's NullSkip marker rather than null, so an object
            // built without a Level child keeps that slot marked as empty.
            return Level == null ? SoapPrimitive.NullSkip : Level;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {

        // The count is fixed at two, and indices 0 and 1 are always Mode and Level.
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
