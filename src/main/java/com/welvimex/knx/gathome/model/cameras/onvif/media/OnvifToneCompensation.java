/*
 * Maps a tone compensation element, with a mode string, an optional float level and an optional
 * extension, to fields and back. The constructor matches child elements by name, parses Level text
 * as a Float and lets the envelope build the extension. The serialization methods use a fixed
 * three-slot layout: 0 Mode, 1 Level, 2 Extension. Empty optional slots yield NullSkip, so they
 * are left out of the output.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifToneCompensation extends AttributeContainer implements Serializable, KvmSerializable {

    public String Mode;
    /**
     * Boxed so that absence can be held as null, which getProperty turns into NullSkip.
     */
    public Float Level;
    public OnvifToneCompensationExtension Extension;

    public OnvifToneCompensation() {
        super();
    }

    public OnvifToneCompensation(Object inObj, OnvifExtendedSoapSerializationEnvelope envelope) {
        super();
        // Null input yields an instance with all three fields null.
        if (inObj == null) return;

        AttributeContainer inst = (AttributeContainer) inObj;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inst;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();

                if (info.name.equals("Mode")) {
                    // Mode is taken from a SoapPrimitive's string form or from a plain String; any
                    // other value type leaves it unset.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive =(SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            Mode = primitive.toString();
                        }
                    }
                    else if (obj != null && obj instanceof String){
                        Mode = (String) obj;
                    }
                }
                else if (info.name.equals("Level")) {
                    // Text is parsed with Float(String), so "0.5" gives 0.5f; text that is not a
                    // number throws NumberFormatException out of the constructor. A value that is
                    // already a Float is used directly.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive =(SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            Level = new Float(primitive.toString());
                        }
                    }
                    else if (obj != null && obj instanceof Float){
                        Level = (Float) obj;
                    }
                }
                else if (info.name.equals("Extension")) {
                    // The nested element is built by the envelope; an absent Extension element
                    // leaves the field null.
                    Extension = (OnvifToneCompensationExtension)envelope.get(obj,OnvifToneCompensationExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {

        // Mode is returned even when null, whereas a null Level or Extension becomes NullSkip;
        // indexes beyond 2 give null.
        switch(index){
            case 0:
                return Mode;
            case 1:
                if (this.Level == null) return SoapPrimitive.NullSkip;
                return Level;
            case 2:
                if (this.Extension == null) return SoapPrimitive.NullSkip;
                return Extension;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Always three, matching the cases in getProperty and getPropertyInfo.
        return 3;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {

        switch(propertyIndex){
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Mode";
                info.namespace= "http://www.onvif.org/ver10/schema";
                break;
            case 1:
                // Declares Level as Float so the writer knows its value type.
                info.type = Float.class;
                info.name = "Level";
                info.namespace= "http://www.onvif.org/ver10/schema";
                break;
            case 2:
                info.type = OnvifToneCompensationExtension.class;
                info.name = "Extension";
                info.namespace= "http://www.onvif.org/ver10/schema";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
