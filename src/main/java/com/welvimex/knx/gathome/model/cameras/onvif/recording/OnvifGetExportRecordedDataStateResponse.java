/*
 * Holds the recording-service reply about an export's state: overall progress plus an
 * OnvifArrayOfFileProgress of per-file entries, both parsed from a SoapObject through the
 * envelope. Index 0 is Progress, index 1 is FileProgressStatus, and index 2 onward are
 * unrecognised children kept in any. Building the nested array through envelope.get lets the
 * registered class table choose its type and handle reference lookup.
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

public class OnvifGetExportRecordedDataStateResponse extends AttributeContainer implements Serializable, KvmSerializable {
  /**
   * Defaults to 0.0 when the reply carries no Progress element.
   */
  public Float Progress = 0.0f;

  public OnvifArrayOfFileProgress FileProgressStatus;

  public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();


  public OnvifGetExportRecordedDataStateResponse() {}

  public OnvifGetExportRecordedDataStateResponse(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
    if (obj == null)
      return;
    AttributeContainer inObj = (AttributeContainer) obj;
    if (inObj instanceof SoapObject) {
      SoapObject soapObject = (SoapObject) inObj;
      int size = soapObject.getPropertyCount();
      for (int i = 0; i < size; i++) {
        PropertyInfo info = soapObject.getPropertyInfo(i);
        Object value = info.getValue();
        if (info.name.equals("Progress")) {
          if (value != null && value.getClass().equals(SoapPrimitive.class)) {
            SoapPrimitive primitive = (SoapPrimitive) value;
            if (primitive.toString() != null) {
              // Non-numeric text throws NumberFormatException here, which reaches whoever called
              // this constructor.
              Progress = new Float(primitive.toString());
            }
          } else if (value != null && value instanceof Float) {
            Progress = (Float) value;
          }
        } else if (info.name.equals("FileProgressStatus")) {
          // envelope.get returns null for a null value or a failed construction, so
          // FileProgressStatus can be null even when the element is present.
          FileProgressStatus = (OnvifArrayOfFileProgress) envelope.get(value, OnvifArrayOfFileProgress.class);
        } else {
          any.add(info);
        }
      }
    }
  }

  @Override
  public Object getProperty(int propertyIndex) {
    if (propertyIndex == 0) {
      return Progress;
    }
    if (propertyIndex == 1) {
      return FileProgressStatus;
    }
    if (propertyIndex >= 2 && propertyIndex < 2 + any.size()) {
      return any.get(propertyIndex - (2)).getValue();
    }
    return null;
  }

  @Override
  public int getPropertyCount() {
    return 2 + any.size();
  }

  @Override
  public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
    // Both fixed properties use the recording WSDL namespace, unlike the schema namespace used
    // inside FileProgress.
    if (propertyIndex == 0) {
      info.type = Float.class;
      info.name = "Progress";
      info.namespace = "http://www.onvif.org/ver10/recording/wsdl";
    }
    if (propertyIndex == 1) {
      info.type = OnvifArrayOfFileProgress.class;
      info.name = "FileProgressStatus";
      info.namespace = "http://www.onvif.org/ver10/recording/wsdl";
    }
    // Extra children report their own stored type, name and namespace.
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
