package com.welvimex.knx.gathome.houses;

import android.app.Activity;
import android.widget.ListView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.houses.HousesActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.widgets.WidgetFactory;
import com.welvimex.knx.gathome.widgets.generic_versions.SliderWithValueWidget;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.*;

/**
 * On the first start the demo house that ships in assets is imported (its zip deleted) and
 * opened from Houses; it never connects, counts as licensed and reads made-up values.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    @Test
    public void firstStartImportsAndOpensTheDemoHouse() throws Exception {
        // No house is placed, so the only house is the demo that ships in assets.
        Host.allowPermissions();
        Host host = new Host();
        host.launch(SplashActivity.class);
        // The demo house opens on a tap of Houses' home button, never by itself.
        Activity houses = host.runUntil(() -> host.current() instanceof HousesActivity, 30000);
        // The extra 3 s shows that Houses stays on screen rather than opening the demo by itself.
        host.run(3000);
        assertSame(houses, host.current());
        houses.findViewById(R.id.cmdHome).performClick();
        Activity main = host.runUntil(() -> host.current() instanceof MainActivity, 30000);
        host.run(2000);

        assertTrue(main instanceof MainActivity);
        // The import unpacks the demo into files/Demo and removes Demo.gwkapp from the external
        // files folder.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Demo/project.xml").exists());
        assertFalse(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Demo.gwkapp").exists());
        assertTrue(App.houses.contains("Demo"));
        assertTrue(Host.visibleText(main).contains("Living room | Kitchen"));

        // The kitchen's temperature sensor shows a made-up reading, with no gateway anywhere.
        ListView rooms = main.findViewById(R.id.lstRooms);
        // Position 1 is the kitchen, after the "Living room | Kitchen" order checked above.
        rooms.performItemClick(rooms.getChildAt(1), 1, 1);
        host.run(2000);
        ListView elements = main.findViewById(R.id.lstElements);
        elements.performItemClick(elements.getChildAt(1), 1, 1);
        host.run(2000);
        // Either a dot or a comma is accepted because the decimal separator follows the locale.
        // The value is made up, so only its shape is checked.
        host.runUntil(() -> Host.visibleText(main).matches(".*Temperature \\| \\d+[.,]\\d°C.*"), 30000);
        assertTrue(Host.visibleText(main), Host.visibleText(main).matches(".*Temperature \\| \\d+[.,]\\d°C.*"));
        assertTrue(App.licenseValid);
        // Neither flag is set, so the reading cannot have come from a gateway.
        assertFalse(App.connectSucceeded || App.comm.isConnected());

        // Each demo element's icon is in the imported house, as a custom-scene action row
        // loads it, and the dimmer's and shutter's values give the add-action page its slider.
        for (Room room : App.conf.getZones().getZone().get(0).getRooms().getRoom()) {
            for (Element element : room.getElements().getElement()) {
                assertNotNull(element.getName(), App.getInstance().getIconBitmap(element.getIcon()));
                for (Comobj co : element.getComobj()) {
                    if (co.getName() == ComobjType.DimValue || co.getName() == ComobjType.RollingShutterPosition) {
                        assertTrue(WidgetFactory.createWidgetForComobj(main, co, null, null) instanceof SliderWithValueWidget);
                    }
                }
            }
        }
    }
}
