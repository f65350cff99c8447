// Stand-in for the support library's FragmentActivity (android.support.v4.app, served only as an
// AAR) under its obfuscated name: the framework Activity and its FragmentManager.
package android.support.v4.a;

import android.app.Activity;

public class j extends Activity {

    /** getSupportFragmentManager() */
    public n e() {
        return new n(getFragmentManager());
    }
}
