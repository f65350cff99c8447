package com.welvimex.knx.gathome.screens;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCloseGuard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * On a tablet screen the app opens its Tablet* twins, whose layouts are the *_tablet ones: each
 * section's screen inflates and shows its content; the icon ids written as numbers in the code
 * still name their resources; the background images' blur releases what it takes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class TabletScreensTest {
    @Test
    public void everySectionOpensItsTabletScreen() throws Exception {
        Host.startDevices();
        Host.placeHouse("sample");
        Host.allowPermissions();
        Host host = new Host();
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("current_house", "Sample House").commit();
        host.launch(SplashActivity.class);
        Activity main = host.runUntil(() -> host.current().getClass().getSimpleName().equals("TabletMainActivity"), 60000);
        assertFalse(App.isSmartphone());
        assertEquals("TabletMainActivity", main.getClass().getSimpleName());
        for (App.Section section : new App.Section[]{App.Section.FUNCTIONS, App.Section.ENERGY, App.Section.FAVOURITES,
                App.Section.ECO, App.Section.SCENES, App.Section.BURGLAR_ALARM, App.Section.HOMES}) {
            Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), App.getActivityToOpenForSection(section)));
            host.run(1000);
            assertTrue(section + " -> " + screen.getClass().getSimpleName(), screen.getClass().getSimpleName().startsWith("Tablet"));
            assertTrue(section + " shows nothing", Host.visibleText(screen).length() > 0);
        }
        // the blur of the tablet's background images releases its RenderScript objects
        for (Throwable unreleased : ShadowCloseGuard.getErrors()) {
            assertFalse(Log.getStackTraceString(unreleased), Log.getStackTraceString(unreleased).contains("BitmapBlur"));
        }
        // icons that the code names by number ("#<raw id>", "v<drawable id>") keep their resources
        String[] numbered = {"2131623948 burglaralarm_function", "2131623949 burglaralarm_area", "2131623951 camera",
                "2131623978 custom_scene_breadcrumb_icon", "2131623999 energy", "2131624046 energy_phase", "2131230849 functions"};
        for (String n : numbered) {
            assertEquals(n.split(" ")[1], main.getResources().getResourceEntryName(Integer.parseInt(n.split(" ")[0])));
        }
    }
}
