/*
 * One phase of an energy counter in a list: phase 0 stands for the total and 1 to 3 for the single
 * phases. The name is the matching string resource, unless a communication object of the counter
 * has a phase_num tag for this phase and a non-empty phase_name tag, which then replaces it. The
 * public state managers are set and used by callers; this class does not read them.
 */
package com.welvimex.knx.gathome.model.list_wrappers;

import android.content.Context;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.knxtasks.ElectricalPowerSignumCombinedStateManager;
import com.welvimex.knx.gathome.knxtasks.ElectricalPowerStateManager;
import com.welvimex.knx.gathome.knxtasks.EnergyConsumedProducedStateManager;
import com.welvimex.schemas.knxapp_v10.CounterTypes;
import com.welvimex.schemas.knxapp_v10.EnergyComobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.welvimex.schemas.knxapp_v10.Metadata;
import com.welvimex.schemas.knxapp_v10.Metatag;
import com.google.common.collect.Iterables;

public class PhaseWrapper extends AbstractWrapper {

    public EnergyConsumedProducedStateManager msmEnergyConsumed;
    public EnergyConsumedProducedStateManager msmEnergyProduced;
    public ElectricalPowerStateManager msmPowerAlgebric;
    public ElectricalPowerStateManager msmPowerConsumed;
    public ElectricalPowerStateManager msmPowerProduced;
    public ElectricalPowerSignumCombinedStateManager msmPowerAbsolute;

    /**
     * mPhase indexes this array, so the phase must be 0 to 3; any other value throws
     * ArrayIndexOutOfBoundsException in getName.
     */
    static final int[] electrical_phase =
            {
                    R.string.electrical_phase_total,
                    R.string.electrical_phase_1,
                    R.string.electrical_phase_2,
                    R.string.electrical_phase_3
            };

    Context mContext;
    KnxInstallation.Energy.Counter mCounter;
    int mPhase;

    /**
     * The phase is not checked here; GenericWrapperConverter passes only 0 to 3.
     */
    public PhaseWrapper(Context ctx, KnxInstallation.Energy.Counter counter , int phase)
    {
        mContext = ctx;
        mCounter = counter;
        mPhase = phase;
    }

    public int getPhase() {
        return  mPhase;
    }

    public KnxInstallation.Energy.Counter getWrappedObject() { return mCounter; }

    public String getIcon() {
        return "#2131624046";
    }

    @Override
    public String getName()
    { // -- gestione custom del nome della fase
        // The resource text is the default name.
        String name = mContext.getResources().getString(electrical_phase[mPhase]);

        // Picks the first comobj whose meta has a phase_num tag equal to the phase being looked
        // up. A Monophase counter always looks for "1", so its phase 0 entry uses phase 1's
        // object. For other types, phase 2 looks for "2" and phase 0 looks for "0".
        EnergyComobj phComObj = Iterables.getFirst(Iterables.filter(mCounter.getComobj(), comobj -> {
            return Iterables.any(comobj.getMeta(), metatag -> {
                return metatag.getName() == Metadata.phase_num &&
                        metatag.getValue().equals(String.valueOf(mCounter.getType() == CounterTypes.Monophase ? 1 : mPhase));
            });
        }), null);

        if (phComObj != null)
        {
            // getOnlyElement with a default returns null when there is no phase_name tag, but
            // throws IllegalArgumentException if there are two or more.
            Metatag phNameMetaTag = Iterables.getOnlyElement(Iterables.filter(phComObj.getMeta(), metatag -> {
                return metatag.getName() == Metadata.phase_name;
            }), null);
            // A null or empty value keeps the resource name.
            if (phNameMetaTag != null && phNameMetaTag.getValue() != null && phNameMetaTag.getValue().length() > 0)
            {
                name = phNameMetaTag.getValue();
            }
        }
        // -- fine gestione custom del nome della fase
        return name;
    }
}
