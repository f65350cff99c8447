/*
 * Reads and writes the reply to a stop-export request: a numeric Progress, a FileProgressStatus
 * object and any other children. The constructor parses Progress from text or takes a Float
 * directly, lets the envelope build FileProgressStatus, and keeps unknown children in any. The
 * output methods place Progress at 0, FileProgressStatus at 1 and any entry n at n plus 2, all in
 * the recording service namespace.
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

public class OnvifStopExportRecordedDataResponse
  extends AttributeContainer
  implements Serializable, KvmSerializable
{
  public ArrayList<PropertyInfo> any = new ArrayList();
  public OnvifArrayOfFileProgress FileProgressStatus;
  /**
   * Starts at 0.0 rather than null, so a reply without Progress, or with a value of another type,
   * still reports zero.
   */
  public Float Progress = Float.valueOf(0.0F);
  
  public OnvifStopExportRecordedDataResponse() {}
  
  public OnvifStopExportRecordedDataResponse(Object source, OnvifExtendedSoapSerializationEnvelope envelope)
  {
    if (source == null) {
      return;
    }
    AttributeContainer container = (AttributeContainer)source;
    if ((container instanceof SoapObject))
    {
      SoapObject soapObject = (SoapObject)container;
      int count = soapObject.getPropertyCount();
      int i = 0;
      while (i < count)
      {
        PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
        Object value = propertyInfo.getValue();
        if (propertyInfo.name.equals("Progress"))
        {
          if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
          {
            value = (SoapPrimitive)value;
            if (((SoapPrimitive)value).toString() != null) {
              // new Float parses the text, so "0.75" gives 0.75. Text that is not a valid float
              // throws NumberFormatException out of the constructor.
              this.Progress = new Float(((SoapPrimitive)value).toString());
            }
          }
          else if ((value != null) && ((value instanceof Float)))
          {
            this.Progress = ((Float)value);
          }
        }
        else if (propertyInfo.name.equals("FileProgressStatus")) {
          // The envelope builds the nested object from the child value and the target class. A
          // repeated FileProgressStatus replaces the earlier one.
          this.FileProgressStatus = ((OnvifArrayOfFileProgress)envelope.get(value, OnvifArrayOfFileProgress.class));
        } else {
          this.any.add(propertyInfo);
        }
        i += 1;
      }
    }
  }
  
  public Object getProperty(int index)
  {
    if (index == 0) {
      return this.Progress;
    }
    if (index == 1) {
      // A null FileProgressStatus is returned as null; no NullSkip substitution is made here.
      return this.FileProgressStatus;
    }
    if ((index >= 2) && (index < this.any.size() + 2)) {
      return this.any.get(index - 2).getValue();
    }
    return null;
  }
  
  /**
   * With no extra children the count is 2.
   */
  public int getPropertyCount()
  {
    return this.any.size() + 2;
  }
  
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
  {
    if (index == 0)
    {
      info.type = Float.class;
      info.name = "Progress";
      info.namespace = "http://www.onvif.org/ver10/recording/wsdl";
    }
    if (index == 1)
    {
      info.type = OnvifArrayOfFileProgress.class;
      info.name = "FileProgressStatus";
      info.namespace = "http://www.onvif.org/ver10/recording/wsdl";
    }
    if ((index >= 2) && (index < this.any.size() + 2))
    {
      PropertyInfo anyInfo = this.any.get(index - 2);
      info.type = anyInfo.type;
      info.name = anyInfo.name;
      info.namespace = anyInfo.namespace;
    }
  }
  
  public void setProperty(int index, Object value) {}
}
