/*
 * Exchanges a signed 32-bit value as text through App.comm, using a fixed datapoint type string;
 * EnergyConsumedProducedStateManager builds on it. Incoming text is parsed as a long and narrowed
 * with AppUtils.longToInt. Outgoing ints pass through AppUtils.intToUnsignedLong and are written
 * with a " counter pulses" suffix.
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

/** <h1>32-bit Signed Value (4 Octets) (V32)</h1>
 * <ul>
 * <li>[-2147483648 .. 2147483647]</li>
 * </ul>
 */
public class Generic32BitSignedStateManager extends AbstractStateManager<Number> {
    /**
     * Shared with Generic32BitUnsignedStateManager, so the conversions in this class are what make
     * the value signed.
     */
    public static final String DATA_POINT_TYPE = "12.001";


    /**
     * Lets subclasses pass their own comobj type, as EnergyConsumedProducedStateManager does.
     */
    protected Generic32BitSignedStateManager(
        ComobjType comobjType, Element dataModelElement, IHasState<Number> stateWidget,
        IHasFeedback<Number> feedbackWidget, boolean readOnly) {
        super(dataModelElement, comobjType, stateWidget, feedbackWidget, readOnly);
    }

    Generic32BitSignedStateManager(Element dataModelElement, IHasState<Number> stateWidget,
                                   IHasFeedback<Number> feedbackWidget, boolean readOnly) {
        super(dataModelElement, ComobjType.GenericValue, stateWidget, feedbackWidget, readOnly);
    }

    @Override
    protected Number internalParseFramePayload(byte[] data) {
        try {
            // Parsing as a long first accepts text beyond the int range before AppUtils.longToInt
            // narrows it; any failure becomes an IllegalArgumentException.
            return AppUtils.longToInt(Long.parseLong(AppUtils.firstToken(parseToString(data, DATA_POINT_TYPE))));
        } catch (Throwable e) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    protected Number internalReceiveState() throws KNXTimeoutException {
        return AppUtils.longToInt(Long.parseLong(AppUtils.firstToken(App.comm.readValueText(getReceiveGroupAddress(), DATA_POINT_TYPE))));
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        // intValue keeps the low 32 bits, so a Long state of 4294967297 becomes 1 before the
        // conversion.
        final int val = mStateWidget.getCurrentState().intValue();
        App.comm.writeValueText(getSendGroupAddress(), DATA_POINT_TYPE, AppUtils.intToUnsignedLong(val) + " counter pulses");
    }
}
