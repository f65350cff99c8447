/*
 * Sends relative dimming steps for a widget whose state is a direction command. The manager only
 * sends. Parsing and reading return null, and the constructor passes no feedback.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.DimIncDecWidget;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import tuwien.auto.calimero.exception.KNXFormatException;

public class DimIncDecStateManager extends AbstractStateManager<DimIncDecWidget.States> {


    /**
     * The size of one step; getDimmingStep gives it a sign according to direction.
     */
    public static final int DIMSTEP = 1;


    /**
     * INC gives +1 and DEC gives -1. Any other state gives 0.
     */
    private static int getDimmingStep (DimIncDecWidget.States dimDirectionCommand) {
        switch (dimDirectionCommand) {
            case INC: return DIMSTEP;
            case DEC: return -DIMSTEP;
            default: return 0;
        }
    }


    @Override protected DimIncDecWidget.States internalParseFramePayload(byte[] payload) { return null; }

    @Override protected DimIncDecWidget.States internalReceiveState() { return null; }

    @Override
    protected void internalSendState() throws KNXFormatException {
        // Converts the widget's current direction into a signed step before writing it.
        App.comm.writeDimming (getSendGroupAddress(), getDimmingStep(mStateWidget.getCurrentState()));
    }


    DimIncDecStateManager (Element el, IHasState<DimIncDecWidget.States> widget, boolean dontHide) {
        super (el, ComobjType.DimIncDec, widget, null, dontHide);
    }

}
