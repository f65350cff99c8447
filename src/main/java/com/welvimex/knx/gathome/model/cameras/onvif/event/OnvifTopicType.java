/*
 * Models a topic node that can hold child topics, so topics form a tree. The constructor reads
 * MessagePattern and each Topic child, which the envelope builds as another OnvifTopicType. It
 * keeps every other element except documentation in any, then reads the name, messageTypes and
 * final attributes. For writing, the property methods place MessagePattern, the Topic entries and
 * the any entries in that order after the base type's properties, and the attribute methods list
 * the three attributes after the base's.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifTopicType extends OnvifExtensibleDocumented implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable
{
    /**
     * final defaults to false when no attribute sets it.
     */
    public OnvifTopicType(){_final = false;}
    public OnvifTopicType(Object response, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        super(response, envelope);
        _final = false;
        if (response == null) return;
        SoapObject j = null;
        org.ksoap2.serialization.AttributeContainer soapI = (org.ksoap2.serialization.AttributeContainer)response;
        if (soapI instanceof SoapObject)
        {
            j = ((SoapObject)soapI);
            for (int i = 0; i < j.getPropertyCount(); i++)
            {
                PropertyInfo pi = j.getPropertyInfo(i);
                final Object __nodeval = pi.getValue();
                // MessagePattern 
                if (pi.name.equals("MessagePattern"))
                {
                    // envelope.get converts the raw node into the requested type, and if several
                    // MessagePattern elements appear, only the last one is kept.
                    MessagePattern = (OnvifQueryExpressionType)envelope.get(__nodeval,OnvifQueryExpressionType.class);
                }
                // Topic 
                else if (pi.name.equals("Topic"))
                {
                    if (Topic == null) Topic = new ArrayList<OnvifTopicType>();
                    OnvifTopicType prop = (OnvifTopicType)envelope.get(__nodeval,OnvifTopicType.class);
                    // Topic children are appended in document order, which is also the order in
                    // which they are written back.
                    Topic.add(prop);
                }
                // any 
                else if (!pi.name.equals("documentation"))
                {
                    // Elements other than MessagePattern, Topic and the base's documentation are
                    // kept unparsed in any, so they can be written back.
                    any.add(pi);
                }
            }
        }
        if (soapI.hasAttribute("name"))
        {
            Object value = soapI.getAttribute("name");
            if (value != null)
            {
                name = value.toString();
            }
        }
        if (soapI.hasAttribute("messageTypes"))
        {
            Object value = soapI.getAttribute("messageTypes");
            if (value != null)
            {
                messageTypes = value.toString();
            }
        }
        if (soapI.hasAttribute("final"))
        {
            Object value = soapI.getAttribute("final");
            if (value != null)
            {
                // new Boolean(String) gives true only for the text "true" in any letter case, so
                // any other text, such as "1", becomes false.
                _final = new Boolean(value.toString());
            }
        }
    }
    @Override
    public java.lang.Object getProperty(int propertyIndex)
    {
        int count = super.getPropertyCount();
        // MessagePattern
        int i0 = 0 + count;
        // MessagePattern always takes one index, even when it is null, so the layout stays fixed
        // and an unset field shows up as NullSkip rather than as a shorter list.
        if (propertyIndex == i0) return this.MessagePattern == null ? SoapPrimitive.NullSkip : this.MessagePattern;
        // Topic
        i0++;
        // Topic entries take the indexes just after MessagePattern. The any check below begins
        // after the last Topic entry.
        if (propertyIndex >= i0 && propertyIndex < i0 + this.Topic.size()) return this.Topic.get(propertyIndex - i0);
        // any
        i0 += this.Topic.size();
        if (propertyIndex >= i0 && propertyIndex < i0 + this.any.size()) return this.any.get(propertyIndex - i0).getValue();
        return super.getProperty(propertyIndex);
    }
    @Override
    public int getPropertyCount()
    {
        int count = super.getPropertyCount();
        // For example, 1 base property, 2 Topic children and 1 any entry give 1 + 1 + 2 + 1 = 5,
        // with MessagePattern at index 1, Topic at 2 and 3, and any at 4.
        return 0 + count + 1 + this.Topic.size() + any.size();
    }
    @Override
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo info)
    {
        int count = super.getPropertyCount();
        // MessagePattern
        int i0 = 0 + count;
        // The metadata for each index has to follow the same layout as getProperty, or values
        // would be written under the wrong element names.
        if (propertyIndex == i0) { info.type = OnvifQueryExpressionType.class; info.name = "MessagePattern"; info.namespace = "http://docs.oasis-open.org/wsn/t-1"; }
        // Topic
        i0++;
        // This range check uses < on the upper end, as getProperty does for the same Topic
        // range.
        if (propertyIndex >= i0 && propertyIndex < i0 + this.Topic.size()) { info.type = OnvifTopicType.class; info.name = "Topic"; info.namespace = "http://docs.oasis-open.org/wsn/t-1"; }
        // any
        i0 += this.Topic.size();
        if (propertyIndex >= i0 && propertyIndex < i0 + this.any.size())
        {
            PropertyInfo def = this.any.get(propertyIndex - i0);
            info.type = def.type;
            info.name = def.name;
            info.namespace = def.namespace;
        }
        super.getPropertyInfo(propertyIndex, arg1, info);
    }
    @Override
    public void setProperty(int arg0, java.lang.Object arg1)
    {
    }
    public OnvifQueryExpressionType MessagePattern;
    /**
     * Child topics; a nested topic can hold its own Topic list, so the structure can be nested to
     * any depth.
     */
    public ArrayList<OnvifTopicType> Topic = new ArrayList<OnvifTopicType>();
    /**
     * Child elements that were not recognized, stored with their names and namespaces so they can
     * be written back unchanged.
     */
    public java.util.ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
    public String name;
    public String messageTypes;
    /**
     * Named with a leading underscore because final is a Java keyword.
     */
    public Boolean _final;
    @Override
    public int getAttributeCount()
    {
        return 3;
    }
    @Override
    public void getAttribute(int index, AttributeInfo info)
    {
    }
    @Override
    public void setAttribute(AttributeInfo info)
    {
    }
    @Override
    public void getAttributeInfo(int index, AttributeInfo info)
    {
        int count = super.getAttributeCount();
        // Each attribute sits at its offset past the base's attributes; when the field is null,
        // only the name is set and no value.
        if (index == 0 + count) { info.name = "name"; info.namespace = ""; if (name != null) info.setValue(name);}
        if (index == 1 + count) { info.name = "messageTypes"; info.namespace = ""; if (messageTypes != null) info.setValue(messageTypes);}
        if (index == 2 + count) { info.name = "final"; info.namespace = ""; if (_final != null) info.setValue(_final);}
        if (index < count) super.getAttributeInfo(index, info);
    }
}
