/*
 * Wraps a zone for lists, taking its name and icon from the zone and returning that same zone from
 * getWrappedObject.
 */
package com.welvimex.knx.gathome.model.list_wrappers;

import com.welvimex.schemas.knxapp_v10.KnxInstallation;

public class ZoneWrapper extends AbstractWrapper {

    KnxInstallation.Zones.Zone mZone;

    public ZoneWrapper(KnxInstallation.Zones.Zone z)
    {
        mZone = z;
    }

    public KnxInstallation.Zones.Zone getWrappedObject()
    {
        return mZone;
    }

    public String getIcon()
    {
        return mZone.getIcon();
    }

    @Override
    public String getName()
    { return mZone.getName(); }
}
