/*
 * Callback interface that receives the new PriorityOnOffStateManager.States value when the
 * priority on/off state changes.
 */
package com.welvimex.knx.gathome.widgets.listeners;

import com.welvimex.knx.gathome.knxtasks.PriorityOnOffStateManager;

public interface OnPriorityOnOffChangedListener {
    void priorityOnOffChanged(PriorityOnOffStateManager.States state);
}
