/*
 * Reads a video source extension: Imaging and a nested Extension go through the envelope's get by
 * target class, and every other child is kept raw in any. On output, Imaging is index 0, Extension
 * is index 1, and the any entries follow from index 2, so the count is two plus the list size.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoSourceExtension extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * Holds children other than Imaging and Extension, in document order.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();
    public OnvifImagingSettings20 Imaging;
    public OnvifVideoSourceExtension2 Extension;

    public OnvifVideoSourceExtension() {
    }

    /**
     * A null input leaves both fields null and the list empty. A container that is not a
     * SoapObject adds nothing.
     */
    public OnvifVideoSourceExtension(Object mdt, OnvifExtendedSoapSerializationEnvelope __envelope) {
        Object inst;
        if (mdt == null) {
            return;
        }

        AttributeContainer soapObject = (AttributeContainer) mdt;
        if (soapObject instanceof SoapObject) {
            SoapObject soapObject1 = (SoapObject) soapObject;
            for (int i = 0, nc = soapObject1.getPropertyCount(); i < nc; i++) {
                PropertyInfo property = soapObject1.getPropertyInfo(i);
                inst = property.getValue();
                if (property.getName().equals("Imaging")) {
                    Imaging = (OnvifImagingSettings20) __envelope.get(
                            inst,
                            OnvifImagingSettings20.class);
                    continue;
                }
                if (property.getName().equals("Extension")) {
                    Extension = (OnvifVideoSourceExtension2) __envelope.get(
                            inst,
                            OnvifVideoSourceExtension2.class);
                    continue;
                }
                // Otras Property no contempladas
                any.add(property);
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // An unset Imaging or Extension is returned as SoapPrimitive.NullSkip, so the serializer
        // skips that element.
        if (i == 0)
            return (Imaging == null) ? SoapPrimitive.NullSkip : Imaging;
        else if (i == 1)
            return (Extension == null) ? SoapPrimitive.NullSkip : Extension;

        // Example: with three entries in any, the count is 5. Index 4 becomes 2 and returns the
        // value of any[2], while index 5 becomes 3 and returns null.
        i -= 2;
        if (i >= 0 && i < any.size())
            return any.get(i).getValue();

        return null;
    }

    @Override
    public int getPropertyCount() {
        int pc = 2;
        return pc + any.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = OnvifImagingSettings20.class;
            info.name = "Imaging";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifVideoSourceExtension2.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        // This uses the same shift as getProperty. For indexes 0 and 1 the shifted value goes
        // negative, so the info set above is kept.
        index -= 2;
        if (index >= 0 && index < any.size()) {
            PropertyInfo p = any.get(index);
            info.type = p.type;
            info.name = p.name;
            info.namespace = p.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
