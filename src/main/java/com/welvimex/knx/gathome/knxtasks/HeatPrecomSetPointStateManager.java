/*
 * Supplies the "Heat" mode and "Precom" preset names to AbstractPresetSetPointStateManager for a
 * Float setpoint.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

public class HeatPrecomSetPointStateManager extends AbstractPresetSetPointStateManager {
	HeatPrecomSetPointStateManager(Element element, IHasState<Float> _stateWidget, IHasFeedback<Float> _feedbackWidget, boolean isState) {
		super(element, _stateWidget,_feedbackWidget,isState);
	}
	
	/**
	 * Passes null state and feedback widgets and sets isState to true.
	 */
	HeatPrecomSetPointStateManager(Element element) {
		super(element, null, null, true);
	}

	@Override
	public String getMode() {
		return "Heat";
	}

	@Override
	public String getPreset() {
		return "Precom";
	}
	
}
