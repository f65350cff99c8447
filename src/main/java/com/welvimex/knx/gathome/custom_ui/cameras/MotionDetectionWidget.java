/*
 * A camera-options control that inflates an on button and an off button for motion detection and
 * shows the current state by swapping each button's bitmap. Every constructor calls build(), which
 * finds both buttons, marks detection inactive, attaches press-dimming listeners and adds the
 * layout. Callers wire clicks through the getters and call setMotionDetectionActive to show the
 * camera's state.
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
import com.welvimex.knx.gathome.util.BitmapLoader;

public class MotionDetectionWidget extends FrameLayout {
    private ImageButton motionDetectionOnBtn = null;
    private ImageButton motionDetectionOffBtn = null;

    public MotionDetectionWidget(Context context) {
        super(context);
        build();
    }

    public MotionDetectionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public MotionDetectionWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    private void build() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and added as this widget's only child at the end of build.
        View layout = layoutInflater.inflate(R.layout.camera_motiondetection_layout, null);
        motionDetectionOnBtn = layout.findViewById(R.id.cameramotiondetectionwidget_on_btn);
        motionDetectionOffBtn = layout.findViewById(R.id.cameramotiondetectionwidget_off_btn);

        // Skipped in the layout editor preview, so the preview never runs BitmapLoader.
        if (!isInEditMode()) {
            setMotionDetectionActive(false);
        }

        motionDetectionOnBtn.setOnTouchListener(new AutomaticButtonOnTouchListener(motionDetectionOnBtn));
        motionDetectionOffBtn.setOnTouchListener(new AutomaticButtonOnTouchListener(motionDetectionOffBtn));
        addView(layout);
    }

    public ImageButton getMotionDetectionOffBtn() {
        return motionDetectionOffBtn;
    }

    public ImageButton getMotionDetectionOnBtn() {
        return motionDetectionOnBtn;
    }

    /**
     * Sets the bitmaps directly, with no post, so unlike the lights widget the caller must already
     * be on the UI thread. True gives the on button motion_detection_on_on and the off button
     * motion_detection_off_off; false gives the on button motion_detection_on_off and the off
     * button motion_detection_off_on.
     */
    public void setMotionDetectionActive(boolean isActive) {
        BitmapLoader.setButtonBitmap(motionDetectionOnBtn, isActive ? R.raw.motion_detection_on_on : R.raw.motion_detection_on_off, R.dimen.camera_optionsbar_buttons_size, R.dimen.camera_optionsbar_buttons_size);
        BitmapLoader.setButtonBitmap(motionDetectionOffBtn, isActive ? R.raw.motion_detection_off_off : R.raw.motion_detection_off_on, R.dimen.camera_optionsbar_buttons_size, R.dimen.camera_optionsbar_buttons_size);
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
                return false;
            }

            // Full opacity is restored only on ACTION_UP; every other action after the press
            // leaves the alpha as it is.
            if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                this.view.setAlpha(1.0f);
            }

            return false;
        }
    }
}
