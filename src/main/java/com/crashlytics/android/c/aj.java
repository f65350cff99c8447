/*
 * Stores and reads a boolean opt-in flag for always sending reports, kept in the key-value store
 * given to the constructor. Each read first runs a migration that copies the flag from a second
 * store built from the context object, then sets a completion key so later reads skip the
 * migration.
 */
package com.crashlytics.android.c;

class aj {
    private final b.a.a.a.a.f.c_2 a;
    private final l b;

    public aj(b.a.a.a.a.f.c_2 store, l context)
    {
        this.a = store;
        this.b = context;
        return;
    }

    public static aj a(b.a.a.a.a.f.c_2 store, l context)
    {
        return new aj(store, context);
    }

    void a(boolean alwaysSend)
    {
        b.a.a.a.a.f.c_2 store = this.a;
        store.a(store.b().putBoolean("always_send_reports_opt_in", alwaysSend));
        return;
    }

    boolean a()
    {
        // Copies the opt-in flag from the legacy store once, then marks the migration as done
        if (!this.a.a().contains("preferences_migration_complete")) {
            b.a.a.a.a.f.c_2 legacyStore = new b.a.a.a.a.f.d_2(this.b);
            boolean migrate = false;
            // The legacy value is copied only when the current store lacks the key, so a value
            // already set here is never overwritten.
            if (!this.a.a().contains("always_send_reports_opt_in")) {
                if (legacyStore.a().contains("always_send_reports_opt_in")) {
                    migrate = true;
                }
            }
            if (migrate) {
                boolean legacyValue = legacyStore.a().getBoolean("always_send_reports_opt_in", false);
                b.a.a.a.a.f.c_2 store = this.a;
                store.a(store.b().putBoolean("always_send_reports_opt_in", legacyValue));
            }
            b.a.a.a.a.f.c_2 store = this.a;
            store.a(store.b().putBoolean("preferences_migration_complete", true));
        }
        return this.a.a().getBoolean("always_send_reports_opt_in", false);
    }
}
