/*
 * Maps one audio-encoder option element of a SOAP response into typed fields, and back into
 * indexed properties for the ksoap2 serializer. The source constructor walks the child elements
 * once. It routes Encoding, BitrateList and SampleRateList to their fields and keeps every other
 * child, in arrival order, in any. getProperty, getPropertyCount and getPropertyInfo share one
 * index layout: 0 Encoding, 1 BitrateList, 2 SampleRateList, then one slot per any entry, so the
 * three must change together. setProperty does nothing, so fields are filled only by the
 * constructor or by direct assignment.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Supported options for an audio encoding
 */
public class OnvifAudioEncoderConfigurationOption extends AttributeContainer implements Serializable, KvmSerializable {
    /// <summary>
    /// Audio codec
    /// </summary>
    public OnvifEnums.AudioEncoding Encoding;
    /// <summary>
    /// List of supported Bitrates for the specific encoding
    /// </summary>
    public OnvifIntList BitrateList;
    /// <summary>
    /// List of supported Sample Rates for the specific encoding
    /// </summary>
    public OnvifIntList SampleRateList;
    /// <summary>
    /// Child elements without a dedicated field.
    /// </summary>
    public ArrayList<PropertyInfo> any;

    /**
     * Defaults used when no response data is given: G711 and empty lists, so no field starts null.
     */
    public OnvifAudioEncoderConfigurationOption() {
        Encoding = OnvifEnums.AudioEncoding.G711;
        BitrateList = new OnvifIntList();
        SampleRateList = new OnvifIntList();
        any = new ArrayList<>();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="OnvifAudioEncoderConfigurationOption"/> class.
    /// </summary>
    /// <param name="sourceObject">The source object.</param>
    public OnvifAudioEncoderConfigurationOption(Object sourceObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        // The same defaults are set before the null check, so a null source gives the same content
        // as the no-arg constructor.
        Encoding = OnvifEnums.AudioEncoding.G711;
        BitrateList = new OnvifIntList();
        SampleRateList = new OnvifIntList();
        any = new ArrayList<>();

        if (sourceObject == null)
            return;

        // A source that is an AttributeContainer but not a SoapObject passes the cast, skips the
        // loop and keeps the defaults. Any other type fails the cast with ClassCastException.
        AttributeContainer aSoapObject = (AttributeContainer) sourceObject;
        if (aSoapObject instanceof SoapObject) {
            SoapObject aSoapObject2 = (SoapObject) aSoapObject;
            for (int i = 0; i < aSoapObject2.getPropertyCount(); i++) {
                PropertyInfo property = aSoapObject2.getPropertyInfo(i);
                Object value = property.getValue();
                // If Encoding appears more than once the last one wins. A value that is neither a
                // SoapPrimitive nor an AudioEncoding leaves the previous value.
                if (property.name.equals("Encoding")) {
                    // The class is compared exactly, so only a plain SoapPrimitive takes this
                    // branch, where fromString turns its text into the enum.
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class))) {
                        if (((SoapPrimitive) value).toString() != null)
                            Encoding = OnvifEnums.AudioEncoding.fromString(((SoapPrimitive) value).toString());
                    } else if ((value != null) && (value instanceof OnvifEnums.AudioEncoding)) {
                        Encoding = (OnvifEnums.AudioEncoding) value;
                    }
                } else if (property.name.equals("BitrateList")) {
                    BitrateList = new OnvifIntList(value, envelope);
                } else if (property.name.equals("SampleRateList")) {
                    SampleRateList = new OnvifIntList(value, envelope);
                } else {
                    // Unrecognised children keep their whole PropertyInfo, so their name,
                    // namespace and type can be reported again by getPropertyInfo.
                    any.add(property);
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            // A null Encoding yields the library's NullSkip marker rather than null.
            if (Encoding != null)
                return Encoding.toString();
            else
                return SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 1) {
            return BitrateList;
        }
        if (propertyIndex == 2) {
            return SampleRateList;
        }
        // The any entries follow the three fixed slots. With two extra children the count is 5,
        // index 3 reads any[0], index 4 reads any[1], and index 5 or above returns null.
        if ((propertyIndex >= 3) && (propertyIndex < 3 + any.size())) {
            return any.get(propertyIndex - 3).getValue();

        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3 + any.size();
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable ht, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Encoding";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "BitrateList";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "SampleRateList";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // An index past the last any slot matches no branch and leaves info untouched.
        if ((propertyIndex >= 3) && (propertyIndex < 3 + any.size())) {
            PropertyInfo anyPropInfo = any.get(propertyIndex - 3);
            info.type = anyPropInfo.type;
            info.name = anyPropInfo.name;
            info.namespace = anyPropInfo.namespace;
        }

    }

}
