/*
 * Converts an ONVIF schema Layout element between a parsed ksoap2 SoapObject and this object, and
 * exposes it back to ksoap2 for writing. The parsing constructor walks the child properties in
 * order: each PaneLayout child is converted by the envelope and appended, and each Extension child
 * replaces the current Extension. For serialization, position 0 is always the Extension and
 * positions 1 up to the pane count are the pane layouts. setProperty ignores writes, so values
 * arrive only through this constructor or the public fields.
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

public class OnvifLayout extends AttributeContainer implements Serializable , KvmSerializable
{
	public ArrayList<OnvifPaneLayout> PaneLayout;
	public OnvifLayoutExtension Extension;

	public OnvifLayout()
	{
		PaneLayout = new ArrayList<OnvifPaneLayout>();
	}
	/**
	 * The input must be an AttributeContainer; null leaves an empty pane list, and an input that
	 * is not a SoapObject leaves the object empty as well.
	 */
	public OnvifLayout(Object o, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		PaneLayout = new ArrayList<OnvifPaneLayout>();
		if (o == null)
			return;
		AttributeContainer inst = (AttributeContainer)o;
		if (inst instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject)inst;
			int size = soapObject.getPropertyCount();
			for (int i=0;i<size;i++)
			{
				PropertyInfo info = soapObject.getPropertyInfo(i);
				Object obj = info.getValue();
				if (info.name.equals("PaneLayout"))
				{
					if(this.PaneLayout==null) PaneLayout=new ArrayList<OnvifPaneLayout>();
					// The envelope converts the raw child value into an OnvifPaneLayout, and
					// appending keeps the panes in document order.
					OnvifPaneLayout paneLayout = ((OnvifPaneLayout) envelope.get(obj,OnvifPaneLayout.class)) ;
					PaneLayout.add(paneLayout);
				}
				else if (info.name.equals("Extension"))
				{
					OnvifLayoutExtension extension = ((OnvifLayoutExtension) envelope.get(obj,OnvifLayoutExtension.class)) ;
					Extension = extension;
				}
			}
		}
	}
	@Override
	public Object getProperty(int index) {

		switch (index)
		{
		case 0:
			// When no Extension was parsed, the ksoap2 NullSkip marker is returned instead of
			// null.
			return this.Extension!=null?Extension:SoapPrimitive.NullSkip;
		}
		// Pane indexes are shifted by one behind the Extension slot: with two panes the count is
		// 3, index 1 gives pane 0, index 2 gives pane 1, and index 3 gives null.
		if (index>=1 && index<PaneLayout.size()+1)
			return PaneLayout.get(index-1);
		else
			return null;
	}

	@Override
	public int getPropertyCount() {
		return PaneLayout.size()+1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		switch (index)
		{
		case 0:
			info.type = OnvifLayoutExtension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
			break;
		}
		// Each index from 1 upward is described as a PaneLayout of the schema namespace, matching
		// the objects returned by getProperty.
		if (index>=1 && index<=PaneLayout.size()+1)
		{
			info.type = OnvifPaneLayout.class;
			info.name = "PaneLayout";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	/**
	 * Writes are ignored; the fields are filled only by the parsing constructor or by direct
	 * assignment.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
}
