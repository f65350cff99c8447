/*
 * Collects the media profiles of a SOAP reply into a Vector by converting each complex child
 * through the envelope, and serves that list back to ksoap2 as a KvmSerializable. The property
 * count equals the list size, and getPropertyInfo gives every index the same Profiles name,
 * profile type and media namespace.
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
 * Response to GetProfiles command
 */
public class OnvifGetProfilesResponse extends Vector<OnvifProfile> implements KvmSerializable {

    public OnvifGetProfilesResponse() {
        super();
    }

    public OnvifGetProfilesResponse(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        super();
        if (source == null)
            return;

        // source must be a SoapObject or the cast throws ClassCastException; null and
        // non-container children are skipped, so profile order follows the reply but counts can
        // differ.
        SoapObject response = (SoapObject)source;
        int size = response.getPropertyCount();
        for (int i0=0;i0< size;i0++) {
            Object obj = response.getProperty(i0);
            if (obj!=null && obj instanceof AttributeContainer) {
                // The cast means a result of any type other than OnvifProfile throws
                // ClassCastException.
                this.add((OnvifProfile)envelope.get(((AttributeContainer)response.getProperty(i0)), OnvifProfile.class));
            }
        }
    }

    /* (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
     */
    public Object getProperty(int index) {
        // index must be within 0..size()-1 or Vector.get throws; a null entry is returned as the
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
        info.name = "Profiles";
        info.type = OnvifProfile.class;
        info.namespace = "http://www.onvif.org/ver10/media/wsdl";
    }

    /* (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
     */
    public void setProperty(int index, Object value) {

    }

}
