/*
 * Stop command with no state value at all, typed on Void, that writes boolean true to the send
 * group address on every send. No feedback widget is given, and the parser and the bus read both
 * return null, the only value Void allows.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

public class StopMoveStateManager extends AbstractStateManager<Void> {
	StopMoveStateManager(Element element, IHasState<Void> stateWidget, boolean isEnabled) {
		super(element, ComobjType.StopMove, stateWidget, null, isEnabled);
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected Void internalParseFramePayload(byte[] payload) {
		return null;
	}

	//----------------------------------------------------------------------------------------------------------
	@Override
	protected Void internalReceiveState() {
		return null;
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected void internalSendState() {
		// Nothing is taken from the state widget here, so the write is the same every time.
		App.comm.writeBoolean(getSendGroupAddress(), true);
	}
	//----------------------------------------------------------------------------------------------------------
}
