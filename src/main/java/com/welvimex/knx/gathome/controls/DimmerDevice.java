/*
 * Dimmer control built from five KNX state managers: on/off, relative dimming, absolute level,
 * priority on/off and lock. initialize must run first because getView inflates with the stored
 * inflater. getView chooses a layout from the element's metadata, creates the managers against
 * widget ids in it and hooks the base attach listener. readStateAsync and notifyWidgetsDetached
 * call all five managers without null checks, so they need a prior getView, while deinitialize
 * tolerates managers that were never created.
 */
package com.welvimex.knx.gathome.controls;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.knxtasks.DimIncDecStateManager;
import com.welvimex.knx.gathome.knxtasks.DimValueStateManager;
import com.welvimex.knx.gathome.knxtasks.LockStateManager;
import com.welvimex.knx.gathome.knxtasks.OnOffStateManager;
import com.welvimex.knx.gathome.knxtasks.PriorityOnOffStateManager;
import com.welvimex.knx.gathome.knxtasks.StateManagersFactory;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.ElementType;
import com.welvimex.schemas.knxapp_v10.Metadata;

public class DimmerDevice extends AbstractKnxDevice {

    private OnOffStateManager         onOffManager;
    private DimIncDecStateManager     dimIncDecManager;
    private DimValueStateManager      dimValueManager;
    private LockStateManager          lockManager;
    private PriorityOnOffStateManager priorityOnOffManager;
    private View view2;
    private LayoutInflater inflater;
    private Context        context;

    @Override
    public void notifyWidgetsDetached() {
        onOffManager.notifyWidgetDetached();
        dimIncDecManager.notifyWidgetDetached();
        dimValueManager.notifyWidgetDetached();
        priorityOnOffManager.notifyWidgetDetached();
        lockManager.notifyWidgetDetached();
    }

    @Override
    public void deinitialize() {
        AppUtils.log(Log.INFO, "[" + AppUtils.sanitizeLine(getElement().getName())
                + "] Closing StateManagers");
        // Null checks let this run before getView has created the managers.
        if (onOffManager != null) {
            onOffManager.close();
        }
        if (dimIncDecManager != null) {
            dimIncDecManager.close();
        }
        if (dimValueManager != null) {
            dimValueManager.close();
        }
        if (priorityOnOffManager != null) {
            priorityOnOffManager.close();
        }
        if (lockManager != null) {
            lockManager.close();
        }
    }

    @Override
    public ElementType[] getAssociatedElementTypes() {
        return new ElementType[]{ElementType.Dimmer};
    }

    @Override
    public View getView() {
        View view;
        LayoutInflater inf;

        // Layout choice: if the DimValue default metadata parses as true, the level layout is
        // used; otherwise the DimIncDec default decides between the inc/dec layout and plain
        // on/off. For example, DimValue parsing as false and DimIncDec as true gives the dimincdec
        // layout.
        boolean absolute = AppUtils
                .parseBoolean(KnxDeviceFactory.getMetadataValue(getElement(),ComobjType.DimValue, Metadata.default_));
        if (absolute) {
            inf = inflater;
            view = inf.inflate(R.layout.controls_generic_dimmer_quick_dimlevel, null);
        } else {
            boolean deltaVal = AppUtils.parseBoolean(
                    KnxDeviceFactory.getMetadataValue(getElement(),ComobjType.DimIncDec, Metadata.default_));

            if (deltaVal) {
                inf = inflater;
                view = inf.inflate(R.layout.controls_generic_dimmer_quick_dimincdec, null);
            } else {
                inf = inflater;
                view = inf.inflate(R.layout.controls_generic_dimmer_quick_onoff, null);
            }
        }

        // Each factory call receives the manager from any earlier getView, so a rebuilt view
        // passes the previous instance back in.
        dimIncDecManager = StateManagersFactory.createDimIncDec(dimIncDecManager, this, view,
                R.id.ctlDimIncDec);

        dimValueManager = StateManagersFactory.createDimValue(dimValueManager, this, view,
                R.id.ctlDimLevel);

        // OnOff is created after the inc/dec and level managers because it takes both, and the
        // priority and lock managers come after it for the same reason.
        onOffManager = StateManagersFactory.createOnOff(onOffManager, this, view, R.id.swOnOff,
                dimIncDecManager, dimValueManager);

        //
        // If configured, hide OnOff and its feedback when the element
        // has no OnOff ComObj.
        //
        if (App.HIDE_ONOFF_WHEN_NOT_CONNECTED) {

            // Only a non-feedback OnOff Comobj counts here; an element whose only OnOff Comobj is
            // a feedback one still has the switch hidden.
            final Comobj comobj = KnxDeviceFactory.findComobj(getElement(), ComobjType.OnOff, false);
            if (comobj == null) {
                onOffManager.getStateWidget().hide();
                onOffManager.getStateWidget().hideFeedback();
            }
        }

        priorityOnOffManager =
                StateManagersFactory.createPriorityOnOff(priorityOnOffManager, this, view,
                        R.id.optPriorityOnOff, onOffManager);

        lockManager = StateManagersFactory.createLockStateManager(lockManager, this, view,
                R.id.tbLock, onOffManager);

        // The base attach listener binds the row buttons and triggers readStateAsync each time
        // this view is attached.
        view.addOnAttachStateChangeListener(attachListener);
        view2 = view;
        return view;
    }

    @Override
    public void initialize(Context context) {
        this.context = context;
        // The inflater comes from the given context and is used by every later getView call.
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void readStateAsync() {
        onOffManager.receiveStateAsync();
        dimIncDecManager.receiveStateAsync();
        dimValueManager.receiveStateAsync();
        priorityOnOffManager.receiveStateAsync();
        lockManager.receiveStateAsync();
    }
}
