/*
 * Decodes the heat/cool HVAC mode from KNX into a TemperatureHumidityWidget Command instead of a
 * bare HvacModes value. Frames and explicit reads interpret the bit or boolean the same way
 * HVACModeStateManager does, with true meaning Heat. Sending is a no-op, so the value only flows
 * from the bus to the widgets.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.TemperatureHumidityWidget.Command;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.HvacModes;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class HvacModeHeatCoolValveStateManager extends AbstractStateManager<Command> {

	HvacModeHeatCoolValveStateManager(Element _element, IHasState<Command> _stateWidget, IHasFeedback<Command> _feedbackWidget, boolean isState) {
		// Registers under the HVACMode comobj type but adds no post-send listener.
		super(_element, ComobjType.HVACMode, _stateWidget,_feedbackWidget, isState);
	}


	@Override
	protected Command internalParseFramePayload(byte[] apdu) {
    	if (apdu!=null && apdu.length>=2) {
    		// Requires at least two bytes; only the lowest bit of the second byte is used, so 0x03
    		// means Heat and 0x02 means Cool.
    		boolean ret = ((apdu[1] & 0x01)==0x01);
    		return new Command(ret ? HvacModes.Heat : HvacModes.Cool);
    	} else throw new IllegalArgumentException();
	}
	
	
	@Override
	protected Command internalReceiveState() throws KNXFormatException, KNXTimeoutException {
		// Wraps the decoded mode in a Command, with true giving Heat and false giving Cool.
		return new Command(App.comm.readBoolean(getReceiveGroupAddress()) ? HvacModes.Heat : HvacModes.Cool);
	}
	
	
	/**
	 * Writes nothing to the bus, so any state change on the widget side is not transmitted.
	 */
	@Override
	protected void internalSendState() {
		return;
	}
	
	
}
