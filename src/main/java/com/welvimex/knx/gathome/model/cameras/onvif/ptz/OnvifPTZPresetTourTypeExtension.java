/*
 * Stands for an extension that defines no elements or attributes of its own. The constructor reads
 * nothing beyond a type check on the source, the property count is 0, and the attribute methods
 * defer entirely to AttributeContainer, so any content in a received element is not kept.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Extension point of the preset detail choice; it carries no known elements.
 */
public class OnvifPTZPresetTourTypeExtension
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    public OnvifPTZPresetTourTypeExtension() {
        super();
    }

    /**
     * A null source returns at once; otherwise no fields are read.
     */
    public OnvifPTZPresetTourTypeExtension(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        // The cast only checks the type: a source that is not an AttributeContainer throws
        // ClassCastException.
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;
    }

    public int getAttributeCount() {
        return super.getAttributeCount() + 0;
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
    }

    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    /**
     * Always returns null, consistent with a property count of zero.
     */
    public Object getProperty(int index) {
        int superCount = 0;
        return null;
    }

    public int getPropertyCount() {
        // Zero properties, so serializers ask for no elements.
        return 0 + 0;
    }

    /**
     * Leaves info unchanged for every index.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
    }

    public void setProperty(int index, Object value) {
    }

}
