/*
 * Sends a stop command for an up/down control: each send writes boolean true to the send group
 * address, whatever the state widget holds. No feedback widget is given and nothing is read back,
 * since both the frame parser and the bus read return null.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.UpDownWidget;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

public class StopMoveForUpDownStateManager extends AbstractStateManager<UpDownWidget.Command> {
	StopMoveForUpDownStateManager(Element element, IHasState<UpDownWidget.Command> stateWidget, boolean isEnabled) {
		super(element, ComobjType.StopMove, stateWidget, null, isEnabled);
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected UpDownWidget.Command internalParseFramePayload(byte[] payload) {
		// Incoming frames are not decoded into a command, and null is the result for any payload.
		return null;
	}

	//----------------------------------------------------------------------------------------------------------
	@Override
	protected UpDownWidget.Command internalReceiveState() {
		return null;
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected void internalSendState() {
		App.comm.writeBoolean(getSendGroupAddress(), true);
	}
	//----------------------------------------------------------------------------------------------------------
}
