package com.welvimex.knx.gathome.cameras;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.installation.InstallationDetailActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.custom_ui.cameras.CameraWidget;
import com.welvimex.knx.gathome.model.cameras.CameraOperator;
import com.welvimex.knx.gathome.model.cameras.CameraUtils;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The ONVIF camera is initialised at Main's start; from functions → cameras its PTZ, imaging
 * and recording commands reach the camera; a swipe and the camera loop go to the next camera.
 */
@RunWith(RobolectricTestRunner.class)
public class OnvifCameraTest {
    @Test
    public void onvifCameraCommandsAndCameraChanges() throws Exception {
        Host.startDevices();
        Host.placeHouse("sample");
        Host.allowPermissions();
        Host host = new Host();
        host.launch(SplashActivity.class);
        Activity activity = host.run(20000);
        // The splash can pass through other screens first, so up to five more runs are allowed
        // before Main must be in front.
        for (int i = 0; i < 5 && !(activity instanceof MainActivity); i++) {
            activity = host.run(20000);
        }
        host.run(3000);
        // Waits for at least four calls, then checks that the first four came in the order the
        // ONVIF setup needs: time, capabilities, profile, stream URI.
        host.runUntil(() -> Host.camera.calls().size() >= 4, 30000);
        assertEquals(Arrays.asList("GetSystemDateAndTime", "GetCapabilities", "GetProfile", "GetStreamUri"), Host.camera.calls().subList(0, 4));

        activity.findViewById(R.id.navigationbar_functions_btn).performClick();
        activity = host.run(5000);
        assertTrue(activity instanceof InstallationDetailActivity);
        // Reuses the row-tapping helper of the MJPEG test: first the cameras entry, then the
        // Garden camera.
        MjpegCameraTest.tapRow(host, activity, activity.getString(R.string.cameras_title));
        MjpegCameraTest.tapRow(host, activity, "Garden");
        host.run(2000);
        // activity is reassigned later, so the lambdas below capture this fixed copy instead.
        Activity detail = activity;
        host.runUntil(() -> Host.visibleText(detail).contains(detail.getString(R.string.camera_rtsp_video_error)), 30000);
        TextView title = activity.findViewById(R.id.camerawidget_title_lbl);
        assertEquals("GARDEN", title.getText().toString());
        // the stream URI the camera gave goes to the RTSP player, which cannot play here
        assertTrue(Host.visibleText(activity), Host.visibleText(activity).contains(activity.getString(R.string.camera_rtsp_video_error)));

        activity.findViewById(R.id.camerawidget_optionsbar_ptz_btn).performClick();
        host.run(500);
        View up = activity.findViewById(R.id.ptz_arrow_up_btn);
        // Pressing the up arrow (the point 5,5 lies inside the button) starts a continuous move,
        // and releasing it sends Stop.
        touch(up, MotionEvent.ACTION_DOWN, 5, 5);
        host.run(1000);
        host.runUntil(() -> Host.camera.isMoving(), 30000);
        assertTrue(Host.camera.lastRequest("ContinuousMove"), Host.camera.isMoving());
        // velocity() gives pan, tilt and zoom speed, so "up" means x 0, y 1 and no zoom element.
        assertEquals("up: no pan, tilt at full speed", "[0.0, 1.0, 0.0]", Arrays.toString(Host.camera.velocity()));
        touch(up, MotionEvent.ACTION_UP, 5, 5);
        host.run(1000);
        String stopped = activity.getString(R.string.camera_ptz_continous_stop_success);
        TextView toast = activity.findViewById(R.id.camerawidget_toast_text);
        host.runUntil(() -> !Host.camera.isMoving() && Host.visibleText(detail).contains(stopped) && toast.getAlpha() == 1f, 30000);
        assertFalse(Host.camera.lastRequest("Stop"), Host.camera.isMoving());
        assertEquals(activity.getString(R.string.camera_ptz_continous_stop_success), toast.getText().toString());
        // the widget's message is seen: the label is shown and faded in
        assertEquals(View.VISIBLE, toast.getVisibility());
        assertEquals(1f, toast.getAlpha(), 0f);
        assertTrue(Host.visibleText(activity), Host.visibleText(activity).contains(stopped));
        activity.findViewById(R.id.ptz_home_btn).performClick();
        host.run(1000);
        host.runUntil(() -> Host.camera.calls().contains("GotoHomePosition"), 30000);
        assertTrue(Host.camera.calls().contains("GotoHomePosition"));

        activity.findViewById(R.id.camerawidget_optionsbar_options_btn).performClick();
        host.run(1000);
        SeekBar brightness = activity.findViewById(R.id.cameraoptionswidget_brightness_seekbar);
        assertTrue(brightness.isEnabled() && brightness.getWidth() > 0);
        // Tapping at a fifth of the bar's width sets a low brightness, which the assertion below
        // bounds as progress under 50.
        touch(brightness, MotionEvent.ACTION_DOWN, brightness.getWidth() / 5, brightness.getHeight() / 2);
        touch(brightness, MotionEvent.ACTION_UP, brightness.getWidth() / 5, brightness.getHeight() / 2);
        host.run(1000);
        host.runUntil(() -> Host.camera.calls().contains("SetImagingSettings") && Math.abs(brightness.getProgress() - Host.camera.brightness()) <= 0.01f, 30000);
        assertTrue(Host.camera.calls().contains("SetImagingSettings"));
        assertEquals(brightness.getProgress(), Host.camera.brightness(), 0.01f);
        assertTrue(brightness.getProgress() < 50);

        // The recording job is created by the app on its own, before the record button is used.
        host.runUntil(() -> Host.camera.calls().contains("CreateRecordingJob"), 30000);
        assertTrue(Host.camera.calls().toString(), Host.camera.calls().contains("CreateRecordingJob"));
        activity.findViewById(R.id.camerawidget_optionsbar_record_btn).performClick();
        host.run(1000);
        host.runUntil(() -> "Active".equals(Host.camera.recordingJobMode()), 30000);
        assertEquals("Active", Host.camera.recordingJobMode());
        Thread.sleep(6000); // the app learns the new mode from its next poll (every 5 s)
        // The second click must start from the Active mode the app has read, so the test waits for
        // a GetRecordingJobs call after the last SetRecordingJobMode.
        host.runUntil(() -> Host.camera.calls().lastIndexOf("GetRecordingJobs") > Host.camera.calls().lastIndexOf("SetRecordingJobMode"), 30000);
        host.run(1000);
        activity.findViewById(R.id.camerawidget_optionsbar_record_btn).performClick();
        host.run(1000);
        host.runUntil(() -> "Idle".equals(Host.camera.recordingJobMode()), 30000);
        assertEquals("Idle", Host.camera.recordingJobMode());

        // with the options closed, a swipe to the left shows the next camera (after the last one, the first)
        activity.findViewById(R.id.camerawidget_optionsbar_options_btn).performClick();
        host.run(1000);
        // The camera widget is the first child of the detail layout, and its first child is the
        // video surface that takes the swipe.
        CameraWidget widget = (CameraWidget) ((ViewGroup) activity.findViewById(R.id.detail_specific_content_layout)).getChildAt(0);
        View surface = widget.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        int y = surface.getHeight() / 2;
        // A swipe to the left: from 80% to 20% of the width over 40 ms at a fixed height.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, surface.getWidth() * 0.8f, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, surface.getWidth() * 0.5f, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, surface.getWidth() * 0.2f, y, 0));
        host.run(1000);
        host.runUntil(() -> title.getText().toString().equals("ENTRANCE"), 30000);
        assertEquals("ENTRANCE", title.getText().toString());

        // the camera loop goes on to the next camera every camerasLoopCycleTimeInterval
        App.prefs.camerasLoopCycleTimeInterval = 3000;
        activity.findViewById(R.id.camerawidget_cyclecameras_btn).performClick();
        host.run(1000);
        // Right after the loop starts the camera has not changed yet. The 3.5 s wait below is
        // longer than the 3000 ms interval, so one change is due.
        assertEquals("ENTRANCE", title.getText().toString());
        Thread.sleep(3500);
        host.run(1000);
        host.runUntil(() -> title.getText().toString().equals("GARDEN"), 30000);
        assertEquals("GARDEN", title.getText().toString());

        // on the phone, the loop started with the PTZ panel open goes on from camera to camera
        View cycle = activity.findViewById(R.id.camerawidget_cyclecameras_btn);
        // The loop is still running from above, so this click stops it (the button is no longer
        // selected).
        cycle.performClick();
        host.run(1000);
        assertFalse(cycle.isSelected());
        host.runUntil(() -> detail.findViewById(R.id.camerawidget_optionsbar_ptz_btn).getVisibility() == View.VISIBLE, 30000);
        activity.findViewById(R.id.camerawidget_optionsbar_ptz_btn).performClick();
        host.run(1000);
        assertTrue(App.isSmartphone());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.camerawidget_ptz_layout).getVisibility());
        // The loop is started again, this time with the PTZ panel open.
        cycle.performClick();
        host.run(1000);
        assertTrue(cycle.isSelected());
        Thread.sleep(3500);
        host.run(1000);
        String loading = activity.getString(R.string.cameras_stream_loading_message);
        host.runUntil(() -> title.getText().toString().equals("ENTRANCE") && !Host.visibleText(detail).contains(loading), 30000);
        assertEquals("ENTRANCE", title.getText().toString());
        // Changing camera hides the PTZ panel, and the stream must have finished loading.
        assertEquals(View.GONE, activity.findViewById(R.id.camerawidget_ptz_layout).getVisibility());
        assertFalse("the next camera's stream loads: " + Host.visibleText(activity), Host.visibleText(activity).contains(loading));
        Thread.sleep(3500);
        host.run(1000);
        host.runUntil(() -> title.getText().toString().equals("GARDEN"), 30000);
        assertEquals("the loop goes on", "GARDEN", title.getText().toString());
        cycle.performClick();
        host.run(500);

        // a camera with only an absolute pan/tilt space gets a step move: up raises the tilt (the
        // step is sent as an arrow's ACTION_UP sends it for a camera without continuous moves)
        Host.camera.absolutePanTiltOnly = true;
        // Calls are counted from here, so the checks below look only at calls made after the
        // cameras are set up again.
        int before = Host.camera.calls().size();
        // Setting the cameras up again makes the app fetch GetNode again and see the reduced
        // spaces.
        App.getInstance().getCameraManager().requestCamerasInitialization();
        host.runUntil(() -> Host.camera.calls().subList(before, Host.camera.calls().size()).contains("GetNode"), 30000);
        host.run(1000);
        KnxInstallation.Cameras.Camera garden = widget.getCamera();
        // The UP step is sent straight through the camera's operator on its default stream,
        // without touching the widget.
        CameraUtils.getCameraOperator(garden).sendMovementToStream(CameraUtils.getDefaultStreamForCamera(garden), CameraOperator.CameraMovementDirection.UP, null, null);
        host.run(1000);
        host.runUntil(() -> Host.camera.calls().subList(before, Host.camera.calls().size()).contains("AbsoluteMove"), 30000);
        assertTrue(Host.camera.calls().subList(before, Host.camera.calls().size()).toString(), Host.camera.tilt() > 0);
    }

    /**
     * Sends one touch event at (x, y) with the same down time and event time and no meta state.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }
}
