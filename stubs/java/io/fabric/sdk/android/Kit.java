// Stand-in for Fabric's Kit (io.fabric.sdk.android, not served by any registry): holds the context
// Fabric.with() gives it.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    Context context;

    public Context getContext() {
        return context;
    }
}
