/*
 * Collects the color choices an ONVIF device offers: a list of discrete OnvifColor values and a
 * list of colorspace ranges, each read from repeated child elements. The constructor converts each
 * ColorList and ColorspaceRange child through the envelope's get method and appends it in document
 * order. The getters then flatten both lists into one index space, with all colors first and all
 * ranges after them.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifColorOptions extends AttributeContainer implements Serializable, KvmSerializable {
    public ArrayList<OnvifColor> ColorList;
    public ArrayList<OnvifColorspaceRange> ColorspaceRange;

    /**
     * Both lists start empty rather than null, so the getters can read their sizes without checks.
     */
    public OnvifColorOptions() {
        ColorList = new ArrayList<OnvifColor>();
        ColorspaceRange = new ArrayList<OnvifColorspaceRange>();
    }

    public OnvifColorOptions(final Object envelope, final OnvifExtendedSoapSerializationEnvelope __envelope) {
        ColorList = new ArrayList<OnvifColor>();
        ColorspaceRange = new ArrayList<OnvifColorspaceRange>();
        if (envelope == null) {
            return;
        }
        final AttributeContainer inObj = (AttributeContainer) envelope;
        if (inObj instanceof SoapObject) {

            final SoapObject soapObject = (SoapObject) inObj;
            final int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++) {
                final PropertyInfo info = soapObject.getPropertyInfo(i);
                final Object obj = info.getValue();
                if (info.name.equals("ColorList")) {
                    if (ColorList == null) {
                        ColorList = new ArrayList<OnvifColor>();
                    }
                    // Each repeated ColorList element adds one entry. Children with other names
                    // are ignored.
                    ColorList.add((OnvifColor) __envelope.get(obj, OnvifColor.class));

                } else if (info.name.equals("ColorspaceRange")) {
                    if (ColorspaceRange == null) {
                        ColorspaceRange = new ArrayList<OnvifColorspaceRange>();
                    }
                    ColorspaceRange.add((OnvifColorspaceRange) __envelope.get(obj, OnvifColorspaceRange.class));

                }
            }
        }
    }

    @Override
    public Object getProperty(final int index) {
        if (index >= 0 && index < 0 + ColorList.size()) {
            return ColorList.get(index + 0);
        }

        // Ranges follow the colors. For example, with 2 colors and 3 ranges, index 2 gives range
        // 0, index 4 gives range 2, and index 5 returns null.
        if (index >= 0 + ColorList.size() && index < 0 + ColorList.size() + ColorspaceRange.size()) {
            return ColorspaceRange.get(index - (0 + ColorList.size()));
        }
        return null;
    }

    @Override
    public int getPropertyCount() {

        // The total is the sum of both list sizes, so an object with no colors and no ranges
        // reports zero properties.
        return 0 + ColorList.size() + ColorspaceRange.size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(final int index, final Hashtable arg1, final PropertyInfo info) {
        if (index >= 0 && index <= 0 + ColorList.size()) {
            info.type = OnvifColor.class;
            info.name = "ColorList";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // At index ColorList.size() both blocks match. This later block overwrites the first one,
        // so that index is described as a ColorspaceRange, in line with getProperty.
        if (index >= 0 + ColorList.size() && index <= 0 + ColorList.size() + ColorspaceRange.size()) {
            info.type = OnvifColorspaceRange.class;
            info.name = "ColorspaceRange";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(final int arg0, final Object arg1) {
    }

}
