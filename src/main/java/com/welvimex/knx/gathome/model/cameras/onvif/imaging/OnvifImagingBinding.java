/*
 * Sends ONVIF Imaging SOAP calls over HTTP or HTTPS and turns replies into typed objects. Each
 * call goes through execute: it builds a transport from url and timeOut, gets its request envelope
 * from an OnvifIWcfMethod, posts it through sendRequest, turns a SOAP fault into an Exception, and
 * lets the method map the reply body. executeAsync runs such a call on an AsyncTask and reports to
 * the shared callback, Starting before and Completed after. getResult pulls one named element out
 * of a reply and converts it through the envelope.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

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
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.Transport;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Client plumbing for the ONVIF Imaging (ver20) service: endpoint, transport, envelope, execute and
 * result mapping. The operations themselves are supplied by OnvifImagingBindingExt.
 */
public class OnvifImagingBinding {
    /**
     * Copied into transport.debug on each execute; when true, the raw request and response text is
     * written to the Android log.
     */
    public boolean enableLogging;

    /**
     * Extra HTTP headers sent with every request; null is passed through unchanged.
     */
    public List<HeaderProperty> httpHeaders;

    /**
     * Endpoint address; its scheme decides which transport createTransport builds.
     */
    String url = "http://localhost/onvif/device_service";

    /**
     * Transport timeout in milliseconds, 60000 unless a constructor overrides it.
     */
    int timeOut = 60 * 1000;

    /**
     * Must be non-null before executeAsync is used, since both AsyncTask hooks call it without a
     * check.
     */
    OnvifIServiceEvents callback;


    public OnvifImagingBinding() {
    }


    public OnvifImagingBinding(OnvifIServiceEvents callback) {
        this.callback = callback;
    }


    public OnvifImagingBinding(OnvifIServiceEvents callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    public OnvifImagingBinding(OnvifIServiceEvents callback, String url, int timeOut) {
        this.callback = callback;
        this.url = url;
        this.timeOut = timeOut;
    }



    /**
     * Keeps only the fault string; the fault code and detail are dropped.
     */
    Exception convertToException(SoapFault fault, OnvifExtendedSoapSerializationEnvelope __envelope) {
        return new Exception(fault.faultstring);
    }


    protected OnvifExtendedSoapSerializationEnvelope createEnvelope() {
        return new OnvifExtendedSoapSerializationEnvelope(120);
    }


    protected Transport createTransport() {
        try {
            URI uri = new URI(url);
            if (uri.getScheme().equalsIgnoreCase("https")) {
                int port = uri.getPort() > 0 ? uri.getPort() : 443;
                return new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), timeOut);
            } else {
                return new AdvancedHttpTransportSE(url, timeOut);
            }
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /**
     * Runs one synchronous call on the calling thread and returns whatever caller.ProcessResult
     * makes of the reply body.
     */
    protected Object execute(OnvifIWcfMethod caller, String action, WS_Profile profile) throws Exception {
        Transport transport = createTransport();

        transport.debug = enableLogging;

        OnvifExtendedSoapSerializationEnvelope envelope = caller.CreateSoapEnvelope();

        // The finally block logs the dumps even when sending throws, so a failed exchange can
        // still be inspected.
        try {
            sendRequest(action, envelope, transport, profile);
        } finally {
            if (transport.debug) {
                if (transport.requestDump != null)
                    Log.i("requestDump", transport.requestDump);
                if (transport.responseDump != null)
                    Log.i("responseDump", transport.responseDump);
            }
        }

        // bodyIn is read only after sending has completed, and a SoapFault there is thrown before
        // ProcessResult ever sees it.
        Object result = envelope.bodyIn;
        if (result instanceof SoapFault) {
            throw convertToException((SoapFault) result, envelope);
        }

        return caller.ProcessResult(envelope, result);
    }

    /**
     * Any Exception from operation is stored in the result's Exception field rather than thrown,
     * so Completed receives either Result or Exception.
     */
    protected <T> AsyncTask<Void, Void, OnvifOperationResult<T>> executeAsync(final OnvifFunctions.IFunc<T> operation) {
        return new AsyncTask<Void, Void, OnvifOperationResult<T>>() {

            protected OnvifOperationResult<T> doInBackground(Void... voids) {
                OnvifOperationResult<T> asyncResult = new OnvifOperationResult<T>();
                try {
                    asyncResult.Result = operation.Func();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    asyncResult.Exception = ex;
                }
                return asyncResult;
            }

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
     * One operation's two halves: build the request envelope, then map a non-fault reply body into
     * its result object.
     */
    interface OnvifIWcfMethod {
        OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result);
    }


    /**
     * Finds the element named terminal: a primitive is converted only if it carries that name; for
     * any other source, which must be a SoapObject, a child property named terminal is preferred,
     * otherwise the object itself is converted if it has that name. For example, a
     * GetImagingSettingsResponse with an ImagingSettings child and terminal "ImagingSettings"
     * converts the child. Any other case gives null.
     */
    Object getResult(Class clazz, Object source, String terminal, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null)
            return null;

        if (source instanceof SoapPrimitive) {
            SoapPrimitive soap = (SoapPrimitive) source;

            if (soap.getName().equals(terminal)) {
                return envelope.get(source, clazz);
            }
        } else {
            SoapObject soap = (SoapObject) source;
            if (soap.hasProperty(terminal)) {
                Object j = soap.getProperty(terminal);
                if (j == null)
                    return null;
                Object instance = envelope.get(j, clazz);
                return instance;
            } else if (soap.getName().equals(terminal)) {
                Object instance = envelope.get(source, clazz);
                return instance;
            }
        }

        return null;
    }

    /**
     * The transport must be one of the two Advanced types from createTransport; any non-HTTP one
     * is cast to the HTTPS type.
     */
    protected List sendRequest(String action, OnvifExtendedSoapSerializationEnvelope envelope, Transport transport, WS_Profile profile) throws IOException, XmlPullParserException {
        List statusCode;
        if (transport instanceof AdvancedHttpTransportSE) {
            statusCode = ((AdvancedHttpTransportSE) transport).callWithProfile(action, envelope, httpHeaders, null, profile);
        } else {
            statusCode = ((AdvancedHttpsTransportSE) transport).callWithProfile(action, envelope, httpHeaders, null, profile);
        }
        return statusCode;
    }
}
