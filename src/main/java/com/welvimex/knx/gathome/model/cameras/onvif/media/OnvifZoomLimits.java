/*
 * Wraps the single Range child of an ONVIF zoom-limits element for ksoap2. The constructor passes
 * the raw Range child to envelope.get to build an OnvifSpace1DDescription. The three
 * KvmSerializable methods then expose that object at index 0.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifZoomLimits extends AttributeContainer 
        implements Serializable, KvmSerializable {

    /**
     * Null until a Range child is parsed.
     */
    public OnvifSpace1DDescription Range;

    public OnvifZoomLimits() {}
    /**
     * Null input returns with Range unset, and children other than Range are ignored. A
     * non-AttributeContainer argument throws ClassCastException.
     */
    public OnvifZoomLimits(Object soap, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (soap == null)
            return;
        AttributeContainer aContainer = (AttributeContainer) soap;
        if (aContainer instanceof SoapObject){
            SoapObject soapObject = (SoapObject)aContainer;
            int size = soapObject.getPropertyCount();
            for (int propIndex = 0; propIndex < size; ++propIndex) {
                PropertyInfo info = soapObject.getPropertyInfo(propIndex);
                Object obj = info.getValue();
                if (info.name.equals("Range")) {
                	// envelope.get converts the raw child to the requested class. A later Range
                	// child replaces an earlier one.
                	Range = (OnvifSpace1DDescription) envelope.get(obj, OnvifSpace1DDescription.class);
                }
            }                
        }
    }


        public Object getProperty(int arg0) {
                switch(arg0){
                case 0:
                    // Returned as is, even when null.
                    return Range;
                }
                return null;
        }

        
        public int getPropertyCount() {
                // Only one property exists. Other indices give null from getProperty and leave
                // info untouched in getPropertyInfo.
                return 1;
        }

        
        public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
                if(propertyIndex==0) {
                	info.type = OnvifSpace1DDescription.class;
                    info.name = "Range";
                    info.namespace= "http://www.onvif.org/ver10/schema";

            }        
                
        }

        
        public void setProperty(int arg0, Object arg1) {
               
        }


}
