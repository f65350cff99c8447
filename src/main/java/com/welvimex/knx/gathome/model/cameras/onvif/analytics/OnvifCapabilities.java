/*
 * Holds the analytics capability flags read from a SOAP reply and exposes them back to ksoap2. The
 * parsing constructor reads three boolean attributes, which default to false, and keeps every
 * child element as a raw PropertyInfo in any. Through KvmSerializable, any is the only property
 * list and the three flags are the only attributes. The setters ignore their input.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifCapabilities extends AttributeContainer implements Serializable, KvmSerializable {

	/**
	 * The three flags are boxed so that getAttributeInfo can skip a null value. Both constructors
	 * start them at false.
	 */
	public Boolean RuleSupport;
	public Boolean AnalyticsModuleSupport;
	public Boolean CellBasedSceneDescriptionSupported;
	/**
	 * Child elements of the capabilities element, kept unparsed and in document order.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifCapabilities() {
		super();

		RuleSupport = false;
		AnalyticsModuleSupport = false;
		CellBasedSceneDescriptionSupported = false;
	}

	/**
	 * A null paramObj leaves every flag false and any empty. Any other input must be an
	 * AttributeContainer, because it is cast before use.
	 */
	public OnvifCapabilities(Object paramObj, OnvifExtendedSoapSerializationEnvelope envelope) {

		RuleSupport = false;
		AnalyticsModuleSupport = false;
		CellBasedSceneDescriptionSupported = false;

		if (paramObj == null) return;

		AttributeContainer inObj = (AttributeContainer)paramObj;

		if (inObj instanceof SoapObject) {

			SoapObject soapObject = (SoapObject)inObj;
			int size = soapObject.getPropertyCount();

			// Every child is copied into any, whatever its name.
			for (int iAnt = 0; iAnt < size; iAnt++) {

				PropertyInfo pi = soapObject.getPropertyInfo(iAnt);

				pi.getValue();
				any.add(pi);
			}
		}

		// new Boolean(String) is true only for the text "true", ignoring case. So "TRUE" gives
		// true, while "false" or any other text gives false.
		if (inObj.hasAttribute("RuleSupport")) {
			Object obj = inObj.getAttribute("RuleSupport");
			if (obj != null){
				RuleSupport = new Boolean(obj.toString());
			}
		}
		if (inObj.hasAttribute("AnalyticsModuleSupport")) {
			Object obj = inObj.getAttribute("AnalyticsModuleSupport");
			if (obj != null){
				AnalyticsModuleSupport = new Boolean(obj.toString());
			}
		}
		if (inObj.hasAttribute("CellBasedSceneDescriptionSupported")) {
			Object obj = inObj.getAttribute("CellBasedSceneDescriptionSupported");
			if (obj != null){
				CellBasedSceneDescriptionSupported = new Boolean(obj.toString());
			}
		}
	}

	/**
	 * Indexes 0 to any.size()-1 map directly onto any. An out-of-range index returns null.
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		int anySize = any.size();
		if (propertyIndex >= 0 && propertyIndex < 0 + anySize) {
			return any.get(propertyIndex - 0).getValue();
		}

		return null;
	}

	@Override
	public int getPropertyCount() {
		return (0 + any.size());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {

		int anySize = any.size();
		if (propertyIndex >= 0 && propertyIndex < 0 + anySize) {

			PropertyInfo pi = any.get(propertyIndex - 0);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;
			return;
		}
	}

	/**
	 * Ignored, because all reading happens in the parsing constructor.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {
	}

	/**
	 * The fixed count of 3 matches indexes 0 to 2 in getAttributeInfo.
	 */
	@Override
	public int getAttributeCount() {
		return 3;
	}

	@Override
	public void getAttribute(int index, AttributeInfo attributeInfo) {
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo attributeInfo) {
	// Each index sets the attribute name with an empty namespace. The value is set only when the
	// flag is non-null, so a null flag leaves the value unset.
	if( index == 0)
	{
	attributeInfo.name = "RuleSupport";
	attributeInfo.namespace = "";
	if (this.RuleSupport != null)
	attributeInfo.setValue(this.RuleSupport);
	}
	if( index == 1)
	{
	attributeInfo.name = "AnalyticsModuleSupport";
	attributeInfo.namespace = "";
	if (this.AnalyticsModuleSupport != null)
	attributeInfo.setValue(this.AnalyticsModuleSupport);
	}
	if( index == 2)
	{
	attributeInfo.name = "CellBasedSceneDescriptionSupported";
	attributeInfo.namespace = "";
	if (this.CellBasedSceneDescriptionSupported != null)
	attributeInfo.setValue(this.CellBasedSceneDescriptionSupported);
	}
	}

	/**
	 * Ignored, like setProperty. Attributes reach this object only through the parsing
	 * constructor.
	 */
	@Override
	public void setAttribute(AttributeInfo arg0) {
	}

}
