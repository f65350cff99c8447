package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import java.util.StringTokenizer;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

/**
 * Manages a priority up/down widget.
 */
public class PriorityUpDownStateManager extends AbstractStateManager<PriorityUpDownStateManager.States> {

    //
    // Life cycle
    //

    /**
     * Creates a new state manager tied to the specified element.
     * @param element the element on which is defined the object to send the priority up/down state
     * @param stateWidget the widget receiving the state changes
     * @param dontHide when true, the underlying widget is not hidden even in the absence of valid Comobjs
     */
    PriorityUpDownStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element,
                               IHasState<PriorityUpDownStateManager.States> stateWidget, boolean dontHide) {
        // No separate receive feedback widget is passed, so the base class gets null for it.
        super(element, ComobjType.PriorityUpDown, stateWidget, null, dontHide);
    }


    @Override
    protected States internalParseFramePayload(byte[] frame) {
        // Frames are never parsed here, so bus updates do not change the state.
        return null;
    }

    @Override
    protected States internalReceiveState() throws KNXTimeoutException {
        // Expects a two-token on/off reply, forced flag first; fewer tokens yield null.
        return States.fromString(App.comm.readValueText(getReceiveGroupAddress(), "2.001"));
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        final States forceValue = getStateWidget().getCurrentState();
        // Throws NullPointerException if the widget has no current state.
        App.comm.writeValueText(getSendGroupAddress(), "2.001", forceValue.toString());
    }

    public enum States {
        FORCED_UP,
        FORCED_DOWN,
        NOT_FORCED;

        /**
         * The second flag only matters when priority is set: true means forced down, false forced
         * up.
         */
        static public States fromBooleans(boolean priority, boolean forcedState) {
            return priority ?
                    (forcedState ? FORCED_DOWN : FORCED_UP) :
                    NOT_FORCED;
        }

        static public States fromString(final String forceValue) {
            StringTokenizer st = new StringTokenizer(forceValue);
            // Needs both tokens; a single token or an empty string returns null rather than a
            // default.
            if (st.countTokens() < 2) {
                return null;
            }

            final boolean firstBool = AppUtils.isOn(st.nextToken());
            final boolean secondBool = AppUtils.isOn(st.nextToken());
            return fromBooleans(firstBool, secondBool);
        }

        public boolean getForced() {
            return this != NOT_FORCED;
        }

        public boolean getValue() {
            return this == FORCED_DOWN;
        }

        @Override
        public String toString() {
            // Inverse of fromString; for example FORCED_DOWN gives the forced flag then the value,
            // both on.
            return AppUtils.booleanToOnOff(getForced()) + " " + AppUtils.booleanToOnOff(getValue());
        }
    }

}
