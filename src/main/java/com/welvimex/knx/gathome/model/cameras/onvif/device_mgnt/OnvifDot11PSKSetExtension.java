/*
 * Holds every child element of a PSK set extension as a raw PropertyInfo, so ksoap2 can read them
 * from a SoapObject and write them back. The envelope constructor appends each child, in order, to
 * any. The count, value and metadata methods all address that list directly, so index k means
 * any.get(k).
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

    public class OnvifDot11PSKSetExtension extends AttributeContainer implements Serializable, KvmSerializable {
        /**
         * &lt;summary&gt;This can be used to extend the PSK Set&lt;/summary&gt;
         */
        public ArrayList<PropertyInfo> any = new ArrayList<>();

        public OnvifDot11PSKSetExtension () {
        }

        /**
         * A null obj, or a container that is not a SoapObject, leaves any empty. A
         * non-AttributeContainer value fails the cast.
         */
        public OnvifDot11PSKSetExtension (Object obj, OnvifExtendedSoapSerializationEnvelope envelope)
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
         * With no named fields, index i maps straight to any.get(i). For three entries, i = 3
         * returns null.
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
         * Copies type, name and namespace of entry i into the caller's PropertyInfo. An
         * out-of-range index leaves it unchanged.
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
