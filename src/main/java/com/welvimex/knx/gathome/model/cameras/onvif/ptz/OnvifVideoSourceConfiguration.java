/*
 * Extends a configuration entity with a source token, a bounds rectangle and an extension read
 * from a SOAP element, and keeps unrecognised children in any. The base constructor reads the same
 * input first. The loop then takes SourceToken directly, hands Bounds and Extension to the
 * envelope's get, and stores the remaining children except Name and UseCount. On output, the
 * properties of this class follow the base's: three fixed ones, then the any entries.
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

public class OnvifVideoSourceConfiguration extends OnvifConfigurationEntity implements Serializable, KvmSerializable {
    /**
     * Holds leftover children in document order, and they are written after Extension. Name and
     * UseCount are never added to it.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();
    public String SourceToken;
    public OnvifIntRectangle Bounds;
    public OnvifVideoSourceConfigurationExtension Extension;

    public OnvifVideoSourceConfiguration() {
    }

    public OnvifVideoSourceConfiguration(Object mdt, OnvifExtendedSoapSerializationEnvelope __envelope) {
        super(mdt, __envelope);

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
                // The loop moves on after SourceToken whatever type its value has. A value that is
                // neither a SoapPrimitive nor a String leaves the field null.
                if (property.getName().equals("SourceToken")) {
                    if (inst != null && inst.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive p = (SoapPrimitive) inst;
                        if (p.toString() != null)
                            SourceToken = p.toString();
                    } else if (inst != null && inst instanceof String) {
                        SourceToken = (String) inst;
                    }
                    continue;
                }
                if (property.getName().equals("Bounds")) {
                    Bounds = (OnvifIntRectangle) __envelope.get(
                            inst,
                            OnvifIntRectangle.class);
                    continue;
                }
                if (property.getName().equals("Extension")) {
                    Extension = (OnvifVideoSourceConfigurationExtension) __envelope.get(
                            inst,
                            OnvifVideoSourceConfigurationExtension.class);
                    continue;
                }
                // Otras Property no contempladas
                if (!property.getName().equals("Name") && !property.getName().equals("UseCount"))
                    any.add(property);
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        int count = super.getPropertyCount();
        if (i == count + 0)
            return SourceToken;
        if (i == count + 1)
            return Bounds;
        // A null Extension is returned as NullSkip, so that element is omitted. A null SourceToken
        // or Bounds is returned as null.
        if (i == count + 2)
            return (Extension == null) ? SoapPrimitive.NullSkip : Extension;

        // Example: a base count of 2 and two any entries give a count of 7. Index 5 becomes 0 and
        // returns the value of any[0]. Index 1 becomes -4, misses the list, and is restored to 1
        // for the base.
        i -= count + 3;
        if (i >= 0 && i < any.size())
            return any.get(i).getValue();

        return super.getProperty(i + count + 3);
    }

    @Override
    public int getPropertyCount() {
        int pc = 3;
        // The any entries add to the count, so parsing more unknown children lengthens what is
        // serialised.
        return super.getPropertyCount() + pc + any.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int count = super.getPropertyCount();
        if (index == count + 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SourceToken";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == count + 1) {
            info.type = OnvifIntRectangle.class;
            info.name = "Bounds";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == count + 2) {
            info.type = OnvifVideoSourceConfigurationExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        // This uses the same shift as getProperty, and the base is then called with the original
        // index restored, for every index.
        index -= count + 3;
        if (index >= 0 && index < any.size()) {
            PropertyInfo p = any.get(index);
            info.type = p.type;
            info.name = p.name;
            info.namespace = p.namespace;
        }
        super.getPropertyInfo(index + count + 3, properties, info);
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
