/*
 * Maps an ONVIF VideoSourceExtension element between a ksoap2 SoapObject and typed fields. The
 * constructor walks the parsed children, sends Imaging and Extension through the envelope for
 * conversion, and keeps every other child in any. For writing, the KvmSerializable methods expose
 * one flat index space: 0 is Imaging, 1 is Extension, and 2 onward replays the kept unknown
 * children in their parsed order. getProperty, getPropertyCount and getPropertyInfo must all agree
 * on that layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoSourceExtension extends AttributeContainer implements Serializable, KvmSerializable{
	public OnvifImagingSettings20 Imaging;
	public OnvifVideoSourceExtension2 Extension;	
	/**
	 * Holds children named neither Imaging nor Extension, each kept whole (name, namespace, type,
	 * value) so it can be written back. A child's list position plus 2 gives its property index.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	
	public OnvifVideoSourceExtension()
	{
		
	}
	
	/**
	 * A null input leaves both typed fields null and any empty. An input that is not a SoapObject
	 * is still cast to AttributeContainer, and the cast throws ClassCastException if it is
	 * neither, but none of its children are read.
	 */
	public OnvifVideoSourceExtension(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
    	if (soapObject == null)
    		return;
    	AttributeContainer container = (AttributeContainer)soapObject;
    	if (container instanceof SoapObject)
    	{
        	SoapObject root = (SoapObject)container;
    		int size = root.getPropertyCount();
            for (int i0=0;i0< size;i0++){
            	PropertyInfo propertyInfo = root.getPropertyInfo(i0);
            	Object obj = propertyInfo.getValue();
            	
            	// Matching is on the exact name only and ignores the namespace. If a name occurs
            	// twice, the later child overwrites the earlier one.
            	if (propertyInfo.name.equals("Imaging"))
                {            		
            		this.Imaging = (OnvifImagingSettings20)envelope.get(obj, OnvifImagingSettings20.class);
                } 
            	else if (propertyInfo.name.equals("Extension"))
                {            		
            		this.Extension = (OnvifVideoSourceExtension2)envelope.get(obj, OnvifVideoSourceExtension2.class);
                } 
            	else
                {
            		any.add(propertyInfo);
                }
            }
    	}
    }

	@Override
	public Object getProperty(int index) {
		
		if (index == 0)
		{
			// An absent child yields the ksoap2 NullSkip marker instead of null, so the element is
			// left out when writing.
			return (this.Imaging != null)? this.Imaging : SoapPrimitive.NullSkip;
		}
		if (index == 1)
		{
			return (this.Extension != null)? this.Extension : SoapPrimitive.NullSkip;
		}
		// With three unknown children the valid range is 2..4, and index 4 maps to any.get(2). Any
		// index outside 0..4 returns null.
		if (index >= 2 && index < 2 + any.size())
			return this.any.get(index - 2).getValue();
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2 + any.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0)
		{
			info.type = OnvifImagingSettings20.class;
			info.name = "Imaging";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 1)
		{
			info.type = OnvifVideoSourceExtension2.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		// Only type, name and namespace are copied from the stored child; the value for the same
		// index comes from getProperty.
		if (index >= 2 && index < 2 + any.size()) {
			PropertyInfo any_pi = this.any.get(index - 2);
			info.type = any_pi.type;
			info.name = any_pi.name;
			info.namespace = any_pi.namespace;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
