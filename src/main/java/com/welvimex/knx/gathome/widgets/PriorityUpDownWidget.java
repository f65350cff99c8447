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
import com.welvimex.knx.gathome.knxtasks.PriorityUpDownStateManager;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.widgets.listeners.OnPriorityUpDownChangedListener;

/**
 * Widget used to handle the priority up/down state
 */
public class PriorityUpDownWidget extends FrameLayout implements IHasState<PriorityUpDownStateManager.States>
{
    /**
     * The {@link RadioButton} controlling the "forced up" state
     */
    RadioButton optForceUp;
    /**
     * The {@link RadioButton} controlling the "forced down" state
     */
    RadioButton optForceDown;
    /**
     * The {@link RadioButton} controlling the "not forced" state
     */
    RadioButton optNotForcedShutter;
    /**
     * The {@link ImageView} that presents the icon for the "forced up state"
     */
    ImageView mImgUp;
    /**
     * The {@link ImageView} that presents the icon for the "forced down state"
     */
    ImageView mImgDown;
    /**
     * The {@link ImageView} that presents the icon for the "not forced state"
     */
    ImageView mImgStop;
    /**
     * The current state
     */
    PriorityUpDownStateManager.States mState = PriorityUpDownStateManager.States.NOT_FORCED;
    /**
     * A possible listener to be notified when the user changes this state
     */
    OnPriorityUpDownChangedListener mListener;


    /**
     * Builds a new instance of {@link PriorityUpDownWidget} from the specified
     * context.
     *
     * @param context the context from which to build the widget
     */
    public PriorityUpDownWidget(Context context)
    {
        super(context);
        build();
    }

    /**
     * Builds a new instance of {@link PriorityUpDownWidget} from the specified
     * context with the specified attributes.
     *
     * @param context the context from which to build the widget
     * @param attrs   the attributes of this instance
     */
    public PriorityUpDownWidget(Context context, AttributeSet attrs)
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
        View widget = inflater.inflate(R.layout.widget_priorityupdown, null);
        //Add this view
        addView(widget);
        //Find views
        this.optForceUp = findViewById(R.id.rbForcedUp);
        this.optForceDown = findViewById(R.id.rbForcedDown);
        this.optNotForcedShutter = findViewById(R.id.rbNoForceShutter);
        this.mImgUp = findViewById(R.id.imgPrUpDownUp);
        this.mImgDown = findViewById(R.id.imgPrUpDownDown);
        this.mImgStop = findViewById(R.id.imgPrUpDownStop);
        //Initialize listener
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) ->
        {
            // Only the newly checked button is handled, so each change notifies once rather than
            // twice.
            if (isChecked)
            {
                PriorityUpDownStateManager.States newState;
                // The button id decides the new state. Any unmatched id falls back to NOT_FORCED.
                switch (buttonView.getId())
                {
                    case R.id.rbForcedUp:
                        newState = PriorityUpDownStateManager.States.FORCED_UP;
                        break;
                    case R.id.rbForcedDown:
                        newState = PriorityUpDownStateManager.States.FORCED_DOWN;
                        break;
                    default:
                        newState = PriorityUpDownStateManager.States.NOT_FORCED;
                }
                // mState is updated before the listener runs, so the callback sees the new value.
                this.mState = newState;
                if (this.mListener != null)
                    this.mListener.priorityUpDownChanged(this.mState);
            }
        };
        // Icons are skipped in the layout editor. The state handlers are attached in both modes.
        if (!isInEditMode())
        {
            BitmapLoader.setImageCached(this.mImgUp, R.raw.priority_up, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
            BitmapLoader.setImageCached(this.mImgStop, R.raw.priority_stop, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
            BitmapLoader.setImageCached(this.mImgDown, R.raw.priority_down, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
        }

        // The same handler is shared by all three buttons.
        this.optForceUp.setOnCheckedChangeListener(listener);
        this.optForceDown.setOnCheckedChangeListener(listener);
        this.optNotForcedShutter.setOnCheckedChangeListener(listener);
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
        setOptionsEnabled(false);
    }

    @Override
    public void enable()
    {
        setEnabled(true);
        setOptionsEnabled(true);
    }

    /**
     * Enables or disables the three option buttons
     *
     * @param enabled whether the buttons accept input
     */
    private void setOptionsEnabled(boolean enabled)
    {
        this.optForceUp.setEnabled(enabled);
        this.optForceDown.setEnabled(enabled);
        this.optNotForcedShutter.setEnabled(enabled);
    }

    @Override
    public void setCurrentState(PriorityUpDownStateManager.States state)
    {
        RadioButton option;
        // A null state fails here, because switching on an enum unboxes it.
        switch (state)
        {
            case FORCED_UP:
                option = this.optForceUp;
                break;
            case FORCED_DOWN:
                option = this.optForceDown;
                break;
            // NOT_FORCED and any other value select the not-forced shutter button.
            default:
                option = this.optNotForcedShutter;
                break;
        }
        // Checking a button fires the shared handler, so mListener is also notified for states set
        // from outside when the selection changes.
        option.setChecked(true);
        // This covers the case where the button was already checked and no callback updated
        // mState.
        this.mState = state;
    }

    @Override
    public PriorityUpDownStateManager.States getCurrentState()
    {
        return this.mState;
    }

    @Override
    public void notifySent()
    {
        setEnabled(true);
        setOptionsEnabled(true);
    }

    @Override
    public void hide()
    {
        setVisibility(GONE);
    }

    @Override
    public boolean isDisabled()
    {
        // The disabled state is derived from the view's enabled flag.
        return !isEnabled();
    }

    /**
     * Sets an optional listener to be notified when the user changes this state
     *
     * @param listener the listener to set
     */
    public void setOnPriorityOnOffChangedListener(OnPriorityUpDownChangedListener listener)
    {
        // Despite the OnOff name, this setter takes the up/down listener, and a later call
        // replaces the earlier one.
        this.mListener = listener;
    }

    @Override
    public void invokeAction(String action)
    {
        //Nothing to do
    }
}
