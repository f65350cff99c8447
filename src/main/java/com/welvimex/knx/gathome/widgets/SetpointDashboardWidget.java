/*
 * Shows two read-only setpoint temperatures, a working one and a programmed one, in a view
 * inflated from a layout. Feedback arrives through setFeedbackState as a Command, is merged field
 * by field into mFeedbackState and is drawn by refreshData, which formats each value in the
 * current unit. setTemperatureUnit redraws with the new unit. The pending flag is raised by
 * setFeedbackPending and cleared each time feedback is applied, while invokeAction, notifySent and
 * setCurrentState do nothing here.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.knxtasks.AbstractSetPointStateManager;
import com.welvimex.knx.gathome.util.BitmapLoader;

public class SetpointDashboardWidget extends FrameLayout  implements IHasFeedback<SetpointDashboardWidget.Command>, IHasState<SetpointDashboardWidget.Command> {
	private static final String TAG = SetpointDashboardWidget.class.getSimpleName();
	
	/**
	 * Holds the two temperatures; a null field means no value yet and is shown as "--".
	 */
	public static class Command implements Cloneable {
		public Float workingSetpointTemperature;
		public Float programmedSetpointTemperature;

		public Command() {
			workingSetpointTemperature = null;
			programmedSetpointTemperature = null;
		}

		public Command(Float v_workingT, Float v_programmedT) {
			workingSetpointTemperature = v_workingT;
			programmedSetpointTemperature = v_programmedT;
		}

		/**
		 * Null-safe helper: null stays null, otherwise a Float of the same value is returned.
		 */
		private static Float clone(Float value) {
			return value == null ? null: Float.valueOf(value.floatValue());
		}
		@Override
		protected Object clone() {
			Command copy = new Command();
			copy.workingSetpointTemperature = clone(workingSetpointTemperature);
			copy.programmedSetpointTemperature = clone(programmedSetpointTemperature);
			return copy;
		}

		@Override
		public String toString() {
			return "WT: " + workingSetpointTemperature + "; PT: " + programmedSetpointTemperature;
		}
	};

	private TextView workingLbl = null;
	private TextView programmedLbl = null;
	private ImageView workingIconImg = null;
	private TextView programmedTitleLbl = null;

	private FrameLayout workingIconLayout = null;
	private FrameLayout programmingTitleLayout = null;
	private FrameLayout workingLblLayout = null;
	private FrameLayout programmingLblLayout = null;

	/**
	 * Last values applied by setFeedbackState; the object itself is never replaced, only its
	 * fields are overwritten.
	 */
	private Command mFeedbackState = new Command();

	/**
	 * Unit used for display; null means Celsius shown without conversion.
	 */
	private String mTemperatureUnit = "C";

	private boolean mFeedbackPending = false;

	public SetpointDashboardWidget(Context context) {
		super(context);
		build();
	}

	public SetpointDashboardWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		build();
	}

	private void build() {
		final LayoutInflater mInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and attached later with addView, so all child lookups below
		// run on the detached tree.
		View v = mInflater.inflate(R.layout.widget_setpoint_dashboard, null);

		workingLbl = (TextView) v.findViewById(R.id.widget_setpointdashboard_working_lbl);
		programmedLbl = (TextView) v.findViewById(R.id.widget_setpointdashboard_programmed_lbl);
		workingIconImg = (ImageView) v.findViewById(R.id.widget_setpointdashboard_working_icon_img);
		programmedTitleLbl = (TextView) v.findViewById(R.id.widget_setpointdashboard_programmed_title_lbl);

		workingIconLayout = (FrameLayout) v.findViewById(R.id.widget_setpointdashboard_working_icon_layout);
		programmingTitleLayout = (FrameLayout) v.findViewById(R.id.widget_setpointdashboard_programming_title_layout);
		workingLblLayout = (FrameLayout) v.findViewById(R.id.widget_setpointdashboard_working_lbl_layout);
		programmingLblLayout = (FrameLayout) v.findViewById(R.id.widget_setpointdashboard_programmed_lbl_layout);

		// isInEditMode is true in layout design tools, so the icon bitmap is loaded only at
		// runtime.
		if (!this.isInEditMode()) BitmapLoader.setImageCached(workingIconImg, R.raw.setpoint_hand,
				R.dimen.widget_setpointdashboard_icon_width, R.dimen.widget_setpointdashboard_icon_height);

		addView(v);
		// Fills both labels at once so they show "--°C" before any feedback: the default unit "C"
		// is not "K", so the suffix is "°" plus "C".
		refreshData();
	}

	/**
	 * Builds the unit suffix: null gives "°C", "K" (any case) gives " K" with no degree sign,
	 * anything else gets one "°" even if the unit already had one, so "°F" and "F" both give "°F".
	 * Values, held in Celsius, are shown in that unit (Celsius for null) with one decimal, so 21.25
	 * becomes "21.3°C" or "21.2°C" depending on rounding.
	 */
	private void refreshData() {
		String tempSuffix;
		if (mTemperatureUnit == null) {
			tempSuffix = "°C";
		} else {
			if (mTemperatureUnit.equalsIgnoreCase("K")) {
				tempSuffix = " " + mTemperatureUnit;
			} else {
				tempSuffix = "°" + mTemperatureUnit.replace("°", "");
			}
		}

		// Values

		Float wT = mFeedbackState.workingSetpointTemperature;
		Float pT = mFeedbackState.programmedSetpointTemperature;
		
		// A null unit formats the raw value, any other unit passes it through fromCelsius first;
		// String.format uses the default locale, so the decimal mark may be a comma.
		String curTText = (wT == null ? "--" : String.format("%.1f", mTemperatureUnit == null ? wT : AbstractSetPointStateManager.fromCelsius(mTemperatureUnit, wT))) + tempSuffix;
		String progTText = (pT == null ? "--" : String.format("%.1f", mTemperatureUnit == null ? pT : AbstractSetPointStateManager.fromCelsius(mTemperatureUnit, pT))) + tempSuffix;

		// Update labels
		
		workingLbl.setText(curTText);
		workingLbl.invalidate();
		
		programmedLbl.setText(progTText);
		programmedLbl.invalidate();
    }

	@Override
	public void disable() {
		setEnabled(false);
	}

	@Override
	public void enable() {
		setEnabled(true);
	}

	@Override
	public Command getCurrentState() {
		// Returns the live object, not a copy; changes made by a caller show up the next time
		// refreshData runs.
		return mFeedbackState;
	}

	@Override
	public boolean getFeedbackPending() {
		return mFeedbackPending;
	}

	@Override
	public Command getFeedbackState() {
		// Unlike getCurrentState this hands back a copy, so the caller may change it freely.
		return (Command)mFeedbackState.clone();
	}

	public String getTemperatureUnit() {
		return mTemperatureUnit;
	}

	@Override
	public void hide() {
		setVisibility(GONE);		
	}

	@Override
	public void hideFeedback() {
		setVisibility(GONE);
	}

	/**
	 * Only the wrapping layouts are hidden; refreshData keeps updating the labels inside them.
	 */
	public void hideProgrammed() {
		programmingTitleLayout.setVisibility(GONE);
		programmingLblLayout.setVisibility(GONE);
	}

	public void hideWorking() {
		workingIconLayout.setVisibility(GONE);
		workingLblLayout.setVisibility(GONE);
	} 

	@Override
	public void invokeAction(String actionString) {
		// Nothing
	}

	@Override
	public boolean isDisabled() {
		return false;
	}

	@Override
	public void notifySent() {
		// Nothing
	}

	@Override
	public void setCurrentState(Command state) {
		// Nothing
	}

	@Override
	public void setFeedbackPending() {
		mFeedbackPending = true;
	}

	@Override
	public void setFeedbackState(Command value) {
		if (value.workingSetpointTemperature != null) mFeedbackState.workingSetpointTemperature = value.workingSetpointTemperature;
		if (value.programmedSetpointTemperature != null) mFeedbackState.programmedSetpointTemperature = value.programmedSetpointTemperature;
		refreshData();
		mFeedbackPending = false;
	}

	/**
	 * Null selects Celsius display without conversion; the labels are redrawn at once.
	 */
	public void setTemperatureUnit(String unit) {
		mTemperatureUnit = unit;
		refreshData();
	}
}
