/*
 * Acts as a Vector of track states that is itself the SOAP list. The parsing constructor converts
 * each container child to an OnvifRecordingJobStateTrack through the envelope. When writing, each
 * entry of the Vector becomes one Track element.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A list of track recording states.
 */
public class OnvifRecordingJobStateTracks extends Vector<OnvifRecordingJobStateTrack> implements KvmSerializable {

    public OnvifRecordingJobStateTracks() {
        super();
    }
public OnvifRecordingJobStateTracks(Object obj, OnvifExtendedSoapSerializationEnvelope env){
	super();
	if(obj == null){
		return;
	}
    int ii;
    // A non-null input is cast directly to SoapObject, so any other type throws
    // ClassCastException.
    SoapObject list = (SoapObject)obj;
    int cnt =  list.getPropertyCount();		
    for (ii = 0; ii < cnt; ii++) {
        Object j = list.getProperty(ii);
        // Primitive and null children are skipped, so the list can end up shorter than cnt.
        if(j != null && j instanceof AttributeContainer){
            this.add((OnvifRecordingJobStateTrack)env.get((AttributeContainer)list.getProperty(ii),OnvifRecordingJobStateTrack.class));    	
        }
    }
	}

	public Object getProperty(int arg0) {
		// A null entry is written as a nil element rather than skipped. An index past the end
		// throws from Vector.get.
		return get(arg0) != null ? get(arg0) : SoapPrimitive.NullNilElement;
	}

	public int getPropertyCount() {
		return size();
	}

	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {
        // Every index gets the same description, so all entries are written as Track elements of
        // the same type.
        info.name = "Track"; 
        info.type = OnvifRecordingJobStateTrack.class;
        info.namespace = "http://www.onvif.org/ver10/schema";
    }

	public void setProperty(int arg0, Object arg1) {
	}

}
