/*
 * Presents a dimmer as a plain on/off switch by delegating to either its absolute dim value
 * manager or its inc/dec manager. Reading uses only the dim value manager and treats any level
 * above 0 as on. Sending prefers the dim value manager when it has a send address and otherwise
 * sends an INC or DEC step. A post-send listener on the dim value manager keeps this switch's
 * widget and feedback in line with the level reported back.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.DimIncDecWidget;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class DimmerVirtualOnOffStateManager extends OnOffStateManager {


    /**
     * Used for sending only when the dim value manager has no send address.
     */
    protected DimIncDecStateManager mIncDecSm;

    /**
     * Sends full or zero level, and is the only source for reads and feedback.
     */
    protected DimValueStateManager mDimValueSm;


    /**
     * Returns null because this switch has no group object of its own. Its state comes from the
     * dim value manager.
     */
    protected Boolean internalParseFramePayload (byte[] payload) { return null; }

    protected Boolean internalReceiveState() throws KNXFormatException, KNXTimeoutException {
        boolean turnedOn;

        // Any fraction above 0 counts as on. For example, 0.01, which is 1 %, reads as on.
        if ( mDimValueSm.getReceiveGroupAddress() != null ) turnedOn = mDimValueSm.internalReceiveState() > 0;

        else {

            // Without a receive address there is nothing to read, so the switch reports off.
            turnedOn = false;
        }

        return turnedOn;
    }

    protected void internalSendState() throws KNXFormatException {
        if ( mDimValueSm.getSendGroupAddress() != null ) {             // Using dim value
            // Because of the 100× scaling in DimValueStateManager, 1 is sent as 100 % and 0 as 0
            // %.
            mDimValueSm.getStateWidget().setCurrentState (
                    mStateWidget.getCurrentState() ? 1f : 0f );
            mDimValueSm.internalSendState();
        }
        else {                                                              // Using dim inc/dec
            // INC sends a +1 step and DEC sends a -1 step through DimIncDecStateManager.
            mIncDecSm.getStateWidget().setCurrentState (
                    mStateWidget.getCurrentState() ? DimIncDecWidget.States.INC : DimIncDecWidget.States.DEC );
            mIncDecSm.internalSendState();
        }
    }


    /**
     * Fills the inherited fields directly. dontHide is fixed to true.
     */
    DimmerVirtualOnOffStateManager (Element el, IHasState<Boolean> widget,  IHasFeedback<Boolean> feedback,
                                    DimIncDecStateManager dimIncDecSm, DimValueStateManager dimValueSm) {
        this.mElement = el;
        this.mStateWidget = widget;
        this.mFeedbackWidget = feedback;
        this.mComobjType = ComobjType.OnOff;
        this.mHandler = App.getInstance().getHandler();
        this.mDontHide = true;

        this.mIncDecSm = dimIncDecSm;
        this.mDimValueSm = dimValueSm;

        // Feedback is hidden when the dim value manager cannot receive. Otherwise, its sends
        // trigger the listener below.
        if ( mDimValueSm.getReceiveGroupAddress() == null ) {
            widget.hideFeedback();
        }
        else {
            mDimValueSm.addPostSendDataListener (
                    (stateManager -> {
                        // Both null checks are needed because either the feedback widget or its
                        // state may be null. A level above 0 sets both the switch state and its
                        // feedback to on.
                        if ( mDimValueSm.getFeedbackWidget() != null &&
                                mDimValueSm.getFeedbackWidget().getFeedbackState() != null) {

                            boolean turnedOn = ( mDimValueSm.getFeedbackWidget().getFeedbackState() ) > 0;
                            widget.setCurrentState (turnedOn); // Update also state widget on gui
                            feedback.setFeedbackState (turnedOn);
                        }
                    } )
            );
        }
    }

}
