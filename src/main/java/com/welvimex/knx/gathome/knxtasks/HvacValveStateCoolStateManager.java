/*
 * Turns bus traffic for the cooling valve state into widget commands tagged COOL. A value arrives
 * either by parsing a received frame payload or by reading the group address through App.comm, and
 * both paths build the same kind of Command; sending does nothing, so this manager only mirrors
 * the bus.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.TemperatureHumidityWidget;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class HvacValveStateCoolStateManager extends AbstractStateManager<TemperatureHumidityWidget.Command> {

    public HvacValveStateCoolStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element, ComobjType comobjType, IHasState<TemperatureHumidityWidget.Command> stateWidget, IHasFeedback<TemperatureHumidityWidget.Command> feedbackWidget, boolean supportsDemoRead) {
        super(element, comobjType, stateWidget, feedbackWidget, supportsDemoRead);
    }

    @Override
    protected TemperatureHumidityWidget.Command internalParseFramePayload(byte[] payload) {
        try {
            // At least two bytes are required because the flag sits in the second byte; the first
            // byte is never looked at.
            if (payload == null || payload.length < 2)
                throw new IllegalArgumentException();

            // Only bit 0 matters: a second byte of 0x81 yields true, 0x02 yields false.
            Boolean state = (payload[1] & 1) == 1;
            return new TemperatureHumidityWidget.Command(TemperatureHumidityWidget.Command.HvacValveStateValue.COOL, state);
        } catch (Throwable t) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    protected TemperatureHumidityWidget.Command internalReceiveState() throws KNXFormatException, KNXTimeoutException {
        // KNXFormatException and KNXTimeoutException from the read propagate unchanged to the
        // caller.
        Boolean state = App.comm.readBoolean(this.getReceiveGroupAddress());
        return new TemperatureHumidityWidget.Command(TemperatureHumidityWidget.Command.HvacValveStateValue.COOL, state);
    }

    /**
     * Deliberately empty: this object is read-only from the application side.
     */
    @Override
    protected void internalSendState() {
    }
}
