/*
 * Shared helpers for the scene tests. open drives the app from the splash screen to the main
 * screen, waits for the gateway connection and taps the scenes tab. withText and text walk a view
 * tree depth first. clickItem finds a visible adapter row by its text and clicks it.
 */
package com.welvimex.knx.gathome.scenes;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;

/** Test helper: reaches the scenes page from the launcher, connected to the gateway stand-in. */
class ScenesPage {
    static Activity open(Host host) throws Exception {
        Host.startDevices();
        Host.placeHouse("sample");
        Host.allowPermissions();
        Activity activity = host.launch(SplashActivity.class);
        // Each host.run returns the current activity. This allows up to 5 rounds of 20 s for the
        // splash screen to hand over to MainActivity.
        for (int i = 0; i < 5 && !(activity instanceof MainActivity); i++) {
            activity = host.run(20000);
        }
        host.run(3000);
        // The scenes tab is tapped only once App.connectSucceeded is set, so scene commands are
        // not sent before the link exists.
        host.runUntil(() -> com.welvimex.knx.gathome.App.connectSucceeded, 30000);
        activity.findViewById(R.id.navigationbar_scenes_btn).performClick();
        return host.run(3000);
    }

    /** The first view under root that shows text (or null). */
    static View withText(View root, String text) {
        // contentEquals compares the text as a CharSequence, so styled text matches without
        // calling toString.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in order and the first hit returns at once, so the earliest
            // match in a pre-order walk wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text shown under root, " | "-separated. */
    static String text(View root) {
        // An invisible or gone view hides its whole subtree, including visible children.
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            sb.append(((TextView) root).getText()).append(" | ");
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                sb.append(text(((ViewGroup) root).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Clicks the row of the adapter view that shows text. */
    static void clickItem(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                // getChildAt counts only the rows on screen. The adapter position adds the first
                // visible position: with row 5 first on screen, child 2 is position 7.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
