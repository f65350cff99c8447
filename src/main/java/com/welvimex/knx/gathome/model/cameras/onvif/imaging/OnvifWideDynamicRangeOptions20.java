/*
 * Lists the wide dynamic range modes a device supports and the allowed level range. The
 * constructor adds each Mode child, in order, through WideDynamicMode.fromString on its text. It
 * hands the Level child to the envelope, which builds an OnvifFloatRange. For serialization, Level
 * sits at index 0 and the modes follow from index 1, and getProperty, getPropertyCount and
 * getPropertyInfo all use that layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifWideDynamicRangeOptions20 extends AttributeContainer implements Serializable, KvmSerializable {
		
	/**
	 * Starts empty, so the count and index checks work even when the reply lists no modes.
	 */
	public ArrayList<OnvifEnums.WideDynamicMode> Mode = new ArrayList <OnvifEnums.WideDynamicMode>();
	
	public OnvifFloatRange Level;

    public OnvifWideDynamicRangeOptions20() {
    }

    public OnvifWideDynamicRangeOptions20(Object soapObject, OnvifExtendedSoapSerializationEnvelope __envelope) {
    	if (soapObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer) soapObject;
        if (inObj instanceof SoapObject) {
            SoapObject soap = (SoapObject)inObj;
            int size = soap.getPropertyCount();
            for (int i1=0;i1<size;i1++) {
                PropertyInfo info = soap.getPropertyInfo(i1);
                Object obj = info.getValue();
                if (info.name.equals("Mode")) {
                	if (this.Mode==null) {
                		this.Mode = new ArrayList <OnvifEnums.WideDynamicMode>();
                	}
                	OnvifEnums.WideDynamicMode mode = OnvifEnums.WideDynamicMode.fromString(obj.toString());
                	this.Mode.add(mode);
                }
                else if (info.name.equals("Level")) {
                	// A later Level child replaces an earlier one.
                	this.Level = (OnvifFloatRange)__envelope.get(obj, OnvifFloatRange.class);
                }
            }
        }
    }

    public Object getProperty(int index) {
    	if (index==0) {
    		// Level is emitted first regardless of where it appeared in the parsed input.
    		return this.Level!= null? this.Level : SoapPrimitive.NullSkip;
        }
        // Example: with two modes getPropertyCount is 3, index 1 returns Mode[0], index 2 returns
        // Mode[1], and index 3 returns null.
        if (index>0 && index<this.Mode.size()+1) {
            return this.Mode.get(index-1);
        }
        return null;
    }

    public int getPropertyCount() {
        return this.Mode.size() + 1;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = OnvifFloatRange.class;
            info.name = "Level";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        // Every index from 1 up is described as a string element named Mode.
        if( index>0 && index<=this.Mode.size()+1 ) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";        	
        }
    }
    public void setProperty(int index, Object value) { }
}
