/*
 * Opens the first room of the controls house, drags the Dimmer row's seek bar to half its width
 * and checks the byte written, then writes full scale on the feedback address and waits for the
 * widget to show it.
 */
package com.welvimex.knx.gathome.main;

import android.view.View;
import android.widget.SeekBar;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.widgets.DimLevelWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Dimmer value: dragging the Dimmer row's level bar writes DPT 5.001; a bus write on the feedback address moves the widget. */
@RunWith(RobolectricTestRunner.class)
public class DimmerValueTest {
    @Test
    public void levelWritesAndFollowsFeedback() throws Exception {
        Rooms.controlsHouseDevices();
        Rooms rooms = new Rooms("controls", "Controls House");
        View row = rooms.openRoom(0, 0).getChildAt(1);
        DimLevelWidget widget = row.findViewById(R.id.ctlDimLevel);
        SeekBar bar = widget.findViewById(R.id.pbDimLevel);
        Rooms.drag(bar, 1, bar.getWidth() / 2f);
        rooms.host.run(2000);
        rooms.host.runUntil(() -> !Rooms.writesTo(2309).isEmpty(), 30000);
        // Progress 0..100 is scaled to a byte by 2.55: progress 50 gives 127.5, which rounds to
        // 128 and is written as 80.
        assertEquals(String.format("%02x", Math.round(bar.getProgress() * 2.55f)), Rooms.writesTo(2309));

        Host.gateway.busWrite(2310, new byte[]{(byte) 0xff});
        rooms.host.run(1000);
        // The feedback state stays null until feedback is read, so it is checked for null before
        // the comparison unboxes it.
        rooms.host.runUntil(() -> widget.getFeedbackState() != null && widget.getFeedbackState() == 1f, 30000);
        assertEquals(1f, widget.getFeedbackState(), 0.001f);
    }
}
