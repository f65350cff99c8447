/*
 * Holds a rectangle's four float edges (bottom, top, right and left), carried as XML attributes
 * rather than child elements. The parsing constructor sets every edge to 0, then overwrites each
 * edge whose attribute is present and non-null on the incoming container, parsing the attribute
 * text as a Float. For writing, the class reports no child properties and four attributes.
 * getAttributeInfo maps attribute indices 0 to 3 onto the edges in that order, so attribute names
 * and values are read through that method.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings({ "unused", "rawtypes" })
public class OnvifRectangle extends AttributeContainer implements Serializable, KvmSerializable {

    public java.lang.Float bottom;
    public java.lang.Float top;
    public java.lang.Float right;
    public java.lang.Float left;

    // Each edge defaults to 0 rather than null, so a new instance reports 0 for every edge.
    public OnvifRectangle() {
        bottom = 0.0f;
        top = 0.0f;
        right = 0.0f;
        left = 0.0f;
    }

    // Edges start at 0, so an attribute missing from the incoming object leaves that edge at 0
    // instead of null; a null argument returns right after this with all four still at 0.
    public OnvifRectangle(Object thisPropObject, OnvifExtendedSoapSerializationEnvelope soapEnvelope) {

        bottom = 0.0f;
        top = 0.0f;
        right = 0.0f;
        left = 0.0f;

        if (thisPropObject == null)
            return;
        // The cast throws ClassCastException if the argument is not an AttributeContainer.
        AttributeContainer propListTag = (AttributeContainer) thisPropObject;

        if (propListTag instanceof SoapObject) {
            SoapObject soapObjectBody = (SoapObject) propListTag;

            int count = soapObjectBody.getPropertyCount();

            for (int i1 = 0; i1 < count; i1++) {
                PropertyInfo curProp = soapObjectBody.getPropertyInfo(i1);
                Object curObj = curProp.getValue();
            }
        }

        if (propListTag.hasAttribute("bottom")) {
            Object attribute = propListTag.getAttribute("bottom");

            if (attribute != null) {
                // The attribute text is parsed, so "1.5" gives 1.5f; text that is not a number
                // throws NumberFormatException out of the constructor, and a null attribute leaves
                // the edge at 0.
                bottom = new Float(attribute.toString());
            }
        }

        if (propListTag.hasAttribute("top")) {
            Object attribute = propListTag.getAttribute("top");

            if (attribute != null) {
                top = new Float(attribute.toString());
            }
        }

        if (propListTag.hasAttribute("right")) {
            Object attribute = propListTag.getAttribute("right");

            if (attribute != null) {
                right = new Float(attribute.toString());
            }
        }

        if (propListTag.hasAttribute("left")) {
            Object attribute = propListTag.getAttribute("left");

            if (attribute != null) {
                left = new Float(attribute.toString());
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    // Fixed at 4 to match indices 0 to 3 handled in getAttributeInfo; adding or removing an edge
    // means updating both methods.
    @Override
    public int getAttributeCount() {
        return 4;
    }

    @Override
    public void getAttribute(int index, AttributeInfo info) {
    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo info) {

        // Index order is bottom, top, right, left; an index outside 0 to 3 leaves info untouched,
        // and a null edge gets a name and namespace but no value.
        if (index == 0) {
            info.name = "bottom";
            info.namespace = "";
            if (bottom != null) {
                info.setValue(bottom);
            }
        }
        if (index == 1) {
            info.name = "top";
            info.namespace = "";
            if (top != null) {
                info.setValue(top);
            }
        }
        if (index == 2) {
            info.name = "right";
            info.namespace = "";
            if (right != null) {
                info.setValue(right);
            }
        }
        if (index == 3) {
            info.name = "left";
            info.namespace = "";
            if (left != null) {
                info.setValue(left);
            }
        }
    }

    @Override
    public void setAttribute(AttributeInfo info) {
    }

}
