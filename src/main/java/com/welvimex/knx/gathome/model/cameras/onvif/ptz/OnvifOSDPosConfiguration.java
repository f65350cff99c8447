/*
 * Maps the ONVIF OSDPosConfiguration element to and from ksoap2 objects. The second constructor
 * walks the children of a parsed SoapObject and matches each one by name. Type is read as text,
 * while Pos and Extension are passed to the envelope's get, which builds the typed objects. For
 * writing, getPropertyCount, getPropertyInfo and getProperty describe the same three elements at
 * fixed indexes 0 to 2. These three methods must stay in step with one another and with the schema
 * order Type, Pos, Extension.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifOSDPosConfiguration extends AttributeContainer implements Serializable, KvmSerializable {

    //    <xs:complexType name="OSDPosConfiguration">
    //        <xs:sequence>
    //            <xs:element name="Type"
    //                        type="xs:string"/>
    //            <xs:element name="Pos"
    //                        type="tt:Vector"/>
    //            <xs:element name="Extension"
    //                        type="tt:OSDPosConfigurationExtension"
    //                        minOccurs="0"/>
    //        </xs:sequence>
    //    </xs:complexType>

    public String Type;

    public OnvifVector Pos;

    public OnvifOSDPosConfigurationExtension Extension;

    public OnvifOSDPosConfiguration() {}

    /**
     * Fills the fields from a parsed response node. A null input leaves every field null. An input
     * that is not an AttributeContainer makes the cast throw ClassCastException. A container that
     * is not a SoapObject, such as a bare SoapPrimitive, is accepted but sets no fields.
     */
    public OnvifOSDPosConfiguration(Object paramSoapObj, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        if (paramSoapObj == null)
            return;

        AttributeContainer soapObject = (AttributeContainer)paramSoapObj;

        if (soapObject instanceof SoapObject) {
            SoapObject root = (SoapObject)soapObject;

            int size = root.getPropertyCount();
            // Children are matched by name only. Unknown names are skipped, and a repeated name
            // overwrites the earlier value, so the last one wins.
            for (int i=0; i<size; i++)
            {
                PropertyInfo property = root.getPropertyInfo(i);
                Object obj = property.getValue();

                if (property.name.equals("Type")) {
                    // The exact-class test does not take a SoapPrimitive subclass. Such a value
                    // falls through to the String check, fails it, and leaves Type unchanged.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive)obj;
                        if (j.toString() != null) {
                            Type = j.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        Type = (String)obj;
                    }
                } else if (property.name.equals("Pos")) {
                    Pos = (OnvifVector)envelope.get(obj, OnvifVector.class);
                } else if (property.name.equals("Extension")) {
                    Extension = (OnvifOSDPosConfigurationExtension)envelope.get(obj, OnvifOSDPosConfigurationExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        // Index 0 returns Type as it is, so a null Type reaches the serializer as null. The
        // optional elements below return NullSkip instead, so the serializer leaves them out.
        if (arg0 == 0) {
            return this.Type;
        }
        if (arg0 == 1) {
            return this.Pos != null ? this.Pos : SoapPrimitive.NullSkip;
        }
        if (arg0 == 2) {
            return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Each index sets name, namespace and type to match what getProperty returns at the same
        // index. An index outside 0 to 2 leaves info untouched.
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Type";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifVector.class;
            info.name = "Pos";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 2) {
            info.type = OnvifOSDPosConfigurationExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Incoming values are ignored; fields change only through the parsing constructor or direct
     * assignment.
     */
    @Override
    public void setProperty(int index, Object arg1) {
    }

}
