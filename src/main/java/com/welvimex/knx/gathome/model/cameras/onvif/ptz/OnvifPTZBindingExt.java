/*
 * Sends ONVIF PTZ SOAP requests to a camera and hands back their parsed replies where there are
 * any. The requests cover absolute, continuous and relative moves, going to the home position,
 * stopping, and reading a node or the current status. Each public method builds an anonymous
 * OnvifIWcfMethod: its CreateSoapEnvelope assembles the request body and a WS username-token
 * header, and its ProcessResult turns the reply into a return value. The method then passes that
 * object, the SOAP action URI and a new WS_Profile to the inherited execute. The class declares no
 * fields, so the credentials and time offset travel only through each call's parameters, which the
 * anonymous classes capture.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import com.welvimex.knx.gathome.model.cameras.onvif.OnvifUtils;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Every method here takes username, passwd and timeoffset alongside the request arguments and
 * writes them into the outgoing envelope header. Endpoint, envelope creation and transport come
 * from OnvifPTZBinding.
 */
public class OnvifPTZBindingExt extends OnvifPTZBinding {

    /**
     * All four constructors only forward to OnvifPTZBinding, so any defaults the shorter forms use
     * are decided there.
     */
    public OnvifPTZBindingExt(OnvifIServiceEvents callback, String endpoint, int soapEnvelopeVersion) {
        super(callback, endpoint, soapEnvelopeVersion);
    }

    public OnvifPTZBindingExt(OnvifIServiceEvents callback, String endpoint) {
        super(callback, endpoint);
    }

    public OnvifPTZBindingExt(OnvifIServiceEvents callback) {
        super(callback);
    }
    public OnvifPTZBindingExt() {
        super();
    }


    /**
     * Moves to the absolute coordinates in Position. Speed may be null, while Position and
     * ProfileToken are written unchanged whatever their value.
     */
    public void AbsoluteMove(final String ProfileToken, final OnvifPTZVector Position, final OnvifPTZSpeed Speed,
                             final String username, final String passwd, final long timeoffset) throws Exception
    {
        // A fresh WS_Profile is created for each call and not kept, so calls share no profile
        // state.
        WS_Profile profile = new WS_Profile();
        OnvifPTZBinding.OnvifIWcfMethod method = new OnvifPTZBinding.OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The security header is rebuilt each time the envelope is created, and timeoffset
                // is passed to it along with the credentials.
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, passwd, timeoffset);
                // These mappings tie the element names Position and Speed in the PTZ namespace to
                // their classes, so the envelope knows which types those elements use. new
                // X().getClass() yields the same Class as X.class.
                envelope.addMapping("http://www.onvif.org/ver20/ptz/wsdl", "Position", new OnvifPTZVector().getClass());
                envelope.addMapping("http://www.onvif.org/ver20/ptz/wsdl", "Speed", new OnvifPTZSpeed().getClass());
                SoapObject soapReq = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "AbsoluteMove");
                envelope.setOutputSoapObject(soapReq);

                PropertyInfo pi;

                // Add the properties to the object -->
                pi = new PropertyInfo();
                // Every property carries the PTZ WSDL namespace explicitly, matching the namespace
                // of the AbsoluteMove request object.
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "ProfileToken";
                pi.type = PropertyInfo.STRING_CLASS;
                // ProfileToken gets no null substitution, unlike Speed below.
                pi.setValue(ProfileToken);
                soapReq.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "Position";
                pi.type = OnvifPTZVector.class;
                pi.setValue(Position);
                soapReq.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "Speed";
                pi.type = OnvifPTZSpeed.class;
                // A null Speed is replaced by SoapPrimitive.NullSkip instead of being stored as
                // null. The same pattern is used for every optional argument in this class.
                pi.setValue(Speed!=null?Speed:SoapPrimitive.NullSkip);
                soapReq.addProperty(pi);
                return envelope;
            }
            // AbsoluteMove has no reply payload to read, so null is returned and the call to
            // execute below discards it.
            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // Nothing to do
                return null;
            }
        };
        // The second argument is the SOAP action URI, which is the request's namespace followed by
        // the operation name.
        execute(method, "http://www.onvif.org/ver20/ptz/wsdl/AbsoluteMove", profile);
    }

    /**
     * Starts a movement at Velocity. Timeout is a String that is written verbatim, and a null
     * Timeout is replaced by NullSkip. Velocity gets no null substitution.
     */
    public void ContinuousMove(final String ProfileToken, final OnvifPTZSpeed Velocity, final String Timeout,
                               final String username, final String passwd, final long timeoffset) throws Exception
    {
        WS_Profile profile = new WS_Profile();
        OnvifPTZBinding.OnvifIWcfMethod method = new OnvifPTZBinding.OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, passwd, timeoffset);
                // Velocity is the only element here with a registered class mapping. Timeout is
                // sent as a plain string, so it needs none.
                envelope.addMapping("http://www.onvif.org/ver20/ptz/wsdl", "Velocity", new OnvifPTZSpeed().getClass());
                SoapObject soapReq = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "ContinuousMove");
                envelope.setOutputSoapObject(soapReq);

                PropertyInfo pi;

                // Add the properties to the object -->
                pi = new PropertyInfo();
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "ProfileToken";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(ProfileToken);
                soapReq.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "Velocity";
                pi.type = OnvifPTZSpeed.class;
                pi.setValue(Velocity);
                soapReq.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "Timeout";
                pi.type = PropertyInfo.STRING_CLASS;
                // A non-null Timeout is sent exactly as given, with no format check in this code.
                pi.setValue(Timeout!=null?Timeout:SoapPrimitive.NullSkip);
                soapReq.addProperty(pi);
                return envelope;
            }
            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // Nothing to do
                return null;
            }
        };
        execute(method, "http://www.onvif.org/ver20/ptz/wsdl/ContinuousMove", profile);
    }

    /**
     * Fetches one PTZ node by its token and returns it as an OnvifPTZNode. No class mapping is
     * registered because the request has only a string argument.
     */
    public OnvifPTZNode GetNode(final String NodeToken, final String username,
                                final String passwd, final long timeoffset) throws Exception
    {
        WS_Profile profile = new WS_Profile();
        OnvifPTZBinding.OnvifIWcfMethod method = new OnvifPTZBinding.OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, passwd, timeoffset);
                SoapObject soapReq = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GetNode");
                envelope.setOutputSoapObject(soapReq);

                PropertyInfo pi;

                pi = new PropertyInfo();
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "NodeToken";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(NodeToken);
                soapReq.addProperty(pi);

                return envelope;
            }
            // getResult is given the target class, the raw result, the element name PTZNode and
            // the envelope. It builds the object that execute returns.
            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // ask the helper to deserialize the result -->
                return getResult(OnvifPTZNode.class, result, "PTZNode", envelope);
            }
        };
        // execute returns Object, so the value from ProcessResult is cast back to OnvifPTZNode
        // here.
        return (OnvifPTZNode)execute(method, "http://www.onvif.org/ver20/ptz/wsdl/GetNode", profile);
    }

    /**
     * Reads the PTZ status of the given profile and returns it as an OnvifPTZStatus.
     */
    public OnvifPTZStatus GetStatus(final String ProfileToken, final String username,
                                    final String passwd, final long timeoffset) throws Exception
    {
        WS_Profile profile = new WS_Profile();
        OnvifPTZBinding.OnvifIWcfMethod method = new OnvifPTZBinding.OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject soapReq = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GetStatus");
                envelope.setOutputSoapObject(soapReq);
                // Here the header is set after the request body, unlike the other methods. Both
                // assignments finish before the envelope is returned, so the envelope sent is the
                // same.
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, passwd, timeoffset);
                PropertyInfo pi;

                pi = new PropertyInfo();
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "ProfileToken";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(ProfileToken);
                soapReq.addProperty(pi);

                return envelope;
            }
            // getResult extracts the PTZStatus element from the reply and builds the
            // OnvifPTZStatus that GetStatus returns.
            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // ask the helper to deserialize the result -->
                return getResult(OnvifPTZStatus.class, result, "PTZStatus", envelope);
            }
        };
        // The cast relies on ProcessResult returning an OnvifPTZStatus or null.
        return (OnvifPTZStatus)execute(method, "http://www.onvif.org/ver20/ptz/wsdl/GetStatus", profile);
    }

    /**
     * Asks the camera to go to its home position. The optional Speed is handled as in
     * AbsoluteMove.
     */
    public void GotoHomePosition(final String ProfileToken, final OnvifPTZSpeed Speed, final String username,
                                 final String passwd, final long timeoffset) throws Exception
    {
        WS_Profile profile = new WS_Profile();
        OnvifPTZBinding.OnvifIWcfMethod method = new OnvifPTZBinding.OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, passwd, timeoffset);
                // Speed is the only complex element in this request, so it is the only mapping
                // registered.
                envelope.addMapping("http://www.onvif.org/ver20/ptz/wsdl", "Speed", new OnvifPTZSpeed().getClass());
                SoapObject soapReq = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "GotoHomePosition");
                envelope.setOutputSoapObject(soapReq);

                PropertyInfo pi;

                // Add the properties to the object -->
                pi = new PropertyInfo();
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "ProfileToken";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(ProfileToken);
                soapReq.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "Speed";
                pi.type = OnvifPTZSpeed.class;
                // A null Speed becomes NullSkip, so the ProfileToken is enough to request the
                // move.
                pi.setValue(Speed!=null?Speed:SoapPrimitive.NullSkip);
                soapReq.addProperty(pi);
                return envelope;
            }
            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // Nothing to do
                return null;
            }
        };
        // Nothing is returned because ProcessResult always yields null for this operation.
        execute(method, "http://www.onvif.org/ver20/ptz/wsdl/GotoHomePosition", profile);
    }

    /**
     * Moves by the offset in Translation instead of to a fixed position. Translation is written
     * unchanged, and a null Speed is replaced by NullSkip.
     */
    public void RelativeMove(final String ProfileToken, final OnvifPTZVector Translation, final OnvifPTZSpeed Speed,
                             final String username, final String passwd, final long timeoffset) throws Exception
    {
        WS_Profile profile = new WS_Profile();
        OnvifPTZBinding.OnvifIWcfMethod method = new OnvifPTZBinding.OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, passwd, timeoffset);
                // Translation uses the same OnvifPTZVector class that AbsoluteMove maps to
                // Position, here under a different element name.
                envelope.addMapping("http://www.onvif.org/ver20/ptz/wsdl", "Translation", new OnvifPTZVector().getClass());
                envelope.addMapping("http://www.onvif.org/ver20/ptz/wsdl", "Speed", new OnvifPTZSpeed().getClass());
                SoapObject soapReq = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "RelativeMove");
                envelope.setOutputSoapObject(soapReq);

                PropertyInfo pi;

                // Add the properties to the object -->
                pi = new PropertyInfo();
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "ProfileToken";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(ProfileToken);
                soapReq.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "Translation";
                pi.type = OnvifPTZVector.class;
                // No null check is made on Translation, so a null value is placed in the property
                // as it is.
                pi.setValue(Translation);
                soapReq.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "Speed";
                pi.type = OnvifPTZSpeed.class;
                // A null Speed is handled as in AbsoluteMove and GotoHomePosition.
                pi.setValue(Speed!=null?Speed:SoapPrimitive.NullSkip);
                soapReq.addProperty(pi);
                return envelope;
            }
            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // Nothing to do
                return null;
            }
        };
        execute(method, "http://www.onvif.org/ver20/ptz/wsdl/RelativeMove", profile);
    }

    /**
     * Stops movement on the given profile. PanTilt and Zoom are boxed Booleans so that either one
     * can be null, and a null one is replaced by NullSkip.
     */
    public void Stop(final String ProfileToken, final Boolean PanTilt, final Boolean Zoom,
                     final String username, final String passwd, final long timeoffset) throws Exception
    {
        WS_Profile profile = new WS_Profile();
        OnvifPTZBinding.OnvifIWcfMethod method = new OnvifPTZBinding.OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, passwd, timeoffset);
                SoapObject soapReq = new SoapObject("http://www.onvif.org/ver20/ptz/wsdl", "Stop");
                envelope.setOutputSoapObject(soapReq);

                PropertyInfo pi;

                // Add the properties to the object -->
                pi = new PropertyInfo();
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "ProfileToken";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(ProfileToken);
                soapReq.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "PanTilt";
                // BOOLEAN_CLASS tells the serializer that this property is a Boolean; the same
                // type is used for Zoom.
                pi.type = PropertyInfo.BOOLEAN_CLASS;
                pi.setValue(PanTilt!=null?PanTilt:SoapPrimitive.NullSkip);
                soapReq.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "http://www.onvif.org/ver20/ptz/wsdl";
                pi.name = "Zoom";
                pi.type = PropertyInfo.BOOLEAN_CLASS;
                // Passing null for both PanTilt and Zoom sends a Stop that carries only the
                // ProfileToken plus the two NullSkip markers.
                pi.setValue(Zoom!=null?Zoom:SoapPrimitive.NullSkip);
                soapReq.addProperty(pi);
                return envelope;
            }
            // Stop has no reply payload, so ProcessResult returns null like the other void
            // operations.
            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // Nothing to do
                return null;
            }
        };
        // A failure inside execute reaches the caller through the throws Exception clause. This
        // holds for every method in the class.
        execute(method, "http://www.onvif.org/ver20/ptz/wsdl/Stop", profile);
    }
}
