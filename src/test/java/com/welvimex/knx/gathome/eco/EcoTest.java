package com.welvimex.knx.gathome.eco;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.eco.EcoActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.model.eco.EcoManager;

import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.ElementType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import devices.KnxGatewayStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * After connecting, the eco sync reads the feedbacks from the gateway; the eco page lists the
 * rooms with something on, its buttons write the switch-off, and a bus change that turns a new room
 * on brings up the refresh bar, whose press lists that room too.
 */
@RunWith(RobolectricTestRunner.class)
public class EcoTest {
    @Test
    public void ecoPageListsWhatIsOnAndSwitchesItOff() throws Exception {
        Host.startDevices();
        KnxGatewayStandIn gateway = Host.gateway;
        gateway.setCompactValue(2306, 1);                    // ceiling light on
        gateway.setCompactValue(2308, 0);                    // dimmer off
        gateway.setValue(2310, new byte[] {0});
        gateway.setValue(2316, new byte[] {(byte) 128});     // shutter half closed
        gateway.setCompactValue(2323, 1);                    // kitchen socket on
        gateway.setValue(2325, new byte[] {0, 0, 0});
        gateway.setCompactValue(2565, 0);                    // bedroom blind up
        Host.placeHouse("sample");
        Host.allowPermissions();
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit()
                .putBoolean("com.welvimex.knx.gathome.new_functionalities_1_5_shown", true).commit();
        Host host = new Host();
        host.launch(SplashActivity.class);
        Activity activity = host.runUntil(() -> host.current() instanceof MainActivity && App.getInstance().getEcoManager() != null
                && App.getInstance().getEcoManager().syncStatus == EcoManager.EcoSyncStatus.COMPLETED, 60000);
        assertEquals(EcoManager.EcoSyncStatus.COMPLETED, App.getInstance().getEcoManager().syncStatus);

        activity.findViewById(R.id.navigationbar_eco_btn).performClick();
        activity = host.run(3000);
        assertTrue(activity instanceof EcoActivity);
        activity = host.run(2000);
        Activity eco = activity;
        host.runUntil(() -> listed(eco).equals("[Ground floor, Living room, Kitchen]"), 30000);
        assertEquals("[Ground floor, Living room, Kitchen]", listed(activity));

        int before = gateway.writes().size();
        row(activity, "Living room").findViewById(R.id.eco_room_switchoff_lights_btn).performClick();
        host.runUntil(() -> gateway.writes().size() > before, 30000);
        host.run(2000);
        assertEquals(gateway.writes().subList(before, gateway.writes().size()).toString(), 1, gateway.writes().size() - before);
        assertEquals(2305, gateway.writes().get(before).groupAddress);
        assertArrayEquals(new byte[] {0}, gateway.lastValue(2305));

        View refresh = activity.findViewById(R.id.eco_refresh_layout);
        assertEquals(View.GONE, refresh.getVisibility());
        gateway.busWrite(2565, 1);                           // someone lowers the bedroom blind
        host.run(2000);
        host.runUntil(() -> refresh.getVisibility() == View.VISIBLE, 30000);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        press(refresh);                                      // the first tap arms the bar's click listener
        press(refresh);
        host.run(2000);
        host.runUntil(() -> listed(eco).equals("[Ground floor, Living room, Kitchen, First floor, Bedroom]"), 30000);
        assertEquals("[Ground floor, Living room, Kitchen, First floor, Bedroom]", listed(activity));

        // a shutter with an up/down write and only a position feedback is switched off with "up"
        Element shutter = new Element();
        shutter.setType(ElementType.RollingShutter);
        shutter.getComobj().add(new Comobj() {{ setName(ComobjType.UpDown); groupaddress = "2313"; }});
        shutter.getComobj().add(new Comobj() {{ setName(ComobjType.RollingShutterPosition); setIsFeedback(true); groupaddress = "2316"; }});
        int sent = gateway.writes().size();
        EcoManager.switchOffElement(shutter);
        host.run(2000);
        assertEquals(gateway.writes().subList(sent, gateway.writes().size()).toString(), 1, gateway.writes().size() - sent);
        assertEquals(2313, gateway.writes().get(sent).groupAddress);

        TextView kitchenRelays = row(activity, "Kitchen").findViewById(R.id.eco_room_switchoff_rele_lbl);
        assertEquals("1", kitchenRelays.getText().toString());
        gateway.busWrite(2323, 0);                           // the kitchen socket goes off: the rebuilt row counts it
        host.runUntil(() -> "0".contentEquals(kitchenRelays.getText()), 30000);
        assertEquals("0", kitchenRelays.getText().toString());

        host.controller.pause().stop();                      // another app, then back to the eco page
        host.controller.restart().resume();
        host.run(2000);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ecopage_content_layout)).getChildCount());
    }

    private static View row(Activity activity, String room) {
        ListView list = activity.findViewById(R.id.ecofragment_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.eco_room_title_lbl);
            if (title != null && room.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + room);
    }

    /** The zones and rooms in the eco list, in order (rows below the screen's end included). */
    private static String listed(Activity activity) {
        ListView list = activity.findViewById(R.id.ecofragment_listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            names.add(item instanceof Zone ? ((Zone) item).getName() : ((Room) item).getName());
        }
        return names.toString();
    }

    private static void press(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2, v.getHeight() / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2, v.getHeight() / 2, 0));
    }
}
