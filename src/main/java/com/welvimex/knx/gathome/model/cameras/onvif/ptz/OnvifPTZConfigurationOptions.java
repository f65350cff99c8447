/*
 * Maps a PTZ configuration options element onto typed child fields plus a PTZRamps attribute, and
 * hands them back to the ksoap2 serializer. The constructor converts the Spaces, PTZTimeout,
 * PTControlDirection and Extension children through the envelope, keeps unrecognised children in
 * any, and then reads PTZRamps as text. On output, property indexes 0 to 3 are the four typed
 * children and 4 onward are the entries of any. Attribute slot 0 is PTZRamps.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZConfigurationOptions extends AttributeContainer implements Serializable, KvmSerializable {

    public OnvifPTZSpaces Spaces;
    public OnvifDurationRange PTZTimeout;
    public OnvifPTControlDirectionOptions PTControlDirection;
    public OnvifPTZConfigurationOptions2 Extension;

    /**
     * Raw text of the PTZRamps attribute, stored unparsed.
     */
    public String PTZRamps;

    /**
     * Children with unrecognised names, kept in arrival order; property indexes from 4 upward map
     * onto this list.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifPTZConfigurationOptions() {}

    public OnvifPTZConfigurationOptions(Object InValue, OnvifExtendedSoapSerializationEnvelope envelope)  {
        super();
        if (InValue == null){
            return;
        }
        // The cast throws ClassCastException if the input is not an AttributeContainer; a
        // container that is not a SoapObject skips the child loop but still has its attribute read
        // below.
        AttributeContainer inObj = (AttributeContainer) InValue;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int ii = 0; ii < size; ii++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(ii);
                Object obj = info.getValue();
                // Names are matched exactly and case-sensitively; a repeated known name overwrites
                // the earlier value.
                if (info.name.equals("Spaces")) {
                    this.Spaces = (OnvifPTZSpaces)envelope.get(obj, OnvifPTZSpaces.class);
                } else if (info.name.equals("PTZTimeout")) {
                    this.PTZTimeout = (OnvifDurationRange)envelope.get(obj, OnvifDurationRange.class);
                } else if (info.name.equals("PTControlDirection")) {
                    this.PTControlDirection = (OnvifPTControlDirectionOptions)envelope.get(obj, OnvifPTControlDirectionOptions.class);
                } else if (info.name.equals("Extension")) {
                    this.Extension = (OnvifPTZConfigurationOptions2)envelope.get(obj, OnvifPTZConfigurationOptions2.class);
                } else {
                    any.add(info);
                }
            }
        }
        // An attribute that is absent, or present with a null value, leaves PTZRamps null.
        if (inObj.hasAttribute("PTZRamps")) {
            Object attributeValue = inObj.getAttribute("PTZRamps");
            if (attributeValue != null)
            {
                this.PTZRamps = attributeValue.toString();
            }
        }
    }

    @Override
    public void getAttribute(int i, AttributeInfo attributeInfo) {

    }

    @Override
    public int getAttributeCount() {
        // One attribute is reported even when PTZRamps is null; in that case getAttributeInfo
        // fills the name but sets no value.
        return 1;
    }

    @Override
    public void getAttributeInfo(int i, AttributeInfo info) {
        if (i == 0)
        {
            info.name = "PTZRamps";
            // An empty namespace marks the attribute as unqualified.
            info.namespace = "";
            String str = this.PTZRamps;
            if (str != null)
            {
                info.setValue(str);
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // Spaces and PTZTimeout are returned as they are, null included, whereas indexes 2 and 3
        // substitute the NullSkip marker when their field is unset.
        if (i == 0)
        {
            return this.Spaces;
        }
        if (i == 1)
        {
            return this.PTZTimeout;
        }
        if (i == 2)
        {
            return ((this.PTControlDirection != null) ? this.PTControlDirection : SoapPrimitive.NullSkip);
        }
        if (i == 3)
        {
            return ((this.Extension != null) ? this.Extension : SoapPrimitive.NullSkip);
        }
        // Example: with one extra child the count is 5, and index 4 returns the value of
        // any.get(0); any index past the end returns null.
        if ((i >= 4) && (i < 4 + this.any.size()))
        {
            return this.any.get(i - 4).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 4 + this.any.size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        // The index ranges never overlap, so at most one branch fills info, and an out-of-range
        // index leaves info unchanged.
        if (i == 0)
        {
            info.type = OnvifPTZSpaces.class;
            info.name = "Spaces";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (i == 1)
        {
            info.type = OnvifDurationRange.class;
            info.name = "PTZTimeout";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (i == 2)
        {
            info.type = OnvifPTControlDirectionOptions.class;
            info.name = "PTControlDirection";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (i == 3)
        {
            info.type = OnvifPTZConfigurationOptions2.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if ((i >= 4) && (i < 4 + this.any.size()))
        {
            // Extra elements are written back with the type, name and namespace they arrived with.
            info.type = this.any.get(i - 4).type;
            info.name = this.any.get(i - 4).name;
            info.namespace = this.any.get(i - 4).namespace;
        }
    }

    @Override
    public void setAttribute(AttributeInfo attributeInfo) {

    }

    @Override
    public void setProperty(int i, Object o) {

    }
}
