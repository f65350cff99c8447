package com.welvimex.knx.gathome.houses;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.Spinner;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.houses.HousesActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.activities.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/**
 * A house with a password opens, at the start too, only with the right one, and asks again inside the house
 * once the password timeout chosen in the settings has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Test
    public void theHousePasswordIsAskedAndAskedAgainAfterTheTimeout() throws Exception {
        Host.startDevices();
        HouseSteps steps = new HouseSteps("Locked House", "locked");
        steps.host.runUntil(() -> Host.visibleText(steps.activity).contains("[dialog] Locked House"), 10000);
        // The house used last has a password: the start stops on Houses and asks for it.
        enterPassword("wrong", steps);
        assertTrue(ShadowToast.showedToast("Wrong password"));
        assertTrue(steps.host.run(1000) instanceof HousesActivity);
        // Settings: passwords are remembered for one minute.
        ActivityController<? extends Activity> houses = steps.host.controller;
        Activity settings = steps.click(R.id.cmdSettings, 3000);
        assertTrue(settings instanceof SettingsActivity);
        ((Spinner) settings.findViewById(R.id.spnSettingsPasswordTimeout)).setSelection(1);
        settings.findViewById(R.id.cmdSettingsSave).performClick();
        steps.host.run(500);
        assertTrue(settings.isFinishing());
        steps.host.controller = houses;
        // Restart then resume replays Houses coming back after Settings closes.
        houses.restart().resume();
        steps.activity = houses.get();
        assertEquals(60000, App.prefs.passwordTimeout);

        // Home does not leave Houses while the password has not been given. It shows the dialog
        // again.
        assertTrue(steps.click(R.id.cmdHome, 1000) instanceof HousesActivity);
        // Back on the password dialog: the house can be opened again.
        HouseSteps.dialog().cancel();
        steps.host.run(500);
        assertTrue("Home still disabled", steps.activity.findViewById(R.id.cmdHome).isEnabled());
        assertTrue(steps.click(R.id.cmdHome, 1000) instanceof HousesActivity);
        Activity main = enterPassword("secret", steps);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertEquals("Locked House", App.conf.getName());

        // A minute without touching the house: the next check (every 10 s) asks again.
        App.passwordAsked.put("Locked House", System.currentTimeMillis() - 61000);
        AlertDialog again = null;
        // Up to 60 rounds of 500 ms (30 s) cover the 10 s check. The sleep lets the background
        // timer run in real time.
        for (int i = 0; i < 60 && again == null; i++) {
            steps.host.run(200);
            Thread.sleep(300);
            AlertDialog d = HouseSteps.dialog();
            // Only the password dialog counts, recognised by its password field.
            again = d != null && d.findViewById(R.id.txtHousePassword) != null ? d : null;
        }
        assertNotNull("no password dialog inside the house", again);
        ShadowToast.reset();
        enterPassword("wrong", steps);
        assertTrue(ShadowToast.showedToast("Wrong password"));
        // A wrong password keeps the dialog open.
        assertTrue(again.isShowing());
        enterPassword("secret", steps);
        assertFalse(again.isShowing());
        // The right password closes the dialog without leaving the house.
        assertSame(main, steps.host.current());
        assertFalse(main.isFinishing());
    }

    /** Types into the password dialog on screen and presses OK. */
    private static Activity enterPassword(String password, HouseSteps steps) throws Exception {
        AlertDialog dialog = HouseSteps.dialog();
        assertTrue(Host.visibleText(steps.activity), Host.visibleText(steps.activity).contains("[dialog] Locked House"));
        ((EditText) dialog.findViewById(R.id.txtHousePassword)).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The tracked activity follows whatever is on screen after OK.
        steps.activity = steps.host.run(3000);
        return steps.activity;
    }
}
