/*
 * Converts the state of one recorded source between a SoapObject and typed fields. The parsing
 * constructor converts SourceToken through the envelope and reads State as text. It builds Tracks
 * with the OnvifRecordingJobStateTracks constructor, and keeps every other child in any. For
 * writing, SourceToken, State and Tracks take slots 0 to 2, and the extra elements follow in their
 * received order.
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
 * The state of one source to be recorded.
 */
public class OnvifRecordingJobStateSource extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     *     The identifier of the source to be recorded.
     */
    public OnvifSourceReference SourceToken;

    /**
     *     The state of the source.
     */
    public String State;

    /**
     * Never null after construction, because both constructors create an empty list before any
     * parsing.
     */
    public OnvifRecordingJobStateTracks Tracks;
    /**
     * Child elements with unrecognised names, kept so they can be written back after the three
     * fixed slots.
     */
    public ArrayList<PropertyInfo> any;

    public OnvifRecordingJobStateSource() {
        super();
        any = new ArrayList<PropertyInfo>();
        Tracks = new OnvifRecordingJobStateTracks();
    }
    
    public OnvifRecordingJobStateSource(Object container, OnvifExtendedSoapSerializationEnvelope env){
        super();
        any = new ArrayList<PropertyInfo>();
        // Set before the null check, so a source built from null input still reports an empty
        // Tracks list.
        Tracks = new OnvifRecordingJobStateTracks();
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
					if ( info.name.equals("SourceToken"))
					{
						SourceToken = (OnvifSourceReference)env.get(obj,OnvifSourceReference.class);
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
					else if ( info.name.equals("Tracks"))
					{
						// Tracks is built directly instead of through env.get, and the result
						// replaces the empty default. A null value gives an empty list again.
						Tracks = new OnvifRecordingJobStateTracks(obj,env);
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
			return SourceToken;
		}else if(arg0 == count++){
			return State;
		}else if(arg0 == count++){
			return Tracks;
		}else if(arg0 >= count && arg0 < (count + any.size()))
			return any.get(arg0 - count).getValue();
		return null;
	}

	public int getPropertyCount() {
		return 3 + any.size();
	}

	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {
        int count = 0;
        if(arg0 == count++){
			info.type = OnvifSourceReference.class;
			info.name = "SourceToken";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}if(arg0 == count++){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "State";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(arg0 == count++) {
			// Tracks is described as a vector, so its entries are written as child elements. Each
			// entry is named by OnvifRecordingJobStateTracks.getPropertyInfo.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "Tracks";
			info.namespace= "http://www.onvif.org/ver10/schema";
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
