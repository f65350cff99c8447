/*
 * Tablet variant: all burglar alarm behavior is inherited; only the layout resource differs.
 */
package com.welvimex.knx.gathome.activities.burglar_alarm;

public class TabletBurglarAlarmActivity extends BurglarAlarmActivity {
	@Override
	public int getLayoutResId() {
		return com.welvimex.knx.gathome.R.layout.activity_burglaralarm_tablet;
	}
}
