/*
 * Shows one setpoint temperature with increment and decrement buttons, and switchToSlider can
 * replace them with a SetpointWidget slider. Once mValueWidget is set, isSlider is true and most
 * interface methods forward to the slider; otherwise they use the local mCurrent, mFeedbackState
 * and flags. In button mode a click records INC or DEC in mCurrent.command, marks feedback pending
 * and calls the caller's listener, which can then read getCurrentState and getNewSetpoint.
 * notifySent clears the command, and setFeedbackState stores the confirmed setpoint in both
 * Command objects and redraws the label.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.knxtasks.AbstractSetPointStateManager;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.knx.gathome.widgets.listeners.OnLevelChangedListener;

public class SetpointIncDecWidget extends FrameLayout  implements IHasFeedback<SetpointIncDecWidget.Command>, IHasState<SetpointIncDecWidget.Command> {
	/**
	 * Direction of one button press.
	 */
	public enum States {
		INC,
		DEC;
	}
	
	public static class Command implements Cloneable {
		/**
		 * Step that getNewSetpoint adds to or takes from setpoint.
		 */
		public final static float INCREMENT = 0.5f;
	
		/**
		 * Null when no press is pending; set by the button listeners and cleared by notifySent.
		 */
		public States command;
		public Float setpoint;

		public Command() {
			setpoint = null;
		}

		public Command(Float value) {
			setpoint = value;
		}

		private static Float clone(Float value) {
			return value == null ? null : Float.valueOf(value.floatValue());
		}

		@Override
		public Object clone() {
			Command copy = new Command();
			copy.command = command;
			copy.setpoint = clone(setpoint);
			return copy;
		}
	
		/**
		 * Applies the pending press: 21.0 gives 21.5 with INC, 20.5 with DEC and 21.0 with no
		 * command; a null setpoint gives null.
		 */
		public Float getNewSetpoint() {
			if (setpoint == null) return null;
			if (command == null) return setpoint;
			return setpoint + (float)(command == States.INC ? 1 : -1) * INCREMENT;
		}
	
		@Override
		public String toString() {
			return command + "; T=" + setpoint;
		}
	}

	/**
	 * Button-mode working state: the last confirmed setpoint plus any pending command;
	 * setCurrentState replaces the whole object.
	 */
	Command mCurrent = new Command();
	/**
	 * Last setpoint confirmed by feedback; this is what refreshData shows.
	 */
	Command mFeedbackState = new Command();
	String mTemperatureUnit = "C";
	/**
	 * Kept so switchToSlider can pass the name on; only setSetpointName in button mode sets it.
	 */
	String mSetpointName = "";

	/**
	 * Null until switchToSlider runs; isSlider tests exactly this.
	 */
	SetpointWidget mValueWidget;

	TextView lblSetpoint, lblSetpointName;
	Button cmdIncSetpoint, cmdDecSetpoint;
	
	ImageView workingIcon;
	
	boolean mFeedbackPending;
	/**
	 * Record hide and hideFeedback calls made in button mode so switchToSlider can repeat them on
	 * the new slider.
	 */
	boolean mIsHidden;
	boolean mIsHiddenFeedback;
	
	public SetpointIncDecWidget(Context context) {
		super(context);
		build();
	}

	public SetpointIncDecWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		build();
	}

	private void build() {
		final LayoutInflater mInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		View v = mInflater.inflate(R.layout.widget_setpoint_incdec, null);
		
		// Get references
		lblSetpoint = (TextView)ViewUtils.findView(v, R.id.lblSetpoint);
		lblSetpointName = (TextView)ViewUtils.findView(v, R.id.lblSetpointName);

		cmdIncSetpoint = (Button)ViewUtils.findView(v, R.id.cmdIncSetpoint);
		cmdDecSetpoint = (Button)ViewUtils.findView(v, R.id.cmdDecSetpoint);
		
		workingIcon = (ImageView)ViewUtils.findView(v, R.id.setpointincdec_working_icon);
		if (!this.isInEditMode()) BitmapLoader.setImageCached(workingIcon, R.raw.setpoint_hand,
				R.dimen.widget_setpointdashboard_icon_width, R.dimen.widget_setpointdashboard_icon_height);

		addView(v);
		// Shows "--°C" until feedback arrives, because the setpoint starts null and the unit
		// starts as "C".
		refreshData();
	}

	/**
	 * Uses the same suffix rules as the dashboard widget: null gives "°C", "K" gives " K", and any
	 * other unit gets a single "°". The setpoint, held in Celsius, is shown in that unit.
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

		Float v = mFeedbackState.setpoint;
		// A null unit formats the raw value; any other unit goes through fromCelsius first.
		String tempText = (mFeedbackState.setpoint == null ? "--" : String.format("%.1f", mTemperatureUnit == null ? v : AbstractSetPointStateManager.fromCelsius(mTemperatureUnit, v))) + tempSuffix;

		// Set text
		lblSetpoint.setText(tempText);
	}

	@Override
	public void disable() {
		if (isSlider()) mValueWidget.disable(); else setEnabled(false);
	}

	@Override
	public void enable() {
		if (isSlider()) mValueWidget.enable(); else setEnabled(true);
	}

	@Override
	public Command getCurrentState() {
		// In slider mode a fresh Command wraps the slider's value with no command set, so
		// getNewSetpoint on it returns that value unchanged.
		if (isSlider())  return new Command(this.mValueWidget.getCurrentState()); else return mCurrent;
	}

	@Override
	public boolean getFeedbackPending() {
		if (isSlider()) return mValueWidget.getFeedbackPending(); else return mFeedbackPending;
	}

	@Override
	public Command getFeedbackState() {
		if (isSlider()) return new Command(this.mValueWidget.getFeedbackState()); else return (Command)mFeedbackState.clone();
	}
	
	public String getSetpointName() {
		if (isSlider()) return mValueWidget.getSetpointName(); else return lblSetpointName.getText().toString();
	}

	public String getTemperatureUnit() {
		if (isSlider()) return mValueWidget.getTemperatureUnit(); else return mTemperatureUnit;
	}
	
	@Override
	public void hide() {
		if (isSlider()) mValueWidget.hide(); else {
			cmdIncSetpoint.setVisibility(GONE);
			cmdDecSetpoint.setVisibility(GONE);
			mIsHidden = true;
		}
	}

	@Override
	public void hideFeedback() {
		if (isSlider()) mValueWidget.hideFeedback(); else {
			// If hide() has already removed the buttons, the whole view goes; otherwise only the
			// value label does.
			if (mIsHidden) setVisibility(GONE); else lblSetpoint.setVisibility(GONE);
			mIsHiddenFeedback = true;
		}				
	}

	@Override
	public void invokeAction(String actionString) {
		if (isSlider()) mValueWidget.invokeAction(actionString);
	}

	@Override
	public boolean isDisabled() {
		if (isSlider()) return mValueWidget.isDisabled(); else return false;
	}
	
	public boolean isSlider() {
		return mValueWidget != null;
	}

	@Override
	public void notifySent() {
		if (isSlider()) mValueWidget.notifySent(); else {
			// After a send, both buttons follow the view's own enabled flag again.
			cmdIncSetpoint.setEnabled(isEnabled());
			cmdDecSetpoint.setEnabled(isEnabled());
		}	
		
		// Cleared in both modes, so a later getNewSetpoint returns the plain setpoint.
		mCurrent.command = null;
	}

	@Override
	public void setCurrentState(Command state) {
		// Slider mode passes on only the setpoint; button mode keeps the given object itself as
		// mCurrent.
		if (isSlider()) mValueWidget.setCurrentState(state.setpoint); else mCurrent = state;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		cmdDecSetpoint.setEnabled(enabled);
		cmdIncSetpoint.setEnabled(enabled);
	}
	
	@Override
	public void setFeedbackPending() {
		if (isSlider()) mValueWidget.setFeedbackPending(); else mFeedbackPending = true;
	}
	
	@Override
	public void setFeedbackState(Command value) {
		if (isSlider()) mValueWidget.setFeedbackState(value.setpoint); else {
			// A null setpoint leaves both stored values as they were, but the label is still
			// redrawn and the flag cleared. Copying into mCurrent makes the next press start from
			// the confirmed value: feedback 21.0 followed by INC gives getNewSetpoint 21.5.
			if (value.setpoint != null) {
				mFeedbackState.setpoint = value.setpoint;
				mCurrent.setpoint = value.setpoint;
			}
			refreshData();
			mFeedbackPending = false;
		}
	}
	
	public void setOnTemperatureChangedListener(OnLevelChangedListener listener) {
		mValueWidget.setOnTemperatureChangedListener(listener);
	}

	public void setOnUpDownClickListener(OnClickListener listener) {
		// The command is stored before the listener runs, so the listener already sees the
		// direction through getCurrentState.
		cmdIncSetpoint.setOnClickListener((view) -> {
			mCurrent.command = States.INC;
			setFeedbackPending();
			listener.onClick(view);
		});			

		cmdDecSetpoint.setOnClickListener((view) -> {
			mCurrent.command = States.DEC;
			setFeedbackPending();
			listener.onClick(view);
		});		
	}
	
	public void setSetpointName(String setpointName) {
		if (isSlider()) mValueWidget.setSetpointName(setpointName); else {
			// A name matching the current-setpoint string resource, ignoring case, swaps the name
			// label for the hand icon and left-aligns the value.
			if (setpointName.equalsIgnoreCase(getContext().getString(R.string.current_setpoint_name))) {
				lblSetpointName.setVisibility(GONE);
				lblSetpoint.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				workingIcon.setVisibility(VISIBLE);
			} else {
				lblSetpointName.setVisibility(VISIBLE);
				lblSetpoint.setGravity(Gravity.CENTER);
				workingIcon.setVisibility(GONE);
			}
			mSetpointName = setpointName;
			lblSetpointName.setText(setpointName);
		}
	}
	
	public void setTemperatureUnit(String unit) {
		// In slider mode the unit goes only to the slider, and mTemperatureUnit keeps its old
		// value.
		if (isSlider()) mValueWidget.setTemperatureUnit(unit); else mTemperatureUnit = unit;				
		refreshData();
	}

	/**
	 * Replaces the button layout with a slider and copies the unit, name, hidden state and
	 * disabled state into it. The disabled state is read from this view's own enabled flag. Size and
	 * centring come from these layout params, so addView must run before the params are read.
	 */
	public void switchToSlider() {
		// Drops the inflated button layout; the label and button fields still point at the
		// detached views.
		removeAllViews();
		
		mValueWidget = new SetpointWidget(getContext());
		mValueWidget.setTemperatureUnit(mTemperatureUnit);
		mValueWidget.setSetpointName(mSetpointName);
		mValueWidget.setFocusable(false);

		this.addView(mValueWidget);

		mValueWidget.getLayoutParams();
		android.widget.FrameLayout.LayoutParams p2 = (android.widget.FrameLayout.LayoutParams)mValueWidget.getLayoutParams();
		View parentView = (View)getParent();
	
		// Both sides use the same dimension, so the slider is square and sits in the centre of
		// this frame.
		p2.width = (int)getContext().getResources().getDimension(R.dimen.widget_setpoint_size);
		p2.height = (int)getContext().getResources().getDimension(R.dimen.widget_setpoint_size);
		
		p2.gravity = Gravity.CENTER;
		
		if (mIsHidden) mValueWidget.hide();
		if (mIsHiddenFeedback) mValueWidget.hideFeedback();
		if (!isEnabled()) mValueWidget.disable();

		// Setting the params again requests a new layout, so the size and gravity changes take
		// effect.
		mValueWidget.setLayoutParams(p2);
	}

}
