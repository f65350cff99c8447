/*
 * Reads a configuration extension element that holds a Rotate value and a further nested
 * extension, converting both through the envelope's get by target class. Other children are
 * dropped. For output it exposes exactly two properties, Rotate at index 0 and Extension at index
 * 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoSourceConfigurationExtension extends AttributeContainer implements Serializable, KvmSerializable {
    public OnvifRotate Rotate;
    public OnvifVideoSourceConfigurationExtension2 Extension;

    public OnvifVideoSourceConfigurationExtension() {
    }

    public OnvifVideoSourceConfigurationExtension(Object mdt, OnvifExtendedSoapSerializationEnvelope __envelope) {
        Object inst;
        // A null input leaves both fields null, and both are then skipped on output.
        if (mdt == null) {
            return;
        }

        AttributeContainer soapObject = (AttributeContainer) mdt;
        if (soapObject instanceof SoapObject) {
            SoapObject soapObject1 = (SoapObject) soapObject;
            // A repeated Rotate or Extension child overwrites the earlier one.
            for (int i = 0, nc = soapObject1.getPropertyCount(); i < nc; i++) {
                PropertyInfo property = soapObject1.getPropertyInfo(i);
                inst = property.getValue();
                if (property.getName().equals("Rotate")) {
                    Rotate = (OnvifRotate) __envelope.get(
                            inst,
                            OnvifRotate.class);
                    continue;
                }
                if (property.getName().equals("Extension")) {
                    Extension = (OnvifVideoSourceConfigurationExtension2) __envelope.get(
                            inst,
                            OnvifVideoSourceConfigurationExtension2.class);
                    continue;
                }
                // Otras Property no contempladas
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // An unset field is returned as SoapPrimitive.NullSkip, so the serializer omits it. The
        // index order must agree with getPropertyInfo, and indexes other than 0 and 1 return null.
        if (i == 0)
            return (Rotate == null) ? SoapPrimitive.NullSkip : Rotate;
        else if (i == 1)
            return (Extension == null) ? SoapPrimitive.NullSkip : Extension;
        return null;
    }

    @Override
    public int getPropertyCount() {
        int pc = 2;
        return pc;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Other indexes leave info as it was.
        if (index == 0) {
            info.type = OnvifRotate.class;
            info.name = "Rotate";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifVideoSourceConfigurationExtension2.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
