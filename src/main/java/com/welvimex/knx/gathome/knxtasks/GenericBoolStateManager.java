/*
 * Binds an on/off element to a caller-chosen comobj type, with all behaviour inherited from
 * OnOffStateManager.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

/**
 * This StateManager is managing properties between On and Off
 */
public class GenericBoolStateManager extends OnOffStateManager {

	/**
	 * The comobj type comes first here but is passed second to the superclass.
	 */
	GenericBoolStateManager(ComobjType comobjType, Element element, IHasState<Boolean> _stateWidget,
			IHasFeedback<Boolean> _feedbackWidget, boolean isState) {
		super(element,comobjType, _stateWidget, _feedbackWidget, isState);
	}

}
