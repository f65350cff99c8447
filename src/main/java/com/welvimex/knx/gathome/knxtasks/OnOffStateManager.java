/*
 * Manages a 1-bit on/off element: it reads the actuator with readSwitch, writes the widget's
 * current state with setSwitch, and takes pushed values from bit 0 of frame byte 1.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class OnOffStateManager extends AbstractStateManager<Boolean> {
    protected OnOffStateManager() {
        super();
    }

    /**
     * Instantiates a new On/Off state manager.
     *
     * @param el         the element to manage
     * @param sw         the switch which interacts with the Element
     * @param hasfb      the feedback manager, if present, or null
     * @param doRead     whether to read the actuator state upon instantiation
     */
    OnOffStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element el, IHasState<Boolean> sw, IHasFeedback<Boolean> hasfb, boolean doRead) {
        super(el, ComobjType.OnOff, sw, hasfb, doRead);

        // This post-send listener is registered only by this constructor; the protected
        // constructor does not add it.
        addPostSendDataListener(new Action<Boolean>() {
            @Override
            public void go(AbstractStateManager<Boolean> manager) {
                if (!mStateWidget.isDisabled())
                    mStateWidget.enable();
            }
        });
    }

    protected OnOffStateManager( KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element, ComobjType type, IHasState<Boolean> stateWidget,
                                 IHasFeedback<Boolean> fbManager, boolean perform1read ) {
        super( element, type, stateWidget, fbManager, perform1read );
    }

    @Override
    protected Boolean internalParseFramePayload(byte[] payload) {
        boolean b;

        // Two bytes are needed because the value sits in the low bit of byte 1; for example {0x00,
        // 0x81} gives true and {0x00, 0x80} gives false.
        if (payload == null || payload.length < 2)
            throw new IllegalArgumentException();

        b = (payload[1] & 0x01) == 0x01;
        return b;
    }

    @Override
    protected Boolean internalReceiveState() throws KNXFormatException, KNXTimeoutException {
        // Reads from the receive group address while sending uses the send address, so the
        // feedback and command addresses can differ.
        return App.comm.readSwitch( getReceiveGroupAddress() );
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        App.comm.setSwitch( getSendGroupAddress(), mStateWidget.getCurrentState() );
    }
}
