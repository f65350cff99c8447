/*
 * Two HVAC modes, Heat and Cool, the type taken by OnHVACModeChangedListener.
 */
package com.welvimex.schemas.knxapp_v10;

public enum HvacModes {
    Heat,
    Cool
}
