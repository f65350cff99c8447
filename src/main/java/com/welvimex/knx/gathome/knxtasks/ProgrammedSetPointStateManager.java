package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

/**
 * Programmed setpoint state manager.
 */
public class ProgrammedSetPointStateManager extends AbstractCurrentSetPointStateManager {

    /**
     * Creates a new ProgrammedSetpoint state manager tied to the specified element, without widgets.
     * @param element the element on which is defined the object to send the setpoint
     */
    ProgrammedSetPointStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element) {
        // No widgets and dontHide false, so nothing is shown or refreshed by this instance.
        super(element, null, null, false);
    }

    ProgrammedSetPointStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element, IHasState<Float> stateWidget, IHasFeedback<Float> feedbackWidget, boolean dontHide) {
        super(element, stateWidget, feedbackWidget, dontHide);
    }

    @Override
    public String getSetPointType() {
        // Must match the setpoint_type metadata value used to select the Comobj.
        return "programmed";
    }
}
