/*
 * Builds the on/off dashboard control shared by light and relay elements. getView inflates a
 * single layout and creates the switch manager, then a priority manager and a lock manager that
 * are both linked to it. initialize must come before getView. readStateAsync and
 * notifyWidgetsDetached assume all three managers exist.
 */
package com.welvimex.knx.gathome.controls;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.knxtasks.LockStateManager;
import com.welvimex.knx.gathome.knxtasks.OnOffStateManager;
import com.welvimex.knx.gathome.knxtasks.PriorityOnOffStateManager;
import com.welvimex.knx.gathome.knxtasks.StateManagersFactory;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.ElementType;

public class OnOffControl extends AbstractKnxDevice
{
	private LayoutInflater layoutInflater;
	private Context context;
	private View controlView;
	private OnOffStateManager onOffManager;
	private PriorityOnOffStateManager priorityOnOffManager;
	private LockStateManager lockManager;

	@Override
	public void notifyWidgetsDetached()
	{
		onOffManager.notifyWidgetDetached();
		priorityOnOffManager.notifyWidgetDetached();
		lockManager.notifyWidgetDetached();
	}

	@Override
	public void deinitialize()
	{
		AppUtils.log(Log.INFO, "[" + AppUtils.sanitizeLine(getElement().getName()) + "] Closing StateManagers");
		// The null checks let this run even if getView never created the managers.
		if(onOffManager != null) onOffManager.close();
		if(priorityOnOffManager != null) priorityOnOffManager.close();
		if(lockManager != null) lockManager.close();
	}

	@Override
	public ElementType[] getAssociatedElementTypes()
	{
		return new ElementType[] { ElementType.Light, ElementType.Relay };
	}

	@Override
	public View getView()
	{
		View view = layoutInflater.inflate(R.layout.controls_generic_onoff, null);

		// The on/off manager must be created first, because the priority and lock managers are
		// linked to it.
		onOffManager = StateManagersFactory.createOnOff(onOffManager, this, view, R.id.swOnOff);
		priorityOnOffManager = StateManagersFactory.createPriorityOnOff(priorityOnOffManager, this, view, R.id.optPriorityOnOff, onOffManager);
		lockManager = StateManagersFactory.createLockStateManager(lockManager, this, view, R.id.tbLock, onOffManager);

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
		onOffManager.receiveStateAsync();
		priorityOnOffManager.receiveStateAsync();
		lockManager.receiveStateAsync();
	}
}
