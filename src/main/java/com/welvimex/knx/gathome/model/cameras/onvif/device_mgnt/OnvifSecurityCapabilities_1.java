/*
 * Represents a security-capabilities record whose values all travel as XML attributes rather than
 * child elements: fourteen boolean flags, a text list of EAP methods and three integer limits. The
 * parsing constructor looks up each attribute by name on the incoming container. It converts
 * booleans with new Boolean and integers with Integer.parseInt, and it leaves a field at its
 * default when the attribute is absent. For output, getPropertyCount reports no child elements,
 * while getAttributeCount and getAttributeInfo publish eighteen fixed attribute slots, indexes 0
 * to 17, in the order the fields are declared.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifSecurityCapabilities_1 extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Boolean flags default to false, so an attribute the reply omits reads as not supported; the
     * same holds for the thirteen flags below.
     */
    public Boolean TLS1_x002E_0 = false;
    public Boolean TLS1_x002E_1 = false;
    public Boolean TLS1_x002E_2 = false;
    public Boolean OnboardKeyGeneration = false;
    public Boolean AccessPolicyConfig = false;
    public Boolean DefaultAccessPolicy= false;
    public Boolean Dot1X= false;
    public Boolean RemoteUserHandling= false;
    public Boolean X_x002E_509Token= false;
    public Boolean SAMLToken= false;
    public Boolean KerberosToken= false;
    public Boolean UsernameToken= false;
    public Boolean HttpDigest= false;
    public Boolean RELToken= false;
    /**
     * The only field with no default: it stays null unless the SupportedEAPMethods attribute is
     * present, and it then holds the attribute's whole text.
     */
    public String SupportedEAPMethods;
    /**
     * Each limit defaults to 0 when its attribute is absent.
     */
    public Integer MaxUsers=0, MaxUserNameLength=0, MaxPasswordLength=0;

    @SuppressWarnings({ "unused" })
    public OnvifSecurityCapabilities_1() {
        super();
    }

    public OnvifSecurityCapabilities_1(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
        // A null source keeps every default.
        if (obj == null) return;
        // A non-null obj that is not an AttributeContainer makes this cast throw
        // ClassCastException.
        AttributeContainer inObj = (AttributeContainer)obj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0; i0 < size; i0++)
            {
                PropertyInfo property = soapObject.getPropertyInfo(i0);
                Object j = property.getValue();
            }
        }

        // The attribute pass runs outside the SoapObject check, so the attributes of any
        // AttributeContainer are read, SoapObject or not. Lookups use the exact attribute name,
        // dot included, and each attribute is checked for presence before its value is fetched.
        if (((AttributeContainer)obj).hasAttribute("TLS1.0")) {
            Object _j = ((AttributeContainer)obj).getAttribute("TLS1.0");
            if (_j != null){
                // new Boolean gives true only for "true" in any letter case, so "TRUE" sets true
                // and "1" sets false.
                TLS1_x002E_0 = new Boolean(_j.toString());
            }
        }

        if (((AttributeContainer)obj).hasAttribute("TLS1.1")) {
            Object _j = ((AttributeContainer)obj).getAttribute("TLS1.1");
            if (_j != null){
                TLS1_x002E_1 = new Boolean(_j.toString());
            }
        }
        
        if (((AttributeContainer)obj).hasAttribute("TLS1.2")) {
            Object _j = ((AttributeContainer)obj).getAttribute("TLS1.2");
            if (_j != null){
                TLS1_x002E_2 = new Boolean(_j.toString());
            }
        }
        
        if (((AttributeContainer)obj).hasAttribute("OnboardKeyGeneration")) {
            Object _j = ((AttributeContainer)obj).getAttribute("OnboardKeyGeneration");
            if (_j != null){
            	OnboardKeyGeneration = new Boolean(_j.toString());
            }
        }
        
        if (((AttributeContainer)obj).hasAttribute("AccessPolicyConfig")) {
            Object _j = ((AttributeContainer)obj).getAttribute("AccessPolicyConfig");
            if (_j != null){
            	AccessPolicyConfig = new Boolean(_j.toString());
            }
        }
        
        if (((AttributeContainer)obj).hasAttribute("DefaultAccessPolicy")) {
            Object _j = ((AttributeContainer)obj).getAttribute("DefaultAccessPolicy");
            if (_j != null){
            	DefaultAccessPolicy = new Boolean(_j.toString());
            }
        }
        
        // Dot1X and RemoteUserHandling are read here as attributes, while
        // OnvifSecurityCapabilitiesExtension2 reads the same names as child elements.
        if (((AttributeContainer)obj).hasAttribute("Dot1X")) {
            Object _j = ((AttributeContainer)obj).getAttribute("Dot1X");
            if (_j != null){
            	Dot1X = new Boolean(_j.toString());
            }
        }
        
        if (((AttributeContainer)obj).hasAttribute("RemoteUserHandling")) {
            Object _j = ((AttributeContainer)obj).getAttribute("RemoteUserHandling");
            if (_j != null){
            	RemoteUserHandling = new Boolean(_j.toString());
            }
        }
        
        if (((AttributeContainer)obj).hasAttribute("X.509Token")) {
            Object _j = ((AttributeContainer)obj).getAttribute("X.509Token");
            if (_j != null){
            	X_x002E_509Token = new Boolean(_j.toString());
            }
        }
        
        if (((AttributeContainer)obj).hasAttribute("SAMLToken")) {
            Object _j = ((AttributeContainer)obj).getAttribute("SAMLToken");
            if (_j != null){
            	SAMLToken = new Boolean(_j.toString());
            }
        }
        
        if (((AttributeContainer)obj).hasAttribute("KerberosToken")) {
            Object _j = ((AttributeContainer)obj).getAttribute("KerberosToken");
            if (_j != null){
            	KerberosToken = new Boolean(_j.toString());
            }
        }
        
        if (((AttributeContainer)obj).hasAttribute("UsernameToken")) {
            Object _j = ((AttributeContainer)obj).getAttribute("UsernameToken");
            if (_j != null){
            	UsernameToken = new Boolean(_j.toString());
            }
        }
        
        if (((AttributeContainer)obj).hasAttribute("HttpDigest")) {
            Object _j = ((AttributeContainer)obj).getAttribute("HttpDigest");
            if (_j != null){
            	HttpDigest = new Boolean(_j.toString());
            }
        }
        
        if (((AttributeContainer)obj).hasAttribute("RELToken")) {
            Object _j = ((AttributeContainer)obj).getAttribute("RELToken");
            if (_j != null){
            	RELToken = new Boolean(_j.toString());
            }
        }
        
        if (((AttributeContainer)obj).hasAttribute("SupportedEAPMethods")) {
            Object _j = ((AttributeContainer)obj).getAttribute("SupportedEAPMethods");
            if (_j != null){
            	// The text is stored as it arrives and is not split or parsed into separate
            	// methods.
            	SupportedEAPMethods = _j.toString();
            }
        }

        if (((AttributeContainer)obj).hasAttribute("MaxUsers")) {
            Object _j = ((AttributeContainer)obj).getAttribute("MaxUsers");
            if (_j != null){
            	// Integer.parseInt turns "10" into 10, while empty or non-numeric text, or text
            	// with surrounding spaces, throws NumberFormatException out of the constructor.
            	MaxUsers = Integer.parseInt(_j.toString());
            }
        }
        
        if (((AttributeContainer)obj).hasAttribute("MaxUserNameLength")) {
            Object _j = ((AttributeContainer)obj).getAttribute("MaxUserNameLength");
            if (_j != null){
            	MaxUserNameLength = Integer.parseInt(_j.toString());
            }
        }
        
        if (((AttributeContainer)obj).hasAttribute("MaxPasswordLength")) {
            Object _j = ((AttributeContainer)obj).getAttribute("MaxPasswordLength");
            if (_j != null){
            	MaxPasswordLength = Integer.parseInt(_j.toString());
            }
        }

    }
	
	/**
	 * No child elements are exposed, so every index returns null.
	 */
	@Override
	public Object getProperty(int index) {
		return null;
	}
	
	/**
	 * Zero child properties means a writer that walks properties finds none for this type; all
	 * values go out through the attribute methods below.
	 */
	@Override
	public int getPropertyCount() {
		return 0;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
	}
	
	@Override
	public void setProperty(int index, Object value) {
	}

    @Override
    public void setAttribute(AttributeInfo attributeInfo) {

    }

    @Override
    public void getAttribute(int index, AttributeInfo attributeInfo) {

    }

    @Override
    public int getAttributeCount() {
        // Must equal the number of index cases in getAttributeInfo. Adding an attribute means
        // raising this count and adding the matching index case; otherwise the new slot is never
        // requested, or the index comes back unnamed.
        return 18;
    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo attributeInfo) {
        // Indexes follow the field declaration order, from 0 for TLS1.0 to 17 for
        // MaxPasswordLength; an index outside 0 to 17 leaves attributeInfo untouched.
        if (index == 0) {
            attributeInfo.name = "TLS1.0";
            // An empty namespace writes the attribute unqualified, matching the bare names the
            // constructor reads.
            attributeInfo.namespace="";
            // The value is set only when the field is non-null; with the defaults this holds for
            // every flag, so each flag is written, false included.
            if (TLS1_x002E_0 != null){
                attributeInfo.setValue(TLS1_x002E_0);
            }
        }

        if (index == 1) {
            attributeInfo.name = "TLS1.1";
            attributeInfo.namespace="";
            if (TLS1_x002E_1 != null){
                attributeInfo.setValue(TLS1_x002E_1);
            }
        }
        
        if (index == 2) {
            attributeInfo.name = "TLS1.2";
            attributeInfo.namespace="";
            if (TLS1_x002E_2 != null){
                attributeInfo.setValue(TLS1_x002E_2);
            }
        }
        
        if (index == 3) {
            attributeInfo.name = "OnboardKeyGeneration";
            attributeInfo.namespace="";
            if (OnboardKeyGeneration != null){
                attributeInfo.setValue(OnboardKeyGeneration);
            }
        }
        
        if (index == 4) {
            attributeInfo.name = "AccessPolicyConfig";
            attributeInfo.namespace="";
            if (AccessPolicyConfig != null){
                attributeInfo.setValue(AccessPolicyConfig);
            }
        }
        
        if (index == 5) {
            attributeInfo.name = "DefaultAccessPolicy";
            attributeInfo.namespace="";
            if (DefaultAccessPolicy != null){
                attributeInfo.setValue(DefaultAccessPolicy);
            }
        }
        
        if (index == 6) {
            attributeInfo.name = "Dot1X";
            attributeInfo.namespace="";
            if (Dot1X != null){
                attributeInfo.setValue(Dot1X);
            }
        }
        
        if (index == 7) {
            attributeInfo.name = "RemoteUserHandling";
            attributeInfo.namespace="";
            if (RemoteUserHandling != null){
                attributeInfo.setValue(RemoteUserHandling);
            }
        }
        
        if (index == 8) {
            attributeInfo.name = "X.509Token";
            attributeInfo.namespace="";
            if (X_x002E_509Token != null){
                attributeInfo.setValue(X_x002E_509Token);
            }
        }
        
        if (index == 9) {
            attributeInfo.name = "SAMLToken";
            attributeInfo.namespace="";
            if (SAMLToken != null){
                attributeInfo.setValue(SAMLToken);
            }
        }
        
        if (index == 10) {
            attributeInfo.name = "KerberosToken";
            attributeInfo.namespace="";
            if (KerberosToken != null){
                attributeInfo.setValue(KerberosToken);
            }
        }
        
        if (index == 11) {
            attributeInfo.name = "UsernameToken";
            attributeInfo.namespace="";
            if (UsernameToken != null){
                attributeInfo.setValue(UsernameToken);
            }
        }
        
        if (index == 12) {
            attributeInfo.name = "HttpDigest";
            attributeInfo.namespace="";
            if (HttpDigest != null){
                attributeInfo.setValue(HttpDigest);
            }
        }
        
        if (index == 13) {
            attributeInfo.name = "RELToken";
            attributeInfo.namespace="";
            if (RELToken != null){
                attributeInfo.setValue(RELToken);
            }
        }
        
        if (index == 14) {
            attributeInfo.name = "SupportedEAPMethods";
            attributeInfo.namespace="";
            // SupportedEAPMethods is the one field that is null by default, so unless it was read
            // or assigned, its slot gets a name but no value.
            if (SupportedEAPMethods != null){
                attributeInfo.setValue(SupportedEAPMethods);
            }
        }
        
        if (index == 15) {
            attributeInfo.name = "MaxUsers";
            attributeInfo.namespace="";
            // The limits are set as Integer objects, so a MaxUsers of 10 is passed as the number
            // 10.
            if (MaxUsers != null){
                attributeInfo.setValue(MaxUsers);
            }
        }
        
        if (index == 16) {
            attributeInfo.name = "MaxUserNameLength";
            attributeInfo.namespace="";
            if (MaxUserNameLength != null){
                attributeInfo.setValue(MaxUserNameLength);
            }
        }
        
        if (index == 17) {
            attributeInfo.name = "MaxPasswordLength";
            attributeInfo.namespace="";
            if (MaxPasswordLength != null){
                attributeInfo.setValue(MaxPasswordLength);
            }
        }
    }
}
