/*
 * Exchanges an unsigned 16-bit value as text through App.comm, using a fixed datapoint type
 * string. Replies and frames are parsed as plain ints with no narrowing. Sends write the int value
 * of the state followed by " pulses".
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

/** <h1>16-bit Unsigned Value (2 Octets)</h1>
 * <p/>
 * <h2>Range</h2>
 * <ul>
 * <li>[0 .. 65535]</li>
 * </ul>
 */
public class Generic16BitUnsignedStateManager extends AbstractStateManager<Number> {
    public static final String DATA_POINT_TYPE = "7.001";


    Generic16BitUnsignedStateManager(
        Element dataModelElement, IHasState<Number> stateWidget,
        IHasFeedback<Number> feedbackWidget, boolean readOnly) {

        super(dataModelElement, ComobjType.GenericValue, stateWidget, feedbackWidget, readOnly);
    }

    @Override
    protected Number internalParseFramePayload(byte[] data) {
        try {
            // Any failure, including a non-numeric first token, surfaces as an
            // IllegalArgumentException.
            return Integer.parseInt(AppUtils.firstToken(parseToString(data, DATA_POINT_TYPE)));
        } catch (Throwable e) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    protected Number internalReceiveState() throws KNXTimeoutException {
        // There is no range check: whatever int the text holds is returned as it is.
        return Integer.parseInt(AppUtils.firstToken(App.comm.readValueText(getReceiveGroupAddress(), DATA_POINT_TYPE)));
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        // Example: a state of 300 is written as "300 pulses".
        App.comm.writeValueText(getSendGroupAddress(), DATA_POINT_TYPE, mStateWidget.getCurrentState().intValue() + " pulses");
    }
}
