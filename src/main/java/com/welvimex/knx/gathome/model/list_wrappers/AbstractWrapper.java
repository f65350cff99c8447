/*
 * Base for all list items. It holds an expanded flag and a selected flag, and each setter stores
 * the new value and then tells the matching listener, if one is set, passing this item and the
 * value. Subclasses supply the name and the icon, and toString returns the name.
 */
package com.welvimex.knx.gathome.model.list_wrappers;

import com.welvimex.knx.gathome.interfaces.IElementWithIcon;

public abstract class  AbstractWrapper implements IElementWithIcon
{
    /**
     * There is one listener per flag. Setting a new one replaces the old one, and setting null
     * stops notifications.
     */
    private IElementWithIcon.OnFlagChangedListener mExpandedListener;
    private IElementWithIcon.OnFlagChangedListener mSelectedListener;
    private boolean mExpanded = false;
    private boolean mSelected = false;


    @Override
    public boolean isExpanded() { return mExpanded; }

    public boolean isSelected() {
        return mSelected;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The value is stored before the callback, so the listener sees the new state through
        // isExpanded. The listener is called even when the value did not change.
        mExpanded = expanded;
        if (mExpandedListener != null) mExpandedListener.flagChanged(this, expanded);
    }

    @Override
    public void setOnExpandedChangedListener(IElementWithIcon.OnFlagChangedListener listener) {
        mExpandedListener = listener;
    }

    @Override
    public void setOnSelectedChangedListener(IElementWithIcon.OnFlagChangedListener listener) {
        mSelectedListener = listener;
    }

    @Override
    public void setSelected(boolean select) {
        mSelected = select;
        if (mSelectedListener != null) mSelectedListener.flagChanged(this, select);
    }

    @Override
    public abstract String getIcon();

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public abstract String getName();
}
