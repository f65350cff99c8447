/*
 * Converts one track selection of a recording job between a SoapObject and its SourceTag and
 * Destination strings. Children with other names are kept in any. For writing, SourceTag and
 * Destination take slots 0 and 1, and the extra elements follow in their received order.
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
 * Selects one track of the source to be recorded to the track destination in the target recording.
 */
public class OnvifRecordingJobTrack extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     *     The identifier of the track on the source.
     */
    public String SourceTag;

    /**
     * Read from the Destination element. It accepts any non-null value through toString(), while
     * SourceTag takes only primitive text or a String.
     */
    public String Destination;

    /**
     * Child elements with unrecognised names, written back after the two fixed slots.
     */
    public ArrayList<PropertyInfo> any;

    public OnvifRecordingJobTrack() {
        super();
        any = new ArrayList<PropertyInfo>();
    }
    
    public OnvifRecordingJobTrack(Object container, OnvifExtendedSoapSerializationEnvelope env){
        super();
        any = new ArrayList<PropertyInfo>();
        // A null container, or one that is not a SoapObject, leaves both strings null and any
        // empty.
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
		}else if(arg0 >= count && arg0 < (count + any.size()))
			return any.get(arg0 - count).getValue();
		return null;
	}

	public int getPropertyCount() {
		// Two fixed slots plus one per extra element.
		return 2 + any.size();
	}

	/**
	 * Keeps the same slot order as getProperty, so a new fixed field must be added to both methods
	 * and to the count.
	 */
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {
		int count = 0;
		if(arg0 == count++){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SourceTag";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(arg0 == count++){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Destination";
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
