/*
 * Binds the inherited preset set-point handling to the "Cool" mode and "Off" preset by returning
 * those labels from getMode and getPreset.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

public class CoolOffSetPointStateManager extends AbstractPresetSetPointStateManager {

    /**
     * Passes null for both widget and feedback, with dontHide set to true.
     */
    CoolOffSetPointStateManager (Element el) {
        this (el, null, null, true);
    }

    /**
     * Forwards every argument unchanged to the superclass.
     */
    CoolOffSetPointStateManager (Element el, IHasState<Float> widget, IHasFeedback<Float> feedback, boolean dontHide) {
        super (el, widget, feedback, dontHide);
    }


    @Override
    public String getMode() { return "Cool"; }

    @Override
    public String getPreset() { return "Off"; }

}
