/*
 * Reuses on/off boolean handling for the Lock communication object, with no feedback widget, so
 * lock state travels as a plain boolean.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

public class LockStateManager extends OnOffStateManager {

    LockStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element, IHasState<Boolean> stateWidget, boolean supportsDemoRead) {
        super(element, ComobjType.Lock, stateWidget, null, supportsDemoRead);
    }
}
