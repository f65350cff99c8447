/*
 * Exchanges a signed 8-bit value through App.comm as an unsigned byte, with no datapoint type
 * string. Reads and parsed frames are narrowed with AppUtils.intToByte. Sends cast the state to a
 * byte and convert it with AppUtils.byteToUnsignedInt before writing.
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
 * <h1>8-bit SignedValue (1 Octet) (V8)</h1>
 * <p>
 */
public class Generic8BitSignedStateManager extends AbstractStateManager<Number> {

    Generic8BitSignedStateManager(
        Element dataModelElement, IHasState<Number> stateWidget, IHasFeedback<Number> feedbackWidget,
        boolean readOnly) {

        super(dataModelElement, ComobjType.GenericValue, stateWidget, feedbackWidget, readOnly);
    }

    @Override
    protected Number internalParseFramePayload(byte[] data) {
        try {
            // Uses the parseToString overload that takes no type string; any failure becomes an
            // IllegalArgumentException.
            return AppUtils.intToByte(Integer.parseInt(AppUtils.firstToken(parseToString(data))));
        } catch (Throwable e) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    protected Number internalReceiveState() throws KNXFormatException, KNXTimeoutException {
        return AppUtils.intToByte(App.comm.readUnsignedByte(getReceiveGroupAddress()));

    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        // The byte cast keeps the low 8 bits, so a state of 200 becomes -56 and 256 becomes 0
        // before the conversion.
        App.comm.writeUnsigned(getSendGroupAddress(), AppUtils.byteToUnsignedInt(
            (byte) mStateWidget.getCurrentState().intValue()));
    }
}
