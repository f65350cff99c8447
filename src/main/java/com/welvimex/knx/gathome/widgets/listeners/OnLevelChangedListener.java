/*
 * Callback interface that receives the originating View and its new integer level.
 */
package com.welvimex.knx.gathome.widgets.listeners;

import android.view.View;

public interface OnLevelChangedListener {
    void levelChanged(View v, int level);
}
