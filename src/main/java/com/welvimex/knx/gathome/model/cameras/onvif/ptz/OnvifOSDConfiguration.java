/*
 * Models an on-screen display configuration: the video source it belongs to, its kind, position,
 * text, image and extension. The constructor lets OnvifDeviceEntity read the same object first,
 * then walks the children by name, parsing Type itself and handing the token and nested elements
 * to the envelope. Serialization uses a shared numbering in which the parent's properties come
 * first and these six follow, with each index answered the same way by getProperty and
 * getPropertyInfo. Type starts as Text and keeps that value unless the message supplies one.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifOSDConfiguration extends OnvifDeviceEntity implements Serializable, KvmSerializable {

//	This element contains the token of the video source configuration that the OSD configuration applies to.
	public OnvifOSDReference VideoSourceConfigurationToken;

//	This element describes the type of the OSD
	public OnvifEnums.OSDType Type = OnvifEnums.OSDType.Text;

//	OSDPosConfiguration
	public OnvifOSDPosConfiguration Position;

//	OSDTextConfiguration
	public OnvifOSDTextConfiguration TextString;

//	OSDImgConfiguration
	public OnvifOSDImgConfiguration Image;

//	OSDConfigurationExtension
	public OnvifOSDConfigurationExtension Extension;

	 public OnvifOSDConfiguration() {
	        super();
	 }

	/**
	 * The parent constructor runs before the null check, so it sees even a null object.
	 */
	public OnvifOSDConfiguration(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope parentEvnv) {
		super(paramSoapObject, parentEvnv);
        if (paramSoapObject == null) {
            return;
        }
        // Input that is not an AttributeContainer throws ClassCastException; a container that is
        // not a SoapObject leaves Type at Text and the rest null.
        AttributeContainer soapObject = (AttributeContainer) paramSoapObject;
        if (soapObject instanceof SoapObject) {
            SoapObject ps = (SoapObject) soapObject;

            int propertyCount = ps.getPropertyCount();
            // Children are matched by name in any order; unknown names are skipped and a repeated
            // name keeps its last value.
            for (int i = 0; i < propertyCount; i++) {
                PropertyInfo propertyInfo = ps.getPropertyInfo(i);
                Object property = propertyInfo.getValue();
                if (propertyInfo.name.equals("VideoSourceConfigurationToken")) {
                    // The token is taken only from a plain SoapPrimitive, and any other value form
                    // leaves it null; the primitive itself, not its text, goes to the envelope for
                    // conversion to OnvifOSDReference.
                    if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) property;
                        if (j.toString() != null) {
                            this.VideoSourceConfigurationToken = (OnvifOSDReference) parentEvnv.get(j, OnvifOSDReference.class);
                        }
                    }
                } else if (propertyInfo.name.equals("Type")) {
                    if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) property;
                        if (j.toString() != null) {
                            this.Type = OnvifEnums.OSDType.fromString(j.toString());
                        }
                    } else if (property != null && property instanceof OnvifEnums.OSDType) {
                        // An OSDType the envelope has already produced is used directly.
                        this.Type = (OnvifEnums.OSDType) property;
                    }
                } else if (propertyInfo.name.equals("Position")) {
                	// The envelope converts each nested element into the named class and receives
                	// the raw value, null included.
                	Position = (OnvifOSDPosConfiguration) parentEvnv.get(property, OnvifOSDPosConfiguration.class);
                } else if (propertyInfo.name.equals("TextString")) {
                	TextString = (OnvifOSDTextConfiguration) parentEvnv.get(property, OnvifOSDTextConfiguration.class);
                } else if (propertyInfo.name.equals("Image")) {
                	Image = (OnvifOSDImgConfiguration) parentEvnv.get(property, OnvifOSDImgConfiguration.class);
                } else if (propertyInfo.name.equals("Extension")) {
                	Extension = (OnvifOSDConfigurationExtension) parentEvnv.get(property, OnvifOSDConfigurationExtension.class);
                }

            }
        }
    }

	@Override
    public Object getProperty(int paramInt) {
        // Own indices follow the parent's; with a parent count of 3, the token is index 3 and
        // Extension index 8.
        int superPropertyCount = super.getPropertyCount();
        if (paramInt == superPropertyCount + 0) {
            // The token is sent as its simple value rather than as an object, and an absent token
            // yields null.
            return this.VideoSourceConfigurationToken != null ? this.VideoSourceConfigurationToken.getSimpleValue() : null;
        } else if (paramInt == superPropertyCount + 1) {
            // Type travels as its string form, matching the STRING_CLASS declared for its index.
            return this.Type != null ? this.Type.toString() : SoapPrimitive.NullSkip;
        } else if (paramInt == superPropertyCount + 2) {
            return this.Position != null ? this.Position : null;
		}else if (paramInt == superPropertyCount + 3) {
            return this.TextString != null ? this.TextString : SoapPrimitive.NullSkip;
		}else if (paramInt == superPropertyCount + 4) {
            return this.Image != null ? this.Image : SoapPrimitive.NullSkip;
		}else if (paramInt == superPropertyCount + 5) {
            return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
		}else {
			// Only indices outside the six own slots reach the parent.
			return super.getProperty(paramInt);
		}
    }

	@Override
	public int getPropertyCount() {
		// Six own properties beyond the parent's, one for each slot handled above.
		return super.getPropertyCount() + 6;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// Same offset as getProperty, so each index names and types the value returned there; all
		// six are in the ONVIF schema namespace.
		int superPropertyCount = super.getPropertyCount();
        if (index == superPropertyCount + 0) {
            info.type = OnvifOSDReference.class;
            info.name = "VideoSourceConfigurationToken";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (index == superPropertyCount + 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Type";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (index == superPropertyCount + 2) {
            info.type = OnvifOSDPosConfiguration.class;
            info.name = "Position";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == superPropertyCount + 3) {
            info.type = OnvifOSDTextConfiguration.class;
            info.name = "TextString";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == superPropertyCount + 4) {
            info.type = OnvifOSDImgConfiguration.class;
            info.name = "Image";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == superPropertyCount + 5) {
            info.type = OnvifOSDConfigurationExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // The parent receives the call for every index and describes those below the offset.
        super.getPropertyInfo(index, arg1, info);
	}

	/**
	 * Assignments are ignored; values come only from the constructor or direct field writes.
	 */
	@Override
	public void setProperty(int index, Object arg1) {}

}
