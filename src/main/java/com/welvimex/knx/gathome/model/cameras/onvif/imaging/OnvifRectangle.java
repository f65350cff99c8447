package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * The <code>Rectangle</code> coordinates system has top-left origin and
 * both top-left and bottom-right coordinates are in the closed set [0,1],
 * which implies top < bottom and left < right. The positive directions are
 * right and down.
 *
 */
public class OnvifRectangle extends AttributeContainer implements Serializable, KvmSerializable {

	/**
	 * The <code>bottom</code> field represents closed range maximum value of Y.
	 */
	public Float					bottom			= 0f;

	/**
	 * The <code>top</code> field represents closed range minimum value of Y.
	 */
	public Float					top				= 0f;

	/**
	 * The <code>right</code> field represents closed range maximum value of X.
	 */
	public Float					right			= 0f;

	/**
	 * The <code>left</code> field represents closed range minimum value of X.
	 */
	public Float					left			= 0f;
	
	
	/* default constructor */
	public OnvifRectangle() {
		super();
	}

	
	/**
	 * Constructor accepting PropertyInfo value.
	 *
	 * @param pPropertyInfo property information
	 */
	public OnvifRectangle(Object pPropertyInfo, OnvifExtendedSoapSerializationEnvelope envelope) {

		/* check null reference */
		if (pPropertyInfo == null) {
			// A null source keeps all four edges at 0.
			return;
		}

		/* cast property info */
		final AttributeContainer mPropertyInfo = (AttributeContainer) pPropertyInfo;

		/* check class type */
		if (mPropertyInfo instanceof SoapObject) {

			/* cast property info and cycle properties*/
			SoapObject mSoapObject = (SoapObject) pPropertyInfo;
			// Child elements are read but not stored; a rectangle carries its data only in
			// attributes.
			for (int i = 0, j = mSoapObject.getPropertyCount(); i < j; i += 1)  {
				
				PropertyInfo _PropertyInfo = mSoapObject.getPropertyInfo(i);
				_PropertyInfo.getValue();
				
			}	
		}
		
		/* check bottom */
		if (mPropertyInfo.hasAttribute("bottom")) {

			// Each edge is parsed independently, so a missing attribute keeps 0 for that edge
			// only.
			Object mPropValue = mPropertyInfo.getAttribute("bottom");
			if (mPropValue != null) {
				// Float.valueOf throws NumberFormatException on non-numeric text, aborting
				// construction.
				bottom = Float.valueOf(mPropValue.toString());
			}
		}

		/* check top */
		if (mPropertyInfo.hasAttribute("top")) {

			Object mPropValue = mPropertyInfo.getAttribute("top");
			if (mPropValue != null) {
				top = Float.valueOf(mPropValue.toString());
			}
		}
		
		/* check right */
		if (mPropertyInfo.hasAttribute("right")) {

			Object mPropValue = mPropertyInfo.getAttribute("right");
			if (mPropValue != null) {
				right = Float.valueOf(mPropValue.toString());
			}
		}
		
		/* check Left */
		if (mPropertyInfo.hasAttribute("left")) {

			Object mPropValue = mPropertyInfo.getAttribute("left");
			if (mPropValue != null) {
				left = Float.valueOf(mPropValue.toString());
			}
		}
	}	

	
	/**
	 * No child elements are serialized; everything goes out through the attributes below.
	 */
	@Override
	public Object getProperty(int index) {

		return null;
	}


	@Override
	public int getPropertyCount() {

		return 0;
	}


	@Override
	public void getPropertyInfo(int index, Hashtable pTable, PropertyInfo pInfo) {

	}


	@Override
	public void setProperty(int index, Object value) {

	}


	/**
	 * Fixed at 4, matching indices 0..3 in getAttributeInfo: bottom, top, right, left.
	 */
	@Override
	public int getAttributeCount() {

		return 4;
	}


	@Override
	public void getAttribute(int index, AttributeInfo pAttributeInfo) {

	}


	/**
	 * Attributes carry an empty namespace, unlike the schema-namespaced child elements elsewhere.
	 */
	@Override
	public void getAttributeInfo(int pIndex, AttributeInfo pAttributeInfo) {

		if (pIndex == 0) {
			pAttributeInfo.name = "bottom";
			pAttributeInfo.namespace = "";
			// A null edge leaves the attribute value unset rather than writing null.
			if (bottom != null) {
				pAttributeInfo.setValue(bottom);
			}
		}
		
		if (pIndex == 1) {
			pAttributeInfo.name = "top";
			pAttributeInfo.namespace = "";
			if (top != null) {
				pAttributeInfo.setValue(top);
			}
		}
		
		if (pIndex == 2) {
			pAttributeInfo.name = "right";
			pAttributeInfo.namespace = "";
			if (right != null) {
				pAttributeInfo.setValue(right);
			}
		}
		
		if (pIndex == 3) {
			pAttributeInfo.name = "left";
			pAttributeInfo.namespace = "";
			if (left != null) {
				pAttributeInfo.setValue(left);
			}
		}
	}


	@Override
	public void setAttribute(AttributeInfo pAttributeInfo) {

	}


}
