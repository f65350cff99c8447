/*
 * Hosts pan, tilt, zoom and home buttons for a camera, inflated from a phone or tablet layout;
 * callers attach behavior through the button getters. On tablets the zoom container may be moved
 * once the layout has real sizes: correctZoomPosition runs from every global layout pass and from
 * window visibility changes until it succeeds. It succeeds only after the pan-tilt container has a
 * nonzero height. It then checks whether the parent is tall enough, moves the zoom buttons if so,
 * shows them, and sets zoomPositioned so later calls do nothing.
 */
package com.welvimex.knx.gathome.custom_ui.cameras;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.util.ViewUtils;

public class PtzWidget   extends FrameLayout {
    private static final float DISABLED_ALPHA = 0.3f;
    private static final float HIGHLIGHTED_ALPHA = 0.7f;
    private static final float NORMAL_ALPHA = 1.0f;

    private final static String TAG = PtzWidget.class.getSimpleName();

    /**
     * Set once the zoom container has been placed and shown; stops further repositioning attempts.
     */
    private boolean zoomPositioned = false;

    //ui elements
    private LinearLayout ptzZoomContainer = null;
    private LinearLayout ptzPanTiltContainer = null;
    private ImageButton ptzArrowUpBtn = null;
    private ImageButton ptzArrowDownBtn = null;
    private ImageButton ptzArrowLeftBtn = null;
    private ImageButton ptzArrowRightBtn = null;
    private ImageButton ptzZoomPlusBtn = null;
    private ImageButton ptzZoomMinusBtn = null;
    private ImageButton ptzHomeBtn = null;


    public PtzWidget(Context context) {
        super(context);
        build();
    }

    public PtzWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public PtzWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        build();
    }

    private void build() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View resolutionsLayout = layoutInflater.inflate(App.isSmartphone() ?  R.layout.ptz_phone_layout : R.layout.ptz_tablet_layout, null);

        ptzZoomContainer = (LinearLayout)resolutionsLayout.findViewById(R.id.ptz_zoom_container);
        ptzPanTiltContainer = (LinearLayout)resolutionsLayout.findViewById(R.id.ptz_pantilt_container);

        ptzArrowUpBtn = (ImageButton)resolutionsLayout.findViewById(R.id.ptz_arrow_up_btn);
        ptzArrowDownBtn = (ImageButton)resolutionsLayout.findViewById(R.id.ptz_arrow_down_btn);
        ptzArrowLeftBtn = (ImageButton)resolutionsLayout.findViewById(R.id.ptz_arrow_left_btn);
        ptzArrowRightBtn = (ImageButton)resolutionsLayout.findViewById(R.id.ptz_arrow_right_btn);
        ptzZoomPlusBtn = (ImageButton)resolutionsLayout.findViewById(R.id.ptz_zoom_plus_btn);
        ptzZoomMinusBtn = (ImageButton)resolutionsLayout.findViewById(R.id.ptz_zoom_minus_btn);
        ptzHomeBtn = (ImageButton)resolutionsLayout.findViewById(R.id.ptz_home_btn);

        // The listener stays registered for the view's lifetime and checks the flag each time. On
        // phones the flag is never set, so every pass calls correctZoomPosition and it returns at
        // once.
        getViewTreeObserver().addOnGlobalLayoutListener(
            () -> {
                if (!this.zoomPositioned) {
                    correctZoomPosition();
                }
            }
        );

        this.addView(resolutionsLayout);
    }

    /**
     * Requires the zoom container's parent in the tablet layout to be a RelativeLayout, because of
     * the cast below.
     */
    private void correctZoomPosition() {
        if (!App.isSmartphone()) {
            RelativeLayout parentLayout = (RelativeLayout)ptzZoomContainer.getParent();

           int widthMeasureSpec = 1073741824;//View.MeasureSpec.EXACTLY
           int heightMeasureSpec = 1073741824;//View.MeasureSpec.EXACTLY
           parentLayout.measure(widthMeasureSpec, heightMeasureSpec);
           ptzZoomContainer.measure(widthMeasureSpec, heightMeasureSpec);
           ptzPanTiltContainer.measure(widthMeasureSpec, heightMeasureSpec);

            RelativeLayout.LayoutParams ptzZoomContainerLayoutParams = (RelativeLayout.LayoutParams)ptzZoomContainer.getLayoutParams();
            RelativeLayout.LayoutParams ptzPanTiltContainerLayoutParams = (RelativeLayout.LayoutParams)ptzPanTiltContainer.getLayoutParams();

            // Before the first real layout the height is 0, so the attempt is abandoned and
            // retried on the next layout pass.
            if (ptzPanTiltContainer.getHeight() > 0) {
                // Sums the pan-tilt height, its top margin, the zoom height and the zoom bottom
                // margin twice; for example 200 + 20 + 100 + 10 + 10 = 340.
                int minHeight = ptzPanTiltContainer.getHeight() +
                    ptzPanTiltContainerLayoutParams.topMargin +
                    ptzZoomContainer.getHeight() +
                    ptzZoomContainerLayoutParams.bottomMargin +
                    ptzZoomContainerLayoutParams.bottomMargin;

                Log.d(TAG, "ptzPanTiltContainer.getHeight(): " + ptzPanTiltContainer.getHeight());
                Log.d(TAG, "ptzPanTiltContainerLayoutParams.topMargin: " + ptzPanTiltContainerLayoutParams.topMargin);
                Log.d(TAG, "ptzZoomContainer.getHeight(): " + ptzZoomContainer.getHeight());
                Log.d(TAG, "ptzZoomContainerLayoutParams.bottomMargin: " + ptzZoomContainerLayoutParams.bottomMargin);
                Log.d(TAG, "minHeight: " + minHeight);

                // With minHeight 340, a 400 px parent moves the zoom buttons to the right edge, 50
                // dp above the bottom; a 300 px parent leaves them where the layout put them.
                if (parentLayout.getHeight() > minHeight) {
                    Log.d(TAG, "sposto a sinistra i comandi + e -");
                    // In RelativeLayout rules, -1 is the TRUE anchor value that turns the rule on.
                    ptzZoomContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                    ptzZoomContainerLayoutParams.setMargins(0, 0, 0, ViewUtils.dpToPx(50, getContext()));
                    ptzZoomContainer.setLayoutParams(ptzZoomContainerLayoutParams);
                    ptzZoomContainer.getParent().requestLayout();
                }

                // Runs whether or not the container moved, so this step happens once the pan-tilt
                // height is known.
                ptzZoomContainer.setVisibility(View.VISIBLE);
                this.zoomPositioned = true;
            }
        }
    }

    public ImageButton getPtzArrowDownBtn() {
        return ptzArrowDownBtn;
    }

    public ImageButton getPtzArrowLeftBtn() {
        return ptzArrowLeftBtn;
    }

    public ImageButton getPtzArrowRightBtn() {
        return ptzArrowRightBtn;
    }

    public ImageButton getPtzArrowUpBtn() {
        return ptzArrowUpBtn;
    }

    public ImageButton getPtzHomeBtn() {
        return ptzHomeBtn;
    }

    public ImageButton getPtzZoomMinusBtn() {
        return ptzZoomMinusBtn;
    }

    public ImageButton getPtzZoomPlusBtn() {
        return ptzZoomPlusBtn;
    }

    /**
     * A second trigger besides layout passes, so positioning is retried when the window becomes
     * visible.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (!this.zoomPositioned) {
            correctZoomPosition();
        }
    }
}
