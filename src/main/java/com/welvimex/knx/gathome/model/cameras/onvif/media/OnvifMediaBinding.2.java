package com.welvimex.knx.gathome.model.cameras.onvif.media;

import android.os.AsyncTask;
import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

// Wraps the ONVIF Media service SOAP operations. Each operation is offered as a synchronous
// method and an async wrapper.
public class OnvifMediaBinding {

	/**
	 * Strategy for one SOAP call: CreateSoapEnvelope builds the request and ProcessResult turns
	 * the raw reply into the value the caller gets, so execute stays the same for every operation.
	 */
	interface OnvifIWcfMethod{
		OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope();
		Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result);
	}

	public String DeleteOSD(final OnvifDeleteOSD DeleteOSD) throws Exception {
		// A new WS_Profile is built for each call and passed to execute with the SOAP action, so
		// calls share no profile state.
		WS_Profile localWProfile=new WS_Profile();
		return (String)execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					Object inObj;
					Class inClass;
					inObj=new OnvifDeleteOSD();
					inClass=inObj.getClass();
					// The mapping is registered with the class of a fresh OnvifDeleteOSD, not the
					// caller's object, so it still works when the argument's runtime type differs;
					// the caller's object becomes the request body below.
					env.addMapping("http://www.onvif.org/ver10/media/wsdl", "DeleteOSD", inClass);
					// The caller's OnvifDeleteOSD is sent as the whole request body, so a null
					// argument gives an envelope with no operation element.
					env.setOutputSoapObject(DeleteOSD);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
				   // DeleteOSD has no typed reply; the response's "any" child is read instead, and
				   // a reply without it gives null.
				   Object resultObj=((SoapObject)result).getProperty("any");
				    if(resultObj == null) {
					return null;   // no return value
				}
				else if (resultObj.getClass().equals(SoapPrimitive.class))
				{
				    return ((SoapPrimitive) resultObj).toString();
				}

				return resultObj.toString();
			 }
		}, "http://www.onvif.org/ver10/media/wsdl/DeleteOSD",localWProfile);
	}
	/**
	 * Runs DeleteOSD through executeAsync; the caller reads the value or the failure from the
	 * OnvifOperationResult rather than catching an exception here.
	 */
	public AsyncTask<Void,Void, OnvifOperationResult<String>> DeleteOSDAsync(final OnvifDeleteOSD DeleteOSD) {
		return executeAsync(new OnvifFunctions.IFunc<String>(){

			@Override
			public String Func() throws Exception {

				// Inside the anonymous class the parameter shadows the method name only as a
				// variable, so this call still resolves to the outer synchronous DeleteOSD.
				return DeleteOSD(DeleteOSD);
			}});


	}
	public void DeleteProfile(final String ProfileToken)throws Exception  {
		WS_Profile localWProfile=new WS_Profile();
		   execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "DeleteProfile");
					env.setOutputSoapObject(soapInObj);
					PropertyInfo proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ProfileToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					// The token is set as it is, with no NullSkip fallback, so a null token is
					// still written as a ProfileToken element.
					proeprtyInfo.setValue(ProfileToken);
					soapInObj.addProperty(proeprtyInfo);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
				    // DeleteProfile returns nothing, so the reply body is ignored; failures still
				    // surface as exceptions thrown by execute.
				    return null;
				}

		}, "http://www.onvif.org/ver10/media/wsdl/DeleteProfile",localWProfile);
	}
	/**
	 * Async form of DeleteProfile; with no return value, the OnvifOperationResult only carries
	 * success or failure.
	 */
	public AsyncTask<Void,Void,OnvifOperationResult<Void>> DeleteProfileAsync(final String ProfileToken) {
		return executeAsync(new OnvifFunctions.IFunc<Void>() {

			@Override
			public Void Func() throws Exception {
				DeleteProfile(ProfileToken);
				// Void needs an explicit null return to satisfy IFunc.
				return null;
			}});

	}

	/**
	 * Fetches one audio decoder configuration by token; the token is required, so null is not
	 * skipped as in the Options calls.
	 */
	public OnvifAudioDecoderConfiguration GetAudioDecoderConfiguration(final String ConfigurationToken) throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifAudioDecoderConfiguration)execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioDecoderConfiguration");
					env.setOutputSoapObject(soapInObj);
					PropertyInfo proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ConfigurationToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					proeprtyInfo.setValue(ConfigurationToken);
					soapInObj.addProperty(proeprtyInfo);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					  // The reply is mapped to OnvifAudioDecoderConfiguration from its
					  // "Configuration" child; this name must match the response element or the
					  // result will not be found.
					  OnvifAudioDecoderConfiguration proxyBaseResult=(OnvifAudioDecoderConfiguration)getResult(OnvifAudioDecoderConfiguration.class,result,"Configuration",env);
					    return proxyBaseResult;
				}

			},
			"http://www.onvif.org/ver10/media/wsdl/GetAudioDecoderConfiguration",localWProfile);
	}
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifAudioDecoderConfiguration>> GetAudioDecoderConfigurationAsync(final String ConfigurationToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifAudioDecoderConfiguration>() {

			@Override
			public OnvifAudioDecoderConfiguration Func() throws Exception {
				return GetAudioDecoderConfiguration(ConfigurationToken);
			}});

	}
	/**
	 * Both tokens are optional; passing null for either omits it from the request.
	 */
	public OnvifAudioDecoderConfigurationOptions GetAudioDecoderConfigurationOptions( String ConfigurationToken, String ProfileToken) throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifAudioDecoderConfigurationOptions)execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioDecoderConfigurationOptions");
					env.setOutputSoapObject(soapInObj);
					PropertyInfo proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ConfigurationToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					// When a token is null, NullSkip is used as the value so the element is left
					// out of the request rather than sent empty; the two optional tokens are sent
					// in the order ConfigurationToken then ProfileToken.
					proeprtyInfo.setValue(ConfigurationToken!=null?ConfigurationToken:SoapPrimitive.NullSkip);
					soapInObj.addProperty(proeprtyInfo);
					proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ProfileToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					proeprtyInfo.setValue(ProfileToken!=null?ProfileToken:SoapPrimitive.NullSkip);
					soapInObj.addProperty(proeprtyInfo);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					// The options are read from the "Options" child of the reply.
					OnvifAudioDecoderConfigurationOptions proxyBaseResult=(OnvifAudioDecoderConfigurationOptions)getResult(OnvifAudioDecoderConfigurationOptions.class,result,"Options",env);
					    return proxyBaseResult;
				}

			},"http://www.onvif.org/ver10/media/wsdl/GetAudioDecoderConfigurationOptions",localWProfile);
	}
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifAudioDecoderConfigurationOptions>> GetAudioDecoderConfigurationOptionsAsync(final String ConfigurationToken,final String ProfileToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifAudioDecoderConfigurationOptions>() {

			@Override
			public OnvifAudioDecoderConfigurationOptions Func() throws Exception {
				return GetAudioDecoderConfigurationOptions(ConfigurationToken,ProfileToken);
			}});

	}
	/**
	 * Lists all audio decoder configurations; the request has no parameters.
	 */
	public OnvifGetAudioDecoderConfigurationsResponse GetAudioDecoderConfigurations() throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifGetAudioDecoderConfigurationsResponse)execute(new OnvifIWcfMethod(){

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioDecoderConfigurations");
					env.setOutputSoapObject(soapInObj);
					return env;
				}

				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					// For list calls the whole reply is mapped as the response type, so the
					// element name passed here is the response element itself rather than a child.
					OnvifGetAudioDecoderConfigurationsResponse proxyBaseResult=(OnvifGetAudioDecoderConfigurationsResponse)getResult(OnvifGetAudioDecoderConfigurationsResponse.class,result, "GetAudioDecoderConfigurationsResponse",env);
					    return proxyBaseResult;
				}

			},
			"http://www.onvif.org/ver10/media/wsdl/GetAudioDecoderConfigurations",localWProfile);
	}
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifGetAudioDecoderConfigurationsResponse>> GetAudioDecoderConfigurationsAsync() {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetAudioDecoderConfigurationsResponse>() {

			@Override
			public OnvifGetAudioDecoderConfigurationsResponse Func() throws Exception {
				return GetAudioDecoderConfigurations();
			}});

	}
	/**
	 * Fetches one audio encoder configuration by its required token.
	 */
	public OnvifAudioEncoderConfiguration GetAudioEncoderConfiguration(final String ConfigurationToken) throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifAudioEncoderConfiguration)execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioEncoderConfiguration");
					env.setOutputSoapObject(soapInObj);
					PropertyInfo proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ConfigurationToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					// A null token is passed through unchanged, with no NullSkip fallback.
					proeprtyInfo.setValue(ConfigurationToken);
					soapInObj.addProperty(proeprtyInfo);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					   // The result is taken from the "Configuration" child of the reply.
					   OnvifAudioEncoderConfiguration proxyBaseResult=(OnvifAudioEncoderConfiguration)getResult(OnvifAudioEncoderConfiguration.class,result,"Configuration",env);
					    return proxyBaseResult;
				}

			}, "http://www.onvif.org/ver10/media/wsdl/GetAudioEncoderConfiguration",localWProfile);
	}
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifAudioEncoderConfiguration>> GetAudioEncoderConfigurationAsync(final String ConfigurationToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifAudioEncoderConfiguration>() {

			@Override
			public OnvifAudioEncoderConfiguration Func() throws Exception {
				return GetAudioEncoderConfiguration(ConfigurationToken);
			}});

	}
	/**
	 * Both tokens are optional; null leaves the element out of the request.
	 */
	public OnvifAudioEncoderConfigurationOptions GetAudioEncoderConfigurationOptions( String ConfigurationToken,String ProfileToken) throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifAudioEncoderConfigurationOptions)execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioEncoderConfigurationOptions");
					env.setOutputSoapObject(soapInObj);
					PropertyInfo proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ConfigurationToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					// NullSkip keeps a null ConfigurationToken out of the request instead of
					// sending an empty element.
					proeprtyInfo.setValue(ConfigurationToken!=null?ConfigurationToken:SoapPrimitive.NullSkip);
					soapInObj.addProperty(proeprtyInfo);
					proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ProfileToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					proeprtyInfo.setValue(ProfileToken!=null?ProfileToken:SoapPrimitive.NullSkip);
					soapInObj.addProperty(proeprtyInfo);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					// Options come from the "Options" child of the reply.
					OnvifAudioEncoderConfigurationOptions proxyBaseResult=(OnvifAudioEncoderConfigurationOptions)getResult(OnvifAudioEncoderConfigurationOptions.class,result,"Options",env);
					    return proxyBaseResult;
				}

			}, "http://www.onvif.org/ver10/media/wsdl/GetAudioEncoderConfigurationOptions", localWProfile);
	}
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifAudioEncoderConfigurationOptions>> GetAudioEncoderConfigurationOptionsAsync(final String ConfigurationToken,final String ProfileToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifAudioEncoderConfigurationOptions>() {

			@Override
			public OnvifAudioEncoderConfigurationOptions Func() throws Exception {
				return GetAudioEncoderConfigurationOptions(ConfigurationToken,ProfileToken);
			}});

	}
	/**
	 * Lists all audio encoder configurations; the request has no parameters.
	 */
	public OnvifGetAudioEncoderConfigurationsResponse GetAudioEncoderConfigurations() throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifGetAudioEncoderConfigurationsResponse)execute(new OnvifIWcfMethod() {

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject  soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioEncoderConfigurations");
					env.setOutputSoapObject(soapInObj);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					// The whole reply element is mapped as the response object.
					OnvifGetAudioEncoderConfigurationsResponse proxyBaseResult=(OnvifGetAudioEncoderConfigurationsResponse)getResult(OnvifGetAudioEncoderConfigurationsResponse.class,result, "GetAudioEncoderConfigurationsResponse",env);
					return proxyBaseResult;
				}

			}, "http://www.onvif.org/ver10/media/wsdl/GetAudioEncoderConfigurations",localWProfile);
	}
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifGetAudioEncoderConfigurationsResponse>> GetAudioEncoderConfigurationsAsync() {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetAudioEncoderConfigurationsResponse>() {

			@Override
			public OnvifGetAudioEncoderConfigurationsResponse Func() throws Exception {
				return GetAudioEncoderConfigurations();
			}});

	}
	/**
	 * Fetches one audio output configuration by its required token.
	 */
	public OnvifAudioOutputConfiguration GetAudioOutputConfiguration(final String ConfigurationToken) throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifAudioOutputConfiguration)execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioOutputConfiguration");
					env.setOutputSoapObject(soapInObj);
					PropertyInfo proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ConfigurationToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					proeprtyInfo.setValue(ConfigurationToken);
					soapInObj.addProperty(proeprtyInfo);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					   // The result is read from the "Configuration" child of the reply.
					   OnvifAudioOutputConfiguration proxyBaseResult=(OnvifAudioOutputConfiguration)getResult(OnvifAudioOutputConfiguration.class,result,"Configuration",env);
					    return proxyBaseResult;
				}

			},
			"http://www.onvif.org/ver10/media/wsdl/GetAudioOutputConfiguration",localWProfile);
	}
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifAudioOutputConfiguration>> GetAudioOutputConfigurationAsync(final String ConfigurationToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifAudioOutputConfiguration>() {

			@Override
			public OnvifAudioOutputConfiguration Func() throws Exception {
				return GetAudioOutputConfiguration(ConfigurationToken);
			}});

	}
	/**
	 * Both tokens are optional; null leaves the element out of the request.
	 */
	public OnvifAudioOutputConfigurationOptions GetAudioOutputConfigurationOptions( String ConfigurationToken,String ProfileToken) throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifAudioOutputConfigurationOptions)execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioOutputConfigurationOptions");
					env.setOutputSoapObject(soapInObj);
					PropertyInfo proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ConfigurationToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					// NullSkip keeps a null token out of the request instead of writing an empty
					// element.
					proeprtyInfo.setValue(ConfigurationToken!=null?ConfigurationToken:SoapPrimitive.NullSkip);
					soapInObj.addProperty(proeprtyInfo);
					proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ProfileToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					proeprtyInfo.setValue(ProfileToken!=null?ProfileToken:SoapPrimitive.NullSkip);
					soapInObj.addProperty(proeprtyInfo);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					// Options come from the "Options" child of the reply.
					OnvifAudioOutputConfigurationOptions proxyBaseResult=(OnvifAudioOutputConfigurationOptions)getResult(OnvifAudioOutputConfigurationOptions.class,result,"Options",env);
					    return proxyBaseResult;
				}

			}, "http://www.onvif.org/ver10/media/wsdl/GetAudioOutputConfigurationOptions",localWProfile);
	}
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifAudioOutputConfigurationOptions>> GetAudioOutputConfigurationOptionsAsync(final String ConfigurationToken,final String ProfileToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifAudioOutputConfigurationOptions>() {

			@Override
			public OnvifAudioOutputConfigurationOptions Func() throws Exception {
				return GetAudioOutputConfigurationOptions(ConfigurationToken, ProfileToken);
			}});

	}
	/**
	 * Lists all audio output configurations; the request has no parameters.
	 */
	public OnvifGetAudioOutputConfigurationsResponse GetAudioOutputConfigurations() throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifGetAudioOutputConfigurationsResponse)execute(new OnvifIWcfMethod() {

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject  soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioOutputConfigurations");
					env.setOutputSoapObject(soapInObj);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					OnvifGetAudioOutputConfigurationsResponse proxyBaseResult=(OnvifGetAudioOutputConfigurationsResponse)getResult(OnvifGetAudioOutputConfigurationsResponse.class,result, "GetAudioOutputConfigurationsResponse",env);
					   return proxyBaseResult;
				}

			},"http://www.onvif.org/ver10/media/wsdl/GetAudioOutputConfigurations",localWProfile);
	}
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifGetAudioOutputConfigurationsResponse>> GetAudioOutputConfigurationsAsync() {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetAudioOutputConfigurationsResponse>() {

			@Override
			public OnvifGetAudioOutputConfigurationsResponse Func() throws Exception {
				return GetAudioOutputConfigurations();
			}});

	}
	/**
	 * Lists the device's audio outputs; the request has no parameters and the whole reply is
	 * mapped as OnvifGetAudioOutputsResponse.
	 */
	public OnvifGetAudioOutputsResponse GetAudioOutputs() throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return  (OnvifGetAudioOutputsResponse)execute( new OnvifIWcfMethod() {

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject  soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioOutputs");
					env.setOutputSoapObject(soapInObj);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result)  {
					OnvifGetAudioOutputsResponse proxyBaseResult=(OnvifGetAudioOutputsResponse)getResult(OnvifGetAudioOutputsResponse.class,result, "GetAudioOutputsResponse",env);
					return proxyBaseResult;
				}

			}, "http://www.onvif.org/ver10/media/wsdl/GetAudioOutputs",localWProfile);
	}
}
