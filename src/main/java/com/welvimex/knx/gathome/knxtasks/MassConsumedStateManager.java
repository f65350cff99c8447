/*
 * Reads a 32-bit float mass value, substituting a random figure in demo mode.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import tuwien.auto.calimero.exception.KNXTimeoutException;

public class MassConsumedStateManager extends Generic32BitFloatStateManager {
    public MassConsumedStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element, IHasState<Number> stateWidget, IHasFeedback<Number> feedbackWidget, ComobjType comObj) {
        super(comObj, element, stateWidget, feedbackWidget, false);
    }

    @Override
    public Number internalReceiveState() throws KNXTimeoutException {
        // In demo mode no bus read happens; Math.random() scaled by 50000 gives a value from 0 up
        // to 50000.
        if (App.conf.isDemo())
            return (float)(Math.random() * (50000));
        else
            return super.internalReceiveState();
    }

    @Override
    public boolean supportsDemoRead() {
        return true;
    }
}
