/*
 * Adds three ONVIF imaging-service calls on top of OnvifImagingBinding: read the current settings,
 * read the supported options, and write new settings. Each call is signed with a WS-UsernameToken
 * header built from a username, a password and a time offset. Each call builds an anonymous
 * OnvifIWcfMethod. Its CreateSoapEnvelope assembles the request body, and its ProcessResult turns
 * the reply into a typed object. That object goes to the inherited execute together with the SOAP
 * action URI and a fresh WS_Profile. The two getters cast execute's result to their return type,
 * while the setter discards it.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import com.welvimex.knx.gathome.model.cameras.onvif.OnvifUtils;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifImagingBindingExt extends OnvifImagingBinding {

    /**
     * The constructors pass their arguments unchanged to the matching OnvifImagingBinding
     * constructor.
     */
    public OnvifImagingBindingExt() {
        super();
    }

    public OnvifImagingBindingExt(OnvifIServiceEvents service) {
        super(service);
    }

    public OnvifImagingBindingExt(OnvifIServiceEvents service, String url) {
        super(service, url);
    }

    public OnvifImagingBindingExt(OnvifIServiceEvents service, String url, int timeOut) {
        super(service, url, timeOut);
    }

    /**
     * Fetches the current imaging settings for one video source. VideoSourceToken is the only body
     * element. timeOffset goes, with the credentials, to
     * OnvifUtils.headerForWSUsernameTokenAuthentication.
     */
    public OnvifImagingSettings20 GetImagingSettings(String VideoSourceToken, final String username, final String password, final long timeOffset) throws Exception {
        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject rpc = new SoapObject("http://www.onvif.org/ver20/imaging/wsdl", "GetImagingSettings");
                envelope.setOutputSoapObject(rpc);
                // The header is rebuilt on every CreateSoapEnvelope call from the captured final
                // parameters, so each envelope gets its own header object.
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, password, timeOffset);

                PropertyInfo pi;

                pi = new PropertyInfo();
                pi.setNamespace("http://www.onvif.org/ver20/imaging/wsdl");
                pi.setName("VideoSourceToken");
                // The token is sent as a plain string element in the imaging wsdl namespace, the
                // same namespace as the wrapping request element.
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(VideoSourceToken);
                rpc.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                // The reply element named ImagingSettings is mapped to OnvifImagingSettings20
                // through the inherited getResult.
                return (OnvifImagingSettings20) getResult(OnvifImagingSettings20.class, result, "ImagingSettings", envelope);
            }
        };
        // The action URI is the wsdl namespace followed by /GetImagingSettings. The cast matches
        // the type ProcessResult returns.
        return (OnvifImagingSettings20) execute(wcfMethod, "http://www.onvif.org/ver20/imaging/wsdl/GetImagingSettings", new WS_Profile());
    }

    /**
     * Same request shape as GetImagingSettings, but it reads the ranges and modes the source
     * supports. The reply's ImagingOptions element is read into OnvifImagingOptions20.
     */
    public OnvifImagingOptions20 GetOptions(String VideoSourceToken, final String username, final String password, final long timeOffset) throws Exception {
        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject rpc = new SoapObject("http://www.onvif.org/ver20/imaging/wsdl", "GetOptions");
                envelope.setOutputSoapObject(rpc);
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, password, timeOffset);

                PropertyInfo pi;

                pi = new PropertyInfo();
                pi.setNamespace("http://www.onvif.org/ver20/imaging/wsdl");
                pi.setName("VideoSourceToken");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(VideoSourceToken);
                rpc.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                return (OnvifImagingOptions20) getResult(OnvifImagingOptions20.class, result, "ImagingOptions", envelope);
            }
        };
        return (OnvifImagingOptions20) execute(wcfMethod, "http://www.onvif.org/ver20/imaging/wsdl/GetOptions", new WS_Profile());
    }

    /**
     * Writes new imaging settings. Unlike the getters, it registers a type mapping first. It then
     * sends three body elements in fixed order: the token, the settings object, then
     * ForcePersistence.
     */
    public void SetImagingSettings(String VideoSourceToken, final OnvifImagingSettings20 ImagingSettings, final Boolean ForcePersistence, final String username, final String password, final long timeOffset) throws Exception {
        OnvifIWcfMethod wcfMethod = new OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Maps the element name ImagingSettings in the imaging wsdl namespace to
                // OnvifImagingSettings20 on this envelope, matching the property type set for that
                // element below.
                envelope.addMapping("http://www.onvif.org/ver20/imaging/wsdl", "ImagingSettings", new OnvifImagingSettings20().getClass());
                SoapObject rpc = new SoapObject("http://www.onvif.org/ver20/imaging/wsdl", "SetImagingSettings");
                envelope.setOutputSoapObject(rpc);
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, password, timeOffset);

                PropertyInfo pi;

                pi = new PropertyInfo();
                pi.setNamespace("http://www.onvif.org/ver20/imaging/wsdl");
                pi.setName("VideoSourceToken");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(VideoSourceToken);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("http://www.onvif.org/ver20/imaging/wsdl");
                pi.setName("ImagingSettings");
                // Typed with the settings class rather than a string, so the envelope treats the
                // value as a complex object.
                pi.setType(OnvifImagingSettings20.class);
                pi.setValue(ImagingSettings);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("http://www.onvif.org/ver20/imaging/wsdl");
                pi.setName("ForcePersistence");
                pi.setType(PropertyInfo.BOOLEAN_CLASS);
                // A null ForcePersistence is replaced by the SoapPrimitive.NullSkip marker instead
                // of being set as null; true or false pass through as booleans.
                pi.setValue(ForcePersistence == null ? SoapPrimitive.NullSkip : ForcePersistence);
                rpc.addProperty(pi);
                
                return envelope;
            }

            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                // Nothing is read from the reply, and SetImagingSettings returns void.
                return null;
            }
        };
        execute(wcfMethod, "http://www.onvif.org/ver20/imaging/wsdl/SetImagingSettings", new WS_Profile());
    }
}
