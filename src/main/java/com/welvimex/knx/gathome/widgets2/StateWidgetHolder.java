/*
 * Forwards state, visibility, enable and action commands from a state manager to every attached
 * widget. While no widget is attached it records them as pending values and replays them when one
 * attaches. Queries read the first attached widget, or the stored state when none is. Attaching
 * also wakes any thread waiting on this holder's monitor, and every detach is reported to the
 * model.
 */
package com.welvimex.knx.gathome.widgets2;

import android.util.Log;
import android.view.View;

import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.knxtasks.AbstractStateManager;
import com.welvimex.knx.gathome.util.AppUtils;

public class StateWidgetHolder<T, W extends View & IHasState<T>>
        extends ModelWidgetHolder<AbstractStateManager<T>, W> implements IHasState<T> {

    /**
     * hidePending, hideFeedbackPending and disablePending are not reset on replay, so the hide and
     * disable are applied again on each later attach; disablePending is cleared only by enable.
     */
    protected boolean  hidePending;
    protected boolean  hideFeedbackPending;
    protected boolean  enablePending;

    protected boolean  disablePending;
    protected boolean  notifySentPending;
    protected T        pendingState;
    protected String   pendingAction;

    public StateWidgetHolder() {
        AppUtils.log(Log.INFO, System.identityHashCode(this) + " created");
    }


    @Override
    public void disable() {

        //
        // A pending Enable is overridden by Disable
        //
        enablePending = false;
        if (widgets == null || widgets.size() == 0) {
            disablePending = true;
        } else {
            for (W w : widgets) {
                w.disable();
            }
        }
    }

    @Override
    public void enable() {

        //
        // A pending Disable is overridden by Enable
        //
        disablePending = false;
        if (widgets == null || widgets.size() == 0) {
            enablePending = true;
        } else {
            for (W w : widgets) {
                w.enable();
            }
        }
    }

    @Override
    public T getCurrentState() {

        if (widgets == null || widgets.size() <= 0) {
            return pendingState;
        } else {
            return widgets.get(0).getCurrentState();
        }
    }

    @Override
    public void hide() {

        if (widgets == null || widgets.size() == 0) {
            hidePending = true;
        } else {
            for (W w : widgets) {
                w.hide();
            }
        }
    }

    @Override
    public void hideFeedback() {

        if (widgets == null || widgets.size() == 0) {
            hideFeedbackPending = true;
        } else {
            for (W w : widgets) {
                w.hideFeedback();
            }
        }
    }


    @Override
    public void invokeAction(String action) {

        // Only the last action is kept while detached.
        if (widgets == null || widgets.size() == 0) {
            pendingAction = action;
        } else {
            for (W w : widgets) {
                w.invokeAction(action);
            }
        }
    }

    @Override
    public boolean isDisabled() {

        // Reports false with no widget attached, even if a disable is pending.
        if (widgets == null || widgets.size() == 0) {
            return false;
        } else {
            return widgets.get(0).isDisabled();
        }
    }

    @Override
    public void notifySent() {

        if (widgets == null || widgets.size() <= 0) {
            notifySentPending = true;

        } else {
            for (W w : widgets) {
                w.notifySent();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View widget) {
        super.onViewAttachedToWindow(widget);
        // notifyAll requires holding this monitor; it wakes threads blocked in wait on this
        // holder, now that a widget is in the list.
        synchronized (this) {
            notifyAll();
        }
        // Replay order is state, hide, hide feedback, disable, enable, sent notice, action. The
        // list is non-empty now, so each call goes to the widgets instead of being stored again.
        if (pendingState != null) {
            setCurrentState(pendingState);
            pendingState = null;
        }
        if (hidePending) {
            hide();
        }
        if (hideFeedbackPending) {
            hideFeedback();
        }
        if (disablePending) {
            disable();
        }
        if (enablePending) {
            enable();
            enablePending = false;
        }
        if (notifySentPending) {
            notifySent();
            notifySentPending = false;
        }
        if (pendingAction != null) {
            invokeAction(pendingAction);
            pendingAction = null;
        }
    }


    @Override
    public void onViewDetachedFromWindow(View widget) {
        super.onViewDetachedFromWindow(widget);
        // The model is told on every detach, even when other widgets stay attached.
        if (model != null) {
            model.notifyWidgetDetached();
        }
    }

    @Override
    public void setCurrentState(T state) {

        if (widgets == null || widgets.size() <= 0) {
            // Only the most recent state is kept while detached.
            pendingState = state;
            AppUtils.log(Log.WARN,
                    System.identityHashCode(this) + " setCurrentState(" + state
                            + ") to a not-shown widget: " + getModel());
        } else {
            for (W widget : widgets) {
                // != compares references, so a widget already holding an equal but distinct
                // object, such as a separately boxed Integer 300, still receives the update.
                if (widget.getCurrentState() == null || widget.getCurrentState() != state) {
                    widget.setCurrentState(state);
                }
            }
        }
    }

}
