/*
 * Reads a humidity value from KNX and wraps it in a Command whose first argument is null and whose
 * second is the float reading. Frames are decoded as text with datapoint type 9.007, while
 * explicit reads use readFloat. The manager reports itself as feedback-only, and sending does
 * nothing.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.widgets.TemperatureHumidityWidget.Command;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class HumidityStateManager extends AbstractStateManager<Command> {

	/**
	 * Used only when decoding incoming frames; the explicit read path calls readFloat without a
	 * datapoint type.
	 */
	public final static String DATA_POINT_TYPE = "9.007";
	
	HumidityStateManager(Element _element, IHasState<Command> _stateWidget,IHasFeedback<Command> _feedbackWidget, boolean isState) {
		super(_element, ComobjType.Humidity, _stateWidget,_feedbackWidget,isState);
	}
	

	@Override
	protected Command internalParseFramePayload(byte[] apdu) {
		try {
			String ret = parseToString(apdu, DATA_POINT_TYPE);
			// Only the first token of the text form is parsed, so a first token of "45.5" yields
			// 45.5f; any failure becomes an IllegalArgumentException.
			return new Command(null, Float.parseFloat(AppUtils.firstToken(ret)));
		} catch (Throwable e) {
			throw new IllegalArgumentException();
		}
	}
	
	
	@Override
	protected Command internalReceiveState() throws KNXFormatException, KNXTimeoutException {
		// The read goes through the receive group address only, because there is no send path.
		float humidity = App.comm.readFloat(getReceiveGroupAddress());
		return new Command(null, humidity);
	}
	
	
	/**
	 * Intentionally empty, since a humidity value is only received and never written.
	 */
	@Override
	protected void internalSendState() {
		
	}
	
	
	/**
	 * Returns true unconditionally, marking this manager as having no outgoing state.
	 */
	@Override
	public boolean isFeedbackOnly() {
		return true;
	}

}
