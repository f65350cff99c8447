/*
 * Binds an alarm-sensor communication object with a boolean subtype to the single-output widget
 * base. Hiding it hides its feedback display and disables it, but leaves it in the layout.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.welvimex.knx.gathome.widgets.generic_versions.SingleOutputWidget;
import com.welvimex.schemas.knxapp_v10.ComobjDatasubtypes;
import com.welvimex.schemas.knxapp_v10.ComobjType;

public class AlarmSensorWidget extends SingleOutputWidget {
    public AlarmSensorWidget(Context context) {
        super(context, ComobjType.AlarmSensor, ComobjDatasubtypes.bool);
    }

    public AlarmSensorWidget(Context context, AttributeSet attrs) {
        super(context, attrs, ComobjType.AlarmSensor, ComobjDatasubtypes.bool);
    }

    @Override
    public void hide() {
        hideFeedback();
        disable();
    }
}
