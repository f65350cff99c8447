/*
 * Treats an alarm enable switch as an on/off manager limited to EnableAlarm comobjs. It also
 * reports, from the metadata of the send comobj, whether writing 0 is allowed.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;
import com.welvimex.schemas.knxapp_v10.Metadata;
import com.google.common.collect.Iterables;

public class EnableAlarmStateManager extends OnOffStateManager {
    EnableAlarmStateManager(Element dataModelElement, IHasState<Boolean> stateWidget,
                            IHasFeedback<Boolean> feedbackWidget, boolean readOnly) {
        super(dataModelElement, ComobjType.EnableAlarm, stateWidget, feedbackWidget, readOnly);
    }

    public boolean isDisableForbidden() {
        if (mSend == null)
            return false;

        // Writing 0 is forbidden unless some metadata entry is write_0_enabled with a value that
        // AppUtils.parseBoolean accepts as true; with no send comobj the result is false.
        return !Iterables.any(mSend.getMeta(), o -> o.getName() == Metadata.write_0_enabled &&
            AppUtils.parseBoolean(o.getValue()));
    }

    @Override
    protected boolean isToInclude(Comobj c) {
        // Only comobjs named EnableAlarm are included.
        return c.getName() == ComobjType.EnableAlarm;
    }
}
