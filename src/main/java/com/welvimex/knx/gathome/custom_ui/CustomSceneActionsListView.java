package com.welvimex.knx.gathome.custom_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mobeta.android.dslv.DragSortListView;

/**
 * Its aim is to disable the drag event (to change rows order) on the last record
 */
public class CustomSceneActionsListView extends DragSortListView {

    // Logger tag
    private static final String TAG = CustomSceneActionsListView.class.getSimpleName();

    public CustomSceneActionsListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public interface OnClickedToLastRowListener {
        void clickedToLastRow();
    }
    private OnClickedToLastRowListener mOnClickedToLastRowListener = null;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        /*
            if lastRow has been intercepted and a listener is set, notify it and don't call super
             - otherwise call super.onTouchEvent normally
         */

        // get position of view in listview
        int itemClicked = pointToPosition((int) ev.getX(), (int) ev.getY());

        // if this is a MotionEvent.ACTION_UP && itemClicked is the last row
        if (ev.getAction() == MotionEvent.ACTION_UP && itemClicked == getAdapter().getCount()-1 && !mDragStarted) {

            // if local flag is enabled (disableLastRowDrag) and listener isn't null
            if (disableLastRowDrag && mOnClickedToLastRowListener != null) {
                if (!mLastRowNotified)
                    mOnClickedToLastRowListener.clickedToLastRow();
                mLastRowNotified = false;
                // Consumed, so super never sees the UP event for the last row.
                return true;
            }
        }

        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mDragStarted = false;
            mLastRowNotified = false;
        }

        return super.onTouchEvent(ev);
    }

    // Set when a drag of another row starts during the current gesture
    private boolean mDragStarted = false;
    // Set when the listener was already notified from startDrag during the current gesture
    private boolean mLastRowNotified = false;

    public void setOnClickedToLastRowListener(OnClickedToLastRowListener listener) {
        mOnClickedToLastRowListener = listener;
    }

    // Disable the possibility to enter in drag mode when the last row is touched
    boolean disableLastRowDrag = true;

    public void setDisableLastRowDrag(boolean disable) {
        disableLastRowDrag = disable;
    }

    // Disable last row starting a drag
    @Override
    public boolean startDrag(int position, int dragFlags, int deltaX, int deltaY) {

        // disable drag event for last row (addRow)

        if (disableLastRowDrag && position == getAdapter().getCount()-1) {
            if (mOnClickedToLastRowListener != null) {
                mOnClickedToLastRowListener.clickedToLastRow();
                mLastRowNotified = true;
            }
            return false;
        }

        boolean started = super.startDrag(position, dragFlags, deltaX, deltaY);
        if (started)
            mDragStarted = true;
        return started;
    }
}
