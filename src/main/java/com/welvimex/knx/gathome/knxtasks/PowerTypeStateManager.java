/*
 * Manages a four-flag power sign value packed into one unsigned byte. fromByte and toByte convert
 * between the byte and PowerType. Reads use readUnsignedByte, or a fixed value in demo mode,
 * writes use writeUnsigned, and frames are parsed from their text form.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class PowerTypeStateManager extends AbstractStateManager<PowerTypeStateManager.PowerType> {
    /**
     * A mutable holder of four independent flags: assign copies into an existing instance, and
     * clone makes a new one.
     */
    public static class PowerType {
        public boolean imported;
        public boolean exported;
        public boolean inductive;
        public boolean capacitive;

        public void assign(PowerType o) {
            imported = o.imported;
            exported = o.exported;
            inductive = o.inductive;
            capacitive = o.capacitive;
        }

        @Override
        public Object clone() {
            PowerType o = new PowerType();
            o.imported = imported;
            o.exported = exported;
            o.inductive = inductive;
            o.capacitive = capacitive;
            return o;
        }
    }

    /**
     * Bits from low to high are capacitive, inductive, exported and imported. For example 9 = 8|1
     * gives imported and capacitive, and higher bits are ignored.
     */
    public static PowerType fromByte(int b) {
        PowerType t = new PowerType();

        t.capacitive = (b & 1) > 0;
        t.inductive  = (b & 2) > 0;
        t.exported   = (b & 4) > 0;
        t.imported   = (b & 8) > 0;

        return t;
    }

    /**
     * The inverse of fromByte; for example imported and capacitive give 8|1 = 9.
     */
    public static int toByte(PowerType t) {
        int ret = 0;

        ret |= t.capacitive ? 1 : 0;
        ret |= t.inductive  ? 1 << 1 : 0;
        ret |= t.exported   ? 1 << 2 : 0;
        ret |= t.imported   ? 1 << 3 : 0;

        return ret;
    }

    /**
     * Instantiates a new PowerType state manager.
     *
     * @param el         the element to manage
     */
    PowerTypeStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element el) {
        // With no widget or feedback manager, this instance always reads the state on creation.
        super(el, ComobjType.SignumPower, null, null, true);
    }

    /**
     * Instantiates a new PowerType state manager.
     *
     * @param el         the element to manage
     * @param powerTypeWidget     the switch which interacts with the Element
     * @param fbManager  the feedback manager, if present, or null
     * @param doRead     whether to read the actuator state upon instantiation
     */
    PowerTypeStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element el, IHasState<PowerType> powerTypeWidget, IHasFeedback<PowerType> fbManager, boolean doRead) {
        super(el, ComobjType.SignumPower, powerTypeWidget, fbManager, doRead);
    }

    /**
     * The payload is decoded as text, and its first token is parsed as a decimal byte; for example
     * "9" gives imported and capacitive. Any failure is turned into IllegalArgumentException.
     */
    @Override
    protected PowerType internalParseFramePayload(byte[] payload) {
        PowerType t;

        try {
            String s = parseToString(payload);
            s = AppUtils.firstToken(s);
            int b = Integer.parseInt(s);
            t = fromByte(b);
        }
        catch (Throwable ex) {
            throw new IllegalArgumentException();
        }

        return t;
    }

    @Override
    protected boolean supportsDemoRead() {
        return true;
    }

    @Override
    protected PowerType internalReceiveState() throws KNXFormatException, KNXTimeoutException {
        // In demo mode no bus read is made, and the state is imported only; supportsDemoRead
        // returning true allows this path.
        if (App.conf.isDemo()) {
            PowerType t = new PowerType();
            t.imported = true;
            return t;
        } else {
            int b = App.comm.readUnsignedByte(getReceiveGroupAddress());
            return fromByte(b);
        }
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        App.comm.writeUnsigned( getSendGroupAddress(), toByte( mStateWidget.getCurrentState() ) );
    }

}
