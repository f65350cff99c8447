package com.welvimex.knx.gathome.houses;

import android.app.AlertDialog;
import android.widget.ListView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The houses context menu deletes a house after a confirmation; with none left Houses says where to copy one. */
@RunWith(RobolectricTestRunner.class)
public class DeleteHouseTest {
    @Test
    public void aConfirmedDeleteRemovesTheHouse() throws Exception {
        HouseSteps steps = new HouseSteps("Demo", "sample");
        // The house named "Sample House" is stored in the folder Sample_House.
        File folder = new File(steps.activity.getFilesDir(), "Sample_House");
        assertTrue(folder.isDirectory());

        // Declining first: the folder must survive a "no".
        deleteRow(steps, "Sample House", false);
        assertTrue(folder.isDirectory());
        deleteRow(steps, "Sample House", true);
        assertFalse(folder.exists());
        assertFalse(App.houses.contains("Sample House"));
        assertFalse(Host.visibleText(steps.activity).contains("Sample House"));

        deleteRow(steps, "Demo", true);
        assertTrue(App.houses.isEmpty());
        // With no house left, no configuration stays loaded.
        assertNull(App.conf);
        // Coming back to the screen with no house left.
        steps.host.controller.pause().resume();
        steps.host.run(1000);
        assertTrue(Host.visibleText(steps.activity), Host.visibleText(steps.activity).contains("No houses found. Copy a house file into"));
    }

    /** A long press on the house's row, the context menu's first item, then yes or no. */
    private static void deleteRow(HouseSteps steps, String house, boolean confirm) throws Exception {
        ListView list = steps.activity.findViewById(R.id.lstHomeHouses);
        // The position is used as the child index directly, which holds only while the list is not
        // scrolled.
        int at = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (house.equals(list.getItemAtPosition(i))) {
                at = i;
            }
        }
        list.getChildAt(at).performLongClick();
        // The long press opens the context menu. 300 ms lets the dialog show.
        steps.host.run(300);
        AlertDialog menu = HouseSteps.dialog();
        assertTrue(Host.visibleText(steps.activity).contains("[dialog] " + house + " | Delete house"));
        shadowOf(menu).clickOnItem(0);
        steps.host.run(300);
        assertTrue(Host.visibleText(steps.activity).contains("Delete the house " + house + "?"));
        // The positive button confirms the delete and the negative one declines it.
        HouseSteps.dialog().getButton(confirm ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        steps.host.run(500);
    }
}
