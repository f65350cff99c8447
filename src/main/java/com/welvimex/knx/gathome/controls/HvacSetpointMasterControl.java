/*
 * Builds the dashboard control for an HVAC setpoint master element. getView picks a "working" or
 * "programmed" quick layout by checking the element's communication objects and their metatags. It
 * then creates five managers on that view: mode, setpoint dashboard, temperature/humidity, working
 * setpoint and programmed setpoint. Call initialize before getView, because getView inflates
 * through the stored LayoutInflater. deinitialize closes whichever managers exist.
 */
package com.welvimex.knx.gathome.controls;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.knxtasks.HVACModeStateManager;
import com.welvimex.knx.gathome.knxtasks.SetpointAdjustCombinedStateManager;
import com.welvimex.knx.gathome.knxtasks.StateManagersFactory;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.ElementType;
import com.welvimex.schemas.knxapp_v10.Metadata;
import com.welvimex.schemas.knxapp_v10.Metatag;
import com.google.common.collect.Iterables;

public class HvacSetpointMasterControl extends AbstractKnxDevice
{
	private Context context = null;
	private LayoutInflater layoutInflater = null;
	private View controlView;

	private HVACModeStateManager hvacModeManager = null;
	private StateManagersFactory.TemperatureHumidityHvacValveStateMetaManager temperatureHumidityManager = null;
	private StateManagersFactory.SetpointDashboardMetaStateManager dashboardMetaManager = null;
	private SetpointAdjustCombinedStateManager workingSetpointManager = null;
	private SetpointAdjustCombinedStateManager programmedSetpointManager = null;

	/**
	 * Returns true only for a SetPoint object that has at least one metatag of type setpoint_type
	 * with the value "working"; an object with no metatags returns false.
	 */
	private static boolean isWorkingSetpointObject(Comobj comobj)
	{
		if (comobj.getName() != ComobjType.SetPoint) return false;
		return Iterables.any(comobj.getMeta(), metatag -> isWorkingSetpointTag(metatag));
	}

	private static boolean isWorkingSetpointTag(Metatag tag)
	{
		return (tag.getName() == Metadata.setpoint_type && tag.getValue().equals("working"));
	}

	@Override
	public void notifyWidgetsDetached()
	{
		// This assumes getView ran, since unlike deinitialize these calls do not check for null.
		hvacModeManager.notifyWidgetDetached();
		temperatureHumidityManager.notifyWidgetDetached();
		dashboardMetaManager.notifyWidgetDetached();
		workingSetpointManager.notifyWidgetDetached();
		programmedSetpointManager.notifyWidgetDetached();
	}

	@Override
	public void deinitialize()
	{
		AppUtils.log(Log.INFO, "[" + AppUtils.sanitizeLine(getElement().getName()) + "] Closing StateManagers");
		if (hvacModeManager != null) hvacModeManager.close();
		if (temperatureHumidityManager != null) temperatureHumidityManager.close();
		if (dashboardMetaManager != null) dashboardMetaManager.close();
		if (workingSetpointManager != null) workingSetpointManager.close();
		if (programmedSetpointManager != null) programmedSetpointManager.close();
	}

	@Override
	public ElementType[] getAssociatedElementTypes()
	{
		return new ElementType[] { ElementType.HVACSetPointMaster };
	}

	@Override
	public View getView()
	{
		int layoutId = R.layout.controls_generic_hvacsetpointmaster_quick_programmed;
		// The layout defaults to programmed and switches to working when any object of the element
		// passes isWorkingSetpointObject.
		if (Iterables.any(getElement().getComobj(), comobj -> isWorkingSetpointObject(comobj)))
			layoutId = R.layout.controls_generic_hvacsetpointmaster_quick_working;
		View view = layoutInflater.inflate(layoutId, null);

		// All five managers are created whichever layout was chosen, and each replaces the one
		// from a previous getView.
		hvacModeManager = StateManagersFactory.createHVACMode(hvacModeManager, this, view, R.id.ctlHeatCool);
		dashboardMetaManager = StateManagersFactory.createSetpointDashboardMetaStateManager(dashboardMetaManager, this, view, R.id.control_hvacsetpointmaster_setpointdashboard);
		temperatureHumidityManager = StateManagersFactory.createTemperatureHumidityHVACValveStateMetaManager(temperatureHumidityManager, this, view, R.id.ctlTempHumi);
		workingSetpointManager = StateManagersFactory.createWorkingSetpointStateManager(workingSetpointManager, this, view, R.id.ctlWorkingSetpoint);
		programmedSetpointManager = StateManagersFactory.createProgrammedSetpointStateManager(programmedSetpointManager, this, view, R.id.ctlProgrammedSetpoint);

		view.addOnAttachStateChangeListener(attachListener);
		controlView = view;
		return view;
	}

	@Override
	public void initialize(Context context)
	{
		this.context = context;
		layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void readStateAsync()
	{
		hvacModeManager.receiveStateAsync();
		temperatureHumidityManager.receiveStateAsync();
		dashboardMetaManager.receiveStateAsync();
		workingSetpointManager.receiveStateAsync();
		programmedSetpointManager.receiveStateAsync();
	}
}
