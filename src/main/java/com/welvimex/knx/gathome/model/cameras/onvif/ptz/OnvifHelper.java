package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.kobjects.base64.Base64;

/**
 * Static helpers shared by the generated classes of this package: the reverse lookup in the
 * envelope's classNames table, xs:dateTime text to Date and back, and base64 content to bytes.
 */
public class OnvifHelper {

    /**
     * Returns the first key mapped to value, or null when no key is.
     */
    public static <K, V> K getKeyByValue(Map<K, V> map, V value) {
        // This is a linear scan. When several keys share the value, the map's iteration order
        // decides which key is returned.
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (value == null ? entry.getValue() == null : value.equals(entry.getValue()))
                return entry.getKey();
        }
        return null;
    }

    /**
     * Parses an xs:dateTime such as 2020-01-31T12:00:00Z, 2020-01-31T12:00:00.123+01:00 or
     * 2020-01-31T12:00:00 (taken as UTC). Returns null for null or unparsable text.
     */
    public static Date ConvertFromWebService(String xsDateTime) {
        if (xsDateTime == null)
            return null;
        String text = xsDateTime.trim();
        // Fractional seconds of any length become milliseconds.
        String millis = "000";
        // The dot is searched for only after the 'T', so a time without fractions gives -1. With
        // no 'T', the search starts at index 0.
        int dot = text.indexOf('.', text.indexOf('T') + 1);
        if (dot > 0) {
            int end = dot + 1;
            while (end < text.length() && Character.isDigit(text.charAt(end)))
                end++;
            // Digits are cut, not rounded, or padded with zeros: ".1239" gives 123 and ".5" gives
            // 500.
            millis = (text.substring(dot + 1, end) + "000").substring(0, 3);
            text = text.substring(0, dot) + text.substring(end);
        }
        if (text.endsWith("Z") || text.endsWith("z"))
            text = text.substring(0, text.length() - 1) + "+0000";
        else if (text.length() > 19 && (text.charAt(text.length() - 6) == '+' || text.charAt(text.length() - 6) == '-'))
            text = text.substring(0, text.length() - 3) + text.substring(text.length() - 2);
        else
            text = text + "+0000";
        // A new SimpleDateFormat is made per call because the class is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        try {
            // "2020-01-31T12:00:00.5+01:00" becomes "2020-01-31T12:00:00.500+0100". Text shorter
            // than 19 characters throws StringIndexOutOfBoundsException, which is caught and gives
            // null.
            return format.parse(text.substring(0, 19) + "." + millis + text.substring(19));
        } catch (ParseException | StringIndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * The format used to write dates back: UTC, yyyy-MM-dd'T'HH:mm:ss'Z'.
     */
    public static SimpleDateFormat getDateTimeFormat() {
        // Each call returns a fresh instance, which callers must not share across threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Bytes of a base64 value: a byte[] is returned as is, anything else is decoded from its text
     * (with the URL-safe alphabet when urlSafe is set). Null gives null.
     */
    public static byte[] getBinary(Object soapValue, boolean urlSafe) {
        if (soapValue == null)
            return null;
        if (soapValue instanceof byte[])
            return (byte[]) soapValue;
        String text = soapValue.toString();
        if (text == null)
            return null;
        if (urlSafe)
            return java.util.Base64.getUrlDecoder().decode(text.trim());
        return Base64.decode(text);
    }
}
