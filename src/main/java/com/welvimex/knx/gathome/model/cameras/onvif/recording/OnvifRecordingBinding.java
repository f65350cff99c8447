/*
 * Client for the ONVIF recording web service over SOAP, built on ksoap2: each public operation
 * builds a request envelope, sends it to the device and turns the reply into a typed object, a
 * token string or nothing. Each synchronous operation hands an anonymous OnvifIWcfMethod and a
 * SOAP action string to execute. execute makes a fresh transport from url and timeOut, lets the
 * method object build the envelope, sends it with httpHeaders through sendRequest, raises a SOAP
 * fault as an Exception and otherwise passes the parsed body to the method object's ProcessResult.
 * Object-typed replies are unpacked by getResult. Each operation also has an Async twin that runs
 * the same synchronous call on an AsyncTask and reports to the callback given at construction.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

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

/**
 * Instances hold only configuration; no per-call state is kept between requests. url, timeOut,
 * enableLogging and httpHeaders are read when a request actually runs. An Async call queued now
 * picks up any change made to them before its background step starts.
 */
public class OnvifRecordingBinding {

    /**
     * Read by createTransport on every call. Its scheme picks the HTTPS or plain HTTP transport,
     * so changing it between calls redirects later requests without rebuilding the binding.
     */
    String url = "http://localhost/onvif/device_service";
    /**
     * Passed unchanged as the timeout argument to whichever transport createTransport builds. The
     * default applies unless the three-argument constructor or a direct assignment replaces it.
     */
    int timeOut = 60000;
    /**
     * Copied into the transport's debug flag before each send. When true, ksoap2 keeps the raw
     * request and response text, and execute writes both to the log after the call, even a failed
     * one.
     */
    public boolean enableLogging;
    /**
     * Handed as-is to callWithProfile on every request by sendRequest. Set it before calling, or
     * before the background step of an Async call runs, for the headers to be sent.
     */
    public List<HeaderProperty> httpHeaders;

    /**
     * Used only by executeAsync, in onPreExecute and onPostExecute. The Async methods therefore
     * need an instance built with a non-null callback; the synchronous methods never touch it.
     */
    OnvifIServiceEvents callback;

    /**
     * Leaves url and timeOut at their field defaults and callback unset, which suits the
     * synchronous methods.
     */
    public OnvifRecordingBinding() {
    }

    /**
     * Keeps the default url and timeOut and stores the callback that executeAsync reports to.
     */
    public OnvifRecordingBinding(OnvifIServiceEvents callback) {
        this.callback = callback;
    }

    /**
     * Sets the endpoint the transport is built from on each call; timeOut keeps its default.
     */
    public OnvifRecordingBinding(OnvifIServiceEvents callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    /**
     * Sets every configurable field except enableLogging and httpHeaders, which are public and
     * assigned directly.
     */
    public OnvifRecordingBinding(OnvifIServiceEvents callback, String url, int timeOut) {
        this.callback = callback;
        this.url = url;
        this.timeOut = timeOut;
    }


    /**
     * Sends one RecordingConfiguration element and returns the new recording's token as text, or
     * null when the reply carries a null RecordingToken. A SOAP fault comes back as an Exception
     * whose message is the fault string.
     */
    public String CreateRecording(final OnvifRecordingConfiguration RecordingConfiguration) throws Exception {
        // A new default WS_Profile is made per call and passed through execute to callWithProfile;
        // nothing in this class configures it.
        WS_Profile profile = new WS_Profile();
        return (String) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers the element name against the configuration class in the recording
                // namespace so the envelope can serialize the object passed in below as that
                // element.
                envelope.addMapping("http://www.onvif.org/ver10/recording/wsdl", "RecordingConfiguration", new OnvifRecordingConfiguration().getClass());
                // The request element is named after the operation and lives in the recording
                // namespace; the same operation name also ends the SOAP action string passed to
                // execute.
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "CreateRecording");
                // The envelope keeps a reference to Request, so properties added after this line
                // still end up in the body that is sent.
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                // A property carries its own namespace, name and type, so the child element is
                // written in the recording namespace with the given class guiding serialization.
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "RecordingConfiguration";
                propInfo.type = OnvifRecordingConfiguration.class;
                propInfo.setValue(RecordingConfiguration);
                Request.addProperty(propInfo);

                return envelope;
            }

            // Result is the parsed body from execute and is read as a SoapObject. A SoapPrimitive
            // token and any other non-null value both come back through toString, so the caller
            // receives plain text either way; a null property gives null.
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                Object res = ((SoapObject) Result).getProperty("RecordingToken");
                if ((res != null) && (res.getClass().equals(SoapPrimitive.class))) {
                    return ((SoapPrimitive) res).toString();
                } else if (res != null) {
                    return res.toString();
                } else {
                    return null;
                }
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/CreateRecording", profile);
    }

    /**
     * Wraps CreateRecording in executeAsync. The arguments are captured now, but the request
     * itself runs later on the background thread, so later changes to this binding's fields still
     * apply.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<String>> CreateRecordingAsync(final OnvifRecordingConfiguration RecordingConfiguration) {
        return executeAsync(new OnvifFunctions.IFunc<String>() {
            public String Func() throws Exception {
                return CreateRecording(RecordingConfiguration);
            }
        });
    }


    /**
     * Sends one JobConfiguration element and returns the whole typed reply, unpacked from the
     * CreateRecordingJobResponse element by getResult.
     */
    public OnvifCreateRecordingJobResponse CreateRecordingJob(final OnvifRecordingJobConfiguration JobConfiguration) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifCreateRecordingJobResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Same mapping pattern as CreateRecording, for the job configuration class under
                // the JobConfiguration element name.
                envelope.addMapping("http://www.onvif.org/ver10/recording/wsdl", "JobConfiguration", new OnvifRecordingJobConfiguration().getClass());
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "CreateRecordingJob");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "JobConfiguration";
                propInfo.type = OnvifRecordingJobConfiguration.class;
                propInfo.setValue(JobConfiguration);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                // The result name is the response element itself, so getResult converts it either
                // as a child of that name or, if the body root carries that name, as the root.
                return (OnvifCreateRecordingJobResponse) (getResult(OnvifCreateRecordingJobResponse.class, Result, "CreateRecordingJobResponse", env));
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/CreateRecordingJob", profile);
    }

    /**
     * Async twin of CreateRecordingJob; success or failure arrives through callback.Completed.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifCreateRecordingJobResponse>> CreateRecordingJobAsync(final OnvifRecordingJobConfiguration JobConfiguration) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifCreateRecordingJobResponse>() {
            public OnvifCreateRecordingJobResponse Func() throws Exception {
                return CreateRecordingJob(JobConfiguration);
            }
        });
    }


    /**
     * Creates a track inside an existing recording and returns the device's TrackToken as text, or
     * null when that property is null. RecordingToken must name a recording the device knows; it
     * is sent unchecked.
     */
    public String CreateTrack(final String RecordingToken, final OnvifTrackConfiguration TrackConfiguration) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (String) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Only the complex TrackConfiguration type needs a mapping; the token is sent as a
                // plain string property.
                envelope.addMapping("http://www.onvif.org/ver10/recording/wsdl", "TrackConfiguration", new OnvifTrackConfiguration().getClass());
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "CreateTrack");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                // ksoap2 writes properties in the order they were added, so RecordingToken
                // precedes TrackConfiguration in the request XML; reordering these blocks changes
                // the element order sent.
                propInfo.name = "RecordingToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(RecordingToken);
                Request.addProperty(propInfo);

                // A fresh PropertyInfo is needed because addProperty keeps the object itself.
                // Reusing and editing the previous instance would alter the property already
                // added.
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "TrackConfiguration";
                propInfo.type = OnvifTrackConfiguration.class;
                propInfo.setValue(TrackConfiguration);
                Request.addProperty(propInfo);

                return envelope;
            }

            // Same token extraction as CreateRecording, keyed on TrackToken instead of
            // RecordingToken.
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                Object res = ((SoapObject) Result).getProperty("TrackToken");
                if ((res != null) && (res.getClass().equals(SoapPrimitive.class))) {
                    return ((SoapPrimitive) res).toString();
                } else if (res != null) {
                    return res.toString();
                } else {
                    return null;
                }
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/CreateTrack", profile);
    }

    /**
     * Async twin of CreateTrack, delivering the track token through the callback.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<String>> CreateTrackAsync(final String RecordingToken, final OnvifTrackConfiguration TrackConfiguration) {
        return executeAsync(new OnvifFunctions.IFunc<String>() {
            public String Func() throws Exception {
                return CreateTrack(RecordingToken, TrackConfiguration);
            }
        });
    }


    /**
     * Fire-and-forget delete: nothing is returned, but execute still throws when the device
     * answers with a SOAP fault, so a normal return means no fault was reported.
     */
    public void DeleteRecording(final String RecordingToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // No addMapping here, because the only argument is a string token.
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "DeleteRecording");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "RecordingToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(RecordingToken);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                // The reply carries nothing the caller needs, so the body is ignored once execute
                // has ruled out a fault.
                return null;
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/DeleteRecording", profile);
    }

    /**
     * The Void result is always null; callers check the OperationResult's Exception to learn
     * whether the delete succeeded.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> DeleteRecordingAsync(final String RecordingToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                DeleteRecording(RecordingToken);
                return null;
            }
        });
    }


    /**
     * Removes a recording job by its token, with the same fault-only error reporting as
     * DeleteRecording.
     */
    public void DeleteRecordingJob(final String JobToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "DeleteRecordingJob");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "JobToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(JobToken);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                return null;
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/DeleteRecordingJob", profile);
    }

    /**
     * Async twin of DeleteRecordingJob.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> DeleteRecordingJobAsync(final String JobToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                DeleteRecordingJob(JobToken);
                return null;
            }
        });
    }


    /**
     * Deletes one track of a recording. Both tokens are sent as string properties, RecordingToken
     * first, and the reply body is discarded.
     */
    public void DeleteTrack(final String RecordingToken, final String TrackToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "DeleteTrack");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "RecordingToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(RecordingToken);
                Request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "TrackToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(TrackToken);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                return null;
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/DeleteTrack", profile);
    }

    /**
     * Async twin of DeleteTrack.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> DeleteTrackAsync(final String RecordingToken, final String TrackToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                DeleteTrack(RecordingToken, TrackToken);
                return null;
            }
        });
    }


    /**
     * Starts an export of recorded data selected by SearchScope into StorageDestination in the
     * given file format, and returns the typed ExportRecordedDataResponse.
     */
    public OnvifExportRecordedDataResponse ExportRecordedData(final OnvifSearchScope SearchScope, final String FileFormat, final OnvifStorageReferencePath StorageDestination) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifExportRecordedDataResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Two mappings are registered because two of the three arguments are complex
                // types; FileFormat goes out as a plain string.
                envelope.addMapping("http://www.onvif.org/ver10/recording/wsdl", "SearchScope", new OnvifSearchScope().getClass());
                envelope.addMapping("http://www.onvif.org/ver10/recording/wsdl", "StorageDestination", new OnvifStorageReferencePath().getClass());
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "ExportRecordedData");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "SearchScope";
                propInfo.type = OnvifSearchScope.class;
                propInfo.setValue(SearchScope);
                Request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "FileFormat";
                // FileFormat is passed through unchanged; no validation happens on this side, so
                // an unsupported value surfaces as a SOAP fault from the device.
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(FileFormat);
                Request.addProperty(propInfo);

                // Third property, so StorageDestination is written after SearchScope and
                // FileFormat in the request.
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "StorageDestination";
                propInfo.type = OnvifStorageReferencePath.class;
                propInfo.setValue(StorageDestination);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                // Conversion goes through getResult with the response element's own name, as for
                // CreateRecordingJob.
                return (OnvifExportRecordedDataResponse) (getResult(OnvifExportRecordedDataResponse.class, Result, "ExportRecordedDataResponse", env));
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/ExportRecordedData", profile);
    }

    /**
     * Async twin of ExportRecordedData.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifExportRecordedDataResponse>> ExportRecordedDataAsync(final OnvifSearchScope SearchScope, final String FileFormat, final OnvifStorageReferencePath StorageDestination) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifExportRecordedDataResponse>() {
            public OnvifExportRecordedDataResponse Func() throws Exception {
                return ExportRecordedData(SearchScope, FileFormat, StorageDestination);
            }
        });
    }


    /**
     * Polls the state of an export started by ExportRecordedData, identified by the OperationToken
     * that the export reply carries.
     */
    public OnvifGetExportRecordedDataStateResponse GetExportRecordedDataState(final String OperationToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifGetExportRecordedDataStateResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "GetExportRecordedDataState");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "OperationToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(OperationToken);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                // Unpacked from the GetExportRecordedDataStateResponse element by getResult; null
                // comes back if neither a child nor the root has that name.
                return (OnvifGetExportRecordedDataStateResponse) (getResult(OnvifGetExportRecordedDataStateResponse.class, Result, "GetExportRecordedDataStateResponse", env));
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/GetExportRecordedDataState", profile);
    }

    /**
     * Async twin of GetExportRecordedDataState.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetExportRecordedDataStateResponse>> GetExportRecordedDataStateAsync(final String OperationToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetExportRecordedDataStateResponse>() {
            public OnvifGetExportRecordedDataStateResponse Func() throws Exception {
                return GetExportRecordedDataState(OperationToken);
            }
        });
    }


    /**
     * Fetches one recording's configuration by token. No mapping is registered: the request holds
     * only a string, and the reply is converted by the class passed to getResult rather than by a
     * mapping.
     */
    public OnvifRecordingConfiguration GetRecordingConfiguration(final String RecordingToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifRecordingConfiguration) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "GetRecordingConfiguration");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "RecordingToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(RecordingToken);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                // The configuration is expected as a RecordingConfiguration child of the reply
                // body; getResult converts that child into the typed object.
                return (OnvifRecordingConfiguration) (getResult(OnvifRecordingConfiguration.class, Result, "RecordingConfiguration", env));
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/GetRecordingConfiguration", profile);
    }

    /**
     * Async twin of GetRecordingConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifRecordingConfiguration>> GetRecordingConfigurationAsync(final String RecordingToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifRecordingConfiguration>() {
            public OnvifRecordingConfiguration Func() throws Exception {
                return GetRecordingConfiguration(RecordingToken);
            }
        });
    }


    /**
     * Fetches a job's configuration by JobToken, returned as the same type that CreateRecordingJob
     * and SetRecordingJobConfiguration send.
     */
    public OnvifRecordingJobConfiguration GetRecordingJobConfiguration(final String JobToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifRecordingJobConfiguration) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "GetRecordingJobConfiguration");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "JobToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(JobToken);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                // Looks for a JobConfiguration child of the reply; if absent and the root itself
                // is not named JobConfiguration, getResult gives null.
                return (OnvifRecordingJobConfiguration) (getResult(OnvifRecordingJobConfiguration.class, Result, "JobConfiguration", env));
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/GetRecordingJobConfiguration", profile);
    }

    /**
     * Async twin of GetRecordingJobConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifRecordingJobConfiguration>> GetRecordingJobConfigurationAsync(final String JobToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifRecordingJobConfiguration>() {
            public OnvifRecordingJobConfiguration Func() throws Exception {
                return GetRecordingJobConfiguration(JobToken);
            }
        });
    }


    /**
     * Reads a recording job's current state by token.
     */
    public OnvifRecordingJobStateInformation GetRecordingJobState(final String JobToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifRecordingJobStateInformation) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "GetRecordingJobState");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "JobToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(JobToken);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                // The state arrives in a child element named State, which getResult converts into
                // the state-information type.
                return (OnvifRecordingJobStateInformation) (getResult(OnvifRecordingJobStateInformation.class, Result, "State", env));
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/GetRecordingJobState", profile);
    }

    /**
     * Async twin of GetRecordingJobState.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifRecordingJobStateInformation>> GetRecordingJobStateAsync(final String JobToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifRecordingJobStateInformation>() {
            public OnvifRecordingJobStateInformation Func() throws Exception {
                return GetRecordingJobState(JobToken);
            }
        });
    }


    /**
     * Lists every recording job; the request element has no children.
     */
    public OnvifGetRecordingJobsResponse GetRecordingJobs() throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifGetRecordingJobsResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "GetRecordingJobs");
                // With no properties added, the request body is just the empty GetRecordingJobs
                // element.
                envelope.setOutputSoapObject(Request);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                // For a body whose root is named GetRecordingJobsResponse and has no child of that
                // name, getResult takes its last branch and converts the whole root.
                return (OnvifGetRecordingJobsResponse) (getResult(OnvifGetRecordingJobsResponse.class, Result, "GetRecordingJobsResponse", env));
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/GetRecordingJobs", profile);
    }

    /**
     * Async twin of GetRecordingJobs.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetRecordingJobsResponse>> GetRecordingJobsAsync() {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetRecordingJobsResponse>() {
            public OnvifGetRecordingJobsResponse Func() throws Exception {
                return GetRecordingJobs();
            }
        });
    }


    /**
     * Asks what a given recording supports; the reply's Options child becomes the typed options
     * object.
     */
    public OnvifRecordingOptions GetRecordingOptions(final String RecordingToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifRecordingOptions) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "GetRecordingOptions");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "RecordingToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(RecordingToken);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                // If the reply has no Options child and its root is not named Options, the method
                // returns null rather than throwing.
                return (OnvifRecordingOptions) (getResult(OnvifRecordingOptions.class, Result, "Options", env));
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/GetRecordingOptions", profile);
    }

    /**
     * Async twin of GetRecordingOptions.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifRecordingOptions>> GetRecordingOptionsAsync(final String RecordingToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifRecordingOptions>() {
            public OnvifRecordingOptions Func() throws Exception {
                return GetRecordingOptions(RecordingToken);
            }
        });
    }


    /**
     * Lists all recordings on the device; like GetRecordingJobs it sends an empty request element.
     */
    public OnvifGetRecordingsResponse GetRecordings() throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifGetRecordingsResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "GetRecordings");
                envelope.setOutputSoapObject(Request);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                // Converted from the GetRecordingsResponse element by getResult.
                return (OnvifGetRecordingsResponse) (getResult(OnvifGetRecordingsResponse.class, Result, "GetRecordingsResponse", env));
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/GetRecordings", profile);
    }

    /**
     * Async twin of GetRecordings.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetRecordingsResponse>> GetRecordingsAsync() {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetRecordingsResponse>() {
            public OnvifGetRecordingsResponse Func() throws Exception {
                return GetRecordings();
            }
        });
    }


    /**
     * Queries what the recording service supports; no arguments are sent.
     */
    public OnvifCapabilities GetServiceCapabilities() throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifCapabilities) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "GetServiceCapabilities");
                envelope.setOutputSoapObject(Request);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                // The capabilities come from a child named Capabilities of the reply body,
                // converted to the capabilities type.
                return (OnvifCapabilities) (getResult(OnvifCapabilities.class, Result, "Capabilities", env));
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/GetServiceCapabilities", profile);
    }

    /**
     * Async twin of GetServiceCapabilities.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifCapabilities>> GetServiceCapabilitiesAsync() {
        return executeAsync(new OnvifFunctions.IFunc<OnvifCapabilities>() {
            public OnvifCapabilities Func() throws Exception {
                return GetServiceCapabilities();
            }
        });
    }


    /**
     * Reads one track's configuration, addressed by its recording token and track token sent in
     * that order.
     */
    public OnvifTrackConfiguration GetTrackConfiguration(final String RecordingToken, final String TrackToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifTrackConfiguration) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "GetTrackConfiguration");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "RecordingToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(RecordingToken);
                Request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "TrackToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(TrackToken);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                // Converted from the TrackConfiguration child of the reply; that is the same
                // element name SetTrackConfiguration and CreateTrack send.
                return (OnvifTrackConfiguration) (getResult(OnvifTrackConfiguration.class, Result, "TrackConfiguration", env));
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/GetTrackConfiguration", profile);
    }

    /**
     * Async twin of GetTrackConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifTrackConfiguration>> GetTrackConfigurationAsync(final String RecordingToken, final String TrackToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifTrackConfiguration>() {
            public OnvifTrackConfiguration Func() throws Exception {
                return GetTrackConfiguration(RecordingToken, TrackToken);
            }
        });
    }


    /**
     * Replaces a recording's configuration. The reply body is ignored, so success shows only as
     * the absence of an Exception.
     */
    public void SetRecordingConfiguration(final String RecordingToken, final OnvifRecordingConfiguration RecordingConfiguration) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The mapping lets the configuration object be serialized under the
                // RecordingConfiguration element; the token before it needs none.
                envelope.addMapping("http://www.onvif.org/ver10/recording/wsdl", "RecordingConfiguration", new OnvifRecordingConfiguration().getClass());
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "SetRecordingConfiguration");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "RecordingToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(RecordingToken);
                Request.addProperty(propInfo);

                // Added second, so the configuration element follows RecordingToken in the
                // request.
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "RecordingConfiguration";
                propInfo.type = OnvifRecordingConfiguration.class;
                propInfo.setValue(RecordingConfiguration);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                return null;
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/SetRecordingConfiguration", profile);
    }

    /**
     * Async twin of SetRecordingConfiguration; the callback receives a null Result on success.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetRecordingConfigurationAsync(final String RecordingToken, final OnvifRecordingConfiguration RecordingConfiguration) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                SetRecordingConfiguration(RecordingToken, RecordingConfiguration);
                return null;
            }
        });
    }


    /**
     * Updates a job's configuration and, unlike the other setters here, returns the configuration
     * found in the reply's JobConfiguration child.
     */
    public OnvifRecordingJobConfiguration SetRecordingJobConfiguration(final String JobToken, final OnvifRecordingJobConfiguration JobConfiguration) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifRecordingJobConfiguration) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Same mapping as CreateRecordingJob, since the same configuration type is sent.
                envelope.addMapping("http://www.onvif.org/ver10/recording/wsdl", "JobConfiguration", new OnvifRecordingJobConfiguration().getClass());
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "SetRecordingJobConfiguration");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "JobToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(JobToken);
                Request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "JobConfiguration";
                propInfo.type = OnvifRecordingJobConfiguration.class;
                propInfo.setValue(JobConfiguration);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                // Converted through getResult under the JobConfiguration name, as in
                // GetRecordingJobConfiguration.
                return (OnvifRecordingJobConfiguration) (getResult(OnvifRecordingJobConfiguration.class, Result, "JobConfiguration", env));
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/SetRecordingJobConfiguration", profile);
    }

    /**
     * Async twin of SetRecordingJobConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifRecordingJobConfiguration>> SetRecordingJobConfigurationAsync(final String JobToken, final OnvifRecordingJobConfiguration JobConfiguration) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifRecordingJobConfiguration>() {
            public OnvifRecordingJobConfiguration Func() throws Exception {
                return SetRecordingJobConfiguration(JobToken, JobConfiguration);
            }
        });
    }


    /**
     * Switches a job's mode. Mode is sent as a free string with no check here; an unknown value is
     * left for the device to reject with a fault.
     */
    public void SetRecordingJobMode(final String JobToken, final String Mode) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "SetRecordingJobMode");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "JobToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(JobToken);
                Request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                // Second property, so Mode follows JobToken in the request element.
                propInfo.name = "Mode";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(Mode);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                return null;
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/SetRecordingJobMode", profile);
    }

    /**
     * Async twin of SetRecordingJobMode.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetRecordingJobModeAsync(final String JobToken, final String Mode) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                SetRecordingJobMode(JobToken, Mode);
                return null;
            }
        });
    }


    /**
     * Replaces one track's configuration. Three properties are sent in order: recording token,
     * track token, configuration.
     */
    public void SetTrackConfiguration(final String RecordingToken, final String TrackToken, final OnvifTrackConfiguration TrackConfiguration) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Mapping for the only complex argument; the two tokens go out as strings.
                envelope.addMapping("http://www.onvif.org/ver10/recording/wsdl", "TrackConfiguration", new OnvifTrackConfiguration().getClass());
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "SetTrackConfiguration");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "RecordingToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(RecordingToken);
                Request.addProperty(propInfo);

                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "TrackToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(TrackToken);
                Request.addProperty(propInfo);

                // Third fresh PropertyInfo; each property needs its own instance because
                // addProperty keeps the reference.
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "TrackConfiguration";
                propInfo.type = OnvifTrackConfiguration.class;
                propInfo.setValue(TrackConfiguration);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                return null;
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/SetTrackConfiguration", profile);
    }

    /**
     * Async twin of SetTrackConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetTrackConfigurationAsync(final String RecordingToken, final String TrackToken, final OnvifTrackConfiguration TrackConfiguration) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                SetTrackConfiguration(RecordingToken, TrackToken, TrackConfiguration);
                return null;
            }
        });
    }


    /**
     * Stops an export started by ExportRecordedData, identified by the OperationToken from that
     * call, and returns the typed stop response.
     */
    public OnvifStopExportRecordedDataResponse StopExportRecordedData(final String OperationToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifStopExportRecordedDataResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject Request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "StopExportRecordedData");
                envelope.setOutputSoapObject(Request);
                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/recording/wsdl";
                propInfo.name = "OperationToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(OperationToken);
                Request.addProperty(propInfo);

                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object Result) {
                // Converted from the StopExportRecordedDataResponse element by getResult.
                return (OnvifStopExportRecordedDataResponse) (getResult(OnvifStopExportRecordedDataResponse.class, Result, "StopExportRecordedDataResponse", env));
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/StopExportRecordedData", profile);
    }

    /**
     * Async twin of StopExportRecordedData.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifStopExportRecordedDataResponse>> StopExportRecordedDataAsync(final String OperationToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifStopExportRecordedDataResponse>() {
            public OnvifStopExportRecordedDataResponse Func() throws Exception {
                return StopExportRecordedData(OperationToken);
            }
        });
    }


    /**
     * Per-operation strategy used by execute: CreateSoapEnvelope is called once before sending,
     * and ProcessResult once after, only when the body is not a SOAP fault.
     */
    interface OnvifIWcfMethod {
        OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * env is the same envelope CreateSoapEnvelope returned, now holding the parsed reply;
         * result is its bodyIn.
         */
        Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result);
    }

    /**
     * Keeps only the fault string as the exception message; the fault code and detail are dropped.
     */
    Exception convertToException(SoapFault soapFault, OnvifExtendedSoapSerializationEnvelope envelope) {
        return new Exception(soapFault.faultstring);
    }

    /**
     * Every operation starts from a fresh envelope made here, so mappings added in one call never
     * carry over to another.
     */
    protected OnvifExtendedSoapSerializationEnvelope createEnvelope() {
        OnvifExtendedSoapSerializationEnvelope envelope = new OnvifExtendedSoapSerializationEnvelope(120);
        return envelope;
    }

    /**
     * Builds a new transport per call from the current url and timeOut.
     */
    protected Transport createTransport() {
        try {
            // Parsing happens on every call, so an updated url takes effect on the next request.
            URI uri = new URI(url);
            // The scheme test ignores case, so HTTPS and https both select the secure transport;
            // any other scheme takes the plain branch.
            if (uri.getScheme().equalsIgnoreCase("https")) {
                // getPort returns -1 when the URL names no port, hence the greater-than-zero test:
                // for https with no port it is 443, while an explicit port such as 8443 is kept.
                int port = (uri.getPort() > 0 ? uri.getPort() : 443);
                // The secure transport gets host, port and path separately; the query part of the
                // URL is not among them.
                return new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), timeOut);
            } else {
                // The plain transport receives the whole url string unchanged.
                return new AdvancedHttpTransportSE(url, timeOut);
            }
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /**
     * Drives one synchronous request: transport, envelope, send, dump logging, fault check, then
     * ProcessResult. Exceptions from sending propagate to the caller after the dumps are logged.
     */
    protected Object execute(OnvifIWcfMethod methodCall, String action, WS_Profile profile) throws Exception {
        Transport httpTransport = createTransport();
        // Set before sending, because ksoap2 records requestDump and responseDump only while debug
        // is true.
        httpTransport.debug = enableLogging;

        // The envelope is built before the try so the same object can be read for bodyIn after
        // sendRequest returns.
        OnvifExtendedSoapSerializationEnvelope envelope = methodCall.CreateSoapEnvelope();
        try {
            sendRequest(action, envelope, httpTransport, profile);
        } finally {
            // The finally block logs the dumps whether sendRequest returned or threw, so a failed
            // exchange is still visible in the log.
            if (httpTransport.debug) {
                // Either dump can be null, for example when the request failed before a response
                // arrived, so each is checked separately.
                if (httpTransport.requestDump != null) {
                    Log.i("requestDump", httpTransport.requestDump);
                    LogUtils.logLong("requestDump", httpTransport.requestDump);
                }
                if (httpTransport.responseDump != null) {
                    Log.i("responseDump", httpTransport.responseDump);
                    LogUtils.logLong("responseDump", httpTransport.responseDump);
                }
            }
        }
        Object retObj = null;
        // bodyIn is the parsed SOAP body the transport stored into the envelope during the call.
        retObj = envelope.bodyIn;
        // A fault body becomes a thrown Exception, so ProcessResult is never reached with a fault.
        if (retObj instanceof SoapFault) {
            throw convertToException((SoapFault) retObj, envelope);
        } else {
            return methodCall.ProcessResult(envelope, retObj);
        }
    }


    /**
     * Runs function on a background thread and reports to callback. The task is started before
     * being returned, so the caller receives a running task that it may keep to cancel or wait on.
     */
    protected <T> AsyncTask<Void, Void, OnvifOperationResult<T>> executeAsync(final OnvifFunctions.IFunc<T> function) {
        AsyncTask<Void, Void, OnvifOperationResult<T>> task = new AsyncTask<Void, Void, OnvifOperationResult<T>>() {

            // Runs on the worker thread, where the synchronous method called by function performs
            // the network request.
            protected OnvifOperationResult<T> doInBackground(Void... params) {
                OnvifOperationResult<T> res = new OnvifOperationResult<T>();
                // Any Exception is caught and stored instead of thrown, so callback.Completed gets
                // a result object either way, with Result set on success and Exception set on
                // failure.
                try {
                    res.Result = function.Func();
                } catch (Exception e) {
                    e.printStackTrace();
                    res.Exception = e;
                }
                return res;
            }

            protected void onPostExecute(OnvifOperationResult<T> result) {
                // Runs on the main thread after doInBackground, with the result it produced.
                callback.Completed(result);
            }

            @Override
            protected void onPreExecute() {
                // Runs on the main thread before the background work starts, so the callback can
                // react to the call beginning.
                callback.Starting();
            }
        };
        // AsyncTask requires execute to be called from the main thread, which applies to every
        // Async method of this class.
        return task.execute(new Void[0]);
    }


    /**
     * Finds the element named resultName in source and converts it to destObj through the
     * envelope, returning null when source is null or nothing matches.
     */
    Object getResult(Class destObj, Object source, String resultName, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null)
            return null;
        // A primitive body converts only when its own name equals resultName; any other name falls
        // through to the final null.
        if (source instanceof SoapPrimitive) {
            SoapPrimitive soapPrimitive = (SoapPrimitive) source;
            if (soapPrimitive.getName().equals(resultName))
                return envelope.get(source, destObj);
        } else {
            // Otherwise the body is treated as a SoapObject, and a child named resultName is
            // looked for first.
            SoapObject rootSoapObject = (SoapObject) source;
            if (rootSoapObject.hasProperty(resultName)) {
                // A child that is present but null gives null rather than a converted object.
                Object result = rootSoapObject.getProperty(resultName);
                if (result == null)
                    return null;
                else
                    return envelope.get(result, destObj);
            } else if (rootSoapObject.getName().equals(resultName))
                return envelope.get(source, destObj);
        }
        // Reached when the primitive has a different name, or when the SoapObject has no such
        // child and a different name of its own.
        return null;
    }


    /**
     * Sends the envelope with the SOAP action and the current httpHeaders through the transport's
     * callWithProfile; execute discards the returned list.
     */
    protected List sendRequest(String action, OnvifExtendedSoapSerializationEnvelope envelope, Transport transport, WS_Profile profile) throws IOException, XmlPullParserException {

        // Any transport that is not the plain HTTP type is cast to the HTTPS type, which matches
        // the two kinds createTransport builds.
        if (transport instanceof AdvancedHttpTransportSE)
            return ((AdvancedHttpTransportSE) transport).callWithProfile(action, envelope, httpHeaders, null, profile);
        else
            return ((AdvancedHttpsTransportSE) transport).callWithProfile(action, envelope, httpHeaders, null, profile);
    }


}
