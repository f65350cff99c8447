/*
 * Opens the controls house and toggles the first row's switch. It checks the on and off values
 * written to 2305, and checks that writes on 2306 drive the widget's feedback state and its
 * checked state.
 */
package com.welvimex.knx.gathome.main;

import android.view.ViewGroup;
import android.widget.Switch;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.widgets.OnOffWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Switch: the Light row's switch writes DPT 1.001 on/off; a bus write on the feedback address moves the widget. */
@RunWith(RobolectricTestRunner.class)
public class SwitchControlTest {
    @Test
    public void switchWritesAndFollowsFeedback() throws Exception {
        Rooms.controlsHouseDevices();
        Rooms rooms = new Rooms("controls", "Controls House");
        OnOffWidget widget = rooms.openRoom(0, 0).getChildAt(0).findViewById(R.id.swOnOff);
        // findViewById on the widget would return the widget itself, because it carries the same
        // id. The search therefore starts at its first child to reach the inner Switch that takes
        // the clicks.
        Switch sw = ((ViewGroup) widget).getChildAt(0).findViewById(R.id.swOnOff);
        assertFalse(widget.isChecked());

        sw.performClick();
        rooms.host.run(2000);
        // The click is followed by two seconds of host time before polling, so the write has a
        // chance to reach the gateway.
        rooms.host.runUntil(() -> Rooms.writesTo(2305).equals("01"), 30000);
        assertEquals("01", Rooms.writesTo(2305));

        Host.gateway.busWrite(2306, 1);
        rooms.host.run(1000);
        rooms.host.runUntil(() -> Boolean.TRUE.equals(widget.getFeedbackState()), 30000);
        assertTrue(widget.getFeedbackState());
        sw.performClick();
        rooms.host.run(2000);
        // The second click writes 00, which appears after the earlier 01 because every write to
        // the address is kept in order.
        rooms.host.runUntil(() -> Rooms.writesTo(2305).equals("01 00"), 30000);
        assertEquals("01 00", Rooms.writesTo(2305));

        Host.gateway.busWrite(2306, 1); // switched on from a push button elsewhere
        rooms.host.run(1000);
        // The last click turned the switch off locally and no off feedback was sent. This write
        // checks that feedback alone makes the widget checked again.
        rooms.host.runUntil(() -> Boolean.TRUE.equals(widget.getFeedbackState()) && widget.isChecked(), 30000);
        assertTrue(widget.getFeedbackState());
        assertTrue(widget.isChecked());
    }
}
