// Stand-in for the support library's FragmentManager (android.support.v4.app, served only as an
// AAR) under its obfuscated name: hands every call to the framework android.app.FragmentManager.
package android.support.v4.a;

import android.app.FragmentManager;

public class n {

    private final FragmentManager fragmentManager;

    n(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** beginTransaction() */
    public s a() {
        return new s(fragmentManager.beginTransaction());
    }

    /** popBackStack() */
    public void b() {
        fragmentManager.popBackStack();
    }

    /** popBackStack(name, flags) */
    public void a(String name, int flags) {
        fragmentManager.popBackStack(name, flags);
    }
}
