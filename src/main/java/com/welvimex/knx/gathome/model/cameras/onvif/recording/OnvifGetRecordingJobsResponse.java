/*
 * Holds the GetRecordingJobs reply as a Vector of job items. Each child that is an
 * AttributeContainer is converted through envelope.get, and every index is written back as a
 * JobItem element in the recording namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetRecordingJobsResponse extends Vector<OnvifGetRecordingJobsResponseItem> implements KvmSerializable {
  public OnvifGetRecordingJobsResponse() {}
  public OnvifGetRecordingJobsResponse(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
    if (obj == null)
      return;
    SoapObject inObj = (SoapObject) obj;
    int size = inObj.getPropertyCount();
    for (int i = 0; i < size; i++) {
      Object property = inObj.getProperty(i);
      // Null children, and children that are not AttributeContainers, are skipped, so the vector
      // can have fewer entries than the SoapObject has children.
      if (property != null && property instanceof AttributeContainer) {
        // A failed conversion makes get return null, and that null is still added to the list.
        OnvifGetRecordingJobsResponseItem item = (OnvifGetRecordingJobsResponseItem) envelope.get(inObj.getProperty(i), OnvifGetRecordingJobsResponseItem.class);
        this.add(item);
      }
    }
  }
  @Override
  public Object getProperty(int index) {
    // Null entries are returned as NullNilElement, which writeProperty turns into a nil or null
    // attribute instead of an element body.
    return this.get(index) != null?this.get(index):SoapPrimitive.NullNilElement;
  }

  @Override
  public int getPropertyCount() {
    return this.size();
  }

  @Override
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
    // Every index gets the same name and type, because all entries are job items.
    info.name = "JobItem";
    info.type = OnvifGetRecordingJobsResponseItem.class;
    info.namespace = "http://www.onvif.org/ver10/recording/wsdl";
  }

  @Override
  public void setProperty(int index, Object value) {

  }

}
