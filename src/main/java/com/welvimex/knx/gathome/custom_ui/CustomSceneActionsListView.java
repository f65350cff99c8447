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
        if (ev.getAction() == MotionEvent.ACTION_UP && itemClicked == getAdapter().getCount()-1) {

            // if local flag is enabled (disableLastRowDrag) and listener isn't null
            if (disableLastRowDrag && mOnClickedToLastRowListener != null) {
                mOnClickedToLastRowListener.clickedToLastRow();
                // Consumed, so super never sees the UP event for the last row.
                return true;
            }
        }

        return super.onTouchEvent(ev);
    }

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
            if (mOnClickedToLastRowListener != null)
                mOnClickedToLastRowListener.clickedToLastRow();
            return false;
        }

        return super.startDrag(position, dragFlags, deltaX, deltaY);
    }
}
