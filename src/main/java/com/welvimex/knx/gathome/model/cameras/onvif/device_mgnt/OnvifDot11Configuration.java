/*
 * Maps an 802.11 network configuration between a ksoap2 SoapObject and typed fields: SSID, station
 * Mode, Alias, Priority and a nested Security configuration. The envelope constructor matches
 * children by name and converts each value. Security is handed to envelope.get, and unmatched
 * children go to any. For writing, positions 0–4 are SSID, Mode, Alias, Priority and Security in
 * that order, followed by the any entries. getProperty and getPropertyInfo must keep this order.
 * Mode and Priority are written as strings.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

    /// &lt;summary&gt;802.11 configuration for a security profile&lt;/summary&gt;
    public class OnvifDot11Configuration extends AttributeContainer implements Serializable, KvmSerializable {
        /**
         * &lt;summary&gt;SSID of the network&lt;/summary&gt;
         */
        public String SSID;
        /**
         * &lt;summary&gt;Operating mode, Either Ad-hoc or infrastrucure.&lt;/summary&gt;
         */
        public OnvifEnums.Dot11StationMode Mode=OnvifEnums.Dot11StationMode.Ad_x002D_hoc;
        /**
         * &lt;summary&gt;Optional Alias&lt;/summary&gt;
         */
        public String Alias;
        /**
         * &lt;summary&gt;The priority of this configuration. Used if several configurations are available.&lt;/summary&gt;
         */
        public BigInteger Priority=new BigInteger("0");
        /**
         * &lt;summary&gt;Security options for this network.&lt;/summary&gt;
         */
        public OnvifDot11SecurityConfiguration Security;
        /**
         * &lt;summary&gt;Reserved for future use.&lt;/summary&gt;
         */
        public ArrayList<PropertyInfo> any = new ArrayList<>();

        public OnvifDot11Configuration () {
        }

        /**
         * A null obj, or a non-SoapObject container, leaves every field at its default. The
         * envelope is only needed for the Security child, so passing a null envelope with such a
         * child fails with NullPointerException.
         */
        public OnvifDot11Configuration (Object obj, OnvifExtendedSoapSerializationEnvelope envelope)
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

                    if (info.name.equals("SSID"))
                    {
                        if ( obj0!=null && obj0.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj0;
                            if (j.toString() != null) {
                                SSID = j.toString();
                            }
                        }
                        else if (obj0!= null){
                            // Unlike Alias, SSID accepts any non-null value type by taking its
                            // toString().
                            SSID = obj0.toString();
                        }
                    }
                    else if (info.name.equals("Mode"))
                    {
                        if ( obj0!=null && obj0.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj0;
                            if (j.toString() != null) {
                                // The text is converted through Dot11StationMode.fromString.
                                Mode =OnvifEnums.Dot11StationMode.fromString(j.toString());
                            }
                        }
                        else if (obj0!= null && obj0 instanceof OnvifEnums.Dot11StationMode){
                            Mode =(OnvifEnums.Dot11StationMode) obj0;
                        }
                    }
                    else if (info.name.equals("Alias"))
                    {
                        if ( obj0!=null && obj0.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj0;
                            if (j.toString() != null) {
                                Alias = j.toString();
                            }
                        }
                        else if (obj0!= null && obj0 instanceof String){
                            Alias =(String) obj0;
                        }
                    }
                    else if (info.name.equals("Priority"))
                    {
                        if ( obj0!=null && obj0.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj0;
                            if (j.toString() != null) {
                                // new BigInteger throws NumberFormatException for text that is not
                                // a base-10 integer, for example "high". That exception ends the
                                // whole constructor.
                                Priority = new BigInteger(j.toString());
                            }
                        }
                        else if (obj0!= null && obj0 instanceof BigInteger){
                            Priority =(BigInteger) obj0;
                        }
                    }
                    else if (info.name.equals("Security"))
                    {
                        // The raw child, which may be null, is passed to the envelope, which
                        // builds the nested security object.
                        Security = (OnvifDot11SecurityConfiguration)envelope.get(obj0, OnvifDot11SecurityConfiguration.class);
                    }
                    else
                    {
                        any.add(info);
                    }
                }
            }
        }
        /**
         * Mode and Priority are turned into strings because getPropertyInfo declares them as
         * STRING_CLASS. When they are null they return NullSkip. SSID and Alias are returned as
         * they are, even when null.
         */
        @Override
        public Object getProperty(int i) {
            int cnt = 0;

            if (i == cnt) {
                return SSID;
            }
            cnt++;
            if (i == cnt) {
                return (Mode!=null ? Mode.toString() : SoapPrimitive.NullSkip);
            }
            cnt++;
            if (i == cnt) {
                return Alias;
            }
            cnt++;
            if (i == cnt) {
                return (Priority!=null ? Priority.toString() : SoapPrimitive.NullSkip);
            }
            cnt++;
            // The literal 4 equals cnt at this point, so Security is the fifth slot, matching its
            // position in getPropertyInfo.
            if (i == 4) {
                return Security;
            }
            cnt++;
            // cnt is 5 here. With one extra entry, i = 5 returns its value and i = 6 returns null.
            if (i >= cnt && i < any.size() + cnt) {
                return any.get(i - cnt).getValue();
            }
            return null;
        }

        @Override
        public int getPropertyCount() {
            // Five named slots plus one per extra element kept in any.
            int propsCount=5;

            propsCount+= any.size();

            return propsCount;
        }

        /**
         * Declares SSID, Mode, Alias and Priority as strings and Security as
         * OnvifDot11SecurityConfiguration, all in the schema namespace. From index 5 on, the
         * stored entry's metadata is copied. Any other index leaves propertyInfo unchanged.
         */
        @Override
        public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
            int cnt=0;
            if (i==cnt){
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "SSID";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;
            if (i==cnt){
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Mode";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;
            if (i==cnt){
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Alias";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;
            if (i==cnt){
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Priority";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;
            if (i==4){
                propertyInfo.type = OnvifDot11SecurityConfiguration.class;
                propertyInfo.name = "Security";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;


            if (i>=cnt && i<any.size()+cnt) {
                PropertyInfo info=any.get(i-cnt);
                propertyInfo.type = info.type;
                propertyInfo.name = info.name;
                propertyInfo.namespace = info.namespace;
            }
        }

        @Override
        public void setProperty(int i, Object o) {

        }

    }
