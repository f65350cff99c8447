/*
 * Maps an ONVIF video analytics configuration between a ksoap2 element and Java objects, on top of
 * the fields of OnvifConfigurationEntity. The parsing constructor lets the base class read first,
 * then converts the analytics engine and rule engine children through the envelope and keeps any
 * other child in the list any. For writing, the properties follow the base ones: the engine at the
 * base count, the rule engine one after it, then the entries of any in the order they were read.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifVideoAnalyticsConfiguration extends OnvifConfigurationEntity implements Serializable, KvmSerializable
{
    /**
     * Holds the result of envelope.get for the "AnalyticsEngineConfiguration" child; it stays null
     * when that child is absent.
     */
    public OnvifAnalyticsEngineConfiguration AnalyticsEngineConfiguration;
    public OnvifRuleEngineConfiguration RuleEngineConfiguration;

    /**
     * Keeps each unrecognised child as its full PropertyInfo, so its name, type, namespace and
     * value can be written back out unchanged.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifVideoAnalyticsConfiguration() {
        // do nothing
    }

    public OnvifVideoAnalyticsConfiguration(Object o, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        // The base constructor runs first, so the base property count is already fixed when the
        // indices below are computed.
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

                // Every child whose name matches neither known element, except the ones the base
                // class handles, lands in any.
                if(pInfo.name.equals("AnalyticsEngineConfiguration"))
                {
                    AnalyticsEngineConfiguration = (OnvifAnalyticsEngineConfiguration) envelope.get(property, OnvifAnalyticsEngineConfiguration.class);
                }
                else if(pInfo.name.equals("RuleEngineConfiguration"))
                {
                    RuleEngineConfiguration = (OnvifRuleEngineConfiguration) envelope.get(property, OnvifRuleEngineConfiguration.class);
                }
                else if(!pInfo.name.equals("Name") && !pInfo.name.equals("UseCount"))
                {
                    any.add(pInfo);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index)
    {
        // Properties are numbered after the base class ones; with a base count of 2, index 2 is
        // the engine, 3 the rule engine and 4 onward the entries of any.
        int count = super.getPropertyCount();
        if(index == count + 0)
        {
            return AnalyticsEngineConfiguration;
        }
        if(index == count + 1)
        {
            return RuleEngineConfiguration;
        }
        else if(index >= count + 2 && index < count + 2 + any.size())
        {
            // Subtracting count + 2 turns the property index into a position in any, so index
            // count + 2 is any.get(0).
            PropertyInfo pInfo = any.get(index - (count + 2));
            return pInfo.getValue();
        }
        else return super.getProperty(index);
    }

    @Override
    public int getPropertyCount()
    {
        // Two fixed elements plus every preserved unknown child; with a base count of 2 and three
        // entries in any this gives 7.
        return super.getPropertyCount() + 2 + any.size();
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo pInfo)
    {
        int count = super.getPropertyCount();
        if(index == count + 0)
        {
            pInfo.type = OnvifAnalyticsEngineConfiguration.class;
            pInfo.name = "AnalyticsEngineConfiguration";
            pInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if(index == count + 1)
        {
            pInfo.type = OnvifRuleEngineConfiguration.class;
            pInfo.name = "RuleEngineConfiguration";
            pInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        else if(index >= count + 2 && index < count + 2 + any.size())
        {
            // Copies the preserved name, type and namespace so the unknown child is written under
            // its original identity.
            PropertyInfo localProp = any.get(index - (count + 2));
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
