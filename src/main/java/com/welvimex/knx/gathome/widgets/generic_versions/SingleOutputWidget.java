package com.welvimex.knx.gathome.widgets.generic_versions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.RawResourceMapper;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.schemas.knxapp_v10.ComobjDatasubtypes;
import com.welvimex.schemas.knxapp_v10.ComobjType;

/**
 * Two-choice widget for a boolean com object. The left and right radio buttons map to false and
 * true, swapped when isInverted() is true, and either side can be removed with disableTrue() or
 * disableFalse().
 */
public class SingleOutputWidget extends FrameLayout implements IHasFeedback<Boolean>, IHasState<Boolean>{

    /// Widget containing UI elements
    View.OnClickListener mListener;
    ImageView imgGenericBoolLine;
    LinearLayout layGenericBoolFeedback;
    ImageView leftImg;
    ImageView rightImg;
    View indGenericBool;
    View imgBottomSeparator;
    TextView leftLbl;
    TextView rightLbl;
    RadioGroup rgGenericBool;
    RadioButton leftRadioButton;
    RadioButton rightRadioButton;
    Space spcGenericBool;

    /// Widget state
    Boolean mState;
    Boolean mFeedbackState;
    boolean mFeedbackPending;
    /**
     * Nesting depth of disable() calls. The UI is enabled again only when every disable() has been
     * matched by an enable().
     */
    int mDisabledCounter;
    private static final boolean DISABLE_ON_HIDE = true;

    /// Internal controller state
    boolean mSuppressNotification;

    /// ComObject configuration
    private ComobjType mComobjType;
    private ComobjDatasubtypes mComobjSubtype;

    public SingleOutputWidget(Context context, ComobjType composedDefType, ComobjDatasubtypes composedDefSubtype){
        // Constructor called when the view is created programmatically
        super(context);
        build(composedDefType,composedDefSubtype);
    }

    public SingleOutputWidget(Context context, AttributeSet attrs, ComobjType composedDefType, ComobjDatasubtypes composedDefSubtype){
        // Constructor called when the view is created from XML
        super(context, attrs);
        build(composedDefType,composedDefSubtype);
    }

    /**
     * Stores the type and subtype before anything else, because isInverted() reads them while the
     * icons are chosen below.
     */
    private void build(ComobjType composedDefType, ComobjDatasubtypes composedDefSubtype){
        mComobjType = composedDefType;
        mComobjSubtype = composedDefSubtype;
        // Instantiate the UI
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addView(inflater.inflate(R.layout.widget_generic_bool, null));
        rgGenericBool =  ViewUtils.findView(this, R.id.rgGenericBool);
        leftRadioButton = ViewUtils.findView(this, R.id.genericbool_left_radiobutton);
        rightRadioButton = ViewUtils.findView(this, R.id.genericbool_right_radiobutton);
        layGenericBoolFeedback = ViewUtils.findView(this, R.id.layGenericBoolFeedback);
        spcGenericBool =  ViewUtils.findView(this, R.id.spcGenericBool);
        indGenericBool =  ViewUtils.findView(this, R.id.indGenericBool);

        leftImg = ViewUtils.findView(this, R.id.genericbool_left_img);
        rightImg = ViewUtils.findView(this, R.id.genericbool_right_img);
        imgGenericBoolLine = ViewUtils.findView(this, R.id.imgGenericBoolLine);
        leftLbl = ViewUtils.findView(this, R.id.genericbool_left_lbl);
        rightLbl = ViewUtils.findView(this, R.id.genericbool_right_lbl);
        imgBottomSeparator = ViewUtils.findView(this, R.id.imgBottomSeparator);

        // OnOff shows text labels instead of images
        if(mComobjType==ComobjType.OnOff){
            //Setting string labels and text instead of Images, hiding the two images for this widget

            leftLbl.setText("OFF");
            rightLbl.setText("ON");
            leftImg.setVisibility(View.GONE);
            rightImg.setVisibility(View.GONE);
            rightLbl.setVisibility(View.VISIBLE);
            leftLbl.setVisibility(View.VISIBLE);

        }
        else{

            // The left button stands for isInverted(), so it gets the icon for that value and the
            // right button gets the icon for the opposite value.
            setLeftBitmapImage(getImageFromSvgResource(getContext(),RawResourceMapper.rawResourceFor(mComobjType, mComobjSubtype, isInverted())));
            setRightBitmapImage(getImageFromSvgResource(getContext(),RawResourceMapper.rawResourceFor(mComobjType, mComobjSubtype, !isInverted())));

            leftImg.setVisibility(View.VISIBLE);
            rightImg.setVisibility(View.VISIBLE);
            rightLbl.setVisibility(View.GONE);
            leftLbl.setVisibility(View.GONE);

        }

        // Setup UI event listeners
        CompoundButton.OnCheckedChangeListener rg_listener = (buttonView, isChecked) -> {

            // Check if the notification is suppressed (e.g. the check triggered from code)
            if(isChecked && !mSuppressNotification) {

                // A user check only updates the state while both sides exist. With one side
                // disabled, clicks reach the listener through the OnClickListener set in
                // setEnabledLeft/Right instead.
                if(isTrueEnabled() && isFalseEnabled()){
                    // Left means the value isInverted() and right means its negation. For example,
                    // with HVACMode the left button yields true.
                    mState = (buttonView.getId()==R.id.genericbool_left_radiobutton)?isInverted():!isInverted();
                    indGenericBool.setVisibility(View.VISIBLE);

                    // Actually send the notification to the listener
                    if (mListener != null) {
                       // The listener gets the radio button itself and can tell which side was
                       // picked only by its id or through getCurrentState().
                       mListener.onClick(buttonView);
                   }
                }
            }
        };

        leftRadioButton.setOnCheckedChangeListener(rg_listener);
        rightRadioButton.setOnCheckedChangeListener(rg_listener);

        // The feedback indicator stays hidden until a state or feedback update decides whether it
        // differs from the current state.
        if(App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE) {
            // hide the feedback till it will be updated
            indGenericBool.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * Returns null when the resource id is 0 or the SVG cannot be parsed, and callers pass that
     * null straight to setImageBitmap. The bitmap is square, with a side equal to the icon
     * dimension truncated to whole pixels.
     */
    public static Bitmap getImageFromSvgResource(Context context, int rawResourceId) {
        if (rawResourceId == 0) {
            // Return null for empty rawResourceId
            return null;
        }

        try {
            // Render the bitmap from the SVG file in the rawResourceId
            Resources resources = context.getResources();
            float widgetSize = resources.getDimension(R.dimen.widgets_values_icons_size);

            return BitmapLoader.renderPicture(SVG.getFromResource(context, rawResourceId), (int) widgetSize, (int) widgetSize);
        } catch (SVGParseException e) {
            // Log the SVG parse error and return null if rendering fails
            AppUtils.log(Log.ERROR, "Unexpected SVG parse error: " + e.getMessage());
            return null;
        }
    }


    /******************************* Exposed methods   **********************************************************/



    public void setRightBitmapImage(Bitmap image){

        rightImg.setImageBitmap(image);

    }

    public void setLeftBitmapImage(Bitmap image){

        leftImg.setImageBitmap(image);
    }


    /********************************UI updaters**********************************************************/

    @Override
    public void setOnClickListener(View.OnClickListener l) {

        mListener = l;

    }


    /* *********************************** Private widget logic **********************************/
    private void setEnabledLeft(boolean enabled) {
        // Internal method to update enabled status of left button
        leftRadioButton.setVisibility(enabled ? View.VISIBLE :View.GONE);
        // Hiding one side also hides the shared separator and line, since a single remaining
        // button has nothing to separate.
        leftImg.setVisibility(enabled ? View.VISIBLE :View.GONE);
        imgBottomSeparator.setVisibility(enabled ? View.VISIBLE :View.GONE);
        imgGenericBoolLine.setVisibility(enabled ? View.VISIBLE :View.GONE);
        leftLbl.setVisibility(enabled?View.VISIBLE:View.GONE);
        // With only one button left, the group can no longer produce a check change. The remaining
        // button therefore uses a plain button background and forwards its clicks directly to the
        // listener.
        if(enabled) {
            rightRadioButton.setBackgroundResource(R.drawable.widget_generic_radiobutton_selector);
            rightRadioButton.setOnClickListener(null);
        } else {
            rightRadioButton.setBackgroundResource(R.drawable.widget_generic_button_selector_2);
            // Clicks on the remaining button are forwarded to the listener
            rightRadioButton.setOnClickListener(view -> {
                if (mListener != null) {
                mListener.onClick(view);
                }
            });
        }
    }

    private void setEnabledRight(boolean enabled) {
        // Internal method to update enabled status of right button
        rightRadioButton.setVisibility(enabled ? View.VISIBLE :View.GONE);
        rightImg.setVisibility(enabled ? View.VISIBLE :View.GONE);
        imgBottomSeparator.setVisibility(enabled ? View.VISIBLE :View.GONE);
        imgGenericBoolLine.setVisibility(enabled ? View.VISIBLE :View.GONE);
        rightLbl.setVisibility(enabled?View.VISIBLE:View.GONE);
        if(enabled) {
            rightRadioButton.setBackgroundResource(R.drawable.widget_generic_radiobutton_selector);
            leftRadioButton.setOnClickListener(null);
        } else {
            leftRadioButton.setBackgroundResource(R.drawable.widget_generic_button_selector_2);
            // Clicks on the remaining button are forwarded to the listener
            leftRadioButton.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onClick(view);
                }
            });
        }
    }

    /**
     * A side counts as enabled exactly when its radio button is visible, so this tracks
     * setEnabledLeft/Right rather than setEnabled().
     */
    public boolean isTrueEnabled() {
        return isInverted() ? leftRadioButton.getVisibility() == View.VISIBLE : rightRadioButton.getVisibility() == View.VISIBLE;
    }

    /**
     * Removing the true side pins the state to false. The side to hide depends on inversion: the
     * left button when inverted, otherwise the right.
     */
    public void disableTrue() {
        // Internal method used to update enabled status of true button
        mState = false;
        if(isInverted())
            setEnabledLeft(false);
        else
            setEnabledRight(false);
    }

    public boolean isFalseEnabled() {
        return isInverted() ? rightRadioButton.getVisibility() == View.VISIBLE : leftRadioButton.getVisibility() == View.VISIBLE;
    }

    /**
     * Removing the false side pins the state to true.
     */
    public void disableFalse() {
        // Internal method used to update enabled status of false button
        mState = true;
        if(isInverted())
            setEnabledRight(false);
        else
            setEnabledLeft(false);
    }

    /**
     * This set of types must stay in line with the inverted set in SliderDoubleStepWidget, or the
     * icons and values will not match across widgets. That widget also inverts DimIncDec, which
     * this one does not.
     */
    public boolean isInverted() {
        // Return true if the current datatype subtype requires inverting the on and off status
        switch (mComobjType) {
            case Closed:
            case AlarmSensor:
            case InterComAnswering:
            case InterComAux1:
            case InterComAux2:
            case InterComCallLanding:
            case InterComDoor:
            case InterComOffice:
            case InterComPrivacy:
            case LouvresStep:
            case HVACMode:
                return true;

            case GenericValue:
                switch (mComobjSubtype) {
                    case bool:
                        return true;
                }
        }

        return false;
    }

    @Override
    public void setCurrentState(Boolean value) {
        // Disable the notifications to the listener since setChecked() triggers
        // a check changed callback that acts as an UI action
        mSuppressNotification = true;
        // Update the radio buttons only if the group is visible
        if(rgGenericBool.getVisibility()==View.VISIBLE) {
            // Maps the value to a side: true selects the right button unless inverted, and false
            // selects the left button unless inverted.
            RadioButton btn = (value ? !isInverted() : isInverted()) ? rightRadioButton : leftRadioButton;
            btn.setChecked(true);
        }

        mState = value;
        // Uses reference comparison on Boolean. Values created by autoboxing are shared instances,
        // so equal values compare the same.
        indGenericBool.setVisibility(App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE && (mState==mFeedbackState) ? View.INVISIBLE : View.VISIBLE);

        // Must be reset after the setChecked call, otherwise later user clicks would never reach
        // the listener.
        mSuppressNotification = false;
    }


    // No actions are supported by this widget
    @Override
    public void invokeAction(String methodName) {
    }


    /******************************* IHasFeedback Interface  *******************************/

    @Override
    public void setFeedbackPending() {
        mFeedbackPending = true;
    }

    @Override
    public boolean getFeedbackPending() {
        return mFeedbackPending;
    }

    @Override
    public void setFeedbackState(Boolean value) {
        mFeedbackState = value;
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)spcGenericBool.getLayoutParams();
        // A weight of 0 collapses the spacer for true feedback, and a weight of 1 expands it for
        // false, which moves the indicator to the matching side.
        param.weight = value?0:1;
        spcGenericBool.setLayoutParams(param);
        mFeedbackState = value;
        // feedback received, so not pending
        mFeedbackPending = false;
        // test if feedback received and the same current state: relative "visible" feedback is now unuseful, so hide; otherwise show it
        indGenericBool.setVisibility((mFeedbackState==mState) && (App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE || isDisabled()) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public Boolean getFeedbackState() {
        return mFeedbackState;
    }

    @Override
    public void hideFeedback() {
        layGenericBoolFeedback.setVisibility(View.GONE);
    }

    /******************************* Disabled counter  *******************************/
    /* Disables the UI and increases a counter; the UI stays disabled while the counter is > 0 */
    @Override
    public void disable() {
        // setEnabled is called before the counter is raised, because setEnabled does nothing once
        // the counter is above 0.
        setEnabled(false);
        mDisabledCounter++;
    }

    // Hide means disable
    @Override
    public void hide() {
        disable();
    }

    // Decreases the disabled counter and enables the UI when counter == 0
    @Override
    public void enable() {
        // The counter never goes below 0, so an unmatched enable() is harmless.
        if(mDisabledCounter>0)
            mDisabledCounter--;

        if(mDisabledCounter==0)
            setEnabled(true);
    }

    // Returns true if mDisabledCounter > 0, false otherwise
    @Override
    public boolean isDisabled() {
        return mDisabledCounter>0;
    }


    @Override
    public void setEnabled(boolean enabled) {
        // While any disable() is outstanding, every enable request is ignored, including the ones
        // from notifySent.
        if(mDisabledCounter==0) {
            super.setEnabled(enabled);
            rgGenericBool.setEnabled(enabled);
            rightRadioButton.setEnabled(enabled);
            leftRadioButton.setEnabled(enabled);
            imgGenericBoolLine.setEnabled(enabled);
        }
    }

    // Called when widget has been actually sent
    @Override
    public void notifySent() {
        if(DISABLE_ON_HIDE)
            setEnabled(true);
    }

    /******************************* IHasState Interface  *******************************/

    // Returns the current state of the widget
    @Override
    public Boolean getCurrentState() {
        return mState;
    }

}
