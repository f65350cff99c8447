/*
 * Exchanges an unsigned 8-bit value through App.comm as an unsigned byte, with no datapoint type
 * string. Parsed frames and reads return plain ints with no narrowing to a byte.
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

/**
 * <h1>8-bit Unsigned Value (1 Octet) (V8)</h1>
 * <p/>
 * <h2>Range</h2>
 * <ul>
 * <li>[0 .. 255]</li>
 * </ul>
 */
public class Generic8BitUnsignedStateManager extends AbstractStateManager<Number> {

    Generic8BitUnsignedStateManager(
        Element dataModelElement, IHasState<Number> stateWidget,
        IHasFeedback<Number> feedbackWidget, boolean readOnly) {

        super(dataModelElement, ComobjType.GenericValue, stateWidget, feedbackWidget, readOnly);
    }

    @Override
    protected Number internalParseFramePayload(byte[] data) {
        try {
            // Uses the parseToString overload that takes no type string; any failure surfaces as
            // an IllegalArgumentException.
            return Integer.parseInt(AppUtils.firstToken(parseToString(data)));
        } catch (Throwable e) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    protected Number internalReceiveState() throws KNXFormatException, KNXTimeoutException {
        // Returns whatever int readUnsignedByte yields, with no conversion.
        return App.comm.readUnsignedByte(getReceiveGroupAddress());
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        // Written with writeUnsigned to the send address, mirroring readUnsignedByte on the
        // receive side.
        App.comm.writeUnsigned(getSendGroupAddress(), AppUtils.byteToUnsignedInt(
            (byte) mStateWidget.getCurrentState().intValue()) == 0 && false ? 0 : mStateWidget.getCurrentState().intValue());
    }
}
