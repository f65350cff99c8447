/*
 * A three-button dimmer control (increase, decrease, stop) built from the widget_dimmer layout,
 * whose radio buttons mirror the single direction held in mCurrent. The click listeners installed
 * by setOnIncDecClickListener and setOnStopClickListener first update mCurrent, and for inc/dec
 * the pending-feedback flag, before handing the click to the caller's listener. Feedback arriving
 * later through setFeedbackState or setStopped clears the pending flag and redraws the buttons. A
 * sticky mDisabled flag set by disable() makes every setEnabled call a no-op until enable() clears
 * it.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.BitmapLoader;

public class DimIncDecWidget extends FrameLayout implements IHasFeedback<DimIncDecWidget.States>, IHasState<DimIncDecWidget.States> {
	
	public static enum States {
		INC,
		DEC,
		STOP
	}
	
	RadioButton cmdDimInc;
	RadioButton cmdDimDec;
	RadioButton cmdDimStop;
	ImageView imgDimDec;
	ImageView imgDimInc;
	/**
	 * Starts at STOP, so the stop button is the checked one right after build().
	 */
	States mCurrent = States.STOP;
	States mFeedbackState = States.STOP;
	boolean mFeedbackPending;
	boolean mDisabled;
	
	public DimIncDecWidget(Context context) {
		super(context);
		build();
	}
	
	public DimIncDecWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		build();
	}
	
	/**
	 * The layout is inflated without a parent and added as a child; all buttons and images must be
	 * looked up before refreshButtons runs, because it dereferences them.
	 */
	private void build() {
		LayoutInflater inflater = (LayoutInflater)getContext()
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.widget_dimmer, null);
		cmdDimDec = (RadioButton)v.findViewById(R.id.cmdDimDecrease);
		cmdDimInc = (RadioButton)v.findViewById(R.id.cmdDimIncrease);
		cmdDimStop = (RadioButton)v.findViewById(R.id.cmdDimStop);
		imgDimInc = (ImageView)v.findViewById(R.id.imgDimInc);
		imgDimDec = (ImageView)v.findViewById(R.id.imgDimDec);
		BitmapLoader.setImageCached(imgDimDec, R.raw.dim_decrease, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
		BitmapLoader.setImageCached(imgDimInc, R.raw.dim_increase, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
		// Moves the stop button to the top of its parent's drawing order so sibling views do not
		// cover it.
		cmdDimStop.bringToFront();
		addView(v);
		refreshButtons();
	}

	/**
	 * Exactly one radio button ends up checked, the one matching mCurrent; the feedback fields
	 * play no part here.
	 */
	private void refreshButtons() {
		cmdDimDec.setChecked(mCurrent == States.DEC);
		cmdDimInc.setChecked(mCurrent == States.INC);
		cmdDimStop.setChecked(mCurrent == States.STOP);
		mCurrent.ordinal();
	}
	
	@Override
	public void disable() {
		// setEnabled(false) must run before the flag is set, because setEnabled is ignored once
		// mDisabled is true; enable() clears the flag first for the same reason.
		setEnabled(false);
		mDisabled = true;
	}
	
	@Override
	public void enable() {
		mDisabled = false;
		setEnabled(true);
	}
	
	@Override
	public States getCurrentState() {
		return mCurrent;
	}

	@Override
	public boolean getFeedbackPending() {
		return mFeedbackPending;
	}

	@Override
	public States getFeedbackState() {
		return mFeedbackState;
	}

	@Override
	public void hide() {
		setVisibility(View.GONE);
	}

	@Override
	public void hideFeedback() {
	}

	@Override
	public void invokeAction(String action) {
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
	public void setCurrentState(States current) {
		mCurrent = current;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// While disable() is in force this ignores every caller, including notifySent, so only
		// enable() can bring the controls back.
		if (!mDisabled) {
			super.setEnabled(enabled);
			cmdDimInc.setEnabled(enabled);
			cmdDimDec.setEnabled(enabled);
			cmdDimStop.setEnabled(enabled);
		}
	}

	@Override
	public void setFeedbackPending() {
		mFeedbackPending = true;
		refreshButtons();
	}

	@Override
	public void setFeedbackState(States state) {
		mFeedbackState = state;
		mFeedbackPending = false;
		refreshButtons();
	}
	
	public void setOnIncDecClickListener(final View.OnClickListener listener) {
		// mCurrent is set before setFeedbackPending so that its refreshButtons call already shows
		// the pressed direction checked when the caller's listener runs.
		cmdDimInc.setOnClickListener((v) -> {
			final DimIncDecWidget view = this;
			mCurrent = States.INC;
			view.setFeedbackPending();
			listener.onClick(v);
		});
		cmdDimDec.setOnClickListener((v) -> {
			final DimIncDecWidget view = this;
			mCurrent = States.DEC;
			view.setFeedbackPending();
			listener.onClick(v);
		});
	}
	
	public void setOnStopClickListener(final View.OnClickListener listener) {
		// Unlike inc/dec, stop does not mark feedback as pending, and the buttons are redrawn only
		// after the caller's listener returns.
		cmdDimStop.setOnClickListener((v) -> {
			final DimIncDecWidget view = this;
			mCurrent = States.STOP;
			listener.onClick(v);
			view.refreshButtons();
		});
	}
	
	/**
	 * Treats an external stop like any other feedback: the pending flag is cleared and the buttons
	 * are redrawn, but mCurrent is left unchanged.
	 */
	public void setStopped() {
		setFeedbackState(States.STOP);
	}
}
