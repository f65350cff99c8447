/*
 * Receives a Starting notice and a Completed call carrying an OnvifOperationResult.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

public interface OnvifIServiceEvents
{
    public void Starting();
    public void Completed(OnvifOperationResult result);
}
