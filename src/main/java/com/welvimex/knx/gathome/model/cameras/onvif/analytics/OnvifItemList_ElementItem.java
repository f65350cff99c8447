/*
 * Represents an element item, which has a Name attribute plus arbitrary child content. The parsing
 * constructor keeps every child of the incoming SoapObject as a raw PropertyInfo in the any list
 * and copies the Name attribute. On output, children are exposed as slots 0 to size minus one
 * through getProperty and getPropertyInfo, and Name is the single attribute at index 0 in
 * getAttributeInfo.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifItemList_ElementItem extends AttributeContainer implements 
Serializable, KvmSerializable
{
    /**
     * Holds the child content in document order, uninterpreted; it is the only source for the
     * property getters.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();
    public String Name;

    public OnvifItemList_ElementItem() {
    }
    
    public OnvifItemList_ElementItem(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
		if (obj == null) {
			return;
		}
        // Anything that is not an AttributeContainer fails this cast; a non-SoapObject container
        // collects no children but can still supply the Name attribute.
        AttributeContainer inObj=(AttributeContainer)obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0; i0< size; i0++)
            {
                PropertyInfo propertyInfo=soapObject.getPropertyInfo(i0);
                propertyInfo.getValue();

                any.add(propertyInfo);
            }
        }
        Object attributeValue = null;

        // If Name is absent or has a null value, the field stays null.
        if (inObj.hasAttribute("Name"))
        {
            attributeValue = inObj.getAttribute("Name");
           if (attributeValue != null)
           {
                Name = attributeValue.toString();
           }
        }

    }

    @Override
    public java.lang.Object getProperty(int propertyIndex) {
        // For 3 stored children, indexes 0 to 2 return their values and index 3 returns null.
        if (propertyIndex >= 0 && propertyIndex < any.size() + 0) {
            return any.get(propertyIndex + 0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
    return any.size() + 0;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        // Copies the stored name, type and namespace; out-of-range indexes leave info unchanged.
        if (propertyIndex >= 0 && propertyIndex < any.size() + 0) {
            PropertyInfo pi = any.get(propertyIndex + 0);
            info.type = pi.type;
            info.name = pi.name;
            info.namespace = pi.namespace;
        }
    }

    @Override
    public void setAttribute (AttributeInfo info){

    }

    @Override
    public int getAttributeCount(){
    // One, matching the single index 0 branch of getAttributeInfo.
    return 1;
    }


    @Override
    public void getAttribute (int index, AttributeInfo info){

    }

    @Override
    public void getAttributeInfo (int index, AttributeInfo info){

      // The name is always set for index 0, but the value is set only when Name is non-null; any
      // other index leaves info untouched.
      if (index == 0)
      {
         info.name = "Name";
         info.namespace = "";
          if(Name != null)info.setValue(Name);
      }

    }

}
