/*
 * Extends a ksoap2-based envelope so that ONVIF device-management SOAP messages are read into, and
 * written from, the Onvif* classes by their qualified XML name. A static table maps each
 * "namespace^^localName" key to a class. On reading, get and getSpecificType build an incoming
 * SoapObject's key and construct the mapped class through its (Object,
 * OnvifExtendedSoapSerializationEnvelope) constructor, passing this envelope so nested values can
 * be converted the same way. On writing, writeProperty and getXSDType search the table by class to
 * find the qualified name for an xsi:type attribute. GetSoapObject, GetHeader and
 * GetExceptionDetail turn kdom Elements such as headers or fault details into SoapObject or
 * SoapPrimitive values by writing them out and parsing them back; the table is filled once at
 * class load and shared by every instance.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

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
 * Specialized SoapSerializationEnvelope.
 * This extension of SoapSerializationEnvelope forces implicit types resolution from the 
 * namespace specific factory.<br>
 * This is useful when the WSDL do not define the type as implicit.
 */
public class OnvifExtendedSoapSerializationEnvelope extends ExSoapSerializationEnvelope {

	/**
	 * Static lookup from "namespace^^localName" to the class that models that XML type.
	 * writeProperty splits keys on the ^^ separator to recover the namespace at index 0 and the
	 * local name at index 1. Lookups by key are exact string matches, so a SoapObject whose
	 * namespace differs in any character finds no entry and stays unconverted. Because the map is
	 * mutable, static and package-visible, any entry added at runtime changes behaviour for every
	 * envelope.
	 */
	static HashMap<String, Class> classNames = new HashMap<String, Class>();
	/**
	 * Index of the namespace part after a key is split on ^^. GetExceptionDetail also passes it to
	 * Element.indexOf as the start position, where 0 means the search begins at the first child.
	 */
	protected static final int QNAME_NAMESPACE = 0;
	/**
	 * Local name of the attribute written in the xsi namespace, which produces xsi:type on
	 * serialized elements.
	 */
	private static final String TYPE_LABEL = "type";

	static{
		// Every key is the namespace, then "^^", then the local name, matching the keys get and
		// getSpecificType build from a SoapObject. This XOP Include entry is the only one outside
		// the ONVIF namespaces.
		classNames.put("http://www.w3.org/2004/08/xop/include^^Include", OnvifInclude.class);
		classNames.put("http://www.onvif.org/ver10/schema^^DeviceEntity", OnvifDeviceEntity.class);
		classNames.put("http://www.onvif.org/ver10/schema^^FloatRange", OnvifFloatRange.class);
		classNames.put("http://www.onvif.org/ver10/schema^^VideoSource", OnvifVideoSource.class);
		classNames.put("http://www.onvif.org/ver10/schema^^VideoSourceExtension", OnvifVideoSourceExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^VideoSourceExtension2", OnvifVideoSourceExtension2.class);
		classNames.put("http://www.onvif.org/ver10/schema^^AudioSource", OnvifAudioSource.class);
		classNames.put("http://www.onvif.org/ver10/schema^^VideoResolution", OnvifVideoResolution.class);
		classNames.put("http://www.onvif.org/ver10/schema^^VideoOutput", OnvifVideoOutput.class);
		classNames.put("http://www.onvif.org/ver10/schema^^VideoOutputExtension", OnvifVideoOutputExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^AudioOutput", OnvifAudioOutput.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Scope", OnvifScope.class);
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
		classNames.put("http://www.onvif.org/ver10/schema^^NetworkProtocol", OnvifNetworkProtocol.class);
		classNames.put("http://www.onvif.org/ver10/schema^^NetworkProtocolExtension", OnvifNetworkProtocolExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^NetworkHost", OnvifNetworkHost.class);
		classNames.put("http://www.onvif.org/ver10/schema^^NetworkHostExtension", OnvifNetworkHostExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^IPAddress", OnvifIPAddress.class);
		classNames.put("http://www.onvif.org/ver10/schema^^PrefixedIPv4Address", OnvifPrefixedIPv4Address.class);
		classNames.put("http://www.onvif.org/ver10/schema^^PrefixedIPv6Address", OnvifPrefixedIPv6Address.class);
		classNames.put("http://www.onvif.org/ver10/schema^^HostnameInformation", OnvifHostnameInformation.class);
		classNames.put("http://www.onvif.org/ver10/schema^^HostnameInformationExtension", OnvifHostnameInformationExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^DNSInformation", OnvifDNSInformation.class);
		classNames.put("http://www.onvif.org/ver10/schema^^DNSInformationExtension", OnvifDNSInformationExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^NTPInformation", OnvifNTPInformation.class);
		classNames.put("http://www.onvif.org/ver10/schema^^NTPInformationExtension", OnvifNTPInformationExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^DynamicDNSInformation", OnvifDynamicDNSInformation.class);
		classNames.put("http://www.onvif.org/ver10/schema^^DynamicDNSInformationExtension", OnvifDynamicDNSInformationExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^NetworkInterfaceSetConfiguration", OnvifNetworkInterfaceSetConfiguration.class);
		classNames.put("http://www.onvif.org/ver10/schema^^NetworkInterfaceSetConfigurationExtension", OnvifNetworkInterfaceSetConfigurationExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^IPv6NetworkInterfaceSetConfiguration", OnvifIPv6NetworkInterfaceSetConfiguration.class);
		classNames.put("http://www.onvif.org/ver10/schema^^IPv4NetworkInterfaceSetConfiguration", OnvifIPv4NetworkInterfaceSetConfiguration.class);
		classNames.put("http://www.onvif.org/ver10/schema^^NetworkGateway", OnvifNetworkGateway.class);
		classNames.put("http://www.onvif.org/ver10/schema^^NetworkZeroConfiguration", OnvifNetworkZeroConfiguration.class);
		classNames.put("http://www.onvif.org/ver10/schema^^NetworkZeroConfigurationExtension", OnvifNetworkZeroConfigurationExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^NetworkZeroConfigurationExtension2", OnvifNetworkZeroConfigurationExtension2.class);
		classNames.put("http://www.onvif.org/ver10/schema^^IPAddressFilter", OnvifIPAddressFilter.class);
		classNames.put("http://www.onvif.org/ver10/schema^^IPAddressFilterExtension", OnvifIPAddressFilterExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Dot11Configuration", OnvifDot11Configuration.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Dot11SecurityConfiguration", OnvifDot11SecurityConfiguration.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Dot11SecurityConfigurationExtension", OnvifDot11SecurityConfigurationExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Dot11PSKSet", OnvifDot11PSKSet.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Dot11PSKSetExtension", OnvifDot11PSKSetExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^NetworkInterfaceSetConfigurationExtension2", OnvifNetworkInterfaceSetConfigurationExtension2.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Dot11Capabilities", OnvifDot11Capabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Dot11Status", OnvifDot11Status.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Dot11AvailableNetworks", OnvifDot11AvailableNetworks.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Dot11AvailableNetworksExtension", OnvifDot11AvailableNetworksExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Capabilities", OnvifCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^CapabilitiesExtension", OnvifCapabilitiesExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^CapabilitiesExtension2", OnvifCapabilitiesExtension2.class);
		classNames.put("http://www.onvif.org/ver10/schema^^AnalyticsCapabilities", OnvifAnalyticsCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^DeviceCapabilities", OnvifDeviceCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^DeviceCapabilitiesExtension", OnvifDeviceCapabilitiesExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^EventCapabilities", OnvifEventCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^IOCapabilities", OnvifIOCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^IOCapabilitiesExtension", OnvifIOCapabilitiesExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^IOCapabilitiesExtension2", OnvifIOCapabilitiesExtension2.class);
		classNames.put("http://www.onvif.org/ver10/schema^^MediaCapabilities", OnvifMediaCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^MediaCapabilitiesExtension", OnvifMediaCapabilitiesExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^RealTimeStreamingCapabilities", OnvifRealTimeStreamingCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^RealTimeStreamingCapabilitiesExtension", OnvifRealTimeStreamingCapabilitiesExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^ProfileCapabilities", OnvifProfileCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^NetworkCapabilities", OnvifNetworkCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^NetworkCapabilitiesExtension", OnvifNetworkCapabilitiesExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^NetworkCapabilitiesExtension2", OnvifNetworkCapabilitiesExtension2.class);
		classNames.put("http://www.onvif.org/ver10/schema^^SecurityCapabilities", OnvifSecurityCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^SecurityCapabilitiesExtension", OnvifSecurityCapabilitiesExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^SecurityCapabilitiesExtension2", OnvifSecurityCapabilitiesExtension2.class);
		classNames.put("http://www.onvif.org/ver10/schema^^SystemCapabilities", OnvifSystemCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^SystemCapabilitiesExtension", OnvifSystemCapabilitiesExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^SystemCapabilitiesExtension2", OnvifSystemCapabilitiesExtension2.class);
		classNames.put("http://www.onvif.org/ver10/schema^^OnvifVersion", OnvifOnvifVersion.class);
		classNames.put("http://www.onvif.org/ver10/schema^^ImagingCapabilities", OnvifImagingCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^PTZCapabilities", OnvifPTZCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^DeviceIOCapabilities", OnvifDeviceIOCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^DisplayCapabilities", OnvifDisplayCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^RecordingCapabilities", OnvifRecordingCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^SearchCapabilities", OnvifSearchCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^ReplayCapabilities", OnvifReplayCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^ReceiverCapabilities", OnvifReceiverCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^AnalyticsDeviceCapabilities", OnvifAnalyticsDeviceCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/schema^^AnalyticsDeviceExtension", OnvifAnalyticsDeviceExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^SystemLog", OnvifSystemLog.class);
		classNames.put("http://www.onvif.org/ver10/schema^^SupportInformation", OnvifSupportInformation.class);
		classNames.put("http://www.onvif.org/ver10/schema^^BinaryData", OnvifBinaryData.class);
		classNames.put("http://www.onvif.org/ver10/schema^^AttachmentData", OnvifAttachmentData.class);
		classNames.put("http://www.onvif.org/ver10/schema^^BackupFile", OnvifBackupFile.class);
		classNames.put("http://www.onvif.org/ver10/schema^^SystemLogUri", OnvifSystemLogUri.class);
		classNames.put("http://www.onvif.org/ver10/schema^^SystemDateTime", OnvifSystemDateTime.class);
		classNames.put("http://www.onvif.org/ver10/schema^^SystemDateTimeExtension", OnvifSystemDateTimeExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^DateTime", OnvifDateTime.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Date", OnvifDate.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Time", OnvifTime.class);
		classNames.put("http://www.onvif.org/ver10/schema^^TimeZone", OnvifTimeZone.class);
		classNames.put("http://www.onvif.org/ver10/schema^^RemoteUser", OnvifRemoteUser.class);
		classNames.put("http://www.onvif.org/ver10/schema^^User", OnvifUser.class);
		classNames.put("http://www.onvif.org/ver10/schema^^UserExtension", OnvifUserExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Certificate", OnvifCertificate.class);
		classNames.put("http://www.onvif.org/ver10/schema^^CertificateStatus", OnvifCertificateStatus.class);
		classNames.put("http://www.onvif.org/ver10/schema^^CertificateWithPrivateKey", OnvifCertificateWithPrivateKey.class);
		classNames.put("http://www.onvif.org/ver10/schema^^CertificateInformation", OnvifCertificateInformation.class);
		classNames.put("http://www.onvif.org/ver10/schema^^CertificateInformationExtension", OnvifCertificateInformationExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Dot1XConfiguration", OnvifDot1XConfiguration.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Dot1XConfigurationExtension", OnvifDot1XConfigurationExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^EAPMethodConfiguration", OnvifEAPMethodConfiguration.class);
		classNames.put("http://www.onvif.org/ver10/schema^^EapMethodExtension", OnvifEapMethodExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^TLSConfiguration", OnvifTLSConfiguration.class);
		classNames.put("http://www.onvif.org/ver10/schema^^RelayOutputSettings", OnvifRelayOutputSettings.class);
		classNames.put("http://www.onvif.org/ver10/schema^^RelayOutput", OnvifRelayOutput.class);
		classNames.put("http://www.onvif.org/ver10/schema^^DigitalInput", OnvifDigitalInput.class);
		classNames.put("http://www.onvif.org/ver10/schema^^PTZNode", OnvifPTZNode.class);
		classNames.put("http://www.onvif.org/ver10/schema^^PTZNodeExtension", OnvifPTZNodeExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^PTZNodeExtension2", OnvifPTZNodeExtension2.class);
		classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourSupported", OnvifPTZPresetTourSupported.class);
		classNames.put("http://www.onvif.org/ver10/schema^^PTZPresetTourSupportedExtension", OnvifPTZPresetTourSupportedExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^PTZSpaces", OnvifPTZSpaces.class);
		classNames.put("http://www.onvif.org/ver10/schema^^PTZSpacesExtension", OnvifPTZSpacesExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Space2DDescription", OnvifSpace2DDescription.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Space1DDescription", OnvifSpace1DDescription.class);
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
		classNames.put("http://www.onvif.org/ver10/schema^^Vector", OnvifVector.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Rectangle", OnvifRectangle.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Color", OnvifColor.class);
		classNames.put("http://www.onvif.org/ver10/schema^^PaneLayout", OnvifPaneLayout.class);
		classNames.put("http://www.onvif.org/ver10/schema^^Layout", OnvifLayout.class);
		classNames.put("http://www.onvif.org/ver10/schema^^LayoutExtension", OnvifLayoutExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^DateTimeRange", OnvifDateTimeRange.class);
		classNames.put("http://www.onvif.org/ver10/schema^^OSDPosConfiguration", OnvifOSDPosConfiguration.class);
		classNames.put("http://www.onvif.org/ver10/schema^^OSDPosConfigurationExtension", OnvifOSDPosConfigurationExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^OSDColor", OnvifOSDColor.class);
		classNames.put("http://www.onvif.org/ver10/schema^^OSDTextConfiguration", OnvifOSDTextConfiguration.class);
		classNames.put("http://www.onvif.org/ver10/schema^^OSDTextConfigurationExtension", OnvifOSDTextConfigurationExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^OSDImgConfiguration", OnvifOSDImgConfiguration.class);
		classNames.put("http://www.onvif.org/ver10/schema^^OSDImgConfigurationExtension", OnvifOSDImgConfigurationExtension.class);
		classNames.put("http://www.onvif.org/ver10/schema^^OSDConfiguration", OnvifOSDConfiguration.class);
		classNames.put("http://www.onvif.org/ver10/schema^^OSDConfigurationExtension", OnvifOSDConfigurationExtension.class);
		// From here most keys use the device WSDL namespace instead of the schema namespace. A
		// local name can appear under both namespaces, and each namespace then has its own class.
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^Service_Capabilities", OnvifService_Capabilities.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^Service", OnvifService.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^DeviceServiceCapabilities", OnvifDeviceServiceCapabilities.class);
		// Same local name as the schema NetworkCapabilities entry above but a different namespace,
		// so it maps to the separate _1 class; the next two lines follow the same pattern for
		// Security and System capabilities.
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^NetworkCapabilities", OnvifNetworkCapabilities_1.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^SecurityCapabilities", OnvifSecurityCapabilities_1.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^SystemCapabilities", OnvifSystemCapabilities_1.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^MiscCapabilities", OnvifMiscCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^UserCredential_Extension", OnvifUserCredential_Extension.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^UserCredential", OnvifUserCredential.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^StorageConfigurationData_Extension", OnvifStorageConfigurationData_Extension.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^StorageConfigurationData", OnvifStorageConfigurationData.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^StorageConfiguration", OnvifStorageConfiguration.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetDeviceInformationResponse", OnvifGetDeviceInformationResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetEndpointReferenceResponse", OnvifGetEndpointReferenceResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^SetDNS", OnvifSetDNS.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^SetNTP", OnvifSetNTP.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^SetNetworkDefaultGateway", OnvifSetNetworkDefaultGateway.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetDot11Capabilities", OnvifGetDot11Capabilities.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetSystemUrisResponse_Extension", OnvifGetSystemUrisResponse_Extension.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetSystemUrisResponse", OnvifGetSystemUrisResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^StartFirmwareUpgradeResponse", OnvifStartFirmwareUpgradeResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^StartSystemRestoreResponse", OnvifStartSystemRestoreResponse.class);
		// This key uses the schema namespace although it sits among device WSDL entries; placement
		// in the block has no effect because the map is keyed by the full string.
		classNames.put("http://www.onvif.org/ver10/schema^^SystemLogUriList", OnvifSystemLogUriList.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetServicesResponse", OnvifGetServicesResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^RestoreSystem", OnvifRestoreSystem.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetSystemBackupResponse", OnvifGetSystemBackupResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetScopesResponse", OnvifGetScopesResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^SetScopes", OnvifSetScopes.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^AddScopes", OnvifAddScopes.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^RemoveScopes", OnvifRemoveScopes.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^RemoveScopesResponse", OnvifRemoveScopesResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetDPAddressesResponse", OnvifGetDPAddressesResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^SetDPAddresses", OnvifSetDPAddresses.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetUsersResponse", OnvifGetUsersResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^CreateUsers", OnvifCreateUsers.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^DeleteUsers", OnvifDeleteUsers.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^SetUser", OnvifSetUser.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetCapabilities", OnvifGetCapabilities.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetNetworkInterfacesResponse", OnvifGetNetworkInterfacesResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetNetworkProtocolsResponse", OnvifGetNetworkProtocolsResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^SetNetworkProtocols", OnvifSetNetworkProtocols.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetCertificatesResponse", OnvifGetCertificatesResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetCertificatesStatusResponse", OnvifGetCertificatesStatusResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^SetCertificatesStatus", OnvifSetCertificatesStatus.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^DeleteCertificates", OnvifDeleteCertificates.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^LoadCertificates", OnvifLoadCertificates.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetCACertificatesResponse", OnvifGetCACertificatesResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^LoadCertificateWithPrivateKey", OnvifLoadCertificateWithPrivateKey.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^LoadCACertificates", OnvifLoadCACertificates.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetDot1XConfigurationsResponse", OnvifGetDot1XConfigurationsResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^DeleteDot1XConfiguration", OnvifDeleteDot1XConfiguration.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetRelayOutputsResponse", OnvifGetRelayOutputsResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^ScanAvailableDot11NetworksResponse", OnvifScanAvailableDot11NetworksResponse.class);
		classNames.put("http://www.onvif.org/ver10/device/wsdl^^GetStorageConfigurationsResponse", OnvifGetStorageConfigurationsResponse.class);
	}
	/**
	 * Defaults to SOAP 1.1 through the VER11 constant.
	 */
	public OnvifExtendedSoapSerializationEnvelope() {
		this(VER11);
	}

	/**
	 * version is one of the envelope version constants; writeProperty compares it with VER12 to
	 * choose between writing a nil or a null attribute.
	 */
	public OnvifExtendedSoapSerializationEnvelope(int version) {
		super(version);

		// With implicitTypes on, writeProperty skips xsi:type whenever the value's class equals
		// the declared property type, the value is a Vector, or the declared type is String.class.
		implicitTypes = true;
		setAddAdornments(false);

		// Registers OnvifMarshalGuid and ksoap2's MarshalFloat, which handles float, double and
		// decimal values, with this envelope. Both are registered in the constructor, before any
		// message is read or written.
		new OnvifMarshalGuid().register(this);
		new MarshalFloat().register(this);
	}

	/**
	 * Maps a value to the type name used on the wire. A boxed String, Integer, Float, Double,
	 * BigDecimal, Short, Long or Boolean yields its XSD primitive name; for example Integer 7
	 * gives "int" and a BigDecimal gives "decimal". Any other class is looked up by value in
	 * classNames. If the lookup finds nothing, the Class object itself is returned, so callers
	 * receive either a String or a Class.
	 */
	public static Object getXSDType(Object object) {
		// A null input yields null, not a type name.
		if (object == null) {
			return null;
		}
		// Each comparison is on the exact runtime class, so a subclass of one of the listed types
		// falls through to the table lookup.
		Class primitiveType = object.getClass();
		if (primitiveType.equals(String.class)) {
			return "string";
		} else if (primitiveType.equals(Integer.TYPE)
				|| primitiveType.equals(Integer.class)) {
			return "int";
		} else if (primitiveType.equals(Float.TYPE)
				|| primitiveType.equals(Float.class)) {
			return "float";
		} else if (primitiveType.equals(Double.TYPE)
				|| primitiveType.equals(Double.class)) {
			return "double";
		} else if (primitiveType.equals(BigDecimal.class)) {
			return "decimal";
		} else if (primitiveType.equals(Short.TYPE)
				|| primitiveType.equals(Short.class)) {
			return "short";
		} else if (primitiveType.equals(Long.TYPE)
				|| primitiveType.equals(Long.class)) {
			return "long";
		} else if (primitiveType.equals(Boolean.TYPE)
				|| primitiveType.equals(Boolean.class)) {
			return "boolean";
		} else {
			// Classes without an XSD primitive are looked up by class in classNames through
			// OnvifHelper.getKeyByValue.
			String typeName = OnvifHelper.getKeyByValue(classNames, primitiveType);
			if(typeName == null) {
				// An unmapped class comes back as a Class, not a String; callers must handle both
				// result types.
				return primitiveType;
			}
			return typeName;
		}
	}  
	/**
	 * Looks for a child of a fault detail element with namespace tns and local name token,
	 * searching from the first child, and converts the first match with GetSoapObject. It returns
	 * null when no such child exists and also when the conversion fails.
	 */
	public SoapObject GetExceptionDetail(Element soapDetails, String tns, String token){
		int index = soapDetails.indexOf(tns, token, QNAME_NAMESPACE);
		// indexOf reports -1 when there is no match.
		if(index > -1) {
			return GetSoapObject(soapDetails.getElement(index));			
		}
		return null;
	}

	/**
	 * A header whose first child is text becomes a SoapPrimitive that carries that text under the
	 * header's namespace and name. Any other header is converted as a whole into a SoapObject,
	 * which is null if the conversion fails.
	 */
	public Object GetHeader(Element header){
		// Only the first child is checked, so text followed by child elements is still treated as
		// a primitive value.
		if(header.getText(0) != null){
			return new SoapPrimitive(header.getNamespace(), header.getName(), header.getText(0));
		} 
		return GetSoapObject(header);
	}

	/**
	 * Converts a kdom Element into a SoapObject by writing it out as XML text and reading that
	 * text back through readSerializable. The element's children become properties in the same way
	 * as in a parsed response body. Despite the local name soapHeader, GetExceptionDetail uses
	 * this for fault details too.
	 */
	public SoapObject GetSoapObject(Element header){
		SoapObject soapHeader = null;
		XmlSerializer xmlSerializer = null;
		XmlPullParser parser = null;
		StringWriter writer = null;

		try {
			// XmlPullParserFactory.newInstance picks whichever serializer implementation is
			// available at runtime; the element writes itself into the in-memory StringWriter.
			xmlSerializer = XmlPullParserFactory.newInstance().newSerializer();
			writer = new StringWriter();
			xmlSerializer.setOutput(writer);
			header.write(xmlSerializer);
			// The serializer must be flushed before writer.toString() is read; otherwise buffered
			// output can be missing from the text that is parsed.
			xmlSerializer.flush();
			parser = new KXmlParser();
			// Namespace processing must be on so that readSerializable sees namespace URIs, not
			// raw prefixes, on the re-parsed elements.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(new StringReader(writer.toString()));
			// nextTag moves past the document start onto the element's own start tag, which is the
			// position readSerializable expects.
			parser.nextTag();
			// The target is created from the original Element's namespace and name;
			// readSerializable then fills in its properties from the parser.
			soapHeader = new SoapObject(header.getNamespace(), header.getName());
			readSerializable(parser, soapHeader);
			return soapHeader;
		} catch (Exception e) {
			// Any failure while writing or parsing is printed and reported as null instead of
			// thrown, so every caller must check for null.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Converts a parsed value into an instance of cls, or of a more specific mapped subtype, by
	 * calling that class's public constructor taking (Object,
	 * OnvifExtendedSoapSerializationEnvelope). It returns null for null input and whenever
	 * reflection fails, for example when the class lacks that constructor or the constructor
	 * throws.
	 */
	public Object get(Object soapObject, Class cls) {
		
		if (soapObject == null) {
			return null;
		}
		try {
			// A Vector skips the reference and type-table steps and goes straight to cls's
			// constructor with the Vector itself as the value.
			if (soapObject instanceof Vector) {
				return cls.getConstructor(new Class[] {
						Object.class,
						OnvifExtendedSoapSerializationEnvelope.class })
						.newInstance(
								new Object[] {
										soapObject,
										this });
			}
			// getReference is consulted first; a non-null answer is returned as it is, without
			// constructing cls.
			Object result = getReference(soapObject);
			if (result != null)
				return result;
			
			if (soapObject instanceof SoapObject) {
				// Asking for SoapObject.class returns the raw object untouched.
				if (cls == SoapObject.class) {
					return soapObject;
				}
				String typeName = String.format("%s^^%s", ((SoapObject)soapObject).getNamespace(), ((SoapObject)soapObject).getName());
				// The mapped class replaces cls only if it is cls or a subtype of it. A caller
				// asking for Object.class therefore gets an OnvifScope, while a mapping unrelated
				// to the requested type is ignored and cls is used as passed.
				if(classNames.containsKey(typeName) && cls.isAssignableFrom(classNames.get(typeName))) {
					cls = classNames.get(typeName);
				}                    				
			}

			// SoapPrimitive values and unmapped SoapObjects reach this constructor with cls
			// exactly as the caller gave it.
			return cls.getConstructor(new Class[] {
					Object.class,
					OnvifExtendedSoapSerializationEnvelope.class })
					.newInstance(
							new Object[] {
									soapObject,
									this });
		} catch (Exception e) {
			// Reflection errors such as NoSuchMethodException, or an exception thrown inside the
			// constructor, are printed and turned into null.
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Converts a value using only the table. A SoapObject whose namespace^^name key is mapped
	 * becomes an instance of that class; anything else, including SoapPrimitive values and
	 * unmapped SoapObjects, is returned unchanged. Unlike get, it checks no requested type and
	 * does no reference lookup.
	 */
	public Object getSpecificType(Object val) {

		if (val == null) {
			return null;
		} else if (val instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) val;
			String typeName = soapObject.getNamespace() + "^^" + soapObject.getName();
			if (classNames.containsKey(typeName)) {
				Class cls = classNames.get(typeName);
				try {
					return cls.getConstructor(new Class[] {
							Object.class,
							OnvifExtendedSoapSerializationEnvelope.class })
							.newInstance(
									new Object[] {
											soapObject,
											this });
				} catch (Exception e) {
					e.printStackTrace();
					// On construction failure the original SoapObject is returned, not null, so
					// callers can still read its raw properties.
					return val;
				}
			} else
				return val;
		} else
			return val;
	}

	/**
	 * Writes one property value. It adds an xsi:type attribute, chosen mainly from classNames,
	 * when the runtime class is not implied by the declared property type, then hands the element
	 * content to writeElement.
	 */
	@Override
	protected void writeProperty(XmlSerializer writer, Object obj,
			PropertyInfo type) throws IOException {

		// A null value, or the SoapPrimitive.NullNilElement marker, becomes xsi:nil="true" from
		// SOAP 1.2 onward and xsi:null="true" for earlier versions, and no content is written.
		if (obj == null || obj == SoapPrimitive.NullNilElement) {
			writer.attribute(xsi, version >= VER12 ? "nil" : "null", "true");
			return;
		}
		PropertyInfo pi = type;
		// writeReferenceObject decides first; when it returns true the value has already been
		// handled and nothing else is written here.
		if (writeReferenceObject(writer, obj)) {
			// already written as a reference
		} else {
			// getInfo is called with a null type so the lookup is driven by obj itself; slot 3 of
			// the result is passed on to writeElement below.
			Object[] ii = getInfo(null, obj);
			// Multi-ref properties, and values whose info has a non-null slot 2, are left entirely
			// to the inherited writer, so none of the classNames logic below applies to them.
			if (type.multiRef || ii[2] != null) {
				super.writeProperty(writer, obj, pi);
			} else {

				// Because both constructors set implicitTypes to true, an xsi:type is written only
				// when obj's class differs from the declared type, obj is not a Vector, and the
				// declared type is not String.class. For example, an OnvifScope declared as
				// OnvifScope gets no attribute, but the same object declared as Object gets one.
				if ((implicitTypes
						&& (obj.getClass() == type.type
						|| obj instanceof Vector || type.type == String.class))== false) {                    
										
					// First choice for the type name: the qualified name the table holds for obj's
					// class.
					String defaultQualifiedName = OnvifHelper.getKeyByValue(classNames, obj.getClass());                    
					if(defaultQualifiedName != null){
						
						// Splitting on ^^ (escaped because split takes a regex) gives the
						// namespace at index 0 and the local name at index 1. getPrefix with true
						// declares a prefix for that namespace if the writer has none yet; for
						// example, the key for Scope with assigned prefix p yields
						// xsi:type="p:Scope".
						String[] items = defaultQualifiedName.split("\\^\\^");
						String prefix = writer.getPrefix(items[QNAME_NAMESPACE], true);
						writer.attribute(xsi, TYPE_LABEL, prefix + ":" + items[1]);
					}
					else if(type.type instanceof String){
						// A bare name defaults to the xsd prefix, so a declared type "string" is
						// written as the xsd prefix followed by ":string".
						String prefix = writer.getPrefix(xsd, true);
						String typeName = ((String)type.type);
						String[] items = typeName.split("\\^\\^");
						// Exactly two parts means a qualified name; any other count keeps the xsd
						// prefix together with the whole string.
						if(items.length == 2){
							prefix = writer.getPrefix(items[QNAME_NAMESPACE], true);
							typeName = items[1];    					
						}
						writer.attribute(xsi, TYPE_LABEL,
								prefix + ":" + typeName);
					} else {
						// Last choice: the prefix of the property's own namespace plus obj's
						// simple Java class name, so a class named Foo under a namespace with
						// prefix p is written as p:Foo.
						String prefix = writer.getPrefix(
								pi.namespace, true);
						writer.attribute(
								xsi,
								TYPE_LABEL,
								prefix + ":"
										+ obj.getClass()
										.getSimpleName());
					}
				}
				// The element content is written the same way whether or not a type attribute was
				// added above, using slot 3 of the getInfo result.
				writeElement(writer, obj, pi, ii[3]);
			}
		}
	}
}
