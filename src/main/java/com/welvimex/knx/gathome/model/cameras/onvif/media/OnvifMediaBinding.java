package com.welvimex.knx.gathome.model.cameras.onvif.media;

import android.os.AsyncTask;
import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for the media operations of the onvif media wsdl namespace. Each operation has a blocking
 * form that throws on failure and an Async form that wraps it via executeAsync. Every blocking
 * call builds its request in CreateSoapEnvelope and maps the reply in ProcessResult.
 */
public class OnvifMediaBinding {

    /**
     * Callback pair used by execute: CreateSoapEnvelope builds the outgoing request and
     * ProcessResult turns the raw reply into the value the public method returns.
     */
    interface OnvifIWcfMethod {

        OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        Object ProcessResult(OnvifExtendedSoapSerializationEnvelope evenlope, Object result);

    }

    public boolean enableLogging;

    public List<HeaderProperty> httpHeaders;

    /**
     * Default endpoint when no url is passed to a constructor; it points to the local host, so
     * real use needs one of the constructors that take a url.
     */
    String url = "http://localhost/onvif/device_service";

    /**
     * Timeout for a call in milliseconds: 60000 means 60 seconds.
     */
    int timeOut = 60000;

    /**
     * Stays null with the no-argument constructor; any code that uses it must allow for that.
     */
    OnvifIServiceEvents callback;

    public OnvifMediaBinding() {}

    public OnvifMediaBinding(OnvifIServiceEvents callback) {
        this.callback = callback;
    }

    public OnvifMediaBinding(OnvifIServiceEvents callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    /**
     * Sets callback, url and timeOut together; the shorter constructors keep the field defaults
     * for whatever they do not set.
     */
    public OnvifMediaBinding(OnvifIServiceEvents callback, String url, int timeOut) {
        this.callback = callback;
        this.url = url;
        this.timeOut = timeOut;
    }

        /**
         * Blocking call that sends AddAudioDecoderConfiguration with both tokens as strings. It
         * returns only after the reply is processed and propagates any exception from execute. It
         * must not be run on the Android main thread; use the Async form there.
         */
        public void AddAudioDecoderConfiguration(final String ProfileToken, final String ConfigurationToken) throws Exception {

            // A fresh, empty WS_Profile is made for every call and handed to execute; nothing here
            // configures it, so every call runs with the same default settings.
            WS_Profile profile = new WS_Profile();


            // self keeps a reference to this binding for use inside the anonymous OnvifIWcfMethod,
            // where this would refer to the anonymous object instead.
            final OnvifMediaBinding self = this;
            execute(new OnvifIWcfMethod() {

                public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                    OnvifExtendedSoapSerializationEnvelope envelope = self.createEnvelope();

                    SoapObject so = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "AddAudioDecoderConfiguration");
                    // The SoapObject is attached to the envelope before its properties are added;
                    // this works because the same object is then filled in, so the order of these
                    // two steps does not matter for the sent body.
                    envelope.setOutputSoapObject(so);

                    {
                        // Properties are serialized in the order they are added, so ProfileToken
                        // must stay before ConfigurationToken to match the element order of the
                        // request.
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ProfileToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ProfileToken);

                        so.addProperty(pi);
                    }
                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ConfigurationToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ConfigurationToken);

                        so.addProperty(pi);
                    }


                    return envelope;
                }


                // The Add operations return nothing useful, so the reply is ignored and null is
                // always returned; execute is still expected to raise an exception for a failed
                // call.
                public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {



                    return null;
                }

            }, "http://www.onvif.org/ver10/media/wsdl/AddAudioDecoderConfiguration", profile);


        }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AddAudioDecoderConfigurationAsync(final String ProfileToken, final String ConfigurationToken) {
        // The Async form runs the blocking call inside executeAsync and returns the AsyncTask. The
        // outcome, including a thrown exception, is carried in the OnvifOperationResult rather
        // than thrown to the caller.
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddAudioDecoderConfiguration(ProfileToken, ConfigurationToken);

                // Void operations report success with a null value; failure is known only from the
                // OnvifOperationResult.
                return null;
            }
        });

    }

        /**
         * Same request layout as AddAudioDecoderConfiguration, with the operation name
         * AddAudioEncoderConfiguration.
         */
        public void AddAudioEncoderConfiguration(final String ProfileToken, final String ConfigurationToken) throws Exception {

            WS_Profile profile = new WS_Profile();


            final OnvifMediaBinding self = this;
            execute(new OnvifIWcfMethod() {

                public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                    OnvifExtendedSoapSerializationEnvelope envelope = self.createEnvelope();

                    SoapObject so = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "AddAudioEncoderConfiguration");
                    envelope.setOutputSoapObject(so);

                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ProfileToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ProfileToken);

                        so.addProperty(pi);
                    }
                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ConfigurationToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ConfigurationToken);

                        so.addProperty(pi);
                    }


                    return envelope;
                }


                public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {



                    return null;
                }

            }, "http://www.onvif.org/ver10/media/wsdl/AddAudioEncoderConfiguration", profile);


        }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AddAudioEncoderConfigurationAsync(final String ProfileToken, final String ConfigurationToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddAudioEncoderConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }

        /**
         * Same two-token request layout, for AddAudioOutputConfiguration.
         */
        public void AddAudioOutputConfiguration(final String ProfileToken, final String ConfigurationToken) throws Exception {

            WS_Profile profile = new WS_Profile();


            final OnvifMediaBinding self = this;
            execute(new OnvifIWcfMethod() {

                public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                    OnvifExtendedSoapSerializationEnvelope envelope = self.createEnvelope();

                    SoapObject so = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "AddAudioOutputConfiguration");
                    envelope.setOutputSoapObject(so);

                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ProfileToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ProfileToken);

                        so.addProperty(pi);
                    }
                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ConfigurationToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ConfigurationToken);

                        so.addProperty(pi);
                    }


                    return envelope;
                }


                public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {



                    return null;
                }

            }, "http://www.onvif.org/ver10/media/wsdl/AddAudioOutputConfiguration", profile);


        }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AddAudioOutputConfigurationAsync(final String ProfileToken, final String ConfigurationToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddAudioOutputConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }

        /**
         * Same two-token request layout, for AddAudioSourceConfiguration.
         */
        public void AddAudioSourceConfiguration(final String ProfileToken, final String ConfigurationToken) throws Exception {

            WS_Profile profile = new WS_Profile();


            final OnvifMediaBinding self = this;
            execute(new OnvifIWcfMethod() {

                public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                    OnvifExtendedSoapSerializationEnvelope envelope = self.createEnvelope();

                    SoapObject so = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "AddAudioSourceConfiguration");
                    envelope.setOutputSoapObject(so);

                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ProfileToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ProfileToken);

                        so.addProperty(pi);
                    }
                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ConfigurationToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ConfigurationToken);

                        so.addProperty(pi);
                    }


                    return envelope;
                }


                public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {



                    return null;
                }

            }, "http://www.onvif.org/ver10/media/wsdl/AddAudioSourceConfiguration", profile);


        }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AddAudioSourceConfigurationAsync(final String ProfileToken, final String ConfigurationToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddAudioSourceConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }

        /**
         * Same two-token request layout, for AddMetadataConfiguration.
         */
        public void AddMetadataConfiguration(final String ProfileToken, final String ConfigurationToken) throws Exception {

            WS_Profile profile = new WS_Profile();


            final OnvifMediaBinding self = this;
            execute(new OnvifIWcfMethod() {

                public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                    OnvifExtendedSoapSerializationEnvelope envelope = self.createEnvelope();

                    SoapObject so = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "AddMetadataConfiguration");
                    envelope.setOutputSoapObject(so);

                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ProfileToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ProfileToken);

                        so.addProperty(pi);
                    }
                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ConfigurationToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ConfigurationToken);

                        so.addProperty(pi);
                    }


                    return envelope;
                }


                public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {



                    return null;
                }

            }, "http://www.onvif.org/ver10/media/wsdl/AddMetadataConfiguration", profile);


        }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AddMetadataConfigurationAsync(final String ProfileToken, final String ConfigurationToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddMetadataConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }

        /**
         * Same two-token request layout, for AddPTZConfiguration.
         */
        public void AddPTZConfiguration(final String ProfileToken, final String ConfigurationToken) throws Exception {

            WS_Profile profile = new WS_Profile();


            final OnvifMediaBinding self = this;
            execute(new OnvifIWcfMethod() {

                public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                    OnvifExtendedSoapSerializationEnvelope envelope = self.createEnvelope();

                    SoapObject so = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "AddPTZConfiguration");
                    envelope.setOutputSoapObject(so);

                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ProfileToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ProfileToken);

                        so.addProperty(pi);
                    }
                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ConfigurationToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ConfigurationToken);

                        so.addProperty(pi);
                    }


                    return envelope;
                }


                public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {



                    return null;
                }

            }, "http://www.onvif.org/ver10/media/wsdl/AddPTZConfiguration", profile);


        }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AddPTZConfigurationAsync(final String ProfileToken, final String ConfigurationToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddPTZConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }

        /**
         * Same two-token request layout, for AddVideoAnalyticsConfiguration.
         */
        public void AddVideoAnalyticsConfiguration(final String ProfileToken, final String ConfigurationToken) throws Exception {

            WS_Profile profile = new WS_Profile();


            final OnvifMediaBinding self = this;
            execute(new OnvifIWcfMethod() {

                public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                    OnvifExtendedSoapSerializationEnvelope envelope = self.createEnvelope();

                    SoapObject so = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "AddVideoAnalyticsConfiguration");
                    envelope.setOutputSoapObject(so);

                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ProfileToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ProfileToken);

                        so.addProperty(pi);
                    }
                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ConfigurationToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ConfigurationToken);

                        so.addProperty(pi);
                    }


                    return envelope;
                }


                public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {



                    return null;
                }

            }, "http://www.onvif.org/ver10/media/wsdl/AddVideoAnalyticsConfiguration", profile);


        }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AddVideoAnalyticsConfigurationAsync(final String ProfileToken, final String ConfigurationToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddVideoAnalyticsConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }

        /**
         * Same two-token request layout, for AddVideoEncoderConfiguration.
         */
        public void AddVideoEncoderConfiguration(final String ProfileToken, final String ConfigurationToken) throws Exception {

            WS_Profile profile = new WS_Profile();


            final OnvifMediaBinding self = this;
            execute(new OnvifIWcfMethod() {

                public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                    OnvifExtendedSoapSerializationEnvelope envelope = self.createEnvelope();

                    SoapObject so = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "AddVideoEncoderConfiguration");
                    envelope.setOutputSoapObject(so);

                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ProfileToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ProfileToken);

                        so.addProperty(pi);
                    }
                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ConfigurationToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ConfigurationToken);

                        so.addProperty(pi);
                    }


                    return envelope;
                }


                public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {



                    return null;
                }

            }, "http://www.onvif.org/ver10/media/wsdl/AddVideoEncoderConfiguration", profile);


        }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AddVideoEncoderConfigurationAsync(final String ProfileToken, final String ConfigurationToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddVideoEncoderConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }

        /**
         * Same two-token request layout, for AddVideoSourceConfiguration.
         */
        public void AddVideoSourceConfiguration(final String ProfileToken, final String ConfigurationToken) throws Exception {

            WS_Profile profile = new WS_Profile();


            final OnvifMediaBinding self = this;
            execute(new OnvifIWcfMethod() {

                public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                    OnvifExtendedSoapSerializationEnvelope envelope = self.createEnvelope();

                    SoapObject so = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "AddVideoSourceConfiguration");
                    envelope.setOutputSoapObject(so);

                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ProfileToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ProfileToken);

                        so.addProperty(pi);
                    }
                    {
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        pi.name = "ConfigurationToken";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(ConfigurationToken);

                        so.addProperty(pi);
                    }


                    return envelope;
                }


                public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {



                    return null;
                }

            }, "http://www.onvif.org/ver10/media/wsdl/AddVideoSourceConfiguration", profile);


        }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AddVideoSourceConfigurationAsync(final String ProfileToken, final String ConfigurationToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddVideoSourceConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }


    /**
     * Sends the given OnvifCreateOSD as the request and returns the mapped OnvifCreateOSDResponse.
     * The cast of execute's result relies on ProcessResult returning that type.
     */
    public OnvifCreateOSDResponse CreateOSD(final OnvifCreateOSD CreateOSD) throws Exception {

        WS_Profile profile = new WS_Profile();


        final OnvifMediaBinding self = this;
        return (OnvifCreateOSDResponse) execute(new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                OnvifExtendedSoapSerializationEnvelope envelope = self.createEnvelope();
                // The mapping ties the element CreateOSD in the media wsdl namespace to the
                // OnvifCreateOSD class, so the envelope can serialize the caller's object directly
                // as the request body. The new instance is built only to obtain its class.
                envelope.addMapping("http://www.onvif.org/ver10/media/wsdl", "CreateOSD", new OnvifCreateOSD().getClass());


                // The caller's OnvifCreateOSD object becomes the body itself; unlike the Add and
                // CreateProfile calls, no wrapper SoapObject is built here, so the caller's object
                // supplies the element content.
                envelope.setOutputSoapObject(CreateOSD);


                return envelope;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {



                // The response is read from the element named CreateOSDResponse and converted to
                // OnvifCreateOSDResponse; the cast assumes getResult returns that class or null.
                return (OnvifCreateOSDResponse) getResult(OnvifCreateOSDResponse.class, result, "CreateOSDResponse", envelope);
            }

        }, "http://www.onvif.org/ver10/media/wsdl/CreateOSD", profile);


    }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<OnvifCreateOSDResponse>> CreateOSDAsync(final OnvifCreateOSD CreateOSD) {
        // The async result carries the OnvifCreateOSDResponse, or the failure, in an
        // OnvifOperationResult.
        return executeAsync(new OnvifFunctions.IFunc<OnvifCreateOSDResponse>() {

            @Override
            public OnvifCreateOSDResponse Func() throws Exception {
                return CreateOSD(CreateOSD);
            }
        });

    }


    /**
     * Creates a profile from Name and an optional Token and returns the OnvifProfile taken from
     * the reply.
     */
    public OnvifProfile CreateProfile(final String Name, final String Token) throws Exception {

        WS_Profile profile = new WS_Profile();


        final OnvifMediaBinding self = this;
        return (OnvifProfile) execute(new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                OnvifExtendedSoapSerializationEnvelope envelope = self.createEnvelope();

                SoapObject so = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "CreateProfile");
                envelope.setOutputSoapObject(so);

                {
                    PropertyInfo pi = new PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "Name";
                    pi.type = PropertyInfo.STRING_CLASS;
                    pi.setValue(Name);

                    so.addProperty(pi);
                }
                {
                    PropertyInfo pi = new PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "Token";
                    pi.type = PropertyInfo.STRING_CLASS;
                    // Token is optional: when null, SoapPrimitive.NullSkip is set instead of null
                    // so the element is left out of the request rather than sent as an empty or
                    // nil Token. Name has no such guard, so a null Name is passed to the
                    // serializer as it stands.
                    pi.setValue((Token != null) ? Token : SoapPrimitive.NullSkip);

                    so.addProperty(pi);
                }


                return envelope;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {



                // CreateProfile returns the element named Profile converted to OnvifProfile, so a
                // change to the expected element name would make this lookup miss.
                return (OnvifProfile) getResult(OnvifProfile.class, result, "Profile", envelope);
            }

        }, "http://www.onvif.org/ver10/media/wsdl/CreateProfile", profile);


    }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<OnvifProfile>> CreateProfileAsync(final String Name, final String Token) {
        // The async form of CreateProfile; Token may still be null here, because the null handling
        // is done in the blocking call.
        return executeAsync(new OnvifFunctions.IFunc<OnvifProfile>() {

            @Override
            public OnvifProfile Func() throws Exception {
                return CreateProfile(Name, Token);
            }
        });

    }


}
