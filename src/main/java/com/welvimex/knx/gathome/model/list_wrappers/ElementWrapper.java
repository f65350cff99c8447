/*
 * Wraps a room element, taking its name and icon from it. It also carries a device object that
 * callers attach later with setDeviceManager.
 */
package com.welvimex.knx.gathome.model.list_wrappers;

import com.welvimex.knx.gathome.interfaces.IKnxDevice;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

public class ElementWrapper extends AbstractWrapper
{
    KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element mElement;
    /**
     * Null until setDeviceManager is called; getDeviceManager returns whatever was last set.
     */
    IKnxDevice dev;

    public ElementWrapper(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element el)
    {
        // Subclasses may pass null here, and then getWrappedObject returns null.
        mElement = el;
    }
    public KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element getWrappedObject()
    {
        return mElement;
    }

    public String getIcon()
    {
        return mElement.getIcon();
    }

    @Override
    public String getName()
    { return mElement.getName(); }

    public IKnxDevice getDeviceManager(){ return dev;}

    public void setDeviceManager(IKnxDevice deviceManager)
    { dev = deviceManager;}
}
