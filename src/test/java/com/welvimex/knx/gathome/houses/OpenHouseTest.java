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
 * J3: on Houses a tapped house opens unless its configuration has expired; the favourites button
 * opens the house straight on its favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenHouseTest {
    @Test
    public void anExpiredHouseStaysClosedAndFavouritesOpenTheHouse() throws Exception {
        HouseSteps steps = new HouseSteps("expired");
        // A favourite in the demo house: the star of the living room's first element.
        ListView rooms = steps.activity.findViewById(R.id.lstRooms);
        rooms.performItemClick(rooms.getChildAt(0), 0, 0);
        steps.host.run(2000);
        ListView elements = steps.activity.findViewById(R.id.lstElements);
        elements.getChildAt(0).findViewById(R.id.cmdAddRemoveFavourite).performClick();
        steps.toHouses();
        assertTrue(steps.activity.findViewById(R.id.cmdFavourites).isEnabled());

        steps.tapHouse("Expired House");
        assertFalse(steps.activity.findViewById(R.id.cmdFavourites).isEnabled());
        Activity after = steps.click(R.id.cmdHome, 3000);
        assertTrue(after instanceof HousesActivity);
        assertTrue(Host.visibleText(after), Host.visibleText(after).contains("[dialog] Expired House | The configuration has expired"));
        HouseSteps.dialog().dismiss();

        steps.tapHouse("Demo");
        steps.click(R.id.cmdFavourites, 5000);
        Activity favourites = steps.host.run(5000);
        assertTrue(String.valueOf(favourites), favourites instanceof FavouritesActivity);
        steps.host.run(2000);
        assertTrue(Host.visibleText(favourites), Host.visibleText(favourites).contains("Light"));
    }
}
