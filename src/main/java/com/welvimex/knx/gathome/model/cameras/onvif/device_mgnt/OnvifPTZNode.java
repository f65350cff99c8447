/*
 * Builds a PTZ node model from a parsed SOAP element and exposes it back to the ksoap2 serializer.
 * The constructor first hands the source to the OnvifDeviceEntity constructor. It then walks the
 * SoapObject children by name: primitives become String, Integer or Boolean, the nested
 * SupportedPTZSpaces and Extension elements go to the envelope's get, and repeated
 * AuxiliaryCommands are collected. Last, it reads the FixedHomePosition attribute. The property
 * accessors place this class's fields after the superclass's own properties. With a base count of
 * n, indexes n to n+4 are the five named fields and n+5 onward are the auxiliary commands.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZNode extends OnvifDeviceEntity implements Serializable, KvmSerializable
{
    /**
     * One entry per AuxiliaryCommands child, in document order; serialized after the five fixed
     * fields.
     */
    public ArrayList<String> AuxiliaryCommands = new ArrayList<String> ();
    /**
     * Defaults to false and stays false unless the source carries a non-null FixedHomePosition
     * attribute whose text parses as true.
     */
    public Boolean FixedHomePosition = Boolean.valueOf(false);
    public Boolean HomeSupported = Boolean.valueOf(false);
    public OnvifPTZNodeExtension Extension;
    /**
     * Stays 0 when the element is absent, or when its value is neither a SoapPrimitive nor an
     * Integer.
     */
    public Integer MaximumNumberOfPresets = Integer.valueOf(0);
    public String Name;
    public OnvifPTZSpaces SupportedPTZSpaces;

    public OnvifPTZNode()
    {
    }

    public OnvifPTZNode(Object source, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
    {
        super(source, soapEnvelope);
        if (source == null) {
            return;
        }
        AttributeContainer attributeContainer = (AttributeContainer)source;
        if ((attributeContainer instanceof SoapObject))
        {
            SoapObject soapObject = (SoapObject)attributeContainer;
            int i = soapObject.getPropertyCount();
            int j = 0;
            for (;;)
            {
                if (j >= i) {
                    break;
                }
                PropertyInfo property = soapObject.getPropertyInfo(j);
                Object value = property.getValue();
                if (property.name.equals("Name"))
                {
                    // A SoapPrimitive is read through its text and a plain String is taken as is.
                    // Any other type, or null, leaves Name unchanged.
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
                    {
                        SoapPrimitive soapPrimitive = (SoapPrimitive)value;
                        if (soapPrimitive.toString() != null) {
                            this.Name = soapPrimitive.toString();
                        }
                    }
                    else if ((value != null) && ((value instanceof String))) {
                        this.Name = ((String)value);
                    }
                }
                else if (property.name.equals("SupportedPTZSpaces"))
                {
                    // Conversion of the nested element is left to the envelope, which receives the
                    // raw child value and the target class.
                    this.SupportedPTZSpaces = ((OnvifPTZSpaces)soapEnvelope.get(value, OnvifPTZSpaces.class));
                }
                else if (property.name.equals("MaximumNumberOfPresets"))
                {
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
                    {
                        SoapPrimitive soapPrimitive = (SoapPrimitive)value;
                        if (soapPrimitive.toString() != null) {
                            // parseInt throws NumberFormatException on text that is not a decimal
                            // integer. For example "5" gives 5, but "five" aborts the whole
                            // constructor.
                            this.MaximumNumberOfPresets = Integer.valueOf(Integer.parseInt(soapPrimitive.toString()));
                        }
                    }
                    else if ((value != null) && ((value instanceof Integer)))
                    {
                        this.MaximumNumberOfPresets = ((Integer)value);
                    }
                }
                else if (property.name.equals("HomeSupported"))
                {
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
                    {
                        SoapPrimitive soapPrimitive = (SoapPrimitive)value;
                        if (soapPrimitive.toString() != null) {
                            // new Boolean(String) is true only for text equal to "true" ignoring
                            // case, so "1" or "yes" gives false.
                            this.HomeSupported = new Boolean(soapPrimitive.toString());
                        }
                    }
                    else if ((value != null) && ((value instanceof Boolean)))
                    {
                        this.HomeSupported = ((Boolean)value);
                    }
                }
                else if (property.name.equals("AuxiliaryCommands"))
                {
                    if (this.AuxiliaryCommands == null) {
                        this.AuxiliaryCommands = new ArrayList<String> ();
                    }
                    // Each command is stored as its value's toString, so repeated elements append
                    // in arrival order.
                    String command = value.toString();
                    this.AuxiliaryCommands.add(command);
                }
                else if (property.name.equals("Extension"))
                {
                    this.Extension = ((OnvifPTZNodeExtension)soapEnvelope.get(value, OnvifPTZNodeExtension.class));
                }
                j++;
            }
        }
        // Attributes are read from the container itself, outside the SoapObject branch, so they
        // are picked up even when the source is some other AttributeContainer.
        if (attributeContainer.hasAttribute("FixedHomePosition"))
        {
            Object attribute = attributeContainer.getAttribute("FixedHomePosition");
            if (attribute != null) {
                // Parsed the same way as HomeSupported: only the text "true", in any case, yields
                // true.
                this.FixedHomePosition = new Boolean(attribute.toString());
            }
        }
    }

    public void getAttribute(int index, AttributeInfo attributeInfo)
    {
    }

    public int getAttributeCount()
    {
        return 1;
    }

    public void getAttributeInfo(int index, AttributeInfo attributeInfo)
    {
        // Attribute indexes for this class start after the superclass's attributes. If the base
        // reports 2, index 2 is FixedHomePosition, and indexes 0 and 1 are delegated to the
        // superclass.
        int i = super.getAttributeCount();
        if (index == i + 0)
        {
            attributeInfo.name = "FixedHomePosition";
            attributeInfo.namespace = "";
            // When FixedHomePosition is null, no value is set on attributeInfo; only its name and
            // empty namespace are filled.
            if (this.FixedHomePosition != null) {
                attributeInfo.setValue(this.FixedHomePosition);
            }
        }
        if (index < i) {
            super.getAttributeInfo(index, attributeInfo);
        }
    }

    public Object getProperty(int index)
    {
        // Example: with a base property count of 3, index 3 is Name, 4 SupportedPTZSpaces, 5
        // MaximumNumberOfPresets, 6 HomeSupported, 7 Extension and 8 the first auxiliary command.
        // Any index below 3 or past the last command goes to the superclass.
        int i = super.getPropertyCount();
        if (index == i + 0)
        {
            // The optional Name and Extension return the ksoap2 NullSkip marker rather than null
            // when unset.
            if (this.Name == null)
                return SoapPrimitive.NullSkip ;
            return this.Name;
        }
        if (index == i + 1) {
            return this.SupportedPTZSpaces;
        }
        if (index == i + 2) {
            return this.MaximumNumberOfPresets;
        }
        if (index == i + 3) {
            return this.HomeSupported;
        }
        if (index == i + 4)
        {
            if (this.Extension == null)
                return  SoapPrimitive.NullSkip;
            return this.Extension;
        }
        if ((index >= i + 5) && (index < i + 5 + this.AuxiliaryCommands.size())) {
            return this.AuxiliaryCommands.get(index - (i + 5));
        }
        return super.getProperty(index);
    }

    public int getPropertyCount()
    {
        // Five fixed fields plus one slot per auxiliary command, on top of whatever the superclass
        // reports.
        return super.getPropertyCount() + 5 + this.AuxiliaryCommands.size();
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        // Uses the same index layout as getProperty. Each matching branch fills the type, the
        // element name and the ONVIF schema namespace. The superclass call at the end then runs
        // for every index.
        int i = super.getPropertyCount();
        if (index == i + 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == i + 1)
        {
            info.type = OnvifPTZSpaces.class;
            info.name = "SupportedPTZSpaces";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == i + 2)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MaximumNumberOfPresets";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == i + 3)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "HomeSupported";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == i + 4)
        {
            info.type = OnvifPTZNodeExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if ((index >= i + 5) && (index <= i + 5 + this.AuxiliaryCommands.size()))
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AuxiliaryCommands";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        super.getPropertyInfo(index, properties, info);
    }

    public void setAttribute(AttributeInfo attributeInfo)
    {
    }

    public void setProperty(int index, Object value)
    {
    }
}
