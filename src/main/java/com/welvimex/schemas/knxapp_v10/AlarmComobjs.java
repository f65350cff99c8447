/*
 * Four alarm-related names, each also spelled identically as a ComobjType constant.
 */
package com.welvimex.schemas.knxapp_v10;

public enum AlarmComobjs {
    OnOff,
    CanEnableAlarm,
    EnableAlarm,
    Alarm
}
