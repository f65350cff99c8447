package com.welvimex.knx.gathome.knx;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tuwien.auto.calimero.GroupAddress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sample house opens, MainActivity connects to the gateway stand-in, which reports
 * another manufacturer id: the licence is invalid (told once), element 1 is driven from its row
 * and read back from the bus, element 5 (id above 4) is only kept in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectLicenceTest {
    /** Opens the sample house from the launcher and waits for MainActivity (shared by the knx tests). */
    public static Activity openMain(Host host) throws Exception {
        // The house, the permissions and the shown flag are all set before the launch, so the
        // start-up sees them from its first step.
        Host.placeHouse("sample");
        Host.allowPermissions();
        // This marks the new-functionalities notice as shown, so it does not come up on the way to
        // MainActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit()
                .putBoolean("com.welvimex.knx.gathome.new_functionalities_1_5_shown", true).commit();
        host.launch(SplashActivity.class);
        Activity main = host.run(20000);
        // Splash can pass through other screens first, so there are up to five more runs of 20 s
        // before MainActivity must be current.
        for (int i = 0; i < 5 && !(main instanceof MainActivity); i++) {
            main = host.run(20000);
        }
        assertTrue(main instanceof MainActivity);
        String connected = main.getString(R.string.connected_message);
        android.view.View indicator = main.findViewById(R.id.imgStateConnected);
        // Connected means all three hold at once: the app's flag, the latest toast, and the
        // indicator drawn from indicator_state_on. The background is null until it is first set.
        host.runUntil(() -> App.connectSucceeded && connected.equals(ShadowToast.getTextOfLatestToast()) && indicator.getBackground() != null
                && shadowOf(indicator.getBackground()).getCreatedFromResId() == R.drawable.indicator_state_on, 30000);
        // A further 3 s lets the work started after connecting run before the caller looks.
        return host.run(3000);
    }

    /** Opens the first zone's first room (the living room) on Main. */
    public static void openLivingRoom(Host host, Activity main) throws Exception {
        ListView zones = main.findViewById(R.id.lstZones);
        // Only rows laid out as children can be clicked, so the child and the position are both
        // index 0.
        zones.performItemClick(zones.getChildAt(0), 0, 0);
        host.run(1000);
        ListView rooms = main.findViewById(R.id.lstRooms);
        rooms.performItemClick(rooms.getChildAt(0), 0, 0);
        host.run(2000);
    }

    /** The devices of the living room and the kitchen, the doorbell, the window and the alarm report their states. */
    public static void actuatorsReport() {
        // States are placed on the bus before the app starts, so the rows' first reads get
        // answers.
        for (int address : new int[] { 2306, 2308, 2323, 3073, 3074, 3075 }) {
            Host.gateway.setCompactValue(address, 0);
        }
        for (int address : new int[] { 2310, 2316 }) {
            Host.gateway.setValue(address, new byte[] { 0 });
        }
        for (int address : new int[] { 2320, 2321 }) {
            Host.gateway.setValue(address, new byte[] { 0x0c, 0x1a });
        }
    }

    /** The element list of the room on screen (each room gets one of four lists). */
    static View shownElements(Activity main) {
        // At most one of the four lists is VISIBLE. The result is null when none is.
        for (int id : new int[] { R.id.lstElements, R.id.lstElements2, R.id.lstElements3, R.id.lstElements4 }) {
            if (main.findViewById(id).getVisibility() == View.VISIBLE) {
                return main.findViewById(id);
            }
        }
        return null;
    }

    /**
     * The search is depth-first with children in order, so the first Switch found belongs to the
     * first row. It returns null when the tree has none.
     */
    static Switch firstSwitch(View v) {
        if (v instanceof Switch) {
            return (Switch) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Switch s = firstSwitch(((ViewGroup) v).getChildAt(i));
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    /** The first row's switch, once enabled (its feedback has been read) and off. */
    public static Switch firstRowSwitch(Host host, Activity main) throws Exception {
        Switch onOff = firstSwitch(shownElements(main));
        // A row's switch stays disabled until its state is read. The wait is up to 100 × 0.5 s =
        // 50 s.
        for (int i = 0; i < 100 && !onOff.isEnabled(); i++) {
            host.run(500);
        }
        assertTrue(onOff.isEnabled() && !onOff.isChecked());
        return onOff;
    }

    @Test
    public void connectsWithInvalidLicence() throws Exception {
        Host.startDevices();
        actuatorsReport();
        Host host = new Host();
        Activity main = openMain(host);

        // connected: one tunnel, the toast, the indicator on
        assertEquals(1, Host.gateway.tunnels());
        assertEquals(main.getString(R.string.connected_message), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.indicator_state_on,
                shadowOf(main.findViewById(R.id.imgStateConnected).getBackground()).getCreatedFromResId());

        // the invalid licence is told once
        int licenceDialogs = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Every dialog shown during the test is counted, so a second licence message makes the
            // count 2.
            if (d instanceof AlertDialog && main.getString(R.string.invalid_license)
                    .equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                licenceDialogs++;
            }
        }
        assertEquals(1, licenceDialogs);

        // element 1 (Ceiling light, 2305) is switched on from its row and read back from the bus
        openLivingRoom(host, main);
        firstRowSwitch(host, main).performClick();
        // lastValue stays null until the gateway receives a write to 2305.
        for (int i = 0; i < 100 && Host.gateway.lastValue(2305) == null; i++) {
            host.run(500); // sent from the app's pool, after the rows' reads
        }
        assertArrayEquals(new byte[] { 1 }, Host.gateway.lastValue(2305));
        // Reading through the communicator shows the bus now holds on, not only the app.
        assertTrue(App.comm.readSwitch(new GroupAddress(2305)));

        // element 5 (Socket in the kitchen, 2322): kept in the app, nothing reaches the bus
        main.findViewById(R.id.cmdNavRoom).performClick();
        host.run(1000);
        ListView rooms = main.findViewById(R.id.lstRooms);
        // Position 1 in the first zone's rooms is the kitchen.
        rooms.performItemClick(rooms.getChildAt(1), 1, 0);
        host.run(2000);
        firstRowSwitch(host, main).performClick();
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(App.savedObjectsStates.get("5_OnOffStateManager")); i++) {
            host.run(500);
        }
        // Two more seconds, so a write to 2322, had one been sent, would arrive before the null
        // check.
        host.run(2000);
        assertEquals(Boolean.TRUE, App.savedObjectsStates.get("5_OnOffStateManager"));
        assertNull(Host.gateway.lastValue(2322));
    }
}
