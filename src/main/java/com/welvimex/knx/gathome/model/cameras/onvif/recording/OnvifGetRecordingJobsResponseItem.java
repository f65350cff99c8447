/*
 * Holds one recording job entry: its token and an OnvifRecordingJobConfiguration parsed through
 * the envelope. Indices 0 and 1 are JobToken and JobConfiguration, and index 2 onward are
 * unrecognised children kept in any. It is built by envelope.get while an
 * OnvifGetRecordingJobsResponse reads its children, and both fixed properties report the schema
 * namespace.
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

public class OnvifGetRecordingJobsResponseItem extends AttributeContainer implements Serializable, KvmSerializable {
  public String JobToken;

  public OnvifRecordingJobConfiguration JobConfiguration;

  public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();


  public OnvifGetRecordingJobsResponseItem() {}

  public OnvifGetRecordingJobsResponseItem(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
    if (obj == null)
      return;
    // obj must be an AttributeContainer; if it is not a SoapObject, the token and configuration
    // stay null.
    AttributeContainer inObj = (AttributeContainer) obj;
    if (inObj instanceof SoapObject) {
      SoapObject soapObject = (SoapObject) inObj;
      int size = soapObject.getPropertyCount();
      for (int i = 0; i < size; i++) {
        PropertyInfo info = soapObject.getPropertyInfo(i);
        Object value = info.getValue();
        if (info.name.equals("JobToken")) {
          if (value != null && value.getClass().equals(SoapPrimitive.class)) {
            SoapPrimitive primitive = (SoapPrimitive) value;
            if (primitive.toString() != null) {
              JobToken = primitive.toString();
            }
          } else if (value != null) {
            JobToken = value.toString();
          }
        } else if (info.name.equals("JobConfiguration")) {
          // Nested parsing goes through the envelope, so a registered subclass of the
          // configuration type can be chosen, and any failure leaves null.
          JobConfiguration = (OnvifRecordingJobConfiguration) envelope.get(value, OnvifRecordingJobConfiguration.class);
        } else {
          any.add(info);
        }
      }
    }
  }
  @Override
  public Object getProperty(int propertyIndex) {
    if (propertyIndex == 0) {
      return JobToken;
    }
    if (propertyIndex == 1) {
      return JobConfiguration;
    }
    // Example: with no extra children, index 2 is already out of range and returns null.
    if (propertyIndex >= 2 && propertyIndex < 2 + any.size()) {
      return any.get(propertyIndex - (2)).getValue();
    }
    return null;
  }

  @Override
  public int getPropertyCount() {
    // A count of 2 means nothing was stored in any.
    return 2 + any.size();
  }

  @Override
  public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
    if (propertyIndex == 0) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "JobToken";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
    if (propertyIndex == 1) {
      info.type = OnvifRecordingJobConfiguration.class;
      info.name = "JobConfiguration";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
    // Extra children report the type, name and namespace they were read with.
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
