/*
 * Holds the SetDNS request: a flag for taking DNS from DHCP, plus lists of search domains and
 * manually set DNS servers. The parsing constructor appends each repeated child to its list in
 * document order. The index methods lay the elements out flat for writing: FromDHCP first, then
 * every SearchDomain, then every DNSManual. List sizes shift the later indexes, so
 * getPropertyCount, getPropertyInfo and getProperty all recompute the same offsets and must be
 * changed together.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Request body of SetDNS (tds:SetDNS).
 */
public class OnvifSetDNS
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public Boolean FromDHCP;
    /**
     * Created empty with the object, so parsing can append and writing can size the list without
     * null checks.
     */
    public ArrayList<String> SearchDomain = new ArrayList<>();
    public ArrayList<OnvifIPAddress> DNSManual = new ArrayList<>();

    public OnvifSetDNS() {
        super();
    }

    /**
     * Null input leaves FromDHCP null and both lists empty; a value that is not an
     * AttributeContainer fails the cast.
     */
    public OnvifSetDNS(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("FromDHCP")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Boolean.valueOf is true only for the text true in any letter case;
                            // any other text, including 1, gives false.
                            FromDHCP = Boolean.valueOf(j.toString());
                        }
                    } else if (propertyObject instanceof Boolean) {
                        FromDHCP = (Boolean) propertyObject;
                    }
                } else if (propertyInfo.name.equals("SearchDomain")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Each SearchDomain child adds one entry, so duplicates are kept and
                            // order follows the document.
                            SearchDomain.add(j.toString());
                        }
                    } else if (propertyObject instanceof String) {
                        SearchDomain.add((String) propertyObject);
                    }
                } else if (propertyInfo.name.equals("DNSManual")) {
                    // Each DNSManual child is converted by the envelope and appended, whatever
                    // form its value takes.
                    DNSManual.add((OnvifIPAddress) envelope.get(propertyObject, OnvifIPAddress.class));
                }
            }
        }
    }

    public int getAttributeCount() {
        return super.getAttributeCount() + 0;
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
    }

    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    public Object getProperty(int index) {
        int superCount = 0;
        // Index 0 is FromDHCP, and it is left out through NullSkip when unset.
        if (index == (superCount + 0)) return FromDHCP != null ? FromDHCP : SoapPrimitive.NullSkip;
        // Search domains fill indexes 1 to S, where S is the list size.
        if (index >= (superCount + 1) && index < (superCount + 1 + SearchDomain.size()))
            return SearchDomain.get(index - (superCount + 1));
        // DNS servers come next; with 2 search domains and 1 server the count is 4, and index 3
        // gives DNSManual.get(3 - (1 + 2)), the first server.
        if (index >= (superCount + 1 + SearchDomain.size()) && index < (superCount + 1 + SearchDomain.size() + DNSManual.size()))
            return DNSManual.get(index - (superCount + 1 + SearchDomain.size()));
        return null;
    }

    public int getPropertyCount() {
        // One for FromDHCP plus one per list entry; empty lists add nothing, so the count is at
        // least 1.
        return 0 + 1 + SearchDomain.size() + DNSManual.size();
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "FromDHCP";
            info.namespace = "http://www.onvif.org/ver10/device/wsdl";
        }
        // Uses the same bounds as getProperty, so each index names the element whose value
        // getProperty returns.
        if (index >= (superCount + 1) && index < (superCount + 1 + SearchDomain.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SearchDomain";
            info.namespace = "http://www.onvif.org/ver10/device/wsdl";
        }
        if (index >= (superCount + 1 + SearchDomain.size()) && index < (superCount + 1 + SearchDomain.size() + DNSManual.size())) {
            info.type = OnvifIPAddress.class;
            info.name = "DNSManual";
            info.namespace = "http://www.onvif.org/ver10/device/wsdl";
        }
    }

    /**
     * Leaves the object unchanged; values are set through the public fields or the parsing
     * constructor.
     */
    public void setProperty(int index, Object value) {
    }

}
