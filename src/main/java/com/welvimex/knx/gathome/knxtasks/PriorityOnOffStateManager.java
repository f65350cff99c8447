/*
 * Manages a priority (forced) on/off element, exchanged as DPT 2.001 text of two on/off words: the
 * forced flag, then the value. States folds the pair into three cases, and toString writes the
 * same two-word form that fromString reads.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import java.util.StringTokenizer;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class PriorityOnOffStateManager extends AbstractStateManager<PriorityOnOffStateManager.States> {
    public enum States {
        FORCED_ON, FORCED_OFF, NOT_FORCED;

        /**
         * The first token is the forced flag and the second is the value, each read by
         * AppUtils.isOn; fewer than two tokens gives null.
         */
        public static States fromString(String dataType2001) {
            boolean forced, value;
            StringTokenizer tokenizer;

            tokenizer = new StringTokenizer(dataType2001);
            if (tokenizer.countTokens() < 2)
                return null;

            forced = AppUtils.isOn(tokenizer.nextToken());
            value = AppUtils.isOn(tokenizer.nextToken());
            return fromBooleans(forced, value);
        }

        /**
         * The value is ignored when not forced, so (false, true) and (false, false) both give
         * NOT_FORCED.
         */
        public static States fromBooleans(boolean forced, boolean value) {
            if (forced)
                return value ? FORCED_ON : FORCED_OFF;

            return NOT_FORCED;
        }

        /**
         * Returns whether the object is in force status
         */
        public boolean getForced() {
            return this != NOT_FORCED;
        }

        /**
         * Returns the current state of the object
         */
        public boolean getValue() {
            return this == FORCED_ON;
        }

        @Override
        public String toString() {
            return AppUtils.booleanToOnOff(getForced()) + " " + AppUtils.booleanToOnOff(getValue());
        }
    }

    PriorityOnOffStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element el, IHasState<States> widget, boolean doRead) {
        super(el, ComobjType.PriorityOnOff, widget, null, doRead);
    }

    @Override
    protected States internalParseFramePayload(byte[] payload) {
        return null;
    }

    @Override
    protected States internalReceiveState() throws KNXTimeoutException {
        // Reads the value as DPT 2.001 text and converts it, giving null when the text has fewer
        // than two tokens.
        return States.fromString(App.comm.readValueText(getReceiveGroupAddress(), "2.001"));
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        States s = getStateWidget().getCurrentState();
        App.comm.writeValueText( getSendGroupAddress(), "2.001", s.toString() );
    }
}
