/*
 * Maps a layout made of pane layouts plus an optional extension. The constructor converts each
 * PaneLayout child through the envelope into PaneLayout in message order and keeps the last
 * Extension child; other children are ignored. For writing, index 0 is the Extension slot and
 * indexes 1 to PaneLayout.size() are the panes. getPropertyCount, getProperty and getPropertyInfo
 * share this layout.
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

public class OnvifLayout extends AttributeContainer implements
Serializable, KvmSerializable {

	public OnvifLayout() {

	}

	public OnvifLayout(Object input,
			OnvifExtendedSoapSerializationEnvelope envelope) {

		// Null input leaves PaneLayout empty and Extension null; a container that is not a
		// SoapObject is left unread.
		if (input == null) {
			return;
		}

		AttributeContainer soapObject = (AttributeContainer) input;

		if (soapObject instanceof SoapObject) {
			SoapObject newPFilterSoapObject = (SoapObject) soapObject;

			int propertyCount = newPFilterSoapObject.getPropertyCount();
			for (int i = 0; i < propertyCount; i++) {
				PropertyInfo info = newPFilterSoapObject.getPropertyInfo(i);

				Object subObj = info.getValue();

				if (info.name.equals("PaneLayout")) {

					if (PaneLayout == null) {
						PaneLayout = new ArrayList<OnvifPaneLayout>();
					}
					// The envelope turns the raw child value into an OnvifPaneLayout, and the cast
					// relies on it returning that type.
					OnvifPaneLayout element = 				
							(OnvifPaneLayout) envelope.get(subObj,
									OnvifPaneLayout.class);
					PaneLayout.add(element);
				} else if (info.name.equals("Extension")) {

					Extension = 				
							(OnvifLayoutExtension) envelope.get(subObj,
									OnvifLayoutExtension.class);

				}
			}
		}

	}

	public ArrayList<OnvifPaneLayout> PaneLayout = new ArrayList<OnvifPaneLayout>();
	public OnvifLayoutExtension Extension;

	@Override
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			// An absent extension yields NullSkip, so the writer can omit it instead of writing an
			// empty element.
			return Extension != null ? Extension : SoapPrimitive.NullSkip;
		}
		if (propertyIndex >= 1 && propertyIndex < PaneLayout.size() + 1) {
			// With 3 panes, indexes 1 to 3 map to PaneLayout.get(0) through get(2), and index 4 or
			// more returns null.
			return PaneLayout.get(propertyIndex - 1);
		}
		return null;
	}

	@Override
	public int getPropertyCount() {

		// The Extension slot is counted even when it is null, so 3 panes give a count of 4.
		return 1 + PaneLayout.size();
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {

		if (propertyIndex == 0) {
			info.type = OnvifLayoutExtension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex >= 1 && propertyIndex <= PaneLayout.size() + 1) {
			info.type = OnvifPaneLayout.class;
			info.name = "PaneLayout";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}
}
