/*
 * An element-list entry that stands for a room instead of an element. getName shows the room's
 * name, or the given fallback text when the room is null.
 */
package com.welvimex.knx.gathome.model.list_wrappers;

import com.welvimex.schemas.knxapp_v10.KnxInstallation;

public class ElementRoomWrapper extends ElementWrapper
{
    /**
     * A shared, empty Room instance that callers can pass in or compare against; this class does
     * not read it.
     */
    public static final KnxInstallation.Zones.Zone.Rooms.Room nilRoom = new KnxInstallation.Zones.Zone.Rooms.Room();

    private String mNullRoomText;
    private KnxInstallation.Zones.Zone.Rooms.Room mRoom;

    public ElementRoomWrapper(KnxInstallation.Zones.Zone.Rooms.Room room, String nullRoomText)
    {
        // No element is wrapped here, so the inherited getWrappedObject returns null.
        super(null);
        mRoom = room;
        mNullRoomText = nullRoomText;
    }

    public KnxInstallation.Zones.Zone.Rooms.Room getRoom()
    {
        return mRoom;
    }

    @Override
    public String getName()
    {
        String name = mNullRoomText;
        if (mRoom != null)
        {
            name = mRoom.getName();
        }
        return name;
    }
}
