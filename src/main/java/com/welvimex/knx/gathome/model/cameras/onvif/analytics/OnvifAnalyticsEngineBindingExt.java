/*
 * Extends the analytics binding with overloads of its three read operations (GetAnalyticsModules,
 * GetServiceCapabilities and GetSupportedAnalyticsModules) that carry credentials. Each overload
 * builds the same request as the base method, then sets envelope.headerOut to the WS-UsernameToken
 * header that OnvifUtils builds from username, password and timeOffset. The overloads reuse the
 * inherited createEnvelope, execute and getResult, so transport choice, logging, fault conversion
 * and result unwrapping behave as in the base class. This class adds no async wrappers and no
 * authenticated forms of the create, delete or modify operations.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import com.welvimex.knx.gathome.model.cameras.onvif.OnvifUtils;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAnalyticsEngineBindingExt
		extends
			OnvifAnalyticsEngineBinding {

	/**
	 * Each constructor delegates to the matching base constructor, so the defaults for url,
	 * timeOut and callback come from the base class.
	 */
	public OnvifAnalyticsEngineBindingExt(){
		super();
	}
	
	public OnvifAnalyticsEngineBindingExt(OnvifIServiceEvents cb) {
		super(cb);
	}
	
	public OnvifAnalyticsEngineBindingExt(OnvifIServiceEvents cb, String url) {
		super(cb, url);
	}
	
	public OnvifAnalyticsEngineBindingExt(OnvifIServiceEvents cb, String url, int timeOut) {
		super(cb, url, timeOut);
	}

	/**
	 * Same request and result element as the base GetAnalyticsModules, plus the security header.
	 * timeOffset is passed through to the header builder unchanged.
	 */
	public OnvifGetAnalyticsModulesResponse GetAnalyticsModules(
			final String ConfigurationToken,
			final String username, final String password, final long timeOffset) throws Exception {
	
		WS_Profile profile = new WS_Profile();
		OnvifGetAnalyticsModulesResponse response;
	
			response = (OnvifGetAnalyticsModulesResponse) execute(new OnvifIWcfMethod() {
	
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
					SoapObject request = new SoapObject("http://www.onvif.org/ver20/analytics/wsdl", "GetAnalyticsModules");
					envelope.setOutputSoapObject(request);
	
					// Auth credential header
					envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, password, timeOffset);
					
					// The token child is added after the header is set. Both go into the same
					// fresh envelope, so their order does not affect the message.
					PropertyInfo pi = new PropertyInfo();
					pi.namespace = "http://www.onvif.org/ver20/analytics/wsdl";
					pi.name = "ConfigurationToken";
					pi.type = PropertyInfo.STRING_CLASS;
					pi.setValue(ConfigurationToken);
					request.addProperty(pi);
	
					return envelope;
				}
	
				@Override
				public Object ProcessResult(
						OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
					// Calls the binding's getResult, which unwraps GetAnalyticsModulesResponse in
					// the same way as the base method does.
					return (OnvifGetAnalyticsModulesResponse)OnvifAnalyticsEngineBindingExt.this.getResult(OnvifGetAnalyticsModulesResponse.class, result,
							"GetAnalyticsModulesResponse", envelope);
				}
				
			}
			, "http://www.onvif.org/ver20/analytics/wsdl/GetAnalyticsModules"
			, profile);
	
		return response;
	}

	/**
	 * Authenticated form of GetServiceCapabilities. The body is empty, and the reply is unwrapped
	 * from the Capabilities element.
	 */
	public OnvifCapabilities GetServiceCapabilities(
			final String username, final String password, final long timeOffset) throws Exception {

		WS_Profile profile = new WS_Profile();
		OnvifCapabilities response;

			response = (OnvifCapabilities) execute(new OnvifIWcfMethod() {

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
					SoapObject request = new SoapObject("http://www.onvif.org/ver20/analytics/wsdl", "GetServiceCapabilities");
					envelope.setOutputSoapObject(request);

					// Auth credential header
					envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, password, timeOffset);
					
					return envelope;
				}

				@Override
				public Object ProcessResult(
						OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
					return (OnvifCapabilities)OnvifAnalyticsEngineBindingExt.this.getResult(OnvifCapabilities.class, result,
							"Capabilities", envelope);
				}
				
			}
			, "http://www.onvif.org/ver20/analytics/wsdl/GetServiceCapabilities"
			, profile);

		return response;
	}

	/**
	 * Authenticated form of GetSupportedAnalyticsModules. It sends the ConfigurationToken child
	 * and unwraps the reply from the SupportedAnalyticsModules element.
	 */
	public OnvifSupportedAnalyticsModules GetSupportedAnalyticsModules(
			final String ConfigurationToken,
			final String username, final String password, final long timeOffset) throws Exception {

		WS_Profile profile = new WS_Profile();
		OnvifSupportedAnalyticsModules response;

			response = (OnvifSupportedAnalyticsModules) execute(new OnvifIWcfMethod() {

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
					SoapObject request = new SoapObject("http://www.onvif.org/ver20/analytics/wsdl", "GetSupportedAnalyticsModules");
					envelope.setOutputSoapObject(request);

					// Auth credential header
					envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, password, timeOffset);
					
					PropertyInfo pi = new PropertyInfo();
					pi.namespace = "http://www.onvif.org/ver20/analytics/wsdl";
					pi.name = "ConfigurationToken";
					pi.type = PropertyInfo.STRING_CLASS;
					pi.setValue(ConfigurationToken);
					request.addProperty(pi);

					return envelope;
				}

				@Override
				public Object ProcessResult(
						OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
					// The inherited getResult returns null when the reply contains no
					// SupportedAnalyticsModules element and is not itself named that, so callers
					// can receive null.
					return (OnvifSupportedAnalyticsModules)OnvifAnalyticsEngineBindingExt.this.getResult(OnvifSupportedAnalyticsModules.class, result,
							"SupportedAnalyticsModules", envelope);
				}
				
			}
			, "http://www.onvif.org/ver20/analytics/wsdl/GetSupportedAnalyticsModules"
			, profile);

		return response;
	}

}
