/*
 * Maps a network host element between a ksoap2 SoapObject and plain public fields, in both
 * directions. The parsing constructor walks each child property of the incoming SoapObject,
 * matches it by name, and fills Type, the two address strings, DNSname and Extension; it ignores
 * unknown names. For sending, getPropertyCount, getPropertyInfo and getProperty describe the same
 * five fields at fixed indices 0 to 4, so the three methods must stay in step. setProperty does
 * nothing, so values reach the object only through the constructor or direct field writes.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifNetworkHost extends AttributeContainer implements Serializable, KvmSerializable  {
	public OnvifEnums.NetworkHostType Type;
	public String IPv4Address;
	public String IPv6Address;
	public String DNSname;
	public OnvifNetworkHostExtension Extension;
	
	/**
	 * Type starts as IPv4 so that a host built empty, or from null input, still has a type to
	 * send.
	 */
	public OnvifNetworkHost() {
		Type = OnvifEnums.NetworkHostType.IPv4;
	}
	
	/**
	 * obj is expected to be an AttributeContainer, and anything else fails at the cast. An
	 * AttributeContainer that is not a SoapObject leaves every field except Type unset. The
	 * envelope is used only to decode the Extension child.
	 */
	public OnvifNetworkHost(Object obj, OnvifExtendedSoapSerializationEnvelope envelope ) {
		Type = OnvifEnums.NetworkHostType.IPv4;
		if (obj == null) return;
        AttributeContainer soapObject = (AttributeContainer)obj;
        
        if (soapObject instanceof SoapObject) {       	
        	SoapObject mSoapObject = (SoapObject)soapObject;        	       	
        	int mPropertyCount = mSoapObject.getPropertyCount();
        	// Properties are matched by name rather than position, so child order in the message
        	// does not matter, and a repeated name overwrites the earlier value.
        	for (int i0 = 0; i0 < mPropertyCount; i0++)
            {
                PropertyInfo mPropertyInfo = mSoapObject.getPropertyInfo(i0);
                Object obj2 = mPropertyInfo.getValue();
                
                if (mPropertyInfo.name.equals("Type"))
                {
                    // The value comes either as raw text in a SoapPrimitive, which is handed to
                    // the enum's fromString, or already as the enum when the envelope mapped it.
                    // Any other form leaves the IPv4 default.
                    if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj2;
                        if(j.toString() != null)
                        	Type = OnvifEnums.NetworkHostType.fromString(j.toString());
                    }
                    else if (obj2 != null && obj2 instanceof OnvifEnums.NetworkHostType){
                        Type = (OnvifEnums.NetworkHostType)obj2;
                    }
                }
                else if (mPropertyInfo.name.equals("IPv4Address"))
                {
                    // A null value skips the property. Otherwise the field ends up as
                    // obj2.toString(), which for a SoapPrimitive is the same text already assigned
                    // just above.
                    if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive) obj2;
                        if(j.toString() ==null) continue;
                        IPv4Address = j.toString();
                    }
                    else if (obj2 == null) continue;
                    IPv4Address = obj2.toString();
                }
                else if (mPropertyInfo.name.equals("IPv6Address"))
                {
                    if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive) obj2;
                        if(j.toString() ==null) continue;

                        IPv6Address = j.toString();
                    }
                    else if (obj2 == null) continue;
                    
                    IPv6Address = obj2.toString();
                }
                else if (mPropertyInfo.name.equals("DNSname"))
                {
                    if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive) obj2;
                        if(j.toString() ==null) continue;

                        DNSname = j.toString();
                    }
                    else if (obj2 == null)  continue;
                    
                    DNSname = obj2.toString();
                }
                else if (mPropertyInfo.name.equals("Extension"))
                {
                    // Decoding of the nested element is left to the envelope's get with the target
                    // class, and the result is cast without a check.
                    Extension = (OnvifNetworkHostExtension) envelope.get(obj2, OnvifNetworkHostExtension.class);
                }
            }
        }
	}
	
	@Override
    public Object getProperty(int index)
    {
        Object result = null;

        // Indices here must match getPropertyInfo: 0 Type, 1 IPv4Address, 2 IPv6Address, 3
        // DNSname, 4 Extension. A null field is returned as SoapPrimitive.NullSkip rather than
        // null, and an index outside 0 to 4 returns null.
        if (index == 0){
        	
            // The enum goes out as its toString text, matching the STRING_CLASS type declared for
            // index 0.
            result = (Type !=null) ? Type.toString() : SoapPrimitive.NullSkip ;
        }
        if (index == 1){
        	
            result = (IPv4Address != null) ? IPv4Address : SoapPrimitive.NullSkip;
        }
        if (index == 2){
        	
            result = (IPv6Address != null) ? IPv6Address : SoapPrimitive.NullSkip;
        }
        if (index == 3){
        	
            result = (DNSname != null) ? DNSname : SoapPrimitive.NullSkip;
        }
        if (index == 4){
        	
            result = (Extension !=null) ? Extension : SoapPrimitive.NullSkip ;
        }       
        
        return result;
    }
	
	@Override
    public int getPropertyCount()
    {
		int mPropertyCount = 0;
        	// The count is fixed at five, one per field, whether or not a field is null.
        	mPropertyCount += 5;        
		return mPropertyCount;	
		
    }
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        // Fills the caller's PropertyInfo in place with the element name, type and the ver10
        // schema namespace for each index. Any other index leaves info untouched.
        if (index == 0){
        	
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Type";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }        
        if (index == 1){
        	
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IPv4Address";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 2){
        	
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IPv6Address";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }        
        if (index == 3){
        	
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DNSname";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 4){
        	
            // Declared with the extension class so the serializer treats it as a complex element
            // rather than text.
            info.type = OnvifNetworkHostExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        } 
    }

	@Override
    public void setProperty(int arg0, Object arg1)
    {
        //NOP
    }	
}
