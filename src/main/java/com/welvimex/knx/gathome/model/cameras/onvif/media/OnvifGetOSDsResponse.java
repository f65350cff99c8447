/*
 * Collects the OSD configurations of a SOAP reply into a Vector, converting each complex child
 * through the envelope, and serves them to ksoap2 as a KvmSerializable list. The property count is
 * the list size, and every element is described with the same name OSDs, the OSD configuration
 * type and the media namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response to GetOSDs command
 */
public class OnvifGetOSDsResponse extends Vector<OnvifOSDConfiguration> implements KvmSerializable {

    public OnvifGetOSDsResponse() {
        super();
    }

    public OnvifGetOSDsResponse(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        super();
        if (source == null)
            return;

        // source must be a SoapObject or the cast throws ClassCastException; null and
        // non-container children are skipped, so the list can hold fewer entries than there were
        // children.
        SoapObject response = (SoapObject)source;
        int size = response.getPropertyCount();
        for (int i0=0;i0< size;i0++) {
            Object obj = response.getProperty(i0);
            if (obj!=null && obj instanceof AttributeContainer) {
                // The envelope result is cast to OnvifOSDConfiguration, so a result of another
                // type throws ClassCastException.
                this.add((OnvifOSDConfiguration)envelope.get(((AttributeContainer)response.getProperty(i0)), OnvifOSDConfiguration.class));
            }
        }
    }

    /* (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
     */
    public Object getProperty(int index) {
        // index must be within 0..size()-1 or Vector.get throws; a null element comes back as the
        // NullNilElement marker.
        return this.get(index)!=null?this.get(index) : SoapPrimitive.NullNilElement;
    }

    /* (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
     */
    public int getPropertyCount() {
        return this.size();
    }

    /* (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
     */
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        info.name = "OSDs";
        info.type = OnvifOSDConfiguration.class;
        info.namespace = "http://www.onvif.org/ver10/media/wsdl";
    }

    /* (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
     */
    public void setProperty(int index, Object value) {

    }

}
