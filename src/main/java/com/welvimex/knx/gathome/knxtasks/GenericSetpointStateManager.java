/*
 * Manages a Float setpoint with inherited behaviour and accepts every comobj in the inclusion
 * check.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

public class GenericSetpointStateManager extends AbstractSetPointStateManager {

	GenericSetpointStateManager(Element element, IHasState<Float> _stateWidget, IHasFeedback<Float> _feedbackWidget, boolean isState) {
		super(element, _stateWidget,_feedbackWidget,isState);
	}
	
	/**
	 * Passes null for both the state and the feedback widget, with isState set to true.
	 */
	GenericSetpointStateManager(Element element) {
		super(element, null, null, true);
	}

	/**
	 * Accepts every comobj unconditionally; nothing is filtered out here.
	 */
	@Override
	protected boolean isToInclude(Comobj comobj) {
		return true;
	}

}
