/*
 * Lists the ONVIF services a device can offer, plus the device-management path appended to the
 * host.
 */
package com.welvimex.knx.gathome.model.cameras.onvif;

public enum  OnvifService {
    DEVICE_MANAGEMENT,
    IMAGING,
    MEDIA,
    PTZ,
    EVENTS,
    RECORDING,
    ANALYTICS;

    public static final String DEVICE_MANAGEMENT_ENTRY_POINT = "onvif/device_service";
}
