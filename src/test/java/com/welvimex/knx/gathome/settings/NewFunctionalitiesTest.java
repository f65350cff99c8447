package com.welvimex.knx.gathome.settings;

import android.app.Activity;
import android.view.ViewGroup;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.activities.newfunctionalities.NewFunctionalitiesActivity;
import com.welvimex.knx.gathome.custom_ui.NewFunctionalities15View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * On a phone, the first start of a real (non-demo) house opens the new-functionalities
 * screen over the main screen; confirming it marks it as shown.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFunctionalitiesTest {
    @Test
    public void firstStartOfARealHouseShowsTheNewFunctionalitiesOnce() throws Exception {
        Host.startDevices();
        Host.placeHouse("controls"); // no notifications: Main closes the link while covered
        Host.allowPermissions();
        // commit() writes synchronously, so the chosen house is stored before the splash screen is
        // launched.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("current_house", "Controls House").commit();
        Host host = new Host();
        host.launch(SplashActivity.class);
        Activity main = host.runUntil(() -> host.current() instanceof MainActivity, 60000);
        assertTrue(main.getClass().getName(), main instanceof MainActivity);
        // Main is up but the flag is still false: the new-functionalities screen only comes after
        // Main's timer.
        assertFalse(App.getInstance().hasNewFunctionalities15AlreadyShown());

        Activity news = host.runUntil(() -> host.current() instanceof NewFunctionalitiesActivity, 10000); // Main's 500 ms timer
        assertTrue(news.getClass().getName(), news instanceof NewFunctionalitiesActivity);
        String text = Host.visibleText(news);
        assertTrue(text, text.contains("Custom scenes") && text.contains("ECO") && text.contains("IP cameras"));
        // The view under test is the first child of the content frame, so it must stay the
        // activity's whole content view.
        NewFunctionalities15View view = (NewFunctionalities15View) ((ViewGroup) news.findViewById(android.R.id.content)).getChildAt(0);
        view.getConfirmBtn().performClick();
        // 300 ms of looper time lets the confirm click finish and destroy the screen before the
        // checks.
        host.run(300);
        assertTrue(news.isDestroyed());
        assertTrue(App.getInstance().hasNewFunctionalities15AlreadyShown());

        // Main, in front again, connects once more: the scenes open with no "Unable to connect"
        assertSame(main, host.back());
        // Two seconds let the reconnection settle; pressing the scenes button earlier makes the
        // warning check depend on timing.
        host.run(2000);
        main.findViewById(R.id.navigationbar_scenes_btn).performClick();
        String warned = Host.visibleText(main);
        assertFalse(warned, warned.contains(main.getString(R.string.unable_to_connect)));
    }
}
