/*
 * A seek-bar dimmer that shows the requested level as a percentage label and the device-reported
 * level as an indicator whose width follows a Space's layout weight. Bar progress maps linearly
 * onto mMinValue..mMaxValue. When the user releases the bar, the level becomes mLastSet, the time
 * is recorded and the listener is told. Differing state updates that arrive within
 * TIME_MS_FOR_DIMMING_COMPLETE of that release are deferred through an AbortableRunnable, so the
 * bar does not jump back while the device is still dimming. Feedback within EQUAL_THRESHOLD of
 * mLastSet can hide the indicator and cancel the deferred update. Disabling is counted, so each
 * disable() needs its own enable().
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.widgets.listeners.OnLevelChangedListener;

import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DimLevelWidget extends FrameLayout implements IHasFeedback<Float>, IHasState<Float> {
    protected SeekBar pbDimLevel;
    protected FrameLayout indDimLevel;
    protected TextView lblDimLevel;
    protected Space spcDimLevel;
    protected LinearLayout layDimValueFeedback;
    /**
     * The bar's 0..max progress maps onto mMinValue..mMaxValue; with the default 0..1 range the
     * label shows 0 to 100 percent.
     */
    protected float mMaxValue = 1;
    protected float mMinValue = 0;
    float mFeedbackState;
    boolean mFeedbackPending;
    float mCurrent;
    /**
     * Level last chosen by the user. A negative value means none, and the next setCurrentState
     * then adopts the incoming state as the baseline.
     */
    float mLastSet = -1.0f;
    /**
     * Counts nested disable() calls; the widget can be enabled only while this is zero.
     */
    int mDisabledCounter;
    boolean mIsInputOutput;
    /**
     * Raised around programmatic setProgress calls so the seek bar listener ignores changes the
     * user did not make.
     */
    boolean mSuppressNotification;
    long mLastChange;
    AbortableRunnable mDoSetStateDelayed;

    /**
     * Length of the window after a user release during which differing state updates are delayed
     * rather than applied.
     */
    static final int TIME_MS_FOR_DIMMING_COMPLETE = 5000;
    /**
     * Levels closer than this count as equal; with the default 0..1 range that is 4 percentage
     * points.
     */
    static final float EQUAL_THRESHOLD = 0.04f;
    /**
     * Single scheduler shared by all seek bar listeners for the debounced label refresh.
     */
    private static final ScheduledExecutorService sProgressExecutor =
        Executors.newScheduledThreadPool(1);

    public DimLevelWidget(Context context) {
        super(context);
        build();
    }

    public DimLevelWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public DimLevelWidget(Context context, boolean isInputOutput) {
        super(context);
        build();
        mIsInputOutput = true;
    }

    private void build() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.widget_dimlevel, null);

        // The view is added first and the fields are then found inside the inflated tree.
        addView(v);
        pbDimLevel = v.findViewById(R.id.pbDimLevel);
        indDimLevel = v.findViewById(R.id.indDimLevel);
        lblDimLevel = v.findViewById(R.id.lblDimLevel);
        spcDimLevel = v.findViewById(R.id.spcDimLevel);
        layDimValueFeedback = v.findViewById(R.id.layDimValueFeedback);
        lblDimLevel.setActivated(true);
        if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE) {
            indDimLevel.setVisibility(View.INVISIBLE);
        }
        refreshPercentage();
    }

    private void internalUpdateSeekbar(float value) {
        mSuppressNotification = true;
        // Example: with range 0..1, value 0.25 and a bar maximum of 100 this gives progress 25;
        // the int cast truncates, so 0.257 also gives 25.
        float percentFeedbackState = (value - mMinValue) / (mMaxValue - mMinValue);
        pbDimLevel.setProgress((int)(percentFeedbackState * pbDimLevel.getMax()));
        mSuppressNotification = false;
    }

    /**
     * Rebuilds the level from the bar position, not from mCurrent, and scales it by 100; with
     * range 0..1 and progress 37 of 100 the label reads "37 %", where %% yields the literal
     * percent sign.
     */
    private void refreshPercentage() {
        lblDimLevel.setText(String.format("%d %%", (int)((mMinValue
            + ((float)pbDimLevel.getProgress()/(float)pbDimLevel.getMax()) * (mMaxValue - mMinValue)) * 100f)));
    }

    @Override
    public void disable() {
        setEnabled(false);
        // The counter is raised only after setEnabled(false), because setEnabled does nothing once
        // the counter is non-zero.
        mDisabledCounter++;
    }

    @Override
    public void enable() {
        // Never goes below zero and re-enables only when the last disable is matched; two
        // disable() calls need two enable() calls.
        if (mDisabledCounter > 0)
            mDisabledCounter--;
        if (mDisabledCounter == 0)
            setEnabled(true);
    }

    @Override
    public Float getCurrentState() {
        // Derived from the bar position, so it reflects a drag before any feedback arrives; its
        // resolution is limited by the bar's maximum.
        return mMinValue + ((float)pbDimLevel.getProgress()/(float)pbDimLevel.getMax()) * (mMaxValue - mMinValue);
    }

    @Override
    public boolean getFeedbackPending() {
        return mFeedbackPending;
    }

    @Override
    public Float getFeedbackState() {
        return mFeedbackState;
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public float getMinValue() {
        return mMinValue;
    }

    @Override
    public void hide() {
        // An input-output widget stays visible and is disabled instead, which also adds one to the
        // disable count.
        if (mIsInputOutput)
            disable();
        else
            setVisibility(View.GONE);
    }

    @Override
    public void hideFeedback() {
        layDimValueFeedback.setVisibility(View.GONE);
    }

    @Override
    public void invokeAction(String action) {

    }

    @Override
    public boolean isDisabled() {
        return mDisabledCounter > 0;
    }

    @Override
    public void notifySent() {
        setEnabled(true);
    }

    @Override
    public void setActivated(boolean activated) {
    }

    @Override
    public void setCurrentState(Float current) {
        mCurrent = current;
        // The first update after mLastSet was reset becomes the baseline, so that update is never
        // deferred.
        if (mLastSet < 0)
            mLastSet = mCurrent;
        // While a recent user change is still being dimmed, defer applying a differing state
        if (Math.abs(mLastSet - mCurrent) > EQUAL_THRESHOLD && new Date().getTime() - mLastChange < TIME_MS_FOR_DIMMING_COMPLETE) {
            // A new runnable is built only when none exists or the previous one has run; otherwise
            // the still-pending instance is posted once more.
            if (mDoSetStateDelayed == null || mDoSetStateDelayed.isCompleted()) {
                if (mDoSetStateDelayed != null)
                    mDoSetStateDelayed.abort();
                mDoSetStateDelayed = new AbortableRunnable() {
                    @Override
                    public void run() {
                        // An aborted run just clears the flag and skips the update, but it still
                        // marks itself completed so the next deferred update builds a fresh
                        // runnable.
                        if (mAborted) {
                            mAborted = false;
                        } else {
                            // Reads the field mCurrent when it runs, so the latest state received
                            // during the delay is the one applied.
                            internalUpdateSeekbar(mCurrent);
                            refreshPercentage();
                            AppUtils.log(Log.INFO, "Feedback = " + mFeedbackState + " ; Current = " + mCurrent + " ; LastSet = " + mLastSet + " [delayed]");
                            // The indicator is hidden only when hiding is enabled and feedback
                            // already matches the user's level; otherwise it is shown.
                            indDimLevel.setVisibility(App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE &&
                                    Math.abs(mFeedbackState - mLastSet) <= EQUAL_THRESHOLD ?
                                    INVISIBLE : VISIBLE);
                        }
                        mCompleted = true;
                    }
                };
            }
            postDelayed(mDoSetStateDelayed, DimLevelWidget.TIME_MS_FOR_DIMMING_COMPLETE);
        } else {
            // Immediate path: any deferred update is cancelled, the bar moves synchronously, and
            // the label and indicator refresh are posted to the view's queue.
            if (mDoSetStateDelayed != null)
                mDoSetStateDelayed.abort();
            internalUpdateSeekbar(current);
            post(()->{
                refreshPercentage();
                AppUtils.log(Log.INFO, "Feedback = " + mFeedbackState + " ; Current = " + mCurrent + " ; LastSet = " + mLastSet);
                indDimLevel.setVisibility(App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE &&
                        Math.abs(mFeedbackState - mLastSet) <= EQUAL_THRESHOLD ?
                        INVISIBLE : VISIBLE);
            });
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Ignored while any disable() is outstanding, so notifySent cannot re-enable a disabled
        // widget.
        if (mDisabledCounter == 0) {
            super.setEnabled(enabled);
            pbDimLevel.setEnabled(enabled);
        }
    }

    @Override
    public void setFeedbackPending() {
        mFeedbackPending = true;
        // A deactivated label marks the percentage as not yet confirmed; setFeedbackState
        // reactivates it.
        lblDimLevel.setActivated(false);
    }

    @Override
    public void setFeedbackState(Float state) {
        // The indicator's Space weight is feedback divided by the maximum, e.g. 0.5 with max 1
        // gives weight 0.5; its visible share depends on the weights of the other children in the
        // same layout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)spcDimLevel.getLayoutParams();
        lp.weight = state / mMaxValue;
        spcDimLevel.setLayoutParams(lp);

        mFeedbackState = state;
        mFeedbackPending = false;
        lblDimLevel.setActivated(true);
        // Feedback that has reached the user's level hides the indicator and cancels any deferred
        // state update.
        if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE && Math.abs(mLastSet -  mFeedbackState) <= EQUAL_THRESHOLD) {
            AppUtils.log(Log.INFO, "Feedback = " + mFeedbackState + " ; Current = " + mCurrent + " ; LastSet = " + mLastSet);
            indDimLevel.setVisibility(INVISIBLE);
            if (mDoSetStateDelayed != null)
                mDoSetStateDelayed.abort();
        }
        // Once the dimming window has passed, mLastSet is cleared so the next setCurrentState
        // takes its value as a new baseline.
        if (new Date().getTime() - mLastChange > TIME_MS_FOR_DIMMING_COMPLETE) {
            mLastSet = -1.0f;
        }
    }
    /**
     * Changing the range relabels from the current bar position; the bar itself is not moved.
     */
    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        refreshPercentage();
    }

    public void setMinValue(float minValue) {
        mMinValue = minValue;
        refreshPercentage();
    }

    public void setOnLevelChangedListener(final OnLevelChangedListener listener) {
        pbDimLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // The label refresh is debounced: each progress change cancels the pending refresh and
            // schedules a new one 300 ms later on the shared executor, which posts the label
            // update through App's handler instead of touching the view from the executor thread.
            private static final int UPDATE_PERIOD_MS = 300;
            private ScheduledFuture mProgressUpdater;
            private ScheduledExecutorService mExecutors =
                sProgressExecutor;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!mSuppressNotification) {
                    if (mProgressUpdater != null)
                        mProgressUpdater.cancel(true);
                    mProgressUpdater = mExecutors.schedule(() -> {
                        App.getInstance().getHandler().post(() -> refreshPercentage());
                    }, UPDATE_PERIOD_MS, TimeUnit.MILLISECONDS);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touch start shows the indicator, cancels any deferred state update so it cannot
                // move the bar under the finger, and marks the label unconfirmed.
                indDimLevel.setVisibility(VISIBLE);
                if (mDoSetStateDelayed != null)
                    mDoSetStateDelayed.abort();
                lblDimLevel.setActivated(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!mSuppressNotification) {
                    // On release the bar level becomes both mCurrent and mLastSet, and mLastChange
                    // opens the dimming window read by setCurrentState and setFeedbackState; the
                    // listener receives the raw progress, not the scaled level.
                    mCurrent = mLastSet = getCurrentState();
                    setFeedbackPending();
                    refreshPercentage();
                    mLastChange = new Date().getTime();
                    listener.levelChanged(seekBar, seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Runnable with abort and completion flags; a subclass must check mAborted in run and set
     * mCompleted itself, as the one in setCurrentState does.
     */
    abstract class AbortableRunnable implements Runnable {
        protected boolean mCompleted;
        protected boolean mAborted;

        public void abort() {
            mAborted = true;
        }

        public boolean isCompleted() {
            return mCompleted;
        }
    }
}
