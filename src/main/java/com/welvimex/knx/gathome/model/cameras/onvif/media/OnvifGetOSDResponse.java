/*
 * Wraps a reply carrying one OSD configuration: the OSD child is converted through the envelope
 * into an OnvifOSDConfiguration, and every other child is kept raw in any in document order. The
 * KvmSerializable side exposes the OSD at index 0 and the kept children at indexes 1 to
 * any.size(), so getPropertyCount reports 1 + any.size().
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifGetOSDResponse
    extends AttributeContainer
    implements Serializable, KvmSerializable
{

    public OnvifOSDConfiguration OSD;
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

   public OnvifGetOSDResponse() {
        super();
    }

   public OnvifGetOSDResponse(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
       super();
       // A null source leaves OSD null and any empty.
       if (source == null) return;
       AttributeContainer typecast = (AttributeContainer)source;
       Object obj = null;
       if (typecast instanceof SoapObject) {
           SoapObject inObj = (SoapObject)typecast;
           int size = inObj.getPropertyCount();
           for (int i0=0;i0<size;i0++) {
               PropertyInfo info = inObj.getPropertyInfo(i0);
               obj = info.getValue();
               // Only the exact name "OSD" is converted; a repeated OSD child keeps the last one.
               if (info.name.equals("OSD")) {
                   // The envelope result is cast, so a result of another type throws
                   // ClassCastException.
                   OSD = (OnvifOSDConfiguration) envelope.get(obj, OnvifOSDConfiguration.class);
               }
               else
                  any.add(info);
           }
       }
   
    }
   
   public Object getProperty(int index) {
       if(index == 0)
           return this.OSD;
       // For example, with three kept children the count is 4 and index 3 returns
       // any.get(2).getValue(); index 4 returns null.
       if (index >= 1 && index < any.size() + 1)
           return any.get(index - 1).getValue();
       return null;

   }

   public int getPropertyCount() {
       return 1 + any.size();
   }

   public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
       if(index == 0)
       {
           info.type = OnvifOSDConfiguration.class;
           info.name = "OSD";
           info.namespace = "http://www.onvif.org/ver10/media/wsdl";
       }
       // An index outside 0..any.size() leaves info unchanged.
       if (index >= 1 && index < any.size() + 1) {

           PropertyInfo inf = any.get(index - 1);
           info.type = inf.type;
           info.name = inf.name;
           info.namespace = inf.namespace;
       }

   }

   public void setProperty(int index, Object value) {

   }

}
