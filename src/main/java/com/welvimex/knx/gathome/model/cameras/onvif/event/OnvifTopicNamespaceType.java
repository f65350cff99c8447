/*
 * Models a topic namespace element built on OnvifExtensibleDocumented. The wrapping constructor
 * lets the base read the wrapper first, then sorts the SoapObject children. Topic children become
 * typed objects through the envelope, documentation children are skipped, and all others stay raw
 * in any. name, targetNamespace and final come from attributes. For ksoap2 the base's properties
 * come first, then the Topic entries, then the raw children. Attributes follow the same pattern:
 * the base's attributes come first, then this class's three.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifTopicNamespaceType 
    extends OnvifExtensibleDocumented
    implements java.io.Serializable, 
                KvmSerializable

{

    /**
     * Typed Topic children in document order, each converted by the envelope.
     */
    public java.util.ArrayList<OnvifTopicNamespaceType_Topic> Topic = new java.util.ArrayList<OnvifTopicNamespaceType_Topic>();
    /**
     * Children other than Topic and documentation, kept unconverted.
     */
    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();
    public String name;
    public String targetNamespace;
    /**
     * Stays false when the final attribute is missing or null.
     */
    public Boolean _final = false;
public
OnvifTopicNamespaceType () {
}

public 
OnvifTopicNamespaceType(Object wrapped, OnvifExtendedSoapSerializationEnvelope __envelope) {

    // The base reads the wrapper before this class does, and it also sees null wrappers.
    super(wrapped, __envelope);
    if (wrapped == null) {
        return;
    }
    AttributeContainer inObj = (AttributeContainer) wrapped;
    
    
    if (inObj instanceof SoapObject) 
    {
        SoapObject soapObject = (SoapObject)inObj;
        int size = soapObject.getPropertyCount();
        for (int i0=0;i0< size;i0++)
        {
            PropertyInfo info = soapObject.getPropertyInfo(i0);
            Object j = info.getValue();
            // A child with a null name throws NullPointerException here.
            if (info.name.equals("Topic"))
            {
                if (this.Topic == null) {
                    this.Topic = new java.util.ArrayList<OnvifTopicNamespaceType_Topic>();
                }
                // The envelope turns the raw child value into a typed Topic; the cast then
                // requires that the result is one.
                j = (OnvifTopicNamespaceType_Topic) __envelope.get(j, OnvifTopicNamespaceType_Topic.class);
                this.Topic.add((OnvifTopicNamespaceType_Topic)j);
            }
            else if (!info.name.equals("documentation"))
            {
                // documentation children are left out of any here, so they never appear in this
                // class's index ranges.
                any.add(info);
            }
        }
    }
    
    
    Object j;
    
    if (inObj.hasAttribute("name")) {
        j = inObj.getAttribute("name");
        if (j != null) {
            this.name = j.toString();
        }
    }		
    
    
    if (inObj.hasAttribute("targetNamespace")) {
        j = inObj.getAttribute("targetNamespace");
        if (j != null) {
            this.targetNamespace = j.toString();
        }
    }		
    
    
    if (inObj.hasAttribute("final")) {
        j = inObj.getAttribute("final");
        if (j != null) {
            // The Boolean(String) constructor yields true only for "true" in any case; "1" or
            // "yes" give false.
            this._final = new Boolean(j.toString());
        }
    }		
}

/**
 * Example: with 2 base properties, 3 topics and 1 raw child, index 2 returns the first topic. The
 * any range starts after the Topic entries.
 */
public Object getProperty(int propertyIndex) {
    int count = 0;
    count = super.getPropertyCount();
    count += 0;
    
    if (propertyIndex >= count && propertyIndex < Topic.size() + count) {
        return Topic.get(propertyIndex - count);
    } else {
        
        if (propertyIndex >= count + Topic.size() && propertyIndex < any.size() + Topic.size() + count) {
            return any.get(propertyIndex - count - Topic.size()).getValue();
        } else {
        // Indexes below the base count and indexes past the end both fall through to the base.
        return super.getProperty(propertyIndex);
        }
    }
    
    
}


/**
 * The sum fixes the layout getProperty and getPropertyInfo follow, e.g. 2 + 3 + 1 = 6 indexes.
 */
public int getPropertyCount() {
    return 0 + super.getPropertyCount() +  
        Topic.size() + 
        any.size();
    
    
}

public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo info) {
    
    int count = 0;
    count = super.getPropertyCount();
    count += 0;
    
    // Topic metadata covers the Topic entries only; the raw children follow them.
    if (propertyIndex >= count && propertyIndex < Topic.size() + count) {
        info.type = OnvifTopicNamespaceType_Topic.class;
        info.name = "Topic";
        info.namespace= "http://docs.oasis-open.org/wsn/t-1";
    }
    // Uses the same offsets as getProperty: with base 2 and 3 topics, index 5 is any.get(0).
    if (propertyIndex >= count + Topic.size() && propertyIndex < any.size() + Topic.size() + count) {
        
        PropertyInfo info1 = any.get(propertyIndex - count - Topic.size());
        info.type = info1.type;
        info.name = info1.name;
        info.namespace = info1.namespace;
    
    
    } 
    
    // Runs for every index after this class has filled info, so anything the base writes for an
    // index comes last.
    super.getPropertyInfo(propertyIndex, arg1, info);
    
}

public void setProperty(int arg0, Object arg1) 
{
}

/**
 * Values are only set for attributes that are present.
 */

public void getAttributeInfo(int index, AttributeInfo attributeInfo) {

    // This class's attributes sit just after the base's; with 2 base attributes, index 3 is
    // targetNamespace and index 4 is final.
    int attCount = super.getAttributeCount();
    if (index == attCount+0) {
        attributeInfo.name="name";
        attributeInfo.namespace = "";
        String j = this.name;
        if (j != null) {
            attributeInfo.setValue(j);
        }
    }
    if (index == attCount+1) {
        attributeInfo.name="targetNamespace";
        attributeInfo.namespace = "";
        String j = this.targetNamespace;
        if (j != null) {
            attributeInfo.setValue(j);
        }
    }
    if (index == attCount+2) {
        attributeInfo.name="final";
        attributeInfo.namespace = "";
        Boolean j = this._final;
        // _final starts as false, so final carries a value unless the field has been set to null.
        if (j != null) {
            attributeInfo.setValue(j);
        }
    }
    // Only indexes below the base count are forwarded; indexes past this class's three leave
    // attributeInfo unchanged.
    if (index < attCount) {
        super.getAttributeInfo(index, attributeInfo);
    }
}

public void getAttribute(int arg0, AttributeInfo arg1) 
{
}

public void setAttribute(AttributeInfo arg0) 
{
}

public int getAttributeCount() 
{
    return 3;
}

}
