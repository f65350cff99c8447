/*
 * Extends the JPEG options with a BitrateRange and a list for unrecognised children. The base
 * constructor fills the shared fields first, and this constructor then makes a second pass over
 * the same children. For writing, the base properties keep their indexes, BitrateRange comes right
 * after them, and the unknown children follow. All of these offsets are computed from
 * super.getPropertyCount() at the time of each call.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifJpegOptions2 extends OnvifJpegOptions implements Serializable, KvmSerializable {

    /**
     * Children whose names are neither BitrateRange nor a base property name, kept in input order.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifIntRange BitrateRange;

    //Constructor
    public OnvifJpegOptions2() {
    }

    public OnvifJpegOptions2(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
        // The base constructor has already read the shared fields, so children it knows are
        // skipped here and only BitrateRange and unknown names are stored.
        super(obj, __envelope);
        if (obj == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object value = info.getValue();
                if (info.name.equals("BitrateRange")) {
                    BitrateRange = (OnvifIntRange) __envelope.get(value, OnvifIntRange.class);
                }
                else if (!isBaseProperty(info.name)) {
                    any.add(info);
                }
            }
        }
    }

    /**
     * Asks the base class for the names of its current indexes and compares each with the given
     * name. FrameRateRange and EncodingIntervalRange are always at indexes 0 and 1. A
     * ResolutionsAvailable name is also matched, because the base constructor has already appended
     * that child, so the base list is non-empty.
     */
    private boolean isBaseProperty(String name) {
        for (int i = 0; i < super.getPropertyCount(); i++) {
            PropertyInfo p = new PropertyInfo();
            super.getPropertyInfo(i, new Hashtable<Object, Object>(), p);
            if (name.equals(p.name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object getProperty(int index) {
        // super.getPropertyCount() is 2 plus the resolution count. With 3 resolutions,
        // BitrateRange is index 5 and the first unknown child is index 6.
        if (index == 0 + super.getPropertyCount()) {
            return BitrateRange;
        }
        else if (1 + super.getPropertyCount() <= index && index < 1 + super.getPropertyCount() + any.size()) {
            return any.get(index-(1 + super.getPropertyCount())).getValue();
        }
        // Lower indexes fall through to the base layout. Indexes past the end also reach the base,
        // which returns null for them.
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        // One slot for BitrateRange is always counted, whether or not it was present in the input.
        return super.getPropertyCount() + 1 + any.size();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0 + super.getPropertyCount()) {
            info.type = OnvifIntRange.class;
            info.name = "BitrateRange";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (1 + super.getPropertyCount() <= index && index < 1 + super.getPropertyCount() + any.size()) {
            PropertyInfo tmp = any.get(index-(1 + super.getPropertyCount()));
            info.type = tmp.type;
            info.name = tmp.name;
            info.namespace = tmp.namespace;
        }
        // The base call runs last but writes only for indexes below its own count. It therefore
        // does not overwrite the BitrateRange or unknown-child descriptions set above.
        super.getPropertyInfo(index, properties, info);
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
