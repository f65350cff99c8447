/*
 * Builds WS-Addressing header elements for one outgoing SOAP envelope from the settings in a
 * WS_Profile. The transports call setProfile before a call, and addAddressingHeaders runs while
 * the request data is built. The profile is cleared at the end of each use, so one setProfile
 * covers one request.
 */
package com.obrinia.exksoap2.ws_specifications.addressing;

import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.ksoap2.SoapEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public class WSAddressingImplementation {
    WS_Profile profile;


    public void setProfile(WS_Profile profile) {
        this.profile = profile;
    }

    public void addAddressingHeaders(SoapEnvelope envelope) {

        // The profile, its addressing part and the enabled flag must all allow it, or nothing is
        // added; the profile is still cleared below.
        if (profile != null && profile.addressing != null && profile.addressing.enabled) {

            List newHeaders = new ArrayList();

            // Existing headers keep their place and the new ones follow. With two existing
            // headers, Action lands at index 2.
            if (envelope.headerOut != null) {
                newHeaders.addAll(Arrays.asList(envelope.headerOut));
            }


            Element action = new Element().createElement("http://www.w3.org/2005/08/addressing", "Action");
            // Action and To are marked mustUnderstand using the envelope's own SOAP namespace.
            action.setAttribute(envelope.env, "mustUnderstand", "1");
            action.addChild(Node.TEXT, profile.addressing.action);
            newHeaders.add(action);

            Element message_id = new Element().createElement("http://www.w3.org/2005/08/addressing", "MessageID");
            // A new random UUID is drawn on every call, so repeated requests get distinct
            // MessageIDs.
            message_id.addChild(Node.TEXT,  "urn:uuid:" + UUID.randomUUID().toString());
            newHeaders.add(message_id);

            Element replayTo = new Element().createElement("http://www.w3.org/2005/08/addressing", "ReplyTo");
            Element replyToAddress = new Element().createElement("http://www.w3.org/2005/08/addressing", "Address");
            replayTo.addChild(Node.ELEMENT, replyToAddress);
            // When replyTo is null, the anonymous address is used.
            replyToAddress.addChild(Node.TEXT, profile.addressing.replyTo == null ?  "http://www.w3.org/2005/08/addressing/anonymous" : profile.addressing.replyTo);
            newHeaders.add(replayTo);

            Element to = new Element().createElement("http://www.w3.org/2005/08/addressing", "To");
            to.setAttribute(envelope.env, "mustUnderstand", "1");
            to.addChild(Node.TEXT, profile.addressing.to);
            newHeaders.add(to);

            final String wsa = "http://www.w3.org/2005/08/addressing";

            if(profile.addressing.referenceParameters !=null) {
                for (int i = 0; i < profile.addressing.referenceParameters.size(); i++) {
                    final Element  referenceParam  = profile.addressing.referenceParameters.get(i);
                    // The attribute is set on the profile's own elements, so they keep it after
                    // this call.
                    referenceParam.setAttribute(wsa, "IsReferenceParameter", "true");
                    newHeaders.add(referenceParam);
                }
            }

            envelope.headerOut = (Element[]) newHeaders.toArray(new Element[newHeaders.size()]);
        }

        // Cleared whether or not headers were added, so a second request without a new setProfile
        // gets none.
        this.profile = null;
    }

}
