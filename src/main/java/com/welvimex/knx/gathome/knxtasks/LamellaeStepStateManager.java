/*
 * Pushes louvre step commands to the bus as booleans derived from the state widget at the moment
 * of sending. Parsing and receiving both return null, so no state is ever read back into this
 * manager.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.LamellaeUpDownWidget;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

public class LamellaeStepStateManager extends AbstractStateManager<LamellaeUpDownWidget.States> {

    LamellaeStepStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element, IHasState<LamellaeUpDownWidget.States> stateWidget, boolean supportsDemoRead) {
        // Fixed to the LouvresStep object with no feedback widget.
        super(element, ComobjType.LouvresStep, stateWidget, null, supportsDemoRead);
    }

    public static boolean stepToBool(LamellaeUpDownWidget.States state) {
        // STEP_DOWN maps to true; any other state, null included, maps to false.
        return state == LamellaeUpDownWidget.States.STEP_DOWN;
    }

    @Override
    protected LamellaeUpDownWidget.States internalParseFramePayload(byte[] payload) {
        return null;
    }

    @Override
    protected LamellaeUpDownWidget.States internalReceiveState() {
        return null;
    }

    @Override
    protected void internalSendState() {
        // The widget is queried at send time, not cached.
        App.comm.writeBoolean(this.getSendGroupAddress(), stepToBool(this.mStateWidget.getCurrentState()));
    }
}
