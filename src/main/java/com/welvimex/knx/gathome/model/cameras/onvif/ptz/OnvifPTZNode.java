/*
 * Models a PTZ node read from an ONVIF response: a name, the supported spaces, a preset limit,
 * home support, auxiliary command strings, an extension and the FixedHomePosition attribute. The
 * parsing constructor lets OnvifDeviceEntity handle the same object first. It then walks the child
 * elements, handing nested complex types to the envelope's get method, and reads the attribute
 * last. For output, this class's properties come after the inherited ones: with superCount
 * inherited properties, Name sits at superCount, Extension at superCount+4 and the auxiliary
 * commands from superCount+5 onward.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZNode
        extends OnvifDeviceEntity
        implements java.io.Serializable, KvmSerializable {

    // Attributes
    public Boolean FixedHomePosition;

    // Elements
    public String Name;
    public OnvifPTZSpaces SupportedPTZSpaces;
    /**
     * The defaults 0 and false keep these values non-null when their elements are missing.
     */
    public Integer MaximumNumberOfPresets = 0;
    public Boolean HomeSupported = false;
    /**
     * Starts empty, and each AuxiliaryCommands element appends one string, so repeated elements
     * keep their order.
     */
    public ArrayList<String> AuxiliaryCommands = new ArrayList<>();
    public OnvifPTZNodeExtension Extension;

    public OnvifPTZNode() {
        super();
        // Both constructors default the attribute to false, so it reads false unless the attribute
        // is present with a value.
        FixedHomePosition = false;
    }

    public OnvifPTZNode(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        // Field initializers run after super returns, so the defaults above are in place before
        // the loop below overwrites them.
        super(paramSoapObject, envelope);
        FixedHomePosition = false;

        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {

            SoapObject soapObject = (SoapObject) soapObjectCandidate;

            for (int i = 0; i < soapObject.getPropertyCount(); i++) {

                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Name")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Name = j.toString();
                        }
                    } else if (propertyObject != null && propertyObject instanceof String) {
                        Name = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("SupportedPTZSpaces")) {
                    // Nested complex content goes to the envelope, which builds the
                    // OnvifPTZSpaces; the cast assumes the envelope returns that type.
                    SupportedPTZSpaces = (OnvifPTZSpaces) envelope.get(propertyObject, OnvifPTZSpaces.class);
                } else if (propertyInfo.name.equals("MaximumNumberOfPresets")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Integer.parseInt throws NumberFormatException on text that is not a
                            // plain decimal integer, such as "8.0", and that ends the whole
                            // constructor.
                            MaximumNumberOfPresets = Integer.parseInt(j.toString());
                        }
                    } else if (propertyObject != null && propertyObject instanceof Integer) {
                        MaximumNumberOfPresets = (Integer) propertyObject;
                    }
                } else if (propertyInfo.name.equals("HomeSupported")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Parsed like the other booleans: "true" in any case gives true, and
                            // "1" gives false.
                            HomeSupported = new Boolean(j.toString());
                        }
                    } else if (propertyObject != null && propertyObject instanceof Boolean) {
                        HomeSupported = (Boolean) propertyObject;
                    }
                } else if (propertyInfo.name.equals("AuxiliaryCommands")) {
                    // The list is re-created if it was set to null after construction, so the add
                    // below has a list to work on.
                    if (AuxiliaryCommands == null) AuxiliaryCommands = new ArrayList<>();
                    String value = propertyObject.toString();
                    AuxiliaryCommands.add(value);
                } else if (propertyInfo.name.equals("Extension")) {
                    Extension = (OnvifPTZNodeExtension) envelope.get(propertyObject, OnvifPTZNodeExtension.class);
                }
            }
        }
        // The attribute is read after the element loop and even when the input is not a
        // SoapObject. A present attribute with a null value keeps the false default.
        if (soapObjectCandidate.hasAttribute("FixedHomePosition") == true) {
            Object tmp = soapObjectCandidate.getAttribute("FixedHomePosition");
            if (tmp == null) {

            } else {

                FixedHomePosition = new Boolean(tmp.toString());
            }
        }

    }

    public void getAttribute(int arg0, AttributeInfo arg1) {
    }

    public int getAttributeCount() {
        return 1;
    }

    /**
     * The attribute's index follows the inherited attributes: with superCount 2, index 2 describes
     * FixedHomePosition and indexes 0 and 1 go to the superclass.
     */
    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        if (index == (superCount + 0)) {
            info.name = "FixedHomePosition";
            info.namespace = "";
            if (FixedHomePosition != null) {
                info.setValue(FixedHomePosition);
            }
        }
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
    }

    public Object getProperty(int arg0) {

        int superCount = super.getPropertyCount();

        // A null Name or Extension becomes NullSkip so the element is left out. Indexes not
        // matched here fall through to the superclass.
        if (arg0 == (superCount + 0)) return Name != null ? Name : SoapPrimitive.NullSkip;
        if (arg0 == (superCount + 1)) return SupportedPTZSpaces;
        if (arg0 == (superCount + 2)) return MaximumNumberOfPresets;
        if (arg0 == (superCount + 3)) return HomeSupported;
        if (arg0 == (superCount + 4)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        // Example: with superCount 3 and two commands, indexes 8 and 9 return the first and second
        // command.
        if (arg0 >= (superCount + 5) && arg0 < ((superCount + 5) + AuxiliaryCommands.size()))
            return AuxiliaryCommands.get(arg0-(superCount + 5));
        return super.getProperty(arg0);
    }

    public int getPropertyCount() {
        // Five fixed elements plus one entry per auxiliary command, added to the inherited count.
        return super.getPropertyCount() + 5 + AuxiliaryCommands.size();
    }

    /**
     * Fills in type, name and namespace for this class's indexes, then passes every call on to the
     * superclass as well.
     */
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {

        int superCount = super.getPropertyCount();

        if (index == (superCount + 0)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = OnvifPTZSpaces.class;
            info.name = "SupportedPTZSpaces";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MaximumNumberOfPresets";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "HomeSupported";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 4)) {
            info.type = OnvifPTZNodeExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index >= (superCount + 5) && index <= ((superCount + 5) + AuxiliaryCommands.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AuxiliaryCommands";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        super.getPropertyInfo(index, arg1, info);
    }

    public void setAttribute(AttributeInfo arg0) {
    }

    /**
     * Ignored, so the fields are set only by the parsing constructor or by direct assignment.
     */
    public void setProperty(int arg0, Object arg1) {
        return;
    }

}
