/*
 * Holds one analytics engine configuration read from a SOAP response: a video analytics
 * configuration, an input-info block and any extra elements. The parsing constructor hands each
 * known child to the envelope's get together with its target class, and keeps unknown children in
 * any. The KvmSerializable methods present a fixed layout: index 0 is VideoAnalyticsConfiguration,
 * index 1 is AnalyticsEngineInputInfo, and indices from 2 are the kept extras. All three accessor
 * methods must agree on that layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifEngineConfiguration extends AttributeContainer implements Serializable, KvmSerializable {
	/* attributes */

	public ArrayList<PropertyInfo> any;

	public OnvifVideoAnalyticsConfiguration VideoAnalyticsConfiguration;

	public OnvifAnalyticsEngineInputInfo AnalyticsEngineInputInfo;

	public OnvifEngineConfiguration () {
		any=new ArrayList<PropertyInfo>();
	}

	public OnvifEngineConfiguration (Object response, OnvifExtendedSoapSerializationEnvelope env) {
		any=new ArrayList<PropertyInfo>();

		if (response == null) return;

		// A non-null response that is not an AttributeContainer makes this cast throw
		// ClassCastException. A container that is not a SoapObject leaves both fields null.
		AttributeContainer container = (AttributeContainer) response;


		if (container instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) container;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object value = info.getValue();

				// If an element appears twice, the later value overwrites the earlier one, because
				// each match just reassigns the field.
				if (info.name.equals("VideoAnalyticsConfiguration"))
				{
					this.VideoAnalyticsConfiguration = (OnvifVideoAnalyticsConfiguration) env.get(value, OnvifVideoAnalyticsConfiguration.class);
				}
				else if (info.name.equals("AnalyticsEngineInputInfo"))
				{
					this.AnalyticsEngineInputInfo = (OnvifAnalyticsEngineInputInfo) env.get(value, OnvifAnalyticsEngineInputInfo.class);
				}

				else {
					any.add(info);
				}
            }
        }

	}

	@Override
	public Object getProperty(int index) {

		if (index==0){
			// Null fields are returned as null here, not as a skip marker.
			return this.VideoAnalyticsConfiguration;
		}

		if (index==1){
			return this.AnalyticsEngineInputInfo;
		}

		else if (index >= 2 && index < (any.size()+2))
		{
			// Extras start at index 2. With three kept entries the count is 5, and indices 2, 3
			// and 4 read any.get(0), any.get(1) and any.get(2). Any other index returns null.
			PropertyInfo temp = any.get(index-2);
			return temp.getValue();
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		int total=0;
		total+=1;
		total+=1;
		total+=any.size();
		return total;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo properties) {
		if (index==0)
		{
			properties.type = OnvifVideoAnalyticsConfiguration.class;
			properties.name = "VideoAnalyticsConfiguration";
			properties.namespace ="http://www.onvif.org/ver10/schema";
		}
		if (index==1)
		{
			properties.type = OnvifAnalyticsEngineInputInfo.class;
			properties.name = "AnalyticsEngineInputInfo";
			properties.namespace ="http://www.onvif.org/ver10/schema";
		}
		// For an index outside 0 to count-1, properties is left untouched.
		if (index >= 2 && index < (any.size()+2))
		{
			PropertyInfo temp = any.get(index-2);
			properties.type = temp.type;
			properties.name = temp.name;
			properties.namespace = temp.namespace;

		}
	}

	@Override
	public void setProperty(int index, Object value) {
/* can't set properties yet.. */
	}
}
