/*
 * Reverse lookups in the installation tree that find the room holding an element and the zone
 * holding a room. Both scan zones in order, compare by reference rather than equals and skip null
 * lists. They return null when an argument is null or nothing matches.
 */
package com.welvimex.knx.gathome.model.knx;

import com.welvimex.schemas.knxapp_v10.KnxInstallation;

public class KnxUtils {
    /**
     * Returns the first room, in zone order and then room order, whose element list contains this
     * exact instance; the flag and foundRoom break out of the inner loops as soon as it is found.
     */
    public static KnxInstallation.Zones.Zone.Rooms.Room getRoomForElement(KnxInstallation knxConf, KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element) {
        KnxInstallation.Zones.Zone.Rooms.Room foundRoom = null;

        if (knxConf != null && element != null && knxConf.getZones() != null && knxConf.getZones().getZone() != null) {
            // loop su tutte le zone
            for (KnxInstallation.Zones.Zone zone : knxConf.getZones().getZone()) {
                // loop su tutti i room
                foundRoom = null;
                if (zone.getRooms() != null && zone.getRooms().getRoom() != null) {
                    for (KnxInstallation.Zones.Zone.Rooms.Room room : zone.getRooms().getRoom()) {
                        // loop su tutti gli elementi
                        boolean foundElement = false;
                        if (room.getElements() != null && room.getElements().getElement() != null) {
                            for (KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element roomElement : room.getElements().getElement()) {
                                if (roomElement == element) {
                                    foundElement = true;
                                    break;
                                }
                            }
                        }
                        if (foundElement) {
                            foundRoom = room;
                            break;
                        }
                    }
                    if (foundRoom != null) break;
                }
            }
        }
        return foundRoom;
    }

    /**
     * Same reference search one level up: returns the first zone whose room list holds this exact
     * room instance, or null.
     */
    public static KnxInstallation.Zones.Zone getZoneForRoom(KnxInstallation knxConf, KnxInstallation.Zones.Zone.Rooms.Room room) {
        KnxInstallation.Zones.Zone foundZone = null;
        if (knxConf != null && room != null && knxConf.getZones() != null && knxConf.getZones().getZone() != null) {
            // loop su tutte le zone
            for (KnxInstallation.Zones.Zone zone : knxConf.getZones().getZone()) {
                // loop su tutti i room
                foundZone = null;
                if (zone.getRooms() != null && zone.getRooms().getRoom() != null) {
                    boolean foundRoom = false;
                    for (KnxInstallation.Zones.Zone.Rooms.Room zoneRoom : zone.getRooms().getRoom()) {
                        if (zoneRoom == room) {
                            foundRoom = true;
                            break;
                        }
                    }
                    if (foundRoom) {
                        foundZone = zone;
                        break;
                    }
                }
            }
        }
        return foundZone;
    }
}
