/*
 * Shows a two-choice heating/cooling mode selector with a feedback indicator that sits under the
 * mode last reported by the device. A tap on either radio sets mState, marks feedback pending and
 * calls the registered listener. setCurrentState applies state from outside with that path
 * suppressed. setFeedbackState places the indicator by setting a Space weight from an integer
 * resource and clears the pending flag. Disabling is reference-counted through mDisabledCounter.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.knx.gathome.widgets.listeners.OnHVACModeChangedListener;
import com.welvimex.schemas.knxapp_v10.HvacModes;

public class HeatCoolWidget extends FrameLayout implements IHasFeedback<HvacModes>, IHasState<HvacModes> {
    RadioButton rbHVACModeHeat;
    RadioButton rbHVACModeCool;
    ViewGroup layHeatCoolRadios;
    RadioGroup rgHVACMode;
    LinearLayout layHeatCoolFeedback;
    Space spcHeatCool;
    OnHVACModeChangedListener mListener;
    HvacModes mFeedbackState;
    boolean mFeedbackPending;
    HvacModes mState;
    boolean mSuppressNotification;
    int mDisabledCounter;

    private static final boolean DISABLE_ON_HIDE = true;
    boolean mIsInputOutput;

    ImageView imgHeat;
    ImageView imgCool;
    ImageView imgHeatCoolLine;

    public HeatCoolWidget(Context context) {
        super(context);
        build();
    }

    public HeatCoolWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public HeatCoolWidget(Context context, boolean isInputOutput) {
        super(context);
        build();
        mIsInputOutput = isInputOutput;
    }

    private void build() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_heatcool, null);
        // Added before the lookups below, because they search from this widget rather than from
        // the inflated view.
        addView(view);

        layHeatCoolRadios = (ViewGroup)ViewUtils.findView(this, R.id.layHeatCoolRadios);
        rgHVACMode = (RadioGroup)ViewUtils.findView(this, R.id.rgHVACMode);
        rbHVACModeHeat = (RadioButton)ViewUtils.findView(this, R.id.rbHVACModeHeat);
        rbHVACModeCool = (RadioButton)ViewUtils.findView(this, R.id.rbHVACModeCool);
        layHeatCoolFeedback = (LinearLayout)ViewUtils.findView(this, R.id.layHeatCoolFeedback);
        spcHeatCool = (Space)ViewUtils.findView(this, R.id.spcHeatCool);
        imgHeat = (ImageView)ViewUtils.findView(this, R.id.imgHeat);
        imgCool = (ImageView)ViewUtils.findView(this, R.id.imgCool);
        imgHeatCoolLine = (ImageView) ViewUtils.findView(this, R.id.linHeatCoolSeparator);

        // Icons load through BitmapLoader's cache at the bottom-icon size and are skipped in the
        // layout editor.
        if (!isInEditMode()){
            BitmapLoader.setImageCached(imgHeat,R.raw.hvac_heat,R.dimen.widget_bottom_icons_size,R.dimen.widget_bottom_icons_size);
            BitmapLoader.setImageCached(imgCool,R.raw.hvac_cool,R.dimen.widget_bottom_icons_size,R.dimen.widget_bottom_icons_size);
        }

        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            if (isChecked && !mSuppressNotification) {
                // Maps the id of the checked button to a mode; the isChecked test above skips the
                // calls made for the button being unchecked.
                switch (buttonView.getId()) {
                    case R.id.rbHVACModeHeat:
                        mState = HvacModes.Heat;
                        break;
                    case R.id.rbHVACModeCool:
                        mState = HvacModes.Cool;
                        break;
                }
                setFeedbackPending();
                if (mListener != null)
                    mListener.HVACModeChanged(mState);
            }
        };

        // The row starts hidden; a user choice shows it again through setFeedbackPending.
        if(App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE)
            layHeatCoolFeedback.setVisibility(View.INVISIBLE);

        rbHVACModeHeat.setOnCheckedChangeListener(listener);
        rbHVACModeCool.setOnCheckedChangeListener(listener);
    }

    @Override
    public void invokeAction(String event) {

    }

    @Override
    public void setFeedbackPending() {
        mFeedbackPending = true;
        layHeatCoolFeedback.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean getFeedbackPending() {
        return mFeedbackPending;
    }

    @Override
    public void hideFeedback() {
        layHeatCoolFeedback.setVisibility(View.GONE);
    }

    @Override
    public void hide() {
        // Input/output widgets stay visible but disabled, which adds one to mDisabledCounter.
        if(mIsInputOutput)
            disable();
        else
            setVisibility(View.GONE);
    }

    @Override
    public void disable() {
        // setEnabled runs before the increment, so the first disable still reaches the views.
        setEnabled(false);
        mDisabledCounter++;
    }

    @Override
    public void enable() {
        if (mDisabledCounter > 0)
            mDisabledCounter--;
        if (mDisabledCounter == 0)
            setEnabled(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Ignored while any disable is outstanding; notifySent depends on this, because it only
        // re-enables when the count is zero.
        if (mDisabledCounter == 0) {
            super.setEnabled(enabled);
            rgHVACMode.setEnabled(enabled);
            rbHVACModeHeat.setEnabled(enabled);
            rbHVACModeCool.setEnabled(enabled);
            imgHeatCoolLine.setEnabled(enabled);
        }
    }

    @Override
    public boolean isDisabled() {
        return (mDisabledCounter > 0);
    }

    @Override
    public void setCurrentState(HvacModes state) {
        // Keeps the listener from treating the programmatic check as a user choice.
        mSuppressNotification = true;
        // Any mode other than Heat or Cool checks no button but is still stored in mState.
        switch (state) {
            case Heat:
                rbHVACModeHeat.setChecked(true);
                break;
            case Cool:
                rbHVACModeCool.setChecked(true);
                break;
        }
        mState = state;
        mSuppressNotification = false;
        // Hidden only when the state equals the reported feedback and the radios are showing. In
        // every other case the row becomes visible, even if it was hidden before.
        layHeatCoolFeedback.setVisibility(App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE && state == mFeedbackState && layHeatCoolRadios.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
    }

    @Override
    public HvacModes getCurrentState() {
        return mState;
    }

    @Override
    public void setFeedbackState(HvacModes state) {
        mFeedbackState = state;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)spcHeatCool.getLayoutParams();
        // Both positions are integer resources holding percentages; a value of 50 would become
        // weight 0.5. Any state other than Heat uses the cool position.
        int position = (state == HvacModes.Heat) ? R.integer.widget_heatcool_position_heat :
                R.integer.widget_heatcool_position_cool;
        params.weight = (float)getResources().getInteger(position) / 100;
        spcHeatCool.setLayoutParams(params);
        mFeedbackState = state;
        // The device has answered, which ends the pending period a tap started.
        mFeedbackPending = false;
        if(App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE && state == mState && layHeatCoolRadios.getVisibility() == VISIBLE)
            layHeatCoolFeedback.setVisibility(INVISIBLE);
    }

    @Override
    public void notifySent() {
        // Has no effect while mDisabledCounter is above zero.
        setEnabled(true);
    }

    @Override
    public HvacModes getFeedbackState() {
        return mFeedbackState;
    }

    public void setOnHVACModeListener(OnHVACModeChangedListener listener) {
        mListener = listener;
    }
}
