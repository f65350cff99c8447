/*
 * Shows the name of an HVAC preset as a read-only label. setCurrentState and setFeedbackState both
 * store the preset in mState and redraw the label through refreshLabel. getCurrentState returns
 * that preset, while getFeedbackState always returns null and getFeedbackPending always returns
 * false. disable, enable, hide, hideFeedback, invokeAction, notifySent and setFeedbackPending do
 * nothing, so the widget never changes its own enabled state.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.HvacPresets;

import java.util.Arrays;

public class HVACPresetOnlyFeedbackWidget extends FrameLayout implements IHasFeedback<HvacPresets>, IHasState<HvacPresets> {

    private TextView hvacPresetLbl;
    HvacPresets mState;

    /**
     * This array runs parallel to setPointDescris: the preset at each index is named by the string
     * at the same index. For example, Eco at index 3 maps to eco_setpoint_name.
     */
    static final HvacPresets[] presetsOrdered = new HvacPresets[]{
            HvacPresets.Auto,
            HvacPresets.Comf,
            HvacPresets.Precom,
            HvacPresets.Eco,
            HvacPresets.Off};

    private static final int[] setPointDescris =
            {
                    R.string.auto_setpoint_name,
                    R.string.comf_setpoint_name,
                    R.string.precom_setpoint_name,
                    R.string.eco_setpoint_name,
                    R.string.off_setpoint_name
            };

    public HVACPresetOnlyFeedbackWidget(Context context) {
        super(context);
        build();
    }

    public HVACPresetOnlyFeedbackWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public HVACPresetOnlyFeedbackWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        build();
    }

    private void build() {
        LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.widget_hvacpreset_only_feedback, null);

        hvacPresetLbl = (TextView) view.findViewById(R.id.hvacpresetonlyfeedback_title_lbl);

        addView(view);
    }

    private void refreshLabel() {
        // indexOf compares with equals and returns -1 for null or for a preset not listed, which
        // makes the array lookup throw. The state must therefore be one of the five presets above.
        int presetIndex = Arrays.asList(presetsOrdered).indexOf(mState);
        hvacPresetLbl.setText(getResources().getString(setPointDescris[presetIndex]));
    }

    @Override
    public void disable() {

    }

    @Override
    public void enable() {

    }

    @Override
    public HvacPresets getCurrentState() {
        return mState;
    }

    @Override
    public boolean getFeedbackPending() {
        return false;
    }

    /**
     * Returns null whatever setFeedbackState received, because that value goes into mState and is
     * read back through getCurrentState.
     */
    @Override
    public HvacPresets getFeedbackState() {
        return null;
    }

    @Override
    public void hide() {

    }

    @Override
    public void hideFeedback() {

    }

    @Override
    public void invokeAction(String state) {

    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public void notifySent() {

    }

    @Override
    public void setCurrentState(HvacPresets state) {
        mState = state;
        refreshLabel();
    }

    @Override
    public void setFeedbackPending() {

    }

    @Override
    public void setFeedbackState(HvacPresets value) {
        mState = value;
        refreshLabel();
    }
}
