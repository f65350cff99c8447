/*
 * Shows high- and low-resolution buttons for a camera stream and marks the selected one by text
 * color. Callers attach click handling through the getters and report the current stream with
 * setResolutionMode. A touch listener dims each button while it is pressed.
 */
package com.welvimex.knx.gathome.custom_ui.cameras;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.CameraStreamNames;

public class ResolutionsWidget extends FrameLayout {
    /**
     * Opacity of a button while a finger is down on it.
     */
    private static final float HIGHLIGHTED_ALPHA = 0.7f;
    private static final float NORMAL_ALPHA = 0.7f;

    private Button highResolutionBtn = null;
    private Button lowResolutionBtn = null;

    public ResolutionsWidget(Context context) {
        super(context);
        build();
    }

    public ResolutionsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public ResolutionsWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        build();
    }

    private void build() {
        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View resolutionsLayout = layoutInflater.inflate(R.layout.camera_resolutions_layout, null);

        this.highResolutionBtn = resolutionsLayout.findViewById(R.id.cameraresolutionswidget_highres_btn);
        this.lowResolutionBtn = resolutionsLayout.findViewById(R.id.cameraresolutionswidget_lowres_btn);

        // Labels come from string resources, passed through AppUtils.sanitizeLine and uppercased.
        this.highResolutionBtn.setText(AppUtils.sanitizeLine(getContext().getResources().getString(R.string.cameras_high_resolution)).toUpperCase());
        this.lowResolutionBtn.setText(AppUtils.sanitizeLine(getContext().getResources().getString(R.string.cameras_low_resolution)).toUpperCase());

        // Low resolution starts out selected, except in the layout editor preview.
        if (!isInEditMode()) {
            this.setResolutionMode(CameraStreamNames.lowRes);
        }

        this.highResolutionBtn.setOnTouchListener(new AutomaticButtonOnTouchListener(highResolutionBtn));
        this.lowResolutionBtn.setOnTouchListener(new AutomaticButtonOnTouchListener(lowResolutionBtn));

        this.addView(resolutionsLayout);
    }

    public Button getHighResolutionBtn() {
        return highResolutionBtn;
    }

    public Button getLowResolutionBtn() {
        return lowResolutionBtn;
    }

    /**
     * The matching button gets white text and the other the unselected color; any mode other than
     * these two leaves both unselected.
     */
    public void setResolutionMode(CameraStreamNames mode) {
        this.highResolutionBtn.setTextColor(mode == CameraStreamNames.highRes ? Color.WHITE : getResources().getColor(R.color.cameras_options_unselected));
        this.lowResolutionBtn.setTextColor(mode == CameraStreamNames.lowRes ? Color.WHITE : getResources().getColor(R.color.cameras_options_unselected));
    }

    private class AutomaticButtonOnTouchListener implements View.OnTouchListener {
        private View view = null;

        public AutomaticButtonOnTouchListener(View view) {
            this.view = view;
        }

        /**
         * Dims the button on press and restores full opacity on release. It always returns false,
         * so the button's own touch and click handling still runs.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.view.setAlpha(HIGHLIGHTED_ALPHA);
                return false;
            }
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                this.view.setAlpha(1.0f);
                return false;
            }

            return false;
        }
    }
}
