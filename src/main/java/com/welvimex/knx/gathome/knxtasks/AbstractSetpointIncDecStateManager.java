/*
 * Write-only manager for step commands: the widget's command is sent as a boolean and nothing is
 * decoded from the bus. No feedback widget is passed to the base class.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.SetpointIncDecWidget;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

abstract public class AbstractSetpointIncDecStateManager extends AbstractStateManager<SetpointIncDecWidget.Command> {
    AbstractSetpointIncDecStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element, IHasState<SetpointIncDecWidget.Command> incDecWidget, boolean hasTimeExpired) {
        super(element,ComobjType.SetPointIncDec,incDecWidget, null,hasTimeExpired);
    }

    @Override
    protected SetpointIncDecWidget.Command internalParseFramePayload( byte[] data ) {
        // Every frame yields null, so incoming data never becomes a widget state.
        return null;
    }

    @Override
    protected void internalSendState() {
        // Sends true for INC and false for any other command; the widget's current state must be
        // non-null here.
        App.comm.writeBoolean(getSendGroupAddress(), mStateWidget.getCurrentState().command == SetpointIncDecWidget.States.INC);
    }

    @Override
    protected SetpointIncDecWidget.Command internalReceiveState() {
        return null;
    }

    @Override
    protected abstract boolean isToInclude ( Comobj comobj );
}
