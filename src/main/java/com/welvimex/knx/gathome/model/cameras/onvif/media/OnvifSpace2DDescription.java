/*
 * Reads and writes an element describing a two-dimensional space: a URI string plus X and Y ranges
 * held as OnvifFloatRange. The constructor matches each child property by name, takes URI as text
 * and hands both ranges to the envelope with the same target class. Writing uses a fixed
 * three-slot layout, 0 URI, 1 XRange, 2 YRange, which getProperty, getPropertyCount and
 * getPropertyInfo must agree on.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifSpace2DDescription extends AttributeContainer implements Serializable, KvmSerializable {

    public String URI;
    public OnvifFloatRange XRange;
    public OnvifFloatRange YRange;

    public OnvifSpace2DDescription() {
        super();
    }

    public OnvifSpace2DDescription(Object inObj, OnvifExtendedSoapSerializationEnvelope envelope) {
        super();
        // Null input yields an instance with all three fields null.
        if (inObj == null) return;

        // A non-AttributeContainer input throws ClassCastException; a container that is not a
        // SoapObject leaves every field null.
        AttributeContainer inst = (AttributeContainer) inObj;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inst;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                // Any non-null value becomes the URI: a SoapPrimitive via its string form,
                // anything else via toString.
                if (info.name.equals("URI")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive =(SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            URI = primitive.toString();
                        }
                    }
                    else if (obj != null) {
                        URI = obj.toString();
                    }
                }
                else if (info.name.equals("XRange")) {
                    // Each name is matched on its own, so the order of children in the input does
                    // not matter; a repeated name keeps the last value, and an absent one leaves
                    // the field null.
                    XRange = (OnvifFloatRange)envelope.get(obj,OnvifFloatRange.class);
                }
                else if (info.name.equals("YRange")) {
                    YRange = (OnvifFloatRange)envelope.get(obj,OnvifFloatRange.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {

        // Example: index 2 returns YRange and index 3 returns null; null fields come back as null,
        // not NullSkip.
        switch(index){
            case 0:
                return URI;
            case 1:
                return XRange;
            case 2:
                return YRange;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Always three, one per fixed slot.
        return 3;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {

        // Case order must match getProperty; any other index leaves info untouched.
        switch(propertyIndex){
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "URI";
                info.namespace= "http://www.onvif.org/ver10/schema";
                break;
            case 1:
                info.type = OnvifFloatRange.class;
                info.name = "XRange";
                info.namespace= "http://www.onvif.org/ver10/schema";
                break;
            case 2:
                info.type = OnvifFloatRange.class;
                info.name = "YRange";
                info.namespace= "http://www.onvif.org/ver10/schema";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
