/*
 * Maps an ONVIF event-capabilities SOAP element to typed fields and exposes them back to ksoap2
 * serialization. The constructor walks the parsed SoapObject's children by name. It fills XAddr
 * and three support flags, and keeps any other child in the any list. getPropertyCount,
 * getProperty and getPropertyInfo then share one index space: 0 to 3 for the named fields, and 4
 * onward for the any entries in list order. These three methods must agree on that ordering.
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

public class OnvifEventCapabilities extends AttributeContainer implements Serializable, KvmSerializable
{
    //
    // Fields
    //
    public String XAddr;
    /**
     * The flags start at false, so an element absent from the response reads as unsupported rather
     * than null.
     */
    public Boolean WSSubscriptionPolicySupport = false;
    public Boolean WSPullPointSupport = false;
    public Boolean WSPausableSubscriptionManagerInterfaceSupport = false;
    /**
     * Holds the children the constructor did not recognise, in the order they appeared; they take
     * indexes 4 and up after the named fields.
     */
    public java.util.ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    //
    // Constructors
    //

    public OnvifEventCapabilities() { } // default constructor

    /**
     * A null input leaves every field at its default. A non-null input that is not an
     * AttributeContainer makes the cast throw ClassCastException, and a container that is not a
     * SoapObject is ignored.
     */
    public OnvifEventCapabilities(Object oCapabilities, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        if (oCapabilities == null)
            return;

        AttributeContainer acCapabilities = (AttributeContainer)oCapabilities;
        if (acCapabilities instanceof SoapObject)
        {
            SoapObject soCapabilities = (SoapObject)acCapabilities;
            int n = soCapabilities.getPropertyCount();
            for (int i = 0; i < n; i++)
            {
                PropertyInfo pi = soCapabilities.getPropertyInfo(i);
                Object propertyValue = pi.getValue();

                // Names are matched exactly and case-sensitively; a child repeated with the same
                // name overwrites the earlier value.
                if (pi.name.equals("XAddr"))
                {
                    // The class check is exact, so a subclass of SoapPrimitive falls to the else
                    // branch, which still takes its toString text.
                    if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive soapValue = (SoapPrimitive)propertyValue;
                        if (soapValue.toString() != null)
                            this.XAddr = soapValue.toString();
                    }
                    else if (propertyValue != null) this.XAddr = propertyValue.toString();
                }
                else if (pi.name.equals("WSSubscriptionPolicySupport"))
                {
                    // Only a SoapPrimitive or an existing Boolean updates the flag; any other
                    // value type leaves the previous value in place.
                    if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive soapValue = (SoapPrimitive)propertyValue;
                        if (soapValue.toString() != null)
                            this.WSSubscriptionPolicySupport = new Boolean(soapValue.toString());
                    }
                    else if (propertyValue != null && propertyValue instanceof Boolean)
                        this.WSSubscriptionPolicySupport = (Boolean)propertyValue;
                }
                else if (pi.name.equals("WSPullPointSupport"))
                {
                    if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive soapValue = (SoapPrimitive)propertyValue;
                        if (soapValue.toString() != null)
                            this.WSPullPointSupport = new Boolean(soapValue.toString());
                    }
                    else if (propertyValue != null && propertyValue instanceof Boolean)
                        this.WSPullPointSupport = (Boolean)propertyValue;
                }
                else if (pi.name.equals("WSPausableSubscriptionManagerInterfaceSupport"))
                {
                    if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive soapValue = (SoapPrimitive)propertyValue;
                        if (soapValue.toString() != null)
                            this.WSPausableSubscriptionManagerInterfaceSupport = new Boolean(soapValue.toString());
                    }
                    else if (propertyValue != null && propertyValue instanceof Boolean)
                        this.WSPausableSubscriptionManagerInterfaceSupport = (Boolean)propertyValue;
                }
                else
                {
                    // Unknown elements are kept as they are
                    this.any.add(pi);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        //
        // Local variables
        //
        Object oProp = null;

        //
        // Get our property
        //
        if (index == 0) {
            // The four named fields are returned as they are, so XAddr may be null if the element
            // was absent.
            oProp = this.XAddr;
        }
        if (index == 1) {
            oProp = this.WSSubscriptionPolicySupport;
        }
        if (index == 2) {
            oProp = this.WSPullPointSupport;
        }
        if (index == 3) {
            oProp = this.WSPausableSubscriptionManagerInterfaceSupport;
        }
        // Example: with two unknown children, index 5 maps to any.get(1) and returns its value; an
        // index of 6 or more, or a negative one, returns null.
        if (index >= 4 && index < this.any.size() + 4)
        {
            oProp = this.any.get(index - 4).getValue();
        }

        return oProp;
    }

    @Override
    public int getPropertyCount() {
        // The fixed 4 must match the named slots handled in getProperty and getPropertyInfo.
        return 4 + this.any.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

        if (index == 0)
        {
            // The four named slots all use the ONVIF schema namespace; their types tell ksoap2 to
            // write a string or a boolean.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "XAddr";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "WSSubscriptionPolicySupport";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 2)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "WSPullPointSupport";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 3)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "WSPausableSubscriptionManagerInterfaceSupport";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        // An index outside 0 to count minus 1 leaves info unchanged.
        if (index >= 4 && index < this.any.size() + 4)
        {
            PropertyInfo pi = this.any.get(index - 4);
            // The stored metadata is copied so an unknown child is written back under its original
            // name, namespace and type.
            info.type = pi.type;
            info.name = pi.name;
            info.namespace = pi.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
