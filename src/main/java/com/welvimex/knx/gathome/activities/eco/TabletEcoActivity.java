/*
 * Keeps all of EcoActivity's behaviour but inflates the tablet Eco layout.
 */
package com.welvimex.knx.gathome.activities.eco;

import com.welvimex.knx.gathome.R;

public class TabletEcoActivity extends EcoActivity
{
    @Override
    public int getLayoutResId() {
        return R.layout.activity_eco_tablet;
    }
}
