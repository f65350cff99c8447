/*
 * Maps the security part of an 802.11 configuration between a ksoap2 SoapObject and five fields:
 * security Mode, cipher Algorithm, a nested PSK set, a Dot1X string and an Extension. The envelope
 * constructor matches children by name, converts enum text through fromString and hands PSK and
 * Extension to envelope.get. Children with unknown names are not kept. For writing there are
 * always five positions in that order, with Mode and Algorithm written as strings and any null
 * field reported as NullSkip.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

    /// &lt;summary&gt;The security parameters for a network configuration.&lt;/summary&gt;
    public class OnvifDot11SecurityConfiguration extends AttributeContainer implements Serializable, KvmSerializable {
        /**
         * &lt;summary&gt;Describes the mode of operation&lt;/summary&gt;
         */
        public OnvifEnums.Dot11SecurityMode Mode=OnvifEnums.Dot11SecurityMode.None;
        /**
         * &lt;summary&gt;Algorithm used for security&lt;/summary&gt;
         */
        public OnvifEnums.Dot11Cipher Algorithm;
        /**
         * &lt;summary&gt;Pre-shared options&lt;/summary&gt;
         */
        public OnvifDot11PSKSet PSK;
        /**
         * &lt;summary&gt;802.1X setting.&lt;/summary&gt;
         */
        public String Dot1X;
        /**
         * &lt;summary&gt;Reserved for future use.&lt;/summary&gt;
         */
        public OnvifDot11SecurityConfigurationExtension Extension;

        public OnvifDot11SecurityConfiguration () {
        }

        /**
         * A null obj, or a non-SoapObject container, leaves Mode at its default and the other
         * fields null. The envelope must be non-null if a PSK or Extension child is present,
         * because it is dereferenced for those.
         */
        public OnvifDot11SecurityConfiguration (Object obj, OnvifExtendedSoapSerializationEnvelope envelope)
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

                    if (info.name.equals("Mode"))
                    {
                        if ( obj0!=null && obj0.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj0;
                            if (j.toString() != null) {
                                // Text values go through Dot11SecurityMode.fromString. A value
                                // already of the enum type is taken directly in the next branch.
                                Mode =OnvifEnums.Dot11SecurityMode.fromString(j.toString());
                            }
                        }
                        else if (obj0!= null && obj0 instanceof OnvifEnums.Dot11SecurityMode){
                            Mode =(OnvifEnums.Dot11SecurityMode) obj0;
                        }
                    }
                    else if (info.name.equals("Algorithm"))
                    {
                        if ( obj0!=null && obj0.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj0;
                            if (j.toString() != null) {
                                Algorithm =OnvifEnums.Dot11Cipher.fromString(j.toString());
                            }
                        }
                        else if (obj0!= null && obj0 instanceof OnvifEnums.Dot11Cipher){
                            Algorithm =(OnvifEnums.Dot11Cipher) obj0;
                        }
                    }
                    else if (info.name.equals("PSK"))
                    {
                        // The envelope builds the nested PSK set from the raw child, and
                        // OnvifDot11PSKSet's own constructor reads its Key, Passphrase and
                        // Extension.
                        PSK = (OnvifDot11PSKSet)envelope.get(obj0, OnvifDot11PSKSet.class);
                    }
                    else if (info.name.equals("Dot1X"))
                    {
                        if ( obj0!=null && obj0.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj0;
                            if(j.toString()!=null) {
                                Dot1X =j.toString();
                            }
                        }
                        else if (obj0!= null && obj0 instanceof String){
                            // Only a plain String is accepted here. A value of another type leaves
                            // Dot1X as it was.
                            Dot1X =(String) obj0;
                        }
                    }
                    else if (info.name.equals("Extension"))
                    {
                        Extension = (OnvifDot11SecurityConfigurationExtension)envelope.get(obj0, OnvifDot11SecurityConfigurationExtension.class);
                    }
                }
            }
        }
        /**
         * Index 0 is Mode and index 1 is Algorithm, both returned as enum text. Indexes 2–4 are
         * PSK, Dot1X and Extension. A null field yields NullSkip, and an index outside 0–4 yields
         * null.
         */
        @Override
        public Object getProperty(int i) {
            int cnt = 0;

            if (i == cnt) {
                return (Mode!=null ? Mode.toString() : SoapPrimitive.NullSkip);
            }
            cnt++;
            if (i == cnt) {
                return (Algorithm!=null ? Algorithm.toString() : SoapPrimitive.NullSkip);
            }
            cnt++;
            if (i == cnt) {
                return (PSK !=null ? PSK :SoapPrimitive.NullSkip);
            }
            cnt++;
            if (i == cnt) {
                return (Dot1X !=null ? Dot1X :SoapPrimitive.NullSkip);
            }
            cnt++;
            if (i == cnt) {
                return (Extension !=null ? Extension :SoapPrimitive.NullSkip);
            }

            return null;
        }

        /**
         * Always 5, because this type keeps no list of extra elements.
         */
        @Override
        public int getPropertyCount() {
            int propsCount=5;


            return propsCount;
        }

        /**
         * Mode, Algorithm and Dot1X are declared as strings, which matches the toString values
         * that getProperty returns for them. PSK and Extension are declared with their own
         * classes. All use the schema namespace, and an index above 4 leaves propertyInfo
         * untouched.
         */
        @Override
        public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
            int cnt=0;
            if (i==cnt){
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Mode";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;
            if (i==cnt){
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Algorithm";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;
            if (i==cnt){
                propertyInfo.type = OnvifDot11PSKSet.class;
                propertyInfo.name = "PSK";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;
            if (i==cnt){
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Dot1X";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;
            if (i==cnt){
                propertyInfo.type = OnvifDot11SecurityConfigurationExtension.class;
                propertyInfo.name = "Extension";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }

        }
        @Override
        public void setProperty(int i, Object o) {

        }

    }
