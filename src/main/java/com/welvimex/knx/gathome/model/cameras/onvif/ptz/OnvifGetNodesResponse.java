/*
 * Builds a list of OnvifPTZNode objects from a GetNodes reply, converting each child that is an
 * AttributeContainer with headers.get and skipping the others. ksoap2 can then write the list
 * back, with every element reported as a PTZNode in the ver20 PTZ namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

//Output parameters for operation GetNodesResponse.
public class OnvifGetNodesResponse extends Vector<OnvifPTZNode> implements KvmSerializable {

	/**
	 * obj must be a SoapObject or null; any other type makes the cast throw.
	 */
	public OnvifGetNodesResponse(Object obj, OnvifExtendedSoapSerializationEnvelope headers) {
		SoapObject soapObject = (SoapObject) obj;
        if (soapObject == null) (this).clear(); else {
	        int count = soapObject.getPropertyCount();
	        for (int j = 0; j < count; j++) {
                // Nodes keep the order they have in the reply; for example three node children
                // give indices 0, 1 and 2.
                if ((soapObject.getProperty(j) != null ) && soapObject.getProperty(j) instanceof AttributeContainer) {
                    OnvifPTZNode b = (OnvifPTZNode)headers.get((AttributeContainer) soapObject.getProperty(j), OnvifPTZNode.class);
                    this.add(b);
                }
            }
        }
	}
	
	public OnvifGetNodesResponse() {
		super();
	}
	
	@Override 
	public Object getProperty(int arg0) {
		// A null entry maps to a nil element, and an index out of range throws.
		return (this.get(arg0) != null) ? this.get(arg0) : SoapPrimitive.NullNilElement;
	}
	
	@Override
	public int getPropertyCount() {
		return this.size();
	}
	
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		// The index is not read, so every node shares this description.
		arg2.name = "PTZNode";
		arg2.type = OnvifPTZNode.class;
		arg2.namespace= "http://www.onvif.org/ver20/ptz/wsdl";
	}
	
	@Override
	public void setProperty(int arg0, Object arg1) {
		//istanza read only instantiate through parse xml response
	}
}
