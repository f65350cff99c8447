/*
 * Keeps a shutter's position percentage inside the up/down widget's command. It writes the
 * position to the bus from the state widget and reads it back into the feedback widget's command.
 * Both the bus read and the frame parser set only positionPercent on the command they get from
 * getFeedbackState, so other fields of that command, such as the movement state, keep their
 * values.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.widgets.UpDownWidget;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class ShutterPositionForUpDownStateManager extends AbstractStateManager<UpDownWidget.Command> {

	public final static String DATA_POINT_TYPE = "5.001";
	public static final int FEEDBACK_TIMEOUT_MS = 120000;
	//----------------------------------------------------------------------------------------------------------
	ShutterPositionForUpDownStateManager(Element element, IHasState<UpDownWidget.Command> stateWidget,
										 IHasFeedback<UpDownWidget.Command> feedbackWidget,
										 boolean isEnabled) {
		super(element, ComobjType.RollingShutterPosition, stateWidget, feedbackWidget, isEnabled);
		// The inherited feedback timeout is set to FEEDBACK_TIMEOUT_MS, which is 120000 ms or two
		// minutes.
		mFeedbackTimeout = FEEDBACK_TIMEOUT_MS;
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected UpDownWidget.Command internalParseFramePayload(byte[] payload) {
		UpDownWidget.Command response = getFeedbackWidget().getFeedbackState();

		// Any failure in here is rethrown as an IllegalArgumentException with no message or cause,
		// whether it comes from decoding, from a first token that is not an integer, or from
		// setting the field on the command.
		try {
			String valueText = AppUtils.firstToken(parseToString(payload, DATA_POINT_TYPE));
			response.positionPercent = Integer.parseInt(valueText);
		} catch (Throwable t) {
			throw new IllegalArgumentException();
		}
		return response;
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected UpDownWidget.Command internalReceiveState() throws KNXFormatException, KNXTimeoutException {
		UpDownWidget.Command response = getFeedbackWidget().getFeedbackState();
		// When the feedback widget holds no command, a fresh one carries the read position
		// instead.
		if (response == null) response = new UpDownWidget.Command();

		//get position
		response.positionPercent = App.comm.readUnsignedValue(getReceiveGroupAddress(), DATA_POINT_TYPE);

		return response;
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected void internalSendState() throws KNXFormatException {
		// Only the current state's positionPercent goes out, written as an unsigned value of type
		// 5.001.
		App.comm.writeUnsignedWithType(getSendGroupAddress(), mStateWidget.getCurrentState().positionPercent, DATA_POINT_TYPE);
	}
	//----------------------------------------------------------------------------------------------------------
}
