/*
 * Builds horizontal TranslateAnimations, starts them on the view and returns them. Fill-after
 * keeps the final position; slide-in lasts 250 ms and slide-out 500 ms.
 */
package com.welvimex.knx.gathome.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SlideAnimations {
	public static Animation slideInFromLeft(View view) {
		return slideInFromLeft(view, 0);
	}

	public static Animation slideInFromLeft(View view, int offset) {
		// With a width of 300 and an offset of 20, the view starts 320 pixels to the left.
		Animation animation = new TranslateAnimation(-view.getWidth()-offset, 0, 0, 0);
        animation.setDuration(250L);
        animation.setFillAfter(true);
        view.startAnimation(animation);
		return animation;
	}

	public static Animation slideOutToLeft(View view, int offset) {
		Animation animation = new TranslateAnimation(0, -view.getWidth()-offset, 0, 0);
        animation.setDuration(500L);
        animation.setFillAfter(true);
        view.startAnimation(animation);
		return animation;
	}
}
