/*
 * Reads, parses and writes a power value as text through App.comm. It picks the datapoint type
 * string from the size of the receive comobj at construction, and again whenever a feedback widget
 * is set. In demo mode a read returns a random value instead of querying the bus.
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

public class ElectricalPowerStateManager extends AbstractStateManager<Number> {
    /**
     * Null when there is no receive comobj; otherwise set by setDPT.
     */
    public String mDataPointType;

    ElectricalPowerStateManager(Element dataModelElement, IHasState<Number> stateWidget,
                                IHasFeedback<Number> feedbackWidget, ComobjType comobjType) {
        super(dataModelElement, comobjType, stateWidget, feedbackWidget, false);
        setDPT();
    }

    /** read-only */
    ElectricalPowerStateManager(Element dataModelElement, ComobjType comobjType) {
        // Read-only variant: no widgets are given, and the true flag marks it read-only for the
        // base class.
        super(dataModelElement, comobjType, null, null, true);
        setDPT();
    }

    /** Picks the datapoint type from the size of the receive comobj. */
    private void setDPT() {
        // With no receive comobj mDataPointType stays null.
        if (mReceive == null) return;

        // Size 16 selects the same type string as Generic16BitFloatStateManager; every other size
        // selects the one used by Generic32BitFloatStateManager.
        switch (mReceive.getSize()) {
            case 16:
                mDataPointType = "9.024";
                break;
            default:
                mDataPointType = "14.056";
                break;
        }
    }

    @Override
    protected Number internalReceiveState() throws KNXTimeoutException {
        // Demo values are floats in [0, 3000); otherwise the text read back is cut with
        // AppUtils.firstToken and parsed as a float.
        return App.conf.isDemo()
            ? (float) Math.random() * 3000
            : Float.parseFloat(AppUtils.firstToken(App.comm.readValueText(getReceiveGroupAddress(), mDataPointType)));
    }

    @Override
    protected Number internalParseFramePayload(byte[] data) {
        try {
            return Float.parseFloat(AppUtils.firstToken(parseToString(data, mDataPointType)));
        } catch (Throwable e) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        App.comm.writeValueText(getSendGroupAddress(), mDataPointType, mStateWidget.getCurrentState().toString());
    }

    @Override
    public void setFeedbackWidget(IHasFeedback<Number> feedbackWidget) {
        super.setFeedbackWidget(feedbackWidget);
        // The type is derived again after the base setter runs, so it follows whatever mReceive
        // holds at that point.
        setDPT();
    }

    @Override
    protected boolean supportsDemoRead() {
        return true;
    }
}
