/*
 * Binds the inherited preset inc/dec set-point handling to the "Cool" mode and "Eco" preset by
 * returning those labels from getMode and getPreset.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.SetpointIncDecWidget;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

public class CoolEcoSetPointIncDecStateManager extends AbstractPresetIncDecStateManager {

    /**
     * Passes a null widget and dontHide set to true to the three-argument constructor.
     */
    CoolEcoSetPointIncDecStateManager (Element el) {
        this (el, null, true);
    }

    /**
     * Forwards every argument unchanged to the superclass.
     */
    CoolEcoSetPointIncDecStateManager (Element el, IHasState<SetpointIncDecWidget.Command> widget, boolean dontHide) {
        super (el, widget, dontHide);
    }


    @Override
    public String getMode() { return "Cool"; }

    @Override
    public String getPreset() { return "Eco"; }

}
