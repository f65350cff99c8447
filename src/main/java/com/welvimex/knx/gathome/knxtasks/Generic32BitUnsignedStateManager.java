/*
 * Exchanges an unsigned 32-bit value as text through App.comm, using the same datapoint type
 * string as the signed variant. Incoming text is parsed as an int. Outgoing values are written as
 * the long value of the state with a " counter pulses" suffix.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

/** <h1>32-bit Unsigned Value (4 Octets) (V32)</h1>
 * <ul>
 * <li>[0 .. 4294967295]</li>
 * </ul>
 */
public class Generic32BitUnsignedStateManager extends AbstractStateManager<Number> {
    public static final String DATA_POINT_TYPE = "12.001";


    Generic32BitUnsignedStateManager(
        Element dataModelElement, IHasState<Number> stateWidget,
        IHasFeedback<Number> feedbackWidget, boolean readOnly) {

        super(dataModelElement, ComobjType.GenericValue, stateWidget, feedbackWidget, readOnly);
    }

    @Override
    protected Number internalParseFramePayload(byte[] data) {
        try {
            // Integer.parseInt rejects text above 2147483647, which then surfaces here as an
            // IllegalArgumentException.
            return Integer.parseInt(AppUtils.firstToken(parseToString(data, DATA_POINT_TYPE)));
        } catch (Throwable e) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    protected Number internalReceiveState() throws KNXTimeoutException {
        // The same overflow throws NumberFormatException directly from this read.
        return Integer.parseInt(AppUtils.firstToken(App.comm.readValueText(getReceiveGroupAddress(), DATA_POINT_TYPE)));
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        // Example: a Long state of 3000000000 is written as "3000000000 counter pulses".
        App.comm.writeValueText(getSendGroupAddress(), DATA_POINT_TYPE, mStateWidget.getCurrentState().longValue() + " counter pulses");
    }
}
