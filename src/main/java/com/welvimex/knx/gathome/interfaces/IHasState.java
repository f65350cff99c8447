package com.welvimex.knx.gathome.interfaces;

/**
 * UI side of a state manager: current value, interaction enable, and display of sent and feedback.
 */
public interface IHasState<T>{
    void enable();                                  // Enable interaction
    void disable();                                 // Disable interaction
    boolean isDisabled();                           // Check if interaction is disabled
    void hide();                                    // Hide element, showing feedback
    void hideFeedback();                            // Hide feedback
    T getCurrentState();                            // Get current UI state
    void setCurrentState(T newState);               // Set current UI state
    void notifySent();                              // Display  "sent" state
    void invokeAction(String action); // Invoke the given action
}
