/*
 * Passes feedback pending flags and feedback states from a state manager to every attached widget,
 * remembering the latest ones while no widget is attached and replaying them on the next attach.
 * Queries answer from the first attached widget.
 */
package com.welvimex.knx.gathome.widgets2;

import android.view.View;

import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.knxtasks.AbstractStateManager;

public class FeedbackWidgetHolder<T, W extends View & IHasFeedback<T>>
        extends ModelWidgetHolder<AbstractStateManager<T>, W> implements IHasFeedback<T> {

    protected boolean feedbackPending;
    protected T pendingState;

    @Override
    public boolean getFeedbackPending() {

        // With no widget attached this reports false, even if a pending flag is stored.
        if (widgets == null || widgets.size() == 0) {
            return false;
        } else {
            return widgets.get(0).getFeedbackPending();
        }
    }

    @Override
    public T getFeedbackState() {

        if (widgets == null || widgets.size() == 0) {
            return pendingState;
        } else {
            return widgets.get(0).getFeedbackState();
        }
    }

    @Override
    public void onViewAttachedToWindow(View widget) {
        // super adds the widget first, so the replayed calls reach it along with any others
        // already attached.
        super.onViewAttachedToWindow(widget);
        if (feedbackPending) {
            setFeedbackPending();
            feedbackPending = false;
        }
        // A null state is never replayed; setting null while detached discards a stored state.
        if (pendingState != null) {
            setFeedbackState(pendingState);
            pendingState = null;
        }
    }

    @Override
    public void setFeedbackPending() {

        if (widgets == null || widgets.size() <= 0) {
            feedbackPending = true;
        } else {
            for (W w : widgets) {
                w.setFeedbackPending();
            }
        }
    }

    @Override
    public void setFeedbackState(T state) {

        if (widgets == null || widgets.size() <= 0) {
            pendingState = state;
        } else {
            for (W w : widgets) {
                w.setFeedbackState(state);
            }
        }
    }

}
