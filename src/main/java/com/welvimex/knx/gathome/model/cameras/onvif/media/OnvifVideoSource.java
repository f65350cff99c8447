/*
 * Describes a video source by its frame rate, resolution, imaging settings and an extension, on
 * top of the fields of OnvifDeviceEntity. The constructor lets the base class parse first, then
 * reads its own four elements from the same SoapObject. Nested elements are delegated to
 * envelope.get with their target class. For serialization the base class's properties take the low
 * indices and this class's four are appended after them, so every local index is offset by
 * super.getPropertyCount().
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoSource extends OnvifDeviceEntity implements Serializable, KvmSerializable {

    //#############################################################################
    // ATTRIBUTES
    //#############################################################################

    public Float Framerate=0.0f;
    /**
     * The three nested objects stay null until an element of that name is parsed.
     */
    public OnvifVideoResolution Resolution=null;
    public OnvifImagingSettings Imaging=null;
    public OnvifVideoSourceExtension Extension=null;
 
    //#############################################################################
    // METHODS
    //#############################################################################

    public OnvifVideoSource() { }

    public OnvifVideoSource(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        // The base constructor runs before the null check, so it receives the same input, null
        // included.
        super(soapObject, envelope);
        if (soapObject == null)
              return;
        AttributeContainer container = (AttributeContainer) soapObject;
        SoapObject soapPrimitive = null;
        if (container instanceof SoapObject)
            soapPrimitive = (SoapObject) container;
        else return;
        for(int i = 0, propertyCount = soapPrimitive.getPropertyCount(); i < propertyCount; i++) {
            PropertyInfo propertyInfo = soapPrimitive.getPropertyInfo(i);
            Object soapPropertyObject = propertyInfo.getValue();
            // Elements whose names are not matched in this chain are skipped by this loop.
            if (propertyInfo.name.equals("Framerate")) {
              // Text such as "25.0" becomes 25.0f through the Float(String) constructor, and
              // non-numeric text throws NumberFormatException.
              if (soapPropertyObject != null && soapPropertyObject.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) soapPropertyObject;
                if(j.toString()!=null)
                  this.Framerate = new Float(j.toString());
              }
              else if (soapPropertyObject != null && soapPropertyObject instanceof Float) {
                this.Framerate = (Float) soapPropertyObject;
              }
            }
            else if (propertyInfo.name.equals("Resolution")) {
                // The raw child value and the expected class go to envelope.get, and the result is
                // cast to that class.
                this.Resolution = (OnvifVideoResolution) envelope.get(soapPropertyObject, OnvifVideoResolution.class);
            }
            else if (propertyInfo.name.equals("Imaging")) {
                this.Imaging = (OnvifImagingSettings) envelope.get(soapPropertyObject, OnvifImagingSettings.class);
            }
            else if (propertyInfo.name.equals("Extension")) {
                this.Extension = (OnvifVideoSourceExtension) envelope.get(soapPropertyObject, OnvifVideoSourceExtension.class);
            }
        }
    }
    
    
    
    @Override
    public Object getProperty(int i) {
        // For example, if the base class reports 3 properties, Framerate is index 3, Resolution 4,
        // Imaging 5 and Extension 6, while indices 0 to 2 go to super.getProperty.
        int propertyCount = super.getPropertyCount();
        if (i == 0+propertyCount) {
            return Framerate;
        }
        if (i == 1+propertyCount) {
            return Resolution;
        }
        if (i == 2+propertyCount) {
            // Imaging and Extension are optional, and NullSkip tells the serializer to leave the
            // element out when unset. Resolution, by contrast, comes back as plain null.
            if(Imaging!=null)
              return Imaging;
            else return SoapPrimitive.NullSkip;
        }
        if (i == 3+propertyCount) {
            if(Extension!=null)
              return Extension;
            else return SoapPrimitive.NullSkip;
        }
        return super.getProperty(i);
    }

    @Override
    public int getPropertyCount() {
        // Must stay at the base count plus 4 so it matches the index ranges used in getProperty
        // and getPropertyInfo.
        return super.getPropertyCount()+4;
    }

    @Override
    public void setProperty(int index, Object value) { }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        int propertyCount = super.getPropertyCount();
        if (index == 0+propertyCount) {
            info.type = Float.class;
            info.name = "Framerate";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1+propertyCount) {
            info.type = OnvifVideoResolution.class;
            info.name = "Resolution";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 2+propertyCount) {
            info.type = OnvifImagingSettings.class;
            info.name = "Imaging";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 3+propertyCount) {
            info.type = OnvifVideoSourceExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        // The base call runs after the local assignments for every index, this class's own indices
        // included.
        super.getPropertyInfo(index, hashtable, info);
    }

    
}
