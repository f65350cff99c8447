/*
 * Models the CreateOSD request body: one OSD configuration plus any extra child elements, which
 * are kept so they can be written back. The parsing constructor converts the OSD element and
 * appends every other element's PropertyInfo to any, keeping the input order. On output, index 0
 * is OSD and indexes 1 to any.size() map to any.get(index - 1).
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifCreateOSD extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable,org.ksoap2.serialization.KvmSerializable {

	public OnvifOSDConfiguration OSD;
    /**
     * This list holds the full PropertyInfo of each unrecognised child, so its name, namespace and
     * type can be echoed on output.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
    
	public OnvifCreateOSD(){
	}

	public OnvifCreateOSD(Object _o, OnvifExtendedSoapSerializationEnvelope fc){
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
				if (info.name.equals("OSD")) {
					this.OSD = (OnvifOSDConfiguration)fc.get(obj,OnvifOSDConfiguration.class);
				}
				else {
					// Every element not named OSD lands here, including duplicates and elements
					// that differ from OSD only in letter case.
					this.any.add(info);
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if (index==0){return this.OSD;}
        else if ((index>=1) && (index<(1+any.size()))) { return any.get(index-1).getValue(); }
		else{return null;}
	}

	@Override
	public int getPropertyCount() {
		return 1+any.size();
	}

	@Override
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
		if (i==0){
			propertyInfo.type = OnvifOSDConfiguration.class;
			propertyInfo.name = "OSD";
			propertyInfo.namespace= "http://www.onvif.org/ver10/media/wsdl";
		}
        // The same offset of one is used as in getProperty, so the name and value for an index
        // come from the same list entry.
        if ((i>=1) && (i<(1+any.size()))) {
            PropertyInfo anyInfo= any.get(i-1);
            propertyInfo.type =anyInfo.type;
            propertyInfo.name =anyInfo.name;
            propertyInfo.namespace= anyInfo.namespace;
        }
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
