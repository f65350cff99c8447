/*
 * Callback interface that receives the originating View together with the new RgbColor value.
 */
package com.welvimex.knx.gathome.widgets.listeners;

import android.view.View;

import com.welvimex.knx.gathome.color.RgbColor;

public interface OnRGBValueChangedListener {
    void valueChanged(View v, RgbColor rgb);
}
