/*
 * Shows an HVAC preset selector (Auto, Comfort, Precomfort, Economy, Off) as a radio group with
 * SVG-rendered icons, a text label for the chosen preset, and a feedback indicator that slides to
 * the preset last reported by the device. User taps go through one shared checked-change listener,
 * which updates mState, the label and the pending flag and then calls the registered listener.
 * setCurrentState applies state from outside with that notification path suppressed.
 * setFeedbackState records the reported preset, moves the indicator by changing a Space weight,
 * and clears the pending flag. Enabling is reference-counted, so after several disable calls the
 * views are enabled again only when the count returns to zero.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.knx.gathome.widgets.listeners.OnHVACPresetChangedListener;
import com.welvimex.schemas.knxapp_v10.HvacPresets;

import java.util.Arrays;
import java.util.List;

public class HVACPresetWidget extends FrameLayout implements IHasFeedback<HvacPresets>, IHasState<HvacPresets> {
    /**
     * Icon bitmaps shared by every instance and indexed by the AUTO..OFF constants; filled once by
     * initIcons and read by setIcon.
     */
    private static BitmapDrawable[] icons;
    /**
     * Indices into rbHVACPreset, icons, setPointDescris and presetsOrdered, so all four arrays
     * must keep this same order.
     */
    private static final int AUTO = 0;
    private static final int COMFORT = 1;
    private static final int PRECOMFORT = 2;
    private static final int ECONOMY = 3;
    private static final int OFF = 4;
    /**
     * Label string for each preset, picked by refreshLabel using the position of mState in
     * presetsOrdered.
     */
    private static final int[] setPointDescris = new int[]
            {
                    R.string.auto_setpoint_name,
                    R.string.comf_setpoint_name,
                    R.string.precom_setpoint_name,
                    R.string.eco_setpoint_name,
                    R.string.off_setpoint_name,
            };
    // stessi valori elencati in setPointDescris
    final static HvacPresets[] presetsOrdered = new HvacPresets[]
    {
            HvacPresets.Auto,
            HvacPresets.Comf,
            HvacPresets.Precom,
            HvacPresets.Eco,
            HvacPresets.Off,
    };

    /**
     * Views shown or hidden by setAutoVisible; build puts the Auto radio button in its only slot.
     */
    View[] imgsAuto = new View[1];
    /**
     * Radio buttons in preset order; rbHVACPresetList wraps this array so the listener can turn
     * the clicked button back into an index.
     */
    RadioButton[] rbHVACPreset = new RadioButton[5];
    TextView lblHVACPreset;

    RadioGroup rgHVACPresets;
    List<RadioButton> rbHVACPresetList;
    LinearLayout layHVACPresetFeedback;
    View indHVACPresetFeedback;
    Space spcHVACPresetFeedback;

    OnHVACPresetChangedListener mListener;

    /**
     * Last preset reported by the device through setFeedbackState; it is compared with mState to
     * decide whether the indicator is hidden.
     */
    HvacPresets mFeedbackState;
    /**
     * True from a user selection until the next setFeedbackState call.
     */
    boolean mFeedbackPending;
    HvacPresets mState;
    /**
     * Set by setCurrentState while it checks a button, so the change listener ignores programmatic
     * checks.
     */
    boolean mSuppressNotification;
    /**
     * Number of outstanding disable calls; while it is above zero, setEnabled changes nothing.
     */
    int mDisabledCounter;

    /**
     * Whether the Auto position is shown; it changes the position count returned by
     * getNumPositions.
     */
    boolean mEnableAuto;
    /**
     * When true, hide disables the widget instead of removing it from the layout.
     */
    boolean mIsInputOutput;

    public HVACPresetWidget(Context context) {
        super(context);
        build();
    }

    public HVACPresetWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public HVACPresetWidget(Context context, boolean isInputOutput) {
        super(context);
        build();
        this.mIsInputOutput = isInputOutput;
    }

    private void build() {
        // Icons are rendered once for all instances and skipped in the layout editor. setIcons
        // below reads them, so this step must come first.
        if(icons == null && !isInEditMode()){
            initIcons(getContext());
        }
        // Inflated without a parent, so the lookups search this view until it is added to the
        // FrameLayout at the end of build.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_hvacpreset, null);
        rgHVACPresets = (RadioGroup)ViewUtils.findView(view, R.id.rgHVACPresets);
        rbHVACPreset[AUTO] = (RadioButton)ViewUtils.findView(view, R.id.rbHVACAuto);
        rbHVACPreset[COMFORT] = (RadioButton)ViewUtils.findView(view, R.id.rbHVACComf);
        rbHVACPreset[PRECOMFORT] = (RadioButton)ViewUtils.findView(view, R.id.rbHVACPrecom);
        rbHVACPreset[ECONOMY] = (RadioButton)ViewUtils.findView(view, R.id.rbHVACEco);
        rbHVACPreset[OFF] = (RadioButton)ViewUtils.findView(view, R.id.rbHVACOff);

        // A list view over the same array, so indexOf in the listener finds the clicked button
        // among the five.
        rbHVACPresetList = Arrays.asList(rbHVACPreset);
        
        layHVACPresetFeedback = (LinearLayout)ViewUtils.findView(view, R.id.layHVACPresetFeedback);
        spcHVACPresetFeedback = (Space)ViewUtils.findView(view, R.id.spcHVACPresetFeedback);
        indHVACPresetFeedback = ViewUtils.findView(view, R.id.indHVACPresetFeedback);

        imgsAuto[0] = rbHVACPreset[0];
        
        lblHVACPreset = (TextView)ViewUtils.findView(view, R.id.lblHvacMode);

        // One listener serves all five buttons. Calls with isChecked false, made for the button
        // being unchecked, are ignored.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            if (isChecked && !mSuppressNotification) {
                // Example: tapping the Economy button gives index 3, so mState becomes
                // presetsOrdered[3], Eco.
                int index = rbHVACPresetList.indexOf(buttonView);
                mState = presetsOrdered[index];
                refreshLabel();
                // Shows the indicator until the device answers through setFeedbackState.
                setFeedbackPending();
                if (mListener != null)
                    mListener.HVACPresetChanged(mState);
            }
        };

        for (int i = 0; i < rbHVACPreset.length; i++) {
            rbHVACPreset[i].setOnCheckedChangeListener(listener);
        }

        if(!this.isInEditMode())
            setIcons();

        // The indicator starts hidden; setFeedbackPending makes it visible again.
        if(App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE)
            indHVACPresetFeedback.setVisibility(View.INVISIBLE);

        addView(view);
    }

    /**
     * Renders an SVG raw resource to a square bitmap whose side is the widget_hvacpreset_icon_size
     * dimension, truncated to whole pixels.
     */
    private static BitmapDrawable getIcon(Context context, int resId) throws SVGParseException {
        return new BitmapDrawable(context.getResources(), BitmapLoader.renderPicture(SVG.getFromResource(context,resId),
                (int)context.getResources().getDimension(R.dimen.widget_hvacpreset_icon_size),
                (int)context.getResources().getDimension(R.dimen.widget_hvacpreset_icon_size)));
    }

    private static void initIcons(final Context context) {
        // Assigned before parsing, so later builds treat the cache as already initialised.
        icons = new BitmapDrawable[5];
        try{
            icons[AUTO] = getIcon(context, R.raw.widget_hvacpreset_mode_auto_svg);
            icons[COMFORT] = getIcon(context, R.raw.widget_hvacpreset_mode_comfort_svg);
            icons[PRECOMFORT] = getIcon(context, R.raw.widget_hvacpreset_mode_precomfort_svg);
            icons[ECONOMY] = getIcon(context, R.raw.widget_hvacpreset_mode_economy_svg);
            icons[OFF] = getIcon(context, R.raw.widget_hvacpreset_mode_off_svg);
        } catch (SVGParseException svgParseException){}
    }

    private void refreshLabel() {
        int index = Arrays.asList(presetsOrdered).indexOf(mState);
        lblHVACPreset.setText(getResources().getString(setPointDescris[index]));
    }

    /**
     * Puts the preset icon into four layer-list backgrounds (checked or unchecked, enabled or
     * disabled) and combines them into a StateListDrawable, which becomes the button background.
     */
    private static void setIcon(RadioButton rb, int resOn, int resOff, int resOnDis, int resOffDis,
                                int idOn, int idOff, int idOnDis, int idOffDis, int iconPosition) {
        LayerDrawable onEnabled = (LayerDrawable)rb.getContext().getResources().getDrawable(resOn);
        LayerDrawable offEnabled = (LayerDrawable)rb.getContext().getResources().getDrawable(resOff);
        LayerDrawable onDisabled = (LayerDrawable)rb.getContext().getResources().getDrawable(resOnDis);
        LayerDrawable offDisabled = (LayerDrawable)rb.getContext().getResources().getDrawable(resOffDis);
        // All four layers share the same BitmapDrawable instance from the static cache.
        onEnabled.setDrawableByLayerId(idOn, icons[iconPosition]);
        offEnabled.setDrawableByLayerId(idOff, icons[iconPosition]);
        onDisabled.setDrawableByLayerId(idOnDis, icons[iconPosition]);
        offDisabled.setDrawableByLayerId(idOffDis, icons[iconPosition]);
        StateListDrawable listDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so the most specific set comes
        // first. The order is checked and enabled, then any other checked state (disabled), then
        // enabled (unchecked), and finally the empty set as the fallback for unchecked and
        // disabled.
        listDrawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled}, onEnabled);
        listDrawable.addState(new int[]{android.R.attr.state_checked}, onDisabled);
        listDrawable.addState(new int[]{android.R.attr.state_enabled}, offEnabled);
        listDrawable.addState(new int[]{}, offDisabled);
        rb.setBackgroundDrawable(listDrawable);
    }

    /**
     * The last argument is the icons index and must match the constant of the button being styled.
     */
    private void setIcons() {
        setIcon(rbHVACPreset[AUTO],
                R.drawable.widget_hvacpreset_mode_auto_on_layerlist,
                R.drawable.widget_hvacpreset_mode_auto_off_layerlist,
                R.drawable.widget_hvacpreset_mode_auto_on_layerlist_disabled,
                R.drawable.widget_hvacpreset_mode_auto_off_layerlist_disabled,
                R.id.widget_hvacpreset_mode_auto_on_bitmap_item,
                R.id.widget_hvacpreset_mode_auto_off_bitmap_item,
                R.id.widget_hvacpreset_mode_auto_on_disabled_bitmap_item,
                R.id.widget_hvacpreset_mode_auto_off_disabled_bitmap_item,
                0);
        setIcon(rbHVACPreset[COMFORT],
                R.drawable.widget_hvacpreset_mode_comfort_on_layerlist,
                R.drawable.widget_hvacpreset_mode_comfort_off_layerlist,
                R.drawable.widget_hvacpreset_mode_comfort_on_layerlist_disabled,
                R.drawable.widget_hvacpreset_mode_comfort_off_layerlist_disabled,
                R.id.widget_hvacpreset_mode_comfort_on_bitmap_item,
                R.id.widget_hvacpreset_mode_comfort_off_bitmap_item,
                R.id.widget_hvacpreset_mode_comfort_on_disabled_bitmap_item,
                R.id.widget_hvacpreset_mode_comfort_off_disabled_bitmap_item,
                1);
        setIcon(rbHVACPreset[PRECOMFORT],
                R.drawable.widget_hvacpreset_mode_precomfort_on_layerlist,
                R.drawable.widget_hvacpreset_mode_precomfort_off_layerlist,
                R.drawable.widget_hvacpreset_mode_precomfort_on_layerlist_disabled,
                R.drawable.widget_hvacpreset_mode_precomfort_off_layerlist_disabled,
                R.id.widget_hvacpreset_mode_precomfort_on_bitmap_item,
                R.id.widget_hvacpreset_mode_precomfort_off_bitmap_item,
                R.id.widget_hvacpreset_mode_precomfort_on_disabled_bitmap_item,
                R.id.widget_hvacpreset_mode_precomfort_off_disabled_bitmap_item,
                2);
        setIcon(rbHVACPreset[ECONOMY],
                R.drawable.widget_hvacpreset_mode_economy_on_layerlist,
                R.drawable.widget_hvacpreset_mode_economy_off_layerlist,
                R.drawable.widget_hvacpreset_mode_economy_on_layerlist_disabled,
                R.drawable.widget_hvacpreset_mode_economy_off_layerlist_disabled,
                R.id.widget_hvacpreset_mode_economy_on_bitmap_item,
                R.id.widget_hvacpreset_mode_economy_off_bitmap_item,
                R.id.widget_hvacpreset_mode_economy_on_disabled_bitmap_item,
                R.id.widget_hvacpreset_mode_economy_off_disabled_bitmap_item,
                3);
        setIcon(rbHVACPreset[OFF],
                R.drawable.widget_hvacpreset_mode_off_on_layerlist,
                R.drawable.widget_hvacpreset_mode_off_off_layerlist,
                R.drawable.widget_hvacpreset_mode_off_on_layerlist_disabled,
                R.drawable.widget_hvacpreset_mode_off_off_layerlist_disabled,
                R.id.widget_hvacpreset_mode_off_on_bitmap_item,
                R.id.widget_hvacpreset_mode_off_off_bitmap_item,
                R.id.widget_hvacpreset_mode_off_on_disabled_bitmap_item,
                R.id.widget_hvacpreset_mode_off_off_disabled_bitmap_item,
                4);
    }

    @Override
    public void invokeAction(String event) {

    }

    @Override
    public void setFeedbackPending() {
        // Cleared only by setFeedbackState.
        mFeedbackPending = true;
        indHVACPresetFeedback.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean getFeedbackPending() {
        return mFeedbackPending;
    }

    @Override
    public void hideFeedback() {
        // Removes the whole feedback row, unlike the INVISIBLE used elsewhere, which keeps its
        // space.
        layHVACPresetFeedback.setVisibility(View.GONE);
    }

    @Override
    public void hide() {
        // Input/output widgets stay in the layout but become disabled, which also raises
        // mDisabledCounter.
        if(mIsInputOutput)
            disable();
        else
            setVisibility(View.GONE);
    }

    public int getNumPositions() {
        // Five positions with Auto shown, four without it.
        return presetsOrdered.length - (mEnableAuto ? 0 : 1);
    }

    public void setAutoVisible(boolean autoVisible) {
        for (int i = 0; i < imgsAuto.length; i++)
            imgsAuto[i].setVisibility(autoVisible ? View.VISIBLE : View.GONE);
        mEnableAuto = autoVisible;
    }

    public boolean getAutoVisible() {
        return mEnableAuto;
    }
    
    public  void hideHvacTitleLabel() {
        lblHVACPreset.setVisibility(View.GONE);
    }

    @Override
    public void disable() {
        // setEnabled runs while the counter still has its old value, so the first disable reaches
        // the views before the counter goes up.
        setEnabled(false);
        mDisabledCounter++;
    }

    @Override
    public void enable() {
        // The counter stops at zero, so extra enable calls leave it there.
        if (mDisabledCounter > 0)
            mDisabledCounter--;
        if (mDisabledCounter == 0)
            setEnabled(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Any direct call, including the one from notifySent, is ignored while a disable is
        // outstanding.
        if (mDisabledCounter == 0) {
            super.setEnabled(enabled);
            rgHVACPresets.setEnabled(enabled);
            rbHVACPreset[AUTO].setEnabled(enabled);
            rbHVACPreset[COMFORT].setEnabled(enabled);
            rbHVACPreset[PRECOMFORT].setEnabled(enabled);
            rbHVACPreset[ECONOMY].setEnabled(enabled);
            rbHVACPreset[OFF].setEnabled(enabled);
        }
    }

    @Override
    public boolean isDisabled() {
        return (mDisabledCounter > 0);
    }

    @Override
    public void setCurrentState(HvacPresets state) {
        // Set around setChecked so the shared listener does not treat this as a user choice, mark
        // feedback pending or call mListener.
        mSuppressNotification = true;
        // state must be one of the five presets; indexOf returns -1 for any other value, and
        // indexing rbHVACPreset with it throws.
        int index = Arrays.asList(presetsOrdered).indexOf(state);
        rbHVACPreset[index].setChecked(true);
        mState = state;
        refreshLabel();
        mSuppressNotification = false;
        // Hides the indicator only when the new state matches the last reported feedback;
        // otherwise its visibility is left as it was.
        if(App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE && state == mFeedbackState)
            indHVACPresetFeedback.setVisibility(View.INVISIBLE);
    }

    @Override
    public HvacPresets getCurrentState() {
        return mState;
    }

    @Override
    public void setFeedbackState(HvacPresets preset) {
        mFeedbackState = preset;
        // The indicator's horizontal offset comes from the weight of a Space placed before it in
        // the feedback row.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)spcHVACPresetFeedback.getLayoutParams();
        int index = Arrays.asList(presetsOrdered).indexOf(preset);
        // The weight runs from 0 to 1 across the visible positions: the index minus the hidden
        // Auto slot, divided by the number of gaps. With Auto shown, Eco (index 3) gives 3/4 =
        // 0.75. With Auto hidden, Eco gives (3 - 1)/3 ≈ 0.67 and Comfort gives 0.
        params.weight = (1f / (getNumPositions() - 1)) * (index - (presetsOrdered.length - getNumPositions()));
        spcHVACPresetFeedback.setLayoutParams(params);
        mFeedbackState = preset;
        // The device has answered, so the pending period that a user tap started ends here.
        mFeedbackPending = false;
        if(App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE && preset == mState)
            indHVACPresetFeedback.setVisibility(View.INVISIBLE);
    }

    @Override
    public void notifySent() {
        // This takes effect only when no disable is outstanding, because setEnabled checks
        // mDisabledCounter.
        setEnabled(true);
    }

    @Override
    public HvacPresets getFeedbackState() {
        return mFeedbackState;
    }

    /**
     * Receives each preset the user selects; it is not called for setCurrentState.
     */
    public void setOnHVACPresetListener(OnHVACPresetChangedListener listener) {
        mListener = listener;
    }
}
