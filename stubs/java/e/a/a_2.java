// Thin name for Timber (timber.log.Timber 2.7.1, served): the obfuscated name the app logs through.
package e.a;

import timber.log.Timber;

public class a_2 {

    /** Timber.d(message, args) */
    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Timber.e(t, message, args) */
    public static void a(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }
}
