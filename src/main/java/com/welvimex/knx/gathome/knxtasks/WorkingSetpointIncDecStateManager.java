/*
 * Selects, by their metadata, which communication objects belong to the working set-point
 * increment/decrement control. The one-argument constructor gives no state widget and enables the
 * manager.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.SetpointIncDecWidget;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;
import com.welvimex.schemas.knxapp_v10.Metadata;
import com.google.common.collect.Iterables;

public class WorkingSetpointIncDecStateManager extends AbstractSetpointIncDecStateManager {

	WorkingSetpointIncDecStateManager(Element element) {
		super(element, null, true);
	}
	//----------------------------------------------------------------------------------------------------------
	WorkingSetpointIncDecStateManager(Element element, IHasState<SetpointIncDecWidget.Command> stateWidget,
									  boolean isEnabled) {
		super(element, stateWidget, isEnabled);
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected boolean isToInclude(Comobj comobj) {
		// Included only when some metadata entry is named setpoint_type with the value "working"
		// and none is named hvac_preset. For example, setpoint_type=working alone is kept, but
		// adding any hvac_preset entry rules it out. Names are compared with ==.
		return Iterables.any(comobj.getMeta(), o -> o.getName() == Metadata.setpoint_type && o.getValue().equals("working")) &&
			!Iterables.any(comobj.getMeta(), o -> o.getName() == Metadata.hvac_preset);
	}
	//----------------------------------------------------------------------------------------------------------
}
