/*
 * Specializes AbstractPresetSetPointStateManager for mode "Cool" and preset "Comf" by returning
 * those strings from getMode and getPreset.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

public class CoolComfSetPointStateManager extends AbstractPresetSetPointStateManager
{
	CoolComfSetPointStateManager(Element pElement)
	{
		// Built without widgets and with dontHide true.
		super(pElement, null, null, true);
	}

	CoolComfSetPointStateManager(Element pElement, IHasState<Float> pStateWidget,
								 IHasFeedback<Float> pFeedbackWidget, boolean pDontHide)
	{
		super(pElement, pStateWidget, pFeedbackWidget, pDontHide);
	}

	@Override
	public String getMode()
	{
		return "Cool";
	}

	@Override
	public String getPreset()
	{
		return "Comf";
	}
}
