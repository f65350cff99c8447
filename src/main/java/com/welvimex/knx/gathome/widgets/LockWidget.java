package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.ViewUtils;

/**
 * Widget used to control locks
 */
public class LockWidget extends FrameLayout implements IHasState<Boolean>
{
    /**
     * The lock command {@link RadioButton}
     */
    RadioButton mRbLock;
    /**
     * The unlock command {@link RadioButton}
     */
    RadioButton mRbUnlock;
    /**
     * The {@link RadioGroup} that keeps together all {@link RadioButton}s
     */
    RadioGroup mRgLockUnlock;
    /**
     * The lock command {@link ImageView}
     */
    ImageView mImgLock;
    /**
     * The unlock command {@link ImageView}
     */
    ImageView mImgUnlock;
    /**
     * An optional listener on the {@link CompoundButton.OnCheckedChangeListener}
     * interface, to be notified when the button checked state changes.
     */
    CompoundButton.OnCheckedChangeListener mListener;


    /**
     * Builds a new instance of {@link LockWidget} from the specified context.
     *
     * @param context the context from which to build the widget
     */
    public LockWidget(Context context)
    {
        super(context);
        // The widget itself takes no focus, so focus goes to the radio buttons inside it.
        setFocusable(false);
        build();
    }

    /**
     * Builds a new instance of {@link LockWidget} from the specified context
     * with the specified attributes.
     *
     * @param context the context from which to build the widget
     * @param attrs   the attributes of this instance
     */
    public LockWidget(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setFocusable(false);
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
        View widget = inflater.inflate(R.layout.widget_lock, null);
        //Find all views
        this.mRbLock = (RadioButton) ViewUtils.findView(widget, R.id.rbLockUnlockL);
        this.mRbUnlock = (RadioButton) ViewUtils.findView(widget, R.id.rbLockUnlockU);
        this.mRgLockUnlock = (RadioGroup) ViewUtils.findView(widget, R.id.rgLockUnlock);
        this.mImgLock = (ImageView) ViewUtils.findView(widget, R.id.imgLockUnlockL);
        // The casts depend on the widget_lock layout giving these ids to views of these types.
        this.mImgUnlock = (ImageView) ViewUtils.findView(widget, R.id.imgLockUnlockU);
        //If not in edit mode
        if (!isInEditMode())
        {
            //Update the images
            BitmapLoader.setImageCached(this.mImgLock, R.raw.lock, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
            // Icon loading is skipped in the layout editor, so edit mode shows no icons.
            BitmapLoader.setImageCached(this.mImgUnlock, R.raw.unlock, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
        }
        //Listen for checked change
        this.mRgLockUnlock.setOnCheckedChangeListener((group, checkedId) ->
                                                      {
                                                          //If a listener is present
                                                          if (this.mListener != null)
                                                              //Notify the listener
                                                              this.mListener.onCheckedChanged(this.mRbLock, this.mRbLock.isChecked());

                                                      });
        //Add this view
        addView(widget);
    }

    @Override
    public void disable()
    {
        // Unlike the on/off widget, there is no nesting here. A single enable() undoes any number
        // of disable() calls.
        setEnabled(false);
    }

    @Override
    public void enable()
    {
        setEnabled(true);
    }

    @Override
    public void notifySent()
    {
        setEnabled(true);
    }

    /**
     * Only an explicit FALSE selects unlock. TRUE and null both select lock.
     */
    @Override
    public void setCurrentState(Boolean state)
    {
        (Boolean.FALSE.equals(state) ? this.mRbUnlock : this.mRbLock).setChecked(true);
    }

    @Override
    public Boolean getCurrentState()
    {
        // Reads the lock button directly, so before anything is checked it returns false.
        return this.mRbLock.isChecked();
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
        // The disabled state is derived from the view's enabled flag, so a notifySent() also
        // clears it.
        return !isEnabled();
    }

    @Override
    public void hide()
    {
        setVisibility(GONE);
    }

    /**
     * Sets an optional listener on the {@link CompoundButton.OnCheckedChangeListener}
     * interface, to be notified when the button checked state changes.
     *
     * @param listener the listener to set
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener)
    {
        this.mListener = listener;
    }
}
