/*
 * Maps a user credential (name, password and optional extension) between a ksoap2 SoapObject and
 * public fields. The reading constructor picks children out of a parsed reply by element name. For
 * writing, getPropertyCount, getPropertyInfo and getProperty describe the same three elements by
 * index, in the order UserName, Password, Extension. Unlike the user account type, its element is
 * spelled UserName, and its properties sit in the device service namespace rather than the schema
 * namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifUserCredential extends AttributeContainer implements Serializable, KvmSerializable {
    public String UserName;
    public String Password;

    public OnvifUserCredential_Extension Extension;

    public OnvifUserCredential ()
        {
        }

        /**
         * Returns at once on null. An argument that is not an AttributeContainer throws
         * ClassCastException at the cast, and a non-SoapObject container leaves all fields null.
         */
        public OnvifUserCredential (Object paramObject,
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
                    // Matching is exact, so a child named Username is ignored here. Later
                    // duplicates overwrite earlier ones.
                    if (info.name.equals ("UserName"))
                    {
                        if ( obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive) obj;
                            if (j.toString() != null) {
                                // SoapPrimitive children supply their text. A plain String value
                                // is also accepted, and any other type leaves the field unchanged.
                                UserName = j.toString();
                            }
                        }
                        else if ( obj!=null && obj instanceof String){
                            UserName = (String)  obj;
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
                    if (info.name.equals ("Extension"))
                    {
                        // The envelope's get result is cast, so it must be an
                        // OnvifUserCredential_Extension or null.
                        Extension = (OnvifUserCredential_Extension)paramotusmsoapenvelope.get(obj,
                                OnvifUserCredential_Extension.class);
                    }
                }
            }

            return;
        }

        @Override
        public Object getProperty(int paramInt)
        {
            if (paramInt == 0) {
               // Returned even when null, whereas Password and Extension fall back to the NullSkip
               // marker.
               return UserName;
           }

           if (paramInt == 1) {
               return Password != null ? Password : SoapPrimitive.NullSkip;
           }

           if (paramInt == 2) {
               return Extension != null ? Extension : SoapPrimitive.NullSkip;
           }


            // Any index other than 0, 1 or 2 yields null.
            return null;
        }

        @Override
        public int getPropertyCount() {
            // Has to equal the number of indexes that getProperty and getPropertyInfo answer for.
            return 3;
        }

        @Override
        public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo)
        {
            if (paramInt == 0)
            {
                paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
                paramPropertyInfo.name = "UserName";
                paramPropertyInfo.namespace= "http://www.onvif.org/ver10/device/wsdl";
            }

            if (paramInt == 1)
            {
                paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
                paramPropertyInfo.name = "Password";
                paramPropertyInfo.namespace= "http://www.onvif.org/ver10/device/wsdl";
            }

            if (paramInt == 2)
            {
                paramPropertyInfo.type = OnvifUserCredential_Extension.class;
                paramPropertyInfo.name = "Extension";
                paramPropertyInfo.namespace= "http://www.onvif.org/ver10/device/wsdl";
            }

        }

        @Override
        public void setProperty(int arg0, Object arg1) {
        }

    }
