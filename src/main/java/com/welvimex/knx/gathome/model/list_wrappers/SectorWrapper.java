/*
 * Wraps one sector of a burglar-alarm area, taking its name and icon from the sector and keeping
 * its parent area wrapper for moving up the tree. Public fields hold the sector's sensor state
 * managers and two alarm state managers, which callers fill in and use.
 */
package com.welvimex.knx.gathome.model.list_wrappers;

import com.welvimex.knx.gathome.knxtasks.CanEnableAlarmStateManager;
import com.welvimex.knx.gathome.knxtasks.EnableAlarmStateManager;
import com.welvimex.knx.gathome.knxtasks.OnOffStateManager;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import java.util.ArrayList;
import java.util.List;

public class SectorWrapper extends AbstractWrapper {
    KnxInstallation.BurglarAlarm.Area.Sector mSector;
    AreaWrapper mParent;

    public List<OnOffStateManager> mSensors = new ArrayList<>();
    public EnableAlarmStateManager mSm;
    public CanEnableAlarmStateManager mCaSm;

    /**
     * The parent is stored here but this sector is not added to it. Callers must also put this
     * sector into parent.getSectors() if the area is to list it.
     */
    public SectorWrapper(AreaWrapper parent, KnxInstallation.BurglarAlarm.Area.Sector s){
        mSector = s;
        mParent = parent;
    }

    public KnxInstallation.BurglarAlarm.Area.Sector getWrappedObject(){
        return mSector;
    }

    public AreaWrapper getParent(){
        return mParent;
    }

    public String getIcon(){
        return mSector.getIcon();
    }

    @Override
    public String getName()
    { return mSector.getName(); }
}
