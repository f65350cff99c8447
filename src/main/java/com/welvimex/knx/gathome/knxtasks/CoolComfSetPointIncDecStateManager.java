/*
 * Specializes AbstractPresetIncDecStateManager for mode "Cool" and preset "Comf" by returning
 * those strings from getMode and getPreset.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.SetpointIncDecWidget;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

public class CoolComfSetPointIncDecStateManager extends AbstractPresetIncDecStateManager
{
	CoolComfSetPointIncDecStateManager(Element pElement)
	{
		// Built without a widget and with dontHide true.
		super(pElement, null, true);
	}

	CoolComfSetPointIncDecStateManager(Element pElement, IHasState<SetpointIncDecWidget.Command> pStateWidget,
									   boolean pDontHide)
	{
		super(pElement, pStateWidget, pDontHide);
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
