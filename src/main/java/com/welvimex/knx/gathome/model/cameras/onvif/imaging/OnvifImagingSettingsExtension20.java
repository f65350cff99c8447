/*
 * Reads an imaging-settings extension element with two known children and keeps every other child.
 * The constructor walks the children of a SoapObject by name. ImageStabilization and Extension are
 * converted through envelope.get with their target class, and anything else goes into any. All
 * three index methods share one layout: 0 is ImageStabilization, 1 is Extension, and 2 onward are
 * the any entries in arrival order, so they must be changed together.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifImagingSettingsExtension20 extends AttributeContainer implements Serializable, KvmSerializable  {

    public OnvifImageStabilization ImageStabilization;
    public OnvifImagingSettingsExtension202 Extension;
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifImagingSettingsExtension20(){
	}
	
	public OnvifImagingSettingsExtension20(Object wsdlObject, OnvifExtendedSoapSerializationEnvelope envelope){
		if(wsdlObject==null)
			return;

		AttributeContainer inObj= (AttributeContainer)wsdlObject;

		if(inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int size=soapObject.getPropertyCount();
			for (int i0=0;i0<size;i0++)
			{
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
		    	// Names are compared exactly and are case-sensitive. A repeated ImageStabilization
		    	// or Extension child overwrites the earlier one, so the last one wins.
		    	if (info.name.equals("ImageStabilization"))
		    	{
		    	    this.ImageStabilization = (OnvifImageStabilization) envelope.get(obj, OnvifImageStabilization.class);
		    	}
				else if (info.name.equals("Extension"))
		    	{
		    	    this.Extension = (OnvifImagingSettingsExtension202) envelope.get(obj, OnvifImagingSettingsExtension202.class);
		    	}
				else
				{
					// process the unknown property/value
					any.add(info);
				}
			}
		} // if inObj is SoapObject
	}

	@Override
	public Object getProperty(int index){
		if(index == 0){
			// A missing field returns the SoapPrimitive.NullSkip marker instead of null. This
			// keeps it apart from an out-of-range index, which returns null.
			return this.ImageStabilization==null?SoapPrimitive.NullSkip:this.ImageStabilization;
		}
		if(index == 1){
			return this.Extension==null?SoapPrimitive.NullSkip:this.Extension;
		}
		// Entries are shifted by the two fixed slots. For example, with three unknown children the
		// count is 5, and index 4 reads any.get(2).
		if(index>=2 &&  index<getPropertyCount()){
			Object obj = any.get(index-(2)).getValue();
			return obj;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
	  int cont = 2; // don't forget to update here too
	  cont = cont + any.size();
	  return cont;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// The two fixed slots report the schema namespace. List entries copy the type, name and
		// namespace they were received with.
		if(index == 0){
			info.type = OnvifImageStabilization.class;
			info.name = "ImageStabilization";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(index == 1){
			info.type = OnvifImagingSettingsExtension202.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		// An index outside 0 to count-1 leaves info untouched.
		if(index>=2 &&  index<getPropertyCount())
		{
			PropertyInfo tempInfo = any.get(index-(2));
  			info.type = tempInfo.type;
  			info.name=tempInfo.name;
  			info.namespace=tempInfo.namespace;
		}
	}

	@Override
	public void setProperty(int index, Object arg1){
		
	}
}
