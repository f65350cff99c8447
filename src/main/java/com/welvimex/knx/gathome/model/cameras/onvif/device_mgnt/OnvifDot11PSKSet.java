/*
 * Maps a pre-shared key set between a ksoap2 SoapObject and three fields: a hex Key, a Passphrase
 * and an optional nested Extension. The envelope constructor reads the children by name. The
 * Extension child is handed to envelope.get, and children with any other name are not kept. For
 * writing, the set always has exactly three positions, Key, Passphrase and Extension. A null field
 * is reported as NullSkip.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

    /// &lt;summary&gt;Pre-shared keys may be provided as a passphrase or a hexadecimal key value.  This enumeration represents all the possible variations.&lt;/summary&gt;
    public class OnvifDot11PSKSet extends AttributeContainer implements Serializable, KvmSerializable {
        /**
         * &lt;summary&gt;A hexadecimal value based on the passphrase and the SSID used to authenticate the network.&lt;/summary&gt;
         */
        public String Key;
        /**
         * &lt;summary&gt;A passphrase used to generate the key&lt;/summary&gt;
         */
        public String Passphrase;
        /**
         * &lt;summary&gt;This can be used to extend the PSK Set&lt;/summary&gt;
         */
        public OnvifDot11PSKSetExtension Extension;

        public OnvifDot11PSKSet () {
        }

        /**
         * Only the Key, Passphrase and Extension names are recognised. Other children are read but
         * dropped, since this class has no list for extra elements. A null obj, or a
         * non-SoapObject container, leaves all three fields null.
         */
        public OnvifDot11PSKSet (Object obj, OnvifExtendedSoapSerializationEnvelope envelope)
        {
            if (obj == null)
                return;
            AttributeContainer inObj=(AttributeContainer)obj;
            if (inObj instanceof SoapObject)
            {
                SoapObject soapObject=(SoapObject)inObj;
                int size = soapObject.getPropertyCount();
                for (int i0=0;i0< size;i0++)
                {
                    PropertyInfo info=soapObject.getPropertyInfo(i0);
                    Object obj0 = info.getValue();

                    if (info.name.equals("Key"))
                    {
                        if ( obj0!=null && obj0.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj0;
                            if (j.toString() != null) {
                                Key = j.toString();
                            }
                        }
                        else if (obj0!= null){
                            // Any non-null value that is not exactly a SoapPrimitive is stored
                            // through its toString(). Passphrase below accepts only a String.
                            Key = obj0.toString();
                        }
                    }
                    else if (info.name.equals("Passphrase"))
                    {
                        if ( obj0!=null && obj0.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj0;
                            if(j.toString()!=null) {
                                Passphrase =j.toString();
                            }
                        }
                        else if (obj0!= null && obj0 instanceof String){
                            Passphrase =(String) obj0;
                        }
                    }
                    else if (info.name.equals("Extension"))
                    {
                        // The envelope builds the extension from the raw child value, which may be
                        // null.
                        Extension = (OnvifDot11PSKSetExtension)envelope.get(obj0, OnvifDot11PSKSetExtension.class);
                    }
                }
            }
        }
        /**
         * Index 0 is Key, 1 is Passphrase and 2 is Extension. A null field is returned as
         * NullSkip, and any other index returns null.
         */
        @Override
        public Object getProperty(int i) {
            int cnt = 0;

            if (i == cnt) {
                return (Key !=null ? Key :SoapPrimitive.NullSkip);
            }
            cnt++;
            if (i == cnt) {
                return (Passphrase !=null ? Passphrase :SoapPrimitive.NullSkip);
            }
            cnt++;
            if (i == cnt) {
                return (Extension !=null ? Extension :SoapPrimitive.NullSkip);
            }

            return null;
        }

        /**
         * Always 3, because this type keeps no list of extra elements.
         */
        @Override
        public int getPropertyCount() {
            int propsCount=3;


            return propsCount;
        }

        /**
         * Key and Passphrase are declared as strings, and Extension as OnvifDot11PSKSetExtension,
         * in the schema namespace. An index above 2 leaves propertyInfo untouched.
         */
        @Override
        public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
            int cnt=0;
            if (i==cnt){
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Key";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;
            if (i==cnt){
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Passphrase";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;
            if (i==cnt){
                propertyInfo.type = OnvifDot11PSKSetExtension.class;
                propertyInfo.name = "Extension";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }

        }
        @Override
        public void setProperty(int i, Object o) {

        }

    }
