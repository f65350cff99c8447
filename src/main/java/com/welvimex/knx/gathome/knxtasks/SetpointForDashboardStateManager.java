package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.widgets.SetpointDashboardWidget;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.welvimex.schemas.knxapp_v10.Metadata;
import com.google.common.collect.Iterables;

import tuwien.auto.calimero.dptxlator.DPTXlator2ByteFloat;
import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

/**
 * Feedback-only state manager receiving a temperature setpoint for the dashboard.
 */
public class SetpointForDashboardStateManager extends AbstractStateManager<SetpointDashboardWidget.Command> {
    static public final String SETPOINT_TYPE_WORKING = "working";
    static public final String SETPOINT_TYPE_PROGRAMMED = "programmed";
    /**
     * Passed to the base class as the feedback timeout value.
     */
    static public final int FEEDBACK_TIMEOUT_MS = 0;


    /**
     * Creates a new setpoint state manager tied to the specified element.
     * @param element the element on which is defined the object to receive the temperature setpoint state
     */
    public SetpointForDashboardStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element,
                                        IHasState<SetpointDashboardWidget.Command> stateWidget,
                                        IHasFeedback<SetpointDashboardWidget.Command> feedbackWidget,
                                        boolean dontHide) {
        super(element, ComobjType.SetPoint, stateWidget, feedbackWidget, dontHide);
        mFeedbackTimeout = FEEDBACK_TIMEOUT_MS;
    }


    //
    // Base class overrides
    //

    @Override
    public boolean isFeedbackOnly() {
        return true;
    }

    /**
     * @return the temperature setpoint type
     * Implemented by subclasses.
     */
    public String getSetPointType() {
        // An empty type matches no Comobj whose setpoint_type value is non-empty, so the base
        // class selects none.
        return "";
    }

    private boolean isWorkingType() {
        // Decides which half of the Command is filled: working or programmed.
        return SETPOINT_TYPE_WORKING.equalsIgnoreCase(getSetPointType());
    }

    @Override
    protected boolean isToInclude(Comobj comobj) {
        return Iterables.any(comobj.getMeta(), metadata ->
                        metadata.getName() == Metadata.setpoint_type && metadata.getValue().equals(getSetPointType())) &&
                !Iterables.any(comobj.getMeta(), metadata -> metadata.getName() == Metadata.hvac_preset);
    }

    public String getReceiveTemperatureUnit() {
        // Assumes Celsius when no receive Comobj exists; a Comobj with a null unit returns null.
        return mReceive == null? "C" : mReceive.getUnit();
    }

    public String getSendTemperatureUnit() {
        return mSend == null? "C" : mSend.getUnit();
    }

    @Override
    protected boolean supportsDemoRead() {
        return true;
    }

    //
    // Implementation of the AbstractStateManager interface
    //

    /**
     * @param frame the byte array to parse
     * @return a SetpointDashboardWidget.Command corresponding to the specified frame byte array
     * @throws IllegalArgumentException either when the array has no payload or the data format is unsupported
     */
    @Override
    protected SetpointDashboardWidget.Command internalParseFramePayload(byte[] frame) {
        Float setpoint;

        try {
            // Decodes as a 2-byte temperature float, takes the first token of the text and
            // converts it to Celsius.
            setpoint = AbstractSetPointStateManager.toCelsius(getReceiveTemperatureUnit(), Float.parseFloat(AppUtils.firstToken(parseToString(frame, DPTXlator2ByteFloat.DPT_TEMPERATURE.getID()))));
        } catch (Throwable e) {
            // Every failure, including number format errors and nulls, becomes a bare
            // IllegalArgumentException with the cause dropped.
            throw new IllegalArgumentException();
        }
        // Exactly one field is non-null: the first for working, the second for programmed.
        return new SetpointDashboardWidget.Command(isWorkingType()? setpoint : null,
                                                    isWorkingType()? null : setpoint);
    }

    /**
     * @return the SetpointDashboardWidget.Command corresponding to the current state of the real device within the KNX stack
     * @throws KNXFormatException on data conversion problems in the KNX stack
     * @throws KNXTimeoutException on communication failure over the KNX network
     */
    @Override
    protected SetpointDashboardWidget.Command internalReceiveState() throws KNXFormatException, KNXTimeoutException {
        // In demo mode this returns a random 15 to 25 value already in Celsius, and no bus read
        // happens.
        Float setpoint = App.conf.isDemo()? (float) (15 + Math.random() * 10) : AbstractSetPointStateManager.toCelsius(getReceiveTemperatureUnit(), App.comm.readFloat(getReceiveGroupAddress()));

        return new SetpointDashboardWidget.Command(isWorkingType()? setpoint : null,
                                                    isWorkingType()? null : setpoint);
    }

    /**
     * Internal delegate method. Does nothing, as this state manager is feedback only.
     */
    @Override
    protected void internalSendState() {
    }

    //
    // Subclasses
    //

    /**
     * Working setpoint <em>with</em> preset.
     */
    public static class WorkingSetpointForDashboardStateManager extends SetpointForDashboardStateManager {
        public WorkingSetpointForDashboardStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element,
                                                  IHasState<SetpointDashboardWidget.Command> stateWidget,
                                                  IHasFeedback<SetpointDashboardWidget.Command> feedbackWidget,
                                                       boolean dontHide) {
            super(element, stateWidget, feedbackWidget, dontHide);
        }

        @Override
        public String getSetPointType() { return SETPOINT_TYPE_WORKING; }
    }

    /**
     * Programmed setpoint, <em>without</em> preset.
     */
    public static class ProgrammedSetpointForDashboardStateManager extends SetpointForDashboardStateManager {
        public ProgrammedSetpointForDashboardStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element,
                                                     IHasState<SetpointDashboardWidget.Command> stateWidget,
                                                     IHasFeedback<SetpointDashboardWidget.Command> feedbackWidget,
                                                          boolean dontHide) {
            super(element, stateWidget, feedbackWidget, dontHide);
        }

        @Override
        public String getSetPointType() { return SETPOINT_TYPE_PROGRAMMED; }
    }
}
