/*
 * Combines a hue and saturation picker view with a brightness seek bar into one colour control
 * that reports packed ARGB colours. The picker keeps hue as a 0 to 1 fraction that runs opposite
 * to degrees, and brightness is the seek bar progress divided by 100; getColor and setColor
 * convert between these forms. Dragging either control only schedules a debounced refresh of the
 * previews, the seek bar gradient and the percentage label. The listener fires when a touch on the
 * picker ends, when the seek bar is released, or when a stored favourite is tapped. Device
 * feedback is shown separately, through the picker's feedback point and a Space whose layout
 * weight holds the feedback brightness.
 */
package com.welvimex.knx.gathome.widgets;

import afzkl.development.colorpickerview.view.ColorPickerView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.ViewUtils;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ColorPicker extends LinearLayout {

    public interface OnColorChangedListener {
        void onColorChanged(int newColor);
    }
    /**
     * Delay before a debounced refresh runs; any new change inside this window cancels the pending
     * refresh and restarts the delay.
     */
    private static final int UPDATE_PERIOD_MS = 250;


    /**
     * Number of favourite slots; it sizes both arrays and must equal the six favourite buttons
     * looked up in initFavourites.
     */
    public static final int MAX_FAVOURITES = 6;
    Button[] mFavouritesButtons = new Button[MAX_FAVOURITES];
    /**
     * Stored favourite colours by slot. A null entry marks an empty slot, which is drawn in the
     * shadow colour and ignored on tap.
     */
    Integer[] mFavourites = new Integer[MAX_FAVOURITES];
    /**
     * Set while the inflated content is attached to a window; it only controls whether the info
     * logging below runs.
     */
    boolean mAttached;
    /**
     * When true, setFeedbackColor also paints the second preview with the feedback colour.
     */
    boolean mColorPreviewIsFeedback;
    View mWidgetColorPicker;
    ColorPickerView mCpv;
    SeekBar mSb;
    TextView mProgressPercentage;
    LinearLayout mLayPercentContainer;
    LinearLayout mLayBrightnessContainer;
    LinearLayout mLayColorPicker;
    LinearLayout mLayBrightnessFeedback;
    ImageView mImgSelectedColor;
    ImageView mImgSelectedColor2;
    OnColorChangedListener mListener;

    /**
     * One scheduler thread is shared by every picker instance; its tasks only post work back to
     * the app's handler, so the view updates run there.
     */
    private static final ScheduledExecutorService mExecutors = Executors.newScheduledThreadPool(1);
    /**
     * This instance's pending debounced refresh, cancelled whenever a newer change arrives.
     */
    private ScheduledFuture mProgressUpdater;


    public ColorPicker(Context context) {
        super(context);
        setFocusable(false);
        build();
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        build();
    }

    /**
     * Converts the picker's reversed hue fraction back to degrees: h 0.25 gives 360 − 90 = 270°,
     * and h 1.0 gives 0°. Saturation and value pass through unchanged, in the 0 to 1 range.
     */
    private static int getColorFromHSV(float h, float s, float v){
        return Color.HSVToColor(new float[]{360-(h*360), s, v});
    }

    /**
     * Inverse of getColorFromHSV: a hue of 90° becomes 1 − 0.25 = 0.75, which converts back to 360
     * − 270 = 90°. Index 2 holds brightness in 0 to 1.
     */
    private static float[] getHSVFromColor(int color){
        float[] HSV = new float[3];
        Color.colorToHSV(color, HSV);
        HSV[0] = 1f-(HSV[0]/360);
        return HSV;
    }

    /**
     * Inflates the layout and wires up the picker, the seek bar and the favourite buttons, then
     * starts at black through setColor(0). That call sets the hue fraction to 1.0 and the seek bar
     * to 0.
     */
    private void build(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mWidgetColorPicker = inflater.inflate(R.layout.widget_rgb, null);

        mCpv = (ColorPickerView) ViewUtils.findView(mWidgetColorPicker, R.id.cpvInternal);
        mSb = (SeekBar) ViewUtils.findView(mWidgetColorPicker, R.id.pbSaturation);
        mImgSelectedColor = (ImageView) ViewUtils.findView(mWidgetColorPicker, R.id.imgSelectedColor);
        mImgSelectedColor2 = (ImageView) ViewUtils.findView(mWidgetColorPicker, R.id.imgSelectedColor2);
        mLayBrightnessFeedback = (LinearLayout) ViewUtils.findView(mWidgetColorPicker, R.id.layBrightnessFeedback);
        mLayColorPicker = (LinearLayout) ViewUtils.findView(mWidgetColorPicker, R.id.layColorPicker);
        mLayBrightnessContainer = (LinearLayout) ViewUtils.findView(mWidgetColorPicker, R.id.layBrightnessContainer);
        mLayPercentContainer = (LinearLayout) ViewUtils.findView(mWidgetColorPicker, R.id.layPercentContainer);
        mProgressPercentage = (TextView) ViewUtils.findView(mWidgetColorPicker, R.id.lblRgbLevel);

        // The activated flag marks the percentage as confirmed feedback. It is cleared when a seek
        // bar drag starts and set again by setFeedbackColor.
        mProgressPercentage.setActivated(true);

        mWidgetColorPicker.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                mAttached = true;
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                mAttached = false;
            }
        });

        initFavourites();

        // Debounce: each call cancels the previous refresh, so a stream of changes yields one
        // refresh 250 ms after the last change. The refresh is posted to the app handler, so the
        // view updates run on that handler and not on the scheduler thread.
        final ColorPickerView.OnColorChangedListener colorChangedHandler = new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(float[] newColor) {
                if (mProgressUpdater != null) {
                    mProgressUpdater.cancel(true);
                }

                mProgressUpdater = mExecutors.schedule(new Runnable() {
                    @Override
                    public void run() {
                        App.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                updateColorPreview();
                                updateSeekBarBackgroundColor();
                                updateProgressPercentage();
                            }
                        });
                    }
                }, UPDATE_PERIOD_MS, TimeUnit.MILLISECONDS);
            }
        };
        mCpv.setOnColorChangedListener(colorChangedHandler);

        // The listener is told only when the touch on the picker ends, not for each intermediate
        // colour.
        mCpv.setOnActionUpListener(newColor -> fireColorChanged());

        mSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Brightness changes reuse the debounced refresh; the setProgress call in setColor
                // also arrives here.
                colorChangedHandler.onColorChanged(mCpv.getColor());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mProgressPercentage.setActivated(false);

                // Dragging shows the dim-level indicator and stops the picker drawing its feedback
                // point. setFeedbackColor hides the indicator again once the feedback brightness
                // matches.
                if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE) {
                    ViewUtils.findView(mWidgetColorPicker, R.id.indDimLevel).setVisibility(View.VISIBLE);
                    mCpv.setDrawFeedback(false);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                fireColorChanged();
            }
        });

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mWidgetColorPicker.setLayoutParams(params);
        setColor(0);

        // With this flag set, the dim-level indicator starts hidden and only appears once the user
        // drags the seek bar.
        if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE) {
            ViewUtils.findView(mWidgetColorPicker, R.id.indDimLevel).setVisibility(View.INVISIBLE);
        }

        addView(mWidgetColorPicker);
    }

    /**
     * Reports the colour combined from the picker and the seek bar; does nothing when no listener
     * is set.
     */
    private void fireColorChanged() {
        if (mListener != null){
            mListener.onColorChanged(getColor());
        }
    }

    private void initFavourites() {
        mFavouritesButtons[0] = (Button)ViewUtils.findView(mWidgetColorPicker, R.id.indFavourite1);
        mFavouritesButtons[1] = (Button)ViewUtils.findView(mWidgetColorPicker, R.id.indFavourite2);
        mFavouritesButtons[2] = (Button)ViewUtils.findView(mWidgetColorPicker, R.id.indFavourite3);
        mFavouritesButtons[3] = (Button)ViewUtils.findView(mWidgetColorPicker, R.id.indFavourite4);
        mFavouritesButtons[4] = (Button)ViewUtils.findView(mWidgetColorPicker, R.id.indFavourite5);
        mFavouritesButtons[5] = (Button)ViewUtils.findView(mWidgetColorPicker, R.id.indFavourite6);

        OnLongClickListener favouriteAcquired = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The slot is found from the button's position in the array, so the order of the
                // buttons array must match the order of the slots.
                int favouriteIndex = Arrays.asList(mFavouritesButtons).indexOf(view);
                int selectedColor = getColor();
                // A long press overwrites the slot with the current colour; getFavourites then
                // hands it out to callers.
                mFavourites[favouriteIndex] = selectedColor;
                setViewBackgroundColor(view, selectedColor);
                Toast.makeText(getContext(), R.string.favourite_acquired, Toast.LENGTH_SHORT).show();
                return true;
            }
        };

        OnClickListener favouriteSelected = new OnClickListener() {
            @Override
            public void onClick(View view) {
                int favouriteIndex = Arrays.asList(mFavouritesButtons).indexOf(view);
                // An empty slot is ignored; a filled one is applied and reported just like a user
                // choice.
                if (mFavourites[favouriteIndex] != null){
                    setColor(mFavourites[favouriteIndex]);
                    fireColorChanged();
                }
            }
        };

        for (int i = 0; i < MAX_FAVOURITES; i++){
            mFavouritesButtons[i].setOnLongClickListener(favouriteAcquired);
            mFavouritesButtons[i].setOnClickListener(favouriteSelected);
        }

        refreshFavourites();
    }

    /**
     * Paints each button with its stored colour, or with the shadow colour for an empty slot.
     */
    private void refreshFavourites() {
        for (int i = 0; i < mFavourites.length; i++){
            if (mFavourites[i] != null){
                setViewBackgroundColor(mFavouritesButtons[i], mFavourites[i]);
            } else {
                setViewBackgroundColor(mFavouritesButtons[i], getResources().getColor(R.color.controls_shadowcolor));
            }
        }
    }

    private void setViewBackgroundColor(View view, int color){
        // mutate gives this view its own drawable state, so setting its colour does not recolour
        // other views built from the same resource.
        GradientDrawable backgroundPreview = (GradientDrawable) getResources().getDrawable(R.drawable.widget_rgb_square).mutate();
        backgroundPreview.setColor(color);
        view.setBackgroundDrawable(backgroundPreview);
        if (mAttached) AppUtils.log(Log.INFO, "Setted preview color: " + color);
    }

    private void updateColorPreview(){
        this.setViewBackgroundColor(mImgSelectedColor, getColor());
        this.setViewBackgroundColor(mImgSelectedColor2, getColor());
    }


    private void updateProgressPercentage(){
        mProgressPercentage.setText(mSb.getProgress() + " %");
    }

    private void updateSeekBarBackgroundColor(){
        // Rebuilds the seek bar track as a gradient from black to the current hue and saturation
        // at full brightness, so the track previews the colour each slider position gives. Before
        // API 16, GradientDrawable.setColors is unavailable, so a solid colour is used instead.
        LayerDrawable ld = (LayerDrawable) getResources().getDrawable(R.drawable.widget_rgb_seekbar_progress_line_background);
        GradientDrawable gd = (GradientDrawable) ld.findDrawableByLayerId(R.id.widget_color_picker_seekbar_backgorund_gradient);
        float hsv[] = mCpv.getColor();
        int seekBarMaxColor = getColorFromHSV(hsv[0], hsv[1], 1f);
        if (mAttached) AppUtils.log(Log.INFO, " h: " + hsv[0] + " s: " + hsv[1] + " h: 1.0f" );
        if (Build.VERSION.SDK_INT >= 16){
            gd.setColors(new int[]{Color.BLACK, seekBarMaxColor});
        }else{
            gd.setColor(seekBarMaxColor);
        }
        ld.mutate();
        mSb.setProgressDrawable(ld);
        if (mAttached) AppUtils.log(Log.INFO, "Setted sb Background color: " + seekBarMaxColor);
    }

    /**
     * Does nothing, so activation set on this picker, including activation a parent passes down,
     * never changes its children's activated flags. This leaves the percentage label's flag under
     * the picker's own control.
     */
    @Override
    public void setActivated(boolean activated){
    }

    /**
     * Combines the picker's hue and saturation with the seek bar progress: progress 50 gives
     * brightness 0.5.
     */
    public int getColor() {
        float hsv[] = mCpv.getColor();
        if (mAttached) AppUtils.log(Log.INFO, " h: " + hsv[0] + " s: " + hsv[1] + " h: " + mSb.getProgress() / 100f);
        return getColorFromHSV(hsv[0], hsv[1], mSb.getProgress() / 100f);
    }

    /**
     * Returns a copy of the array, so callers cannot change the slots except through
     * setFavourites.
     */
    public Integer[] getFavourites() {
        return mFavourites.clone();
    }

    /**
     * Takes hue and saturation from the picker's feedback colour and brightness from the Space
     * weight that setFeedbackColor writes.
     */
    public int getFeedbackColor() {
        float[] hsv = mCpv.getFeedbackColor();
        Space s = (Space)ViewUtils.findView(mWidgetColorPicker, R.id.spcDimLevel);
        LayoutParams lp = (LayoutParams) s.getLayoutParams();
        return getColorFromHSV(hsv[0], hsv[1], lp.weight);
    }

    /**
     * Sets the colour from code: it updates the picker, the seek bar and the previews at once, but
     * does not notify the listener. Brightness is cut to a whole percent, so 0.555 gives progress
     * 55.
     */
    public void setColor(int color) {
        float[] hsv = getHSVFromColor(color);
        mCpv.setColor(hsv);
        // When the progress actually changes, onProgressChanged also schedules a debounced
        // refresh.
        mSb.setProgress((int) (hsv[2] * 100));
        updateColorPreview();
        updateSeekBarBackgroundColor();
        AppUtils.log(Log.INFO, "updateSeekBarBackgroundColor()");
        updateProgressPercentage();
    }

    /**
     * Colour-only mode hides the brightness controls and the percentage, so only the picker area
     * remains for input.
     */
    public void setColorOnly(boolean colorOnly) {
        mLayPercentContainer.setVisibility(colorOnly? GONE : VISIBLE);
        mLayBrightnessContainer.setVisibility(colorOnly? GONE : VISIBLE);
    }

    public void setColorPreviewIsFeedback(boolean colorPreviewIsFeedback) {
        mColorPreviewIsFeedback = colorPreviewIsFeedback;
    }

    /**
     * Copies exactly MAX_FAVOURITES entries: a shorter array makes System.arraycopy throw, and
     * extra entries are ignored. Null entries become empty slots.
     */
    public void setFavourites(Integer[] favourites) {
        System.arraycopy(favourites, 0, mFavourites, 0, mFavourites.length);
        refreshFavourites();
    }

    /**
     * Shows the device's reported colour without changing the user's selection; reactivating the
     * percentage label marks the value as confirmed.
     */
    public void setFeedbackColor(final int color) {
        mProgressPercentage.setActivated(true);

        final float[] hsv = getHSVFromColor(color);
        mCpv.setFeedbackColor(hsv);

        // set space weight
        Space s = (Space)ViewUtils.findView(mWidgetColorPicker, R.id.spcDimLevel);
        // The weight holds the feedback brightness in 0 to 1; it sizes the Space in the layout and
        // getFeedbackColor reads it back.
        LayoutParams lp = (LayoutParams) s.getLayoutParams();
        lp.weight = hsv[2];
        s.setLayoutParams(lp);

        // Posted to the handler, the check hides the dim-level indicator and the picker's feedback
        // point when the feedback brightness is within 0.01 of the selected one. For example,
        // feedback 0.50 with the seek bar at 50 gives a difference of 0 and hides both.
        App.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE &&
                        Math.abs(hsv[2] - getHSVFromColor(getColor())[2])
                        <= 0.01)
                {
                    ViewUtils.findView(mWidgetColorPicker, R.id.indDimLevel).setVisibility(View.INVISIBLE);
                    mCpv.setDrawFeedback(false);
                }

                // The next debounced refresh paints this preview with the selected colour again.
                if (mColorPreviewIsFeedback) {
                    setViewBackgroundColor(mImgSelectedColor2, color);
                }
            }
        });
    }

    /**
     * Shows or hides both the brightness feedback row and the picker's feedback point.
     */
    public void setFeedbackVisible(boolean visible) {
        mLayBrightnessFeedback.setVisibility(visible? VISIBLE : GONE);
        mCpv.setDrawFeedback(visible);
    }

    public void setOnColorChangeListener(OnColorChangedListener listener){
        mListener = listener;
    }

    /**
     * Small mode hides the hue and saturation picker area.
     */
    public void setSizeSmall(boolean small) {
        mLayColorPicker.setVisibility(small? GONE : VISIBLE);
    }
}
