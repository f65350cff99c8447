/*
 * Adds credentialed overloads of GetRules and GetSupportedRules to the rule-engine binding. They
 * send the same request and read the result the same way, but also put a WS-UsernameToken security
 * header, built by OnvifUtils from the username, password and time offset, into the envelope's
 * outgoing header. Transport setup, fault conversion, logging, headers and the async machinery are
 * all inherited unchanged. The constructors only forward to the base, and these overloads have no
 * Async counterparts here.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import com.welvimex.knx.gathome.model.cameras.onvif.OnvifUtils;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("unused")
public class OnvifRuleEngineBindingExt extends OnvifRuleEngineBinding {
    public OnvifRuleEngineBindingExt() {
        super();
    }

    public OnvifRuleEngineBindingExt(OnvifIServiceEvents callback) {
        super(callback);
    }

    public OnvifRuleEngineBindingExt(OnvifIServiceEvents callback, String url) {
        super(callback, url);
    }

    public OnvifRuleEngineBindingExt(OnvifIServiceEvents callback, String url, int timeOut) {
        super(callback, url, timeOut);
    }

    /**
     * Matches the base GetRules except for the authentication header; username, password and
     * timeOffset are passed straight to the header builder.
     */
    public OnvifGetRulesResponse GetRules(final String ConfigurationToken, final String username, final String password, final long timeOffset) throws Exception {
        WS_Profile wsProfile = new WS_Profile();
        return (OnvifGetRulesResponse) this.execute(new OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver20/analytics/wsdl", "GetRules");
                envelope.setOutputSoapObject(request);

                // The header is built inside CreateSoapEnvelope, so each call gets a freshly made
                // header. Assigning headerOut replaces any outgoing header the envelope had.
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, password, timeOffset);

                PropertyInfo _ConfigurationToken = new PropertyInfo();
                _ConfigurationToken.namespace = "http://www.onvif.org/ver20/analytics/wsdl";
                _ConfigurationToken.name = "ConfigurationToken";
                _ConfigurationToken.type = PropertyInfo.STRING_CLASS;
                _ConfigurationToken.setValue(ConfigurationToken);
                request.addProperty(_ConfigurationToken);
                return envelope;
            }

            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                return (OnvifGetRulesResponse)getResult(OnvifGetRulesResponse.class, result, "GetRulesResponse", envelope);
            }
        }, "http://www.onvif.org/ver20/analytics/wsdl/GetRules", wsProfile);
    }

    /**
     * Same as the base GetSupportedRules plus the security header; the result is still looked up
     * under SupportedRules, and null comes back when it is absent.
     */
    public OnvifSupportedRules GetSupportedRules(final String ConfigurationToken, final String username, final String password, final long timeOffset) throws Exception {
        WS_Profile wsProfile = new WS_Profile();
        return (OnvifSupportedRules) this.execute(new OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://www.onvif.org/ver20/analytics/wsdl", "GetSupportedRules");
                envelope.setOutputSoapObject(request);

                // Set after the body so the request and its header come from the same envelope
                // that execute sends.
                envelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username, password, timeOffset);

                PropertyInfo _ConfigurationToken = new PropertyInfo();
                _ConfigurationToken.namespace = "http://www.onvif.org/ver20/analytics/wsdl";
                _ConfigurationToken.name = "ConfigurationToken";
                _ConfigurationToken.type = PropertyInfo.STRING_CLASS;
                _ConfigurationToken.setValue(ConfigurationToken);
                request.addProperty(_ConfigurationToken);
                return envelope;
            }

            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope envelope, Object result) {
                return (OnvifSupportedRules)getResult(OnvifSupportedRules.class, result, "SupportedRules", envelope);
            }
        }, "http://www.onvif.org/ver20/analytics/wsdl/GetSupportedRules", wsProfile);
    }

}
