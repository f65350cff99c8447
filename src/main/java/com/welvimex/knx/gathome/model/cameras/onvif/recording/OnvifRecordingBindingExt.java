/*
 * Adds four recording-service calls (create a recording job, list jobs, list recordings, set a
 * job's mode) to the base recording binding. Every public method builds an anonymous
 * OnvifIWcfMethod. Its CreateSoapEnvelope builds the request body and a WS-UsernameToken header
 * from the caller's credentials, and its ProcessResult turns the raw reply into a typed response.
 * Each method passes that object to execute, together with the method's SOAP action URI and a new
 * WS_Profile.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import com.welvimex.knx.gathome.model.cameras.onvif.OnvifUtils;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifRecordingBindingExt
        extends OnvifRecordingBinding {
    /**
     * Each constructor only forwards its arguments to the matching superclass constructor; this
     * class adds no state of its own.
     */
    public OnvifRecordingBindingExt() {
        super();
    }

    public OnvifRecordingBindingExt(OnvifIServiceEvents listener) {
        super(listener);
    }


    public OnvifRecordingBindingExt(OnvifIServiceEvents listener, String onvifUrl) {
        super(listener, onvifUrl);
    }

    public OnvifRecordingBindingExt(OnvifIServiceEvents listener, String onvifUrl, int timeout) {
        super(listener, onvifUrl, timeout);
    }

    /**
     * The job configuration goes out as one JobConfiguration element, and the reply is mapped to
     * OnvifCreateRecordingJobResponse. The anonymous class captures username, pwd, timeOffset and
     * JobConfiguration, so these must stay effectively final.
     */
    public OnvifCreateRecordingJobResponse CreateRecordingJob(final OnvifRecordingJobConfiguration JobConfiguration, String username, String pwd, long timeOffset) throws Exception {
        // A new profile is made for each call; none is shared between requests.
        WS_Profile profile = new WS_Profile();

        return (OnvifCreateRecordingJobResponse) execute(new OnvifIWcfMethod() {

            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Set mapping

                envelope.addMapping("http://www.onvif.org/ver10/recording/wsdl", "JobConfiguration", new OnvifRecordingJobConfiguration().getClass());
                // Set method
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "CreateRecordingJob");
                envelope.setOutputSoapObject(request);
                // Credentials and timeOffset are passed unchanged to the header builder, and the
                // header is rebuilt every time CreateSoapEnvelope runs.
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, pwd, timeOffset);

                // Serialize parameters
                PropertyInfo piJobConfiguration = new PropertyInfo();
                // The wrapper element sits in the wsdl namespace. Its children are written by
                // OnvifRecordingJobConfiguration's own KvmSerializable methods, which use the
                // schema namespace.
                piJobConfiguration.setNamespace("http://www.onvif.org/ver10/recording/wsdl");
                piJobConfiguration.setName("JobConfiguration");
                // Setting the type makes ksoap2 serialize the value through the index layout of
                // OnvifRecordingJobConfiguration instead of as a plain string.
                piJobConfiguration.setType(OnvifRecordingJobConfiguration.class);
                piJobConfiguration.setValue(JobConfiguration);
                request.addProperty(piJobConfiguration);
                return envelope;
            }

            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                // getResult needs the expected class, the raw result, the reply element name and
                // the envelope, and the cast must agree with the class passed.
                return (OnvifCreateRecordingJobResponse) getResult(OnvifCreateRecordingJobResponse.class, result, "CreateRecordingJobResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/CreateRecordingJob", profile);
    }

    /**
     * The request has no body parameters: an empty GetRecordingJobs element plus the
     * authentication header.
     */
    public OnvifGetRecordingJobsResponse GetRecordingJobs(String username, String pwd, long timeOffset) throws Exception {
        WS_Profile profile = new WS_Profile();

        return (OnvifGetRecordingJobsResponse) execute(new OnvifIWcfMethod() {

            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Set method
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "GetRecordingJobs");
                envelope.setOutputSoapObject(request);
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, pwd, timeOffset);

                return envelope;
            }

            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                return (OnvifGetRecordingJobsResponse) getResult(OnvifGetRecordingJobsResponse.class, result, "GetRecordingJobsResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/GetRecordingJobs", profile);
    }

    /**
     * Built like GetRecordingJobs, except for the element name, the action URI and the response
     * type.
     */
    public OnvifGetRecordingsResponse GetRecordings(String username, String pwd, long timeOffset) throws Exception {
        WS_Profile profile = new WS_Profile();

        return (OnvifGetRecordingsResponse) execute(new OnvifIWcfMethod() {

            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Set method
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "GetRecordings");
                envelope.setOutputSoapObject(request);
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, pwd, timeOffset);

                return envelope;
            }

            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                return (OnvifGetRecordingsResponse) getResult(OnvifGetRecordingsResponse.class, result, "GetRecordingsResponse", envelope);
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/GetRecordings", profile);
    }

    /**
     * Sends two string parameters and returns nothing; any reply content is discarded.
     */
    public void SetRecordingJobMode(String JobToken, String Mode, String username, String pwd, long timeOffset) throws Exception {
        WS_Profile profile = new WS_Profile();

        execute(new OnvifIWcfMethod() {

            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                //Set method
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/recording/wsdl", "SetRecordingJobMode");
                envelope.setOutputSoapObject(request);
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, pwd, timeOffset);

                // Serialize parameters
                PropertyInfo pi;
                // JobToken is added before Mode, and the request element is written in the order
                // its properties were added.
                pi = new PropertyInfo();
                pi.setNamespace("http://www.onvif.org/ver10/recording/wsdl");
                pi.setName("JobToken");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(JobToken);
                request.addProperty(pi);
                pi = new PropertyInfo();
                pi.setNamespace("http://www.onvif.org/ver10/recording/wsdl");
                pi.setName("Mode");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(Mode);
                request.addProperty(pi);
                return envelope;
            }

            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                // Returns null because this operation has no typed reply, and the outer method
                // ignores what execute returns.
                return null;
            }
        }, "http://www.onvif.org/ver10/recording/wsdl/SetRecordingJobMode", profile);
    }
}
