/*
 * Drives the up/down movement of a shutter as a single boolean on the bus, where true means DOWN
 * and false means UP. Sends take movementState from the state widget's current command. Bus reads
 * and incoming frames set movementState on the feedback widget's command and leave its other
 * fields as they are.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.UpDownWidget;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class UpDownStateManager extends AbstractStateManager<UpDownWidget.Command> {

	public static final int TIMEOUT_MOVEMENT = 30000;
	//----------------------------------------------------------------------------------------------------------
	UpDownStateManager(Element element, IHasState<UpDownWidget.Command> stateWidget,
					   IHasFeedback<UpDownWidget.Command> feedbackWidget,
					   boolean isEnabled) {
		super(element, ComobjType.UpDown, stateWidget, feedbackWidget, isEnabled);
	}
	//----------------------------------------------------------------------------------------------------------
	private static boolean fromUpDown(UpDownWidget.States upDownState) {
		// Anything other than DOWN, including null, maps to false, which is UP.
		return upDownState == UpDownWidget.States.DOWN;
	}
	//----------------------------------------------------------------------------------------------------------
	private static UpDownWidget.States toUpDown(boolean isDown) {
		return (isDown ? UpDownWidget.States.DOWN : UpDownWidget.States.UP);
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected UpDownWidget.Command internalParseFramePayload(byte[] payload) {
		// With no feedback command yet, the frame is ignored and null is returned before the
		// payload is even checked.
		UpDownWidget.Command response = getFeedbackWidget().getFeedbackState();
		if (response == null) {
			return null;
		}

		// At least two bytes are needed, since the value is taken from the second byte.
		if (payload == null || payload.length < 2)
			throw new IllegalArgumentException();

		// Only bit 0 of the second byte counts: 0x81 gives 1 and DOWN, while 0x80 gives 0 and UP.
		response.movementState = toUpDown((payload[1] & 0x1) == 1);
		return response;
	}

	@Override
	protected UpDownWidget.Command internalReceiveState() throws KNXFormatException, KNXTimeoutException {
		// Without a feedback state yet, the read fills a new command, as a fresh widget holds.
		UpDownWidget.Command response = getFeedbackWidget().getFeedbackState();
		if (response == null) response = new UpDownWidget.Command();
		response.movementState = toUpDown(App.comm.readBoolean(getReceiveGroupAddress()));
		return response;
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected void internalSendState() {
		// Writes true for DOWN, and false for UP or an unset movement state.
		App.comm.writeBoolean(getSendGroupAddress(), fromUpDown(mStateWidget.getCurrentState().movementState));
	}
	//----------------------------------------------------------------------------------------------------------
}
