/*
 * Shows a KNX venetian blind as one of two inflated layouts and binds four state managers to its
 * widgets. The boolean metadata value of the rolling-shutter-position object picks the layout:
 * true gives the position layout, anything else the up/down layout. The required call order is
 * initialize, then getView, then readStateAsync or notifyWidgetsDetached, because each step uses
 * fields the one before it assigns. The priority and lock managers are handed the up/down and
 * position managers, so those two are created first. deinitialize closes whichever managers exist.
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

/**
 * When this metadatum is "on" the position layout is used, otherwise the up/down layout:
 *
 * com.welvimex.schemas.knxapp_v10.ComobjType#RollingShutterPosition
 * com.welvimex.schemas.knxapp_v10.Metadata#default_
 */
public class VenetianBlindControl extends AbstractKnxDevice
{
	// View to inflate, initialized in {@link #getView()}.
	private View controlView;

	private Context context;
	/**
	 * Null until initialize runs, so getView throws a NullPointerException if it is called first.
	 */
	private LayoutInflater inflater;

	// State managers bound to the widgets of the inflated view.
	private StateManagersFactory.VenetianBlindMetaManager venetianMetaManager;
	private ShutterPositionStateManager shutterPositionManager;
	private PriorityUpDownStateManager priorityUpDownManager;
	private LockStateManager lockStateManager;

	@Override
	public void notifyWidgetsDetached()
	{
		// There are no null checks here, so this only works after getView has assigned all four
		// managers.
		venetianMetaManager.notifyWidgetDetached();
		shutterPositionManager.notifyWidgetDetached();
		priorityUpDownManager.notifyWidgetDetached();
		lockStateManager.notifyWidgetDetached();
	}

	@Override
	public void deinitialize()
	{
		AppUtils.log(Log.INFO, "[" + AppUtils.sanitizeLine(getElement().getName()) + "] Closing StateManagers");

		// The null checks let deinitialize run even when getView was never called.
		if (venetianMetaManager != null) venetianMetaManager.close();
		if (shutterPositionManager != null) shutterPositionManager.close();
		if (priorityUpDownManager != null) priorityUpDownManager.close();
		if (lockStateManager != null) lockStateManager.close();
	}

	@Override
	public ElementType[] getAssociatedElementTypes()
	{
		return new ElementType[]{ElementType.VenetianBlind};
	}

	@Override
	public View getView()
	{
		// The view is rebuilt on every call, and the metadata is read again each time, so the
		// layout follows the current metadata value.
		controlView = AppUtils.parseBoolean(KnxDeviceFactory.getMetadataValue(getElement(), ComobjType.RollingShutterPosition, Metadata.default_)) ?
				inflater.inflate(R.layout.controls_generic_venetian_quick_position, null) :
				inflater.inflate(R.layout.controls_generic_venetian_quick_updown, null);

		// Each factory call also receives the manager built by the previous getView call, which is
		// null on the first call, plus the new view and the widget ids it binds to.
		venetianMetaManager = StateManagersFactory.createVenetianBlindMetaManager(venetianMetaManager, this, controlView, R.id.ctlVenetianUpDown, R.id.ctlLamellaeUpDown);
		shutterPositionManager = StateManagersFactory.createShutterPosition(shutterPositionManager, this, controlView, R.id.ctlVenetianPosition);
		// The priority and lock managers take the up/down and position managers as arguments, so
		// those two lines must stay above these.
		priorityUpDownManager = StateManagersFactory.createPriorityUpDown(priorityUpDownManager, this, controlView, R.id.optPriorityUpDown, venetianMetaManager, shutterPositionManager);
		lockStateManager = StateManagersFactory.createShutterLockStateManager(lockStateManager, this, controlView, R.id.tbShutterLock, venetianMetaManager, shutterPositionManager);

		// Registers the inherited attachListener on each newly inflated view.
		controlView.addOnAttachStateChangeListener(attachListener);
		return controlView;
	}

	@Override
	public void initialize(Context context)
	{
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.inflater = inflater;
	}

	@Override
	public void readStateAsync()
	{
		// Same precondition as notifyWidgetsDetached: getView must have run first.
		venetianMetaManager.receiveStateAsync();
		shutterPositionManager.receiveStateAsync();
		priorityUpDownManager.receiveStateAsync();
		lockStateManager.receiveStateAsync();
	}

}
