package com.welvimex.knx.gathome.interfaces;

// Implemented by widgets which have a feedback element.
public interface IHasFeedback<T>{
    /**
     * Widget side of feedback: the value last confirmed, plus a pending flag set on receive.
     */
    T getFeedbackState();                                 // get the feedback state
    boolean getFeedbackPending();   // Retrieve feedback pending
    void setFeedbackState(T newState);                    // Set the feedback state
    void setFeedbackPending();                            // Set feedback as pending on receive
}
