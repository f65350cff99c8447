// Stand-in for the support library's Fragment (android.support.v4.app.Fragment, served only as an
// AAR) under its obfuscated name: the framework android.app.Fragment.
package android.support.v4.a;

import android.app.Fragment;

public class i extends Fragment {
}
