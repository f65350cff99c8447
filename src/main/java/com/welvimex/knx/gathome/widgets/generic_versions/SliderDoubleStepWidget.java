package com.welvimex.knx.gathome.widgets.generic_versions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.RawResourceMapper;
import com.welvimex.schemas.knxapp_v10.ComobjDatasubtypes;
import com.welvimex.schemas.knxapp_v10.ComobjType;

/**
 * Two radio buttons for a boolean value. mCurrentValue describes the visible button, not the bus
 * value, whenever mInvertedValue is set.
 */
public class SliderDoubleStepWidget extends FrameLayout {

    // widgets
    private RadioButton falseBtn        = null;
    private RadioButton trueBtn         = null;
    private ImageView falseIcnImg       = null;
    private ImageView trueIcnImg        = null;

    private ComobjType mType                = null;
    private ComobjDatasubtypes mSubtype     = null;

    private boolean mInvertedValue = false;
    private boolean mCurrentValue  = false;
    private boolean mEnabled       = true; 


    /*****************************************************************************************
     * Constructors
    ******************************************************************************************/

    public SliderDoubleStepWidget(Context context, ComobjType type, ComobjDatasubtypes subtype){
        // Constructor called when the view is created programmatically
        super(context);
        build(type, subtype);
    }

    public SliderDoubleStepWidget(Context context, AttributeSet attrs, ComobjType type, ComobjDatasubtypes subtype){
        // Constructor called when the view is created from XML
        super(context, attrs);
        build(type, subtype);
    }


    /*****************************************************************************************
     * Construction methods
    ******************************************************************************************/

    // Builds the widget by instantiating and initializing all the widgets
    private void build(ComobjType type, ComobjDatasubtypes subtype) {
        // save type and subtype
        mType       = type;
        mSubtype    = subtype;

        // Instantiate the UI
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_double_step_slider, null);

        falseBtn    = view.findViewById(R.id.doublestepslider_false_btn);
        trueBtn     = view.findViewById(R.id.doublestepslider_true_btn);
        falseIcnImg = view.findViewById(R.id.doublestepslider_false_icon);
        trueIcnImg  = view.findViewById(R.id.doublestepslider_true_icon);

        // load the correct rawResources
        int rawFalseIcon = 0;
        int rawTrueIcon = 0;
        switch (mType) {
            case InterComPrivacy:
            case InterComDoor:
            case InterComOffice:
            case InterComCallLanding:
            case InterComAnswering:
            case InterComAux1:
            case InterComAux2:
            case AlarmSensor:
            case Closed:
            case HVACMode:
            case LouvresStep:
            // This list must match SingleOutputWidget.isInverted(), apart from DimIncDec. For
            // these types the false button shows the icon for true and mInvertedValue flips every
            // value set from outside.
            case DimIncDec:
                rawFalseIcon = RawResourceMapper.rawResourceFor(mType,mSubtype,true);
                rawTrueIcon = RawResourceMapper.rawResourceFor(mType,mSubtype,false);
                mInvertedValue = true;
                break;
            case GenericValue:
                switch (mSubtype) {
                    case bool:
                        rawFalseIcon = RawResourceMapper.rawResourceFor(mType,mSubtype,true);
                        rawTrueIcon = RawResourceMapper.rawResourceFor(mType,mSubtype,false);
                        mInvertedValue = true;
                        break;
                    default:
                        break;
                }
                break;
            case UpDown:
            case EnableAlarm:
            case CanEnableAlarm:
            case Alarm:
            case Occupied:
            case WindowContact:
            case StartStop:
            case Lock: 
                rawFalseIcon = RawResourceMapper.rawResourceFor(mType,mSubtype,false);
                rawTrueIcon = RawResourceMapper.rawResourceFor(mType,mSubtype,true);
                break;
            default:
                break;
        }
        // Set the icons only if both are supported
        if (rawFalseIcon > 0 && rawTrueIcon > 0) {
            BitmapLoader.setImageCached(falseIcnImg, rawFalseIcon, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
            BitmapLoader.setImageCached(trueIcnImg, rawTrueIcon, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
        }

        addView(view);

        // Checks the false button, because mCurrentValue starts as false.
        refreshButtons();
        // set the default click listener
        setOnDoubleSlideClickListener((view1) -> { /* does nothing as a placeholder*/ });
    }


    // Updates the state of the RadioButtons
    private void refreshButtons() {
        falseBtn.setChecked(!mCurrentValue);
        trueBtn.setChecked(mCurrentValue);
    }


    /*****************************************************************************************
     * Public API methods
    ******************************************************************************************/
   

    public boolean getCurrentValue() {
        return mCurrentValue;
    }

    
    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Method used to know if a value was marked as inverted
     * @return the inverted-value flag state
     * */
    public boolean isInvertedValue() {
        return mInvertedValue;
    }
    

    /**
     * Method used to select a button from a boolean value
     * @param value value to be checked
     * */
    public void setCurrentValue(boolean value) {
        // Inverts on input only. getCurrentValue() returns the button-side value without undoing
        // the inversion, so a caller has to apply isInvertedValue() itself.
        mCurrentValue = mInvertedValue ? !value : value;
        // update radio buttons
        refreshButtons();
    }


    /**
     * Enables or disables the widget and its buttons
     * @param enabled the new enabled state
     * */
    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        super.setEnabled(enabled);
        falseBtn.setEnabled(enabled);
        trueBtn.setEnabled(enabled);
    }


    /**
     * Sets a click listener on buttons click
     * @param listener the click listener
     * */
    public void setOnDoubleSlideClickListener(final View.OnClickListener listener) {
        // add on button click listener
        falseBtn.setOnClickListener((view) -> {
            // update states
            falseBtn.setChecked(true);
            trueBtn.setChecked(false);
            mCurrentValue = false;
            // notify listener client
            listener.onClick(view);
        });

        trueBtn.setOnClickListener((view) -> {
            // update states
            falseBtn.setChecked(false);
            trueBtn.setChecked(true);
            mCurrentValue = true;
            // notify listener client
            listener.onClick(view);
        });
    }
}
