/*
 * Drives the phone layout through the sample house, checking the breadcrumb label and the
 * visibility of the lists after each tap, swipe and navigation-bar click. Each step lets the host
 * run for a while before it asserts. Later steps depend on where earlier ones left the screen, so
 * the steps must keep their order.
 */
package com.welvimex.knx.gathome.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.eco.EcoActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.activities.scenes.BaseScenesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browsing on a phone: zones → rooms → elements with the breadcrumb, a swipe to the next and previous
 * room, the breadcrumb's home back to the zones, the message banner opening its link, and the
 * navigation bar's sections opening and coming back to the zones.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @Test
    public void browseZonesRoomsElements() throws Exception {
        Rooms rooms = new Rooms("sample", "Sample House");
        Activity main = rooms.main;
        TextView crumb = main.findViewById(R.id.lblCurrentItem);
        assertEquals("Home", crumb.getText().toString());
        // The sample house has two zones, so the zones list is shown and not skipped.
        assertEquals(2, ((ListView) main.findViewById(R.id.lstZones)).getAdapter().getCount());

        rooms.tap(R.id.lstZones, 1, 2000);
        assertEquals("First floor", crumb.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lstRooms).getVisibility());
        rooms.tap(R.id.lstRooms, 0, 3000);
        assertEquals("Bedroom", crumb.getText().toString());
        assertTrue(Host.visibleText(main), Host.visibleText(main).contains("Blind"));

        main.findViewById(R.id.cmdNavZone).performClick();
        rooms.host.run(500);
        assertEquals("Home", crumb.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lstZones).getVisibility());

        // The zones list is visible again, so openRoom taps zone 0 before it taps room 0.
        ListView living = rooms.openRoom(0, 0);
        assertEquals("Living room", crumb.getText().toString());
        // The finger goes from x 300 to x 50 in Rooms.drag's two moves over 150 ms.
        Rooms.drag(living, 300, 50); // swipe left: the next room
        rooms.host.run(3000);
        assertEquals("Kitchen", crumb.getText().toString());
        assertTrue(Host.visibleText(main), Host.visibleText(main).contains("Socket"));
        // The room that was swiped in shows in another of the four element lists, so the visible
        // list is looked up again instead of reusing living.
        Rooms.drag(rooms.visibleElementList(), 50, 300); // swipe right: back
        rooms.host.run(3000);
        assertEquals("Living room", crumb.getText().toString());

        main.findViewById(R.id.lblDemoMessage).performClick();
        // Robolectric records the intent that the banner started, so its action and URL can be
        // read back without opening a browser.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/", browser.getDataString());

        main.findViewById(R.id.navigationbar_scenes_btn).performClick();
        // host.run returns the activity in front after it has run, here the scenes screen.
        Activity scenes = rooms.host.run(3000);
        assertTrue(scenes instanceof BaseScenesActivity);
        scenes.findViewById(R.id.navigationbar_home_btn).performClick(); // zones, from another section
        assertTrue(scenes.isFinishing());
        // back() brings forward the activity behind the finished one, which must be main.
        assertEquals(main, rooms.host.back());
        rooms.host.run(1000);
        assertEquals("Home", crumb.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lstZones).getVisibility());

        main.findViewById(R.id.navigationbar_eco_btn).performClick();
        Activity eco = rooms.host.run(3000);
        assertTrue(eco instanceof EcoActivity);
        eco.onBackPressed();
        assertTrue(eco.isFinishing());
        assertEquals(main, rooms.host.back());
        rooms.host.run(1000);
        // After the eco screen's back press, main must be resumed again, as MainActivity reports
        // it.
        assertTrue(MainActivity.isMainResumed());
    }
}
