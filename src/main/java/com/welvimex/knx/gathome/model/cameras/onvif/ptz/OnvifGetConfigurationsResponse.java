/*
 * Collects the PTZ configurations from a GetConfigurations reply into this vector and serves them
 * back to ksoap2. Only children that are AttributeContainers are converted, through headers.get,
 * in reply order; every entry is written under one element name and namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

//Output parameters for operation GetConfigurations.
public class OnvifGetConfigurationsResponse extends Vector<OnvifPTZConfiguration> implements KvmSerializable {

	/**
	 * obj must be a SoapObject or null, and headers is needed as soon as one container child
	 * exists.
	 */
	public OnvifGetConfigurationsResponse(Object obj, OnvifExtendedSoapSerializationEnvelope headers) {
		SoapObject soapObject = (SoapObject) obj;
        if (soapObject == null) (this).clear(); else {
	        int count = soapObject.getPropertyCount();
	        for (int j = 0; j < count; j++) {
                // Children that are null or not containers are skipped, so the list can be shorter
                // than the reply's child count.
                if ((soapObject.getProperty(j) != null ) && soapObject.getProperty(j) instanceof AttributeContainer) {
                    OnvifPTZConfiguration b = (OnvifPTZConfiguration)headers.get((AttributeContainer) soapObject.getProperty(j), OnvifPTZConfiguration.class);
                    this.add(b);
                }
            }
        }
	}

	public OnvifGetConfigurationsResponse() {
		super();
	}

	@Override 
	public Object getProperty(int arg0) {
		// A null entry is written as nil; an index past size minus 1 throws from get.
		return (this.get(arg0) != null) ? this.get(arg0) : SoapPrimitive.NullNilElement;
	}
	
	@Override
	public int getPropertyCount() {
		return this.size();
	}
	
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		// Fills the same info for every index.
		arg2.name = "PTZConfiguration";
		arg2.type = OnvifPTZConfiguration.class;
		arg2.namespace= "http://www.onvif.org/ver20/ptz/wsdl";
	}
	
	@Override
	public void setProperty(int arg0, Object arg1) {
		//istanza read only instantiate through parse xml response
	}
}
