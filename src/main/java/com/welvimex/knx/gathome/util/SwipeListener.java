/*
 * Turns touch events on a view into four swipe callbacks by passing each event to a
 * GestureDetector whose fling handler classifies the movement. Subclasses implement the callbacks
 * and return whether they handled the swipe; that result is kept until the next touch down and is
 * read through isLastTouchHandled.
 */
package com.welvimex.knx.gathome.util;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;
    private boolean mHandled;

    public SwipeListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    public boolean isLastTouchHandled(){
        return mHandled;
    }

    public abstract boolean onSwipeLeft();
    public abstract boolean onSwipeRight();
    public abstract boolean onSwipeTop();
    public abstract boolean onSwipeBottom();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent event) {
            // Returning true from onDown lets the detector keep receiving the gesture so a fling
            // can be reported; the flag is cleared at every new touch.
            mHandled = false;
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                AppUtils.log(Log.DEBUG, String.format("%1$f %2$f %3$f %4$f", diffX, diffY, velocityX, velocityY));
                // A fling is horizontal only when it moves more in x than y and under 150 px in y,
                // and then needs over 100 px and speed over 60 in x; dx = -120, dy = 30, vx = -500
                // calls onSwipeLeft. A fling with dx = 300, dy = 200 fails the y limit and is
                // judged as vertical, calling onSwipeBottom if vy > 60.
                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffY) < 150) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 60) {
                        if (diffX > 0) {
                            mHandled = onSwipeRight();
                        } else {
                            mHandled = onSwipeLeft();
                        }
                    }
                    return true;
                } else if ( Math.abs(diffY) > 100 && Math.abs(velocityY) > 60) {
                    if (diffY > 0) {
                        mHandled = onSwipeBottom();
                    } else {
                        mHandled = onSwipeTop();
                    }
                }
                return true;
            } catch (Throwable t) {
                return false;
            }
        }
    }
}
