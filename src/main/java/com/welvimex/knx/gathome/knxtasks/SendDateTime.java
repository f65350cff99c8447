/*
 * Pushes the date, time of day and a daylight-saving flag to the group addresses listed in the
 * app's send-date-time options. All three values are derived from one calendar instance, so they
 * describe the same instant. For each kind, only the first comobj with that name is used, and each
 * of its addresses is written in turn. Write failures are logged and not rethrown. The caller gets
 * back a count of what was sent, which is zero when no comobjs are configured.
 */
package com.welvimex.knx.gathome.knxtasks;

import android.util.Log;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.DatetimeComobj;
import com.google.common.base.Optional;
import com.google.common.collect.Iterables;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import tuwien.auto.calimero.GroupAddress;
import tuwien.auto.calimero.exception.KNXException;
import tuwien.auto.calimero.exception.KNXIllegalStateException;

public class SendDateTime {

    /* cannot instantiate */
    private SendDateTime () {
    }

    /**
     * Sends DateTime if available
     *
     * @return the number of datetime values sent
     */
    public static int sendNow() {
        // Captures the current instant once, in the default time zone and locale.
        return sendNow(new GregorianCalendar());
    }

    /**
     * Sends DateTime if available
     *
     * @return the number of datetime values sent
     */
    public static int sendNow(GregorianCalendar now) {
        // Date and time are counted once per address written without an exception. DST is counted
        // differently, as noted below.
        int sentCount = 0;      
        
        /* not set -> return zero */
        if (App.conf.getOptions().getSendDateTime().getComobj() == null) return 0;

        /* DATE */
        Optional<DatetimeComobj> dateCo = Iterables.tryFind(App.conf.getOptions().getSendDateTime().getComobj(),
                comObj -> comObj.getName() == ComobjType.Date);
        // A matching comobj with a null address list is skipped entirely.
        if (dateCo.isPresent() && dateCo.get().getGroupaddress() != null) {
            for (long gaddr : dateCo.get().getGroupaddress()) {
                try {
                    String dateString = DateStateManager.toDPTString(now);
                    // The long address is narrowed to int for the GroupAddress constructor.
                    // "11.001" is the date datapoint type.
                    App.comm.writeValueText(new GroupAddress((int)gaddr), "11.001", dateString);
                    ++sentCount;
                } catch (KNXException e) {
                    AppUtils.log(Log.ERROR, "Unable to send date to group address " + gaddr);
                }
            }
        }

        /* TIME */
        Optional<DatetimeComobj> timeCo = Iterables.tryFind(App.conf.getOptions().getSendDateTime().getComobj(),
                comObj -> comObj.getName() == ComobjType.TimeOfDay);
        if (timeCo.isPresent() && timeCo.get().getGroupaddress() != null) {
            for (long gaddr : timeCo.get().getGroupaddress()) {
                try {
                    String timeString = TimeOfDayStateManager.toDPTString(now);
                    App.comm.writeValueText(new GroupAddress((int)gaddr), "10.001", timeString);
                    ++sentCount;
                } catch (KNXException e) {
                    AppUtils.log(Log.ERROR, "Unable to send time to group address " + gaddr);
                }
            }
        }

        /* DST */
        Optional<DatetimeComobj> sendDSTCo = Iterables.tryFind(App.conf.getOptions().getSendDateTime().getComobj(), comObj -> comObj.getName() == ComobjType.SendAsDst);
        if (sendDSTCo.isPresent() && sendDSTCo.get().getGroupaddress() != null) {
            for (long gaddr : sendDSTCo.get().getGroupaddress()) {
                try {
                    // Whether daylight saving applies is decided by the device's default time zone
                    // at the calendar's instant.
                    boolean isDst = TimeZone.getDefault().inDaylightTime(now.getTime());
                    App.comm.writeBoolean(new GroupAddress((int)gaddr), isDst);
                } catch (KNXIllegalStateException e) {
                    AppUtils.log(Log.ERROR, "Unable to send DST flag (1 = DST active) to group address " + gaddr);
                }
            }

            // Counted once per DST comobj, whatever the number of addresses or failures. For
            // example, two DST addresses that both fail still add 1.
            ++sentCount;
        }

        // For example, one date address, one time address and one DST comobj give a result of 3.
        return sentCount;
    }
}
