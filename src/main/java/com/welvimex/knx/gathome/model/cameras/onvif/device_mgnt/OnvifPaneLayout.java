/*
 * Maps an ONVIF pane layout, a pane reference string and its rectangular area, between a ksoap2
 * SOAP tree and fields, and keeps any other child elements unchanged in any. The constructor sorts
 * each child by name: Pane is read as text, Area is converted by the envelope, and everything else
 * is stored raw. Output uses a fixed layout shared by getPropertyCount, getProperty and
 * getPropertyInfo: Pane at 0, Area at 1 and the stored extras from 2 onward.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPaneLayout extends AttributeContainer implements Serializable, KvmSerializable {
    public String Pane;
    public OnvifRectangle Area;
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifPaneLayout() {
    }

    /**
     * A null source, or one that is not a SoapObject, leaves Pane and Area null and any empty.
     */
    public OnvifPaneLayout(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null)
            return;
        AttributeContainer inObj = (AttributeContainer) source;
        if (inObj instanceof SoapObject) {

            SoapObject soapObject = (SoapObject) inObj;
            int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                PropertyInfo curProperty = soapObject.getPropertyInfo(i);
                Object obj = curProperty.getValue();
                // Pane accepts a SoapPrimitive, whose text is used, or a value the envelope
                // already delivered as a String; any other value type leaves Pane null.
                if (curProperty.name.equals("Pane")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            this.Pane = primitive.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        this.Pane = (String) obj;
                    }
                } else if (curProperty.name.equals("Area")) {
                    this.Area = (OnvifRectangle) envelope.get(obj, OnvifRectangle.class);
                } else {
                    // Children with other names, in any namespace, are kept with their original
                    // PropertyInfo so they are written back after Area.
                    any.add(curProperty);
                }

            }

        }

    }

    @Override
    public Object getProperty(int index) {
        // An unset Pane or Area is returned as null, not as a skip marker.
        if (index == 0)
            return this.Pane;
        if (index == 1)
            return this.Area;
        // With one extra child, getPropertyCount is 3 and index 2 returns the value of any[0];
        // indices past that, or negative ones, return null.
        if ((index >= 2) && (index < 2 + this.any.size()))
            return this.any.get(index - 2).getValue();

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2 + this.any.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getPropertyInfo(int propIndex, Hashtable hashtable, PropertyInfo info) {
        if (propIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Pane";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propIndex == 1) {
            info.type = OnvifRectangle.class;
            info.name = "Area";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Extras copy the type, name and namespace recorded at parse time; an index outside every
        // range leaves info unchanged.
        if ((propIndex >= 2) && (propIndex < 2 + this.any.size())) {
            PropertyInfo curProp = any.get(propIndex - 2);
            info.type = curProp.type;
            info.name = curProp.name;
            info.namespace = curProp.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
