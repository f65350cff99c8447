package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.knxtasks.PriorityOnOffStateManager;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.widgets.listeners.OnPriorityOnOffChangedListener;

/**
 * Widget used to handle the priority on/off state
 */
public class PriorityOnOffWidget extends FrameLayout implements IHasState<PriorityOnOffStateManager.States>
{
    /**
     * The {@link RadioButton} controlling the "forced on" state
     */
    RadioButton optForceOn;
    /**
     * The {@link RadioButton} controlling the "forced off" state
     */
    RadioButton optForceOff;
    /**
     * The {@link RadioButton} controlling the "not forced" state
     */
    RadioButton optNotForced;
    /**
     * The {@link ImageView} that presents the icon for forced on state
     */
    ImageView imgForceOn;
    /**
     * The {@link ImageView} that presents the icon for forced off state
     */
    ImageView imgForceOff;
    /**
     * The {@link ImageView} that presents the icon for no forced state
     */
    ImageView imgNotForced;
    /**
     * The current state
     */
    PriorityOnOffStateManager.States mState = PriorityOnOffStateManager.States.NOT_FORCED;
    /**
     * A possible listener to be notified when the user changes this state
     */
    OnPriorityOnOffChangedListener mListener;


    /**
     * Builds a new instance of {@link PriorityOnOffWidget} from the specified
     * context.
     *
     * @param context the context from which to build the widget
     */
    public PriorityOnOffWidget(Context context)
    {
        super(context);
        build();
    }

    /**
     * Builds a new instance of {@link PriorityOnOffWidget} from the specified
     * context with the specified attributes.
     *
     * @param context the context from which to build the widget
     * @param attrs   the attributes of this instance
     */
    public PriorityOnOffWidget(Context context, AttributeSet attrs)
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
        View widget = inflater.inflate(R.layout.widget_priorityonoff, null);
        //Add this view
        addView(widget);
        //Find views
        this.optForceOn = findViewById(R.id.rbForcedOn);
        this.optForceOff = findViewById(R.id.rbForcedOff);
        this.optNotForced = findViewById(R.id.rbNoForced);
        this.imgForceOn = findViewById(R.id.imgForceOn);
        this.imgForceOff = findViewById(R.id.imgForceOff);
        this.imgNotForced = findViewById(R.id.imgNoForce);
        //Update images
        BitmapLoader.setImageCached(this.imgForceOn, R.raw.force_on, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
        BitmapLoader.setImageCached(this.imgForceOff, R.raw.force_off, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
        // The three icons are loaded without the edit-mode check used by the up/down widget.
        BitmapLoader.setImageCached(this.imgNotForced, R.raw.force_no, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
        //Initialize listener
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) ->
        {
            // Radio buttons also fire when they are unchecked. Only the newly checked one is
            // handled, so each change notifies once.
            if (isChecked)
            {
                PriorityOnOffStateManager.States newState;
                switch (buttonView.getId())
                {
                    case R.id.rbForcedOn:
                        newState = PriorityOnOffStateManager.States.FORCED_ON;
                        break;
                    case R.id.rbForcedOff:
                        newState = PriorityOnOffStateManager.States.FORCED_OFF;
                        break;
                    // Any other id, including rbNoForced, maps to NOT_FORCED.
                    default:
                        newState = PriorityOnOffStateManager.States.NOT_FORCED;
                }
                // mState is updated before the listener runs, so getCurrentState() inside the
                // callback already gives the new value.
                this.mState = newState;
                if (this.mListener != null)
                    this.mListener.priorityOnOffChanged(this.mState);
            }
        };
        // The same handler is shared by all three buttons, and the switch on the button id tells
        // them apart.
        this.optForceOn.setOnCheckedChangeListener(listener);
        this.optForceOff.setOnCheckedChangeListener(listener);
        this.optNotForced.setOnCheckedChangeListener(listener);
    }

    @Override
    public void hideFeedback()
    {
        //Nothing to do
    }

    @Override
    public void disable()
    {
        // There is no nesting here. One enable() or notifySent() undoes any number of disable()
        // calls.
        setEnabled(false);
        this.optForceOn.setEnabled(false);
        this.optForceOff.setEnabled(false);
        this.optNotForced.setEnabled(false);
    }

    @Override
    public void enable()
    {
        setEnabled(true);
        this.optForceOn.setEnabled(true);
        this.optForceOff.setEnabled(true);
        this.optNotForced.setEnabled(true);
    }

    @Override
    public void notifySent()
    {
        setEnabled(true);
        this.optForceOn.setEnabled(true);
        this.optForceOff.setEnabled(true);
        this.optNotForced.setEnabled(true);
    }

    @Override
    public void hide()
    {
        setVisibility(GONE);
    }

    @Override
    public void setCurrentState(PriorityOnOffStateManager.States state)
    {
        RadioButton option;
        // A null state fails here, because switching on an enum unboxes it.
        switch (state)
        {
            case FORCED_ON:
                option = this.optForceOn;
                break;
            case FORCED_OFF:
                option = this.optForceOff;
                break;
            // NOT_FORCED and any other value select the not-forced button.
            default:
                option = this.optNotForced;
                break;
        }
        // Checking a button fires the handler from build(), so a state set from outside also
        // reaches mListener when the selected button changes.
        option.setChecked(true);
        // This assigns the same value the handler has already stored, and also covers the case
        // where the button was already checked and no callback fired.
        this.mState = state;
    }

    @Override
    public PriorityOnOffStateManager.States getCurrentState()
    {
        return this.mState;
    }

    @Override
    public void invokeAction(String action)
    {
        //Nothing to do
    }

    @Override
    public boolean isDisabled()
    {
        // The disabled state is derived from the view's enabled flag, with no separate counter.
        return !isEnabled();
    }

    /**
     * Sets an optional listener to be notified when the user changes this state
     *
     * @param listener the listener to set
     */
    public void setOnPriorityOnOffChangedListener(OnPriorityOnOffChangedListener listener)
    {
        this.mListener = listener;
    }
}
