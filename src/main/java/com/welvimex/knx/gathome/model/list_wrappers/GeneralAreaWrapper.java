/*
 * List item for the general part of the burglar alarm, built without an area. The name comes from
 * a string resource through the stored context and the icon is a fixed string. close shuts the two
 * public state managers declared here, not the inherited one.
 */
package com.welvimex.knx.gathome.model.list_wrappers;

import android.content.Context;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.knxtasks.CanEnableAlarmStateManager;
import com.welvimex.knx.gathome.knxtasks.EnableAlarmStateManager;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

public class GeneralAreaWrapper extends AreaWrapper {
    Context mCtx;

    public KnxInstallation.BurglarAlarm.General mGeneral;
    public CanEnableAlarmStateManager mCaSm;
    public EnableAlarmStateManager mEaSm;

    public GeneralAreaWrapper(Context context, KnxInstallation.BurglarAlarm.General gen) {
        // No area is passed, so getWrappedObject returns null.
        super(null);
        mGeneral = gen;
        mCtx = context;
    }

    @Override
    public void close() {
        // Each manager is optional and is closed only if it was set; the inherited mSm is not
        // closed.
        if (mCaSm != null) {
            mCaSm.close();
        }

        if (mEaSm != null) {
            mEaSm.close();
        }
    }

    @Override
    public String getIcon() {
        return "#2131623949";
    }

    @Override
    public String getName() {
        return mCtx.getString(R.string.burglaralarm_general);
    }
}
