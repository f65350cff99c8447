package com.welvimex.knx.gathome.houses;

import com.welvimex.knx.gathome.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The house password rests on the memory of given passwords: only entries older than the timeout expire, a timeout
 * of 0 keeps them all, and the memory ("name\tmillis") survives a restart of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordMemoryRulesTest {
    @Test
    public void givenPasswordsExpireAfterTheTimeoutAndSurviveARestart() {
        App app = App.getInstance();
        long now = System.currentTimeMillis();
        App.prefs.passwordTimeout = 60000;
        // 61 s is past the 60 s timeout, so this entry expires. The 1 s old entry stays.
        App.passwordAsked.put("Old House", now - 61000);
        App.passwordAsked.put("Sample House", now - 1000);
        app.removeExpiredPasswordAsked();
        assertEquals(Collections.singleton("Sample House"), App.passwordAsked.keySet());

        App.passwordAsked.clear();
        // The map is rebuilt from what was stored, which proves the memory outlives the app.
        app.loadPasswordAsked();
        assertEquals(Collections.singletonMap("Sample House", now - 1000), App.passwordAsked);

        App.prefs.passwordTimeout = 0;
        // One day old (86,400,000 ms), yet it stays because a timeout of 0 keeps every entry.
        App.passwordAsked.put("Old House", now - 86400000L);
        app.removeExpiredPasswordAsked();
        assertTrue(App.passwordAsked.containsKey("Old House"));
    }
}
