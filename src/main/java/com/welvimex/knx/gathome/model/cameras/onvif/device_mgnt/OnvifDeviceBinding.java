/*
 * Sends ONVIF device-service operations as SOAP 1.2 requests and turns the replies into typed
 * values. Each public operation hands an anonymous OnvifIWcfMethod to execute. Its
 * CreateSoapEnvelope builds the request body. execute then opens a transport for url through
 * createTransport and posts through sendRequest with httpHeaders. A SOAP fault in the reply is
 * thrown as an Exception, and any other body goes to ProcessResult. Each Async twin wraps its
 * synchronous method in an IFunc and runs it on an AsyncTask from executeAsync, which reports to
 * callback instead of throwing.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import android.os.AsyncTask;
import android.util.Log;

import com.obrinia.exksoap2.transport.AdvancedHttpTransportSE;
import com.obrinia.exksoap2.transport.AdvancedHttpsTransportSE;
import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifFunctions.IFunc;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.Transport;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Instances hold only configuration. Every call builds its own envelope, transport and profile, so
 * consecutive calls share nothing but url, timeOut, enableLogging, httpHeaders and callback, all
 * read afresh per call.
 */
public class OnvifDeviceBinding
{
    /**
     * Endpoint posted to by every operation, parsed again by createTransport on each call. An
     * "https" scheme in any letter case selects the HTTPS transport, built from host, port and
     * path. Any other scheme selects the plain transport, built from the whole string. Only the
     * no-argument and events-only constructors keep this local-host default.
     */
    String url = "http://localhost/onvif/device_service";
    /**
     * When true, execute switches on the transport's debug flag before sending. Afterwards it
     * writes the captured request and response XML to the Android log under the tags requestDump
     * and responseDump, even when the call threw.
     */
    public boolean enableLogging;
    /**
     * Timeout in milliseconds handed to whichever transport createTransport builds. 60 * 1000 is
     * 60 000 ms, one minute. Only the three-argument constructor replaces it.
     */
    int timeOut = 60 * 1000;
    /**
     * Extra HTTP headers passed unchanged to callWithProfile with every request. It stays null
     * unless a caller assigns a list, and nothing here adds headers of its own.
     */
    public List<HeaderProperty> httpHeaders;

    /**
     * Listener for the Async methods: executeAsync calls Starting before the background work and
     * Completed with the result afterwards. It is dereferenced directly, so those methods need an
     * instance built with a non-null events object. The synchronous methods never touch it.
     */
    OnvifIServiceEvents callback;

    //Constructors
    public OnvifDeviceBinding()
    {
    }

    /**
     * Sets only the listener the Async methods report to, keeping the default url and the
     * one-minute timeout.
     */
    public OnvifDeviceBinding(OnvifIServiceEvents events)
    {
        callback = events;
    }

    /**
     * Points the binding at baseUrl, which java.net.URI must be able to parse when the first
     * request is made. The timeout stays at one minute.
     */
    public OnvifDeviceBinding(OnvifIServiceEvents events, String baseUrl)
    {
        callback = events;
        this.url = baseUrl;
    }

    /**
     * Sets listener, endpoint and timeout together. The timeout is in milliseconds, so 5000 allows
     * five seconds per request.
     */
    public OnvifDeviceBinding(OnvifIServiceEvents events, String baseUrl, int timeout)
    {
        callback = events;
        url = baseUrl;
        timeOut = timeout;
    }

    /**
     * Adds one IP address filter, written as an IPAddressFilter child of an AddIPAddressFilter
     * element. The reply body is not inspected, so a normal return means only that the exchange
     * completed and the body was not a SOAP fault.
     */
    public void AddIPAddressFilter(final OnvifIPAddressFilter _IPAddressFilter) throws Exception
    {

        // Each call creates a fresh default WS_Profile, which execute passes unchanged to the
        // transport's callWithProfile; every operation below repeats this step.
        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers OnvifIPAddressFilter for the IPAddressFilter element in the device
                // namespace, so the envelope can serialize the complex child added below. The
                // element name and namespace must match those set on the PropertyInfo.
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "IPAddressFilter", new OnvifIPAddressFilter().getClass());
                // The request element carries the operation name. The same name also ends the SOAP
                // action string passed to execute, so the two must change together.
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "AddIPAddressFilter");
                envelope.setOutputSoapObject(request);

                // Each child is described by namespace, name, declared type and value, and
                // addProperty appends it. Children therefore appear in the body in the order they
                // are added.
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "IPAddressFilter";
                propInfo.type = OnvifIPAddressFilter.class;
                propInfo.setValue(_IPAddressFilter);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                // There is nothing to extract from the reply; null flows back through execute and
                // the void method drops it.
                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/AddIPAddressFilter", profile);
    }

    /**
     * Runs AddIPAddressFilter on a background thread and returns the task already started. Its
     * OnvifOperationResult has a null Result, and on failure it holds the thrown exception in
     * Exception.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AddIPAddressFilterAsync(final OnvifIPAddressFilter _IPAddressFilter)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                // Any exception here, including a SOAP fault converted by execute, is caught in
                // executeAsync instead of reaching the caller.
                AddIPAddressFilter(_IPAddressFilter);
                // Void admits only null; the return exists to satisfy IFunc<Void>.
                return null;
            }
        });
    }

    /**
     * Sends the caller's OnvifAddScopes object itself as the request body instead of wrapping it
     * in a new SoapObject. Whatever that object serializes to is the entire request, so it must
     * carry the scopes to add. No reply data is read.
     */
    public void AddScopes(final OnvifAddScopes _AddScopes) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Ties the AddScopes element to OnvifAddScopes, so the envelope can write the
                // object set as the output on the next line.
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "AddScopes", new OnvifAddScopes().getClass());
                // The argument replaces the request element that other operations build by hand; a
                // null argument becomes the output as is.
                envelope.setOutputSoapObject(_AddScopes);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/AddScopes", profile);
    }

    /**
     * Background form of AddScopes. Completion and any exception arrive only through
     * callback.Completed.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AddScopesAsync(final OnvifAddScopes _AddScopes)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                AddScopes(_AddScopes);
                return null;
            }
        });
    }

    /**
     * Asks the device to create a certificate from four optional inputs. A null input is replaced
     * by SoapPrimitive.NullSkip instead of being set as null, and both dates travel as formatted
     * strings. The reply's NvtCertificate part is converted to OnvifCertificate, or null when
     * getResult finds no such part.
     */
    public OnvifCertificate CreateCertificate(final String CertificateID, final String Subject, final Date ValidNotBefore, final Date ValidNotAfter) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifCertificate) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "CreateCertificate");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "CertificateID";
                propInfo.type = PropertyInfo.STRING_CLASS;
                // A null CertificateID is swapped for the NullSkip marker. The same substitution
                // is repeated for Subject and both dates below.
                propInfo.setValue((CertificateID != null) ? CertificateID : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "Subject";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue((Subject != null) ? Subject : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "ValidNotBefore";
                propInfo.type = PropertyInfo.STRING_CLASS;
                // ValidNotBefore is formatted with the shared OnvifHelper date-time format and
                // declared as STRING_CLASS, so the element carries text, not a Date object. A null
                // date falls back to NullSkip.
                propInfo.setValue((ValidNotBefore != null) ?
                        OnvifHelper.getDateTimeFormat().format(ValidNotBefore) :
                        SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "ValidNotAfter";
                propInfo.type = PropertyInfo.STRING_CLASS;
                // Same formatting and null handling as ValidNotBefore, for the end of the validity
                // period.
                propInfo.setValue((ValidNotAfter != null) ?
                        OnvifHelper.getDateTimeFormat().format(ValidNotAfter) :
                        SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                // getResult first looks for a child named NvtCertificate, then for a body itself
                // named NvtCertificate, and converts whichever it finds.
                return (OnvifCertificate) getResult(OnvifCertificate.class, result, "NvtCertificate", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/CreateCertificate", profile);
    }

    /**
     * Passes the same four optional arguments to CreateCertificate on a worker thread. Result
     * receives the OnvifCertificate, or null when the part was absent.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifCertificate>> CreateCertificateAsync(final String CertificateID, final String Subject, final Date ValidNotBefore, final Date ValidNotAfter)
    {
        return executeAsync(new IFunc<OnvifCertificate>()
        {
            public OnvifCertificate Func() throws Exception
            {
                return CreateCertificate(CertificateID, Subject, ValidNotBefore, ValidNotAfter);
            }
        });
    }

    /**
     * Creates an 802.1X configuration from the given object, written as a Dot1XConfiguration child
     * typed by the mapping registered first. The value is set as given, with no NullSkip
     * substitution, and no reply data is read.
     */
    public void CreateDot1XConfiguration(final OnvifDot1XConfiguration _Dot1XConfiguration) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The mapped element name must match the child name used below, or the serializer
                // cannot pair the object with its type.
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "Dot1XConfiguration", new OnvifDot1XConfiguration().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "CreateDot1XConfiguration");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "Dot1XConfiguration";
                propInfo.type = OnvifDot1XConfiguration.class;
                propInfo.setValue(_Dot1XConfiguration);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/CreateDot1XConfiguration", profile);
    }

    /**
     * Background form of CreateDot1XConfiguration; Result stays null on success.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> CreateDot1XConfigurationAsync(final OnvifDot1XConfiguration _Dot1XConfiguration)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                CreateDot1XConfiguration(_Dot1XConfiguration);
                return null;
            }
        });
    }

    /**
     * Creates a storage configuration and returns the Token text from the reply. The inline
     * ProcessResult reads it directly instead of going through getResult.
     */
    public String CreateStorageConfiguration(final OnvifStorageConfigurationData _StorageConfiguration) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (String) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // OnvifStorageConfigurationData is the type sent here, unlike
                // SetStorageConfiguration, which sends OnvifStorageConfiguration.
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "StorageConfiguration", new OnvifStorageConfigurationData().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "CreateStorageConfiguration");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "StorageConfiguration";
                propInfo.type = OnvifStorageConfigurationData.class;
                propInfo.setValue(_StorageConfiguration);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                String resultVar;
                // Assumes the reply body is a SoapObject and reads its Token child by name.
                Object obj = ((SoapObject) result).getProperty("Token");
                // A primitive child yields its text: for example, a Token element holding store1
                // gives "store1". An already converted String is returned as it is. Anything else,
                // including a null value or a complex child, gives null.
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    resultVar = j.toString();
                }
                else if (obj != null && obj instanceof String)
                {
                    resultVar = (String) obj;
                }
                else
                {
                    resultVar = null;
                }
                return resultVar;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/CreateStorageConfiguration", profile);
    }

    /**
     * Result carries the token String, or null under the rules in CreateStorageConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<String>> CreateStorageConfigurationAsync(final OnvifStorageConfigurationData _StorageConfiguration)
    {
        return executeAsync(new IFunc<String>()
        {
            public String Func() throws Exception
            {
                return CreateStorageConfiguration(_StorageConfiguration);
            }
        });
    }

    /**
     * Sends the caller's OnvifCreateUsers object as the whole body, mapped under the CreateUsers
     * element. The reply is ignored, so success is just the absence of an exception.
     */
    public void CreateUsers(final OnvifCreateUsers _CreateUsers) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "CreateUsers", new OnvifCreateUsers().getClass());
                // The users to create travel inside this object; nothing is added to it here.
                envelope.setOutputSoapObject(_CreateUsers);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/CreateUsers", profile);
    }

    /**
     * Background form of CreateUsers; Result is always null and failures land in Exception.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> CreateUsersAsync(final OnvifCreateUsers _CreateUsers)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                CreateUsers(_CreateUsers);
                return null;
            }
        });
    }

    /**
     * Whole-object request like CreateUsers: the OnvifDeleteCertificates instance becomes the body
     * and the reply is ignored.
     */
    public void DeleteCertificates(final OnvifDeleteCertificates _DeleteCertificates) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "DeleteCertificates", new OnvifDeleteCertificates().getClass());
                envelope.setOutputSoapObject(_DeleteCertificates);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/DeleteCertificates", profile);
    }

    /**
     * Background form of DeleteCertificates, reporting through callback.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> DeleteCertificatesAsync(final OnvifDeleteCertificates _DeleteCertificates)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                DeleteCertificates(_DeleteCertificates);
                return null;
            }
        });
    }

    /**
     * Same whole-object pattern, with OnvifDeleteDot1XConfiguration mapped to the
     * DeleteDot1XConfiguration element.
     */
    public void DeleteDot1XConfiguration(final OnvifDeleteDot1XConfiguration _DeleteDot1XConfiguration) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "DeleteDot1XConfiguration", new OnvifDeleteDot1XConfiguration().getClass());
                envelope.setOutputSoapObject(_DeleteDot1XConfiguration);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/DeleteDot1XConfiguration", profile);
    }

    /**
     * Background form of DeleteDot1XConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> DeleteDot1XConfigurationAsync(final OnvifDeleteDot1XConfiguration _DeleteDot1XConfiguration)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                DeleteDot1XConfiguration(_DeleteDot1XConfiguration);
                return null;
            }
        });
    }

    /**
     * Deletes a storage configuration by token. The token is set directly, so a null token is
     * handed to PropertyInfo as null. Optional parameters elsewhere are swapped for NullSkip
     * instead.
     */
    public void DeleteStorageConfiguration(final String _Token) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "DeleteStorageConfiguration");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "Token";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(_Token);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/DeleteStorageConfiguration", profile);
    }

    /**
     * Background form of DeleteStorageConfiguration; the token is captured as a final local for
     * the worker thread.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> DeleteStorageConfigurationAsync(final String _Token)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                DeleteStorageConfiguration(_Token);
                return null;
            }
        });
    }

    /**
     * Whole-object DeleteUsers request. The reply is not read, so only an exception signals
     * failure.
     */
    public void DeleteUsers(final OnvifDeleteUsers _DeleteUsers) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "DeleteUsers", new OnvifDeleteUsers().getClass());
                envelope.setOutputSoapObject(_DeleteUsers);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/DeleteUsers", profile);
    }

    /**
     * Background form of DeleteUsers.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> DeleteUsersAsync(final OnvifDeleteUsers _DeleteUsers)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                DeleteUsers(_DeleteUsers);
                return null;
            }
        });
    }

    /**
     * Sends an empty GetAccessPolicy element and converts the reply's PolicyFile part into
     * OnvifBinaryData, the same type SetAccessPolicy sends.
     */
    public OnvifBinaryData GetAccessPolicy() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifBinaryData) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetAccessPolicy");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifBinaryData) getResult(OnvifBinaryData.class, result, "PolicyFile", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetAccessPolicy", profile);
    }

    /**
     * Background form of GetAccessPolicy; Result holds the policy data or null.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifBinaryData>> GetAccessPolicyAsync()
    {
        return executeAsync(new IFunc<OnvifBinaryData>()
        {
            public OnvifBinaryData Func() throws Exception
            {
                return GetAccessPolicy();
            }
        });
    }

    /**
     * Empty request. The part name equals the reply element's own name, so unless the body has a
     * child named GetCACertificatesResponse, getResult converts the whole body into
     * OnvifGetCACertificatesResponse.
     */
    public OnvifGetCACertificatesResponse GetCACertificates() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetCACertificatesResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetCACertificates");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetCACertificatesResponse) getResult(OnvifGetCACertificatesResponse.class, result, "GetCACertificatesResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetCACertificates", profile);
    }

    /**
     * Background form of GetCACertificates.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCACertificatesResponse>> GetCACertificatesAsync()
    {
        return executeAsync(new IFunc<OnvifGetCACertificatesResponse>()
        {
            public OnvifGetCACertificatesResponse Func() throws Exception
            {
                return GetCACertificates();
            }
        });
    }

    /**
     * The caller's OnvifGetCapabilities object is the whole request. The reply's Capabilities
     * child is converted to OnvifCapabilities.
     */
    public OnvifCapabilities GetCapabilities(final OnvifGetCapabilities _GetCapabilities) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifCapabilities) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "GetCapabilities", new OnvifGetCapabilities().getClass());
                envelope.setOutputSoapObject(_GetCapabilities);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifCapabilities) getResult(OnvifCapabilities.class, result, "Capabilities", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetCapabilities", profile);
    }

    /**
     * Background form of GetCapabilities; the request object is captured and used on the worker
     * thread.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifCapabilities>> GetCapabilitiesAsync(final OnvifGetCapabilities _GetCapabilities)
    {
        return executeAsync(new IFunc<OnvifCapabilities>()
        {
            public OnvifCapabilities Func() throws Exception
            {
                return GetCapabilities(_GetCapabilities);
            }
        });
    }

    /**
     * Sends CertificateID as a string child without null substitution, then converts the
     * CertificateInformation part to OnvifCertificateInformation.
     */
    public OnvifCertificateInformation GetCertificateInformation(final String _CertificateID) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifCertificateInformation) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetCertificateInformation");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "CertificateID";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(_CertificateID);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifCertificateInformation) getResult(OnvifCertificateInformation.class, result, "CertificateInformation", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetCertificateInformation", profile);
    }

    /**
     * Background form of GetCertificateInformation.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifCertificateInformation>> GetCertificateInformationAsync(final String _CertificateID)
    {
        return executeAsync(new IFunc<OnvifCertificateInformation>()
        {
            public OnvifCertificateInformation Func() throws Exception
            {
                return GetCertificateInformation(_CertificateID);
            }
        });
    }

    /**
     * Empty request. A body named GetCertificatesResponse is converted as a whole through
     * getResult's name match.
     */
    public OnvifGetCertificatesResponse GetCertificates() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetCertificatesResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetCertificates");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetCertificatesResponse) getResult(OnvifGetCertificatesResponse.class, result, "GetCertificatesResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetCertificates", profile);
    }

    /**
     * Background form of GetCertificates.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCertificatesResponse>> GetCertificatesAsync()
    {
        return executeAsync(new IFunc<OnvifGetCertificatesResponse>()
        {
            public OnvifGetCertificatesResponse Func() throws Exception
            {
                return GetCertificates();
            }
        });
    }

    /**
     * Same whole-body mapping as GetCertificates, targeting OnvifGetCertificatesStatusResponse.
     */
    public OnvifGetCertificatesStatusResponse GetCertificatesStatus() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetCertificatesStatusResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetCertificatesStatus");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetCertificatesStatusResponse) getResult(OnvifGetCertificatesStatusResponse.class, result, "GetCertificatesStatusResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetCertificatesStatus", profile);
    }

    /**
     * Background form of GetCertificatesStatus.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCertificatesStatusResponse>> GetCertificatesStatusAsync()
    {
        return executeAsync(new IFunc<OnvifGetCertificatesStatusResponse>()
        {
            public OnvifGetCertificatesStatusResponse Func() throws Exception
            {
                return GetCertificatesStatus();
            }
        });
    }

    /**
     * Reads the Enabled child of the reply and turns it into a Boolean. It returns null when the
     * child is neither a primitive nor a Boolean.
     */
    public Boolean GetClientCertificateMode() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (Boolean) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetClientCertificateMode");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                Boolean resultVar;
                Object obj = ((SoapObject) result).getProperty("Enabled");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    // new Boolean(String) is true only for the text "true" in any letter case.
                    // "TRUE" gives true, while "false", "1" or "yes" all give false, never null.
                    resultVar = new Boolean(j.toString());
                }
                else if (obj != null && obj instanceof Boolean)
                {
                    resultVar = (Boolean) obj;
                }
                else
                {
                    resultVar = null;
                }
                return resultVar;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetClientCertificateMode", profile);
    }

    /**
     * Background form of GetClientCertificateMode; Result may be TRUE, FALSE or null.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Boolean>> GetClientCertificateModeAsync()
    {
        return executeAsync(new IFunc<Boolean>()
        {
            public Boolean Func() throws Exception
            {
                return GetClientCertificateMode();
            }
        });
    }

    /**
     * Empty GetDNS request; the DNSInformation child becomes OnvifDNSInformation.
     */
    public OnvifDNSInformation GetDNS() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifDNSInformation) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetDNS");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifDNSInformation) getResult(OnvifDNSInformation.class, result, "DNSInformation", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetDNS", profile);
    }

    /**
     * Background form of GetDNS.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifDNSInformation>> GetDNSAsync()
    {
        return executeAsync(new IFunc<OnvifDNSInformation>()
        {
            public OnvifDNSInformation Func() throws Exception
            {
                return GetDNS();
            }
        });
    }

    /**
     * Empty request whose GetDPAddressesResponse body is mapped as a whole when it carries that
     * name.
     */
    public OnvifGetDPAddressesResponse GetDPAddresses() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetDPAddressesResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetDPAddresses");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetDPAddressesResponse) getResult(OnvifGetDPAddressesResponse.class, result, "GetDPAddressesResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetDPAddresses", profile);
    }

    /**
     * Background form of GetDPAddresses.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetDPAddressesResponse>> GetDPAddressesAsync()
    {
        return executeAsync(new IFunc<OnvifGetDPAddressesResponse>()
        {
            public OnvifGetDPAddressesResponse Func() throws Exception
            {
                return GetDPAddresses();
            }
        });
    }

    /**
     * Empty request. The part name is the response's own name, so a GetDeviceInformationResponse
     * body is converted as a whole into OnvifGetDeviceInformationResponse.
     */
    public OnvifGetDeviceInformationResponse GetDeviceInformation() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetDeviceInformationResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetDeviceInformation");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetDeviceInformationResponse) getResult(OnvifGetDeviceInformationResponse.class, result, "GetDeviceInformationResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetDeviceInformation", profile);
    }

    /**
     * Background form of GetDeviceInformation.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetDeviceInformationResponse>> GetDeviceInformationAsync()
    {
        return executeAsync(new IFunc<OnvifGetDeviceInformationResponse>()
        {
            public OnvifGetDeviceInformationResponse Func() throws Exception
            {
                return GetDeviceInformation();
            }
        });
    }

    /**
     * Reads the DiscoveryMode child. Primitive text goes through
     * OnvifEnums.DiscoveryMode.fromString, an already typed enum is returned directly, and
     * anything else yields null.
     */
    public OnvifEnums.DiscoveryMode GetDiscoveryMode() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifEnums.DiscoveryMode) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetDiscoveryMode");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                OnvifEnums.DiscoveryMode resultVar;
                Object obj = ((SoapObject) result).getProperty("DiscoveryMode");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    resultVar = OnvifEnums.DiscoveryMode.fromString(j.toString());
                }
                else if (obj != null && obj instanceof OnvifEnums.DiscoveryMode)
                {
                    resultVar = (OnvifEnums.DiscoveryMode) obj;
                }
                else
                {
                    resultVar = null;
                }
                return resultVar;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetDiscoveryMode", profile);
    }

    /**
     * Background form of GetDiscoveryMode.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifEnums.DiscoveryMode>> GetDiscoveryModeAsync()
    {
        return executeAsync(new IFunc<OnvifEnums.DiscoveryMode>()
        {
            public OnvifEnums.DiscoveryMode Func() throws Exception
            {
                return GetDiscoveryMode();
            }
        });
    }

    /**
     * The OnvifGetDot11Capabilities object is the whole request. The reply's Capabilities child
     * becomes OnvifDot11Capabilities, a different target class from GetCapabilities for the same
     * part name.
     */
    public OnvifDot11Capabilities GetDot11Capabilities(final OnvifGetDot11Capabilities _GetDot11Capabilities) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifDot11Capabilities) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "GetDot11Capabilities", new OnvifGetDot11Capabilities().getClass());
                envelope.setOutputSoapObject(_GetDot11Capabilities);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifDot11Capabilities) getResult(OnvifDot11Capabilities.class, result, "Capabilities", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetDot11Capabilities", profile);
    }

    /**
     * Background form of GetDot11Capabilities.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifDot11Capabilities>> GetDot11CapabilitiesAsync(final OnvifGetDot11Capabilities _GetDot11Capabilities)
    {
        return executeAsync(new IFunc<OnvifDot11Capabilities>()
        {
            public OnvifDot11Capabilities Func() throws Exception
            {
                return GetDot11Capabilities(_GetDot11Capabilities);
            }
        });
    }

    /**
     * Sends the interface token as a plain string child and converts the Status part to
     * OnvifDot11Status.
     */
    public OnvifDot11Status GetDot11Status(final String _InterfaceToken) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifDot11Status) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetDot11Status");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "InterfaceToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(_InterfaceToken);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifDot11Status) getResult(OnvifDot11Status.class, result, "Status", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetDot11Status", profile);
    }

    /**
     * Background form of GetDot11Status.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifDot11Status>> GetDot11StatusAsync(final String _InterfaceToken)
    {
        return executeAsync(new IFunc<OnvifDot11Status>()
        {
            public OnvifDot11Status Func() throws Exception
            {
                return GetDot11Status(_InterfaceToken);
            }
        });
    }

    /**
     * Looks up one 802.1X configuration by its token and converts the Dot1XConfiguration part, the
     * same type the create and set calls send.
     */
    public OnvifDot1XConfiguration GetDot1XConfiguration(final String _Dot1XConfigurationToken) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifDot1XConfiguration) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetDot1XConfiguration");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "Dot1XConfigurationToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(_Dot1XConfigurationToken);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifDot1XConfiguration) getResult(OnvifDot1XConfiguration.class, result, "Dot1XConfiguration", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetDot1XConfiguration", profile);
    }

    /**
     * Background form of GetDot1XConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifDot1XConfiguration>> GetDot1XConfigurationAsync(final String _Dot1XConfigurationToken)
    {
        return executeAsync(new IFunc<OnvifDot1XConfiguration>()
        {
            public OnvifDot1XConfiguration Func() throws Exception
            {
                return GetDot1XConfiguration(_Dot1XConfigurationToken);
            }
        });
    }

    /**
     * Empty request. The whole GetDot1XConfigurationsResponse body maps to
     * OnvifGetDot1XConfigurationsResponse.
     */
    public OnvifGetDot1XConfigurationsResponse GetDot1XConfigurations() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetDot1XConfigurationsResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetDot1XConfigurations");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetDot1XConfigurationsResponse) getResult(OnvifGetDot1XConfigurationsResponse.class, result, "GetDot1XConfigurationsResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetDot1XConfigurations", profile);
    }

    /**
     * Background form of GetDot1XConfigurations.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetDot1XConfigurationsResponse>> GetDot1XConfigurationsAsync()
    {
        return executeAsync(new IFunc<OnvifGetDot1XConfigurationsResponse>()
        {
            public OnvifGetDot1XConfigurationsResponse Func() throws Exception
            {
                return GetDot1XConfigurations();
            }
        });
    }

    /**
     * Empty request; the DynamicDNSInformation part becomes OnvifDynamicDNSInformation.
     */
    public OnvifDynamicDNSInformation GetDynamicDNS() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifDynamicDNSInformation) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetDynamicDNS");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifDynamicDNSInformation) getResult(OnvifDynamicDNSInformation.class, result, "DynamicDNSInformation", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetDynamicDNS", profile);
    }

    /**
     * Background form of GetDynamicDNS.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifDynamicDNSInformation>> GetDynamicDNSAsync()
    {
        return executeAsync(new IFunc<OnvifDynamicDNSInformation>()
        {
            public OnvifDynamicDNSInformation Func() throws Exception
            {
                return GetDynamicDNS();
            }
        });
    }

    /**
     * Empty request with whole-body mapping to OnvifGetEndpointReferenceResponse.
     */
    public OnvifGetEndpointReferenceResponse GetEndpointReference() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetEndpointReferenceResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetEndpointReference");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetEndpointReferenceResponse) getResult(OnvifGetEndpointReferenceResponse.class, result, "GetEndpointReferenceResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetEndpointReference", profile);
    }

    /**
     * Background form of GetEndpointReference.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetEndpointReferenceResponse>> GetEndpointReferenceAsync()
    {
        return executeAsync(new IFunc<OnvifGetEndpointReferenceResponse>()
        {
            public OnvifGetEndpointReferenceResponse Func() throws Exception
            {
                return GetEndpointReference();
            }
        });
    }

    /**
     * Empty request; the HostnameInformation part becomes OnvifHostnameInformation.
     */
    public OnvifHostnameInformation GetHostname() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifHostnameInformation) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetHostname");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifHostnameInformation) getResult(OnvifHostnameInformation.class, result, "HostnameInformation", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetHostname", profile);
    }

    /**
     * Background form of GetHostname.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifHostnameInformation>> GetHostnameAsync()
    {
        return executeAsync(new IFunc<OnvifHostnameInformation>()
        {
            public OnvifHostnameInformation Func() throws Exception
            {
                return GetHostname();
            }
        });
    }

    /**
     * Reads the IPAddressFilter part into the same class that the add, remove and set filter
     * operations send.
     */
    public OnvifIPAddressFilter GetIPAddressFilter() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifIPAddressFilter) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetIPAddressFilter");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifIPAddressFilter) getResult(OnvifIPAddressFilter.class, result, "IPAddressFilter", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetIPAddressFilter", profile);
    }

    /**
     * Background form of GetIPAddressFilter.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifIPAddressFilter>> GetIPAddressFilterAsync()
    {
        return executeAsync(new IFunc<OnvifIPAddressFilter>()
        {
            public OnvifIPAddressFilter Func() throws Exception
            {
                return GetIPAddressFilter();
            }
        });
    }

    /**
     * Empty request; the NTPInformation part becomes OnvifNTPInformation.
     */
    public OnvifNTPInformation GetNTP() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifNTPInformation) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetNTP");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifNTPInformation) getResult(OnvifNTPInformation.class, result, "NTPInformation", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetNTP", profile);
    }

    /**
     * Background form of GetNTP.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifNTPInformation>> GetNTPAsync()
    {
        return executeAsync(new IFunc<OnvifNTPInformation>()
        {
            public OnvifNTPInformation Func() throws Exception
            {
                return GetNTP();
            }
        });
    }

    /**
     * Empty request; the NetworkGateway part becomes OnvifNetworkGateway.
     */
    public OnvifNetworkGateway GetNetworkDefaultGateway() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifNetworkGateway) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetNetworkDefaultGateway");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifNetworkGateway) getResult(OnvifNetworkGateway.class, result, "NetworkGateway", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetNetworkDefaultGateway", profile);
    }

    /**
     * Background form of GetNetworkDefaultGateway.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifNetworkGateway>> GetNetworkDefaultGatewayAsync()
    {
        return executeAsync(new IFunc<OnvifNetworkGateway>()
        {
            public OnvifNetworkGateway Func() throws Exception
            {
                return GetNetworkDefaultGateway();
            }
        });
    }

    /**
     * Empty request with whole-body mapping to OnvifGetNetworkInterfacesResponse.
     */
    public OnvifGetNetworkInterfacesResponse GetNetworkInterfaces() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetNetworkInterfacesResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetNetworkInterfaces");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetNetworkInterfacesResponse) getResult(OnvifGetNetworkInterfacesResponse.class, result, "GetNetworkInterfacesResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetNetworkInterfaces", profile);
    }

    /**
     * Background form of GetNetworkInterfaces.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetNetworkInterfacesResponse>> GetNetworkInterfacesAsync()
    {
        return executeAsync(new IFunc<OnvifGetNetworkInterfacesResponse>()
        {
            public OnvifGetNetworkInterfacesResponse Func() throws Exception
            {
                return GetNetworkInterfaces();
            }
        });
    }

    /**
     * Empty request with whole-body mapping to OnvifGetNetworkProtocolsResponse.
     */
    public OnvifGetNetworkProtocolsResponse GetNetworkProtocols() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetNetworkProtocolsResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetNetworkProtocols");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetNetworkProtocolsResponse) getResult(OnvifGetNetworkProtocolsResponse.class, result, "GetNetworkProtocolsResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetNetworkProtocols", profile);
    }

    /**
     * Background form of GetNetworkProtocols.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetNetworkProtocolsResponse>> GetNetworkProtocolsAsync()
    {
        return executeAsync(new IFunc<OnvifGetNetworkProtocolsResponse>()
        {
            public OnvifGetNetworkProtocolsResponse Func() throws Exception
            {
                return GetNetworkProtocols();
            }
        });
    }

    /**
     * Requests a PKCS#10 certificate request. CertificateID is set as given, while a null Subject
     * or Attributes is replaced by NullSkip. The Pkcs10Request part of the reply is converted to
     * OnvifBinaryData.
     */
    public OnvifBinaryData GetPkcs10Request(final String CertificateID, final String Subject, final OnvifBinaryData Attributes) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifBinaryData) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Mapping for the complex Attributes child; the two string children get none.
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "Attributes", new OnvifBinaryData().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetPkcs10Request");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "CertificateID";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(CertificateID);
                request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "Subject";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue((Subject != null) ? Subject : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "Attributes";
                propInfo.type = OnvifBinaryData.class;
                propInfo.setValue((Attributes != null) ? Attributes : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifBinaryData) getResult(OnvifBinaryData.class, result, "Pkcs10Request", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetPkcs10Request", profile);
    }

    /**
     * Background form of GetPkcs10Request with the same three arguments.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifBinaryData>> GetPkcs10RequestAsync(final String CertificateID, final String Subject, final OnvifBinaryData Attributes)
    {
        return executeAsync(new IFunc<OnvifBinaryData>()
        {
            public OnvifBinaryData Func() throws Exception
            {
                return GetPkcs10Request(CertificateID, Subject, Attributes);
            }
        });
    }

    /**
     * Empty request with whole-body mapping to OnvifGetRelayOutputsResponse.
     */
    public OnvifGetRelayOutputsResponse GetRelayOutputs() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetRelayOutputsResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetRelayOutputs");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetRelayOutputsResponse) getResult(OnvifGetRelayOutputsResponse.class, result, "GetRelayOutputsResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetRelayOutputs", profile);
    }

    /**
     * Background form of GetRelayOutputs.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetRelayOutputsResponse>> GetRelayOutputsAsync()
    {
        return executeAsync(new IFunc<OnvifGetRelayOutputsResponse>()
        {
            public OnvifGetRelayOutputsResponse Func() throws Exception
            {
                return GetRelayOutputs();
            }
        });
    }

    /**
     * Mirrors GetDiscoveryMode but reads the RemoteDiscoveryMode child, into the same enum type
     * and under the same three cases.
     */
    public OnvifEnums.DiscoveryMode GetRemoteDiscoveryMode() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifEnums.DiscoveryMode) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetRemoteDiscoveryMode");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                OnvifEnums.DiscoveryMode resultVar;
                Object obj = ((SoapObject) result).getProperty("RemoteDiscoveryMode");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    resultVar = OnvifEnums.DiscoveryMode.fromString(j.toString());
                }
                else if (obj != null && obj instanceof OnvifEnums.DiscoveryMode)
                {
                    resultVar = (OnvifEnums.DiscoveryMode) obj;
                }
                else
                {
                    resultVar = null;
                }
                return resultVar;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetRemoteDiscoveryMode", profile);
    }

    /**
     * Background form of GetRemoteDiscoveryMode.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifEnums.DiscoveryMode>> GetRemoteDiscoveryModeAsync()
    {
        return executeAsync(new IFunc<OnvifEnums.DiscoveryMode>()
        {
            public OnvifEnums.DiscoveryMode Func() throws Exception
            {
                return GetRemoteDiscoveryMode();
            }
        });
    }

    /**
     * Empty request; the RemoteUser part becomes OnvifRemoteUser, the type SetRemoteUser sends.
     */
    public OnvifRemoteUser GetRemoteUser() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifRemoteUser) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetRemoteUser");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifRemoteUser) getResult(OnvifRemoteUser.class, result, "RemoteUser", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetRemoteUser", profile);
    }

    /**
     * Background form of GetRemoteUser.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifRemoteUser>> GetRemoteUserAsync()
    {
        return executeAsync(new IFunc<OnvifRemoteUser>()
        {
            public OnvifRemoteUser Func() throws Exception
            {
                return GetRemoteUser();
            }
        });
    }

    /**
     * Empty request with whole-body mapping to OnvifGetScopesResponse.
     */
    public OnvifGetScopesResponse GetScopes() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetScopesResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetScopes");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetScopesResponse) getResult(OnvifGetScopesResponse.class, result, "GetScopesResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetScopes", profile);
    }

    /**
     * Background form of GetScopes.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetScopesResponse>> GetScopesAsync()
    {
        return executeAsync(new IFunc<OnvifGetScopesResponse>()
        {
            public OnvifGetScopesResponse Func() throws Exception
            {
                return GetScopes();
            }
        });
    }

    /**
     * Empty request; the Capabilities part becomes OnvifDeviceServiceCapabilities.
     */
    public OnvifDeviceServiceCapabilities GetServiceCapabilities() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifDeviceServiceCapabilities) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetServiceCapabilities");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifDeviceServiceCapabilities) getResult(OnvifDeviceServiceCapabilities.class, result, "Capabilities", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetServiceCapabilities", profile);
    }

    /**
     * Background form of GetServiceCapabilities.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifDeviceServiceCapabilities>> GetServiceCapabilitiesAsync()
    {
        return executeAsync(new IFunc<OnvifDeviceServiceCapabilities>()
        {
            public OnvifDeviceServiceCapabilities Func() throws Exception
            {
                return GetServiceCapabilities();
            }
        });
    }

    /**
     * IncludeCapability is a BOOLEAN_CLASS child set directly from the Boolean, so null is passed
     * on as null. A body named GetServicesResponse is mapped as a whole.
     */
    public OnvifGetServicesResponse GetServices(final Boolean _IncludeCapability) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetServicesResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetServices");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "IncludeCapability";
                propInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propInfo.setValue(_IncludeCapability);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetServicesResponse) getResult(OnvifGetServicesResponse.class, result, "GetServicesResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetServices", profile);
    }

    /**
     * Background form of GetServices.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetServicesResponse>> GetServicesAsync(final Boolean _IncludeCapability)
    {
        return executeAsync(new IFunc<OnvifGetServicesResponse>()
        {
            public OnvifGetServicesResponse Func() throws Exception
            {
                return GetServices(_IncludeCapability);
            }
        });
    }

    /**
     * Sends the token as a string child. The StorageConfiguration part becomes
     * OnvifStorageConfiguration, the type SetStorageConfiguration sends.
     */
    public OnvifStorageConfiguration GetStorageConfiguration(final String _Token) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifStorageConfiguration) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetStorageConfiguration");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "Token";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(_Token);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifStorageConfiguration) getResult(OnvifStorageConfiguration.class, result, "StorageConfiguration", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetStorageConfiguration", profile);
    }

    /**
     * Background form of GetStorageConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifStorageConfiguration>> GetStorageConfigurationAsync(final String _Token)
    {
        return executeAsync(new IFunc<OnvifStorageConfiguration>()
        {
            public OnvifStorageConfiguration Func() throws Exception
            {
                return GetStorageConfiguration(_Token);
            }
        });
    }

    /**
     * Empty request with whole-body mapping to OnvifGetStorageConfigurationsResponse.
     */
    public OnvifGetStorageConfigurationsResponse GetStorageConfigurations() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetStorageConfigurationsResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetStorageConfigurations");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetStorageConfigurationsResponse) getResult(OnvifGetStorageConfigurationsResponse.class, result, "GetStorageConfigurationsResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetStorageConfigurations", profile);
    }

    /**
     * Background form of GetStorageConfigurations.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetStorageConfigurationsResponse>> GetStorageConfigurationsAsync()
    {
        return executeAsync(new IFunc<OnvifGetStorageConfigurationsResponse>()
        {
            public OnvifGetStorageConfigurationsResponse Func() throws Exception
            {
                return GetStorageConfigurations();
            }
        });
    }

    /**
     * Empty request with whole-body mapping to OnvifGetSystemBackupResponse.
     */
    public OnvifGetSystemBackupResponse GetSystemBackup() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetSystemBackupResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetSystemBackup");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetSystemBackupResponse) getResult(OnvifGetSystemBackupResponse.class, result, "GetSystemBackupResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetSystemBackup", profile);
    }

    /**
     * Background form of GetSystemBackup.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetSystemBackupResponse>> GetSystemBackupAsync()
    {
        return executeAsync(new IFunc<OnvifGetSystemBackupResponse>()
        {
            public OnvifGetSystemBackupResponse Func() throws Exception
            {
                return GetSystemBackup();
            }
        });
    }

    /**
     * Empty request; the SystemDateAndTime part becomes OnvifSystemDateTime.
     */
    public OnvifSystemDateTime GetSystemDateAndTime() throws Exception
    {
        WS_Profile profile = new WS_Profile();
        return (OnvifSystemDateTime) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetSystemDateAndTime");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifSystemDateTime) getResult(OnvifSystemDateTime.class, result, "SystemDateAndTime", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetSystemDateAndTime", profile);
    }

    /**
     * Background form of GetSystemDateAndTime.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifSystemDateTime>> GetSystemDateAndTimeAsync()
    {
        return executeAsync(new IFunc<OnvifSystemDateTime>()
        {
            public OnvifSystemDateTime Func() throws Exception
            {
                return GetSystemDateAndTime();
            }
        });
    }

    /**
     * Sends the log type enum as its toString text, or NullSkip when it is null. The SystemLog
     * part becomes OnvifSystemLog.
     */
    public OnvifSystemLog GetSystemLog(final OnvifEnums.SystemLogType _LogType) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifSystemLog) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetSystemLog");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "LogType";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue((_LogType != null) ? _LogType.toString() : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifSystemLog) getResult(OnvifSystemLog.class, result, "SystemLog", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetSystemLog", profile);
    }

    /**
     * Background form of GetSystemLog.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifSystemLog>> GetSystemLogAsync(final OnvifEnums.SystemLogType _LogType)
    {
        return executeAsync(new IFunc<OnvifSystemLog>()
        {
            public OnvifSystemLog Func() throws Exception
            {
                return GetSystemLog(_LogType);
            }
        });
    }

    /**
     * Empty request; the SupportInformation part becomes OnvifSupportInformation.
     */
    public OnvifSupportInformation GetSystemSupportInformation() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifSupportInformation) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetSystemSupportInformation");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifSupportInformation) getResult(OnvifSupportInformation.class, result, "SupportInformation", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetSystemSupportInformation", profile);
    }

    /**
     * Background form of GetSystemSupportInformation.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifSupportInformation>> GetSystemSupportInformationAsync()
    {
        return executeAsync(new IFunc<OnvifSupportInformation>()
        {
            public OnvifSupportInformation Func() throws Exception
            {
                return GetSystemSupportInformation();
            }
        });
    }

    /**
     * Empty request with whole-body mapping to OnvifGetSystemUrisResponse.
     */
    public OnvifGetSystemUrisResponse GetSystemUris() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetSystemUrisResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetSystemUris");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetSystemUrisResponse) getResult(OnvifGetSystemUrisResponse.class, result, "GetSystemUrisResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetSystemUris", profile);
    }

    /**
     * Background form of GetSystemUris.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetSystemUrisResponse>> GetSystemUrisAsync()
    {
        return executeAsync(new IFunc<OnvifGetSystemUrisResponse>()
        {
            public OnvifGetSystemUrisResponse Func() throws Exception
            {
                return GetSystemUris();
            }
        });
    }

    /**
     * Empty request with whole-body mapping to OnvifGetUsersResponse.
     */
    public OnvifGetUsersResponse GetUsers() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifGetUsersResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetUsers");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifGetUsersResponse) getResult(OnvifGetUsersResponse.class, result, "GetUsersResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetUsers", profile);
    }

    /**
     * Background form of GetUsers.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetUsersResponse>> GetUsersAsync()
    {
        return executeAsync(new IFunc<OnvifGetUsersResponse>()
        {
            public OnvifGetUsersResponse Func() throws Exception
            {
                return GetUsers();
            }
        });
    }

    /**
     * Returns the text of the WsdlUrl child.
     */
    public String GetWsdlUrl() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (String) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetWsdlUrl");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                String resultVar;
                Object obj = ((SoapObject) result).getProperty("WsdlUrl");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    resultVar = j.toString();
                }
                else if (obj != null)
                {
                    resultVar = obj.toString();
                }
                else
                {
                    resultVar = null;
                }
                return resultVar;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetWsdlUrl", profile);
    }

    /**
     * Background form of GetWsdlUrl.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<String>> GetWsdlUrlAsync()
    {
        return executeAsync(new IFunc<String>()
        {
            public String Func() throws Exception
            {
                return GetWsdlUrl();
            }
        });
    }

    /**
     * Empty request; the ZeroConfiguration part becomes OnvifNetworkZeroConfiguration.
     */
    public OnvifNetworkZeroConfiguration GetZeroConfiguration() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifNetworkZeroConfiguration) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "GetZeroConfiguration");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifNetworkZeroConfiguration) getResult(OnvifNetworkZeroConfiguration.class, result, "ZeroConfiguration", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetZeroConfiguration", profile);
    }

    /**
     * Background form of GetZeroConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifNetworkZeroConfiguration>> GetZeroConfigurationAsync()
    {
        return executeAsync(new IFunc<OnvifNetworkZeroConfiguration>()
        {
            public OnvifNetworkZeroConfiguration Func() throws Exception
            {
                return GetZeroConfiguration();
            }
        });
    }

    /**
     * Whole-object request: the OnvifLoadCACertificates instance is the body, mapped under
     * LoadCACertificates, and the reply is ignored.
     */
    public void LoadCACertificates(final OnvifLoadCACertificates _LoadCACertificates) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "LoadCACertificates", new OnvifLoadCACertificates().getClass());
                envelope.setOutputSoapObject(_LoadCACertificates);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/LoadCACertificates", profile);
    }

    /**
     * Background form of LoadCACertificates.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> LoadCACertificatesAsync(final OnvifLoadCACertificates _LoadCACertificates)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                LoadCACertificates(_LoadCACertificates);
                return null;
            }
        });
    }

    /**
     * Whole-object request carrying the certificate and key inside
     * OnvifLoadCertificateWithPrivateKey. Nothing is read back.
     */
    public void LoadCertificateWithPrivateKey(final OnvifLoadCertificateWithPrivateKey _LoadCertificateWithPrivateKey) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "LoadCertificateWithPrivateKey", new OnvifLoadCertificateWithPrivateKey().getClass());
                envelope.setOutputSoapObject(_LoadCertificateWithPrivateKey);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/LoadCertificateWithPrivateKey", profile);
    }

    /**
     * Background form of LoadCertificateWithPrivateKey.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> LoadCertificateWithPrivateKeyAsync(final OnvifLoadCertificateWithPrivateKey _LoadCertificateWithPrivateKey)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                LoadCertificateWithPrivateKey(_LoadCertificateWithPrivateKey);
                return null;
            }
        });
    }

    /**
     * Whole-object request with OnvifLoadCertificates mapped to LoadCertificates.
     */
    public void LoadCertificates(final OnvifLoadCertificates _LoadCertificates) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "LoadCertificates", new OnvifLoadCertificates().getClass());
                envelope.setOutputSoapObject(_LoadCertificates);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/LoadCertificates", profile);
    }

    /**
     * Background form of LoadCertificates.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> LoadCertificatesAsync(final OnvifLoadCertificates _LoadCertificates)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                LoadCertificates(_LoadCertificates);
                return null;
            }
        });
    }

    /**
     * Removes one filter. It builds the same IPAddressFilter child as AddIPAddressFilter, under a
     * RemoveIPAddressFilter element.
     */
    public void RemoveIPAddressFilter(final OnvifIPAddressFilter _IPAddressFilter) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "IPAddressFilter", new OnvifIPAddressFilter().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "RemoveIPAddressFilter");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "IPAddressFilter";
                propInfo.type = OnvifIPAddressFilter.class;
                propInfo.setValue(_IPAddressFilter);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/RemoveIPAddressFilter", profile);
    }

    /**
     * Background form of RemoveIPAddressFilter.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> RemoveIPAddressFilterAsync(final OnvifIPAddressFilter _IPAddressFilter)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                RemoveIPAddressFilter(_IPAddressFilter);
                return null;
            }
        });
    }

    /**
     * Whole-object OnvifRemoveScopes request. Unlike the other whole-object calls, the reply is
     * read: a body named RemoveScopesResponse is mapped as a whole.
     */
    public OnvifRemoveScopesResponse RemoveScopes(final OnvifRemoveScopes _RemoveScopes) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifRemoveScopesResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "RemoveScopes", new OnvifRemoveScopes().getClass());
                envelope.setOutputSoapObject(_RemoveScopes);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifRemoveScopesResponse) getResult(OnvifRemoveScopesResponse.class, result, "RemoveScopesResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/RemoveScopes", profile);
    }

    /**
     * Background form of RemoveScopes; Result holds the response object.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifRemoveScopesResponse>> RemoveScopesAsync(final OnvifRemoveScopes _RemoveScopes)
    {
        return executeAsync(new IFunc<OnvifRemoveScopesResponse>()
        {
            public OnvifRemoveScopesResponse Func() throws Exception
            {
                return RemoveScopes(_RemoveScopes);
            }
        });
    }

    /**
     * Whole-object RestoreSystem request; success is only the absence of an exception.
     */
    public void RestoreSystem(final OnvifRestoreSystem _RestoreSystem) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "RestoreSystem", new OnvifRestoreSystem().getClass());
                envelope.setOutputSoapObject(_RestoreSystem);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/RestoreSystem", profile);
    }

    /**
     * Background form of RestoreSystem.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> RestoreSystemAsync(final OnvifRestoreSystem _RestoreSystem)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                RestoreSystem(_RestoreSystem);
                return null;
            }
        });
    }

    /**
     * Sends the interface token and maps a ScanAvailableDot11NetworksResponse body as a whole.
     */
    public OnvifScanAvailableDot11NetworksResponse ScanAvailableDot11Networks(final String _InterfaceToken) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifScanAvailableDot11NetworksResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "ScanAvailableDot11Networks");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "InterfaceToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(_InterfaceToken);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifScanAvailableDot11NetworksResponse) getResult(OnvifScanAvailableDot11NetworksResponse.class, result, "ScanAvailableDot11NetworksResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/ScanAvailableDot11Networks", profile);
    }

    /**
     * Background form of ScanAvailableDot11Networks.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifScanAvailableDot11NetworksResponse>> ScanAvailableDot11NetworksAsync(final String _InterfaceToken)
    {
        return executeAsync(new IFunc<OnvifScanAvailableDot11NetworksResponse>()
        {
            public OnvifScanAvailableDot11NetworksResponse Func() throws Exception
            {
                return ScanAvailableDot11Networks(_InterfaceToken);
            }
        });
    }

    /**
     * Sends one command string as given and returns the AuxiliaryCommandResponse child's text. It
     * uses the same primitive, String or null rules as CreateStorageConfiguration.
     */
    public String SendAuxiliaryCommand(final String _AuxiliaryCommand) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (String) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SendAuxiliaryCommand");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "AuxiliaryCommand";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(_AuxiliaryCommand);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                String resultVar;
                Object obj = ((SoapObject) result).getProperty("AuxiliaryCommandResponse");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    resultVar = j.toString();
                }
                else if (obj != null && obj instanceof String)
                {
                    resultVar = (String) obj;
                }
                else
                {
                    resultVar = null;
                }
                return resultVar;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SendAuxiliaryCommand", profile);
    }

    /**
     * Background form of SendAuxiliaryCommand.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<String>> SendAuxiliaryCommandAsync(final String _AuxiliaryCommand)
    {
        return executeAsync(new IFunc<String>()
        {
            public String Func() throws Exception
            {
                return SendAuxiliaryCommand(_AuxiliaryCommand);
            }
        });
    }

    /**
     * Sends the policy as a PolicyFile child typed OnvifBinaryData, the counterpart of
     * GetAccessPolicy. Nothing is read back.
     */
    public void SetAccessPolicy(final OnvifBinaryData _PolicyFile) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "PolicyFile", new OnvifBinaryData().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetAccessPolicy");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "PolicyFile";
                propInfo.type = OnvifBinaryData.class;
                propInfo.setValue(_PolicyFile);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetAccessPolicy", profile);
    }

    /**
     * Background form of SetAccessPolicy.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetAccessPolicyAsync(final OnvifBinaryData _PolicyFile)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetAccessPolicy(_PolicyFile);
                return null;
            }
        });
    }

    /**
     * Whole-object SetCertificatesStatus request; the reply is ignored.
     */
    public void SetCertificatesStatus(final OnvifSetCertificatesStatus _SetCertificatesStatus) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "SetCertificatesStatus", new OnvifSetCertificatesStatus().getClass());
                envelope.setOutputSoapObject(_SetCertificatesStatus);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetCertificatesStatus", profile);
    }

    /**
     * Background form of SetCertificatesStatus.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetCertificatesStatusAsync(final OnvifSetCertificatesStatus _SetCertificatesStatus)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetCertificatesStatus(_SetCertificatesStatus);
                return null;
            }
        });
    }

    /**
     * Sends Enabled as a BOOLEAN_CLASS child set straight from the Boolean, with no null
     * substitution.
     */
    public void SetClientCertificateMode(final Boolean Enabled) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetClientCertificateMode");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "Enabled";
                propInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propInfo.setValue(Enabled);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetClientCertificateMode", profile);
    }

    /**
     * Background form of SetClientCertificateMode.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetClientCertificateModeAsync(final Boolean Enabled)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetClientCertificateMode(Enabled);
                return null;
            }
        });
    }

    /**
     * Whole-object SetDNS request carrying the DNS settings inside OnvifSetDNS.
     */
    public void SetDNS(final OnvifSetDNS _SetDNS) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "SetDNS", new OnvifSetDNS().getClass());
                envelope.setOutputSoapObject(_SetDNS);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetDNS", profile);
    }

    /**
     * Background form of SetDNS.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetDNSAsync(final OnvifSetDNS _SetDNS)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetDNS(_SetDNS);
                return null;
            }
        });
    }

    /**
     * Whole-object SetDPAddresses request.
     */
    public void SetDPAddresses(final OnvifSetDPAddresses _SetDPAddresses) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "SetDPAddresses", new OnvifSetDPAddresses().getClass());
                envelope.setOutputSoapObject(_SetDPAddresses);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetDPAddresses", profile);
    }

    /**
     * Background form of SetDPAddresses.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetDPAddressesAsync(final OnvifSetDPAddresses _SetDPAddresses)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetDPAddresses(_SetDPAddresses);
                return null;
            }
        });
    }

    /**
     * Sends the enum as its toString text, or NullSkip when it is null. The reply is not read.
     */
    public void SetDiscoveryMode(final OnvifEnums.DiscoveryMode _DiscoveryMode) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetDiscoveryMode");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "DiscoveryMode";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue((_DiscoveryMode != null) ? _DiscoveryMode.toString() : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetDiscoveryMode", profile);
    }

    /**
     * Background form of SetDiscoveryMode.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetDiscoveryModeAsync(final OnvifEnums.DiscoveryMode _DiscoveryMode)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetDiscoveryMode(_DiscoveryMode);
                return null;
            }
        });
    }

    /**
     * Builds the same Dot1XConfiguration child as CreateDot1XConfiguration, under a
     * SetDot1XConfiguration element.
     */
    public void SetDot1XConfiguration(final OnvifDot1XConfiguration _Dot1XConfiguration) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "Dot1XConfiguration", new OnvifDot1XConfiguration().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetDot1XConfiguration");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "Dot1XConfiguration";
                propInfo.type = OnvifDot1XConfiguration.class;
                propInfo.setValue(_Dot1XConfiguration);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetDot1XConfiguration", profile);
    }

    /**
     * Background form of SetDot1XConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetDot1XConfigurationAsync(final OnvifDot1XConfiguration _Dot1XConfiguration)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetDot1XConfiguration(_Dot1XConfiguration);
                return null;
            }
        });
    }

    /**
     * Sends three optional children in the order Type, Name, TTL, each replaced by NullSkip when
     * null. The Type enum goes out as its toString text, while TTL is already a String and is sent
     * unchanged.
     */
    public void SetDynamicDNS(final OnvifEnums.DynamicDNSType _Type, final String _Name, final String _TTL) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetDynamicDNS");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "Type";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue((_Type != null) ? _Type.toString() : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "Name";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue((_Name != null) ? _Name : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "TTL";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue((_TTL != null) ? _TTL : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetDynamicDNS", profile);
    }

    /**
     * Background form of SetDynamicDNS with the same three arguments.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetDynamicDNSAsync(final OnvifEnums.DynamicDNSType _Type, final String _Name, final String _TTL)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetDynamicDNS(_Type, _Name, _TTL);
                return null;
            }
        });
    }

    /**
     * Sends the host name as given, with no null substitution.
     */
    public void SetHostname(final String _Name) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetHostname");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "Name";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(_Name);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetHostname", profile);
    }

    /**
     * Background form of SetHostname.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetHostnameAsync(final String _Name)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetHostname(_Name);
                return null;
            }
        });
    }

    /**
     * Sends FromDHCP and returns the reply's RebootNeeded flag.
     */
    public Boolean SetHostnameFromDHCP(final Boolean FromDHCP) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (Boolean) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetHostnameFromDHCP");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "FromDHCP";
                propInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propInfo.setValue(FromDHCP);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                Boolean resultVar;
                Object obj = ((SoapObject) result).getProperty("RebootNeeded");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    // Parsed as in GetClientCertificateMode: "true" in any case gives true and any
                    // other text gives false. A child that is neither a primitive nor a Boolean
                    // gives null.
                    resultVar = new Boolean(j.toString());
                }
                else if (obj != null && obj instanceof Boolean)
                {
                    resultVar = (Boolean) obj;
                }
                else
                {
                    resultVar = null;
                }
                return resultVar;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetHostnameFromDHCP", profile);
    }

    /**
     * Background form of SetHostnameFromDHCP; Result carries the reboot flag.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Boolean>> SetHostnameFromDHCPAsync(final Boolean FromDHCP)
    {
        return executeAsync(new IFunc<Boolean>()
        {
            public Boolean Func() throws Exception
            {
                return SetHostnameFromDHCP(FromDHCP);
            }
        });
    }

    /**
     * Replaces the filter, building the same IPAddressFilter child as the add and remove
     * operations.
     */
    public void SetIPAddressFilter(final OnvifIPAddressFilter _IPAddressFilter) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "IPAddressFilter", new OnvifIPAddressFilter().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetIPAddressFilter");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "IPAddressFilter";
                propInfo.type = OnvifIPAddressFilter.class;
                propInfo.setValue(_IPAddressFilter);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetIPAddressFilter", profile);
    }

    /**
     * Background form of SetIPAddressFilter.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetIPAddressFilterAsync(final OnvifIPAddressFilter _IPAddressFilter)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetIPAddressFilter(_IPAddressFilter);
                return null;
            }
        });
    }

    /**
     * Whole-object SetNTP request.
     */
    public void SetNTP(final OnvifSetNTP _SetNTP) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "SetNTP", new OnvifSetNTP().getClass());
                envelope.setOutputSoapObject(_SetNTP);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetNTP", profile);
    }

    /**
     * Background form of SetNTP.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetNTPAsync(final OnvifSetNTP _SetNTP)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetNTP(_SetNTP);
                return null;
            }
        });
    }

    /**
     * Whole-object SetNetworkDefaultGateway request.
     */
    public void SetNetworkDefaultGateway(final OnvifSetNetworkDefaultGateway _SetNetworkDefaultGateway) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "SetNetworkDefaultGateway", new OnvifSetNetworkDefaultGateway().getClass());
                envelope.setOutputSoapObject(_SetNetworkDefaultGateway);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetNetworkDefaultGateway", profile);
    }

    /**
     * Background form of SetNetworkDefaultGateway.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetNetworkDefaultGatewayAsync(final OnvifSetNetworkDefaultGateway _SetNetworkDefaultGateway)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetNetworkDefaultGateway(_SetNetworkDefaultGateway);
                return null;
            }
        });
    }

    /**
     * Sends two children in order: InterfaceToken as given, then NetworkInterface typed by the
     * mapping. It returns RebootNeeded, parsed as in SetHostnameFromDHCP.
     */
    public Boolean SetNetworkInterfaces(final String InterfaceToken, final OnvifNetworkInterfaceSetConfiguration NetworkInterface) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (Boolean) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "NetworkInterface", new OnvifNetworkInterfaceSetConfiguration().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetNetworkInterfaces");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "InterfaceToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(InterfaceToken);
                request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "NetworkInterface";
                propInfo.type = OnvifNetworkInterfaceSetConfiguration.class;
                propInfo.setValue(NetworkInterface);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                Boolean resultVar;
                Object obj = ((SoapObject) result).getProperty("RebootNeeded");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    resultVar = new Boolean(j.toString());
                }
                else if (obj != null && obj instanceof Boolean)
                {
                    resultVar = (Boolean) obj;
                }
                else
                {
                    resultVar = null;
                }
                return resultVar;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetNetworkInterfaces", profile);
    }

    /**
     * Background form of SetNetworkInterfaces; Result carries the reboot flag.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Boolean>> SetNetworkInterfacesAsync(final String InterfaceToken, final OnvifNetworkInterfaceSetConfiguration NetworkInterface)
    {
        return executeAsync(new IFunc<Boolean>()
        {
            public Boolean Func() throws Exception
            {
                return SetNetworkInterfaces(InterfaceToken, NetworkInterface);
            }
        });
    }

    /**
     * Whole-object SetNetworkProtocols request.
     */
    public void SetNetworkProtocols(final OnvifSetNetworkProtocols _SetNetworkProtocols) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "SetNetworkProtocols", new OnvifSetNetworkProtocols().getClass());
                envelope.setOutputSoapObject(_SetNetworkProtocols);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetNetworkProtocols", profile);
    }

    /**
     * Background form of SetNetworkProtocols.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetNetworkProtocolsAsync(final OnvifSetNetworkProtocols _SetNetworkProtocols)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetNetworkProtocols(_SetNetworkProtocols);
                return null;
            }
        });
    }

    /**
     * Sends RelayOutputToken and the OnvifRelayOutputSettings value, both as given. The mapping is
     * registered for the Properties child.
     */
    public void SetRelayOutputSettings(final String RelayOutputToken, final OnvifRelayOutputSettings Properties) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "Properties", new OnvifRelayOutputSettings().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetRelayOutputSettings");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "RelayOutputToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(RelayOutputToken);
                request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "Properties";
                propInfo.type = OnvifRelayOutputSettings.class;
                propInfo.setValue(Properties);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetRelayOutputSettings", profile);
    }

    /**
     * Background form of SetRelayOutputSettings.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetRelayOutputSettingsAsync(final String RelayOutputToken, final OnvifRelayOutputSettings Properties)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetRelayOutputSettings(RelayOutputToken, Properties);
                return null;
            }
        });
    }

    /**
     * Sends the relay token as given, and the logical state enum as its toString text or NullSkip
     * when it is null.
     */
    public void SetRelayOutputState(final String RelayOutputToken, final OnvifEnums.RelayLogicalState LogicalState) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetRelayOutputState");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "RelayOutputToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(RelayOutputToken);
                request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "LogicalState";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue((LogicalState != null) ? LogicalState.toString() : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetRelayOutputState", profile);
    }

    /**
     * Background form of SetRelayOutputState.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetRelayOutputStateAsync(final String RelayOutputToken, final OnvifEnums.RelayLogicalState LogicalState)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetRelayOutputState(RelayOutputToken, LogicalState);
                return null;
            }
        });
    }

    /**
     * Same shape as SetDiscoveryMode, sending the RemoteDiscoveryMode child.
     */
    public void SetRemoteDiscoveryMode(final OnvifEnums.DiscoveryMode _RemoteDiscoveryMode) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetRemoteDiscoveryMode");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "RemoteDiscoveryMode";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue((_RemoteDiscoveryMode != null) ? _RemoteDiscoveryMode.toString() : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetRemoteDiscoveryMode", profile);
    }

    /**
     * Background form of SetRemoteDiscoveryMode.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetRemoteDiscoveryModeAsync(final OnvifEnums.DiscoveryMode _RemoteDiscoveryMode)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetRemoteDiscoveryMode(_RemoteDiscoveryMode);
                return null;
            }
        });
    }

    /**
     * Sends the remote user as a mapped complex child. Unlike the other complex parameters here, a
     * null user is replaced by NullSkip.
     */
    public void SetRemoteUser(final OnvifRemoteUser _RemoteUser) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "RemoteUser", new OnvifRemoteUser().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetRemoteUser");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "RemoteUser";
                propInfo.type = OnvifRemoteUser.class;
                propInfo.setValue((_RemoteUser != null) ? _RemoteUser : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetRemoteUser", profile);
    }

    /**
     * Background form of SetRemoteUser.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetRemoteUserAsync(final OnvifRemoteUser _RemoteUser)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetRemoteUser(_RemoteUser);
                return null;
            }
        });
    }

    /**
     * Whole-object SetScopes request.
     */
    public void SetScopes(final OnvifSetScopes _SetScopes) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "SetScopes", new OnvifSetScopes().getClass());
                envelope.setOutputSoapObject(_SetScopes);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetScopes", profile);
    }

    /**
     * Background form of SetScopes.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetScopesAsync(final OnvifSetScopes _SetScopes)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetScopes(_SetScopes);
                return null;
            }
        });
    }

    /**
     * Sends an OnvifStorageConfiguration child, the type GetStorageConfiguration returns.
     * CreateStorageConfiguration sends OnvifStorageConfigurationData instead.
     */
    public void SetStorageConfiguration(final OnvifStorageConfiguration _StorageConfiguration) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "StorageConfiguration", new OnvifStorageConfiguration().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetStorageConfiguration");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "StorageConfiguration";
                propInfo.type = OnvifStorageConfiguration.class;
                propInfo.setValue(_StorageConfiguration);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetStorageConfiguration", profile);
    }

    /**
     * Background form of SetStorageConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetStorageConfigurationAsync(final OnvifStorageConfiguration _StorageConfiguration)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetStorageConfiguration(_StorageConfiguration);
                return null;
            }
        });
    }

    /**
     * Sends four children in order. DateTimeType goes as enum text or NullSkip, and
     * DaylightSavings is set directly. TimeZone and UTCDateTime are each replaced by NullSkip when
     * null. The two mappings cover the complex children.
     */
    public void SetSystemDateAndTime(final OnvifEnums.SetDateTimeType _DateTimeType, final Boolean _DaylightSavings, final OnvifTimeZone _TimeZone, final OnvifDateTime _UTCDateTime) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "TimeZone", new OnvifTimeZone().getClass());
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "UTCDateTime", new OnvifDateTime().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetSystemDateAndTime");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "DateTimeType";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue((_DateTimeType != null) ? _DateTimeType.toString() : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "DaylightSavings";
                propInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propInfo.setValue(_DaylightSavings);
                request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "TimeZone";
                propInfo.type = OnvifTimeZone.class;
                propInfo.setValue((_TimeZone != null) ? _TimeZone : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "UTCDateTime";
                propInfo.type = OnvifDateTime.class;
                propInfo.setValue((_UTCDateTime != null) ? _UTCDateTime : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetSystemDateAndTime", profile);
    }

    /**
     * Background form of SetSystemDateAndTime with the same four arguments.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetSystemDateAndTimeAsync(final OnvifEnums.SetDateTimeType _DateTimeType, final Boolean _DaylightSavings, final OnvifTimeZone _TimeZone, final OnvifDateTime _UTCDateTime)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetSystemDateAndTime(_DateTimeType, _DaylightSavings, _TimeZone, _UTCDateTime);
                return null;
            }
        });
    }

    /**
     * Sends the factory default type as its toString text, or NullSkip when it is null.
     */
    public void SetSystemFactoryDefault(final OnvifEnums.FactoryDefaultType _FactoryDefault) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetSystemFactoryDefault");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "FactoryDefault";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue((_FactoryDefault != null) ? _FactoryDefault.toString() : SoapPrimitive.NullSkip);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetSystemFactoryDefault", profile);
    }

    /**
     * Background form of SetSystemFactoryDefault.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetSystemFactoryDefaultAsync(final OnvifEnums.FactoryDefaultType _FactoryDefault)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetSystemFactoryDefault(_FactoryDefault);
                return null;
            }
        });
    }

    /**
     * Whole-object SetUser request.
     */
    public void SetUser(final OnvifSetUser _SetUser) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "SetUser", new OnvifSetUser().getClass());
                envelope.setOutputSoapObject(_SetUser);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetUser", profile);
    }

    /**
     * Background form of SetUser.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetUserAsync(final OnvifSetUser _SetUser)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetUser(_SetUser);
                return null;
            }
        });
    }

    /**
     * Sends InterfaceToken then Enabled, both set directly without NullSkip.
     */
    public void SetZeroConfiguration(final String _InterfaceToken, final Boolean _Enabled) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SetZeroConfiguration");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "InterfaceToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(_InterfaceToken);
                request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "Enabled";
                propInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propInfo.setValue(_Enabled);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return null;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SetZeroConfiguration", profile);
    }

    /**
     * Background form of SetZeroConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetZeroConfigurationAsync(final String _InterfaceToken, final Boolean _Enabled)
    {
        return executeAsync(new IFunc<Void>()
        {
            public Void Func() throws Exception
            {
                SetZeroConfiguration(_InterfaceToken, _Enabled);
                return null;
            }
        });
    }

    /**
     * Empty request with whole-body mapping to OnvifStartFirmwareUpgradeResponse.
     */
    public OnvifStartFirmwareUpgradeResponse StartFirmwareUpgrade() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifStartFirmwareUpgradeResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "StartFirmwareUpgrade");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifStartFirmwareUpgradeResponse) getResult(OnvifStartFirmwareUpgradeResponse.class, result, "StartFirmwareUpgradeResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/StartFirmwareUpgrade", profile);
    }

    /**
     * Background form of StartFirmwareUpgrade.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifStartFirmwareUpgradeResponse>> StartFirmwareUpgradeAsync()
    {
        return executeAsync(new IFunc<OnvifStartFirmwareUpgradeResponse>()
        {
            public OnvifStartFirmwareUpgradeResponse Func() throws Exception
            {
                return StartFirmwareUpgrade();
            }
        });
    }

    /**
     * Empty request with whole-body mapping to OnvifStartSystemRestoreResponse.
     */
    public OnvifStartSystemRestoreResponse StartSystemRestore() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (OnvifStartSystemRestoreResponse) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "StartSystemRestore");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                return (OnvifStartSystemRestoreResponse) getResult(OnvifStartSystemRestoreResponse.class, result, "StartSystemRestoreResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/device/wsdl/StartSystemRestore", profile);
    }

    /**
     * Background form of StartSystemRestore.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifStartSystemRestoreResponse>> StartSystemRestoreAsync()
    {
        return executeAsync(new IFunc<OnvifStartSystemRestoreResponse>()
        {
            public OnvifStartSystemRestoreResponse Func() throws Exception
            {
                return StartSystemRestore();
            }
        });
    }

    /**
     * Empty request that returns the reply's Message child text, by the same rules as
     * SendAuxiliaryCommand.
     */
    public String SystemReboot() throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (String) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "SystemReboot");
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                String resultVar;
                Object obj = ((SoapObject) result).getProperty("Message");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    resultVar = j.toString();
                }
                else if (obj != null && obj instanceof String)
                {
                    resultVar = (String) obj;
                }
                else
                {
                    resultVar = null;
                }
                return resultVar;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/SystemReboot", profile);
    }

    /**
     * Background form of SystemReboot; Result holds the message or null.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<String>> SystemRebootAsync()
    {
        return executeAsync(new IFunc<String>()
        {
            public String Func() throws Exception
            {
                return SystemReboot();
            }
        });
    }

    /**
     * Sends the firmware as an OnvifAttachmentData child under the Firmware mapping and returns
     * the Message text.
     */
    public String UpgradeSystemFirmware(final OnvifAttachmentData _Firmware) throws Exception
    {

        WS_Profile profile = new WS_Profile();
        return (String) execute(new OnvifIWcfMethod()
        {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "Firmware", new OnvifAttachmentData().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/device/wsdl", "UpgradeSystemFirmware");
                envelope.setOutputSoapObject(request);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/device/wsdl";
                propInfo.name = "Firmware";
                propInfo.type = OnvifAttachmentData.class;
                propInfo.setValue(_Firmware);
                request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {

                String resultVar;
                Object obj = ((SoapObject) result).getProperty("Message");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    resultVar = j.toString();
                }
                else if (obj != null && obj instanceof String)
                {
                    resultVar = (String) obj;
                }
                else
                {
                    resultVar = null;
                }
                return resultVar;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/UpgradeSystemFirmware", profile);
    }

    /**
     * Background form of UpgradeSystemFirmware.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<String>> UpgradeSystemFirmwareAsync(final OnvifAttachmentData _Firmware)
    {
        return executeAsync(new IFunc<String>()
        {
            public String Func() throws Exception
            {
                return UpgradeSystemFirmware(_Firmware);
            }
        });
    }

    /**
     * Keeps only the fault string, as the message of a plain Exception, so callers see neither
     * fault code nor detail.
     */
    Exception convertToException(SoapFault fault, OnvifExtendedSoapSerializationEnvelope envelope)
    {

        return new Exception(fault.faultstring);
    }

    /**
     * Each call gets a fresh SOAP 1.2 envelope. Mappings added by an operation therefore stay with
     * that one request.
     */
    protected OnvifExtendedSoapSerializationEnvelope createEnvelope()
    {
        OnvifExtendedSoapSerializationEnvelope envelope = new OnvifExtendedSoapSerializationEnvelope(SoapEnvelope.VER12);
        return envelope;
    }

    protected Transport createTransport()
    {
        try
        {
            URI uri = new URI(url);
            if (uri.getScheme().equalsIgnoreCase("https"))
            {
                int port = uri.getPort() > 0 ? uri.getPort() : 443;
                return new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), timeOut);
            }
            else
            {
                return new AdvancedHttpTransportSE(url, timeOut);
            }
        }
        catch (URISyntaxException ex)
        {
            return null;
        }

    }

    /**
     * Call path shared by every operation, in a fixed order. It builds the transport and copies
     * enableLogging into its debug flag before sending, so dumps get captured. It then builds the
     * envelope, sends, logs dumps in finally, and inspects bodyIn.
     */
    protected Object execute(OnvifIWcfMethod op, String opName, WS_Profile profile) throws Exception
    {

        Transport httpTransport = createTransport();
        httpTransport.debug = enableLogging;
        OnvifExtendedSoapSerializationEnvelope envelope = op.CreateSoapEnvelope();
        try
        {
            // A transport or parse error thrown here propagates to the caller after the finally
            // block has logged the dumps.
            sendRequest(opName, envelope, httpTransport, profile);
        }
        finally
        {
            if (httpTransport.debug)
            {
                if (httpTransport.requestDump != null)
                {
                    Log.i("requestDump", httpTransport.requestDump);
                }

                if (httpTransport.responseDump != null)
                {
                    Log.i("responseDump", httpTransport.responseDump);
                }
            }
        }
        // bodyIn is filled in by the transport call and is read only when the call returned
        // normally.
        Object result = envelope.bodyIn;

        // A fault body is thrown through convertToException. Any other body goes to the
        // operation's ProcessResult, whose value is returned.
        if (result instanceof SoapFault)
        {
            throw convertToException((SoapFault) result, envelope);
        }
        else
        {
            return op.ProcessResult(envelope, result);
        }
    }

    /**
     * Wraps func in an AsyncTask that is started at once and returned. onPreExecute and
     * onPostExecute run on the main thread and call callback, while doInBackground runs func on a
     * worker thread. Exceptions never escape: callers must check the result's Exception field
     * before trusting Result.
     */
    protected <T> AsyncTask<Void, Void, OnvifOperationResult<T>> executeAsync(final IFunc<T> func)
    {
        return new AsyncTask<Void, Void, OnvifOperationResult<T>>()
        {
            @Override
            protected void onPreExecute()
            {
                callback.Starting();
            }

            @Override
            protected OnvifOperationResult<T> doInBackground(Void... params)
            {
                OnvifOperationResult<T> result = new OnvifOperationResult<T>();
                try
                {
                    // A successful call stores the value. It may still be null when the reply
                    // lacked the expected part.
                    result.Result = func.Func();
                }
                catch (Exception ex)
                {
                    // The stack trace is printed and the exception kept, so the failure reaches
                    // callback.Completed instead of crashing the worker thread.
                    ex.printStackTrace();
                    result.Exception = ex;
                }
                return result;
            }

            @Override
            protected void onPostExecute(OnvifOperationResult<T> result)
            {
                callback.Completed(result);
            }
        }.execute();
    }

    /**
     * Finds the reply part called partName and converts it to outType with envelope.get. A null
     * body gives null. A primitive is converted only if its name equals partName. For a
     * SoapObject, a child named partName wins, then the body itself if it bears that name;
     * otherwise null. Example: a GetDNSResponse body with a DNSInformation child converts that
     * child.
     */
    Object getResult(Class outType, Object result, String partName,
                     OnvifExtendedSoapSerializationEnvelope envelope)
    {
        if (result == null)
        {
            return null;
        }
        if (result instanceof SoapPrimitive)
        {
            SoapPrimitive soapPrimitive = (SoapPrimitive) result;
            // A primitive with any other name falls through to the final null.
            if (soapPrimitive.getName().equals(partName))
            {
                return envelope.get(result, outType);
            }
        }
        else
        {
            SoapObject soapObject = (SoapObject) result;
            if (soapObject.hasProperty(partName))
            {
                Object j = soapObject.getProperty(partName);
                // A present child with a null value gives null without calling envelope.get.
                if (j == null)
                {
                    return null;
                }
                else
                {
                    return envelope.get(j, outType);
                }
            }
            else if (soapObject.getName().equals(partName))
            {
                return envelope.get(result, outType);
            }
        }
        return null;

    }

    /**
     * Both transports expose callWithProfile with the same arguments, passing soapAction, the
     * envelope, httpHeaders, null and the profile. Anything that is not the plain HTTP transport
     * is cast to the HTTPS one, matching the two kinds createTransport builds. execute does not
     * use the returned list.
     */
    protected List sendRequest(String soapAction, OnvifExtendedSoapSerializationEnvelope
            envelope, Transport transport, WS_Profile profile)
            throws IOException, XmlPullParserException
    {
        if (transport instanceof AdvancedHttpTransportSE)
        {
            return ((AdvancedHttpTransportSE) transport).callWithProfile(soapAction, envelope, this.httpHeaders, null, profile);
        }
        else
        {
            return ((AdvancedHttpsTransportSE) transport).callWithProfile(soapAction, envelope, this.httpHeaders, null, profile);
        }

    }

    /**
     * Strategy given to execute. CreateSoapEnvelope builds the request before sending, and
     * ProcessResult turns a non-fault body into the operation's return value.
     */
    interface OnvifIWcfMethod
    {

        OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result);
    }
}
