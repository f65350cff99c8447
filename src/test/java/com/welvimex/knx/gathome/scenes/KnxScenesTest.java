/*
 * Opens the scenes page, plays the "Evening" scene and checks that the gateway received its index,
 * then learns the same scene through the row's more button and a confirmation dialog. It checks
 * the learn value and the confirmation text. Both steps reuse one row view, found once by its
 * label.
 */
package com.welvimex.knx.gathome.scenes;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

/** A KNX scene is played (its index) and learnt (index | 0x80) from the scenes page. */
@RunWith(RobolectricTestRunner.class)
public class KnxScenesTest {
    @Test
    public void playAndLearnScene() throws Exception {
        Host host = new Host();
        Activity activity = ScenesPage.open(host);
        ListView list = activity.findViewById(R.id.sceneslistfragment_listview);
        View row = ScenesPage.withText(list, "Evening");
        // withText returns the label itself, so this climbs to the first ancestor that holds the
        // play button; every later findViewById on row then stays inside this scene's row.
        while (row.findViewById(R.id.cmdScenePlay) == null) {
            row = (View) row.getParent();
        }
        // "Evening" is index 3 on 1/3/1 (2817) in the sample house; the invalid licence does not stop it
        row.findViewById(R.id.cmdScenePlay).performClick();
        host.run(1000);
        // The telegram reaches the gateway asynchronously, so this polls for up to 30 s instead of
        // trusting the fixed run above.
        host.runUntil(() -> Host.gateway.lastValue(2817) != null, 30000);
        assertArrayEquals(new byte[] {3}, Host.gateway.lastValue(2817));

        row.findViewById(R.id.cmdMore).performClick();
        host.run(500);
        row.findViewById(R.id.cmdSceneLearn).performClick();
        host.run(500);
        assertTrue(Host.visibleText(activity).contains("Store the current state in scene Evening?"));
        ScenesPage.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        host.run(1000);
        // lastValue is already non-null (3) after the play step, so the wait must match the learn
        // value itself: 0x80 | 3 = 0x83. It also waits for the confirmation text to appear.
        host.runUntil(() -> java.util.Arrays.equals(new byte[] {(byte) 0x83}, Host.gateway.lastValue(2817)) && Host.visibleText(activity).contains("Scene stored"), 30000);
        assertArrayEquals(new byte[] {(byte) 0x83}, Host.gateway.lastValue(2817));
        assertTrue(Host.visibleText(activity).contains("Scene stored"));
    }
}
