/*
 * On/off manager for CanEnableAlarm comobjs that only reads feedback, built with dontHide true so
 * the base class always registers its listener and never hides its widgets.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

public class CanEnableAlarmStateManager extends OnOffStateManager
{
	CanEnableAlarmStateManager(Element pElement, IHasState<Boolean> pStateWidget,
									IHasFeedback<Boolean> pFeedbackWidget)
	{
		super(pElement, ComobjType.CanEnableAlarm, pStateWidget, pFeedbackWidget, true);
	}

	@Override
	public boolean isFeedbackOnly()
	{
		// Receive matching then uses only feedback comobjs named by type, not by associated
		// command.
		return true;
	}

	@Override
	protected boolean isToInclude(Comobj pComobj)
	{
		// Both send and receive selection see only CanEnableAlarm comobjs.
		return pComobj.getName() == ComobjType.CanEnableAlarm;
	}
}
