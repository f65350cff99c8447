/*
 * Holds the open-ended children of a rule-engine configuration extension as raw ksoap2
 * PropertyInfo entries and writes them back as they came. The constructor copies each child of the
 * parsed SoapObject in order. getProperty and getPropertyInfo then replay entry i's value, type,
 * name and namespace at slot i, with no fixed slots ahead of them.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifRuleEngineConfigurationExtension extends AttributeContainer implements Serializable, KvmSerializable {
  /**
   * One entry per child element, in document order, each keeping its own name and namespace so
   * elements of any kind can be echoed back.
   */
  public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
  
  public OnvifRuleEngineConfigurationExtension() {
  
  };

  public OnvifRuleEngineConfigurationExtension(Object paramObject, OnvifExtendedSoapSerializationEnvelope paramMarshalBase64) {
    if (paramObject == null)
      return;
    AttributeContainer localAttributeContainer = (AttributeContainer)paramObject;
    if (localAttributeContainer instanceof SoapObject) {
      SoapObject soapObject = (SoapObject)paramObject;
      int cnt = soapObject.getPropertyCount();
      for (int i0=0;i0< cnt;i0++) {
        PropertyInfo info = soapObject.getPropertyInfo(i0);
        info.getValue();
        any.add(info);
      }
    }
  }

  public Object getProperty(int paramInt) {
    // Any index below 0 or at or past any.size() gives null instead of an exception, e.g. index 2
    // with two entries.
    return (paramInt>=0 && paramInt<(0+any.size()))? any.get(paramInt+0).getValue():null;
  }

  public int getPropertyCount() {
    return (0 + any.size());
  }

  /**
   * For an index outside 0 to any.size()-1, the passed PropertyInfo is left untouched.
   */
  public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo) {
    if(paramInt>=0 && paramInt<(0+any.size())){
      PropertyInfo val = any.get(paramInt+0);
      paramPropertyInfo.type = val.type;
      paramPropertyInfo.name = val.name;
      paramPropertyInfo.namespace = val.namespace;
    }
  }

  public void setProperty(int paramInt, Object paramObject) {}
}
