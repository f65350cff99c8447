/*
 * Collects the metadata configurations of a SOAP reply into a Vector by converting each complex
 * child through the envelope, then serves that list back to ksoap2 as a KvmSerializable whose
 * property count is the list size. getPropertyInfo describes every element with the same name,
 * type and namespace, so the elements are written as repeated Configurations entries.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetMetadataConfigurationsResponse extends Vector<OnvifMetadataConfiguration> implements KvmSerializable {

    public OnvifGetMetadataConfigurationsResponse() {
        super();
    }

    public OnvifGetMetadataConfigurationsResponse(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        super();
        if (source == null)
            return;
        // source must be a SoapObject or the cast throws ClassCastException; null and
        // non-container children are skipped, so the list can be shorter than the child count.
        SoapObject response = (SoapObject)source;
        int size = response.getPropertyCount();
        for (int i0=0;i0< size;i0++) {
            Object obj = response.getProperty(i0);
            if (obj!=null && obj instanceof AttributeContainer) {
                this.add((OnvifMetadataConfiguration)envelope.get((AttributeContainer)response.getProperty(i0),OnvifMetadataConfiguration.class));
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
        // The index is ignored because every element shares one description.
        info.name = "Configurations";
        info.type = OnvifMetadataConfiguration.class;
        info.namespace = "http://www.onvif.org/ver10/media/wsdl";
    }

    /* (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
     */
    public void setProperty(int index, Object value) {

    }

}
