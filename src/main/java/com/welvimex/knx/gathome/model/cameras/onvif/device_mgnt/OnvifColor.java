/*
 * Holds a colour as three float components plus a colour-space string, all carried as XML
 * attributes rather than child elements. The parsing constructor reads the attributes named X, Y,
 * Z and Colorspace from a received SOAP node. When the object is written back out,
 * getAttributeCount and getAttributeInfo expose the same four values by index. The reported
 * property count is zero, so serialization writes no child elements for it.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifColor extends AttributeContainer implements Serializable,
		KvmSerializable {
	public Float X;
	public Float Y;
	public Float Z;
	public String Colorspace;

/**
 * X, Y and Z start at 0.0 so a freshly built colour has no null components, while Colorspace stays
 * null.
 */
public OnvifColor() {
	super();

if (X == null) {
X=(float)0.0;
}
if (Y == null) {
Y=(float)0.0;
}
if (Z == null) {
Z=(float)0.0;
}
}

public OnvifColor(java.lang.Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
	super();
// Defaults are set before the null check so a null source still yields a 0,0,0 colour.
X=(float)0.0;
Y=(float)0.0;
Z=(float)0.0;
if (obj == null){
return;
}
AttributeContainer inObj=(AttributeContainer)obj;
if (inObj instanceof SoapObject){
SoapObject soapObject= (SoapObject)inObj;
int size= soapObject.getPropertyCount();
for (int i0=0;i0< size;i0++){
PropertyInfo info=soapObject.getPropertyInfo(i0);
info.getValue();
}
}




if (inObj.hasAttribute("X")){
java.lang.Object attribute= inObj.getAttribute("X");
if (attribute != null){
				// new Float parses the attribute text, so a non-numeric value such as "abc" throws
				// NumberFormatException and aborts construction.
				this.X = new Float(attribute.toString());
}
}
if (inObj.hasAttribute("Y")){
java.lang.Object attribute= inObj.getAttribute("Y");
if (attribute != null){
				this.Y = new Float(attribute.toString());
}
}
if (inObj.hasAttribute("Z")){
java.lang.Object attribute= inObj.getAttribute("Z");
if (attribute != null){
				this.Z = new Float(attribute.toString());
}
}
if (inObj.hasAttribute("Colorspace")){
java.lang.Object attribute= inObj.getAttribute("Colorspace");
if (attribute != null){
				this.Colorspace = attribute.toString();
}
}
}
public java.lang.Object getProperty(int propertyIndex) {
	return null;
}

public int getPropertyCount() {
	return 0;
}

public void getPropertyInfo(int propertyIndex,Hashtable arg1, PropertyInfo info) {
}

public void setProperty(int arg0, Object arg1) {
}

@Override
public void getAttribute(int index, AttributeInfo attributeInfo) {
}

@Override
public int getAttributeCount() {
	// Fixed at four, matching index 0 X, 1 Y, 2 Z and 3 Colorspace in getAttributeInfo.
	return 4;
}

@Override
public void getAttributeInfo(int index, AttributeInfo attributeInfo) {
		// Each index sets the name and an empty namespace. The value is set only when the field is
		// non-null, so a null Colorspace leaves the AttributeInfo value untouched.
		if (index==0){
			attributeInfo.name="X";
			attributeInfo.namespace="";

// NON PRIMITIVE..
if (this.X!=null){
attributeInfo.setValue(this.X);
}
		}
		if (index==1){
			attributeInfo.name="Y";
			attributeInfo.namespace="";

// NON PRIMITIVE..
if (this.Y!=null){
attributeInfo.setValue(this.Y);
}
		}
		if (index==2){
			attributeInfo.name="Z";
			attributeInfo.namespace="";

// NON PRIMITIVE..
if (this.Z!=null){
attributeInfo.setValue(this.Z);
}
		}
		if (index==3){
			attributeInfo.name="Colorspace";
			attributeInfo.namespace="";

// PRIMITIVE..
if (this.Colorspace!=null){
attributeInfo.setValue(this.Colorspace);
}
		}
}

@Override
public void setAttribute(AttributeInfo arg0) {
}
}
