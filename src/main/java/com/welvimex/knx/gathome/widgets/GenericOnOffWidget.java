/*
 * Reuses OnOffWidget unchanged, except that hide() delegates to disable(), so hiding behaves
 * exactly like the inherited disable call.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class GenericOnOffWidget extends OnOffWidget {

    public GenericOnOffWidget(Context context) {
        super(context);
    }

    public GenericOnOffWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void hide() {
        disable();
    }
}
