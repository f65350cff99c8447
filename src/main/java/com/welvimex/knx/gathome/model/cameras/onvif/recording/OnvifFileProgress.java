/*
 * Holds one ONVIF schema FileProgress entry, a file name and a progress value, read from a parsed
 * SoapObject and exposed again through KvmSerializable. Indices 0 and 1 are FileName and Progress,
 * and index 2 onward walks the unrecognised children kept in any, in their original order. Its
 * parsing constructor is called by the envelope's get, usually while an OnvifArrayOfFileProgress
 * is being built.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifFileProgress extends AttributeContainer implements Serializable, KvmSerializable {
  public String FileName;

  /**
   * Stays 0.0 when the response has no Progress element.
   */
  public Float Progress = 0.0f;

  /**
   * Children with any other name are kept whole, so that getProperty and getPropertyInfo can
   * expose them again from index 2.
   */
  public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();


  public OnvifFileProgress() {}

  /**
   * obj must be an AttributeContainer or the cast throws. A container that is not a SoapObject
   * leaves every field at its default.
   */
  public OnvifFileProgress(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
    if (obj == null)
      return;
    AttributeContainer inObj = (AttributeContainer) obj;
    if (inObj instanceof SoapObject) {
      SoapObject soapObject = (SoapObject) inObj;
      int size = soapObject.getPropertyCount();
      for (int i = 0; i < size; i++) {
        PropertyInfo info = soapObject.getPropertyInfo(i);
        Object value = info.getValue();
        if (info.name.equals("FileName")) {
          // A value may arrive either as a SoapPrimitive holding text or as an already converted
          // String; any other type leaves FileName unset.
          if (value != null && value.getClass().equals(SoapPrimitive.class)) {
            SoapPrimitive primitive = (SoapPrimitive) value;
            if (primitive.toString() != null) {
              FileName = primitive.toString();
            }
          } else if (value != null && value instanceof String) {
            FileName = (String) value;
          }
        } else if (info.name.equals("Progress")) {
          if (value != null && value.getClass().equals(SoapPrimitive.class)) {
            SoapPrimitive primitive = (SoapPrimitive) value;
            if (primitive.toString() != null) {
              // Text that is not numeric makes new Float throw. When this runs inside
              // envelope.get, that exception is printed there and the whole object becomes null.
              Progress = new Float(primitive.toString());
            }
          } else if (value != null && value instanceof Float) {
            Progress = (Float) value;
          }
        } else {
          any.add(info);
        }
      }
    }
  }

  @Override
  public Object getProperty(int propertyIndex) {
    if (propertyIndex == 0) {
      return FileName;
    }
    if (propertyIndex == 1) {
      return Progress;
    }
    // Example: with one extra child in any, index 2 returns that child's value and index 3 returns
    // null.
    if (propertyIndex >= 2 && propertyIndex < 2 + any.size()) {
      return any.get(propertyIndex - (2)).getValue();
    }
    return null;
  }

  @Override
  public int getPropertyCount() {
    // Two fixed properties plus every extra child, so a count of 3 means any holds one entry.
    return 2 + any.size();
  }

  @Override
  public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
    if (propertyIndex == 0) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "FileName";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
    if (propertyIndex == 1) {
      info.type = Float.class;
      info.name = "Progress";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
    if (propertyIndex >= 2 && propertyIndex < 2 + any.size()) {
      PropertyInfo genericInfo = any.get(propertyIndex - (2));
      info.type = genericInfo.type;
      info.name = genericInfo.name;
      info.namespace = genericInfo.namespace;
    }
  }

  @Override
  public void setProperty(int index, Object value) {

  }

}
