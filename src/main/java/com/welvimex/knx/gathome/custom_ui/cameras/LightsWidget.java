/*
 * A camera-options control that inflates three lights buttons (on, off, auto) and shows the
 * selected IR cut filter mode by giving each button its highlighted or plain bitmap. Every
 * constructor calls build(), which finds the buttons, marks OFF as selected, attaches
 * press-dimming listeners and adds the inflated layout. Callers use the getters to attach their
 * own click handling and call setLightMode whenever the camera's mode changes.
 */
package com.welvimex.knx.gathome.custom_ui.cameras;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifEnums;
import com.welvimex.knx.gathome.util.BitmapLoader;

public class LightsWidget extends FrameLayout {
    private ImageButton lightsOnBtn = null;
    private ImageButton lightsOffBtn = null;
    private ImageButton lightsAutoBtn = null;

    public LightsWidget(Context context) {
        super(context);
        build();
    }

    public LightsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public LightsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    /**
     * Runs from every constructor, so the buttons are found before any getter or setLightMode can
     * be used.
     */
    private void build() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the result only becomes a child of this widget at the addView
        // at the end of build.
        View layout = layoutInflater.inflate(R.layout.camera_lights_layout, null);
        lightsOnBtn = layout.findViewById(R.id.cameraligthswidget_on_btn);
        lightsOffBtn = layout.findViewById(R.id.cameraligthswidget_off_btn);
        lightsAutoBtn = layout.findViewById(R.id.cameraligthswidget_auto_btn);

        // Skipped in the layout editor preview, so the preview never runs BitmapLoader.
        if (!isInEditMode()) {
            setLightMode(OnvifEnums.IrCutFilterMode.OFF);
        }

        // Each listener gets its own button, so a press dims only that button.
        lightsOnBtn.setOnTouchListener(new AutomaticButtonOnTouchListener(lightsOnBtn));
        lightsOffBtn.setOnTouchListener(new AutomaticButtonOnTouchListener(lightsOffBtn));
        lightsAutoBtn.setOnTouchListener(new AutomaticButtonOnTouchListener(lightsAutoBtn));
        addView(layout);
    }

    public ImageButton getLightsAutoBtn() {
        return lightsAutoBtn;
    }

    public ImageButton getLightsOffBtn() {
        return lightsOffBtn;
    }

    public ImageButton getLightsOnBtn() {
        return lightsOnBtn;
    }

    public void setLightMode(OnvifEnums.IrCutFilterMode lightMode) {
        // The three bitmaps are set in a runnable posted to this view, which runs on the UI
        // thread, so callers on other threads can use this. For example, AUTO gives the on button
        // lights_option_on_off, the off button lights_option_off_off and the auto button
        // lights_option_auto_on.
        this.post(() -> {
            BitmapLoader.setButtonBitmap(lightsOnBtn, lightMode == OnvifEnums.IrCutFilterMode.ON ? R.raw.lights_option_on_on : R.raw.lights_option_on_off, R.dimen.camera_optionsbar_buttons_size, R.dimen.camera_optionsbar_buttons_size);
            BitmapLoader.setButtonBitmap(lightsOffBtn, lightMode == OnvifEnums.IrCutFilterMode.OFF ? R.raw.lights_option_off_on : R.raw.lights_option_off_off, R.dimen.camera_optionsbar_buttons_size, R.dimen.camera_optionsbar_buttons_size);
            BitmapLoader.setButtonBitmap(lightsAutoBtn, lightMode == OnvifEnums.IrCutFilterMode.AUTO ? R.raw.lights_option_auto_on : R.raw.lights_option_auto_off, R.dimen.camera_optionsbar_buttons_size, R.dimen.camera_optionsbar_buttons_size);
        });
    }

    // Dims the button while it is pressed; never consumes the event.
    private class AutomaticButtonOnTouchListener implements OnTouchListener {
        /**
         * The button that gets dimmed is the one stored here at construction, not the view that
         * onTouch receives.
         */
        private View view = null;

        public AutomaticButtonOnTouchListener(View view) {
            this.view = view;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                this.view.setAlpha(0.7f);
                // Returning false lets the button's own press and click handling still run.
                return false;
            }

            if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                this.view.setAlpha(1.0f);
            }

            return false;
        }
    }
}
