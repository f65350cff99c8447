/*
 * Handles setpoint increase and decrease commands with the inherited logic, letting every comobj
 * through the inclusion filter.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.SetpointIncDecWidget.Command;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

public class GenericSetpointIncDecStateManager extends AbstractSetpointIncDecStateManager {
	GenericSetpointIncDecStateManager(Element element, IHasState<Command> _stateWidget, boolean isState) {
		super(element, _stateWidget, isState);
	}
	
	/**
	 * Builds an instance with no state widget and isState set to true.
	 */
	GenericSetpointIncDecStateManager(Element element) {
		super(element, null, true);
	}

	/**
	 * Returns true for every comobj, so none is excluded by this check.
	 */
	@Override
	protected boolean isToInclude(Comobj comobj) {
		return true;
	}
}
