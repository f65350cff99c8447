/*
 * Reads the preset tours from a GetPresetTours reply into this vector and hands them back to
 * ksoap2 for writing. Each child that is an AttributeContainer goes through headers.get in reply
 * order; null and primitive children are dropped, and every entry is written as a PresetTour.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

//Output parameters for operation GetPresetTours.
public class OnvifGetPresetToursResponse extends Vector<OnvifPresetTour> implements KvmSerializable {

	/**
	 * Expects a SoapObject or null; a null reply leaves the vector empty.
	 */
	public OnvifGetPresetToursResponse(Object obj, OnvifExtendedSoapSerializationEnvelope headers) {
		SoapObject soapObject = (SoapObject) obj;
        if (soapObject == null) (this).clear(); else {
	        int count = soapObject.getPropertyCount();
	        for (int j = 0; j < count; j++) {
                // Because dropped children leave no gap, for children [tour, text, tour] the tours
                // end up at indices 0 and 1.
                if ((soapObject.getProperty(j) != null ) && soapObject.getProperty(j) instanceof AttributeContainer) {
                    OnvifPresetTour b = (OnvifPresetTour)headers.get((AttributeContainer) soapObject.getProperty(j), OnvifPresetTour.class);
                    this.add(b);
                }
            }
        }
	}

	public OnvifGetPresetToursResponse() {
		super();
	}
	
	@Override 
	public Object getProperty(int arg0) {
		// Returns a nil marker for a null tour; an index out of range throws from get.
		return (this.get(arg0) != null) ? this.get(arg0) : SoapPrimitive.NullNilElement;
	}
	
	@Override
	public int getPropertyCount() {
		return this.size();
	}
	
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		// The same name, type and namespace apply to every index.
		arg2.name = "PresetTour";
		arg2.type = OnvifPresetTour.class;
		arg2.namespace= "http://www.onvif.org/ver20/ptz/wsdl";
	}
	
	@Override
	public void setProperty(int arg0, Object arg1) {
		//istanza read only instantiate through parse xml response
	}
}
