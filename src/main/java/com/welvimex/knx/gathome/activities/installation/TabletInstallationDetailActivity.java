/*
 * Reuses the installation detail screen and swaps in the tablet layout through the layout hook.
 */
package com.welvimex.knx.gathome.activities.installation;

import com.welvimex.knx.gathome.R;

public class TabletInstallationDetailActivity extends InstallationDetailActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_detail_tablet;
    }
}
