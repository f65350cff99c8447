package com.welvimex.knx.gathome.model.cameras.onvif.media;

import android.os.AsyncTask;
import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

// ONVIF media service calls that build SOAP requests for video source, encoder, metadata,
// OSD and profile operations, each with a synchronous form and an asynchronous wrapper.
public class OnvifMediaBinding {

    /**
     * Contract each synchronous call hands to execute. It builds the request envelope, then turns
     * the raw method result into the typed object the caller casts to.
     */
    interface OnvifIWcfMethod {
        OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * The env argument is the envelope that carried the response. It is passed through to
         * getResult together with the raw result.
         */
        Object ProcessResult(OnvifExtendedSoapSerializationEnvelope response, Object methodResult);
    }

    /**
     * Async form. It only wraps the synchronous GetCompatibleVideoEncoderConfigurations in
     * executeAsync, so its errors come out through the OnvifOperationResult rather than being
     * thrown.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCompatibleVideoEncoderConfigurationsResponse>> GetCompatibleVideoEncoderConfigurationsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetCompatibleVideoEncoderConfigurationsResponse>() {
            @Override
            public OnvifGetCompatibleVideoEncoderConfigurationsResponse Func() throws Exception {
                return OnvifMediaBinding.this.GetCompatibleVideoEncoderConfigurations(ProfileToken);
            }
        });
    }

    /**
     * Sends one ProfileToken element in the ONVIF media namespace. A null token is passed to
     * setValue unchanged, unlike the NullSkip handling in GetMetadataConfigurationOptions and
     * GetOSDs.
     */
    public OnvifGetCompatibleVideoSourceConfigurationsResponse GetCompatibleVideoSourceConfigurations(final String ProfileToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifGetCompatibleVideoSourceConfigurationsResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                // The request SoapObject is attached to the envelope before its properties are
                // added. This works because the envelope holds the same object, so properties
                // added afterwards still go out.
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject objectRequest = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetCompatibleVideoSourceConfigurations");
                envelope.setOutputSoapObject(objectRequest);
                PropertyInfo propInfo = new PropertyInfo();
                // The child element needs the same namespace as the operation element. Without it
                // the property would be written unqualified.
                propInfo.namespace = "http://www.onvif.org/ver10/media/wsdl";
                propInfo.name = "ProfileToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(ProfileToken);
                objectRequest.addProperty(propInfo);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                // Here the whole response element is read back as the typed object. Compare
                // GetMetadataConfiguration, which reads only its inner Configuration element.
                return (OnvifGetCompatibleVideoSourceConfigurationsResponse) OnvifMediaBinding.this.getResult(OnvifGetCompatibleVideoSourceConfigurationsResponse.class, result, "GetCompatibleVideoSourceConfigurationsResponse", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleVideoSourceConfigurations", profile);
    }

    /**
     * Async wrapper around GetCompatibleVideoSourceConfigurations. It adds no logic of its own.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCompatibleVideoSourceConfigurationsResponse>> GetCompatibleVideoSourceConfigurationsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetCompatibleVideoSourceConfigurationsResponse>() {
            @Override
            public OnvifGetCompatibleVideoSourceConfigurationsResponse Func() throws Exception {
                return OnvifMediaBinding.this.GetCompatibleVideoSourceConfigurations(ProfileToken);
            }
        });
    }

    /**
     * ConfigurationToken is sent as a plain string element. Null is not replaced here.
     */
    public OnvifGetGuaranteedNumberOfVideoEncoderInstancesResponse GetGuaranteedNumberOfVideoEncoderInstances(final String ConfigurationToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifGetGuaranteedNumberOfVideoEncoderInstancesResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject objectRequest = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetGuaranteedNumberOfVideoEncoderInstances");
                envelope.setOutputSoapObject(objectRequest);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/media/wsdl";
                propInfo.name = "ConfigurationToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(ConfigurationToken);
                objectRequest.addProperty(propInfo);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                return (OnvifGetGuaranteedNumberOfVideoEncoderInstancesResponse) OnvifMediaBinding.this.getResult(OnvifGetGuaranteedNumberOfVideoEncoderInstancesResponse.class, result, "GetGuaranteedNumberOfVideoEncoderInstancesResponse", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetGuaranteedNumberOfVideoEncoderInstances", profile);
    }

    /**
     * Async wrapper around GetGuaranteedNumberOfVideoEncoderInstances.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetGuaranteedNumberOfVideoEncoderInstancesResponse>> GetGuaranteedNumberOfVideoEncoderInstancesAsync(final String ConfigurationToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetGuaranteedNumberOfVideoEncoderInstancesResponse>() {
            @Override
            public OnvifGetGuaranteedNumberOfVideoEncoderInstancesResponse Func() throws Exception {
                return OnvifMediaBinding.this.GetGuaranteedNumberOfVideoEncoderInstances(ConfigurationToken);
            }
        });
    }

    /**
     * Returns the configuration object itself, not a response wrapper.
     */
    public OnvifMetadataConfiguration GetMetadataConfiguration(final String ConfigurationToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifMetadataConfiguration) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject objectRequest = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetMetadataConfiguration");
                envelope.setOutputSoapObject(objectRequest);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/media/wsdl";
                propInfo.name = "ConfigurationToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(ConfigurationToken);
                objectRequest.addProperty(propInfo);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                // The name "Configuration" picks the child element inside the response. If the
                // element name or target class changes, both must change together.
                return (OnvifMetadataConfiguration) OnvifMediaBinding.this.getResult(OnvifMetadataConfiguration.class, result, "Configuration", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetMetadataConfiguration", profile);
    }

    /**
     * Async wrapper around GetMetadataConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifMetadataConfiguration>> GetMetadataConfigurationAsync(final String ConfigurationToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifMetadataConfiguration>() {
            @Override
            public OnvifMetadataConfiguration Func() throws Exception {
                return OnvifMediaBinding.this.GetMetadataConfiguration(ConfigurationToken);
            }
        });
    }

    /**
     * Both tokens are optional here. Each null one is swapped for NullSkip before it is set,
     * instead of being sent as a null value.
     */
    public OnvifMetadataConfigurationOptions GetMetadataConfigurationOptions(final String ConfigurationToken, final String ProfileToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifMetadataConfigurationOptions) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject objectRequest = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetMetadataConfigurationOptions");
                envelope.setOutputSoapObject(objectRequest);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/media/wsdl";
                propInfo.name = "ConfigurationToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                // Held as Object so the same variable can hold either the String or the NullSkip
                // marker.
                Object str = ConfigurationToken;
                if (str == null) {
                    str = SoapPrimitive.NullSkip;
                }
                propInfo.setValue(str);
                objectRequest.addProperty(propInfo);
                // A fresh PropertyInfo is made for the second element. Reusing the first instance
                // would change the property already added to the request.
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/media/wsdl";
                propInfo.name = "ProfileToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                str = ProfileToken;
                if (str == null) {
                    str = SoapPrimitive.NullSkip;
                }
                propInfo.setValue(str);
                objectRequest.addProperty(propInfo);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                // Only the inner "Options" element is read into OnvifMetadataConfigurationOptions.
                return (OnvifMetadataConfigurationOptions) OnvifMediaBinding.this.getResult(OnvifMetadataConfigurationOptions.class, result, "Options", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetMetadataConfigurationOptions", profile);
    }

    /**
     * Async wrapper around GetMetadataConfigurationOptions. Either token may be null, as in the
     * synchronous form.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifMetadataConfigurationOptions>> GetMetadataConfigurationOptionsAsync(final String ConfigurationToken, final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifMetadataConfigurationOptions>() {
            @Override
            public OnvifMetadataConfigurationOptions Func() throws Exception {
                return OnvifMediaBinding.this.GetMetadataConfigurationOptions(ConfigurationToken, ProfileToken);
            }
        });
    }

    /**
     * The request has no parameters, so only the empty operation element is sent.
     */
    public OnvifGetMetadataConfigurationsResponse GetMetadataConfigurations() throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifGetMetadataConfigurationsResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject objectRequest = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetMetadataConfigurations");
                envelope.setOutputSoapObject(objectRequest);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                return (OnvifGetMetadataConfigurationsResponse) OnvifMediaBinding.this.getResult(OnvifGetMetadataConfigurationsResponse.class, result, "GetMetadataConfigurationsResponse", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetMetadataConfigurations", profile);
    }

    /**
     * Async wrapper around GetMetadataConfigurations.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetMetadataConfigurationsResponse>> GetMetadataConfigurationsAsync() {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetMetadataConfigurationsResponse>() {
            @Override
            public OnvifGetMetadataConfigurationsResponse Func() throws Exception {
                return OnvifMediaBinding.this.GetMetadataConfigurations();
            }
        });
    }

    /**
     * Unlike the token-based calls, the caller supplies the request body object directly, and it
     * becomes the envelope's output.
     */
    public OnvifGetOSDResponse GetOSD(final OnvifGetOSD GetOSD) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifGetOSDResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                // Maps the GetOSD element in the media namespace to the OnvifGetOSD class, so the
                // serializer writes the supplied object under that element name. A throwaway
                // instance is created only to get its class.
                envelope.addMapping("http://www.onvif.org/ver10/media/wsdl", "GetOSD", new OnvifGetOSD().getClass());
                envelope.setOutputSoapObject(GetOSD);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                return (OnvifGetOSDResponse) OnvifMediaBinding.this.getResult(OnvifGetOSDResponse.class, result, "GetOSDResponse", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetOSD", profile);
    }

    /**
     * Async wrapper around GetOSD. The same request object is reused when the task runs.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetOSDResponse>> GetOSDAsync(final OnvifGetOSD GetOSD) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetOSDResponse>() {
            @Override
            public OnvifGetOSDResponse Func() throws Exception {
                return OnvifMediaBinding.this.GetOSD(GetOSD);
            }
        });
    }

    /**
     * Same pattern as GetOSD: a caller-built request object plus a class mapping for its element
     * name.
     */
    public OnvifGetOSDOptionsResponse GetOSDOptions(final OnvifGetOSDOptions GetOSDOptions) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifGetOSDOptionsResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                // Registers OnvifGetOSDOptions for the GetOSDOptions element before the object is
                // set as output.
                envelope.addMapping("http://www.onvif.org/ver10/media/wsdl", "GetOSDOptions", new OnvifGetOSDOptions().getClass());
                envelope.setOutputSoapObject(GetOSDOptions);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                return (OnvifGetOSDOptionsResponse) OnvifMediaBinding.this.getResult(OnvifGetOSDOptionsResponse.class, result, "GetOSDOptionsResponse", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetOSDOptions", profile);
    }

    /**
     * Async wrapper around GetOSDOptions.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetOSDOptionsResponse>> GetOSDOptionsAsync(final OnvifGetOSDOptions GetOSDOptions) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetOSDOptionsResponse>() {
            @Override
            public OnvifGetOSDOptionsResponse Func() throws Exception {
                return OnvifMediaBinding.this.GetOSDOptions(GetOSDOptions);
            }
        });
    }

    /**
     * ConfigurationToken may be null. It is then sent as NullSkip rather than as a null string.
     */
    public OnvifGetOSDsResponse GetOSDs(final String ConfigurationToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifGetOSDsResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject objectRequest = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetOSDs");
                envelope.setOutputSoapObject(objectRequest);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/media/wsdl";
                propInfo.name = "ConfigurationToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                Object str = ConfigurationToken;
                if (str == null) {
                    str = SoapPrimitive.NullSkip;
                }
                propInfo.setValue(str);
                objectRequest.addProperty(propInfo);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                return (OnvifGetOSDsResponse) OnvifMediaBinding.this.getResult(OnvifGetOSDsResponse.class, result, "GetOSDsResponse", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetOSDs", profile);
    }

    /**
     * Async wrapper around GetOSDs.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetOSDsResponse>> GetOSDsAsync(final String ConfigurationToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetOSDsResponse>() {
            @Override
            public OnvifGetOSDsResponse Func() throws Exception {
                return OnvifMediaBinding.this.GetOSDs(ConfigurationToken);
            }
        });
    }

    /**
     * Returns the inner Profile element as an OnvifProfile, not the full response. A null token is
     * passed to setValue unchanged.
     */
    public OnvifProfile GetProfile(final String ProfileToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifProfile) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject objectRequest = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetProfile");
                envelope.setOutputSoapObject(objectRequest);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/media/wsdl";
                propInfo.name = "ProfileToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(ProfileToken);
                objectRequest.addProperty(propInfo);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                // The element name "Profile" selects the child of the response that is
                // deserialized.
                return (OnvifProfile) OnvifMediaBinding.this.getResult(OnvifProfile.class, result, "Profile", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdlGetProfile/", profile);
    }

    /**
     * Async wrapper around GetProfile.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifProfile>> GetProfileAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifProfile>() {
            @Override
            public OnvifProfile Func() throws Exception {
                return OnvifMediaBinding.this.GetProfile(ProfileToken);
            }
        });
    }

    /**
     * The request carries no parameters. The full response is returned so that all profiles it
     * lists are kept.
     */
    public OnvifGetProfilesResponse GetProfiles() throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifGetProfilesResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject objectRequest = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetProfiles");
                envelope.setOutputSoapObject(objectRequest);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                return (OnvifGetProfilesResponse) OnvifMediaBinding.this.getResult(OnvifGetProfilesResponse.class, result, "GetProfilesResponse", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetProfiles", profile);
    }

    /**
     * Async wrapper around GetProfiles.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetProfilesResponse>> GetProfilesAsync() {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetProfilesResponse>() {
            @Override
            public OnvifGetProfilesResponse Func() throws Exception {
                return OnvifMediaBinding.this.GetProfiles();
            }
        });
    }

    /**
     * The request carries no parameters. Only the inner Capabilities element is read into
     * OnvifCapabilities.
     */
    public OnvifCapabilities GetServiceCapabilities() throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifCapabilities) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject objectRequest = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetServiceCapabilities");
                envelope.setOutputSoapObject(objectRequest);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                return (OnvifCapabilities) OnvifMediaBinding.this.getResult(OnvifCapabilities.class, result, "Capabilities", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetServiceCapabilities", profile);
    }

    /**
     * Async wrapper around GetServiceCapabilities.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifCapabilities>> GetServiceCapabilitiesAsync() {
        return executeAsync(new OnvifFunctions.IFunc<OnvifCapabilities>() {
            @Override
            public OnvifCapabilities Func() throws Exception {
                return OnvifMediaBinding.this.GetServiceCapabilities();
            }
        });
    }

    /**
     * Returns the MediaUri element for the given profile. A null token is passed to setValue
     * unchanged.
     */
    public OnvifMediaUri GetSnapshotUri(final String ProfileToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifMediaUri) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject objectRequest = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetSnapshotUri");
                envelope.setOutputSoapObject(objectRequest);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/media/wsdl";
                propInfo.name = "ProfileToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(ProfileToken);
                objectRequest.addProperty(propInfo);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                // Reads the "MediaUri" child of the response, not the response element itself.
                return (OnvifMediaUri) OnvifMediaBinding.this.getResult(OnvifMediaUri.class, result, "MediaUri", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetSnapshotUri", profile);
    }

    /**
     * Async wrapper around GetSnapshotUri.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifMediaUri>> GetSnapshotUriAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifMediaUri>() {
            @Override
            public OnvifMediaUri Func() throws Exception {
                return OnvifMediaBinding.this.GetSnapshotUri(ProfileToken);
            }
        });
    }
}
