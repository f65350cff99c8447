// Thin name for NineOldAndroids' AnimatorSet (com.nineoldandroids.animation 2.4.0, served; the app
// never writes this name): what com.b.a.a.a_2.getAnimatorAgent() returns.
package com.c.a;

import com.nineoldandroids.animation.AnimatorSet;

public class d {

    private final AnimatorSet animatorSet;

    public d(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    /** playTogether(animators) */
    public void a(a_2... animators) {
        com.nineoldandroids.animation.Animator[] real = new com.nineoldandroids.animation.Animator[animators.length];
        for (int index = 0; index < animators.length; index++) {
            real[index] = animators[index].animator;
        }
        animatorSet.playTogether(real);
    }
}
