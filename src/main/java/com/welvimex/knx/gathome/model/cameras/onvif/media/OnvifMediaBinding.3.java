package com.welvimex.knx.gathome.model.cameras.onvif.media;

import android.os.AsyncTask;
import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifMediaBinding {

    /**
     * Each operation supplies one of these: CreateSoapEnvelope builds the outgoing request, and
     * ProcessResult maps the returned body to the typed result. Keeping both in one object lets
     * execute run the same sequence for every operation.
     */
    interface OnvifIWcfMethod {
        /**
         * Called to build a new request envelope. Every implementation here creates its envelope
         * through createEnvelope and sets the operation's SoapObject as the output object before
         * returning it.
         */
        OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Receives the envelope and the raw result. It returns an Object, so each caller casts it
         * back to the type passed to getResult.
         */
        Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase);
    }

    //------------------------------ GetAudioOutputs ------------------------------
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetAudioOutputsResponse>> GetAudioOutputsAsync() {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetAudioOutputsResponse>() {
            public OnvifGetAudioOutputsResponse Func() throws Exception {
                return GetAudioOutputs();
            }
        });
    }

    //------------------------------ GetAudioSourceConfiguration ------------------------------
    public OnvifAudioSourceConfiguration GetAudioSourceConfiguration(final String ConfigurationToken) throws Exception {
        // A new WS_Profile is created for each call and passed to execute, so no profile state is
        // shared between calls.
        WS_Profile ws_profile = new WS_Profile();

        // The anonymous class captures ConfigurationToken, which is why that parameter is final.
        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioSourceConfiguration");

                // The request object is attached before its properties are added. It is the same
                // object, so properties added afterwards are still part of the envelope.
                envelope.setOutputSoapObject(request);
                PropertyInfo info = new PropertyInfo();
                info.namespace = "http://www.onvif.org/ver10/media/wsdl";
                info.name = "ConfigurationToken";
                // The token is always typed as a string property in the media namespace. The
                // namespace must match the request's namespace for the element to be qualified the
                // same way.
                info.type = PropertyInfo.STRING_CLASS;
                // Unlike GetAudioSourceConfigurationOptions, a null token is not swapped for
                // SoapPrimitive.NullSkip here, so the property is still added to the request with
                // a null value.
                info.setValue(ConfigurationToken);
                request.addProperty(info);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase) {
                // Only the "Configuration" child of the response is unwrapped, so callers get the
                // configuration itself rather than a response wrapper. Renaming this element
                // breaks the mapping.
                OnvifAudioSourceConfiguration result = (OnvifAudioSourceConfiguration) getResult(OnvifAudioSourceConfiguration.class, resultBase, "Configuration", envelope);
                return result;
            }

        };

        // The second argument is the SOAP action for this operation. It must match the operation
        // name used for the request object above, or the call is labelled as a different
        // operation.
        return (OnvifAudioSourceConfiguration) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetAudioSourceConfiguration", ws_profile);
    }

    /**
     * This is the asynchronous form of GetAudioSourceConfiguration. The token is captured now and
     * used when the task runs the synchronous call.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifAudioSourceConfiguration>> GetAudioSourceConfigurationAsync(final String ConfigurationToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifAudioSourceConfiguration>() {
            public OnvifAudioSourceConfiguration Func() throws Exception {
                return GetAudioSourceConfiguration(ConfigurationToken);
            }
        });
    }

    //------------------------------ GetAudioSourceConfigurationOptions ------------------------------
    public OnvifAudioSourceConfigurationOptions GetAudioSourceConfigurationOptions(final String ConfigurationToken, final String ProfileToken) throws Exception {
        WS_Profile ws_profile = new WS_Profile();

        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioSourceConfigurationOptions");

                envelope.setOutputSoapObject(request);
                // Missing tokens are left out of the request instead of being sent as nil
                PropertyInfo configurationInfo = new PropertyInfo();
                configurationInfo.namespace = "http://www.onvif.org/ver10/media/wsdl";
                configurationInfo.name = "ConfigurationToken";
                configurationInfo.type = PropertyInfo.STRING_CLASS;
                Object configurationValue = ConfigurationToken;
                // NullSkip is used only when the argument is null. An empty string is not null, so
                // it is still sent as an empty element.
                configurationInfo.setValue(configurationValue == null ? SoapPrimitive.NullSkip : configurationValue);
                request.addProperty(configurationInfo);
                PropertyInfo profileInfo = new PropertyInfo();
                profileInfo.namespace = "http://www.onvif.org/ver10/media/wsdl";
                profileInfo.name = "ProfileToken";
                profileInfo.type = PropertyInfo.STRING_CLASS;
                Object profileValue = ProfileToken;
                // Both tokens are optional on their own: either, both or neither may be null, and
                // each null one is dropped independently.
                profileInfo.setValue(profileValue == null ? SoapPrimitive.NullSkip : profileValue);
                request.addProperty(profileInfo);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase) {
                // The "Options" child is unwrapped, so the caller gets the options object directly
                // and never sees the response wrapper.
                OnvifAudioSourceConfigurationOptions result = (OnvifAudioSourceConfigurationOptions) getResult(OnvifAudioSourceConfigurationOptions.class, resultBase, "Options", envelope);
                return result;
            }

        };

        // The SOAP action ends with the same operation name as the request element built in
        // CreateSoapEnvelope. These two must change together.
        return (OnvifAudioSourceConfigurationOptions) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetAudioSourceConfigurationOptions", ws_profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<OnvifAudioSourceConfigurationOptions>> GetAudioSourceConfigurationOptionsAsync(final String ConfigurationToken, final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifAudioSourceConfigurationOptions>() {
            public OnvifAudioSourceConfigurationOptions Func() throws Exception {
                return GetAudioSourceConfigurationOptions(ConfigurationToken, ProfileToken);
            }
        });
    }

    //------------------------------ GetAudioSourceConfigurations ------------------------------
    public OnvifGetAudioSourceConfigurationsResponse GetAudioSourceConfigurations() throws Exception {
        WS_Profile ws_profile = new WS_Profile();

        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioSourceConfigurations");

                envelope.setOutputSoapObject(request);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase) {
                // Here the whole response element is mapped, unlike the single-configuration
                // getter that unwraps "Configuration". Callers therefore read the list from the
                // returned response object.
                OnvifGetAudioSourceConfigurationsResponse result = (OnvifGetAudioSourceConfigurationsResponse) getResult(OnvifGetAudioSourceConfigurationsResponse.class, resultBase, "GetAudioSourceConfigurationsResponse", envelope);
                return result;
            }

        };

        return (OnvifGetAudioSourceConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetAudioSourceConfigurations", ws_profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetAudioSourceConfigurationsResponse>> GetAudioSourceConfigurationsAsync() {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetAudioSourceConfigurationsResponse>() {
            public OnvifGetAudioSourceConfigurationsResponse Func() throws Exception {
                return GetAudioSourceConfigurations();
            }
        });
    }

    //------------------------------ GetAudioSources ------------------------------
    public OnvifGetAudioSourcesResponse GetAudioSources() throws Exception {
        WS_Profile ws_profile = new WS_Profile();

        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioSources");

                envelope.setOutputSoapObject(request);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase) {
                OnvifGetAudioSourcesResponse result = (OnvifGetAudioSourcesResponse) getResult(OnvifGetAudioSourcesResponse.class, resultBase, "GetAudioSourcesResponse", envelope);
                return result;
            }

        };

        return (OnvifGetAudioSourcesResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetAudioSources", ws_profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetAudioSourcesResponse>> GetAudioSourcesAsync() {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetAudioSourcesResponse>() {
            public OnvifGetAudioSourcesResponse Func() throws Exception {
                return GetAudioSources();
            }
        });
    }

    //------------------------------ GetCompatibleAudioDecoderConfigurations ------------------------------
    public OnvifGetCompatibleAudioDecoderConfigurationsResponse GetCompatibleAudioDecoderConfigurations(final String ProfileToken) throws Exception {
        WS_Profile ws_profile = new WS_Profile();

        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetCompatibleAudioDecoderConfigurations");

                envelope.setOutputSoapObject(request);
                PropertyInfo info = new PropertyInfo();
                info.namespace = "http://www.onvif.org/ver10/media/wsdl";
                info.name = "ProfileToken";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(ProfileToken);
                request.addProperty(info);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase) {
                // The element name passed here must be the response element name for this
                // operation, or getResult maps against the wrong element.
                OnvifGetCompatibleAudioDecoderConfigurationsResponse result = (OnvifGetCompatibleAudioDecoderConfigurationsResponse) getResult(OnvifGetCompatibleAudioDecoderConfigurationsResponse.class, resultBase, "GetCompatibleAudioDecoderConfigurationsResponse", envelope);
                return result;
            }

        };

        return (OnvifGetCompatibleAudioDecoderConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleAudioDecoderConfigurations", ws_profile);
    }

    /**
     * This is the asynchronous wrapper. ProfileToken is captured as final and forwarded unchanged
     * to the synchronous call when the task runs.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCompatibleAudioDecoderConfigurationsResponse>> GetCompatibleAudioDecoderConfigurationsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetCompatibleAudioDecoderConfigurationsResponse>() {
            public OnvifGetCompatibleAudioDecoderConfigurationsResponse Func() throws Exception {
                return GetCompatibleAudioDecoderConfigurations(ProfileToken);
            }
        });
    }

    //------------------------------ GetCompatibleAudioEncoderConfigurations ------------------------------
    public OnvifGetCompatibleAudioEncoderConfigurationsResponse GetCompatibleAudioEncoderConfigurations(final String ProfileToken) throws Exception {
        WS_Profile ws_profile = new WS_Profile();

        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetCompatibleAudioEncoderConfigurations");

                envelope.setOutputSoapObject(request);
                PropertyInfo info = new PropertyInfo();
                info.namespace = "http://www.onvif.org/ver10/media/wsdl";
                info.name = "ProfileToken";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(ProfileToken);
                request.addProperty(info);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase) {
                OnvifGetCompatibleAudioEncoderConfigurationsResponse result = (OnvifGetCompatibleAudioEncoderConfigurationsResponse) getResult(OnvifGetCompatibleAudioEncoderConfigurationsResponse.class, resultBase, "GetCompatibleAudioEncoderConfigurationsResponse", envelope);
                return result;
            }

        };

        return (OnvifGetCompatibleAudioEncoderConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleAudioEncoderConfigurations", ws_profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCompatibleAudioEncoderConfigurationsResponse>> GetCompatibleAudioEncoderConfigurationsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetCompatibleAudioEncoderConfigurationsResponse>() {
            public OnvifGetCompatibleAudioEncoderConfigurationsResponse Func() throws Exception {
                return GetCompatibleAudioEncoderConfigurations(ProfileToken);
            }
        });
    }

    //------------------------------ GetCompatibleAudioOutputConfigurations ------------------------------
    public OnvifGetCompatibleAudioOutputConfigurationsResponse GetCompatibleAudioOutputConfigurations(final String ProfileToken) throws Exception {
        WS_Profile ws_profile = new WS_Profile();

        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetCompatibleAudioOutputConfigurations");

                envelope.setOutputSoapObject(request);
                PropertyInfo info = new PropertyInfo();
                info.namespace = "http://www.onvif.org/ver10/media/wsdl";
                info.name = "ProfileToken";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(ProfileToken);
                request.addProperty(info);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase) {
                OnvifGetCompatibleAudioOutputConfigurationsResponse result = (OnvifGetCompatibleAudioOutputConfigurationsResponse) getResult(OnvifGetCompatibleAudioOutputConfigurationsResponse.class, resultBase, "GetCompatibleAudioOutputConfigurationsResponse", envelope);
                return result;
            }

        };

        return (OnvifGetCompatibleAudioOutputConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleAudioOutputConfigurations", ws_profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCompatibleAudioOutputConfigurationsResponse>> GetCompatibleAudioOutputConfigurationsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetCompatibleAudioOutputConfigurationsResponse>() {
            public OnvifGetCompatibleAudioOutputConfigurationsResponse Func() throws Exception {
                return GetCompatibleAudioOutputConfigurations(ProfileToken);
            }
        });
    }

    //------------------------------ GetCompatibleAudioSourceConfigurations ------------------------------
    public OnvifGetCompatibleAudioSourceConfigurationsResponse GetCompatibleAudioSourceConfigurations(final String ProfileToken) throws Exception {
        WS_Profile ws_profile = new WS_Profile();

        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetCompatibleAudioSourceConfigurations");

                envelope.setOutputSoapObject(request);
                PropertyInfo info = new PropertyInfo();
                info.namespace = "http://www.onvif.org/ver10/media/wsdl";
                info.name = "ProfileToken";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(ProfileToken);
                request.addProperty(info);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase) {
                OnvifGetCompatibleAudioSourceConfigurationsResponse result = (OnvifGetCompatibleAudioSourceConfigurationsResponse) getResult(OnvifGetCompatibleAudioSourceConfigurationsResponse.class, resultBase, "GetCompatibleAudioSourceConfigurationsResponse", envelope);
                return result;
            }

        };

        return (OnvifGetCompatibleAudioSourceConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleAudioSourceConfigurations", ws_profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCompatibleAudioSourceConfigurationsResponse>> GetCompatibleAudioSourceConfigurationsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetCompatibleAudioSourceConfigurationsResponse>() {
            public OnvifGetCompatibleAudioSourceConfigurationsResponse Func() throws Exception {
                return GetCompatibleAudioSourceConfigurations(ProfileToken);
            }
        });
    }

    //------------------------------ GetCompatibleMetadataConfigurations ------------------------------
    public OnvifGetCompatibleMetadataConfigurationsResponse GetCompatibleMetadataConfigurations(final String ProfileToken) throws Exception {
        WS_Profile ws_profile = new WS_Profile();

        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetCompatibleMetadataConfigurations");

                envelope.setOutputSoapObject(request);
                PropertyInfo info = new PropertyInfo();
                info.namespace = "http://www.onvif.org/ver10/media/wsdl";
                info.name = "ProfileToken";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(ProfileToken);
                request.addProperty(info);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase) {
                OnvifGetCompatibleMetadataConfigurationsResponse result = (OnvifGetCompatibleMetadataConfigurationsResponse) getResult(OnvifGetCompatibleMetadataConfigurationsResponse.class, resultBase, "GetCompatibleMetadataConfigurationsResponse", envelope);
                return result;
            }

        };

        return (OnvifGetCompatibleMetadataConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleMetadataConfigurations", ws_profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCompatibleMetadataConfigurationsResponse>> GetCompatibleMetadataConfigurationsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetCompatibleMetadataConfigurationsResponse>() {
            public OnvifGetCompatibleMetadataConfigurationsResponse Func() throws Exception {
                return GetCompatibleMetadataConfigurations(ProfileToken);
            }
        });
    }

    //------------------------------ GetCompatibleVideoAnalyticsConfigurations ------------------------------
    public OnvifGetCompatibleVideoAnalyticsConfigurationsResponse GetCompatibleVideoAnalyticsConfigurations(final String ProfileToken) throws Exception {
        WS_Profile ws_profile = new WS_Profile();

        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetCompatibleVideoAnalyticsConfigurations");

                envelope.setOutputSoapObject(request);
                PropertyInfo info = new PropertyInfo();
                info.namespace = "http://www.onvif.org/ver10/media/wsdl";
                info.name = "ProfileToken";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(ProfileToken);
                request.addProperty(info);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase) {
                OnvifGetCompatibleVideoAnalyticsConfigurationsResponse result = (OnvifGetCompatibleVideoAnalyticsConfigurationsResponse) getResult(OnvifGetCompatibleVideoAnalyticsConfigurationsResponse.class, resultBase, "GetCompatibleVideoAnalyticsConfigurationsResponse", envelope);
                return result;
            }

        };

        return (OnvifGetCompatibleVideoAnalyticsConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleVideoAnalyticsConfigurations", ws_profile);
    }

    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCompatibleVideoAnalyticsConfigurationsResponse>> GetCompatibleVideoAnalyticsConfigurationsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetCompatibleVideoAnalyticsConfigurationsResponse>() {
            public OnvifGetCompatibleVideoAnalyticsConfigurationsResponse Func() throws Exception {
                return GetCompatibleVideoAnalyticsConfigurations(ProfileToken);
            }
        });
    }

    //------------------------------ GetCompatibleVideoEncoderConfigurations ------------------------------
    public OnvifGetCompatibleVideoEncoderConfigurationsResponse GetCompatibleVideoEncoderConfigurations(final String ProfileToken) throws Exception {
        WS_Profile ws_profile = new WS_Profile();

        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetCompatibleVideoEncoderConfigurations");

                envelope.setOutputSoapObject(request);
                PropertyInfo info = new PropertyInfo();
                info.namespace = "http://www.onvif.org/ver10/media/wsdl";
                info.name = "ProfileToken";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(ProfileToken);
                request.addProperty(info);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase) {
                OnvifGetCompatibleVideoEncoderConfigurationsResponse result = (OnvifGetCompatibleVideoEncoderConfigurationsResponse) getResult(OnvifGetCompatibleVideoEncoderConfigurationsResponse.class, resultBase, "GetCompatibleVideoEncoderConfigurationsResponse", envelope);
                return result;
            }

        };

        // The cast relies on ProcessResult returning the type passed to getResult. If the mapped
        // class and this cast disagree, a ClassCastException is thrown here.
        return (OnvifGetCompatibleVideoEncoderConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleVideoEncoderConfigurations", ws_profile);
    }

}
