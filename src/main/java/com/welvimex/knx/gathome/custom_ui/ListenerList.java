package com.welvimex.knx.gathome.custom_ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener Management Class
 *
 * @param <L> Listener Interface
 */
class ListenerList<L> {

    /**
     * Handler interface
     *
     * @param <L> Listener Interface
     */
    public interface FireHandler<L> {
        /**
         * Fire event to listener
         *
         * @param listener Listener
         */
        void fireEvent(L listener);
    }

    private List<L> listenerList = new ArrayList<>();

    /**
     * Add listener
     *
     * @param listener Listener
     */
    public void add(L listener) {
        listenerList.add(listener);
    }

    /**
     * Fire event to subscribed listeners
     *
     * @param fireHandler Event fire handler
     */
    public void fireEvent(FireHandler<L> fireHandler) {
        // Iterates over a snapshot, so listeners may add or remove listeners during dispatch
        // without a ConcurrentModificationException. Changes take effect on the next fire.
        List<L> copy = new ArrayList<>(listenerList);
        for (L l : copy) {
            fireHandler.fireEvent(l);
        }
    }

    /**
     * Get listener list
     *
     * @return Listener list
     */
    public List<L> getListenerList() {
        // Returns the live list, so callers' changes affect later dispatches.
        return listenerList;
    }

    /**
     * Remove listener
     *
     * @param listener Listener
     */
    public void remove(L listener) {
        // Removes only the first equal entry; add() allows duplicates.
        listenerList.remove(listener);
    }
}
