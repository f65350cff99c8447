/*
 * Calls three event-service operations on a device over SOAP 1.2 through ksoap2 and turns the
 * replies into typed objects. Each public operation hands execute an anonymous OnvifIWcfMethod
 * that builds the request envelope and later extracts the typed result with getResult. execute
 * builds a new transport from url on every call, sends through sendRequest, logs the dumps when
 * enabled, and either throws a converted SoapFault or passes the body to ProcessResult. Each Async
 * variant runs its synchronous twin in a started AsyncTask and reports to callback through
 * Starting and Completed.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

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
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.Transport;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParserException;

@SuppressWarnings("All")
public class OnvifEventBinding {
    /**
     * Read only by executeAsync, in onPreExecute and onPostExecute, so the Async variants need a
     * non-null callback; the no-argument constructor leaves it null.
     */
    OnvifIServiceEvents callback;
    /**
     * Parsed again by createTransport on every call, so a new value takes effect with the next
     * request.
     */
    String url = "http://localhost/onvif/device_service";
    /**
     * Passed unchanged to both transport constructors on every call.
     */
    int timeOut = 60000;
    /**
     * Copied to transport.debug before each request; when true, the request and response dumps are
     * written to the Android log after the exchange.
     */
    public boolean enableLogging;
    /**
     * Handed unchanged to callWithProfile on every request and may be left null.
     */
    public List<HeaderProperty> httpHeaders;
    public OnvifEventBinding()
    {
    }
    public OnvifEventBinding(OnvifIServiceEvents callback)
    {
        this.callback = callback;
    }
    public OnvifEventBinding(OnvifIServiceEvents callback, String url)
    {
        this.callback = callback;
        this.url = url;
    }
    /**
     * The shorter constructors keep the field defaults above for any argument they omit.
     */
    public OnvifEventBinding(OnvifIServiceEvents callback, String url, int timeOut)
    {
        this.callback = callback;
        this.url = url;
        this.timeOut = timeOut;
    }
    //
    //This operation is required for a Pull Point Subscription, and shall be implemented by a device in case it supports a pull-point interface.  If a device does not support any event, then this operation is not required to be implemented. It returns a PullPoint reference.
    //
    public OnvifCreatePullPointSubscriptionResponse CreatePullPointSubscription(final OnvifCreatePullPointSubscription CreatePullPointSubscription) throws Exception
    {
        // A new WS_Profile is made for each call and only passed through execute to
        // callWithProfile.
        WS_Profile profile = new WS_Profile();
        return (OnvifCreatePullPointSubscriptionResponse)execute(new OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Maps the element CreatePullPointSubscription in the events namespace to the
                // request class, so the envelope knows how to serialize the caller's object.
                envelope.addMapping("http://www.onvif.org/ver10/events/wsdl", "CreatePullPointSubscription", new OnvifCreatePullPointSubscription().getClass());
                // The caller's object itself becomes the request body.
                envelope.setOutputSoapObject(CreatePullPointSubscription);
                return envelope;
            }
            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                // getResult first looks for a child named CreatePullPointSubscriptionResponse in
                // the body, then checks whether the body itself has that name.
                return (OnvifCreatePullPointSubscriptionResponse)getResult(OnvifCreatePullPointSubscriptionResponse.class, result, "CreatePullPointSubscriptionResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/events/wsdl/EventPortType/CreatePullPointSubscriptionRequest", profile);
    }
    /**
     * The returned task has already been started by executeAsync, and an AsyncTask throws
     * IllegalStateException if execute is called on it a second time.
     */
    public android.os.AsyncTask<Void, Void, OnvifOperationResult<OnvifCreatePullPointSubscriptionResponse>> CreatePullPointSubscriptionAsync(final OnvifCreatePullPointSubscription CreatePullPointSubscription)
    {
        return executeAsync(new OnvifFunctions.IFunc<OnvifCreatePullPointSubscriptionResponse>()
        {
            public OnvifCreatePullPointSubscriptionResponse Func() throws Exception {
                return OnvifEventBinding.this.CreatePullPointSubscription(CreatePullPointSubscription);
            }
        });
    }
    //
    //This operation gets the event properties from a device. The returned Event Properties element contains information for the list of Topic elements the device can produce, the Topic expression dialects known by the device, and the XPath expressions used in this device.
    //
    public OnvifGetEventPropertiesResponse GetEventProperties() throws Exception
    {
        WS_Profile profile = new WS_Profile();
        return (OnvifGetEventPropertiesResponse)execute(new OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The request has no parameters, so a bare SoapObject with only the operation name
                // is sent and no type mapping is added.
                envelope.setOutputSoapObject(new SoapObject("http://www.onvif.org/ver10/events/wsdl", "GetEventProperties"));
                return envelope;
            }
            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                return (OnvifGetEventPropertiesResponse)getResult(OnvifGetEventPropertiesResponse.class, result, "GetEventPropertiesResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/events/wsdl/EventPortType/GetEventPropertiesRequest", profile);
    }
    public android.os.AsyncTask<Void, Void, OnvifOperationResult<OnvifGetEventPropertiesResponse>> GetEventPropertiesAsync()
    {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetEventPropertiesResponse>()
        {
            public OnvifGetEventPropertiesResponse Func() throws Exception {
                return OnvifEventBinding.this.GetEventProperties();
            }
        });
    }
    //
    //To retrieve the event WSDL target namespace and the optional ONVIF defined topics supported by the device.
    //
    public OnvifCapabilities GetServiceCapabilities() throws Exception
    {
        WS_Profile profile = new WS_Profile();
        return (OnvifCapabilities)execute(new OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.setOutputSoapObject(new SoapObject("http://www.onvif.org/ver10/events/wsdl", "GetServiceCapabilities"));
                return envelope;
            }
            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                // The lookup name is Capabilities, not a Response element, so a body holding a
                // Capabilities property has that child converted rather than the whole body.
                return (OnvifCapabilities)getResult(OnvifCapabilities.class, result, "Capabilities", envelope);
            }
        }, "http://www.onvif.org/ver10/events/wsdl/EventPortType/GetServiceCapabilitiesRequest", profile);
    }
    public android.os.AsyncTask<Void, Void, OnvifOperationResult<OnvifCapabilities>> GetServiceCapabilitiesAsync()
    {
        return executeAsync(new OnvifFunctions.IFunc<OnvifCapabilities>()
        {
            public OnvifCapabilities Func() throws Exception {
                return OnvifEventBinding.this.GetServiceCapabilities();
            }
        });
    }
    //get Exception object from SoapFault object
    Exception convertToException(SoapFault soapFault, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        // Only a fault whose detail has at least one child is matched against the typed faults;
        // any other fault goes straight to the generic exception below.
        if(soapFault.detail != null && soapFault.detail.getChildCount() > 0)
        {
            // Only the first child of the detail is examined.
            Element detailElement = (Element) soapFault.detail.getChild(0);
            try {
                // The checks run in a fixed order and the first match wins; a detail holding
                // InvalidFilterFault gets null here and is then matched by the second check.
                SoapObject se = envelope.GetExceptionDetail(detailElement, "http://docs.oasis-open.org/wsrf/r-2", "ResourceUnknownFault");
                if (se != null) {
                    return new OnvifResourceUnknownFaultType(se, envelope);
                }
                se = envelope.GetExceptionDetail(detailElement, "http://docs.oasis-open.org/wsn/b-2", "InvalidFilterFault");
                if (se != null) {
                    return new OnvifInvalidFilterFaultType(se, envelope);
                }
                se = envelope.GetExceptionDetail(detailElement, "http://docs.oasis-open.org/wsn/b-2", "TopicExpressionDialectUnknownFault");
                if (se != null) {
                    return new OnvifTopicExpressionDialectUnknownFaultType(se, envelope);
                }
                se = envelope.GetExceptionDetail(detailElement, "http://docs.oasis-open.org/wsn/b-2", "InvalidTopicExpressionFault");
                if (se != null) {
                    return new OnvifInvalidTopicExpressionFaultType(se, envelope);
                }
                se = envelope.GetExceptionDetail(detailElement, "http://docs.oasis-open.org/wsn/b-2", "TopicNotSupportedFault");
                if (se != null) {
                    return new OnvifTopicNotSupportedFaultType(se, envelope);
                }
                se = envelope.GetExceptionDetail(detailElement, "http://docs.oasis-open.org/wsn/b-2", "InvalidProducerPropertiesExpressionFault");
                if (se != null) {
                    return new OnvifInvalidProducerPropertiesExpressionFaultType(se, envelope);
                }
                se = envelope.GetExceptionDetail(detailElement, "http://docs.oasis-open.org/wsn/b-2", "InvalidMessageContentExpressionFault");
                if (se != null) {
                    return new OnvifInvalidMessageContentExpressionFaultType(se, envelope);
                }
                se = envelope.GetExceptionDetail(detailElement, "http://docs.oasis-open.org/wsn/b-2", "UnacceptableInitialTerminationTimeFault");
                if (se != null) {
                    return new OnvifUnacceptableInitialTerminationTimeFaultType(se, envelope);
                }
                se = envelope.GetExceptionDetail(detailElement, "http://docs.oasis-open.org/wsn/b-2", "UnrecognizedPolicyRequestFault");
                if (se != null) {
                    return new OnvifUnrecognizedPolicyRequestFaultType(se, envelope);
                }
                se = envelope.GetExceptionDetail(detailElement, "http://docs.oasis-open.org/wsn/b-2", "UnsupportedPolicyRequestFault");
                if (se != null) {
                    return new OnvifUnsupportedPolicyRequestFaultType(se, envelope);
                }
                se = envelope.GetExceptionDetail(detailElement, "http://docs.oasis-open.org/wsn/b-2", "NotifyMessageNotSupportedFault");
                if (se != null) {
                    return new OnvifNotifyMessageNotSupportedFaultType(se, envelope);
                }
                se = envelope.GetExceptionDetail(detailElement, "http://docs.oasis-open.org/wsn/b-2", "SubscribeCreationFailedFault");
                if (se != null) {
                    return new OnvifSubscribeCreationFailedFaultType(se, envelope);
                }
            } catch (Exception e) {
                // Any error while reading the detail is printed and ignored, so the method falls
                // back to the generic exception.
                e.printStackTrace();
            }
        }
        // The message is just the fault string, with no detail.
        return new Exception(soapFault.faultstring);
    }
    //override following method if need to extend OnvifExtendedSoapSerializationEnvelope object during initialization
    protected OnvifExtendedSoapSerializationEnvelope createEnvelope()
    {
        // VER12 makes every request a SOAP 1.2 envelope; subclasses can override this to add
        // mappings that every call needs.
        return new OnvifExtendedSoapSerializationEnvelope(SoapEnvelope.VER12);
    }
    //Transport instance initialization
    protected Transport createTransport()
    {
        try {
            // A url that cannot be parsed makes this method return null instead of a transport.
            URI uri = new URI(url);
            if (uri.getScheme().equalsIgnoreCase("https")) {
                int port = uri.getPort() > 0 ? uri.getPort() : 443;
                // Only the host, port and path are passed, so any query part of the url is not
                // part of this transport's target.
                return new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), this.timeOut);
            } else {
                // Every other scheme, http included, gets the whole url string.
                return new AdvancedHttpTransportSE(url, this.timeOut);
            }
        } catch (URISyntaxException e) {
            return null;
        }
    }
    //Serialize/Deserialize processing and SoapFault process
    protected Object execute(OnvifIWcfMethod wcfMethod, String soapAction, WS_Profile profile) throws Exception
    {
        Transport transport = createTransport();
        // Set before sending so the transport records requestDump and responseDump for the logging
        // below.
        transport.debug = enableLogging;
        OnvifExtendedSoapSerializationEnvelope envelope = wcfMethod.CreateSoapEnvelope();
        // Using finally writes the dumps even when sendRequest throws, and the exception still
        // propagates afterwards.
        try {
            sendRequest(soapAction, envelope, transport, profile);
        } finally {
            if (transport.debug) {
                if (transport.requestDump != null) {
                    android.util.Log.i("requestDump", transport.requestDump);
                }
                if (transport.responseDump != null) {
                    android.util.Log.i("responseDump", transport.responseDump);
                }
            }
        }
        // bodyIn holds the body that the envelope parsed from the response.
        Object retObj = envelope.bodyIn;
        if (retObj instanceof SoapFault) {
            // A fault is thrown as a typed or generic exception rather than returned as a result.
            throw convertToException((SoapFault) retObj, envelope);
        } else {
            return wcfMethod.ProcessResult(envelope, retObj);
        }
    }
    //common AsyncTask operation wrapper
    protected <T extends Object> android.os.AsyncTask<Void, Void, OnvifOperationResult<T>> executeAsync(final OnvifFunctions.IFunc<T> func)
    {
        // doInBackground runs off the UI thread, while onPreExecute and onPostExecute run on it,
        // so callback is always invoked on the UI thread.
        return new android.os.AsyncTask<Void, Void, OnvifOperationResult<T>>() {
            @Override
            protected OnvifOperationResult<T> doInBackground(Void... voids) {
                OnvifOperationResult<T> result = new OnvifOperationResult<T>();
                try {
                    // Any exception from the operation is printed and kept in result.Exception,
                    // and Result is not assigned, so the task itself never fails.
                    result.Result = func.Func();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    result.Exception = ex;
                }
                return result;
            }
            @Override
            protected void onPostExecute(OnvifOperationResult<T> result) {
                // Called for both success and failure; the callback must check Exception on the
                // result.
                callback.Completed(result);
            }
            @Override
            protected void onPreExecute() {
                callback.Starting();
            }
        }.execute();
    }
    /**
     * Returns null when no match is found instead of throwing, so the public operations can return
     * null.
     */
    Object getResult(Class<?> destObj, Object source, String resultName, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        if (source == null) {
            return null;
        }
        if (source instanceof SoapPrimitive)
        {
            // A primitive body is converted only when its own name equals resultName.
            if (((SoapPrimitive)source).getName().equals(resultName)) {
                return envelope.get(source, destObj);
            }
        } else {
            SoapObject soapPrimitive = (SoapObject)source;
            // A property named resultName wins over a body that carries that name; for example, a
            // GetEventPropertiesResponse body with no such property is matched by its own name
            // below and converted as a whole.
            if (soapPrimitive.hasProperty(resultName)) {
                Object j = soapPrimitive.getProperty(resultName);
                if (j == null)
                {
                    // A property that exists but holds null gives null, not a conversion.
                    return null;
                }
                return envelope.get(j, destObj);
            } else if (soapPrimitive.getName().equals(resultName)) {
                return envelope.get(source, destObj);
            }
        }
        return null;
    }
    protected List sendRequest(String action, OnvifExtendedSoapSerializationEnvelope envelope, Transport transport, WS_Profile profile)
            throws IOException, org.xmlpull.v1.XmlPullParserException {
        // The else branch casts to the HTTPS transport, the only other type that createTransport
        // builds.
        if(transport instanceof AdvancedHttpTransportSE) {
            return ((AdvancedHttpTransportSE)transport).callWithProfile(action, envelope, this.httpHeaders, null, profile);
        } else {
            return ((AdvancedHttpsTransportSE)transport).callWithProfile(action, envelope, this.httpHeaders, null, profile);
        }
    }

    /**
     * CreateSoapEnvelope is called once before the request is sent, and ProcessResult is called
     * only when the body is not a SoapFault.
     */
    interface OnvifIWcfMethod {
        OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope();
        Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result);
    }
}
