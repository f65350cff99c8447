/*
 * Exchanges a float value as text through App.comm, using a fixed datapoint type string. It is the
 * same string that ElectricalPowerStateManager picks for receive comobjs whose size is not 16. The
 * protected constructor lets subclasses supply their own comobj type, while the package one uses
 * GenericValue. Parsing keeps the first token and reads it as a float, and sending writes the
 * toString of the state.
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

/** <h1>32-bit Float (F32)</h1>
 * <ul>
 * <li>[3.4E-38 .. 3.4E+38]</li>
 * </ul>
 */
public class Generic32BitFloatStateManager extends AbstractStateManager<Number> {
    public static final String DATA_POINT_TYPE = "14.056";


    /**
     * For subclasses that map another comobj type onto this float encoding.
     */
    protected Generic32BitFloatStateManager(
        ComobjType comobjType, Element dataModelElement,
        IHasState<Number> stateWidget, IHasFeedback<Number> feedbackWidget, boolean readOnly) {

        super(dataModelElement, comobjType, stateWidget, feedbackWidget, readOnly);
    }

    Generic32BitFloatStateManager(Element dataModelElement,
                                  IHasState<Number> stateWidget, IHasFeedback<Number> feedbackWidget,
                                  boolean readOnly) {

        super(dataModelElement, ComobjType.GenericValue, stateWidget, feedbackWidget, readOnly);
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
    protected Number internalReceiveState() throws KNXTimeoutException {
        // A malformed reply throws NumberFormatException directly rather than being wrapped.
        return Float.parseFloat(AppUtils.firstToken(App.comm.readValueText(getReceiveGroupAddress(), DATA_POINT_TYPE)));
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        // Example: a state of 1250f is written as "1250.0".
        App.comm.writeValueText(getSendGroupAddress(), DATA_POINT_TYPE, mStateWidget.getCurrentState().toString());
    }
}
