/*
 * Holds the media service capabilities an ONVIF device reports. These are two nested capability
 * objects carried as child elements, five boolean flags carried as XML attributes, and any other
 * children kept raw. The constructor passes ProfileCapabilities and StreamingCapabilities to the
 * envelope's get method for conversion, files every other child under any, and then reads the
 * attributes. The getters give properties at the fixed indices 0 and 1, followed by the extras,
 * and give the five flags as attributes 0 to 4.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifCapabilities extends AttributeContainer implements Serializable, KvmSerializable {
    public OnvifProfileCapabilities ProfileCapabilities;
    public OnvifStreamingCapabilities StreamingCapabilities;
    public Boolean SnapshotUri;
    public Boolean Rotation;
    public Boolean VideoSourceMode;
    public Boolean OSD;
    public Boolean EXICompression;
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    /**
     * Every flag defaults to false, so an attribute missing from the response reads as false.
     */
    public OnvifCapabilities() {
        SnapshotUri = false;
        Rotation = false;
        VideoSourceMode = false;
        OSD = false;
        EXICompression = false;
    }

    public OnvifCapabilities(final Object envelope, final OnvifExtendedSoapSerializationEnvelope __envelope) {
        SnapshotUri = false;
        Rotation = false;
        VideoSourceMode = false;
        OSD = false;
        EXICompression = false;
        if (envelope == null) {
            return;
        }
        // Attributes are read from inObj even when it is not a SoapObject. This means a container
        // with attributes but no children still sets the flags.
        final AttributeContainer inObj = (AttributeContainer) envelope;
        if (inObj instanceof SoapObject) {

            final SoapObject soapObject = (SoapObject) inObj;
            final int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++) {
                final PropertyInfo info = soapObject.getPropertyInfo(i);
                final Object obj = info.getValue();
                if (info.name.equals("ProfileCapabilities")) {
                    ProfileCapabilities = (OnvifProfileCapabilities) __envelope.get(obj,
                            OnvifProfileCapabilities.class);

                } else if (info.name.equals("StreamingCapabilities")) {
                    StreamingCapabilities = (OnvifStreamingCapabilities) __envelope.get(obj,
                            OnvifStreamingCapabilities.class);

                } else {
                    // Unrecognised children are kept in order so they can be replayed from
                    // property index 2 onward.
                    any.add(info);
                }
            }
        }
        if (inObj.hasAttribute("SnapshotUri")) {
            final Object j = inObj.getAttribute("SnapshotUri");
            if (j != null) {
                // new Boolean(String) gives true only for the text "true", in any letter case. Any
                // other text, such as "1", yields false.
                SnapshotUri = new Boolean(j.toString());
            }
        }
        if (inObj.hasAttribute("Rotation")) {
            final Object j = inObj.getAttribute("Rotation");
            if (j != null) {
                Rotation = new Boolean(j.toString());
            }
        }
        if (inObj.hasAttribute("VideoSourceMode")) {
            final Object j = inObj.getAttribute("VideoSourceMode");
            if (j != null) {
                VideoSourceMode = new Boolean(j.toString());
            }
        }
        if (inObj.hasAttribute("OSD")) {
            final Object j = inObj.getAttribute("OSD");
            if (j != null) {
                OSD = new Boolean(j.toString());
            }
        }
        if (inObj.hasAttribute("EXICompression")) {
            final Object j = inObj.getAttribute("EXICompression");
            if (j != null) {
                EXICompression = new Boolean(j.toString());
            }
        }
    }

    @Override
    public Object getProperty(final int index) {
        if (index == 0) {
            // The two nested objects are returned as stored. If either child was missing, the
            // value here is null and not NullSkip.
            return ProfileCapabilities;
        }

        if (index == 1) {
            return StreamingCapabilities;
        }
        // Extras start after the two fixed slots. For example, with three extra children, indices
        // 2, 3 and 4 map to positions 0, 1 and 2 in any.
        if (index >= 2 && index < 2 + any.size()) {
            return any.get(index - 2).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {

        // The count is two fixed slots plus one for each extra child, so it is never less than 2.
        return 0 + 1 + 1 + any.size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(final int index, final Hashtable arg1, final PropertyInfo info) {
        if (index == 0) {
            info.type = OnvifProfileCapabilities.class;
            info.name = "ProfileCapabilities";
            info.namespace = "http://www.onvif.org/ver10/media/wsdl";
        }
        if (index == 1) {
            info.type = OnvifStreamingCapabilities.class;
            info.name = "StreamingCapabilities";
            info.namespace = "http://www.onvif.org/ver10/media/wsdl";
        }
        // Extras are described by copying each stored entry's own type, name and namespace.
        if (index >= 2 && index < 2 + any.size()) {
            final PropertyInfo pi = any.get(index - 2);
            info.type = pi.type;
            info.name = pi.name;
            info.namespace = pi.namespace;
        }
    }

    @Override
    public void getAttribute(final int index, final AttributeInfo info) {
    }

    @Override
    public int getAttributeCount() {

        // There are five attributes, matching the indices 0 to 4 that getAttributeInfo handles.
        return 0 + 1 + 1 + 1 + 1 + 1;
    }

    @Override
    public void setAttribute(final AttributeInfo arg0) {
    }

    @Override
    public void getAttributeInfo(final int index, final AttributeInfo info) {
        // The empty namespace leaves each attribute unqualified. If a flag is null, only its name
        // is given and the value stays unset.
        if (index == 0) {
            info.setName("SnapshotUri");
            info.setNamespace("");
            if (SnapshotUri != null) {
                info.setValue(SnapshotUri);
            }
        }
        if (index == 1) {
            info.setName("Rotation");
            info.setNamespace("");
            if (Rotation != null) {
                info.setValue(Rotation);
            }
        }
        if (index == 2) {
            info.setName("VideoSourceMode");
            info.setNamespace("");
            if (VideoSourceMode != null) {
                info.setValue(VideoSourceMode);
            }
        }
        if (index == 3) {
            info.setName("OSD");
            info.setNamespace("");
            if (OSD != null) {
                info.setValue(OSD);
            }
        }
        if (index == 4) {
            info.setName("EXICompression");
            info.setNamespace("");
            if (EXICompression != null) {
                info.setValue(EXICompression);
            }
        }
    }

    @Override
    public void setProperty(final int arg0, final Object arg1) {
    }

}
