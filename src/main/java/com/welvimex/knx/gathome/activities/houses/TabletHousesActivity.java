/*
 * Same houses screen, but inflated from the tablet layout instead.
 */
package com.welvimex.knx.gathome.activities.houses;

import com.welvimex.knx.gathome.R;

public class TabletHousesActivity extends HousesActivity {

	@Override
	public int getLayoutResId() {
		return R.layout.activity_houses_tablet;
	}
	
}
