/*
 * Temperature set-point manager for one HVAC mode and preset pair: it takes only comobjs whose
 * metadata carries both the mode and the preset a subclass returns.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.welvimex.schemas.knxapp_v10.Metadata;
import com.google.common.collect.Iterables;

abstract public class AbstractPresetSetPointStateManager extends AbstractSetPointStateManager {
    /**
     * Element-only form: no state or feedback widget is attached and hasTimeExpired is passed as
     * true.
     */
    AbstractPresetSetPointStateManager(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element) {
        super(element,null,null,true);
    }
    AbstractPresetSetPointStateManager( KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element,
                                              IHasState<Float> stateWidget,
                                              IHasFeedback<Float> feedbackWidget,
                                              boolean hasTimeExpired ) {
        super(element,stateWidget,feedbackWidget,hasTimeExpired);
    }

    @Override
    protected boolean isToInclude ( Comobj comobj ) {
        // Example: a comobj tagged with mode M and preset P matches only when getMode() returns M
        // and getPreset() returns P.
        return  Iterables.any(comobj.getMeta(), t -> t.getName() == Metadata.hvac_mode    && t.getValue().equals(getMode()))  &&
                Iterables.any(comobj.getMeta(), t -> t.getName() == Metadata.hvac_preset  && t.getValue().equals(getPreset()));
    }

    public abstract String getMode();
    public abstract String getPreset();
}
