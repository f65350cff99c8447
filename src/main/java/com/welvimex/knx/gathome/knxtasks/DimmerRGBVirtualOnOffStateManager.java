/*
 * Presents an RGB dimmer as a plain on/off switch by delegating to its DimRGBValueStateManager.
 * Reading derives "on" from whether the colour has colour. Sending triggers the RGB widget's
 * turn-on or turn-off action and then sends the RGB state. When the RGB manager has a receive
 * address, a post-send listener mirrors its colour feedback into this switch's widget and
 * feedback.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.color.RgbColor;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class DimmerRGBVirtualOnOffStateManager extends OnOffStateManager {


    /**
     * The colour manager that every read and send goes through.
     */
    protected DimRGBValueStateManager mDimRGBSm;


    /**
     * Returns null because this switch has no group object of its own. Its state comes from the
     * colour manager.
     */
    protected Boolean internalParseFramePayload (byte[] payload) { return null; }

    protected Boolean internalReceiveState() throws KNXTimeoutException {
        // Returns false without a bus read when the colour manager has no receive address.
        return ( mDimRGBSm.getReceiveGroupAddress() != null ) ? mDimRGBSm.internalReceiveState().hasColor() : false;
    }

    protected void internalSendState() throws KNXFormatException {
        // The action runs before the send so that the send carries whatever colour that action
        // leaves in the RGB widget.
        mDimRGBSm.getStateWidget().invokeAction (
                mStateWidget.getCurrentState() ? "turnOn" : "turnOff" ); // Invoke standard "Turn on/off" behaviour
        mDimRGBSm.internalSendState();
    }


    /**
     * Fills the inherited fields directly instead of passing them to a superclass constructor.
     * dontHide is fixed to true.
     */
    DimmerRGBVirtualOnOffStateManager (Element el, IHasState<Boolean> widget,  IHasFeedback<Boolean> feedback,
                                       DimRGBValueStateManager dimRGBSm) {
        this.mElement = el;
        this.mStateWidget = widget;
        this.mFeedbackWidget = feedback;
        this.mComobjType = ComobjType.OnOff;
        this.mHandler = App.getInstance().getHandler();
        this.mDontHide = true;

        this.mDimRGBSm = dimRGBSm;

        // With no receive address, no colour feedback can arrive, so feedback is hidden.
        // Otherwise, every send by the colour manager triggers the listener below.
        if ( mDimRGBSm.getReceiveGroupAddress() == null ) {
            widget.hideFeedback();
        }
        else {
            mDimRGBSm.addPostSendDataListener (
                    (stateManager -> {
                        RgbColor fbState = stateManager
                                .getFeedbackWidget().getFeedbackState();

                        // Skips the update while the colour feedback is still null. A present
                        // colour sets both the switch state and its feedback to whether it has
                        // colour.
                        if ( fbState != null) {
                            boolean turnedOn = fbState.hasColor();
                            widget.setCurrentState (turnedOn); // Update also state widget on gui
                            feedback.setFeedbackState (turnedOn);
                        }
                    } )
            );
        }
    }

}
