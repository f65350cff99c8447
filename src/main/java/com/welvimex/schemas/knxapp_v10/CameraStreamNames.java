/*
 * Two camera stream names, lowRes and highRes, held as plain enum constants.
 */
package com.welvimex.schemas.knxapp_v10;

public enum CameraStreamNames {
    lowRes,
    highRes;
}
