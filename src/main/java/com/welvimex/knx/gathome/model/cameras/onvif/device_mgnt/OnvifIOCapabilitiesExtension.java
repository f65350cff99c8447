/*
 * Converts the ONVIF IOCapabilities extension element between a ksoap2 SoapObject and Java fields.
 * The parsing constructor reads the incoming element's children by name and fills a flag, a list
 * of command strings and a nested extension. For writing, getPropertyCount, getProperty and
 * getPropertyInfo share one index layout: 0 is Auxiliary, 1 is Extension, and each command then
 * takes one slot. The three methods must change together.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Extension of tt:IOCapabilities: auxiliary command support.
 */
public class OnvifIOCapabilitiesExtension
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public Boolean Auxiliary;
    /**
     * Starts empty and gains one entry for each AuxiliaryCommands child that is read, so repeated
     * elements build up in document order. The write side sizes its index range from this list.
     */
    public ArrayList<String> AuxiliaryCommands = new ArrayList<>();
    public OnvifIOCapabilitiesExtension2 Extension;

    public OnvifIOCapabilitiesExtension() {
        super();
    }

    /**
     * A null argument leaves every field unset and the list empty. An argument that is not an
     * AttributeContainer throws ClassCastException at the cast. A container that is not a
     * SoapObject, such as a bare SoapPrimitive, is accepted but fills no fields.
     */
    public OnvifIOCapabilitiesExtension(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Auxiliary")) {
                    // Only an object of exactly the SoapPrimitive class is read as text.
                    // Boolean.valueOf gives true only for "true" in any letter case, so "1"
                    // becomes false. A value already boxed as Boolean is taken as it is, and any
                    // other type is ignored.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Auxiliary = Boolean.valueOf(j.toString());
                        }
                    } else if (propertyObject instanceof Boolean) {
                        Auxiliary = (Boolean) propertyObject;
                    }
                } else if (propertyInfo.name.equals("AuxiliaryCommands")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            AuxiliaryCommands.add(j.toString());
                        }
                    } else if (propertyObject instanceof String) {
                        AuxiliaryCommands.add((String) propertyObject);
                    }
                } else if (propertyInfo.name.equals("Extension")) {
                    // The nested element goes to envelope.get with the target class. A later
                    // Extension child replaces an earlier one.
                    Extension = (OnvifIOCapabilitiesExtension2) envelope.get(propertyObject, OnvifIOCapabilitiesExtension2.class);
                }
            }
        }
    }

    public int getAttributeCount() {
        return super.getAttributeCount() + 0;
    }

    /**
     * Only indices inside the inherited attribute range fill info. A higher index returns with
     * info untouched, because this type adds no attributes of its own.
     */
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
     * Index 0 is Auxiliary, 1 is Extension, and 2 onward are the commands. With three commands,
     * index 4 returns AuxiliaryCommands.get(2) and index 5 returns null. An unset field comes back
     * as SoapPrimitive.NullSkip rather than null.
     */
    public Object getProperty(int index) {
        int superCount = 0;
        if (index == (superCount + 0)) return Auxiliary != null ? Auxiliary : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        if (index >= (superCount + 2) && index < (superCount + 2 + AuxiliaryCommands.size()))
            return AuxiliaryCommands.get(index - (superCount + 2));
        return null;
    }

    public int getPropertyCount() {
        // Two fixed slots plus one per command, so three commands give 5.
        return 0 + 2 + AuxiliaryCommands.size();
    }

    /**
     * Every command slot shares the name AuxiliaryCommands and the string type, so each command is
     * written as its own repeated element. An index out of range leaves info as it was passed in.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Auxiliary";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = OnvifIOCapabilitiesExtension2.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index >= (superCount + 2) && index < (superCount + 2 + AuxiliaryCommands.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AuxiliaryCommands";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Leaves the object unchanged. Fields are filled by the parsing constructor or by direct
     * assignment.
     */
    public void setProperty(int index, Object value) {
    }

}
