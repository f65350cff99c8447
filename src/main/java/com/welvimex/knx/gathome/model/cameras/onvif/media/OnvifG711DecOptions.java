/*
 * Holds the Bitrate and SampleRateRange lists of this decoder options type, along with any
 * unrecognised child elements. The constructor hands each known element to OnvifIntList's
 * constructor, passing the same envelope, and appends all other elements to any. The
 * KvmSerializable methods expose Bitrate at index 0, SampleRateRange at index 1 and the extras
 * from index 2, and this offset must match across all three methods. setProperty does nothing.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifG711DecOptions extends AttributeContainer implements Serializable,
        KvmSerializable {
    /**
     * Starts as a fresh OnvifIntList rather than null, so index 0 always has an object to return.
     */
    public OnvifIntList Bitrate = new OnvifIntList();

    public OnvifIntList SampleRateRange = new OnvifIntList();

    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifG711DecOptions() {
    }

    ;

    /**
     * A null source keeps the defaults. A container that is not a SoapObject also keeps them, and
     * a non-container source fails at the cast.
     */
    public OnvifG711DecOptions(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null)
            return;

        AttributeContainer soapObject = (AttributeContainer) source;
        if (soapObject instanceof SoapObject) {
            SoapObject soapObj = (SoapObject) soapObject;
            int propertiesCnt = soapObj.getPropertyCount();
            for (int i = 0; i < propertiesCnt; i++) {
                PropertyInfo propertyInfo = soapObj.getPropertyInfo(i);
                Object value = propertyInfo.getValue();
                if (propertyInfo.name.equals("Bitrate")) {
                    // Parsing of the list contents is delegated to OnvifIntList; a repeated
                    // Bitrate element replaces the earlier list rather than merging with it.
                    this.Bitrate = new OnvifIntList(value, envelope);
                } else if (propertyInfo.name.equals("SampleRateRange")) {
                    this.SampleRateRange = new OnvifIntList(value, envelope);
                } else {
                    any.add(propertyInfo);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0)
            return this.Bitrate;
        if (index == 1)
            return this.SampleRateRange;
        // Extras start at index 2. For example, one extra makes index 2 valid and index 3 return
        // null.
        if (index >= 2 && index < 2 + any.size()) {
            PropertyInfo pi = any.get(index - 2);
            return pi.getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2 + any.size();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        if (index == 0) {
            // Declared with ksoap2's vector type because the value at this index is a list.
            info.type = PropertyInfo.VECTOR_CLASS;

            info.name = "Bitrate";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = PropertyInfo.VECTOR_CLASS;

            info.name = "SampleRateRange";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Copies the original name, namespace and type of the extra element, so it is written back
        // unchanged.
        if (index >= 2 && index < 2 + any.size()) {
            PropertyInfo curmeta = any.get(index - 2);
            info.type = curmeta.type;
            info.name = curmeta.name;
            info.namespace = curmeta.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // do nothing
    }

}
