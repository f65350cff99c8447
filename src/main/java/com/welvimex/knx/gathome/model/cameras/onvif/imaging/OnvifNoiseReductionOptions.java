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
 * The <code>NoiseReduction</code> option element will exist only if the
 * device supports <b>manual adjusting</b> of the noise reduction level.
 *
 */
public class OnvifNoiseReductionOptions extends AttributeContainer implements Serializable, KvmSerializable {

	/* field */
	/**
	 * The <code>Level</code> field represents a boolean value indicating 
	 * support of changing <code>Level</code> in the
	 * <code>NoiseReduction</code> setting.
	 */
	public Boolean						Level						= false;

	
	/* any array */
	public ArrayList<PropertyInfo>		any							= new ArrayList<>();

	
	/* default constructor */
	public OnvifNoiseReductionOptions() {
	}


	/**
	 * Constructor accepting PropertyInfo value.
	 *
	 * @param pPropertyInfo property information
	 */
	public OnvifNoiseReductionOptions(Object pPropertyInfo, OnvifExtendedSoapSerializationEnvelope envelope) {

		/* check null reference */
		if (pPropertyInfo == null) {
			// A null source leaves the defaults: Level false and an empty any list.
			return;
		}

		/* cast property info */
		final AttributeContainer mPropertyInfo = (AttributeContainer) pPropertyInfo;

		/* check class type */
		if (mPropertyInfo instanceof SoapObject) {

			/* cast property info */
			SoapObject mSoapObject = (SoapObject) pPropertyInfo;

			/* cycle soap object properties */
			for (int i = 0, j = mSoapObject.getPropertyCount(); i < j; i++) {

				/* get property info and related value */
				PropertyInfo _PropertyInfo = mSoapObject.getPropertyInfo(i);
				// Each child is read once in document order; a repeated Level element overwrites
				// the earlier one.
				Object mValue = _PropertyInfo.getValue();
				
				/* check Level value */
				if (_PropertyInfo.name.equals("Level")) {
					
					// Exact class match, so a subclass of SoapPrimitive falls through to the
					// Boolean check and is then ignored.
					if (mValue != null && mValue.getClass().equals(SoapPrimitive.class)) {

						SoapPrimitive mPrimitive = (SoapPrimitive) mValue;
						if (mPrimitive.toString() != null) {
							// parseBoolean is case-insensitive and yields false for anything but
							// "true", so "1" or "yes" read as false.
							Level = Boolean.parseBoolean(mPrimitive.toString());
						}
					} else if (mValue != null && mValue instanceof Boolean) {
						Level = (Boolean) mValue;
					}
				}
				else {
					/* unknown field, add to any array */
					any.add(_PropertyInfo);
				}
			}
		}
	}


	/**
	 * Index 0 is always Level; indices 1..any.size() map onto any, shifted by one.
	 */
	@Override
	public Object getProperty(int property) {
		/* get Level value */
		if (property == 0) {
			return Level;
		}
		
		/* no array -> no result */
		if (property < 1 || property >= any.size() + 1) {
			// Example: with 2 extra elements, valid indices are 0..2 and index 3 returns null.
			return null;
		}
		
		/* access index (skip the Level) */
		return any.get(property - 1).getValue();
	}


	@Override
	public int getPropertyCount() {
		
		/* 1 standard object + any array size */
		return 1 + any.size();
	}


	/**
	 * Index 0 fills Level and then returns at the range check, since 0 < 1.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable pTable, PropertyInfo pInfo) {
		/* get Level type, name and namespace */
		if (index == 0) {
			pInfo.type = PropertyInfo.BOOLEAN_CLASS;
			pInfo.name = "Level";
			pInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		/* no array -> no result */
		if (index < 1 || index >= any.size() + 1) {
			return;
		}
		
		/* get any array item (skip the Level) */
		PropertyInfo mPropertyInfo = any.get(index - 1);
		pInfo.type = mPropertyInfo.type;
		pInfo.name = mPropertyInfo.name;
		pInfo.namespace = mPropertyInfo.namespace;
	}


	/**
	 * Values set by the serializer are discarded; this object is only filled by the constructor.
	 */
	@Override
	public void setProperty(int index, Object value) {
		
	}
	

}
