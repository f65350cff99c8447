/*
 * Represents an ONVIF color as three float components and an optional colorspace name, all carried
 * as XML attributes rather than child elements. The envelope constructor reads the X, Y, Z and
 * Colorspace attributes from the incoming container. When serializing, the class reports no
 * properties and four attributes, so the whole value passes through attributes in both directions.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifColor extends AttributeContainer implements Serializable, KvmSerializable {
    public Float X;
    public Float Y;
    public Float Z;
    public String Colorspace;

    /**
     * The components default to 0.0. Colorspace has no default and stays null when absent.
     */
    public OnvifColor() {
        X = 0.0f;
        Y = 0.0f;
        Z = 0.0f;
    }

    public OnvifColor(final Object envelope, final OnvifExtendedSoapSerializationEnvelope __envelope) {
        X = 0.0f;
        Y = 0.0f;
        Z = 0.0f;
        // A null envelope keeps the defaults. The attributes below are read even from a container
        // that is not a SoapObject.
        if (envelope == null) {
            return;
        }
        final AttributeContainer inObj = (AttributeContainer) envelope;
        if (inObj instanceof SoapObject) {

            final SoapObject soapObject = (SoapObject) inObj;
            final int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++) {
                soapObject.getPropertyInfo(i).getValue();
            }
        }
        if (inObj.hasAttribute("X")) {
            final Object j = inObj.getAttribute("X");
            if (j != null) {
                // Each component is parsed with Float(String), so "0.25" becomes 0.25f and
                // non-numeric text throws NumberFormatException out of the constructor.
                X = new Float(j.toString());
            }
        }
        if (inObj.hasAttribute("Y")) {
            final Object j = inObj.getAttribute("Y");
            if (j != null) {
                Y = new Float(j.toString());
            }
        }
        if (inObj.hasAttribute("Z")) {
            final Object j = inObj.getAttribute("Z");
            if (j != null) {
                Z = new Float(j.toString());
            }
        }
        if (inObj.hasAttribute("Colorspace")) {
            final Object j = inObj.getAttribute("Colorspace");
            if (j != null) {
                // The colorspace is kept as raw text and is not parsed.
                Colorspace = j.toString();
            }
        }
    }

    @Override
    public Object getProperty(final int index) {

        // The color has no child elements, so every index returns null, in line with a property
        // count of zero.
        return null;
    }

    @Override
    public int getPropertyCount() {

        return 0 + 0;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(final int index, final Hashtable arg1, final PropertyInfo info) {
    }

    @Override
    public void getAttribute(final int index, final AttributeInfo info) {
    }

    @Override
    public int getAttributeCount() {

        // The four attributes are X, Y, Z and Colorspace, in the index order getAttributeInfo
        // uses.
        return 0 + 1 + 1 + 1 + 1;
    }

    @Override
    public void setAttribute(final AttributeInfo arg0) {
    }

    @Override
    public void getAttributeInfo(final int index, final AttributeInfo info) {
        if (index == 0) {
            info.setName("X");
            info.setNamespace("");
            if (X != null) {
                info.setValue(X);
            }
        }
        if (index == 1) {
            info.setName("Y");
            info.setNamespace("");
            if (Y != null) {
                info.setValue(Y);
            }
        }
        if (index == 2) {
            info.setName("Z");
            info.setNamespace("");
            if (Z != null) {
                info.setValue(Z);
            }
        }
        if (index == 3) {
            info.setName("Colorspace");
            info.setNamespace("");
            // A null Colorspace leaves the value unset but still gives the name. The null checks
            // on X, Y and Z only apply if a caller clears those fields.
            if (Colorspace != null) {
                info.setValue(Colorspace);
            }
        }
    }

    @Override
    public void setProperty(final int arg0, final Object arg1) {
    }

}
