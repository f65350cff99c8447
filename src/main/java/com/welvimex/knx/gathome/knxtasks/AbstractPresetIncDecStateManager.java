/*
 * Increment/decrement set-point manager limited to comobjs whose metadata matches both the HVAC
 * mode and the preset its subclass names.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.SetpointIncDecWidget;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.welvimex.schemas.knxapp_v10.Metadata;
import com.google.common.collect.Iterables;

abstract public class AbstractPresetIncDecStateManager extends AbstractSetpointIncDecStateManager {
    AbstractPresetIncDecStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element, IHasState<SetpointIncDecWidget.Command> incDecWidget, boolean hasTimeExpired) {
        super(element,incDecWidget,hasTimeExpired);
    }

    @Override
    protected boolean isToInclude ( Comobj comobj ) {
        // Both tags must be present and equal by String.equals; a comobj with the right mode but
        // another preset, or none, is left out.
        return  Iterables.any(comobj.getMeta(), t -> t.getName() == Metadata.hvac_mode    && t.getValue().equals(getMode()))  &&
                Iterables.any(comobj.getMeta(), t -> t.getName() == Metadata.hvac_preset  && t.getValue().equals(getPreset()));
    }

    /**
     * Return the values compared against the hvac_mode and hvac_preset metadata values.
     */
    public abstract String getMode();
    public abstract String getPreset();
}
