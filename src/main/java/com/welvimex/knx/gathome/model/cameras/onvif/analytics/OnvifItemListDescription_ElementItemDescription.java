/*
 * Represents an element item description, whose data is carried only in the XML attributes Name
 * and Type. The parsing constructor reads these attributes from the incoming container. When
 * writing, getPropertyCount reports no child elements, and getAttributeCount and getAttributeInfo
 * expose Name at index 0 and Type at index 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.Hashtable;

import javax.xml.namespace.QName;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifItemListDescription_ElementItemDescription extends AttributeContainer implements 
Serializable, KvmSerializable
{
    public String Name;
    /**
     * Holds the Type attribute as a QName whose local part is the raw attribute text.
     */
    public QName Type;

    public OnvifItemListDescription_ElementItemDescription() {
    }
    
    public OnvifItemListDescription_ElementItemDescription(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
		if (obj == null) {
			return;
		}
        // Throws ClassCastException for anything that is not an AttributeContainer; attribute
        // reading below works for any container, not only for a SoapObject.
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

        // If the attribute is missing or its value is null, the field stays null.
        if (inObj.hasAttribute("Name"))
        {
            attributeValue = inObj.getAttribute("Name");
           if (attributeValue != null)
           {
                Name = attributeValue.toString();
           }
        }

        if (inObj.hasAttribute("Type"))
        {
            attributeValue = inObj.getAttribute("Type");
           if (attributeValue != null)
           {
                // The QName constructor that takes one string uses an empty namespace, so a
                // prefixed value such as "tt:int" keeps the whole "tt:int" text as its local part.
                Type = new QName(attributeValue.toString());
           }
        }

    }

    @Override
    public java.lang.Object getProperty(int propertyIndex) {


        return null;
    }

    @Override
    public int getPropertyCount() {
    // Zero, because the whole payload is in attributes and none of it is in child elements.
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
    // Two, matching the index 0 and index 1 branches of getAttributeInfo.
    return 2;
    }


    @Override
    public void getAttribute (int index, AttributeInfo info){

    }

    @Override
    public void getAttributeInfo (int index, AttributeInfo info){

      // The name and an empty namespace are always set for a known index, but the value is set
      // only when the field is non-null; otherwise info keeps the value it came in with.
      if (index == 0)
      {
         info.name = "Name";
         info.namespace = "";
          if(Name != null)info.setValue(Name);
      }
      if (index == 1)
      {
         info.name = "Type";
         info.namespace = "";
          if(Type != null)info.setValue(Type);
      }

    }

}
