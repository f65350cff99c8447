/*
 * Shows a temperature setpoint on a SeekArc whose progress counts tenths of a degree above the
 * zero point of the current unit, so the shown value is (progress + baseline) / 10. Incoming state
 * and feedback arrive in Celsius, are converted to the current unit and placed on the arc, and
 * mSuppressNotification keeps those code-driven moves away from the change listener. A user drag
 * is held above a minimum temperature and refreshes the label after a short delay. On release, the
 * value in tenths of the current unit goes to the OnLevelChangedListener. The arc maximum and the
 * label format are derived only in setTemperatureUnit.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.knxtasks.AbstractSetPointStateManager;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.knx.gathome.widgets.listeners.OnLevelChangedListener;
import com.triggertrap.seekarc.SeekArc;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SetpointWidget extends FrameLayout implements IHasFeedback<Float>, IHasState<Float> {

    /**
     * Chosen in the three-argument constructor and turned into a fixed content width in build;
     * with no dimension, the inflated layout keeps its own width.
     */
    public enum SetpointDimension {
        SMALL, MEDIUM, BIG
    }

    FrameLayout contentLayout = null;
    SeekArc saSetpointTemperature;
    TextView lblSetpointTemperature;
    TextView lblSetpointName;
    ImageView workingIcon;
    /**
     * Raised while this class moves the arc itself, so the listener from
     * setOnTemperatureChangedListener skips that change instead of treating it as a user drag.
     */
    boolean mSuppressNotification;
    /**
     * Cleared by hideFeedback; after that the listener never makes the feedback marker visible
     * again.
     */
    boolean mHasFeedback = true;
    boolean mFeedbackPending;
    float mFeedbackState;
    /**
     * While true, setEnabled ignores every call, so only enable can turn the widget back on.
     */
    boolean mDisabled;
    String mTemperatureUnit = "C";
    String mTemperatureFormat = "%.1f";
    private SetpointDimension mDimension = null;

    public SetpointWidget(Context context) {
        super(context);
        build();
    }

    public SetpointWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    /**
     * The dimension is stored before build because build reads it to size the content layout.
     */
    public SetpointWidget(Context context, SetpointDimension dimension) {
        super(context);
        mDimension = dimension;
        build();
    }

    private void build() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.widget_setpoint, null);
        addView(layout);
        this.contentLayout = layout.findViewById(R.id.widget_setpoint_container_layout);
        this.saSetpointTemperature = layout.findViewById(R.id.saSetPoint);
        this.lblSetpointTemperature = layout.findViewById(R.id.lblSetpointTemperature);
        this.lblSetpointName = layout.findViewById(R.id.lblSetpointName);
        this.workingIcon = layout.findViewById(R.id.setpoint_working_icon);


        if (mDimension != null) {

            int newWidth = 0;

            switch (mDimension) {
                case SMALL:
                    newWidth = 100;
                    break;
                case MEDIUM:
                    newWidth = 200;
                    break;
                case BIG:
                    newWidth = 300;
                    break;
            }

            // Width is converted from dp to pixels (SMALL 100, MEDIUM 200, BIG 300), and the
            // height follows the content.
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dpToPx(newWidth, getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
            this.contentLayout.setLayoutParams(params);
        }

        // Skipped when the view is rendered in the layout editor's preview.
        if (!isInEditMode())
            BitmapLoader.setImageCached(this.workingIcon, R.raw.setpoint_hand, R.dimen.widget_setpointdashboard_icon_width, R.dimen.widget_setpointdashboard_icon_height);

        // Installs an empty listener so the minimum clamp and the delayed label refresh work
        // before a caller sets its own; a later call replaces this one.
        setOnTemperatureChangedListener((trigger, level) -> {
        });
    }

    /**
     * Arc progress 0 stands for 0 °C expressed in tenths of the current unit: 0 for Celsius, 320
     * for "F", 2731 for "K".
     */
    private int getSeekbarBaselineValue() {
        return fromTenthOfCelsius(0);
    }

    private int getSeekbarMaximumValue() {
        // Largest value the arc can reach, in tenths of the current unit; setTemperatureUnit uses
        // it to choose the label format.
        return getSeekbarBaselineValue() + this.saSetpointTemperature.getMax();
    }

    private void refreshTemperature() {
        // Suffix examples: null gives "°C", "K" gives " K", and both "F" and "°F" give "°F".
        String temperatureUnitString = this.mTemperatureUnit == null ? "°C" : (this.mTemperatureUnit.equalsIgnoreCase("K") ? (" " + this.mTemperatureUnit) : ("°" + this.mTemperatureUnit.replace("°", "")));
        // The label shows the arc position, not the feedback value.
        this.lblSetpointTemperature.setText(String.format(this.mTemperatureFormat + " %s", this.getCurrentState(), temperatureUnitString));
    }

    @Override
    public void disable() {
        // setEnabled(false) must run before mDisabled is set, because setEnabled does nothing once
        // mDisabled is true; enable clears the flag first for the same reason.
        this.setEnabled(false);
        mDisabled = true;
    }

    @Override
    public void enable() {
        mDisabled = false;
        this.setEnabled(true);
    }

    /**
     * Converts tenths of Celsius to tenths of the current unit with integer division; for "F", 215
     * becomes 215*9/5+320 = 707, that is 21.5 °C shown as 70.7 °F.
     */
    public int fromTenthOfCelsius(int rawValue) {
        switch (this.mTemperatureUnit) {
            case "K":
                // Kelvin: add 273.1 degrees
                return rawValue + 2731;

            case "F":
                // Fahrenheit: scale by 9/5 and add 32 degrees
                return rawValue * 9 / 5 + 320;

            default:
                // Celsius: unchanged
                return rawValue;
        }
    }

    @Override
    public Float getCurrentState() {
        // Example in "F": progress 400 plus baseline 320 gives 720, returned as 72.0.
        return (float) (this.saSetpointTemperature.getProgress() + getSeekbarBaselineValue()) / 10.0f;
    }

    @Override
    public boolean getFeedbackPending() {

        return mFeedbackPending;
    }

    @Override
    public Float getFeedbackState() {
        return mFeedbackState;
    }


    public String getSetpointName() {
        return this.lblSetpointName.getText().toString();
    }

    public String getTemperatureUnit() {
        return this.mTemperatureUnit;
    }

    @Override
    public void hide() {

        this.setVisibility(GONE);
    }

    @Override
    public void hideFeedback() {

        mHasFeedback = false;
        this.saSetpointTemperature.setFeedbackVisible(false);
    }

    @Override
    public boolean isDisabled() {

        return mDisabled;
    }

    @Override
    public void notifySent() {

        // Re-enables after a send; this has no effect while the widget is disabled.
        setEnabled(true);
    }

    @Override
    public void setCurrentState(Float state) {
        mSuppressNotification = true;
        // The state comes in Celsius and is shown in the current unit. A value above the arc
        // maximum is ignored, and the previous progress is kept.
        state = AbstractSetPointStateManager.fromCelsius(this.mTemperatureUnit, state);
        // The check works in tenths relative to the baseline; in Celsius a state of 21.5 gives
        // 215, which becomes the progress if it is not above the arc maximum.
        if ((int) (state * 10.0f) - getSeekbarBaselineValue() <= this.saSetpointTemperature.getMax())
            this.saSetpointTemperature.setProgress((int) (state * 10.0f) - getSeekbarBaselineValue());
        mSuppressNotification = false;

        // When the setting is on, a feedback value within 0.05 degree of the new state hides the
        // feedback marker.
        if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE && Math.abs(state - this.getFeedbackState()) < 0.05)
            this.saSetpointTemperature.setFeedbackVisible(false);

        // The label refresh is posted to the app's handler rather than run in place.
        App.getInstance().getHandler().post(() -> refreshTemperature());
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Both this view and the arc follow the request, but only while disable has not been
        // called.
        if (!mDisabled) {
            super.setEnabled(enabled);
            this.saSetpointTemperature.setEnabled(enabled);
        }
    }

    @Override
    public void setFeedbackPending() {

        mFeedbackPending = true;
    }

    @Override
    public void setFeedbackState(Float state) {
        // The state comes in Celsius; the feedback is kept in the current unit and drawn on the
        // arc like the progress.
        state = AbstractSetPointStateManager.fromCelsius(this.mTemperatureUnit, state);
        // Feedback uses the same tenths-above-baseline mapping as the progress, so both marks line
        // up on the arc.
        this.saSetpointTemperature.setFeedback((int) (state * 10.0f) - getSeekbarBaselineValue());
        mFeedbackState = state;
        // A received feedback ends the pending state that setFeedbackPending raised.
        mFeedbackPending = false;

        if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE && Math.abs(state - this.getCurrentState()) < 0.05)
            this.saSetpointTemperature.setFeedbackVisible(false);
    }

    public void setOnTemperatureChangedListener(OnLevelChangedListener listener) {
        this.saSetpointTemperature.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {

            // The app's shared scheduler, so a listener set again does not leave a thread behind.
            private ScheduledExecutorService mExecutors = App.schedules;
            private final static int UPDATE_PERIOD_MS = 50;
            private ScheduledFuture mProgressUpdater;
            private int prevProgress;

            @Override
            public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                if (!mSuppressNotification) {
                    int thisValue = progress + getSeekbarBaselineValue();
                    // Below the minimum temperature: snap the arc back
                    if (toTenthOfCelsius(thisValue) < getResources().getInteger(R.integer.setpoint_min_temperature)) {
                        mSuppressNotification = true;
                        // The flag keeps the nested progress change from this setProgress from
                        // running this clamp and the refresh a second time.
                        seekArc.setProgress(fromTenthOfCelsius(getResources().getInteger(R.integer.setpoint_min_temperature)) - getSeekbarBaselineValue());
                        mSuppressNotification = false;
                        // After a clamp, the feedback marker is shown again unless hideFeedback
                        // was called.
                        if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE && mHasFeedback)
                            saSetpointTemperature.setFeedbackVisible(true);
                    } else if (Math.abs(progress - prevProgress) > 2) {
                        // Only moves of more than 2 steps since the last scheduled refresh cancel
                        // the pending task and start a new one, so a fast drag updates the label
                        // once it pauses for 50 ms.
                        if (mProgressUpdater != null) mProgressUpdater.cancel(true);
                        // The scheduled task runs off the UI thread, so it only posts the view
                        // work to the app's handler.
                        mProgressUpdater = mExecutors.schedule(() -> App.getInstance().getHandler().post(() -> {
                            refreshTemperature();
                            // The marker is visible when feedback is allowed and, with the hide
                            // setting on, only if the state and feedback differ by at least 0.05.
                            saSetpointTemperature.setFeedbackVisible((!App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE || !(Math.abs(getCurrentState() - getFeedbackState()) < 0.05)) && mHasFeedback);
                        }), UPDATE_PERIOD_MS, TimeUnit.MILLISECONDS);
                        // prevProgress changes only when a refresh is scheduled, so small steps
                        // add up until they pass the threshold.
                        prevProgress = progress;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekArc seekArc) {

            }

            @Override
            public void onStopTrackingTouch(SeekArc seekArc) {

                if (!mSuppressNotification) {
                    refreshTemperature();
                    // Reports tenths of the current unit, not Celsius; in "F" a progress of 400 is
                    // sent as 720.
                    listener.levelChanged(seekArc, seekArc.getProgress() + getSeekbarBaselineValue());
                }
            }
        });
    }

    @Override
    public void invokeAction(String action) {

    }

    public void setSetpointName(String value) {

        // A name equal to the current_setpoint_name string shows the working icon in place of the
        // name label.
        if (value.equalsIgnoreCase(this.getContext().getString(R.string.current_setpoint_name))) {
            this.lblSetpointName.setVisibility(View.GONE);
            this.workingIcon.setVisibility(View.VISIBLE);
        } else {
            this.lblSetpointName.setText(value);
            this.lblSetpointName.setVisibility(View.VISIBLE);
            this.workingIcon.setVisibility(View.GONE);
        }
    }

    public void setTemperatureUnit(String value) {
        this.mTemperatureUnit = value;
        // Example with a maximum of 30: Celsius gives 300; "F" gives 860 - 320 = 540; "K" gives
        // 3031 - 2731 = 300.
        this.saSetpointTemperature.setMax(fromTenthOfCelsius(getResources().getInteger(R.integer.setpoint_max_temperature) * 10) - getSeekbarBaselineValue());
        // A top value of 1000 tenths or more drops the decimal; "K" always reaches this because
        // its baseline alone is 2731.
        this.mTemperatureFormat = getSeekbarMaximumValue() >= 1000 ? "%.0f" : "%.1f";
        refreshTemperature();
    }

    public void setTextSize(float temperature, float name) {
        this.lblSetpointTemperature.setTextSize(temperature);
        this.lblSetpointName.setTextSize(name);
    }

    /**
     * Inverse of fromTenthOfCelsius, also truncating; in "F", 720 becomes (720-320)*5/9 = 222,
     * that is 22.2 °C.
     */
    public int toTenthOfCelsius(int rawValue) {
        switch (this.mTemperatureUnit) {
            case "K":
                // Kelvin: subtract 273.1 degrees
                return rawValue - 2731;

            case "F":
                // Fahrenheit: subtract 32 degrees and scale by 5/9
                return (rawValue - 320) * 5 / 9;

            default:
                // Celsius: unchanged
                return rawValue;
        }
    }
}
