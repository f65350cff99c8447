/*
 * Wraps the media service of an ONVIF device as blocking methods, each paired with an AsyncTask
 * variant, and exchanges SOAP 1.2 messages through ksoap2. Every blocking method hands execute an
 * anonymous OnvifIWcfMethod. Its CreateSoapEnvelope builds the request body, and its ProcessResult
 * turns the parsed reply body into the return value. execute creates a fresh transport from url
 * and timeOut, sends with the operation's SOAP action URI, and rethrows a SoapFault as an
 * Exception; otherwise it passes the body to ProcessResult, which mostly relies on getResult to
 * find the expected element by name. Each Async method wraps its blocking twin in executeAsync,
 * which runs it off the UI thread and reports to the callback.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import android.os.AsyncTask;
import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import android.util.Log;
import com.obrinia.exksoap2.transport.AdvancedHttpTransportSE;
import com.obrinia.exksoap2.transport.AdvancedHttpsTransportSE;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.transport.Transport;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The binding keeps no per-request state. Every operation builds its own transport, envelope and
 * WS_Profile, so the fields below are all that calls share. A change to url, timeOut, httpHeaders
 * or enableLogging therefore applies from the next call onward, and has no effect on one already
 * inside execute.
 */
public class OnvifMediaBinding {

    /**
     * Holds the two steps that differ from one operation to the next. execute calls
     * CreateSoapEnvelope once before sending and ProcessResult once after the reply is parsed. It
     * calls ProcessResult only when the reply body is not a SoapFault, and passes it the same
     * envelope CreateSoapEnvelope returned, now with bodyIn filled in.
     */
    interface OnvifIWcfMethod {

        /**
         * Must return an envelope whose output object is already set, because execute sends it as
         * is. Every implementation in this class starts from createEnvelope, so every request goes
         * out as SOAP 1.2.
         */
        OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Receives the envelope after the response has been read, with its bodyIn as result.
         * Whatever this returns becomes the return value of execute, which the calling method
         * casts to its own result type. Returning null is how operations without a result finish.
         */
        Object ProcessResult(OnvifExtendedSoapSerializationEnvelope evenlope, Object result);

    }

    /**
     * When true, execute sets the transport's debug flag. After the exchange it writes any
     * captured request and response text to the Android log with Log.i, under the tags requestDump
     * and responseDump. This happens in a finally block, so a failed request is still logged.
     */
    public boolean enableLogging;

    /**
     * Passed unchanged to callWithProfile on every request, both for the HTTP and the HTTPS
     * transport. It stays null unless a caller assigns a list, and it is read at send time, so
     * edits affect only later calls.
     */
    public List<HeaderProperty> httpHeaders;

    /**
     * Endpoint of the media service, parsed again by createTransport on every call. Only its
     * scheme decides between the HTTPS transport, which gets host, port and path separately, and
     * the plain transport, which receives the whole string. The default targets localhost over
     * plain HTTP.
     */
    String url = "http://localhost/onvif/device_service";

    /**
     * Handed to whichever transport constructor createTransport picks. It stays 60000 unless the
     * three-argument constructor supplies another value.
     */
    int timeOut = 60000;

    /**
     * Gets Starting before and Completed after every task that executeAsync creates. Only the
     * constructors that take a callback assign it.
     */
    OnvifIServiceEvents callback;

    /**
     * Keeps the field defaults for url and timeOut and leaves callback null.
     */
    public OnvifMediaBinding() {}

    /**
     * Sets only the callback; url and timeOut keep their defaults.
     */
    public OnvifMediaBinding(OnvifIServiceEvents callback) {
        this.callback = callback;
    }

    /**
     * Points the binding at a specific endpoint while keeping the default timeOut of 60000.
     */
    public OnvifMediaBinding(OnvifIServiceEvents callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    /**
     * Sets callback, url and timeOut together. enableLogging and httpHeaders remain public fields
     * to be assigned directly.
     */
    public OnvifMediaBinding(OnvifIServiceEvents callback, String url, int timeOut) {
        this.callback = callback;
        this.url = url;
        this.timeOut = timeOut;
    }

        /**
         * Sends AddAudioDecoderConfiguration with ProfileToken and ConfigurationToken as string
         * elements in the media namespace, and returns nothing. A SOAP fault from the device comes
         * back as the Exception thrown by execute, while IOException and XmlPullParserException
         * from sendRequest propagate unchanged.
         */
        public void AddAudioDecoderConfiguration(final String ProfileToken, final String ConfigurationToken) throws Exception {

            // A new default WS_Profile is passed through execute and sendRequest to
            // callWithProfile. Nothing in this method configures it, and the same holds for every
            // operation in the class.
            WS_Profile profile = new WS_Profile();


            // self is this binding. The anonymous class uses it to reach createEnvelope; later
            // methods make the same call unqualified or through OnvifMediaBinding.this, all on the
            // same instance.
            final OnvifMediaBinding self = this;
            // The value returned by execute is dropped because ProcessResult below always yields
            // null.
            execute(new OnvifIWcfMethod() {

                public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                    OnvifExtendedSoapSerializationEnvelope envelope = self.createEnvelope();

                    // The request element carries the operation's name in the media namespace. Its
                    // child properties become the request parameters, and the SOAP action passed
                    // to execute repeats the same operation name after the namespace.
                    SoapObject so = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "AddAudioDecoderConfiguration");
                    // The SoapObject is attached before its properties are added. This works
                    // because the envelope holds the object itself as its body, so properties
                    // added afterwards are still serialized.
                    envelope.setOutputSoapObject(so);

                    {
                        // ProfileToken is added first and ConfigurationToken second, and ksoap2
                        // writes properties in insertion order, so this is the element order on
                        // the wire. Unlike the optional tokens in the Get...Options methods, a
                        // null here is not replaced by SoapPrimitive.NullSkip.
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



                    // Nothing is read from the reply, so the call fails only through a SOAP fault
                    // or a transport error raised inside execute.
                    return null;
                }

            }, "http://www.onvif.org/ver10/media/wsdl/AddAudioDecoderConfiguration", profile);


        }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AddAudioDecoderConfigurationAsync(final String ProfileToken, final String ConfigurationToken) {
        // Runs AddAudioDecoderConfiguration on the AsyncTask's background thread. The Void result
        // is always null, so a caller tells success from failure by whether the
        // OnvifOperationResult passed to callback.Completed has its Exception field set.
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddAudioDecoderConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }

        /**
         * Same request shape as AddAudioDecoderConfiguration, with ProfileToken then
         * ConfigurationToken as strings, under the AddAudioEncoderConfiguration element and SOAP
         * action. Neither token is substituted with NullSkip when null.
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
                        // Each property sits in its own braced block so the name pi can be reused
                        // without clashing; the two blocks differ only in element name and value.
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



                    // No result is extracted; success means execute returned without throwing.
                    return null;
                }

            }, "http://www.onvif.org/ver10/media/wsdl/AddAudioEncoderConfiguration", profile);


        }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AddAudioEncoderConfigurationAsync(final String ProfileToken, final String ConfigurationToken) {
        // Async form of AddAudioEncoderConfiguration. Completion is reported through
        // callback.Completed, with the Exception field holding any failure.
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddAudioEncoderConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }

        /**
         * Sends AddAudioOutputConfiguration with ProfileToken and ConfigurationToken as string
         * elements, in that order, and discards the reply body.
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



                    // A reply without a fault is accepted whatever it contains.
                    return null;
                }

            }, "http://www.onvif.org/ver10/media/wsdl/AddAudioOutputConfiguration", profile);


        }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AddAudioOutputConfigurationAsync(final String ProfileToken, final String ConfigurationToken) {
        // Async form of AddAudioOutputConfiguration; the reported Result is always null.
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddAudioOutputConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }

        /**
         * Sends AddAudioSourceConfiguration with the profile token first and the configuration
         * token second. Both go out as plain strings with no null substitution.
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



                    // Returns null, so the value of execute is meaningless to the caller.
                    return null;
                }

            }, "http://www.onvif.org/ver10/media/wsdl/AddAudioSourceConfiguration", profile);


        }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AddAudioSourceConfigurationAsync(final String ProfileToken, final String ConfigurationToken) {
        // Async form of AddAudioSourceConfiguration; failures arrive in the Exception field of the
        // result passed to callback.Completed.
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddAudioSourceConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }

        /**
         * Sends AddMetadataConfiguration with ProfileToken and ConfigurationToken as string
         * elements and ignores the reply body. A device fault becomes the Exception thrown from
         * execute.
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
        // Async form of AddMetadataConfiguration; its Func returns null after the blocking call
        // succeeds.
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddMetadataConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }

        /**
         * Sends AddPTZConfiguration with the profile token and the configuration token as strings,
         * in that order. Only a fault or transport error signals failure.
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
        // Async form of AddPTZConfiguration, reported through the callback like the other Void
        // operations.
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddPTZConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }

        /**
         * Sends AddVideoAnalyticsConfiguration with ProfileToken then ConfigurationToken as string
         * elements and returns nothing.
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
        // Async form of AddVideoAnalyticsConfiguration; the Result field of the reported outcome
        // is null on success.
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddVideoAnalyticsConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }

        /**
         * Sends AddVideoEncoderConfiguration with the two tokens as string elements. Like the
         * other Add operations, nothing is read from a successful reply.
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
        // Async form of AddVideoEncoderConfiguration.
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddVideoEncoderConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }

        /**
         * Sends AddVideoSourceConfiguration with ProfileToken and ConfigurationToken as strings,
         * in that order, and discards the reply body.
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
        // Async form of AddVideoSourceConfiguration; a failure surfaces only in the Exception
        // field handed to callback.Completed.
        return executeAsync(new OnvifFunctions.IFunc<Void>() {

            @Override
            public Void Func() throws Exception {
                AddVideoSourceConfiguration(ProfileToken, ConfigurationToken);

                return null;
            }
        });

    }


    /**
     * Unlike the token-based operations, the caller's OnvifCreateOSD object is itself the request
     * body, so every element in the request comes from that object. The reply is converted into
     * OnvifCreateOSDResponse.
     */
    public OnvifCreateOSDResponse CreateOSD(final OnvifCreateOSD CreateOSD) throws Exception {

        WS_Profile profile = new WS_Profile();


        final OnvifMediaBinding self = this;
        return (OnvifCreateOSDResponse) execute(new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                OnvifExtendedSoapSerializationEnvelope envelope = self.createEnvelope();
                // Maps the CreateOSD element in the media namespace to the OnvifCreateOSD class so
                // the serializer knows the type of the body object. The throwaway instance exists
                // only to obtain that class.
                envelope.addMapping("http://www.onvif.org/ver10/media/wsdl", "CreateOSD", new OnvifCreateOSD().getClass());


                // The argument is sent as is, without being copied into a new SoapObject, so
                // whatever state the caller has put into it is what gets serialized.
                envelope.setOutputSoapObject(CreateOSD);


                return envelope;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {



                // The name given is the response element itself. Unless the body has a child of
                // that name, getResult therefore takes its second branch and converts the whole
                // body into OnvifCreateOSDResponse. A body with any other name yields null.
                return (OnvifCreateOSDResponse) getResult(OnvifCreateOSDResponse.class, result, "CreateOSDResponse", envelope);
            }

        }, "http://www.onvif.org/ver10/media/wsdl/CreateOSD", profile);


    }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<OnvifCreateOSDResponse>> CreateOSDAsync(final OnvifCreateOSD CreateOSD) {
        // Async form of CreateOSD; the converted response arrives in the Result field of the
        // reported outcome.
        return executeAsync(new OnvifFunctions.IFunc<OnvifCreateOSDResponse>() {

            @Override
            public OnvifCreateOSDResponse Func() throws Exception {
                return CreateOSD(CreateOSD);
            }
        });

    }


    /**
     * Sends CreateProfile with Name always present and Token optional, then returns the Profile
     * element of the reply as an OnvifProfile.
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
                    // A null Token is replaced by SoapPrimitive.NullSkip rather than passed as
                    // null, so the optional element can be left out, as the comment in
                    // GetAudioSourceConfigurationOptions describes. Name gets no such treatment.
                    pi.setValue((Token != null) ? Token : SoapPrimitive.NullSkip);

                    so.addProperty(pi);
                }


                return envelope;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {



                // Looks for a child named Profile in the reply body and converts it into
                // OnvifProfile. A reply without that child gives null rather than an exception.
                return (OnvifProfile) getResult(OnvifProfile.class, result, "Profile", envelope);
            }

        }, "http://www.onvif.org/ver10/media/wsdl/CreateProfile", profile);


    }

    /**
     * 
     * Is an asynchronious method 
     */

    public AsyncTask<Void, Void, OnvifOperationResult<OnvifProfile>> CreateProfileAsync(final String Name, final String Token) {
        // Async form of CreateProfile; the created profile, or null, arrives as Result.
        return executeAsync(new OnvifFunctions.IFunc<OnvifProfile>() {

            @Override
            public OnvifProfile Func() throws Exception {
                return CreateProfile(Name, Token);
            }
        });

    }





	/**
	 * Sends the caller's OnvifDeleteOSD object as the request body and returns the text of the
	 * reply's any property, or null when that property holds null.
	 */
	public String DeleteOSD(final OnvifDeleteOSD DeleteOSD) throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (String)execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					Object inObj;
					Class inClass;
					// A throwaway OnvifDeleteOSD is built only so its class can be registered for
					// the DeleteOSD element. The object actually sent is the caller's DeleteOSD
					// argument.
					inObj=new OnvifDeleteOSD();
					inClass=inObj.getClass();
					env.addMapping("http://www.onvif.org/ver10/media/wsdl", "DeleteOSD", inClass);
					env.setOutputSoapObject(DeleteOSD);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
				   // The reply body is read as a SoapObject, and its property named any is the
				   // only thing inspected.
				   Object resultObj=((SoapObject)result).getProperty("any");
				    // A null any property ends the call with a null result rather than an empty
				    // string.
				    if(resultObj == null) {
					return null;   // no return value
				}
				else if (resultObj.getClass().equals(SoapPrimitive.class))
				{
				    // A SoapPrimitive yields its text value; any other object falls through to its
				    // own toString form below.
				    return ((SoapPrimitive) resultObj).toString();
				}

				return resultObj.toString();
			 }
		}, "http://www.onvif.org/ver10/media/wsdl/DeleteOSD",localWProfile);
	}
	/**
	 * Async form of DeleteOSD; the returned text, or null, arrives as Result.
	 */
	public AsyncTask<Void,Void, OnvifOperationResult<String>> DeleteOSDAsync(final OnvifDeleteOSD DeleteOSD) {
		return executeAsync(new OnvifFunctions.IFunc<String>(){

			@Override
			public String Func() throws Exception {

				return DeleteOSD(DeleteOSD);
			}});


	}
	/**
	 * Sends DeleteProfile with a single ProfileToken string and returns nothing. The property
	 * variable is built inline here rather than in a braced block, which changes nothing on the
	 * wire.
	 */
	public void DeleteProfile(final String ProfileToken)throws Exception  {
		WS_Profile localWProfile=new WS_Profile();
		   execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "DeleteProfile");
					env.setOutputSoapObject(soapInObj);
					PropertyInfo proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ProfileToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					proeprtyInfo.setValue(ProfileToken);
					soapInObj.addProperty(proeprtyInfo);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
				    // The reply is not inspected; only a SOAP fault or transport error makes the
				    // call fail.
				    return null;
				}

		}, "http://www.onvif.org/ver10/media/wsdl/DeleteProfile",localWProfile);
	}
	/**
	 * Async form of DeleteProfile; the Result is null on success.
	 */
	public AsyncTask<Void,Void,OnvifOperationResult<Void>> DeleteProfileAsync(final String ProfileToken) {
		return executeAsync(new OnvifFunctions.IFunc<Void>() {

			@Override
			public Void Func() throws Exception {
				DeleteProfile(ProfileToken);
				return null;
			}});

	}

	/**
	 * Sends GetAudioDecoderConfiguration with one ConfigurationToken string and returns the
	 * reply's Configuration element converted into OnvifAudioDecoderConfiguration.
	 */
	public OnvifAudioDecoderConfiguration GetAudioDecoderConfiguration(final String ConfigurationToken) throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifAudioDecoderConfiguration)execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioDecoderConfiguration");
					env.setOutputSoapObject(soapInObj);
					PropertyInfo proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ConfigurationToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					proeprtyInfo.setValue(ConfigurationToken);
					soapInObj.addProperty(proeprtyInfo);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					  // Extracts the child named Configuration. When the body has no such child
					  // and is not itself named Configuration, getResult returns null.
					  OnvifAudioDecoderConfiguration proxyBaseResult=(OnvifAudioDecoderConfiguration)getResult(OnvifAudioDecoderConfiguration.class,result,"Configuration",env);
					    return proxyBaseResult;
				}

			},
			"http://www.onvif.org/ver10/media/wsdl/GetAudioDecoderConfiguration",localWProfile);
	}
	/**
	 * Async form of GetAudioDecoderConfiguration.
	 */
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifAudioDecoderConfiguration>> GetAudioDecoderConfigurationAsync(final String ConfigurationToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifAudioDecoderConfiguration>() {

			@Override
			public OnvifAudioDecoderConfiguration Func() throws Exception {
				return GetAudioDecoderConfiguration(ConfigurationToken);
			}});

	}
	/**
	 * The parameters are not declared final but are never reassigned, so the anonymous class can
	 * capture them as effectively final. Both tokens are optional in the request.
	 */
	public OnvifAudioDecoderConfigurationOptions GetAudioDecoderConfigurationOptions( String ConfigurationToken, String ProfileToken) throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifAudioDecoderConfigurationOptions)execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioDecoderConfigurationOptions");
					env.setOutputSoapObject(soapInObj);
					PropertyInfo proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ConfigurationToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					// A null ConfigurationToken becomes SoapPrimitive.NullSkip, so either token,
					// or both, may be omitted. With both null, the request element has no
					// children.
					proeprtyInfo.setValue(ConfigurationToken!=null?ConfigurationToken:SoapPrimitive.NullSkip);
					soapInObj.addProperty(proeprtyInfo);
					proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ProfileToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					proeprtyInfo.setValue(ProfileToken!=null?ProfileToken:SoapPrimitive.NullSkip);
					soapInObj.addProperty(proeprtyInfo);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					// The reply's Options child is converted into
					// OnvifAudioDecoderConfigurationOptions; a missing child yields null.
					OnvifAudioDecoderConfigurationOptions proxyBaseResult=(OnvifAudioDecoderConfigurationOptions)getResult(OnvifAudioDecoderConfigurationOptions.class,result,"Options",env);
					    return proxyBaseResult;
				}

			},"http://www.onvif.org/ver10/media/wsdl/GetAudioDecoderConfigurationOptions",localWProfile);
	}
	/**
	 * Async form of GetAudioDecoderConfigurationOptions; unlike the blocking method its parameters
	 * are final for capture by Func.
	 */
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifAudioDecoderConfigurationOptions>> GetAudioDecoderConfigurationOptionsAsync(final String ConfigurationToken,final String ProfileToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifAudioDecoderConfigurationOptions>() {

			@Override
			public OnvifAudioDecoderConfigurationOptions Func() throws Exception {
				return GetAudioDecoderConfigurationOptions(ConfigurationToken,ProfileToken);
			}});

	}
	/**
	 * Sends an empty GetAudioDecoderConfigurations element and converts the whole reply body into
	 * OnvifGetAudioDecoderConfigurationsResponse.
	 */
	public OnvifGetAudioDecoderConfigurationsResponse GetAudioDecoderConfigurations() throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifGetAudioDecoderConfigurationsResponse)execute(new OnvifIWcfMethod(){

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioDecoderConfigurations");
					env.setOutputSoapObject(soapInObj);
					return env;
				}

				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					// Because the result name equals the response element's own name, getResult
					// converts the body itself, unless it has a child of that same name.
					OnvifGetAudioDecoderConfigurationsResponse proxyBaseResult=(OnvifGetAudioDecoderConfigurationsResponse)getResult(OnvifGetAudioDecoderConfigurationsResponse.class,result, "GetAudioDecoderConfigurationsResponse",env);
					    return proxyBaseResult;
				}

			},
			"http://www.onvif.org/ver10/media/wsdl/GetAudioDecoderConfigurations",localWProfile);
	}
	/**
	 * Async form of GetAudioDecoderConfigurations.
	 */
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifGetAudioDecoderConfigurationsResponse>> GetAudioDecoderConfigurationsAsync() {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetAudioDecoderConfigurationsResponse>() {

			@Override
			public OnvifGetAudioDecoderConfigurationsResponse Func() throws Exception {
				return GetAudioDecoderConfigurations();
			}});

	}
	/**
	 * Sends GetAudioEncoderConfiguration with a ConfigurationToken string and returns the reply's
	 * Configuration child as an OnvifAudioEncoderConfiguration.
	 */
	public OnvifAudioEncoderConfiguration GetAudioEncoderConfiguration(final String ConfigurationToken) throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifAudioEncoderConfiguration)execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioEncoderConfiguration");
					env.setOutputSoapObject(soapInObj);
					PropertyInfo proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ConfigurationToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					proeprtyInfo.setValue(ConfigurationToken);
					soapInObj.addProperty(proeprtyInfo);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					   // Configuration is looked up as a child of the reply body; when absent, the
					   // result is null.
					   OnvifAudioEncoderConfiguration proxyBaseResult=(OnvifAudioEncoderConfiguration)getResult(OnvifAudioEncoderConfiguration.class,result,"Configuration",env);
					    return proxyBaseResult;
				}

			}, "http://www.onvif.org/ver10/media/wsdl/GetAudioEncoderConfiguration",localWProfile);
	}
	/**
	 * Async form of GetAudioEncoderConfiguration.
	 */
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifAudioEncoderConfiguration>> GetAudioEncoderConfigurationAsync(final String ConfigurationToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifAudioEncoderConfiguration>() {

			@Override
			public OnvifAudioEncoderConfiguration Func() throws Exception {
				return GetAudioEncoderConfiguration(ConfigurationToken);
			}});

	}
	/**
	 * Requests the audio encoder options, optionally narrowed by a configuration token and a
	 * profile token, and returns the Options child as OnvifAudioEncoderConfigurationOptions.
	 */
	public OnvifAudioEncoderConfigurationOptions GetAudioEncoderConfigurationOptions( String ConfigurationToken,String ProfileToken) throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifAudioEncoderConfigurationOptions)execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioEncoderConfigurationOptions");
					env.setOutputSoapObject(soapInObj);
					PropertyInfo proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ConfigurationToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					// Each token is swapped for NullSkip when null, the configuration token first
					// and the profile token second, matching the order of the properties.
					proeprtyInfo.setValue(ConfigurationToken!=null?ConfigurationToken:SoapPrimitive.NullSkip);
					soapInObj.addProperty(proeprtyInfo);
					proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ProfileToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					proeprtyInfo.setValue(ProfileToken!=null?ProfileToken:SoapPrimitive.NullSkip);
					soapInObj.addProperty(proeprtyInfo);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					// Options is read from the reply body by name; no such element gives null.
					OnvifAudioEncoderConfigurationOptions proxyBaseResult=(OnvifAudioEncoderConfigurationOptions)getResult(OnvifAudioEncoderConfigurationOptions.class,result,"Options",env);
					    return proxyBaseResult;
				}

			}, "http://www.onvif.org/ver10/media/wsdl/GetAudioEncoderConfigurationOptions", localWProfile);
	}
	/**
	 * Async form of GetAudioEncoderConfigurationOptions.
	 */
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifAudioEncoderConfigurationOptions>> GetAudioEncoderConfigurationOptionsAsync(final String ConfigurationToken,final String ProfileToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifAudioEncoderConfigurationOptions>() {

			@Override
			public OnvifAudioEncoderConfigurationOptions Func() throws Exception {
				return GetAudioEncoderConfigurationOptions(ConfigurationToken,ProfileToken);
			}});

	}
	/**
	 * Sends an empty GetAudioEncoderConfigurations element and converts the whole response body
	 * into OnvifGetAudioEncoderConfigurationsResponse.
	 */
	public OnvifGetAudioEncoderConfigurationsResponse GetAudioEncoderConfigurations() throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifGetAudioEncoderConfigurationsResponse)execute(new OnvifIWcfMethod() {

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject  soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioEncoderConfigurations");
					env.setOutputSoapObject(soapInObj);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					// The response element's own name is used, so the second branch of getResult
					// converts the body itself.
					OnvifGetAudioEncoderConfigurationsResponse proxyBaseResult=(OnvifGetAudioEncoderConfigurationsResponse)getResult(OnvifGetAudioEncoderConfigurationsResponse.class,result, "GetAudioEncoderConfigurationsResponse",env);
					return proxyBaseResult;
				}

			}, "http://www.onvif.org/ver10/media/wsdl/GetAudioEncoderConfigurations",localWProfile);
	}
	/**
	 * Async form of GetAudioEncoderConfigurations.
	 */
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifGetAudioEncoderConfigurationsResponse>> GetAudioEncoderConfigurationsAsync() {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetAudioEncoderConfigurationsResponse>() {

			@Override
			public OnvifGetAudioEncoderConfigurationsResponse Func() throws Exception {
				return GetAudioEncoderConfigurations();
			}});

	}
	/**
	 * Sends GetAudioOutputConfiguration with a ConfigurationToken string and returns the
	 * Configuration child as an OnvifAudioOutputConfiguration.
	 */
	public OnvifAudioOutputConfiguration GetAudioOutputConfiguration(final String ConfigurationToken) throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifAudioOutputConfiguration)execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioOutputConfiguration");
					env.setOutputSoapObject(soapInObj);
					PropertyInfo proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ConfigurationToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					proeprtyInfo.setValue(ConfigurationToken);
					soapInObj.addProperty(proeprtyInfo);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					   // A reply lacking a Configuration child produces null here rather than an
					   // exception.
					   OnvifAudioOutputConfiguration proxyBaseResult=(OnvifAudioOutputConfiguration)getResult(OnvifAudioOutputConfiguration.class,result,"Configuration",env);
					    return proxyBaseResult;
				}

			},
			"http://www.onvif.org/ver10/media/wsdl/GetAudioOutputConfiguration",localWProfile);
	}
	/**
	 * Async form of GetAudioOutputConfiguration.
	 */
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifAudioOutputConfiguration>> GetAudioOutputConfigurationAsync(final String ConfigurationToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifAudioOutputConfiguration>() {

			@Override
			public OnvifAudioOutputConfiguration Func() throws Exception {
				return GetAudioOutputConfiguration(ConfigurationToken);
			}});

	}
	/**
	 * Requests the audio output options, with both tokens optional, and returns the Options child
	 * as OnvifAudioOutputConfigurationOptions.
	 */
	public OnvifAudioOutputConfigurationOptions GetAudioOutputConfigurationOptions( String ConfigurationToken,String ProfileToken) throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifAudioOutputConfigurationOptions)execute(new OnvifIWcfMethod() {
				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioOutputConfigurationOptions");
					env.setOutputSoapObject(soapInObj);
					PropertyInfo proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ConfigurationToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					// Null tokens become NullSkip, so calling with two nulls sends the bare
					// request element.
					proeprtyInfo.setValue(ConfigurationToken!=null?ConfigurationToken:SoapPrimitive.NullSkip);
					soapInObj.addProperty(proeprtyInfo);
					proeprtyInfo=new PropertyInfo();
					proeprtyInfo.namespace="http://www.onvif.org/ver10/media/wsdl";
					proeprtyInfo.name="ProfileToken";
					proeprtyInfo.type=PropertyInfo.STRING_CLASS;
					proeprtyInfo.setValue(ProfileToken!=null?ProfileToken:SoapPrimitive.NullSkip);
					soapInObj.addProperty(proeprtyInfo);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					// Options is taken from the reply body by name and converted; a missing
					// element gives null.
					OnvifAudioOutputConfigurationOptions proxyBaseResult=(OnvifAudioOutputConfigurationOptions)getResult(OnvifAudioOutputConfigurationOptions.class,result,"Options",env);
					    return proxyBaseResult;
				}

			}, "http://www.onvif.org/ver10/media/wsdl/GetAudioOutputConfigurationOptions",localWProfile);
	}
	/**
	 * Async form of GetAudioOutputConfigurationOptions.
	 */
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifAudioOutputConfigurationOptions>> GetAudioOutputConfigurationOptionsAsync(final String ConfigurationToken,final String ProfileToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifAudioOutputConfigurationOptions>() {

			@Override
			public OnvifAudioOutputConfigurationOptions Func() throws Exception {
				return GetAudioOutputConfigurationOptions(ConfigurationToken, ProfileToken);
			}});

	}
	/**
	 * Sends an empty GetAudioOutputConfigurations element and converts the whole response body.
	 */
	public OnvifGetAudioOutputConfigurationsResponse GetAudioOutputConfigurations() throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return (OnvifGetAudioOutputConfigurationsResponse)execute(new OnvifIWcfMethod() {

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject  soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioOutputConfigurations");
					env.setOutputSoapObject(soapInObj);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result) {
					// The response element name doubles as the result name, so the body itself is
					// converted into OnvifGetAudioOutputConfigurationsResponse.
					OnvifGetAudioOutputConfigurationsResponse proxyBaseResult=(OnvifGetAudioOutputConfigurationsResponse)getResult(OnvifGetAudioOutputConfigurationsResponse.class,result, "GetAudioOutputConfigurationsResponse",env);
					   return proxyBaseResult;
				}

			},"http://www.onvif.org/ver10/media/wsdl/GetAudioOutputConfigurations",localWProfile);
	}
	/**
	 * Async form of GetAudioOutputConfigurations.
	 */
	public AsyncTask<java.lang.Void,java.lang.Void,OnvifOperationResult<OnvifGetAudioOutputConfigurationsResponse>> GetAudioOutputConfigurationsAsync() {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetAudioOutputConfigurationsResponse>() {

			@Override
			public OnvifGetAudioOutputConfigurationsResponse Func() throws Exception {
				return GetAudioOutputConfigurations();
			}});

	}
	/**
	 * Sends an empty GetAudioOutputs element and converts the whole response body into
	 * OnvifGetAudioOutputsResponse.
	 */
	public OnvifGetAudioOutputsResponse GetAudioOutputs() throws Exception {
		WS_Profile localWProfile=new WS_Profile();
		return  (OnvifGetAudioOutputsResponse)execute( new OnvifIWcfMethod() {

				@Override
				public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					OnvifExtendedSoapSerializationEnvelope env=createEnvelope();
					SoapObject  soapInObj=new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioOutputs");
					env.setOutputSoapObject(soapInObj);
					return env;
				}
				@Override
				public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env,Object result)  {
					// getResult converts the body itself because it carries the name
					// GetAudioOutputsResponse.
					OnvifGetAudioOutputsResponse proxyBaseResult=(OnvifGetAudioOutputsResponse)getResult(OnvifGetAudioOutputsResponse.class,result, "GetAudioOutputsResponse",env);
					return proxyBaseResult;
				}

			}, "http://www.onvif.org/ver10/media/wsdl/GetAudioOutputs",localWProfile);
	}



    //------------------------------ GetAudioOutputs ------------------------------
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetAudioOutputsResponse>> GetAudioOutputsAsync() {
        // Async form of GetAudioOutputs. Func has no @Override here, which does not change its
        // behaviour.
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetAudioOutputsResponse>() {
            public OnvifGetAudioOutputsResponse Func() throws Exception {
                return GetAudioOutputs();
            }
        });
    }

    //------------------------------ GetAudioSourceConfiguration ------------------------------
    public OnvifAudioSourceConfiguration GetAudioSourceConfiguration(final String ConfigurationToken) throws Exception {
        // Sends GetAudioSourceConfiguration with a ConfigurationToken string and returns the
        // Configuration child as an OnvifAudioSourceConfiguration.
        WS_Profile ws_profile = new WS_Profile();

        // The OnvifIWcfMethod is stored in a local and passed to execute at the end. Building it
        // inline, as other methods do, would give the same call sequence.
        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioSourceConfiguration");

                envelope.setOutputSoapObject(request);
                PropertyInfo info = new PropertyInfo();
                info.namespace = "http://www.onvif.org/ver10/media/wsdl";
                info.name = "ConfigurationToken";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(ConfigurationToken);
                request.addProperty(info);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase) {
                // Configuration is looked up as a child of the reply body; if it is absent, the
                // result is null.
                OnvifAudioSourceConfiguration result = (OnvifAudioSourceConfiguration) getResult(OnvifAudioSourceConfiguration.class, resultBase, "Configuration", envelope);
                return result;
            }

        };

        // The SOAP action names the same operation as the request element built above; the two
        // must be kept in step when editing.
        return (OnvifAudioSourceConfiguration) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetAudioSourceConfiguration", ws_profile);
    }

    /**
     * Async form of GetAudioSourceConfiguration.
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
        // Requests audio source options, optionally narrowed by a configuration token and a
        // profile token, and returns the Options child.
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
                // Held as Object so that the conditional below can yield either the String or the
                // NullSkip marker without a cast.
                Object configurationValue = ConfigurationToken;
                configurationInfo.setValue(configurationValue == null ? SoapPrimitive.NullSkip : configurationValue);
                request.addProperty(configurationInfo);
                PropertyInfo profileInfo = new PropertyInfo();
                profileInfo.namespace = "http://www.onvif.org/ver10/media/wsdl";
                profileInfo.name = "ProfileToken";
                profileInfo.type = PropertyInfo.STRING_CLASS;
                Object profileValue = ProfileToken;
                profileInfo.setValue(profileValue == null ? SoapPrimitive.NullSkip : profileValue);
                request.addProperty(profileInfo);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase) {
                // Options is converted into OnvifAudioSourceConfigurationOptions; a reply without
                // it gives null.
                OnvifAudioSourceConfigurationOptions result = (OnvifAudioSourceConfigurationOptions) getResult(OnvifAudioSourceConfigurationOptions.class, resultBase, "Options", envelope);
                return result;
            }

        };

        return (OnvifAudioSourceConfigurationOptions) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetAudioSourceConfigurationOptions", ws_profile);
    }

    /**
     * Async form of GetAudioSourceConfigurationOptions.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifAudioSourceConfigurationOptions>> GetAudioSourceConfigurationOptionsAsync(final String ConfigurationToken, final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifAudioSourceConfigurationOptions>() {
            public OnvifAudioSourceConfigurationOptions Func() throws Exception {
                return GetAudioSourceConfigurationOptions(ConfigurationToken, ProfileToken);
            }
        });
    }

    //------------------------------ GetAudioSourceConfigurations ------------------------------
    public OnvifGetAudioSourceConfigurationsResponse GetAudioSourceConfigurations() throws Exception {
        // Sends an empty GetAudioSourceConfigurations element and converts the whole response body
        // into OnvifGetAudioSourceConfigurationsResponse.
        WS_Profile ws_profile = new WS_Profile();

        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioSourceConfigurations");

                envelope.setOutputSoapObject(request);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase) {
                // The result name matches the response element, so getResult converts the body
                // itself.
                OnvifGetAudioSourceConfigurationsResponse result = (OnvifGetAudioSourceConfigurationsResponse) getResult(OnvifGetAudioSourceConfigurationsResponse.class, resultBase, "GetAudioSourceConfigurationsResponse", envelope);
                return result;
            }

        };

        return (OnvifGetAudioSourceConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetAudioSourceConfigurations", ws_profile);
    }

    /**
     * Async form of GetAudioSourceConfigurations.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetAudioSourceConfigurationsResponse>> GetAudioSourceConfigurationsAsync() {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetAudioSourceConfigurationsResponse>() {
            public OnvifGetAudioSourceConfigurationsResponse Func() throws Exception {
                return GetAudioSourceConfigurations();
            }
        });
    }

    //------------------------------ GetAudioSources ------------------------------
    public OnvifGetAudioSourcesResponse GetAudioSources() throws Exception {
        // Sends an empty GetAudioSources element and converts the response body into
        // OnvifGetAudioSourcesResponse.
        WS_Profile ws_profile = new WS_Profile();

        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {

            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetAudioSources");

                envelope.setOutputSoapObject(request);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object resultBase) {
                // The body is converted whole, since its name equals the result name passed here.
                OnvifGetAudioSourcesResponse result = (OnvifGetAudioSourcesResponse) getResult(OnvifGetAudioSourcesResponse.class, resultBase, "GetAudioSourcesResponse", envelope);
                return result;
            }

        };

        return (OnvifGetAudioSourcesResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetAudioSources", ws_profile);
    }

    /**
     * Async form of GetAudioSources.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetAudioSourcesResponse>> GetAudioSourcesAsync() {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetAudioSourcesResponse>() {
            public OnvifGetAudioSourcesResponse Func() throws Exception {
                return GetAudioSources();
            }
        });
    }

    //------------------------------ GetCompatibleAudioDecoderConfigurations ------------------------------
    public OnvifGetCompatibleAudioDecoderConfigurationsResponse GetCompatibleAudioDecoderConfigurations(final String ProfileToken) throws Exception {
        // Sends GetCompatibleAudioDecoderConfigurations for one ProfileToken and converts the
        // whole response body. The token is sent even when null, without NullSkip.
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
                // The response element name is the result name, so the entire body becomes
                // OnvifGetCompatibleAudioDecoderConfigurationsResponse.
                OnvifGetCompatibleAudioDecoderConfigurationsResponse result = (OnvifGetCompatibleAudioDecoderConfigurationsResponse) getResult(OnvifGetCompatibleAudioDecoderConfigurationsResponse.class, resultBase, "GetCompatibleAudioDecoderConfigurationsResponse", envelope);
                return result;
            }

        };

        return (OnvifGetCompatibleAudioDecoderConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleAudioDecoderConfigurations", ws_profile);
    }

    /**
     * Async form of GetCompatibleAudioDecoderConfigurations.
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
        // Sends GetCompatibleAudioEncoderConfigurations for one ProfileToken and converts the
        // whole response body.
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
                // Converted through the second branch of getResult, which matches the body's own
                // name.
                OnvifGetCompatibleAudioEncoderConfigurationsResponse result = (OnvifGetCompatibleAudioEncoderConfigurationsResponse) getResult(OnvifGetCompatibleAudioEncoderConfigurationsResponse.class, resultBase, "GetCompatibleAudioEncoderConfigurationsResponse", envelope);
                return result;
            }

        };

        return (OnvifGetCompatibleAudioEncoderConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleAudioEncoderConfigurations", ws_profile);
    }

    /**
     * Async form of GetCompatibleAudioEncoderConfigurations.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCompatibleAudioEncoderConfigurationsResponse>> GetCompatibleAudioEncoderConfigurationsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetCompatibleAudioEncoderConfigurationsResponse>() {
            public OnvifGetCompatibleAudioEncoderConfigurationsResponse Func() throws Exception {
                return GetCompatibleAudioEncoderConfigurations(ProfileToken);
            }
        });
    }

    //------------------------------ GetCompatibleAudioOutputConfigurations ------------------------------
    public OnvifGetCompatibleAudioOutputConfigurationsResponse GetCompatibleAudioOutputConfigurations(final String ProfileToken) throws Exception {
        // Sends GetCompatibleAudioOutputConfigurations with a ProfileToken string and returns the
        // converted response body.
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
                // The whole body becomes OnvifGetCompatibleAudioOutputConfigurationsResponse when
                // its name matches; otherwise the result is null.
                OnvifGetCompatibleAudioOutputConfigurationsResponse result = (OnvifGetCompatibleAudioOutputConfigurationsResponse) getResult(OnvifGetCompatibleAudioOutputConfigurationsResponse.class, resultBase, "GetCompatibleAudioOutputConfigurationsResponse", envelope);
                return result;
            }

        };

        return (OnvifGetCompatibleAudioOutputConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleAudioOutputConfigurations", ws_profile);
    }

    /**
     * Async form of GetCompatibleAudioOutputConfigurations.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCompatibleAudioOutputConfigurationsResponse>> GetCompatibleAudioOutputConfigurationsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetCompatibleAudioOutputConfigurationsResponse>() {
            public OnvifGetCompatibleAudioOutputConfigurationsResponse Func() throws Exception {
                return GetCompatibleAudioOutputConfigurations(ProfileToken);
            }
        });
    }

    //------------------------------ GetCompatibleAudioSourceConfigurations ------------------------------
    public OnvifGetCompatibleAudioSourceConfigurationsResponse GetCompatibleAudioSourceConfigurations(final String ProfileToken) throws Exception {
        // Sends GetCompatibleAudioSourceConfigurations with a ProfileToken string and returns the
        // converted response body.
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
                // The body is converted as a whole, because the result name is the response
                // element's name.
                OnvifGetCompatibleAudioSourceConfigurationsResponse result = (OnvifGetCompatibleAudioSourceConfigurationsResponse) getResult(OnvifGetCompatibleAudioSourceConfigurationsResponse.class, resultBase, "GetCompatibleAudioSourceConfigurationsResponse", envelope);
                return result;
            }

        };

        return (OnvifGetCompatibleAudioSourceConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleAudioSourceConfigurations", ws_profile);
    }

    /**
     * Async form of GetCompatibleAudioSourceConfigurations.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCompatibleAudioSourceConfigurationsResponse>> GetCompatibleAudioSourceConfigurationsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetCompatibleAudioSourceConfigurationsResponse>() {
            public OnvifGetCompatibleAudioSourceConfigurationsResponse Func() throws Exception {
                return GetCompatibleAudioSourceConfigurations(ProfileToken);
            }
        });
    }

    //------------------------------ GetCompatibleMetadataConfigurations ------------------------------
    public OnvifGetCompatibleMetadataConfigurationsResponse GetCompatibleMetadataConfigurations(final String ProfileToken) throws Exception {
        // Sends GetCompatibleMetadataConfigurations with a ProfileToken string and returns the
        // converted response body.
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
                // The entire response body becomes
                // OnvifGetCompatibleMetadataConfigurationsResponse through the name match in
                // getResult.
                OnvifGetCompatibleMetadataConfigurationsResponse result = (OnvifGetCompatibleMetadataConfigurationsResponse) getResult(OnvifGetCompatibleMetadataConfigurationsResponse.class, resultBase, "GetCompatibleMetadataConfigurationsResponse", envelope);
                return result;
            }

        };

        return (OnvifGetCompatibleMetadataConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleMetadataConfigurations", ws_profile);
    }

    /**
     * Async form of GetCompatibleMetadataConfigurations.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCompatibleMetadataConfigurationsResponse>> GetCompatibleMetadataConfigurationsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetCompatibleMetadataConfigurationsResponse>() {
            public OnvifGetCompatibleMetadataConfigurationsResponse Func() throws Exception {
                return GetCompatibleMetadataConfigurations(ProfileToken);
            }
        });
    }

    //------------------------------ GetCompatibleVideoAnalyticsConfigurations ------------------------------
    public OnvifGetCompatibleVideoAnalyticsConfigurationsResponse GetCompatibleVideoAnalyticsConfigurations(final String ProfileToken) throws Exception {
        // Sends GetCompatibleVideoAnalyticsConfigurations with a ProfileToken string and returns
        // the converted response body.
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
                // Converted whole via the body's own name; a body with a different name gives
                // null.
                OnvifGetCompatibleVideoAnalyticsConfigurationsResponse result = (OnvifGetCompatibleVideoAnalyticsConfigurationsResponse) getResult(OnvifGetCompatibleVideoAnalyticsConfigurationsResponse.class, resultBase, "GetCompatibleVideoAnalyticsConfigurationsResponse", envelope);
                return result;
            }

        };

        return (OnvifGetCompatibleVideoAnalyticsConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleVideoAnalyticsConfigurations", ws_profile);
    }

    /**
     * Async form of GetCompatibleVideoAnalyticsConfigurations.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCompatibleVideoAnalyticsConfigurationsResponse>> GetCompatibleVideoAnalyticsConfigurationsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetCompatibleVideoAnalyticsConfigurationsResponse>() {
            public OnvifGetCompatibleVideoAnalyticsConfigurationsResponse Func() throws Exception {
                return GetCompatibleVideoAnalyticsConfigurations(ProfileToken);
            }
        });
    }

    //------------------------------ GetCompatibleVideoEncoderConfigurations ------------------------------
    public OnvifGetCompatibleVideoEncoderConfigurationsResponse GetCompatibleVideoEncoderConfigurations(final String ProfileToken) throws Exception {
        // Sends GetCompatibleVideoEncoderConfigurations with a ProfileToken string and returns the
        // converted response body.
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
                // getResult converts the body itself into
                // OnvifGetCompatibleVideoEncoderConfigurationsResponse.
                OnvifGetCompatibleVideoEncoderConfigurationsResponse result = (OnvifGetCompatibleVideoEncoderConfigurationsResponse) getResult(OnvifGetCompatibleVideoEncoderConfigurationsResponse.class, resultBase, "GetCompatibleVideoEncoderConfigurationsResponse", envelope);
                return result;
            }

        };

        return (OnvifGetCompatibleVideoEncoderConfigurationsResponse) execute(wcfMethod, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleVideoEncoderConfigurations", ws_profile);
    }




    /**
     * Async form of GetCompatibleVideoEncoderConfigurations.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCompatibleVideoEncoderConfigurationsResponse>> GetCompatibleVideoEncoderConfigurationsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetCompatibleVideoEncoderConfigurationsResponse>() {
            @Override
            public OnvifGetCompatibleVideoEncoderConfigurationsResponse Func() throws Exception {
                // The explicit OnvifMediaBinding.this reaches the outer binding's method from
                // inside the anonymous IFunc; the unqualified call used elsewhere resolves to the
                // same method.
                return OnvifMediaBinding.this.GetCompatibleVideoEncoderConfigurations(ProfileToken);
            }
        });
    }

    /**
     * Sends GetCompatibleVideoSourceConfigurations with a ProfileToken string and returns the
     * converted response body.
     */
    public OnvifGetCompatibleVideoSourceConfigurationsResponse GetCompatibleVideoSourceConfigurations(final String ProfileToken) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifGetCompatibleVideoSourceConfigurationsResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                SoapObject objectRequest = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetCompatibleVideoSourceConfigurations");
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
                // The result name equals the response element name, so the whole body is converted
                // into OnvifGetCompatibleVideoSourceConfigurationsResponse.
                return (OnvifGetCompatibleVideoSourceConfigurationsResponse) OnvifMediaBinding.this.getResult(OnvifGetCompatibleVideoSourceConfigurationsResponse.class, result, "GetCompatibleVideoSourceConfigurationsResponse", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetCompatibleVideoSourceConfigurations", profile);
    }

    /**
     * Async form of GetCompatibleVideoSourceConfigurations.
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
     * Sends GetGuaranteedNumberOfVideoEncoderInstances for one ConfigurationToken and converts the
     * whole response body, rather than one child, into the typed response.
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
                // The body itself is converted, so every field of the response is taken from the
                // response element directly.
                return (OnvifGetGuaranteedNumberOfVideoEncoderInstancesResponse) OnvifMediaBinding.this.getResult(OnvifGetGuaranteedNumberOfVideoEncoderInstancesResponse.class, result, "GetGuaranteedNumberOfVideoEncoderInstancesResponse", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetGuaranteedNumberOfVideoEncoderInstances", profile);
    }

    /**
     * Async form of GetGuaranteedNumberOfVideoEncoderInstances.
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
     * Sends GetMetadataConfiguration with a ConfigurationToken string and returns the
     * Configuration child as an OnvifMetadataConfiguration.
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
                // Configuration is taken from inside the reply body; if it is missing, the result
                // is null.
                return (OnvifMetadataConfiguration) OnvifMediaBinding.this.getResult(OnvifMetadataConfiguration.class, result, "Configuration", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetMetadataConfiguration", profile);
    }

    /**
     * Async form of GetMetadataConfiguration.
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
     * Requests metadata configuration options, with both tokens optional, and returns the Options
     * child as OnvifMetadataConfigurationOptions.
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
                Object str = ConfigurationToken;
                // An if statement replaces a null token with NullSkip, the same substitution other
                // Options methods do with a conditional expression.
                if (str == null) {
                    str = SoapPrimitive.NullSkip;
                }
                propInfo.setValue(str);
                objectRequest.addProperty(propInfo);
                propInfo = new PropertyInfo();
                propInfo.namespace = "http://www.onvif.org/ver10/media/wsdl";
                propInfo.name = "ProfileToken";
                propInfo.type = PropertyInfo.STRING_CLASS;
                // str is reused for the second token. It must be reassigned before the null check,
                // or the configuration token's value or marker would be written as ProfileToken.
                str = ProfileToken;
                if (str == null) {
                    str = SoapPrimitive.NullSkip;
                }
                propInfo.setValue(str);
                objectRequest.addProperty(propInfo);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                // Options is looked up by name in the reply body; absence yields null.
                return (OnvifMetadataConfigurationOptions) OnvifMediaBinding.this.getResult(OnvifMetadataConfigurationOptions.class, result, "Options", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetMetadataConfigurationOptions", profile);
    }

    /**
     * Async form of GetMetadataConfigurationOptions.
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
     * Sends an empty GetMetadataConfigurations element and converts the whole response body.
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
                // The body's own name matches the result name, so it becomes
                // OnvifGetMetadataConfigurationsResponse as a whole.
                return (OnvifGetMetadataConfigurationsResponse) OnvifMediaBinding.this.getResult(OnvifGetMetadataConfigurationsResponse.class, result, "GetMetadataConfigurationsResponse", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetMetadataConfigurations", profile);
    }

    /**
     * Async form of GetMetadataConfigurations.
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
     * Sends the caller's OnvifGetOSD object as the request body and converts the whole
     * GetOSDResponse body into OnvifGetOSDResponse.
     */
    public OnvifGetOSDResponse GetOSD(final OnvifGetOSD GetOSD) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifGetOSDResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                // Registers OnvifGetOSD for the GetOSD element so the body object serializes under
                // that element name; the new instance only supplies the class.
                envelope.addMapping("http://www.onvif.org/ver10/media/wsdl", "GetOSD", new OnvifGetOSD().getClass());
                envelope.setOutputSoapObject(GetOSD);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                // The response element name is the result name, so the body itself is converted.
                return (OnvifGetOSDResponse) OnvifMediaBinding.this.getResult(OnvifGetOSDResponse.class, result, "GetOSDResponse", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetOSD", profile);
    }

    /**
     * Async form of GetOSD.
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
     * Sends the caller's OnvifGetOSDOptions object as the body and returns the converted
     * GetOSDOptionsResponse.
     */
    public OnvifGetOSDOptionsResponse GetOSDOptions(final OnvifGetOSDOptions GetOSDOptions) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (OnvifGetOSDOptionsResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                // Maps the GetOSDOptions element to its class before the caller's object is set as
                // the body, so the type is known when the envelope is written.
                envelope.addMapping("http://www.onvif.org/ver10/media/wsdl", "GetOSDOptions", new OnvifGetOSDOptions().getClass());
                envelope.setOutputSoapObject(GetOSDOptions);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                // Converted whole through the name match on GetOSDOptionsResponse.
                return (OnvifGetOSDOptionsResponse) OnvifMediaBinding.this.getResult(OnvifGetOSDOptionsResponse.class, result, "GetOSDOptionsResponse", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetOSDOptions", profile);
    }

    /**
     * Async form of GetOSDOptions.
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
     * Sends GetOSDs with an optional ConfigurationToken and converts the whole response body into
     * OnvifGetOSDsResponse.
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
                // A null token becomes NullSkip, so the request can go out with no
                // ConfigurationToken element at all.
                if (str == null) {
                    str = SoapPrimitive.NullSkip;
                }
                propInfo.setValue(str);
                objectRequest.addProperty(propInfo);
                return envelope;
            }

            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope env, Object result) {
                // The body is converted as a whole, since it is named GetOSDsResponse.
                return (OnvifGetOSDsResponse) OnvifMediaBinding.this.getResult(OnvifGetOSDsResponse.class, result, "GetOSDsResponse", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetOSDs", profile);
    }

    /**
     * Async form of GetOSDs.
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
     * Sends GetProfile with a ProfileToken string and returns the reply's Profile child as an
     * OnvifProfile.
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
                // Trace: a body named GetProfileResponse holding a Profile child has
                // hasProperty("Profile") true, so that child alone is converted. Without the
                // child, the result is null.
                return (OnvifProfile) OnvifMediaBinding.this.getResult(OnvifProfile.class, result, "Profile", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetProfile", profile);
    }

    /**
     * Async form of GetProfile.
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
     * Sends an empty GetProfiles element and converts the whole response body into
     * OnvifGetProfilesResponse.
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
                // Trace: a body named GetProfilesResponse with no child of that name fails
                // hasProperty, then matches getName, so the whole body is converted.
                return (OnvifGetProfilesResponse) OnvifMediaBinding.this.getResult(OnvifGetProfilesResponse.class, result, "GetProfilesResponse", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetProfiles", profile);
    }

    /**
     * Async form of GetProfiles.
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
     * Sends an empty GetServiceCapabilities element and returns the reply's Capabilities child as
     * an OnvifCapabilities.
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
                // Unlike the list operations, the Capabilities child is converted, not the whole
                // response body.
                return (OnvifCapabilities) OnvifMediaBinding.this.getResult(OnvifCapabilities.class, result, "Capabilities", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetServiceCapabilities", profile);
    }

    /**
     * Async form of GetServiceCapabilities.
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
     * Sends GetSnapshotUri with a ProfileToken string and returns the reply's MediaUri child as an
     * OnvifMediaUri.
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
                // The MediaUri child is converted; a reply without one yields null.
                return (OnvifMediaUri) OnvifMediaBinding.this.getResult(OnvifMediaUri.class, result, "MediaUri", env);
            }
        }, "http://www.onvif.org/ver10/media/wsdl/GetSnapshotUri", profile);
    }

    /**
     * Async form of GetSnapshotUri.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifMediaUri>> GetSnapshotUriAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifMediaUri>() {
            @Override
            public OnvifMediaUri Func() throws Exception {
                return OnvifMediaBinding.this.GetSnapshotUri(ProfileToken);
            }
        });
    }



	/**
	 * Sends GetStreamUri with a typed StreamSetup object followed by a ProfileToken string, and
	 * returns the reply's MediaUri child as an OnvifMediaUri.
	 */
	public OnvifMediaUri GetStreamUri(final OnvifStreamSetup StreamSetup,final String ProfileToken) throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifMediaUri result = (OnvifMediaUri)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Maps the StreamSetup element to OnvifStreamSetup so the nested object serializes
				// with its own type; the throwaway instance only supplies the class.
				envelope.addMapping("http://www.onvif.org/ver10/media/wsdl", "StreamSetup", new OnvifStreamSetup().getClass());
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetStreamUri");
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("StreamSetup");
				// The setter methods used here have the same effect as the direct field
				// assignments in other methods. The declared type is OnvifStreamSetup rather than
				// a string class.
				pi.setType(OnvifStreamSetup.class);
				pi.setValue(StreamSetup);
				request.addProperty(pi);
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ProfileToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				// ProfileToken is added after StreamSetup, and ksoap2 writes properties in that
				// order. It is sent as is, without NullSkip.
				pi.setValue(ProfileToken);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// MediaUri is extracted from the reply by child name, the same as in
				// GetSnapshotUri.
				return (OnvifMediaUri)getResult(OnvifMediaUri.class, result, "MediaUri", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetStreamUri", profile);
		// The cast result is held in a local before returning, which changes nothing compared with
		// returning directly.
		return result;
	}

	/**
	 * Async form of GetStreamUri.
	 */
	public AsyncTask<Void, Void, OnvifOperationResult<OnvifMediaUri>> GetStreamUriAsync(final OnvifStreamSetup StreamSetup,final String ProfileToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifMediaUri>() {
			public OnvifMediaUri Func() throws Exception {
				return GetStreamUri(StreamSetup, ProfileToken);
			}
		});
	}

	/**
	 * Sends GetVideoAnalyticsConfiguration with a ConfigurationToken string and returns the
	 * Configuration child as an OnvifVideoAnalyticsConfiguration.
	 */
	public OnvifVideoAnalyticsConfiguration GetVideoAnalyticsConfiguration(final String ConfigurationToken) throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifVideoAnalyticsConfiguration result = (OnvifVideoAnalyticsConfiguration)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoAnalyticsConfiguration");
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ConfigurationToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(ConfigurationToken);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// Configuration is looked up by name inside the reply body; absence yields null.
				return (OnvifVideoAnalyticsConfiguration)getResult(OnvifVideoAnalyticsConfiguration.class, result, "Configuration", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoAnalyticsConfiguration", profile);
		return result;
	}

	/**
	 * Async form of GetVideoAnalyticsConfiguration.
	 */
	public AsyncTask<Void, Void, OnvifOperationResult<OnvifVideoAnalyticsConfiguration>> GetVideoAnalyticsConfigurationAsync(final String ConfigurationToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifVideoAnalyticsConfiguration>() {
			public OnvifVideoAnalyticsConfiguration Func() throws Exception {
				return GetVideoAnalyticsConfiguration(ConfigurationToken);
			}
		});
	}

	/**
	 * Sends an empty GetVideoAnalyticsConfigurations element and converts the whole response body.
	 */
	public OnvifGetVideoAnalyticsConfigurationsResponse GetVideoAnalyticsConfigurations() throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifGetVideoAnalyticsConfigurationsResponse result = (OnvifGetVideoAnalyticsConfigurationsResponse)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoAnalyticsConfigurations");
				envelope.setOutputSoapObject(request);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// The body itself matches the result name and becomes
				// OnvifGetVideoAnalyticsConfigurationsResponse.
				return (OnvifGetVideoAnalyticsConfigurationsResponse)getResult(OnvifGetVideoAnalyticsConfigurationsResponse.class, result, "GetVideoAnalyticsConfigurationsResponse", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoAnalyticsConfigurations", profile);
		return result;
	}

	/**
	 * Async form of GetVideoAnalyticsConfigurations.
	 */
	public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetVideoAnalyticsConfigurationsResponse>> GetVideoAnalyticsConfigurationsAsync() {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetVideoAnalyticsConfigurationsResponse>() {
			public OnvifGetVideoAnalyticsConfigurationsResponse Func() throws Exception {
				return GetVideoAnalyticsConfigurations();
			}
		});
	}

	/**
	 * Sends GetVideoEncoderConfiguration with a ConfigurationToken string and returns the
	 * Configuration child as an OnvifVideoEncoderConfiguration.
	 */
	public OnvifVideoEncoderConfiguration GetVideoEncoderConfiguration(final String ConfigurationToken) throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifVideoEncoderConfiguration result = (OnvifVideoEncoderConfiguration)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoEncoderConfiguration");
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ConfigurationToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(ConfigurationToken);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// A missing Configuration child gives null here rather than an exception.
				return (OnvifVideoEncoderConfiguration)getResult(OnvifVideoEncoderConfiguration.class, result, "Configuration", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoEncoderConfiguration", profile);
		return result;
	}

	/**
	 * Async form of GetVideoEncoderConfiguration.
	 */
	public AsyncTask<Void, Void, OnvifOperationResult<OnvifVideoEncoderConfiguration>> GetVideoEncoderConfigurationAsync(final String ConfigurationToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifVideoEncoderConfiguration>() {
			public OnvifVideoEncoderConfiguration Func() throws Exception {
				return GetVideoEncoderConfiguration(ConfigurationToken);
			}
		});
	}

	/**
	 * Requests video encoder options with both tokens optional and returns the Options child as
	 * OnvifVideoEncoderConfigurationOptions.
	 */
	public OnvifVideoEncoderConfigurationOptions GetVideoEncoderConfigurationOptions(final String ConfigurationToken,final String ProfileToken) throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifVideoEncoderConfigurationOptions result = (OnvifVideoEncoderConfigurationOptions)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoEncoderConfigurationOptions");
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ConfigurationToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				// Each null token is swapped for NullSkip, so the request can carry neither,
				// either or both.
				pi.setValue(ConfigurationToken != null ? ConfigurationToken : SoapPrimitive.NullSkip);
				request.addProperty(pi);
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ProfileToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(ProfileToken != null ? ProfileToken : SoapPrimitive.NullSkip);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// Options is taken from inside the reply body; without it the result is null.
				return (OnvifVideoEncoderConfigurationOptions)getResult(OnvifVideoEncoderConfigurationOptions.class, result, "Options", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoEncoderConfigurationOptions", profile);
		return result;
	}

	/**
	 * Async form of GetVideoEncoderConfigurationOptions.
	 */
	public AsyncTask<Void, Void, OnvifOperationResult<OnvifVideoEncoderConfigurationOptions>> GetVideoEncoderConfigurationOptionsAsync(final String ConfigurationToken,final String ProfileToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifVideoEncoderConfigurationOptions>() {
			public OnvifVideoEncoderConfigurationOptions Func() throws Exception {
				return GetVideoEncoderConfigurationOptions(ConfigurationToken, ProfileToken);
			}
		});
	}

	/**
	 * Sends an empty GetVideoEncoderConfigurations element and converts the whole response body.
	 */
	public OnvifGetVideoEncoderConfigurationsResponse GetVideoEncoderConfigurations() throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifGetVideoEncoderConfigurationsResponse result = (OnvifGetVideoEncoderConfigurationsResponse)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoEncoderConfigurations");
				envelope.setOutputSoapObject(request);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// The response element is converted whole because its name is the result name.
				return (OnvifGetVideoEncoderConfigurationsResponse)getResult(OnvifGetVideoEncoderConfigurationsResponse.class, result, "GetVideoEncoderConfigurationsResponse", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoEncoderConfigurations", profile);
		return result;
	}

	/**
	 * Async form of GetVideoEncoderConfigurations.
	 */
	public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetVideoEncoderConfigurationsResponse>> GetVideoEncoderConfigurationsAsync() {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetVideoEncoderConfigurationsResponse>() {
			public OnvifGetVideoEncoderConfigurationsResponse Func() throws Exception {
				return GetVideoEncoderConfigurations();
			}
		});
	}

	/**
	 * Sends GetVideoSourceConfiguration with a ConfigurationToken string and returns the
	 * Configuration child as an OnvifVideoSourceConfiguration.
	 */
	public OnvifVideoSourceConfiguration GetVideoSourceConfiguration(final String ConfigurationToken) throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifVideoSourceConfiguration result = (OnvifVideoSourceConfiguration)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoSourceConfiguration");
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ConfigurationToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(ConfigurationToken);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// Configuration is extracted by child name from the reply body.
				return (OnvifVideoSourceConfiguration)getResult(OnvifVideoSourceConfiguration.class, result, "Configuration", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoSourceConfiguration", profile);
		return result;
	}

	/**
	 * Async form of GetVideoSourceConfiguration.
	 */
	public AsyncTask<Void, Void, OnvifOperationResult<OnvifVideoSourceConfiguration>> GetVideoSourceConfigurationAsync(final String ConfigurationToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifVideoSourceConfiguration>() {
			public OnvifVideoSourceConfiguration Func() throws Exception {
				return GetVideoSourceConfiguration(ConfigurationToken);
			}
		});
	}

	/**
	 * Requests video source options with both tokens optional and returns the Options child as
	 * OnvifVideoSourceConfigurationOptions.
	 */
	public OnvifVideoSourceConfigurationOptions GetVideoSourceConfigurationOptions(final String ConfigurationToken,final String ProfileToken) throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifVideoSourceConfigurationOptions result = (OnvifVideoSourceConfigurationOptions)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoSourceConfigurationOptions");
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ConfigurationToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				// A null ConfigurationToken is replaced by NullSkip, and the ProfileToken below
				// gets the same treatment.
				pi.setValue(ConfigurationToken != null ? ConfigurationToken : SoapPrimitive.NullSkip);
				request.addProperty(pi);
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ProfileToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(ProfileToken != null ? ProfileToken : SoapPrimitive.NullSkip);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// Options is converted from the reply body; a missing element gives null.
				return (OnvifVideoSourceConfigurationOptions)getResult(OnvifVideoSourceConfigurationOptions.class, result, "Options", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoSourceConfigurationOptions", profile);
		return result;
	}

	/**
	 * Async form of GetVideoSourceConfigurationOptions.
	 */
	public AsyncTask<Void, Void, OnvifOperationResult<OnvifVideoSourceConfigurationOptions>> GetVideoSourceConfigurationOptionsAsync(final String ConfigurationToken,final String ProfileToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifVideoSourceConfigurationOptions>() {
			public OnvifVideoSourceConfigurationOptions Func() throws Exception {
				return GetVideoSourceConfigurationOptions(ConfigurationToken, ProfileToken);
			}
		});
	}

	/**
	 * Sends an empty GetVideoSourceConfigurations element and converts the whole response body.
	 */
	public OnvifGetVideoSourceConfigurationsResponse GetVideoSourceConfigurations() throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifGetVideoSourceConfigurationsResponse result = (OnvifGetVideoSourceConfigurationsResponse)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoSourceConfigurations");
				envelope.setOutputSoapObject(request);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// Converted whole via the name match on GetVideoSourceConfigurationsResponse.
				return (OnvifGetVideoSourceConfigurationsResponse)getResult(OnvifGetVideoSourceConfigurationsResponse.class, result, "GetVideoSourceConfigurationsResponse", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoSourceConfigurations", profile);
		return result;
	}

	/**
	 * Async form of GetVideoSourceConfigurations.
	 */
	public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetVideoSourceConfigurationsResponse>> GetVideoSourceConfigurationsAsync() {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetVideoSourceConfigurationsResponse>() {
			public OnvifGetVideoSourceConfigurationsResponse Func() throws Exception {
				return GetVideoSourceConfigurations();
			}
		});
	}

	/**
	 * Sends GetVideoSourceModes with a VideoSourceToken string, the only operation here keyed by
	 * that token, and converts the whole response body.
	 */
	public OnvifGetVideoSourceModesResponse GetVideoSourceModes(final String VideoSourceToken) throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifGetVideoSourceModesResponse result = (OnvifGetVideoSourceModesResponse)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoSourceModes");
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("VideoSourceToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(VideoSourceToken);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// The body is converted as a whole into OnvifGetVideoSourceModesResponse by its
				// own name.
				return (OnvifGetVideoSourceModesResponse)getResult(OnvifGetVideoSourceModesResponse.class, result, "GetVideoSourceModesResponse", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoSourceModes", profile);
		return result;
	}

	/**
	 * Async form of GetVideoSourceModes.
	 */
	public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetVideoSourceModesResponse>> GetVideoSourceModesAsync(final String VideoSourceToken) {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetVideoSourceModesResponse>() {
			public OnvifGetVideoSourceModesResponse Func() throws Exception {
				return GetVideoSourceModes(VideoSourceToken);
			}
		});
	}

	/**
	 * Sends an empty GetVideoSources element and converts the whole response body into
	 * OnvifGetVideoSourcesResponse.
	 */
	public OnvifGetVideoSourcesResponse GetVideoSources() throws Exception {
		WS_Profile profile = new WS_Profile();
		OnvifGetVideoSourcesResponse result = (OnvifGetVideoSourcesResponse)execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","GetVideoSources");
				envelope.setOutputSoapObject(request);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// The response element name doubles as the result name, so the body itself is
				// converted.
				return (OnvifGetVideoSourcesResponse)getResult(OnvifGetVideoSourcesResponse.class, result, "GetVideoSourcesResponse", soapEnvelope);
			}
		}, "http://www.onvif.org/ver10/media/wsdl/GetVideoSources", profile);
		return result;
	}

	/**
	 * Async form of GetVideoSources.
	 */
	public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetVideoSourcesResponse>> GetVideoSourcesAsync() {
		return executeAsync(new OnvifFunctions.IFunc<OnvifGetVideoSourcesResponse>() {
			public OnvifGetVideoSourcesResponse Func() throws Exception {
				return GetVideoSources();
			}
		});
	}

	/**
	 * Sends RemoveAudioDecoderConfiguration with a single ProfileToken string and returns nothing.
	 */
	public void RemoveAudioDecoderConfiguration(final String ProfileToken) throws Exception {
		WS_Profile profile = new WS_Profile();
		execute(new OnvifIWcfMethod() {
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl","RemoveAudioDecoderConfiguration");
				envelope.setOutputSoapObject(request);
				PropertyInfo pi;
				pi = new PropertyInfo();
				pi.setNamespace("http://www.onvif.org/ver10/media/wsdl");
				pi.setName("ProfileToken");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(ProfileToken);
				request.addProperty(pi);
				return envelope;
			}
			public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
				// The reply is ignored; only a SOAP fault or transport error signals failure.
				return null;
			}
		}, "http://www.onvif.org/ver10/media/wsdl/RemoveAudioDecoderConfiguration", profile);
	}




    /**
     * Async form of RemoveAudioDecoderConfiguration; the Result is null on success.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> RemoveAudioDecoderConfigurationAsync(final java.lang.String ProfileToken){
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception{
                RemoveAudioDecoderConfiguration(ProfileToken);
                return null;
            }
        });
    }

    /**
     * Async form of RemoveAudioEncoderConfiguration. It is declared before the blocking method,
     * which Java allows.
     */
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
     * Sends RemoveAudioEncoderConfiguration with a single ProfileToken string and returns nothing.
     */
    public void RemoveAudioEncoderConfiguration(final java.lang.String ProfileToken) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        // Built into a local and passed to execute at the end of the method; the anonymous methods
        // run only when execute calls them.
        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope =OnvifMediaBinding.this.createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "RemoveAudioEncoderConfiguration");


                envelope.setOutputSoapObject(request);

                {
                    // The fully qualified name is the same ksoap2 PropertyInfo class as the
                    // import.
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
                // No value is extracted from the reply.
                return null;
            }
        };

        // The return value of execute is discarded, since ProcessResult above returns null.
        execute(method, "http://www.onvif.org/ver10/media/wsdl/RemoveAudioEncoderConfiguration", __wsProfile);

    }

    /**
     * Async form of RemoveAudioOutputConfiguration.
     */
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
     * Sends RemoveAudioOutputConfiguration with a ProfileToken string and returns nothing.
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
                // A reply without a fault is treated as success whatever its content.
                return null;
            }
        };

        execute(method, "http://www.onvif.org/ver10/media/wsdl/RemoveAudioOutputConfiguration", __wsProfile);

    }

    /**
     * Async form of RemoveAudioSourceConfiguration.
     */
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
     * Sends RemoveAudioSourceConfiguration with a ProfileToken string and returns nothing.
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

    /**
     * Async form of RemoveMetadataConfiguration.
     */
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
     * Sends RemoveMetadataConfiguration with a ProfileToken string and returns nothing.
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

    /**
     * Async form of RemovePTZConfiguration.
     */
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
     * Sends RemovePTZConfiguration with a ProfileToken string and returns nothing.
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

    /**
     * Async form of RemoveVideoAnalyticsConfiguration.
     */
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
     * Sends RemoveVideoAnalyticsConfiguration with a ProfileToken string and returns nothing.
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

    /**
     * Async form of RemoveVideoEncoderConfiguration.
     */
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
     * Sends RemoveVideoEncoderConfiguration with a ProfileToken string and returns nothing.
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

    /**
     * Async form of RemoveVideoSourceConfiguration.
     */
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
     * Sends RemoveVideoSourceConfiguration with a ProfileToken string and returns nothing.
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
     * Async form of SetAudioDecoderConfiguration; the Boolean is passed through unchanged,
     * including null.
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
     * Sends SetAudioDecoderConfiguration with a typed Configuration object followed by a
     * ForcePersistence boolean, and returns nothing.
     */
    public void SetAudioDecoderConfiguration(final com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifAudioDecoderConfiguration Configuration, final java.lang.Boolean ForcePersistence) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                // Maps the Configuration element to OnvifAudioDecoderConfiguration so the nested
                // object serializes under that name with its own type.
                envelope.addMapping("http://www.onvif.org/ver10/media/wsdl", "Configuration", new OnvifAudioDecoderConfiguration().getClass());
                SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "SetAudioDecoderConfiguration");


                envelope.setOutputSoapObject(request);

                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "Configuration";
                    // The declared type is the configuration class rather than a string class,
                    // matching the mapping registered above.
                    pi.type = OnvifAudioDecoderConfiguration.class;
                    pi.setValue(Configuration);
                    request.addProperty(pi);
                }




                {
                    PropertyInfo pi = new org.ksoap2.serialization.PropertyInfo();
                    pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                    pi.name = "ForcePersistence";
                    // ForcePersistence goes out as a boolean element after Configuration; a null
                    // Boolean is set as is, with no NullSkip substitution.
                    pi.type = PropertyInfo.BOOLEAN_CLASS;
                    pi.setValue(ForcePersistence);
                    request.addProperty(pi);
                }




                return envelope;
            }

            @Override
            public Object ProcessResult(final OnvifExtendedSoapSerializationEnvelope operationResult, final Object responseObject)
            {
                // The reply body is not read.
                return null;
            }
        };

        execute(method, "http://www.onvif.org/ver10/media/wsdl/SetAudioDecoderConfiguration", __wsProfile);

    }

    /**
     * Async form of SetAudioEncoderConfiguration.
     */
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
     * Sends SetAudioEncoderConfiguration with a typed Configuration followed by a ForcePersistence
     * boolean, and returns nothing.
     */
    public void SetAudioEncoderConfiguration(final com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifAudioEncoderConfiguration Configuration, final java.lang.Boolean ForcePersistence) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                // The Configuration element is mapped to OnvifAudioEncoderConfiguration before the
                // request object is built.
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

    /**
     * Async form of SetAudioOutputConfiguration.
     */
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
     * Sends SetAudioOutputConfiguration with a typed Configuration followed by a ForcePersistence
     * boolean, and returns nothing.
     */
    public void SetAudioOutputConfiguration(final com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifAudioOutputConfiguration Configuration, final java.lang.Boolean ForcePersistence) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                // The Configuration element is mapped to OnvifAudioOutputConfiguration for
                // serialization.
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

    /**
     * Async form of SetAudioSourceConfiguration.
     */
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
     * Sends SetAudioSourceConfiguration with a typed Configuration followed by a ForcePersistence
     * boolean, and returns nothing.
     */
    public void SetAudioSourceConfiguration(final com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifAudioSourceConfiguration Configuration, final java.lang.Boolean ForcePersistence) throws Exception {
        WS_Profile __wsProfile = new WS_Profile();

        OnvifIWcfMethod method = new OnvifIWcfMethod()
        {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = OnvifMediaBinding.this.createEnvelope();
                // The Configuration element is mapped to OnvifAudioSourceConfiguration for
                // serialization.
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


    /**
     * Sends SetMetadataConfiguration with a typed Configuration followed by a ForcePersistence
     * boolean, and returns nothing.
     */
    public void SetMetadataConfiguration(final OnvifMetadataConfiguration Configuration, final Boolean ForcePersistence) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(
                new OnvifIWcfMethod() {
                    public OnvifExtendedSoapSerializationEnvelope
                    CreateSoapEnvelope() {
                        OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        // The mapping binds the Configuration element name to
                        // OnvifMetadataConfiguration. The same element name is mapped to a
                        // different class in each Set method, which is harmless because every call
                        // starts from a new envelope.
                        envelope.addMapping("http://www.onvif.org/ver10/media/wsdl",
                                "Configuration",
                                new OnvifMetadataConfiguration().getClass());
                        SoapObject request = new SoapObject("http://www.onvif.org/ver10/media/wsdl",
                                "SetMetadataConfiguration");
                        envelope.setOutputSoapObject(request);
                        PropertyInfo Configuration_pi = new PropertyInfo();
                        Configuration_pi.namespace = "http://www.onvif.org/ver10/media/wsdl";
                        Configuration_pi.name = "Configuration";
                        Configuration_pi.type = OnvifMetadataConfiguration.class;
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

                        // The reply body, here named bodyIn, is ignored.
                        return null;

                    }
                },
                "http://www.onvif.org/ver10/media/wsdl/SetMetadataConfiguration",
                profile);
    }

    /**
     * Async form of SetMetadataConfiguration.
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
     * Sends SetSynchronizationPoint with a ProfileToken string and returns nothing.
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

    /**
     * Async form of SetSynchronizationPoint.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetSynchronizationPointAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                OnvifMediaBinding.this.SetSynchronizationPoint(ProfileToken);
                return null;
            }
        });
    }

    /**
     * Sends SetVideoAnalyticsConfiguration with a typed Configuration followed by a
     * ForcePersistence boolean, and returns nothing.
     */
    public void SetVideoAnalyticsConfiguration(final OnvifVideoAnalyticsConfiguration Configuration, final Boolean ForcePersistence) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(
                new OnvifIWcfMethod() {
                    public OnvifExtendedSoapSerializationEnvelope
                    CreateSoapEnvelope() {
                        OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        // The Configuration element is mapped to OnvifVideoAnalyticsConfiguration
                        // on this call's fresh envelope.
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

    /**
     * Async form of SetVideoAnalyticsConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetVideoAnalyticsConfigurationAsync(final OnvifVideoAnalyticsConfiguration Configuration, final Boolean ForcePersistence) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                OnvifMediaBinding.this.SetVideoAnalyticsConfiguration(Configuration, ForcePersistence);
                return null;
            }
        });
    }

    /**
     * Sends SetVideoEncoderConfiguration with a typed Configuration followed by a ForcePersistence
     * boolean, and returns nothing.
     */
    public void SetVideoEncoderConfiguration(final OnvifVideoEncoderConfiguration Configuration, final Boolean ForcePersistence) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(
                new OnvifIWcfMethod() {
                    public OnvifExtendedSoapSerializationEnvelope
                    CreateSoapEnvelope() {
                        OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        // The Configuration element is mapped to OnvifVideoEncoderConfiguration on
                        // this call's envelope.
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

    /**
     * Async form of SetVideoEncoderConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetVideoEncoderConfigurationAsync(final OnvifVideoEncoderConfiguration Configuration, final Boolean ForcePersistence) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                OnvifMediaBinding.this.SetVideoEncoderConfiguration(Configuration, ForcePersistence);
                return null;
            }
        });
    }

    /**
     * Sends SetVideoSourceConfiguration with a typed Configuration followed by a ForcePersistence
     * boolean, and returns nothing.
     */
    public void SetVideoSourceConfiguration(final OnvifVideoSourceConfiguration Configuration, final Boolean ForcePersistence) throws Exception {
        WS_Profile profile = new WS_Profile();
        execute(
                new OnvifIWcfMethod() {
                    public OnvifExtendedSoapSerializationEnvelope
                    CreateSoapEnvelope() {
                        OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        // The Configuration element is mapped to OnvifVideoSourceConfiguration on
                        // this call's envelope.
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

    /**
     * Async form of SetVideoSourceConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetVideoSourceConfigurationAsync(final OnvifVideoSourceConfiguration Configuration, final Boolean ForcePersistence) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                OnvifMediaBinding.this.SetVideoSourceConfiguration(Configuration, ForcePersistence);
                return null;
            }
        });
    }

    /**
     * Sends the caller's OnvifSetOSD object as the request body and returns the text of the
     * reply's any property, following the same rules as DeleteOSD.
     */
    public String SetOSD(final OnvifSetOSD SetOSD) throws Exception {
        WS_Profile profile = new WS_Profile();
        return (String) execute(
                new OnvifIWcfMethod() {
                    public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        // Registers OnvifSetOSD for the SetOSD element, so the caller's object is
                        // written under that name.
                        envelope.addMapping("http://www.onvif.org/ver10/media/wsdl",
                                "SetOSD",
                                new OnvifSetOSD().getClass());
                        envelope.setOutputSoapObject(SetOSD);
                        return envelope;

                    }

                    public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope,
                                                Object bodyIn) {

                        // The reply body is taken to be a SoapObject, and only its property named
                        // any is inspected.
                        SoapObject result = (SoapObject) bodyIn;
                        Object root = result.getProperty("any");
                        // A null any property yields a null String rather than an empty one.
                        if (root == null)
                            return null;
                        if (root.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive ret =
                                    (SoapPrimitive) root;
                            // A primitive yields its text; any other object is returned through
                            // toString on the next line.
                            return ret.toString();
                        }
                        return root.toString();
                    }
                },
                "http://www.onvif.org/ver10/media/wsdl/SetOSD",
                profile);
    }

    /**
     * Async form of SetOSD; the returned text arrives as Result.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<String>> SetOSDAsync(final OnvifSetOSD SetOSD) {
        return executeAsync(new OnvifFunctions.IFunc<String>() {
            @Override
            public String Func() throws Exception {
                return OnvifMediaBinding.this.SetOSD(SetOSD);
            }
        });
    }

    /**
     * Sends SetVideoSourceMode with VideoSourceToken then VideoSourceModeToken as strings, and
     * returns the reply's Reboot value as a Boolean, or null.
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

                    public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope,
                                                Object bodyIn) {
                        SoapObject result = (SoapObject) bodyIn;
                        // The result comes only from the reply property named Reboot.
                        Object root = result.getProperty("Reboot");
                        if (root == null)
                            return null;
                        if (root.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive ret =
                                    (SoapPrimitive) root;
                            // The text becomes true only when it equals "true" ignoring case, so
                            // "TRUE" gives true and "false" or any other text gives false.
                            return new Boolean(ret.toString());
                        }
                        // A value already deserialized as Boolean is returned as is; any other
                        // type gives null.
                        if (root instanceof Boolean) return (Boolean) root;
                        return null;
                    }
                },
                "http://www.onvif.org/ver10/media/wsdl/SetVideoSourceMode",
                profile);
    }

    /**
     * Async form of SetVideoSourceMode; the Boolean, possibly null, arrives as Result.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Boolean>> SetVideoSourceModeAsync(final String VideoSourceToken, final String VideoSourceModeToken) {
        return executeAsync(new OnvifFunctions.IFunc<Boolean>() {
            @Override
            public Boolean Func() throws Exception {
                return OnvifMediaBinding.this.SetVideoSourceMode(VideoSourceToken, VideoSourceModeToken);
            }
        });
    }

    /**
     * Sends StartMulticastStreaming with a ProfileToken string and returns nothing.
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

    /**
     * Async form of StartMulticastStreaming.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> StartMulticastStreamingAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                OnvifMediaBinding.this.StartMulticastStreaming(ProfileToken);
                return null;
            }
        });
    }

    /**
     * Sends StopMulticastStreaming with a ProfileToken string and returns nothing.
     */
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

    /**
     * Async form of StopMulticastStreaming.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> StopMulticastStreamingAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            @Override
            public Void Func() throws Exception {
                OnvifMediaBinding.this.StopMulticastStreaming(ProfileToken);
                return null;
            }
        });
    }

    /**
     * Picks the transport from the scheme of url on every call. HTTPS gets host, port and path
     * separately, while any other scheme gets the whole url string.
     */
    protected Transport createTransport() {
        try {
            URI uri = new URI(url);
            // The scheme comparison ignores case, so "HTTPS" and "https" both select the secure
            // transport.
            if (uri.getScheme().equalsIgnoreCase("https")) {
                // URI.getPort returns -1 when no port is written, so the port falls back to 443;
                // an explicit port such as 8443 is kept.
                int port = uri.getPort() > 0 ? uri.getPort() : 443;
                // Only the path is passed, not the query or fragment of the URI, along with
                // timeOut.
                return new AdvancedHttpsTransportSE(uri.getHost(), port,
                        uri.getPath(), timeOut);
            } else {
                // The plain transport receives url and timeOut as they are, with no parsing beyond
                // the check above.
                return new com.obrinia.exksoap2.transport.AdvancedHttpTransportSE(
                        this.url, this.timeOut);
            }
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /**
     * Creates each request's envelope for SOAP 1.2. Every CreateSoapEnvelope in this class starts
     * from here, so changing the version changes every operation.
     */
    protected OnvifExtendedSoapSerializationEnvelope createEnvelope() {
        OnvifExtendedSoapSerializationEnvelope envelope = new OnvifExtendedSoapSerializationEnvelope(
                SoapEnvelope.VER12);
        return envelope;
    }

    /**
     * Runs one request and response cycle. It builds the transport, sets logging, builds the
     * envelope, sends it with methodName as the SOAP action, logs the dumps, then either throws
     * for a SOAP fault or returns what ProcessResult makes of the body.
     */
    protected Object execute(OnvifIWcfMethod wcfMethod, String methodName, WS_Profile profile)
            throws Exception {
        // A new transport is made per call, so url, timeOut and the scheme choice are read at this
        // moment.
        Transport transport = createTransport();

        // Set before the envelope is built and sent, so the transport can capture the request and
        // response text when logging is on.
        transport.debug = enableLogging;
        // The envelope is built only after the transport exists. Exceptions thrown here propagate
        // before anything is sent.
        OnvifExtendedSoapSerializationEnvelope envelope = wcfMethod
                .CreateSoapEnvelope();
        // The finally block logs the dumps even when sendRequest throws, and the exception then
        // propagates past the fault handling below.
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
        // bodyIn holds the parsed response body and is read only after a successful send.
        Object bodyIn = envelope.bodyIn;
        if (bodyIn instanceof SoapFault) {
            SoapFault fault = (SoapFault) bodyIn;
            // A fault never reaches ProcessResult; the caller receives the Exception from
            // convertToException instead.
            throw convertToException(fault, envelope);
        } else {
            // Any non-fault body, even null, is passed to ProcessResult, which decides what the
            // operation returns.
            return wcfMethod.ProcessResult(envelope, bodyIn);
        }
    }

    /**
     * Dispatches the call by transport class. createTransport produces only the two advanced
     * transports, so the else branch is reached with the HTTPS one.
     */
    protected List sendRequest(String methodName,
                               OnvifExtendedSoapSerializationEnvelope envelope,
                               Transport transport, WS_Profile profile) throws IOException,
            XmlPullParserException {
        // Both branches pass the same arguments: the SOAP action, the envelope, httpHeaders, null,
        // and the profile.
        if (transport instanceof AdvancedHttpTransportSE) {
            return ((AdvancedHttpTransportSE) transport).callWithProfile(
                    methodName, envelope,
                    httpHeaders, null, profile);

        } else {
            return ((AdvancedHttpsTransportSE) transport).callWithProfile(
                    methodName, envelope,
                    httpHeaders, null, profile);
        }
    }

    /**
     * Wraps a blocking call in a started AsyncTask. The caller can keep it to cancel or wait,
     * while the outcome arrives through callback. As Android requires, AsyncTask.execute must be
     * called from the main thread.
     */
    protected <T> AsyncTask<Void, Void, OnvifOperationResult<T>> executeAsync(final OnvifFunctions.IFunc<T> func) {
        // The task takes no parameters and publishes no progress; its only output is the
        // OnvifOperationResult it returns.
        return new AsyncTask<Void, Void, OnvifOperationResult<T>>() {
            @Override
            protected OnvifOperationResult<T> doInBackground(Void... voids) {
                // A new result object per run; Result is set on success and Exception on failure.
                OnvifOperationResult<T> result = new OnvifOperationResult<T>();
                try {
                    // Runs on the background thread, so every blocking network call happens off
                    // the UI thread.
                    result.Result = func.Func();
                } catch (Exception e) {
                    // Every Exception is caught, printed and stored rather than rethrown, so a
                    // failed operation still completes and still reaches onPostExecute.
                    e.printStackTrace();
                    result.Exception = e;
                }
                return result;
            }

            // onPostExecute runs on the main thread after doInBackground, so Completed can touch
            // UI state directly.
            @Override
            protected void onPostExecute(OnvifOperationResult<T> result) {
                callback.Completed(result);
            }

            // onPreExecute runs on the main thread before the background work starts, so Starting
            // always precedes Completed for the same task.
            @Override
            protected void onPreExecute() {
                callback.Starting();
            }
        }.execute();
    }

    /**
     * The resulting Exception carries only the fault's faultstring as its message; the fault code
     * and detail are not copied into it.
     */
    Exception convertToException(SoapFault fault, OnvifExtendedSoapSerializationEnvelope envelope) {
        return new Exception(fault.faultstring);
    }

    /**
     * Converts one named element of a reply into destinationClass using the envelope's get. It
     * handles a null source, a SoapPrimitive source, and a SoapObject source whose child or own
     * name matches resultName, and returns null in every other case.
     */
    Object getResult(Class destinationClass, Object source, String resultName,
                     OnvifExtendedSoapSerializationEnvelope env) {
        // An empty body gives a null result before any cast is attempted.
        if (source == null)
            return null;

        // A primitive body can only match by its own name; on a mismatch the method falls through
        // to return null.
        if (source instanceof SoapPrimitive) {
            SoapPrimitive soap = (SoapPrimitive) source;
            if (soap.getName().equals(resultName)) {
                Object instance = env
                        .get(source, destinationClass);
                return instance;
            }
        } else {
            // Any source that is not a SoapPrimitive is treated as a SoapObject.
            SoapObject soap = (SoapObject) source;
            // A child named resultName takes precedence. Example: GetProfile passes "Profile", and
            // the Profile child of the response is converted.
            if (soap.hasProperty(resultName)) {
                Object j = soap.getProperty(resultName);
                // A child that is present but holds null gives null rather than converting the
                // parent.
                if (j == null)
                    return null;
                Object instance = env.get(j, destinationClass);
                return instance;
            } else if (soap.getName().equals(resultName)) {
                // When no child matches but the object itself is named resultName, the whole
                // object is converted. Example: GetProfiles passes "GetProfilesResponse", the name
                // of the body itself.
                Object instance = env
                        .get(source, destinationClass);
                return instance;
            }

        }
        // Reached when nothing matches, so a reply of unexpected shape yields null rather than an
        // exception.
        return null;

    }

}
