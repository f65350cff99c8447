// Stand-in for Fabric's PreferenceStoreImpl (io.fabric.sdk.android.services.persistence, not served
// by any registry) under its obfuscated name: the kit's own private SharedPreferences.
package b.a.a.a.a.f;

import android.content.Context;
import android.content.SharedPreferences;

import io.fabric.sdk.android.Kit;

public class d_2 implements c_2 {

    private final SharedPreferences preferences;

    public d_2(Kit kit) {
        preferences = kit.getContext().getSharedPreferences(kit.getClass().getName(), Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences a() {
        return preferences;
    }

    @Override
    public SharedPreferences.Editor b() {
        return preferences.edit();
    }

    @Override
    public boolean a(SharedPreferences.Editor editor) {
        return editor.commit();
    }
}
