/*
 * Shows a numeric value, integer or floating, with its unit in a label, and lets the user enter a
 * new value in a dialog opened from the label, its container or the edit button. build inflates
 * the layout and attaches mValueClick to those views. The dialog parses the entry as a long or a
 * double depending on the keyboard type, range-checks it, stores it with setCurrentState and calls
 * the change listener. The label changes only in setFeedbackState, formatted with mFormatString
 * and the unit settings. Calling setFormatString with an "f" format turns an integer state into a
 * Double, and a counter makes nested disable and enable calls balance.
 */
package com.welvimex.knx.gathome.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.ViewUtils;

public class GenericValueWidget extends FrameLayout implements IHasFeedback<Number>, IHasState<Number> {

    protected View mView;
    TextView lblGenericValue;
    TextView lblGenericValueUnit;
    LinearLayout layGenericValueContainer;
    ImageButton editBtn;
    /**
     * Starts as an Integer, so the dialog pre-fills "0" until an "f" format converts it.
     * mFeedbackState, not this value, drives the label.
     */
    Number mCurrentState = 0;
    Number mFeedbackState = 0;
    View.OnClickListener mOnValueChangedListener;
    /**
     * The entry's longValue is compared with these limits. When both are 0, the range check is
     * skipped entirely.
     */
    long mMaximumValue = Long.MAX_VALUE;
    long mMinimumValue = Long.MIN_VALUE;
    String mUnit = "";
    /**
     * A "f" in this string selects signed decimal input and double display. A "d" selects long
     * display.
     */
    String mFormatString = "%s";

    boolean mFeedbackPending;
    boolean mChangeSignum;
    boolean mAllowSigned;

    /**
     * Count of outstanding disable() calls; while it is above zero, setEnabled does nothing.
     */
    int mDisabledCounter = 0;

    public GenericValueWidget(Context context) {
        super(context);
        build(R.layout.widget_generic_value);
    }

    public GenericValueWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(R.layout.widget_generic_value);
    }

    protected GenericValueWidget(Context context, int layout) {
        super(context);
        build(layout);
    }

    protected GenericValueWidget(Context context, AttributeSet attrs, int layout) {
        super(context, attrs);
        build(layout);
    }

    private void build(int layout) {
        LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = layoutInflater.inflate(layout, null);
        addView(mView);

        lblGenericValue = (TextView) ViewUtils.findView(this, R.id.lblGenericValue);
        lblGenericValueUnit = (TextView) ViewUtils.findView(this, R.id.lblGenericValueUnit);
        layGenericValueContainer = (LinearLayout) ViewUtils.findView(this, R.id.layGenericValueContainer);
        editBtn = (ImageButton) ViewUtils.findView(this, R.id.widget_genericvalue_edit_btn);

        // Skipped in the layout editor preview, where the bitmap loader is not run.
        if (!isInEditMode())
            BitmapLoader.setButtonBitmap(editBtn, R.raw.custom_scene_edit, R.dimen.widget_generic_edit_btn_width, R.dimen.widget_generic_edit_btn_height);

        lblGenericValue.setOnClickListener(mValueClick);
        layGenericValueContainer.setOnClickListener(mValueClick);
        if (editBtn != null)
            editBtn.setOnClickListener(mValueClick);
    }

    /**
     * The dialog is rebuilt on every click, so it always reflects the current format, sign flag,
     * unit and state.
     */
    final OnClickListener mValueClick = view -> {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle(R.string.generic_value_dialog_title);


        final View inputDialogView = li.inflate(R.layout.dialog_input_genericvalue, null);
        final EditText txtNewNameInput = (EditText) ViewUtils.findView(inputDialogView, R.id.txtGenericValue);
        // With neither an "f" format nor mAllowSigned set, the input type from the dialog layout
        // stays in effect.
        if (mFormatString.contains("f"))
            txtNewNameInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        else if (mAllowSigned)
            txtNewNameInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        txtNewNameInput.setText(mCurrentState.toString());
        final TextView txtValueUnit = (TextView) ViewUtils.findView(inputDialogView, R.id.lblGenericValueUnit);
        txtValueUnit.setText(mUnit);

        alertDialogBuilder.setView(inputDialogView);

        alertDialogBuilder.setPositiveButton(R.string.ok, null);
        alertDialogBuilder.setNegativeButton(R.string.cancel, null);

        final AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.setCanceledOnTouchOutside(true);
        // The positive button can only be fetched once the dialog is shown, and replacing its
        // listener bypasses the default handler that would dismiss the dialog on any click.
        alertDialog.setOnShowListener(dialog ->
                // own positive button handler so that invalid input keeps the dialog open
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view1 -> {
                    try {
                        Number value;
                        // Without the decimal flag the text must be a whole number in long range,
                        // so "12.5" or "9999999999999999999" fails here and triggers the toast.
                        if ((txtNewNameInput.getInputType() & InputType.TYPE_NUMBER_FLAG_DECIMAL) == 0) {
                            value = Long.parseLong(txtNewNameInput.getText().toString());
                            if ((mMinimumValue != 0 || mMaximumValue != 0) && (value.longValue() < mMinimumValue || value.longValue() > mMaximumValue))
                                throw new NumberFormatException("Value outsize corresponding integer limits");
                        } else {
                            value = Double.parseDouble(txtNewNameInput.getText().toString());
                            // A double is checked through its truncated long value. For example,
                            // with max 100 the entry "100.9" gives 100 and is accepted.
                            if ((mMinimumValue != 0 || mMaximumValue != 0) && (value.longValue() < mMinimumValue || value.longValue() > mMaximumValue))
                                throw new NumberFormatException("Value outsize corresponding floating point limits");
                        }
                        // The value is stored first, so the listener, which receives this widget
                        // as its view, reads the new value through getCurrentState.
                        setCurrentState(value);
                        if (mOnValueChangedListener != null)
                            mOnValueChangedListener.onClick(GenericValueWidget.this);
                        alertDialog.dismiss();
                    } catch (Throwable ex) {
                        Toast toast = Toast.makeText(getContext(), this.getResources().getString(R.string.invalid_number), Toast.LENGTH_LONG);
                        toast.show();
                    }
                }));

        alertDialog.show();
    };

    /**
     * setEnabled is called while the count is still 0 for the first disable, so it takes effect;
     * nested calls only increase the count.
     */
    @Override
    public void disable() {
        setEnabled(false);
        mDisabledCounter++;
    }

    /**
     * Example: two disable calls give a count of 2. One enable leaves 1 and the widget stays off;
     * the second brings it to 0 and re-enables it.
     */
    @Override
    public void enable() {
        if (mDisabledCounter > 0)
            mDisabledCounter -= 1;
        if (mDisabledCounter == 0)
            setEnabled(true);
    }

    @Override
    public Number getCurrentState() {
        return mCurrentState;
    }

    @Override
    public boolean getFeedbackPending() {
        return mFeedbackPending;
    }

    @Override
    public Number getFeedbackState() {
        return mFeedbackState;
    }

    /**
     * This path does not touch the counter, so it works only while no disable is outstanding, and
     * any later enable reverses it.
     */
    @Override
    public void hide() {
        setEnabled(false);
    }

    @Override
    public void hideFeedback() {

    }

    @Override
    public void invokeAction(String state) {


    }

    @Override
    public boolean isDisabled() {
        return mDisabledCounter > 0;
    }

    @Override
    public void notifySent() {

    }

    public void setAllowSigned(boolean allowSigned) {
        mAllowSigned = allowSigned;
    }

    @Override
    public void setCurrentState(Number state) {
        mCurrentState = state;
    }

    /**
     * The edit button is set to GONE rather than disabled, so it disappears from the layout while
     * the widget is off.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (mDisabledCounter == 0) {
            super.setEnabled(enabled);
            lblGenericValue.setEnabled(enabled);
            lblGenericValueUnit.setEnabled(enabled);
            layGenericValueContainer.setEnabled(enabled);
            if (editBtn != null)
                editBtn.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setFeedbackPending() {
        mFeedbackPending = true;
    }

    @Override
    public void setFeedbackState(Number value) {
        // Storing the feedback also clears the flag raised by setFeedbackPending.
        mFeedbackState = value;
        mFeedbackPending = false;
        Number toFormat = mFeedbackState;
        // "%f" throws for Integer or Long arguments and "%d" throws for Double, so the value is
        // converted to match; longValue truncates (3.7 becomes 3).
        if (mFormatString.contains("f"))
            toFormat = toFormat.doubleValue();
        else if (mFormatString.contains("d"))
            toFormat = toFormat.longValue();
        // Turned on by a unit that starts with "-". With format "%d", feedback 7 is shown as "-7";
        // with "%.1f", 2.5 is shown as "-2.5".
        if (mChangeSignum) {
            if (mFormatString.contains("f"))
                toFormat = -toFormat.doubleValue();
            else
                toFormat = -toFormat.longValue();
        }
        String toValue = String.format(mFormatString, toFormat);
        // Example: "%.2f" of 123456789.0 gives "123456789.00" (12 characters); with unit "kWh" the
        // total is 15, over 13, so the label shows "1.235e+08". Integer formats never switch.
        if (toValue.length() + (mUnit == null ? 0 : mUnit.length()) > 13 && mFormatString.contains("f")) {
            toValue = String.format("%.3e", toFormat);
        }
        lblGenericValue.setText(toValue);
    }

    public void setFormatString(String formatString) {
        mFormatString = formatString;
        // For "f" formats the state becomes a floating type, so a null state becomes 0.0 and an
        // Integer 5 becomes 5.0, and the dialog then pre-fills "5.0".
        if (mFormatString.contains("f")) {
            if (mCurrentState == null)
                mCurrentState = new Double(0);
            else if (!(mCurrentState instanceof Float) && !(mCurrentState instanceof Double))
                mCurrentState = new Double(mCurrentState.doubleValue());
        }
    }

    public void setMaximumValue(long maximumValue) {
        mMaximumValue = maximumValue;
    }

    public void setMinimumValue(long minimumValue) {
        mMinimumValue = minimumValue;
    }

    public void setOnValueChangedListener(OnClickListener onValueChangedListener) {
        mOnValueChangedListener = onValueChangedListener;
    }

    /**
     * A leading "-" is removed and makes displayed feedback negated, and "^2" and "^3" become
     * superscript digits, so "-m^2" shows "m²". A null unit is kept as null.
     */
    public void setUnit(String unit) {
        mChangeSignum = false;
        if (unit != null && !unit.isEmpty() && unit.charAt(0) == '-') {
            mChangeSignum = true;
            unit = unit.substring(1);
        }
        mUnit = unit == null ? null : unit.replace("^2", "²").replace("^3", "³");
        lblGenericValueUnit.setText(mUnit);
    }
}
