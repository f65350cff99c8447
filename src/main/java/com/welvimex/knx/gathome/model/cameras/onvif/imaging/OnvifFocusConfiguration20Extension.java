/*
 * Keeps every child of a parsed focus configuration extension element as a raw PropertyInfo and
 * hands the entries back to ksoap2 through KvmSerializable, so the content can be written out
 * again without being interpreted.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifFocusConfiguration20Extension extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * One entry per property of the parsed object, in its property order; property index i maps
     * straight to any.get(i).
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>() ;

public OnvifFocusConfiguration20Extension(){};

public OnvifFocusConfiguration20Extension(Object soapObject_, OnvifExtendedSoapSerializationEnvelope envelope) {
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
                propertyInfo.getValue();
                // Each PropertyInfo is stored whole, keeping its name, namespace, type and value
                // together.
                this.any.add(propertyInfo);
            }
        }
}

        public Object getProperty(int encoderPosition_pos) {
            if (encoderPosition_pos >= 0 && encoderPosition_pos < 0 + any.size())
                return any.get(encoderPosition_pos + 0).getValue();
        return null;
        }

public int getPropertyCount() {
        return 0 + any.size();
        }

public void getPropertyInfo(int v_pos, Hashtable ht, PropertyInfo microscopeFocusStatusInfo) {
    // Out-of-range indexes leave the passed PropertyInfo unchanged, just as getProperty returns
    // null for them.
    if (v_pos >= 0 && v_pos < 0 + any.size()) {
        PropertyInfo srcInfo = any.get(0 + v_pos);
        microscopeFocusStatusInfo.type = srcInfo.type;
        microscopeFocusStatusInfo.name = srcInfo.name;
        microscopeFocusStatusInfo.namespace = srcInfo.namespace;
    }
        }

public void setProperty(int index, Object value) {
        }
   
}
