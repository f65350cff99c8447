package com.welvimex.knx.gathome.cameras;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.installation.InstallationDetailActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.custom_ui.cameras.MjpegView;
import com.welvimex.knx.gathome.model.list_wrappers.GenericWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Functions → cameras → an MJPEG camera shows the camera's frames; a refused login shows its own message. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MjpegCameraTest {
    @Test
    public void mjpegCameraShowsFramesOrTheAuthenticationMessage() throws Exception {
        Host.startDevices();
        Host.placeHouse("sample");
        Host.allowPermissions();
        Host host = new Host();
        host.launch(SplashActivity.class);
        Activity activity = host.run(20000);
        for (int i = 0; i < 5 && !(activity instanceof MainActivity); i++) {
            activity = host.run(20000);
        }
        host.run(3000);
        activity.findViewById(R.id.navigationbar_functions_btn).performClick();
        activity = host.run(5000);
        assertTrue(activity instanceof InstallationDetailActivity);

        tapRow(host, activity, activity.getString(R.string.cameras_title));
        tapRow(host, activity, "Entrance");
        host.run(2000);
        host.runUntil(() -> Host.camera.framesSent() > 0, 30000);
        View view = ((ViewGroup) activity.findViewById(R.id.camerawidget_camera_container_layout)).getChildAt(0);
        assertTrue("no MJPEG view: " + Host.visibleText(activity), view instanceof MjpegView);
        int framesBefore = Host.camera.framesSent();
        host.run(2000);
        host.runUntil(() -> Host.camera.framesSent() > framesBefore, 30000);
        assertTrue("the stream goes on", Host.camera.framesSent() > framesBefore);
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        int pixel = picture.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        for (int shift = 0; shift <= 16; shift += 8) { // the camera's colour, channel by channel
            assertEquals(Integer.toHexString(pixel), (devices.CameraStandIn.COLOUR >> shift) & 0xff, (pixel >> shift) & 0xff, 8);
        }
        assertEquals(View.GONE, activity.findViewById(R.id.camerawidget_centerinformative_layout).getVisibility());

        Host.camera.setCredentials("admin", "changed");
        activity.onBackPressed();
        tapRow(host, activity, "Entrance");
        host.run(2000);
        Activity detail = activity;
        host.runUntil(() -> Host.visibleText(detail).contains(detail.getString(R.string.cameras_mjpeg_auth_error)), 30000);
        assertTrue(Host.visibleText(activity), Host.visibleText(activity).contains(activity.getString(R.string.cameras_mjpeg_auth_error)));
    }

    /** Taps the row of the functions grid that shows this name. */
    static void tapRow(Host host, Activity activity, String name) throws Exception {
        GridView grid = activity.findViewById(R.id.detail_content_grid);
        for (int i = 0; i < grid.getCount(); i++) {
            if (((GenericWrapper) grid.getItemAtPosition(i)).getName().equals(name)) {
                grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
                host.run(1000);
                return;
            }
        }
        throw new AssertionError("no row " + name + ": " + Host.visibleText(activity));
    }
}
