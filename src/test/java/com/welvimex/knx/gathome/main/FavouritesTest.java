/*
 * Stars an element and a scene, lists and unstars them on the favourites page, then reopens the
 * house from the houses screen, checking the stored favourites string after each change. All steps
 * share one preferences file and one back stack, so each step starts where the last one left the
 * screen.
 */
package com.welvimex.knx.gathome.main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.favourites.FavouritesActivity;
import com.welvimex.knx.gathome.activities.houses.HousesActivity;
import com.welvimex.knx.gathome.activities.scenes.BaseScenesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The star on an element row and on a KNX scene row stores them in `<house>::Favourites`
 * (E<id>, scene id + 0x1400); the favourites page lists them by room, its own star removes one,
 * and the houses screen's favourites button opens the house on its favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    @Test
    public void starListUnstarAndOpenFromHouses() throws Exception {
        Rooms.controlsHouseDevices();
        Rooms rooms = new Rooms("controls", "Controls House");
        // This is the same preferences file that Rooms writes current_house to; the favourites key
        // is prefixed with the house name.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
        Activity main = rooms.main;
        // The button is disabled while the house has no favourites and becomes enabled after the
        // first star.
        assertFalse(main.findViewById(R.id.navigationbar_favourites_btn).isEnabled());
        rooms.openRoom(0, 0).getChildAt(0).findViewById(R.id.cmdAddRemoveFavourite).performClick();
        rooms.host.run(500);
        assertEquals("E1", prefs.getString("Controls House::Favourites", null));
        assertTrue(main.findViewById(R.id.navigationbar_favourites_btn).isEnabled());

        main.findViewById(R.id.navigationbar_scenes_btn).performClick();
        Activity scenes = rooms.host.run(3000);
        assertTrue(scenes instanceof BaseScenesActivity);
        rowShowing(scenes.findViewById(R.id.sceneslistfragment_listview), "Evening").findViewById(R.id.cmdAddRemoveFavourite).performClick();
        rooms.host.run(500);
        // A scene is stored as its id plus 0x1400 (5120), so E5121 is scene id 1, appended after
        // E1 with a comma.
        assertEquals("E1,E5121", prefs.getString("Controls House::Favourites", null));

        scenes.findViewById(R.id.navigationbar_favourites_btn).performClick();
        Activity favourites = rooms.host.run(3000);
        assertTrue(favourites instanceof FavouritesActivity);
        assertTrue(Host.visibleText(favourites), Host.visibleText(favourites).contains("Living room | Ceiling light | OFF | ON | Scenes | Evening"));
        rowShowing(favourites.findViewById(R.id.lstFavourites), "Ceiling light").findViewById(R.id.cmdAddRemoveFavourite).performClick();
        rooms.host.run(500);
        assertEquals("E5121", prefs.getString("Controls House::Favourites", null));

        favourites.onBackPressed();
        assertEquals(main, rooms.host.back());
        rooms.host.run(1000);
        main.findViewById(R.id.cmdAppLogo).performClick();
        Activity houses = rooms.host.run(3000);
        assertTrue(houses instanceof HousesActivity);
        houses.findViewById(R.id.cmdFavourites).performClick();
        // The favourites page is waited for over up to five runs of five seconds, and each run
        // returns the activity then in front.
        Activity shown = houses;
        for (int i = 0; i < 5 && !(shown instanceof FavouritesActivity); i++) {
            shown = rooms.host.run(5000);
        }
        // If the favourites page is not reached, the message names the activity that was.
        assertTrue(String.valueOf(shown), shown instanceof FavouritesActivity);
        assertTrue(Host.visibleText(shown), Host.visibleText(shown).contains("Scenes | Evening"));
    }

    /** The list row showing `text`. */
    static View rowShowing(ViewGroup list, String text) {
        // One list is reused for every row; it can only become non-empty on a match, so the first
        // row that shows the text is the one returned.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // A ListView's children are its laid-out rows, so a row scrolled out of view is not
        // searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                // Returns the whole row, not the matching view, so the caller can find that row's
                // star button.
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
