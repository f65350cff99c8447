/*
 * Maps a layout element made of repeated pane layouts and one optional extension. Parsing appends
 * each PaneLayout child in document order through the envelope and keeps the last Extension child;
 * other names are ignored. For output the index layout puts Extension first at index 0 and the
 * panes after it, so getProperty shifts pane indexes down by one.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifLayout extends AttributeContainer implements Serializable, KvmSerializable {
	
	public ArrayList<OnvifPaneLayout> PaneLayout = new ArrayList<OnvifPaneLayout>();
	public OnvifLayoutExtension Extension;
	
	public OnvifLayout() {
	}

	public OnvifLayout (Object objSoap, OnvifExtendedSoapSerializationEnvelope envelope) {
		
		if (objSoap == null)
			return;
		
		AttributeContainer soapObject = (AttributeContainer)objSoap;
		if (soapObject instanceof SoapObject){
	        SoapObject soapPrimitivElement = (SoapObject) soapObject;
	        int propertyCount = soapPrimitivElement.getPropertyCount();
	        for(int i=0; i<propertyCount; i++){
	            PropertyInfo propertyInfo =  soapPrimitivElement.getPropertyInfo(i);
	            Object valueObj = propertyInfo.getValue();
	            if(propertyInfo.name.equals("PaneLayout")){
	                if (this.PaneLayout == null)
	                	this.PaneLayout = new ArrayList<OnvifPaneLayout>();
	                OnvifPaneLayout arrayItem = (OnvifPaneLayout)envelope.get(valueObj, OnvifPaneLayout.class);
	                this.PaneLayout.add(arrayItem);
	            }
	            else if(propertyInfo.name.equals("Extension")){
	            	Extension = (OnvifLayoutExtension)envelope.get(valueObj, OnvifLayoutExtension.class);
	            }
	        }
		}
	}

	@Override
	public Object getProperty(int index) {
	    
		// With three panes the count is 4: index 0 is Extension, or NullSkip when it is null, and
		// indexes 1 to 3 return PaneLayout positions 0 to 2.
		if (index == 0)
			return Extension == null ? SoapPrimitive.NullSkip : Extension ;
		else if (index >= 1 && index < (PaneLayout.size()+1) ) 
			return PaneLayout.get(index-1) ;
		else
			return null;
	}

	@Override
	public int getPropertyCount() {
		
		// The extra slot for Extension is counted even when it is null, so an empty layout still
		// reports 1.
		return PaneLayout.size() + 1;
	}
	
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
	
		if (index == 0) {
			
			info.type = OnvifLayoutExtension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		
		if (index >= 1 && index <= (PaneLayout.size()+1) ) {
			info.type = OnvifPaneLayout.class;
			info.name = "PaneLayout";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}
	
	@Override
	public void setProperty(int index, Object value) {
	};
}
