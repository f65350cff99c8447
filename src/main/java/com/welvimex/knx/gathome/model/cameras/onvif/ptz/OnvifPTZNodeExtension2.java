/*
 * Keeps every child element of a PTZ node's second-level extension as raw PropertyInfo entries, in
 * input order, and gives them to ksoap2 under the same indexes. The parsing constructor fills the
 * list, and the getters only read it.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPTZNodeExtension2 extends AttributeContainer
        implements Serializable, KvmSerializable {

    public OnvifPTZNodeExtension2 () {
        super();
    }

    /**
     * A null input leaves the list empty, and so does an AttributeContainer that is not a
     * SoapObject.
     */
    public OnvifPTZNodeExtension2 (Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {

        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {

            SoapObject soapObject = (SoapObject) soapObjectCandidate;

            for (int i = 0; i < soapObject.getPropertyCount(); i++) {

                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();

                any.add(propertyInfo);
            }
        }
    }
    @Override
    public Object getProperty(int arg0) {
        // Out-of-range indexes, negative ones included, return null: with one stored child, only
        // index 0 gives a value.
        if (arg0 < 0 || arg0 >= 0 + any.size()) return null;
        return any.get(0 + arg0).getValue();
    }

    @Override
    public int getPropertyCount() {
        return 0 + any.size();
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {
        // Only the metadata is copied here; ksoap2 fetches the value through getProperty.
        if (arg0 < 0 || arg0 >= 0 + any.size()) return;
        PropertyInfo n = any.get(0 + arg0);
        info.type = n.type;
        info.name = n.name;
        info.namespace = n.namespace;
    }

    /**
     * Ignored, so the list is filled only by the parsing constructor.
     */
    public void setProperty(int arg0, Object arg1) {
        return;
    }

    // Elements
    public ArrayList<PropertyInfo> any = new ArrayList();
}
