package com.welvimex.knx.gathome.energy;

import android.app.Activity;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.installation.InstallationDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;

import devices.KnxGatewayStandIn;

import static org.junit.Assert.assertTrue;

/**
 * Functions page → energy row → counters → phases, every value read from the gateway: a
 * 32-bit energy count, power as a 2-byte (9.024) and a 4-byte (14.056) float, water, and the
 * phase named by its phase_name meta.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyTest {
    @Test
    public void countersAndPhasesShowTheValuesRead() throws Exception {
        // The functions page opens only once the app has connected, so the devices are started
        // before the page is opened.
        Host.startDevices();
        KnxGatewayStandIn gateway = Host.gateway;
        // ByteBuffer writes big-endian by default, so the most significant byte of the count comes
        // first.
        gateway.setValue(4361, ByteBuffer.allocate(4).putInt(123456).array());        // consumed energy
        gateway.setValue(4362, new byte[] {0x3b, (byte) 0xe8});                       // consumed power 1280 (9.024)
        gateway.setValue(4363, ByteBuffer.allocate(4).putFloat(350.5f).array());      // produced power (14.056)
        gateway.setValue(4364, ByteBuffer.allocate(4).putFloat(12.75f).array());      // water
        gateway.setCompactValue(4612, 0);                                             // the house's alarms: quiet
        gateway.setCompactValue(4613, 0);
        Activity activity = FunctionsPage.open("functions", "Functions House");
        String text = Host.visibleText(activity);
        assertTrue(text, activity instanceof InstallationDetailActivity);

        FunctionsPage.click(activity, R.id.detail_content_grid, "Energy");
        // Reads arrive on background threads, so the test waits for the water value before it
        // takes the text.
        FunctionsPage.until(() -> Host.visibleText(activity).contains("12.75"));
        text = Host.visibleText(activity);
        assertTrue(text, text.contains("House meter") && text.contains("123456") && text.contains("Water meter") && text.contains("12.75"));

        FunctionsPage.click(activity, R.id.detail_content_list, "House meter");
        // 350.5 and 12.75 are exact in binary floating point, so they print with no rounding
        // digits.
        FunctionsPage.until(() -> Host.visibleText(activity).contains("350.5"));
        text = Host.visibleText(activity);
        // The 2-byte power value is shown as a float with one decimal, so it appears as 1280.0.
        assertTrue(text, text.contains("Mains line") && text.contains("123456") && text.contains("1280.0") && text.contains("350.5"));
    }
}
