/*
 * Shows a time as hour, minute and second labels plus a weekday label. Tapping a time label opens
 * a 24-hour picker, and tapping the weekday label opens a single-choice list. Both dialogs write
 * into mCurrentState and then call the listener registered with setOnDateChangedListener. The
 * labels are rewritten only by setFeedbackState, which displays the given Calendar and keeps it. A
 * year of 1900 or less means "no weekday": build starts at 1900-01-01 00:00:00, and choosing
 * "none" sets the year to 0. disable and enable nest through a counter.
 */
package com.welvimex.knx.gathome.widgets;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.ViewUtils;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimeWidget extends FrameLayout implements IHasFeedback<Calendar>, IHasState<Calendar> {

    /**
     * Nesting depth of disable calls; the widget is enabled again only when this drops back to
     * zero.
     */
    int mDisabledCounter;
    Calendar mCurrentState = new GregorianCalendar();
    Calendar mFeedbackState = new GregorianCalendar();
    boolean mFeedbackPending;
    /**
     * Time change waiting to be applied when the picker closes. Cancelling sets it to null so the
     * change is discarded.
     */
    Runnable mFutureOnDone;
    View.OnClickListener mOnTimeChangedListener;

    TextView lblDayOfWeek;
    TextView lblTimeElements[];

    final View.OnClickListener mTimeClick = (View v) -> {
        // The chosen hour and minute are not applied here but saved in a Runnable, which the
        // dismiss listener runs when the dialog closes. Seconds are left unchanged.
        TimePickerDialog dlg = new TimePickerDialog(getContext(), (TimePicker timePicker, int hour, int minute) -> {
            mFutureOnDone = () -> {
                mCurrentState.set(Calendar.HOUR_OF_DAY, hour);
                mCurrentState.set(Calendar.MINUTE, minute);
                if (mOnTimeChangedListener != null) mOnTimeChangedListener.onClick(timePicker);
            };
        }, mCurrentState.get(Calendar.HOUR_OF_DAY), mCurrentState.get(Calendar.MINUTE), true);
        dlg.setOnCancelListener((DialogInterface dialogInterface) -> mFutureOnDone = null);
        dlg.setOnDismissListener((DialogInterface dialogInterface) -> {
            if (mFutureOnDone != null) mFutureOnDone.run();
        });
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
    };
    final View.OnClickListener mDayOfWeekClick = (View v) -> {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.day_of_week_picker_title);
        builder.setNegativeButton(R.string.cancel, null);
        String[] days = new DateFormatSymbols().getWeekdays();
        int checked = 0;
        // The list index matches DAY_OF_WEEK: "none" is 0, Sunday 1, and so on, so Wednesday (4)
        // preselects index 4. A year of 1900 or less preselects "none". The next two lines cancel
        // each other out.
        checked = mCurrentState.get(Calendar.YEAR) > 1900 ? mCurrentState.get(Calendar.DAY_OF_WEEK) : 0;
        checked -= 1; // Sun is 1 for calendar but 0 for days
        checked += 1; // None is 0
        builder.setSingleChoiceItems(new String[]{
                getResources().getString(R.string.days_of_week_none),
                days[Calendar.SUNDAY],
                days[Calendar.MONDAY],
                days[Calendar.TUESDAY],
                days[Calendar.WEDNESDAY],
                days[Calendar.THURSDAY],
                days[Calendar.FRIDAY],
                days[Calendar.SATURDAY]},
                checked, (DialogInterface dialog, int which) -> {
                    // Index 0 pushes the year below the 1900 threshold, so the weekday reads as
                    // unset.
                    if (which == 0) {
                        mCurrentState.set(Calendar.YEAR, 0);
                    } else {
                        mCurrentState.set(Calendar.YEAR, new GregorianCalendar().get(Calendar.YEAR));
                        // Moves the date by the difference in weekdays. For example, on a Monday
                        // (2) choosing Friday (6) adds 4 days. The month may change, but the
                        // weekday lands on the choice.
                        mCurrentState.add(Calendar.DAY_OF_WEEK, which - mCurrentState.get(Calendar.DAY_OF_WEEK));
                    }
                    dialog.dismiss();
                    // Passes a null view, whereas the time dialog passes its TimePicker.
                    if (mOnTimeChangedListener != null) mOnTimeChangedListener.onClick(null);
        });
        AlertDialog dlg = builder.create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
    };

    public TimeWidget(Context context) {
        super(context);

        build();
    }

    public TimeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        build();
    }

    private void build() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addView(inflater.inflate(R.layout.widget_time, null));

        lblDayOfWeek = (TextView) ViewUtils.findView(this, R.id.lblDayOfWeek);

        lblTimeElements = new TextView[3];
        lblTimeElements[0] = (TextView) ViewUtils.findView(this, R.id.lblHour);
        lblTimeElements[1] = (TextView) ViewUtils.findView(this, R.id.lblMinute);
        lblTimeElements[2] = (TextView) ViewUtils.findView(this, R.id.lblSecond);
        for (int i = 0; i < 3; i++) {
            // All three labels open the same picker, the seconds label included, although only
            // hour and minute can be chosen.
            lblTimeElements[i].setOnClickListener(mTimeClick);
        }

        lblDayOfWeek.setOnClickListener(mDayOfWeekClick);

        // The year 1900 marks "no weekday chosen". Milliseconds are not reset.
        mCurrentState.set(Calendar.YEAR, 1900);
        mCurrentState.set(Calendar.MONTH, Calendar.JANUARY);
        mCurrentState.set(Calendar.DAY_OF_MONTH, 1);
        mCurrentState.set(Calendar.HOUR_OF_DAY, 0);
        mCurrentState.set(Calendar.MINUTE, 0);
        mCurrentState.set(Calendar.SECOND, 0);
    }

    public void disable() {
        // Runs before the increment, so the first call, while the counter is still zero, gets
        // through the setEnabled override.
        setEnabled(false);
        mDisabledCounter++;
    }

    public void enable() {
        // For example, after two disable calls, two enable calls are needed before
        // setEnabled(true) takes effect.
        if (mDisabledCounter > 0) mDisabledCounter--;
        if (mDisabledCounter == 0) setEnabled(true);
    }

    public Calendar getCurrentState() {
        // Returns the live object that the dialogs change.
        return mCurrentState;
    }

    public boolean getFeedbackPending() {
        return mFeedbackPending;
    }

    public Calendar getFeedbackState() {
        return mFeedbackState;
    }

    public void hide() {
        // Leaves the widget visible but disables each label, so taps no longer open dialogs.
        for (int i = 0; i < 3; i++) {
            lblTimeElements[i].setEnabled(false);
        }

        lblDayOfWeek.setEnabled(false);
    }

    public void hideFeedback() {

    }

    public void invokeAction(String tag) {

    }

    public boolean isDisabled() {
        return mDisabledCounter > 0;
    }

    public void notifySent() {

    }

    public void setCurrentState(Calendar currentState) {
        // Keeps the caller's object, so later dialog edits change that Calendar directly.
        this.mCurrentState = currentState;
    }

    public void setEnabled(boolean enabled) {
        // Ignored while any disable is outstanding, so an outside setEnabled(true) cannot undo a
        // nested disable.
        if (mDisabledCounter == 0) {
            super.setEnabled(enabled);
        }
    }

    public void setFeedbackPending() {
        mFeedbackPending = true;
    }

    public void setFeedbackState(Calendar feedbackState) {
        int[] calendarFields = new int[]{Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        List<Character> validFormatChars = Arrays.asList('H', 'm', 's');
        char[] formatChars = new char[]{'H', 'm', 's'};
        for (int i = 0; i < 3; i++) {
            // Each format char is looked up in validFormatChars to find its Calendar field; with
            // the same order, label i gets field i. Values are zero-padded, so 7 shows as "07".
            String timeStr = String.format("%02d", feedbackState.get(calendarFields[validFormatChars.indexOf(formatChars[i])]));
            lblTimeElements[i].setText(timeStr);
        }

        // The same threshold the weekday dialog uses; "none" gives year 0, which shows "--".
        if (feedbackState.get(Calendar.YEAR) <= 1900) {
            lblDayOfWeek.setText("--");
        } else {
            int weekday = feedbackState.get(Calendar.DAY_OF_WEEK);
            // Leveraging the fact that Android Calendar has Day Of Week definitions matching with SimpleDateFormat
            String[] labels = new DateFormatSymbols().getShortWeekdays();
            String weekdayLabel = labels[weekday];
            lblDayOfWeek.setText(weekdayLabel);
        }

        // Keeps the caller's Calendar without copying it; changing it later does not update the
        // labels.
        this.mFeedbackState = feedbackState;
        mFeedbackPending = false;
    }

    public void setOnDateChangedListener(View.OnClickListener onTimeChangedListener) {
        // Called after either dialog applies a change.
        this.mOnTimeChangedListener = onTimeChangedListener;
    }

}
