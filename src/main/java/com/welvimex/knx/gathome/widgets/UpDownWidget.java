/*
 * Shows a shutter-style up/stop/down control made of three radio buttons, a position label and a
 * feedback indicator whose horizontal offset follows the movement state. Two Command objects are
 * kept. mCurrent drives the buttons and the label, and is changed by clicks, goUp/goDown/stop and
 * setCurrentState. mFeedbackState records the last report passed to setFeedbackState, which also
 * pushes that report's movement and position into mCurrent. Up or down clicks mark feedback as
 * pending before the caller's listener runs, and the next setFeedbackState clears the flag;
 * enabling is reference-counted through disable and enable.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.BitmapLoader;

public class UpDownWidget extends FrameLayout implements
    IHasFeedback<UpDownWidget.Command>,
    IHasState<UpDownWidget.Command>
{
    /**
     * Pairs a movement with a position percentage; -1 in positionPercent means the position is
     * unknown, and the setters read it as "leave the position unchanged".
     */
    public static class Command implements Cloneable
    {
        public States movementState;
        public int positionPercent;

        /**
         * Defaults to STOPPED with an unknown position.
         */
        public Command()
        {
            movementState = States.STOPPED;
            positionPercent = -1;
        }

        public Command(States movement, int position)
        {
            this.movementState = movement;
            this.positionPercent = position;
        }

        /**
         * Copies both fields into a fresh Command, so the copy can be changed without touching the
         * source.
         */
        @Override
        public Object clone()
        {
            Command c = new Command();
            c.movementState = movementState;
            c.positionPercent = positionPercent;
            return c;
        }

        @Override
        public String toString()
        {
            return "movementState=" + movementState + "; positionPercent=" + positionPercent;
        }
    }

    public enum States
    {
        UP,
        DOWN,
        STOPPED,
        INDETERMINATE
    }

    /**
     * Shared by every instance: when true, showPosition leaves the label untouched, so it keeps
     * the GONE visibility that build gives it through refreshPosition.
     */
    public static boolean NO_POSITION_LABEL = false;

    /**
     * Number of disable calls not yet matched by enable; while it is above zero, setEnabled
     * ignores every request.
     */
    private int mDisabledCounter;

    /**
     * Set when up or down is clicked and cleared by the next setFeedbackState.
     */
    private boolean mFeedbackPending;
    private Command mFeedbackState;
    private Command mCurrent;

    RadioButton cmdUp;
    RadioButton cmdDown;
    RadioButton cmdStop;
    TextView lblShutterPosition;
    Space spcUpDown;

    ImageView mImgDown;
    ImageView mImgUp;

    ViewGroup layUpDownFeedback;
    ImageView linLeft;
    ImageView linRight;
    View indUpDown;

    public UpDownWidget(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        mFeedbackState = new Command();
        mCurrent = new Command();

        build();
    }

    public UpDownWidget(Context context)
    {
        super(context);

        mFeedbackState = new Command();
        mCurrent = new Command();

        build();
    }

    private void build()
    {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and then added, so it becomes the single child
        // of this FrameLayout.
        View content = inflater.inflate(R.layout.widget_updown, null);

        cmdUp = content.findViewById(R.id.cmdUp);
        cmdDown = content.findViewById(R.id.cmdDown);
        cmdStop = content.findViewById(R.id.cmdUdStop);
        lblShutterPosition = content.findViewById(R.id.lblUpDownShutterPosition);
        spcUpDown = content.findViewById(R.id.spcUpDown);
        mImgDown = content.findViewById(R.id.imgUpDownDown);
        mImgUp = content.findViewById(R.id.imgUpDownUp);
        layUpDownFeedback = content.findViewById(R.id.layUpDownFeedback);
        linLeft = content.findViewById(R.id.linUp);
        linRight = content.findViewById(R.id.linStop);
        indUpDown = content.findViewById(R.id.indUpDown);

        addView(content);

        // With mCurrent at its defaults this checks only stop and hides the position label,
        // because the position is -1.
        refreshButtons();
        refreshPosition();

        cmdDown.setChecked(false);
        cmdUp.setChecked(false);
        cmdStop.setChecked(true);

        // Skipped in the layout editor preview, so the bitmap loader runs only on a real device or
        // emulator.
        if (!isInEditMode())
        {
            BitmapLoader.setImageCached(mImgUp, R.raw.rise, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
            BitmapLoader.setImageCached(mImgDown, R.raw.drop, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
        }
        lblShutterPosition.setText("");

        // The indicator starts hidden and is shown again only after an up or down click, until
        // feedback matches once more.
        if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE)
        {
            indUpDown.setVisibility(INVISIBLE);
        }
    }

    private void refreshButtons()
    {
        cmdUp.setChecked(mCurrent.movementState == States.UP);
        cmdDown.setChecked(mCurrent.movementState == States.DOWN);
        cmdStop.setChecked(mCurrent.movementState == States.STOPPED);
    }

    /**
     * Moves the indicator by changing the weight of the spacer before it: UP gives 0, DOWN gives
     * 1, and STOPPED or INDETERMINATE keep 0.5. The cast requires spcUpDown to sit inside a
     * LinearLayout, and setLayoutParams is what makes the new weight take effect.
     */
    private void refreshFeedback()
    {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)spcUpDown.getLayoutParams();
        float weight = 0.5f;

        switch (mCurrent.movementState)
        {
            case UP:
                weight = 0;
                break;
            case DOWN:
                weight = 1;
                break;
        }

        lp.weight = weight;

        spcUpDown.setLayoutParams(lp);
    }

    private void refreshPosition()
    {
        // This hides the label for an unknown position; a known value is shown through
        // showPosition.
        if (mCurrent.positionPercent == -1)
        {
            lblShutterPosition.setVisibility(GONE);
        }
        else
        {
            showPosition(mCurrent.positionPercent);
        }
    }

    private void showPosition(int positionPercent)
    {
        if (!NO_POSITION_LABEL)
        {
            // Formats the value as a percentage, for example 40 becomes "40 %".
            lblShutterPosition.setText(positionPercent + " %");
            lblShutterPosition.setVisibility(VISIBLE);
        }
    }

    /**
     * setEnabled runs before the increment, so only the first of several nested disable calls
     * turns the views off; later calls find the counter above zero and do nothing inside
     * setEnabled.
     */
    @Override
    public void disable()
    {
        setEnabled(false);
        mDisabledCounter++;
    }

    @Override
    public void enable()
    {
        if (mDisabledCounter > 0) mDisabledCounter--;
        //enabilito SOLO quando ho raggiunto lo zero (operazione di SOTTRAZIONE)
        if (mDisabledCounter == 0) setEnabled(true);
    }

    /**
     * Returns the live object, not a copy, so changes made by the caller alter the widget's state
     * without refreshing the views.
     */
    @Override
    public Command getCurrentState()
    {
        return mCurrent;
    }

    @Override
    public boolean getFeedbackPending()
    {
        return mFeedbackPending;
    }

    /**
     * Returns a copy, unlike getCurrentState.
     */
    @Override
    public Command getFeedbackState()
    {
        return (Command)mFeedbackState.clone();
    }

    public void goDown()
    {
        mCurrent.movementState = States.DOWN;
        refreshButtons();
    }

    public void goUp()
    {
        mCurrent.movementState = States.UP;
        refreshButtons();
    }

    @Override
    public void hide()
    {
        setVisibility(View.GONE);
    }

    @Override
    public void hideFeedback()
    {
        layUpDownFeedback.setVisibility(GONE);
    }

    @Override
    public void invokeAction(String name)
    {

    }

    @Override
    public boolean isDisabled()
    {
        return mDisabledCounter > 0;
    }

    /**
     * Re-enables only when no disable call is outstanding, because setEnabled is ignored while the
     * counter is above zero.
     */
    @Override
    public void notifySent()
    {
        setEnabled(true);
    }

    /**
     * A null or INDETERMINATE movement and a position of -1 are both ignored, so a partial Command
     * updates only the fields it carries.
     */
    @Override
    public void setCurrentState(Command value)
    {
        if (value.movementState != null && value.movementState != States.INDETERMINATE)
        {
            mCurrent.movementState = value.movementState;
            refreshButtons();
        }
        if (value.positionPercent != -1)
        {
            mCurrent.positionPercent = value.positionPercent;
            refreshPosition();
        }
    }

    /**
     * The state is also applied to the child buttons, the label and the two indicator lines, so
     * they follow this FrameLayout's enabled state.
     */
    @Override
    public void setEnabled(boolean value)
    {
        if (mDisabledCounter == 0)
        {
            super.setEnabled(value);
            cmdUp.setEnabled(value);
            cmdDown.setEnabled(value);
            cmdStop.setEnabled(value);

            lblShutterPosition.setEnabled(value);
            linLeft.setEnabled(value);
            linRight.setEnabled(value);
        }
    }

    /**
     * refreshButtons re-checks the button that matches mCurrent, which the click handlers have
     * just set.
     */
    @Override
    public void setFeedbackPending()
    {
        mFeedbackPending = true;

        refreshButtons();
    }

    /**
     * The movement (unless INDETERMINATE) and a known position are copied into mCurrent, then the
     * stored feedback is replaced by the given object itself, not a copy.
     */
    @Override
    public void setFeedbackState(Command value)
    {
        if (value.movementState != null)
        {
            if (value.movementState == States.STOPPED)
            {
                int positionPercent = mFeedbackState.positionPercent;
            }

            if (value.movementState != States.INDETERMINATE)
            {
                mCurrent.movementState = value.movementState;
            }

            refreshButtons();
            refreshFeedback();
        }

        // With a known position, the stop button's check follows whether the report is STOPPED,
        // overriding refreshButtons; with an unknown position only a STOPPED report touches it.
        if (value.positionPercent != -1)
        {
            mCurrent.positionPercent = value.positionPercent;
            refreshPosition();

            cmdStop.setChecked(value.movementState == States.STOPPED);
        }
        else
        {
            if (value.movementState == States.STOPPED)
            {
                cmdStop.setChecked(true);
            }
        }

        mFeedbackState = value;

        mFeedbackPending = false;

        // The two match whenever the report carries a movement other than INDETERMINATE, because
        // mCurrent has just taken that movement.
        if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE)
        {
            if (mFeedbackState.movementState == mCurrent.movementState)
            {
                indUpDown.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Stop clicks are forwarded unchanged; unlike up and down, they change neither mCurrent nor
     * the pending flag.
     */
    public void setOnStopClickListener(OnClickListener listener)
    {
        cmdStop.setOnClickListener(v -> {
            listener.onClick(v);
        });
    }

    /**
     * One listener serves both buttons. mCurrent and the pending flag are updated before it runs,
     * so the listener can read the new movement through getCurrentState.
     */
    public void setOnUpDownClickListener(OnClickListener listener)
    {
        cmdUp.setOnClickListener(v -> {
            mCurrent.movementState = States.UP;
            cmdStop.setChecked(false);

            if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE)
            {
                indUpDown.setVisibility(VISIBLE);
            }

            setFeedbackPending();

            listener.onClick(v);
        });

        cmdDown.setOnClickListener(v -> {
            mCurrent.movementState = States.DOWN;
            cmdStop.setChecked(false);

            if (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE)
            {
                indUpDown.setVisibility(VISIBLE);
            }

            setFeedbackPending();

            listener.onClick(v);
        });
    }

    /**
     * Reuses the last reported position, so a stop report leaves the label as it was; if that
     * position is -1, only the movement changes.
     */
    public void setStopped()
    {
        setFeedbackState(new Command(States.STOPPED, mFeedbackState.positionPercent));
    }

    public void stop()
    {
        mCurrent.movementState = States.STOPPED;
        refreshButtons();
    }
}
