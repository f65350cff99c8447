// Stand-in for ksoap2-android (not served by any registry here), written from its callers in the ONVIF code.
package org.ksoap2;

/** One HTTP header (key may be null for the status line). */
public class HeaderProperty {
    private String key;
    private String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
