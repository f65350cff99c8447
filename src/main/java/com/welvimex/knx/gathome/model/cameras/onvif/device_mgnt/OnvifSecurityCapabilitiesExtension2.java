/*
 * Holds the nested security-capabilities extension: two boolean flags, a repeated list of integer
 * EAP method codes, and any child it does not recognise. The parsing constructor walks the
 * SoapObject's children in their given order and dispatches on each element name. getProperty and
 * getPropertyInfo then expose one flat index space: the two flags first, then one slot per EAP
 * method, then the captured unknown children. getPropertyCount sums these so the envelope can
 * write every item back.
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

public class OnvifSecurityCapabilitiesExtension2  extends AttributeContainer implements Serializable, KvmSerializable {
    
    public Boolean Dot1X = false, RemoteUserHandling = false;
    /**
     * Starts empty and gains one entry per SupportedEAPMethod child, so repeated elements keep
     * their arrival order.
     */
    public ArrayList<Integer> SupportedEAPMethod = new ArrayList<>();
    /**
     * Unrecognised children are kept whole as PropertyInfo, so their name, namespace and type can
     * be replayed on output.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    @SuppressWarnings({ "unused", "deprecation", "unchecked" })
    public OnvifSecurityCapabilitiesExtension2() {
        super();
    }

    @SuppressWarnings({ "deprecation", "unchecked" })
    public OnvifSecurityCapabilitiesExtension2(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
        
        if (obj == null) return;
        
        AttributeContainer inObj = (AttributeContainer)obj;
        if (inObj instanceof SoapObject) {
            
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0; i0 < size; i0++){
                PropertyInfo property = soapObject.getPropertyInfo(i0);
                Object j = property.getValue();
                // Children are matched by exact, case-sensitive name only, with no namespace
                // check; a second Dot1X or RemoteUserHandling child overwrites the earlier value.
                if (property.getName().equals("Dot1X"))
                {
                    if (j!=null && j.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j1 = (SoapPrimitive)j;
                        if(j1.toString() != null){
                            Dot1X = new Boolean(j1.toString());
                        }
                    }
                    else if (j != null && j instanceof Boolean)
                    {
                        Dot1X = (Boolean)j;
                    }
                }
                else if (property.getName().equals("SupportedEAPMethod"))
                {
                    if(SupportedEAPMethod==null){
                        SupportedEAPMethod = new ArrayList<Integer>();
                    }
                    // Each value goes through toString and Integer.parseInt, so "4" appends 4,
                    // while non-numeric text throws NumberFormatException out of the constructor.
                    SupportedEAPMethod.add(Integer.parseInt(j.toString()));
                }
                else if (property.getName().equals("RemoteUserHandling"))
                {
                    if (j!=null && j.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j1 = (SoapPrimitive)j;
                        if(j1.toString() != null){
                            RemoteUserHandling = new Boolean(j1.toString());
                        }
                    }
                    else if (j != null && j instanceof Boolean)
                    {
                        RemoteUserHandling = (Boolean)j;
                    }
                }
                else
                {
                    // Every child whose name matches none of the three known names lands here, in
                    // arrival order.
                    any.add(property);
                }
                
            }
            
        }
    }

    @Override
    public Object getProperty(int arg0) {
        // Output order is fixed by index, so RemoteUserHandling is written before the EAP methods
        // and unknown children come last, whatever order they arrived in.
        if (arg0 == 0) return Dot1X;
        if (arg0 == 1) return RemoteUserHandling;
        // Example: with three EAP methods, indexes 2, 3 and 4 return list items 0, 1 and 2.
        if (arg0 >= 2 && arg0 < SupportedEAPMethod.size() + 2) return SupportedEAPMethod.get(arg0 - 2);
        // The "any" items follow the EAP methods, starting at index 2+n.
        if (arg0 >= SupportedEAPMethod.size() + 2 && arg0 < SupportedEAPMethod.size() + any.size() + 2) return any.get(arg0 - 2 - SupportedEAPMethod.size()).getValue();
        // Any index past the last unknown child returns null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must match the index ranges in getProperty and getPropertyInfo; with three methods and
        // one extra child this gives 2 + 3 + 1 = 6.
        return 2 + SupportedEAPMethod.size() + any.size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        if (arg0 == 0) {
            arg2.type = PropertyInfo.BOOLEAN_CLASS;
            arg2.name = "Dot1X";
            arg2.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (arg0 == 1) {
            arg2.type = PropertyInfo.BOOLEAN_CLASS;
            arg2.name = "RemoteUserHandling";
            arg2.namespace = "http://www.onvif.org/ver10/schema";
        }
        // This bound matches getProperty, so only indexes 2 to 2+n-1 are labelled
        // SupportedEAPMethod.
        if (arg0 >= 2 && arg0 < SupportedEAPMethod.size() + 2) {
            arg2.type = PropertyInfo.INTEGER_CLASS;
            arg2.name = "SupportedEAPMethod";
            arg2.namespace = "http://www.onvif.org/ver10/schema";
        }
        // The "any" items follow the EAP methods, starting at index 2+n.
        if (arg0 >= SupportedEAPMethod.size() + 2 && arg0 < SupportedEAPMethod.size() + any.size() + 2) {
            PropertyInfo propI = any.get(arg0 - 2 - SupportedEAPMethod.size());
            // Copying type, name and namespace from the stored PropertyInfo writes each unknown
            // child back under the identity it was read with.
            arg2.type = propI.type;
            arg2.name = propI.name;
            arg2.namespace = propI.namespace;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
