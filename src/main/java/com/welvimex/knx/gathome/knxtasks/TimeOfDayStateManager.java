/*
 * Converts between Calendar values and the text form of datapoint type 10.001: an optional weekday
 * name and a comma, then hh:mm:ss. A Calendar with a year at or below 1900 means no weekday.
 * fromDPTString sets the year to 0 when the text has no weekday, and toDPTString then writes the
 * time alone. Frames, bus reads and bus writes all go through these two conversions.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class TimeOfDayStateManager extends AbstractStateManager<Calendar> {

	public final static String DATA_POINT_TYPE = "10.001";
	/**
	 * Indexed by Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday is 7. Index 0 marks no
	 * weekday, and index 8 repeats Sunday, but a name lookup for "Sun" finds 1 first.
	 */
	private static final String knxWeekDays[] = {"no-day", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
	//----------------------------------------------------------------------------------------------------------
	TimeOfDayStateManager(Element element, IHasState<Calendar> stateWidget,
						  IHasFeedback<Calendar> feedbackWidget,
						  boolean isEnabled) {
		super(element, ComobjType.TimeOfDay, stateWidget, feedbackWidget, isEnabled);
	}
	//----------------------------------------------------------------------------------------------------------
	public static Calendar fromDPTString(String dateTime) {
		int weekDay = 0;
		if (dateTime.indexOf(',') != -1) {
			// The prefix before the comma is looked up without trimming, so "Mon, 08:30:00" gives
			// 2 for "Mon" and leaves "08:30:00" to split.
			weekDay = getJavaWeekDay(dateTime.substring(0, dateTime.indexOf(',')));
			dateTime = dateTime.substring(dateTime.indexOf(',') + 1).trim();
		}

		StringTokenizer time = new StringTokenizer(dateTime, ":");
		// Anything other than exactly three colon-separated parts, such as "08:30", yields null.
		if (time.countTokens() != 3)
			return null;

		try {
			GregorianCalendar calendar = new GregorianCalendar();

			if (weekDay == 0) {
				//Set a value impossible
				calendar.set(Calendar.YEAR, 0);
			} else {
				// Moves to the requested day within the current calendar week: on a Thursday (5),
				// asking for Monday (2) adds -3 days.
				calendar.add(Calendar.DAY_OF_MONTH, weekDay - calendar.get(Calendar.DAY_OF_WEEK));
			}

			// The date and the milliseconds keep their current values. A part that is not a plain
			// integer, such as " 30", makes the method return null.
			calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.nextToken()));
			calendar.set(Calendar.MINUTE, Integer.parseInt(time.nextToken()));
			calendar.set(Calendar.SECOND, Integer.parseInt(time.nextToken()));

			return calendar;
		} catch (NumberFormatException nfe) {
			return null;
		}
	}
	//----------------------------------------------------------------------------------------------------------
	public static int getJavaWeekDay(String weekDay) {
		// Returns -1 for an unknown name and 0 for "no-day".
		return Arrays.asList(knxWeekDays).indexOf(weekDay);
	}
	//----------------------------------------------------------------------------------------------------------
	public static String getKNXWeekDay(Calendar calendar) {
		return knxWeekDays[calendar.get(Calendar.DAY_OF_WEEK)];
	}
	//----------------------------------------------------------------------------------------------------------
	public static String toDPTString(Calendar calendar) {
		// Times are zero-padded, so 8:05:09 is written "08:05:09", or "Mon, 08:05:09" when a
		// weekday is set.
		if (calendar.get(Calendar.YEAR) <= 1900)
			return String.format("%02d:%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
		else
			return String.format("%s, %02d:%02d:%02d", getKNXWeekDay(calendar), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected Calendar internalParseFramePayload(byte[] payload) {
		// Text of the wrong shape returns null rather than throwing. Exceptions raised inside the
		// try are rethrown as an IllegalArgumentException with no message.
		try {
			return fromDPTString(parseToString(payload, DATA_POINT_TYPE));
		} catch (Throwable t) {
			throw new IllegalArgumentException();
		}
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected Calendar internalReceiveState() throws KNXTimeoutException {
		// A read whose text has the wrong shape returns null here as well.
		return fromDPTString(App.comm.readValueText(getReceiveGroupAddress(), DATA_POINT_TYPE));
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected void internalSendState() throws KNXFormatException {
		App.comm.writeValueText(getSendGroupAddress(), DATA_POINT_TYPE, toDPTString(mStateWidget.getCurrentState()));
	}
	//----------------------------------------------------------------------------------------------------------
}
