package com.welvimex.knx.gathome.model.cameras.onvif.media;

import android.os.AsyncTask;
import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifMediaBinding {

	/**
	 * Each operation supplies one of these to execute(). CreateSoapEnvelope builds the request,
	 * and ProcessResult turns the raw reply into the typed return value.
	 */
	interface OnvifIWcfMethod {
		OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope();
		Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result);
	}

	/**
	 * Requests a media URI for the given stream setup and profile token, and blocks until the
	 * reply arrives. Properties are added in declaration order, StreamSetup first and then
	 * ProfileToken, and that order decides their order in the request body.
	 */
	public OnvifMediaUri GetStreamUri(final OnvifStreamSetup StreamSetup,final String ProfileToken) throws Exception {
		// A new WS_Profile is created per call and passed to execute with the SOAP action. No
		// state is shared between calls through it.
		WS_Profile profile = new WS_Profile();
		OnvifMediaUri result = (OnvifMediaUri)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// StreamSetup is the only complex-typed argument in this class, so it is the only
				// operation that registers a type mapping. Without the mapping, the envelope has
				// no class bound to the StreamSetup element in the media namespace.
				envelope.addMapping("http://www.onvif.org/ver10/media/wsdl", "StreamSetup", new OnvifStreamSetup().getClass());
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetStreamUri");
				// The request must be set as the envelope's output object before any properties
				// are added, because the properties are then attached to that same object.
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("StreamSetup");
				// The declared type is OnvifStreamSetup, matching the mapping registered above,
				// rather than STRING_CLASS as the token parameters use.
				pi.setType(OnvifStreamSetup.class);
				pi.setValue(StreamSetup);
				request.addProperty(pi);
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ProfileToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(ProfileToken);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// The reply element is read under the name "MediaUri" and cast to OnvifMediaUri,
				// so a reply without that element leaves whatever getResult returns for a missing
				// element.
				return (OnvifMediaUri)getResult(OnvifMediaUri.class, result, "MediaUri", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetStreamUri", profile);
		return result;
	}

	/**
	 * Wraps the blocking call in an AsyncTask. Exceptions thrown by GetStreamUri are left to
	 * executeAsync, which reports through OnvifOperationResult rather than throwing here.
	 */
	public AsyncTask<Void, Void, OnvifOperationResult<OnvifMediaUri>> GetStreamUriAsync(final OnvifStreamSetup StreamSetup,final String ProfileToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifMediaUri>() {
			public OnvifMediaUri Func() throws Exception {
				return GetStreamUri(StreamSetup, ProfileToken);
			}
		});
	}

	/**
	 * Fetches a single analytics configuration by token, which is passed as given, null included.
	 */
	public OnvifVideoAnalyticsConfiguration GetVideoAnalyticsConfiguration(final String ConfigurationToken) throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifVideoAnalyticsConfiguration result = (OnvifVideoAnalyticsConfiguration)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoAnalyticsConfiguration");
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ConfigurationToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(ConfigurationToken);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// The single-configuration getters all read the element named "Configuration",
				// while the list getters read the whole "...Response" element.
				return (OnvifVideoAnalyticsConfiguration)getResult(OnvifVideoAnalyticsConfiguration.class, result, "Configuration", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoAnalyticsConfiguration", profile);
		return result;
	}

	public AsyncTask<Void, Void, OnvifOperationResult<OnvifVideoAnalyticsConfiguration>> GetVideoAnalyticsConfigurationAsync(final String ConfigurationToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifVideoAnalyticsConfiguration>() {
			public OnvifVideoAnalyticsConfiguration Func() throws Exception {
				return GetVideoAnalyticsConfiguration(ConfigurationToken);
			}
		});
	}

	/**
	 * This request has no parameters, so the request object is sent empty.
	 */
	public OnvifGetVideoAnalyticsConfigurationsResponse GetVideoAnalyticsConfigurations() throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifGetVideoAnalyticsConfigurationsResponse result = (OnvifGetVideoAnalyticsConfigurationsResponse)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoAnalyticsConfigurations");
				envelope.setOutputSoapObject(request);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// The entire response element is deserialized, because the list getters return a
				// response wrapper, not an unwrapped list.
				return (OnvifGetVideoAnalyticsConfigurationsResponse)getResult(OnvifGetVideoAnalyticsConfigurationsResponse.class, result, "GetVideoAnalyticsConfigurationsResponse", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoAnalyticsConfigurations", profile);
		return result;
	}

	public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetVideoAnalyticsConfigurationsResponse>> GetVideoAnalyticsConfigurationsAsync() {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetVideoAnalyticsConfigurationsResponse>() {
			public OnvifGetVideoAnalyticsConfigurationsResponse Func() throws Exception {
				return GetVideoAnalyticsConfigurations();
			}
		});
	}

	/**
	 * Fetches one video encoder configuration by token. The blocking form throws on failure, and
	 * the Async form below runs it off the calling thread.
	 */
	public OnvifVideoEncoderConfiguration GetVideoEncoderConfiguration(final String ConfigurationToken) throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifVideoEncoderConfiguration result = (OnvifVideoEncoderConfiguration)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoEncoderConfiguration");
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ConfigurationToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(ConfigurationToken);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				return (OnvifVideoEncoderConfiguration)getResult(OnvifVideoEncoderConfiguration.class, result, "Configuration", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoEncoderConfiguration", profile);
		return result;
	}

	public AsyncTask<Void, Void, OnvifOperationResult<OnvifVideoEncoderConfiguration>> GetVideoEncoderConfigurationAsync(final String ConfigurationToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifVideoEncoderConfiguration>() {
			public OnvifVideoEncoderConfiguration Func() throws Exception {
				return GetVideoEncoderConfiguration(ConfigurationToken);
			}
		});
	}

	/**
	 * Lists the encoder options, optionally narrowed by configuration token and/or profile token.
	 * Either may be null; see the NullSkip handling below.
	 */
	public OnvifVideoEncoderConfigurationOptions GetVideoEncoderConfigurationOptions(final String ConfigurationToken,final String ProfileToken) throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifVideoEncoderConfigurationOptions result = (OnvifVideoEncoderConfigurationOptions)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoEncoderConfigurationOptions");
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ConfigurationToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				// A null token is replaced with SoapPrimitive.NullSkip instead of being passed as
				// null, so this parameter may be left out by the caller. The single-token getters
				// pass their token through unchanged.
				pi.setValue(ConfigurationToken != null ? ConfigurationToken : SoapPrimitive.NullSkip);
				request.addProperty(pi);
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ProfileToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				// ProfileToken is handled like ConfigurationToken above, so both are optional and
				// each is checked on its own.
				pi.setValue(ProfileToken != null ? ProfileToken : SoapPrimitive.NullSkip);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// Both options getters read the reply element named "Options".
				return (OnvifVideoEncoderConfigurationOptions)getResult(OnvifVideoEncoderConfigurationOptions.class, result, "Options", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoEncoderConfigurationOptions", profile);
		return result;
	}

	public AsyncTask<Void, Void, OnvifOperationResult<OnvifVideoEncoderConfigurationOptions>> GetVideoEncoderConfigurationOptionsAsync(final String ConfigurationToken,final String ProfileToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifVideoEncoderConfigurationOptions>() {
			public OnvifVideoEncoderConfigurationOptions Func() throws Exception {
				return GetVideoEncoderConfigurationOptions(ConfigurationToken, ProfileToken);
			}
		});
	}

	/**
	 * Lists every video encoder configuration. The request body carries no parameters.
	 */
	public OnvifGetVideoEncoderConfigurationsResponse GetVideoEncoderConfigurations() throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifGetVideoEncoderConfigurationsResponse result = (OnvifGetVideoEncoderConfigurationsResponse)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoEncoderConfigurations");
				envelope.setOutputSoapObject(request);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				return (OnvifGetVideoEncoderConfigurationsResponse)getResult(OnvifGetVideoEncoderConfigurationsResponse.class, result, "GetVideoEncoderConfigurationsResponse", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoEncoderConfigurations", profile);
		return result;
	}

	public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetVideoEncoderConfigurationsResponse>> GetVideoEncoderConfigurationsAsync() {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetVideoEncoderConfigurationsResponse>() {
			public OnvifGetVideoEncoderConfigurationsResponse Func() throws Exception {
				return GetVideoEncoderConfigurations();
			}
		});
	}

	/**
	 * Fetches one video source configuration by token, passed as given.
	 */
	public OnvifVideoSourceConfiguration GetVideoSourceConfiguration(final String ConfigurationToken) throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifVideoSourceConfiguration result = (OnvifVideoSourceConfiguration)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoSourceConfiguration");
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ConfigurationToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(ConfigurationToken);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				return (OnvifVideoSourceConfiguration)getResult(OnvifVideoSourceConfiguration.class, result, "Configuration", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoSourceConfiguration", profile);
		return result;
	}

	public AsyncTask<Void, Void, OnvifOperationResult<OnvifVideoSourceConfiguration>> GetVideoSourceConfigurationAsync(final String ConfigurationToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifVideoSourceConfiguration>() {
			public OnvifVideoSourceConfiguration Func() throws Exception {
				return GetVideoSourceConfiguration(ConfigurationToken);
			}
		});
	}

	/**
	 * Lists the video source options. Either token may be null, and the value is read from
	 * "Options".
	 */
	public OnvifVideoSourceConfigurationOptions GetVideoSourceConfigurationOptions(final String ConfigurationToken,final String ProfileToken) throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifVideoSourceConfigurationOptions result = (OnvifVideoSourceConfigurationOptions)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoSourceConfigurationOptions");
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ConfigurationToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				// Same null handling as the encoder options call: a null ConfigurationToken
				// becomes SoapPrimitive.NullSkip, so either token may be omitted independently.
				pi.setValue(ConfigurationToken != null ? ConfigurationToken : SoapPrimitive.NullSkip);
				request.addProperty(pi);
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ProfileToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				// ProfileToken gets the same NullSkip substitution, so callers may pass null for
				// either or both tokens.
				pi.setValue(ProfileToken != null ? ProfileToken : SoapPrimitive.NullSkip);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				return (OnvifVideoSourceConfigurationOptions)getResult(OnvifVideoSourceConfigurationOptions.class, result, "Options", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdlGetVideoSourceConfigurationOptions/", profile);
		return result;
	}

	public AsyncTask<Void, Void, OnvifOperationResult<OnvifVideoSourceConfigurationOptions>> GetVideoSourceConfigurationOptionsAsync(final String ConfigurationToken,final String ProfileToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifVideoSourceConfigurationOptions>() {
			public OnvifVideoSourceConfigurationOptions Func() throws Exception {
				return GetVideoSourceConfigurationOptions(ConfigurationToken, ProfileToken);
			}
		});
	}

	/**
	 * Lists every video source configuration. The reply is returned as the full response object.
	 */
	public OnvifGetVideoSourceConfigurationsResponse GetVideoSourceConfigurations() throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifGetVideoSourceConfigurationsResponse result = (OnvifGetVideoSourceConfigurationsResponse)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoSourceConfigurations");
				envelope.setOutputSoapObject(request);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				return (OnvifGetVideoSourceConfigurationsResponse)getResult(OnvifGetVideoSourceConfigurationsResponse.class, result, "GetVideoSourceConfigurationsResponse", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoSourceConfigurations", profile);
		return result;
	}

	public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetVideoSourceConfigurationsResponse>> GetVideoSourceConfigurationsAsync() {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetVideoSourceConfigurationsResponse>() {
			public OnvifGetVideoSourceConfigurationsResponse Func() throws Exception {
				return GetVideoSourceConfigurations();
			}
		});
	}

	/**
	 * Lists the modes of one video source. The parameter is named VideoSourceToken, unlike the
	 * ConfigurationToken or ProfileToken the other calls take.
	 */
	public OnvifGetVideoSourceModesResponse GetVideoSourceModes(final String VideoSourceToken) throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifGetVideoSourceModesResponse result = (OnvifGetVideoSourceModesResponse)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoSourceModes");
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("VideoSourceToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(VideoSourceToken);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				return (OnvifGetVideoSourceModesResponse)getResult(OnvifGetVideoSourceModesResponse.class, result, "GetVideoSourceModesResponse", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoSourceModes", profile);
		return result;
	}

	public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetVideoSourceModesResponse>> GetVideoSourceModesAsync(final String VideoSourceToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetVideoSourceModesResponse>() {
			public OnvifGetVideoSourceModesResponse Func() throws Exception {
				return GetVideoSourceModes(VideoSourceToken);
			}
		});
	}

	/**
	 * Lists the device's video sources. The request takes no parameters.
	 */
	public OnvifGetVideoSourcesResponse GetVideoSources() throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifGetVideoSourcesResponse result = (OnvifGetVideoSourcesResponse)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoSources");
				envelope.setOutputSoapObject(request);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				return (OnvifGetVideoSourcesResponse)getResult(OnvifGetVideoSourcesResponse.class, result, "GetVideoSourcesResponse", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdlGetVideoSources/", profile);
		return result;
	}

	public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetVideoSourcesResponse>> GetVideoSourcesAsync() {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetVideoSourcesResponse>() {
			public OnvifGetVideoSourcesResponse Func() throws Exception {
				return GetVideoSources();
			}
		});
	}

	/**
	 * Removes the audio decoder configuration from the given profile. The reply carries no value,
	 * so the outcome is signalled only by whether an exception is thrown.
	 */
	public void RemoveAudioDecoderConfiguration(final String ProfileToken) throws Exception {
		WS_Profile profile = new WS_Profile();
		// The return value of execute() is ignored, since ProcessResult below always yields null.
		execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","RemoveAudioDecoderConfiguration");
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ProfileToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(ProfileToken);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// The reply has no payload to deserialize, so null is returned.
				return null;
			}
		}, "http://www.onvif.org/ver10/media/wsdl/RemoveAudioDecoderConfiguration", profile);
	}

}
