package com.welvimex.knx.gathome.main;

import android.view.ViewGroup;
import android.widget.Switch;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.knxtasks.AbstractStateManager;
import com.welvimex.knx.gathome.widgets.OnOffWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * AbstractStateManager.sendState: a value written to an object with a feedback address that the
 * device never confirms goes back to the last feedback after FEEDBACK_TIMEOUT_MS.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTimeoutRulesTest {
    @Test
    public void unconfirmedSwitchFallsBack() throws Exception {
        // Sets the Controls house's devices to answer reads before the house starts, so the switch
        // begins off.
        Rooms.controlsHouseDevices();
        Rooms rooms = new Rooms("controls", "Controls House");
        // The row's OnOffWidget carries the id swOnOff, and the Switch inside its first child has
        // the same id; this is the outer widget.
        OnOffWidget widget = rooms.openRoom(0, 0).getChildAt(0).findViewById(R.id.swOnOff);
        ((Switch) ((ViewGroup) widget).getChildAt(0).findViewById(R.id.swOnOff)).performClick();
        rooms.host.run(2000);
        // writesTo joins every write with a space, so "01" means exactly one write so far.
        rooms.host.runUntil(() -> Rooms.writesTo(2305).equals("01"), 30000);
        assertEquals("01", Rooms.writesTo(2305));
        assertTrue(widget.isChecked());

        // host.run cannot advance a java.util.Timer, so the wait is measured on the wall clock.
        long sent = System.currentTimeMillis(); // the timeout runs on a java.util.Timer, in real time
        // Ends early once the widget turns off, and gives up 5 s after the timeout so a lost
        // fallback fails the assertion instead of hanging.
        while (widget.isChecked() && System.currentTimeMillis() - sent < AbstractStateManager.FEEDBACK_TIMEOUT_MS + 5000) {
            rooms.host.run(500);
        }
        assertFalse(widget.isChecked());
    }
}
