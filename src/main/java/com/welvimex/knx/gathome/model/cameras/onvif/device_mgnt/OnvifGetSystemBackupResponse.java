/*
 * Holds the backup file entries of a device-management SOAP reply as a Vector of backup file
 * objects that ksoap2 can serialize via KvmSerializable. The response constructor builds the list
 * once from the reply's structured children, each converted by the envelope. The property getters
 * then index straight into the vector.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetSystemBackupResponse extends Vector<OnvifBackupFile> implements KvmSerializable {

    /**
     * Default constructor
     */
    public OnvifGetSystemBackupResponse() {
    }

    /**
     * Constructor with a response
     *
     * @param o            the response
     * @param envelope     The envelope
     */
    public OnvifGetSystemBackupResponse(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (o == null) {
            return;
        }
        SoapObject soapObject = (SoapObject) o;
        int size = soapObject.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object obj = soapObject.getProperty(i);
            // Only children that are AttributeContainers become elements, so a reply of five
            // children with two text values yields three.
            if (obj != null && obj instanceof AttributeContainer) {
                add((OnvifBackupFile) envelope.get(((AttributeContainer) soapObject.getProperty(i)), OnvifBackupFile.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Out-of-range indexes throw from Vector.get; a null element maps to
        // SoapPrimitive.NullNilElement.
        return get(index) != null ? get(index) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable ns, PropertyInfo info) {
        info.name = "BackupFiles";
        info.type = OnvifBackupFile.class;
        info.namespace = "http://www.onvif.org/ver10/device/wsdl";
    }

    @Override
    public void setProperty(int index, Object value) {
        //Don't use
    }
}
