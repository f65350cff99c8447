/*
 * Set-point manager whose only addition to its base is naming its set-point type "working". The
 * one-argument constructor builds it with no state or feedback widget and enabled. The
 * four-argument constructor passes its widgets and enabled flag straight through.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

public class WorkingSetPointStateManager extends AbstractCurrentSetPointStateManager {

	WorkingSetPointStateManager(Element element) {
		super(element, null, null, true);
	}
	//----------------------------------------------------------------------------------------------------------
	WorkingSetPointStateManager(Element element, IHasState<Float> stateWidget,
								IHasFeedback<Float> feedbackWidget,
								boolean isEnabled) {
		super(element, stateWidget, feedbackWidget, isEnabled);
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	public String getSetPointType() {
		return "working";
	}
	//----------------------------------------------------------------------------------------------------------
}
