package com.welvimex.knx.gathome.main;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.main.TabletMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Browsing on a tablet: no dpi label outside debug mode; zones, rooms and elements in columns; the breadcrumb buttons go back a column. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class BrowseTabletTest {
    @Test
    public void browseColumns() throws Exception {
        Rooms rooms = new Rooms("sample", "Sample House");
        Activity main = rooms.main;
        assertTrue(main instanceof TabletMainActivity);
        // The visible text is the failure message.
        assertTrue(Host.visibleText(main), !Host.visibleText(main).contains("dpi")); // the dpi label shows in debug mode only
        rooms.tap(R.id.lstZones, 1, 2000);
        // Once a zone is chosen, the elements column is INVISIBLE, keeping its space, rather than
        // GONE.
        assertVisible(main, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
        assertEquals("First floor", ((TextView) main.findViewById(R.id.lblZoneName)).getText().toString());

        rooms.tap(R.id.lstRooms, 0, 3000);
        // When a room opens, the zones column is GONE, which makes room for the elements.
        assertVisible(main, View.GONE, View.VISIBLE, View.VISIBLE); // the zones column slid out
        assertEquals("Bedroom", ((TextView) main.findViewById(R.id.lblRoomName)).getText().toString());
        assertTrue(Host.visibleText(main), Host.visibleText(main).contains("Blind | Open | Close | Thermostat"));
        // This must neither throw nor change the room, since the tablet's list has no swipe
        // listener.
        Rooms.press(rooms.visibleElementList(), 10, 10); // a touch on the element list (no swipe listener on a tablet)

        main.findViewById(R.id.cmdNavRoom).performClick();
        rooms.host.run(1000);
        // Each breadcrumb button hides one more column, from the right.
        assertVisible(main, View.VISIBLE, View.VISIBLE, View.GONE);
        main.findViewById(R.id.cmdNavZone).performClick();
        rooms.host.run(1000);
        assertVisible(main, View.VISIBLE, View.GONE, View.GONE);
    }

    /**
     * This checks the visibility of the three column layouts, in the order zones, rooms, elements.
     */
    static void assertVisible(Activity main, int zones, int rooms, int elements) {
        assertEquals("zones", zones, main.findViewById(R.id.layZones).getVisibility());
        assertEquals("rooms", rooms, main.findViewById(R.id.layRooms).getVisibility());
        assertEquals("elements", elements, main.findViewById(R.id.layElements).getVisibility());
    }
}
