/*
 * Contract for a named item with an icon whose expanded and selected flags can be read, set and
 * watched through separate listeners that receive the sender and the new value.
 */
package com.welvimex.knx.gathome.interfaces;

public interface IElementWithIcon {

    interface OnFlagChangedListener
    {
        void flagChanged(IElementWithIcon sender, boolean newValue);
    }
    boolean isExpanded ();
    void setExpanded (boolean b);
    boolean isSelected ();
    void setSelected (boolean b);
    String getName ();
    String getIcon ();

    void setOnSelectedChangedListener(OnFlagChangedListener v);
    void setOnExpandedChangedListener(OnFlagChangedListener v);
}
