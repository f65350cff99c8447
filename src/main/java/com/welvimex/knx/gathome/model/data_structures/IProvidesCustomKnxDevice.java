/*
 * Implemented by elements that build their own IKnxDevice on request.
 */
package com.welvimex.knx.gathome.model.data_structures;

import com.welvimex.knx.gathome.interfaces.IKnxDevice;

public interface IProvidesCustomKnxDevice {
    IKnxDevice getKnxDevice();
}
