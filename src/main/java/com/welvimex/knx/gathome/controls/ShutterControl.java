/*
 * Builds the dashboard control for rolling shutter elements. getView chooses a position or up/down
 * quick layout from metadata. It then creates a shutter meta manager and a position manager,
 * followed by priority and lock managers that each take both of them. initialize must run before
 * getView. readStateAsync and notifyWidgetsDetached expect all four managers to exist, while
 * deinitialize closes only those that do.
 */
package com.welvimex.knx.gathome.controls;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.knxtasks.LockStateManager;
import com.welvimex.knx.gathome.knxtasks.PriorityUpDownStateManager;
import com.welvimex.knx.gathome.knxtasks.ShutterPositionStateManager;
import com.welvimex.knx.gathome.knxtasks.StateManagersFactory;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.ElementType;
import com.welvimex.schemas.knxapp_v10.Metadata;

public class ShutterControl extends AbstractKnxDevice
{
	private LayoutInflater layoutInflater;
	private Context context;
	private View controlView;
	private StateManagersFactory.ShutterMetaManager shutterMetaManager;
	private ShutterPositionStateManager shutterPositionManager;
	private PriorityUpDownStateManager priorityUpDownManager;
	private LockStateManager lockManager;

	@Override
	public void notifyWidgetsDetached()
	{
		shutterMetaManager.notifyWidgetDetached();
		shutterPositionManager.notifyWidgetDetached();
		priorityUpDownManager.notifyWidgetDetached();
		lockManager.notifyWidgetDetached();
	}

	@Override
	public void deinitialize()
	{
		AppUtils.log(Log.INFO, "[" + AppUtils.sanitizeLine(getElement().getName()) + "] Closing StateManagers");
		// The null checks let this run even if getView never built the managers.
		if(shutterMetaManager != null) shutterMetaManager.close();
		if(shutterPositionManager != null) shutterPositionManager.close();
		if(priorityUpDownManager != null) priorityUpDownManager.close();
		if(lockManager != null) lockManager.close();
	}

	@Override
	public ElementType[] getAssociatedElementTypes()
	{
		return new ElementType[] { ElementType.RollingShutter };
	}

	@Override
	public View getView()
	{
		// The default metadata on the position object chooses the layout: true gives the position
		// layout, anything else gives the up/down layout.
		String shutterPositionDefault = KnxDeviceFactory.getMetadataValue(
			getElement(), ComobjType.RollingShutterPosition, Metadata.default_);

		boolean useShutterPosition = AppUtils.parseBoolean(shutterPositionDefault);

		View view = layoutInflater.inflate((useShutterPosition)
			? R.layout.controls_generic_shutter_quick_position
			: R.layout.controls_generic_shutter_quick_updown, null);

		// The meta and position managers are built first because the priority and lock managers
		// both take them.
		shutterMetaManager = StateManagersFactory.createShutterMetaManager(shutterMetaManager, this, view, R.id.ctlShutterUpDown);
		shutterPositionManager = StateManagersFactory.createShutterPosition(shutterPositionManager, this, view, R.id.ctlShutterPosition);
		priorityUpDownManager = StateManagersFactory.createPriorityUpDown(priorityUpDownManager, this, view, R.id.optPriorityUpDown, shutterMetaManager, shutterPositionManager);
		lockManager = StateManagersFactory.createShutterLockStateManager(lockManager, this, view, R.id.tbShutterLock, shutterMetaManager, shutterPositionManager);

		controlView = view;
		view.addOnAttachStateChangeListener(attachListener);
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
		// These calls have no null checks, so getView must have run first.
		shutterMetaManager.receiveStateAsync();
		shutterPositionManager.receiveStateAsync();
		priorityUpDownManager.receiveStateAsync();
		lockManager.receiveStateAsync();
	}
}
