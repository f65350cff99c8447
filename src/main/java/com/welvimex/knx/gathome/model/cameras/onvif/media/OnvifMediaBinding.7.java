package com.welvimex.knx.gathome.model.cameras.onvif.media;

import android.os.AsyncTask;
import android.util.Log;

import com.obrinia.exksoap2.transport.AdvancedHttpTransportSE;
import com.obrinia.exksoap2.transport.AdvancedHttpsTransportSE;
import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;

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

public class OnvifMediaBinding {
    /**
     * The default points at localhost, so url must be set before a real camera can be reached.
     */
    String url = "http://localhost/onvif/device_service";
    /**
     * Transport timeout in milliseconds; 60000 is one minute.
     */
    int timeOut = 60000;
    OnvifIServiceEvents callback;
    /**
     * When true, the transport records raw request and response text, and execute logs it.
     */
    public boolean enableLogging;
    /**
     * Extra HTTP headers attached to every request. It may be null.
     */
    public List<HeaderProperty> httpHeaders;

    /**
     * Sends the configuration together with the ForcePersistence flag. Success returns nothing,
     * and a SOAP fault is thrown as an Exception.
     */
    public void SetMetadataConfiguration(final OnvifMetadataConfiguration Configuration, final Boolean ForcePersistence) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(
                new OnvifIWcfMethod() {
                    public OnvifExtendedSoapSerializationEnvelope
                    CreateSoapEnvelope() {
                        OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        // The mapping ties the "Configuration" element in the media namespace to
                        // the configuration class, so the envelope serialises it as a complex
                        // type. The four Set...Configuration calls differ only in this class and
                        // the operation name.
                        envelope.addMapping("http://www.onvif.org/ver10/media/wsdl",
                                "Configuration",
                                new OnvifMetadataConfiguration().getClass());
                        SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl",
                                "SetMetadataConfiguration");
                        envelope.setOutputSoapObject(request);
                        // Properties are written in the order they are added, so Configuration
                        // must stay ahead of ForcePersistence.
                        PropertyInfo Configuration_pi = new PropertyInfo();
                        Configuration_pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        Configuration_pi.name = "Configuration";
                        Configuration_pi.type = OnvifMetadataConfiguration.class;
                        Configuration_pi.setValue(Configuration);
                        request.addProperty(Configuration_pi);
                        PropertyInfo ForcePersistence_pi = new PropertyInfo();
                        ForcePersistence_pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        ForcePersistence_pi.name = "ForcePersistence";
                        // A null ForcePersistence is passed through unchanged; no default is
                        // applied here.
                        ForcePersistence_pi.type = PropertyInfo.BOOLEAN_CLASS;
                        ForcePersistence_pi.setValue(ForcePersistence);
                        request.addProperty(ForcePersistence_pi);
                        return envelope;

                    }

                    // The operation returns no data, so any non-fault reply counts as success.
                    public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope,
                                                Object bodyIn) {

                        return null;

                    }
                },
                "http://www.onvif.org/ver10/media/wsdl/SetMetadataConfiguration",
                profile);
    }

    /**
     * Returns an already started task. The outcome arrives through callback.Completed, with Result
     * always null.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetMetadataConfigurationAsync(final OnvifMetadataConfiguration Configuration, final Boolean ForcePersistence) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                OnvifMediaBinding.this.SetMetadataConfiguration(Configuration, ForcePersistence);
                return null;
            }
        });
    }

    /**
     * Sends the profile token only; no mapping is needed because the single argument is a plain
     * string.
     */
    public void SetSynchronizationPoint(final String ProfileToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(
                new OnvifIWcfMethod() {
                    public OnvifExtendedSoapSerializationEnvelope
                    CreateSoapEnvelope() {
                        OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl",
                                "SetSynchronizationPoint");
                        envelope.setOutputSoapObject(request);
                        PropertyInfo ProfileToken_pi = new PropertyInfo();
                        ProfileToken_pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        ProfileToken_pi.name = "ProfileToken";
                        ProfileToken_pi.type = PropertyInfo.STRING_CLASS;
                        ProfileToken_pi.setValue(ProfileToken);
                        request.addProperty(ProfileToken_pi);
                        return envelope;

                    }

                    public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope,
                                                Object bodyIn) {

                        return null;

                    }
                },
                "http://www.onvif.org/ver10/media/wsdl/SetSynchronizationPoint",
                profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetSynchronizationPointAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                OnvifMediaBinding.this.SetSynchronizationPoint(ProfileToken);
                return null;
            }
        });
    }

    public void SetVideoAnalyticsConfiguration(final OnvifVideoAnalyticsConfiguration Configuration, final Boolean ForcePersistence) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(
                new OnvifIWcfMethod() {
                    public OnvifExtendedSoapSerializationEnvelope
                    CreateSoapEnvelope() {
                        OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        envelope.addMapping("http://www.onvif.org/ver10/media/wsdl",
                                "Configuration",
                                new OnvifVideoAnalyticsConfiguration().getClass());
                        SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl",
                                "SetVideoAnalyticsConfiguration");
                        envelope.setOutputSoapObject(request);
                        PropertyInfo Configuration_pi = new PropertyInfo();
                        Configuration_pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        Configuration_pi.name = "Configuration";
                        Configuration_pi.type = OnvifVideoAnalyticsConfiguration.class;
                        Configuration_pi.setValue(Configuration);
                        request.addProperty(Configuration_pi);
                        PropertyInfo ForcePersistence_pi = new PropertyInfo();
                        ForcePersistence_pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        ForcePersistence_pi.name = "ForcePersistence";
                        ForcePersistence_pi.type = PropertyInfo.BOOLEAN_CLASS;
                        ForcePersistence_pi.setValue(ForcePersistence);
                        request.addProperty(ForcePersistence_pi);
                        return envelope;

                    }

                    public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope,
                                                Object bodyIn) {

                        return null;

                    }
                },
                "http://www.onvif.org/ver10/media/wsdl/SetVideoAnalyticsConfiguration",
                profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetVideoAnalyticsConfigurationAsync(final OnvifVideoAnalyticsConfiguration Configuration, final Boolean ForcePersistence) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                OnvifMediaBinding.this.SetVideoAnalyticsConfiguration(Configuration, ForcePersistence);
                return null;
            }
        });
    }

    public void SetVideoEncoderConfiguration(final OnvifVideoEncoderConfiguration Configuration, final Boolean ForcePersistence) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(
                new OnvifIWcfMethod() {
                    public OnvifExtendedSoapSerializationEnvelope
                    CreateSoapEnvelope() {
                        OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        envelope.addMapping("http://www.onvif.org/ver10/media/wsdl",
                                "Configuration",
                                new OnvifVideoEncoderConfiguration().getClass());
                        SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl",
                                "SetVideoEncoderConfiguration");
                        envelope.setOutputSoapObject(request);
                        PropertyInfo Configuration_pi = new PropertyInfo();
                        Configuration_pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        Configuration_pi.name = "Configuration";
                        Configuration_pi.type = OnvifVideoEncoderConfiguration.class;
                        Configuration_pi.setValue(Configuration);
                        request.addProperty(Configuration_pi);
                        PropertyInfo ForcePersistence_pi = new PropertyInfo();
                        ForcePersistence_pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        ForcePersistence_pi.name = "ForcePersistence";
                        ForcePersistence_pi.type = PropertyInfo.BOOLEAN_CLASS;
                        ForcePersistence_pi.setValue(ForcePersistence);
                        request.addProperty(ForcePersistence_pi);
                        return envelope;

                    }

                    public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope,
                                                Object bodyIn) {

                        return null;

                    }
                },
                "http://www.onvif.org/ver10/media/wsdl/SetVideoEncoderConfiguration",
                profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetVideoEncoderConfigurationAsync(final OnvifVideoEncoderConfiguration Configuration, final Boolean ForcePersistence) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                OnvifMediaBinding.this.SetVideoEncoderConfiguration(Configuration, ForcePersistence);
                return null;
            }
        });
    }

    public void SetVideoSourceConfiguration(final OnvifVideoSourceConfiguration Configuration, final Boolean ForcePersistence) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(
                new OnvifIWcfMethod() {
                    public OnvifExtendedSoapSerializationEnvelope
                    CreateSoapEnvelope() {
                        OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        envelope.addMapping("http://www.onvif.org/ver10/media/wsdl",
                                "Configuration",
                                new OnvifVideoSourceConfiguration().getClass());
                        SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl",
                                "SetVideoSourceConfiguration");
                        envelope.setOutputSoapObject(request);
                        PropertyInfo Configuration_pi = new PropertyInfo();
                        Configuration_pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        Configuration_pi.name = "Configuration";
                        Configuration_pi.type = OnvifVideoSourceConfiguration.class;
                        Configuration_pi.setValue(Configuration);
                        request.addProperty(Configuration_pi);
                        PropertyInfo ForcePersistence_pi = new PropertyInfo();
                        ForcePersistence_pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        ForcePersistence_pi.name = "ForcePersistence";
                        ForcePersistence_pi.type = PropertyInfo.BOOLEAN_CLASS;
                        ForcePersistence_pi.setValue(ForcePersistence);
                        request.addProperty(ForcePersistence_pi);
                        return envelope;

                    }

                    public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope,
                                                Object bodyIn) {

                        return null;

                    }
                },
                "http://www.onvif.org/ver10/media/wsdl/SetVideoSourceConfiguration",
                profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetVideoSourceConfigurationAsync(final OnvifVideoSourceConfiguration Configuration, final Boolean ForcePersistence) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                OnvifMediaBinding.this.SetVideoSourceConfiguration(Configuration, ForcePersistence);
                return null;
            }
        });
    }

    public String SetOSD(final OnvifSetOSD SetOSD) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (String) execute(
                new OnvifIWcfMethod() {
                    public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        // The caller's OnvifSetOSD object is sent directly as the request body
                        // rather than wrapped in a new SoapObject. Its own properties decide the
                        // payload. The mapping tells the envelope how to serialise that type.
                        envelope.addMapping("http://www.onvif.org/ver10/media/wsdl",
                                "SetOSD",
                                new OnvifSetOSD().getClass());
                        envelope.setOutputSoapObject(SetOSD);
                        return envelope;

                    }

                    // The reply's "any" child is returned as text, whether it is a primitive or
                    // not. A missing child gives null. The cast in ProcessResult assumes bodyIn is
                    // a SoapObject; faults never reach it because execute intercepts them first.
                    public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope,
                                                Object bodyIn) {

                        SoapObject result = (SoapObject) bodyIn;
                        Object root = result.getProperty("any");
                        if (root == null)
                            return null;
                        if (root.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive ret =
                                    (SoapPrimitive) root;
                            return ret.toString();
                        }
                        return root.toString();
                    }
                },
                "http://www.onvif.org/ver10/media/wsdl/SetOSD",
                profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<String>> SetOSDAsync(final OnvifSetOSD SetOSD) {
        return executeAsync(new OnvifFunctions.IFunc<String>() {
            @Override
            public String Func() throws Exception {
                return OnvifMediaBinding.this.SetOSD(SetOSD);
            }
        });
    }

    /**
     * Both tokens are sent as strings, in the order VideoSourceToken then VideoSourceModeToken.
     */
    public Boolean SetVideoSourceMode(final String VideoSourceToken, final String VideoSourceModeToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (Boolean) execute(
                new OnvifIWcfMethod() {
                    public OnvifExtendedSoapSerializationEnvelope
                    CreateSoapEnvelope() {
                        OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl",
                                "SetVideoSourceMode");
                        envelope.setOutputSoapObject(request);
                        PropertyInfo VideoSourceToken_pi = new PropertyInfo();
                        VideoSourceToken_pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        VideoSourceToken_pi.name = "VideoSourceToken";
                        VideoSourceToken_pi.type = PropertyInfo.STRING_CLASS;
                        VideoSourceToken_pi.setValue(VideoSourceToken);
                        request.addProperty(VideoSourceToken_pi);
                        PropertyInfo VideoSourceModeToken_pi = new PropertyInfo();
                        VideoSourceModeToken_pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        VideoSourceModeToken_pi.name = "VideoSourceModeToken";
                        VideoSourceModeToken_pi.type = PropertyInfo.STRING_CLASS;
                        VideoSourceModeToken_pi.setValue(VideoSourceModeToken);
                        request.addProperty(VideoSourceModeToken_pi);
                        return envelope;

                    }

                    // The reply is read from a child named "Reboot". A primitive is parsed with
                    // new Boolean(String), which gives true only for "true" in any letter case and
                    // false for anything else. An already-boxed Boolean is returned as is. A
                    // missing child or any other type gives null.
                    public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope,
                                                Object bodyIn) {
                        SoapObject result = (SoapObject) bodyIn;
                        Object root = result.getProperty("Reboot");
                        if (root == null)
                            return null;
                        if (root.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive ret =
                                    (SoapPrimitive) root;
                            return new Boolean(ret.toString());
                        }
                        if (root instanceof Boolean) return (Boolean) root;
                        return null;
                    }
                },
                "http://www.onvif.org/ver10/media/wsdl/SetVideoSourceMode",
                profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<Boolean>> SetVideoSourceModeAsync(final String VideoSourceToken, final String VideoSourceModeToken) {
        return executeAsync(new OnvifFunctions.IFunc<Boolean>() {
            @Override
            public Boolean Func() throws Exception {
                return OnvifMediaBinding.this.SetVideoSourceMode(VideoSourceToken, VideoSourceModeToken);
            }
        });
    }

    /**
     * Start and stop share the same request shape and differ only in the operation name and
     * action.
     */
    public void StartMulticastStreaming(final String ProfileToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(
                new OnvifIWcfMethod() {
                    public OnvifExtendedSoapSerializationEnvelope
                    CreateSoapEnvelope() {
                        OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl",
                                "StartMulticastStreaming");
                        envelope.setOutputSoapObject(request);
                        PropertyInfo ProfileToken_pi = new PropertyInfo();
                        ProfileToken_pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        ProfileToken_pi.name = "ProfileToken";
                        ProfileToken_pi.type = PropertyInfo.STRING_CLASS;
                        ProfileToken_pi.setValue(ProfileToken);
                        request.addProperty(ProfileToken_pi);
                        return envelope;

                    }

                    public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope,
                                                Object bodyIn) {

                        return null;

                    }
                },
                "http://www.onvif.org/ver10/media/wsdl/StartMulticastStreaming",
                profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> StartMulticastStreamingAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                OnvifMediaBinding.this.StartMulticastStreaming(ProfileToken);
                return null;
            }
        });
    }

    public void StopMulticastStreaming(final String ProfileToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(
                new OnvifIWcfMethod() {
                    public OnvifExtendedSoapSerializationEnvelope
                    CreateSoapEnvelope() {
                        OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl",
                                "StopMulticastStreaming");
                        envelope.setOutputSoapObject(request);
                        PropertyInfo ProfileToken_pi = new PropertyInfo();
                        ProfileToken_pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        ProfileToken_pi.name = "ProfileToken";
                        ProfileToken_pi.type = PropertyInfo.STRING_CLASS;
                        ProfileToken_pi.setValue(ProfileToken);
                        request.addProperty(ProfileToken_pi);
                        return envelope;

                    }

                    public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope,
                                                Object bodyIn) {

                        return null;

                    }
                },
                "http://www.onvif.org/ver10/media/wsdl/StopMulticastStreaming",
                profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> StopMulticastStreamingAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                OnvifMediaBinding.this.StopMulticastStreaming(ProfileToken);
                return null;
            }
        });
    }

    protected Transport createTransport() {
        try {
            URI uri = new URI(url);
            if (uri.getScheme().equalsIgnoreCase("https")) {
                int port = uri.getPort() > 0 ? uri.getPort() : 443;
                return new AdvancedHttpsTransportSE(uri.getHost(), port,
                        uri.getPath(), timeOut);
            } else {
                return new com.obrinia.exksoap2.transport.AdvancedHttpTransportSE(
                        this.url, this.timeOut);
            }
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /**
     * Every request uses a SOAP 1.2 envelope.
     */
    protected OnvifExtendedSoapSerializationEnvelope createEnvelope() {
        OnvifExtendedSoapSerializationEnvelope envelope = new OnvifExtendedSoapSerializationEnvelope(
                SoapEnvelope.VER12);
        return envelope;
    }

    /**
     * Runs one SOAP call synchronously on the calling thread. The request is built before sending;
     * the reply body is read from the same envelope afterwards. A SoapFault body becomes an
     * Exception carrying only its faultstring. Any other body goes to ProcessResult. Network and
     * parse errors from sendRequest propagate unchanged.
     */
    protected Object execute(OnvifIWcfMethod wcfMethod, String methodName, WS_Profile profile)
            throws Exception {
        Transport transport = createTransport();

        transport.debug = enableLogging;
        OnvifExtendedSoapSerializationEnvelope envelope = wcfMethod
                .CreateSoapEnvelope();
        // The finally block writes the request and response dumps even when sending throws. With
        // enableLogging set, a failed call still leaves its traffic in the log.
        try {
            sendRequest(methodName, envelope, transport, profile);
        } finally {
            if (transport.debug) {
                if (transport.requestDump != null)
                    Log.i("requestDump", transport.requestDump);
                if (transport.responseDump != null)
                    Log.i("responseDump", transport.responseDump);
            }

        }
        // bodyIn is read only after sendRequest returns normally, so it always belongs to this
        // call's envelope.
        Object bodyIn = envelope.bodyIn;
        if (bodyIn instanceof SoapFault) {
            SoapFault fault = (SoapFault) bodyIn;
            throw convertToException(fault, envelope);
        } else {
            return wcfMethod.ProcessResult(envelope, bodyIn);
        }
    }

    /**
     * Only two transport kinds are expected here: the plain HTTP one and the HTTPS one from
     * createTransport. Anything that is not AdvancedHttpTransportSE is cast to
     * AdvancedHttpsTransportSE. The configured httpHeaders go out with every request.
     */
    protected List sendRequest(String methodName,
                               OnvifExtendedSoapSerializationEnvelope envelope,
                               Transport transport, WS_Profile profile) throws IOException,
            XmlPullParserException {
        if (transport instanceof AdvancedHttpTransportSE) {
            return ((AdvancedHttpTransportSE) transport).a(
                    methodName, envelope,
                    httpHeaders, null, profile);

        } else {
            return ((AdvancedHttpsTransportSE) transport).a(
                    methodName, envelope,
                    httpHeaders, null, profile);
        }
    }

    /**
     * Wraps a synchronous call in an AsyncTask and starts it at once. Starting() runs before the
     * work and Completed() runs after it, both on the UI thread. The call itself runs in
     * doInBackground. An exception is caught and stored in the result rather than thrown, so
     * callers must check result.Exception. Result stays unset in that case. callback is used
     * without a null check, so it has to be set before any Async method is called.
     */
    protected <T> AsyncTask<Void, Void, OnvifOperationResult<T>> executeAsync(final OnvifFunctions.IFunc<T> func) {
        return new AsyncTask<Void, Void, OnvifOperationResult<T>>() {
            @Override
            protected OnvifOperationResult<T> doInBackground(Void... voids) {
                OnvifOperationResult<T> result = new OnvifOperationResult<T>();
                try {
                    result.Result = func.Func();
                } catch (Exception e) {
                    e.printStackTrace();
                    result.Exception = e;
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
        }.execute();
    }

    /**
     * Only the faultstring is kept; fault code and detail are dropped.
     */
    Exception convertToException(SoapFault fault, OnvifExtendedSoapSerializationEnvelope envelope) {
        return new Exception(fault.faultstring);
    }

    /**
     * Looks for resultName in three places, in order. First, a primitive whose own name matches.
     * Second, a child property of that name on an object. Third, an object whose own name matches.
     * The match is deserialised through env into destinationClass. A null source, a null property
     * or no match gives null.
     */
    Object getResult(Class destinationClass, Object source, String resultName,
                     OnvifExtendedSoapSerializationEnvelope env) {
        if (source == null)
            return null;

        if (source instanceof SoapPrimitive) {
            SoapPrimitive soap = (SoapPrimitive) source;
            // The name is compared case-sensitively with equals.
            if (soap.getName().equals(resultName)) {
                Object instance = env
                        .get(source, destinationClass);
                return instance;
            }
        } else {
            SoapObject soap = (SoapObject) source;
            if (soap.hasProperty(resultName)) {
                Object j = soap.getProperty(resultName);
                if (j == null)
                    return null;
                Object instance = env.get(j, destinationClass);
                return instance;
            } else if (soap.getName().equals(resultName)) {
                Object instance = env
                        .get(source, destinationClass);
                return instance;
            }

        }
        return null;

    }

    /**
     * Each operation supplies these two steps. CreateSoapEnvelope builds the outgoing request.
     * ProcessResult turns a non-fault reply body into the value that execute returns.
     */
    interface OnvifIWcfMethod {
        OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,
                             Object result);
    }
}
