/*
 * Maps the Dot11 capability flags of a device between a ksoap2 SoapObject and five Boolean fields,
 * in both directions. The envelope constructor walks the children, matches each one by element
 * name and sets the field of the same name. Children with any other name are kept as raw
 * PropertyInfo in any. For writing, positions 0–4 are the five flags in the fixed order TKIP,
 * ScanAvailableNetworks, MultipleConfiguration, AdHocStationMode, WEP, and positions 5 onward are
 * the any entries. getProperty and getPropertyInfo must keep that same order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

    /// &lt;summary&gt;Describes the Dot11 capabilities specific to a device&lt;/summary&gt;
    public class OnvifDot11Capabilities extends AttributeContainer implements Serializable, KvmSerializable {
        /**
         * &lt;summary&gt;Indicates that TKIP is supported.&lt;/summary&gt;
         */
        public Boolean TKIP=false;
        /**
         * &lt;summary&gt;Indicates that the scan available networks command is supported.&lt;/summary&gt;
         */
        public Boolean ScanAvailableNetworks=false;
        /**
         * &lt;summary&gt;Indicates that multiple configurations can be supported.&lt;/summary&gt;
         */
        public Boolean MultipleConfiguration=false;
        /**
         * &lt;summary&gt;Indicates that Ad-hoc is a supported operating mode.&lt;/summary&gt;
         */
        public Boolean AdHocStationMode=false;
        /**
         * &lt;summary&gt;Indicates that WEP is supported.&lt;/summary&gt;
         */
        public Boolean WEP=false;
        /**
         * &lt;summary&gt;Reserved for future use.&lt;/summary&gt;
         */
        public ArrayList<PropertyInfo> any = new ArrayList<>();

        public OnvifDot11Capabilities () {
        }

        /**
         * A null obj, or a non-SoapObject container, leaves all flags false and any empty.
         * Matching uses the exact, case-sensitive element name, and each child is tested against
         * the names in turn until one matches.
         */
        public OnvifDot11Capabilities (Object obj, OnvifExtendedSoapSerializationEnvelope envelope)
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

                    if (info.name.equals("TKIP"))
                    {
                        // getClass().equals requires the value's class to be exactly
                        // SoapPrimitive, so a subclass of it skips this branch and reaches the
                        // Boolean check below.
                        if ( obj0!=null && obj0.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj0;
                            if(j.toString()!=null) {
                                // new Boolean(String) yields true only for the text "true",
                                // ignoring case. So "TRUE" gives true, but "1" or "yes" give
                                // false.
                                TKIP =new Boolean(j.toString());
                            }
                        }
                        else if (obj0!= null && obj0 instanceof Boolean){
                            TKIP =(Boolean) obj0;
                        }
                    }
                    else if (info.name.equals("ScanAvailableNetworks"))
                    {
                        if ( obj0!=null && obj0.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj0;
                            if(j.toString()!=null) {
                                ScanAvailableNetworks =new Boolean(j.toString());
                            }
                        }
                        else if (obj0!= null && obj0 instanceof Boolean){
                            ScanAvailableNetworks =(Boolean) obj0;
                        }
                    }
                    else if (info.name.equals("MultipleConfiguration"))
                    {
                        if ( obj0!=null && obj0.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj0;
                            if(j.toString()!=null) {
                                MultipleConfiguration =new Boolean(j.toString());
                            }
                        }
                        else if (obj0!= null && obj0 instanceof Boolean){
                            MultipleConfiguration =(Boolean) obj0;
                        }
                    }
                    else if (info.name.equals("AdHocStationMode"))
                    {
                        if ( obj0!=null && obj0.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj0;
                            if(j.toString()!=null) {
                                AdHocStationMode =new Boolean(j.toString());
                            }
                        }
                        else if (obj0!= null && obj0 instanceof Boolean){
                            AdHocStationMode =(Boolean) obj0;
                        }
                    }
                    else if (info.name.equals("WEP"))
                    {
                        if ( obj0!=null && obj0.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j=(SoapPrimitive) obj0;
                            if(j.toString()!=null) {
                                WEP =new Boolean(j.toString());
                            }
                        }
                        else if (obj0!= null && obj0 instanceof Boolean){
                            WEP =(Boolean) obj0;
                        }
                    }
                    else
                    {
                        // The element name matched none of the flags, so the whole PropertyInfo is
                        // kept to be written back unchanged.
                        any.add(info);
                    }
                }
            }
        }
        /**
         * cnt advances once per named field, so the any entries start at 5. Example: with two
         * extra entries, i = 6 returns any.get(1).getValue(), and i = 7 returns null.
         */
        @Override
        public Object getProperty(int i) {
            int cnt = 0;

            if (i == cnt) {
                return TKIP;
            }
            cnt++;
            if (i == cnt) {
                return ScanAvailableNetworks;
            }
            cnt++;
            if (i == cnt) {
                return MultipleConfiguration;
            }
            cnt++;
            if (i == cnt) {
                return AdHocStationMode;
            }
            cnt++;
            if (i == cnt) {
                return WEP;
            }
            cnt++;
            if (i >= cnt && i < any.size() + cnt) {
                return any.get(i - cnt).getValue();
            }
            return null;
        }

        /**
         * Five fixed flag slots plus one slot per stored extra element. This must agree with the
         * highest index that getProperty and getPropertyInfo accept.
         */
        @Override
        public int getPropertyCount() {
            int propsCount=5;

            propsCount+= any.size();

            return propsCount;
        }

        /**
         * Fills the caller's PropertyInfo for index i. The five flags are declared as booleans in
         * the schema namespace. For index 5 and above, type, name and namespace are copied from
         * the stored entry. An index out of range leaves propertyInfo untouched.
         */
        @Override
        public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
            int cnt=0;
            if (i==cnt){
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "TKIP";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;
            if (i==cnt){
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "ScanAvailableNetworks";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;
            if (i==cnt){
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "MultipleConfiguration";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;
            if (i==cnt){
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "AdHocStationMode";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;
            if (i==cnt){
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "WEP";
                propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
            cnt++;


            // cnt is 5 here, so this covers indexes 5 through 4 + any.size().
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
