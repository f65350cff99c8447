/*
 * Supplies the "Heat" mode and "Precom" preset names to AbstractPresetIncDecStateManager for
 * increase and decrease commands.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.SetpointIncDecWidget.Command;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

public class HeatPrecomSetPointIncDecStateManager extends AbstractPresetIncDecStateManager {
	HeatPrecomSetPointIncDecStateManager(Element element, IHasState<Command> _stateWidget, boolean isState) {
		super(element, _stateWidget, isState);
	}
	
	/**
	 * Creates an instance with no state widget and isState set to true.
	 */
	HeatPrecomSetPointIncDecStateManager(Element element) {
		super(element, null, true);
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
