/*
 * Extends a device entity with a frame rate, a resolution, imaging settings and an extension, all
 * parsed from a SOAP element. The base constructor runs first on the same input. This constructor
 * then reads its own children: it converts Framerate itself and passes Resolution, Imaging and
 * Extension to the envelope's get with the target class. For serialization, the four properties of
 * this class sit directly after the base's, so each index here is offset by
 * super.getPropertyCount().
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoSource extends OnvifDeviceEntity implements Serializable, KvmSerializable {
    /**
     * Stays 0 when the element is missing or when its value is neither a SoapPrimitive nor a
     * Float.
     */
    public Float Framerate = 0f;
    public OnvifVideoResolution Resolution;
    public OnvifImagingSettings Imaging;
    public OnvifVideoSourceExtension Extension;

    public OnvifVideoSource() {
    }

    public OnvifVideoSource(Object mdt, OnvifExtendedSoapSerializationEnvelope __envelope) {
        super(mdt, __envelope);

        Object inst;
        if (mdt == null) {
            return;
        }

        AttributeContainer soapObject = (AttributeContainer) mdt;
        if (soapObject instanceof SoapObject) {
            SoapObject soapObject1 = (SoapObject) soapObject;
            // Children are matched by exact name, and a later duplicate overwrites an earlier one.
            // Children with other names are dropped.
            for (int i = 0, nc = soapObject1.getPropertyCount(); i < nc; i++) {
                PropertyInfo property = soapObject1.getPropertyInfo(i);
                inst = property.getValue();
                if (property.getName().equals("Framerate")) {
                    if (inst != null && inst.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive p = (SoapPrimitive) inst;
                        if (p.toString() != null)
                            Framerate = new Float(p.toString());
                        continue;
                    } else if (inst != null && inst instanceof Float) {
                        Framerate = (Float) inst;
                        continue;
                    }
                }
                if (property.getName().equals("Resolution")) {
                    // Nested elements are converted by the envelope, not here, so the class passed
                    // to get must match the cast on the result.
                    Resolution = (OnvifVideoResolution) __envelope.get(
                            inst,
                            OnvifVideoResolution.class);
                    continue;
                }
                if (property.getName().equals("Imaging")) {
                    Imaging = (OnvifImagingSettings) __envelope.get(
                            inst,
                            OnvifImagingSettings.class);
                    continue;
                }
                if (property.getName().equals("Extension")) {
                    Extension = (OnvifVideoSourceExtension) __envelope.get(
                            inst,
                            OnvifVideoSourceExtension.class);
                    continue;
                }
                // Otras Property no contempladas
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        int count = super.getPropertyCount();
        // With a base count of 2, indexes 2 to 5 are Framerate, Resolution, Imaging and Extension.
        // Lower indexes fall through to the base.
        if (i == count + 0)
            return Framerate;
        if (i == count + 1)
            return Resolution;
        // A null Imaging or Extension is returned as SoapPrimitive.NullSkip, so the ksoap2
        // serializer leaves that element out. A null Resolution, by contrast, is returned as plain
        // null.
        if (i == count + 2)
            return (Imaging == null) ? SoapPrimitive.NullSkip : Imaging;
        if (i == count + 3)
            return (Extension == null) ? SoapPrimitive.NullSkip : Extension;
        return super.getProperty(i);
    }

    @Override
    public int getPropertyCount() {
        int pc = 4;
        // The count is the base count plus four. It must stay in step with the offsets used in
        // getProperty and getPropertyInfo.
        return super.getPropertyCount() + pc;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int count = super.getPropertyCount();
        if (index == count + 0) {
            info.type = Float.class;
            info.name = "Framerate";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == count + 1) {
            info.type = OnvifVideoResolution.class;
            info.name = "Resolution";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == count + 2) {
            info.type = OnvifImagingSettings.class;
            info.name = "Imaging";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == count + 3) {
            info.type = OnvifVideoSourceExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // The base is called for every index, including the four that are filled in above.
        super.getPropertyInfo(index, properties, info);
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
