/*
 * Maps ONVIF XML type names, written as a namespace plus "^^" plus a local name, to the model
 * classes that represent them, and uses that map in both directions during SOAP exchanges. On the
 * read side, kDOM elements such as headers and fault details are turned into SoapObjects, and get
 * or getSpecificType then build typed model objects through each class's (Object, envelope)
 * constructor. On the write side, writeProperty and getXSDType do the reverse lookup from a Java
 * class to its key and emit an xsi:type attribute that names the mapped XML type. The static
 * classNames table is the one piece of state every path shares; it is filled once when the class
 * loads, before any envelope exists.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import com.obrinia.exksoap2.serialization.ExSoapSerializationEnvelope;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class OnvifExtendedSoapSerializationEnvelope extends ExSoapSerializationEnvelope {
    protected static final int QNAME_NAMESPACE = 0;

    /**
     * Local name of the attribute that writeProperty writes in the xsi namespace, which produces
     * xsi:type="prefix:Name" on an element.
     */
    private static final String TYPE_LABEL = "type";

    /**
     * Keys have the form namespace + "^^" + local name, and every lookup here depends on that
     * exact separator: get and getSpecificType build keys with it, and writeProperty splits on it.
     * Each class stored as a value needs a public constructor taking (Object,
     * OnvifExtendedSoapSerializationEnvelope), or construction falls into the catch blocks. The
     * map is static and mutable, so a put anywhere affects every envelope instance, and a second
     * put with the same key silently replaces the earlier class.
     */
    static HashMap<String, Class> classNames = new HashMap<>();
    /**
     * Runs once, when the class is first loaded, so the table is complete before any constructor,
     * static getXSDType call or lookup can read it.
     */
    static 
    {
        // This is the only key outside the two ONVIF namespaces; a SoapObject reaches this class
        // only if its namespace matches the OASIS namespace string exactly.
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^FilterType", OnvifFilterType.class);

        classNames.put("http://www.onvif.org/ver10/schema^^DeviceEntity", OnvifDeviceEntity.class);

        classNames.put("http://www.onvif.org/ver10/schema^^IntRectangle", OnvifIntRectangle.class);
        classNames.put("http://www.onvif.org/ver10/schema^^IntRectangleRange", OnvifIntRectangleRange.class);

        classNames.put("http://www.onvif.org/ver10/schema^^IntRange", OnvifIntRange.class);
        classNames.put("http://www.onvif.org/ver10/schema^^FloatRange", OnvifFloatRange.class);

        classNames.put("http://www.onvif.org/ver10/schema^^VideoSource", OnvifVideoSource.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoSourceExtension", OnvifVideoSourceExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoSourceExtension2", OnvifVideoSourceExtension2.class);

        classNames.put("http://www.onvif.org/ver10/schema^^AudioSource", OnvifAudioSource.class);

        classNames.put("http://www.onvif.org/ver10/schema^^Profile", OnvifProfile.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ProfileExtension", OnvifProfileExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ProfileExtension2", OnvifProfileExtension2.class);

        classNames.put("http://www.onvif.org/ver10/schema^^ConfigurationEntity", OnvifConfigurationEntity.class);

        classNames.put("http://www.onvif.org/ver10/schema^^VideoSourceConfiguration", OnvifVideoSourceConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoSourceConfigurationExtension", OnvifVideoSourceConfigurationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoSourceConfigurationExtension2", OnvifVideoSourceConfigurationExtension2.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Rotate", OnvifRotate.class);
        classNames.put("http://www.onvif.org/ver10/schema^^RotateExtension", OnvifRotateExtension.class);

        classNames.put("http://www.onvif.org/ver10/schema^^VideoSourceConfigurationOptions", OnvifVideoSourceConfigurationOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoSourceConfigurationOptionsExtension", OnvifVideoSourceConfigurationOptionsExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoSourceConfigurationOptionsExtension2", OnvifVideoSourceConfigurationOptionsExtension2.class);
        classNames.put("http://www.onvif.org/ver10/schema^^RotateOptions", OnvifRotateOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^RotateOptionsExtension", OnvifRotateOptionsExtension.class);

        classNames.put("http://www.onvif.org/ver10/schema^^VideoEncoderConfiguration", OnvifVideoEncoderConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoResolution", OnvifVideoResolution.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoRateControl", OnvifVideoRateControl.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Mpeg4Configuration", OnvifMpeg4Configuration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^H264Configuration", OnvifH264Configuration.class);

        classNames.put("http://www.onvif.org/ver10/schema^^VideoEncoderConfigurationOptions", OnvifVideoEncoderConfigurationOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoEncoderOptionsExtension", OnvifVideoEncoderOptionsExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoEncoderOptionsExtension2", OnvifVideoEncoderOptionsExtension2.class);
        classNames.put("http://www.onvif.org/ver10/schema^^JpegOptions", OnvifJpegOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^JpegOptions2", OnvifJpegOptions2.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Mpeg4Options", OnvifMpeg4Options.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Mpeg4Options2", OnvifMpeg4Options2.class);
        classNames.put("http://www.onvif.org/ver10/schema^^H264Options", OnvifH264Options.class);
        classNames.put("http://www.onvif.org/ver10/schema^^H264Options2", OnvifH264Options2.class);

        classNames.put("http://www.onvif.org/ver10/schema^^AudioSourceConfiguration", OnvifAudioSourceConfiguration.class);

        classNames.put("http://www.onvif.org/ver10/schema^^AudioSourceConfigurationOptions", OnvifAudioSourceConfigurationOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AudioSourceOptionsExtension", OnvifAudioSourceOptionsExtension.class);

        classNames.put("http://www.onvif.org/ver10/schema^^AudioEncoderConfiguration", OnvifAudioEncoderConfiguration.class);

        classNames.put("http://www.onvif.org/ver10/schema^^AudioEncoderConfigurationOption", OnvifAudioEncoderConfigurationOption.class);

        classNames.put("http://www.onvif.org/ver10/schema^^VideoAnalyticsConfiguration", OnvifVideoAnalyticsConfiguration.class);

        classNames.put("http://www.onvif.org/ver10/schema^^MetadataConfiguration", OnvifMetadataConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^MetadataConfigurationExtension", OnvifMetadataConfigurationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZFilter", OnvifPTZFilter.class);
        classNames.put("http://www.onvif.org/ver10/schema^^EventSubscription_SubscriptionPolicy", OnvifEventSubscription_SubscriptionPolicy.class);
        classNames.put("http://www.onvif.org/ver10/schema^^EventSubscription", OnvifEventSubscription.class);

        classNames.put("http://www.onvif.org/ver10/schema^^MetadataConfigurationOptions", OnvifMetadataConfigurationOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^MetadataConfigurationOptionsExtension", OnvifMetadataConfigurationOptionsExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^MetadataConfigurationOptionsExtension2", OnvifMetadataConfigurationOptionsExtension2.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZStatusFilterOptions", OnvifPTZStatusFilterOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZStatusFilterOptionsExtension", OnvifPTZStatusFilterOptionsExtension.class);

        classNames.put("http://www.onvif.org/ver10/schema^^VideoOutput", OnvifVideoOutput.class);
        classNames.put("http://www.onvif.org/ver10/schema^^VideoOutputExtension", OnvifVideoOutputExtension.class);

        classNames.put("http://www.onvif.org/ver10/schema^^VideoOutputConfiguration", OnvifVideoOutputConfiguration.class);

        classNames.put("http://www.onvif.org/ver10/schema^^AudioOutput", OnvifAudioOutput.class);

        classNames.put("http://www.onvif.org/ver10/schema^^AudioOutputConfiguration", OnvifAudioOutputConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AudioOutputConfigurationOptions", OnvifAudioOutputConfigurationOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AudioDecoderConfiguration", OnvifAudioDecoderConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AudioDecoderConfigurationOptions", OnvifAudioDecoderConfigurationOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^G711DecOptions", OnvifG711DecOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AACDecOptions", OnvifAACDecOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^G726DecOptions", OnvifG726DecOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AudioDecoderConfigurationOptionsExtension", OnvifAudioDecoderConfigurationOptionsExtension.class);

        classNames.put("http://www.onvif.org/ver10/schema^^MulticastConfiguration", OnvifMulticastConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^StreamSetup", OnvifStreamSetup.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Transport", OnvifTransport.class);
        classNames.put("http://www.onvif.org/ver10/schema^^MediaUri", OnvifMediaUri.class);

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
        classNames.put("http://www.onvif.org/ver10/schema^^PanTiltLimits", OnvifPanTiltLimits.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ZoomLimits", OnvifZoomLimits.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZSpaces", OnvifPTZSpaces.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZSpacesExtension", OnvifPTZSpacesExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Space2DDescription", OnvifSpace2DDescription.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Space1DDescription", OnvifSpace1DDescription.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Vector2D", OnvifVector2D.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Vector1D", OnvifVector1D.class);
        classNames.put("http://www.onvif.org/ver10/schema^^PTZSpeed", OnvifPTZSpeed.class);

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
        classNames.put("http://www.onvif.org/ver10/schema^^ColorspaceRange", OnvifColorspaceRange.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ColorOptions", OnvifColorOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDColorOptions", OnvifOSDColorOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDColorOptionsExtension", OnvifOSDColorOptionsExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDTextOptions", OnvifOSDTextOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDTextOptionsExtension", OnvifOSDTextOptionsExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDImgOptions", OnvifOSDImgOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDImgOptionsExtension", OnvifOSDImgOptionsExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDConfiguration", OnvifOSDConfiguration.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDConfigurationExtension", OnvifOSDConfigurationExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^MaximumNumberOfOSDs", OnvifMaximumNumberOfOSDs.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDConfigurationOptions", OnvifOSDConfigurationOptions.class);
        classNames.put("http://www.onvif.org/ver10/schema^^OSDConfigurationOptionsExtension", OnvifOSDConfigurationOptionsExtension.class);

        // Keys from here on use the media WSDL namespace rather than the schema namespace, so an
        // element must carry that namespace to match. For example, Capabilities in the schema
        // namespace would not resolve to OnvifCapabilities.
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^Capabilities", OnvifCapabilities.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^ProfileCapabilities", OnvifProfileCapabilities.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^StreamingCapabilities", OnvifStreamingCapabilities.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^VideoSourceMode", OnvifVideoSourceMode.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^VideoSourceModeExtension", OnvifVideoSourceModeExtension.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetGuaranteedNumberOfVideoEncoderInstancesResponse", OnvifGetGuaranteedNumberOfVideoEncoderInstancesResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetOSD", OnvifGetOSD.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetOSDResponse", OnvifGetOSDResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^SetOSD", OnvifSetOSD.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetOSDOptions", OnvifGetOSDOptions.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetOSDOptionsResponse", OnvifGetOSDOptionsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^CreateOSD", OnvifCreateOSD.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^CreateOSDResponse", OnvifCreateOSDResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^DeleteOSD", OnvifDeleteOSD.class);

        // These two schema-namespace types are registered after the media entries. HashMap ignores
        // insertion order, so where an entry appears in this block has no effect on lookups.
        classNames.put("http://www.onvif.org/ver10/schema^^IntList", OnvifIntList.class);
        classNames.put("http://www.onvif.org/ver10/schema^^AudioEncoderConfigurationOptions", OnvifAudioEncoderConfigurationOptions.class);

        // Response wrapper types. get() switches to one of these classes only when the class the
        // caller asked for is assignable from it.
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetVideoSourcesResponse", OnvifGetVideoSourcesResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetAudioSourcesResponse", OnvifGetAudioSourcesResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetAudioOutputsResponse", OnvifGetAudioOutputsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetProfilesResponse", OnvifGetProfilesResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetVideoEncoderConfigurationsResponse", OnvifGetVideoEncoderConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetVideoSourceConfigurationsResponse", OnvifGetVideoSourceConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetAudioEncoderConfigurationsResponse", OnvifGetAudioEncoderConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetAudioSourceConfigurationsResponse", OnvifGetAudioSourceConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetVideoAnalyticsConfigurationsResponse", OnvifGetVideoAnalyticsConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetMetadataConfigurationsResponse", OnvifGetMetadataConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetAudioOutputConfigurationsResponse", OnvifGetAudioOutputConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetAudioDecoderConfigurationsResponse", OnvifGetAudioDecoderConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetCompatibleVideoEncoderConfigurationsResponse", OnvifGetCompatibleVideoEncoderConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetCompatibleVideoSourceConfigurationsResponse", OnvifGetCompatibleVideoSourceConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetCompatibleAudioEncoderConfigurationsResponse", OnvifGetCompatibleAudioEncoderConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetCompatibleAudioSourceConfigurationsResponse", OnvifGetCompatibleAudioSourceConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetCompatibleVideoAnalyticsConfigurationsResponse", OnvifGetCompatibleVideoAnalyticsConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetCompatibleMetadataConfigurationsResponse", OnvifGetCompatibleMetadataConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetCompatibleAudioOutputConfigurationsResponse", OnvifGetCompatibleAudioOutputConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetCompatibleAudioDecoderConfigurationsResponse", OnvifGetCompatibleAudioDecoderConfigurationsResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetVideoSourceModesResponse", OnvifGetVideoSourceModesResponse.class);
        classNames.put("http://www.onvif.org/ver10/media/wsdl^^GetOSDsResponse", OnvifGetOSDsResponse.class);
    }

    /**
     * Defaults to SOAP 1.1. That version also decides which nil attribute name writeProperty uses
     * for null values.
     */
    public OnvifExtendedSoapSerializationEnvelope() {
        this(SoapEnvelope.VER11);
    }

    /**
     * Configures the envelope and registers the extra marshals before the envelope is used to
     * parse or write anything. A subclass or caller that skips this constructor would lack both
     * marshals.
     */
    public OnvifExtendedSoapSerializationEnvelope(int version) {
        super(version);

        // With implicitTypes on, writeProperty adds xsi:type only when a value's runtime class
        // differs from its declared property type. When implicitTypes is false, the xsi:type
        // branch is taken for every value that is not handled by the base class.
        implicitTypes = true;
        // Turns off ksoap2's extra adornment attributes on written elements.
        setAddAdornments(false);

        // Registers marshals for GUID and float values with this envelope instance. Each new
        // envelope registers its own copies rather than sharing them.
        new OnvifMarshalGuid().register(this);
        new MarshalFloat().register(this);
    }

    /**
     * Returns the XSD primitive name for boxed numbers, strings, booleans and BigDecimal; for
     * example, Integer 5 gives "int" and BigDecimal gives "decimal". Any other class, such as Byte
     * or a model class, goes through the classNames reverse lookup. The result type is mixed: a
     * String for primitives and mapped classes, but the Class object itself when nothing matches.
     * Null input returns null.
     */
    public static Object getXSDType(Object obj) {
        if (obj == null) {
            return null;
        }

        Class type = obj.getClass();
        if (type.equals(String.class)) {
            return "string";
        } else if (type.equals(Integer.TYPE) || type.equals(Integer.class)) {
            return "int";
        } else if (type.equals(Float.TYPE) || type.equals(Float.class)) {
            return "float";
        } else if (type.equals(Double.TYPE) || type.equals(Double.class)) {
            return "double";
        } else if (type.equals(BigDecimal.class)) {
            return "decimal";
        } else if (type.equals(Short.TYPE) || type.equals(Short.class)) {
            return "short";
        } else if (type.equals(Long.TYPE) || type.equals(Long.class)) {
            return "long";
        } else if (type.equals(Boolean.TYPE) || type.equals(Boolean.class)) {
            return "boolean";
        } else {
            // The string from this lookup is handed back as the type name. For a mapped model
            // class, that name is the full "namespace^^Name" key rather than a bare local name.
            String typeName = OnvifHelper.getKeyByValue(classNames, type);
            if (typeName == null) {
                return type;
            }
            return typeName;
        }
    }

    /**
     * Finds the first direct child of root with the given namespace and name, searching from child
     * index 0, and converts it with GetSoapObject. Returns null when no such child exists, or when
     * the conversion itself fails.
     */
    public SoapObject GetExceptionDetail(Element root, String namespace, String name) {
        // kDOM's indexOf returns -1 when nothing matches, which the check below relies on.
        int index = root.indexOf(namespace, name, 0);

        if (index > -1) {
            Element detail = root.getElement(index);

            return GetSoapObject(detail);
        }

        return null;
    }

    /**
     * Only the first child of the header element decides the result. If that child is text, the
     * header becomes a SoapPrimitive holding just that text. Otherwise the whole element is parsed
     * into a SoapObject, so structured headers keep their nested properties.
     */
    public Object GetHeader(Element root) {
        if (root.getText(0) != null) {
            return new SoapPrimitive(root.getNamespace(), root.getName(), root.getText(0));
        }

        return GetSoapObject(root);
    }

    /**
     * Converts a kDOM element into a ksoap2 SoapObject by writing the element out as XML text and
     * parsing that text again. The reason is that readSerializable works on a pull parser, not on
     * a DOM tree. Any failure, whether in serialization, parsing or readSerializable, is printed
     * and turns into a null result, so callers must handle null.
     */
    public SoapObject GetSoapObject(Element root) {
        try {
            XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
            StringWriter writer = new StringWriter();
            serializer.setOutput(writer);
            root.write(serializer);
            // Flushing is required before writer.toString() is read. Without it, buffered output
            // could be missing from the text handed to the parser.
            serializer.flush();

            XmlPullParser parser = new KXmlParser();
            // Namespace processing has to be switched on before setInput, since XmlPull allows the
            // feature only before input is set. Without it, element namespaces would come back
            // empty and prefixed names would not match the keys in classNames.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new StringReader(writer.toString()));
            // Moves the parser to the root start tag, which is where readSerializable expects to
            // begin reading the element's children.
            parser.nextTag();

            // The new object takes the element's own namespace and name. That keeps its
            // "namespace^^name" key consistent with classNames when the object is later passed to
            // get or getSpecificType.
            SoapObject obj = new SoapObject(root.getNamespace(), root.getName());
            readSerializable(parser, obj);
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Turns a parsed value into an instance of cls, or of a more specific mapped subclass, by
     * calling the class's (Object, envelope) constructor. A null source returns null. A missing
     * constructor or an exception inside the constructor is printed and also returns null, unlike
     * getSpecificType, which falls back to the source.
     */
    public Object get(Object source, Class cls) {
        if (source == null) {
            return null;
        }

        try {
            // A Vector, typically a repeated element, goes straight to cls's constructor. It never
            // goes through the reference check or the subclass lookup below.
            if (source instanceof Vector) {
                return cls.getConstructor(new Class[]{Object.class, OnvifExtendedSoapSerializationEnvelope.class}).newInstance(new Object[]{source, this});
            } else {
                // When getReference gives a non-null result, that result is returned unchanged,
                // and cls is not consulted.
                Object result = getReference(source);
                if (result != null) {
                    return result;
                }

                if (source instanceof SoapObject) {
                    // Asking for SoapObject itself hands back the raw parsed object without any
                    // conversion.
                    if (cls == SoapObject.class) {
                        return source;
                    }

                    String key = String.format("%s^^%s", ((SoapObject) source).getNamespace(), ((SoapObject) source).getName());
                    // The mapped class replaces cls only if it is assignable to what the caller
                    // asked for. For example, with cls = Object.class and a source named Profile
                    // in the schema namespace, OnvifProfile is chosen. If the mapped class is
                    // unrelated to cls, the requested cls is kept and the mapping is ignored.
                    if (classNames.containsKey(key) && cls.isAssignableFrom(classNames.get(key))) {
                        cls = classNames.get(key);
                    }
                }

                // Non-SoapObject sources, such as SoapPrimitive values, reach this point with cls
                // unchanged. They are built by the same two-argument constructor.
                return cls.getConstructor(new Class[]{Object.class, OnvifExtendedSoapSerializationEnvelope.class}).newInstance(new Object[]{source, this});
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like get, but without a target class: the class is taken purely from the SoapObject's
     * "namespace^^name" key. Null returns null. A non-SoapObject, an unmapped key or a failed
     * construction all return the original source, so the result may be either a model object or
     * the raw value.
     */
    public Object getSpecificType(Object source) {
        if (source == null) {
            return null;
        }

        if (source instanceof SoapObject) {
            SoapObject objSrc = (SoapObject) source;
            String key = objSrc.getNamespace() + "^^" + objSrc.getName();
            if (classNames.containsKey(key)) {
                Class cls = classNames.get(key);

                try {
                    return cls.getConstructor(new Class[]{Object.class, OnvifExtendedSoapSerializationEnvelope.class}).newInstance(new Object[]{source, this});
                } catch (Exception e) {
                    // After a construction failure, execution falls through and the untouched
                    // source is returned rather than null.
                    e.printStackTrace();
                }
            }
        }

        return source;
    }

    /**
     * Writes one property's attributes and content. Compared with the base class, this version
     * adds ONVIF-specific xsi:type handling based on classNames and the declared property type.
     */
    @Override
    protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {
        // Null and the nil marker produce an empty element carrying a nil attribute: "nil" for
        // SOAP 1.2 and later, and "null" otherwise. With the default VER11 envelope, the output is
        // xsi:null="true".
        if (obj == null || obj == SoapPrimitive.NullNilElement) {
            writer.attribute(xsi, version >= VER12 ? "nil" : "null", "true");
            return;
        }

        // When this returns true, the method writes nothing more for the value.
        if (writeReferenceObject(writer, obj)) {
            return;
        }

        // ksoap2's type info for the value's runtime class. Only the third and fourth entries are
        // used below.
        Object[] qName = getInfo(null, obj);

        // Multi-reference properties, and values whose info has a third entry, are written
        // entirely by the base class. The ONVIF xsi:type logic below is then skipped.
        if (type.multiRef || qName[2] != null) {
            super.writeProperty(writer, obj, type);
        } else {
            // Precedence matters here: the test is !implicitTypes || (class differs && not a
            // Vector && declared type is not String). Since the constructor sets implicitTypes to
            // true, the attribute is emitted only for that combined case. For example, an
            // OnvifVideoSourceConfiguration stored in a property declared as a different class
            // gets xsi:type, while a value of exactly the declared class does not.
            if (!implicitTypes || obj.getClass() != type.type
                    && !(obj instanceof Vector)
                    && type.type != String.class) {

                // First choice for the type name is the classNames key that maps to the value's
                // runtime class.
                String name = OnvifHelper.getKeyByValue(classNames, obj.getClass());

                if (name != null) {
                    String[] nameParts = name.split("\\^\\^");
                    String prefix = writer.getPrefix(nameParts[0], true);
                    writer.attribute(xsi, TYPE_LABEL, prefix + ":" + nameParts[1]);
                } else {
                    // An unmapped class with a String declared type uses that string as the type
                    // name. A string without a separator, such as "int", gets the xsd prefix. A
                    // string that splits into exactly two parts gets the prefix of its own
                    // namespace. A string containing two or more separators splits into more
                    // parts, so it falls back to the xsd prefix and keeps the whole string as the
                    // name.
                    if (type.type instanceof String) {
                        String prefix = writer.getPrefix(xsd, true);

                        String internalName = (String) type.type;
                        String[] nameParts = internalName.split("\\^\\^");
                        if (nameParts.length == 2) {
                            prefix = writer.getPrefix(nameParts[0], true);
                            internalName = nameParts[1];
                        }

                        writer.attribute(xsi, TYPE_LABEL, prefix + ":" + internalName);
                    } else {
                        // Otherwise, the prefix comes from the property's declared namespace and
                        // the name is the Java simple class name. For example, an unmapped
                        // OnvifFoo value would be written as prefix:OnvifFoo.
                        String prefix = writer.getPrefix(type.namespace, true);
                        writer.attribute(xsi, TYPE_LABEL, prefix + ":" + obj.getClass().getSimpleName());
                    }
                }
            }

            // Content is written only after any xsi:type attribute, because XmlSerializer accepts
            // attributes only before an element's children. The fourth type-info entry is passed
            // along for writing the content.
            writeElement(writer, obj, type, qName[3]);
        }
    }
}
