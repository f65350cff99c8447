/*
 * Set-point manager that takes only comobjs tagged with the set-point type a subclass names and
 * carrying no HVAC preset tag.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.welvimex.schemas.knxapp_v10.Metadata;
import com.google.common.collect.Iterables;

abstract public class AbstractCurrentSetPointStateManager extends AbstractSetPointStateManager {
    AbstractCurrentSetPointStateManager( KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element,
                                            IHasState<Float> stateWidget,
                                            IHasFeedback<Float> feedbackWidget,
                                            boolean hasTimeExpired ) {
        super(element,stateWidget,feedbackWidget,hasTimeExpired);
    }

    @Override
    protected boolean isToInclude ( Comobj comobj ) {
        // Example: meta {setpoint_type=X} with getSetPointType() returning X is included; adding
        // an hvac_preset entry of any value excludes it, and a comobj with empty meta is never
        // included.
        return
                Iterables.any(comobj.getMeta(), t -> t.getName() == Metadata.setpoint_type && t.getValue().equals(getSetPointType())) &&
                        !Iterables.any(comobj.getMeta(), t -> t.getName() == Metadata.hvac_preset );
    }

    public abstract String getSetPointType();
}
