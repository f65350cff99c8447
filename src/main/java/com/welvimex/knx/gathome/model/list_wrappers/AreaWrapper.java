/*
 * Wraps a burglar-alarm area: the name and icon come from the area. It also keeps a list of sector
 * wrappers and an optional state manager, which close shuts.
 */
package com.welvimex.knx.gathome.model.list_wrappers;

import com.welvimex.knx.gathome.knxtasks.AreaAlarmEnabledCombinedStateManager;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import java.util.ArrayList;

public class AreaWrapper extends AbstractWrapper {
    KnxInstallation.BurglarAlarm.Area mArea;
    /**
     * getSectors returns this same list, so callers fill and edit it directly.
     */
    ArrayList<SectorWrapper> mSectors = new ArrayList<>();

    /**
     * This field is public and may stay null; close checks for null before closing it.
     */
    public AreaAlarmEnabledCombinedStateManager mSm;

    public AreaWrapper(KnxInstallation.BurglarAlarm.Area a){
        mArea = a;
    }

    public void close(){
        if (mSm != null)
            mSm.close();
    }

    public KnxInstallation.BurglarAlarm.Area getWrappedObject(){
        return mArea;
    }

    public String getIcon(){
        return mArea.getIcon();
    }

    @Override
    public String getName() {
        return mArea.getName();
    }

    public ArrayList<SectorWrapper> getSectors(){
        return mSectors;
    }

}
