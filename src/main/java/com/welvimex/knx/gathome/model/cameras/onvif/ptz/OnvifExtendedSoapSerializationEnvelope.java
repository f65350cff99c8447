/*
 * Maps ONVIF XML types to model classes and back while ksoap2 reads and writes SOAP messages. A
 * static table keyed by "namespace^^LocalName" drives every direction. get and getSpecificType
 * turn a parsed SoapObject into the mapped model instance through its (Object, envelope)
 * constructor. getXSDType turns a value back into a key or an XSD simple type name, and
 * writeProperty uses the same keys to emit xsi:type attributes on outgoing elements.
 * GetExceptionDetail, GetHeader and GetSoapObject re-read raw kdom elements from fault details and
 * headers into SoapObjects through this envelope, and the constructor's flags decide when
 * writeProperty adds a type attribute at all.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import com.obrinia.exksoap2.serialization.ExSoapSerializationEnvelope;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Each model constructor invoked here is handed this envelope as its second argument, so a model
 * receives both its raw data and the envelope that built it, with the same table and registered
 * marshals.
 */
public class OnvifExtendedSoapSerializationEnvelope extends ExSoapSerializationEnvelope {

    /**
     * Local name of the xsi attribute that writeProperty writes; the attribute is always placed in
     * the xsi namespace, never in the element's own namespace.
     */
    private static final String TYPE_LABEL = "type";
    /**
     * Static and shared by all instances, filled once by the static block below. Each key is a
     * namespace URI and an XML type's local name joined by "^^". get and getSpecificType rebuild
     * keys in that exact form, and writeProperty splits them back apart, so any new entry must
     * keep exactly one "^^" separator. Class-to-key lookups go through OnvifHelper.getKeyByValue.
     */
    static HashMap<String, Class> classNames = new HashMap<>();

    protected static final int QNAME_NAMESPACE = 0;
    static {
        // Unlike the schema entries that follow, this key uses the notification namespace. Lookups
        // compare namespace and local name exactly, so the same local name under another namespace
        // finds nothing.
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^FilterType", OnvifFilterType.class);
        classNames.put("http://www.onvif.org/ver10/schema^^DeviceEntity", OnvifDeviceEntity.class);
        classNames.put("http://www.onvif.org/ver10/schema^^IntRectangle", OnvifIntRectangle.class);
        classNames.put("http://www.onvif.org/ver10/schema^^IntRange", OnvifIntRange.class);
        classNames.put("http://www.onvif.org/ver10/schema^^FloatRange", OnvifFloatRange.class);
        classNames.put("http://www.onvif.org/ver10/schema^^DurationRange", OnvifDurationRange.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoSource", OnvifVideoSource.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoSourceExtension", OnvifVideoSourceExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoSourceExtension2", OnvifVideoSourceExtension2.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AudioSource", OnvifAudioSource.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ConfigurationEntity", OnvifConfigurationEntity.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoSourceConfiguration", OnvifVideoSourceConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoSourceConfigurationExtension", OnvifVideoSourceConfigurationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoSourceConfigurationExtension2", OnvifVideoSourceConfigurationExtension2.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Rotate", OnvifRotate.class);
        classNames.put("http://www.onvif.org/ver10/schema^^RotateExtension", OnvifRotateExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoEncoderConfiguration", OnvifVideoEncoderConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoResolution", OnvifVideoResolution.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoRateControl", OnvifVideoRateControl.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Mpeg4Configuration", OnvifMpeg4Configuration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^H264Configuration", OnvifH264Configuration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AudioSourceConfiguration", OnvifAudioSourceConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AudioEncoderConfiguration", OnvifAudioEncoderConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoAnalyticsConfiguration", OnvifVideoAnalyticsConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^MetadataConfiguration", OnvifMetadataConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^MetadataConfigurationExtension", OnvifMetadataConfigurationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZFilter", OnvifPTZFilter.class);
        classNames.put("http://www.onvif.org/ver10/schema^^EventSubscription_SubscriptionPolicy", OnvifEventSubscription_SubscriptionPolicy.class);
        classNames.put("http://www.onvif.org/ver10/schema^^EventSubscription", OnvifEventSubscription.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoOutput", OnvifVideoOutput.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoOutputExtension", OnvifVideoOutputExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoOutputConfiguration", OnvifVideoOutputConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AudioOutput", OnvifAudioOutput.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AudioOutputConfiguration", OnvifAudioOutputConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AudioDecoderConfiguration", OnvifAudioDecoderConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^MulticastConfiguration", OnvifMulticastConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^NetworkInterface", OnvifNetworkInterface.class);
        classNames.put("http://www.onvif.org/ver10/schema^^NetworkInterfaceExtension", OnvifNetworkInterfaceExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Dot3Configuration", OnvifDot3Configuration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^NetworkInterfaceExtension2", OnvifNetworkInterfaceExtension2.class);
        classNames.put("http://www.onvif.org/ver10/schema^^NetworkInterfaceLink", OnvifNetworkInterfaceLink.class);
        classNames.put("http://www.onvif.org/ver10/schema^^NetworkInterfaceConnectionSetting", OnvifNetworkInterfaceConnectionSetting.class);
        classNames.put("http://www.onvif.org/ver10/schema^^NetworkInterfaceInfo", OnvifNetworkInterfaceInfo.class);
        classNames.put("http://www.onvif.org/ver10/schema^^IPv6NetworkInterface", OnvifIPv6NetworkInterface.class);
        classNames.put("http://www.onvif.org/ver10/schema^^IPv4NetworkInterface", OnvifIPv4NetworkInterface.class);
        classNames.put("http://www.onvif.org/ver10/schema^^IPv4Configuration", OnvifIPv4Configuration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^IPv6Configuration", OnvifIPv6Configuration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^IPv6ConfigurationExtension", OnvifIPv6ConfigurationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^IPAddress", OnvifIPAddress.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PrefixedIPv4Address", OnvifPrefixedIPv4Address.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PrefixedIPv6Address", OnvifPrefixedIPv6Address.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Dot11Configuration", OnvifDot11Configuration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Dot11SecurityConfiguration", OnvifDot11SecurityConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Dot11SecurityConfigurationExtension", OnvifDot11SecurityConfigurationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Dot11PSKSet", OnvifDot11PSKSet.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Dot11PSKSetExtension", OnvifDot11PSKSetExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^RelayOutputSettings", OnvifRelayOutputSettings.class);
        classNames.put("http://www.onvif.org/ver10/schema^^RelayOutput", OnvifRelayOutput.class);
        classNames.put("http://www.onvif.org/ver10/schema^^DigitalInput", OnvifDigitalInput.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZNode", OnvifPTZNode.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZNodeExtension", OnvifPTZNodeExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZNodeExtension2", OnvifPTZNodeExtension2.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourSupported", OnvifPTZPresetTourSupported.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourSupportedExtension", OnvifPTZPresetTourSupportedExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZConfiguration", OnvifPTZConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZConfigurationExtension", OnvifPTZConfigurationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZConfigurationExtension2", OnvifPTZConfigurationExtension2.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTControlDirection", OnvifPTControlDirection.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTControlDirectionExtension", OnvifPTControlDirectionExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^EFlip", OnvifEFlip.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Reverse", OnvifReverse.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZConfigurationOptions", OnvifPTZConfigurationOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZConfigurationOptions2", OnvifPTZConfigurationOptions2.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTControlDirectionOptions", OnvifPTControlDirectionOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTControlDirectionOptionsExtension", OnvifPTControlDirectionOptionsExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^EFlipOptions", OnvifEFlipOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^EFlipOptionsExtension", OnvifEFlipOptionsExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ReverseOptions", OnvifReverseOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ReverseOptionsExtension", OnvifReverseOptionsExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PanTiltLimits", OnvifPanTiltLimits.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ZoomLimits", OnvifZoomLimits.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZSpaces", OnvifPTZSpaces.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZSpacesExtension", OnvifPTZSpacesExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Space2DDescription", OnvifSpace2DDescription.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Space1DDescription", OnvifSpace1DDescription.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Vector2D", OnvifVector2D.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Vector1D", OnvifVector1D.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZVector", OnvifPTZVector.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZSpeed", OnvifPTZSpeed.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZStatus", OnvifPTZStatus.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPreset", OnvifPTZPreset.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZMoveStatus", OnvifPTZMoveStatus.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PresetTour", OnvifPresetTour.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourExtension", OnvifPTZPresetTourExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourSpot", OnvifPTZPresetTourSpot.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourSpotExtension", OnvifPTZPresetTourSpotExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourPresetDetail", OnvifPTZPresetTourPresetDetail.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourTypeExtension", OnvifPTZPresetTourTypeExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourStatus", OnvifPTZPresetTourStatus.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourStatusExtension", OnvifPTZPresetTourStatusExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourStartingCondition", OnvifPTZPresetTourStartingCondition.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourStartingConditionExtension", OnvifPTZPresetTourStartingConditionExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourOptions", OnvifPTZPresetTourOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourSpotOptions", OnvifPTZPresetTourSpotOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourPresetDetailOptions", OnvifPTZPresetTourPresetDetailOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourPresetDetailOptionsExtension", OnvifPTZPresetTourPresetDetailOptionsExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourStartingConditionOptions", OnvifPTZPresetTourStartingConditionOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourStartingConditionOptionsExtension", OnvifPTZPresetTourStartingConditionOptionsExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^FocusConfiguration", OnvifFocusConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ImagingSettings", OnvifImagingSettings.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ImagingSettingsExtension", OnvifImagingSettingsExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Exposure", OnvifExposure.class);
        classNames.put("http://www.onvif.org/ver10/schema^^WideDynamicRange", OnvifWideDynamicRange.class);
        classNames.put("http://www.onvif.org/ver10/schema^^BacklightCompensation", OnvifBacklightCompensation.class);
        classNames.put("http://www.onvif.org/ver10/schema^^WhiteBalance", OnvifWhiteBalance.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ImagingSettings20", OnvifImagingSettings20.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ImagingSettingsExtension20", OnvifImagingSettingsExtension20.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ImagingSettingsExtension202", OnvifImagingSettingsExtension202.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ImagingSettingsExtension203", OnvifImagingSettingsExtension203.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ImagingSettingsExtension204", OnvifImagingSettingsExtension204.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ImageStabilization", OnvifImageStabilization.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ImageStabilizationExtension", OnvifImageStabilizationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^IrCutFilterAutoAdjustment", OnvifIrCutFilterAutoAdjustment.class);
        classNames.put("http://www.onvif.org/ver10/schema^^IrCutFilterAutoAdjustmentExtension", OnvifIrCutFilterAutoAdjustmentExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^WideDynamicRange20", OnvifWideDynamicRange20.class);
        classNames.put("http://www.onvif.org/ver10/schema^^BacklightCompensation20", OnvifBacklightCompensation20.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Exposure20", OnvifExposure20.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ToneCompensation", OnvifToneCompensation.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ToneCompensationExtension", OnvifToneCompensationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Defogging", OnvifDefogging.class);
        classNames.put("http://www.onvif.org/ver10/schema^^DefoggingExtension", OnvifDefoggingExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^NoiseReduction", OnvifNoiseReduction.class);
        classNames.put("http://www.onvif.org/ver10/schema^^WhiteBalance20", OnvifWhiteBalance20.class);
        classNames.put("http://www.onvif.org/ver10/schema^^WhiteBalance20Extension", OnvifWhiteBalance20Extension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^FocusConfiguration20", OnvifFocusConfiguration20.class);
        classNames.put("http://www.onvif.org/ver10/schema^^FocusConfiguration20Extension", OnvifFocusConfiguration20Extension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ItemList_SimpleItem", OnvifItemList_SimpleItem.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ItemList_ElementItem", OnvifItemList_ElementItem.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ItemList", OnvifItemList.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ItemListExtension", OnvifItemListExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Vector", OnvifVector.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Rectangle", OnvifRectangle.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Color", OnvifColor.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AnalyticsEngineConfiguration", OnvifAnalyticsEngineConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AnalyticsEngineConfigurationExtension", OnvifAnalyticsEngineConfigurationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^RuleEngineConfiguration", OnvifRuleEngineConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^RuleEngineConfigurationExtension", OnvifRuleEngineConfigurationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Config", OnvifConfig.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PaneLayout", OnvifPaneLayout.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Layout", OnvifLayout.class);
        classNames.put("http://www.onvif.org/ver10/schema^^LayoutExtension", OnvifLayoutExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^EventFilter", OnvifEventFilter.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AnalyticsEngine", OnvifAnalyticsEngine.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AnalyticsDeviceEngineConfiguration", OnvifAnalyticsDeviceEngineConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AnalyticsDeviceEngineConfigurationExtension", OnvifAnalyticsDeviceEngineConfigurationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^EngineConfiguration", OnvifEngineConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AnalyticsEngineInputInfo", OnvifAnalyticsEngineInputInfo.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AnalyticsEngineInputInfoExtension", OnvifAnalyticsEngineInputInfoExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AnalyticsEngineInput", OnvifAnalyticsEngineInput.class);
        classNames.put("http://www.onvif.org/ver10/schema^^SourceIdentification", OnvifSourceIdentification.class);
        classNames.put("http://www.onvif.org/ver10/schema^^SourceIdentificationExtension", OnvifSourceIdentificationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^MetadataInput", OnvifMetadataInput.class);
        classNames.put("http://www.onvif.org/ver10/schema^^MetadataInputExtension", OnvifMetadataInputExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AnalyticsEngineControl", OnvifAnalyticsEngineControl.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDPosConfiguration", OnvifOSDPosConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDPosConfigurationExtension", OnvifOSDPosConfigurationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDColor", OnvifOSDColor.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDTextConfiguration", OnvifOSDTextConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDTextConfigurationExtension", OnvifOSDTextConfigurationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDImgConfiguration", OnvifOSDImgConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDImgConfigurationExtension", OnvifOSDImgConfigurationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDConfiguration", OnvifOSDConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDConfigurationExtension", OnvifOSDConfigurationExtension.class);
        // From here on the keys use the PTZ service namespace rather than the schema namespace and
        // cover its response wrappers and capabilities. A response parsed under any other
        // namespace finds no entry, and get then falls back to the class it was asked for.
        classNames.put("http://www.onvif.org/ver20/ptz/wsdl^^Capabilities", OnvifCapabilities.class);
        classNames.put("http://www.onvif.org/ver20/ptz/wsdl^^GetNodesResponse", OnvifGetNodesResponse.class);
        classNames.put("http://www.onvif.org/ver20/ptz/wsdl^^GetConfigurationsResponse", OnvifGetConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver20/ptz/wsdl^^GetPresetsResponse", OnvifGetPresetsResponse.class);
        classNames.put("http://www.onvif.org/ver20/ptz/wsdl^^GetPresetToursResponse", OnvifGetPresetToursResponse.class);
        classNames.put("http://www.onvif.org/ver20/ptz/wsdl^^GetCompatibleConfigurationsResponse", OnvifGetCompatibleConfigurationsResponse.class);
    }

    public OnvifExtendedSoapSerializationEnvelope() {
        // 110 also matters in writeProperty: it is below the SOAP 1.2 threshold there, so a null
        // value from an envelope built this way is marked xsi:null rather than xsi:nil.
        this(110);    // By default, we use SOAP 1.1!
    }

    public OnvifExtendedSoapSerializationEnvelope(int soapVersion) {
        super(soapVersion);
        // With implicitTypes on, writeProperty skips xsi:type when the value's class equals the
        // declared property type, when the value is a Vector, or when the declared type is String.
        // Turning it off would make every property that reaches that branch carry a type
        // attribute.
        implicitTypes = true;
        // Turns off the extra id/root adornment attributes that ksoap2 can add to body elements,
        // so outgoing requests carry only the attributes written in writeProperty.
        setAddAdornments(false);

        // Marshals are registered on this instance, so each new envelope gets its own
        // registrations; an envelope created some other way would lack them.
        new OnvifMarshalGuid().register(this);
        // MarshalFloat is ksoap2's handler for float, double and decimal values, matching the
        // names getXSDType returns for Float, Double and BigDecimal.
        new MarshalFloat().register(this);
    }

    /**
     * Returns the declared-type value to use for a property that holds paramClass. Boxed numbers,
     * strings, BigDecimal and booleans get an XSD simple type name. A mapped model instance such
     * as an OnvifPTZSpeed gets its table key ("...schema^^PTZSpeed"), and anything else gets its
     * Class. writeProperty's String branch later splits these strings on "^^", so a key yields the
     * ONVIF prefix while a plain name such as "int" gets the xsd prefix. Null gives null.
     */
    public static Object getXSDType(Object paramClass) {
        if (paramClass == null)
            return null;
        // The argument is a value, not a Class, so its runtime class is tested: an Integer 5 gives
        // Integer.class and therefore "int", and a BigDecimal gives "decimal".
        Class cls = paramClass.getClass();
        if (cls.equals(String.class))
            return "string";
        else if (cls.equals(int.class) || cls.equals(Integer.class))
            return "int";
        else if (cls.equals(float.class) || cls.equals(Float.class))
            return "float";
        else if (cls.equals(double.class) || cls.equals(Double.class))
            return "double";
        else if (cls.equals(BigDecimal.class))
            return "decimal";
        else if (cls.equals(short.class) || cls.equals(Short.class))
            return "short";
        else if (cls.equals(long.class) || cls.equals(Long.class))
            return "long";
        else if (cls.equals(boolean.class) || cls.equals(Boolean.class))
            return "boolean";
        else {
            // Reverse lookup from class to table key for model objects.
            String key = OnvifHelper.getKeyByValue(classNames, cls);
            // With no key the Class object itself is returned, so callers must handle both String
            // and Class results.
            if(key==null)
                return cls;
            else
                return key;
        }
    }

    /**
     * Finds the first child of a fault detail element with the given namespace and name, searching
     * from child 0, and converts it with GetSoapObject. An index of -1 means no such child and
     * gives null. GetSoapObject also returns null when parsing fails, so a null result does not
     * tell an absent detail from an unreadable one.
     */
    public SoapObject GetExceptionDetail(Element detail, String namespace, String name){
        int index = detail.indexOf(namespace, name, 0);
        if(index>-1)
            return GetSoapObject(detail.getElement(index));
        return null;
    }

    /**
     * getText(0) is non-null only when the header's first child is text. A header like
     * <Token>abc</Token> then becomes a SoapPrimitive with the header's own namespace and name and
     * the value abc. A header whose first child is an element is parsed into a full SoapObject
     * instead.
     */
    public Object GetHeader(Element header){
        if(header.getText(0) != null)
            return new SoapPrimitive(header.getNamespace(), header.getName(), header.getText(0));
        else
            return GetSoapObject(header);
    }

    /**
     * Converts a kdom Element into a SoapObject by writing it out as text and parsing it again,
     * because readSerializable consumes a pull parser rather than a kdom tree. Any failure in
     * writing, parsing or reading prints the stack trace and returns null, so callers must check
     * for null.
     */
    public SoapObject GetSoapObject(Element exceptionDetail){
        SoapObject ret = null;
        try {
            // The serializer writes into an in-memory StringWriter, so the whole element is held
            // as a string before it is parsed again.
            XmlSerializer xmlSerializer = XmlPullParserFactory.newInstance().newSerializer();
            StringWriter stringWriter = new StringWriter();
            xmlSerializer.setOutput(stringWriter);
            // write emits the element with its namespace declarations and children. flush is
            // needed before the StringWriter is read, or buffered output could be missing from the
            // text handed to the parser.
            exceptionDetail.write(xmlSerializer);
            xmlSerializer.flush();
            // A kXML pull parser reads the text back; it is positioned and configured before
            // readSerializable sees it.
            XmlPullParser parser = new KXmlParser();
            // Namespace processing is switched on so that element and attribute names resolve to
            // namespace URIs instead of staying as prefixed names.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES,true);
            parser.setInput(new StringReader(stringWriter.toString()));
            // nextTag moves to the root start tag, which readSerializable expects as the current
            // event before it reads that element's attributes and children into ret.
            parser.nextTag();
            // The result takes its namespace and name from the kdom element rather than the
            // parser, so any key later built from it in get or getSpecificType matches the
            // original element.
            ret = new SoapObject(exceptionDetail.getNamespace(), exceptionDetail.getName());
            this.readSerializable(parser, ret);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return ret;
    }

    /**
     * Builds a model object of type cls from a parsed value. Every constructing path calls cls's
     * public constructor taking (Object, OnvifExtendedSoapSerializationEnvelope). For a class
     * without that constructor, this method prints the stack trace and returns null. Null input
     * gives null.
     */
    public Object get(Object soapObject, Class cls) {
        if(soapObject==null)
            return null;

        try{
            // Vectors go straight to cls with no reference or subtype lookup, since a Vector has
            // no namespace and name from which to build a key.
            if(soapObject instanceof Vector)
                return cls.getConstructor(Object.class, OnvifExtendedSoapSerializationEnvelope.class).newInstance(soapObject,this);

            // A non-null result from the base envelope's getReference is returned as it is; cls is
            // neither used nor checked against it.
            Object ret = getReference(soapObject);
            if (ret != null)
                return ret;

            if(soapObject instanceof SoapObject) {
                // Asking for SoapObject itself returns the raw tree unmapped, a way to read an
                // element without building a model.
                if(cls==SoapObject.class)
                    return soapObject;

                // Example: a SoapObject in the ONVIF schema namespace named PTZStatus gives
                // "...schema^^PTZStatus", the key mapped to OnvifPTZStatus.
                String index = String.format("%s^^%s", ((SoapObject)soapObject).getNamespace(),((SoapObject)soapObject).getName());
                // The mapped class replaces cls only when it is cls or a subtype of it
                // (isAssignableFrom). A more specific mapped type therefore narrows the result,
                // while a mapping to an unrelated class is ignored and cls is built instead. A
                // request for Object.class accepts any mapped class.
                if(classNames.containsKey(index) && cls.isAssignableFrom(classNames.get(index)))
                    cls = classNames.get(index);
            }

            return cls.getConstructor(Object.class, OnvifExtendedSoapSerializationEnvelope.class).newInstance(soapObject,this);
        }
        catch (Exception e)
        {
            // Reflection errors land here and end in null, and so does an exception thrown inside
            // the model constructor, which arrives wrapped. Callers therefore cannot tell a
            // failure from null input.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Unlike get, no target type is given and getReference is not consulted. A SoapObject whose
     * namespace^^name is in the table becomes that model class. Anything else, including a
     * SoapPrimitive, a Vector or an unmapped SoapObject, comes back unchanged.
     */
    public Object getSpecificType(Object soapObject) {
        if(soapObject==null) {
            return null;
        }
        else if(soapObject instanceof SoapObject){
            // The key has the same format as in get, built here by concatenation. Both must stay
            // identical to the table keys, or lookups silently fail and raw objects are returned.
            String index = ((SoapObject) soapObject).getNamespace() + "^^" + ((SoapObject) soapObject).getName();
            if (classNames.containsKey(index)) {
                Class cls = classNames.get(index);
                try {
                    // The model is built from the same (Object, envelope) constructor that get
                    // uses.
                    return cls.getConstructor(Object.class, OnvifExtendedSoapSerializationEnvelope.class).newInstance(soapObject, this);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    // A failed construction returns the original SoapObject rather than null, so
                    // callers must accept either a model or a raw object.
                    return soapObject;
                }
            }
        }

        // This is reached for null-free values that are not SoapObjects, and for SoapObjects whose
        // key is not in the table.
        return soapObject;
    }

    /**
     * Writes one property's attributes and content and decides whether an xsi:type attribute is
     * needed. Order matters. The nil and reference cases return early, before any type attribute.
     * writeElement runs last, because an XmlSerializer accepts attributes on the open element only
     * before any child content is written.
     */
    protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type)
            throws IOException {

        if (obj == null || obj == SoapPrimitive.NullNilElement) {
            // SOAP 1.2 envelopes (version 120 and up) write xsi:nil="true" and older ones write
            // xsi:null="true"; with the default 110 the attribute is xsi:null. No element content
            // follows.
            writer.attribute(xsi, version >= VER12 ? "nil" : "null", "true");
            return;
        }

        // If writeReferenceObject reports that it has already written the value as a reference,
        // nothing more is added.
        if (writeReferenceObject(writer, obj)) return;
        else {

            // getInfo is called with no declared type, so the lookup depends only on the value. Of
            // the returned array, index 2 decides the delegation below and index 3 is handed to
            // writeElement.
            Object[] referencePair = getInfo(null, obj);

            // Multi-referenced properties and values whose info has a non-null third entry are
            // written entirely by the base implementation, bypassing the ONVIF type logic.
            if (type.multiRef || referencePair[2] != null) {
                super.writeProperty(writer, obj, type);
                return;
            }
            else {

                // No xsi:type for strings or vectors, or when the value already matches the declared type
                if (!implicitTypes
                        || obj.getClass() != type.type
                        && !(obj instanceof Vector)
                        && type.type != String.class) {
                    // Example with implicitTypes on: an OnvifPTZSpeed in a property declared as
                    // Object differs from the declared type, so this key lookup runs. An Integer
                    // in a property declared Integer.class never reaches it and gets no attribute.
                    String key = OnvifHelper.getKeyByValue(classNames, obj.getClass());
                    if(key != null)
                    {
                        // Each table key holds exactly one "^^", so strings[0] is the namespace
                        // URI and strings[1] is the XML type name.
                        String [] strings = key.split("\\^\\^");
                        // Passing true makes the writer declare a new prefix when the namespace
                        // has none bound yet, so the prefix used in the attribute value is bound
                        // in the output.
                        String prefix = writer.getPrefix(strings[0], true);
                        // For an OnvifPTZSpeed this yields xsi:type="p:PTZSpeed", where p is
                        // whatever prefix the writer has bound to the schema namespace.
                        writer.attribute(xsi, TYPE_LABEL, prefix+":" +strings[1]);
                    }
                    else if(type.type instanceof String)
                    {
                        // A declared type held as a String, such as one returned by getXSDType,
                        // defaults to the xsd namespace, so "float" becomes the xsd prefix
                        // followed by :float.
                        String prefix = writer.getPrefix(xsd, true);
                        String typeString = (String)type.type;
                        String [] strings = typeString.split("\\^\\^");
                        // A key-style string with exactly one "^^" switches to its own namespace
                        // and local name. A string with no separator or with more than one keeps
                        // the xsd prefix and uses the whole string as the type name.
                        if(strings.length == 2)
                        {
                            prefix = writer.getPrefix(strings[0], true);
                            typeString = strings[1];
                        }
                        writer.attribute(xsi, TYPE_LABEL, prefix+":"+typeString);
                    }
                    else{
                        // Fallback for an unmapped class whose declared type is not a String: the
                        // prefix bound to the property's namespace plus the Java simple class
                        // name. A value of a class named Foo therefore gets p:Foo.
                        String prefix = writer.getPrefix(type.namespace, true);
                        // getSimpleName drops the package, so two unmapped classes with the same
                        // simple name produce the same type attribute.
                        writer.attribute(xsi, TYPE_LABEL, prefix + ":" + obj.getClass().getSimpleName());
                    }
                }
            }
            // Content is written after any type attribute, with index 3 of getInfo's result passed
            // along. This runs both when an attribute was added and when implicit typing skipped
            // it.
            writeElement(writer, obj, type, referencePair[3]);
        }
    }
}
