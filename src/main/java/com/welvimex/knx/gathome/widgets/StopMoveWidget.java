/*
 * A plain button labelled with the stop_move string that meets IHasState<Void> without holding any
 * state: disable, enable, hide and the other control methods are empty.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasState;

public class StopMoveWidget extends Button implements IHasState<Void> {

    public StopMoveWidget(Context context) {
        super(context);
        build();
    }

    public StopMoveWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    void build() {

        this.setText(R.string.stop_move);
    }

    @Override
    public void disable() {

    }

    @Override
    public void enable() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void hideFeedback() {

    }

    @Override
    public boolean isDisabled() {
        // Always false, since disable changes nothing.
        return false;
    }

    @Override
    public void notifySent() {

    }

    @Override
    public Void getCurrentState() {
        // Void allows only null, so there is never a state to report.
        return null;
    }

    @Override
    public void setCurrentState(Void state) {

    }

    @Override
    public void invokeAction(String action) {

    }
}
