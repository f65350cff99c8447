package com.welvimex.knx.gathome.knx;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.model.configuration.ConfigurationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * App.refreshConnectionProfile: the first profile whose ssid is empty or the Wi-Fi's (without its
 * quotes) is used, else the last one; a profile without a host falls back to profile 0; the
 * communicator takes the port after the colon, 3671 when there is none or it is not a number.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionProfileRulesTest {
    private static void connect(String profiles, String ssid) throws Exception {
        // Each call replaces App.conf with an installation holding only the given profiles, so the
        // calls share no state.
        App.conf = ConfigurationManager.Deserialize(new ByteArrayInputStream(("<knx-installation version=\"1.0\" name=\"P\">"
                + "<options><knx-ip-server>" + profiles + "</knx-ip-server></options><zones/><scenes/></knx-installation>").getBytes("UTF-8")));
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid); // reported in quotes, as Android does
        // The profile is chosen from this connection info, so it must be in place before the
        // refresh.
        shadowOf(wifi).setConnectionInfo(info);
        App.getInstance().refreshConnectionProfile();
    }

    @Test
    public void profileChosenByWifi() throws Exception {
        String home = "<profile ssid=\"Home\"><host>127.0.0.1</host></profile>";
        String office = "<profile ssid=\"Office\"><host>127.0.0.1:3700</host></profile>";
        // Only Office's host carries a port (3700), so the port shows which profile was picked.
        connect(home + office + "<profile ssid=\"Cottage\"><host></host></profile>", "Office");
        assertEquals(3700, App.comm.getPort());

        // the network's profile has no host: profile 0, whose host has no port
        connect(home + office + "<profile ssid=\"Cottage\"><host></host></profile>", "Cottage");
        assertEquals("127.0.0.1", App.comm.getHost());
        assertEquals(3671, App.comm.getPort());

        // no profile for this network: the last one
        connect(home + office, "Elsewhere");
        assertEquals(3700, App.comm.getPort());

        // a profile without ssid is taken on any network, before a later matching one (its port is no number)
        connect(home + "<profile><host>127.0.0.1:knx</host></profile>" + office, "Office");
        assertEquals("127.0.0.1", App.comm.getHost());
        assertEquals(3671, App.comm.getPort());
    }
}
