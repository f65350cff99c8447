/*
 * Converts a GetPresets reply into a list of OnvifPTZPreset objects and exposes it to ksoap2 for
 * writing. The constructor turns each child that is an AttributeContainer into a preset through
 * headers.get, in reply order. The KvmSerializable methods read from the vector, so
 * getPropertyCount always equals size() and each entry is named Preset in the ver20 PTZ namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

//*************************************************************************************************************************************
//Operation GetPresets.
//*************************************************************************************************************************************

//Output parameters for operation GetPresets.
public class OnvifGetPresetsResponse extends Vector<OnvifPTZPreset> implements KvmSerializable {

	/**
	 * obj must be a SoapObject or null, or the cast throws ClassCastException; headers must not be
	 * null once a container child is present.
	 */
	public OnvifGetPresetsResponse(Object obj, OnvifExtendedSoapSerializationEnvelope headers) {
		SoapObject soapObject = (SoapObject) obj;
        // No reply means no presets: the vector stays empty and the count is 0.
        if (soapObject == null) (this).clear(); else {
	        int count = soapObject.getPropertyCount();
	        for (int j = 0; j < count; j++) {
                // For children [preset, null, preset] the vector holds two presets, so indices
                // follow the list and not the reply.
                if ((soapObject.getProperty(j) != null ) && soapObject.getProperty(j) instanceof AttributeContainer) {
                    OnvifPTZPreset b = (OnvifPTZPreset)headers.get((AttributeContainer) soapObject.getProperty(j), OnvifPTZPreset.class);
                    this.add(b);
                }
            }
        }
	}

	public OnvifGetPresetsResponse() {
		super();
	}
	
	@Override 
	public Object getProperty(int arg0) {
		// A null preset is written as a nil element, while an index outside 0 to size minus 1
		// throws ArrayIndexOutOfBoundsException.
		return (this.get(arg0) != null) ? this.get(arg0) : SoapPrimitive.NullNilElement;
	}
	
	@Override
	public int getPropertyCount() {
		return this.size();
	}
	
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		// The index is ignored because each entry shares this one description.
		arg2.name = "Preset";
		arg2.type = OnvifPTZPreset.class;
		arg2.namespace= "http://www.onvif.org/ver20/ptz/wsdl";
	}
	
	/**
	 * Does nothing; the list changes only through the constructor or the Vector methods.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {
		//istanza read only instantiate through parse xml response
	}

	
	
}
