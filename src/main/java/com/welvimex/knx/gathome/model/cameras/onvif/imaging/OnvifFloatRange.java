/*
 * Holds an ONVIF float range as two Float bounds that default to 0.0 and exposes them to ksoap2
 * through KvmSerializable. The envelope builds it from a parsed SoapObject through the
 * two-argument constructor. It is written back by walking property indexes 0 (Min) and 1 (Max)
 * through getPropertyCount, getProperty and getPropertyInfo.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifFloatRange extends AttributeContainer implements Serializable, KvmSerializable {
    public Float Min = 0.0f;
    public Float Max = 0.0f;

public OnvifFloatRange(){};

public OnvifFloatRange(Object soapObject_, OnvifExtendedSoapSerializationEnvelope envelope) {
        // A null value leaves both bounds at 0.0. A value that is not an AttributeContainer makes
        // the cast below throw ClassCastException, and an AttributeContainer that is not a
        // SoapObject is ignored.
        if (soapObject_ == null)
            return;
        AttributeContainer soapObject = (AttributeContainer)soapObject_;
        if (soapObject instanceof SoapObject)
        {
            SoapObject object = (SoapObject) soapObject;
            int propertyCount = object.getPropertyCount();
            for (int i = 0; i < propertyCount; i++)
            {
                PropertyInfo propertyInfo = object.getPropertyInfo(i);
                Object value = propertyInfo.getValue();
                if (propertyInfo.name.equals("Min"))
                {
                    // Response text is parsed with new Float(String), so "0.5" gives 0.5 and
                    // non-numeric text throws NumberFormatException. A value that is already a
                    // Float is used as is, and any other value type leaves the default.
                    if(value != null && value.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive primitive =(SoapPrimitive) value;
                        if (primitive.toString() != null)
                            this.Min = new Float(primitive.toString());
                    }
                    else if(value != null && value instanceof Float)
                    {
                        this.Min = (Float)value;
                    }
                }
                else if (propertyInfo.name.equals("Max"))
                {
                    if(value != null && value.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive primitive =(SoapPrimitive) value;
                        if (primitive.toString() != null)
                            this.Max = new Float(primitive.toString());
                    }
                    else if(value != null && value instanceof Float)
                    {
                        this.Max = (Float)value;
                    }
                }

            }
        }

}

        /**
         * Indexes match getPropertyInfo: 0 is Min, 1 is Max and anything else gives null.
         */
        public Object getProperty(int encoderPosition_pos) {
            if (encoderPosition_pos == 0)
                return Min;
            if (encoderPosition_pos == 1)
                return Max;
        return null;
        }

public int getPropertyCount() {
        return 2;
        }

public void getPropertyInfo(int v_pos, Hashtable ht, PropertyInfo microscopeFocusStatusInfo) {

        if (v_pos == 0) {
            // Both properties are declared as Float in the ver10 schema namespace; indexes other
            // than 0 and 1 leave the PropertyInfo untouched.
            microscopeFocusStatusInfo.type = Float.class;
            microscopeFocusStatusInfo.name = "Min";
            microscopeFocusStatusInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (v_pos == 1) {
            microscopeFocusStatusInfo.type = Float.class;
            microscopeFocusStatusInfo.name = "Max";
            microscopeFocusStatusInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        }

public void setProperty(int index, Object value) {
        }
   
}
