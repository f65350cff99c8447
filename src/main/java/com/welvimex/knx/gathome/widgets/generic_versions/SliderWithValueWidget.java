package com.welvimex.knx.gathome.widgets.generic_versions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.widgets.listeners.OnLevelChangedListener;
import com.welvimex.schemas.knxapp_v10.ComobjDatasubtypes;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Slider whose progress, assumed to run from 0 to 100, maps linearly onto a value range chosen by
 * the subtype.
 */
public class SliderWithValueWidget extends FrameLayout {

    /**
     * Style of the thumb image linked to the Slider
     * */
    public enum ThumbStyle { CIRCLE, SQUARED }


    // widgets
    private LinearLayout feedbackLayout = null;
    private SeekBar slider              = null;
    private TextView valueLbl           = null;

    private ComobjDatasubtypes subtype;

    private float mMaxValue         = 1;
    private float mMinValue         = 0;

    private ThumbStyle mThumbStyle  = ThumbStyle.CIRCLE;

    private boolean mEnabled        = true;

    /*****************************************************************************************
    * Constructors
    ******************************************************************************************/

    public SliderWithValueWidget(Context context, ComobjDatasubtypes subtype){
        // Constructor called when the view is created programmatically
        super(context);
        build(subtype);
    }

    public SliderWithValueWidget(Context context, ComobjDatasubtypes subtype, ThumbStyle thumbStyle){
        // Constructor called when the view is created programmatically
        super(context);
        mThumbStyle = thumbStyle;
        build(subtype);
    }

    public SliderWithValueWidget(Context context, AttributeSet attrs, ComobjDatasubtypes subtype){
        // Constructor called when the view is created from XML
        super(context, attrs);
        build(subtype);
    }

    public SliderWithValueWidget(Context context, AttributeSet attrs, ComobjDatasubtypes subtype, ThumbStyle thumbStyle){
        // Constructor called when the view is created from XML
        super(context, attrs);
        mThumbStyle = thumbStyle;
        build(subtype);
    }


    /*****************************************************************************************
     * Construction methods
    ******************************************************************************************/

    // Builds the widget by instantiating and initializing all the widgets
    private void build(ComobjDatasubtypes subtype) {
        // set max value and min value according to the subtype ordinal
        switch (subtype.ordinal()) {
            case 4:
                mMaxValue = 100;
                mMinValue = 0;
                break;
            case 2:
                mMinValue = -128;
                mMaxValue = 128;
                break;
            default:
                mMinValue = 0;
                mMaxValue = 0xFF;
                break;
        }

        // Instantiate the UI
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_slider_with_value, null);

        feedbackLayout  = view.findViewById(R.id.widget_slider_with_value_feedback_layout);
        slider          = view.findViewById(R.id.widget_slider_with_value_slider);
        valueLbl        = view.findViewById(R.id.widget_slider_value_lbl);

        //set the thumb style
        switch (mThumbStyle) {
            case CIRCLE:
                slider.setThumb(getResources().getDrawable(R.drawable.dimlevel_thumb_selector));
                break;
            case SQUARED:
                slider.setThumb(getResources().getDrawable(R.drawable.widget_shutterposition_thumb_selector));
                break;
        }

        // set the new progress drawable
        slider.setProgressDrawable(getResources().getDrawable(R.drawable.widget_generic_seekbar_progress_drawable));

        // hide the feedback layout
        feedbackLayout.setVisibility(GONE);

        addView(view);

        // Update Percentage Label
        refreshPercentage();

        // set the default listener
        setOnLevelChangedListener((view1, progress) -> { /* does nothing as a placeholder*/ });
    }


    // Updates the percentage value label
    private void refreshPercentage() {
        post(() -> {
            // Uses the real getMax(), unlike getCurrentValue() and setCurrentValue(), which assume
            // a maximum of 100. For example, progress 50 of 100 with a range of -128 to 128 shows
            // "0 %".
            int percentage = (int) ((slider.getProgress()/(float)slider.getMax()) * (mMaxValue - mMinValue) + mMinValue);
            valueLbl.setText(String.format("%d %%", percentage));
        });
    }




    // Creates a single-thread scheduler whose worker thread terminates after being idle
    private static ScheduledExecutorService newIdleTimeoutScheduler(long keepAliveMs) {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        executor.setKeepAliveTime(keepAliveMs, TimeUnit.MILLISECONDS);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }


    /*****************************************************************************************
     * Public API methods
    ******************************************************************************************/

    public float getCurrentValue() {
        // add the offset if there's a negative min value
        float floatOffset = (mMinValue < 0) ? -mMinValue : 0;
        // normalize the progress [0,100] to the range [0,mMaxValue]
        float range = mMaxValue + floatOffset;
        // For example, with -128 to 128 the offset is 128 and the range is 256, so progress 25
        // gives 64 - 128 = -64. With the default range, progress 50 gives 127.5, which rounds to
        // 128.
        float value = (range * (slider.getProgress()/ 100.0F))-floatOffset;
        return Math.round(value);
    }


    @Override
    public boolean isEnabled() {
        return mEnabled;
    }


    /**
     * Sets the current value of the slider
     * @param value the value
    **/
    public void setCurrentValue(float value) {
        // add the offset if there's a negative min value, also for range calculation
        float floatOffset = (mMinValue < 0) ? -mMinValue : 0;
        // normalize the value in the range [0,mMaxValue+offset] to the percentage range [0,100]
        float actualValueProgress = (value + floatOffset) / (mMaxValue + floatOffset);
        // set progress value
        post(() -> {
            slider.setProgress((int) (actualValueProgress * 100.0F));
            // Update Percentage Label
            refreshPercentage();    
        });
    }


    /**
     * Enables or disables the widget and its slider
     * @param enabled the new enabled state
     * */
    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        super.setEnabled(enabled);
        slider.setEnabled(enabled);
    }


    public void setOnLevelChangedListener(final OnLevelChangedListener listener) {
        // add the seek bar listener
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // period of scheduled updates expressed in ms
            private static final int UPDATE_PERIOD_MS = 300;
            // scheduled future managed by the Executors
            private ScheduledFuture mProgressUpdater;
            // Scheduled executors thread pool, whose worker thread ends when idle
            private ScheduledExecutorService mExecutors = newIdleTimeoutScheduler(UPDATE_PERIOD_MS);


            // Debounce: each change cancels the pending update, so the label refreshes only 300 ms
            // after the last change. The update is posted back to the app handler because the
            // scheduled task runs on the executor thread.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // clear any previous planned progress update
                if(mProgressUpdater != null) mProgressUpdater.cancel(true);

                // Avoid direct update of the linked widget. Prefere to wait for the user stop the slide motion
                mProgressUpdater = mExecutors.schedule(() -> {
                    // update ui
                    App.getInstance().getHandler().post(SliderWithValueWidget.this::refreshPercentage);

                }, UPDATE_PERIOD_MS, TimeUnit.MILLISECONDS);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { /*does nothing*/ }
            // The listener receives the raw 0 to 100 progress, not the mapped value, and only when
            // a drag ends. Programmatic setProgress calls never reach it.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // update label
                refreshPercentage();
                // handle task result
                listener.levelChanged(seekBar, seekBar.getProgress());
            }
        });
    }
}
