/*
 * Maps an ONVIF video output configuration between a ksoap2 element and Java fields, adding an
 * output token to what OnvifConfigurationEntity handles. The parsing constructor reads the
 * "OutputToken" child and keeps every other child except "Name" and "UseCount" in any. When
 * writing, the token sits at the base property count and the entries of any follow in the order
 * they were read.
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

public class OnvifVideoOutputConfiguration extends OnvifConfigurationEntity implements Serializable, KvmSerializable
{
    /**
     * Stays null when no "OutputToken" child is present.
     */
    public String OutputToken;
    /**
     * Holds unknown children as full PropertyInfo objects so they can be written back with their
     * original name, type and namespace.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifVideoOutputConfiguration()
    {
        // do nothing
    }

    public OnvifVideoOutputConfiguration(Object o, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        // The base constructor runs first, so its property count is settled before the indices
        // below are used.
        super(o, envelope);

        if(o == null)
            return;

        // Throws ClassCastException if the source is not an AttributeContainer.
        AttributeContainer inner = (AttributeContainer) o;
        if(inner instanceof SoapObject)
        {
            SoapObject soapEntity = (SoapObject)inner;

            // loop for childs
            int count = soapEntity.getPropertyCount();
            for(int i=0; i< count; i++)
            {
                PropertyInfo pInfo = soapEntity.getPropertyInfo(i);
                Object property = pInfo.getValue();

                if(pInfo.name.equals("OutputToken"))
                {
                    // Takes the text of a SoapPrimitive whose exact class matches; a value already
                    // delivered as a String is taken by the next branch.
                    if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive) property;
                        if(j.toString() != null)
                                OutputToken = j.toString();
                    }
                    else if (property != null && (property instanceof String)){
                        OutputToken = (String) property;
                    }
                }
                else if(!pInfo.name.equals("Name") && !pInfo.name.equals("UseCount"))
                {
                    // this a new information that is not handled for this
                    // revision of the API
                    any.add(pInfo);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index)
    {
        // With a base count of 2, index 2 is OutputToken and index 3 onward are the entries of
        // any.
        int count = super.getPropertyCount();
        if(index == count + 0)
        {
            return OutputToken;
        }
        else if(index >= ++count && index < count + any.size())
        {
            // The pre-increment in the condition has already moved count to the first index of
            // any, so with a base count of 2, index 3 gives any.get(0); the increment only happens
            // when the token test fails.
            PropertyInfo pInfo = any.get(index - count);
            return pInfo.getValue();
        }
        else return super.getProperty(index);
    }

    @Override
    public int getPropertyCount()
    {
        // One fixed element plus every preserved unknown child; with a base count of 2 and two
        // entries in any the total is 5.
        return super.getPropertyCount() + 1 + any.size();
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo pInfo)
    {
        int count = super.getPropertyCount();
        if(index == count + 0)
        {
            pInfo.type = PropertyInfo.STRING_CLASS;
            pInfo.name = "OutputToken";
            pInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        else if(index >= ++count && index < count + any.size())
        {
            // As in getProperty, count was incremented in the condition, so index - count is the
            // position in any.
            PropertyInfo localProp = any.get(index - count);
            pInfo.type = localProp.type;
            pInfo.name = localProp.name;
            pInfo.namespace = localProp.namespace;
        } super.getPropertyInfo(index, properties, pInfo);
    }

    /**
     * Setting by index does nothing; values come from the parsing constructor or from writing the
     * public fields directly.
     */
    @Override
    public void setProperty(int arg0, Object arg1)
    {
        // nothing to do
    }
}
