/*
 * Models an invalid-filter fault as the base fault type plus a list of unknown filter names. The
 * parsing constructor lets the base class read the response first. It then scans the same
 * SoapObject for UnknownFilter children, turns each into a QName and removes its PropertyInfo from
 * the inherited any list. The KvmSerializable methods append the UnknownFilter entries after all
 * base properties: indices below super.getPropertyCount() are answered by the base class, and the
 * next UnknownFilter.size() indices by this class.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.xml.namespace.QName;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifInvalidFilterFaultType extends OnvifBaseFaultType implements Serializable, KvmSerializable {

    //--------------------------------------------------------------------------------------------
    // MEMBRI DELLA CLASSE
    //--------------------------------------------------------------------------------------------
    public ArrayList<QName> UnknownFilter = new ArrayList<QName>();

    //--------------------------------------------------------------------------------------------
    // COSTRUTTORE DELLA CLASSE
    //--------------------------------------------------------------------------------------------
    public OnvifInvalidFilterFaultType() {
        super();
    }

    //--------------------------------------------------------------------------------------------
    // COSTRUTTORE DELLA CLASSE
    //--------------------------------------------------------------------------------------------
    public OnvifInvalidFilterFaultType(Object response, OnvifExtendedSoapSerializationEnvelope envelope) {
        // The base constructor runs first on the same response, so whatever it stores in the
        // inherited any list is already in place before the loop below removes entries from it.
        super(response, envelope);

        if (response == null) {
            return;
        }

        AttributeContainer inst = (AttributeContainer)response;
        if (inst instanceof org.ksoap2.serialization.SoapObject) {
            SoapObject soap = (SoapObject) inst;
            int cnt = soap.getPropertyCount();
            for (int i = 0; i < cnt; i++) {
                PropertyInfo info = soap.getPropertyInfo(i);
                Object obj = info.getValue();
                if (info.name.equals("UnknownFilter")) {
                    if (this.UnknownFilter == null) {
                        this.UnknownFilter = new ArrayList<>();
                    }

                    // --------------------------------------------------------------------------------------------
                    // Extract qualified name and drop it from the generic elements
                    // --------------------------------------------------------------------------------------------
                    QName str = new QName(obj.toString());

                    this.UnknownFilter.add(str);
                    // remove matches by equals against the PropertyInfo read here; if any holds no
                    // such entry, nothing is removed and no error is raised.
                    this.any.remove(info);
                }
            }
        }
    }

    //--------------------------------------------------------------------------------------------
    // Restituisce una proprietà dell'oggetto
    //--------------------------------------------------------------------------------------------
    @Override
    public Object getProperty(int i) {
        int cnt = super.getPropertyCount() + 0;

        // Example: if the base reports 3 properties and there are two filters, index 3 gives
        // UnknownFilter.get(0) and index 4 gives get(1), while index 5 or anything below 3 goes to
        // the base class.
        if ((i >= cnt) && (i < (cnt + this.UnknownFilter.size()))) {
            return this.UnknownFilter.get(i - cnt);
        }

        return super.getProperty(i);
    }

    //--------------------------------------------------------------------------------------------
    // Restituisce il numero di proprietà dell'oggetto
    //--------------------------------------------------------------------------------------------
    @Override
    public int getPropertyCount() {
        // Must stay in step with the range tested in getProperty; the base count is read live each
        // time, so it moves whenever the base content changes.
        return super.getPropertyCount() + 0 + this.UnknownFilter.size();
    }

    //--------------------------------------------------------------------------------------------
    // Non supportato: le proprietà sono di sola lettura
    //--------------------------------------------------------------------------------------------
    @Override
    public void setProperty(int i, Object obj) {
    }

    //--------------------------------------------------------------------------------------------
    // Restituisce le informazioni di una proprietà dell'oggetto
    //--------------------------------------------------------------------------------------------
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        int cnt = super.getPropertyCount() + 0;

        if ((i >= cnt) && (i <= (cnt + this.UnknownFilter.size()))) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "UnknownFilter";
            info.namespace= "http://docs.oasis-open.org/wsn/b-2";
        }

        // The base call comes after this block and receives the same info object, so anything it
        // writes for this index is what the caller sees.
        super.getPropertyInfo(i, hashtable, info);
    }
}
