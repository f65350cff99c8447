/*
 * Holds what the app knows about one ONVIF camera: its host, credentials, a clock offset, the
 * capabilities reported by the device, and the imaging and PTZ service versions to use. The
 * capabilities object is null until set. It is the source of getAvailableServices and of the
 * service URLs built in OnvifUtils, so both stay empty until capabilities are stored.
 */
package com.welvimex.knx.gathome.model.cameras.onvif;

import android.text.TextUtils;

import com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifCapabilities;

import java.util.ArrayList;
import java.util.List;

public class OnvifDevice {

    public enum OnvifPTZServiceVersion {
        VERSION_1_0,
        VERSION_2_0
    }

    public enum OnvifImagingServiceVersion {
        VERSION_1_0,
        VERSION_2_0
    }

    /**
     * Clock offset in milliseconds; headerForWSUsernameTokenAuthentication subtracts such an
     * offset from the local time before stamping the token.
     */
    private long timeOffset = 0;
    /**
     * Concatenated as given into the device management URL, so a host written with a port keeps
     * it.
     */
    private String host = "";
    private String username = "";
    private String password = "";
    private OnvifCapabilities onvifCapabilities = null;
    /**
     * Both service versions default to 2.0 until a setter changes them.
     */
    private OnvifImagingServiceVersion imagingServiceVersion = OnvifImagingServiceVersion.VERSION_2_0;
    private OnvifPTZServiceVersion ptzServiceVersion = OnvifPTZServiceVersion.VERSION_2_0;

    /**
     * Makes no checks: null arguments are stored as they are and replace the empty-string
     * defaults.
     */
    public OnvifDevice (String host, String username, String password) {
        super();
        this.host = host;
        this.username = username;
        this.password = password;
    }

    /**
     * Builds a new list on each call, in the fixed order MEDIA, IMAGING, PTZ, EVENTS, ANALYTICS,
     * RECORDING. A service is added only when its XAddr is non-empty, and DEVICE_MANAGEMENT is
     * never added. For example, Media and PTZ addresses set with Imaging empty give [MEDIA, PTZ].
     * Null capabilities give an empty list.
     */
    public List<OnvifService> getAvailableServices () {
        List<OnvifService> services = new ArrayList<>();
        if (this.onvifCapabilities != null) {
            if (this.onvifCapabilities.Media != null
                    && this.onvifCapabilities.Media.XAddr != null
                    && !TextUtils.isEmpty(this.onvifCapabilities.Media.XAddr)) {
                services.add(OnvifService.MEDIA);
            }

            if (this.onvifCapabilities.Imaging != null
                    && this.onvifCapabilities.Imaging.XAddr != null
                    && !TextUtils.isEmpty(this.onvifCapabilities.Imaging.XAddr)) {
                services.add(OnvifService.IMAGING);
            }

            if (this.onvifCapabilities.PTZ != null
                    && this.onvifCapabilities.PTZ.XAddr != null
                    && !TextUtils.isEmpty(this.onvifCapabilities.PTZ.XAddr)) {
                services.add(OnvifService.PTZ);
            }

            if (this.onvifCapabilities.Events != null
                    && this.onvifCapabilities.Events.XAddr != null
                    && !TextUtils.isEmpty(this.onvifCapabilities.Events.XAddr)) {
                services.add(OnvifService.EVENTS);
            }

            if (this.onvifCapabilities.Analytics != null
                    && this.onvifCapabilities.Analytics.XAddr != null
                    && !TextUtils.isEmpty(this.onvifCapabilities.Analytics.XAddr)) {
                services.add(OnvifService.ANALYTICS);
            }

            // Recording sits under Extension, so both levels must be present.
            if (this.onvifCapabilities.Extension != null
                    && this.onvifCapabilities.Extension.Recording != null
                    && this.onvifCapabilities.Extension.Recording.XAddr != null
                    && !TextUtils.isEmpty(this.onvifCapabilities.Extension.Recording.XAddr)) {
                services.add(OnvifService.RECORDING);
            }
        }
        return services;
    }

    public String getHost() {
        return host;
    }

    public OnvifImagingServiceVersion getImagingServiceVersion() {
        return imagingServiceVersion;
    }

    public OnvifCapabilities getOnvifCapabilities() {
        return onvifCapabilities;
    }

    public String getPassword() {
        return password;
    }

    public OnvifPTZServiceVersion getPtzServiceVersion() {
        return ptzServiceVersion;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public String getUsername() {
        return username;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setImagingServiceVersion(OnvifImagingServiceVersion imagingServiceVersion) {
        this.imagingServiceVersion = imagingServiceVersion;
    }

    public void setOnvifCapabilities(OnvifCapabilities onvifCapabilities) {
        this.onvifCapabilities = onvifCapabilities;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPtzServiceVersion(OnvifPTZServiceVersion ptzServiceVersion) {
        this.ptzServiceVersion = ptzServiceVersion;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
