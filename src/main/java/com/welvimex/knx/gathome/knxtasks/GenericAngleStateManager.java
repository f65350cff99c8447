/*
 * Maps an aperture value between widget and KNX bus as a whole number, using datapoint type 5.003
 * for every conversion. Incoming frames and explicit reads both take the first token of the text
 * form and parse it as an integer. Outgoing values are truncated to an integer and written as text
 * with a degree sign appended.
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

public class GenericAngleStateManager extends AbstractStateManager <Number>  {
	

	/**
	 * Datapoint type ID passed to both the frame parser and the text read and write calls, so all
	 * directions decode and encode the same way.
	 */
	public final static String DATA_POINT_TYPE = "5.003";
	
	GenericAngleStateManager(Element element, IHasState<Number> _stateWidget, IHasFeedback<Number> _feedbackWidget, boolean isState) {
		super(element, ComobjType.Aperture, _stateWidget,_feedbackWidget,isState);
	}


	@Override
	protected Number internalParseFramePayload(byte[] apdu) {
		try {
			// The APDU is rendered to text first and only its first token is kept; if that token
			// is "45", the result is the Integer 45.
			String ret = parseToString(apdu, DATA_POINT_TYPE);
			return Integer.parseInt(AppUtils.firstToken(ret));
		} catch (Throwable e) {
			// Any failure in rendering or parsing, including a non-integer token, surfaces to the
			// caller as an IllegalArgumentException.
			throw new IllegalArgumentException();
		}
	}


	@Override
	protected Number internalReceiveState() throws KNXTimeoutException {
		// A first token that is not a plain integer makes Integer.parseInt throw
		// NumberFormatException to the caller.
		String ret = App.comm.readValueText(getReceiveGroupAddress(), DATA_POINT_TYPE);
		return Integer.parseInt(AppUtils.firstToken(ret));
	}


	@Override
	protected void internalSendState() throws KNXFormatException {
		// intValue truncates, so a widget state of 90.7 is sent as the text "90°".
		App.comm.writeValueText(getSendGroupAddress(), DATA_POINT_TYPE, String.valueOf(mStateWidget.getCurrentState().intValue()) + "\u00b0");
	}

}
