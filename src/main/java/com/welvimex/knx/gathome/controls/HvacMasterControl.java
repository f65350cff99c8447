/*
 * Builds the dashboard control for an HVAC master element and keeps its state managers in step
 * with the inflated view. getView creates managers for the mode, the preset, the preset feedback,
 * temperature/humidity, the working setpoint, and eight setpoints built from index-aligned static
 * tables. readStateAsync and notifyWidgetsDetached call every manager without null checks, so they
 * need getView to have run first; deinitialize closes only the managers that exist. Once the view
 * is attached, each mode value sent updates which group of setpoints, heat or cool, is visible.
 */
package com.welvimex.knx.gathome.controls;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.knxtasks.AbstractStateManager;
import com.welvimex.knx.gathome.knxtasks.CoolComfSetPointIncDecStateManager;
import com.welvimex.knx.gathome.knxtasks.CoolComfSetPointStateManager;
import com.welvimex.knx.gathome.knxtasks.CoolEcoSetPointIncDecStateManager;
import com.welvimex.knx.gathome.knxtasks.CoolEcoSetPointStateManager;
import com.welvimex.knx.gathome.knxtasks.CoolOffSetPointIncDecStateManager;
import com.welvimex.knx.gathome.knxtasks.CoolOffSetPointStateManager;
import com.welvimex.knx.gathome.knxtasks.CoolPrecomSetPointIncDecStateManager;
import com.welvimex.knx.gathome.knxtasks.CoolPrecomSetPointStateManager;
import com.welvimex.knx.gathome.knxtasks.HVACModeStateManager;
import com.welvimex.knx.gathome.knxtasks.HVACPresetStateManager;
import com.welvimex.knx.gathome.knxtasks.HeatComfSetPointIncDecStateManager;
import com.welvimex.knx.gathome.knxtasks.HeatComfSetPointStateManager;
import com.welvimex.knx.gathome.knxtasks.HeatEcoSetPointIncDecStateManager;
import com.welvimex.knx.gathome.knxtasks.HeatEcoSetPointStateManager;
import com.welvimex.knx.gathome.knxtasks.HeatOffSetPointIncDecStateManager;
import com.welvimex.knx.gathome.knxtasks.HeatOffSetPointStateManager;
import com.welvimex.knx.gathome.knxtasks.HeatPrecomSetPointIncDecStateManager;
import com.welvimex.knx.gathome.knxtasks.HeatPrecomSetPointStateManager;
import com.welvimex.knx.gathome.knxtasks.SetpointAdjustCombinedStateManager;
import com.welvimex.knx.gathome.knxtasks.StateManagersFactory;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.ElementType;
import com.welvimex.schemas.knxapp_v10.HvacModes;

public class HvacMasterControl extends AbstractKnxDevice
{
	private LayoutInflater layoutInflater;
	private Context context;
	private View controlView;
	private HVACModeStateManager hvacModeManager;
	private HVACPresetStateManager presetFeedbackManager;
	private HVACPresetStateManager presetManager;
	private StateManagersFactory.TemperatureHumidityHvacValveStateMetaManager temperatureHumidityManager;
	private SetpointAdjustCombinedStateManager workingSetpointManager;

	/**
	 * Holds one manager per slot of the parallel tables below; getView fills it.
	 */
	private SetpointAdjustCombinedStateManager[] setpointManagers = new SetpointAdjustCombinedStateManager[8];

	/**
	 * The four static tables are index-aligned and must keep the same order and length. Slot i
	 * pairs a setpoint manager class with its inc/dec class, control id and label: slot 0 is heat
	 * comfort and slot 7 is cool off. The loops use setpointClasses.length as the bound for
	 * setpointManagers, so adding a slot means extending all four tables and the size of
	 * setpointManagers together.
	 */
	@SuppressWarnings("rawtypes")
	private static final Class[] setpointClasses =
	{
		HeatComfSetPointStateManager.class,
		CoolComfSetPointStateManager.class,
		HeatPrecomSetPointStateManager.class,
		CoolPrecomSetPointStateManager.class,
		HeatEcoSetPointStateManager.class,
		CoolEcoSetPointStateManager.class,
		HeatOffSetPointStateManager.class,
		CoolOffSetPointStateManager.class
	};

	@SuppressWarnings("rawtypes")
	private static final Class[] setpointIncDecClasses =
	{
		HeatComfSetPointIncDecStateManager.class,
		CoolComfSetPointIncDecStateManager.class,
		HeatPrecomSetPointIncDecStateManager.class,
		CoolPrecomSetPointIncDecStateManager.class,
		HeatEcoSetPointIncDecStateManager.class,
		CoolEcoSetPointIncDecStateManager.class,
		HeatOffSetPointIncDecStateManager.class,
		CoolOffSetPointIncDecStateManager.class
	};

	private static final int[] setpointControlIds = new int[]
	{
		R.id.ctlHeatComfSetpoint,
		R.id.ctlCoolComfSetpoint,
		R.id.ctlHeatPrecomSetpoint,
		R.id.ctlCoolPrecomSetpoint,
		R.id.ctlHeatEcoSetpoint,
		R.id.ctlCoolEcoSetpoint,
		R.id.ctlHeatOffSetpoint,
		R.id.ctlCoolOffSetpoint
	};

	private static final int[] setpointLabelIds = new int[]
	{
		R.string.heat_comf_setpoint_name,
		R.string.cool_comf_setpoint_name,
		R.string.heat_precom_setpoint_name,
		R.string.cool_precom_setpoint_name,
		R.string.heat_eco_setpoint_name,
		R.string.cool_eco_setpoint_name,
		R.string.heat_off_setpoint_name,
		R.string.cool_off_setpoint_name
	};

	@SuppressWarnings("rawtypes")
	private static void updateSetpointVisibility(View view, AbstractStateManager manager)
	{
		View layHeatSetpoints = view.findViewById(R.id.layHeatSetpoints);
		layHeatSetpoints.setVisibility(manager.getStateWidget().getCurrentState() == HvacModes.Heat ? View.VISIBLE : View.INVISIBLE);

		View layCoolSetpoints = view.findViewById(R.id.layCoolSetpoints);
		layCoolSetpoints.setVisibility(manager.getStateWidget().getCurrentState() == HvacModes.Cool ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void notifyWidgetsDetached()
	{
		// There is no null check here or in readStateAsync, so both assume getView has created
		// every manager, including all eight setpoint slots.
		hvacModeManager.notifyWidgetDetached();
		presetFeedbackManager.notifyWidgetDetached();
		presetManager.notifyWidgetDetached();
		temperatureHumidityManager.notifyWidgetDetached();
		workingSetpointManager.notifyWidgetDetached();

		for (int i = 0; i < setpointClasses.length; i++) setpointManagers[i].notifyWidgetDetached();
	}

	@Override
	public void deinitialize()
	{
		AppUtils.log(Log.INFO, "[" + AppUtils.sanitizeLine(getElement().getName()) + "] Closing StateManagers");
		// Each manager is closed only if getView created it, so this also works when no view was
		// ever built.
		if (hvacModeManager != null) hvacModeManager.close();
		if (presetFeedbackManager != null) presetFeedbackManager.close();
		if (presetManager != null) presetManager.close();
		if (temperatureHumidityManager != null) temperatureHumidityManager.close();
		if (workingSetpointManager != null) workingSetpointManager.close();

		for (int i = 0; i < setpointClasses.length; i++)
			if (setpointManagers[i] != null) setpointManagers[i].close();
	}

	@Override
	public ElementType[] getAssociatedElementTypes()
	{
		return new ElementType[] { ElementType.HVACMaster };
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView()
	{
		View view = layoutInflater.inflate(R.layout.controls_generic_hvacmaster, null);

		// The preset is handled twice: one manager drives the feedback-only view and another
		// drives the selectable preset control. Each factory call receives the manager from any
		// previous getView.
		hvacModeManager = StateManagersFactory.createHVACMode(hvacModeManager, this, view, R.id.ctlHeatCool);
		presetFeedbackManager = StateManagersFactory.createHVACPresetOnlyFeedback(presetFeedbackManager, this, view, R.id.hvacpreset_feedbackonly);
		presetManager = StateManagersFactory.createHVACPreset(presetManager, this, view, R.id.ctlHVACPreset);
		temperatureHumidityManager = StateManagersFactory.createTemperatureHumidityHVACValveStateMetaManager(temperatureHumidityManager, this, view, R.id.ctlTempHumi);
		workingSetpointManager = StateManagersFactory.createWorkingSetpointStateManager(workingSetpointManager, this, view, R.id.ctlWorkingSetpoint);

		// Builds the eight setpoint managers from the aligned tables; slot i uses the control id,
		// label, inc/dec class and setpoint class found at index i.
		for (int i = 0; i < setpointClasses.length; i++)
			setpointManagers[i] = StateManagersFactory.createSetpointStateManager(setpointManagers[i], this, view,
				setpointControlIds[i], setpointLabelIds[i], setpointIncDecClasses[i], setpointClasses[i]);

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
	public void onViewAttached(View view)
	{
		super.onViewAttached(view);
		// After each mode value is sent, this lambda updates the heat and cool groups of the
		// attached view to match the mode widget's state.
		hvacModeManager.addPostSendDataListener((manager) -> updateSetpointVisibility(view, manager));
	}

	@Override
	public void readStateAsync()
	{
		hvacModeManager.receiveStateAsync();
		presetFeedbackManager.receiveStateAsync();
		presetManager.receiveStateAsync();
		temperatureHumidityManager.receiveStateAsync();
		workingSetpointManager.receiveStateAsync();
		for (int i = 0; i < setpointClasses.length; i++) setpointManagers[i].receiveStateAsync();
	}
}
