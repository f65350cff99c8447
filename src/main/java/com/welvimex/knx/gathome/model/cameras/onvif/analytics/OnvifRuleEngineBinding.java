/*
 * Sends the device's analytics rule-engine SOAP operations (create, delete, get, get-supported and
 * modify rules) to the endpoint in url. Each public operation passes an anonymous OnvifIWcfMethod
 * to execute. That object builds the outgoing envelope and later interprets the reply. execute
 * builds a transport from url and timeOut, sends the envelope with httpHeaders and a WS profile,
 * and logs dumps when enableLogging is set. It then turns a SoapFault body into an Exception or
 * hands the body to ProcessResult. Each Async variant runs the blocking call inside an AsyncTask
 * and reports to callback, so callback must be supplied through a constructor before any Async
 * method is used.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import android.os.AsyncTask;

import com.obrinia.exksoap2.transport.AdvancedHttpTransportSE;
import com.obrinia.exksoap2.transport.AdvancedHttpsTransportSE;
import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import com.welvimex.knx.gathome.util.LogUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.Transport;
import org.xmlpull.v1.XmlPullParserException;

@SuppressWarnings("unused")
public class OnvifRuleEngineBinding {

    /**
     * Default endpoint when no url is given; createTransport parses it again on every call, so
     * reassigning it affects later requests.
     */
    String url = "http://localhost/onvif/device_service";
    /**
     * Passed unchanged to whichever transport createTransport builds.
     */
    int timeOut = 60000;
    /**
     * Receives Starting and Completed from executeAsync; the no-argument constructor leaves it
     * null.
     */
    OnvifIServiceEvents callback;

    public OnvifRuleEngineBinding() {

    }

    public OnvifRuleEngineBinding(OnvifIServiceEvents callback) {
        this.callback = callback;
    }

    public OnvifRuleEngineBinding(OnvifIServiceEvents callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    public OnvifRuleEngineBinding(OnvifIServiceEvents callback, String url, int timeOut) {
        this.callback = callback;
        this.url = url;
        this.timeOut = timeOut;
    }

    /**
     * When true, execute turns on transport debug so the request and response dumps are captured
     * and logged after the call.
     */
    public boolean enableLogging;

    /**
     * Extra HTTP headers forwarded by sendRequest with every request; may be left null.
     */
    public List<HeaderProperty> httpHeaders;

    /**
     * Sends the caller's OnvifCreateRules object as the whole request body; the reply body is not
     * read, so only a SoapFault surfaces, as a thrown Exception.
     */
    public void CreateRules(final OnvifCreateRules objCreateRules) throws Exception {
        WS_Profile wsProfile = new WS_Profile();
        this.execute(new OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The mapping lets the envelope serialize objCreateRules as the CreateRules
                // element in the analytics namespace.
                envelope.addMapping("http://www.onvif.org/ver20/analytics/wsdl", "CreateRules", new OnvifCreateRules().getClass());
                envelope.setOutputSoapObject(objCreateRules);

                return envelope;
            }

            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                return null;
            }
        }, "http://www.onvif.org/ver20/analytics/wsdl/CreateRules", wsProfile);
    }

    /**
     * The returned task's Result is always null; a failure from CreateRules ends up in its
     * Exception field instead of being thrown.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> CreateRulesAsync(final OnvifCreateRules objCreateRules) {
        return this.executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                CreateRules(objCreateRules);
                return null;
            }
        });
    }

    /**
     * Same flow as CreateRules, with the caller's OnvifDeleteRules object as the body and no
     * result read.
     */
    public void DeleteRules(final OnvifDeleteRules objDeleteRules) throws Exception {
        WS_Profile wsProfile = new WS_Profile();
        this.execute(new OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver20/analytics/wsdl", "DeleteRules", new OnvifDeleteRules().getClass());
                envelope.setOutputSoapObject(objDeleteRules);

                return envelope;
            }

            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                return null;
            }
        }, "http://www.onvif.org/ver20/analytics/wsdl/DeleteRules", wsProfile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> DeleteRulesAsync(final OnvifDeleteRules objDeleteRules) {
        return this.executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                DeleteRules(objDeleteRules);
                return null;
            }
        });
    }

    /**
     * Builds a GetRules element with a single string child ConfigurationToken and converts the
     * reply through getResult, which looks for a GetRulesResponse element; returns null if none
     * matches.
     */
    public OnvifGetRulesResponse GetRules(final String ConfigurationToken) throws Exception {
        WS_Profile wsProfile = new WS_Profile();
        return (OnvifGetRulesResponse) this.execute(new OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver20/analytics/wsdl", "GetRules");
                envelope.setOutputSoapObject(request);

                PropertyInfo _ConfigurationToken = new PropertyInfo();
                _ConfigurationToken.namespace = "http://www.onvif.org/ver20/analytics/wsdl";
                _ConfigurationToken.name = "ConfigurationToken";
                _ConfigurationToken.type = PropertyInfo.STRING_CLASS;
                _ConfigurationToken.setValue(ConfigurationToken);
                request.addProperty(_ConfigurationToken);
                return envelope;
            }

            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                return (OnvifGetRulesResponse)getResult(OnvifGetRulesResponse.class, result, "GetRulesResponse", envelope);
            }
        }, "http://www.onvif.org/ver20/analytics/wsdl/GetRules", wsProfile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetRulesResponse>> GetRulesAsync(final String ConfigurationToken) {
        return this.executeAsync(new OnvifFunctions.IFunc<OnvifGetRulesResponse>() {
            @Override
            public OnvifGetRulesResponse Func() throws Exception {
                return GetRules(ConfigurationToken);
            }
        });
    }

    /**
     * Same request shape as GetRules, but the result is looked up under the name SupportedRules,
     * so a reply body holding a SupportedRules child is converted from that child.
     */
    public OnvifSupportedRules GetSupportedRules(final String ConfigurationToken) throws Exception {
        WS_Profile wsProfile = new WS_Profile();
        return (OnvifSupportedRules) this.execute(new OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver20/analytics/wsdl", "GetSupportedRules");
                envelope.setOutputSoapObject(request);

                PropertyInfo _ConfigurationToken = new PropertyInfo();
                _ConfigurationToken.namespace = "http://www.onvif.org/ver20/analytics/wsdl";
                _ConfigurationToken.name = "ConfigurationToken";
                _ConfigurationToken.type = PropertyInfo.STRING_CLASS;
                _ConfigurationToken.setValue(ConfigurationToken);
                request.addProperty(_ConfigurationToken);
                return envelope;
            }

            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                return (OnvifSupportedRules)getResult(OnvifSupportedRules.class, result, "SupportedRules", envelope);
            }
        }, "http://www.onvif.org/ver20/analytics/wsdl/GetSupportedRules", wsProfile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<OnvifSupportedRules>> GetSupportedRulesAsync(final String ConfigurationToken) {
        return this.executeAsync(new OnvifFunctions.IFunc<OnvifSupportedRules>() {
            @Override
            public OnvifSupportedRules Func() throws Exception {
                return GetSupportedRules(ConfigurationToken);
            }
        });
    }

    /**
     * Same flow as CreateRules, sending the caller's OnvifModifyRules object as the body and
     * ignoring the reply content.
     */
    public void ModifyRules(final OnvifModifyRules objModifyRules) throws Exception {
        WS_Profile wsProfile = new WS_Profile();
        this.execute(new OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver20/analytics/wsdl", "ModifyRules", new OnvifModifyRules().getClass());
                envelope.setOutputSoapObject(objModifyRules);

                return envelope;
            }

            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                return null;
            }
        }, "http://www.onvif.org/ver20/analytics/wsdl/ModifyRules", wsProfile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> ModifyRulesAsync(final OnvifModifyRules objModifyRules) {
        return this.executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                ModifyRules(objModifyRules);
                return null;
            }
        });
    }

    /**
     * Only the fault string is carried into the Exception; the fault code, the detail and the
     * envelope are not used.
     */
    Exception convertToException(SoapFault soapFault, OnvifExtendedSoapSerializationEnvelope envelope) {
        Exception exception = new Exception(soapFault.faultstring);
        return exception;
    }

    protected OnvifExtendedSoapSerializationEnvelope createEnvelope() {
        // Every request uses a SOAP 1.2 envelope.
        return new OnvifExtendedSoapSerializationEnvelope(SoapEnvelope.VER12);
    }

    protected Transport createTransport() {
        try {

            URI uri = new URI(this.url);
            // For an https URL, host, port and path are split out for the HTTPS transport; any
            // other scheme hands the full url string to the HTTP transport.
            if (uri.getScheme().equalsIgnoreCase("https")) {
                int port = uri.getPort();
                if (port <= 0)
                    port = 443;
                return new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), this.timeOut);
            }
            return new AdvancedHttpTransportSE(this.url, this.timeOut);

        } catch (URISyntaxException ignored) {
            return null;
        }
    }

    protected Object execute(OnvifIWcfMethod function, String soapAction, WS_Profile wsProfile) throws Exception {

        // A new transport is made for each call, so no connection state is shared between
        // operations.
        Transport httpTransport = createTransport();
        httpTransport.debug = enableLogging;
        // CreateSoapEnvelope runs once per call and fills the body, and in the subclass the
        // security header, before anything is sent.
        OnvifExtendedSoapSerializationEnvelope envelope = function.CreateSoapEnvelope();

        try {
            this.sendRequest(soapAction, envelope, httpTransport, wsProfile);
        } finally {
            // Running this in finally means the dumps are logged even when sendRequest throws on a
            // transport or parse error.
            if (httpTransport.debug) {
                if (httpTransport.requestDump != null)
                    LogUtils.logLong("requestDump", httpTransport.requestDump);
                if (httpTransport.responseDump != null)
                    LogUtils.logLong("responseDump", httpTransport.responseDump);
            }
        }

        // bodyIn holds the parsed reply body, filled in by the transport call above.
        Object result = envelope.bodyIn;

        // A fault reply is thrown as an Exception, so ProcessResult only ever sees a non-fault
        // body.
        if (result instanceof SoapFault) {
            SoapFault soapFault = (SoapFault) result;
            throw convertToException(soapFault, envelope);
        }
        return function.ProcessResult(envelope, result);
    }

    /**
     * The task starts immediately through execute(). func runs in doInBackground, while Starting
     * and Completed run in onPreExecute and onPostExecute, which AsyncTask calls on the UI thread.
     * Any Exception from func is caught and stored, so Completed is reached with a result object
     * even when the call fails.
     */
    protected <T> AsyncTask<Void, Void, OnvifOperationResult<T>> executeAsync(final OnvifFunctions.IFunc<T> func) {
        return new AsyncTask<Void, Void, OnvifOperationResult<T>>() {
            @Override
            protected void onPreExecute() {
                callback.Starting();
            }

            @Override
            protected OnvifOperationResult<T> doInBackground(Void... voids) {
                OnvifOperationResult<T> asyncResult = new OnvifOperationResult<>();
                try {
                    asyncResult.Result = func.Func();
                } catch (Exception e) {
                    e.printStackTrace();
                    asyncResult.Exception = e;
                }
                return asyncResult;
            }

            @Override
            protected void onPostExecute(OnvifOperationResult<T> tOnvifOperationResult) {
                callback.Completed(tOnvifOperationResult);
            }
        }.execute();
    }

    /**
     * Finds the result in one of three places: a primitive body whose name equals resultName, a
     * child property of that name, or the body itself when its own name matches. For a
     * GetRulesResponse body, for example, the third case converts the whole body with
     * envelope.get. Any other shape yields null.
     */
    Object getResult(Class destObj, Object source, String resultName, OnvifExtendedSoapSerializationEnvelope __envelope) {
        if (source == null)
            return null;

        if (source instanceof SoapPrimitive) {
            SoapPrimitive soap = (SoapPrimitive) source;
            if (soap.getName().equals(resultName)) {
                Object instance = __envelope.get(source, destObj);
                return instance;
            }
        } else {
            // Any body that is not a primitive is treated as a SoapObject.
            SoapObject soap = (SoapObject) source;
            if (soap.hasProperty(resultName)) {
                Object j = soap.getProperty(resultName);
                // A child that exists but has a null value yields null rather than an empty
                // converted object.
                if (j == null) {
                    return null;
                }
                Object instance = __envelope.get(j, destObj);
                return instance;
            } else if (soap.getName().equals(resultName)) {
                Object instance = __envelope.get(source, destObj);
                return instance;
            }
        }
        return null;
    }

    /**
     * Picks callWithProfile on the concrete transport type, passing httpHeaders and the profile.
     * Any transport that is not the HTTP one is cast to the HTTPS one, and execute ignores the
     * returned list.
     */
    protected List sendRequest(String soapAction, OnvifExtendedSoapSerializationEnvelope envelope, Transport transport, WS_Profile wsProfile) throws IOException, XmlPullParserException {
        if (transport instanceof AdvancedHttpTransportSE)
            return ((AdvancedHttpTransportSE) transport).callWithProfile(soapAction, envelope, this.httpHeaders, null, wsProfile);
        return ((AdvancedHttpsTransportSE) transport).callWithProfile(soapAction, envelope, this.httpHeaders, null, wsProfile);
    }

    /**
     * Contract between each operation and execute: CreateSoapEnvelope is called once before
     * sending, and ProcessResult once afterwards with the non-fault reply body.
     */
    interface OnvifIWcfMethod {
        OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result);
    }
}
