/*
 * Turns a GetCompatibleConfigurations reply into a list of OnvifPTZConfiguration objects and lets
 * ksoap2 write that list back. The constructor converts each child that is an AttributeContainer
 * through headers.get, in document order, and skips children that are null or not containers. The
 * KvmSerializable methods then report every list element under the same element name, type and
 * namespace.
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
//Operation GetCompatibleConfigurations.
//*************************************************************************************************************************************

//Output parameters for operation GetCompatibleConfigurations.
public class OnvifGetCompatibleConfigurationsResponse extends Vector<OnvifPTZConfiguration> implements KvmSerializable {

	/**
	 * obj must be a SoapObject or null, or the cast throws ClassCastException.
	 */
	public OnvifGetCompatibleConfigurationsResponse(Object obj, OnvifExtendedSoapSerializationEnvelope headers) {
		SoapObject soapObject = (SoapObject) obj;
        // A null reply leaves the new vector empty.
        if (soapObject == null) (this).clear(); else {
	        int count = soapObject.getPropertyCount();
	        for (int j = 0; j < count; j++) {
                // For children [configuration, text, configuration] the list gets two entries at
                // indices 0 and 1, so a list index can differ from the child position.
                if ((soapObject.getProperty(j) != null ) && soapObject.getProperty(j) instanceof AttributeContainer) {
                    OnvifPTZConfiguration b = (OnvifPTZConfiguration)headers.get((AttributeContainer) soapObject.getProperty(j), OnvifPTZConfiguration.class);
                    this.add(b);
                }
            }
        }
	}

	public OnvifGetCompatibleConfigurationsResponse() {
		super();
	}
	
	@Override 
	public Object getProperty(int arg0) {
		// An index out of range throws ArrayIndexOutOfBoundsException, while a null entry is
		// written as a nil element.
		return (this.get(arg0) != null) ? this.get(arg0) : SoapPrimitive.NullNilElement;
	}
	
	@Override
	public int getPropertyCount() {
		return this.size();
	}
	
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		// The index is ignored because every element shares the same name, type and namespace.
		arg2.name = "PTZConfiguration";
		arg2.type = OnvifPTZConfiguration.class;
		arg2.namespace= "http://www.onvif.org/ver20/ptz/wsdl";
	}
	
	@Override
	public void setProperty(int arg0, Object arg1) {
		//istanza read only instantiate through parse xml response
	}
}
