/*
 * Exposes the ONVIF analytics service operations as blocking SOAP calls, each paired with an
 * AsyncTask wrapper. Each operation builds an OnvifIWcfMethod: CreateSoapEnvelope fills in the
 * request, and ProcessResult maps the reply. The operation hands that object to execute together
 * with its SOAP action. execute builds a transport from url and timeOut, sends through sendRequest
 * and logs the dumps when enableLogging is set. It then turns a SOAP fault into an Exception or
 * passes the reply body to ProcessResult. The async variants run the blocking call in the
 * background and report to callback. The fields httpHeaders, enableLogging, url, timeOut and
 * callback are shared state, read fresh on every call.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import android.os.AsyncTask;
import android.util.Log;

import com.obrinia.exksoap2.transport.AdvancedHttpTransportSE;
import com.obrinia.exksoap2.transport.AdvancedHttpsTransportSE;
import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import com.welvimex.knx.gathome.util.LogUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.Transport;
import org.xmlpull.v1.XmlPullParserException;

public class OnvifAnalyticsEngineBinding {

	/**
	 * Callback pair used by execute. CreateSoapEnvelope is called once, before sending.
	 * ProcessResult receives envelope.bodyIn only when the reply is not a fault, and its return
	 * value becomes execute's result.
	 */
	interface OnvifIWcfMethod {
		OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope();
		Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result);
	}

    /**
     * Passed unchanged to every callWithProfile call. It stays null unless the caller assigns a
     * list.
     */
    public List<HeaderProperty> httpHeaders;
    /**
     * Copied into transport.debug at the start of each execute. When true, the request and
     * response dumps are written to the log after the exchange.
     */
    public boolean enableLogging;
    /**
     * Endpoint used when no url is given to a constructor. It is parsed again for every call in
     * createTransport.
     */
    String url = "http://localhost/onvif/device_service";
    int timeOut = 60000;

    /**
     * Used only by executeAsync. Starting is called before the background work and Completed after
     * it. Constructors without a cb argument leave it null, so the async variants need one of the
     * cb constructors.
     */
    OnvifIServiceEvents callback;

    public OnvifAnalyticsEngineBinding() {
    }

    public OnvifAnalyticsEngineBinding(OnvifIServiceEvents cb) {
        callback = cb;
    }

    public OnvifAnalyticsEngineBinding(OnvifIServiceEvents cb, String url) {
        callback = cb;
        this.url = url;
    }

    public OnvifAnalyticsEngineBinding(OnvifIServiceEvents cb, String url, int timeOut) {
        callback = cb;
        this.url = url;
        this.timeOut = timeOut;
    }

	/**
	 * The caller's object itself becomes the request body. Because ProcessResult returns null, the
	 * reply body is ignored and only a SOAP fault reaches the caller, as a thrown Exception.
	 */
	public void CreateAnalyticsModules(final OnvifCreateAnalyticsModules CreateAnalyticsModules) throws Exception {

		WS_Profile profile = new WS_Profile();

			execute(new OnvifIWcfMethod() {

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
					// A throwaway instance supplies the class. The mapping lets the envelope
					// serialize the object under the CreateAnalyticsModules element in the
					// analytics namespace.
					envelope.addMapping("http://www.onvif.org/ver20/analytics/wsdl", "CreateAnalyticsModules", new OnvifCreateAnalyticsModules().getClass());

					envelope.setOutputSoapObject(CreateAnalyticsModules);

					return envelope;
				}

				@Override
				public Object ProcessResult(
						OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
					return null;
				}
				
			}
			, "http://www.onvif.org/ver20/analytics/wsdl/CreateAnalyticsModules"
			, profile);
	}

	/**
	 * Returns a task that has already been started. Its OnvifOperationResult has a null Result on
	 * success, or the caught Exception on failure.
	 */
	public AsyncTask<Void, Void, OnvifOperationResult<Void>> CreateAnalyticsModulesAsync(
			final OnvifCreateAnalyticsModules CreateAnalyticsModules) {

		return executeAsync(new OnvifFunctions.IFunc<Void>() {

			@Override
			public Void Func() throws Exception {
				CreateAnalyticsModules(CreateAnalyticsModules);
				return null;
			}
		});
	};

	/**
	 * Same one-way pattern as CreateAnalyticsModules: the caller's object is sent as the body, and
	 * only a fault is reported.
	 */
	public void DeleteAnalyticsModules(final OnvifDeleteAnalyticsModules DeleteAnalyticsModules) throws Exception {

		WS_Profile profile = new WS_Profile();

			execute(new OnvifIWcfMethod() {

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
					envelope.addMapping("http://www.onvif.org/ver20/analytics/wsdl", "DeleteAnalyticsModules", new OnvifDeleteAnalyticsModules().getClass());

					envelope.setOutputSoapObject(DeleteAnalyticsModules);

					return envelope;
				}

				@Override
				public Object ProcessResult(
						OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
					return null;
				}
				
			}
			, "http://www.onvif.org/ver20/analytics/wsdl/DeleteAnalyticsModules"
			, profile);
	}

	public AsyncTask<Void, Void, OnvifOperationResult<Void>> DeleteAnalyticsModulesAsync(
			final OnvifDeleteAnalyticsModules DeleteAnalyticsModules) {

		return executeAsync(new OnvifFunctions.IFunc<Void>() {

			@Override
			public Void Func() throws Exception {
				DeleteAnalyticsModules(DeleteAnalyticsModules);
				return null;
			}
		});
	};

	/**
	 * Builds a GetAnalyticsModules element with a single string child, ConfigurationToken. The
	 * reply is unwrapped by getResult, which looks for the GetAnalyticsModulesResponse element.
	 */
	public OnvifGetAnalyticsModulesResponse GetAnalyticsModules(
			final String ConfigurationToken) throws Exception {

		WS_Profile profile = new WS_Profile();
		OnvifGetAnalyticsModulesResponse response;

			response = (OnvifGetAnalyticsModulesResponse) execute(new OnvifIWcfMethod() {

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
					SoapObject request = new SoapObject("http://www.onvif.org/ver20/analytics/wsdl", "GetAnalyticsModules");
					envelope.setOutputSoapObject(request);

					// The namespace is set so that the token child is written qualified in the
					// analytics namespace, like its parent.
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
					return (OnvifGetAnalyticsModulesResponse)getResult(OnvifGetAnalyticsModulesResponse.class, result,
							"GetAnalyticsModulesResponse", envelope);
				}
				
			}
			, "http://www.onvif.org/ver20/analytics/wsdl/GetAnalyticsModules"
			, profile);

		return response;
	}

	public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetAnalyticsModulesResponse>> GetAnalyticsModulesAsync(
			final String ConfigurationToken) {

		return executeAsync(new OnvifFunctions.IFunc<OnvifGetAnalyticsModulesResponse>() {

			@Override
			public OnvifGetAnalyticsModulesResponse Func() throws Exception {

				return GetAnalyticsModules(ConfigurationToken);
			}
		});
	};

	/**
	 * Sends an empty GetServiceCapabilities element. getResult then looks for a Capabilities
	 * element, either as a child of the reply body or as the body itself.
	 */
	public OnvifCapabilities GetServiceCapabilities() throws Exception {

		WS_Profile profile = new WS_Profile();
		OnvifCapabilities response;

			response = (OnvifCapabilities) execute(new OnvifIWcfMethod() {

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
					SoapObject request = new SoapObject("http://www.onvif.org/ver20/analytics/wsdl", "GetServiceCapabilities");
					envelope.setOutputSoapObject(request);

					return envelope;
				}

				@Override
				public Object ProcessResult(
						OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
					return (OnvifCapabilities)getResult(OnvifCapabilities.class, result,
							"Capabilities", envelope);
				}
				
			}
			, "http://www.onvif.org/ver20/analytics/wsdl/GetServiceCapabilities"
			, profile);

		return response;
	}

	public AsyncTask<Void, Void, OnvifOperationResult<OnvifCapabilities>> GetServiceCapabilitiesAsync() {

		return executeAsync(new OnvifFunctions.IFunc<OnvifCapabilities>() {

			@Override
			public OnvifCapabilities Func() throws Exception {

				return GetServiceCapabilities();
			}
		});
	};

	/**
	 * Takes the same token-carrying request shape as GetAnalyticsModules, but the reply is
	 * unwrapped from the SupportedAnalyticsModules element.
	 */
	public OnvifSupportedAnalyticsModules GetSupportedAnalyticsModules(
			final String ConfigurationToken) throws Exception {

		WS_Profile profile = new WS_Profile();
		OnvifSupportedAnalyticsModules response;

			response = (OnvifSupportedAnalyticsModules) execute(new OnvifIWcfMethod() {

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
					SoapObject request = new SoapObject("http://www.onvif.org/ver20/analytics/wsdl", "GetSupportedAnalyticsModules");
					envelope.setOutputSoapObject(request);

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
					return (OnvifSupportedAnalyticsModules)getResult(OnvifSupportedAnalyticsModules.class, result,
							"SupportedAnalyticsModules", envelope);
				}
				
			}
			, "http://www.onvif.org/ver20/analytics/wsdl/GetSupportedAnalyticsModules"
			, profile);

		return response;
	}

	public AsyncTask<Void, Void, OnvifOperationResult<OnvifSupportedAnalyticsModules>> GetSupportedAnalyticsModulesAsync(
			final String ConfigurationToken) {

		return executeAsync(new OnvifFunctions.IFunc<OnvifSupportedAnalyticsModules>() {

			@Override
			public OnvifSupportedAnalyticsModules Func() throws Exception {

				return GetSupportedAnalyticsModules(ConfigurationToken);
			}
		});
	};

	/**
	 * Same one-way pattern as CreateAnalyticsModules, with the mapping registered under
	 * ModifyAnalyticsModules.
	 */
	public void ModifyAnalyticsModules(final OnvifModifyAnalyticsModules ModifyAnalyticsModules) throws Exception {

		WS_Profile profile = new WS_Profile();

			execute(new OnvifIWcfMethod() {

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
					envelope.addMapping("http://www.onvif.org/ver20/analytics/wsdl", "ModifyAnalyticsModules", new OnvifModifyAnalyticsModules().getClass());

					envelope.setOutputSoapObject(ModifyAnalyticsModules);

					return envelope;
				}

				@Override
				public Object ProcessResult(
						OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
					return null;
				}
				
			}
			, "http://www.onvif.org/ver20/analytics/wsdl/ModifyAnalyticsModules"
			, profile);
	}

	public AsyncTask<Void, Void, OnvifOperationResult<Void>> ModifyAnalyticsModulesAsync(
			final OnvifModifyAnalyticsModules ModifyAnalyticsModules) {

		return executeAsync(new OnvifFunctions.IFunc<Void>() {

			@Override
			public Void Func() throws Exception {
				ModifyAnalyticsModules(ModifyAnalyticsModules);
				return null;
			}
		});
	};

	/**
	 * Only the fault string is carried into the plain Exception. The fault code and detail are not
	 * kept.
	 */
	Exception convertToException(SoapFault soapFault,
			OnvifExtendedSoapSerializationEnvelope envelope) {

		return new Exception(soapFault.faultstring);
	}

	/**
	 * Each call gets a new envelope, so no header or body state carries over from one request to
	 * the next.
	 */
	protected OnvifExtendedSoapSerializationEnvelope createEnvelope() {
		OnvifExtendedSoapSerializationEnvelope envelope = new OnvifExtendedSoapSerializationEnvelope(120);
		return envelope;
	}

	protected Transport createTransport() {
		URI urlConnection = null;
		try {
			urlConnection = new URI(this.url);

			if (urlConnection.getScheme().equalsIgnoreCase("https")) {
				int port = urlConnection.getPort() > 0 ? urlConnection.getPort() : 443;
				return new AdvancedHttpsTransportSE(urlConnection.getHost(), port,
										urlConnection.getPath(), timeOut);
			} else {
				return new AdvancedHttpTransportSE(this.url, timeOut);
			}
		} catch (URISyntaxException e) {
			return null;
		}
	}

	/**
	 * Send, then log, then check for a fault, then process. The finally block makes the dumps
	 * appear even when sendRequest throws.
	 */
	protected Object execute(OnvifIWcfMethod wcfMethod, String action, WS_Profile profile)
			throws Exception {

		Object result = null;

		Transport transport = createTransport();
		// ksoap2 records requestDump and responseDump only when debug is set before the call, so
		// this assignment must come before sendRequest.
		transport.debug = enableLogging;
		
		OnvifExtendedSoapSerializationEnvelope envelope = wcfMethod.CreateSoapEnvelope();

		try {
			sendRequest(action, envelope, transport, profile);
		}
		finally {
			if (transport.debug) {
				if (transport.requestDump != null) {
					Log.i("requestDump", transport.requestDump);
					LogUtils.logLong("requestDump", transport.requestDump);
				}
				if (transport.responseDump != null) {
					Log.i("responseDump", transport.responseDump);
					LogUtils.logLong("responseDump", transport.responseDump);
				}
			}
		}

		// A fault reply is thrown as an Exception, and ProcessResult is never reached for it.
		if (envelope.bodyIn instanceof SoapFault) {
			SoapFault soapFault = (SoapFault) envelope.bodyIn;
			throw convertToException(soapFault, envelope);

		} else {
			result = wcfMethod.ProcessResult(envelope, envelope.bodyIn);
		}

		return result;
	}

	/**
	 * doInBackground catches every Exception into result.Exception, so the task itself never
	 * fails. onPreExecute and onPostExecute run on the UI thread and forward to callback. Under
	 * AsyncTask rules, this method must be called on the UI thread.
	 */
	protected <T> AsyncTask<Void, Void, OnvifOperationResult<T>> executeAsync(
			final OnvifFunctions.IFunc<T> operation) {

		AsyncTask<Void, Void, OnvifOperationResult<T>> doPostRequest = new AsyncTask<Void, Void, OnvifOperationResult<T>>() {

			@Override
			protected OnvifOperationResult<T> doInBackground(Void... params) {

				OnvifOperationResult<T> result = new OnvifOperationResult<T>();

				try {
					result.Result = operation.Func();
				} catch (Exception e1) {
					e1.printStackTrace();
					result.Exception = e1;
				}

				return result;
			}

			@Override
			protected void onPostExecute(OnvifOperationResult<T> result) {

				callback.Completed(result);
			}

			@Override
			protected void onPreExecute() {

				callback.Starting();
			}

		};

		// execute() starts the task and returns the same instance, which the caller can keep to
		// cancel it or wait on it.
		return doPostRequest.execute();
	}

	/**
	 * Accepts three reply shapes. The first is a primitive whose name equals resultName. The
	 * second is an object holding a child named resultName, and that child is converted. The third
	 * is an object that is itself named resultName. For example, a GetServiceCapabilitiesResponse
	 * holding a Capabilities child takes the second branch. Any other shape returns null.
	 */
	@SuppressWarnings("rawtypes")
	Object getResult(Class cl, Object result, String resultName,
			OnvifExtendedSoapSerializationEnvelope envelope) {

		if (result == null) return null;

		Object response = null;

		if (result instanceof SoapPrimitive) {

			if (((SoapPrimitive) result).getName().equals(resultName)) {

				response = envelope.get(result, cl);
			}

		} else {
			
			// Anything that is not a primitive is treated as a SoapObject.
			SoapObject soapResult = (SoapObject) result;
			if (soapResult.hasProperty(resultName)) {
				Object obj = soapResult.getProperty(resultName);
				// A child that is present but null yields null rather than a conversion attempt.
				if (obj == null)
					return null;

				response = envelope.get(obj, cl);

			} else if (soapResult.getName().equals(resultName)) {
				response = envelope.get(result, cl);
			}
		}
		return response;
	}

	/**
	 * Dispatches on the transport's class. Any transport that is not AdvancedHttpTransportSE is
	 * cast to AdvancedHttpsTransportSE, which matches the two kinds that createTransport builds.
	 */
	@SuppressWarnings("rawtypes")
	protected List sendRequest(String action,
			OnvifExtendedSoapSerializationEnvelope envelope, Transport transport,
			WS_Profile profile) throws IOException, XmlPullParserException {

		List result = null;

		if (transport instanceof AdvancedHttpTransportSE) {
			result = ((AdvancedHttpTransportSE) transport).callWithProfile(action, envelope, httpHeaders, null, profile);

		} else {
			result = ((AdvancedHttpsTransportSE) transport).callWithProfile(action, envelope, httpHeaders, null, profile);
		}
		return result;
	}

}
