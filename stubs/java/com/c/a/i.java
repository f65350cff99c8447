// Thin name for NineOldAndroids' ObjectAnimator (com.nineoldandroids.animation 2.4.0, served): the
// obfuscated name the app uses.
package com.c.a;

import com.nineoldandroids.animation.ObjectAnimator;

public class i extends a_2 {

    private i(ObjectAnimator animator) {
        super(animator);
    }

    /** ofFloat(target, propertyName, values) */
    public static i a(Object target, String propertyName, float... values) {
        return new i(ObjectAnimator.ofFloat(target, propertyName, values));
    }
}
