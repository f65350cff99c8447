/*
 * Wraps a room for lists, taking its name and icon straight from the room; getWrappedObject
 * returns the same room object that was passed in.
 */
package com.welvimex.knx.gathome.model.list_wrappers;

import com.welvimex.schemas.knxapp_v10.KnxInstallation;

public class RoomWrapper extends AbstractWrapper {
    KnxInstallation.Zones.Zone.Rooms.Room mRoom;

    public RoomWrapper(KnxInstallation.Zones.Zone.Rooms.Room r){
        mRoom = r;
    }

    public KnxInstallation.Zones.Zone.Rooms.Room getWrappedObject(){
        return mRoom;
    }

    public String getIcon(){
        return mRoom.getIcon();
    }

    @Override
    public String getName()
    { return mRoom.getName(); }
}
