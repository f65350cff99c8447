/*
 * Maps an ONVIF user account (name, password, level and an optional extension) between a ksoap2
 * SoapObject and public fields. The reading constructor walks the children of a parsed reply and
 * fills a field for each recognised element name, turning primitive text into strings or into the
 * UserLevel enum. Writing goes through getPropertyCount, getPropertyInfo and getProperty, which
 * share the index order Username, Password, UserLevel, Extension. The level travels as its string
 * form, so getPropertyInfo declares it with the string type.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifUser extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * Starts as Administrator and keeps that value when a reply has no UserLevel element or the
     * constructor returns early.
     */
    public OnvifEnums.UserLevel UserLevel = OnvifEnums.UserLevel.Administrator;
    public String Username;
    public String Password;

    public OnvifUserExtension Extension;


    public OnvifUser ()
    {
    }

    /**
     * A null argument returns at once. A non-AttributeContainer throws ClassCastException at the
     * cast, and a container that is not a SoapObject keeps every field at its initial value.
     */
    public OnvifUser (Object paramObject,
                      OnvifExtendedSoapSerializationEnvelope paramotusmsoapenvelope)
    {
        if (paramObject == null)
        {
            return;
        }

        AttributeContainer paramObj = (AttributeContainer)paramObject;

        if (paramObj instanceof SoapObject){
            SoapObject soapObject = (SoapObject) paramObj;
            int NValues = soapObject.getPropertyCount();
            for (int i = 0; i < NValues; i++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i);
                Object obj = info.getValue();
                // Element names are compared exactly. Unrecognised children are skipped, and a
                // repeated element overwrites the earlier value.
                if (info.name.equals ("Username"))
                {
                    if ( obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if (j.toString() != null) {
                            Username = j.toString();
                        }
                    }
                    else if ( obj!=null && obj instanceof String){
                        Username = (String)  obj;
                    }
                }
                else
                if (info.name.equals ("Password"))
                {
                    if ( obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if (j.toString() != null) {
                            Password = j.toString();
                        }
                    }
                    else if ( obj!=null && obj instanceof String){
                        Password = (String)  obj;
                    }
                }
                else
                if (info.name.equals ("UserLevel"))
                {
                    if ( obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if (j.toString() != null) {
                            // Converts the element text through the enum's fromString. An already
                            // built UserLevel value is also accepted as is, in the branch below.
                            UserLevel = OnvifEnums.UserLevel.fromString(j.toString());
                        }
                    }
                    else if ( obj!=null && obj instanceof OnvifEnums.UserLevel){
                        UserLevel = (OnvifEnums.UserLevel) obj;
                    }
                }
                else
                if (info.name.equals ("Extension"))
                {
                    // The result of the envelope's get is cast, so it must be an
                    // OnvifUserExtension or null.
                    Extension = (OnvifUserExtension) paramotusmsoapenvelope.get(obj,
                      OnvifUserExtension.class);
                }
            }
        }

        return;
    }

    @Override
    public Object getProperty(int paramInt)
    {
        if (paramInt == 0) {
            // Username is returned even when null, while the later indexes replace a missing value
            // with the NullSkip marker.
            return Username;
        }

        if (paramInt == 1) {
            return Password != null ? Password : SoapPrimitive.NullSkip;
        }

        if (paramInt == 2) {
            // Sent as the enum's string form, which matches the string type declared for index 2.
            return UserLevel != null ? UserLevel.toString() : SoapPrimitive.NullSkip;
        }

        if (paramInt == 3) {
            return Extension != null ? Extension : SoapPrimitive.NullSkip;
        }


        return null;
    }

    @Override
    public int getPropertyCount() {
        // Kept equal to the four indexes handled by getProperty and getPropertyInfo. Any other
        // index returns null there and leaves paramPropertyInfo untouched.
        return 4;
    }

    @Override
    public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo)
    {
        if (paramInt == 0)
        {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "Username";
            paramPropertyInfo.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (paramInt == 1)
        {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "Password";
            paramPropertyInfo.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (paramInt == 2)
        {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "UserLevel";
            paramPropertyInfo.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (paramInt == 3)
        {
            paramPropertyInfo.type = OnvifUserExtension.class;
            paramPropertyInfo.name = "Extension";
            paramPropertyInfo.namespace= "http://www.onvif.org/ver10/schema";
        }

    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
