/*
 * Holds the extension part of a network interface: an interface type number, repeated Dot3 and
 * Dot11 configurations, a nested extension and any child elements the parser did not recognise.
 * The parsing constructor dispatches on child name, hands Dot3, Dot11 and Extension children to
 * the envelope to build their typed objects, and appends each repeated Dot3 or Dot11 element to
 * its list. Unrecognised children are kept whole in `any` so that they can be written back. For
 * writing, the object is flattened into one index range: 0 is InterfaceType, 1 is Extension, then
 * every Dot3 entry, every Dot11 entry and finally every `any` value.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifNetworkInterfaceExtension extends AttributeContainer implements Serializable, KvmSerializable {


    public OnvifNetworkInterfaceExtension() {
        Dot3 = new ArrayList<OnvifDot3Configuration>();
        Dot11 = new ArrayList<OnvifDot11Configuration>();
        InterfaceType = 0;
    }

    /**
     * Field initialisers run before the constructor body, which then replaces these lists with new
     * empty ones; either way the lists start empty and not null.
     */
    public ArrayList<OnvifDot3Configuration> Dot3 = new ArrayList<>();
    public ArrayList<OnvifDot11Configuration> Dot11 = new ArrayList<>();
    public OnvifNetworkInterfaceExtension2 Extension;
    public Integer InterfaceType;
    /**
     * Each entry keeps the name, namespace, type and value of an unrecognised child.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifNetworkInterfaceExtension(Object unwrap, OnvifExtendedSoapSerializationEnvelope envelope) {
        Dot3 = new ArrayList<OnvifDot3Configuration>();
        Dot11 = new ArrayList<OnvifDot11Configuration>();
        InterfaceType = 0;
        // A null input leaves empty lists, type 0 and no nested extension.
        if (unwrap == null) return;
        AttributeContainer rootSoapObject = (AttributeContainer) unwrap;

        if (rootSoapObject instanceof SoapObject) {
            SoapObject rootSoapObj = (SoapObject) rootSoapObject;
            for (int i = 0, last = rootSoapObj.getPropertyCount(); i < last; i++) {
                PropertyInfo propInfo = rootSoapObj.getPropertyInfo(i);
                Object temp = propInfo.getValue();
                if (propInfo.name.equals("InterfaceType")) {
                    if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) temp;
                        if (j.toString() != null) {
                            // Non-integer text makes parseInt throw NumberFormatException.
                            InterfaceType = Integer.parseInt(j.toString());
                        }
                    } else if (temp != null && temp instanceof Integer) {
                        InterfaceType = (Integer) temp;
                    }
                } else if (propInfo.name.equals("Dot3")) {
                    if (this.Dot3 == null) {
                        this.Dot3 = new ArrayList<OnvifDot3Configuration>();
                    }

                    // Every Dot3 child adds one entry, so three Dot3 elements in the input give a
                    // list of three in document order.
                    this.Dot3.add((OnvifDot3Configuration) envelope.get(temp, OnvifDot3Configuration.class));
                } else if (propInfo.name.equals("Dot11")) {
                    if (this.Dot11 == null) {
                        this.Dot11 = new ArrayList<OnvifDot11Configuration>();
                    }

                    this.Dot11.add((OnvifDot11Configuration) envelope.get(temp, OnvifDot11Configuration.class));
                } else if (propInfo.name.equals("Extension")) {
                    // Only one nested extension is kept; a later Extension element replaces an
                    // earlier one.
                    this.Extension = (OnvifNetworkInterfaceExtension2) envelope.get(temp, OnvifNetworkInterfaceExtension2.class);
                } else {
                    // Any other element name falls through here and is stored unchanged for
                    // round-tripping.
                    any.add(propInfo);
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return InterfaceType;
        }
        if (propertyIndex == 1) {
            // A missing nested extension is reported as SoapPrimitive.NullSkip rather than null.
            return Extension == null ? SoapPrimitive.NullSkip : this.Extension;
        }
        // Dot3 entries start at index 2; with two Dot3, one Dot11 and one `any` entry, indices 2
        // and 3 are Dot3, 4 is Dot11[0] and 5 is any[0].
        if (propertyIndex >= 2 && propertyIndex < 2 + Dot3.size()) {
            return Dot3.get(propertyIndex - 2);
        }
        if (propertyIndex >= 2 + Dot3.size() && propertyIndex < 2 + Dot3.size() + Dot11.size()) {
            return Dot11.get(propertyIndex - (2 + Dot3.size()));
        }
        if (propertyIndex >= 2 + Dot3.size() + Dot11.size() && propertyIndex < 2 + Dot3.size() + Dot11.size() + any.size()) {
            // For kept elements only the stored value is returned; its name and type come from
            // getPropertyInfo.
            return (this.any.get(propertyIndex - (2 + Dot3.size() + Dot11.size()))).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Two fixed slots plus one per list entry; the example above gives 2 + 2 + 1 + 1 = 6.
        return 2 + Dot3.size() + Dot11.size() + any.size();
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "InterfaceType";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 1) {
            info.type = OnvifNetworkInterfaceExtension2.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex >= 2 && propertyIndex <= 2 + Dot3.size()) {
            info.type = OnvifDot3Configuration.class;
            info.name = "Dot3";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex >= 2 + Dot3.size() && propertyIndex <= 2 + Dot3.size() + Dot11.size()) {
            info.type = OnvifDot11Configuration.class;
            info.name = "Dot11";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Copies the stored name, namespace and type so an unrecognised element is written back
        // under its original name.
        if (propertyIndex >= 2 + Dot3.size() + Dot11.size() && propertyIndex < 2 + Dot3.size() + Dot11.size() + any.size()) {
            PropertyInfo temp = any.get(propertyIndex - (2 + Dot3.size() + Dot11.size()));
            info.type = temp.type;
            info.name = temp.name;
            info.namespace = temp.namespace;
        }
    }
}
