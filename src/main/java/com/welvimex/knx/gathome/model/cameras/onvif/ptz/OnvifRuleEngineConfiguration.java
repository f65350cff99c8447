/*
 * Maps an XML element that holds any number of Rule children and an optional Extension child to
 * and from ksoap2 objects. The two-argument constructor walks the parsed SoapObject's children in
 * document order, appending each Rule and keeping the Extension. When writing, ksoap2 asks
 * getPropertyCount for the number of slots, then calls getPropertyInfo and getProperty for each
 * index. Slot 0 is always Extension, and slots 1 to Rule.size() are the rules in list order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifRuleEngineConfiguration extends AttributeContainer implements Serializable, KvmSerializable {
  /**
   * Kept in arrival order; the entry at list index i is written at property slot i+1.
   */
  public ArrayList<OnvifConfig> Rule = new ArrayList<OnvifConfig>();
  
  public OnvifRuleEngineConfigurationExtension Extension;
    
  public OnvifRuleEngineConfiguration() {
  
  };

  public OnvifRuleEngineConfiguration(Object paramObject, OnvifExtendedSoapSerializationEnvelope paramMarshalBase64) {
    if (paramObject == null)
      return;
    AttributeContainer localAttributeContainer = (AttributeContainer)paramObject;
    if (localAttributeContainer instanceof SoapObject) {
      SoapObject soapObject = (SoapObject)paramObject;
      int cnt = soapObject.getPropertyCount();
      for (int i0=0;i0< cnt;i0++) {
        PropertyInfo info = soapObject.getPropertyInfo(i0);
        Object obj = info.getValue();
        if (info.name.equals("Rule")) {
          if(Rule == null){ Rule = new ArrayList<OnvifConfig>();}
          // Each Rule child is appended, so repeated Rule elements give one entry apiece, e.g.
          // three Rule children yield Rule.size() == 3.
          OnvifConfig j0 = (OnvifConfig)paramMarshalBase64.get(obj, OnvifConfig.class);
          Rule.add(j0);
        }
        else if(info.name.equals("Extension")){
          // A repeated Extension child overwrites the earlier one, so only the last is kept.
          Extension = (OnvifRuleEngineConfigurationExtension)paramMarshalBase64.get(obj, OnvifRuleEngineConfigurationExtension.class);
        } 
      }
    }
  }

  public Object getProperty(int paramInt) {
    switch(paramInt) {
    // A null Extension is returned as SoapPrimitive.NullSkip, so ksoap2 writes no Extension
    // element at all.
    case 0 : return Extension != null ? (Object) Extension : SoapPrimitive.NullSkip;
    default:
    }
    // Indexes past 0 are shifted down by one: with two rules, slot 1 gives Rule.get(0), slot 2
    // gives Rule.get(1), and slot 3 falls through to null.
    if(paramInt>=1 && paramInt<Rule.size()+1){
      return Rule.get(paramInt-1);
    }
    return null;
  }

  public int getPropertyCount() {
    // One fixed slot for Extension plus one per rule, e.g. 3 when two rules are held.
    return (Rule.size() + 1);
  }

  public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo) {
    switch(paramInt) {
    case 0 : paramPropertyInfo.type = OnvifRuleEngineConfigurationExtension.class;paramPropertyInfo.name = "Extension";paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";break;
    }
    // Every index above 0 is described as a Rule element of OnvifConfig type in the ONVIF schema
    // namespace.
    if(paramInt>0 && paramInt<=(Rule.size()+1)){
        paramPropertyInfo.type = OnvifConfig.class;
        paramPropertyInfo.name = "Rule";
        paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
    }
  }

  public void setProperty(int paramInt, Object paramObject) {}
}
