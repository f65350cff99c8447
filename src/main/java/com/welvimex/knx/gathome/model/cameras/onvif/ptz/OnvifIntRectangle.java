/*
 * Holds an ONVIF integer rectangle whose x, y, width and height travel as XML attributes rather
 * than child elements. The constructor reads each attribute from the container with parseInt and
 * leaves 0 for any that is absent. For output the class reports no properties and four attributes,
 * which getAttributeInfo describes by index.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifIntRectangle extends AttributeContainer
        implements Serializable, KvmSerializable {

    public Integer x=0;

    public Integer y=0;

    public Integer width=0;

    public Integer height=0;

    public OnvifIntRectangle(){}

    public OnvifIntRectangle(Object paramAnytype, OnvifExtendedSoapSerializationEnvelope parser)
    {
        // A null input leaves all four values at 0.
        if(paramAnytype==null)return;
        AttributeContainer soapObject= (AttributeContainer)paramAnytype;

        if (soapObject instanceof SoapObject) {
            SoapObject object=(SoapObject)soapObject;
            int size = object.getPropertyCount();
            for (int idx=0; idx<size; idx++){
                object.getPropertyInfo(idx).getValue();
            }
        }
        // The attribute reads sit outside the SoapObject check, so any AttributeContainer input is
        // read for attributes. Example: x="10" and y="20" with no width or height give x=10, y=20,
        // width=0, height=0. A non-integer attribute text makes parseInt throw
        // NumberFormatException.
        if(soapObject.hasAttribute("x"))
        {
            Object obj=soapObject.getAttribute("x");
            if(obj!=null){
                this.x=Integer.parseInt(obj.toString());
            }
        }
        if(soapObject.hasAttribute("y"))
        {
            Object obj=soapObject.getAttribute("y");
            if(obj!=null){
                this.y=Integer.parseInt(obj.toString());
            }
        }
        if(soapObject.hasAttribute("width"))
        {
            Object obj=soapObject.getAttribute("width");
            if(obj!=null){
                this.width=Integer.parseInt(obj.toString());
            }
        }
        if(soapObject.hasAttribute("height"))
        {
            Object obj=soapObject.getAttribute("height");
            if(obj!=null){
                this.height=Integer.parseInt(obj.toString());
            }
        }
    }

    @Override
    public int getPropertyCount() {
        // No child elements are written; all data goes out through the attribute methods below.
        return 0;
    }
    @Override
    public Object getProperty(int index) {
        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
        return;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
    }

    @Override
    public int getAttributeCount() {
        // Must match the four indexes, 0 to 3, that getAttributeInfo handles.
        return 4;
    }
    @Override
    public void getAttribute(int index,AttributeInfo info) {
    }

    @Override
    public void setAttribute(AttributeInfo info) {
        return;
    }

    @Override
    public void getAttributeInfo(int index,AttributeInfo attributeInfo) {
        if(index==0)
        {
            attributeInfo.name = "x";
            // Each attribute gets an empty namespace, unlike the child elements of the other types
            // here, which use the ONVIF schema namespace.
            attributeInfo.namespace = "";
            // If the field was set to null, no value is put on info and only the name and
            // namespace are filled in.
            if(this.x!=null){
                attributeInfo.setValue(this.x);
            }
        }
        if(index==1)
        {
            attributeInfo.name = "y";
            attributeInfo.namespace = "";
            if(this.y!=null){
                attributeInfo.setValue(this.y);
            }
        }
        if(index==2)
        {
            attributeInfo.name = "width";
            attributeInfo.namespace = "";
            if(this.width!=null){
                attributeInfo.setValue(this.width);
            }
        }
        if(index==3)
        {
            attributeInfo.name = "height";
            attributeInfo.namespace = "";
            if(this.height!=null){
                attributeInfo.setValue(this.height);
            }
        }
    }
}
