/*
 * Holds an open-ended list of SOAP child elements so ksoap2 can read and write them back without
 * knowing their schema. The parsing constructor copies each PropertyInfo of an incoming SoapObject
 * into the any list in order. The KvmSerializable getters index straight into that list, so output
 * property i is input child i.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPTZConfigurationOptions2 extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    public OnvifPTZConfigurationOptions2() {
        super();
    }

    /**
     * Null input leaves the list empty, and so does an AttributeContainer that is not a
     * SoapObject. Any other object type makes the cast throw ClassCastException.
     */
    public OnvifPTZConfigurationOptions2(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {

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
        // Indexes outside 0 to size-1 return null instead of throwing: with two stored children,
        // index 2 gives null.
        if (arg0 < 0 || arg0 >= 0 + any.size()) return null;
        return any.get(arg0 + 0).getValue();
    }

    @Override
    public int getPropertyCount() {
        return 0 + any.size();
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo propInfo) {
        if (arg0 < 0 || arg0 >= 0 + any.size()) return;
        int number = 0;
        PropertyInfo n = any.get(arg0 + number);
        propInfo.type = n.type;
        propInfo.name = n.name;
        propInfo.namespace = n.namespace;
    }

    /**
     * Writes through the generic setter are ignored, so content arrives only through the parsing
     * constructor.
     */
    public void setProperty(int arg0, Object arg1) {
        return;
    }

    // Elements
    public ArrayList<PropertyInfo> any = new ArrayList();

}
