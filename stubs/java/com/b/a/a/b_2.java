// Thin name for AndroidViewAnimations' Techniques (com.daimajia.androidanimations 1.1.3, served):
// the obfuscated enum the app uses; each constant maps to the Techniques constant of the same name.
package com.b.a.a;

import com.daimajia.androidanimations.library.Techniques;

public enum b_2 {
    FadeIn, FadeOut, FadeInLeft, FadeOutLeft, FadeInUp, FadeInDown, FadeOutUp, FadeOutDown;

    Techniques a() {
        return Techniques.valueOf(name());
    }
}
