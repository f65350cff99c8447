/*
 * Wraps a reply carrying OSD configuration options: the OSDOptions child is converted through the
 * envelope into an OnvifOSDConfigurationOptions, and all other children are kept raw in any. The
 * KvmSerializable methods mirror that layout, with index 0 for OSDOptions and 1 to any.size() for
 * the kept children, so getPropertyCount reports 1 + any.size().
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifGetOSDOptionsResponse
    extends AttributeContainer
    implements Serializable, KvmSerializable
{

    public OnvifOSDConfigurationOptions OSDOptions;
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

   public OnvifGetOSDOptionsResponse() {
        super();
    }

   public OnvifGetOSDOptionsResponse(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
       super();
       // A null source leaves OSDOptions null and any empty; a source that is not an
       // AttributeContainer makes the cast throw.
       if (source == null) return;
       AttributeContainer typecast = (AttributeContainer)source;
       Object obj = null;
       if (typecast instanceof SoapObject) {
           SoapObject inObj = (SoapObject)typecast;
           int size = inObj.getPropertyCount();
           for (int i0=0;i0<size;i0++) {
               PropertyInfo info = inObj.getPropertyInfo(i0);
               obj = info.getValue();
               if (info.name.equals("OSDOptions")) {
                   // Conversion is delegated to envelope.get with the target class, and the result
                   // is cast, so a result of another type throws ClassCastException; a repeated
                   // OSDOptions child keeps the last conversion.
                   OSDOptions = (OnvifOSDConfigurationOptions) envelope.get(obj, OnvifOSDConfigurationOptions.class);
               }
               else
                  any.add(info);
           }
       }
   
    }
   
   public Object getProperty(int index) {
       if(index == 0)
           return this.OSDOptions;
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
           // Index 0 is typed with the options class, whereas the kept children reuse the type
           // recorded when they were parsed.
           info.type = OnvifOSDConfigurationOptions.class;
           info.name = "OSDOptions";
           info.namespace = "http://www.onvif.org/ver10/media/wsdl";
       }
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
