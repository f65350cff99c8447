/*
 * A label-only variant of GenericValueWidget built from the widget_label_value layout. Its text
 * can be set from a string or a resource id.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.util.ViewUtils;

public class LabelValueWidget  extends GenericValueWidget {
    public LabelValueWidget(Context context) {
        super(context, R.layout.widget_label_value);
    }
    public LabelValueWidget(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.widget_label_value);
    }

    @Override
    public void hideFeedback(){
        // Hides the whole widget, not just a feedback indicator.
        this.setVisibility(GONE);
    }

    public void setText(final String text) {
        ((TextView)ViewUtils.findView(this.mView, R.id.lblLabelText)).setText(text);
    }

    public void setText(int resID){
        ((TextView)ViewUtils.findView(this.mView, R.id.lblLabelText)).setText(resID);
    }
}
