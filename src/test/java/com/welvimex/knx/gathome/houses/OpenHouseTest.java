package com.welvimex.knx.gathome.houses;

import android.app.Activity;
import android.widget.ListView;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.favourites.FavouritesActivity;
import com.welvimex.knx.gathome.activities.houses.HousesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/**
 * A house opens, at the start too, unless its configuration has expired; the favourites
 * button opens the house straight on its favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenHouseTest {
    @Test
    public void anExpiredHouseStaysClosedAndFavouritesOpenTheHouse() throws Exception {
        HouseSteps steps = new HouseSteps("Expired House", "expired");
        // Waits up to 10 s for the expired house's dialog.
        steps.host.runUntil(() -> Host.visibleText(steps.activity).contains("[dialog] Expired House"), 10000);
        // The house used last has expired: the start stops on Houses with the dialog.
        assertTrue(Host.visibleText(steps.activity), Host.visibleText(steps.activity).contains("[dialog] Expired House | The configuration has expired"));
        HouseSteps.dialog().dismiss();
        // With no favourite yet, the favourites button stays disabled.
        assertFalse(steps.activity.findViewById(R.id.cmdFavourites).isEnabled());
        steps.host.run(3000);
        assertTrue(steps.host.current() instanceof HousesActivity);

        // A favourite in the demo house: the star of the living room's first element.
        steps.tapHouse("Demo");
        steps.click(R.id.cmdHome, 5000);
        ListView rooms = steps.activity.findViewById(R.id.lstRooms);
        // Position 0 is the living room.
        rooms.performItemClick(rooms.getChildAt(0), 0, 0);
        steps.host.run(2000);
        ListView elements = steps.activity.findViewById(R.id.lstElements);
        // The star sits inside the first element's row.
        elements.getChildAt(0).findViewById(R.id.cmdAddRemoveFavourite).performClick();
        steps.toHouses();
        assertTrue(steps.activity.findViewById(R.id.cmdFavourites).isEnabled());
        steps.click(R.id.cmdFavourites, 5000);
        Activity favourites = steps.host.run(5000);
        assertTrue(String.valueOf(favourites), favourites instanceof FavouritesActivity);
        steps.host.run(2000);
        // "Light" is the element marked as a favourite above.
        assertTrue(Host.visibleText(favourites), Host.visibleText(favourites).contains("Light"));
    }
}
