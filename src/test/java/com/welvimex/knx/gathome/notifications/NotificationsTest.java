package com.welvimex.knx.gathome.notifications;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.knxtasks.Notifications;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sample house's notifications. A device on the bus writes the 1-bit objects; the app
 * shows the house's text on the edge it names and posts an Android notification while the main
 * screen is covered (here by the new-functionalities screen it opens at the first start); an
 * alarm object also sends the ALARM broadcast that recolours the titles.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Group addresses of the sample house's notification objects.
     */
    private static final int DOORBELL = 3073, WINDOW = 3074, GENERAL_ALARM = 3075;

    @Test
    public void busWritesRaiseTheHousesNotificationsOnTheirEdges() throws Exception {
        Host.startDevices();
        Host.gateway.setCompactValue(DOORBELL, 0); // the doorbell answers the first read; the window contact does not
        Host.placeHouse("sample");
        Host.allowPermissions();
        Host host = new Host();
        host.launch(SplashActivity.class);
        Activity main = host.runUntil(() -> host.current() instanceof com.welvimex.knx.gathome.activities.main.MainActivity, 30000);
        ActivityController<? extends Activity> mainController = host.controller;
        // Waits up to 600 × 100 ms = 60 s for the state queries after connect.
        for (int i = 0; i < 600 && Notifications.Alarms.LastUpdate == null; i++) {
            host.run(100);
        }
        assertNotNull("the states were queried after connect", Notifications.Alarms.LastUpdate);
        host.run(1500);
        Dialog before = ShadowDialog.getLatestDialog();

        Host.gateway.busWrite(DOORBELL, 1);
        AlertDialog dialog = awaitShownDialog(host, before);
        String text = Host.visibleText(host.current());
        assertTrue(text, text.contains("Someone rang the doorbell"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The doorbell is the first user notification, hence offset + 1; the window gets + 2.
        Notification posted = shadowOf(manager).getNotification(Notifications.BaseNotificationId + Notifications.UserNotificationsOffset + 1);
        assertNotNull("posted while Main is covered", posted);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("Notification", false));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(300);

        // "0-1": the fall back to 0 shows nothing
        Host.gateway.busWrite(DOORBELL, 0);
        // awaitNewDialog gives up after 20 × 100 ms = 2 s; null here means no dialog came.
        assertNull(awaitNewDialog(host, dialog));

        // "both" on an object nobody answered: the first 0 is a change and shows the exit text
        Host.gateway.busWrite(WINDOW, 0);
        dialog = awaitShownDialog(host, dialog);
        text = Host.visibleText(host.current());
        assertTrue(text, text.contains("Window closed"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the general alarm (nobody answered its read either): a dialog and the ALARM broadcast that turns Main's title red
        Host.gateway.busWrite(GENERAL_ALARM, 1);
        dialog = awaitShownDialog(host, dialog);
        text = Host.visibleText(host.current());
        assertTrue(text, text.contains("General alarm"));
        // get(0): the alarm is the first broadcast this test expects.
        Intent alarm = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.welvimex.knx.gathome.ALARM", alarm.getAction());
        assertEquals(0, alarm.getIntExtra("area", -1));
        assertTrue(alarm.getBooleanExtra("value", false));
        ColorDrawable title = (ColorDrawable) main.findViewById(R.id.layTitle).getBackground();
        assertEquals(main.getResources().getColor(R.color.burglaralarm_active), title.getColor());

        // back on Main (resumed): the dialog only, no Android notification
        host.current().finish();
        host.run(300);
        mainController.restart().resume();
        Host.gateway.busWrite(WINDOW, 1);
        assertNotNull(awaitShownDialog(host, dialog));
        assertTrue(Host.visibleText(main).contains("Window opened"));
        Notification window = shadowOf(manager).getNotification(Notifications.BaseNotificationId + Notifications.UserNotificationsOffset + 2);
        // Notification + 2 still holds the text it got while Main was covered, since opening the
        // window posted nothing.
        assertEquals("the one posted while covered", "Window closed", window.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    private static AlertDialog awaitNewDialog(Host host, Dialog previous) throws Exception {
        // Polls 20 times at 100 ms for a showing dialog other than previous.
        for (int i = 0; i < 20; i++) {
            host.run(100);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != previous && d != null && d.isShowing()) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** As awaitNewDialog, when a dialog is expected: up to 30 s for it to come. */
    private static AlertDialog awaitShownDialog(Host host, Dialog previous) throws Exception {
        AlertDialog d = awaitNewDialog(host, previous);
        // Repeats the 2 s poll until a dialog shows or 30 s of wall clock have passed; returns
        // null after that.
        for (long end = System.currentTimeMillis() + 30000; d == null && System.currentTimeMillis() < end; ) {
            d = awaitNewDialog(host, previous);
        }
        return d;
    }
}
