package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BitmapLoader;

/**
 * Widget used to control the lamellae/stores
 */
public class LamellaeUpDownWidget extends FrameLayout implements IHasState<LamellaeUpDownWidget.States>
{
    /**
     * The possible states
     */
    public enum States
    {
        STEP_UP, STEP_DOWN;
    }

    /**
     * The current state
     */
    States mCurrent;
    /**
     * The up command button
     */
    Button cmdLamellaeUp;
    /**
     * The down command button
     */
    Button cmdLamellaeDown;
    /**
     * The up command icon image view
     */
    ImageView imgLamellaeUp;
    /**
     * The down command icon image view
     */
    ImageView imgLamellaeDown;
    /**
     * The image view holding the lamellae commands
     */
    ImageView imgLamellaeLin;
    /**
     * Whether this widget is currently disabled
     */
    boolean mDisabled;
    /**
     * A listener on the detach/attach lifecycle events
     */
    View.OnAttachStateChangeListener mOnAttachedListener;


    /**
     * Builds a new instance of {@link LamellaeUpDownWidget} from the specified
     * context.
     *
     * @param context the context from which to build the widget
     */
    public LamellaeUpDownWidget(Context context)
    {
        // build() inflates and attaches the child layout, so every constructor must call it before
        // any other method touches the button or image fields.
        super(context);
        build();
    }

    /**
     * Builds a new instance of {@link LamellaeUpDownWidget} from the specified
     * context with the specified attributes.
     *
     * @param context the context from which to build the widget
     * @param attrs   the attributes of this instance
     */
    public LamellaeUpDownWidget(Context context, AttributeSet attrs)
    {
        // Same as above: the child views exist only after build() has run.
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
        View widget = inflater.inflate(R.layout.widget_lamellae, null);
        //Find all views
        this.cmdLamellaeUp = widget.findViewById(R.id.cmdLamellaeUp);
        // These lookups run on the inflated view before it is added, so they search only the
        // widget layout.
        this.cmdLamellaeDown = widget.findViewById(R.id.cmdLamellaeDown);
        this.imgLamellaeUp = widget.findViewById(R.id.imgLamellaeUp);
        this.imgLamellaeDown = widget.findViewById(R.id.imgLamellaeDown);
        this.imgLamellaeLin = widget.findViewById(R.id.linCmdLamellae);
        //Update images
        BitmapLoader.setImageCached(this.imgLamellaeUp, R.raw.lamellae_open, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
        // Both icons use the same dimension for width and height, so they are drawn square.
        BitmapLoader.setImageCached(this.imgLamellaeDown, R.raw.lamellae_close, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
        //Add this view
        addView(widget);
        //Log
        AppUtils.log(Log.INFO, "[" + System.identityHashCode(this) + "] Created");
    }

    @Override
    public void onAttachedToWindow()
    {
        //Perform base behavior
        super.onAttachedToWindow();
        //Log
        AppUtils.log(Log.INFO, "[" + System.identityHashCode(this) + "] Attached to window");
    }

    @Override
    public void onDetachedFromWindow()
    {
        //Perform base behavior
        super.onDetachedFromWindow();
        //Log
        AppUtils.log(Log.INFO, "[" + System.identityHashCode(this) + "] Detached from window");
    }

    /**
     * Called after every state change. It does nothing for now, so the state is recorded but never
     * shown on the buttons.
     */
    private void refreshButtons()
    {
        //Nothing to do
    }

    /**
     * While mDisabled is set, this call is ignored, so outside enable requests cannot undo
     * disable(). Only enable() clears the flag.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        //If not explicitly disabled
        if (!this.mDisabled)
        {
            //Perform base behavior
            super.setEnabled(enabled);
            //Set enabled on all internal controls
            this.cmdLamellaeUp.setEnabled(enabled);
            this.cmdLamellaeDown.setEnabled(enabled);
            // The container holding the commands is toggled along with the two buttons.
            this.imgLamellaeLin.setEnabled(enabled);
        }
    }

    @Override
    public void disable()
    {
        // This must run before the flag is set. Otherwise the guard in setEnabled would skip the
        // call and the controls would stay enabled.
        setEnabled(false);
        this.mDisabled = true;
    }

    @Override
    public void enable()
    {
        // The flag is cleared first so that the following setEnabled(true) gets past the guard.
        this.mDisabled = false;
        setEnabled(true);
    }

    @Override
    public void notifySent()
    {
        // This has no effect while the widget is disabled through disable().
        setEnabled(true);
    }

    @Override
    public void setCurrentState(States state)
    {
        // The state may be null until a step or a set call happens, because the field has no
        // initial value.
        this.mCurrent = state;
        refreshButtons();
    }

    @Override
    public States getCurrentState()
    {
        return this.mCurrent;
    }

    @Override
    public void hideFeedback()
    {
        //Nothing to do
    }

    @Override
    public void invokeAction(String action)
    {
        //Nothing to do
    }

    @Override
    public boolean isDisabled()
    {
        return this.mDisabled;
    }

    @Override
    public void hide()
    {
        setVisibility(GONE);
    }

    public void setOnUpDownClickListener(View.OnClickListener listener)
    {
        // The state is updated before the listener runs, so the listener sees the new direction
        // through getCurrentState().
        this.cmdLamellaeUp.setOnClickListener(v ->
                                              {
                                                  this.mCurrent = States.STEP_UP;
                                                  refreshButtons();
                                                  listener.onClick(v);
                                              });
        this.cmdLamellaeDown.setOnClickListener(v ->
                                                {
                                                    this.mCurrent = States.STEP_DOWN;
                                                    refreshButtons();
                                                    listener.onClick(v);
                                                });
    }

    /**
     * Records a downward step without calling any click listener.
     */
    public void stepDown()
    {
        this.mCurrent = States.STEP_DOWN;
        refreshButtons();
    }

    /**
     * Records an upward step without calling any click listener.
     */
    public void stepUp()
    {
        this.mCurrent = States.STEP_UP;
        refreshButtons();
    }
}
