package com.welvimex.knx.gathome.knx;

import android.app.Activity;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drop: the gateway restarts while the app writes, the link closes without the user
 * asking (no acknowledgement), and the app opens a new tunnel to it by itself (MainActivity.reconnect).
 */
@RunWith(RobolectricTestRunner.class)
public class ReconnectTest {
    static int indicator(Activity main) {
        return shadowOf(main.findViewById(R.id.imgStateConnected).getBackground()).getCreatedFromResId();
    }

    @Test
    public void reconnectsAfterDrop() throws Exception {
        Host.startDevices();
        ConnectLicenceTest.actuatorsReport();
        Host host = new Host();
        Activity main = ConnectLicenceTest.openMain(host);
        assertEquals(R.drawable.indicator_state_on, indicator(main));
        ConnectLicenceTest.openLivingRoom(host, main);

        // the gateway restarts while the light is switched on: the write is never acknowledged
        android.widget.Switch onOff = ConnectLicenceTest.firstRowSwitch(host, main);
        // The test waits until the pool is idle, so the click's write is the only request in
        // flight when the gateway stops.
        for (int i = 0; i < 200 && (App.pool.getActiveCount() > 0 || !App.pool.getQueue().isEmpty()); i++) {
            host.run(500); // the reads of the rows and the notifications are done
        }
        // a group write from the bus reaches the indication handlers once, the drop the disconnect handlers once
        AtomicInteger frames = new AtomicInteger(), drops = new AtomicInteger();
        // Only frames to 4000 are counted, so other traffic cannot change the count.
        App.comm.addIndicationHandler(f -> frames.addAndGet(f.getDestination().getRawAddress() == 4000 ? 1 : 0));
        App.comm.addDisconnectHandler(e -> drops.incrementAndGet());
        Host.gateway.busWrite(4000, 1);
        host.run(2000);
        assertEquals(1, frames.get());
        int port = Host.gateway.getPort();
        // The gateway is stopped before the click, so the write gets no acknowledgement.
        Host.gateway.stop();
        onOff.performClick();
        // 300 ms lets the write go out to the stopped gateway before a new one listens.
        Thread.sleep(300);
        // The same port is used, so the app reconnects to the address it already holds.
        Host.gateway = new devices.KnxGatewayStandIn(port).start();
        for (int i = 0; i < 100 && Host.gateway.tunnels() == 0; i++) {
            host.run(200); // the drop is seen after the repeated request, the reconnect 100 ms later
        }
        host.run(1000);
        host.runUntil(() -> indicator(main) == R.drawable.indicator_state_on && App.comm.isConnected(), 30000);
        assertEquals(R.drawable.indicator_state_on, indicator(main));
        // Exactly one tunnel shows the reconnect opened only one.
        assertEquals(1, Host.gateway.tunnels());
        assertTrue(App.comm.isConnected());
        // The restart reaches the disconnect handlers once.
        assertEquals(1, drops.get());
    }
}
