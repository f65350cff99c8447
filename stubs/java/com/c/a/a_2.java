// Thin name for NineOldAndroids' Animator (com.nineoldandroids.animation 2.4.0, served): the
// obfuscated name the app uses, with its listener a_3 (a = start, b = cancel, c = end, d = repeat).
package com.c.a;

import com.nineoldandroids.animation.Animator;

public class a_2 {

    final Animator animator;

    a_2(Animator animator) {
        this.animator = animator;
    }

    /** Animator.AnimatorListener */
    public interface a_3 {

        /** onAnimationStart */
        void a(a_2 animator);

        /** onAnimationCancel */
        void b(a_2 animator);

        /** onAnimationEnd */
        void c(a_2 animator);

        /** onAnimationRepeat */
        void d(a_2 animator);
    }

    /** The real listener that reports to an a_3. */
    public static Animator.AnimatorListener a(final a_3 listener) {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a(new a_2(animation));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.b(new a_2(animation));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.c(new a_2(animation));
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.d(new a_2(animation));
            }
        };
    }
}
