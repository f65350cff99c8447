package com.welvimex.knx.gathome.knx;

import com.welvimex.knx.gathome.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** With send-date-time at-startup, the app sends Date (11.001) and TimeOfDay (10.001) once connected. */
@RunWith(RobolectricTestRunner.class)
public class SendDateTimeTest {
    @Test
    public void sendsDateAndTimeAfterConnect() throws Exception {
        Host.startDevices();
        Host host = new Host();
        ConnectLicenceTest.openMain(host);
        // Both addresses must hold a value before the clock is read, so the time that was sent
        // cannot be later than now.
        host.runUntil(() -> Host.gateway.lastValue(2561) != null && Host.gateway.lastValue(2560) != null, 30000);
        Calendar now = Calendar.getInstance();

        byte[] date = Host.gateway.lastValue(2561); // 1/2/1: day, month, year (00..99)
        assertArrayEquals(new byte[] { (byte) now.get(Calendar.DAY_OF_MONTH), (byte) (now.get(Calendar.MONTH) + 1),
                (byte) (now.get(Calendar.YEAR) % 100) }, date);

        byte[] time = Host.gateway.lastValue(2560); // 1/2/0: weekday (1 = Monday) and hour, minutes, seconds
        assertNotNull(time);
        // Maps Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7: Monday 2 gives (2+5)%7+1 =
        // 1, and Sunday 1 gives 7.
        int weekday = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        assertEquals(weekday, (time[0] & 0xff) >> 5);
        // The low five bits of the first byte hold the hour; for example, 14:05:09 gives
        // 50400+300+9 = 50709 seconds.
        int sentSeconds = (time[0] & 0x1f) * 3600 + time[1] * 60 + time[2];
        int nowSeconds = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        assertTrue(sentSeconds <= nowSeconds && nowSeconds - sentSeconds < 120);
    }
}
