/*
 * Carries the user name, password and derived-password flag for a remote user, converting between
 * a parsed SOAP element and ksoap2's indexed properties. The parsing constructor reads the three
 * known children by name and keeps any other child in any. The output methods share one layout:
 * Username at 0, Password at 1, UseDerivedPassword at 2, and the kept children from 3 on.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings({ "unused", "rawtypes" })
public class OnvifRemoteUser extends AttributeContainer implements Serializable, KvmSerializable {

    public String Username;
    public String Password;
    public java.lang.Boolean UseDerivedPassword;
    public java.util.ArrayList<PropertyInfo> any;

    // Username and Password stay null until set; only the flag gets the default false.
    public OnvifRemoteUser() {
        this.UseDerivedPassword = false;
        this.any = new java.util.ArrayList<PropertyInfo>();
    }

    public OnvifRemoteUser(Object thisPropObject, OnvifExtendedSoapSerializationEnvelope soapEnvelope) {

        // The defaults are set before the null check, so a null source still gives a user with the
        // flag false.
        this.UseDerivedPassword = false;
        this.any = new java.util.ArrayList<PropertyInfo>();

        if (thisPropObject == null)
            return;
        // The cast throws ClassCastException when the source is not an AttributeContainer; a
        // container that is not a SoapObject keeps the defaults.
        AttributeContainer propListTag = (AttributeContainer) thisPropObject;

        if (propListTag instanceof SoapObject) {
            SoapObject soapObjectBody = (SoapObject) propListTag;

            int count = soapObjectBody.getPropertyCount();

            for (int i1 = 0; i1 < count; i1++) {
                PropertyInfo curProp = soapObjectBody.getPropertyInfo(i1);
                Object curObj = curProp.getValue();

                // The string fields take either the SoapPrimitive's text or an existing String;
                // any other value type is ignored and leaves the field null.
                if (curProp.name.equals("Username")) {
                    if (curObj != null && curObj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j1 = (SoapPrimitive) curObj;
                        if (j1.toString() != null) {
                            Username = j1.toString();
                        }
                    } else if (curObj != null && curObj instanceof String) {
                        Username = (String) curObj;
                    }
                } else if (curProp.name.equals("Password")) {
                    if (curObj != null && curObj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j1 = (SoapPrimitive) curObj;
                        if (j1.toString() != null) {
                            Password = j1.toString();
                        }
                    } else if (curObj != null && curObj instanceof String) {
                        Password = (String) curObj;
                    }
                } else if (curProp.name.equals("UseDerivedPassword")) {
                    if (curObj != null && curObj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j1 = (SoapPrimitive) curObj;
                        if (j1.toString() != null) {
                            // The Boolean constructor gives true only when the text reads true in
                            // any letter case; other text yields false.
                            this.UseDerivedPassword = new Boolean(j1.toString());
                        }
                    } else if (curObj != null && curObj instanceof Boolean) {
                        this.UseDerivedPassword = (Boolean) curObj;
                    }

                } else {
                    // Unrecognised children are kept in arrival order, so the first one appears at
                    // output index 3.
                    any.add(curProp);
                }

            }

        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.Username;
        }
        if (propertyIndex == 1) {
            // A null password returns ksoap2's NullSkip marker instead of null, which the
            // serializer uses to leave the Password element out entirely. A null Username, by
            // contrast, is returned as plain null.
            if (this.Password == null) {
                return SoapPrimitive.NullSkip;
            } else {
                return this.Password;
            }
        }
        if (propertyIndex == 2) {
            return this.UseDerivedPassword;
        }
        // With two kept children the count is 5 and index 4 returns the value of any.get(1);
        // indices outside 0 to 4 give null.
        if (propertyIndex >= 3 && propertyIndex < any.size() + 3) {
            return any.get(propertyIndex - 3).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3 + any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {

        // An index outside the layout leaves info as the caller passed it.
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Username";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Password";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex == 2) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "UseDerivedPassword";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex >= 3 && propertyIndex < any.size() + 3) {
            PropertyInfo curInfo = any.get(propertyIndex - 3);
            info.type = curInfo.type;
            info.name = curInfo.name;
            info.namespace = curInfo.namespace;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
