/*
 * Exchanges a signed 16-bit value as text through App.comm, using a fixed datapoint type string.
 * Incoming text is parsed as an int and narrowed with AppUtils.intToShort. Outgoing values are
 * narrowed to a short, passed through AppUtils.shortToUnsignedInt and written with a " pulses"
 * suffix.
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
 * <h1>16-bit Signed Value (2 Octets)</h1>
 * <p/>
 * <h2>Range</h2>
 * <ul>
 * <li>[-32768 .. 32767]</li>
 * </ul>
 */
public class Generic16BitSignedStateManager extends AbstractStateManager<Number> {
    /**
     * This string is shared with Generic16BitUnsignedStateManager, so signedness comes only from
     * the conversions in this class.
     */
    public static final String DATA_POINT_TYPE = "7.001";


    Generic16BitSignedStateManager(
        Element dataModelElement, IHasState<Number> stateWidget, IHasFeedback<Number> feedbackWidget,
        boolean readOnly) {

        super(dataModelElement, ComobjType.GenericValue, stateWidget, feedbackWidget, readOnly);
    }

    @Override
    protected Number internalParseFramePayload(byte[] data) {
        try {
            // Any parse or conversion failure surfaces as an IllegalArgumentException.
            return AppUtils.intToShort(Integer.parseInt(AppUtils.firstToken(parseToString(data, DATA_POINT_TYPE))));
        } catch (Throwable e) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    protected Number internalReceiveState() throws KNXTimeoutException {
        return AppUtils.intToShort(Integer.parseInt(AppUtils.firstToken(App.comm.readValueText(getReceiveGroupAddress(), DATA_POINT_TYPE))));
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        // shortValue keeps the low 16 bits, so a state of 65537 becomes the short 1 before the
        // unsigned conversion.
        final int val = AppUtils.shortToUnsignedInt(mStateWidget.getCurrentState().shortValue());
        App.comm.writeValueText(getSendGroupAddress(), DATA_POINT_TYPE, val + " pulses");
    }
}
