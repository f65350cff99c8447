/*
 * Keeps all of EnergyActivity's behaviour and only inflates the tablet energy layout.
 */
package com.welvimex.knx.gathome.activities.energy;

import com.welvimex.knx.gathome.R;

public class TabletEnergyActivity extends EnergyActivity
{
    @Override
    public int getLayoutResId() {
        return R.layout.activity_energy_tablet;
    }
}
