// Stand-in for CrashlyticsCore (com.crashlytics.android.core, not served by any registry) under its
// obfuscated name: a kit that does nothing; only the project's aj.java names it.
package com.crashlytics.android.c;

import io.fabric.sdk.android.Kit;

public class l extends Kit {
}
