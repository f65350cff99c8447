/*
 * Converts HVAC presets to and from KNX datapoint type 5.010 using the numbers Auto 0, Comf 1,
 * Precom 2, Eco 3 and Off 4. Incoming frames take the unsigned value of the third APDU byte, and
 * explicit reads use readUnsignedValue. Sending prefers a pending stateToSend over the widget's
 * current state and clears it afterwards. After each send, a listener re-enables the state widget
 * unless it reports itself disabled.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.HvacPresets;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class HVACPresetStateManager extends AbstractStateManager<HvacPresets> {

	HVACPresetStateManager(Element _element, IHasState<HvacPresets> _stateWidget, IHasFeedback<HvacPresets> _feedbackWidget,
			boolean isState) {
		super(_element, ComobjType.HVACPreset, _stateWidget, _feedbackWidget, isState);
		// Calls enable() on the widget after each send only if isDisabled() returns false.
		addPostSendDataListener((x)->{
			if (!mStateWidget.isDisabled()) {
				mStateWidget.enable();
			}
		});
	}
	
	private static int fromHvacPreset(HvacPresets preset) {
		// A null preset is treated as Auto and encoded as 0.
		preset =(preset==null) ? HvacPresets.Auto : preset;
		switch (preset) {
		case Auto:		return 0;
		case Comf:		return 1;
		case Precom:	return 2;
		case Eco:		return 3;
		case Off:		return 4;
		}
		// Reached only if the enum has a value not listed in the switch; such a value is encoded
		// like Auto.
		return 0;
	}
	
	private static HvacPresets toHvacPreset(int preset) {
		switch (preset) {
		case 0:return HvacPresets.Auto;
		case 1:return HvacPresets.Comf;
		case 2:return HvacPresets.Precom;
		case 3:return HvacPresets.Eco;
		case 4:return HvacPresets.Off;
		}
		// Any number outside 0 to 4, for example 7 or 255, decodes to Auto.
		return HvacPresets.Auto;
	}


	@Override
	protected HvacPresets internalParseFramePayload(byte[] apdu) {
        if (apdu!=null && apdu.length>=3) {
        	// Masking with 0xff reads the byte as unsigned, so a byte of -1 becomes 255, which
        	// decodes to Auto; at least three bytes are required.
        	int val = apdu[2] & 0xff;
			return toHvacPreset(val);
        }
        throw new IllegalArgumentException();
	}


	@Override
	protected HvacPresets internalReceiveState() throws KNXFormatException, KNXTimeoutException {
		int num = App.comm.readUnsignedValue(getReceiveGroupAddress(),"5.010");
		return toHvacPreset(num);
	}


	@Override
	protected void internalSendState() throws KNXFormatException {
		// A pending stateToSend takes priority, and the widget's current state is used only when
		// it is null.
		HvacPresets preset = stateToSend;
		preset = ((preset==null) ? getStateWidget().getCurrentState() : preset);		
		App.comm.writeUnsignedWithType(getSendGroupAddress(), fromHvacPreset(preset), "5.010");
		// Clearing it ensures later sends go back to using the widget state unless a new value is
		// queued.
		stateToSend=null;
	}

}
