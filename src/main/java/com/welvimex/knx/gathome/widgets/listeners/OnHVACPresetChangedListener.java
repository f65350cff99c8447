/*
 * Callback interface that receives an HvacPresets value such as Off, Eco or Comf.
 */
package com.welvimex.knx.gathome.widgets.listeners;

import com.welvimex.schemas.knxapp_v10.HvacPresets;

public interface OnHVACPresetChangedListener {
    void HVACPresetChanged(HvacPresets preset);
}
