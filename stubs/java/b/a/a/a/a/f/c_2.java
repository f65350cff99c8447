// Stand-in for Fabric's PreferenceStore (io.fabric.sdk.android.services.persistence, not served by
// any registry) under its obfuscated name; only the project's com/crashlytics/android/c/aj.java uses it.
package b.a.a.a.a.f;

import android.content.SharedPreferences;

public interface c_2 {

    /** get() */
    SharedPreferences a();

    /** edit() */
    SharedPreferences.Editor b();

    /** save(editor) */
    boolean a(SharedPreferences.Editor editor);
}
