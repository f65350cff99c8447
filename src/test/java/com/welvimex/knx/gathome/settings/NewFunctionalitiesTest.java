package com.welvimex.knx.gathome.settings;

import android.app.Activity;
import android.view.ViewGroup;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.activities.newfunctionalities.NewFunctionalitiesActivity;
import com.welvimex.knx.gathome.custom_ui.NewFunctionalities15View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J20: on a phone, the first start of a real (non-demo) house opens the new-functionalities
 * screen over the main screen; confirming it marks it as shown.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFunctionalitiesTest {
    @Test
    public void firstStartOfARealHouseShowsTheNewFunctionalitiesOnce() throws Exception {
        Host.startDevices();
        Host.placeHouse("sample");
        Host.allowPermissions();
        Host host = new Host();
        host.launch(SplashActivity.class);
        Activity main = host.runUntil(() -> host.current() instanceof MainActivity, 60000);
        assertTrue(main.getClass().getName(), main instanceof MainActivity);
        assertFalse(App.getInstance().hasNewFunctionalities15AlreadyShown());

        Activity news = host.runUntil(() -> host.current() instanceof NewFunctionalitiesActivity, 10000); // Main's 500 ms timer
        assertTrue(news.getClass().getName(), news instanceof NewFunctionalitiesActivity);
        String text = Host.visibleText(news);
        assertTrue(text, text.contains("Custom scenes") && text.contains("ECO") && text.contains("IP cameras"));
        NewFunctionalities15View view = (NewFunctionalities15View) ((ViewGroup) news.findViewById(android.R.id.content)).getChildAt(0);
        view.getConfirmBtn().performClick();
        host.run(300);
        assertTrue(news.isDestroyed());
        assertTrue(App.getInstance().hasNewFunctionalities15AlreadyShown());
    }
}
