/*
 * Maps an ONVIF 802.11 configuration to and from ksoap2 objects: the SSID, Mode, Alias, Priority
 * and Security child elements plus any unrecognised children. The constructor matches each parsed
 * child by name, builds Security as an OnvifDot11SecurityConfiguration through the envelope, and
 * appends every other child to any. getPropertyCount, getProperty and getPropertyInfo describe the
 * five named elements at indices 0 to 4 and the extra children from index 5 onward. Extra children
 * are therefore written back after the named ones, in the order they were read.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifDot11Configuration extends AttributeContainer implements Serializable, KvmSerializable
{
    public String SSID;
    /**
     * Used when no Mode element is present or its value has some other type.
     */
    public OnvifEnums.Dot11StationMode Mode = OnvifEnums.Dot11StationMode.Ad_x002D_hoc;
    public String Alias;
    /**
     * Defaults to zero; BigInteger keeps priority text of any size without overflow.
     */
    public BigInteger Priority = BigInteger.ZERO;
    public OnvifDot11SecurityConfiguration Security;
    /**
     * Holds unrecognised children in document order; an entry's position in this list plus 5 is
     * its property index.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifDot11Configuration()
    {
    }

    public OnvifDot11Configuration(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        // Null input leaves the defaults in place; non-null input must be an AttributeContainer or
        // the cast throws.
        if (soapObject == null)
            return;
        AttributeContainer container = (AttributeContainer)soapObject;
        if ((container instanceof SoapObject))
        {
            SoapObject object = (SoapObject)container;
            int propertyCount = object.getPropertyCount();
            for (int i = 0; i < propertyCount; i++)
            {
                PropertyInfo propertyInfo = object.getPropertyInfo(i);
                Object value = propertyInfo.getValue();
                if (propertyInfo.name.equals("SSID"))
                {
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
                    {
                        SoapPrimitive ssidPrimitive = (SoapPrimitive)value;
                        if (ssidPrimitive.toString() != null) {
                            this.SSID = ssidPrimitive.toString();
                        }
                    }
                    else if (value != null)
                    {
                        // Any other non-null type is accepted here through toString, whereas Alias
                        // accepts only a String.
                        this.SSID = value.toString();
                    }
                }
                else if (propertyInfo.name.equals("Mode"))
                {
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
                    {
                        SoapPrimitive modePrimitive = (SoapPrimitive)value;
                        if (modePrimitive.toString() != null) {
                            // Text is turned into the enum by Dot11StationMode.fromString.
                            this.Mode = OnvifEnums.Dot11StationMode.fromString(modePrimitive.toString());
                        }
                    }
                    else if ((value != null) && ((value instanceof OnvifEnums.Dot11StationMode))) {
                        this.Mode = ((OnvifEnums.Dot11StationMode)value);
                    }
                }
                else if (propertyInfo.name.equals("Alias"))
                {
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
                    {
                        SoapPrimitive aliasPrimitive = (SoapPrimitive)value;
                        if (aliasPrimitive.toString() != null) {
                            this.Alias = aliasPrimitive.toString();
                        }
                    }
                    else if ((value != null) && ((value instanceof String))) {
                        this.Alias = ((String)value);
                    }
                }
                else if (propertyInfo.name.equals("Priority"))
                {
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
                    {
                        SoapPrimitive priorityPrimitive = (SoapPrimitive)value;
                        if (priorityPrimitive.toString() != null) {
                            // Text such as "10" becomes 10; non-numeric text throws
                            // NumberFormatException.
                            this.Priority = new BigInteger(priorityPrimitive.toString());
                        }
                    }
                    else if ((value != null) && ((value instanceof BigInteger))) {
                        this.Priority = ((BigInteger)value);
                    }
                }
                else if (propertyInfo.name.equals("Security"))
                {
                    // The raw value and the target class go to envelope.get, and its result is
                    // cast to OnvifDot11SecurityConfiguration.
                    this.Security = ((OnvifDot11SecurityConfiguration)envelope.get(value, OnvifDot11SecurityConfiguration.class));
                }
                else {
                    // Unmatched children keep their whole PropertyInfo, so their name, namespace,
                    // type and value can be reproduced on output.
                    this.any.add(propertyInfo);
                }
            }
        }
    }

    /**
     * Mode and Priority are returned as their string forms, matching the STRING_CLASS type that
     * getPropertyInfo reports for them. When null they become SoapPrimitive.NullSkip so the
     * element is left out. SSID, Alias and Security are returned as they are, even when null.
     */
    public Object getProperty(int index)
    {
        if (index == 0) {
            return this.SSID;
        }
        if (index == 1)
        {
            OnvifEnums.Dot11StationMode mode = this.Mode;
            Object modeValue;
            if (mode != null)
                modeValue = mode.toString();
            else {
                modeValue = SoapPrimitive.NullSkip;
            }
            return modeValue;
        }
        if (index == 2) {
            return this.Alias;
        }
        if (index == 3)
        {
            BigInteger priority = this.Priority;
            Object priorityValue;
            if (priority != null)
                priorityValue = priority.toString();
            else {
                priorityValue = SoapPrimitive.NullSkip;
            }
            return priorityValue;
        }
        if (index == 4) {
            return this.Security;
        }
        // With two extra children, indices 5 and 6 return the values of any.get(0) and any.get(1),
        // and index 7 returns null.
        if ((index >= 5) && (index < 5 + this.any.size())) {
            return this.any.get(index - 5).getValue();
        }
        return null;
    }

    public int getPropertyCount()
    {
        // Five fixed elements plus the extras; for example, 7 when any holds two entries.
        return 0 + 5 + this.any.size();
    }

    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info)
    {
        if (index == 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SSID";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Alias";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Priority";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 4)
        {
            info.type = OnvifDot11SecurityConfiguration.class;
            info.name = "Security";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Indices outside both the fixed range and the extras leave info unchanged.
        if ((index >= 5) && (index < 5 + this.any.size()))
        {
            PropertyInfo anyInfo = this.any.get(index - 5);
            info.type = anyInfo.type;
            info.name = anyInfo.name;
            info.namespace = anyInfo.namespace;
        }
    }

    public void setProperty(int index, Object value) {}
}
