/*
 * Parses job configuration elements by name. Repeated Source elements build up a list, and names
 * not listed below are dropped instead of being kept. On output, Extension sits after the
 * variable-length Source list, so its index is 3 + Source.size() and moves as sources are added or
 * removed. getProperty and getPropertyInfo must use the same index arithmetic, or names and values
 * would be paired wrongly.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Job configuration sent to and read from the device. Index layout: 0 RecordingToken, 1 Mode, 2
 * Priority, then one slot per Source, then Extension.
 */
public class OnvifRecordingJobConfiguration extends AttributeContainer implements Serializable, KvmSerializable
{
    public String RecordingToken;

    public String Mode;

    /**
     * Defaults to 0. Because getProperty returns it without a NullSkip check, a Priority of 0 is
     * written even when the device never sent one.
     */
    public Integer Priority = 0;

    public OnvifRecordingJobConfigurationExtension Extension;

    public java.util.ArrayList<OnvifRecordingJobSource> Source = new ArrayList<OnvifRecordingJobSource>();

    public OnvifRecordingJobConfiguration() {
    }

    /**
     * A null input leaves the defaults (Priority 0, empty Source list). A non-SoapObject container
     * leaves them too.
     */
    public OnvifRecordingJobConfiguration(Object paramObject, OnvifExtendedSoapSerializationEnvelope SoapSerializationEnvelope) {
        if (paramObject == null) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer) paramObject;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();

            {
                // Elements with names not matched in this loop are ignored, so they are not
                // written back when this object is serialized again.
                for (int i = 0; i < size; i++) {
                    PropertyInfo info = soapObject.getPropertyInfo(i);
                    Object obj = info.getValue();
                    if (info.name.equals("RecordingToken")) {
                        String token;
                        // RecordingToken accepts any non-null value through toString. A null value
                        // hits continue and leaves the field unchanged, while Mode accepts only a
                        // SoapPrimitive or a String.
                        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                token = primitive.toString();
                            } else {
                                continue;
                            }
                        } else if (obj != null) {
                            token = obj.toString();
                        } else {
                            continue;
                        }

                        this.RecordingToken = token;
                    } else if (info.name.equals("Mode")) {
                        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;

                            if (primitive.toString() != null) {
                                this.Mode = primitive.toString();
                            }
                        } else if (obj != null && obj instanceof String) {
                            this.Mode = (String) obj;
                        }
                    } else if (info.name.equals("Priority")) {
                        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;

                            if (primitive.toString() != null) {
                                // Non-numeric text such as "high", or empty text, makes parseInt
                                // throw NumberFormatException, which aborts the whole constructor.
                                this.Priority = Integer.parseInt(primitive.toString());
                            }
                        } else if (obj != null && obj instanceof Integer) {
                            // Other value types leave Priority at its current value, 0 unless an
                            // earlier Priority element set it.
                            this.Priority = (Integer) obj;
                        }
                    } else if (info.name.equals("Source")) {
                        if (this.Source == null) {
                            this.Source = new ArrayList<OnvifRecordingJobSource>();
                        }

                        // Sources are appended in document order, and that order becomes their
                        // index order 3, 4, … on output.
                        OnvifRecordingJobSource source = (OnvifRecordingJobSource) SoapSerializationEnvelope.get(obj, OnvifRecordingJobSource.class);
                        this.Source.add(source);
                    } else if (info.name.equals("Extension")) {
                        this.Extension = (OnvifRecordingJobConfigurationExtension) SoapSerializationEnvelope.get(obj, OnvifRecordingJobConfigurationExtension.class);
                    }
                }

                return;
            }
        }

        return;
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // RecordingToken, Mode and Priority are returned as they are, even when null; only
            // Extension is replaced by NullSkip.
            return this.RecordingToken;
        }

        if (index == 1) {
            return this.Mode;
        }

        if (index == 2) {
            return this.Priority;
        }

        // This is checked before the Source range. With no sources, index 3 is Extension, and
        // NullSkip makes ksoap2 leave the element out when Extension is unset.
        if (index == 3 + Source.size()) {
            return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
        }

        // Example: with two sources, getPropertyCount is 6 and indexes 3 and 4 map to Source 0 and
        // Source 1.
        if (index >= 3 && index < 3 + Source.size()) {
            return Source.get(index - 3);
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        // The count is three fixed slots plus Extension plus one slot per source. With no sources
        // it is 4.
        return 4 + Source.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RecordingToken";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (index == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Priority";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        // Uses the same index arithmetic as getProperty so that each name matches the value
        // returned for that index.
        if (index == 3 + Source.size()) {
            info.type = OnvifRecordingJobConfigurationExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (index >= 3 && index < 3 + Source.size()) {
            info.type = OnvifRecordingJobSource.class;
            info.name = "Source";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Does nothing, so ksoap2 cannot fill this object through the property interface; only the
     * parsing constructor fills it.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
