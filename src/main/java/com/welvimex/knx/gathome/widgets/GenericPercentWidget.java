/*
 * Reuses DimLevelWidget unchanged, except that hide() delegates to disable(), so hiding behaves
 * exactly like the inherited disable call.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class GenericPercentWidget extends DimLevelWidget {

    public GenericPercentWidget(Context context) {
        super(context);
    }

    public GenericPercentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void hide() {
        disable();
    }
}
