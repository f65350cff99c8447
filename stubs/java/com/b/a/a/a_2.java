// Thin name for AndroidViewAnimations' BaseViewAnimator (com.daimajia.androidanimations 1.1.3,
// served): the app subclasses it under this name; c_2 plays it through a real BaseViewAnimator.
package com.b.a.a;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.AnimatorSet;

public abstract class a_2 {

    private AnimatorSet agent;

    protected abstract void prepare(View target);

    /** getAnimatorAgent() */
    public AnimatorSet getAnimatorAgent() {
        return agent;
    }

    /** The real animator whose prepare(target) runs this one's. */
    BaseViewAnimator a() {
        return new BaseViewAnimator() {
            @Override
            protected void prepare(View target) {
                agent = getAnimatorAgent();
                a_2.this.prepare(target);
            }
        };
    }
}
