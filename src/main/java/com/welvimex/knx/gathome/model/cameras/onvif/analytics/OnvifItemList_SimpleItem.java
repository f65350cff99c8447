/*
 * Represents a simple item, a name and value pair carried only in the XML attributes Name and
 * Value, both kept as plain strings. Building from a container copies each attribute if it is
 * present and non-null. Serialization writes no child properties and exposes the two attributes
 * through getAttributeInfo, with Name at index 0 and Value at index 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifItemList_SimpleItem extends AttributeContainer implements 
Serializable, KvmSerializable
{
    public String Name;
    public String Value;

    public OnvifItemList_SimpleItem() {
    }
    
    public OnvifItemList_SimpleItem(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
		if (obj == null) {
			return;
		}
        // Throws ClassCastException when obj is not an AttributeContainer; the attribute reads
        // below do not need a SoapObject.
        AttributeContainer inObj=(AttributeContainer)obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0; i0< size; i0++)
            {
                soapObject.getPropertyInfo(i0).getValue();

            }
        }
        Object attributeValue = null;

        // A missing or null attribute leaves Name null, and the same rule applies to Value.
        if (inObj.hasAttribute("Name"))
        {
            attributeValue = inObj.getAttribute("Name");
           if (attributeValue != null)
           {
                Name = attributeValue.toString();
           }
        }

        if (inObj.hasAttribute("Value"))
        {
            attributeValue = inObj.getAttribute("Value");
           if (attributeValue != null)
           {
                // The attribute value is stored as its toString text, with no type conversion.
                Value = attributeValue.toString();
           }
        }

    }

    @Override
    public java.lang.Object getProperty(int propertyIndex) {


        return null;
    }

    @Override
    public int getPropertyCount() {
    // Zero, since both fields are written as attributes rather than child elements.
    return 0;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {

    }

    @Override
    public void setAttribute (AttributeInfo info){

    }

    @Override
    public int getAttributeCount(){
    // Two, in step with the index 0 and index 1 cases in getAttributeInfo.
    return 2;
    }


    @Override
    public void getAttribute (int index, AttributeInfo info){

    }

    @Override
    public void getAttributeInfo (int index, AttributeInfo info){

      // For each known index the attribute name is always set, and the value only when the field
      // is non-null; otherwise info keeps its incoming value.
      if (index == 0)
      {
           info.name = "Name";
           info.namespace = "";
          if(Name != null)info.setValue(Name);
      }
      if (index == 1)
      {
           info.name = "Value";
           info.namespace = "";
          if(Value != null)info.setValue(Value);
      }

    }

}
