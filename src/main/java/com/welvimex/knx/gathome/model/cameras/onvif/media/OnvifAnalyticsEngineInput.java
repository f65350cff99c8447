/*
 * Maps an ONVIF AnalyticsEngineInput element to and from a ksoap2 object tree. The reading
 * constructor lets the base entity run first. It then walks the SOAP children, turning the three
 * known elements into typed fields and keeping every other child that the base does not declare in
 * any. For writing, the index space holds the base properties first, then the three fields, then
 * the any entries. getProperty, getPropertyCount and getPropertyInfo must all agree on that
 * layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAnalyticsEngineInput extends OnvifConfigurationEntity
        implements Serializable, KvmSerializable
{

    public OnvifSourceIdentification SourceIdentification;

    public OnvifVideoEncoderConfiguration VideoInput;

    public OnvifMetadataInput MetadataInput;

    /**
     * Unknown children in the order they were read; their place after the three fixed fields
     * decides their write index.
     */
    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();

    public OnvifAnalyticsEngineInput()
    {
        super();
    }
    public OnvifAnalyticsEngineInput(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        super(obj,__envelope);
        if (obj == null)
            return;

        SoapObject soapObject = null;

        // The cast throws ClassCastException if obj is not an AttributeContainer; an
        // AttributeContainer that is not a SoapObject leaves every field at its default.
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject)
            soapObject = (SoapObject)inObj;
        else
        {
            return;
        }

        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            PropertyInfo info = soapObject.getPropertyInfo(i);
            Object innerObj = info.getValue();

            if (info.name.equals("SourceIdentification"))
            {
                // Each known child is handed to the envelope with its target class and the result
                // is cast to it; a repeated element overwrites the earlier value.
                SourceIdentification = (OnvifSourceIdentification) __envelope.get(innerObj, OnvifSourceIdentification.class);
            }
            else if (info.name.equals("VideoInput"))
            {
                VideoInput = (OnvifVideoEncoderConfiguration) __envelope.get(innerObj, OnvifVideoEncoderConfiguration.class);
            }
            else if (info.name.equals("MetadataInput"))
            {
                MetadataInput = (OnvifMetadataInput) __envelope.get(innerObj, OnvifMetadataInput.class);
            }
            else if (!isBaseProperty(info.name)){
                // An element whose name matches none of the three above nor an inherited element is
                // kept as its whole PropertyInfo. That keeps its name, namespace and type, so it can be written out
                // again.
                any.add(info);
            }
        }//for
    }//ctor

    /**
     * Decides whether a child name is declared by the base class, by asking the base for the name
     * at each of its indices. It runs once per unmatched child, so the cost is children times base
     * properties.
     */
    private boolean isBaseProperty(String name) {
        int count = super.getPropertyCount();
        for (int j = 0; j < count; j++) {
            PropertyInfo baseInfo = new PropertyInfo();
            super.getPropertyInfo(j, new Hashtable(), baseInfo);
            if (name.equals(baseInfo.name))
                return true;
        }
        return false;
    }

    @Override
    public Object getProperty(int index) {

        // Own indices start right after the base ones: if the base reports 2 properties, index 2
        // is SourceIdentification, 4 is MetadataInput and 5 is any[0].
        int count = super.getPropertyCount();

        if (index == 0 + count) {
            return SourceIdentification;
        }
        if (index == 1 + count) {
            return VideoInput;
        }
        if (index == 2 + count) {
            return MetadataInput;
        }
        // Only the stored value of a kept child is returned; its name and type come from
        // getPropertyInfo.
        if (index >= 3 + count && index < any.size() + 3 + count) {
            return any.get(index - (3 + count)).getValue();
        }

        // Indices below the base count, and any past the end of any, go to the base.
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {

        // Must match the layout used by getProperty and getPropertyInfo, or the writer would ask
        // for indices the other methods do not map.
        return super.getPropertyCount() + 3 + any.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {

        int count = super.getPropertyCount();

        if (index == 0+count) {
            info.type = OnvifSourceIdentification.class;
            info.name = "SourceIdentification";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1+count) {
            info.type = OnvifVideoEncoderConfiguration.class;
            info.name = "VideoInput";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 2+count) {
            info.type = OnvifMetadataInput.class;
            info.name = "MetadataInput";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Copies the name, namespace and type recorded when the child was read, so it is written
        // back under its own element name.
        if (index >= 3 + count && index < any.size() + 3 +count) {
            PropertyInfo tmp = any.get(index - (3 + count));
            info.type = tmp.type;
            info.name = tmp.name;
            info.namespace = tmp.namespace;
        }

        // Runs for every index, after the own fields, if one matched, have been filled in.
        super.getPropertyInfo(index, hashtable, info);
    }
    @Override
    public void setProperty(int index, Object value) {

    }
}

/*
<xs:complexType name="AnalyticsEngineInput">
<xs:complexContent>
<xs:extension base="tt:ConfigurationEntity">
<xs:sequence>
<xs:element name="SourceIdentification" type="tt:SourceIdentification" minOccurs="1" maxOccurs="1"/>
<xs:element name="VideoInput" type="tt:VideoEncoderConfiguration" minOccurs="0" maxOccurs="1"/>
<xs:element name="MetadataInput" type="tt:MetadataInput" minOccurs="0" maxOccurs="1"/>
<xs:any namespace="##other" processContents="lax" minOccurs="0" maxOccurs="unbounded"/>
</xs:sequence>
<xs:anyAttribute namespace="##other" processContents="lax"/>
</xs:extension>
</xs:complexContent>
</xs:complexType>
*/
