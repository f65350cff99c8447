package com.welvimex.knx.gathome.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.houses.HousesActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.activities.settings.SettingsActivity;
import com.welvimex.knx.gathome.knx.ConnectLicenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings from the houses screen. Save stores the choices in the app's preferences; a new
 * language goes back to the houses screen (language_changed), which switches the locale and
 * reloads its background; the screens opened afterwards are built in the saved language.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void savedSettingsReachThePreferencesAndTheHousesScreen() throws Exception {
        Host.startDevices();
        ConnectLicenceTest.actuatorsReport();
        Host host = new Host();
        ConnectLicenceTest.openMain(host).findViewById(R.id.cmdAppLogo).performClick(); // the sample house (with notifications), then back to the houses screen, which stays
        Activity houses = host.runUntil(() -> host.current() instanceof HousesActivity, 10000);
        // After a second the houses screen must still be in front, not forwarded to another
        // screen.
        host.run(1000);
        assertSame(houses, host.current());
        assertTrue(houses.getClass().getName(), houses instanceof HousesActivity);
        // Kept here because host.controller moves on to the settings screen, and the houses screen
        // must later receive the intent that brings it back.
        ActivityController<? extends Activity> housesController = host.controller;

        houses.findViewById(R.id.cmdSettings).performClick();
        Activity settings = host.run(1000);
        assertTrue(settings.getClass().getName(), settings instanceof SettingsActivity);
        ((Spinner) settings.findViewById(R.id.spnSettingsLanguage)).setSelection(1); // Italiano
        ((Spinner) settings.findViewById(R.id.spnSettingsPasswordTimeout)).setSelection(2); // 5 minutes
        ((Spinner) settings.findViewById(R.id.spnSettingsCamerasLoopCycle)).setSelection(2); // 10 seconds
        ((Spinner) settings.findViewById(R.id.spnSettingsOrientation)).setSelection(1); // Smartphone
        settings.findViewById(R.id.cmdSettingsSave).performClick();

        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences(App.PREFS_FILE, Context.MODE_PRIVATE);
        assertEquals("it", saved.getString(App.PREF_LANGUAGE, null));
        // 5 minutes are stored in milliseconds: 5 × 60 × 1000 = 300000.
        assertEquals(300000, saved.getLong(App.PREF_PASSWORDTIMEOUT, 0));
        // 10 seconds are stored in milliseconds: 10 × 1000 = 10000.
        assertEquals(10000, saved.getLong(App.PREF_CAMERAS_LOOP_CYCLE_TIME_INTERVAL, 0));
        assertEquals("SMARTPHONE", saved.getString(App.PREF_ORIENTATION, null));
        assertTrue(settings.isFinishing());

        // Android brings the houses screen below back to the front (CLEAR_TOP | SINGLE_TOP)
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HousesActivity.class.getName(), back.getComponent().getClassName());
        ((TextView) houses.findViewById(R.id.lblSelectHouse)).setText(""); // shows the relabel below
        // Robolectric only records the intent started on Save; delivering it to the kept
        // controller plays the onNewIntent that SINGLE_TOP gives on a device.
        housesController.newIntent(back);
        assertSame(houses, host.back()); // the finished settings screen goes, houses restarts and resumes
        assertEquals("it", Locale.getDefault().getLanguage());
        assertFalse("the houses screen reloaded its background", SettingsActivity.justRun);
        // The houses screen relabels itself in the new language
        assertEquals(houses.getString(R.string.select_house_msg), ((TextView) houses.findViewById(R.id.lblSelectHouse)).getText().toString());
        // A framework string in Italian shows the resources switched, not only
        // Locale.getDefault().
        assertEquals("Annulla", houses.getString(android.R.string.cancel));

        // The next screens, built with the saved language, open and show their texts in it
        RuntimeEnvironment.setQualifiers("en"); // the device's own language, as when the app starts again
        ListView list = houses.findViewById(R.id.lstHomeHouses);
        list.performItemClick(list.getChildAt(0), 0, 0); // the sample house is chosen (loaded) again
        houses.findViewById(R.id.cmdHome).performClick();
        Activity main = host.runUntil(() -> host.current() instanceof MainActivity, 60000);
        assertTrue(main.getClass().getName(), main instanceof MainActivity);
        assertEquals("Annulla", main.getString(android.R.string.cancel));
        // The new Main of the house loaded again connects: the Ceiling light's switch reaches the gateway
        ConnectLicenceTest.openLivingRoom(host, main);
        ConnectLicenceTest.firstRowSwitch(host, main).performClick();
        // lastValue stays null until a write reaches the gateway, so wait before comparing the
        // value.
        host.runUntil(() -> Host.gateway.lastValue(2305) != null, 10000);
        assertArrayEquals(new byte[] { 1 }, Host.gateway.lastValue(2305));
        main.findViewById(R.id.cmdAppLogo).performClick();
        houses = host.runUntil(() -> host.current() instanceof HousesActivity, 10000);
        assertTrue(houses.getClass().getName(), houses instanceof HousesActivity);
        assertEquals("Annulla", houses.getString(android.R.string.cancel));
        houses.findViewById(R.id.cmdSettings).performClick();
        settings = host.runUntil(() -> host.current() instanceof SettingsActivity, 10000);
        assertTrue(settings.getClass().getName(), settings instanceof SettingsActivity);
        assertEquals("Annulla", settings.getString(android.R.string.cancel));
        // The default locale is still Italian after the full round trip through Main and back.
        assertEquals("it", Locale.getDefault().getLanguage());
    }
}
