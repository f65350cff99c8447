/*
 * An RGB dimmer built on ColorPicker at its small size. It keeps the last requested color in
 * mCurrent and shows device feedback through the picker's feedback color. User color changes
 * replace mCurrent, open a dimming window and notify the listener. setCurrentState pushes a color
 * into the picker, but postpones it by TIME_MS_FOR_DIMMING_COMPLETE when it arrives inside that
 * window. turnOn and turnOff, also reachable through invokeAction, save or restore the color and
 * apply it on a later pass of the view's queue.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.color.RgbColor;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.widgets.listeners.OnRGBValueChangedListener;

import java.util.Date;

public class DimRGBWidget extends ColorPicker implements IHasFeedback<RgbColor>, IHasState<RgbColor> {
	RgbColor mFeedbackState;
	RgbColor mCurrent = new RgbColor();

	boolean mFeedbackPending;
	boolean mDisabled;
	long mLastChange;
	boolean mSuppressNotification;
	boolean mChangePosted;
	boolean mIsInputOutput;

	/**
	 * With this set, turnOff clears the color to empty instead of leaving the controls at their
	 * last value.
	 */
	static final boolean CONTROLS_TO_ZERO_AT_OFF = true;
	static final int TIME_MS_FOR_DIMMING_COMPLETE = 5000;

	public DimRGBWidget(Context context) {
		super(context);
		setSizeSmall(true);
	}

	public DimRGBWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSizeSmall(true);
	}

	public DimRGBWidget(Context context, boolean isInputOutput) {
		super(context);
		setSizeSmall(true);
		mIsInputOutput = isInputOutput;
	}

	@Override
	public void disable() {
		setEnabled(false);
		mDisabled = true;
	}

	@Override
	public void enable() {
		mDisabled = false;
		setEnabled(true);
	}

	@Override
	public RgbColor getCurrentState() {
		return mCurrent;
	}

	@Override
	public boolean getFeedbackPending() {
		return mFeedbackPending;
	}

	@Override
	public RgbColor getFeedbackState() {
		// Hands out a clone so callers cannot alter the stored feedback; it stays null until the
		// first setFeedbackState.
		return mFeedbackState == null ? null : (RgbColor)mFeedbackState.clone();
	}

	@Override
	public void hide() {
		// An input-output widget stays on screen in color-only mode, with the preview acting as
		// feedback, instead of being removed.
		if (mIsInputOutput) {
			setColorOnly(true);
			setColorPreviewIsFeedback(true);
		} else
			setVisibility(View.GONE);
	}

	@Override
	public void hideFeedback() {
		super.setFeedbackVisible(false);
	}

	@Override
	public void invokeAction(String action) {
		// Only these two action names do anything; any other string is ignored.
		if (action.equals("turnOn"))
			turnOn();
		else if (action.equals("turnOff"))
			turnOff();
	}

	@Override
	public boolean isDisabled() {
		return mDisabled;
	}

	@Override
	public void notifySent() {
		setEnabled(true);
	}

	@Override
	public void setCurrentState(RgbColor current) {
		// The flag keeps the picker's change callback from treating this programmatic setColor as
		// a user change.
		mSuppressNotification = true;
		// An off-thread call is only logged; the update still goes ahead.
		if (Thread.currentThread() != App.getInstance().getMainLooper().getThread())
			AppUtils.log(Log.ERROR, "Call from NON-UI Thread!!");
		mCurrent.copyFrom(current);
		// Inside the window only one delayed apply is queued; it reads mCurrent when it fires, so
		// later updates in the window reach the picker through that single post, and mChangePosted
		// is cleared only by a new user change.
		if (new Date().getTime() - mLastChange < TIME_MS_FOR_DIMMING_COMPLETE) {
			if (!mChangePosted) {
				postDelayed(() -> {
					super.setColor(mCurrent.toColorInt());
				}, TIME_MS_FOR_DIMMING_COMPLETE);
				mChangePosted = true;
			}
		} else
			super.setColor(mCurrent.toColorInt());
		mSuppressNotification = false;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Ignored while disable() is in force, so notifySent cannot re-enable the widget.
		if (!mDisabled)
			super.setEnabled(enabled);
	}

	@Override
	public void setFeedbackPending() {
		mFeedbackPending = true;
	}

	@Override
	public void setFeedbackState(RgbColor state) {
		super.setFeedbackColor(state.toColorInt());
		mFeedbackState = state;
		mFeedbackPending = false;
	}

	public void setOnRGBValueChangedListener(final OnRGBValueChangedListener listener) {
		setOnColorChangeListener((color) -> {
			if (!mSuppressNotification) {
				// Replaces mCurrent with a new object rather than copying into the existing one.
				mCurrent = RgbColor.fromColorInt(color);
				mLastChange = new Date().getTime();
				mChangePosted = false;
				listener.valueChanged(this, getCurrentState());
			}
		});
	}

	public void turnOff() {
		// Only a color that is actually set is saved, so a second turnOff does not overwrite the
		// saved color with the cleared one.
		if (mCurrent.hasColor())
			mCurrent.saveState();
		if (CONTROLS_TO_ZERO_AT_OFF)
			mCurrent.clear();
		// Applied through setCurrentState on a later pass of the view's queue, so it is subject to
		// the same dimming-window delay.
		post(() -> {
			setCurrentState(mCurrent);
		});
	}

	public void turnOn() {
		// Restores the saved color, then falls back to a default when it is still empty, e.g. when
		// turnOn comes before any turnOff.
		mCurrent.restoreState();
		mCurrent.setDefaultIfEmpty();
		post(() -> {
			setCurrentState(mCurrent);
		});
	}
}
