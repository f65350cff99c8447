/*
 * Holds a configuration token plus any other child elements, which are kept raw as PropertyInfo
 * entries in any. The parsing constructor takes the ConfigurationToken child into its field and
 * appends every other child to any in document order. Serialization replays that layout, with the
 * token at index 0 and the kept children at indexes 1 to any.size().
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetOSDOptions
    extends AttributeContainer
    implements Serializable, KvmSerializable
{

    public String ConfigurationToken;
    /**
     * Keeps the order of the extra children; their position in this list plus one is their
     * property index.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

   public OnvifGetOSDOptions() {
        super();
    }

   public OnvifGetOSDOptions(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
       super();
       // A null source leaves the token null and any empty.
       if (source == null) return;
       AttributeContainer typecast = (AttributeContainer)source;
       Object obj = null;
       if (typecast instanceof SoapObject) {
           SoapObject inObj = (SoapObject)typecast;
           int size = inObj.getPropertyCount();
           for (int i0=0;i0<size;i0++) {
               PropertyInfo info = inObj.getPropertyInfo(i0);
               obj = info.getValue();
               // Name matching is exact and case-sensitive, so any child with a different name,
               // including a differently cased token, goes to any.
               if (info.name.equals("ConfigurationToken")) {
                   if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                       SoapPrimitive primitive =(SoapPrimitive) obj;
                       // Text of a plain SoapPrimitive becomes the token, and a String value is
                       // used directly; other value types leave the token null, and a repeated
                       // token keeps the last one.
                       if (primitive.toString()!= null)
                          ConfigurationToken = primitive.toString();
               
                   }else if (obj!= null && obj instanceof String){
                       ConfigurationToken = (String) obj;
                   }
              }
               else
                  any.add(info);
           }
       }
    }
   
   
   public Object getProperty(int index) {
       if(index == 0)
           return ConfigurationToken;
       // Indexes 1..any.size() map to any.get(index - 1); with one extra child the count is 2,
       // index 1 returns that child's value, and index 2 falls through to null.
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
           info.type = PropertyInfo.STRING_CLASS;
           info.name = "ConfigurationToken";
           info.namespace = "http://www.onvif.org/ver10/media/wsdl";
       }
       // The two tests cover disjoint indexes, so at most one fills info; any other index leaves
       // it unchanged.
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
