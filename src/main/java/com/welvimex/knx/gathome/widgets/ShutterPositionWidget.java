/*
 * Shows a shutter position on a SeekBar whose progress divided by its maximum is the state, a
 * fraction from 0 to 1. A spacer's layout weight places the feedback indicator along the bar.
 * setCurrentState and setFeedbackState move the bar and the indicator, and hide the indicator when
 * the two agree within 0.03 if App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE is set. The label's activated
 * state shows whether feedback is pending. During a drag, a delayed task on one scheduler shared
 * by every instance posts label updates to the app handler, and release reports the raw progress
 * to the listener.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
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
import com.welvimex.knx.gathome.widgets.listeners.OnLevelChangedListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ShutterPositionWidget extends FrameLayout implements IHasFeedback<Float>, IHasState<Float> {

    SeekBar pbShutterPosition;
    FrameLayout indShutterPosition;
    Space spcShutterPosition;
    TextView lblShutterPosition;
    boolean mSuppressNotification;
    boolean mFeedbackPending;
    float mFeedbackState;

    /**
     * Counts nested disable calls; the widget re-enables only when every disable is matched by an
     * enable.
     */
    int mDisabledCounter;
    boolean mIsInputOutput;
    LinearLayout layShutterPositionFeedback;

    /**
     * Static, so all instances share one scheduler thread for their delayed label updates.
     */
    private static final ScheduledExecutorService sProgressExecutor = Executors.newScheduledThreadPool(1);

    public ShutterPositionWidget(Context context) {
        super(context);
        build();
    }

    public ShutterPositionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public ShutterPositionWidget(Context context, boolean isInputOutput) {
        super(context);
        build();
        // Set after build; only hide reads it, to disable rather than hide.
        mIsInputOutput = isInputOutput;
    }

    private void build() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.widget_shutterposition, null);

        addView(layout);

        this.pbShutterPosition = layout.findViewById(R.id.pbShutterPosition);
        this.indShutterPosition = layout.findViewById(R.id.indShutterPosition);
        this.lblShutterPosition = layout.findViewById(R.id.lblShutterPosition);
        this.spcShutterPosition = layout.findViewById(R.id.spcShutterPosition);
        this.layShutterPositionFeedback =layout.findViewById(R.id.layShutterPositionFeedback);

        // An activated label means no feedback is pending.
        this.lblShutterPosition.setActivated(true);
        if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE)
            this.indShutterPosition.setVisibility(INVISIBLE);
    }

    private void refreshPercentage() {
        // Example: progress 45 with maximum 100 gives "45 %"; the cast drops any fraction.
        this.lblShutterPosition.setText(String.format("%d %%", (int) ((this.pbShutterPosition.getProgress() * 100.0f) / this.pbShutterPosition.getMax())));
    }

    @Override
    public void disable() {

        // setEnabled(false) runs while the counter is still 0 on the first call, because
        // setEnabled does nothing once the counter is above zero.
        this.setEnabled(false);
        mDisabledCounter++;
    }

    @Override
    public void enable() {

        // Never goes below zero, so extra enable calls do no harm.
        if (mDisabledCounter>0)
            mDisabledCounter--;

        if (mDisabledCounter==0)
            this.setEnabled(true);
    }

    @Override
    public Float getCurrentState() {
        // Example: progress 30 with maximum 100 gives 0.3.
        return (float) this.pbShutterPosition.getProgress() / (float) this.pbShutterPosition.getMax();
    }

    @Override
    public boolean getFeedbackPending() {

        return mFeedbackPending;
    }

    @Override
    public Float getFeedbackState() {
        return mFeedbackState;
    }

    @Override
    public void hide() {
        // An input/output shutter stays on screen but disabled, and hide adds one count to the
        // disable counter.
        if (mIsInputOutput)
            disable();
        else
            this.setVisibility(GONE);
    }

    @Override
    public void hideFeedback() {

        this.layShutterPositionFeedback.setVisibility(View.GONE);
    }

    @Override
    public boolean isDisabled() {
        return (mDisabledCounter>0);
    }

    @Override
    public void notifySent() {

        setEnabled(true);
    }

    /**
     * Empty override, so activation requests on this widget itself have no effect; the label's
     * activated state is set separately.
     */
    @Override
    public void setActivated(boolean activated) {

    }

    @Override
    public void setCurrentState(Float state) {

        mSuppressNotification = true;
        // The state fraction is scaled to the bar and truncated: 0.456 with maximum 100 gives
        // progress 45.
        pbShutterPosition.setProgress((int) (state * pbShutterPosition.getMax()));
        mSuppressNotification = false;

        App.getInstance().getHandler().post(() -> refreshPercentage());

        // Unlike the setpoint widget, this also shows the indicator again when the values differ.
        this.indShutterPosition.setVisibility(App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE && Math.abs(state - mFeedbackState) <= 0.03 ? INVISIBLE : VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Ignored while any disable is outstanding.
        if (mDisabledCounter==0) {
            super.setEnabled(enabled);
            this.pbShutterPosition.setEnabled(enabled);
        }
    }

    @Override
    public void setFeedbackPending() {

        mFeedbackPending = true;

        // The label shows the pending state only when the feedback area is visible.
        if (this.layShutterPositionFeedback.getVisibility()==View.VISIBLE)
            this.lblShutterPosition.setActivated(false);
    }

    @Override
    public void setFeedbackState(Float state) {

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) spcShutterPosition.getLayoutParams();
        // The spacer weight is the feedback fraction, which pushes the indicator that far along
        // the bar.
        params.weight = state;
        spcShutterPosition.setLayoutParams(params);
        mFeedbackState = state;
        mFeedbackPending = false;
        this.lblShutterPosition.setActivated(true);

        // With the hide setting on, the indicator is hidden when the bar is within 0.03 of the
        // feedback.
        if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE && Math.abs(getCurrentState() - mFeedbackState) <= 0.03)
            this.indShutterPosition.setVisibility(INVISIBLE);
    }

    public void setOnPositionChangedListener(OnLevelChangedListener listener) {

        this.pbShutterPosition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            private ScheduledExecutorService mExecutors = sProgressExecutor;
            private final static int UPDATE_PERIOD_MS = 250;
            private ScheduledFuture mProgressUpdater;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (!mSuppressNotification) {

                    // Cancelling the previous task means a drag updates the label only after it
                    // pauses for 250 ms.
                    if (mProgressUpdater!=null)
                        mProgressUpdater.cancel(true);

                    // The delayed task runs on the scheduler thread and only posts the view
                    // changes to the app's handler.
                    mProgressUpdater = mExecutors.schedule(()-> App.getInstance().getHandler().post(()-> {

                        setFeedbackPending();
                        refreshPercentage();
                    }), UPDATE_PERIOD_MS, TimeUnit.MILLISECONDS);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                // The indicator stays visible while dragging, so the old feedback position can be
                // compared with the new one.
                indShutterPosition.setVisibility(VISIBLE);
                lblShutterPosition.setActivated(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                if (!mSuppressNotification) {
                    setFeedbackPending();

                    // With the feedback area hidden, the label returns to its normal look, so it
                    // isn't left showing a pending state.
                    if (layShutterPositionFeedback.getVisibility()!=VISIBLE)
                        lblShutterPosition.setActivated(true);

                    // Passes the raw progress, not the 0-to-1 fraction used by the state methods.
                    listener.levelChanged(seekBar, seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void invokeAction(String action) {

    }
}
