/*
 * Creates the Debug file and marks the new-functionalities screen as shown before launching. It
 * then waits for the connection and checks that gathome.log records it. Back on the houses screen,
 * it builds the options menu by hand, checks that each item is visible, opens About and searches
 * the shown dialogs' messages for the external folder path and the version.
 */
package com.welvimex.knx.gathome.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.houses.HousesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The <extFiles>/Debug file. The connection events go to <extFiles>/gathome.log; back on
 * the houses screen the hidden options menu shows all its items, and About in debug mode lists
 * the external files folder and the app's version (from the manifest).
 */
@RunWith(RobolectricTestRunner.class)
public class DebugModeTest {
    @Test
    public void debugFileOpensTheHiddenMenuAndTheLogGetsTheConnection() throws Exception {
        File extFiles = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        extFiles.mkdirs();
        new File(extFiles, "Debug").createNewFile();
        // Without this flag the new-functionalities screen could cover the main screen, and the
        // logo click below could not reach it.
        RuntimeEnvironment.getApplication().getSharedPreferences(App.PREFS_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean("com.welvimex.knx.gathome.new_functionalities_1_5_shown", true).commit();
        Host.startDevices();
        Host.placeHouse("sample");
        Host.allowPermissions();
        Host host = new Host();
        host.launch(SplashActivity.class);
        // Polls in 100 ms steps for up to 300 steps, so the app gets about 30 s to connect.
        for (int i = 0; i < 300 && !App.connectSucceeded; i++) {
            host.run(100);
        }
        // The log line may land after the connect flag is set, so the file is polled. read returns
        // "" while it does not exist yet.
        host.runUntil(() -> read(new File(extFiles, "gathome.log")).contains("--> Connected to KNX Network <--"), 30000);
        // Reads the log once more so the full text becomes the failure message.
        String log = new String(Files.readAllBytes(new File(extFiles, "gathome.log").toPath()), "UTF-8");
        assertTrue(log, log.contains("--> Connected to KNX Network <--"));

        host.current().findViewById(R.id.cmdAppLogo).performClick();
        Activity houses = host.run(5000);
        assertTrue(houses.getClass().getName(), houses instanceof HousesActivity);
        assertEquals(View.VISIBLE, houses.findViewById(R.id.cmdOptionsMenu).getVisibility());
        Menu menu = new RoboMenu(houses); // the window's panel menu, as the menu button opens it
        // onCreatePanelMenu fills the menu and onPreparePanel then sets item visibility. Checking
        // before the prepare step would miss its changes.
        houses.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        houses.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        for (int id : new int[] { R.id.action_showfeedbacks, R.id.action_debug, R.id.action_hide_all,
                R.id.action_settings, R.id.action_rescan_houses, R.id.action_about }) {
            assertTrue(menu.findItem(id).getTitle().toString(), menu.findItem(id).isVisible());
        }

        // action_debug is clicked before action_about, so About is built after the debug item has
        // acted.
        shadowOf(houses).clickMenuItem(R.id.action_debug);
        shadowOf(houses).clickMenuItem(R.id.action_about);
        host.run(200);
        String about = ""; // the dialogs' messages (Main's licence dialog may come after About)
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(android.R.id.message);
            // Dialogs without a standard message view add nothing, which keeps other dialogs from
            // breaking the search.
            about += message == null ? "" : message.getText() + "\n";
        }
        // "Debug," expects the Debug file to be listed with a following comma among the external
        // folder's names.
        assertTrue(about, about.contains("ext=" + extFiles.getAbsolutePath()) && about.contains("Debug,"));
        // The version comes from the manifest. "version null" would mean it was not found there.
        assertTrue(about, about.contains("version 1.5 (rev ") && !about.contains("version null"));
    }

    /** The file's text, empty while it is not there. */
    private static String read(File file) {
        // Any IOException, including a missing file, yields "", so the polling in runUntil simply
        // tries again.
        try {
            return new String(Files.readAllBytes(file.toPath()), "UTF-8");
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
