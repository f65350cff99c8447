/*
 * Keeps the ONVIF extension of an IR cut filter auto adjustment as an ordered list of raw child
 * properties, without giving them names or types of its own. The constructor fills the list from a
 * SoapObject. getPropertyCount, getPropertyInfo and getProperty read the same list back by
 * position, so the written children mirror the ones that were parsed.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifIrCutFilterAutoAdjustmentExtension extends AttributeContainer implements Serializable,KvmSerializable
{
public ArrayList<PropertyInfo> any=new ArrayList<PropertyInfo>();
public OnvifIrCutFilterAutoAdjustmentExtension ()
{
}
public OnvifIrCutFilterAutoAdjustmentExtension (Object sobj,OnvifExtendedSoapSerializationEnvelope envelope)
{
// A null or non-SoapObject input produces an empty extension with zero properties.
if (sobj == null) return;
AttributeContainer ac=(AttributeContainer) sobj;
if (ac instanceof SoapObject)
{
SoapObject soapObj=(SoapObject)ac;
int size = soapObj.getPropertyCount();
for (int i0=0;i0< size;i0++)
{
PropertyInfo pi=soapObj.getPropertyInfo(i0);
Object objProp=pi.getValue();
{
// Each child is stored whole, with its name, namespace, type and value, so serialization can
// reproduce it exactly.
any.add(pi);
}
}
}
}
@Override
public Object getProperty(int index)
{
if (index >= 0 && index < 0+any.size()) return any.get(index-0).getValue();
return null;
}
@Override
public int getPropertyCount()
{
return 0+any.size();
}
@Override
public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
{
// Index 0 is the first stored child; there is no fixed leading field here, so the offset is zero.
if (index >= 0 && index < 0+any.size())
{
PropertyInfo curInfo=any.get(index-0);
info.type=curInfo.type;
info.name=curInfo.name;
info.namespace=curInfo.namespace;
}
}
@Override
public void setProperty(int index, Object value)
{
}
}
