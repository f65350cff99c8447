/*
 * Combines a magnitude manager and a sign manager into one signed power value. The constructor
 * rewires both parts: the magnitude shares the outer state widget, and each part's feedback widget
 * stores its half (mAbsValue or mPowerType) and pushes the recombined value from getValue to the
 * outer feedback widget. The sign part gets an inert state widget whose reported type is derived
 * from the sign of the outer state. Receiving, adding post-send listeners and closing go to both
 * parts, while comobjs and addresses come from the magnitude part alone.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.Comobj;

import tuwien.auto.calimero.GroupAddress;

/** State manager that represents 2 SWs for power. */
public class ElectricalPowerSignumCombinedStateManager extends AbstractStateManager<Number> {
    ElectricalPowerStateManager mAbsPower;
    PowerTypeStateManager mSignum;
    /**
     * Last power type delivered by the signum part's feedback; getValue reads only its imported
     * flag to pick the sign.
     */
    PowerTypeStateManager.PowerType mPowerType = new PowerTypeStateManager.PowerType();
    /**
     * Last magnitude delivered by the magnitude part's feedback, 0f until the first one arrives.
     */
    Number mAbsValue = 0f;


    ElectricalPowerSignumCombinedStateManager(
        ElectricalPowerStateManager absPower, PowerTypeStateManager signum,
        IHasState<Number> stateWidget, IHasFeedback<Number> feedbackWidget) {
        // The combined manager has no element of its own and reuses the magnitude part's.
        mElement = absPower.mElement;
        mStateWidget = stateWidget;
        mFeedbackWidget = feedbackWidget;

        mAbsPower = absPower;
        mSignum = signum;

        // The signum has no visible state widget of its own, so a no-op widget is installed;
        // getCurrentState gives the sign of the combined state: imported unless it is negative.
        mSignum.setStateWidget(new IHasState<PowerTypeStateManager.PowerType>() {
            @Override

            public void setCurrentState(PowerTypeStateManager.PowerType currentState) {
            }

            @Override

            public PowerTypeStateManager.PowerType getCurrentState() {
                // Example: an outer state of -1200 gives exported, while 800 or a null state gives
                // imported.
                Number value = mStateWidget.getCurrentState();
                PowerTypeStateManager.PowerType type = new PowerTypeStateManager.PowerType();
                type.imported = value == null || value.floatValue() >= 0;
                type.exported = !type.imported;
                return type;
            }

            @Override
            public void enable() {

            }

            @Override
            public void disable() {

            }

            @Override
            public boolean isDisabled() {
                return false;
            }

            @Override
            public void notifySent() {

            }

            @Override
            public void invokeAction(String action) {

            }

            @Override
            public void hide() {

            }

            @Override
            public void hideFeedback() {

            }
        });

        mSignum.setFeedbackWidget(new IHasFeedback<PowerTypeStateManager.PowerType>() {
            @Override
            public void setFeedbackState(PowerTypeStateManager.PowerType value) {
                // The signum feedback only records the type; the value shown is rebuilt from it
                // and the last magnitude.
                mPowerType = value;
                mFeedbackWidget.setFeedbackState(getValue());
            }

            @Override
            public PowerTypeStateManager.PowerType getFeedbackState() {
                return mPowerType;
            }

            @Override
            public void setFeedbackPending() {

            }

            @Override
            public boolean getFeedbackPending() {
                return false;
            }
        });

        // Sharing the outer state widget means the magnitude part writes whatever that widget
        // holds when it sends.
        mAbsPower.setStateWidget(mStateWidget);
        mAbsPower.setFeedbackWidget(new IHasFeedback<Number>() {
            @Override
            public void setFeedbackState(Number value) {
                mAbsValue = value;
                mFeedbackWidget.setFeedbackState(getValue());
            }

            // Reports the outer, already signed feedback rather than the stored magnitude; the
            // pending flag below is likewise read and set on the outer widget.
            @Override
            public Number getFeedbackState() {
                return mFeedbackWidget.getFeedbackState();
            }

            @Override
            public void setFeedbackPending() {
                mFeedbackWidget.setFeedbackPending();
            }

            @Override
            public boolean getFeedbackPending() {
                return mFeedbackWidget.getFeedbackPending();
            }
        });

        // The control stays visible only if the magnitude can be sent and the sign can be
        // received.
        if (mAbsPower.getSendComobj() == null || mSignum.getReceiveGroupAddress() == null) {
            mStateWidget.hide();
        }
        // Feedback needs both a receive comobj on the magnitude part and a receive address on the
        // sign part.
        if (mAbsPower.getReceiveComobj() == null ||
            mSignum.getReceiveGroupAddress() == null) {
            mStateWidget.hideFeedback();
        }
    }

    private Number getValue() {
        // Example: imported false and mAbsValue 1500 give -1 * 1500.0 = -1500.0, and imported true
        // gives 1500.0.
        int sign = (mPowerType.imported ? 1 : -1);
        float magnitude = mAbsValue.floatValue();

        return sign * magnitude;
    }

    @Override
    void sendState() {
        // The value always goes out through the magnitude part, and its sign through the signum
        // too when that has a send address.
        if (mSignum.getSendGroupAddress() != null) {
            mSignum.sendState();
        }
        mAbsPower.sendState();
    }

    @Override
    void receiveState() {
        // The magnitude is read before the sign; each result reaches the outer feedback through
        // the widgets installed in the constructor.
        mAbsPower.receiveState();
        mSignum.receiveState();
    }

    @Override
    protected Number internalReceiveState() {
        return null;
    }

    @Override
    protected Number internalParseFramePayload(byte[] data) {
        return null;
    }

    @Override
    public Comobj getSendComobj() {
        // Comobjs and addresses are those of the magnitude part only.
        return mAbsPower.getSendComobj();
    }

    @Override
    public Comobj getReceiveComobj() {
        return mAbsPower.getReceiveComobj();
    }

    @Override
    public GroupAddress getSendGroupAddress() {
        return mAbsPower.getSendGroupAddress(); //signum sendGA ignored
    }

    @Override
    public GroupAddress getReceiveGroupAddress() {
        return mAbsPower.getReceiveGroupAddress();
    }

    @Override
    protected void internalSendState() {

    }

    @Override
    public void addPostSendDataListener(Action<Number> l) {
        // The listener is attached to both parts and is called with null in place of a manager.
        mSignum.addPostSendDataListener(stateManager -> l.go(null));
        mAbsPower.addPostSendDataListener(stateManager -> l.go(null));
    }

    @Override
    public void removePostSendDataListener(Action<Number> l) {

    }

    @Override
    public void close() {
        // Closes the sign part first, then the magnitude part.
        mSignum.close();
        mAbsPower.close();
    }

    @Override
    public String toString() {
        // Gives a string of the form "[ElectricalPowerSignumCombinedStateManager:<identity
        // hash>/<magnitude key> & <signum key>]".
        return "[" + getClass().getSimpleName() + ":" + System.identityHashCode
            (ElectricalPowerSignumCombinedStateManager.this) +
            "/" + mAbsPower.getKey() + " & " + mSignum.getKey() + "]";
    }
}
