/*
 * Maps the heat/cool HVAC mode to a single KNX boolean, where true means Heat and false means
 * Cool. Incoming frames read the lowest bit of the data byte, and explicit reads use readBoolean.
 * Sending writes whether the widget's current state is Heat. After each send, a listener
 * re-enables the state widget unless it reports itself disabled.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.HvacModes;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class HVACModeStateManager extends AbstractStateManager<HvacModes> {

	HVACModeStateManager(Element _element, IHasState<HvacModes> _stateWidget, IHasFeedback<HvacModes> _feedbackWidget, boolean isState) {
		super(_element, ComobjType.HVACMode, _stateWidget,_feedbackWidget,isState);
		// Registered once per instance; after any send it calls enable() on the widget only when
		// isDisabled() returns false.
		addPostSendDataListener((x)->{
			if (!mStateWidget.isDisabled()) {
				mStateWidget.enable();
			}
		});
	}


	@Override
	protected HvacModes internalParseFramePayload(byte[] apdu) {
    	// A null APDU or one shorter than two bytes is rejected with IllegalArgumentException
    	// before index 1 is read.
    	if (apdu!=null && apdu.length>=2) {
    		// lowest bit of the data byte: 1 = heat, 0 = cool
    		boolean ret = ((apdu[1] & 0x01)==0x01);
    		return ret ? HvacModes.Heat : HvacModes.Cool;
    	} else throw new IllegalArgumentException();
	}
	
	
	@Override
	protected HvacModes internalReceiveState() throws KNXFormatException, KNXTimeoutException {
		// Only the boolean's value matters: true gives Heat and false gives Cool.
		return App.comm.readBoolean(getReceiveGroupAddress()) ? HvacModes.Heat : HvacModes.Cool;
	}
	
	
	@Override
	protected void internalSendState() {
		// Writes true only for Heat, so Cool and a null state are both sent as false.
		App.comm.writeBoolean(getSendGroupAddress(), getStateWidget().getCurrentState()==HvacModes.Heat);
	}

}
