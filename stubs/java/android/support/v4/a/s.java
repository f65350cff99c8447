// Stand-in for the support library's FragmentTransaction (android.support.v4.app, served only as
// an AAR) under its obfuscated name: hands every call to the framework android.app.FragmentTransaction.
package android.support.v4.a;

import android.app.FragmentTransaction;

public class s {

    private final FragmentTransaction transaction;

    s(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** setCustomAnimations(enter, exit, popEnter, popExit) */
    public s a(int enter, int exit, int popEnter, int popExit) {
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    /** add(containerViewId, fragment) */
    public s a(int containerViewId, i fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    /** addToBackStack(name) */
    public s a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** commit() */
    public int c() {
        return transaction.commit();
    }
}
