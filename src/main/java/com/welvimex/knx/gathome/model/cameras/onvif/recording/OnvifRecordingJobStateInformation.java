/*
 * Converts one recording job state between a ksoap2 SoapObject tree and typed fields. The parsing
 * constructor walks the object's child properties and matches each one by element name. The nested
 * Sources and Extension elements are converted through the envelope's get method, so that envelope
 * must be able to map both classes. When writing, getProperty and getPropertyInfo expose the
 * fields by index: RecordingToken, State and Extension take slots 0 to 2, and each source takes
 * one slot after them.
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
 * Description of a recording job state
 */
public class OnvifRecordingJobStateInformation extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     *     Reference to the recording the job belongs to.
     */
    public String RecordingToken;

    /**
     *     The state of the recording job, e.g. Active, Idle etc.
     */
    public String State;

    /**
     *     The state of the sources to be recorded.
     */
    public ArrayList<OnvifRecordingJobStateSource> Sources;

    /**
     *     Extension point for additional vendor defined data.
     */
    public OnvifRecordingJobStateInformationExtension Extension;

    public OnvifRecordingJobStateInformation() {
        super();
        // Sources starts as an empty list so that getPropertyCount and getProperty can call size()
        // on it without a null check.
        Sources = new ArrayList<OnvifRecordingJobStateSource>();
	}
    
    public OnvifRecordingJobStateInformation(Object container, OnvifExtendedSoapSerializationEnvelope env){
        super();
        Sources = new ArrayList<OnvifRecordingJobStateSource>();
        // A null container leaves every field except Sources unset. A container that is not a
        // SoapObject is passed over in the same way.
        if(container == null){
			return;
		}
		if(container instanceof AttributeContainer){
        	AttributeContainer wrapperObject = (AttributeContainer)container;	
	        if(wrapperObject instanceof SoapObject){
				SoapObject soapObject = (SoapObject)wrapperObject;
			    int cnt =  soapObject.getPropertyCount();		
				for (int i= 0;i<cnt;i++) {
					PropertyInfo info = soapObject.getPropertyInfo(i);
					Object obj = info.getValue();
					// Children are matched by exact element name. Names that match none of these
					// branches are dropped, because this class keeps no any list.
					if ( info.name.equals("RecordingToken"))
					{
						if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;
							if(j.toString()!=null)
								RecordingToken = j.toString();
						}else if (obj!=null){
							// Any other non-null value is stored through toString(), whereas the
							// State branch below accepts only a String.
							RecordingToken = obj.toString();
						}
					}
					else if ( info.name.equals("State"))
					{
						if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive) obj;
							if(j.toString()!=null)
								State = j.toString();
						}else if (obj!=null && obj instanceof String){
							State = (String) obj;
						}
					}
					else if ( info.name.equals("Sources"))
					{
						if (Sources == null) {
							Sources = new ArrayList<OnvifRecordingJobStateSource>();
						}
						// Each Sources element appends one entry, so repeated elements keep their
						// document order in the list.
						OnvifRecordingJobStateSource j = (OnvifRecordingJobStateSource)env.get(obj,OnvifRecordingJobStateSource.class);
						Sources.add(j);
					}
					else if ( info.name.equals("Extension"))
					{
						Extension = (OnvifRecordingJobStateInformationExtension)env.get(obj,OnvifRecordingJobStateInformationExtension.class);
					}
				}
			}
		}
    }
	public Object getProperty(int arg0) {
		int count = 0;
		if(arg0 == count++){
			return RecordingToken;
		}else if(arg0 == count++){
			return State;
		}else if(arg0 == count++){
			// When no Extension was set, NullSkip is returned so that the element is left out of
			// the output.
			return (Extension == null ? SoapPrimitive.NullSkip : Extension);
		}		
		else if(arg0 >= count && arg0 < (count + Sources.size()) ){
			return Sources.get(arg0 - count);
		}
		return null;
	}

	public int getPropertyCount() {
		// Three fixed slots plus one per source, so the count is 5 when two sources are held.
		return 3 + Sources.size();
	}

	/**
	 * Fills the caller's PropertyInfo for slot arg0, in the same slot order as getProperty. Every
	 * source slot is described as a Sources element of type OnvifRecordingJobStateSource, so the
	 * list is written as repeated Sources elements.
	 */
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {
		int count = 0;
		if(arg0 == count++){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "RecordingToken";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(arg0 == count++){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "State";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(arg0 == count++){
			info.type = OnvifRecordingJobStateInformationExtension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}			
		if(arg0 >= count && arg0 <= (count + Sources.size())){
			info.type = OnvifRecordingJobStateSource.class;
			info.name = "Sources";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
