/*
 * Five HVAC presets, the type taken by OnHVACPresetChangedListener.
 */
package com.welvimex.schemas.knxapp_v10;

public enum HvacPresets {
    Off,
    Precom,
    Eco,
    Comf,
    Auto
}
