// Stand-in for kobjects' Base64 as bundled with ksoap2-android (not served by any registry here).
package org.kobjects.base64;

/** Base64 text to bytes and back. */
public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text.trim());
    }
}
