/*
 * Builds list rows for burglar alarm sectors: an enable switch driven by a state manager, then a
 * name label and an AlarmSensorWidget for each sensor of the sector, stacked vertically. Managers
 * are kept on the SectorWrapper. A listener on wrapper.mCaSm enables or disables the switch after
 * data is sent. Each position is its own view type, and rows are tagged with their position so
 * that a built row is returned unchanged. When a row is attached, the switch manager and each
 * sensor manager request their state.
 */
package com.welvimex.knx.gathome.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.knxtasks.AbstractStateManager;
import com.welvimex.knx.gathome.knxtasks.OnOffStateManager;
import com.welvimex.knx.gathome.knxtasks.StateManagersFactory;
import com.welvimex.knx.gathome.model.list_wrappers.SectorWrapper;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.knx.gathome.widgets.AlarmSensorWidget;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

/**
 * Adapter used to show Sector objects as list items
 */
public class SectorAdapter extends BaseRowAdapter<SectorWrapper> {
	public SectorAdapter(Context context) {
		super(context, R.layout.row_main_element);
	}

	/**
	 * Null by default, in which case changes of the expand button are ignored.
	 */
	protected AdapterView.OnItemClickListener itemClickListener;


	// clicks on the controls area are consumed without action
	private static void onRowClick(View v) {

	}

	/**
	 * The listener receives the whole row view, not the button, together with the position and an
	 * id of 0.
	 */
	private void onAlarmCheckChanged(View convertView, int position, CompoundButton buttonView, boolean isChecked) {
		if (itemClickListener != null)
			itemClickListener.onItemClick(null, convertView, position, 0);

	}

	public void setItemClickListener(AdapterView.OnItemClickListener l) {
		itemClickListener = l;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A view already tagged with this position is returned as it is, so its controls and
		// sensor widgets are not added again.
		if (convertView != null && convertView.getTag(R.id.appid_position) != null && convertView.getTag(R.id.appid_position).equals(new Integer(position)))
			return convertView;

		final View view = super.getView(position, convertView, parent);

		final LinearLayout layControlsArea = view.findViewById(R.id.layControlsArea);
		layControlsArea.setOnClickListener(v -> SectorAdapter.this.onRowClick(v));

		final SectorWrapper wrapper = getItem(position);

		View viewEnableArea = inflater.inflate(R.layout.controls_burglaralarm_sector, null);
		layControlsArea.addView(viewEnableArea);
		// Vertical orientation stacks the switch area above the sensor labels and widgets that the
		// loop below adds.
		layControlsArea.setOrientation(LinearLayout.VERTICAL);
		// This cast works only after addView, which gives the parentless inflated view default
		// LinearLayout params.
		LinearLayout.LayoutParams layParams = (LinearLayout.LayoutParams) viewEnableArea.getLayoutParams();
		layParams.gravity = Gravity.CENTER_HORIZONTAL;

		CompoundButton btnMore = ViewUtils.findView(view, R.id.cmdMore);
		// Hidden until the loop finds a sensor, so a sector without sensors shows no expand
		// button.
		btnMore.setVisibility(View.GONE);
		btnMore.setButtonDrawable(BitmapLoader.createStateDrawable(R.dimen.row_element_button_size, R.raw.expand, R.raw.expand_pressed));
		btnMore.setOnCheckedChangeListener((buttonView, isChecked) -> onAlarmCheckChanged(view, position, buttonView, isChecked));

		CompoundButton btnFav = ViewUtils.findView(view, R.id.cmdAddRemoveFavourite);
		btnFav.setButtonDrawable(BitmapLoader.createFourStateDrawable(R.dimen.row_element_button_size, R.raw.pref_no, R.raw.pref_no_pressed, R.raw.pref_yes, R.raw.pref_yes_pressed));
		btnFav.setVisibility(View.GONE);

		// The manager already on the wrapper is passed in and the result replaces it, and the
		// attach listener reads it from there.
		wrapper.mSm = StateManagersFactory.createEnableAlarm(wrapper.mSm, wrapper, view, R.id.swEnableAlarm);
		// After wrapper.mCaSm sends data, the switch is enabled or disabled according to that
		// manager's feedback.
		wrapper.mCaSm.addPostSendDataListener(manager -> updateSectorEnabled(wrapper, manager));

		view.setTag(R.id.appid_position, new Integer(position));

		LinearLayout layControlAreas = view.findViewById(R.id.layControlsArea);

		for (KnxInstallation.BurglarAlarm.Area.Sector.Sensors.Sensor sensor : wrapper.getWrappedObject().getSensors().getSensor()) {
			TextView tvName = new TextView(getContext());
			tvName.setText(AppUtils.sanitizeLine(sensor.getName()));
			tvName.setAllCaps(true);
			tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			tvName.setTextColor(getContext().getResources().getColor(R.color.controls_text));
			LinearLayout.LayoutParams tvNameLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			tvNameLayParams.gravity = Gravity.CENTER_HORIZONTAL;
			// The margin of 30 is in raw pixels, because LayoutParams margins take pixels, not dp.
			tvNameLayParams.bottomMargin = 30;
			tvName.setLayoutParams(tvNameLayParams);
			layControlAreas.addView(tvName);


			AlarmSensorWidget alarmSensorWidget = new AlarmSensorWidget(getContext());
			LinearLayout.LayoutParams alarmSensorWidgetParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			alarmSensorWidgetParams.gravity = Gravity.CENTER_HORIZONTAL;
			// getDimension returns pixels as a float, and the cast truncates it, e.g. 12.75
			// becomes 12.
			alarmSensorWidgetParams.bottomMargin = (int) getContext().getResources().getDimension(R.dimen.alarm_sensor_bottom_margin);
			alarmSensorWidget.setLayoutParams(alarmSensorWidgetParams);
			layControlAreas.addView(alarmSensorWidget);

			// Each sensor gets a manager created with no previous one, bound to its widget, and
			// the manager is appended to wrapper.mSensors, which the attach listener walks.
			OnOffStateManager sensorStateManager = StateManagersFactory.createAlarmSensor(null, sensor, alarmSensorWidget);
			wrapper.mSensors.add(sensorStateManager);

			btnMore.setVisibility(View.VISIBLE);
		}

		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewDetachedFromWindow(View v) {
			}

			@Override
			public void onViewAttachedToWindow(View v) {
				wrapper.mSm.receiveStateAsync();

				for (OnOffStateManager sensorWrapper : wrapper.mSensors)
					sensorWrapper.receiveStateAsync();
			}
		});

		return view;
	}

	private static void updateSectorEnabled(final SectorWrapper wrapper, AbstractStateManager manager) {
		// Only an explicit false from the feedback disables the switch; a null feedback or true
		// enables it.
		if (manager.getFeedbackWidget().getFeedbackState() != null && !(Boolean) manager.getFeedbackWidget().getFeedbackState())
			wrapper.mSm.getStateWidget().disable();
		else
			wrapper.mSm.getStateWidget().enable();
	}

	@Override
	public int getViewTypeCount() {
		// The list needs at least one view type, so an empty adapter reports 1; otherwise there is
		// one type per sector row.
		return getCount() == 0 ? 1 : getCount();
	}
}
