/*
 * Callback pair for a service operation: a start signal and the completed result.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

public interface OnvifIServiceEvents {
    void Starting();

    void Completed(OnvifOperationResult response);
}
