/*
 * Holds the scope strings returned for a scope removal, stored as a Vector whose entries are both
 * the parsed result and the properties written out. Each readable child of the source element
 * becomes one string. Each entry is described as a ScopeItem in the device namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings({ "serial", "rawtypes" })
public class OnvifRemoveScopesResponse extends Vector<String> implements KvmSerializable {

    public OnvifRemoveScopesResponse() {
        super();
    }

    public OnvifRemoveScopesResponse(Object thisPropObject, OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
        super();

        if (thisPropObject == null)
            return;

        // The cast throws ClassCastException for a source that is not a SoapObject. Null children
        // and children that are not AttributeContainers are dropped, so three children with one
        // null give a two-entry list.
        SoapObject soapObjectBody = (SoapObject) thisPropObject;
        int count = soapObjectBody.getPropertyCount();
        for (int i = 0; i < count; i++) {
            Object j = soapObjectBody.getProperty(i);
            if (j != null && j instanceof AttributeContainer) {
                this.add(((AttributeContainer) soapObjectBody.getProperty(i)).toString());
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Null entries are returned as ksoap2's nil-element marker, so they are written as nil
        // elements.
        return this.get(propertyIndex) != null ? this.get(propertyIndex) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int arg0, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        // One description serves every index: each entry is a string named ScopeItem in the device
        // namespace.
        info.name = "ScopeItem";
        info.type = PropertyInfo.STRING_CLASS;
        info.namespace = "http://www.onvif.org/ver10/device/wsdl";
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
