/*
 * Describes what a device allows for a video source configuration: the range for bounds, the
 * source tokens that may be chosen and an optional extension. The constructor reads repeated
 * VideoSourceTokensAvailable elements into a list in order and converts the nested elements
 * through envelope.get. For serialization BoundsRange sits at index 0, Extension at 1 and the
 * tokens from index 2 on, so the property count grows with the token list.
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

public class OnvifVideoSourceConfigurationOptions extends AttributeContainer implements Serializable, KvmSerializable {

    //#############################################################################
    // ATTRIBUTES
    //#############################################################################

    public OnvifIntRectangleRange BoundsRange;
    /**
     * Starts empty rather than null, so getPropertyCount and getProperty can use its size even
     * when no token was parsed.
     */
    public ArrayList<String> VideoSourceTokensAvailable = new ArrayList<String>();
    public OnvifVideoSourceConfigurationOptionsExtension Extension=null;
 
    //#############################################################################
    // METHODS
    //#############################################################################

    public OnvifVideoSourceConfigurationOptions() { }

    public OnvifVideoSourceConfigurationOptions(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null)
            return;
        AttributeContainer container = (AttributeContainer) soapObject;
        SoapObject soapPrimitive = null;
        if (container instanceof SoapObject)
            soapPrimitive = (SoapObject) container;
        else return;
        // Each occurrence of a VideoSourceTokensAvailable element adds one entry. Three such
        // elements give a list of three tokens in document order.
        for(int i = 0, propertyCount = soapPrimitive.getPropertyCount(); i < propertyCount; i++) {
            PropertyInfo propertyInfo = soapPrimitive.getPropertyInfo(i);
            Object soapPropertyObject = propertyInfo.getValue();
            if (propertyInfo.name.equals("BoundsRange")) {
              this.BoundsRange = (OnvifIntRectangleRange) envelope.get(soapPropertyObject, OnvifIntRectangleRange.class);
            }
            else if (propertyInfo.name.equals("VideoSourceTokensAvailable")) {
              // Re-creates the list if a caller has set the field to null.
              if(this.VideoSourceTokensAvailable==null)
                this.VideoSourceTokensAvailable = new ArrayList<String>();
              // The token is the toString of whatever value the element holds, such as the text of
              // a SoapPrimitive.
              String tok = soapPropertyObject.toString();
              this.VideoSourceTokensAvailable.add(tok);
            }
            else if (propertyInfo.name.equals("Extension")) {
                this.Extension = (OnvifVideoSourceConfigurationOptionsExtension) envelope.get(soapPropertyObject, OnvifVideoSourceConfigurationOptionsExtension.class);
            }
        }
    }
    
    
    
    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            return BoundsRange;
        }
        if (i == 1) {
            // An unset extension comes back as NullSkip so the serializer omits it, while an unset
            // BoundsRange is returned as plain null.
            if(Extension!=null)
                return Extension;
            else return SoapPrimitive.NullSkip;
        }
        // For example, with tokens "A" and "B" the count is 4, index 2 returns "A" and index 3
        // returns "B".
        if (i >= 2 && i < 2+VideoSourceTokensAvailable.size()) {
            return VideoSourceTokensAvailable.get(i-2);
        }
        return null;
    }

    public int getPropertyCount() {
        return 2+VideoSourceTokensAvailable.size();
    }

    public void setProperty(int index, Object value) { }

    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        if (index == 0) {
            info.type = OnvifIntRectangleRange.class;
            info.name = "BoundsRange";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifVideoSourceConfigurationOptionsExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        // Every token index gets the same element name and string type, so the list is written as
        // repeated elements.
        if (index >= 2 && index <= 2+VideoSourceTokensAvailable.size()) {
          info.type = PropertyInfo.STRING_CLASS;
          info.name = "VideoSourceTokensAvailable";
          info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }
    
}
