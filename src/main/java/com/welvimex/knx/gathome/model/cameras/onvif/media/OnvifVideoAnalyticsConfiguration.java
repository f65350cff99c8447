/*
 * Extends a base configuration entity with an analytics engine configuration and a rule engine
 * configuration, and keeps every other unrecognised child element. The base constructor parses the
 * shared fields first. This class then reads its two fields, and routes any leftover element not
 * claimed by the base into the any list. For writing, properties are numbered with the base fields
 * first, then the two engine fields, then the any entries in read order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifVideoAnalyticsConfiguration extends OnvifConfigurationEntity
	 implements Serializable,  KvmSerializable{

	public OnvifAnalyticsEngineConfiguration AnalyticsEngineConfiguration;
	public OnvifRuleEngineConfiguration RuleEngineConfiguration;
	/**
	 * Each entry is kept as the whole PropertyInfo, so its name, namespace, type and value can all
	 * be replayed on write.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();


	@SuppressWarnings("rawtypes")

	public OnvifVideoAnalyticsConfiguration(){}
	
	@SuppressWarnings({ "rawtypes"})
	public OnvifVideoAnalyticsConfiguration(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		// The base class reads its own fields from the same SOAP object. Those names also reach
		// the loop below, where they are skipped.
		super(soapObject, envelope);
		if (soapObject == null)
			return;
		AttributeContainer obj = (AttributeContainer) soapObject;
		if (obj instanceof SoapObject)
		{
			SoapObject soapObject2 = (SoapObject) obj;
			int propertyCount = soapObject2.getPropertyCount();
			for (int i = 0; i < propertyCount; i++)
			{
				PropertyInfo propertyInfo = soapObject2.getPropertyInfo(i);
				Object value = propertyInfo.getValue();
				// Both configurations are built by the envelope from the child value, and a later
				// element with the same name replaces the earlier one.
				if (propertyInfo.name.equals("AnalyticsEngineConfiguration"))
				{
					AnalyticsEngineConfiguration = (OnvifAnalyticsEngineConfiguration) envelope
							.get(value, OnvifAnalyticsEngineConfiguration.class);

				}
				else if (propertyInfo.name.equals("RuleEngineConfiguration"))
				{
					RuleEngineConfiguration = (OnvifRuleEngineConfiguration) envelope
							.get(value, OnvifRuleEngineConfiguration.class);

				}
				else if (!isBaseProperty(propertyInfo.name)) {
					// Everything not matched by name lands here, in document order, except
					// elements the base class already handled.
					any.add(propertyInfo);
				}

			}


		}
	}


	@Override
	public Object getProperty (int propertyIndex)
	{
		// Indices below count belong to the base. For example, with 3 base properties and 2 any
		// entries, indices 3 and 4 are the engine configurations, and 5 and 6 are any entries 0
		// and 1.
		int count = super.getPropertyCount();
		if (propertyIndex == count + 0)
		{
			// Returned as it is, including null.
			return AnalyticsEngineConfiguration;
		}
		if (propertyIndex == count + 1)
		{
			return RuleEngineConfiguration;
		}
		count = count + 2;
		if(propertyIndex >= count && propertyIndex < (count + any.size())) {
			return any.get(propertyIndex - count).getValue();
		}

		// Base indices, and any index past the any range, are passed to the base.
		return super.getProperty(propertyIndex);

	}

	@Override
	public int getPropertyCount()
	{
		// Worked example: 3 base properties plus 2 own fields plus 2 any entries gives 7.
		return super.getPropertyCount() + 2 + this.any.size();
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1,
			PropertyInfo info)
	{
		int count = super.getPropertyCount();
		if (propertyIndex == count + 0)
		{
			info.type = OnvifAnalyticsEngineConfiguration.class;
			info.name = "AnalyticsEngineConfiguration";
			info.namespace = "http://www.onvif.org/ver10/schema";

		}
		if (propertyIndex == count + 1)
		{
			info.type = OnvifRuleEngineConfiguration.class;
			info.name = "RuleEngineConfiguration";
			info.namespace = "http://www.onvif.org/ver10/schema";

		}
		count = count + 2;
		// Copies the stored name, namespace and type, so the element is written back as it was
		// read.
		if(propertyIndex >= count && propertyIndex < (count + any.size())) {

			PropertyInfo anyinfo = this.any.get(propertyIndex - count);

			info.type = anyinfo.type;

			info.name = anyinfo.name;
			info.namespace = anyinfo.namespace;
		}
		// This runs for every index after the own branches. For indices below count, only the base
		// fills info.
		super.getPropertyInfo(propertyIndex, arg1, info);

	}

	@Override
	public void setProperty(int index, Object arg1)
	{
	}

	@SuppressWarnings("rawtypes")
	private boolean isBaseProperty(String name)
	{
		// This uses the base count rather than this class's override, because the override adds
		// the own fields and any, and any is still being filled while the constructor runs. Each
		// call builds a fresh PropertyInfo for every base index.
		for (int j = 0; j < super.getPropertyCount(); j++)
		{
			PropertyInfo baseInfo = new PropertyInfo();
			super.getPropertyInfo(j, new Hashtable(), baseInfo);
			// A null name matches nothing and returns false.
			if (name != null && name.equals(baseInfo.name))
				return true;
		}
		return false;
	}



}
