/*
 * Energy counter manager that reuses the signed 32-bit reading, parsing and sending of its parent
 * and adds a random demo reading.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import tuwien.auto.calimero.exception.KNXTimeoutException;

public class EnergyConsumedProducedStateManager extends Generic32BitSignedStateManager {

    /**
     * State Manager for SW of type:EnergyConsumedProduced
     *
     * @see Generic32BitSignedStateManager
     */
    public EnergyConsumedProducedStateManager(Element dataModelElement,
                                              IHasState<Number> stateWidget, IHasFeedback<Number> feedbackWidget, ComobjType comobjType) {
        // Not read-only, and the comobj type from the caller is passed through unchanged.
        super(comobjType, dataModelElement, stateWidget, feedbackWidget, false);
    }

    @Override
    public Number internalReceiveState() throws KNXTimeoutException {
        // Demo readings are ints from 0 to 49999; outside demo mode the read goes to the signed
        // 32-bit parent.
        if (App.conf.isDemo()) {
            return (int) (Math.random() * 50000);
        }

        return super.internalReceiveState();
    }

    @Override
    public boolean supportsDemoRead() {
        // Declares demo reads as supported, matching the demo branch above.
        return true;
    }
}
