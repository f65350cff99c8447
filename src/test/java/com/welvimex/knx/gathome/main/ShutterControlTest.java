/*
 * Opens the controls house and works the shutter row, the third row of the first room. It clicks
 * up, stop and down, drags the position bar, then feeds a position back from the bus and checks
 * that the row's widgets follow it.
 */
package com.welvimex.knx.gathome.main;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.widgets.UpDownWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Shutter: up, stop, down (DPT 1.008 / stop 1) and position (5.001) are written; the position feedback moves the widgets. */
@RunWith(RobolectricTestRunner.class)
public class ShutterControlTest {
    @Test
    public void upStopDownPositionAndFeedback() throws Exception {
        Rooms.controlsHouseDevices();
        Rooms rooms = new Rooms("controls", "Controls House");
        View row = rooms.openRoom(0, 0).getChildAt(2);
        row.findViewById(R.id.cmdUp).performClick();
        rooms.host.run(1000);
        row.findViewById(R.id.cmdUdStop).performClick();
        rooms.host.run(1000);
        row.findViewById(R.id.cmdDown).performClick();
        rooms.host.run(1000);
        // The expected text lists each value written to 2313 in click order, up's 00 and then
        // down's 01, while stop's 01 goes to 2314. runUntil keeps running the host until the
        // condition holds, for up to 30 s.
        rooms.host.runUntil(() -> Rooms.writesTo(2313).equals("00 01") && Rooms.writesTo(2314).equals("01"), 30000);
        assertEquals("00 01", Rooms.writesTo(2313));
        assertEquals("01", Rooms.writesTo(2314));

        SeekBar bar = row.findViewById(R.id.pbShutterPosition);
        // The bar is dragged to its middle. The exact progress that results is read back below
        // rather than assumed.
        Rooms.drag(bar, 1, bar.getWidth() / 2f);
        rooms.host.run(2000);
        rooms.host.runUntil(() -> !Rooms.writesTo(2315).isEmpty(), 30000);
        // The 0–100 % progress is scaled to a byte and written as two hex digits. For example, 50
        // gives 50 × 2.55 = 127.5, which rounds to 128, so "80".
        assertEquals(String.format("%02x", Math.round(bar.getProgress() * 2.55f)), Rooms.writesTo(2315));

        Host.gateway.busWrite(2316, new byte[]{(byte) 0x80}); // the shutter reports 50 %
        rooms.host.run(1000);
        // 0x80 is 128 of 255, about 50.2 %, so the bar settles on 50 and the label reads "50 %".
        rooms.host.runUntil(() -> bar.getProgress() == 50, 30000);
        assertEquals(50, bar.getProgress());
        assertEquals("movementState=DOWN; positionPercent=50",
                String.valueOf(((UpDownWidget) row.findViewById(R.id.ctlShutterUpDown)).getFeedbackState()));
        assertEquals("50 %", ((TextView) row.findViewById(R.id.lblUpDownShutterPosition)).getText().toString());
    }
}
