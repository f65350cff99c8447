/*
 * Holds fixed integer codes as public static final constants, so other classes can refer to them
 * by name rather than by raw number.
 */
package com.welvimex.knx.gathome.model.cameras;

public class CameraConstants {

    static public final int VXG_CONNECT_SUCCESSFULL         = 102;
    static public final int VXG_CONNECT_FAILED              = 103;
    static public final int VXG_ERROR_DISCONNECTED          = 105;
    static public final int VXG_VOLUME_DETECTED             = 503;
    static public final int PLP_CLOSE_SUCCESSFUL            = 8;
    static public final int PLP_PLAY_STOP                   = 16;
}
