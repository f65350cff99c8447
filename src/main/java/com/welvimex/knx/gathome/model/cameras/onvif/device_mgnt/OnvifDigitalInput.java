/*
 * Wraps a digital input record, reusing OnvifDeviceEntity's construction and index layout and
 * appending every child element of the source SoapObject to the any list. The index methods place
 * the any entries directly after the base class's properties. With base count B, index B maps to
 * any.get(0), and lower indexes go to the base class.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDigitalInput extends OnvifDeviceEntity implements Serializable, KvmSerializable {

    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifDigitalInput() {
        super();
    }

    /**
     * The base constructor runs first with the same arguments. All children are then appended to
     * any with no name filtering, so a child is kept whatever its name.
     */
    public OnvifDigitalInput(Object o, OnvifExtendedSoapSerializationEnvelope netInfo) {
        super(o, netInfo);

        if (o == null) {
            return;
        }
        AttributeContainer soapObject = (AttributeContainer) o;

        if (soapObject instanceof SoapObject) {
            SoapObject sj = (SoapObject) soapObject;
            int cnt = sj.getPropertyCount();
            for (int i = 0; i < cnt; ++i) {
                PropertyInfo sp = sj.getPropertyInfo(i);
                Object value = sp.getValue();
                this.any.add(sp);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        int baseProperties = super.getPropertyCount();
        // For example, with B = 1 and three extras, indexes 1 to 3 return any.get(0) to
        // any.get(2). Index 0 and index 4 or above fall through to the base class.
        if (index >= (baseProperties + 0) && index < (this.any.size() + baseProperties + 0)) {
            return this.any.get(index - (baseProperties + 0)).getValue();
        }
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        int baseProperties = super.getPropertyCount();
        return (baseProperties + 0 + this.any.size());
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int baseProperties = super.getPropertyCount();

        // The any entry is written first, and the base method is then called for every index, so
        // anything the base class sets for the same index is applied last.
        if (index >= (baseProperties + 0) && index < (this.any.size() + baseProperties + 0)) {
            PropertyInfo pi = this.any.get(index - (baseProperties + 0));
            info.type = pi.type;
            info.name = pi.name;
            info.namespace = pi.namespace;
        }
        super.getPropertyInfo(index, properties, info);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void setProperty(int index, Object value) {
    }


}
