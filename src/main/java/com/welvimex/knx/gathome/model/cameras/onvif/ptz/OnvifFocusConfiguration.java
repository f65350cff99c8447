/*
 * Holds a focus configuration (auto focus mode, default speed, near and far limits) read from a
 * ksoap2 SoapObject, and hands it back to ksoap2 through KvmSerializable so it can be written out
 * again. The parsing constructor walks the child elements by name, converting SoapPrimitive text
 * or taking values that are already typed, and keeps any child it does not recognise in `any`.
 * Property indices 0 to 3 are the four fixed fields and index 4 onward maps to `any` in arrival
 * order; getProperty and getPropertyInfo must keep that same ordering.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifFocusConfiguration extends AttributeContainer implements Serializable, KvmSerializable{

	public OnvifEnums.AutoFocusMode autoFocusMode;
	public Float DefaultSpeed;
	public Float NearLimit;
	public Float FarLimit;
	
	
	
	/**
	 * Sets the mode to AUTO and the numbers to zero, so indices 1 to 3 hold non-null values until
	 * someone reassigns the public fields, and the property count starts at 4.
	 */
	public OnvifFocusConfiguration() {
		autoFocusMode = OnvifEnums.AutoFocusMode.AUTO;
		DefaultSpeed = 0.0F;
		NearLimit = 0.0F;
		FarLimit = 0.0F;
		any = new ArrayList<PropertyInfo>();
	}
	
	
	/**
	 * Starts from the same defaults, so any element missing from the reply keeps its default
	 * value; obj must be an AttributeContainer or the cast throws ClassCastException.
	 */
	public OnvifFocusConfiguration(Object obj, OnvifExtendedSoapSerializationEnvelope headers) {
		autoFocusMode = OnvifEnums.AutoFocusMode.AUTO;
		DefaultSpeed = 0.0F;
		NearLimit = 0.0F;
		FarLimit = 0.0F;
		any = new ArrayList<PropertyInfo>();
		
        // A null reply gives an object equal to one built by the no-argument constructor.
        if (obj == null) return;
        AttributeContainer soapObject = (AttributeContainer) obj;
        // A container that is not a SoapObject, such as a bare primitive, leaves every default in
        // place.
        if (soapObject instanceof SoapObject) {
        	SoapObject soapObj = (SoapObject)soapObject;
        	int count = soapObj.getPropertyCount();
            int propIter = 0;
            while(propIter<count) {
            	PropertyInfo info = soapObj.getPropertyInfo(propIter);
                Object objectFound = info.getValue();
                if (info.name.equals("AutoFocusMode")) {
                	// The test is exact class equality, so a subclass of SoapPrimitive skips this
                	// branch and is kept only if it is already the enum type.
                	if ((objectFound != null) &&  (objectFound.getClass().equals(SoapPrimitive.class))) {
	    				SoapPrimitive j = (SoapPrimitive)objectFound;
	    				if (j.toString() != null)
	    					this.autoFocusMode = OnvifEnums.AutoFocusMode.fromString(j.toString());
		    		} 
		    		else if ((objectFound != null) &&  (objectFound instanceof OnvifEnums.AutoFocusMode)) {
						this.autoFocusMode = (OnvifEnums.AutoFocusMode)objectFound;
					}
                } 
                else if (info.name.equals("DefaultSpeed")) {
                	// The Float constructor parses decimal text, so "0.5" gives 0.5f; non-numeric
                	// text throws NumberFormatException, which aborts the whole constructor.
                	if ((objectFound != null) &&  (objectFound.getClass().equals(SoapPrimitive.class))) {
	    				SoapPrimitive j = (SoapPrimitive)objectFound;
	    				if (j.toString() != null)
	    					this.DefaultSpeed = new Float(j.toString());
		    		} 
		    		else if ((objectFound != null) &&  (objectFound instanceof Float)) {
						this.DefaultSpeed = (Float)objectFound;
					}
                } 
                else if (info.name.equals("NearLimit")) {
                	if ((objectFound != null) &&  (objectFound.getClass().equals(SoapPrimitive.class))) {
	    				SoapPrimitive j = (SoapPrimitive)objectFound;
	    				if (j.toString() != null)
	    					this.NearLimit = new Float(j.toString());
		    		} 
		    		else if ((objectFound != null) &&  (objectFound instanceof Float)) {
						this.NearLimit = (Float)objectFound;
					}
                } 
                else if (info.name.equals("FarLimit")) {
                	if ((objectFound != null) &&  (objectFound.getClass().equals(SoapPrimitive.class))) {
	    				SoapPrimitive j = (SoapPrimitive)objectFound;
	    				if (j.toString() != null)
	    					this.FarLimit = new Float(j.toString());
		    		} 
		    		else if ((objectFound != null) &&  (objectFound instanceof Float)) {
						this.FarLimit = (Float)objectFound;
					}
                }
                
                else {
                	// Every other child, for example an extension element, is kept whole with its
                	// name and namespace, in document order, and is later exposed at index 4 plus
                	// its position in the list.
                	any.add(info);
                }
                propIter++;
            }
        }
    }
	
	
	/**
	 * Extra child elements that the constructor did not map to a field; they are needed to rebuild
	 * indices 4 onward.
	 */
	public ArrayList<PropertyInfo> any;

	
	@Override
	public Object getProperty(int arg0) {
		// A null mode returns NullSkip, which tells ksoap2 to leave the element out instead of
		// writing an empty value.
		if (arg0 == 0)
			return this.autoFocusMode != null ? this.autoFocusMode.toString() : SoapPrimitive.NullSkip;
		if (arg0 == 1)
			return this.DefaultSpeed;
		if (arg0 == 2)
			return this.NearLimit;
		if (arg0 == 3)
			return this.FarLimit;
		// With two extra elements the count is 6 and index 5 returns any.get(1).getValue(); any
		// index outside 0 to 5 returns null.
		if ((arg0 >= 4) && (arg0 < (4+this.any.size())))
			return this.any.get(arg0-4).getValue();
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 4+this.any.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// The four fixed elements all use the ver10 schema namespace, while extras reuse the type,
		// name and namespace that were captured when they were parsed.
		if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AutoFocusMode";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
		if (index == 1) {
            info.type = Float.class;
            info.name = "DefaultSpeed";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
		if (index == 2) {
            info.type = Float.class;
            info.name = "NearLimit";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
		if (index == 3) {
            info.type = Float.class;
            info.name = "FarLimit";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

		// An index out of range leaves info unchanged.
		if ((index >= 4) && (index < (4+this.any.size()))) {
			info.type = this.any.get(index-4).type;
			info.name = this.any.get(index-4).name;
			info.namespace= this.any.get(index-4).namespace;
		}
		
	}

	/**
	 * Does nothing, so values can change only through the constructors or the public fields.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {
		//istanza read only instantiate through parse xml response
	}

}
