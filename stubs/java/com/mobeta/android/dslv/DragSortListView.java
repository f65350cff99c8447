// Stand-in for DragSortListView (com.mobeta.android.dslv, served only as an AAR without its
// resources): a ListView where a long press on a row starts a drag (through startDrag) and lifting
// the finger over another row reports drop(from, to) to the DropListener.
package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    private DropListener dropListener;
    private int dragFrom = INVALID_POSITION;
    private int pressedPosition = INVALID_POSITION;
    private float downX;
    private float downY;
    private final Runnable longPress = () -> {
        if (pressedPosition != INVALID_POSITION) {
            startDrag(pressedPosition, 0, 0, 0);
        }
    };

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    /** Starts dragging the row at position; false when there is no such row. */
    public boolean startDrag(int position, int dragFlags, int deltaX, int deltaY) {
        // dragFlags, deltaX and deltaY are ignored and no floating copy of the row is drawn,
        // unlike the library, whose startDrag lifts the row into a floating view that follows the
        // finger and lets the list shift around it.
        if (getAdapter() == null || position < 0 || position >= getAdapter().getCount()) {
            return false;
        }
        dragFrom = position;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pressedPosition = pointToPosition((int) downX, (int) downY);
                dragFrom = INVALID_POSITION;
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragFrom != INVALID_POSITION) {
                    return true;
                }
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    removeCallbacks(longPress);
                    pressedPosition = INVALID_POSITION;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                pressedPosition = INVALID_POSITION;
                if (dragFrom != INVALID_POSITION) {
                    int from = dragFrom;
                    int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                    dragFrom = INVALID_POSITION;
                    if (ev.getAction() == MotionEvent.ACTION_UP && to != INVALID_POSITION && dropListener != null) {
                        dropListener.drop(from, to);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
