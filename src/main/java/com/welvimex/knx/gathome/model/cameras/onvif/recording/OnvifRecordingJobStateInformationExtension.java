/*
 * Keeps a recording job state extension as an open list of raw child properties. The parsing
 * constructor copies every child PropertyInfo of a SoapObject in order. The KvmSerializable
 * methods then give each one back by index, with its original name, type, namespace and value.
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
 * Extension point for additional recording job state data
 */
public class OnvifRecordingJobStateInformationExtension extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * Holds each child element as it was received. Its order sets the property indices.
     */
    public ArrayList<PropertyInfo> any;

    public OnvifRecordingJobStateInformationExtension() {
        super();
        any = new ArrayList<PropertyInfo>();
    }
    @SuppressWarnings("unused")
    public OnvifRecordingJobStateInformationExtension(Object container, OnvifExtendedSoapSerializationEnvelope env){
        super();
        any = new ArrayList<PropertyInfo>();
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
                    // The whole PropertyInfo is stored, not just its value, so the element name
                    // and namespace can be written back unchanged.
                    any.add(info);
                }
			}
		}
    }
	public Object getProperty(int arg0) {
        int count = 0;
		// Any index outside the list, including a negative one, returns null rather than throwing.
		if( !(arg0 >= count && arg0 < (count + any.size())) )
			return null;
		return any.get(arg0).getValue(); 		
	}

	public int getPropertyCount() {
        // The count is just the number of stored children, which is zero when nothing was parsed.
        return 0 + any.size();
	}

	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {
        int count = 0;
		if( !(arg0 >= count && arg0 < (count + any.size())) )
			return;	
		PropertyInfo p = any.get(arg0);
        info.type = p.type;
        info.name = p.name;
        info.namespace = p.namespace;
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
