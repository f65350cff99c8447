// Thin name for AndroidViewAnimations' YoYo (com.daimajia.androidanimations 1.1.3, served): the
// obfuscated name the app uses; a_3 is its AnimationComposer.
package com.b.a.a;

import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

public class c_2 {

    /** with(technique) */
    public static a_3 a(b_2 technique) {
        return new a_3(YoYo.with(technique.a()));
    }

    /** with(animator) */
    public static a_3 a(a_2 animator) {
        return new a_3(YoYo.with(animator.a()));
    }

    /** YoYo.AnimationComposer */
    public static class a_3 {

        private final YoYo.AnimationComposer composer;

        a_3(YoYo.AnimationComposer composer) {
            this.composer = composer;
        }

        /** duration(milliseconds) */
        public a_3 a(long duration) {
            composer.duration(duration);
            return this;
        }

        /** withListener(listener) */
        public a_3 a(com.nineoldandroids.animation.Animator.AnimatorListener listener) {
            composer.withListener(listener);
            return this;
        }

        /** playOn(target) */
        public void a(View target) {
            composer.playOn(target);
        }
    }
}
