package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.SetpointIncDecWidget;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.welvimex.schemas.knxapp_v10.Metadata;
import com.google.common.collect.Iterables;

/**
 * Setpoint <em>without</em> preset.
 */
public class ProgrammedSetpointIncDecStateManager extends AbstractSetpointIncDecStateManager {

    /**
     * Creates a new ProgrammedSetpointIncDec state manager tied to the specified element.
     * @param element the element on which is defined the object to send setpoint +/- commands
     */
    ProgrammedSetpointIncDecStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element) {
        // Without a widget, dontHide is true, so the missing widget is never hidden.
        super(element, null, true);
    }

    ProgrammedSetpointIncDecStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element, IHasState<SetpointIncDecWidget.Command> stateWidget, boolean dontHide) {
        super(element, stateWidget, dontHide);
    }

    //
    // AbstractSetpointIncDecStateManager
    //

    @Override
    protected boolean isToInclude(Comobj comobj) {
        // Picks Comobjs tagged as programmed setpoints and excludes any carrying an hvac_preset
        // tag, so preset setpoints go elsewhere.
        return Iterables.any(comobj.getMeta(), metadata ->
                        metadata.getName() == Metadata.setpoint_type && metadata.getValue().equals("programmed")) &&
                !Iterables.any(comobj.getMeta(), metadata -> metadata.getName() == Metadata.hvac_preset);
    }
}
