/*
 * A configuration with two notifications, a falling-edge Pump on 3080 and a rising-edge Gate on
 * 3081, is deserialized in place, and a KnxCommunicator is connected to the gateway's port before
 * Notifications.register. Bits are then written on the bus, and the test watches ShadowDialog's
 * latest dialog. after returns that dialog once a fixed wait is over, even if it is an old one,
 * while shown polls until a different instance appears. Seeing the same instance as before means
 * no notification was shown.
 */
package com.welvimex.knx.gathome.knx;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.KnxCommunicator;
import com.welvimex.knx.gathome.knxtasks.Notifications;
import com.welvimex.knx.gathome.model.configuration.ConfigurationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notifications' frame rules not met by the sample house: a "1-0" notification shows on the fall to
 * 0 only, and a value written again (a device sending its state cyclically) is no change.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationEdgeRulesTest {
    private static final int PUMP = 3080, GATE = 3081;

    /**
     * Callers use assertSame on this result to prove that no new dialog appeared.
     */
    private static Dialog after(int groupAddress, int bit) throws Exception {
        Host.gateway.busWrite(groupAddress, bit);
        Host.settle(1500);
        return ShadowDialog.getLatestDialog();
    }

    /** As after, when a new dialog is awaited: up to 30 s for it to come. */
    private static Dialog shown(int groupAddress, int bit) throws Exception {
        Dialog previous = ShadowDialog.getLatestDialog();
        Dialog latest = after(groupAddress, bit);
        // Dialogs are compared by identity. If none comes within 30 s, the previous dialog is
        // returned, and the cast or the message check that follows fails.
        for (long end = System.currentTimeMillis() + 30000; latest == previous && System.currentTimeMillis() < end; latest = ShadowDialog.getLatestDialog()) {
            Host.settle(200);
        }
        return latest;
    }

    @Test
    public void fallingEdgeAndRepeatedValues() throws Exception {
        Host.startDevices();
        // The bus starts with the pump at 1 and the gate at 0, so the first reads cross no edge
        // that either notification watches.
        Host.gateway.setCompactValue(PUMP, 1);
        Host.gateway.setCompactValue(GATE, 0);
        App.conf = ConfigurationManager.Deserialize(new ByteArrayInputStream(("<knx-installation version=\"1.0\" name=\"N\">"
                + "<options/><zones/><scenes/><notifications>"
                + "<notification id=\"1\" name=\"Pump\" edge=\"1-0\" display-text=\"Pump stopped\"><comobj name=\"OnOff\" groupaddress=\"3080\" size=\"1\"/></notification>"
                + "<notification id=\"2\" name=\"Gate\" edge=\"0-1\" display-text=\"Gate opened\"><comobj name=\"OnOff\" groupaddress=\"3081\" size=\"1\"/></notification>"
                + "</notifications></knx-installation>").getBytes("UTF-8")));
        App.comm = new KnxCommunicator("127.0.0.1:" + Host.gateway.getPort(), true);
        App.comm.connect();
        App.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        Notifications.register();
        // The test waits up to 30 s for Notifications.Alarms.LastUpdate to be set after register,
        // then a fixed 3 s for the states to be read.
        for (long end = System.currentTimeMillis() + 30000; Notifications.Alarms.LastUpdate == null && System.currentTimeMillis() < end; ) {
            Host.settle(200);
        }
        Host.settle(3000); // the states are read: the pump runs, the gate is shut
        // The initial read of 1 for the pump is not a fall from 1 to 0, so nothing shows.
        assertNull("a running pump shows nothing", ShadowDialog.getLatestDialog());

        AlertDialog stopped = (AlertDialog) shown(PUMP, 0);
        assertEquals("Pump stopped", shadowOf(stopped).getMessage().toString());
        stopped.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 0 to 1 is a rise, which the 1-0 notification ignores, so the latest dialog is still the
        // closed one.
        assertSame("the rise shows nothing", stopped, after(PUMP, 1));

        AlertDialog opened = (AlertDialog) shown(GATE, 1);
        assertEquals("Gate opened", shadowOf(opened).getMessage().toString());
        opened.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The gate is already 1, so writing 1 again is not a 0-1 change.
        assertSame("written again: no change", opened, after(GATE, 1));

        // closed with the back key: the next fall shows the text again
        stopped = (AlertDialog) shown(PUMP, 0);
        // This dialog is closed through the back key instead of OK, to check that this path also
        // lets the next fall show.
        stopped.onBackPressed();
        after(PUMP, 1);
        Dialog again = shown(PUMP, 0);
        // A different, showing instance proves that a new dialog was built after the back key.
        assertTrue("shown again after the back key", again != stopped && again.isShowing());
    }
}
