/*
 * Stores the open-ended children of a rule-engine configuration extension as PropertyInfo records
 * and offers them back to ksoap2 in the same order. The constructor only appends;
 * getPropertyCount, getProperty and getPropertyInfo read the list by direct index from 0.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifRuleEngineConfigurationExtension extends AttributeContainer
        implements Serializable, KvmSerializable
{

    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();


    public OnvifRuleEngineConfigurationExtension ()
    {
    }

    public OnvifRuleEngineConfigurationExtension (Object values, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        if (values == null)
        {
            return;
        }
        // Input that is not an AttributeContainer throws on this cast; a container that is not a
        // SoapObject leaves the list empty.
        AttributeContainer inObj = (AttributeContainer) values;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++)
            {
                PropertyInfo _p = soapObject.getPropertyInfo(i0);
                Object obj = _p.getValue();
                // Every child is kept whole, including its name and namespace, since this class
                // has no typed fields to route them to.
                any.add(_p);

            }

        }

    }


    @Override
    public Object getProperty (int index)
    {
        // Out-of-range indexes, including any index when the list is empty, return null instead of
        // throwing.
        if (index >= 0 && index < any.size() + 0)
        {
            PropertyInfo prop = any.get((0 + index));
            return prop.getValue();
        }

        return null;
    }

    @Override
    public int getPropertyCount ()
    {
        return 0 + any.size();
    }

    @Override
    public void getPropertyInfo (int index, Hashtable properties, PropertyInfo info)
    {

        if (index >= 0 && index < any.size() + 0)
        {
            // Metadata is copied field by field into the caller's info; the value is supplied
            // separately by getProperty.
            PropertyInfo _Info = any.get((0 + index));
            info.type = _Info.type;
            info.name = _Info.name;
            info.namespace = _Info.namespace;

        }

    }

    @Override
    public void setProperty (int index, Object value)
    {

    }
}
