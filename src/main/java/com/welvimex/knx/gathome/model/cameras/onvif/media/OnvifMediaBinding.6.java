package com.welvimex.knx.gathome.model.cameras.onvif.media;

import android.os.AsyncTask;
import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifMediaBinding {

    /**
     * Contract each operation supplies to execute: build the outgoing envelope, then turn the
     * parsed reply into the call's result.
     */
    interface OnvifIWcfMethod {

        public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Receives the envelope after the reply has been parsed, along with the response body. The
         * return value becomes the operation's result.
         */
        public Object ProcessResult(final OnvifExtendedSoapSerializationEnvelope operationResult,
                                    final Object responseObject);
    }

    /**
     * Every ...Async method only wraps its blocking counterpart in executeAsync. The blocking call
     * runs when that task runs, and its exception is reported through the OnvifOperationResult
     * rather than thrown here.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> RemoveAudioDecoderConfigurationAsync(final java.lang.String ProfileToken){
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception{
                RemoveAudioDecoderConfiguration(ProfileToken);
                // The operation has no payload to hand back. Null is the only value a Void result
                // can carry.
                return null;
            }
        });
    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> RemoveAudioEncoderConfigurationAsync(final java.lang.String ProfileToken){
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                RemoveAudioEncoderConfiguration(ProfileToken);
                return null;
            }
        });
    }

    /**
     * Sends a request that holds only the profile token. Exceptions from building, sending or
     * parsing are passed to the caller.
     */
    public void RemoveAudioEncoderConfiguration(final java.lang.String ProfileToken) throws Exception {
        // A new WS_Profile is created for each call and handed to execute, so no profile state is
        // shared between requests.
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                // The envelope comes from this binding instance, so every operation uses the same
                // envelope setup.
                OnvifExtendedSoapSerializationEnvelope envelope =OnvifMediaBinding.this.createEnvelope();
                // The element name must match the operation in the SOAP action passed to execute
                // below. Change both together.
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "RemoveAudioEncoderConfiguration");


                // The request object is attached before its properties are added. Properties added
                // afterwards still end up in the body because the same object is filled in.
                envelope.setOutputSoapObject(request);

                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    // The child element uses the same namespace as the request element. Without it
                    // the token would be written unqualified.
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "ProfileToken";
                    // Declared as a plain string, so the token is sent as text content with no
                    // further mapping.
                    pi.type = PropertyInfo.STRING_CLASS;
                    pi.setValue(ProfileToken);
                    request.addProperty(pi);
                }




                return envelope;
            }

            @Override
            public Object ProcessResult(final OnvifExtendedSoapSerializationEnvelope operationResult, final Object responseObject)
            {
                // The response body is not read. A call that completes without an exception counts
                // as success.
                return null;
            }
        };

        // The SOAP action is the namespace, a slash and the operation name. It must stay in step
        // with the request element name above.
        execute(method, "http://www.onvif.org/ver10/media/wsdl/RemoveAudioEncoderConfiguration", __wsProfile);

    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> RemoveAudioOutputConfigurationAsync(final java.lang.String ProfileToken){
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                RemoveAudioOutputConfiguration(ProfileToken);
                return null;
            }
        });
    }

    /**
     * Same request shape as RemoveAudioEncoderConfiguration. Only the operation name in the
     * element and action differs.
     */
    public void RemoveAudioOutputConfiguration(final java.lang.String ProfileToken) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "RemoveAudioOutputConfiguration");


                envelope.setOutputSoapObject(request);

                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "ProfileToken";
                    pi.type = PropertyInfo.STRING_CLASS;
                    pi.setValue(ProfileToken);
                    request.addProperty(pi);
                }




                return envelope;
            }

            @Override
            public Object ProcessResult(final OnvifExtendedSoapSerializationEnvelope operationResult, final Object responseObject)
            {
                return null;
            }
        };

        execute(method, "http://www.onvif.org/ver10/media/wsdl/RemoveAudioOutputConfiguration", __wsProfile);

    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> RemoveAudioSourceConfigurationAsync(final java.lang.String ProfileToken){
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                RemoveAudioSourceConfiguration(ProfileToken);
                return null;
            }
        });
    }

    /**
     * Same request shape as RemoveAudioEncoderConfiguration, for the audio source configuration.
     */
    public void RemoveAudioSourceConfiguration(final java.lang.String ProfileToken) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "RemoveAudioSourceConfiguration");


                envelope.setOutputSoapObject(request);

                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "ProfileToken";
                    pi.type = PropertyInfo.STRING_CLASS;
                    pi.setValue(ProfileToken);
                    request.addProperty(pi);
                }




                return envelope;
            }

            @Override
            public Object ProcessResult(final OnvifExtendedSoapSerializationEnvelope operationResult, final Object responseObject)
            {
                return null;
            }
        };

        execute(method, "http://www.onvif.org/ver10/media/wsdl/RemoveAudioSourceConfiguration", __wsProfile);

    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> RemoveMetadataConfigurationAsync(final java.lang.String ProfileToken){
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                RemoveMetadataConfiguration(ProfileToken);
                return null;
            }
        });
    }

    /**
     * Same request shape as RemoveAudioEncoderConfiguration, for the metadata configuration.
     */
    public void RemoveMetadataConfiguration(final java.lang.String ProfileToken) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "RemoveMetadataConfiguration");


                envelope.setOutputSoapObject(request);

                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "ProfileToken";
                    pi.type = PropertyInfo.STRING_CLASS;
                    pi.setValue(ProfileToken);
                    request.addProperty(pi);
                }




                return envelope;
            }

            @Override
            public Object ProcessResult(final OnvifExtendedSoapSerializationEnvelope operationResult, final Object responseObject)
            {
                return null;
            }
        };

        execute(method, "http://www.onvif.org/ver10/media/wsdl/RemoveMetadataConfiguration", __wsProfile);

    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> RemovePTZConfigurationAsync(final java.lang.String ProfileToken){
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                RemovePTZConfiguration(ProfileToken);
                return null;
            }
        });
    }

    /**
     * Same request shape as RemoveAudioEncoderConfiguration, for the PTZ configuration.
     */
    public void RemovePTZConfiguration(final java.lang.String ProfileToken) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "RemovePTZConfiguration");


                envelope.setOutputSoapObject(request);

                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "ProfileToken";
                    pi.type = PropertyInfo.STRING_CLASS;
                    pi.setValue(ProfileToken);
                    request.addProperty(pi);
                }




                return envelope;
            }

            @Override
            public Object ProcessResult(final OnvifExtendedSoapSerializationEnvelope operationResult, final Object responseObject)
            {
                return null;
            }
        };

        execute(method, "http://www.onvif.org/ver10/media/wsdl/RemovePTZConfiguration", __wsProfile);

    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> RemoveVideoAnalyticsConfigurationAsync(final java.lang.String ProfileToken){
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                RemoveVideoAnalyticsConfiguration(ProfileToken);
                return null;
            }
        });
    }

    /**
     * Same request shape as RemoveAudioEncoderConfiguration, for the video analytics
     * configuration.
     */
    public void RemoveVideoAnalyticsConfiguration(final java.lang.String ProfileToken) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "RemoveVideoAnalyticsConfiguration");


                envelope.setOutputSoapObject(request);

                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "ProfileToken";
                    pi.type = PropertyInfo.STRING_CLASS;
                    pi.setValue(ProfileToken);
                    request.addProperty(pi);
                }




                return envelope;
            }

            @Override
            public Object ProcessResult(final OnvifExtendedSoapSerializationEnvelope operationResult, final Object responseObject)
            {
                return null;
            }
        };

        execute(method, "http://www.onvif.org/ver10/media/wsdl/RemoveVideoAnalyticsConfiguration", __wsProfile);

    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> RemoveVideoEncoderConfigurationAsync(final java.lang.String ProfileToken){
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                RemoveVideoEncoderConfiguration(ProfileToken);
                return null;
            }
        });
    }

    /**
     * Same request shape as RemoveAudioEncoderConfiguration, for the video encoder configuration.
     */
    public void RemoveVideoEncoderConfiguration(final java.lang.String ProfileToken) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "RemoveVideoEncoderConfiguration");


                envelope.setOutputSoapObject(request);

                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "ProfileToken";
                    pi.type = PropertyInfo.STRING_CLASS;
                    pi.setValue(ProfileToken);
                    request.addProperty(pi);
                }




                return envelope;
            }

            @Override
            public Object ProcessResult(final OnvifExtendedSoapSerializationEnvelope operationResult, final Object responseObject)
            {
                return null;
            }
        };

        execute(method, "http://www.onvif.org/ver10/media/wsdl/RemoveVideoEncoderConfiguration", __wsProfile);

    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> RemoveVideoSourceConfigurationAsync(final java.lang.String ProfileToken){
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                RemoveVideoSourceConfiguration(ProfileToken);
                return null;
            }
        });
    }

    /**
     * Same request shape as RemoveAudioEncoderConfiguration, for the video source configuration.
     */
    public void RemoveVideoSourceConfiguration(final java.lang.String ProfileToken) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "RemoveVideoSourceConfiguration");


                envelope.setOutputSoapObject(request);

                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "ProfileToken";
                    pi.type = PropertyInfo.STRING_CLASS;
                    pi.setValue(ProfileToken);
                    request.addProperty(pi);
                }




                return envelope;
            }

            @Override
            public Object ProcessResult(final OnvifExtendedSoapSerializationEnvelope operationResult, final Object responseObject)
            {
                return null;
            }
        };

        execute(method, "http://www.onvif.org/ver10/media/wsdl/RemoveVideoSourceConfiguration", __wsProfile);

    }

    /**
     * Runs SetAudioDecoderConfiguration on the async path. Both arguments are captured as final,
     * so the values at call time are the ones sent.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetAudioDecoderConfigurationAsync(final com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifAudioDecoderConfiguration Configuration, final java.lang.Boolean ForcePersistence){
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                SetAudioDecoderConfiguration(Configuration, ForcePersistence);
                return null;
            }
        });
    }

    /**
     * Sends a full configuration object plus the ForcePersistence flag. No reply data is returned.
     */
    public void SetAudioDecoderConfiguration(final com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifAudioDecoderConfiguration Configuration, final java.lang.Boolean ForcePersistence) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                // Registers the configuration class for the "Configuration" element in this
                // namespace, so the envelope can serialize the complex object. The mapping lives
                // only on this envelope, which is built fresh for each call.
                envelope.addMapping("http://www.onvif.org/ver10/media/wsdl", "Configuration", new OnvifAudioDecoderConfiguration().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "SetAudioDecoderConfiguration");


                envelope.setOutputSoapObject(request);

                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "Configuration";
                    // The type here must be the same class as the one registered above, or the
                    // object is not matched to its mapping.
                    pi.type = OnvifAudioDecoderConfiguration.class;
                    pi.setValue(Configuration);
                    request.addProperty(pi);
                }




                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "ForcePersistence";
                    // ForcePersistence is a boxed Boolean, so callers can pass null as well as
                    // true or false.
                    pi.type = PropertyInfo.BOOLEAN_CLASS;
                    pi.setValue(ForcePersistence);
                    request.addProperty(pi);
                }




                return envelope;
            }

            @Override
            public Object ProcessResult(final OnvifExtendedSoapSerializationEnvelope operationResult, final Object responseObject)
            {
                // The reply carries nothing the caller uses. Reaching this point without an
                // exception means the device accepted the request.
                return null;
            }
        };

        // The action must name the same operation as the request element built in
        // CreateSoapEnvelope.
        execute(method, "http://www.onvif.org/ver10/media/wsdl/SetAudioDecoderConfiguration", __wsProfile);

    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetAudioEncoderConfigurationAsync(final com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifAudioEncoderConfiguration Configuration, final java.lang.Boolean ForcePersistence){
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                SetAudioEncoderConfiguration(Configuration, ForcePersistence);
                return null;
            }
        });
    }

    /**
     * Same pattern as SetAudioDecoderConfiguration, with the audio encoder configuration class
     * mapped and sent.
     */
    public void SetAudioEncoderConfiguration(final com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifAudioEncoderConfiguration Configuration, final java.lang.Boolean ForcePersistence) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                // Mapping and property type both use OnvifAudioEncoderConfiguration. Keep them
                // identical if the class changes.
                envelope.addMapping("http://www.onvif.org/ver10/media/wsdl", "Configuration", new OnvifAudioEncoderConfiguration().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "SetAudioEncoderConfiguration");


                envelope.setOutputSoapObject(request);

                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "Configuration";
                    pi.type = OnvifAudioEncoderConfiguration.class;
                    pi.setValue(Configuration);
                    request.addProperty(pi);
                }




                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "ForcePersistence";
                    pi.type = PropertyInfo.BOOLEAN_CLASS;
                    pi.setValue(ForcePersistence);
                    request.addProperty(pi);
                }




                return envelope;
            }

            @Override
            public Object ProcessResult(final OnvifExtendedSoapSerializationEnvelope operationResult, final Object responseObject)
            {
                return null;
            }
        };

        execute(method, "http://www.onvif.org/ver10/media/wsdl/SetAudioEncoderConfiguration", __wsProfile);

    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetAudioOutputConfigurationAsync(final com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifAudioOutputConfiguration Configuration, final java.lang.Boolean ForcePersistence){
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                SetAudioOutputConfiguration(Configuration, ForcePersistence);
                return null;
            }
        });
    }

    /**
     * Same pattern as SetAudioDecoderConfiguration, with the audio output configuration class
     * mapped and sent.
     */
    public void SetAudioOutputConfiguration(final com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifAudioOutputConfiguration Configuration, final java.lang.Boolean ForcePersistence) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                // Mapping and property type both use OnvifAudioOutputConfiguration. Keep them
                // identical if the class changes.
                envelope.addMapping("http://www.onvif.org/ver10/media/wsdl", "Configuration", new OnvifAudioOutputConfiguration().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "SetAudioOutputConfiguration");


                envelope.setOutputSoapObject(request);

                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "Configuration";
                    pi.type = OnvifAudioOutputConfiguration.class;
                    pi.setValue(Configuration);
                    request.addProperty(pi);
                }




                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "ForcePersistence";
                    pi.type = PropertyInfo.BOOLEAN_CLASS;
                    pi.setValue(ForcePersistence);
                    request.addProperty(pi);
                }




                return envelope;
            }

            @Override
            public Object ProcessResult(final OnvifExtendedSoapSerializationEnvelope operationResult, final Object responseObject)
            {
                return null;
            }
        };

        execute(method, "http://www.onvif.org/ver10/media/wsdl/SetAudioOutputConfiguration", __wsProfile);

    }

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetAudioSourceConfigurationAsync(final com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifAudioSourceConfiguration Configuration, final java.lang.Boolean ForcePersistence){
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                SetAudioSourceConfiguration(Configuration, ForcePersistence);
                return null;
            }
        });
    }

    /**
     * Same pattern as SetAudioDecoderConfiguration, with the audio source configuration class
     * mapped and sent.
     */
    public void SetAudioSourceConfiguration(final com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifAudioSourceConfiguration Configuration, final java.lang.Boolean ForcePersistence) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                // Mapping and property type both use OnvifAudioSourceConfiguration. Keep them
                // identical if the class changes.
                envelope.addMapping("http://www.onvif.org/ver10/media/wsdl", "Configuration", new OnvifAudioSourceConfiguration().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "SetAudioSourceConfiguration");


                envelope.setOutputSoapObject(request);

                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "Configuration";
                    pi.type = OnvifAudioSourceConfiguration.class;
                    pi.setValue(Configuration);
                    request.addProperty(pi);
                }




                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "ForcePersistence";
                    pi.type = PropertyInfo.BOOLEAN_CLASS;
                    pi.setValue(ForcePersistence);
                    request.addProperty(pi);
                }




                return envelope;
            }

            @Override
            public Object ProcessResult(final OnvifExtendedSoapSerializationEnvelope operationResult, final Object responseObject)
            {
                return null;
            }
        };

        execute(method, "http://www.onvif.org/ver10/media/wsdl/SetAudioSourceConfiguration", __wsProfile);

    }

}
