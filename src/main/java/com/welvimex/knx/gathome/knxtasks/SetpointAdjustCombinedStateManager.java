package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.widgets.SetpointIncDecWidget;
import com.welvimex.schemas.knxapp_v10.Comobj;

import tuwien.auto.calimero.GroupAddress;

/**
 * State manager combining a setpoint inc/dec state manager and a setpoint state manager behind a single shared
 * widget.
 */
public class SetpointAdjustCombinedStateManager extends AbstractStateManager<SetpointIncDecWidget.Command> {

    /**
     * May be null only as far as getTemperatureUnit checks; other methods dereference it directly.
     */
    AbstractSetpointIncDecStateManager mIncDec;
    /** Always non-null */
    AbstractSetPointStateManager mSetpoint;


    //
    // Life cycle
    //

    /**
     *
     * @param incDecStateManager the setpoint inc/dec state manager
     * @param setpointStateManager always non-null
     */
    SetpointAdjustCombinedStateManager(AbstractSetpointIncDecStateManager incDecStateManager,
                               AbstractSetPointStateManager setpointStateManager,
                               IHasState<SetpointIncDecWidget.Command> stateWidget,
                               IHasFeedback<SetpointIncDecWidget.Command> feedbackWidget) {
        // Mirrors the sub managers' fields directly; no base constructor logic such as Comobj
        // lookup runs here.
        mElement = setpointStateManager.mElement;
        mStateWidget = stateWidget;
        mFeedbackWidget = feedbackWidget;
        mIncDec = incDecStateManager;
        mSetpoint = setpointStateManager;

        // delegate to the sub state managers; the setpoint one adapts the shared widget to Float values
        mIncDec.setStateWidget(mStateWidget);
        // Keeps the sub manager from hiding the shared widget; visibility is decided below from
        // both sub managers together.
        mSetpoint.mDontHide = true;
        mSetpoint.setStateWidget(new IHasState<Float>() {
            @Override
            public void disable() { mStateWidget.disable(); }
            @Override
            public void enable() { mStateWidget.enable(); }
            @Override
            public boolean isDisabled() { return mStateWidget.isDisabled(); }
            @Override
            public Float getCurrentState() {
                // Read twice, so a concurrent change between calls could still give a null
                // dereference.
                if (mStateWidget.getCurrentState() == null) return null;
                return mStateWidget.getCurrentState().getNewSetpoint();
            }
            @Override
            public void setCurrentState(Float value) {
                mStateWidget.setCurrentState(new SetpointIncDecWidget.Command(value)); }
            @Override
            public void hide() { mStateWidget.hide(); }
            @Override
            public void hideFeedback() { mStateWidget.hideFeedback(); }
            @Override
            public void notifySent() { mStateWidget.notifySent(); }
            @Override
            public void invokeAction(String action) { mStateWidget.invokeAction(action); }
        });
        mSetpoint.setFeedbackWidget(new IHasFeedback<Float>() {
            @Override
            public boolean getFeedbackPending() { return mFeedbackWidget.getFeedbackPending(); }
            @Override
            public void setFeedbackPending() { mFeedbackWidget.setFeedbackPending(); }
            @Override
            public Float getFeedbackState() {
                // Throws if no feedback state has been set yet.
                return mFeedbackWidget.getFeedbackState().setpoint;
            }
            @Override
            public void setFeedbackState(Float value) {
                mFeedbackWidget.setFeedbackState(new SetpointIncDecWidget.Command(value)); }
        });

        /* no communication to stack -> hide widget if touch */
        if (mIncDec.getSendGroupAddress() == null && mSetpoint.getSendGroupAddress() == null)
            mStateWidget.hide();

        /* no receive for setpoint -> hide feedback if touch */
        if (mSetpoint.getReceiveGroupAddress() == null)
            mStateWidget.hideFeedback();
    }

    @Override
    public void addPostSendDataListener(Action<SetpointIncDecWidget.Command> action) {
        // The same mode rule as sendState: absolute setpoint when it can be sent, inc/dec
        // otherwise. The action receives null rather than a command.
        if (mSetpoint.getSendGroupAddress() != null) {
            mSetpoint.addPostSendDataListener(manager -> action.go(null));
        } else {
            mIncDec.addPostSendDataListener(manager -> action.go(null));
        }
    }

    @Override
    public void removePostSendDataListener(Action<SetpointIncDecWidget.Command> action) {
        // not supported
    }

    @Override
    public void close() {
        // Both sub managers are closed; this object owns them.
        mSetpoint.close();
        mIncDec.close();
    }

    @Override
    public Comobj getReceiveComobj() {
        return mSetpoint.getReceiveComobj();
    }

    @Override
    public GroupAddress getReceiveGroupAddress() {
        return mSetpoint.getReceiveGroupAddress();
    }

    @Override
    public Comobj getSendComobj() {
        return mSetpoint.getSendComobj();
    }

    @Override
    public GroupAddress getSendGroupAddress() {
        return mSetpoint.getSendGroupAddress();
    }

    /**
     * Order of preference: inc/dec receive unit, then setpoint receive unit, then own receive
     * unit, then "C". Empty units are skipped.
     */
    public String getTemperatureUnit() {
        String unit = null; // unit until determined
        if (unit == null && mIncDec != null) {
            if (mIncDec.getReceiveComobj() != null && mIncDec.getReceiveComobj().getUnit() != null && mIncDec.getReceiveComobj().getUnit().length() > 0) {
                unit = mIncDec.getReceiveComobj().getUnit();
            }
        }
        if (unit == null && mSetpoint != null) {
            if (mSetpoint.getReceiveComobj() != null && mSetpoint.getReceiveComobj().getUnit() != null && mSetpoint.getReceiveComobj().getUnit().length() > 0) {
                unit = mSetpoint.getReceiveComobj().getUnit();
            }
        }
        if (unit == null) {
            if (mReceive != null && mReceive.getUnit() != null && mReceive.getUnit().length() != 0) {
                unit = mReceive.getUnit();
            } else {
                unit = "C";
            }
        }
        return unit;
    }

    //
    // AbstractStateManager
    //

    /**
     * Internal delegate method. Not used; the contained state managers do the work.
     *
     * @param frame the byte array to parse
     * @return always null
     */
    @Override
    protected SetpointIncDecWidget.Command internalParseFramePayload(byte[] frame) { return null; }

    /**
     * Internal delegate method. Not used; the contained state managers do the work.
     *
     * @return always null
     */
    @Override
    protected SetpointIncDecWidget.Command internalReceiveState() { return null; }

    /**
     * Internal delegate method. Does nothing; the contained state managers do the work.
     */
    @Override
    protected void internalSendState() { }

    /**
     * Redirects the action to the contained setpoint state manager.
     */
    @Override
    void receiveState() {
        // Only the setpoint sub manager provides feedback; inc/dec is never read.
        mSetpoint.receiveState();
    }

    /**
     * Redirects the action to the contained state managers, depending on which mode receiving/sending setpoint is using.
     */
    @Override
    void sendState() {
        // Sends an absolute setpoint when possible and falls back to inc/dec commands.
        if (mSetpoint.getSendGroupAddress() != null)
            mSetpoint.sendState();
        else
            mIncDec.sendState();
    }

    //
    // Object
    //

    @Override
    public String toString() {
        // Identity hash tells instances apart that share the same setpoint key.
        return "[" + getClass().getSimpleName() + ":" + System.identityHashCode(this) + "/" + mSetpoint.getKey() + "]";
    }
}
