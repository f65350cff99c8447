package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Indexes 0 up to size-1 are the list items and index size is Extension, which matches the order
 * in which the fields are declared.
 */
public class OnvifImagingSettingsExtension202 extends AttributeContainer implements Serializable, KvmSerializable  {

    public ArrayList<OnvifIrCutFilterAutoAdjustment> IrCutFilterAutoAdjustment = new ArrayList<OnvifIrCutFilterAutoAdjustment>();
    public OnvifImagingSettingsExtension203 Extension;
    
	public OnvifImagingSettingsExtension202(){
	}
	
	public OnvifImagingSettingsExtension202(Object wsdlObject, OnvifExtendedSoapSerializationEnvelope envelope){
		if(wsdlObject==null)
			return;

		AttributeContainer inObj= (AttributeContainer)wsdlObject;

		if(inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int size=soapObject.getPropertyCount();
			// Children with any other name are dropped, because this type keeps no list of unknown
			// elements.
			for (int i0=0;i0<size;i0++)
			{
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
		    	if (info.name.equals("IrCutFilterAutoAdjustment"))
		    	{
		    	    // The field initializer already creates the list, so this only matters if the
		    	    // field was set to null from outside.
		    	    if (IrCutFilterAutoAdjustment == null)
		    		           IrCutFilterAutoAdjustment = new ArrayList<OnvifIrCutFilterAutoAdjustment>();
		    		this.IrCutFilterAutoAdjustment.add(( OnvifIrCutFilterAutoAdjustment) envelope.get(obj, OnvifIrCutFilterAutoAdjustment.class));
		    	}
		    	else if (info.name.equals("Extension"))
		    	{
		    	    this.Extension = (OnvifImagingSettingsExtension203) envelope.get(obj, OnvifImagingSettingsExtension203.class);
		    	}
			}
		} // if inObj is SoapObject
	}

	@Override
	public Object getProperty(int index){
		if(index == IrCutFilterAutoAdjustment.size()){
			return this.Extension==null?SoapPrimitive.NullSkip:this.Extension;
		}
		// Index i reads list item i. For example, two adjustments occupy indexes 0 and 1, Extension
		// is at index 2, and the count is 3.
		if(index>=0 &&  index<IrCutFilterAutoAdjustment.size()){
			Object obj = IrCutFilterAutoAdjustment.get(index);
			return obj;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
	  // The count is one slot for Extension plus one per list item, so an empty list still reports
	  // 1.
	  int cont = 1; // don't forget to update here too
	  cont = cont + IrCutFilterAutoAdjustment.size();
	  return cont;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if(index == IrCutFilterAutoAdjustment.size()){
			info.type = OnvifImagingSettingsExtension203.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		// This upper bound stops before the Extension index.
		if(index>=0 &&  index<IrCutFilterAutoAdjustment.size())
		{
			info.type = OnvifIrCutFilterAutoAdjustment.class;
			info.name = "IrCutFilterAutoAdjustment";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int index, Object arg1){
		
	}
}
