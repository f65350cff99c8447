package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;

/**
 * Widget used to control On/Off and View UI
 */
public class OnOffWidget extends FrameLayout implements IHasFeedback<Boolean>, IHasState<Boolean>
{
    //Controls
    /**
     * The {@link Switch} of this widget
     */
    private Switch mSwitch;
    /**
     * The space within the horizontal layout whose weight represents the
     * feedback position, that depends on the feedback state
     */
    private Space mSpcOnOff;
    /**
     * The horizontal layout containing the feedback indicator
     */
    private LinearLayout mLayFeedback;
    /**
     * The text view with the On text
     */
    private TextView mTxtOn;
    /**
     * The text view with the Off text
     */
    private TextView mTxtOff;
    //States
    /**
     * The feedback state. NOTE: this is the last received and confirmed state
     */
    private boolean mFeedbackState;
    /**
     * True from the moment a change is requested until a feedback state arrives from
     * setFeedbackState.
     */
    private boolean mFeedbackPending;
    /**
     * Once set by hideFeedback it is never cleared, and setFeedbackPending stops showing the
     * indicator.
     */
    private boolean mFeedbackHidden;
    /**
     * Set around programmatic switch changes so the checked-change listener ignores them.
     */
    private boolean mSuppressNotification;
    /**
     * Nesting depth of disable() calls. The widget re-enables only when enable() brings this back
     * to 0.
     */
    private int mDisabledCounter;
    /**
     * When true, turning the switch off is reverted and the listener is not called.
     */
    private boolean mForbidOff;


    /**
     * Builds a new instance of {@link OnOffWidget} from the specified context.
     *
     * @param context the context from which to build the widget
     */
    public OnOffWidget(Context context)
    {
        super(context);
        build();
    }

    /**
     * Builds a new instance of {@link OnOffWidget} from the specified context
     * with the specified attributes.
     *
     * @param context the context from which to build the widget
     * @param attrs   the attributes of this instance
     */
    public OnOffWidget(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        build();
    }

    /**
     * Builds this widget
     */
    private void build()
    {
        //Get a reference to the system layout inflater service
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //Inflate the view
        View widget = inflater.inflate(R.layout.widget_onoff, null);
        //Add the view and find views
        addView(widget);
        // The lookups run after addView, on the inflated child view.
        this.mSwitch = widget.findViewById(R.id.swOnOff);
        this.mSpcOnOff = widget.findViewById(R.id.spcOnOffRed);
        this.mLayFeedback = widget.findViewById(R.id.layOnOffFeedback);
        this.mTxtOn = widget.findViewById(R.id.txtOn);
        this.mTxtOff = widget.findViewById(R.id.txtOff);
        //If we need to hide the feedback when equals to state
        if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE)
            //Hide the feedback layout
            this.mLayFeedback.setVisibility(INVISIBLE);
    }

    /**
     * Sets whether the user is forbidden from turning this widget off. When
     * set, switching off is reverted to On and a message is shown
     *
     * @param forbidOff true to leave the widget in fixed On state, false
     *                  otherwise
     */
    public void setForbidOff(boolean forbidOff)
    {
        this.mForbidOff = forbidOff;
    }

    /**
     * The cast assumes the On text sits directly inside a LinearLayout in widget_onoff. Width and
     * height are in pixels.
     */
    public void setOnImage(Drawable on, int width, int height)
    {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.mTxtOn.getLayoutParams();
        params.width = width;
        params.height = height;
        this.mTxtOn.setLayoutParams(params);
        // The deprecated setter is used here; it applies the drawable as the background behind the
        // text.
        this.mTxtOn.setBackgroundDrawable(on);
    }

    public void setOffImage(Drawable off, int width, int height)
    {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.mTxtOff.getLayoutParams();
        params.width = width;
        params.height = height;
        this.mTxtOff.setLayoutParams(params);
        this.mTxtOff.setBackgroundDrawable(off);
    }

    public void setOnText(String on)
    {
        this.mTxtOn.setText(on);
    }

    public void setOffText(String off)
    {
        this.mTxtOff.setText(off);
    }

    /**
     * Sets or unsets the checked state of this widget
     *
     * @param checked the checked state
     */
    public void setChecked(boolean checked)
    {
        // The pending check must happen before the switch changes. Setting the same value does not
        // mark feedback as pending.
        if (checked != isChecked())
            setFeedbackPending();
        this.mSwitch.setChecked(checked);
    }

    public boolean isChecked()
    {
        return this.mSwitch.isChecked();
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener)
    {
        // Only one listener is kept; a later call replaces the earlier one.
        this.mSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                                                {
                                                    if (!this.mSuppressNotification)
                                                    {
                                                        // Turning on is always allowed. Turning off is
                                                        // allowed only when mForbidOff is false.
                                                        if (isChecked || !this.mForbidOff)
                                                        {
                                                            setFeedbackPending();
                                                            listener.onCheckedChanged(buttonView, isChecked);
                                                        }
                                                        else
                                                        {
                                                            // The suppression flag keeps the re-entrant callback
                                                            // from setChecked(true) from reaching the listener
                                                            // or marking feedback pending.
                                                            this.mSuppressNotification = true;
                                                            this.mSwitch.setChecked(true);
                                                            this.mSuppressNotification = false;
                                                            Toast.makeText(getContext(), R.string.disable_alarm_forbidden, Toast.LENGTH_SHORT)
                                                                    .show();
                                                        }
                                                    }
                                                });
    }

    /**
     * While mDisabledCounter is above 0, this call is ignored, so notifySent() cannot re-enable a
     * widget that disable() turned off.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        //If not disabled
        if (this.mDisabledCounter == 0)
        {
            //Perform base behavior
            super.setEnabled(enabled);
            //Set enabled on all internal controls
            this.mSwitch.setEnabled(enabled);
            //Set enabled state on on text
            this.mTxtOn.setTextColor(getResources().getColor(enabled ? R.color.texts_dark : R.color.controls_text));

            //Set enabled state on off text
            this.mTxtOff.setTextColor(getResources().getColor(enabled ? R.color.texts_dark : R.color.controls_text));
        }
    }

    @Override
    public Boolean getFeedbackState()
    {
        return this.mFeedbackState;
    }

    /**
     * The state must not be null, because it is unboxed for the resource choice below.
     */
    @Override
    public void setFeedbackState(Boolean state)
    {
        //Update layout params on space
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.mSpcOnOff.getLayoutParams();
        //Get the new weight
        float position = getResources()
                                 .getInteger(state ?
                                             R.integer.widget_onoff_position_on :
                                             R.integer.widget_onoff_position_off);
        //Update its weight
        params.weight = position / 100.0F;
        this.mSpcOnOff.setLayoutParams(params);
        //Update feedback state
        this.mFeedbackState = state;
        //Invoke set activated on switch
        this.mSwitch.setActivated(true);
        //Reset pending state
        this.mFeedbackPending = false;
        //If we need to hide the feedback when equals to state
        if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE && state == this.mSwitch.isChecked())
        {
            //Also hide the feedback only if previously visible
            if (this.mLayFeedback.getVisibility() != GONE)
                //Hide the feedback layout
                this.mLayFeedback.setVisibility(INVISIBLE);
        }
    }

    @Override
    public boolean getFeedbackPending()
    {
        return this.mFeedbackPending;
    }

    @Override
    public void setFeedbackPending()
    {
        this.mFeedbackPending = true;
        // Once feedback is hidden, only the pending flag is recorded and nothing changes on
        // screen.
        if (!this.mFeedbackHidden)
        {
            this.mLayFeedback.setVisibility(VISIBLE);
            this.mSwitch.setActivated(false);
        }
    }

    @Override
    public void disable()
    {
        // This must run before the counter is raised. Otherwise the guard in setEnabled would skip
        // it.
        setEnabled(false);
        this.mDisabledCounter++;
    }

    @Override
    public void enable()
    {
        // The counter never drops below 0, so extra enable() calls are harmless.
        if (this.mDisabledCounter > 0)
            this.mDisabledCounter--;
        // For example, after two disable() calls, the first enable() leaves the widget disabled
        // and the second one re-enables it.
        if (this.mDisabledCounter == 0)
            setEnabled(true);
    }

    @Override
    public void notifySent()
    {
        setEnabled(true);
    }

    @Override
    public void setCurrentState(Boolean state)
    {
        // A state pushed from outside does not call the listener and does not mark feedback as
        // pending.
        this.mSuppressNotification = true;
        this.mSwitch.setChecked(state);
        this.mSuppressNotification = false;
        //If we need to hide the feedback when equals to state
        if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE && state == this.mFeedbackState)
        {
            //Also hide the feedback only if previously visible
            if (this.mLayFeedback.getVisibility() != GONE)
                //Hide the feedback layout
                this.mLayFeedback.setVisibility(INVISIBLE);
        }
    }

    @Override
    public Boolean getCurrentState()
    {
        return isChecked();
    }

    /**
     * The override ignores outside activation changes. The feedback logic drives activation only
     * on mSwitch.
     */
    @Override
    public void setActivated(boolean activated)
    {
        //Nothing to do
    }

    @Override
    public void hideFeedback()
    {
        //Hide the layout
        this.mFeedbackHidden = true;
        this.mLayFeedback.setVisibility(GONE);
        this.mSwitch.setActivated(true);
        // If hide() already removed the switch, nothing visible is left, so the whole widget is
        // hidden.
        if (this.mSwitch.getVisibility() != VISIBLE)
            setVisibility(GONE);
    }

    @Override
    public void invokeAction(String action)
    {
        //Nothing to do
    }

    @Override
    public boolean isDisabled()
    {
        return this.mDisabledCounter > 0;
    }

    @Override
    public void hide()
    {
        //Hide the switch
        this.mSwitch.setVisibility(GONE);
    }
}
