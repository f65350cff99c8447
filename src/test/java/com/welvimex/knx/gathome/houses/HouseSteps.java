package com.welvimex.knx.gathome.houses;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ListView;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.houses.HousesActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The houses screen as a person reaches it: the given sample houses are in the import folder and
 * the app starts from the launcher on the house used last. The start goes through Houses, which
 * opens that house by itself unless it is the demo.
 */
class HouseSteps {
    /**
     * Tests that switch screens reassign this host's controller and the activity below.
     */
    final Host host = new Host();
    Activity activity;

    HouseSteps(String current, String... houses) throws Exception {
        for (String house : houses) {
            Host.placeHouse(house);
        }
        Host.allowPermissions();
        // The house used last decides where the start stops.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("current_house", current)
                .putBoolean("com.welvimex.knx.gathome.new_functionalities_1_5_shown", true).commit();
        host.launch(SplashActivity.class);
        // Waits up to 30 s for Houses. The activity is then read again because Houses may have
        // opened the house meanwhile.
        activity = host.runUntil(() -> host.current() instanceof HousesActivity, 30000);
        host.run(1000);
        activity = host.current();
    }

    /** From the house's main screen, its logo leads back to the houses screen. */
    HousesActivity toHouses() throws Exception {
        // Only the main screen has the logo that leads back.
        if (!(activity instanceof MainActivity)) {
            throw new AssertionError("not on the main screen: " + activity);
        }
        activity.findViewById(R.id.cmdAppLogo).performClick();
        activity = host.run(5000);
        host.run(1000);
        return (HousesActivity) activity;
    }

    /** Taps the row of the houses list that shows this house. */
    void tapHouse(String name) throws Exception {
        ListView list = activity.findViewById(R.id.lstHomeHouses);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                // The position is passed as the item id too.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
                host.run(500);
                return;
            }
        }
        throw new AssertionError(name + " not in the list");
    }

    /** Taps a view and lets the app work; returns the activity on screen after that. */
    Activity click(int id, long millis) throws Exception {
        activity.findViewById(id).performClick();
        activity = host.run(millis);
        return activity;
    }

    static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts. A dismissed one gives null, and any other dialog
        // type fails the cast.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }
}
