package com.welvimex.knx.gathome.knx;

import android.app.Activity;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.houses.HousesActivity;
import com.welvimex.knx.gathome.activities.installation.InstallationDetailActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Leaving early: the user opens Functions while MainActivity is still connecting; the link
 * that opens meanwhile counts as connected when the user comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveWhileConnectingTest {
    @Test
    public void aConnectionMadeWhileAwayCounts() throws Exception {
        Host.startDevices();
        ConnectLicenceTest.actuatorsReport();
        // These are the same steps as ConnectLicenceTest.openMain, but without waiting for the
        // connection.
        Host.placeHouse("sample");
        Host.allowPermissions();
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit()
                .putBoolean("com.welvimex.knx.gathome.new_functionalities_1_5_shown", true).commit();
        Host host = new Host();
        host.launch(SplashActivity.class);
        // HousesActivity comes first, so the lock below is taken before MainActivity starts its
        // connect task.
        host.runUntil(() -> host.current() instanceof HousesActivity, 60000);
        Activity main;
        // The connect task first reads this table: holding it keeps the task waiting until the user has left.
        synchronized (App.licenseAlreadyChecked) {
            main = host.runUntil(() -> host.current() instanceof MainActivity && !host.current().isFinishing(), 30000);
            // This is still false because the connect task is held on the lock.
            assertFalse(App.connectSucceeded);
            main.findViewById(R.id.navigationbar_functions_btn).performClick();
            assertTrue(host.run(3000) instanceof InstallationDetailActivity);
        }
        // Once the lock is released, the link opens while InstallationDetailActivity is in front.
        host.runUntil(() -> App.comm.isConnected(), 30000);
        host.run(3000);
        // Back returns the same MainActivity instance, so the connection made while away must show
        // on it.
        assertSame(main, host.back());
        host.run(2000);
        // The screen's visible text is the failure message.
        assertTrue(Host.visibleText(main), App.connectSucceeded);
    }
}
