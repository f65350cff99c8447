/*
 * The test starts the app on the demo house with the sample and broken house files placed, then
 * checks what the start-time import leaves behind: marker suffixes on the files, a toast for the
 * unreadable one, exactly two names in App.houses, and the import dialog. It then moves a third
 * house file out to the device's storage root and imports it through the file dialog that the long
 * press opens. Progress is checked only through what is on screen and through App.houses.
 */
package com.welvimex.knx.gathome.houses;

import android.app.AlertDialog;
import android.os.Environment;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * House files in the app's folder are imported at start (a broken one is rejected with a
 * toast), Houses tells which were imported, and a long press on its logo imports a chosen file.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportHouseTest {
    @Test
    public void housesAreImportedAtStartAndFromTheFileDialog() throws Exception {
        // With Demo as the current house, the start stays on the houses screen, where the import
        // results can be read.
        HouseSteps steps = new HouseSteps("Demo", "sample", "broken");
        File folder = steps.activity.getExternalFilesDir(null);
        assertTrue(new File(folder, "sample.gwkapp.processed").exists());
        assertTrue(new File(folder, "broken.gwkapp.rejected").exists());
        assertTrue(ShadowToast.showedToast("Cannot read the house file broken.gwkapp"));
        assertTrue(App.houses.containsAll(Arrays.asList("Demo", "Sample House")));
        // Two names, Demo and Sample House, show that the rejected broken file added no house.
        assertEquals(2, App.houses.size());

        // The visible text is also the assertion message, so a failure shows what was on screen.
        assertTrue(Host.visibleText(steps.activity), Host.visibleText(steps.activity).contains("[dialog] GatHome | House imported: sample.gwkapp"));
        // The import dialog is closed first, so the next HouseSteps.dialog() call returns the file
        // dialog instead.
        HouseSteps.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // A file elsewhere on the device, picked from the dialog the logo's long press opens.
        File picked = new File(Environment.getExternalStorageDirectory(), "locked.gwkapp");
        // placeHouse returns the file it placed. renameTo moves it out, so only the dialog can
        // import it, and it returns false if the move fails.
        assertTrue(Host.placeHouse("locked").renameTo(picked));
        steps.activity.findViewById(R.id.imgLogoApp).performLongClick();
        steps.host.run(500);
        AlertDialog files = HouseSteps.dialog();
        // The item labels are turned into strings so that contains and indexOf compare them as
        // plain file names.
        List<String> names = Arrays.asList(shadowOf(files).getItems()).stream().map(String::valueOf).collect(java.util.stream.Collectors.toList());
        assertTrue(names.toString(), names.contains("locked.gwkapp"));
        shadowOf(files).clickOnItem(names.indexOf("locked.gwkapp"));
        // Importing shows as soon as the item is chosen, before the import has finished.
        assertTrue(Host.visibleText(steps.activity), Host.visibleText(steps.activity).contains("Importing"));
        steps.host.run(3000);
        // The test waits up to 30 s for both the dialog text and the new name in App.houses, since
        // neither is there right after the fixed run.
        steps.host.runUntil(() -> Host.visibleText(steps.activity).contains("House imported: locked.gwkapp") && App.houses.contains("Locked House"), 30000);
        assertTrue(Host.visibleText(steps.activity), Host.visibleText(steps.activity).contains("House imported: locked.gwkapp"));
        assertTrue(Host.visibleText(steps.activity).contains("Locked House"));
        assertTrue(App.houses.contains("Locked House"));
        // The file was picked from the storage root, yet its .processed marker lands in the app's
        // folder.
        assertTrue(new File(folder, "locked.gwkapp.processed").exists());
    }
}
