package com.welvimex.knx.gathome.main;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

/** Starts the app on a house from the launcher and walks MainActivity's lists as a person taps them. */
class Rooms {
    final Host host = new Host();
    Activity main;

    /**
     * From the launcher to MainActivity in the house of stubs/houses/FOLDER named NAME, the one the
     * user had open last time (the one-time new-functionalities screen already seen).
     */
    Rooms(String folder, String name) throws Exception {
        Host.startDevices();
        Host.placeHouse(folder);
        Host.allowPermissions();
        // commit() is synchronous, so the house and the flag are stored before the splash screen
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("current_house", name)
                .putBoolean("com.welvimex.knx.gathome.new_functionalities_1_5_shown", true).commit();
        host.launch(SplashActivity.class);
        main = host.run(20000);
        // The launcher may pass through more activities first; allows up to five more 20 s rounds
        // to reach MainActivity.
        for (int i = 0; i < 5 && !(main instanceof MainActivity); i++) {
            main = host.run(20000);
        }
        host.run(3000);
        // Rows read their states only after the connection, so tests start only once it has
        // succeeded.
        host.runUntil(() -> com.welvimex.knx.gathome.App.connectSucceeded, 30000);
    }

    /** The devices of stubs/houses/controls answer the rows' reads: all off, at 0, 21 °C. */
    static void controlsHouseDevices() throws Exception {
        Host.startDevices();
        for (int ga : new int[]{2305, 2306, 2307, 2308, 2313, 2314, 2317}) {
            Host.gateway.setCompactValue(ga, 0);
        }
        for (int ga : new int[]{2309, 2310, 2311, 2315, 2316, 2318}) {
            Host.gateway.setValue(ga, new byte[]{0});
        }
        for (int ga : new int[]{2319, 2320, 2321}) {
            Host.gateway.setValue(ga, new byte[]{0x0c, 0x1a});
        }
    }

    /** Taps row `position` of the list `listId` and lets the app work for `millis`. */
    void tap(int listId, int position, long millis) throws Exception {
        ListView list = main.findViewById(listId);
        // getChildAt counts from the first visible row, while performItemClick takes the adapter
        // position.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
        host.run(millis);
    }

    /** Zone `zone` (a house with one zone skips it) then room `room`: the visible element list. */
    ListView openRoom(int zone, int room) throws Exception {
        // A house with one zone hides lstZones and opens its rooms list directly.
        if (main.findViewById(R.id.lstZones).getVisibility() == View.VISIBLE) {
            tap(R.id.lstZones, zone, 2000);
        }
        tap(R.id.lstRooms, room, 3000);
        return visibleElementList();
    }

    ListView visibleElementList() {
        // Only one of the four element lists is visible at a time; returns null when none is.
        for (int id : new int[]{R.id.lstElements, R.id.lstElements2, R.id.lstElements3, R.id.lstElements4}) {
            ListView list = main.findViewById(id);
            if (list.getVisibility() == View.VISIBLE) {
                return list;
            }
        }
        return null;
    }

    /** A finger put on the view at x (its own coordinates), moved to toX and lifted. */
    static void drag(View view, float x, float toX) {
        float y = view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The midpoint move gives the view a drag in two steps rather than a jump.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, (x + toX) / 2, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** A finger put on the view at (x, y), its own coordinates, and lifted. */
    static void press(View view, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The group writes the stand-in gateway received for a group address, as hex. */
    static String writesTo(int groupAddress) {
        StringBuilder sb = new StringBuilder();
        for (devices.KnxGatewayStandIn.GroupWrite w : Host.gateway.writes()) {
            if (w.groupAddress == groupAddress) {
                for (byte b : w.data) {
                    // For a Byte, %02x prints the unsigned value, so 0x9e prints "9e" and not a
                    // negative number.
                    sb.append(String.format("%02x", b));
                }
                // Writes are separated by spaces; trim drops the last one, and no writes give "".
                sb.append(' ');
            }
        }
        return sb.toString().trim();
    }
}
