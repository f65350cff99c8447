/*
 * Contract for a device bound to one installation Element: it is initialized with a Context, told
 * when its view is attached, can read its state asynchronously and reports which ElementTypes it
 * handles. It also carries the expanded state, a favourite flag and listeners for the favourite
 * and more toggles.
 */
package com.welvimex.knx.gathome.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.welvimex.schemas.knxapp_v10.ElementType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

public interface IKnxDevice
{
    void initialize(Context context);
    void onViewAttached(View parentView);
    void deinitialize();
    void readStateAsync();                      // Asynchronous call (requires networking)
    ElementType[] getAssociatedElementTypes();  // Get element types associated with the device
    boolean supportsElementType(ElementType type);
    KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element getElement();
    void setElement(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element);
    boolean isExpandable();                     // True if a dev. has an Expandable element
    boolean isExpanded();
    void setExpanded(boolean value);
    View getView();
    void setIsFavourite(boolean value);
    void setOnFavouritesClickListener(CompoundButton.OnCheckedChangeListener value);
    void setOnMoreClickListener(CompoundButton.OnCheckedChangeListener value);
}
