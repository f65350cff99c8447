/*
 * Builds the on-screen control for a generic input, output or input/output element by reading the
 * name of the element's first communication object and choosing a matching widget and state
 * manager. getView inflates a shared layout, adds the chosen widget to its central container under
 * a fixed view id, and asks StateManagersFactory for a manager bound to that id. The chosen
 * manager is kept in currentStateManager, and the lifecycle methods (readStateAsync,
 * notifyWidgetsDetached, deinitialize) forward to it. initialize must run before getView because
 * getView uses the inflater stored there. RGB values get extra handling: a collapsed or expanded
 * size, saved favourites, and an expand button when the object can send.
 */
package com.welvimex.knx.gathome.controls;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.knxtasks.AbstractStateManager;
import com.welvimex.knx.gathome.knxtasks.DateStateManager;
import com.welvimex.knx.gathome.knxtasks.DimIncDecStateManager;
import com.welvimex.knx.gathome.knxtasks.DimRGBValueStateManager;
import com.welvimex.knx.gathome.knxtasks.DimValueStateManager;
import com.welvimex.knx.gathome.knxtasks.Generic16BitFloatStateManager;
import com.welvimex.knx.gathome.knxtasks.Generic16BitSignedStateManager;
import com.welvimex.knx.gathome.knxtasks.Generic16BitUnsignedStateManager;
import com.welvimex.knx.gathome.knxtasks.Generic32BitFloatStateManager;
import com.welvimex.knx.gathome.knxtasks.Generic32BitSignedStateManager;
import com.welvimex.knx.gathome.knxtasks.Generic32BitUnsignedStateManager;
import com.welvimex.knx.gathome.knxtasks.Generic8BitSignedStateManager;
import com.welvimex.knx.gathome.knxtasks.Generic8BitUnsignedStateManager;
import com.welvimex.knx.gathome.knxtasks.GenericAngleStateManager;
import com.welvimex.knx.gathome.knxtasks.GenericPercentStateManager;
import com.welvimex.knx.gathome.knxtasks.GenericSetpointIncDecStateManager;
import com.welvimex.knx.gathome.knxtasks.GenericSetpointStateManager;
import com.welvimex.knx.gathome.knxtasks.HVACModeStateManager;
import com.welvimex.knx.gathome.knxtasks.HVACPresetStateManager;
import com.welvimex.knx.gathome.knxtasks.LamellaeStepStateManager;
import com.welvimex.knx.gathome.knxtasks.LockStateManager;
import com.welvimex.knx.gathome.knxtasks.OnOffStateManager;
import com.welvimex.knx.gathome.knxtasks.PriorityOnOffStateManager;
import com.welvimex.knx.gathome.knxtasks.PriorityUpDownStateManager;
import com.welvimex.knx.gathome.knxtasks.SetpointAdjustCombinedStateManager;
import com.welvimex.knx.gathome.knxtasks.ShutterPositionStateManager;
import com.welvimex.knx.gathome.knxtasks.StateManagersFactory;
import com.welvimex.knx.gathome.knxtasks.StopMoveStateManager;
import com.welvimex.knx.gathome.knxtasks.TimeOfDayStateManager;
import com.welvimex.knx.gathome.knxtasks.UpDownStateManager;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.knx.gathome.widgets.DateWidget;
import com.welvimex.knx.gathome.widgets.DimIncDecWidget;
import com.welvimex.knx.gathome.widgets.DimLevelWidget;
import com.welvimex.knx.gathome.widgets.DimRGBWidget;
import com.welvimex.knx.gathome.widgets.GenericFloatValueWidget;
import com.welvimex.knx.gathome.widgets.GenericOnOffWidget;
import com.welvimex.knx.gathome.widgets.GenericPercentWidget;
import com.welvimex.knx.gathome.widgets.GenericValueWidget;
import com.welvimex.knx.gathome.widgets.HVACPresetWidget;
import com.welvimex.knx.gathome.widgets.HeatCoolWidget;
import com.welvimex.knx.gathome.widgets.LamellaeUpDownWidget;
import com.welvimex.knx.gathome.widgets.LockWidget;
import com.welvimex.knx.gathome.widgets.PriorityOnOffWidget;
import com.welvimex.knx.gathome.widgets.PriorityUpDownWidget;
import com.welvimex.knx.gathome.widgets.SetpointIncDecWidget;
import com.welvimex.knx.gathome.widgets.ShutterPositionWidget;
import com.welvimex.knx.gathome.widgets.StopMoveWidget;
import com.welvimex.knx.gathome.widgets.TemperatureHumidityWidget;
import com.welvimex.knx.gathome.widgets.TimeWidget;
import com.welvimex.knx.gathome.widgets.UpDownWidget;
import com.welvimex.knx.gathome.widgets.generic_versions.SingleOutputWidget;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjDatasubtypes;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.ElementType;
import com.welvimex.schemas.knxapp_v10.Metadata;

public class GenericInputOutputControl extends AbstractKnxDevice {
    /**
     * Integer state manager classes for unsigned values, indexed by (bit size / 8) - 1: 8 bits
     * maps to slot 0, 16 to slot 1, 24 to slot 2 (null) and 32 to slot 3.
     */
    private static final Class[] UNSIGNED_STATE_MANAGERS = {
            Generic8BitUnsignedStateManager.class, Generic16BitUnsignedStateManager.class, null, Generic32BitUnsignedStateManager.class
    };
    /**
     * Signed counterpart of UNSIGNED_STATE_MANAGERS, with the same (bit size / 8) - 1 indexing and
     * a null slot for 24 bits.
     */
    private static final Class[] SIGNED_STATE_MANAGERS = {
            Generic8BitSignedStateManager.class, Generic16BitSignedStateManager.class, null, Generic32BitSignedStateManager.class
    };

    /**
     * Context passed to initialize; getView needs it through the inflater derived from it.
     */
    private Context context;
    /**
     * Obtained from the system service in initialize; it is null until then, so getView must not
     * run first.
     */
    private LayoutInflater layoutInflater;

    // These individual properties are needed to manage inside views
    private OnOffStateManager onOffStateManager;
    private PriorityOnOffStateManager priorityOnOffStateManager;
    private LockStateManager lockStateManager;
    private DimIncDecStateManager dimIncDecStateManager;
    private DimValueStateManager dimValueStateManager;
    private DimRGBValueStateManager dimRGBValueStateManager;
    private UpDownStateManager upDownStateManager;
    private PriorityUpDownStateManager priorityUpDownStateManager;
    private ShutterPositionStateManager shutterPositionStateManager;
    private StopMoveStateManager stopMoveStateManager;
    private LamellaeStepStateManager lamellaeStepStateManager;
    private HVACModeStateManager hvacModeStateManager;
    private HVACPresetStateManager hvacPresetStateManager;

    /**
     * Set only by the SetPoint branch of getView.
     */
    private GenericSetpointStateManager setpointStateManager;
    private GenericPercentStateManager percentStateManager;

    private TimeOfDayStateManager timeOfDayStateManager;
    private DateStateManager dateStateManager;
    /**
     * Shared by the Aperture branch and the non-boolean GenericValue branch; the concrete manager
     * class passed to the factory decides how the number is encoded.
     */
    private AbstractStateManager<Number> valueStateManager;

    // These are "meta" property managers that act as collectors for a number of individual
    // connected ones
    private StateManagersFactory.ShutterMetaManager shutterMetaManager;
    /**
     * Created for Temperature and Humidity objects; only one of its inner managers becomes
     * currentStateManager, depending on which of the two the object is.
     */
    private StateManagersFactory.TemperatureHumidityHvacValveStateMetaManager temperatureHumidityMetaManager;
    /**
     * Combines an increment/decrement manager and a setpoint manager for the SetPointIncDec case.
     */
    private SetpointAdjustCombinedStateManager setpointAdjustCombinedStateManager;

    // State manager backing the widget currently shown; lifecycle calls are delegated to it
    private AbstractStateManager currentStateManager;

    /**
     * Reports the three element kinds this control can render: generic input, generic output and
     * generic input/output.
     */
    @Override
    public ElementType[] getAssociatedElementTypes() {
        return new ElementType[]{ElementType.GenericInput, ElementType.GenericOutput, ElementType.GenericInputOutput};
    }

    /**
     * Stores the context and looks up the LayoutInflater service; getView depends on both.
     */
    @Override
    public void initialize(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The RGB favourites must be saved before the state manager is closed. They are read from the
     * live widget, so this only happens while a view exists. If getView never picked a manager,
     * nothing is closed.
     */
    @Override
    public void deinitialize() {
        AppUtils.log(Log.INFO, "[" + AppUtils.sanitizeLine(getElement().getName()) + "] Closing StateManagers");

        // view is only non-null once a view has been created and attached through the base class;
        // without it there is no RGB widget to read favourites from.
        if (view != null) {
            if (currentStateManager != null && currentStateManager instanceof DimRGBValueStateManager) {
                DimRGBWidget dimRGBWidget = ViewUtils.findView(view, R.id.ctlDimRGB);
                DimRgbControl.saveFavourites(dimRGBWidget, getElement());
            }
        }

        // Null when getView has not run or hit the default branch, so there is nothing to close.
        if (currentStateManager != null)
            currentStateManager.close();
    }

    /**
     * Forwards the detach notice only to the manager backing the visible widget; managers kept in
     * other fields from earlier getView calls are not told.
     */
    @Override
    public void notifyWidgetsDetached() {
        if (currentStateManager != null)
            currentStateManager.notifyWidgetDetached();
    }

    /**
     * Each call inflates a fresh layout and creates a new widget and manager. Every factory call
     * receives the field's previous value and stores its result back into that field. Exactly one
     * switch branch runs, and the manager it creates becomes currentStateManager. Most branches
     * fall through to the shared attach-listener code at the end; the RGBValue and HVACPreset
     * branches add the listener themselves and return early.
     */
    @Override
    public View getView() {
        View mainView = layoutInflater.inflate(R.layout.controls_generic_inputoutput, null);

        RelativeLayout container = ViewUtils.findView(mainView, R.id.layIOControlArea);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        // -1 is the value of RelativeLayout.TRUE, so this turns on centring for every widget that
        // uses these params.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        // Full-width params, used only by the RGB widget so it can span the row.
        RelativeLayout.LayoutParams layoutParamsMatchParent =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Using element to create components
        Comobj comobj = element.getComobj().get(0);

        // Only the first communication object of the element decides which widget is built; any
        // others are not looked at here.
        if (comobj != null) {
            // Type of control based on ComobjType
            switch (comobj.getName()) {
                // Binary objects that use the two-state single output widget. An absent
                // press_release_action defaults to an empty string, which matches neither Send0
                // nor Send1, so the widget keeps both states enabled.
                case StartStop:
                case WindowContact:
                case Closed:
                case Occupied:
                case AlarmSensor:
                case Alarm:
                case EnableAlarm:
                case InterComAux1:
                case InterComAux2:
                case InterComCallLanding:
                case InterComDoor:
                case InterComAnswering:
                case InterComPrivacy:
                case InterComOffice:
                    // The widget takes the object's name and datatype so it can present that
                    // binary object; the factory later finds it by the id set next.
                    SingleOutputWidget singleOutputWidget = new SingleOutputWidget(mainView.getContext(), comobj.getName(), comobj.getType());
                    singleOutputWidget.setId(R.id.generic_indipendent_io_control);
                    singleOutputWidget.setLayoutParams(layoutParams);
                    container.addView(singleOutputWidget);

                    // With Send0 the true side is disabled, and with Send1 the false side. Every
                    // outcome still uses a generic boolean manager bound to the same id.
                    if (KnxDeviceFactory.getMetadataValueOr(element, comobj.getName(), Metadata.press_release_action, "").equals("Send0")) {
                        singleOutputWidget.disableTrue();
                        onOffStateManager = StateManagersFactory.createGenericBool(onOffStateManager, comobj.getName(), this, mainView, R.id.generic_indipendent_io_control);
                        currentStateManager = onOffStateManager;
                    } else if (KnxDeviceFactory.getMetadataValueOr(element, comobj.getName(), Metadata.press_release_action, "").equals("Send1")) {
                        singleOutputWidget.disableFalse();
                        onOffStateManager = StateManagersFactory.createGenericBool(onOffStateManager, comobj.getName(), this, mainView, R.id.generic_indipendent_io_control);
                        currentStateManager = onOffStateManager;
                    } else {
                        onOffStateManager = StateManagersFactory.createGenericBool(onOffStateManager, comobj.getName(), this, mainView, R.id.generic_indipendent_io_control);
                        currentStateManager = onOffStateManager;
                    }
                    break;

                // For OnOff the metadata default is CyclicSwitch, not an empty string. A missing
                // press_release_action therefore gives a toggle switch, while any other value
                // gives a single output widget whose Send0/Send1 handling matches the binary cases
                // above.
                case OnOff:
                    // If button action is CyclicSwitch = toggle
                    if(KnxDeviceFactory.getMetadataValueOr(element, comobj.getName(), Metadata.press_release_action, "CyclicSwitch").equals("CyclicSwitch")) {
                        // Toggle mode: a dedicated on/off widget with its own id, backed by the
                        // plain on/off manager rather than the generic boolean one.
                        GenericOnOffWidget onOffWidget = new GenericOnOffWidget(mainView.getContext());
                        onOffWidget.setId(R.id.swOnOff);
                        onOffWidget.setLayoutParams(layoutParams);
                        container.addView(onOffWidget);

                        onOffStateManager = StateManagersFactory.createOnOff(onOffStateManager, this, mainView, R.id.swOnOff);
                        currentStateManager = onOffStateManager;
                        break;
                    } else {
                        // Non-toggle OnOff actions reuse the single output widget and the generic
                        // boolean manager keyed by the object name.
                        SingleOutputWidget sow = new SingleOutputWidget(mainView.getContext(), comobj.getName(), comobj.getType());
                        sow.setId(R.id.generic_indipendent_io_control);
                        sow.setLayoutParams(layoutParams);
                        container.addView(sow);

                        if (KnxDeviceFactory.getMetadataValueOr(element, comobj.getName(), Metadata.press_release_action, "").equals("Send0")) {
                            sow.disableTrue();
                            onOffStateManager = StateManagersFactory.createGenericBool(onOffStateManager, comobj.getName(), this, mainView, R.id.generic_indipendent_io_control);
                            currentStateManager = onOffStateManager;
                        } else if (KnxDeviceFactory.getMetadataValueOr(element, comobj.getName(), Metadata.press_release_action, "").equals("Send1")) {
                            sow.disableFalse();
                            onOffStateManager = StateManagersFactory.createGenericBool(onOffStateManager, comobj.getName(), this, mainView, R.id.generic_indipendent_io_control);
                            currentStateManager = onOffStateManager;
                        } else {
                            onOffStateManager = StateManagersFactory.createGenericBool(onOffStateManager, comobj.getName(), this, mainView, R.id.generic_indipendent_io_control);
                            currentStateManager = onOffStateManager;
                        }
                        break;
                    }

                // PriorityOnOff passes onOffStateManager to the factory. Within this call no OnOff
                // branch has run, so the value is whatever an earlier getView left there, or null.
                case PriorityOnOff:
                    PriorityOnOffWidget priorityOnOffWidget = new PriorityOnOffWidget(mainView.getContext());
                    priorityOnOffWidget.setId(R.id.optPriorityOnOff);
                    priorityOnOffWidget.setLayoutParams(layoutParams);
                    container.addView(priorityOnOffWidget);

                    priorityOnOffStateManager = StateManagersFactory.createPriorityOnOff(priorityOnOffStateManager, this, mainView, R.id.optPriorityOnOff, this.onOffStateManager);
                    currentStateManager = priorityOnOffStateManager;
                    break;

                case Lock:
                    LockWidget lockWidget = new LockWidget(mainView.getContext());
                    lockWidget.setId(R.id.tbLock);
                    lockWidget.setLayoutParams(layoutParams);
                    container.addView(lockWidget);

                    // The trailing null fills the factory's extra parameter; no linked manager is
                    // supplied for a stand-alone lock.
                    lockStateManager = StateManagersFactory.createLockStateManager(lockStateManager, this, mainView, R.id.tbLock, null);
                    currentStateManager = lockStateManager;
                    break;

                // Relative dimming gets the inc/dec widget and manager.
                case DimIncDec:
                    DimIncDecWidget dimIncDecWidget = new DimIncDecWidget(mainView.getContext());
                    dimIncDecWidget.setId(R.id.ctlDimIncDec);
                    dimIncDecWidget.setLayoutParams(layoutParams);
                    container.addView(dimIncDecWidget);

                    dimIncDecStateManager = StateManagersFactory.createDimIncDec(dimIncDecStateManager, this, mainView, R.id.ctlDimIncDec);
                    currentStateManager = dimIncDecStateManager;
                    break;

                // Absolute dimming gets a level widget built with the true flag and a dim value
                // manager.
                case DimValue:
                    DimLevelWidget dimLevelWidget = new DimLevelWidget(mainView.getContext(),true);
                    dimLevelWidget.setId(R.id.ctlDimLevel);
                    dimLevelWidget.setLayoutParams(layoutParams);
                    container.addView(dimLevelWidget);

                    dimValueStateManager = StateManagersFactory.createDimValue(dimValueStateManager, this, mainView, R.id.ctlDimLevel);
                    currentStateManager = dimValueStateManager;
                    break;

                // The RGB widget spans the full width, unlike the centred widgets in the other
                // branches. Its height is then reduced to a single row for the collapsed state.
                case RGBValue:
                    DimRGBWidget dimRGBWidget = new DimRGBWidget(mainView.getContext(), true);
                    dimRGBWidget.setId(R.id.ctlDimRGB);
                    dimRGBWidget.setLayoutParams(layoutParamsMatchParent);
                    // The container's own params become LinearLayout params so it can stretch
                    // across its parent to hold the full-width RGB widget.
                    container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    container.addView(dimRGBWidget);

                    // Restores favourites stored for this element; deinitialize saves them again
                    // through DimRgbControl.saveFavourites.
                    DimRgbControl.restoreFavourites(dimRGBWidget, getElement());

                    // Collapsed RGB widget takes a single row height
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)dimRGBWidget.getLayoutParams();
                    params.height = (int) mainView.getResources().getDimension(R.dimen.row_height);
                    params.topMargin = ViewUtils.dpToPx(0, dimRGBWidget.getContext());
                    dimRGBWidget.setLayoutParams(params);

                    // The manager is created before the send check below because getSendComobj is
                    // asked of it to decide the layout.
                    dimRGBValueStateManager = StateManagersFactory.createDimRGBValue(dimRGBValueStateManager, this, mainView, R.id.ctlDimRGB);
                    currentStateManager = dimRGBValueStateManager;

                    // Without a send object the RGB widget only displays values, so it swaps back
                    // to the centred wrap-content params and uses its small size; onViewAttached
                    // and setExpanded also skip it in this case.
                    if (currentStateManager.getSendComobj() == null) {
                        // if a comobj with read only is present, center rgb widget
                        layoutParams.topMargin = ViewUtils.dpToPx(0, dimRGBWidget.getContext());
                        dimRGBWidget.setLayoutParams(layoutParams);
                        dimRGBWidget.setSizeSmall(true);
                    }

                    // Returns early, skipping the shared tail, but still registers the attach
                    // listener so onViewAttached runs for this view.
                    mainView.addOnAttachStateChangeListener(attachListener);
                    return mainView;

                // The same CyclicSwitch default applies as for OnOff. Toggle mode builds an
                // up/down widget driven by a shutter meta manager; any other action falls back to
                // the binary single output widget.
                case UpDown:
                    // If button action is CyclicSwitch = toggle
                    if(KnxDeviceFactory.getMetadataValueOr(element, comobj.getName(), Metadata.press_release_action, "CyclicSwitch").equals("CyclicSwitch")) {
                        UpDownWidget upDownWidget = new UpDownWidget(mainView.getContext());
                        upDownWidget.setId(R.id.ctlShutterUpDown);
                        upDownWidget.setLayoutParams(layoutParams);
                        container.addView(upDownWidget);

                        // The meta manager groups several connected shutter managers; only its
                        // upDown member backs this widget and receives lifecycle calls.
                        shutterMetaManager = StateManagersFactory.createShutterMetaManager(shutterMetaManager, this, mainView, R.id.ctlShutterUpDown);
                        upDownStateManager = shutterMetaManager.upDown;
                        currentStateManager = upDownStateManager;
                        break;
                    } else {
                        // Non-toggle up/down actions are handled exactly like binary outputs, with
                        // a generic boolean manager keyed by the object name.
                        SingleOutputWidget sow = new SingleOutputWidget(mainView.getContext(), comobj.getName(), comobj.getType());
                        sow.setId(R.id.generic_indipendent_io_control);
                        sow.setLayoutParams(layoutParams);
                        container.addView(sow);

                        if (KnxDeviceFactory.getMetadataValueOr(element, comobj.getName(), Metadata.press_release_action, "").equals("Send0")) {
                            sow.disableTrue();
                            onOffStateManager = StateManagersFactory.createGenericBool(onOffStateManager, comobj.getName(), this, mainView, R.id.generic_indipendent_io_control);
                            currentStateManager = onOffStateManager;
                        } else if (KnxDeviceFactory.getMetadataValueOr(element, comobj.getName(), Metadata.press_release_action, "").equals("Send1")) {
                            sow.disableFalse();
                            onOffStateManager = StateManagersFactory.createGenericBool(onOffStateManager, comobj.getName(), this, mainView, R.id.generic_indipendent_io_control);
                            currentStateManager = onOffStateManager;
                        } else {
                            onOffStateManager = StateManagersFactory.createGenericBool(onOffStateManager, comobj.getName(), this, mainView, R.id.generic_indipendent_io_control);
                            currentStateManager = onOffStateManager;
                        }
                        break;
                    }

                // Stop/move commands use their own widget and manager, without linking to any
                // up/down manager.
                case StopMove:
                    StopMoveWidget stopMoveWidget = new StopMoveWidget(mainView.getContext());
                    stopMoveWidget.setId(R.id.cmdUdStop);
                    stopMoveWidget.setLayoutParams(layoutParams);
                    container.addView(stopMoveWidget);

                    stopMoveStateManager = StateManagersFactory.createStopMoveStateManager(stopMoveStateManager, this, mainView, R.id.cmdUdStop);
                    currentStateManager = stopMoveStateManager;
                    break;

                // LouvresStep objects are shown with the lamellae up/down widget and the lamellae
                // step manager.
                case LouvresStep:
                    LamellaeUpDownWidget lamellaeUpDownWidget = new LamellaeUpDownWidget(mainView.getContext());
                    lamellaeUpDownWidget.setId(R.id.ctlLamellaeUpDown);
                    lamellaeUpDownWidget.setLayoutParams(layoutParams);
                    container.addView(lamellaeUpDownWidget);

                    lamellaeStepStateManager = StateManagersFactory.createLamellaeStepStateManager(lamellaeStepStateManager, this, mainView, R.id.ctlLamellaeUpDown);
                    currentStateManager = lamellaeStepStateManager;
                    break;

                // Absolute shutter position: a position widget built with the true flag and a
                // position manager.
                case RollingShutterPosition:
                    ShutterPositionWidget shutterPositionWidget = new ShutterPositionWidget(mainView.getContext(), true);
                    shutterPositionWidget.setId(R.id.ctlShutterPosition);
                    shutterPositionWidget.setLayoutParams(layoutParams);
                    container.addView(shutterPositionWidget);

                    shutterPositionStateManager = StateManagersFactory.createShutterPosition(shutterPositionStateManager, this, mainView, R.id.ctlShutterPosition);
                    currentStateManager = shutterPositionStateManager;
                    break;

                case PriorityUpDown:
                    PriorityUpDownWidget priorityUpDownWidget = new PriorityUpDownWidget(mainView.getContext());
                    priorityUpDownWidget.setId(R.id.optPriorityUpDown);
                    priorityUpDownWidget.setLayoutParams(layoutParams);
                    container.addView(priorityUpDownWidget);

                    // Both trailing parameters are null, so this priority manager is built with
                    // nothing linked to it.
                    priorityUpDownStateManager = StateManagersFactory.createPriorityUpDown(priorityUpDownStateManager, this, mainView, R.id.optPriorityUpDown, null, null);
                    currentStateManager = priorityUpDownStateManager;
                    break;

                // HVACMode objects use the heat/cool widget, built with the true flag.
                case HVACMode:
                    HeatCoolWidget heatCoolWidget = new HeatCoolWidget(mainView.getContext(),true);
                    heatCoolWidget.setId(R.id.ctlHeatCool);
                    heatCoolWidget.setLayoutParams(layoutParams);
                    container.addView(heatCoolWidget);

                    hvacModeStateManager = StateManagersFactory.createHVACMode(hvacModeStateManager, this, mainView, R.id.ctlHeatCool);
                    currentStateManager = hvacModeStateManager;
                    break;

                // Unlike the other branches, this one makes the preset widget's auto option
                // visible after the manager is bound, then returns early.
                case HVACPreset:
                    HVACPresetWidget hvacPresetWidget = new HVACPresetWidget(mainView.getContext(),true);
                    hvacPresetWidget.setId(R.id.ctlHVACPreset);
                    hvacPresetWidget.setLayoutParams(layoutParams);
                    container.addView(hvacPresetWidget);

                    hvacPresetStateManager = StateManagersFactory.createHVACPreset(hvacPresetStateManager, this, mainView, R.id.ctlHVACPreset);
                    currentStateManager = hvacPresetStateManager;

                    hvacPresetWidget.setAutoVisible(true);

                    // Registers the attach listener here because the return skips the shared tail.
                    mainView.addOnAttachStateChangeListener(attachListener);
                    return mainView;

                // The value widget's bounds, format and sign handling come from the object's
                // datatype and bit size. The manager is always the generic set point manager,
                // whatever the datatype.
                case SetPoint:
                    // Any type other than float_ takes the integer path below, where the bounds
                    // come from the bit size.
                    boolean isValueFloat = comobj.getType() == ComobjDatasubtypes.float_;
                    GenericFloatValueWidget genericFloatValueWidget = new GenericFloatValueWidget(mainView.getContext());
                    genericFloatValueWidget.setId(R.id.generic_indipendent_io_control);
                    genericFloatValueWidget.setLayoutParams(layoutParams);

                    long maxVal;
                    long minVal;
                    int index;
                    Class smKlass;

                    // Celsius and Fahrenheit units gain a degree sign, so "C" becomes "°C"; any
                    // other unit, including null, passes through unchanged.
                    String unit = comobj.getUnit();
                    if ("C".equals(unit) || "F".equals(unit)) unit = "°" + unit;
                    genericFloatValueWidget.setUnit(unit);
                    container.addView(genericFloatValueWidget);

                    // For float objects both sizes display two decimals, and the fixed minimum and
                    // maximum differ only between size 16 and every other size.
                    if (isValueFloat) {
                        // Both float16 and float32
                        if (comobj.getSize() == 16)
                            genericFloatValueWidget.setFormatString("%.2f");
                        else
                            genericFloatValueWidget.setFormatString("%.2f");

                        if (comobj.getSize() == 16)
                            genericFloatValueWidget.setMinimumValue(-670760L);
                        else
                            genericFloatValueWidget.setMinimumValue(-12810241024L);

                        if (comobj.getSize() == 16)
                            genericFloatValueWidget.setMaximumValue(670760L);
                        else
                            genericFloatValueWidget.setMaximumValue(12810241023L);
                    } else {
                        // Integer path: index is the byte count. For example, a signed 16-bit
                        // object gives index 2, maxVal (1 << 15) - 1 = 32767 and minVal -32768,
                        // while an unsigned 8-bit object gives maxVal (1 << 8) - 1 = 255 and
                        // minVal 0.
                        index = comobj.getSize() / 8;
                        // Signed types give up one bit for the sign, which is why the shift uses
                        // size - 1 for them. minVal follows as -maxVal - 1, giving the usual
                        // two's-complement range.
                        maxVal = (1L << (comobj.getSize() - (comobj.getType() == ComobjDatasubtypes.unsigned ? 0 : 1))) - 1;
                        minVal = (comobj.getType() == ComobjDatasubtypes.unsigned) ? 0 : -maxVal - 1;

                        // A size of 24 selects the null slot, and sizes that are not 8, 16, 24 or
                        // 32 fall outside the table or land on a different slot.
                        if (comobj.getType() == ComobjDatasubtypes.unsigned)
                            smKlass = UNSIGNED_STATE_MANAGERS[index - 1];
                        else
                            smKlass = SIGNED_STATE_MANAGERS[index - 1];

                        genericFloatValueWidget.setFormatString("%d");

                        // Negative input is allowed for every non-unsigned integer type.
                        genericFloatValueWidget.setAllowSigned(comobj.getType() == ComobjDatasubtypes.unsigned ? false : true);

                        genericFloatValueWidget.setMinimumValue(minVal);

                        genericFloatValueWidget.setMaximumValue(maxVal);
                    }

                    // Bound to the shared generic control id, the same id the value, time and date
                    // branches use.
                    setpointStateManager = StateManagersFactory.createGenericInputOutputSetPointStateManager(setpointStateManager, this, mainView, R.id.generic_indipendent_io_control);
                    currentStateManager = setpointStateManager;
                    break;

                // Temperature and Humidity share one widget and one meta manager. The object's
                // name then decides which inner manager drives reads, detach notices and closing.
                case Temperature:
                case Humidity:
                    TemperatureHumidityWidget temperatureHumidityWidget = new TemperatureHumidityWidget(mainView.getContext());
                    temperatureHumidityWidget.setId(R.id.ctlTempHumi);
                    temperatureHumidityWidget.setLayoutParams(layoutParams);
                    container.addView(temperatureHumidityWidget);
                    // The meta manager spans temperature, humidity, HVAC and valve state, but only
                    // the widget with the ctlTempHumi id is bound here.
                    temperatureHumidityMetaManager = StateManagersFactory.createTemperatureHumidityHVACValveStateMetaManager(temperatureHumidityMetaManager, this, mainView, R.id.ctlTempHumi);

                    // The name is compared by reference, which works because ComobjType is an enum
                    // used in this switch.
                    if (comobj.getName() == ComobjType.Temperature)
                        currentStateManager = temperatureHumidityMetaManager.temperatureStateManager;
                    else
                        currentStateManager = temperatureHumidityMetaManager.humidityStateManager;
                    break;

                // Aperture is shown as a whole-number angle between 0 and 360 in the object's
                // unit, read and written through the angle manager.
                case Aperture:
                    GenericValueWidget genericValueWidget = new GenericValueWidget(mainView.getContext());
                    genericValueWidget.setId(R.id.generic_indipendent_io_control);
                    genericValueWidget.setLayoutParams(layoutParams);

                    genericValueWidget.setUnit(comobj.getUnit());

                    // A fixed 0 to 360 range and integer format, whatever size the object has.
                    genericValueWidget.setMinimumValue(0);
                    genericValueWidget.setMaximumValue(360);
                    genericValueWidget.setFormatString("%d");

                    container.addView(genericValueWidget);

                    valueStateManager = StateManagersFactory.createGenericValueStateManager(valueStateManager, this, mainView, R.id.generic_indipendent_io_control, GenericAngleStateManager.class);
                    currentStateManager = valueStateManager;
                    break;

                // TimeOfDay uses a time widget and a time-of-day manager on the shared generic id.
                case TimeOfDay:
                    TimeWidget timeWidget = new TimeWidget(mainView.getContext());
                    timeWidget.setId(R.id.generic_indipendent_io_control);
                    timeWidget.setLayoutParams(layoutParams);
                    container.addView(timeWidget);

                    timeOfDayStateManager = StateManagersFactory.createTimeOfDayStateManager(timeOfDayStateManager, this, mainView, R.id.generic_indipendent_io_control);
                    currentStateManager = timeOfDayStateManager;
                    break;

                // Date uses a date widget and a date manager on the shared generic id.
                case Date:
                    DateWidget dateWidget = new DateWidget(mainView.getContext());
                    dateWidget.setId(R.id.generic_indipendent_io_control);
                    dateWidget.setLayoutParams(layoutParams);
                    container.addView(dateWidget);

                    dateStateManager = StateManagersFactory.createDateStateManager(dateStateManager, this, mainView, R.id.generic_indipendent_io_control);
                    currentStateManager = dateStateManager;
                    break;

                // The inc/dec setpoint widget gets a combined manager, given the current setpoint
                // label and the two manager classes to build.
                case SetPointIncDec:
                    SetpointIncDecWidget setpointIncDecWidget = new SetpointIncDecWidget(mainView.getContext());
                    setpointIncDecWidget.setId(R.id.ctlWorkingSetpoint);
                    setpointIncDecWidget.setLayoutParams(layoutParams);
                    container.addView(setpointIncDecWidget);

                    setpointAdjustCombinedStateManager = StateManagersFactory.createSetpointStateManager(setpointAdjustCombinedStateManager, this, mainView, R.id.ctlWorkingSetpoint, R.string.current_setpoint_name, GenericSetpointIncDecStateManager.class,
                            GenericSetpointStateManager.class);
                    currentStateManager = setpointAdjustCombinedStateManager;

                    break;

                // A 1-bit GenericValue is treated as a binary output, with the same Send0/Send1
                // handling as the binary cases. Any other size becomes a numeric value widget.
                case GenericValue:
                    if (comobj.getSize() == 1)
                    {
                        SingleOutputWidget singleOutputWidget2 = new SingleOutputWidget(mainView.getContext(), comobj.getName(), comobj.getType());
                        singleOutputWidget2.setId(R.id.generic_indipendent_io_control);
                        singleOutputWidget2.setLayoutParams(layoutParams);
                        container.addView(singleOutputWidget2);

                        if (KnxDeviceFactory.getMetadataValueOr(element, comobj.getName(), Metadata.press_release_action, "").equals("Send0")) {
                            singleOutputWidget2.disableTrue();
                            onOffStateManager = StateManagersFactory.createGenericBool(onOffStateManager, comobj.getName(), this, mainView, R.id.generic_indipendent_io_control);
                            currentStateManager = onOffStateManager;
                        } else if (KnxDeviceFactory.getMetadataValueOr(element, comobj.getName(), Metadata.press_release_action, "").equals("Send1")) {
                            singleOutputWidget2.disableFalse();
                            onOffStateManager = StateManagersFactory.createGenericBool(onOffStateManager, comobj.getName(), this, mainView, R.id.generic_indipendent_io_control);
                            currentStateManager = onOffStateManager;
                        } else {
                            onOffStateManager = StateManagersFactory.createGenericBool(onOffStateManager, comobj.getName(), this, mainView, R.id.generic_indipendent_io_control);
                            currentStateManager = onOffStateManager;
                        }
                        break;
                    } else {
                        // Numeric generic values pick their manager class from datatype and size,
                        // so the same widget serves float and integer encodings.
                        GenericValueWidget widget = new GenericValueWidget(mainView.getContext());
                        widget.setId(R.id.generic_indipendent_io_control);
                        widget.setLayoutParams(layoutParams);

                        widget.setUnit(comobj.getUnit());

                        container.addView(widget);

                        Class smKls;

                        boolean isValueFloat2 = comobj.getType() == ComobjDatasubtypes.float_;
                        // A float of size 16 uses the 16-bit float manager, and any other float
                        // size uses the 32-bit one. The bounds follow the same 16-versus-other
                        // split as in SetPoint.
                        if (isValueFloat2) {
                            smKls = comobj.getSize() == 16 ? Generic16BitFloatStateManager.class : Generic32BitFloatStateManager.class;

                            if (comobj.getSize() == 16)
                                widget.setFormatString("%.2f");
                            else
                                widget.setFormatString("%.2f");
                            if (comobj.getSize() == 16)
                                widget.setMinimumValue(-670760L);
                            else
                                widget.setMinimumValue(-12810241024L);

                            if (comobj.getSize() == 16)
                                widget.setMaximumValue(670760L);
                            else
                                widget.setMaximumValue(12810241023L);
                        } else {
                            // Same range rule as in SetPoint, e.g. a signed 32-bit object gives
                            // maxVal 2147483647 and minVal -2147483648, and selects the 32-bit
                            // signed manager from slot 3.
                            index = comobj.getSize() / 8;
                            maxVal = (1L << (comobj.getSize() - (comobj.getType() == ComobjDatasubtypes.unsigned ? 0 : 1))) - 1;
                            minVal = (comobj.getType() == ComobjDatasubtypes.unsigned) ? 0 : -maxVal - 1;

                            // The class chosen here is passed to the factory, so a size of 24
                            // hands it a null class.
                            smKls = (comobj.getType() == ComobjDatasubtypes.unsigned) ? UNSIGNED_STATE_MANAGERS[index - 1] : SIGNED_STATE_MANAGERS[index - 1];

                                widget.setFormatString("%d");

                                widget.setAllowSigned(comobj.getType() == ComobjDatasubtypes.unsigned ? false : true);

                                widget.setMinimumValue(minVal);
                                widget.setMaximumValue(maxVal);
                        }

                        // The factory builds the value manager from the class chosen above and
                        // binds it to the generic control id.
                        valueStateManager = StateManagersFactory.createGenericValueStateManager(valueStateManager, this, mainView, R.id.generic_indipendent_io_control, smKls);
                        currentStateManager = valueStateManager;
                        break;
                    }

                // Percent-style objects, including humidity thresholds, use a slider whose width
                // comes from a dimension resource instead of wrap-content.
                case GenericPercent:
                case HumidityThreshold:
                    GenericPercentWidget genericPercentWidget = new GenericPercentWidget(mainView.getContext());
                    genericPercentWidget.setId(R.id.generic_indipendent_io_control);
                    // Changing the width affects only this widget, because layoutParams is created
                    // fresh on each getView call and only one branch runs.
                    layoutParams.width = (int) genericPercentWidget.getContext().getResources().getDimension(R.dimen.default_slider_width);
                    genericPercentWidget.setLayoutParams(layoutParams);
                    container.addView(genericPercentWidget);

                    percentStateManager = StateManagersFactory.createGenericPercentStateManager(percentStateManager, this, mainView, R.id.generic_indipendent_io_control);
                    currentStateManager = percentStateManager;
                    break;

                // Unhandled object names get no widget. currentStateManager keeps its earlier
                // value, which is null on the first call, so the lifecycle methods do nothing.
                default:
                    break;
            }
        }

        // Registering the listener lets the base class call onViewAttached once the view joins the
        // window.
        mainView.addOnAttachStateChangeListener(attachListener);
        return mainView;
    }

    /**
     * After the base class handles the attach, a sending RGB control is marked expandable and its
     * more button is shown; read-only RGB and all other controls are left as the base class set
     * them.
     */
    @Override
    public void onViewAttached(View v) {
        super.onViewAttached(v);

        if (currentStateManager != null && currentStateManager instanceof DimRGBValueStateManager) {
            // An RGB control that can send values becomes expandable
            if (currentStateManager.getSendComobj() != null) {
                expandable = true;
                moreButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts an asynchronous state read on the active manager only; no read happens when getView
     * chose no manager.
     */
    @Override
    public void readStateAsync() {
        if (currentStateManager != null) {
            currentStateManager.receiveStateAsync();
        }
    }

    /**
     * super.setExpanded is called first because the resize below reads this.expanded, which the
     * base class sets.
     */
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);

        if (view != null) {
            if (currentStateManager != null && currentStateManager instanceof DimRGBValueStateManager) {
                // Resize the RGB widget only when it can send values
                if (currentStateManager.getSendComobj() != null) {
                    // Looked up from the current view each time, so the widget must be a child of
                    // view with the ctlDimRGB id, as set in getView.
                    DimRGBWidget dimRGBWidget = (DimRGBWidget) ViewUtils.findView(view, R.id.ctlDimRGB);

                    dimRGBWidget.setSizeSmall(!this.expanded);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dimRGBWidget.getLayoutParams();
                    // Expanded uses the taller RGB row dimension and the small size off, while
                    // collapsed goes back to the single row height with the small size on,
                    // matching the size getView set first.
                    params.height = (int) dimRGBWidget.getResources().getDimension(this.expanded ? R.dimen.row_expanded_rgb_height : R.dimen.row_height);
                    params.topMargin = this.expanded ? 0 : ViewUtils.dpToPx(0, dimRGBWidget.getContext());
                    params.bottomMargin = this.expanded ? ViewUtils.dpToPx(0, dimRGBWidget.getContext()) : 0;
                }
            }
        }
    }
}
