/*
 * Reuses the main screen unchanged and supplies the tablet layout through the layout hook.
 */
package com.welvimex.knx.gathome.activities.main;

import com.welvimex.knx.gathome.R;

public class TabletMainActivity extends MainActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_main_tablet;
    }
}
