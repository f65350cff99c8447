package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.UpDownWidget;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

/**
 * Implementation of AbstractStateManager for up/down shutter/beam movement.
 */
public class ShutterMovingStateManager extends AbstractStateManager<UpDownWidget.Command> {

    //
    // Life cycle
    //

    /**
     * Creates a new shutter/beam movement state manager tied to the specified element.
     * @param element the element on which is defined the object to receive the beam/shutter movement state
     * @param stateWidget the widget receiving the state changes
     * @param feedbackWidget the dual widget receiving the state changes
     */
    ShutterMovingStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element,
                              IHasState<UpDownWidget.Command> stateWidget, IHasFeedback<UpDownWidget.Command> feedbackWidget, boolean dontHide) {
        // Marked feedback only, so widget interaction sends nothing.
        super(element, ComobjType.Moving, stateWidget, feedbackWidget, dontHide);
    }


    //
    // Base class overrides
    //

    @Override
    public boolean isFeedbackOnly() {
        return true;
    }

    //
    // Private helpers
    //

    private static UpDownWidget.States toUpDown(boolean isMoving) {
        // Moving maps to INDETERMINATE because direction is unknown from this flag.
        return isMoving ? UpDownWidget.States.INDETERMINATE : UpDownWidget.States.STOPPED;
    }

    //
    // Implementation of the AbstractStateManager interface
    //

    /**
     * @param frame the byte array to parse
     * @return the current feedback command, updated with the movement state from the specified byte array
     * @throws IllegalArgumentException when the array has no payload
     */
    @Override
    protected UpDownWidget.Command internalParseFramePayload(byte[] frame) {
        // Edits the widget's existing feedback command in place, keeping its other fields.
        final UpDownWidget.Command command = getFeedbackWidget().getFeedbackState();

        // Byte 1 carries the 1-bit value; shorter frames have no payload.
        if (frame == null || frame.length < 2) throw new IllegalArgumentException();

        command.movementState = toUpDown((frame[1] & 0x01) == 0x01);
        return command;
    }

    /**
     * @return the current feedback command, updated with the movement state of the real device within the KNX stack
     * @throws KNXFormatException on data conversion problems in the KNX stack
     * @throws KNXTimeoutException on communication failure over the KNX network
     */
    @Override
    protected UpDownWidget.Command internalReceiveState() throws KNXFormatException, KNXTimeoutException {
        UpDownWidget.Command command = getFeedbackWidget().getFeedbackState();
        if (command == null) command = new UpDownWidget.Command();
        // Like parsing, this changes only movementState on the shared feedback object.
        command.movementState = App.comm.readBoolean(getReceiveGroupAddress()) ? UpDownWidget.States.INDETERMINATE : UpDownWidget.States.STOPPED;
        return command;
    }

    /**
     * Setting a shutter/beam state is not supported.
     */
    @Override
    protected void internalSendState() {}
}
