/*
 * Moves a date between the bus and a Calendar widget by using the text form of data point type
 * 11.001. Incoming frames and reads are turned into text and then parsed by fromDPTString.
 * Outgoing states are formatted by toDPTString and written as text to the send group address.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class DateStateManager extends AbstractStateManager<Calendar> {


    public static final String DATA_POINT_TYPE = "11.001";


    /**
     * Expects exactly three "-"-separated numeric tokens in year, month, day order. The method
     * subtracts 1 from the month because Calendar months start at zero, so a month token of 3
     * becomes Calendar month 2. A wrong token count or a non-numeric token returns null.
     */
    public static Calendar fromDPTString (String s) {
        final StringTokenizer st = new StringTokenizer (s, "-");
        if (st.countTokens() != 3) { return null; }

        try {
            return new GregorianCalendar (Integer.parseInt(st.nextToken()),
                    Integer.parseInt(st.nextToken())-1, Integer.parseInt(st.nextToken()));
        }
        catch (NumberFormatException ex) {
            // NB Return null on error
            return null;
        }
    }


    /**
     * This is the inverse of fromDPTString. It adds 1 back to the zero-based month and pads the
     * year to four digits and the month and day to two.
     */
    public static String toDPTString (Calendar d) {
        return String.format("%04d-%02d-%02d", d.get(Calendar.YEAR), d.get(Calendar.MONTH)+1, d.get(Calendar.DAY_OF_MONTH));
    }


    @Override
    protected Calendar internalParseFramePayload(byte[] payload) {
        // Any Throwable from conversion becomes a message-less IllegalArgumentException, but text
        // that is well formed with a wrong shape still gives null.
        try { return fromDPTString (parseToString (payload, DATA_POINT_TYPE)); }
        catch (Throwable th) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    protected Calendar internalReceiveState() throws KNXTimeoutException {
        return fromDPTString (App.comm.readValueText (getReceiveGroupAddress(), DATA_POINT_TYPE));
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        // Requires the widget to hold a non-null Calendar, because toDPTString reads fields from
        // it.
        App.comm.writeValueText (getSendGroupAddress(), DATA_POINT_TYPE, toDPTString (mStateWidget.getCurrentState()));
    }


    DateStateManager (Element el, IHasState<Calendar> widget, IHasFeedback<Calendar> feedback, boolean dontHide) {
        super (el, ComobjType.Date, widget, feedback, dontHide);
    }

}
