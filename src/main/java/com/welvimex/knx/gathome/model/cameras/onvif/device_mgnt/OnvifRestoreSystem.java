/*
 * Converts a SOAP element's children into a list of OnvifBackupFile items and serializes that list
 * back as repeated BackupFiles elements. The constructor converts each child through the
 * envelope's get and appends it in document order. The Vector itself is the property list, so
 * property i is the i-th file.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifRestoreSystem extends Vector<OnvifBackupFile> implements KvmSerializable {
	
	public OnvifRestoreSystem(){
	}
	public OnvifRestoreSystem(Object soapObject, OnvifExtendedSoapSerializationEnvelope OnvifExtendedSoapSerializationEnvelope){
		if (soapObject == null)
			return;
		// A non-null argument must be a SoapObject or this cast throws.
		SoapObject soap = (SoapObject)soapObject;
		int cnt = soap.getPropertyCount();
		for (int i=0; i<cnt; i++) {
			Object property = soap.getProperty(i);
			// Null children and children that are not AttributeContainer instances are skipped, so
			// the list can be shorter than the element's child count.
			if (property != null && property instanceof AttributeContainer){
				add((OnvifBackupFile)OnvifExtendedSoapSerializationEnvelope.get((AttributeContainer)(soap.getProperty(i)), OnvifBackupFile.class));
			}
		}
	}
	@Override
	public Object getProperty(int index) {
		// A null entry is written as a nil element; an index outside the list throws from
		// Vector.get.
		return get(index) != null ? get(index) : SoapPrimitive.NullNilElement;
	}
	@Override
	public int getPropertyCount() {
		return size();
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Every index gets the same name, type and namespace, so each file becomes a sibling
		// BackupFiles element.
		info.name= "BackupFiles";
		info.type= OnvifBackupFile.class;		
		info.namespace = "http://www.onvif.org/ver10/device/wsdl";
	}
	@Override
	public void setProperty(int index, Object value) {
	}
}
