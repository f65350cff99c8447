/*
 * Maps a dimming level between the bus, which uses percent under data point type 5.001, and the
 * widget, which uses a fraction. Values are divided by 100 on the way in and multiplied by 100 on
 * the way out.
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

public class DimValueStateManager extends AbstractStateManager<Float> {


    /**
     * Values on the bus are in percent. The widget holds a fraction.
     */
    public static final String DATA_POINT_TYPE = "5.001";

    public static final int FEEDBACK_TIMEOUT_MS = 10000;


    @Override
    protected Float internalParseFramePayload(byte[] payload) {
        // Takes the first token of the text and divides it by 100. For example, "50" becomes 0.5.
        // Any failure becomes an IllegalArgumentException.
        try { return Float.parseFloat (AppUtils.firstToken (parseToString (payload, DATA_POINT_TYPE)) ) / 100f; }
        catch (Throwable th) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    protected Float internalReceiveState() throws KNXFormatException, KNXTimeoutException {
        // Applies the same percent-to-fraction scaling to a direct read.
        return App.comm.readUnsignedValue (getReceiveGroupAddress(), DATA_POINT_TYPE) / 100f;
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        // The cast truncates, so 0.755 × 100 = 75.5 is sent as 75.
        App.comm.writeUnsignedWithType (getSendGroupAddress(), (int) (mStateWidget.getCurrentState() * 100f), DATA_POINT_TYPE);
    }


    DimValueStateManager (Element el, IHasState<Float> widget, IHasFeedback<Float> feedback, boolean dontHide) {
        super (el, ComobjType.DimValue, widget, feedback, dontHide);
        this.mFeedbackTimeout = FEEDBACK_TIMEOUT_MS;
    }

}
