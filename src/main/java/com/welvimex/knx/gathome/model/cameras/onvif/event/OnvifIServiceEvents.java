/*
 * Declares two callbacks for implementers to provide: Starting, which takes no arguments, and
 * Completed, which receives an OnvifOperationResult.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

public interface OnvifIServiceEvents {

    //--------------------------------------------------------------------------------------------
    // Metodi pubblici dell'interfaccia
    //--------------------------------------------------------------------------------------------
    void Starting();
    void Completed(OnvifOperationResult result);
}
