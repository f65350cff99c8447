package com.welvimex.knx.gathome;

import android.app.Activity;

import com.welvimex.knx.gathome.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the host's part only. Starts the device stand-ins, places the chosen
 * sample house (-Dhouse=NAME, a folder of stubs/houses), opens the launcher activity and follows
 * the screens the app opens, printing each one's visible text and saving its picture under
 * target/screens/. -Dscreens=N sets how many screens to follow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Host.startDevices();
        String house = System.getProperty("house", "sample");
        Host.placeHouse(house);
        // The house placed is the one used last.
        java.util.regex.Matcher houseName = java.util.regex.Pattern.compile("<knx-installation[^>]* name=\"([^\"]*)\"")
                .matcher(new String(java.nio.file.Files.readAllBytes(new java.io.File(Host.HOUSES, house + "/project.xml").toPath()), "UTF-8"));
        if (houseName.find()) {
            org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("current_house", houseName.group(1)).commit();
        }
        Host.allowPermissions();
        Host host = new Host();
        Activity activity = host.launch(SplashActivity.class);
        int screens = Integer.getInteger("screens", 4);
        for (int i = 1; ; i++) {
            String name = i + "-" + activity.getClass().getSimpleName();
            Host.settle(1500);
            System.out.println("== screen " + name + ": " + Host.visibleText(activity));
            System.out.println("   picture: " + Host.screenshot(activity, name));
            Activity next = host.run(20000);
            if (next == activity) {
                System.out.println("== screen " + name + ", staying: " + Host.visibleText(activity));
            }
            if (i >= screens || next == activity) {
                break;
            }
            activity = next;
        }
    }
}
