/*
 * Reads, parses and writes a float value as text through App.comm for GenericValue comobjs, using
 * one fixed datapoint type string. Reading and parsing keep only the first token of the text and
 * parse it as a float, and sending writes the toString of the state widget's value.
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
 * <h1>16-bit float (F16)</h1>
 */
public class Generic16BitFloatStateManager extends AbstractStateManager<Number> {
    public static final String DATA_POINT_TYPE = "9.024";


    Generic16BitFloatStateManager(
        Element dataModelElement, IHasState<Number> stateWidget, IHasFeedback<Number> feedbackWidget,
        boolean readOnly) {

        super(dataModelElement, ComobjType.GenericValue, stateWidget, feedbackWidget, readOnly);
    }

    @Override
    protected Number internalReceiveState() throws KNXTimeoutException {
        // A malformed reply throws NumberFormatException from Float.parseFloat here; unlike the
        // frame path, it is not wrapped.
        return Float.parseFloat(AppUtils.firstToken(App.comm.readValueText(getReceiveGroupAddress(), DATA_POINT_TYPE)));
    }

    @Override
    protected Number internalParseFramePayload(byte[] data) {
        try {
            return Float.parseFloat(AppUtils.firstToken(parseToString(data, DATA_POINT_TYPE)));
        } catch (Throwable e) {
            // Any failure surfaces as a plain IllegalArgumentException.
            throw new IllegalArgumentException();
        }
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        // Example: a state of 21.5f is written as the text "21.5".
        App.comm.writeValueText(getSendGroupAddress(), DATA_POINT_TYPE, mStateWidget.getCurrentState().toString());
    }
}
