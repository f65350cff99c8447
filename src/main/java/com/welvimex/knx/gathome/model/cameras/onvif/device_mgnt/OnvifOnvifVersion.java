/*
 * Maps ONVIF OnvifVersion, a pair of Major and Minor integers, between a ksoap2 SoapObject and two
 * Integer fields. The constructor reads each child by exact name: it parses SoapPrimitive text or
 * takes an Integer value directly. getPropertyCount, getPropertyInfo and getProperty expose the
 * two values back at indexes 0 and 1 for output. setProperty does nothing.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifOnvifVersion extends AttributeContainer implements Serializable, KvmSerializable {

    //	<xs:complexType name="OnvifVersion">
    //	<xs:sequence>
    //	<xs:element name="Major" type="xs:int"/>
    //	<xs:element name="Minor" type="xs:int"/>
    //	</xs:sequence>
    //	</xs:complexType>

    public Integer Major = 0;
    /**
     * Both fields start at 0, so a missing Major or Minor child reads as 0 rather than null.
     */
    public Integer Minor = 0;

    public OnvifOnvifVersion() {}

    public OnvifOnvifVersion(Object paramSoapObj, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        // A null input leaves the version at 0.0.
        if (paramSoapObj == null)
            return;

        AttributeContainer soapObject = (AttributeContainer)paramSoapObj;

        // A container that is not a SoapObject is ignored, and the 0 defaults remain.
        if (soapObject instanceof SoapObject) {
            SoapObject root = (SoapObject)soapObject;

            int size = root.getPropertyCount();
            for (int i=0; i<size; i++)
            {
                PropertyInfo property = root.getPropertyInfo(i);
                Object obj = property.getValue();

                if (property.name.equals("Major")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive)obj;
                        if (j.toString() != null) {
                            // Text "2" becomes 2. Non-numeric or empty text throws
                            // NumberFormatException out of the constructor, so no partly read
                            // version is returned.
                            this.Major = Integer.parseInt(j.toString());
                        }
                    } else if (obj != null && obj instanceof Integer) {
                        this.Major = (Integer)obj;
                    }
                } else if (property.name.equals("Minor")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive)obj;
                        if (j.toString() != null) {
                            // If Minor appears more than once, the last child read sets the value.
                            this.Minor = Integer.parseInt(j.toString());
                        }
                    } else if (obj != null && obj instanceof Integer) {
                        this.Minor = (Integer)obj;
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        if (arg0 == 0) {
            // Returned without a NullSkip check. Both elements are required by the schema, and the
            // 0 defaults keep them non-null unless null is assigned directly.
            return this.Major;
        }
        if (arg0 == 1) {
            return this.Minor;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == 0) {
            // INTEGER_CLASS matches the Integer returned at index 0, and index 1 below does the
            // same for Minor.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Major";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Minor";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * This is empty, so ksoap2 cannot set Major or Minor through this interface.
     */
    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
