/*
 * Holds every child element of a Dot11 available-networks extension as a raw PropertyInfo, so
 * ksoap2 can read them from a SoapObject and write them out again. The envelope constructor copies
 * each child, in document order, into any. getPropertyCount, getProperty and getPropertyInfo then
 * expose that same list by position, so index k in all three refers to any.get(k).
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

    /// &lt;summary&gt;Infotmation describing the Dot11 availability specific to a device&lt;/summary&gt;
    public class OnvifDot11AvailableNetworksExtension extends AttributeContainer implements Serializable, KvmSerializable {
        /**
         * &lt;summary&gt;Reserved for future use.&lt;/summary&gt;
         */
        public ArrayList<PropertyInfo> any = new ArrayList<>();

        public OnvifDot11AvailableNetworksExtension () {
        }

        /**
         * A null obj leaves any empty, and so does an AttributeContainer that is not a SoapObject.
         * A value that is not an AttributeContainer fails the cast with ClassCastException. The
         * envelope is not consulted.
         */
        public OnvifDot11AvailableNetworksExtension (Object obj, OnvifExtendedSoapSerializationEnvelope envelope)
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
                    info.getValue();

                    any.add(info);

                }
            }
        }
        /**
         * With no named fields the offset cnt stays 0. For a list of two entries, i = 1 returns
         * the second entry's value, while i = 2 or a negative i returns null.
         */
        @Override
        public Object getProperty(int i) {
            int cnt = 0;


            if (i >= cnt && i < any.size() + cnt) {
                return any.get(i - cnt).getValue();
            }
            return null;
        }

        @Override
        public int getPropertyCount() {
            int propsCount=0;

            propsCount+= any.size();

            return propsCount;
        }

        /**
         * Copies type, name and namespace from the stored entry into the caller's PropertyInfo. An
         * index outside the list leaves propertyInfo untouched.
         */
        @Override
        public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
            int cnt=0;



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
