/*
 * Callback interface that receives the newly chosen HvacModes value, either Heat or Cool.
 */
package com.welvimex.knx.gathome.widgets.listeners;

import com.welvimex.schemas.knxapp_v10.HvacModes;

public interface OnHVACModeChangedListener {
    void HVACModeChanged(HvacModes mode);
}
