/*
 * Converts recording options between a SoapObject and typed Job and Track members. Any other child
 * is kept in any. The parsing constructor converts Job and Track through the envelope's get
 * method, so that envelope must be able to map OnvifJobOptions and OnvifTrackOptions. For writing,
 * Job and Track take slots 0 and 1, and the extra elements follow.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Recording options information.
 */
public class OnvifRecordingOptions extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Null when no Job element was present. getProperty then returns null for slot 0.
     */
    public OnvifJobOptions Job;

    /**
     * Null when no Track element was present. getProperty then returns null for slot 1.
     */
    public OnvifTrackOptions Track;

    /**
     * Child elements with unrecognised names, written back after Job and Track.
     */
    public ArrayList<PropertyInfo> any;

    public OnvifRecordingOptions() {
        super();
        any = new ArrayList<PropertyInfo>();
    }

	public OnvifRecordingOptions(Object container, OnvifExtendedSoapSerializationEnvelope env) {
        super();
        any = new ArrayList<PropertyInfo>();
        // A null container, or one that is not a SoapObject, leaves Job and Track null and any
        // empty.
        if (container == null) {
            return;
        }
        if (container instanceof AttributeContainer) {
            AttributeContainer wrapperObject = (AttributeContainer) container;
            if (wrapperObject instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) wrapperObject;
                int cnt = soapObject.getPropertyCount();
                for (int i = 0; i < cnt; i++) {
                    PropertyInfo info = soapObject.getPropertyInfo(i);
                    Object obj = info.getValue();
                    // Children are matched by exact element name, and the value is converted by
                    // the envelope into the typed options class.
                    if (info.name.equals("Job")) {
                        Job = (OnvifJobOptions) env.get(obj, OnvifJobOptions.class);
                    } else if (info.name.equals("Track")) {
                        Track = (OnvifTrackOptions) env.get(obj, OnvifTrackOptions.class);
                    } else
                        any.add(info);
                }
            }
        }
    }

	public Object getProperty(int arg0) {
        int count = 0;
        if(arg0 == count++){
			return Job;
		}else if(arg0 == count++){
			return Track;
		}else if(arg0 >= count && arg0 < (count + any.size()))
			return any.get(arg0 - count).getValue();
		return null;
	}

	public int getPropertyCount() {
		// Two fixed slots plus one per extra element.
		return 2 + any.size();
	}

	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {
        int count = 0;
        // Job and Track use a namespace different from the one the recording job state classes
        // use. Changing it would change the qualified element name in the output.
        if(arg0 == count++){
			info.type = OnvifJobOptions.class;
			info.name = "Job";
            info.namespace= "http://www.onvif.org/ver10/recording/wsdl";
        }
		if(arg0 == count++){
			info.type = OnvifTrackOptions.class;
			info.name = "Track";
            info.namespace= "http://www.onvif.org/ver10/recording/wsdl";
        }
		if(arg0 >= count && arg0 < (count + any.size())){
			PropertyInfo p = any.get(arg0 - count);
			info.type = p.type;
			info.name = p.name;
			info.namespace = p.namespace;
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
