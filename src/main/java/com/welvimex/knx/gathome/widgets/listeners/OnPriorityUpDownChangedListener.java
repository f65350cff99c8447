/*
 * Callback interface that receives the new PriorityUpDownStateManager.States value when the
 * priority up/down state changes.
 */
package com.welvimex.knx.gathome.widgets.listeners;

import com.welvimex.knx.gathome.knxtasks.PriorityUpDownStateManager;

public interface OnPriorityUpDownChangedListener {
    void priorityUpDownChanged(PriorityUpDownStateManager.States state);
}
