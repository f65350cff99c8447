/*
 * Maps the ONVIF OSDTextConfiguration element to and from ksoap2 objects. Parsing walks the
 * SoapObject children by name. The four text fields and FontSize are read from primitive values,
 * while both colours and Extension are built by the envelope's get. Writing uses getPropertyCount,
 * getPropertyInfo and getProperty with fixed indexes 0 to 7 in schema order. All three methods
 * must change together whenever an element is added or moved.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifOSDTextConfiguration extends AttributeContainer implements Serializable, KvmSerializable
{
    //    <xs:complexType name="OSDTextConfiguration">
    //        <xs:sequence>
    //            <xs:element name="Type"
    //                        type="xs:string"/>
    //            <xs:element name="DateFormat"
    //                        type="xs:string"
    //                        minOccurs="0"/>
    //            <xs:element name="TimeFormat"
    //                        type="xs:string"
    //                        minOccurs="0"/>
    //            <xs:element name="FontSize"
    //                        type="xs:int"
    //                        minOccurs="0"/>
    //            <xs:element name="FontColor"
    //                        type="tt:OSDColor"
    //                        minOccurs="0"/>
    //            <xs:element name="BackgroundColor"
    //                        type="tt:OSDColor"
    //                        minOccurs="0"/>
    //            <xs:element name="PlainText"
    //                        type="xs:string"
    //                        minOccurs="0"/>
    //            <xs:element name="Extension"
    //                        type="tt:OSDTextConfigurationExtension"
    //                        minOccurs="0"/>
    //        </xs:sequence>
    //    </xs:complexType>

    public String Type;

    public String DateFormat;

    public String TimeFormat;

    /**
     * Boxed as Integer so that an absent FontSize stays null instead of defaulting to 0. This lets
     * getProperty tell a missing size from a size of zero.
     */
    public Integer FontSize;

    public OnvifOSDColor FontColor;

    public OnvifOSDColor BackgroundColor;

    public String PlainText;

    public OnvifOSDTextConfigurationExtension Extension;

    public OnvifOSDTextConfiguration() {}

    /**
     * A null input leaves all fields null. A non-AttributeContainer input throws
     * ClassCastException from the cast. Any other container that is not a SoapObject gives an
     * object with no fields set.
     */
    public OnvifOSDTextConfiguration(Object paramSoapObj, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        if (paramSoapObj == null)
            return;

        AttributeContainer soapObject = (AttributeContainer)paramSoapObj;

        if (soapObject instanceof SoapObject) {
            SoapObject root = (SoapObject)soapObject;

            int size = root.getPropertyCount();
            // Children are matched by name. Unrecognized names are ignored, and a repeated name
            // keeps its last value.
            for (int i=0; i<size; i++)
            {
                PropertyInfo property = root.getPropertyInfo(i);
                Object obj = property.getValue();

                if (property.name.equals("Type")) {
                    // The exact-class check skips SoapPrimitive subclasses. Such a value is also
                    // not a String, so Type is left as it was.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive)obj;
                        if (j.toString() != null) {
                            Type = j.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        Type = (String)obj;
                    }
                } else if (property.name.equals("DateFormat")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive)obj;
                        if (j.toString() != null) {
                            DateFormat = j.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        DateFormat = (String)obj;
                    }
                } else if (property.name.equals("TimeFormat")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive)obj;
                        if (j.toString() != null) {
                            TimeFormat = j.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        TimeFormat = (String)obj;
                    }
                } else if (property.name.equals("FontSize")) {
                    // Text such as "12" parses to 12. Text that is not a whole number, or that is
                    // outside the int range, makes Integer.parseInt throw NumberFormatException,
                    // which leaves the constructor so no object is produced. A value that is
                    // already a boxed Integer is taken directly.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive)obj;
                        if (j.toString() != null) {
                            FontSize = Integer.parseInt(j.toString());
                        }
                    } else if (obj != null && obj instanceof Integer) {
                        FontSize = (Integer)obj;
                    }
                } else if (property.name.equals("FontColor")) {
                    // FontColor and BackgroundColor share the OnvifOSDColor type; only the child
                    // name decides which field receives the object.
                    FontColor = (OnvifOSDColor)envelope.get(obj, OnvifOSDColor.class);
                } else if (property.name.equals("BackgroundColor")) {
                    BackgroundColor = (OnvifOSDColor)envelope.get(obj, OnvifOSDColor.class);
                } else if (property.name.equals("PlainText")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive)obj;
                        if (j.toString() != null) {
                            PlainText = j.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        PlainText = (String)obj;
                    }
                } else if (property.name.equals("Extension")) {
                    Extension = (OnvifOSDTextConfigurationExtension)envelope.get(obj, OnvifOSDTextConfigurationExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        // Type is returned even when null. Each optional field falls back to NullSkip instead, so
        // the serializer omits it.
        if (arg0 == 0) {
            return this.Type;
        }
        if (arg0 == 1) {
            return this.DateFormat != null ? this.DateFormat : SoapPrimitive.NullSkip;
        }
        if (arg0 == 2) {
            return this.TimeFormat != null ? this.TimeFormat : SoapPrimitive.NullSkip;
        }
        if (arg0 == 3) {
            // Returns the boxed Integer, which matches the INTEGER_CLASS declared at index 3. A
            // stored 0 is still written, because only null turns into NullSkip.
            return this.FontSize != null ? this.FontSize : SoapPrimitive.NullSkip;
        }
        if (arg0 == 4) {
            return this.FontColor != null ? this.FontColor : SoapPrimitive.NullSkip;
        }
        if (arg0 == 5) {
            return this.BackgroundColor != null ? this.BackgroundColor : SoapPrimitive.NullSkip;
        }
        if (arg0 == 6) {
            return this.PlainText != null ? this.PlainText : SoapPrimitive.NullSkip;
        }
        if (arg0 == 7) {
            return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of index branches in getProperty and getPropertyInfo. A higher
        // count with no matching branch would yield null values and an empty info.
        return 8;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // The index order here must equal getProperty's: 0 Type, 1 DateFormat, 2 TimeFormat, 3
        // FontSize, 4 FontColor, 5 BackgroundColor, 6 PlainText, 7 Extension. An index outside 0
        // to 7 leaves info untouched.
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Type";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DateFormat";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "TimeFormat";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 3) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "FontSize";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 4) {
            info.type = OnvifOSDColor.class;
            info.name = "FontColor";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 5) {
            info.type = OnvifOSDColor.class;
            info.name = "BackgroundColor";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 6) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PlainText";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 7) {
            info.type = OnvifOSDTextConfigurationExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Values pushed in through this method are discarded; only the parsing constructor or direct
     * field assignment sets data.
     */
    @Override
    public void setProperty(int index, Object arg1) {
    }

}
