/*
 * Adds a GetCapabilities call on top of the device binding, which sends a request carrying a
 * username token header and returns the parsed capabilities. The constructors only forward their
 * arguments to the superclass. The call gives execute a callback object: CreateSoapEnvelope builds
 * the outgoing envelope and ProcessResult turns the response into the return value. The SOAP
 * action string and a WS_Profile are passed to execute as well.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import com.welvimex.knx.gathome.model.cameras.onvif.OnvifUtils;

public class OnvifDeviceBindingExt extends OnvifDeviceBinding {

    public OnvifDeviceBindingExt() {
    }

    public OnvifDeviceBindingExt(OnvifIServiceEvents paramIServiceEvents) {
        super(paramIServiceEvents);
    }

    public OnvifDeviceBindingExt(OnvifIServiceEvents paramIServiceEvents, String paramString){
        super(paramIServiceEvents,paramString);
    }

    public OnvifDeviceBindingExt(OnvifIServiceEvents paramIServiceEvents, String paramString, int timeoutMilliseconds){
        super(paramIServiceEvents,paramString,timeoutMilliseconds);
    }

    public OnvifCapabilities GetCapabilities(final OnvifGetCapabilities parameter,
                                                                    final String username, final String password,
                                                                    final long timeOffset) throws Exception {
        WS_Profile WS = new WS_Profile();

        return (OnvifCapabilities) execute(new OnvifDeviceBinding.OnvifIWcfMethod() {
            @Override
            public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                OnvifExtendedSoapSerializationEnvelope localsoapEnvelope = createEnvelope();
                // The security header is built by OnvifUtils from the given username, password and
                // clock offset, so each call can use its own credentials.
                localsoapEnvelope.headerOut = OnvifUtils.headerForWSUsernameTokenAuthentication(username,password,timeOffset);
                // Registers the request class for the GetCapabilities element in the device
                // namespace, then sets the parameter object as the body.
                localsoapEnvelope.addMapping("http://www.onvif.org/ver10/device/wsdl", "GetCapabilities", new OnvifGetCapabilities().getClass());
                localsoapEnvelope.setOutputSoapObject(parameter);
                return localsoapEnvelope;
            }

            @Override
            public Object ProcessResult(OnvifExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
                // getResult picks the Capabilities child out of the raw result and converts it to
                // OnvifCapabilities.
                OnvifCapabilities local = (OnvifCapabilities) getResult(OnvifCapabilities.class, result, "Capabilities", soapEnvelope);
                return local;
            }
        }, "http://www.onvif.org/ver10/device/wsdl/GetCapabilities", WS);
    }

}
