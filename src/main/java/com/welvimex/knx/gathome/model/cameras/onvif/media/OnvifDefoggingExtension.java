/*
 * Holds an open-ended extension: every child element of the parsed SoapObject is kept as a
 * PropertyInfo in any and replayed on output. There are no fixed properties, so property index i
 * maps straight to any.get(i). An empty or non-SoapObject source gives a count of zero.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDefoggingExtension extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable,org.ksoap2.serialization.KvmSerializable {

	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
    
	public OnvifDefoggingExtension(){
	}

	public OnvifDefoggingExtension(Object _o, OnvifExtendedSoapSerializationEnvelope fc){
		if (_o == null) { return; } 
		AttributeContainer inObj=(AttributeContainer) _o;



		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int j=0,size=soapObject.getPropertyCount();
			for (j=0;j<size;j++)
			{
				PropertyInfo info=soapObject.getPropertyInfo(j);
				Object obj = info.getValue();
                // Each child is appended in input order, with no filtering by name and no
                // conversion of its value.
                this.any.add(info);
			}
		}
	}

	@Override
	public Object getProperty(int index) {
        // Indexes outside 0 to any.size() - 1 return null instead of throwing. For example, with
        // three stored elements, index 3 gives null.
        if ((index>=0) && (index<(0+any.size()))) { return any.get(index+0).getValue(); }
		else{return null;}
	}

	@Override
	public int getPropertyCount() {
		return 0+any.size();
	}

	@Override
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // When i is out of range, propertyInfo is left exactly as the caller passed it.
        if ((i>=0) && (i<(0+any.size()))) {
            PropertyInfo anyInfo= any.get(i+0);
            propertyInfo.type =anyInfo.type;
            propertyInfo.name =anyInfo.name;
            propertyInfo.namespace= anyInfo.namespace;
        }
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
