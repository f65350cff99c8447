/*
 * Builds two kinds of ONVIF request pieces: a WS-Security UsernameToken header with a password
 * digest, and the endpoint URL for a device's service. The header combines a random nonce, a UTC
 * creation time shifted by a clock offset, and the password into a SHA-1 digest. URLs come from
 * the device host for device management and from the stored capabilities for every other service.
 */
package com.welvimex.knx.gathome.model.cameras.onvif;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.UUID;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public class OnvifUtils {

    private static final String TAG = OnvifUtils.class.getSimpleName();

    /**
     * Returns a one-element array holding the wsse:Security element, whose UsernameToken children
     * appear in the order Username, Nonce, Created, Password.
     */
    public static Element[] headerForWSUsernameTokenAuthentication (String username, String password, long timeOffset) {
        Element[] header = new Element[1];
        header[0] = new Element().createElement(null, "wsse:Security");
        header[0].setAttribute(null, "xmlns:wsse", "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd");
        Element UsernameToken = new Element().createElement(null, "wsse:UsernameToken");
        UsernameToken.setAttribute(null, "xmlns:wsu", "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd");
        header[0].addChild(Node.ELEMENT, UsernameToken);

        Element User =  new Element().createElement(null, "wsse:Username");
        // A null username is sent as an empty element rather than left out.
        User.addChild(Node.TEXT, username != null ? username : "");
        UsernameToken.addChild(Node.ELEMENT, User);

        String secretDigest = "";
        // The nonce is the UTF-8 text of a random UUID. The same bytes feed the digest and,
        // Base64-encoded, the Nonce element, so the two stay consistent.
        String secretNonce = UUID.randomUUID().toString();

        byte[] nonceBytes = null;
        String nonceBase64 = "";
        try {
            nonceBytes = secretNonce.getBytes("UTF-8");
            // NO_WRAP keeps the Base64 text on one line, with no newline inside the XML element.
            nonceBase64 = Base64.encodeToString(nonceBytes, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e1) {
            Log.e(TAG, "Errore formato non supportato", e1);
        }

        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        // Quoted letters make the separators and the trailing Z literal; the UTC zone set below
        // makes that Z correct.
        DateFormat dateFormat = new SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'Z'");
        dateFormat.setTimeZone(timeZone);
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        long offset = timeOffset;
        // An offset of 5000 ms yields a Created time 5 seconds earlier than the local clock; a
        // negative offset moves it later.
        calendar.setTimeInMillis(calendar.getTimeInMillis()-offset);
        Date date = calendar.getTime();
        String timestamp = dateFormat.format(date);

        byte[] timestampBytes = null;
        // A missing password contributes no bytes to the digest
        byte[] passwordBytes = new byte[0];
        try {
            timestampBytes = timestamp.getBytes("UTF-8");
            if (password != null)
                passwordBytes = password.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e(TAG, "Errore formato non supportato", e1);
            passwordBytes = null;
        }

        // The digest input is the nonce, then the Created text, then the password, as the
        // UsernameToken PasswordDigest is Base64(SHA-1(nonce + created + password)). Changing the
        // order or the encoding breaks the match with what the device computes.
        byte[] digestInput = new byte[nonceBytes.length + timestampBytes.length + passwordBytes.length];

        System.arraycopy(nonceBytes, 0, digestInput, 0, nonceBytes.length);
        System.arraycopy(timestampBytes, 0, digestInput, nonceBytes.length, timestampBytes.length);
        System.arraycopy(passwordBytes, 0, digestInput, nonceBytes.length + timestampBytes.length, passwordBytes.length);

        try {
            // If SHA-1 is unavailable, the error is logged and the Password element is sent empty.
            MessageDigest digester = MessageDigest.getInstance("SHA-1");
            digester.update(digestInput, 0, digestInput.length);
            byte[] digest = digester.digest();
            secretDigest = Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "Errore algoritmo di hash", e);
        }

        Element Nonce = new Element().createElement(null, "wsse:Nonce");
        Nonce.setAttribute(null, "EncodingType", "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary");
        Nonce.addChild(Node.TEXT, nonceBase64);
        UsernameToken.addChild(Node.ELEMENT, Nonce);

        Element Created = new Element().createElement(null, "wsu:Created");
        Created.addChild(Node.TEXT, timestamp);
        UsernameToken.addChild(Node.ELEMENT, Created);

        Element Password = new Element().createElement(null, "wsse:Password");
        Password.addChild(Node.TEXT, secretDigest);
        // The Type attribute marks the value as a digest rather than the clear password.
        Password.setAttribute(null, "Type", "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordDigest");
        UsernameToken.addChild(Node.ELEMENT, Password);

        return header;
    }

    /**
     * DEVICE_MANAGEMENT joins the http scheme, the host and the entry path, so a host written with
     * a port such as h:80 keeps that port. Every other service takes its XAddr from the stored
     * capabilities. The result is empty when those capabilities or that service's entry are
     * missing.
     */
    public static String urlForOnvifDeviceAndService (OnvifDevice device, OnvifService service) {
        String url = "";
        switch (service) {
            case DEVICE_MANAGEMENT:
                url = "http://"+device.getHost()+"/"+OnvifService.DEVICE_MANAGEMENT_ENTRY_POINT;
                break;

            case IMAGING:
                if (device.getOnvifCapabilities() != null && device.getOnvifCapabilities().Imaging != null) {
                    url = device.getOnvifCapabilities().Imaging.XAddr;
                }
                break;

            case MEDIA:
                if (device.getOnvifCapabilities() != null && device.getOnvifCapabilities().Media != null) {
                    url = device.getOnvifCapabilities().Media.XAddr;
                }
                break;

            case PTZ:
                if (device.getOnvifCapabilities() != null && device.getOnvifCapabilities().PTZ != null) {
                    url = device.getOnvifCapabilities().PTZ.XAddr;
                }
                break;

            case ANALYTICS:
                if (device.getOnvifCapabilities() != null && device.getOnvifCapabilities().Analytics != null) {
                    url = device.getOnvifCapabilities().Analytics.XAddr;
                }
                break;

            case RECORDING:
                if (device.getOnvifCapabilities() != null && device.getOnvifCapabilities().Extension != null && device.getOnvifCapabilities().Extension.Recording != null) {
                    url = device.getOnvifCapabilities().Extension.Recording.XAddr;
                }
                break;

            case EVENTS:
                if (device.getOnvifCapabilities() != null && device.getOnvifCapabilities().Events != null) {
                    url = device.getOnvifCapabilities().Events.XAddr;
                }
                break;
        }
        return url;
    }

}
