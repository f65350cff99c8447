/*
 * Picks the raw resource id for a communication object type, choosing the second variant of each
 * pair when currentValue is true. GenericValue maps only for the bool subtype. Types absent from
 * the switch, and non-bool GenericValue, return 0. A null comobjType, or a null subtype for
 * GenericValue, throws NullPointerException from the switch.
 */
package com.welvimex.knx.gathome.util;

import com.welvimex.knx.gathome.R;
import com.welvimex.schemas.knxapp_v10.ComobjDatasubtypes;
import com.welvimex.schemas.knxapp_v10.ComobjType;

public class RawResourceMapper {
    public static int rawResourceFor(ComobjType comobjType, ComobjDatasubtypes dataPointType, boolean currentValue) {
        // 0 stays as the result when no case assigns a resource, so callers must treat it as no
        // sound.
        int resId = 0;
        switch(comobjType) {
        case GenericValue:
            switch (dataPointType) {
            case bool:
                resId = R.raw.truefalse_false;
                if (currentValue) resId = R.raw.truefalse_true;
                break;
            default:
                // NOP
            }
            break;
        case Lock:
            resId = R.raw.unlock;
            if (currentValue) resId = R.raw.lock;
            break;
        case HVACMode:
            resId = R.raw.hvac_cool;
            if (currentValue) resId = R.raw.hvac_heat;
            break;
        case EnableAlarm:
        // Both alarm-enable types fall through to the same pair of resources.
        case CanEnableAlarm:
            resId = R.raw.burglaralarm_disabled;
            if (currentValue) resId = R.raw.burglaralarm_enabled;
            break;
        case Alarm:
            resId = R.raw.alarm_inactive;
            if (currentValue) resId = R.raw.alarm_active;
            break;
        case Occupied:
            resId = R.raw.free;
            if (currentValue) resId = R.raw.busy;
            break;
        // true selects close here, the opposite of WindowContact below, where true selects
        // window_open.
        case Closed:
            resId = R.raw.open;
            if (currentValue) resId = R.raw.close;
            break;
        case WindowContact:
            resId = R.raw.window_close;
            if (currentValue) resId = R.raw.window_open;
            break;
        case AlarmSensor:
            resId = R.raw.alarmsensor_off;
            if (currentValue) resId = R.raw.alarmsensor_on;
            break;
        case StartStop:
            resId = R.raw.element_stop;
            if (currentValue) resId = R.raw.element_start;
            break;
        // These intercom entries have one resource each and ignore currentValue.
        case InterComCallLanding:
            resId = R.raw.landing;
            break;
        case InterComDoor:
            resId = R.raw.key;
            break;
        case InterComAnswering:
            resId = R.raw.answering_machine_off;
            if (currentValue) resId = R.raw.answering_machine_on;
            break;
        case InterComOffice:
            resId = R.raw.office_off;
            if (currentValue) resId = R.raw.office_on;
            break;
        case InterComAux1:
            resId = R.raw.aux1;
            break;
        case InterComAux2:
            resId = R.raw.aux2;
            break;
        case InterComPrivacy:
            resId = R.raw.privacy_off;
            if (currentValue) resId = R.raw.privacy_on;
            break;
        // true selects drop and false selects rise.
        case UpDown:
            resId = R.raw.rise;
            if (currentValue) resId = R.raw.drop;
            break;
        case DimIncDec:
            resId = R.raw.dim_decrease;
            if (currentValue) resId = R.raw.dim_increase;
            break;
        case LouvresStep:
            resId = R.raw.lamellae_close;
            if (currentValue) resId = R.raw.lamellae_open;
            break;
        }
        return resId;
    }
}
