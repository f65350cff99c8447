/*
 * Client for a camera's ONVIF PTZ SOAP service. Each public operation builds its request envelope
 * in an anonymous OnvifIWcfMethod and passes it to execute with the SOAP action. execute makes a
 * transport from url for that one call, sends it through sendRequest, and logs the request and
 * response when enableLogging is set. A SOAP fault becomes an Exception; any other reply goes to
 * ProcessResult, which usually calls getResult to map it onto a model class. Each Async variant
 * runs its blocking twin through executeAsync in an AsyncTask and reports start and finish to the
 * callback. The fields url, timeOut, enableLogging and httpHeaders are read afresh on every call.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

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
 * Holds no open connection between operations; every call builds its own transport, envelope and
 * WS_Profile, so the only state kept across calls is the configuration fields below.
 */
public class OnvifPTZBinding {
    /**
     * Copied into transport.debug at the start of every execute call. When true, the request and
     * response dumps are written to the Android log after the call, even when the call threw.
     */
    public boolean enableLogging;

    /**
     * Passed unchanged to callWithProfile on every request. No constructor sets it, so it is null
     * unless the caller assigns it. It is read at send time, so a change applies to the next
     * operation.
     */
    public List<HeaderProperty> httpHeaders;

    /**
     * Endpoint parsed again by createTransport on every call. An https scheme selects the HTTPS
     * transport, built from host, port and path. Any other scheme hands the whole string to the
     * plain HTTP transport.
     */
    String url = "http://localhost/onvif/device_service";

    /**
     * 60 * 1000 = 60000, given unchanged to whichever transport createTransport builds.
     */
    int timeOut = 60 * 1000;

    /**
     * Only executeAsync reads this, calling Starting before and Completed after each Async
     * operation. The blocking methods work with it null, but every Async method needs it set.
     */
    OnvifIServiceEvents callback;


    /**
     * Leaves callback null and keeps the default url and timeOut, so only the blocking methods
     * suit an instance built this way unless the package-visible fields are set later.
     */
    public OnvifPTZBinding() {
    }


    /**
     * Keeps the default url and 60000 timeout. The target endpoint then has to be supplied by
     * assigning url before the first call.
     */
    public OnvifPTZBinding(OnvifIServiceEvents callback) {
        this.callback = callback;
    }


    /**
     * Uses the given endpoint with the default timeout of 60000.
     */
    public OnvifPTZBinding(OnvifIServiceEvents callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    /**
     * The timeOut given here replaces the default and goes straight to the transport constructors
     * on each call.
     */
    public OnvifPTZBinding(OnvifIServiceEvents callback, String url, int timeOut) {
        this.callback = callback;
        this.url = url;
        this.timeOut = timeOut;
    }


    /**
     * Sends AbsoluteMove with the profile token, target Position and optional Speed. It returns
     * nothing and finishes when the reply has been checked; transport errors and SOAP faults
     * surface as exceptions.
     */
    public void AbsoluteMove(final String ProfileToken, final OnvifPTZVector Position, final OnvifPTZSpeed Speed) throws Exception {
        // A new WS_Profile is created for each call and only passed through execute to
        // sendRequest, so no profile instance is shared between requests.
        final WS_Profile profile = new WS_Profile();


        // execute calls CreateSoapEnvelope after it has created the transport. It calls
        // ProcessResult only when the reply body is not a SOAP fault.
        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();
                // Registers element names in the PTZ namespace against Java classes so the
                // envelope can handle these complex values. new OnvifPTZVector().getClass() yields
                // the same Class as OnvifPTZVector.class, at the cost of one throwaway instance.
                request.addMapping("http://www.onvif.org/ver20/ptz/wsdl", "Position", new OnvifPTZVector().getClass());
                request.addMapping("http://www.onvif.org/ver20/ptz/wsdl", "Speed", new OnvifPTZSpeed().getClass());

                // The operation element in the PTZ namespace becomes the request body. The
                // properties added below become its children in the order they are added, so that
                // order decides the element order on the wire.
                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "AbsoluteMove");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                // The profile token is set without a null check; only the optional Speed below
                // gets a substitute value.
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                PropertyInfo PositionProperty = new PropertyInfo();
                PositionProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                PositionProperty.name = "Position";
                PositionProperty.type = OnvifPTZVector.class;
                // Position has no null substitution, unlike Speed.
                PositionProperty.setValue(Position);
                envelopeObject.addProperty(PositionProperty);

                PropertyInfo SpeedProperty = new PropertyInfo();
                SpeedProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                SpeedProperty.name = "Speed";
                SpeedProperty.type = OnvifPTZSpeed.class;
                // A null Speed is replaced by SoapPrimitive.NullSkip, the ksoap2 marker for
                // leaving an element out, instead of being sent as a null value.
                SpeedProperty.setValue(Speed == null ? SoapPrimitive.NullSkip : Speed);
                envelopeObject.addProperty(SpeedProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // Nothing is read from the reply. Reaching this point means execute found no
                // fault, so returning null ends the call successfully.
                return null;
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/AbsoluteMove", profile);
    }

    /**
     * Runs AbsoluteMove on the AsyncTask worker thread. The OnvifOperationResult given to
     * callback.Completed carries a null Result on success, or the thrown exception in its
     * Exception field.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> AbsoluteMoveAsync(final String ProfileToken, final OnvifPTZVector Position, final OnvifPTZSpeed Speed) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                OnvifPTZBinding.this.AbsoluteMove(ProfileToken, Position, Speed);
                return null;
            }
        });
    }


    /**
     * Starts continuous motion at Velocity for the profile. Timeout is sent as the string given,
     * with no parsing or checking here, and is left out when null. Velocity has no null
     * substitution.
     */
    public void ContinuousMove(final String ProfileToken, final OnvifPTZSpeed Velocity, final String Timeout) throws Exception {
        // Fresh per-call profile, passed through execute unchanged like in every other operation.
        final WS_Profile profile = new WS_Profile();


        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();
                // Velocity is mapped to OnvifPTZSpeed, the same class Speed uses in AbsoluteMove,
                // because it is serialized as that type.
                request.addMapping("http://www.onvif.org/ver20/ptz/wsdl", "Velocity", new OnvifPTZSpeed().getClass());

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "ContinuousMove");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                PropertyInfo VelocityProperty = new PropertyInfo();
                VelocityProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                VelocityProperty.name = "Velocity";
                VelocityProperty.type = OnvifPTZSpeed.class;
                // Velocity is sent as given, with no null substitution.
                VelocityProperty.setValue(Velocity);
                envelopeObject.addProperty(VelocityProperty);

                PropertyInfo TimeoutProperty = new PropertyInfo();
                TimeoutProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                TimeoutProperty.name = "Timeout";
                TimeoutProperty.type = PropertyInfo.STRING_CLASS;
                // Timeout is typed as a string and replaced by NullSkip when null, so a caller
                // wanting no timeout simply passes null.
                TimeoutProperty.setValue(Timeout == null ? SoapPrimitive.NullSkip : Timeout);
                envelopeObject.addProperty(TimeoutProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // ContinuousMove has no result to read, so the reply body is not inspected.
                return null;
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/ContinuousMove", profile);
    }

    /**
     * Asynchronous ContinuousMove. The Completed callback reports only success or the captured
     * exception, since the Void result is always null.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> ContinuousMoveAsync(final String ProfileToken, final OnvifPTZSpeed Velocity, final String Timeout) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                OnvifPTZBinding.this.ContinuousMove(ProfileToken, Velocity, Timeout);
                return null;
            }
        });
    }


    /**
     * Asks the device to create a preset tour for the profile and returns the new tour's token as
     * text, read from the PresetTourToken child of the reply.
     */
    public String CreatePresetTour(final String ProfileToken) throws Exception {
        final WS_Profile profile = new WS_Profile();

        // The cast to String is safe for execute's return value, because this ProcessResult
        // returns only a String or null.
        return (String) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "CreatePresetTour");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // The reply body is cast to SoapObject before the PresetTourToken child is looked
                // up, so this code expects a structured response element.
                Object returnObj = ((SoapObject) __result).getProperty("PresetTourToken");
                // A missing token value yields null instead of an exception.
                if (returnObj == null) return null;

                // Uses an exact class match, not instanceof. A SoapPrimitive gives its text
                // through toString, and a plain String is returned as is. Anything else, such as a
                // nested SoapObject or a subclass of SoapPrimitive, ends in null.
                if (returnObj.getClass().equals(SoapPrimitive.class))
                    return ((SoapPrimitive) returnObj).toString();
                else if (returnObj instanceof String)
                    return (String) returnObj;
                else return null;
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/CreatePresetTour", profile);
    }

    /**
     * Asynchronous CreatePresetTour. On success the OnvifOperationResult's Result holds the token
     * string, which may be null when the reply lacked it.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<String>> CreatePresetTourAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<String>() {
            public String Func() throws Exception {
                return OnvifPTZBinding.this.CreatePresetTour(ProfileToken);
            }
        });
    }


    /**
     * Lists the PTZ configurations compatible with the given media profile, returned as one
     * response object.
     */
    public OnvifGetCompatibleConfigurationsResponse GetCompatibleConfigurations(final String ProfileToken) throws Exception {
        final WS_Profile profile = new WS_Profile();

        return (OnvifGetCompatibleConfigurationsResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GetCompatibleConfigurations");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // The terminal is the response element's own name. getResult therefore converts
                // the whole body through its name-matching branch, unless the body also has a
                // child with that name, which would take precedence.
                return getResult(OnvifGetCompatibleConfigurationsResponse.class, __result, "GetCompatibleConfigurationsResponse", __envelope);
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/GetCompatibleConfigurations", profile);
    }

    /**
     * Asynchronous GetCompatibleConfigurations. Result is the converted response, or null when
     * getResult finds no matching element.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetCompatibleConfigurationsResponse>> GetCompatibleConfigurationsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetCompatibleConfigurationsResponse>() {
            public OnvifGetCompatibleConfigurationsResponse Func() throws Exception {
                return OnvifPTZBinding.this.GetCompatibleConfigurations(ProfileToken);
            }
        });
    }


    /**
     * Fetches one PTZ configuration by its token. The token travels in the PTZConfigurationToken
     * element rather than ProfileToken.
     */
    public OnvifPTZConfiguration GetConfiguration(final String PTZConfigurationToken) throws Exception {
        final WS_Profile profile = new WS_Profile();

        return (OnvifPTZConfiguration) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GetConfiguration");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo PTZConfigurationTokenProperty = new PropertyInfo();
                PTZConfigurationTokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                PTZConfigurationTokenProperty.name = "PTZConfigurationToken";
                PTZConfigurationTokenProperty.type = PropertyInfo.STRING_CLASS;
                PTZConfigurationTokenProperty.setValue(PTZConfigurationToken);
                envelopeObject.addProperty(PTZConfigurationTokenProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // Here the terminal names a child element. getResult finds the PTZConfiguration
                // child of the response body and converts only that child into
                // OnvifPTZConfiguration.
                return getResult(OnvifPTZConfiguration.class, __result, "PTZConfiguration", __envelope);
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/GetConfiguration", profile);
    }

    /**
     * Asynchronous GetConfiguration, delivering an OnvifPTZConfiguration or null through the
     * callback.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifPTZConfiguration>> GetConfigurationAsync(final String PTZConfigurationToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifPTZConfiguration>() {
            public OnvifPTZConfiguration Func() throws Exception {
                return OnvifPTZBinding.this.GetConfiguration(PTZConfigurationToken);
            }
        });
    }


    /**
     * Reads the option ranges for a configuration. The request element is named
     * ConfigurationToken, unlike GetConfiguration's PTZConfigurationToken.
     */
    public OnvifPTZConfigurationOptions GetConfigurationOptions(final String ConfigurationToken) throws Exception {
        final WS_Profile profile = new WS_Profile();

        return (OnvifPTZConfigurationOptions) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GetConfigurationOptions");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo ConfigurationTokenProperty = new PropertyInfo();
                ConfigurationTokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                ConfigurationTokenProperty.name = "ConfigurationToken";
                ConfigurationTokenProperty.type = PropertyInfo.STRING_CLASS;
                ConfigurationTokenProperty.setValue(ConfigurationToken);
                envelopeObject.addProperty(ConfigurationTokenProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // The PTZConfigurationOptions child of the reply is converted. If it is absent and
                // the body has another name, the result is null.
                return getResult(OnvifPTZConfigurationOptions.class, __result, "PTZConfigurationOptions", __envelope);
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/GetConfigurationOptions", profile);
    }

    /**
     * Asynchronous GetConfigurationOptions; any failure arrives in the result's Exception field,
     * not as a thrown exception.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifPTZConfigurationOptions>> GetConfigurationOptionsAsync(final String ConfigurationToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifPTZConfigurationOptions>() {
            public OnvifPTZConfigurationOptions Func() throws Exception {
                return OnvifPTZBinding.this.GetConfigurationOptions(ConfigurationToken);
            }
        });
    }


    /**
     * Takes no arguments. The request body is just the empty GetConfigurations element.
     */
    public OnvifGetConfigurationsResponse GetConfigurations() throws Exception {
        final WS_Profile profile = new WS_Profile();

        return (OnvifGetConfigurationsResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GetConfigurations");
                request.setOutputSoapObject(envelopeObject);


                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // Converts the entire GetConfigurationsResponse body, matched by its own element
                // name.
                return getResult(OnvifGetConfigurationsResponse.class, __result, "GetConfigurationsResponse", __envelope);
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/GetConfigurations", profile);
    }

    /**
     * Asynchronous GetConfigurations; Starting fires on the main thread before the request begins.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetConfigurationsResponse>> GetConfigurationsAsync() {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetConfigurationsResponse>() {
            public OnvifGetConfigurationsResponse Func() throws Exception {
                return OnvifPTZBinding.this.GetConfigurations();
            }
        });
    }


    /**
     * Fetches a single PTZ node description by node token.
     */
    public OnvifPTZNode GetNode(final String NodeToken) throws Exception {
        final WS_Profile profile = new WS_Profile();

        return (OnvifPTZNode) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GetNode");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo NodeTokenProperty = new PropertyInfo();
                NodeTokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                NodeTokenProperty.name = "NodeToken";
                NodeTokenProperty.type = PropertyInfo.STRING_CLASS;
                NodeTokenProperty.setValue(NodeToken);
                envelopeObject.addProperty(NodeTokenProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // Converts the PTZNode child of the reply into OnvifPTZNode.
                return getResult(OnvifPTZNode.class, __result, "PTZNode", __envelope);
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/GetNode", profile);
    }

    /**
     * Asynchronous GetNode; the node arrives as Result in the Completed callback.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifPTZNode>> GetNodeAsync(final String NodeToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifPTZNode>() {
            public OnvifPTZNode Func() throws Exception {
                return OnvifPTZBinding.this.GetNode(NodeToken);
            }
        });
    }


    /**
     * Lists all PTZ nodes; like GetConfigurations, it sends an empty operation element.
     */
    public OnvifGetNodesResponse GetNodes() throws Exception {
        final WS_Profile profile = new WS_Profile();

        return (OnvifGetNodesResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GetNodes");
                request.setOutputSoapObject(envelopeObject);


                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // The whole GetNodesResponse element is converted, not a child of it.
                return getResult(OnvifGetNodesResponse.class, __result, "GetNodesResponse", __envelope);
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/GetNodes", profile);
    }

    /**
     * Asynchronous GetNodes.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetNodesResponse>> GetNodesAsync() {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetNodesResponse>() {
            public OnvifGetNodesResponse Func() throws Exception {
                return OnvifPTZBinding.this.GetNodes();
            }
        });
    }


    /**
     * Reads one preset tour. Both tokens are required here and neither has a NullSkip
     * substitution.
     */
    public OnvifPresetTour GetPresetTour(final String ProfileToken, final String PresetTourToken) throws Exception {
        final WS_Profile profile = new WS_Profile();

        return (OnvifPresetTour) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GetPresetTour");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                PropertyInfo PresetTour_TokenProperty = new PropertyInfo();
                PresetTour_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                PresetTour_TokenProperty.name = "PresetTourToken";
                PresetTour_TokenProperty.type = PropertyInfo.STRING_CLASS;
                PresetTour_TokenProperty.setValue(PresetTourToken);
                envelopeObject.addProperty(PresetTour_TokenProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // Converts the PresetTour child of the reply.
                return getResult(OnvifPresetTour.class, __result, "PresetTour", __envelope);
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/GetPresetTour", profile);
    }

    /**
     * Asynchronous GetPresetTour; Result is the OnvifPresetTour or null.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifPresetTour>> GetPresetTourAsync(final String ProfileToken, final String PresetTourToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifPresetTour>() {
            public OnvifPresetTour Func() throws Exception {
                return OnvifPTZBinding.this.GetPresetTour(ProfileToken, PresetTourToken);
            }
        });
    }


    /**
     * Reads the tour options. Unlike GetPresetTour, PresetTourToken is optional here, which gives
     * the general options for the profile when no tour is named.
     */
    public OnvifPTZPresetTourOptions GetPresetTourOptions(final String ProfileToken, final String PresetTourToken) throws Exception {
        final WS_Profile profile = new WS_Profile();

        return (OnvifPTZPresetTourOptions) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GetPresetTourOptions");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                PropertyInfo PresetTour_TokenProperty = new PropertyInfo();
                PresetTour_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                PresetTour_TokenProperty.name = "PresetTourToken";
                PresetTour_TokenProperty.type = PropertyInfo.STRING_CLASS;
                // A null tour token is left out of the request instead of being sent empty.
                PresetTour_TokenProperty.setValue(PresetTourToken == null ? SoapPrimitive.NullSkip : PresetTourToken);
                envelopeObject.addProperty(PresetTour_TokenProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // The reply child is named Options, not after the result class, so the terminal is
                // passed explicitly.
                return getResult(OnvifPTZPresetTourOptions.class, __result, "Options", __envelope);
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/GetPresetTourOptions", profile);
    }

    /**
     * Asynchronous GetPresetTourOptions.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifPTZPresetTourOptions>> GetPresetTourOptionsAsync(final String ProfileToken, final String PresetTourToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifPTZPresetTourOptions>() {
            public OnvifPTZPresetTourOptions Func() throws Exception {
                return OnvifPTZBinding.this.GetPresetTourOptions(ProfileToken, PresetTourToken);
            }
        });
    }


    /**
     * Lists the preset tours of a profile.
     */
    public OnvifGetPresetToursResponse GetPresetTours(final String ProfileToken) throws Exception {
        final WS_Profile profile = new WS_Profile();

        return (OnvifGetPresetToursResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GetPresetTours");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // The whole GetPresetToursResponse body is converted through the name-matching
                // branch of getResult.
                return getResult(OnvifGetPresetToursResponse.class, __result, "GetPresetToursResponse", __envelope);
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/GetPresetTours", profile);
    }

    /**
     * Asynchronous GetPresetTours.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetPresetToursResponse>> GetPresetToursAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetPresetToursResponse>() {
            public OnvifGetPresetToursResponse Func() throws Exception {
                return OnvifPTZBinding.this.GetPresetTours(ProfileToken);
            }
        });
    }


    /**
     * Lists the presets stored for a profile.
     */
    public OnvifGetPresetsResponse GetPresets(final String ProfileToken) throws Exception {
        final WS_Profile profile = new WS_Profile();

        return (OnvifGetPresetsResponse) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GetPresets");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // Converts the entire GetPresetsResponse body into OnvifGetPresetsResponse.
                return getResult(OnvifGetPresetsResponse.class, __result, "GetPresetsResponse", __envelope);
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/GetPresets", profile);
    }

    /**
     * Asynchronous GetPresets; Completed receives the response object or the captured exception.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifGetPresetsResponse>> GetPresetsAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifGetPresetsResponse>() {
            public OnvifGetPresetsResponse Func() throws Exception {
                return OnvifPTZBinding.this.GetPresets(ProfileToken);
            }
        });
    }


    /**
     * Queries what the PTZ service supports. The request has no parameters.
     */
    public OnvifCapabilities GetServiceCapabilities() throws Exception {
        final WS_Profile profile = new WS_Profile();

        return (OnvifCapabilities) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GetServiceCapabilities");
                request.setOutputSoapObject(envelopeObject);


                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // The Capabilities child of the reply is mapped onto OnvifCapabilities.
                return getResult(OnvifCapabilities.class, __result, "Capabilities", __envelope);
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/GetServiceCapabilities", profile);
    }

    /**
     * Asynchronous GetServiceCapabilities.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifCapabilities>> GetServiceCapabilitiesAsync() {
        return executeAsync(new OnvifFunctions.IFunc<OnvifCapabilities>() {
            public OnvifCapabilities Func() throws Exception {
                return OnvifPTZBinding.this.GetServiceCapabilities();
            }
        });
    }


    /**
     * Reads the current PTZ status of the profile.
     */
    public OnvifPTZStatus GetStatus(final String ProfileToken) throws Exception {
        final WS_Profile profile = new WS_Profile();

        return (OnvifPTZStatus) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GetStatus");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // Converts the PTZStatus child of the reply into OnvifPTZStatus.
                return getResult(OnvifPTZStatus.class, __result, "PTZStatus", __envelope);
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/GetStatus", profile);
    }

    /**
     * Asynchronous GetStatus. Because every task started by executeAsync shares AsyncTask's serial
     * executor, a status poll waits behind any earlier Async call still running.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<OnvifPTZStatus>> GetStatusAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<OnvifPTZStatus>() {
            public OnvifPTZStatus Func() throws Exception {
                return OnvifPTZBinding.this.GetStatus(ProfileToken);
            }
        });
    }


    /**
     * Moves to the stored home position, optionally at the given Speed; a null Speed is omitted
     * from the request.
     */
    public void GotoHomePosition(final String ProfileToken, final OnvifPTZSpeed Speed) throws Exception {
        final WS_Profile profile = new WS_Profile();


        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();
                // Only Speed is a complex value here, so it is the only mapping added.
                request.addMapping("http://www.onvif.org/ver20/ptz/wsdl", "Speed", new OnvifPTZSpeed().getClass());

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GotoHomePosition");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                PropertyInfo SpeedProperty = new PropertyInfo();
                SpeedProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                SpeedProperty.name = "Speed";
                SpeedProperty.type = OnvifPTZSpeed.class;
                // Same NullSkip substitution as the move operations.
                SpeedProperty.setValue(Speed == null ? SoapPrimitive.NullSkip : Speed);
                envelopeObject.addProperty(SpeedProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // No result is read; success is simply the absence of a fault.
                return null;
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/GotoHomePosition", profile);
    }

    /**
     * Asynchronous GotoHomePosition.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> GotoHomePositionAsync(final String ProfileToken, final OnvifPTZSpeed Speed) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                OnvifPTZBinding.this.GotoHomePosition(ProfileToken, Speed);
                return null;
            }
        });
    }


    /**
     * Moves to a stored preset. The profile and preset tokens are sent as given, and Speed is
     * optional.
     */
    public void GotoPreset(final String ProfileToken, final String PresetToken, final OnvifPTZSpeed Speed) throws Exception {
        final WS_Profile profile = new WS_Profile();


        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();
                request.addMapping("http://www.onvif.org/ver20/ptz/wsdl", "Speed", new OnvifPTZSpeed().getClass());

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GotoPreset");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                PropertyInfo PresetTokenProperty = new PropertyInfo();
                PresetTokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                PresetTokenProperty.name = "PresetToken";
                PresetTokenProperty.type = PropertyInfo.STRING_CLASS;
                // The preset token has no null substitution, unlike Speed.
                PresetTokenProperty.setValue(PresetToken);
                envelopeObject.addProperty(PresetTokenProperty);

                PropertyInfo SpeedProperty = new PropertyInfo();
                SpeedProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                SpeedProperty.name = "Speed";
                SpeedProperty.type = OnvifPTZSpeed.class;
                SpeedProperty.setValue(Speed == null ? SoapPrimitive.NullSkip : Speed);
                envelopeObject.addProperty(SpeedProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // Nothing from the reply is used.
                return null;
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/GotoPreset", profile);
    }

    /**
     * Asynchronous GotoPreset.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> GotoPresetAsync(final String ProfileToken, final String PresetToken, final OnvifPTZSpeed Speed) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                OnvifPTZBinding.this.GotoPreset(ProfileToken, PresetToken, Speed);
                return null;
            }
        });
    }


    /**
     * Replaces a preset tour definition on the device with the given OnvifPresetTour object.
     */
    public void ModifyPresetTour(final String ProfileToken, final OnvifPresetTour PresetTour) throws Exception {
        final WS_Profile profile = new WS_Profile();


        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();
                // PresetTour is a complex value, so its class is registered for serialization.
                request.addMapping("http://www.onvif.org/ver20/ptz/wsdl", "PresetTour", new OnvifPresetTour().getClass());

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "ModifyPresetTour");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                PropertyInfo PresetTourProperty = new PropertyInfo();
                PresetTourProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                PresetTourProperty.name = "PresetTour";
                PresetTourProperty.type = OnvifPresetTour.class;
                // PresetTour is sent as given, with no null substitution.
                PresetTourProperty.setValue(PresetTour);
                envelopeObject.addProperty(PresetTourProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // No reply content is returned.
                return null;
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/ModifyPresetTour", profile);
    }

    /**
     * Asynchronous ModifyPresetTour.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> ModifyPresetTourAsync(final String ProfileToken, final OnvifPresetTour PresetTour) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                OnvifPTZBinding.this.ModifyPresetTour(ProfileToken, PresetTour);
                return null;
            }
        });
    }


    /**
     * Starts, stops or otherwise drives a preset tour. Operation is an enum sent as text.
     */
    public void OperatePresetTour(final String ProfileToken, final String PresetTourToken, final OnvifEnums.PTZPresetTourOperation Operation) throws Exception {
        final WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "OperatePresetTour");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                PropertyInfo PresetTour_TokenProperty = new PropertyInfo();
                PresetTour_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                PresetTour_TokenProperty.name = "PresetTourToken";
                PresetTour_TokenProperty.type = PropertyInfo.STRING_CLASS;
                PresetTour_TokenProperty.setValue(PresetTourToken);
                envelopeObject.addProperty(PresetTour_TokenProperty);

                PropertyInfo OperationProperty = new PropertyInfo();
                OperationProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                OperationProperty.name = "Operation";
                OperationProperty.type = PropertyInfo.STRING_CLASS;
                // The enum is written through toString, so the wire value is whatever that method
                // returns; a null Operation is left out via NullSkip.
                OperationProperty.setValue(Operation == null ? SoapPrimitive.NullSkip : Operation.toString());
                envelopeObject.addProperty(OperationProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // No reply content is used.
                return null;
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/OperatePresetTour", profile);
    }

    /**
     * Asynchronous OperatePresetTour.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> OperatePresetTourAsync(final String ProfileToken, final String PresetTourToken, final OnvifEnums.PTZPresetTourOperation Operation) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                OnvifPTZBinding.this.OperatePresetTour(ProfileToken, PresetTourToken, Operation);
                return null;
            }
        });
    }


    /**
     * Moves by an offset. Translation is relative to the current position, as opposed to
     * AbsoluteMove's target Position, and Speed is optional.
     */
    public void RelativeMove(final String ProfileToken, final OnvifPTZVector Translation, final OnvifPTZSpeed Speed) throws Exception {
        final WS_Profile profile = new WS_Profile();


        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();
                // Translation is mapped to OnvifPTZVector, the same class used for Position in
                // AbsoluteMove.
                request.addMapping("http://www.onvif.org/ver20/ptz/wsdl", "Translation", new OnvifPTZVector().getClass());
                request.addMapping("http://www.onvif.org/ver20/ptz/wsdl", "Speed", new OnvifPTZSpeed().getClass());

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "RelativeMove");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                PropertyInfo TranslationProperty = new PropertyInfo();
                TranslationProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                TranslationProperty.name = "Translation";
                TranslationProperty.type = OnvifPTZVector.class;
                TranslationProperty.setValue(Translation);
                envelopeObject.addProperty(TranslationProperty);

                PropertyInfo SpeedProperty = new PropertyInfo();
                SpeedProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                SpeedProperty.name = "Speed";
                SpeedProperty.type = OnvifPTZSpeed.class;
                // A null Speed is omitted from the request.
                SpeedProperty.setValue(Speed == null ? SoapPrimitive.NullSkip : Speed);
                envelopeObject.addProperty(SpeedProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // The reply body is not inspected.
                return null;
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/RelativeMove", profile);
    }

    /**
     * Asynchronous RelativeMove.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> RelativeMoveAsync(final String ProfileToken, final OnvifPTZVector Translation, final OnvifPTZSpeed Speed) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                OnvifPTZBinding.this.RelativeMove(ProfileToken, Translation, Speed);
                return null;
            }
        });
    }


    /**
     * Deletes a preset. Both tokens are required and sent as given.
     */
    public void RemovePreset(final String ProfileToken, final String PresetToken) throws Exception {
        final WS_Profile profile = new WS_Profile();


        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "RemovePreset");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                PropertyInfo PresetTokenProperty = new PropertyInfo();
                PresetTokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                PresetTokenProperty.name = "PresetToken";
                PresetTokenProperty.type = PropertyInfo.STRING_CLASS;
                PresetTokenProperty.setValue(PresetToken);
                envelopeObject.addProperty(PresetTokenProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // No reply content is returned.
                return null;
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/RemovePreset", profile);
    }

    /**
     * Asynchronous RemovePreset.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> RemovePresetAsync(final String ProfileToken, final String PresetToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                OnvifPTZBinding.this.RemovePreset(ProfileToken, PresetToken);
                return null;
            }
        });
    }


    /**
     * Deletes a preset tour; both tokens are required.
     */
    public void RemovePresetTour(final String ProfileToken, final String PresetTourToken) throws Exception {
        final WS_Profile profile = new WS_Profile();
        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "RemovePresetTour");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                PropertyInfo PresetTour_TokenProperty = new PropertyInfo();
                PresetTour_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                PresetTour_TokenProperty.name = "PresetTourToken";
                PresetTour_TokenProperty.type = PropertyInfo.STRING_CLASS;
                PresetTour_TokenProperty.setValue(PresetTourToken);
                envelopeObject.addProperty(PresetTour_TokenProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // Nothing is read from the reply.
                return null;
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/RemovePresetTour", profile);
    }

    /**
     * Asynchronous RemovePresetTour.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> RemovePresetTourAsync(final String ProfileToken, final String PresetTourToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                OnvifPTZBinding.this.RemovePresetTour(ProfileToken, PresetTourToken);
                return null;
            }
        });
    }


    /**
     * Sends an auxiliary command string for the profile and returns the device's AuxiliaryResponse
     * text.
     */
    public String SendAuxiliaryCommand(final String ProfileToken, final String AuxiliaryData) throws Exception {
        final WS_Profile profile = new WS_Profile();

        return (String) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "SendAuxiliaryCommand");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                PropertyInfo AuxiliaryDataProperty = new PropertyInfo();
                AuxiliaryDataProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                AuxiliaryDataProperty.name = "AuxiliaryData";
                AuxiliaryDataProperty.type = PropertyInfo.STRING_CLASS;
                // AuxiliaryData is passed through verbatim as a string element, with no null
                // substitution.
                AuxiliaryDataProperty.setValue(AuxiliaryData);
                envelopeObject.addProperty(AuxiliaryDataProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // Looks up the AuxiliaryResponse child of the reply, which is cast to SoapObject.
                Object returnObj = ((SoapObject) __result).getProperty("AuxiliaryResponse");
                if (returnObj == null) return null;

                // Same conversion as the other string-returning operations. An exact SoapPrimitive
                // gives its text, a String is returned directly, and anything else becomes null.
                if (returnObj.getClass().equals(SoapPrimitive.class))
                    return ((SoapPrimitive) returnObj).toString();
                else if (returnObj instanceof String)
                    return (String) returnObj;
                else return null;
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/SendAuxiliaryCommand", profile);
    }

    /**
     * Asynchronous SendAuxiliaryCommand; Result is the response text or null.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<String>> SendAuxiliaryCommandAsync(final String ProfileToken, final String AuxiliaryData) {
        return executeAsync(new OnvifFunctions.IFunc<String>() {
            public String Func() throws Exception {
                return OnvifPTZBinding.this.SendAuxiliaryCommand(ProfileToken, AuxiliaryData);
            }
        });
    }


    /**
     * Writes a PTZ configuration. ForcePersistence is sent as a boolean element and has no
     * NullSkip substitution, unlike the optional booleans in Stop.
     */
    public void SetConfiguration(final OnvifPTZConfiguration PTZConfiguration, final Boolean ForcePersistence) throws Exception {
        final WS_Profile profile = new WS_Profile();


        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();
                // Registers the configuration class so the complex PTZConfiguration value can be
                // serialized.
                request.addMapping("http://www.onvif.org/ver20/ptz/wsdl", "PTZConfiguration", new OnvifPTZConfiguration().getClass());


                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "SetConfiguration");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo PTZConfigurationProperty = new PropertyInfo();
                PTZConfigurationProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                PTZConfigurationProperty.name = "PTZConfiguration";
                PTZConfigurationProperty.type = OnvifPTZConfiguration.class;
                PTZConfigurationProperty.setValue(PTZConfiguration);
                envelopeObject.addProperty(PTZConfigurationProperty);

                PropertyInfo ForcePersistenceProperty = new PropertyInfo();
                ForcePersistenceProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                ForcePersistenceProperty.name = "ForcePersistence";
                ForcePersistenceProperty.type = PropertyInfo.BOOLEAN_CLASS;
                // Passed as given, so a null Boolean reaches the serializer unchanged.
                ForcePersistenceProperty.setValue(ForcePersistence);
                envelopeObject.addProperty(ForcePersistenceProperty);


                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // Returns nothing; a rejected configuration surfaces only as a SOAP fault turned
                // into an exception by execute.
                return null;
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/SetConfiguration", profile);
    }

    /**
     * Asynchronous SetConfiguration.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetConfigurationAsync(final OnvifPTZConfiguration PTZConfiguration, final Boolean ForcePersistence) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                OnvifPTZBinding.this.SetConfiguration(PTZConfiguration, ForcePersistence);
                return null;
            }
        });
    }


    /**
     * Stores the current position as the home position for the profile.
     */
    public void SetHomePosition(final String ProfileToken) throws Exception {
        final WS_Profile profile = new WS_Profile();


        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "SetHomePosition");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // The reply carries nothing used here.
                return null;
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/SetHomePosition", profile);
    }

    /**
     * Asynchronous SetHomePosition.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> SetHomePositionAsync(final String ProfileToken) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                OnvifPTZBinding.this.SetHomePosition(ProfileToken);
                return null;
            }
        });
    }


    /**
     * Creates or updates a preset and returns the token the device reports. PresetName and
     * PresetToken are both optional; passing a token targets an existing preset by that token.
     */
    public String SetPreset(final String ProfileToken, final String PresetName, final String PresetToken) throws Exception {
        final WS_Profile profile = new WS_Profile();

        return (String) execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "SetPreset");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                PropertyInfo PresetNameProperty = new PropertyInfo();
                PresetNameProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                PresetNameProperty.name = "PresetName";
                PresetNameProperty.type = PropertyInfo.STRING_CLASS;
                // A null name is left out of the request.
                PresetNameProperty.setValue(PresetName == null ? SoapPrimitive.NullSkip : PresetName);
                envelopeObject.addProperty(PresetNameProperty);

                PropertyInfo PresetTokenProperty = new PropertyInfo();
                PresetTokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                PresetTokenProperty.name = "PresetToken";
                PresetTokenProperty.type = PropertyInfo.STRING_CLASS;
                // A null token is also left out, so the call then asks for a new preset whose
                // token comes back in the reply.
                PresetTokenProperty.setValue(PresetToken == null ? SoapPrimitive.NullSkip : PresetToken);
                envelopeObject.addProperty(PresetTokenProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // Reads the PresetToken child of the reply body.
                Object returnObj = ((SoapObject) __result).getProperty("PresetToken");
                if (returnObj == null) return null;

                // An exact SoapPrimitive yields its text and a String is returned directly; other
                // value types give null.
                if (returnObj.getClass().equals(SoapPrimitive.class))
                    return ((SoapPrimitive) returnObj).toString();
                else if (returnObj instanceof String)
                    return (String) returnObj;
                else return null;
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/SetPreset", profile);
    }

    /**
     * Asynchronous SetPreset; Result holds the preset token string.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<String>> SetPresetAsync(final String ProfileToken, final String PresetName, final String PresetToken) {
        return executeAsync(new OnvifFunctions.IFunc<String>() {
            public String Func() throws Exception {
                return OnvifPTZBinding.this.SetPreset(ProfileToken, PresetName, PresetToken);
            }
        });
    }


    /**
     * Stops motion. PanTilt and Zoom are optional flags; each is left out when null, so only the
     * flags that are given go into the request.
     */
    public void Stop(final String ProfileToken, final Boolean PanTilt, final Boolean Zoom) throws Exception {
        final WS_Profile profile = new WS_Profile();


        execute(new OnvifIWcfMethod() {
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final OnvifExtendedSoapSerializationEnvelope request = createEnvelope();

                SoapObject envelopeObject = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "Stop");
                request.setOutputSoapObject(envelopeObject);

                PropertyInfo Profile_TokenProperty = new PropertyInfo();
                Profile_TokenProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                Profile_TokenProperty.name = "ProfileToken";
                Profile_TokenProperty.type = PropertyInfo.STRING_CLASS;
                Profile_TokenProperty.setValue(ProfileToken);
                envelopeObject.addProperty(Profile_TokenProperty);

                PropertyInfo PanTiltProperty = new PropertyInfo();
                PanTiltProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                PanTiltProperty.name = "PanTilt";
                PanTiltProperty.type = PropertyInfo.BOOLEAN_CLASS;
                // A null PanTilt is omitted rather than sent.
                PanTiltProperty.setValue(PanTilt == null ? SoapPrimitive.NullSkip : PanTilt);
                envelopeObject.addProperty(PanTiltProperty);

                PropertyInfo ZoomProperty = new PropertyInfo();
                ZoomProperty.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                ZoomProperty.name = "Zoom";
                ZoomProperty.type = PropertyInfo.BOOLEAN_CLASS;
                // Same omission rule for Zoom.
                ZoomProperty.setValue(Zoom == null ? SoapPrimitive.NullSkip : Zoom);
                envelopeObject.addProperty(ZoomProperty);

                return request;
            }


            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope __envelope, Object __result) {
                // Nothing is read from the reply.
                return null;
            }

        }, "http://www.onvif.org/ver20/ptz/wsdl/Stop", profile);
    }

    /**
     * Asynchronous Stop. Because tasks run one at a time on AsyncTask's serial executor, a Stop
     * sent this way starts only after earlier Async calls have finished.
     */
    public AsyncTask<Void, Void, OnvifOperationResult<Void>> StopAsync(final String ProfileToken, final Boolean PanTilt, final Boolean Zoom) {
        return executeAsync(new OnvifFunctions.IFunc<Void>() {
            public Void Func() throws Exception {
                OnvifPTZBinding.this.Stop(ProfileToken, PanTilt, Zoom);
                return null;
            }
        });
    }


    /**
     * Keeps only the fault string as the message. The fault code, the detail and the envelope
     * argument are not used. It is package-visible and not final, so a subclass in this package
     * can override it to build richer exceptions.
     */
    Exception convertToException(SoapFault fault, OnvifExtendedSoapSerializationEnvelope __envelope) {
        return new Exception(fault.faultstring);
    }


    /**
     * Called from every CreateSoapEnvelope, so each request gets a fresh envelope. Being
     * protected, an override changes the envelope used by every operation.
     */
    protected OnvifExtendedSoapSerializationEnvelope createEnvelope() {
        return new OnvifExtendedSoapSerializationEnvelope(120);
    }


    /**
     * Chooses the transport from the url scheme on each call, so changing url takes effect on the
     * next request.
     */
    protected Transport createTransport() {
        try {
            URI uri = new URI(url);
            // The scheme comparison ignores case, so HTTPS also selects the secure transport.
            if (uri.getScheme().equalsIgnoreCase("https")) {
                // getPort returns -1 when the url names no port, so such a url falls back to 443;
                // an explicit port such as 8443 is kept.
                int port = uri.getPort() > 0 ? uri.getPort() : 443;
                // Only host, port and path reach the HTTPS transport, so a query or fragment in
                // url is not passed on.
                return new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), timeOut);
            } else {
                // The plain transport gets the original string, so nothing is stripped on this
                // path.
                return new AdvancedHttpTransportSE(url, timeOut);
            }
        } catch (URISyntaxException e) {
            // An unparsable url returns null instead of throwing.
            return null;
        }
    }

    /**
     * Runs one SOAP call from start to finish. It creates the transport, builds the envelope,
     * sends, logs, checks for a fault and only then lets the caller's ProcessResult read the body.
     */
    protected Object execute(OnvifIWcfMethod caller, String action, WS_Profile profile) throws Exception {
        Transport transport = createTransport();

        // Set before sending so the transport records this call's request and response dumps when
        // logging is on.
        transport.debug = enableLogging;

        // The envelope is built only after the transport exists, and once per call.
        OnvifExtendedSoapSerializationEnvelope envelope = caller.CreateSoapEnvelope();

        try {
            // The list returned by sendRequest is discarded. Success is judged afterwards from
            // envelope.bodyIn, while transport and parse errors propagate as exceptions.
            sendRequest(action, envelope, transport, profile);
        } finally {
            // This sits in finally so that a send that threw still logs whatever dumps were
            // captured. Each dump is skipped when null.
            if (transport.debug) {
                if (transport.requestDump != null)
                    Log.i("requestDump", transport.requestDump);
                if (transport.responseDump != null)
                    Log.i("responseDump", transport.responseDump);
            }
        }

        // bodyIn is filled in while the reply is parsed. Checking for a fault here keeps every
        // ProcessResult from seeing fault objects.
        Object result = envelope.bodyIn;
        if (result instanceof SoapFault) {
            // Every SOAP fault becomes a plain Exception carrying only its fault string.
            throw convertToException((SoapFault) result, envelope);
        }

        // ProcessResult's return value is the operation's result, null for the void operations.
        return caller.ProcessResult(envelope, result);
    }

    /**
     * Wraps a blocking operation in an AsyncTask that is already started when it is returned. The
     * caller may keep the task to cancel it; completion is reported only through callback.
     */
    protected <T> AsyncTask<Void, Void, OnvifOperationResult<T>> executeAsync(final OnvifFunctions.IFunc<T> operation) {
        // AsyncTask.execute must be invoked on the main thread. On the platform's default executor
        // the tasks run one after another, so Async operations queue behind each other rather than
        // running in parallel.
        return new AsyncTask<Void, Void, OnvifOperationResult<T>>() {

            // Runs on the worker thread and never lets an Exception escape. A failure is printed
            // and stored in Exception, and Result is then left unassigned.
            protected OnvifOperationResult<T> doInBackground(Void... voids) {
                OnvifOperationResult<T> asyncResult = new OnvifOperationResult<T>();
                try {
                    // The whole blocking operation runs here, including transport creation and the
                    // network round trip.
                    asyncResult.Result = operation.Func();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    asyncResult.Exception = ex;
                }
                return asyncResult;
            }

            // Runs on the main thread with whatever doInBackground returned. AsyncTask skips it
            // when the task was cancelled, so Completed is not called for cancelled tasks.
            protected void onPostExecute(OnvifOperationResult<T> result) {
                callback.Completed(result);
            }

            @Override
            protected void onPreExecute() {
                // Runs on the main thread before the background work, so Starting always comes
                // before Completed for the same task.
                callback.Starting();
            }
        }.execute();
    }

    /**
     * Contract between each operation and execute. CreateSoapEnvelope is called once before
     * sending, and ProcessResult is called once afterwards with the reply body, only when that
     * body is not a SOAP fault.
     */
    interface OnvifIWcfMethod {
        OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result);
    }


    /**
     * Maps a reply onto clazz by looking for the element named terminal. For a SoapObject body, a
     * child with that name wins; otherwise the body itself is used when its own name matches. For
     * example, a GetNode reply whose body holds a PTZNode child converts that child, while
     * GetNodesResponse matches the body by name. No match gives null.
     */
    Object getResult(Class clazz, Object source, String terminal, OnvifExtendedSoapSerializationEnvelope envelope) {
        // An empty body gives null before any cast is tried.
        if (source == null)
            return null;

        // A primitive body is converted only when its own name equals the terminal; otherwise the
        // method falls through to null.
        if (source instanceof SoapPrimitive) {
            SoapPrimitive soap = (SoapPrimitive) source;

            if (soap.getName().equals(terminal)) {
                return envelope.get(source, clazz);
            }
        } else {
            // Any non-primitive source is treated as a SoapObject here.
            SoapObject soap = (SoapObject) source;
            // A child named terminal takes priority over the body's own name.
            if (soap.hasProperty(terminal)) {
                Object j = soap.getProperty(terminal);
                // A child that is present but has a null value yields null without calling
                // envelope.get.
                if (j == null)
                    return null;
                // envelope.get builds the clazz instance from the child element.
                Object instance = envelope.get(j, clazz);
                return instance;
            } else if (soap.getName().equals(terminal)) {
                Object instance = envelope.get(source, clazz);
                return instance;
            }
        }

        // Reached when neither the body nor any child carries the terminal name.
        return null;
    }

    /**
     * Sends the envelope through the matching transport's callWithProfile, with the SOAP action,
     * the httpHeaders field and the per-call profile, and returns whatever list that call
     * produces.
     */
    protected List sendRequest(String action, OnvifExtendedSoapSerializationEnvelope envelope, Transport transport, WS_Profile profile) throws IOException, XmlPullParserException {
        List statusCode;
        // Anything that is not the plain transport is cast to the HTTPS type; createTransport only
        // ever builds one of these two.
        if (transport instanceof AdvancedHttpTransportSE) {
            // Both branches pass the same arguments, with null in the fourth position, so the two
            // transports differ only in how they connect.
            statusCode = ((AdvancedHttpTransportSE) transport).callWithProfile(action, envelope, httpHeaders, null, profile);
        } else {
            statusCode = ((AdvancedHttpsTransportSE) transport).callWithProfile(action, envelope, httpHeaders, null, profile);
        }
        return statusCode;
    }
}
