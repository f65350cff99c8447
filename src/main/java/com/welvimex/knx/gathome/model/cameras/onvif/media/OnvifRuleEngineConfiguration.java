/*
 * Reads a rule-engine configuration, a repeatable list of Rule entries plus an optional extension,
 * from a SoapObject and exposes it for ksoap2 output. Each Rule child is converted through the
 * envelope to an OnvifConfig and appended in input order. Children named anything other than Rule
 * or Extension are ignored. On output, slot 0 is Extension and slots 1 onward are the rules.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifRuleEngineConfiguration extends AttributeContainer implements
        Serializable, KvmSerializable
{

    /**
     * Empty by default, so a configuration with no Rule children has a property count of 1.
     */
    public ArrayList<OnvifConfig> Rule = new ArrayList<OnvifConfig>();
    public OnvifRuleEngineConfigurationExtension Extension;


    public OnvifRuleEngineConfiguration ()
    {
    }

    public OnvifRuleEngineConfiguration (Object values, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        if (values == null)
        {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) values;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++)
            {
                PropertyInfo _p = soapObject.getPropertyInfo(i0);
                Object obj = _p.getValue();
                if (_p.name.equals("Rule"))
                {
                    // Recreates the list if the public field was cleared, so appending never works
                    // on null.
                    if (Rule == null)
                    {
                        Rule = new ArrayList<OnvifConfig>();
                    }
                    // The envelope turns each raw child into an OnvifConfig, and that result is
                    // appended as returned.
                    OnvifConfig add = (OnvifConfig) __envelope.get(obj, OnvifConfig.class);
                    Rule.add(add);

                }
                else if (_p.name.equals("Extension"))
                {
                    Extension = (OnvifRuleEngineConfigurationExtension)
                            __envelope.get(obj,OnvifRuleEngineConfigurationExtension.class);

                }

            }

        }

    }


    @Override
    public Object getProperty (int arg)
    {
        if (arg == 0)
        {
            // Slot 0 is always present; an unset Extension is sent as NullSkip.
            return (Extension == null) ? SoapPrimitive.NullSkip : Extension;
        }

        // The rule index is arg - 1: with two rules, arg 2 returns Rule.get(1) and arg 3 returns
        // null.
        if (arg >= 1 && arg < Rule.size() + 1)
        {
            int index = arg - 1;
            return Rule.get(index);
        }

        return null;
    }

    @Override
    public int getPropertyCount ()
    {
        return 1 + Rule.size();
    }

    @Override
    public void getPropertyInfo (int index, Hashtable properties, PropertyInfo info)
    {

        if (index == 0)
        {
            info.type = OnvifRuleEngineConfigurationExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";

        }
        if (index >= 1 && index <= Rule.size() + 1)
        {
            info.type = OnvifConfig.class;
            info.name = "Rule";
            info.namespace = "http://www.onvif.org/ver10/schema";

        }

    }

    @Override
    public void setProperty (int index, Object value)
    {

    }
}
