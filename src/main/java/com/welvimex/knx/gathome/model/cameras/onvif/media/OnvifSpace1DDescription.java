/*
 * Reads and writes an element describing a one-dimensional space: a URI string and an X range held
 * as an OnvifFloatRange. The constructor scans child properties by name, taking URI as text and
 * handing XRange to the envelope for conversion. The serialization methods expose a fixed two-slot
 * layout, 0 for URI and 1 for XRange, which getProperty and getPropertyInfo must keep in step.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifSpace1DDescription extends AttributeContainer implements Serializable, KvmSerializable {

    public OnvifFloatRange XRange;
    public String URI;

    public OnvifSpace1DDescription() {
        super();
    }

    public OnvifSpace1DDescription(Object inObj, OnvifExtendedSoapSerializationEnvelope envelope) {
        super();
        // Null input yields an instance with both fields null.
        if (inObj == null) return;

        // A non-AttributeContainer input throws ClassCastException here; a container that is not a
        // SoapObject leaves both fields null.
        AttributeContainer inst = (AttributeContainer) inObj;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inst;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("URI")) {
                    // URI accepts a SoapPrimitive or any other non-null value through toString, so
                    // no value type is turned away.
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
                    // A missing XRange element leaves the field null; if the name repeats, the
                    // last one wins.
                    XRange = (OnvifFloatRange) envelope.get(obj,OnvifFloatRange.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {

        // A null field is returned as null itself rather than NullSkip, and any index other than 0
        // or 1 also gives null.
        switch(index){
            case 0:
                return URI;
            case 1:
                return XRange;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Fixed at two, matching the slots handled in getProperty and getPropertyInfo.
        return 2;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {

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
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
