/*
 * Collects the video analytics configurations of a SOAP reply into a Vector, converting each
 * complex child through the envelope, and serves them back to ksoap2 as a KvmSerializable list.
 * The property count equals the list size, and every element gets the same Configurations name,
 * analytics configuration type and media namespace, whatever its index.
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
 * Response to GetVideoAnalyticsConfigurations command
 */
public class OnvifGetVideoAnalyticsConfigurationsResponse extends Vector<OnvifVideoAnalyticsConfiguration> implements KvmSerializable {

    public OnvifGetVideoAnalyticsConfigurationsResponse() {
        super();
    }

    public OnvifGetVideoAnalyticsConfigurationsResponse(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        super();
        if (source == null)
            return;

        // source must be a SoapObject or the cast throws ClassCastException; null children and
        // children that are not AttributeContainers are skipped, so an empty or primitive-only
        // reply gives an empty list.
        SoapObject response = (SoapObject)source;
        int size = response.getPropertyCount();
        for (int i0=0;i0< size;i0++) {
            Object obj = response.getProperty(i0);
            if (obj!=null && obj instanceof AttributeContainer) {
                // The converted object is cast, so a result of another type throws
                // ClassCastException.
                this.add((OnvifVideoAnalyticsConfiguration)envelope.get(((AttributeContainer)response.getProperty(i0)), OnvifVideoAnalyticsConfiguration.class));
            }
        }
    }

    /* (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
     */
    public Object getProperty(int index) {
        // index must lie in 0..size()-1 or Vector.get throws; a null element is returned as the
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
        info.name = "Configurations";
        info.type = OnvifVideoAnalyticsConfiguration.class;
        info.namespace = "http://www.onvif.org/ver10/media/wsdl";
    }

    /* (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
     */
    public void setProperty(int index, Object value) {

    }

}
