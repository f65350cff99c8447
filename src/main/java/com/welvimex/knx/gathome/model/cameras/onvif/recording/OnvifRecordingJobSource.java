/*
 * Parses one job source by element name. SourceToken and Extension are parsed through the
 * envelope, AutoCreateReceiver from text or a Boolean, and every Tracks element is added to a
 * list. On output, the track slots sit between the two fixed fields and Extension, so Extension's
 * index is 2 + Tracks.size(). SourceToken, AutoCreateReceiver and Extension return NullSkip when
 * unset, so absent optional elements are left out. Names not matched while parsing are dropped.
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
 * One recording job source. Index layout: 0 SourceToken, 1 AutoCreateReceiver, then one slot per
 * track, then Extension.
 */
public class OnvifRecordingJobSource extends AttributeContainer implements Serializable, KvmSerializable
{
    /**
     * A structured reference object, not a plain token string; the envelope converts it from the
     * reply.
     */
    public OnvifSourceReference SourceToken;

    public Boolean AutoCreateReceiver;

    public OnvifRecordingJobSourceExtension Extension;

    public java.util.ArrayList<OnvifRecordingJobTrack> Tracks = new ArrayList<OnvifRecordingJobTrack>();

    public OnvifRecordingJobSource() {
    }

    public OnvifRecordingJobSource(Object paramObject, OnvifExtendedSoapSerializationEnvelope SoapSerializationEnvelope) {
        if (paramObject == null) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer) paramObject;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();

            {
                for (int i = 0; i < size; i++) {
                    PropertyInfo info = soapObject.getPropertyInfo(i);
                    Object obj = info.getValue();
                    if (info.name.equals("SourceToken")) {
                        this.SourceToken = (OnvifSourceReference) SoapSerializationEnvelope.get(obj, OnvifSourceReference.class);
                    } else if (info.name.equals("AutoCreateReceiver")) {
                        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;

                            if (primitive.toString() != null) {
                                // new Boolean(String) gives true only for "true" in any letter
                                // case. Any other text, "1" included, gives false.
                                this.AutoCreateReceiver = new Boolean(primitive.toString());
                            }
                        } else if (obj != null && obj instanceof Boolean) {
                            this.AutoCreateReceiver = (Boolean) obj;
                        }
                    } else if (info.name.equals("Tracks")) {
                        if (this.Tracks == null) {
                            this.Tracks = new ArrayList<OnvifRecordingJobTrack>();
                        }
                        OnvifRecordingJobTrack track = (OnvifRecordingJobTrack) SoapSerializationEnvelope.get(obj, OnvifRecordingJobTrack.class);
                        // Tracks are appended in document order; track i is serialized at index 2
                        // + i.
                        this.Tracks.add(track);
                    } else if (info.name.equals("Extension")) {
                        this.Extension = (OnvifRecordingJobSourceExtension) SoapSerializationEnvelope.get(obj, OnvifRecordingJobSourceExtension.class);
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
            return this.SourceToken != null ? this.SourceToken : SoapPrimitive.NullSkip;
        }

        if (index == 1) {
            return this.AutoCreateReceiver != null ? this.AutoCreateReceiver : SoapPrimitive.NullSkip;
        }

        // Checked before the track range. With no tracks, index 2 is Extension.
        if (index == 2 + Tracks.size()) {
            return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
        }

        // Example: with one track, getPropertyCount is 4 and index 2 returns that track.
        if (index >= 2 && index < 2 + Tracks.size()) {
            return Tracks.get(index - 2);
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        // The count is two fixed slots plus Extension plus one slot per track. With one track it
        // is 4.
        return 3 + Tracks.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = OnvifSourceReference.class;
            info.name = "SourceToken";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (index == 1) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "AutoCreateReceiver";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (index == 2 + Tracks.size()) {
            info.type = OnvifRecordingJobSourceExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        // Must use the same ranges as getProperty so each Tracks name is paired with the matching
        // track value.
        if (index >= 2 && index < 2 + Tracks.size()) {
            info.type = OnvifRecordingJobTrack.class;
            info.name = "Tracks";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Ignores writes; the object is filled only by the parsing constructor or by setting its
     * public fields directly.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
