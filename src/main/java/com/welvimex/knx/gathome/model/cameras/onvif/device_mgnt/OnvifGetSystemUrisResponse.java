/*
 * Reads the system URI reply of device management into four public fields: a log URI list, two URI
 * strings and an extension object. The response constructor matches each child of the reply by
 * element name, so child order does not matter, unknown names are ignored and a repeated name
 * overwrites the earlier value. For writing, the KvmSerializable methods expose the same four
 * fields at fixed indexes 0 to 3, so getProperty, getPropertyCount and getPropertyInfo must stay
 * in step when a field is added.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetSystemUrisResponse extends AttributeContainer
        implements Serializable, KvmSerializable {

    /**
     * The SystemLogUris.
     */
    public OnvifSystemLogUriList SystemLogUris = new OnvifSystemLogUriList();
    /**
     * The SupportInfoUri.
     */
    public String SupportInfoUri;
    /**
     * The SystemBackupUri.
     */
    public String SystemBackupUri;
    /**
     * The Extension.
     */
    public OnvifGetSystemUrisResponse_Extension Extension;

    /**
     * Default constructor
     */
    public OnvifGetSystemUrisResponse() {
        super();
    }

    /**
     * Constructor with a response
     *
     * @param o            the response
     * @param envelope     The envelope
     */
    public OnvifGetSystemUrisResponse(Object o,
                                      OnvifExtendedSoapSerializationEnvelope envelope) {
        super();
        if (o == null) {
            return;
        }
        // The reply must be an AttributeContainer or this cast throws ClassCastException; a
        // container that is not a SoapObject passes and leaves every field at its default.
        AttributeContainer inst = (AttributeContainer) o;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inst;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("SystemLogUris")) {
                    // The list is rebuilt from the child value, replacing the default empty list.
                    SystemLogUris = new OnvifSystemLogUriList(obj, envelope);
                } else if (info.name.equals("SupportInfoUri")) {
                    if (obj != null) {
                        // An exact SoapPrimitive yields its text, any other non-null value falls
                        // back to its toString, and a null value leaves the field unchanged.
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                SupportInfoUri = j.toString();
                            }
                        } else {
                            SupportInfoUri = obj.toString();
                        }
                    }
                } else if (info.name.equals("SystemBackupUri")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                SystemBackupUri = j.toString();
                            }
                        } else {
                            SystemBackupUri = obj.toString();
                        }
                    }
                } else if (info.name.equals("Extension")) {
                    // The envelope converts the child into the extension type and the result is
                    // cast to it.
                    Extension = (OnvifGetSystemUrisResponse_Extension) envelope.get(obj, OnvifGetSystemUrisResponse_Extension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            Object res = SystemLogUris;
            // Null fields map to SoapPrimitive.NullSkip rather than null, unlike the list
            // responses, which use NullNilElement.
            return res == null ? SoapPrimitive.NullSkip : res;
        }
        if (propertyIndex == 1) {
            Object res = SupportInfoUri;
            return res == null ? SoapPrimitive.NullSkip : res;
        }
        if (propertyIndex == 2) {
            Object res = SystemBackupUri;
            return res == null ? SoapPrimitive.NullSkip : res;
        }
        if (propertyIndex == 3) {
            Object res = Extension;
            return res == null ? SoapPrimitive.NullSkip : res;
        }
        // Indexes outside 0 to 3 return null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void getPropertyInfo(int propertyIndex,
                                @SuppressWarnings("rawtypes") Hashtable ns,
                                PropertyInfo info) {
        if (propertyIndex == 0) {
            // The log URI list is declared as a vector, while the two URIs are strings and the
            // extension keeps its own class.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "SystemLogUris";
            info.namespace = "http://www.onvif.org/ver10/device/wsdl";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SupportInfoUri";
            info.namespace = "http://www.onvif.org/ver10/device/wsdl";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SystemBackupUri";
            info.namespace = "http://www.onvif.org/ver10/device/wsdl";
        }
        if (propertyIndex == 3) {
            info.type = OnvifGetSystemUrisResponse_Extension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/device/wsdl";
        }
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {
        //Don't use
    }
}
