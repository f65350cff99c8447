/*
 * Represents a simple item description, whose Name and Type are carried only as XML attributes.
 * Construction from a container copies both attributes when they are present and non-null. On
 * output the object reports zero child properties and two attributes, with Name at index 0 and
 * Type at index 1, as filled in by getAttributeInfo.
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

public class OnvifItemListDescription_SimpleItemDescription extends AttributeContainer implements 
Serializable, KvmSerializable
{
    public String Name;
    /**
     * Holds the Type attribute as a QName built from the attribute text.
     */
    public QName Type;

    public OnvifItemListDescription_SimpleItemDescription() {
    }
    
    public OnvifItemListDescription_SimpleItemDescription(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
		if (obj == null) {
			return;
		}
        // Throws ClassCastException if obj is not an AttributeContainer; the attribute lookups
        // below apply to any container type.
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

        // A missing attribute, or one whose value is null, leaves Name as null.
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
                // The single-argument QName constructor puts the full text into the local part
                // with no namespace; for example "xs:string" becomes the local part "xs:string".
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
    // No child elements are written, because this type keeps all its data in attributes.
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
    // Kept in step with getAttributeInfo, which handles only indexes 0 and 1.
    return 2;
    }


    @Override
    public void getAttribute (int index, AttributeInfo info){

    }

    @Override
    public void getAttributeInfo (int index, AttributeInfo info){

      // For each known index the attribute name is always written, and the value only when the
      // field is non-null; indexes other than 0 and 1 leave info untouched.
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
