/*
 * Holds a list of scope strings as a Vector and writes each entry out as a ScopeItem element. The
 * parsing constructor turns each container child into its text. The output methods treat the
 * vector's own entries as the properties.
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
public class OnvifRemoveScopes extends Vector<String> implements KvmSerializable {

    public OnvifRemoveScopes() {
        super();
    }

    public OnvifRemoveScopes(Object thisPropObject, OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
        super();

        if (thisPropObject == null)
            return;

        // The source must be a SoapObject or this cast throws ClassCastException. Children that
        // are null or not AttributeContainers are skipped, so list positions can differ from child
        // positions.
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
        // A null entry is sent as ksoap2's nil-element marker rather than being omitted.
        return this.get(propertyIndex) != null ? this.get(propertyIndex) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {
        // Every entry shares the same name, string type and device namespace, so the index is not
        // consulted.
        info.name = "ScopeItem";
        info.type = PropertyInfo.STRING_CLASS;
        info.namespace = "http://www.onvif.org/ver10/device/wsdl";
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
