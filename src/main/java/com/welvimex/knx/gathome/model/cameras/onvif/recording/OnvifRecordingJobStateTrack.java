/*
 * Converts the state of one track in a recording job between a SoapObject and four string fields.
 * Each string field is matched by element name. Children with any other name go to the any list.
 * For writing, the slot order is SourceTag, Destination, Error and State, followed by the extra
 * elements. Error is left out when it was never set. OnvifRecordingJobStateTracks creates
 * instances of this class through the envelope, one per container child.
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
 * The state of one specific track within a recording job.
 */
public class OnvifRecordingJobStateTrack extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     *     The identifier of the source.
     */
    public String SourceTag;

    /**
     *     The identifier of the recording track in the concrete recording (set if multiple same-type tracks e.g. 2 audio tracks are configured on one source).
     */
    public String Destination;

    /**
     *     An optional descriptor of an error if the State is Error. The string should follow the scheme “<topic>/<error>”, e.g. “tns1:RecordingConfig/targetToken” if the job references a non existing recording identifier.
     */
    public String Error;

    /**
     *     The state of the track.
     */
    public String State;

    /**
     * Child elements with unrecognised names, written back after the four fixed slots.
     */
    public ArrayList<PropertyInfo> any;

    public OnvifRecordingJobStateTrack() {
        super();
        any = new ArrayList<PropertyInfo>();
    }
    
    public OnvifRecordingJobStateTrack(Object container, OnvifExtendedSoapSerializationEnvelope env){
        super();
        any = new ArrayList<PropertyInfo>();
        // A null container, or one that is not a SoapObject, gives a track with only an empty any
        // list.
        if(container == null){
            return;
        }
        if(container instanceof AttributeContainer){
            AttributeContainer wrapperObject = (AttributeContainer)container;	
            if(wrapperObject instanceof SoapObject){
                SoapObject soapObject = (SoapObject) wrapperObject;
                int cnt =  soapObject.getPropertyCount();		
                for (int i= 0;i<cnt;i++) {
                    PropertyInfo info = soapObject.getPropertyInfo(i);
                    Object obj = info.getValue();
                    if ( info.name.equals("SourceTag"))
                    {
                        // A SoapPrimitive supplies its text and a plain String is taken as it is.
                        // A value of any other type leaves SourceTag null.
                        if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j.toString()!=null)
                                SourceTag = j.toString();
                        }else if (obj!=null && obj instanceof String){
                            SourceTag = (String) obj;
                        }
                    }
                    else if ( info.name.equals("Destination"))
					{
						if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;
							if(j.toString()!=null)
								Destination = j.toString();
						}else if (obj!=null){
                            Destination = obj.toString();
						}
                    }
                    else if ( info.name.equals("Error"))
                    {
                        if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j.toString()!=null)
                                Error = j.toString();
                        }else if (obj!=null && obj instanceof String){
                            Error = (String) obj;
                        }
                    }else if ( info.name.equals("State"))
                    {
                        // State follows the same rule as SourceTag and Error: only primitive text
                        // or a String is accepted.
                        if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if(j.toString()!=null)
                                State = j.toString();
                        }else if (obj!=null && obj instanceof String){
                            State = (String) obj;
                        }
                    }
                    else
                        any.add(info);
                }
			}
		}
    }
	public Object getProperty(int arg0) {
        int count = 0;
		if(arg0 == count++){
			return SourceTag;
		}else if(arg0 == count++){
			return Destination;
		}else if(arg0 == count++){
			// A null Error is replaced by NullSkip so the element is omitted from the output. The
			// other three strings are returned even when they are null.
			return (Error == null ? SoapPrimitive.NullSkip : Error);
        }else if(arg0 == count++){
			return State;
		}else if(arg0 >= count && arg0 < (count + any.size()))
			return any.get(arg0 - count).getValue();
		return null;
	}

	public int getPropertyCount() {
		// Four fixed slots plus one per extra element, so the count is 4 even when nothing was
		// parsed.
		return 4 + any.size();
	}

	/**
	 * Must describe the same slot order as getProperty. Reordering one without the other would
	 * write values under the wrong element names.
	 */
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {
        int count = 0;
        if(arg0 == count++){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SourceTag";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }		if(arg0 == count++){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Destination";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(arg0 == count++){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Error";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }if(arg0 == count++){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "State";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }		if(arg0 >= count && arg0 < (count + any.size())){
			PropertyInfo p = any.get(arg0 - count);
			info.type = p.type;
			info.name = p.name;
			info.namespace = p.namespace;
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
