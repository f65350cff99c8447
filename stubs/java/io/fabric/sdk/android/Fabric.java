// Stand-in for Fabric (io.fabric.sdk.android, not served by any registry): no network, no reports;
// with() only hands each kit the application context.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.context = context.getApplicationContext();
        }
    }
}
