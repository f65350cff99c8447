/*
 * Shows one camera's live video inside a frame layout, with an options bar of camera controls
 * underneath it. setCamera either starts streaming at once, when the camera's operator is
 * synchronized and reachable, or registers the widget as an observer and waits for
 * cameraSynchronizationProcessCompleted. showStreamingVideoForStream picks the stream and calls
 * enableCommandsForStream, which decides from the operator's capabilities which option buttons to
 * reveal. It then plays http URLs through an MJPEG view and any other URL through an RTSP media
 * player. The fields camera, actualStreamType, actualUrl and isShowingRtsp are shared by the
 * player and network callbacks, which read them to decide whether a late callback still applies.
 * Most view changes are posted to the view queue, because several paths start on the background
 * thread created in setCamera or inside those callbacks.
 */
package com.welvimex.knx.gathome.custom_ui.cameras;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.ObjectAnimator;
import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.model.cameras.CameraConstants;
import com.welvimex.knx.gathome.model.cameras.CameraOperator;
import com.welvimex.knx.gathome.model.cameras.CameraUtils;
import com.welvimex.knx.gathome.model.cameras.LoadCameraTask;
import com.welvimex.knx.gathome.model.cameras.MjpegInputStream;
import com.welvimex.knx.gathome.model.cameras.onvif.OnvifService;
import com.welvimex.knx.gathome.model.cameras.onvif.imaging.OnvifImagingOptions20;
import com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifEnums;
import com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifImagingSettings;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.MathUtils;
import com.welvimex.knx.gathome.util.SwipeListener;
import com.welvimex.schemas.knxapp_v10.CameraStreamNames;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;
import veg.mediaplayer.sdk.MediaPlayer;

public class CameraWidget extends FrameLayout implements CameraOperator.CameraSynchronizationStatusChangeObserver {

    // region TYPES
    private enum CameraOption {
        /**
         * Each option maps to one bar button and, in setSelectedOption, to one panel, except
         * RECORDING, which has no panel. enableCommandsForStream collects these values, and
         * showOptions uses them to decide which buttons to reveal.
         */
        PTZ,
        OPTIONS,
        IR,
        RESOLUTION,
        MOTION_DETECTION,
        RECORDING
    }

    /**
     * Slides its target vertically by the height of the view passed at construction. Sliding in
     * animates translationY from that height to 0, and sliding out animates it from 0 to that
     * height. Both call sites pass optionsBarLayout as both the measured view and the target, so
     * the bar moves by exactly its own height.
     */
    private class OptionsSlideAnimation extends BaseViewAnimator {
        private boolean slideIn = true;
        private View view = null;

        public OptionsSlideAnimation(View view, boolean slideIn) {
            this.slideIn = slideIn;
            this.view = view;
        }

        @Override
        protected void prepare(final View target) {
            // The height is read when the animation is prepared, not when the object is built, so
            // it reflects the current layout. Before the bar has been laid out the height is 0,
            // and the slide then moves nothing.
            float translationAmount = this.view.getHeight();
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(target, "translationY", new float[]{slideIn ? translationAmount : 0, slideIn ? 0 : translationAmount});
            getAnimatorAgent().playTogether(slideAnimator);
        }
    }

    /**
     * Lets the hosting screen react to camera navigation. The cycle button calls cycleCamerasFrom
     * with its new selected state and this camera, and detaching calls it with false and null. On
     * smartphones, a left swipe calls nextCameraOf and a right swipe calls previousCameraOf.
     */
    public interface CameraWidgetDelegate {
        void cycleCamerasFrom(boolean cameraCycleIsActiveFromHere, KnxInstallation.Cameras.Camera returnToCamera);

        void nextCameraOf(KnxInstallation.Cameras.Camera camera);

        void previousCameraOf(KnxInstallation.Cameras.Camera camera);
    }

    /**
     * Sends a pan/tilt command or a zoom command for the current stream while a PTZ button is
     * touched. build always sets exactly one of direction and zoomDirection. Whether direction is
     * non-null selects between the pan strings and the zoom strings for every result toast.
     */
    private class PTZOnTouchListener implements OnTouchListener {
        CameraOperator.CameraMovementDirection direction = null;
        CameraOperator.CameraZoomDirection zoomDirection = null;

        public PTZOnTouchListener(CameraOperator.CameraMovementDirection dir, CameraOperator.CameraZoomDirection zoomDir) {
            this.direction = dir;
            this.zoomDirection = zoomDir;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (camera != null) {
                boolean useContinuousMove = false;
                // Continuous movement is used when the support check reports it. Otherwise, or if
                // the check throws, a single fixed step is sent when the finger is lifted.
                try {
                    useContinuousMove = CameraUtils.cameraSupportsContinousMoveForStream(camera, actualStreamType);
                } catch (Exception ex) {
                    Log.w(TAG, "Errore durante il controllo del supporto del continous move per lo stream attuale", ex);
                    useContinuousMove = false;
                }

                // direcName is the localized name inserted into the success toasts. The zoom
                // switch runs second, so it would override a direction, but no listener is built
                // with both set.
                String direcName = "";
                if (this.direction != null) {
                    switch (this.direction) {
                        case UP:
                            direcName = getContext().getString(R.string.camera_ptz_direction_up);
                            break;
                        case DOWN:
                            direcName = getContext().getString(R.string.camera_ptz_direction_down);
                            break;
                        case RIGHT:
                            direcName = getContext().getString(R.string.camera_ptz_direction_right);
                            break;
                        case LEFT:
                            direcName = getContext().getString(R.string.camera_ptz_direction_left);
                            break;
                    }
                }
                if (this.zoomDirection != null) {
                    switch (this.zoomDirection) {
                        case PLUS:
                            direcName = getContext().getString(R.string.camera_ptz_zoom_plus);
                            break;
                        case MINUS:
                            direcName = getContext().getString(R.string.camera_ptz_zoom_minus);
                            break;
                    }
                }
                final String finalDirectionName = direcName;

                // On press, only continuous mode does anything: it starts moving, and the move
                // lasts until ACTION_UP stops it. Without continuous support nothing is sent on
                // press, and a single fixed step is sent on release, so a long press and a short
                // tap both move one step.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (useContinuousMove) {
                        CameraUtils.getCameraOperator(camera).startMoveForStream(CameraUtils.getStream(camera, actualStreamType),
                                this.direction,
                                this.zoomDirection,
                                error -> {
                                    if (error == null) {
                                        showToastWithMessage(String.format(getContext().getString(this.direction != null ? R.string.camera_ptz_continous_start_success : R.string.camera_ptz_continous_zoom_start_success), finalDirectionName));
                                    } else {
                                        showToastWithMessage(getContext().getString(this.direction != null ? R.string.camera_ptz_continous_start_failed : R.string.camera_ptz_continous_zoom_start_failed));
                                    }
                                });
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (useContinuousMove) {
                        // The boolean tells the operator whether it is stopping a movement (true)
                        // or a zoom (false). It is derived the same way as the message choice,
                        // from whether this listener has a direction.
                        CameraUtils.getCameraOperator(camera).stopMovementOrZoomForStream(CameraUtils.getStream(camera, actualStreamType),
                                (this.direction != null),
                                error -> {
                                    showToastWithMessage(
                                            getContext().getString(
                                                    (error == null) ?
                                                            (this.direction != null ? R.string.camera_ptz_continous_stop_success :
                                                                    R.string.camera_ptz_continous_zoom_stop_success) :
                                                            (this.direction != null ? R.string.camera_ptz_continous_stop_failed :
                                                                    R.string.camera_ptz_continous_zoom_stop_failed)));
                                });
                    } else {
                        // Fixed-step mode sends both fields as they are; one of them is always
                        // null. The success toast names the direction or zoom, while the failure
                        // toast is generic.
                        CameraUtils.getCameraOperator(camera).sendMovementToStream(
                                CameraUtils.getStream(camera, actualStreamType),
                                this.direction,
                                this.zoomDirection,
                                error -> {
                                    showToastWithMessage(
                                            (error == null) ?
                                                    String.format(
                                                            getContext().getString((this.direction != null) ? R.string.camera_ptz_fixed_success : R.string.camera_ptz_zoom_fixed_success),
                                                            finalDirectionName) :
                                                    getContext().getString((this.direction != null) ? R.string.camera_ptz_fixed_failed : R.string.camera_ptz_zoom_fixed_failed)
                                    );
                                }
                        );
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs and click listeners registered on the same button still fire.
            return false;
        }
    }

    /**
     * Gives option buttons press feedback through their alpha. On press it shows the alpha the
     * button will have after toggling, so an unselected button goes to 1.0 and a selected one to
     * 0.7. On release it restores the alpha that matches the still unchanged selection state, and
     * the click handler that runs afterwards sets the final alpha through setSelectedOption. A
     * disabled button is always dimmed to 0.5.
     */
    private class AutomaticButtonOnTouchListener implements OnTouchListener {
        private View view = null;

        public AutomaticButtonOnTouchListener(View view) {
            this.view = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (view.isEnabled()) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.setAlpha(!view.isSelected() ? HIGHLIGHTED_ALPHA : NORMAL_ALPHA);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.setAlpha(view.isSelected() ? HIGHLIGHTED_ALPHA : NORMAL_ALPHA);
                }
            } else {
                view.setAlpha(DISABLED_ALPHA);
            }
            return false;
        }
    }
    // endregion TYPES

    // region DECLARATIONS
    private static final int TOAST_VISIBILITY_TIMEOUT = 15 * 1000;
    /**
     * Alpha levels for the option bar buttons: disabled, selected or highlighted, and idle.
     * setSelectedOption and setRecordingMode switch between the last two.
     */
    private static final float DISABLED_ALPHA = 0.5f;
    private static final float HIGHLIGHTED_ALPHA = 1.0f;
    private static final float NORMAL_ALPHA = 0.7f;
    /**
     * Duration in milliseconds for the bar slide and the toast fade-in. It is also added to the
     * toast timeout. ToastHideTask repeats the same 300 ms for its fade-out.
     */
    private static final int ANIMATION_DURATION = 300;
    private static final String TAG = CameraWidget.class.getSimpleName();
    /**
     * The camera being shown. It is null until setCamera is called, and most handlers return
     * without acting while it is null.
     */
    private KnxInstallation.Cameras.Camera camera = null;
    /**
     * The selected stream of the current camera. It is set by enableCommandsForStream and
     * showStreamingVideoForStream, and reset to null by setCamera. PTZ, imaging, player and MJPEG
     * code all look up the stream through it.
     */
    private CameraStreamNames actualStreamType = null;
    /**
     * The pending MJPEG connection. At most one is held: a previous task is stopped or cancelled,
     * and the field is nulled, before a new one replaces it.
     */
    private LoadCameraTask mjpegLoadCameraTask = null;
    /**
     * Starts true because the inflated layout shows the bar open; build posts a hide one second
     * later. The open and hide methods only animate when this flag actually changes, so repeated
     * calls do not replay the slide.
     */
    private boolean optionsLayoutOpened = true;
    /**
     * Bar buttons whose selection and alpha setSelectedOption manages. It holds five buttons;
     * recordingBtn is not among them. Matching is by identity, so the order does not need to line
     * up with optionsWidgets.
     */
    private List<View> optionsButtons = new ArrayList<>();
    private List<View> optionsWidgets = new ArrayList<>();
    private CameraWidgetDelegate delegate = null;
    /**
     * Timer that hides the current toast. A new toast cancels it and replaces it, so only the most
     * recent toast schedules a fade-out.
     */
    private Timer toastTimer = null;
    /**
     * RTSP player. showRTSPVideo creates it lazily and adds it to the camera container, then
     * removes it and sets it to null when RTSP stops.
     */
    private MediaPlayer cameraMediaPlayer = null;
    private MjpegView cameraMjpegView = null;
    /**
     * The URL the RTSP player should be showing. Each open's callback compares its own URL with
     * this field to tell a stream switch apart from a real disconnect. It is set to an empty
     * string when RTSP is stopped.
     */
    private String actualUrl = null;

    /**
     * Records which transport is current. Late callbacks from the MJPEG task or the RTSP player
     * check it before touching the overlay or restarting playback.
     */
    private boolean isShowingRtsp = true;
    // endregion DECLARATIONS

    // region WIDGETS DECLARATIONS
    private TextView titleLbl = null;
    private ImageButton cycleCameraBtn = null;
    /**
     * Package-private because ToastHideTask fades it out from outside the class.
     */
    TextView toastLbl = null;
    private LinearLayout optionsBarLayout = null;
    private LinearLayout optionsbarContainerLayout = null;
    private ImageButton closeOptionsBtn = null;

    private RelativeLayout cameraContainerLayout = null;
    private RelativeLayout ptzContainerLayout = null;

    private LinearLayout centerInformativeLayout = null;
    private ProgressBar centerInformativeProgressBar = null;
    private TextView centerInformativeLbl = null;
    private ImageView centerInformativeImg = null;

    private PtzWidget ptzWidget = null;
    private OptionsWidget optionsWidget = null;
    private LightsWidget lightsWidget = null;
    private MotionDetectionWidget motionDetectionWidget = null;
    private ResolutionsWidget resolutionsWidget = null;

    private ImageButton ptzBtn = null;
    private ImageButton optionsBtn = null;
    private ImageButton irBtn = null;
    private Button resolutionBtn = null;
    private ImageButton motionDetectionBtn = null;
    private ImageButton recordingBtn = null;

    private LinearLayout ptzSeparatorLayout = null;
    private LinearLayout optionsSeparatorLayout = null;
    private LinearLayout irSeparatorLayout = null;
    private LinearLayout resolutionSeparatorLayout = null;
    private LinearLayout motionDetectionSeparatorLayout = null;
    // endregion WIDGETS DECLARATIONS

    // region CONSTRUCTOR
    public CameraWidget(Context context) {
        super(context);
        build();
    }

    /**
     * Both constructors build the complete view tree immediately, so the widget is usable before
     * any camera is set.
     */
    public CameraWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }
    // endregion CONSTRUCTOR

    // region BUILDERS
    private void build() {
        // The layout is inflated without a parent, so the root's XML layout parameters are not
        // applied. The tree is added to this frame only after every view is looked up and every
        // listener is wired.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.camera_layout, null);

        titleLbl = view.findViewById(R.id.camerawidget_title_lbl);
        cycleCameraBtn = view.findViewById(R.id.camerawidget_cyclecameras_btn);
        toastLbl = view.findViewById(R.id.camerawidget_toast_text);
        optionsBarLayout = view.findViewById(R.id.camerawidget_optionsbar_layout);
        optionsbarContainerLayout = view.findViewById(R.id.camerawidget_optionsbar_container_layout);
        closeOptionsBtn = view.findViewById(R.id.camerawidget_close_options_btn);

        cameraContainerLayout = view.findViewById(R.id.camerawidget_camera_container_layout);
        ptzContainerLayout = view.findViewById(R.id.camerawidget_ptz_layout);

        centerInformativeLayout = view.findViewById(R.id.camerawidget_centerinformative_layout);
        centerInformativeProgressBar = view.findViewById(R.id.camerawidget_centerinformative_progressbar);
        centerInformativeLbl = view.findViewById(R.id.camerawidget_centerinformative_lbl);
        centerInformativeImg = view.findViewById(R.id.camerawidget_centerinformative_img);

        ptzBtn = view.findViewById(R.id.camerawidget_optionsbar_ptz_btn);
        ptzSeparatorLayout = view.findViewById(R.id.camerawidget_optionsbar_ptz_separator);

        optionsBtn = view.findViewById(R.id.camerawidget_optionsbar_options_btn);
        optionsSeparatorLayout = view.findViewById(R.id.camerawidget_optionsbar_options_separator);

        irBtn = view.findViewById(R.id.camerawidget_optionsbar_ir_btn);
        irSeparatorLayout = view.findViewById(R.id.camerawidget_optionsbar_ir_separator);

        resolutionBtn = view.findViewById(R.id.camerawidget_optionsbar_res_btn);
        resolutionSeparatorLayout = view.findViewById(R.id.camerawidget_optionsbar_res_separator);

        motionDetectionBtn = view.findViewById(R.id.camerawidget_optionsbar_motiondetection_btn);
        motionDetectionSeparatorLayout = view.findViewById(R.id.camerawidget_optionsbar_motiondetection_separator);

        recordingBtn = view.findViewById(R.id.camerawidget_optionsbar_record_btn);

        // Both calls have no effect here: showMjpeg returns because camera is still null, and
        // showRTSPVideo(false) only acts on an existing player.
        showMjpeg(false);
        showRTSPVideo(false);

        // The recording button gets no press-feedback listener. Its alpha is set only by
        // setRecordingMode.
        ptzBtn.setOnTouchListener(new AutomaticButtonOnTouchListener(ptzBtn));
        optionsBtn.setOnTouchListener(new AutomaticButtonOnTouchListener(optionsBtn));
        irBtn.setOnTouchListener(new AutomaticButtonOnTouchListener(irBtn));
        resolutionBtn.setOnTouchListener(new AutomaticButtonOnTouchListener(resolutionBtn));
        motionDetectionBtn.setOnTouchListener(new AutomaticButtonOnTouchListener(motionDetectionBtn));

        // Icon loading is skipped inside the layout editor preview, where isInEditMode is true.
        if (!isInEditMode()) {
            BitmapLoader.setButtonBitmap(cycleCameraBtn, R.raw.cycle_cameras, R.dimen.camera_cycle_camera_icon_size, R.dimen.camera_cycle_camera_icon_size);
            BitmapLoader.setButtonBitmap(closeOptionsBtn, R.raw.camera_options_arrow, R.dimen.camera_close_options_icon_size, R.dimen.camera_close_options_icon_size);
            BitmapLoader.setButtonBitmap(ptzBtn, R.raw.camera_ptz_icon, R.dimen.camera_optionsbar_buttons_icon_size, R.dimen.camera_optionsbar_buttons_icon_size);
            BitmapLoader.setButtonBitmap(optionsBtn, R.raw.camera_options_icon, R.dimen.camera_optionsbar_buttons_icon_size, R.dimen.camera_optionsbar_buttons_icon_size);
        }

        closeOptionsBtn.setOnClickListener((View clickedView) -> {
            setSelectedOption(null);
            hideOptionsLayoutIfNeeded();
        });

        // Toggles the button's own selected state and background colour, then passes the new state
        // to the delegate together with this camera.
        cycleCameraBtn.setOnClickListener((View clickedView) -> {
            if (cycleCameraBtn.isSelected()) {
                cycleCameraBtn.setSelected(false);
                cycleCameraBtn.setBackgroundColor(getResources().getColor(R.color.cameras_commands_light_background));
            } else {
                cycleCameraBtn.setSelected(true);
                cycleCameraBtn.setBackgroundColor(getResources().getColor(R.color.cameras_cycle_cameras_active_background));
            }

            if (delegate != null) {
                delegate.cycleCamerasFrom(cycleCameraBtn.isSelected(), camera);
            }
        });

        // The PTZ panel lives in its own container in the camera area and starts hidden. The other
        // four panels are added to the options bar container.
        ptzWidget = new PtzWidget(getContext());
        ptzContainerLayout.setVisibility(View.GONE);
        ptzContainerLayout.addView(ptzWidget);

        optionsWidget = new OptionsWidget(getContext());
        optionsbarContainerLayout.addView(optionsWidget);

        lightsWidget = new LightsWidget(getContext());
        optionsbarContainerLayout.addView(lightsWidget);

        motionDetectionWidget = new MotionDetectionWidget(getContext());
        optionsbarContainerLayout.addView(motionDetectionWidget);

        resolutionsWidget = new ResolutionsWidget(getContext());
        optionsbarContainerLayout.addView(resolutionsWidget);

        // Registers five buttons and five panels for setSelectedOption, which shows at most one
        // panel and highlights at most one button.
        this.optionsButtons.add(ptzBtn);
        this.optionsButtons.add(optionsBtn);
        this.optionsButtons.add(irBtn);
        this.optionsButtons.add(resolutionBtn);
        this.optionsButtons.add(motionDetectionBtn);

        this.optionsWidgets.add(ptzContainerLayout);
        this.optionsWidgets.add(optionsWidget);
        this.optionsWidgets.add(lightsWidget);
        this.optionsWidgets.add(resolutionsWidget);
        this.optionsWidgets.add(motionDetectionWidget);

        // Starts with nothing selected: every panel is GONE and every registered button is at idle
        // alpha.
        setSelectedOption(null);

        // PTZ only ever closes the bar. Its panel sits outside the bar, and
        // openOptionsLayoutIfNeeded would set the panel GONE again.
        ptzBtn.setOnClickListener((View clickedView) -> {
            CameraOption selectedOption = (ptzBtn.isSelected()) ? null : CameraOption.PTZ;
            setSelectedOption(selectedOption);
            hideOptionsLayoutIfNeeded();
        });
        optionsBtn.setOnClickListener((View clickedView) -> {
            if (optionsBtn.isSelected()) {
                setSelectedOption(null);
                hideOptionsLayoutIfNeeded();
            } else {

                AudioManager audioManager = (AudioManager) (getContext().getSystemService(Context.AUDIO_SERVICE));
                int max_volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Converts the music stream volume to a percentage, truncating the result.
                // Example: volume 7 with maximum 15 gives 700 / 15 = 46.67, shown as 46 %.
                int volume = (int) ((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100.0f) / max_volume);
                Log.d(TAG, "Valore di volume impostato: " + volume);

                optionsWidget.getVolumeSeekBar().setProgress(volume);
                optionsWidget.getVolumeLbl().setText(volume + " %");

                setSelectedOption(CameraOption.OPTIONS);
                openOptionsLayoutIfNeeded();
            }
        });
        irBtn.setOnClickListener((View clickedView) -> {
            if (irBtn.isSelected()) {
                setSelectedOption(null);
                hideOptionsLayoutIfNeeded();
            } else {
                setSelectedOption(CameraOption.IR);
                openOptionsLayoutIfNeeded();
            }
        });
        // Does nothing unless the camera has both a low-resolution and a high-resolution stream,
        // so a single-stream camera cannot open the resolution panel.
        resolutionBtn.setOnClickListener((View clickedView) -> {
            if (camera != null) {
                KnxInstallation.Cameras.Camera.Stream lowResStream = CameraUtils.getStream(camera, CameraStreamNames.lowRes);
                KnxInstallation.Cameras.Camera.Stream highResStream = CameraUtils.getStream(camera, CameraStreamNames.highRes);

                if (lowResStream != null && highResStream != null) {
                    if (resolutionBtn.isSelected()) {
                        setSelectedOption(null);
                        hideOptionsLayoutIfNeeded();
                    } else {
                        resolutionBtn.setAlpha(HIGHLIGHTED_ALPHA);

                        setSelectedOption(CameraOption.RESOLUTION);
                        openOptionsLayoutIfNeeded();
                    }
                }
            }
        });
        motionDetectionBtn.setOnClickListener((View clickedView) -> {
            if (motionDetectionBtn.isSelected()) {
                setSelectedOption(null);
                hideOptionsLayoutIfNeeded();
            } else {
                setSelectedOption(CameraOption.MOTION_DETECTION);
                openOptionsLayoutIfNeeded();
            }
        });

        // Sets the initial icons. setLightsMode and setRecordingMode post their work, while
        // setMotionDetectionMode loads directly on the calling thread.
        setLightsMode(OnvifEnums.IrCutFilterMode.OFF);
        setMotionDetectionMode(false);
        setRecordingMode(false);

        // Each arrow button and each zoom button gets its own listener carrying one direction or
        // one zoom sense, never both.
        ptzWidget.getPtzArrowUpBtn().setOnTouchListener(new PTZOnTouchListener(CameraOperator.CameraMovementDirection.UP, null));
        ptzWidget.getPtzArrowDownBtn().setOnTouchListener(new PTZOnTouchListener(CameraOperator.CameraMovementDirection.DOWN, null));
        ptzWidget.getPtzArrowLeftBtn().setOnTouchListener(new PTZOnTouchListener(CameraOperator.CameraMovementDirection.LEFT, null));
        ptzWidget.getPtzArrowRightBtn().setOnTouchListener(new PTZOnTouchListener(CameraOperator.CameraMovementDirection.RIGHT, null));

        ptzWidget.getPtzZoomPlusBtn().setOnTouchListener(new PTZOnTouchListener(null, CameraOperator.CameraZoomDirection.PLUS));
        ptzWidget.getPtzZoomMinusBtn().setOnTouchListener(new PTZOnTouchListener(null, CameraOperator.CameraZoomDirection.MINUS));
        // Returns without acting when there is no camera, no stream or no operator; otherwise the
        // toast reports the camera's reply.
        ptzWidget.getPtzHomeBtn().setOnClickListener((View clickedView) -> {
            if (camera != null) {
                KnxInstallation.Cameras.Camera.Stream currentStream = CameraUtils.getStream(camera, actualStreamType);
                if (currentStream != null) {
                    CameraOperator operator = CameraUtils.getCameraOperator(camera);
                    if (operator != null) {
                        operator.ptzGotoHomeForStream(currentStream, error -> {
                            showToastWithMessage(
                                    getContext().getString(
                                            error == null ? R.string.cameras_ptz_home_success : R.string.cameras_ptz_home_failed));
                        });
                    }
                }
            }
        });

        optionsWidget.getVolumeSeekBar().setProgress(0);
        optionsWidget.getVolumeLbl().setText("0 %");

        // Maps the slider percentage into the camera's brightness range. The percentage divided by
        // 100 and the range minimum and maximum are passed to MathUtils.lerp. The range defaults
        // to 0..1 when the imaging options give none; for example, 40 % then passes fraction 0.4
        // with range 0..1. The operator's settings object is changed, set for the stream, and then
        // saved, and the save result decides the toast.
        optionsWidget.setBrightnessCommandToSend((brightnessPercentage) -> {
            if (camera != null) {
                CameraOperator operator = CameraUtils.getCameraOperator(camera);
                if (operator != null) {
                    KnxInstallation.Cameras.Camera.Stream stream = CameraUtils.getStream(camera, actualStreamType);
                    OnvifImagingSettings imagingSettings = operator.imagingSettingsForStream(stream);
                    OnvifImagingOptions20 imagingOptions = operator.imagingOptionsForStream(stream);

                    if (imagingSettings != null) {
                        double minValue = 0.0f;
                        double maxValue = 1.0f;
                        if (imagingOptions != null && imagingOptions.Brightness != null) {
                            minValue = imagingOptions.Brightness.Min.floatValue();
                            maxValue = imagingOptions.Brightness.Max.floatValue();
                        }

                        imagingSettings.Brightness = (float) MathUtils.lerp((double) brightnessPercentage / 100.0f, minValue, maxValue);

                        operator.setImagingSettingsForStream(stream, imagingSettings);
                        operator.saveImagingSettingsForStream(stream, error -> {
                            showToastWithMessage((error == null ?
                                    String.format(getContext().getString(R.string.cameras_brightness_set_success), brightnessPercentage) :
                                    getContext().getString(R.string.cameras_brightness_set_failed)));
                        });
                    }
                }
            }
        });
        // Same flow as brightness, for colour saturation, using the saturation range from the
        // imaging options when one is present.
        optionsWidget.setColorSaturationCommandToSend((saturationPercentage) -> {
            if (camera != null) {
                CameraOperator operator = CameraUtils.getCameraOperator(camera);
                if (operator != null) {
                    KnxInstallation.Cameras.Camera.Stream stream = CameraUtils.getStream(camera, actualStreamType);
                    OnvifImagingSettings imagingSettings = operator.imagingSettingsForStream(stream);
                    OnvifImagingOptions20 imagingOptions = operator.imagingOptionsForStream(stream);

                    if (imagingSettings != null) {
                        double minValue = 0.0f;
                        double maxValue = 1.0f;
                        if (imagingOptions != null && imagingOptions.ColorSaturation != null) {
                            minValue = imagingOptions.ColorSaturation.Min.floatValue();
                            maxValue = imagingOptions.ColorSaturation.Max.floatValue();
                        }

                        imagingSettings.ColorSaturation = (float) MathUtils.lerp((double) saturationPercentage / 100.0f, minValue, maxValue);

                        operator.setImagingSettingsForStream(stream, imagingSettings);
                        operator.saveImagingSettingsForStream(stream, error -> {
                            showToastWithMessage((error == null ?
                                    String.format(getContext().getString(R.string.cameras_colorsaturation_set_success), saturationPercentage) :
                                    getContext().getString(R.string.cameras_colorsaturation_set_failed)));
                        });
                    }
                }
            }
        });
        // Same flow as brightness, for contrast, using the contrast range from the imaging options
        // when one is present.
        optionsWidget.setContrastCommandToSend((contrastPercentage) -> {
            if (camera != null) {
                CameraOperator operator = CameraUtils.getCameraOperator(camera);
                if (operator != null) {
                    KnxInstallation.Cameras.Camera.Stream stream = CameraUtils.getStream(camera, actualStreamType);
                    OnvifImagingSettings imagingSettings = operator.imagingSettingsForStream(stream);
                    OnvifImagingOptions20 imagingOptions = operator.imagingOptionsForStream(stream);

                    if (imagingSettings != null) {
                        double minValue = 0.0f;
                        double maxValue = 1.0f;
                        if (imagingOptions != null && imagingOptions.Contrast != null) {
                            minValue = imagingOptions.Contrast.Min.floatValue();
                            maxValue = imagingOptions.Contrast.Max.floatValue();
                        }

                        imagingSettings.Contrast = (float) MathUtils.lerp((double) contrastPercentage / 100.0f, minValue, maxValue);

                        operator.setImagingSettingsForStream(stream, imagingSettings);
                        operator.saveImagingSettingsForStream(stream, error -> {
                            showToastWithMessage((error == null ?
                                    String.format(getContext().getString(R.string.cameras_contrast_set_success), contrastPercentage) :
                                    getContext().getString(R.string.cameras_contrast_set_failed)));
                        });
                    }
                }
            }
        });

        // Requests IR cut filter ON. The bar icon and the panel state change only after the save
        // succeeds, so a failed save leaves the previous mode displayed and shows the failure
        // toast.
        lightsWidget.getLightsOnBtn().setOnClickListener((clickedView) -> {
            if (camera != null) {
                CameraOperator operator = CameraUtils.getCameraOperator(camera);
                if (operator != null) {
                    KnxInstallation.Cameras.Camera.Stream stream = CameraUtils.getStream(camera, actualStreamType);
                    OnvifImagingSettings imagingSettings = operator.imagingSettingsForStream(stream);

                    if (imagingSettings != null) {
                        imagingSettings.IrCutFilter = OnvifEnums.IrCutFilterMode.ON;
                        operator.setImagingSettingsForStream(stream, imagingSettings);
                        operator.saveImagingSettingsForStream(stream, error -> {
                            String message = "";
                            if (error == null) {
                                setLightsMode(OnvifEnums.IrCutFilterMode.ON);
                                lightsWidget.setLightMode(OnvifEnums.IrCutFilterMode.ON);
                                message = String.format(getContext().getString(R.string.cameras_ir_set_success), "ON");
                            } else {
                                message = getContext().getString(R.string.cameras_ir_set_failed);
                            }
                            showToastWithMessage(message);

                        });
                    }
                }
            }
        });
        // Same as the ON button, for IR cut filter mode OFF.
        lightsWidget.getLightsOffBtn().setOnClickListener((clickedView) -> {
            if (camera != null) {
                CameraOperator operator = CameraUtils.getCameraOperator(camera);
                if (operator != null) {
                    KnxInstallation.Cameras.Camera.Stream stream = CameraUtils.getStream(camera, actualStreamType);
                    OnvifImagingSettings imagingSettings = operator.imagingSettingsForStream(stream);

                    if (imagingSettings != null) {
                        imagingSettings.IrCutFilter = OnvifEnums.IrCutFilterMode.OFF;
                        operator.setImagingSettingsForStream(stream, imagingSettings);
                        operator.saveImagingSettingsForStream(stream, error -> {
                            String message = "";
                            if (error == null) {
                                setLightsMode(OnvifEnums.IrCutFilterMode.OFF);
                                lightsWidget.setLightMode(OnvifEnums.IrCutFilterMode.OFF);
                                message = String.format(getContext().getString(R.string.cameras_ir_set_success), "OFF");
                            } else {
                                message = getContext().getString(R.string.cameras_ir_set_failed);
                            }
                            showToastWithMessage(message);
                        });
                    }
                }
            }
        });
        // Same as the ON button, for IR cut filter mode AUTO.
        lightsWidget.getLightsAutoBtn().setOnClickListener((clickedView) -> {
            if (camera != null) {
                CameraOperator operator = CameraUtils.getCameraOperator(camera);
                if (operator != null) {
                    KnxInstallation.Cameras.Camera.Stream stream = CameraUtils.getStream(camera, actualStreamType);
                    OnvifImagingSettings imagingSettings = operator.imagingSettingsForStream(stream);

                    if (imagingSettings != null) {
                        imagingSettings.IrCutFilter = OnvifEnums.IrCutFilterMode.AUTO;
                        operator.setImagingSettingsForStream(stream, imagingSettings);
                        operator.saveImagingSettingsForStream(stream, error -> {
                            String message = "";
                            if (error == null) {
                                setLightsMode(OnvifEnums.IrCutFilterMode.AUTO);
                                lightsWidget.setLightMode(OnvifEnums.IrCutFilterMode.AUTO);
                                message = String.format(getContext().getString(R.string.cameras_ir_set_success), "AUTO");
                            } else {
                                message = getContext().getString(R.string.cameras_ir_set_failed);
                            }
                            showToastWithMessage(message);
                        });
                    }
                }
            }
        });

        // Updates the label and the panel, restarts streaming on the chosen stream, and then
        // closes the bar and clears the selection.
        resolutionsWidget.getHighResolutionBtn().setOnClickListener((clickedView) -> {
            setResolution(CameraStreamNames.highRes);
            resolutionsWidget.setResolutionMode(CameraStreamNames.highRes);
            showStreamingVideoForStream(CameraStreamNames.highRes);
            hideOptionsLayoutIfNeeded();
            setSelectedOption(null);
        });
        resolutionsWidget.getLowResolutionBtn().setOnClickListener((clickedView) -> {
            setResolution(CameraStreamNames.lowRes);
            resolutionsWidget.setResolutionMode(CameraStreamNames.lowRes);
            showStreamingVideoForStream(CameraStreamNames.lowRes);
            hideOptionsLayoutIfNeeded();
            setSelectedOption(null);
        });

        // Toggles recording based on the operator's current state. The icon is not changed here;
        // it follows the recording-state polling that enableCommandsForStream starts.
        recordingBtn.setOnClickListener((clickedView) -> {
            CameraOperator operator = CameraUtils.getCameraOperator(camera);
            if (operator != null) {
                boolean startRecording = !operator.isRecordingActive();
                operator.startStopRecording(startRecording, (Error error) -> {
                    showToastWithMessage(
                            getContext().getString((error == null) ? R.string.camera_recording_start_stop_success : R.string.camera_recording_start_stop_failure));
                });
            }
        });

        addView(view);

        // Swipe navigation is enabled only on smartphones. Horizontal swipes are consumed and
        // forwarded to the delegate when both the delegate and a camera are set, and vertical
        // swipes are left unconsumed.
        if (App.isSmartphone()) {
            view.setOnTouchListener(new SwipeListener(getContext()) {
                @Override
                public boolean onSwipeTop() {
                    return false;
                }

                @Override
                public boolean onSwipeRight() {
                    if (delegate != null && camera != null) {
                        delegate.previousCameraOf(camera);
                    }

                    return true;
                }

                @Override
                public boolean onSwipeLeft() {
                    if (delegate != null && camera != null) {
                        delegate.nextCameraOf(camera);
                    }

                    return true;
                }

                @Override
                public boolean onSwipeBottom() {
                    return false;
                }

            });
        }

        // OptionsSlideAnimation reads the bar height when it starts, so this hide has to run after
        // layout for the bar to move by a non-zero amount.
        postDelayed(() -> this.hideOptionsLayoutIfNeeded(), 1000);
    }
    // endregion BUILDERS

    // region INTERFACE IMPLEMENTATION
    @Override
    public void cameraSynchronizationProcessCompleted() {
        // Unregisters first, so the callback acts once for each registration made in setCamera. It
        // then plays the default stream, or shows the no-valid-stream error when there is none.
        CameraOperator cameraOperator = CameraUtils.getCameraOperator(camera);
        cameraOperator.getObservers().remove(this);
        if (CameraUtils.getDefaultStreamForCamera(camera) != null) {
            showStreamingVideoForStream(CameraUtils.getDefaultStreamForCamera(camera).getName());
        } else {
            showCenterInformative(true, true, getResources().getString(R.string.camera_no_valid_stream));
        }
    }
    // endregion INTERFACE IMPLEMENTATION

    // region HELPER METHODS
    private void enableCommandsForStream(CameraStreamNames streamName) {
        // Returns early without a camera or a stream name. It records the stream as current and
        // collects the options the camera supports, always including RESOLUTION.
        // showStreamingVideoForStream calls it first, and the RTSP status callbacks call it again
        // after connecting, when the player's audio track count can be read. The list ends in
        // showOptions, which only reveals buttons, so hideOptions in setCamera is what clears the
        // buttons of a previous camera.
        if (camera == null || streamName == null) {
            return;
        }

        KnxInstallation.Cameras.Camera.Stream actualStream = CameraUtils.getStream(camera, streamName);
        actualStreamType = streamName;

        KnxInstallation.Cameras.Camera.Stream lowResStream = CameraUtils.getStream(camera, CameraStreamNames.lowRes);
        KnxInstallation.Cameras.Camera.Stream highResStream = CameraUtils.getStream(camera, CameraStreamNames.highRes);

        List<CameraOption> optionList = new ArrayList<>();
        optionList.add(CameraOption.RESOLUTION);
        setResolution(streamName);

        String uri = "";
        if (actualStream != null) {
            uri = actualStream.getValue();
        }

        // Volume controls are offered only when the player reports at least one audio track;
        // otherwise the slider is reset to 0 and disabled.
        if (cameraMediaPlayer != null && cameraMediaPlayer.AudioGetCount() > 0) {
            optionList.add(CameraOption.OPTIONS);
            post(() -> {
                AudioManager audioManager = (AudioManager) (getContext().getSystemService(Context.AUDIO_SERVICE));
                int max_volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volume = (int) ((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100.0f) / max_volume);

                optionsWidget.getVolumeSeekBar().setProgress(volume);
                optionsWidget.getVolumeLbl().setText(volume + " %");
            });
            // Converts the slider percentage to a device volume index, truncating the result.
            // Example: 50 % with maximum 15 gives 7.5, which is set as 7. Flag 0 shows no system
            // volume UI.
            optionsWidget.setVolumeCommandToSend((value) -> {
                post(() -> {
                    AudioManager audioManager = (AudioManager) (getContext().getSystemService(Context.AUDIO_SERVICE));
                    int max_volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volumeToSet = (int) (max_volume * value / 100.0f);

                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeToSet, 0);
                });
            });
            optionsWidget.setVolumeEnabled(true);
        } else {
            post(() -> {
                optionsWidget.getVolumeLbl().setText("0 %");
                optionsWidget.getVolumeSeekBar().setProgress(0);
            });
            optionsWidget.setVolumeEnabled(false);
        }

        // Imaging, PTZ and recording options apply only to ONVIF cameras whose operator has a
        // device object.
        if (CameraUtils.isOnvif(camera)) {
            CameraOperator operator = CameraUtils.getCameraOperator(camera);
            if (operator.getOnvifDevice() != null) {
                // OPTIONS and IR are added to optionList inside this posted runnable. They still
                // reach showOptions because showOptions is posted later on the same queue, so it
                // runs after this block. All sliders are first reset and disabled, and each is
                // re-enabled only if the camera reports that setting. Adding OPTIONS a second time
                // after the audio check is harmless.
                post(() -> {
                    optionsWidget.setBrightnessEnabled(false);
                    optionsWidget.setContrastEnabled(false);
                    optionsWidget.setColorSaturationEnabled(false);

                    optionsWidget.getBrightnessSeekBar().setProgress(0);
                    optionsWidget.getContrastSeekBar().setProgress(0);
                    optionsWidget.getColorSaturationSeekBar().setProgress(0);

                    optionsWidget.getBrightnessLbl().setText("0 %");
                    optionsWidget.getContrastLbl().setText("0 %");
                    optionsWidget.getColorSaturationLbl().setText("0 %");

                    if (CameraUtils.hasOnvifService(camera, OnvifService.IMAGING)) {
                        OnvifImagingSettings settings = operator.imagingSettingsForStream(actualStream);
                        OnvifImagingOptions20 opts = operator.imagingOptionsForStream(actualStream);

                        boolean sliders = false;
                        if (settings != null) {
                            if (settings.Brightness != null) {
                                optionsWidget.setBrightnessEnabled(true);
                                sliders = true;

                                double minValue = 0.0f;
                                double maxValue = 1.0f;
                                if (opts != null && opts.Brightness != null) {
                                    minValue = opts.Brightness.Min.floatValue();
                                    maxValue = opts.Brightness.Max.floatValue();
                                }
                                Log.d(TAG, "brightness: " + settings.Brightness);
                                // The current value and its range go to MathUtils.inverseLerp; the
                                // result is multiplied by 100 and truncated to an int for the
                                // slider and its label. The range defaults to 0..1 as in the
                                // setter callbacks.
                                int brightnessToSet = (int) (100.0 * MathUtils.inverseLerp((double) settings.Brightness.floatValue(), minValue, maxValue));
                                optionsWidget.getBrightnessSeekBar().setProgress(brightnessToSet);
                                optionsWidget.getBrightnessLbl().setText(brightnessToSet + " %");
                            }

                            if (settings.ColorSaturation != null) {
                                optionsWidget.setColorSaturationEnabled(true);
                                sliders = true;

                                double minValue = 0.0f;
                                double maxValue = 1.0f;
                                if (opts != null && opts.ColorSaturation != null) {
                                    minValue = opts.ColorSaturation.Min.floatValue();
                                    maxValue = opts.ColorSaturation.Max.floatValue();
                                }
                                Log.d(TAG, "ColorSaturation: " + settings.ColorSaturation);
                                int saturationToSet = (int) (100.0 * MathUtils.inverseLerp((double) settings.ColorSaturation.floatValue(), minValue, maxValue));
                                optionsWidget.getColorSaturationSeekBar().setProgress(saturationToSet);
                                optionsWidget.getColorSaturationLbl().setText(saturationToSet + " %");
                            }

                            if (settings.Contrast != null) {
                                optionsWidget.setContrastEnabled(true);
                                sliders = true;

                                double minValue = 0.0f;
                                double maxValue = 1.0f;
                                if (opts != null && opts.Contrast != null) {
                                    minValue = opts.Contrast.Min.floatValue();
                                    maxValue = opts.Contrast.Max.floatValue();
                                }
                                Log.d(TAG, "Contrast: " + settings.Contrast);
                                int saturationToSet = (int) (100.0 * MathUtils.inverseLerp((double) settings.Contrast.floatValue(), minValue, maxValue));
                                optionsWidget.getContrastSeekBar().setProgress(saturationToSet);
                                optionsWidget.getContrastLbl().setText(saturationToSet + " %");
                            }

                            if (sliders) {
                                optionList.add(CameraOption.OPTIONS);
                            }

                            // The IR button is revealed whenever the settings report an IR cut
                            // mode. The three mode buttons start invisible, and only the modes
                            // listed in the imaging options are made visible. Without such a list
                            // the IR button stays revealed but disabled.
                            if (settings.IrCutFilter != null) {
                                optionList.add(CameraOption.IR);
                                lightsWidget.setLightMode(settings.IrCutFilter);
                                setLightsMode(settings.IrCutFilter);

                                lightsWidget.getLightsOnBtn().setVisibility(INVISIBLE);
                                lightsWidget.getLightsAutoBtn().setVisibility(INVISIBLE);
                                lightsWidget.getLightsOffBtn().setVisibility(INVISIBLE);

                                if (opts != null && opts.IrCutFilterModes != null && opts.IrCutFilterModes.size() > 0) {
                                    irBtn.setEnabled(true);

                                    // Uses the imaging package's enum, which is a different type
                                    // from the media OnvifEnums imported at the top.
                                    for (com.welvimex.knx.gathome.model.cameras.onvif.imaging.OnvifEnums.IrCutFilterMode m : opts.IrCutFilterModes) {
                                        switch (m) {
                                            case ON:
                                                lightsWidget.getLightsOnBtn().setVisibility(VISIBLE);
                                                break;
                                            case OFF:
                                                lightsWidget.getLightsOffBtn().setVisibility(VISIBLE);
                                                break;
                                            case AUTO:
                                                lightsWidget.getLightsAutoBtn().setVisibility(VISIBLE);
                                                break;
                                        }
                                    }
                                } else {
                                    irBtn.setEnabled(false);
                                }
                            }
                        }
                    }
                });

                // PTZ needs both the ONVIF PTZ service and a PTZ node for this stream. The Home
                // button is visible only when that node reports home support.
                if (CameraUtils.hasOnvifService(camera, OnvifService.PTZ)
                        && operator.ptzNodeForStream(actualStream) != null) {
                    optionList.add(CameraOption.PTZ);

                    post(() -> {
                        ptzWidget.getPtzHomeBtn().setVisibility(
                                operator.ptzNodeForStream(actualStream).HomeSupported.booleanValue() ?
                                        VISIBLE : INVISIBLE);
                    });
                }

                // Each polling callback refreshes the icon from the operator's current recording
                // state. setCamera stops the polling when the camera changes, and
                // onDetachedFromWindow stops it when the widget is detached.
                if (operator.isRecordingSupported()) {
                    optionList.add(CameraOption.RECORDING);

                    operator.startRecordingStatePolling(error -> {
                        setRecordingMode(operator.isRecordingActive());
                    });
                }
            }
        }

        showOptions(optionList);
    }

    /**
     * Hides every option button and every separator. setCamera calls it before the new camera's
     * options are known.
     */
    private void hideOptions() {
        post(() -> {
            ptzBtn.setVisibility(GONE);
            ptzSeparatorLayout.setVisibility(GONE);

            optionsBtn.setVisibility(GONE);
            optionsSeparatorLayout.setVisibility(GONE);

            irBtn.setVisibility(GONE);
            irSeparatorLayout.setVisibility(GONE);

            resolutionBtn.setVisibility(GONE);
            resolutionSeparatorLayout.setVisibility(GONE);

            motionDetectionBtn.setVisibility(GONE);
            motionDetectionSeparatorLayout.setVisibility(GONE);

            recordingBtn.setVisibility(GONE);
        });
    }

    /**
     * The check and the flag change run inside the post, so they happen on the UI thread after any
     * earlier queued view updates.
     */
    private void hideOptionsLayoutIfNeeded() {
        post(() -> {
            if (optionsLayoutOpened) {
                optionsLayoutOpened = false;

                YoYo
                        .with(new OptionsSlideAnimation(optionsBarLayout, false))
                        .duration(ANIMATION_DURATION)
                        .playOn(optionsBarLayout);
            }
        });
    }

    /**
     * Runs directly rather than posted; its callers are the click listeners. It also sets the PTZ
     * panel GONE, so opening any bar panel closes PTZ.
     */
    private void openOptionsLayoutIfNeeded() {
        ptzContainerLayout.setVisibility(View.GONE);
        if (!optionsLayoutOpened) {
            optionsLayoutOpened = true;

            YoYo
                    .with(new OptionsSlideAnimation(optionsBarLayout, true))
                    .duration(ANIMATION_DURATION)
                    .playOn(optionsBarLayout);
        }
    }

    /**
     * Picks the bar icon for the IR mode. Any other mode leaves bitmapId at 0, and the icon is
     * then left unchanged.
     */
    private void setLightsMode(OnvifEnums.IrCutFilterMode mode) {
        post(() -> {
            int bitmapId = 0;

            switch (mode) {
                case OFF:
                    bitmapId = R.raw.lights_option_off_on;
                    break;
                case ON:
                    bitmapId = R.raw.lights_option_on_on;
                    break;
                case AUTO:
                    bitmapId = R.raw.lights_option_auto_on;
                    break;
            }

            if (!isInEditMode() && bitmapId > 0) {
                BitmapLoader.setButtonBitmap(irBtn, bitmapId, R.dimen.camera_optionsbar_buttons_icon_size, R.dimen.camera_optionsbar_buttons_icon_size);
            }
        });
    }

    /**
     * Not posted, so it must run on the UI thread; its only caller is build.
     */
    private void setMotionDetectionMode(boolean on) {
        BitmapLoader.setButtonBitmap(motionDetectionBtn, on ? R.raw.motion_detection_on_on : R.raw.motion_detection_off_on, R.dimen.camera_optionsbar_buttons_icon_size, R.dimen.camera_optionsbar_buttons_icon_size);
    }

    private void setRecordingMode(boolean on) {
        post(() -> {
            BitmapLoader.setButtonBitmap(recordingBtn, on ? R.raw.camera_recording_icon_on : R.raw.camera_recording_icon_off, R.dimen.camera_optionsbar_buttons_icon_size, R.dimen.camera_optionsbar_buttons_icon_size);
            recordingBtn.setAlpha(on ? HIGHLIGHTED_ALPHA : NORMAL_ALPHA);
        });
    }

    /**
     * Sets the button label from the stream name. On tablets, newlines are replaced by spaces so
     * the label is a single line, and on all devices the text is uppercased. A stream name other
     * than lowRes or highRes produces an empty label. It also keeps the resolution panel in sync.
     */
    private void setResolution(CameraStreamNames streamName) {
        post(() -> {
            String resolution = "";
            switch (streamName) {
                case lowRes:
                    resolution = getContext().getString(R.string.cameras_low_resolution);
                    break;
                case highRes:
                    resolution = getContext().getString(R.string.cameras_high_resolution);
                    break;
            }
            if (!App.isSmartphone()) {
                resolution = resolution.replace("\n", " ");
            }
            resolution = resolution.toUpperCase();

            resolutionBtn.setText(resolution);

            resolutionsWidget.setResolutionMode(streamName);
        });
    }

    /**
     * Passing null clears the selection. RECORDING selects recordingBtn, which is not in
     * optionsButtons and has no panel, so it ends with every panel hidden and no button
     * highlighted.
     */
    private void setSelectedOption(CameraOption option) {
        View selectedButton = null;
        View selectedWidget = null;
        if (option != null) {
            switch (option) {
                case PTZ:
                    selectedButton = ptzBtn;
                    selectedWidget = ptzContainerLayout;
                    break;
                case OPTIONS:
                    selectedButton = optionsBtn;
                    selectedWidget = optionsWidget;
                    break;
                case IR:
                    selectedButton = irBtn;
                    selectedWidget = lightsWidget;
                    break;
                case RESOLUTION:
                    selectedButton = resolutionBtn;
                    selectedWidget = resolutionsWidget;
                    break;
                case MOTION_DETECTION:
                    selectedButton = motionDetectionBtn;
                    selectedWidget = motionDetectionWidget;
                    break;
                case RECORDING:
                    selectedButton = recordingBtn;
                    break;
            }
        }

        for (View v : this.optionsWidgets) {
            v.setVisibility((selectedWidget != null && v == selectedWidget) ? VISIBLE : GONE);
        }

        for (View v : this.optionsButtons) {
            v.setSelected(selectedButton != null && v == selectedButton);
            v.setAlpha((selectedButton != null && v == selectedButton) ? HIGHLIGHTED_ALPHA : NORMAL_ALPHA);
        }
    }

    /**
     * Controls the centre overlay: an error shows the image, and anything else shows the spinner.
     * With show false the overlay is hidden, but the label text is still replaced, and showMjpeg
     * later reads that text to detect an authentication error already on screen.
     */
    private void showCenterInformative(final boolean show, final boolean isErrorMessage, final String messageToShow) {
        post(() -> {
            centerInformativeLayout.setVisibility(show ? VISIBLE : GONE);
            centerInformativeProgressBar.setVisibility(isErrorMessage ? GONE : VISIBLE);
            centerInformativeImg.setVisibility(isErrorMessage ? VISIBLE : GONE);
            centerInformativeLbl.setText(messageToShow);
        });
    }

    /**
     * Does nothing until both a camera and a stream type are set. Showing replaces the MJPEG view
     * and any pending task, then connects with the camera's credentials, using empty strings when
     * they are null. Hiding cancels the task, stops playback and removes the view.
     */
    private void showMjpeg(boolean show) {
        if (camera != null && actualStreamType != null) {
            if (show) {
                KnxInstallation.Cameras.Camera.Stream streamToShow = CameraUtils.getStream(camera, actualStreamType);

                // This path requires the configured stream value itself to be non-empty. A URI
                // obtained only from the operator in showStreamingVideoForStream does not start
                // MJPEG here.
                if (streamToShow != null && streamToShow.getValue() != null && !TextUtils.isEmpty(streamToShow.getValue())) {
                    isShowingRtsp = false;

                    // The view swap is posted to the UI thread. Any previous view is stopped and
                    // removed before the new one is added full-size and centred.
                    post(() -> {
                        if (cameraMjpegView != null) {
                            cameraMjpegView.stopPlayback();
                            cameraContainerLayout.removeView(cameraMjpegView);
                        }
                        cameraMjpegView = new MjpegView(getContext());
                        cameraMjpegView.setDisplayMode(4);
                        cameraMjpegView.showFps(false);

                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        cameraMjpegView.setLayoutParams(lp);
                        cameraContainerLayout.addView(cameraMjpegView);
                    });

                    if (mjpegLoadCameraTask != null) {
                        mjpegLoadCameraTask.stopRequest();
                        mjpegLoadCameraTask = null;
                    }

                    // Connects to the URL for the current connection profile, not to the raw
                    // stream value checked above.
                    String urlString = CameraUtils.urlForStreamForCurrentConnectionProfile(camera, actualStreamType, true);

                    this.showCenterInformative(true, false, getContext().getString(R.string.cameras_stream_loading_message));

                    // A response arriving while MJPEG is still current hides the overlay and feeds
                    // the stream to the view. A null response stops MJPEG and shows the loading
                    // error. The error callback shows the authentication message when MJPEG is
                    // current and always stops MJPEG.
                    mjpegLoadCameraTask = new LoadCameraTask((MjpegInputStream response) -> {
                        if (response != null) {
                            if (!isShowingRtsp) {
                                this.showCenterInformative(false, false, "");

                                if (cameraMjpegView != null) {
                                    Log.d(TAG, "MJPEG - setSource");
                                    cameraMjpegView.setSource(response);
                                }
                            }
                        } else {
                            // If the authentication message is already on screen, it is kept
                            // rather than being replaced by the generic loading error.
                            if (!this.centerInformativeLbl.getText().toString().equalsIgnoreCase(getResources().getString(R.string.cameras_mjpeg_auth_error))) {
                                this.showMjpeg(false);
                                if (!isShowingRtsp) {
                                    this.showCenterInformative(true, true, getResources().getString(R.string.cameras_loadingpage_error));
                                }
                            }
                        }
                    }, (Error error) -> {
                        if (!isShowingRtsp) {
                            this.showCenterInformative(true, true, getResources().getString(R.string.cameras_mjpeg_auth_error));
                        }
                        this.showMjpeg(false);
                    }, this.camera.getLogin() != null ? this.camera.getLogin() : "", this.camera.getPassword() != null ? this.camera.getPassword() : "");

                    mjpegLoadCameraTask.execute(urlString);
                }
            } else {
                // The hide path cancels the task with interruption, whereas the show path uses
                // stopRequest before replacing the task. The view removal and the nulling of the
                // field are posted to the UI thread.
                if (mjpegLoadCameraTask != null) {
                    mjpegLoadCameraTask.cancel(true);
                    mjpegLoadCameraTask = null;
                }

                if (cameraMjpegView != null) {
                    cameraMjpegView.stopPlayback();
                    post(() -> {
                        cameraContainerLayout.removeView(cameraMjpegView);
                        cameraMjpegView = null;
                    });
                }
            }
        }
    }

    /**
     * Only makes buttons visible; options missing from the list keep their current visibility. The
     * resolution separator appears only with MOTION_DETECTION, and the motion-detection separator
     * only with RECORDING, while PTZ, OPTIONS and IR each reveal their own separator.
     */
    private void showOptions(List<CameraOption> options) {
        post(() -> {
            for (CameraOption opt : options) {
                switch (opt) {
                    case PTZ:
                        ptzBtn.setVisibility(VISIBLE);
                        ptzSeparatorLayout.setVisibility(VISIBLE);
                        break;
                    case OPTIONS:
                        optionsBtn.setVisibility(VISIBLE);
                        optionsSeparatorLayout.setVisibility(VISIBLE);
                        break;
                    case IR:
                        irBtn.setVisibility(VISIBLE);
                        irSeparatorLayout.setVisibility(VISIBLE);
                        break;
                    case RESOLUTION:
                        resolutionBtn.setVisibility(VISIBLE);
                        break;
                    case MOTION_DETECTION:
                        resolutionSeparatorLayout.setVisibility(VISIBLE);
                        motionDetectionBtn.setVisibility(VISIBLE);
                        break;
                    case RECORDING:
                        motionDetectionSeparatorLayout.setVisibility(VISIBLE);
                        recordingBtn.setVisibility(VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Showing with a player that is opening, opened or started stores the new URL and closes the
     * player. The close status callback then sees that its URL differs from actualUrl and reopens
     * with the new URL after 200 ms. Example: switching from low to high resolution closes the
     * low-resolution open, and the callback restarts with the high-resolution URL. Otherwise the
     * player is created if needed and opened directly.
     */
    private void showRTSPVideo(boolean show) {
        if (show) {
            isShowingRtsp = true;

            showCenterInformative(true, false, getContext().getString(R.string.cameras_stream_loading_message));

            final String actualUrlToShow = CameraUtils.urlForStreamForCurrentConnectionProfile(camera, actualStreamType, true);
            Log.d(TAG, "rtsp urlString: " + actualUrlToShow);

            if (cameraMediaPlayer != null && (cameraMediaPlayer.getState() == MediaPlayer.PlayerState.Opened ||
                    cameraMediaPlayer.getState() == MediaPlayer.PlayerState.Opening ||
                    cameraMediaPlayer.getState() == MediaPlayer.PlayerState.Started)) {
                Log.d(TAG, "<<-<<-<< state = " + cameraMediaPlayer.getState());
                this.actualUrl = actualUrlToShow;
                cameraMediaPlayer.Close();
            } else {
                if (cameraMediaPlayer != null) {
                    Log.d(TAG, "<<-<<-<< state = " + cameraMediaPlayer.getState());
                }
                // A missing player is created and added full-size and centred on the UI thread
                // before opening. An existing player in any other state is reused.
                post(cameraMediaPlayer == null ? () -> {
                    this.cameraMediaPlayer = new MediaPlayer(this.getContext(), true);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    cameraMediaPlayer.setLayoutParams(lp);
                    cameraContainerLayout.addView(this.cameraMediaPlayer);

                    startEffectiveRtspVideo(actualUrlToShow);
                } : () -> startEffectiveRtspVideo(actualUrlToShow));
            }
        } else {
            if (cameraMediaPlayer != null) {
                // Clearing actualUrl means no URL is wanted any more. Close is used for a started
                // or opened player and Stop for any other state, and the removal is posted after
                // it so it runs afterwards.
                this.actualUrl = "";

                post(cameraMediaPlayer.getState() == MediaPlayer.PlayerState.Started || cameraMediaPlayer.getState() == MediaPlayer.PlayerState.Opened ?
                        () -> cameraMediaPlayer.Close() : () -> cameraMediaPlayer.Stop());

                post(() -> {
                    cameraContainerLayout.removeView(cameraMediaPlayer);
                    cameraMediaPlayer = null;
                });
            }
        }
    }

    /**
     * Records the stream and updates the label, then gets the URI from the configured stream value
     * or, when that is empty, from the camera's operator. The isShowingRtsp flag is set before
     * either transport starts, so callbacks from the one being stopped already see that it is no
     * longer current. The "http" prefix also matches https; every other scheme goes to RTSP.
     * Without a URI, both transports are stopped and the invalid-stream error is shown.
     */
    private void showStreamingVideoForStream(CameraStreamNames streamName) {
        if (camera != null && streamName != null) {
            KnxInstallation.Cameras.Camera.Stream stream = CameraUtils.getStream(camera, streamName);
            actualStreamType = streamName;
            setResolution(actualStreamType);

            String uri = "";
            if (stream != null) {
                uri = stream.getValue();
            }

            if (uri == null || TextUtils.isEmpty(uri)) {
                CameraOperator operator = CameraUtils.getCameraOperator(camera);
                uri = operator.streamUriForStream(CameraUtils.getStream(camera, actualStreamType));
            }

            // Runs before playback starts, so the option buttons for this stream are revealed
            // before the player connects.
            enableCommandsForStream(streamName);

            Log.d(TAG, "Stream URI: " + uri);
            if (uri != null && !TextUtils.isEmpty(uri)) {
                if (uri.startsWith("http")) {
                    this.isShowingRtsp = false;

                    this.showRTSPVideo(false);
                    this.showMjpeg(true);
                } else {
                    this.isShowingRtsp = true;

                    this.showMjpeg(false);
                    this.showRTSPVideo(true);
                }
            } else {
                showMjpeg(false);
                showRTSPVideo(false);
                showCenterInformative(true, true, getResources().getString(R.string.cameras_invalid_stream));
            }
        }
    }

    /**
     * Each call replaces the label text and restarts the hide timer. The timer fires on its own
     * thread after 15000 + 300 = 15300 ms, and ToastHideTask posts the fade-out back to the view.
     */
    private void showToastWithMessage(String message) {
        post(() -> {
            toastLbl.setText(message);

            if (toastTimer != null) {
                toastTimer.cancel();
                toastTimer = null;
            }
            toastTimer = new Timer();
            toastTimer.schedule(new ToastHideTask(CameraWidget.this), TOAST_VISIBILITY_TIMEOUT + ANIMATION_DURATION);

            YoYo
                    .with(Techniques.FadeIn)
                    .duration(ANIMATION_DURATION)
                    .playOn(toastLbl);
        });
    }

    /**
     * Stores the URL as the one wanted, then opens the player with a callback that captures that
     * same URL as relativeUrl. Comparing the two later tells whether a close belongs to an
     * outdated open.
     */
    private void startEffectiveRtspVideo(final String urlToUse) {
        this.actualUrl = urlToUse;
        if (cameraMediaPlayer != null) {
            try {
                Timber.d(">>>>> actual url: %s", this.actualUrl);
                cameraMediaPlayer.Open(this.actualUrl, 1, 500, 500, 0, 1, 1, 0, 1, 1, 5000, 0, new MediaPlayer.MediaPlayerCallback() {

                    private String relativeUrl = urlToUse;

                    @Override
                    public int OnReceiveData(ByteBuffer data, int len, long user) {
                        if (centerInformativeLayout.getVisibility() != VISIBLE) {
                            showCenterInformative(false, false, "");
                        }
                        return 0;
                    }

                    @Override
                    public int Status(int user) {
                        Log.d(TAG, "<<--<<--<< MediaPlayer callback status: " + user);
                        // Close, stop and disconnect statuses share one branch. If actualUrl has
                        // changed since this open, the player is reopened with the latest URL
                        // after 200 ms, on the UI thread and only while RTSP is current. If it has
                        // not changed, this is a real disconnect: the error is shown while RTSP is
                        // current, and the player is torn down.
                        switch (user) {
                            case CameraConstants.PLP_CLOSE_SUCCESSFUL:
                            case CameraConstants.PLP_PLAY_STOP:
                            case CameraConstants.VXG_ERROR_DISCONNECTED:
                                if (!relativeUrl.equalsIgnoreCase(actualUrl)) {
                                    Timer timer = new Timer();
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            if (isShowingRtsp) {
                                                post(() -> startEffectiveRtspVideo(actualUrl));
                                            }
                                        }
                                    }, 200);
                                } else {
                                    if (isShowingRtsp) {
                                        showCenterInformative(true, true, getResources().getString(R.string.camera_rtsp_video_disconnected));
                                    }
                                    showRTSPVideo(false);
                                }
                                break;
                            // If MJPEG took over while this player was connecting, the connection
                            // is closed. Otherwise the commands are refreshed, because the audio
                            // track count is now available, and the loading overlay is hidden.
                            case CameraConstants.VXG_CONNECT_SUCCESSFULL:
                                if (isShowingRtsp) {
                                    enableCommandsForStream(actualStreamType);
                                    showCenterInformative(false, false, "");
                                } else {
                                    if (cameraMediaPlayer != null) {
                                        cameraMediaPlayer.Close();
                                    }
                                }
                                break;
                            case CameraConstants.VXG_VOLUME_DETECTED:
                                if (isShowingRtsp) {
                                    enableCommandsForStream(actualStreamType);
                                }
                                break;
                            // A failed connection always tears the player down. The error is shown
                            // only while RTSP is still the current transport.
                            case CameraConstants.VXG_CONNECT_FAILED:
                                showRTSPVideo(false);
                                if (isShowingRtsp) {
                                    showCenterInformative(true, true, getResources().getString(R.string.camera_rtsp_video_error));
                                }
                                break;
                        }
                        return 0;
                    }
                });
            } catch (OutOfMemoryError e) {
                // Running out of memory while opening the player is treated like a failed
                // connection: RTSP is stopped and the error is shown only if RTSP is current.
                Log.e(TAG, "Errore durante la creazione del player per lo streaming rtsp", e);
                showRTSPVideo(false);
                if (isShowingRtsp) {
                    showCenterInformative(true, true, getResources().getString(R.string.camera_rtsp_video_error));
                }
            }
        }
    }
    // endregion HELPER METHODS

    // region MEMORY MANAGEMENT
    @Override
    protected void onDetachedFromWindow() {
        // Stops both transports and tells the delegate that cycling from here is over. It then
        // stops recording polling and unregisters from the operator, so no synchronization or
        // polling callback reaches a detached widget.
        super.onDetachedFromWindow();

        if (cameraMediaPlayer != null) {
            post(cameraMediaPlayer.getState() == MediaPlayer.PlayerState.Started || cameraMediaPlayer.getState() == MediaPlayer.PlayerState.Opened ?
                    () -> cameraMediaPlayer.Close() : () -> cameraMediaPlayer.Stop());
        }
        if (mjpegLoadCameraTask != null) {
            mjpegLoadCameraTask.cancel(true);
            mjpegLoadCameraTask = null;
        }
        if (cameraMjpegView != null) {
            cameraMjpegView.stopPlayback();
        }

        if (this.delegate != null) {
            this.delegate.cycleCamerasFrom(false, null);
        }

        if (camera != null) {
            CameraOperator operator = CameraUtils.getCameraOperator(camera);
            if (operator != null) {
                operator.stopRecordingStatePolling();
                operator.getObservers().remove(this);
            }
        }
    }
    // endregion MEMORY MANAGEMENT

    // region GETTERS / SETTERS

    public KnxInstallation.Cameras.Camera getCamera() {
        return camera;
    }

    /**
     * Shows the loading overlay first, then detaches from the previous camera's operator by
     * unregistering and stopping its polling. For a non-null camera it sets the title, clears the
     * stream type and hides the panels and buttons. A background thread then streams immediately
     * when the operator is synchronized and reachable; otherwise it registers for the completion
     * callback. When synchronization is complete but the camera is unreachable, it starts
     * discovery. A null camera leaves the loading overlay showing.
     */
    public void setCamera(KnxInstallation.Cameras.Camera camera) {
        this.showCenterInformative(true, false, getContext().getString(R.string.cameras_stream_loading_message));

        if (this.camera != null && CameraUtils.getCameraOperator(this.camera) != null && CameraUtils.getCameraOperator(this.camera).getObservers() != null) {
            CameraOperator oldOperator = CameraUtils.getCameraOperator(this.camera);
            oldOperator.getObservers().remove(this);
            oldOperator.stopRecordingStatePolling();
        }

        this.camera = camera;
        if (this.camera != null) {
            // The title is the camera name passed through AppUtils.sanitizeLine and uppercased,
            // set on the UI thread.
            post(() -> titleLbl.setText(AppUtils.sanitizeLine(camera.getName()).toUpperCase()));
            actualStreamType = null;

            ptzContainerLayout.setVisibility(View.GONE);
            hideOptionsLayoutIfNeeded();
            hideOptions();

            new Thread(() -> {
                CameraOperator operator = CameraUtils.getCameraOperator(camera);
                if (operator != null) {
                    if (operator.getCameraSynchronizationStatus() == CameraOperator.CameraSynchronizationStatus.COMPLETED &&
                            operator.getCameraReachability() == CameraOperator.CameraReachability.REACHABLE) {

                        KnxInstallation.Cameras.Camera.Stream lowResStream = CameraUtils.getStream(camera, CameraStreamNames.lowRes);
                        KnxInstallation.Cameras.Camera.Stream highResStream = CameraUtils.getStream(camera, CameraStreamNames.highRes);
                        if (lowResStream == null && highResStream == null) {
                            showCenterInformative(true, true, getResources().getString(R.string.camera_no_valid_stream));
                        } else {
                            showStreamingVideoForStream(CameraUtils.getDefaultStreamForCamera(camera).getName());
                        }
                    } else {
                        this.showCenterInformative(true, false, getContext().getString(R.string.cameras_stream_loading_message));
                        operator.getObservers().add(this);

                        if (operator.getCameraSynchronizationStatus() == CameraOperator.CameraSynchronizationStatus.COMPLETED &&
                                operator.getCameraReachability() == CameraOperator.CameraReachability.UNREACHABLE) {
                            operator.startDiscoveryCameraProcess();
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * The delegate may be null; every call site checks it before calling.
     */
    public void setDelegate(CameraWidgetDelegate delegate) {
        this.delegate = delegate;
    }
    // endregion GETTERS / SETTERS
}
