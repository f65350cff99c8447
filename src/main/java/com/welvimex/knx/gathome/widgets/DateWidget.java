/*
 * Shows a date as day, month and year labels in the device's locale order and lets the user pick a
 * new date in a DatePickerDialog. A chosen date becomes the current state, and the change listener
 * runs only when the dialog is dismissed after a date was set, not when it is cancelled. The
 * labels show the feedback state, which is kept separate from the current state. A year of 1900 or
 * earlier counts as unset: the labels show zeros and the dialog opens on today. Disabling is
 * counted, so each disable needs a matching enable.
 */
package com.welvimex.knx.gathome.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.ViewUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class DateWidget extends FrameLayout implements IHasState<Calendar>, IHasFeedback<Calendar> {
    Runnable mFutureAction;
    TextView[] lblDateElements;
    View.OnClickListener mOnDateChangedListener;
    Calendar mCurrentState;
    Calendar mFeedbackState;
    /**
     * Set by setFeedbackPending; cleared whenever setFeedbackState accepts a state.
     */
    boolean mFeedbackPending;
    /**
     * Nesting depth of disable calls; while it is above zero, setEnabled is ignored.
     */
    int mDisabledCounter;

    public DateWidget(Context context){
        super(context);
        mCurrentState = new GregorianCalendar();
        mFeedbackState = new GregorianCalendar();
        build();
    }

    public DateWidget(Context context, AttributeSet attr){
        super(context, attr);
        mCurrentState = new GregorianCalendar();
        mFeedbackState = new GregorianCalendar();
        build();
    }

    /**
     * mDateClick is a field initializer, so it is already assigned when the constructors call
     * build.
     */
    private void build() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addView(inflater.inflate(R.layout.widget_date, null));

        lblDateElements = new TextView[3];
        lblDateElements[0] = (TextView)ViewUtils.findView(this, R.id.lblDateElement1);
        lblDateElements[1] = (TextView)ViewUtils.findView(this, R.id.lblDateElement2);
        lblDateElements[2] = (TextView)ViewUtils.findView(this, R.id.lblDateElement3);

        for (int i = 0; i < 3; i++){
            lblDateElements[i].setOnClickListener(mDateClick);
        }
        // Year 1900 is the unset marker. Passing it through setFeedbackState fills the labels with
        // 00, 00 and 0000, and leaves both state fields pointing to the same Calendar object.
        mCurrentState.set(Calendar.YEAR, 1900);
        setFeedbackState(mCurrentState);
    }

    @Override
    public void disable() {
        // setEnabled runs before the counter rises, because any call made while the counter is
        // above zero is ignored. Two disable calls therefore need two enable calls before the
        // widget is enabled again.
        setEnabled(false);
        mDisabledCounter++;
    }

    @Override
    public void enable() {
        // Extra enable calls at zero are ignored, so the counter never goes negative.
        if (mDisabledCounter > 0) mDisabledCounter--;
        if (mDisabledCounter == 0){
            setEnabled(true);
        }
    }

    @Override
    public Calendar getCurrentState() {
        // Returns the stored Calendar itself, not a copy.
        return mCurrentState;
    }

    @Override
    public boolean getFeedbackPending() {
        return mFeedbackPending;
    }

    @Override
    public Calendar getFeedbackState() {
        return mFeedbackState;
    }

    /**
     * Disables only the labels; the counter and the widget's own enabled flag stay as they are.
     */
    @Override
    public void hide() {
        for (int i = 0; i < 3; i++){
            lblDateElements[i].setEnabled(false);
        }
    }

    @Override
    public void hideFeedback() {

    }

    @Override
    public void invokeAction(String identifier) {

    }

    @Override
    public boolean isDisabled() {
        return mDisabledCounter > 0;
    }

    @Override
    public void notifySent() {

    }

    @Override
    public void setCurrentState(Calendar state) {
        // A null state or a year of 0 or less is ignored. An accepted state is stored as the same
        // object, not a copy.
        if (state != null && state.get(Calendar.YEAR) > 0){
            mCurrentState = state;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Blocked while the counter is above zero, so only enable can end the disabled state.
        if (mDisabledCounter == 0)
            super.setEnabled(enabled);
    }

    @Override
    public void setFeedbackPending() {
        mFeedbackPending = true;
    }

    @Override
    public void setFeedbackState(Calendar state) {
        if (state != null && state.get(Calendar.YEAR) != 0) {
            // Maps each character of the locale's order to a Calendar field: with the order d, M,
            // y the labels show day, month and year.
            final int[] times = new int[]{Calendar.DATE, Calendar.MONTH, Calendar.YEAR};
            final List<Character> tags = Arrays.asList('d', 'M', 'y');
            final char[] dateFormatOrder = DateFormat.getDateFormatOrder(getContext());

            // Years up to 1900 count as unset and every label shows 0, yet the state is still
            // stored and the pending flag cleared.
            boolean resetFeedback = state.get(Calendar.YEAR) <= 1900;

            for (int i = 0; i < 3; i++) {
                int calElement = times[tags.indexOf(dateFormatOrder[i])];
                int calValue = resetFeedback? 0 : state.get(calElement);
                // Calendar.MONTH counts from 0, so the month is shown plus one: a stored 2 appears
                // as 03.
                if (calElement == Calendar.MONTH && !resetFeedback)
                    calValue += 1;
                // The year is padded to four digits and the other fields to two.
                String stringifyElement = calElement == Calendar.YEAR ? "%04d" : "%02d";
                lblDateElements[i].setText(String.format(stringifyElement, calValue));
            }

            mFeedbackState = state;
            mFeedbackPending = false;
        }
    }

    /**
     * Opens a picker on the current state, or on today when the year is unset; does nothing while
     * disabled.
     */
    final View.OnClickListener mDateClick = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            if (isDisabled()) return;
            Calendar dateToSet = mCurrentState;
            if (dateToSet.get(Calendar.YEAR) <= 1900)
                dateToSet = new GregorianCalendar();

            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    getContext(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // set date AND invoke change listener only when dialog is hidden
                            mFutureAction = () -> {
                                // Runs only on dismissal. The listener receives the dialog's
                                // DatePicker as its view argument.
                                setCurrentState(new GregorianCalendar(year, monthOfYear, dayOfMonth));
                                if (mOnDateChangedListener != null) mOnDateChangedListener.onClick(view);
                            };
                        }
                    }, dateToSet.get(Calendar.YEAR), dateToSet.get(Calendar.MONTH), dateToSet.get(Calendar.DATE));

            // A cancelled dialog is also dismissed, so clearing the action here lets the dismiss
            // listener's null check turn a cancel into no change.
            datePickerDialog.setOnCancelListener(dialogInterface -> mFutureAction = null);
            datePickerDialog.setOnDismissListener(dialogInterface -> {
                if (mFutureAction != null){
                    mFutureAction.run();
                }
            });

            datePickerDialog.setCancelable(true);
            datePickerDialog.show();
        }
    };

    public void setOnDateChangedListener(View.OnClickListener onDateChangedListener) {
        mOnDateChangedListener = onDateChangedListener;
    }
}
