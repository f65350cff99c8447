/*
 * Eleven element kinds, from lights and dimmers to shutters, HVAC masters and generic inputs and
 * outputs; the trailing comma after the last constant is legal Java.
 */
package com.welvimex.schemas.knxapp_v10;

public enum ElementType {
    Light,
    Relay,
    Dimmer,
    RGBDimmer,
    RollingShutter,
    VenetianBlind,
    HVACMaster,
    HVACSetPointMaster,
    GenericInput,
    GenericOutput,
    GenericInputOutput,
}
