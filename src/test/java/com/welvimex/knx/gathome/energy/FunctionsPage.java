package com.welvimex.knx.gathome.energy;

import android.app.Activity;
import android.widget.AdapterView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.model.list_wrappers.AbstractWrapper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The way to the functions page from the launcher, shared by the energy and burglar alarm tests. */
public class FunctionsPage {
    /**
     * This is static so that until() drives the same Host that open() launched. open() must run
     * first.
     */
    public static Host host;

    /** Places the house (the one the user last opened), starts from the launcher, waits for the connection and presses the functions button. */
    public static Activity open(String house, String name) throws Exception {
        Host.placeHouse(house);
        Host.allowPermissions();
        // Sets the flag named new_functionalities_1_5_shown and selects the house, so the start
        // goes on to that house.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit()
                .putBoolean("com.welvimex.knx.gathome.new_functionalities_1_5_shown", true)
                .putString(App.PREF_CURRENT_HOUSE, name).commit();
        host = new Host();
        host.launch(SplashActivity.class);
        String connected = RuntimeEnvironment.getApplication().getString(R.string.connected_message);
        // Counts as connected only when the main screen is up, the connect flag is set and the
        // latest toast is the connected message. Waits up to 60 s.
        Activity activity = host.runUntil(() -> host.current() instanceof MainActivity && App.connectSucceeded
                && connected.equals(ShadowToast.getTextOfLatestToast()), 60000);
        // Fails with the visible text, so a start that never connected shows what was on screen.
        if (!(activity instanceof MainActivity)) {
            throw new AssertionError("not connected: " + Host.visibleText(activity));
        }
        activity.findViewById(R.id.navigationbar_functions_btn).performClick();
        // Only the activity after the first run is returned. The second run just gives the page
        // more time.
        activity = host.run(3000);
        host.run(2000);
        return activity;
    }

    /** Runs the app until the condition holds (reads from the gateway come in on background threads) or 30 s pass. */
    public static void until(BooleanSupplier condition) throws Exception {
        host.runUntil(condition, 30000);
    }

    /** Taps the row of the list or grid whose wrapper has this name. */
    public static void click(Activity activity, int listId, String name) {
        AdapterView<?> list = activity.findViewById(listId);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof AbstractWrapper && name.equals(((AbstractWrapper) item).getName())) {
                // getChildAt counts visible children only, so the adapter position is shifted by
                // the first visible one. For example, position 5 with first visible 3 is child 2.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        // No row had this name. The message carries the screen text.
        throw new AssertionError("no row " + name + " in " + Host.visibleText(activity));
    }
}
