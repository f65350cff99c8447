package com.welvimex.knx.gathome.houses;

import android.app.Activity;
import android.widget.ListView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.*;

/**
 * J1: on the first start the demo house that ships in assets is imported (its zip deleted) and
 * opened from the launcher; it never connects, counts as licensed and reads made-up values.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    @Test
    public void firstStartImportsAndOpensTheDemoHouse() throws Exception {
        Host.allowPermissions();
        Host host = new Host();
        host.launch(SplashActivity.class);
        Activity main = host.run(20000);
        host.run(2000);

        assertTrue(main instanceof MainActivity);
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Demo/project.xml").exists());
        assertFalse(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Demo.gwkapp").exists());
        assertTrue(App.houses.contains("Demo"));
        assertTrue(Host.visibleText(main).contains("Living room | Kitchen"));

        // The kitchen's temperature sensor shows a made-up reading, with no gateway anywhere.
        ListView rooms = main.findViewById(R.id.lstRooms);
        rooms.performItemClick(rooms.getChildAt(1), 1, 1);
        host.run(2000);
        ListView elements = main.findViewById(R.id.lstElements);
        elements.performItemClick(elements.getChildAt(1), 1, 1);
        host.run(2000);
        host.runUntil(() -> Host.visibleText(main).matches(".*Temperature \\| \\d+[.,]\\d°C.*"), 30000);
        assertTrue(Host.visibleText(main), Host.visibleText(main).matches(".*Temperature \\| \\d+[.,]\\d°C.*"));
        assertTrue(App.licenseValid);
        assertFalse(App.connectSucceeded || App.comm.isConnected());
    }
}
