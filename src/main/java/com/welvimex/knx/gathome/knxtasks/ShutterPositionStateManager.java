/*
 * Bridges a shutter position held as a fraction to the bus, where it travels as a whole-number
 * percentage under datapoint type 5.001. Values read or parsed are divided by 100 and values sent
 * are multiplied by 100, so a bus value of 75 becomes 0.75 and back again.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class ShutterPositionStateManager extends AbstractStateManager<Float> {

	public final static String DATA_POINT_TYPE = "5.001";
	public static final int FEEDBACK_TIMEOUT_MS = 120000;
	//----------------------------------------------------------------------------------------------------------
	ShutterPositionStateManager(Element element, IHasState<Float> stateWidget,
								IHasFeedback<Float> feedbackWidget,
								boolean isEnabled) {
		super(element, ComobjType.RollingShutterPosition, stateWidget, feedbackWidget, isEnabled);
		// Uses the same two-minute feedback timeout as the up/down variant, 120000 ms.
		mFeedbackTimeout = FEEDBACK_TIMEOUT_MS;
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected Float internalParseFramePayload(byte[] payload) {
		try {
			String valueText = AppUtils.firstToken(parseToString(payload, DATA_POINT_TYPE));
			// Only the first token of the decoded text is parsed, so a text starting with 40 gives
			// 0.4. Any failure becomes an IllegalArgumentException with no message.
			return Float.parseFloat(valueText) / 100;
		} catch (Throwable t) {
			throw new IllegalArgumentException();
		}
	}

	@Override
	protected Float internalReceiveState() throws KNXFormatException, KNXTimeoutException {
		return App.comm.readUnsignedValue(getReceiveGroupAddress(), DATA_POINT_TYPE) / 100f;
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected void internalSendState() throws KNXFormatException {
		// The cast truncates toward zero, so 0.756 becomes 75.6 and then 75.
		App.comm.writeUnsignedWithType(getSendGroupAddress(), (int)(mStateWidget.getCurrentState() * 100f), DATA_POINT_TYPE);
	}
	//----------------------------------------------------------------------------------------------------------
}
