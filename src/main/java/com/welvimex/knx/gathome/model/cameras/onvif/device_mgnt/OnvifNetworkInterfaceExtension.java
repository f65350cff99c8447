/*
 * Maps an interface extension element that has a variable number of children. Parsing sorts the
 * children by name into InterfaceType, a nested Extension, the repeated Dot3 and Dot11 lists, and
 * any for everything else. For sending, the properties form one flat index range: 0 is
 * InterfaceType, 1 is Extension, then come all Dot3 entries, all Dot11 entries and finally all any
 * entries. getPropertyCount, getProperty and getPropertyInfo all compute the same offsets from the
 * current list sizes, so changing a list between calls shifts every later index.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifNetworkInterfaceExtension extends AttributeContainer implements Serializable, KvmSerializable  {	
	public Integer InterfaceType;
	public OnvifNetworkInterfaceExtension2 Extension;
	public ArrayList<OnvifDot3Configuration> Dot3;
	public ArrayList<OnvifDot11Configuration> Dot11;
	/**
	 * Keeps unrecognized children as their parsed PropertyInfo, so they can be written back
	 * unchanged.
	 */
	public ArrayList<PropertyInfo> any;
	
	public OnvifNetworkInterfaceExtension() {
		InterfaceType = 0;
        Dot3 = new ArrayList<OnvifDot3Configuration>();
        Dot11 = new ArrayList<OnvifDot11Configuration>();
        any = new ArrayList<PropertyInfo>();
	}
	
	/**
	 * All lists are created before the null check, so the getters can read sizes without null
	 * tests, even for an empty object.
	 */
	public OnvifNetworkInterfaceExtension(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
		InterfaceType = 0;
        Dot3 = new ArrayList<OnvifDot3Configuration>();
        Dot11 = new ArrayList<OnvifDot11Configuration>();
        any = new ArrayList<PropertyInfo>();
		if (obj == null) return;
        AttributeContainer soapObject = (AttributeContainer)obj;
        
        if (soapObject instanceof SoapObject) {       	
        	SoapObject mSoapObject = (SoapObject)soapObject;        	       	
        	int mPropertyCount = mSoapObject.getPropertyCount();
        	// Every child lands in exactly one place: a named field, one of the two lists, or any
        	// when its name matches none of them.
        	for (int i0 = 0; i0 < mPropertyCount; i0++)
            {
                PropertyInfo mPropertyInfo = mSoapObject.getPropertyInfo(i0);
                Object obj2 = mPropertyInfo.getValue();
                
                if (mPropertyInfo.name.equals("InterfaceType"))
                {
                    if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj2;
                        // Integer.parseInt throws NumberFormatException on non-numeric text, and
                        // the exception escapes the constructor.
                        if(j.toString() != null)
                            InterfaceType = Integer.parseInt(j.toString());
                    }
                    else if (obj2 != null && obj2 instanceof Integer){
                        InterfaceType = (Integer)obj2;
                    }
                }
                else if (mPropertyInfo.name.equals("Extension"))
                {
                    Extension = (OnvifNetworkInterfaceExtension2) envelope.get(obj2, OnvifNetworkInterfaceExtension2.class);
                }
                else if (mPropertyInfo.name.equals("Dot3"))
                {
                    if (Dot3 == null) {
                        Dot3 = new ArrayList<OnvifDot3Configuration>();
                    }
                    // Each Dot3 child appends one entry, so repeated elements keep their message
                    // order.
                    Dot3.add((OnvifDot3Configuration) envelope.get(obj2, OnvifDot3Configuration.class));
                }
                else if (mPropertyInfo.name.equals("Dot11"))
                {
                    if (Dot11 == null) {
                        Dot11 = new ArrayList<OnvifDot11Configuration>();
                    }
                    Dot11.add((OnvifDot11Configuration) envelope.get(obj2, OnvifDot11Configuration.class));
                }
                else                
                    any.add(mPropertyInfo);
            }
        }
		
	}

	@Override
    public Object getProperty(int index)
    {
        Object result = null;

        if (index == 0){
        	
            result = InterfaceType;
        }
        if (index == 1){
        	
            result = (Extension != null) ? Extension : SoapPrimitive.NullSkip;
        }
        // Worked example with two Dot3 entries, one Dot11 and one any: indices 2 and 3 are Dot3, 4
        // is Dot11 and 5 is the any entry, for a count of 6.
        if(index >= 0 + 2 && index < Dot3.size() + 2){
        	
        	result = Dot3.get(index - (0 + 2));
		}
        if(index >= Dot3.size() + 2 && index < Dot3.size() + 2 + Dot11.size()){
        	
        	// The offset subtracts the two fixed slots and the Dot3 entries, so in that example
        	// index 4 maps to Dot11 position 0.
        	result = Dot11.get(index - (Dot3.size() + 2));
		}
        
        // "any" entries follow the Dot11 entries
        if(index >= Dot3.size() + 2 + Dot11.size() && index < Dot3.size() + 2 + Dot11.size() + any.size()){
        	
            // Returns the stored value, not the PropertyInfo; the entry's name and type come from
            // getPropertyInfo.
            result = any.get(index - (Dot3.size() + 2 + Dot11.size())).getValue();
        }
        
        return result;
    }
	
	@Override
    public int getPropertyCount()
    {
		// Two fixed slots plus the current size of each list, so an empty object still reports 2.
		return  2 + Dot3.size() + Dot11.size() + any.size();		
		
    }
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
		

		if (index == 0){        	
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "InterfaceType";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1){        	
            info.type = OnvifNetworkInterfaceExtension2.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
		if(index >= 0 + 2 && index <= Dot3.size() + 2){         	
            info.type = OnvifDot3Configuration.class;
            info.name = "Dot3";
            info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(index >= Dot3.size() + 2 && index <= Dot3.size() + 2 + Dot11.size()){        	
            info.type = OnvifDot11Configuration.class;
            info.name = "Dot11";
            info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(index >= Dot3.size() + 2 + Dot11.size() && index < Dot3.size() + 2 + Dot11.size() + any.size()) {
            // Copies the name, type and namespace from the stored entry, so an unknown child goes
            // out under its original name and namespace.
            PropertyInfo prop = any.get(index - (Dot3.size() + 2 + Dot11.size()));
            info.type = prop.type;
            info.name = prop.name;
            info.namespace = prop.namespace;
        }               
    }
	
	@Override
    public void setProperty(int arg0, Object arg1)
    {
        //NOP
    }	
}
