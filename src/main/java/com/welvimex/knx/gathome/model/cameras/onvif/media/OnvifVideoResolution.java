/*
 * Holds an ONVIF video resolution as two integers and maps it to and from a ksoap2 element tree.
 * The parsing constructor walks the child elements of a SoapObject and fills Width and Height.
 * getProperty, getPropertyCount and getPropertyInfo hand the same two values back to the
 * serializer at indices 0 and 1, under the same element names and schema namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoResolution  extends AttributeContainer implements Serializable, KvmSerializable {

    //#############################################################################
    // ATTRIBUTES
    //#############################################################################

    public Integer Width=0;
    /**
     * Both sides default to 0, so an element missing from the response leaves 0 rather than null.
     */
    public Integer Height=0;
 
    //#############################################################################
    // METHODS
    //#############################################################################

    public OnvifVideoResolution() { }

    /**
     * Null input or a container that is not a SoapObject returns early and leaves both fields at
     * 0. Child elements with other names are ignored, and if Width appears twice the last one
     * wins.
     */
    public OnvifVideoResolution(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null)
            return;
        AttributeContainer container = (AttributeContainer) soapObject;
        SoapObject soapPrimitive = null;
        if (container instanceof SoapObject)
            soapPrimitive = (SoapObject) container;
        else return;
        for(int i = 0, propertyCount = soapPrimitive.getPropertyCount(); i < propertyCount; i++) {
            PropertyInfo propertyInfo = soapPrimitive.getPropertyInfo(i);
            Object soapPropertyObject = propertyInfo.getValue();
            if (propertyInfo.name.equals("Width")) {
              // The exact class comparison means a subclass of SoapPrimitive does not take this
              // branch. Text such as "1920" becomes 1920, while non-numeric text makes parseInt
              // throw NumberFormatException out of the constructor.
              if (soapPropertyObject != null && soapPropertyObject.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapPropertyObject;
                if(j.toString()!=null)
                  this.Width = Integer.parseInt(j.toString());
              }
              else if (soapPropertyObject != null && soapPropertyObject instanceof Integer) {
                this.Width = (Integer) soapPropertyObject;
              }
            }
            else if (propertyInfo.name.equals("Height")) {
              if (soapPropertyObject != null && soapPropertyObject.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapPropertyObject;
                if(j.toString()!=null)
                  this.Height = Integer.parseInt(j.toString());
              }
              else if (soapPropertyObject != null && soapPropertyObject instanceof Integer) {
                this.Height = (Integer) soapPropertyObject;
              }
            }
        }
    }
    
        
    
    @Override
    public Object getProperty(int i) {
        // The index order must match getPropertyInfo: 0 is Width, 1 is Height, and any other index
        // gives null.
        if (i == 0) {
            return Width;
        }
        if (i == 1) {
            return Height;
        }
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    /**
     * Does nothing, so values come only from the parsing constructor or direct field access.
     */
    public void setProperty(int index, Object value) { }

    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Width";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Height";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }
    
    
    
}
