/*
 * Maps the ONVIF options for IR cut filter auto adjustment: a list of boundary type strings, an
 * optional boolean boundary offset, a response time duration range and an extension. The
 * constructor reads children by name. It appends every BoundaryType occurrence, parses the offset
 * from a primitive, and converts the range and extension through the envelope. For writing, the
 * three single fields take the fixed indexes 0 to 2, and the BoundaryType entries follow from
 * index 3, so the property count grows with the list.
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

public class OnvifIrCutFilterAutoAdjustmentOptions extends AttributeContainer implements Serializable,KvmSerializable
{
/**
 * Starts empty rather than null, so getPropertyCount and getProperty can call size() without a
 * check.
 */
public ArrayList<String> BoundaryType=new ArrayList<String>();
public Boolean BoundaryOffset;
public OnvifDurationRange ResponseTimeRange;
public OnvifIrCutFilterAutoAdjustmentOptionsExtension Extension;
public OnvifIrCutFilterAutoAdjustmentOptions ()
{
}
public OnvifIrCutFilterAutoAdjustmentOptions (Object sobj,OnvifExtendedSoapSerializationEnvelope envelope)
{
if (sobj == null) return;
AttributeContainer ac=(AttributeContainer) sobj;
if (ac instanceof SoapObject)
{
SoapObject soapObj=(SoapObject)ac;
int size = soapObj.getPropertyCount();
for (int i0=0;i0< size;i0++)
{
PropertyInfo info = soapObj.getPropertyInfo(i0);
Object objProp=info.getValue();
if (info.name.equals("BoundaryType"))
{
if (this.BoundaryType == null)
{
this.BoundaryType = new ArrayList<String>();
}
// Each BoundaryType child adds one entry, so two such elements give a list of two strings in
// document order.
String addValue = objProp.toString();
this.BoundaryType.add(addValue);
}
else
if (info.name.equals("BoundaryOffset"))
{
// The value may arrive as text inside a SoapPrimitive or already converted to a Boolean. Parsing
// the text gives true only for "true" in any letter case; any other text gives false.
if (objProp!=null && objProp.getClass().equals(SoapPrimitive.class))
{
SoapPrimitive primitive =(SoapPrimitive) objProp;
if (primitive.toString() != null)
{
this.BoundaryOffset = new Boolean(primitive.toString());
}
}
else if (objProp!=null && objProp instanceof Boolean)
{
this.BoundaryOffset = (Boolean) objProp;
}
}
else
if (info.name.equals("ResponseTimeRange"))
{
this.ResponseTimeRange = (OnvifDurationRange) envelope.get(objProp, OnvifDurationRange.class);
}
else
if (info.name.equals("Extension"))
{
this.Extension = (OnvifIrCutFilterAutoAdjustmentOptionsExtension) envelope.get(objProp, OnvifIrCutFilterAutoAdjustmentOptionsExtension.class);
}
}
}
}
@Override
public Object getProperty(int index)
{
if (index == 0) return this.BoundaryOffset == null ? SoapPrimitive.NullSkip : this.BoundaryOffset;
if (index == 1) return this.ResponseTimeRange == null ? SoapPrimitive.NullSkip : this.ResponseTimeRange;
if (index == 2) return this.Extension == null ? SoapPrimitive.NullSkip : this.Extension;
// Worked example: with two boundary types the count is 5, index 3 returns the first entry and
// index 4 the second.
if (index >= 3+0 && index < 3+BoundaryType.size()) return this.BoundaryType.get(index-3);
return null;
}
@Override
public int getPropertyCount()
{
return 3+BoundaryType.size();
}
@Override
public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
{
if (index == 0)
{
info.type = PropertyInfo.BOOLEAN_CLASS;
info.name = "BoundaryOffset";
info.namespace= "http://www.onvif.org/ver10/schema";
}
if (index == 1)
{
info.type = OnvifDurationRange.class;
info.name = "ResponseTimeRange";
info.namespace= "http://www.onvif.org/ver10/schema";
}
if (index == 2)
{
info.type = OnvifIrCutFilterAutoAdjustmentOptionsExtension.class;
info.name = "Extension";
info.namespace= "http://www.onvif.org/ver10/schema";
}
// Indexes from 3 upward describe BoundaryType strings, matching the list entries that getProperty
// returns from index 3.
if (index >= 3+0 && index <= 3+BoundaryType.size())
{
info.type = PropertyInfo.STRING_CLASS;
info.name = "BoundaryType";
info.namespace= "http://www.onvif.org/ver10/schema";
}
}
@Override
public void setProperty(int index, Object value)
{
}
}
