package com.welvimex.knx.gathome.knxtasks;

import android.util.Log;
import android.view.View;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.widgets2.FeedbackWidgetHolder;
import com.welvimex.knx.gathome.widgets2.StateWidgetHolder;
import com.welvimex.knx.gathome.controls.KnxDeviceFactory;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.interfaces.IKnxDevice;
import com.welvimex.knx.gathome.model.data_structures.VirtualElement;
import com.welvimex.knx.gathome.model.list_wrappers.AreaWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.GeneralAreaWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.SectorWrapper;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.widgets.DateWidget;
import com.welvimex.knx.gathome.widgets.DimIncDecWidget;
import com.welvimex.knx.gathome.widgets.DimLevelWidget;
import com.welvimex.knx.gathome.widgets.DimRGBWidget;
import com.welvimex.knx.gathome.widgets.EnableDisableAlarmWidget;
import com.welvimex.knx.gathome.widgets.GenericFloatValueWidget;
import com.welvimex.knx.gathome.widgets.GenericPercentWidget;
import com.welvimex.knx.gathome.widgets.GenericValueWidget;
import com.welvimex.knx.gathome.widgets.HVACPresetOnlyFeedbackWidget;
import com.welvimex.knx.gathome.widgets.HVACPresetWidget;
import com.welvimex.knx.gathome.widgets.HeatCoolWidget;
import com.welvimex.knx.gathome.widgets.LamellaeUpDownWidget;
import com.welvimex.knx.gathome.widgets.LockWidget;
import com.welvimex.knx.gathome.widgets.OnOffWidget;
import com.welvimex.knx.gathome.widgets.PriorityOnOffWidget;
import com.welvimex.knx.gathome.widgets.PriorityUpDownWidget;
import com.welvimex.knx.gathome.widgets.SetpointDashboardWidget;
import com.welvimex.knx.gathome.widgets.SetpointIncDecWidget;
import com.welvimex.knx.gathome.widgets.ShutterPositionWidget;
import com.welvimex.knx.gathome.widgets.StopMoveWidget;
import com.welvimex.knx.gathome.widgets.TemperatureHumidityWidget;
import com.welvimex.knx.gathome.widgets.TimeWidget;
import com.welvimex.knx.gathome.widgets.UpDownWidget;
import com.welvimex.knx.gathome.widgets.generic_versions.SingleOutputWidget;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.EnergyComobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.welvimex.schemas.knxapp_v10.Metadata;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Questa classe fornisce dei metodi per creare e collegare gli oggetti
 * XXXStateManager con i relativi widget.
 */
public class StateManagersFactory {

    public static class SetpointDashboardMetaStateManager {
        public SetpointForDashboardStateManager.WorkingSetpointForDashboardStateManager workingSetpointStateManager = null;
        public SetpointForDashboardStateManager.ProgrammedSetpointForDashboardStateManager programmedSetpointStateManager = null;

        public SetpointDashboardMetaStateManager() {
        }

        /**
         * Copies only the references, so both containers share the same two managers afterwards.
         */
        public void assign(SetpointDashboardMetaStateManager other) {
            this.workingSetpointStateManager = other.workingSetpointStateManager;
            this.programmedSetpointStateManager = other.programmedSetpointStateManager;
        }

        public void close() {
            workingSetpointStateManager.close();
            programmedSetpointStateManager.close();
        }

        /**
         * The unit is taken from the first source that is not null, in this order: the working
         * receive unit, the programmed receive unit, the working send unit, then the programmed
         * send unit. It returns null when none of them gives a unit, and either manager may be
         * null.
         */
        public String getTemperatureUnit() {
            String unit = null;

            if (workingSetpointStateManager != null && workingSetpointStateManager.getReceiveTemperatureUnit() != null) {
                unit = workingSetpointStateManager.getReceiveTemperatureUnit();
            }

            if (unit == null && programmedSetpointStateManager != null && programmedSetpointStateManager.getReceiveTemperatureUnit() != null) {
                unit = programmedSetpointStateManager.getReceiveTemperatureUnit();
            }

            if (unit == null && workingSetpointStateManager != null && workingSetpointStateManager.getSendTemperatureUnit() != null) {
                unit = workingSetpointStateManager.getSendTemperatureUnit();
            }

            if ((unit == null) && programmedSetpointStateManager != null && (programmedSetpointStateManager.getSendTemperatureUnit() != null)) {
                unit = programmedSetpointStateManager.getSendTemperatureUnit();
            }

            return unit;
        }

        public void notifyWidgetDetached() {
            workingSetpointStateManager.notifyWidgetDetached();
            programmedSetpointStateManager.notifyWidgetDetached();
        }

        public void receiveStateAsync() {
            workingSetpointStateManager.receiveStateAsync();
            programmedSetpointStateManager.receiveStateAsync();
        }
    }

    /**
     * TemperatureHumidityHvacValveStateMetaManager è un container per i gestori di stato
     * di temperatura, umidità, valvole HVAC e modo caldo/freddo delle valvole
     */
    public static class TemperatureHumidityHvacValveStateMetaManager {
        public TemperatureStateManager temperatureStateManager;
        public HumidityStateManager humidityStateManager;
        public HvacValveStateHeatCoolStateManager hvacHvacValveHeatCoolStateManager;
        public HvacValveStateCoolStateManager hvacHvacValveCoolStateManager;
        public HvacValveStateHeatStateManager hvacHvacValveHeatStateManager;
        public HvacModeHeatCoolValveStateManager hvacModeHeatCoolValveStateManager;

        public TemperatureHumidityHvacValveStateMetaManager() {
        }

        /**
         * Copies only the references, so both containers share the same six managers afterwards.
         */
        public void assign(TemperatureHumidityHvacValveStateMetaManager other) {
            this.temperatureStateManager = other.temperatureStateManager;
            this.humidityStateManager = other.humidityStateManager;
            this.hvacHvacValveHeatCoolStateManager = other.hvacHvacValveHeatCoolStateManager;
            this.hvacHvacValveHeatStateManager = other.hvacHvacValveHeatStateManager;
            this.hvacHvacValveCoolStateManager = other.hvacHvacValveCoolStateManager;
            this.hvacModeHeatCoolValveStateManager = other.hvacModeHeatCoolValveStateManager;
        }


        public void close() {
            temperatureStateManager.close();
            humidityStateManager.close();
            hvacHvacValveHeatCoolStateManager.close();
            hvacHvacValveCoolStateManager.close();
            hvacHvacValveHeatStateManager.close();
            hvacModeHeatCoolValveStateManager.close();
        }

        public void notifyWidgetDetached() {
            temperatureStateManager.notifyWidgetDetached();
            humidityStateManager.notifyWidgetDetached();
            hvacHvacValveCoolStateManager.notifyWidgetDetached();
            hvacHvacValveHeatCoolStateManager.notifyWidgetDetached();
            hvacHvacValveHeatStateManager.notifyWidgetDetached();
            hvacModeHeatCoolValveStateManager.notifyWidgetDetached();
        }

        public void receiveStateAsync() {
            temperatureStateManager.receiveStateAsync();
            humidityStateManager.receiveStateAsync();
            hvacHvacValveCoolStateManager.receiveStateAsync();
            hvacHvacValveHeatCoolStateManager.receiveStateAsync();
            hvacHvacValveHeatStateManager.receiveStateAsync();
            hvacModeHeatCoolValveStateManager.receiveStateAsync();
        }
    }

    /**
     * ShutterMetaManager è un container per quattro object com. dell'apparecchio Shutter,
     * ossia UpDownStateManager, ShutterMovingStateManager, ShutterPositionForUpDownStateManager e
     * StopMoveForUpDownStateManager
     */
    public static class ShutterMetaManager {
        public UpDownStateManager upDown;
        public ShutterMovingStateManager moving;
        public ShutterPositionForUpDownStateManager position;
        public StopMoveForUpDownStateManager stopMove;

        private Timer tmrAutoStop;
        private OnMovementChangeListener onMovementChange;

        public interface OnMovementChangeListener {
            void movementChanged(ShutterMetaManager manager);
        }

        public ShutterMetaManager() {
        }

        /**
         * Copies the references, including the pending auto-stop timer and the movement listener.
         * Both containers then drive the same timer.
         */
        public void assign(ShutterMetaManager other) {
            this.upDown = other.upDown;
            this.moving = other.moving;
            this.position = other.position;
            this.stopMove = other.stopMove;
            this.tmrAutoStop = other.tmrAutoStop;
            this.onMovementChange = other.onMovementChange;
        }

        /**
         * <p>Restituisce true se è possibile fermare il movimento del device</p>
         *
         * @return true se è possibile fermare il movimento del device
         */
        public boolean canStop() {
            return true;
        }

        public void close() {
            upDown.close();
            moving.close();
            position.close();
            stopMove.close();
            stopTimer();
        }

        void notifyMovementChange() {
            if (onMovementChange != null) onMovementChange.movementChanged(this);
        }

        public void notifyWidgetDetached() {
            moving.notifyWidgetDetached();
            position.notifyWidgetDetached();
        }

        public void receiveStateAsync() {
            moving.receiveStateAsync();
            position.receiveStateAsync();
        }

        /**
         * <p>Fissa il listener da utilizzare quando viene richiesta una
         * variazione nel movimento del device</p>
         *
         * @param listener è il listener da fissare
         */
        public void setOnMovementChangeListener(OnMovementChangeListener listener) {
            onMovementChange = listener;
        }

        /**
         * The default auto-stop delay is 30 * 1000 = 30000 ms, that is 30 seconds.
         */
        void startTimer(UpDownWidget widget) {
            startTimer(widget, 30 * 1000);
        }

        /**
         * Each call creates a new Timer and overwrites tmrAutoStop. Callers call stopTimer()
         * first, so that an earlier timer cannot fire later.
         */
        void startTimer(final UpDownWidget widget, int millis) {
            tmrAutoStop = new Timer();
            tmrAutoStop.schedule(new TimerTask() {

                @Override
                public void run() {
                    // run() executes on the Timer thread. The widget update and the listener call
                    // are therefore posted to the App handler, and the field is cleared right
                    // away.
                    App.getInstance().getHandler().post(() -> {
                        widget.setStopped();
                        notifyMovementChange();
                    });
                    tmrAutoStop = null;
                }
            }, millis);
        }

        /**
         * Cancelling is a no-op when no timer is pending, so close() and the click handlers can
         * call this at any time.
         */
        void stopTimer() {
            if (tmrAutoStop != null) {
                tmrAutoStop.cancel();
                tmrAutoStop = null;
            }
        }
    }

    /**
     * VenetianBlindMetaManager è un container per cinque object com. dell'apparecchio Venetian Blind,
     * ossia LamellaeStepStateManager, UpDownStateManager, ShutterMovingStateManager,
     * ShutterPositionForUpDownStateManager e StopMoveForUpDownStateManager.
     * Estende ShutterMetaManager, includendo lamellaeStep
     */
    public static class VenetianBlindMetaManager extends ShutterMetaManager {
        public LamellaeStepStateManager lamellaeStep;

        public VenetianBlindMetaManager() {
            super();
        }

        @Override
        public boolean canStop() {
            return ((this.upDown.getStateWidget().getCurrentState().movementState == UpDownWidget.States.UP)
                    || (this.upDown.getStateWidget().getCurrentState().movementState == UpDownWidget.States.DOWN));
        }

        @Override
        public void close() {
            super.close();
            lamellaeStep.close();
        }
    }

    private static final String TAG = StateManagersFactory.class.getSimpleName();

    /**
     * Holds one list of managers per device, shared by all create methods. This lets a later
     * screen reuse the manager built for the same device instead of creating a new one.
     */
    private static Map<IKnxDevice, List<AbstractStateManager>> knxDevicesStateManagers = new HashMap<>();

    private StateManagersFactory() {
    }

    // ATTACH METHODS

    private static <T, W extends View & IHasState<T>> void attach(AbstractStateManager<T> asm, W stateWidget) {
        StateWidgetHolder<T, W> swh = (StateWidgetHolder<T, W>) asm.getStateWidget();
        swh.setModel(asm);
        stateWidget.addOnAttachStateChangeListener( swh );
    }
    /**
     * The feedback holder is cast the same way and must be a FeedbackWidgetHolder.
     */
    private static <T, W extends View & IHasState<T>, F extends View & IHasFeedback<T>> void attach(AbstractStateManager<T> asm, W stateWidget, F feedbackWidget) {
        attach(asm, stateWidget);
        feedbackWidget.addOnAttachStateChangeListener((FeedbackWidgetHolder<T, F>) asm.getFeedbackWidget());
    }


    // GLOBAL METHODS

    public static void resetStates() {
        Iterator<List<AbstractStateManager>> iterator = knxDevicesStateManagers.values().iterator();
        while (iterator.hasNext()) {
            Iterator<AbstractStateManager> stateManagerIterator = iterator.next().iterator();
            while (stateManagerIterator.hasNext()) {
                stateManagerIterator.next().resetState();
            }
        }
        knxDevicesStateManagers = new HashMap<>();
    }

    /**
     * Appends without checking for duplicates. The same manager stored twice appears twice in the
     * device's list.
     */
    private static void storeStateManager(IKnxDevice knxDevice, AbstractStateManager stateManager) {
        List<AbstractStateManager> stateManagerList = knxDevicesStateManagers.get(knxDevice);
        if (stateManagerList == null) {
            stateManagerList = new ArrayList<>();
        }
        stateManagerList.add(stateManager);
        knxDevicesStateManagers.put(knxDevice, stateManagerList);
    }

    /**
     * Returns null for a null device or a device with no list. isInstance also matches subclasses,
     * and when several managers match, the last one in the list wins.
     */
    private static <T> T getStoredStateManager(IKnxDevice knxDevice, Class<T> clazz) {
        T result = null;

        if (knxDevice != null) {
            if (knxDevicesStateManagers.containsKey(knxDevice)) {
                List<AbstractStateManager> stateManagerList = knxDevicesStateManagers.get(knxDevice);

                if (stateManagerList != null) {
                    Iterator<AbstractStateManager> iterator = stateManagerList.iterator();
                    while (iterator.hasNext()) {
                        AbstractStateManager stateManager = iterator.next();
                        if (clazz.isInstance(stateManager)) {
                            result = (T) stateManager;
                        }
                    }
                }
            }
        }

        return result;
    }


    // CUSTOM METHODS

    /**
     * createOnOff crea un OnOffStateManager legato ad un widget OnOffWidget
     * e lo restituisce al chiamante. Se stateManager è fornito, aggiorna il widget
     * e restituisce stateManager al chiamante, senza creare un nuovo oggetto.
     *
     * @param stateManager è l'eventuale OnOffStateManager che è già stato creato e va
     *                     sistemato nel nuovo widget
     * @param knxDevice
     * @param container    è il view sul quale cercare il widget
     * @param resourceId   è l'id del widget OnOffWidget
     * @return lo OnOffStateManager
     */
    public static OnOffStateManager createOnOff(OnOffStateManager stateManager,
                                                IKnxDevice knxDevice,
                                                View container, int resourceId) {
        return createOnOff(stateManager, knxDevice, container, resourceId, false);
    }

    /**
     * createOnOff crea un OnOffStateManager legato ad un widget OnOffWidget
     * e lo restituisce al chiamante. Se stateManager è fornito, aggiorna il widget
     * e restituisce stateManager al chiamante, senza creare un nuovo oggetto.
     *
     * @param stateManager      è l'eventuale OnOffStateManager che è già stato creato e va
     *                          sistemato nel nuovo widget
     * @param knxDevice
     * @param container         è il view sul quale cercare il widget
     * @param resourceId        è l'id del widget OnOffWidget
     * @param enableSendBackOff passato al costruttore dell'OnOffStateManager
     * @return lo OnOffStateManager
     */
    public static OnOffStateManager createOnOff(OnOffStateManager stateManager,
                                                IKnxDevice knxDevice,
                                                View container, int resourceId,
                                                boolean enableSendBackOff) {
        final OnOffStateManager fStateManager;
        final OnOffWidget oo = (OnOffWidget) container.findViewById(resourceId);

        // A manager passed in by the caller takes priority over the stored one. It is not added to
        // the store.
        if (stateManager != null) {
            stateManager = fStateManager = stateManager;
        } else {
            stateManager = getStoredStateManager(knxDevice, OnOffStateManager.class);
            if (stateManager == null) {
                stateManager = fStateManager = new OnOffStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), enableSendBackOff);
                storeStateManager(knxDevice, stateManager);
            } else {
                fStateManager = stateManager;
            }
        }

        // The same OnOffWidget is used both as the state widget and as the feedback widget.
        attach(stateManager, oo, oo);

        // listener che trasferisce i dati al gestore di stato
        oo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (fStateManager.getReceiveGroupAddress() != null) oo.setEnabled(false);
            fStateManager.sendStateAsync();
        });

        // disabilita il widget se l'apparecchio è provvisto di feedback
        if (fStateManager.getReceiveGroupAddress() != null) oo.setEnabled(false);

        return stateManager;
    }


    /**
     * createOnOff crea un OnOffStateManager legato ad un widget OnOffWidget; se manca
     * l'indirizzo di invio lo sostituisce con un DimmerVirtualOnOffStateManager.
     *
     * @param stateManager       è l'eventuale OnOffStateManager che è già stato creato
     * @param knxDevice
     * @param container          è il view sul quale cercare il widget
     * @param resourceId         è l'id del widget OnOffWidget
     * @param virtualDimIncDecSM virtualDimIncDecSM
     * @param virtualDimValueSM  virtualDimValueSM
     * @return lo OnOffStateManager
     */
    public static OnOffStateManager createOnOff(OnOffStateManager stateManager,
                                                IKnxDevice knxDevice,
                                                View container, int resourceId,
                                                DimIncDecStateManager virtualDimIncDecSM,
                                                DimValueStateManager virtualDimValueSM) {
        // When the caller passes a manager, it is used as is, and the virtual replacement below is
        // skipped.
        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, OnOffStateManager.class);
            if (stateManager == null) {
                // Builds the manager with enableSendBackOff set to true, going through the other
                // overload.
                stateManager = createOnOff(stateManager, knxDevice, container, resourceId, true);
                storeStateManager(knxDevice, stateManager);
            }

            // Without a send address the real manager is closed and replaced by a virtual one
            // built on the two dimmer managers. The replacement is not stored, so the next lookup
            // again finds the closed one.
            if (stateManager.getSendGroupAddress() == null) {
                stateManager.close();
                stateManager = new DimmerVirtualOnOffStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), virtualDimIncDecSM, virtualDimValueSM);
            }
        }

        final OnOffStateManager fStateManager = stateManager;
        final OnOffWidget ooWidget = (OnOffWidget) container.findViewById(resourceId);
        attach(fStateManager, ooWidget, ooWidget);
        ooWidget.setOnCheckedChangeListener((buttonView, isChecked) -> fStateManager.sendStateAsync());

        return stateManager;
    }

    /**
     * createOnOff crea un OnOffStateManager legato ad un widget OnOffWidget; se manca
     * l'indirizzo di invio lo sostituisce con un DimmerRGBVirtualOnOffStateManager.
     *
     * @param stateManager l'eventuale OnOffStateManager che è già stato creato
     * @param knxDevice
     * @param container    il View che contiene l'OnOffWidget
     * @param resourceId   l'id del widget OnOffWidget
     * @param virtualRGBSM il DimRGBValueStateManager del dimmer
     * @return l'OnOffStateManager collegato al widget OnOffWidget
     */
    public static OnOffStateManager createOnOff(OnOffStateManager stateManager,
                                                IKnxDevice knxDevice,
                                                View container, int resourceId,
                                                DimRGBValueStateManager virtualRGBSM) {
        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, OnOffStateManager.class);
            if (stateManager == null) {
                stateManager = createOnOff(stateManager, knxDevice, container, resourceId, true);
                storeStateManager(knxDevice, stateManager);
            }

            // Same replacement as the dimmer overload, but built on the RGB value manager. This
            // replacement is not stored either.
            if (stateManager.getSendGroupAddress() == null) {
                stateManager.close();
                stateManager = new DimmerRGBVirtualOnOffStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), virtualRGBSM);
            }
        }

        final OnOffStateManager fStateManager = stateManager;
        final OnOffWidget ooWidget = (OnOffWidget) container.findViewById(resourceId);
        attach(fStateManager, ooWidget, ooWidget);
        ooWidget.setOnCheckedChangeListener((buttonView, isChecked) -> fStateManager.sendStateAsync());

        return stateManager;
    }

    /**
     * createPriorityOnOff crea un PriorityOnOffStateManager collegato al widget PriorityOnOffWidget.
     * <p>
     * - quando riceve un comando di forzatura On o Off, imposta e disabilita il widget di onOffSM
     * <p>
     * - quando riceve un comando di forzatura non attiva, abilita il widget di onOffSM
     *
     * @param stateManager il PriorityOnOffStateManager eventualmente già creato
     * @param knxDevice
     * @param container    il View che contiene il PriorityOnOffWidget
     * @param resourceId   l'id del widget PriorityOnOffWidget
     * @param onOffSM      l'OnOffStateManager collegato al widget OnOffWidget
     * @return il PriorityOnOffStateManager collegato al widget PriorityOnOffWidget
     */
    public static PriorityOnOffStateManager createPriorityOnOff(PriorityOnOffStateManager stateManager,
                                                                IKnxDevice knxDevice,
                                                                View container, int resourceId,
                                                                OnOffStateManager onOffSM) {
        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, PriorityOnOffStateManager.class);
            if (stateManager == null) {
                stateManager = new PriorityOnOffStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            }
        }
        final PriorityOnOffStateManager fStateManager = stateManager;
        final PriorityOnOffWidget priorityOnOffWidget = (PriorityOnOffWidget) container.findViewById(resourceId);
        attach(fStateManager, priorityOnOffWidget);

        // riporta la forzatura sul widget on/off e invia lo stato
        priorityOnOffWidget.setOnPriorityOnOffChangedListener((newState) -> {
            // The forcing is applied only when the on/off manager has a StateWidgetHolder with a
            // live widget. Otherwise only the priority state is sent.
            if (onOffSM != null && onOffSM.getStateWidget() instanceof StateWidgetHolder) {
                StateWidgetHolder<Boolean, OnOffWidget> onOffSwh = (StateWidgetHolder<Boolean, OnOffWidget>) onOffSM.getStateWidget();
                OnOffWidget onOffWidget = onOffSwh.getFirstWidget();

                if (onOffWidget != null) {
                    if (newState != PriorityOnOffStateManager.States.NOT_FORCED) {
                        // FORCED_ON checks the switch and any other forced state clears it. While
                        // forcing is active, the switch stays disabled.
                        onOffWidget.setChecked(newState == PriorityOnOffStateManager.States.FORCED_ON);
                        // durante la forzatura il widget non è modificabile
                        if (!onOffWidget.isDisabled()) onOffWidget.disable();
                    }
                    // abilita perchè non ci sono forzature
                    else onOffWidget.enable();

                }
            }
            fStateManager.sendStateAsync();
        });
        return stateManager;
    }

    /**
     * createPriorityUpDown crea un PriorityUpDownStateManager collegato al widget
     * PriorityUpDownWidget e lo restituisce al chiamante.
     * Con una forzatura attiva disabilita up-down e posizione, con la forzatura
     * non attiva li abilita.
     *
     * @param stateManager   è l'eventuale PriorityUpDownStateManager che è già stato creato e va
     *                       sistemato nel nuovo widget
     * @param knxDevice
     * @param container      è il view sul quale cercare il widget
     * @param resourceId     è l'id del widget PriorityUpDownWidget
     * @param shutterManager è l'ShutterMetaManager del device Shutter
     * @param positionUI     è il gestore di stato della posizione
     * @return il PriorityUpDownStateManager
     */
    public static PriorityUpDownStateManager createPriorityUpDown(PriorityUpDownStateManager stateManager,
                                                                  IKnxDevice knxDevice,
                                                                  View container, int resourceId,
                                                                  ShutterMetaManager shutterManager,
                                                                  ShutterPositionStateManager positionUI) {
        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, PriorityUpDownStateManager.class);
            if (stateManager == null) {
                stateManager = new PriorityUpDownStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            }
        }
        final PriorityUpDownStateManager fStateManager = stateManager;
        final PriorityUpDownWidget priorityUpDownWidget = (PriorityUpDownWidget) container.findViewById(resourceId);
        attach(fStateManager, priorityUpDownWidget);

        // quando riceve un comando di forzatura SU o GIU disabilita upDownWidget e la posizione
        // mentre con il comando NOT_FORCED li abilita
        priorityUpDownWidget.setOnPriorityOnOffChangedListener((newState) -> {
            // The upDown manager and its holder widget must be present. If they are not, only the
            // priority state is sent.
            if (shutterManager != null && shutterManager.upDown != null
                    && shutterManager.upDown.getStateWidget() instanceof StateWidgetHolder) {
                StateWidgetHolder<UpDownWidget.Command, UpDownWidget> upDownSwh = (StateWidgetHolder<UpDownWidget.Command, UpDownWidget>) shutterManager.upDown.getStateWidget();
                UpDownWidget upDownWidget = upDownSwh.getFirstWidget();

                if (upDownWidget != null) {
                    if (newState != PriorityUpDownStateManager.States.NOT_FORCED) {
                        // Any forced state other than FORCED_UP is treated as down.
                        if (newState == PriorityUpDownStateManager.States.FORCED_UP) upDownWidget.goUp();
                        else upDownWidget.goDown();

                        if (!upDownWidget.isDisabled()) upDownWidget.disable();
                        if (!positionUI.getStateWidget().isDisabled()) positionUI.getStateWidget().disable();

                        // Without a moving-feedback address, the end of the forced movement is
                        // simulated by the 30-second auto-stop timer.
                        if (shutterManager.moving.getReceiveGroupAddress() == null) {
                            shutterManager.stopTimer();
                            shutterManager.startTimer(upDownWidget);
                        }

                        // For venetian blinds, the lamellae are locked together with up/down and
                        // position. NOT_FORCED unlocks all of them.
                        if (shutterManager instanceof VenetianBlindMetaManager) {
                            ((VenetianBlindMetaManager) shutterManager).lamellaeStep.getStateWidget().disable();
                        }
                    }
                    // abilita perchè non ci sono forzature
                    else {
                        upDownWidget.enable();
                        positionUI.getStateWidget().enable();

                        if (shutterManager instanceof VenetianBlindMetaManager) {
                            ((VenetianBlindMetaManager) shutterManager).lamellaeStep.getStateWidget().enable();
                        }
                    }
                }
            }
            fStateManager.sendStateAsync();
        });
        return stateManager;
    }

    /**
     * createAlarmSensor crea, a partire dall'elemento Sensor ed un widget a icona, il necessario
     * per il funzionamento di un sensore allarme.
     *
     * @param stateManager l'OnOffStateManager del sensore, eventualmente già creato.
     * @param element      l'elemento Sensor
     * @param widget       il widget a icona
     * @return l'oggetto creato o quello fornito
     */
    public static OnOffStateManager createAlarmSensor(OnOffStateManager stateManager, final KnxInstallation.BurglarAlarm.Area.Sector.Sensors.Sensor element, SingleOutputWidget widget) {
        // Alarm sensors are not looked up in or added to the shared store. A null argument always
        // produces a new GenericBoolStateManager.
        if (stateManager == null)
            stateManager = new GenericBoolStateManager(ComobjType.AlarmSensor, VirtualElement.create(element), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);

        attach(stateManager, widget, widget);

        final OnOffStateManager fStateManager = stateManager;
        widget.setOnClickListener((v) -> fStateManager.sendStateAsync());

        return stateManager;
    }

    /**
     * <p>Crea un DateStateManager collegato al widget DateWidget.</p>
     *
     * @param stateManager
     * @param knxDevice
     * @param container
     * @param resourceId
     * @return l'oggetto creato
     */
    public static DateStateManager createDateStateManager(DateStateManager stateManager, IKnxDevice knxDevice, View container, int resourceId) {
        final DateWidget dateWidget = (DateWidget) container.findViewById(resourceId);

        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, DateStateManager.class);
            if (stateManager == null) {
                stateManager = new DateStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            }
        }

        attach(stateManager, dateWidget, dateWidget);

        // transfer data from ui element to the state manager
        final DateStateManager fStateManager;
        fStateManager = stateManager;
        dateWidget.setOnDateChangedListener((dw) -> fStateManager.sendStateAsync());

        return stateManager;
    }

    /**
     * <p>Crea un DimIncDecStateManager collegato al widget DimIncDecWidget
     * e lo restituisce al chiamante.</p>
     *
     * @param knxDevice
     * @param container
     * @param resourceId
     * @return
     */
    public static DimIncDecStateManager createDimIncDec(DimIncDecStateManager stateManager, IKnxDevice knxDevice, View container, int resourceId) {
        final DimIncDecStateManager fStateManager;
        final DimIncDecWidget widget = (DimIncDecWidget) container.findViewById(resourceId);

        // A manager that is passed in, or found in the store, is reused. A new one is created and
        // stored only when neither exists.
        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, DimIncDecStateManager.class);
            if (stateManager == null) {
                stateManager = fStateManager = new DimIncDecStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            } else {
                fStateManager = stateManager;
            }
        } else fStateManager = stateManager;

        attach(fStateManager, widget);
        // Both the increment/decrement click and the stop click send through the same manager,
        // which holds the state to send.
        widget.setOnIncDecClickListener((v) -> fStateManager.sendStateAsync());
        widget.setOnStopClickListener((v) -> fStateManager.sendStateAsync());

        return stateManager;
    }

    /**
     * createDimValue crea un DimValueStateManager collegato al widget DimLevelWidget
     *
     * @param stateManager
     * @param knxDevice
     * @param container
     * @param resourceId
     * @return l'oggetto creato
     */
    public static DimValueStateManager createDimValue(DimValueStateManager stateManager,
                                                      IKnxDevice knxDevice, View container, int resourceId) {
        final DimLevelWidget dimWidget = (DimLevelWidget) container.findViewById(resourceId);

        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, DimValueStateManager.class);
            if (stateManager == null) {
                stateManager = new DimValueStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            }
        }

        attach(stateManager, dimWidget, dimWidget);

        // invia lo stato quando cambia il livello del widget
        final DimValueStateManager fStateManager = stateManager;
        dimWidget.setOnLevelChangedListener((v, level) -> fStateManager.sendStateAsync());

        return stateManager;
    }

    /**
     * Crea un DimRGBValueStateManager collegato al suo color-picker widget
     *
     * @param stateManager è l'eventuale DimRGBValueStateManager che è già stato creato e va
     *                     sistemato nel nuovo widget
     * @param knxDevice
     * @param container    è il view sul quale cercare il color-picker widget
     * @param resourceId   l'id del color-picker widget
     * @return il DimRGBValueStateManager
     */
    public static DimRGBValueStateManager createDimRGBValue(DimRGBValueStateManager stateManager, IKnxDevice knxDevice, View container, int resourceId) {
        final DimRGBValueStateManager fStateManager;
        final DimRGBWidget widget = (DimRGBWidget) container.findViewById(resourceId);

        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, DimRGBValueStateManager.class);
            if (stateManager == null) {
                stateManager = fStateManager = new DimRGBValueStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            } else {
                fStateManager = stateManager;
            }
        } else fStateManager = stateManager;

        attach(fStateManager, widget, widget);

        // invia lo stato quando cambia il colore del widget
        widget.setOnRGBValueChangedListener((v, rgbVal) -> fStateManager.sendStateAsync());

        return stateManager;
    }

    /**
     * Crea un ElectricalPowerSignumCombinedStateManager, che combina la potenza assoluta
     * ed il suo segno, collegato ad un GenericValueWidget.
     *
     * @param stateManager l'eventuale gestore di stato già creato
     * @param counter      il contatore energy
     * @param predicate    il filtro sugli oggetti di comunicazione del contatore
     * @param container    la View che contiene il widget
     * @param resourceId   l'id del GenericValueWidget
     * @return il gestore di stato
     */
    public static ElectricalPowerSignumCombinedStateManager createElectricalPowerSignumCombinedStateManager(ElectricalPowerSignumCombinedStateManager stateManager,
                                                                                                            KnxInstallation.Energy.Counter counter,
                                                                                                            Predicate<EnergyComobj> predicate,
                                                                                                            View container, int resourceId) {
        final GenericValueWidget valueWidget = (GenericValueWidget) container.findViewById(resourceId);

        // The combined manager is built from two virtual elements of the same counter: one for the
        // signed power and one for the absolute power. Neither of them is stored.
        if (stateManager == null) {
            PowerTypeStateManager powerTypeStateManager = new PowerTypeStateManager(VirtualElement.create(counter, ComobjType.SignumPower, predicate));
            ElectricalPowerStateManager powerStateManager = new ElectricalPowerStateManager(VirtualElement.create(counter, ComobjType.AbsolutePower, predicate), ComobjType.AbsolutePower);
            stateManager = new ElectricalPowerSignumCombinedStateManager(powerStateManager, powerTypeStateManager, new StateWidgetHolder<>(), new FeedbackWidgetHolder<>());
        }

        attach(stateManager, valueWidget, valueWidget);

        // Unit and format are set only when a receive comobj exists. "%.1f" shows one decimal
        // place, for example 1234.56 is shown as "1234.6".
        if (stateManager.getReceiveComobj() != null) {
            valueWidget.setUnit(stateManager.getReceiveComobj().getUnit());
            valueWidget.setFormatString("%.1f");
        }

        return stateManager;
    }

    /**
     * Crea, tramite il costruttore a quattro parametri di clazz, un gestore di stato
     * energy collegato ad un GenericValueWidget.
     *
     * @param clazz        la classe del gestore di stato da creare
     * @param stateManager l'eventuale gestore di stato già creato
     * @param counter      il contatore energy
     * @param comobjType   il tipo dell'oggetto di comunicazione
     * @param predicate    il filtro sugli oggetti di comunicazione del contatore
     * @param container    la View che contiene il widget
     * @param resourceId   l'id del GenericValueWidget
     * @return il gestore di stato
     */
    public static <T extends AbstractStateManager> T createGenericEnergyStateManager(Class<T> clazz, T stateManager,
                                                                                     KnxInstallation.Energy.Counter counter,
                                                                                     ComobjType comobjType,
                                                                                     Predicate<EnergyComobj> predicate,
                                                                                     View container, int resourceId) {
        final GenericValueWidget valueWidget = (GenericValueWidget) container.findViewById(resourceId);

        if (stateManager == null) {
            try {
                // The class must declare exactly one constructor with four parameters. Otherwise
                // getOnlyElement throws, the error is logged, and stateManager stays null.
                stateManager = (T) Iterables.getOnlyElement(Iterables.filter(Arrays.asList(clazz.getDeclaredConstructors()),
                        constructor -> constructor.getParameterTypes().length == 4))
                        .newInstance(VirtualElement.create(counter, comobjType, predicate), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), comobjType);
            } catch (Exception e) {
                AppUtils.log(Log.ERROR, "Unable to call the constructor of " + clazz.getSimpleName());
            }
        }

        attach(stateManager, valueWidget, valueWidget);

        // The unit is taken from the first comobj of the element, and only when the element has at
        // least one comobj.
        if (!Iterables.isEmpty(stateManager.getElement().getComobj())) {
            valueWidget.setUnit(stateManager.getElement().getComobj().get(0).getUnit());
        }

        return stateManager;
    }

    /**
     * createGenericInputOutputSetPointStateManager crea un GenericSetpointStateManager collegato
     * ad un GenericFloatValueWidget e lo restituisce al chiamante.
     * <p>
     * Se stateManager è fornito, lo usa senza crearne uno nuovo.
     * Se non è fornito, prima di crearlo verifica se esiste già un gestore di stato di tipo
     * GenericSetpointStateManager per questo knxDevice.
     *
     * @param stateManager l'eventuale GenericSetpointStateManager al quale assegnare il nuovo
     *                     widget
     * @param knxDevice
     * @param container    è la View che contiene il widget
     * @param resourceId   è l'id del GenericFloatValueWidget
     * @return il nuovo/aggiornato GenericSetpointStateManager
     */
    public static GenericSetpointStateManager createGenericInputOutputSetPointStateManager(GenericSetpointStateManager stateManager, IKnxDevice knxDevice, View container, int resourceId) {
        GenericSetpointStateManager setPointStateManager;
        final GenericFloatValueWidget floatValueWidget = (GenericFloatValueWidget) container.findViewById(resourceId);

        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, GenericSetpointStateManager.class);
            if (stateManager == null) {
                setPointStateManager = stateManager = new GenericSetpointStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            } else {
                setPointStateManager = stateManager;
            }
        } else {
            setPointStateManager = stateManager;
        }

        attach(setPointStateManager, floatValueWidget, floatValueWidget);

        // il widget è abilitato ed invia i cambiamenti solo se esiste un indirizzo di invio
        floatValueWidget.setEnabled(setPointStateManager.getSendGroupAddress() != null);
        if (setPointStateManager.getSendGroupAddress() != null) {
            final GenericSetpointStateManager finalSetPointStateManager = setPointStateManager;

            floatValueWidget.setOnValueChangedListener((v) -> finalSetPointStateManager.sendStateAsync());
        }

        return stateManager;
    }

    /**
     * createGenericPercentStateManager crea un oggetto GenericPercentStateManager e lo
     * restituisce al chiamante.
     * <p>
     * Se stateManager è fornito, lo usa senza crearne uno nuovo.
     * Se non è fornito, prima di crearlo verifica se esiste già un gestore di stato di tipo
     * GenericPercentStateManager per questo knxDevice.
     *
     * @param stateManager l'eventuale GenericPercentStateManager al quale assegnare il nuovo
     *                     widget
     * @param knxDevice
     * @param container    è la View che contiene il widget
     * @param resourceId   è l'id del widget GenericPercentWidget
     * @return il GenericPercentStateManager
     */
    public static GenericPercentStateManager createGenericPercentStateManager(GenericPercentStateManager stateManager, IKnxDevice knxDevice, View container, int resourceId) {
        GenericPercentStateManager percentStateManager;
        final GenericPercentWidget widget = (GenericPercentWidget) container.findViewById(resourceId);

        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, GenericPercentStateManager.class);
            if (stateManager == null) {
                percentStateManager = stateManager = new GenericPercentStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            } else {
                percentStateManager = stateManager;
            }
        } else {
            percentStateManager = stateManager;
        }

        // The widget range is set from the manager before attaching, for example min 0 and max
        // 100.
        widget.setMaxValue(percentStateManager.getMaximumPercent());
        widget.setMinValue(percentStateManager.getMinimumPercent());
        attach(percentStateManager, widget, widget);

        // Level changes are sent only when a send address exists. The widget itself is not
        // disabled here.
        if (percentStateManager.getSendGroupAddress() != null) {
            final GenericPercentStateManager finalPercentStateManager = percentStateManager;
            widget.setOnLevelChangedListener((widg, level) -> finalPercentStateManager.sendStateAsync());
        }

        // Unlike the sibling methods, this returns the resolved manager, which may be the stored
        // one.
        return percentStateManager;
    }

    /**
     * createGenericValueStateManager collega un gestore di stato numerico ad un oggetto
     * GenericValueWidget e lo restituisce al chiamante.
     * <p>
     * Se stateManager non è fornito, lo crea tramite il costruttore a quattro parametri di clazz.
     *
     * @param stateManager l'eventuale gestore di stato già creato
     * @param knxDevice
     * @param container    è la View che contiene il widget
     * @param resourceId   è l'id del GenericValueWidget
     * @param clazz        la classe del gestore di stato da creare
     * @return il gestore di stato
     */
    public static AbstractStateManager<Number> createGenericValueStateManager(AbstractStateManager<Number> stateManager, IKnxDevice knxDevice, View container, int resourceId, Class clazz) {
        final GenericValueWidget genericWidget = (GenericValueWidget) container.findViewById(resourceId);
        // Requires exactly one four-parameter constructor taking (element, state holder, feedback
        // holder, boolean). On failure the error is logged and stateManager stays null.
        if (stateManager == null) {
            try {
                stateManager = (AbstractStateManager<Number>) Iterables.getOnlyElement(Iterables.filter(Arrays.asList(clazz.getDeclaredConstructors()), new Predicate<Constructor>() {
                    public boolean apply(Constructor constructor) {
                        final Class[] parameterTypes = constructor.getParameterTypes();
                        return parameterTypes.length == 4;
                    }
                })).newInstance(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);
            } catch(Exception e) {
                AppUtils.log(Log.ERROR, "Unable to call the constructor of " + clazz.getSimpleName());
            }
        }

        attach(stateManager, genericWidget, genericWidget);

        // Without a send address the widget is disabled and has no value listener.
        genericWidget.setEnabled(stateManager.getSendGroupAddress() != null);
        if (stateManager.getSendGroupAddress() != null) {
            final AbstractStateManager genericValueSM = stateManager;
            genericWidget.setOnValueChangedListener((widg) -> genericValueSM.sendStateAsync());
        }

        return stateManager;
    }

    /**
     * Crea un GenericBoolStateManager collegato ad un SingleOutputWidget
     * e restituisce l'oggetto al chiamante.
     * Se lo stateManager è fornito, lo usa senza crearne uno nuovo.
     *
     * @param stateManager è l'eventuale OnOffStateManager che è già stato creato e va
     *                     sistemato nel nuovo widget
     * @param knxDevice
     * @param container    è il view sul quale cercare il widget
     * @param widgetId     è l'id del widget
     * @return il GenericBoolStateManager creato o già esistente
     */
    public static OnOffStateManager createGenericBool(OnOffStateManager stateManager, ComobjType comobjType, IKnxDevice knxDevice, View container, int widgetId) {
        OnOffStateManager fStateManager;
        final SingleOutputWidget booWidget = (SingleOutputWidget) container.findViewById(widgetId);

        if (stateManager != null) {
            stateManager = fStateManager = stateManager;
        } else {
            // The lookup uses GenericBoolStateManager, not comobjType. A stored boolean manager of
            // another comobj type for this device would be reused.
            stateManager = getStoredStateManager(knxDevice, GenericBoolStateManager.class);
            if (stateManager == null) {
                stateManager = fStateManager = new GenericBoolStateManager(comobjType, knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);
                storeStateManager(knxDevice, fStateManager);
            } else {
                fStateManager = stateManager;
            }
        }
        attach(fStateManager, booWidget, booWidget);

        final OnOffStateManager finalBooStateManager = fStateManager;
        booWidget.setOnClickListener(view -> finalBooStateManager.sendStateAsync());

        return stateManager;
    }

    /**
     * <p>Crea un HVACModeStateManager collegato al widget HeatCoolWidget
     * e lo restituisce al chiamante.</p>
     *
     * @param knxDevice
     * @param container
     * @param widgetId
     * @return il gestore di stato costruito
     */
    public static HVACModeStateManager createHVACMode(HVACModeStateManager stateManager, IKnxDevice knxDevice, View container, int widgetId) {
        final HVACModeStateManager fStateManager;
        final HeatCoolWidget hvacModeWidget = (HeatCoolWidget) container.findViewById(widgetId);
        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, HVACModeStateManager.class);
            if (stateManager == null) {
                stateManager = fStateManager = new HVACModeStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            } else {
                fStateManager = stateManager;
            }
        } else {
            fStateManager = stateManager;
        }
        attach(fStateManager, hvacModeWidget, hvacModeWidget);

        // transfer data from ui element to the state manager
        hvacModeWidget.setOnHVACModeListener((newPreset) -> {
            hvacModeWidget.setEnabled(false);
            fStateManager.sendStateAsync();
        });
        // With a receive address, the widget also starts disabled.
        if (fStateManager.getReceiveGroupAddress() != null) hvacModeWidget.setEnabled(false);

        return stateManager;
    }

    /**
     * <p>Crea un HVACPresetStateManager collegato al widget HVACPresetWidget
     * e lo restituisce al chiamante.</p>
     *
     * @param knxDevice
     * @param container
     * @param widgetId
     * @return il gestore di stato costruito
     */
    public static HVACPresetStateManager createHVACPreset(HVACPresetStateManager stateManager, IKnxDevice knxDevice, View container, int widgetId) {
        final HVACPresetStateManager fStateManager;
        final HVACPresetWidget hvacPresetWidget = (HVACPresetWidget) container.findViewById(widgetId);
        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, HVACPresetStateManager.class);
            if (stateManager == null) {
                stateManager = fStateManager = new HVACPresetStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            } else {
                fStateManager = stateManager;
            }
        } else {
            fStateManager = stateManager;
        }
        attach(fStateManager, hvacPresetWidget, hvacPresetWidget);
        hvacPresetWidget.hideHvacTitleLabel();

        // If the device has no hvac_enable_auto metadata, this falls back to "false", so the auto
        // preset stays hidden.
        String valueAutoPreset = KnxDeviceFactory.getMetadataValueOr(knxDevice.getElement(), ComobjType.HVACPreset, Metadata.hvac_enable_auto, "false");
        hvacPresetWidget.setAutoVisible(AppUtils.parseBoolean(valueAutoPreset));

        // transfer data from ui element to the state manager
        hvacPresetWidget.setOnHVACPresetListener((newPreset) -> {
            hvacPresetWidget.setEnabled(false);
            fStateManager.setStateToSend(newPreset);
            fStateManager.sendStateAsync();
        });
        if (fStateManager.getReceiveGroupAddress() != null) hvacPresetWidget.setEnabled(false);

        return stateManager;
    }

    /**
     * <p>Crea un HVACPresetStateManager collegato al widget HVACPresetOnlyFeedbackWidget
     * e lo restituisce al chiamante.</p>
     *
     * @param knxDevice
     * @param container
     * @param widgetId
     * @return il gestore di stato costruito
     */
    public static HVACPresetStateManager createHVACPresetOnlyFeedback(HVACPresetStateManager stateManager, IKnxDevice knxDevice, View container, int widgetId) {
        final HVACPresetStateManager fStateManager;
        final HVACPresetOnlyFeedbackWidget hvacPresetWidget = (HVACPresetOnlyFeedbackWidget) container.findViewById(widgetId);
        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, HVACPresetStateManager.class);
            if (stateManager == null) {
                stateManager = fStateManager = new HVACPresetStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            } else {
                fStateManager = stateManager;
            }
        } else {
            fStateManager = stateManager;
        }
        // This variant shows feedback only, so no listener is attached and nothing is sent from
        // the widget.
        attach(fStateManager, hvacPresetWidget, hvacPresetWidget);
        return stateManager;
    }

    /**
     * <p>Crea un LamellaeStepStateManager collegato al widget LamellaeUpDownWidget.</p>
     *
     * @param stateManager
     * @param knxDevice
     * @param container
     * @param resourceId
     * @return il gestore di stato
     */
    public static LamellaeStepStateManager createLamellaeStepStateManager(LamellaeStepStateManager stateManager, IKnxDevice knxDevice, View container, int resourceId) {
        final LamellaeUpDownWidget lamellaeWidget = (LamellaeUpDownWidget) container.findViewById(resourceId);

        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, LamellaeStepStateManager.class);
            if (stateManager == null) {
                stateManager = new LamellaeStepStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            }
        }

        attach(stateManager, lamellaeWidget);

        final LamellaeStepStateManager fStateManager = stateManager;
        lamellaeWidget.setOnUpDownClickListener((v) -> fStateManager.sendStateAsync());

        return stateManager;
    }

    /**
     * <p>Crea un LockStateManager collegato al widget LockWidget; quando il blocco è attivo
     * disabilita il widget dell'eventuale onOffSM.</p>
     *
     * @param stateManager
     * @param knxDevice
     * @param container
     * @param resourceId
     * @param onOffSM      l'OnOffStateManager da bloccare, può essere null
     * @return il gestore di stato
     */
    public static LockStateManager createLockStateManager(LockStateManager stateManager, IKnxDevice knxDevice, View container, int resourceId,
                                                          OnOffStateManager onOffSM) {
        final LockWidget lockWidget = (LockWidget) container.findViewById(resourceId);

        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, LockStateManager.class);
            if (stateManager == null) {
                stateManager = new LockStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            }
        }

        attach(stateManager, lockWidget);

        final LockStateManager fStateManager = stateManager;
        // Locking disables the on/off widget and unlocking enables it again. A null onOffSM only
        // sends the lock state.
        lockWidget.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (onOffSM != null) {
                IHasState<Boolean> onOffStateWidget = onOffSM.getStateWidget();
                if (checked) onOffStateWidget.disable();
                else onOffStateWidget.enable();
            }
            fStateManager.sendStateAsync();
        });

        return stateManager;
    }

    /**
     * <p>Crea un LockStateManager collegato al widget LockWidget; quando il blocco è attivo
     * disabilita i widget di up-down e posizione dello shutter.</p>
     *
     * @param stateManager
     * @param knxDevice
     * @param container
     * @param resourceId
     * @param shutterManager l'ShutterMetaManager dello shutter
     * @param positionUI     il gestore di stato della posizione
     * @return il gestore di stato
     */
    public static LockStateManager createShutterLockStateManager(LockStateManager stateManager, IKnxDevice knxDevice, View container, int resourceId,
                                                                 ShutterMetaManager shutterManager,
                                                                 ShutterPositionStateManager positionUI) {
        final LockWidget lockWidget = (LockWidget) container.findViewById(resourceId);

        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, LockStateManager.class);
            if (stateManager == null) {
                stateManager = new LockStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            }
        }

        attach(stateManager, lockWidget);

        final LockStateManager fStateManager = stateManager;
        // shutterManager, its upDown and positionUI must be non-null when the lock is toggled.
        lockWidget.setOnCheckedChangeListener((compoundButton, checked) -> {
            IHasState<UpDownWidget.Command> upDownStateWidget = shutterManager.upDown.getStateWidget();
            if (checked) {
                upDownStateWidget.disable();
                positionUI.getStateWidget().disable();
            } else {
                upDownStateWidget.enable();
                positionUI.getStateWidget().enable();
            }
            fStateManager.sendStateAsync();
        });

        return stateManager;
    }

    /**
     * <p>Crea un ShutterMetaManager con i relativi gestori di stato, collegati al widget UpDownWidget.</p>
     *
     * @param stateManager l'eventuale ShutterMetaManager già creato
     * @param knxDevice
     * @param container
     * @param resourceId   l'id del widget UpDownWidget
     * @return lo ShutterMetaManager
     */
    public static ShutterMetaManager createShutterMetaManager(ShutterMetaManager stateManager, IKnxDevice knxDevice, View container, int resourceId) {
        final UpDownWidget upDownWidget = (UpDownWidget) container.findViewById(resourceId);

        // Missing parts are filled in one by one, so a partly built meta manager is completed
        // rather than replaced.
        if (stateManager == null) {
            stateManager = new ShutterMetaManager();
        }
        if (stateManager.upDown == null) {
            stateManager.upDown = getStoredStateManager(knxDevice, UpDownStateManager.class);
            if (stateManager.upDown == null) {
                stateManager.upDown = new UpDownStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager.upDown);
            }
        }
        attach(stateManager.upDown, upDownWidget, upDownWidget);

        if (stateManager.moving == null) {
            stateManager.moving = getStoredStateManager(knxDevice, ShutterMovingStateManager.class);
            if (stateManager.moving == null) {
                // The moving, position and stopMove managers are created with true as their last
                // argument, while upDown is created with false.
                stateManager.moving = new ShutterMovingStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), true);
                storeStateManager(knxDevice, stateManager.moving);
            }
        }
        attach(stateManager.moving, upDownWidget, upDownWidget);

        if (stateManager.position == null) {
            // The position manager is never looked up in or added to the store. Each new meta
            // manager gets its own.
            stateManager.position = new ShutterPositionForUpDownStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), true);
            final ShutterMetaManager positionOwner = stateManager;
            // dopo l'invio di una posizione riavvia il timer di fermata automatica
            stateManager.position.addPostSendDataListener((sm) -> {
                UpDownWidget ownerUpDownWidget = ((StateWidgetHolder<UpDownWidget.Command, UpDownWidget>) positionOwner.upDown.getStateWidget()).getFirstWidget();
                if (ownerUpDownWidget != null) {
                    positionOwner.stopTimer();
                    positionOwner.startTimer(ownerUpDownWidget, 2000);
                }
            });
        }
        // Four managers attach to the same UpDownWidget, so its attach and detach events reach all
        // four holders.
        attach(stateManager.position, upDownWidget, upDownWidget);

        if (stateManager.stopMove == null) {
            stateManager.stopMove = getStoredStateManager(knxDevice, StopMoveForUpDownStateManager.class);
            if (stateManager.stopMove == null) {
                stateManager.stopMove = new StopMoveForUpDownStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), true);
                storeStateManager(knxDevice, stateManager.stopMove);
            }
        }
        attach(stateManager.stopMove, upDownWidget);

        final ShutterMetaManager fStateManager = stateManager;
        upDownWidget.setOnUpDownClickListener((v) -> {
            // With up/down feedback, the widget stays disabled after the click. Nothing in this
            // method enables it again.
            if (fStateManager.upDown.getReceiveGroupAddress() != null) upDownWidget.setEnabled(false);
            fStateManager.upDown.sendStateAsync();
            // senza feedback di movimento la fermata è simulata con un timer
            if (fStateManager.moving.getReceiveGroupAddress() == null) {
                fStateManager.stopTimer();
                fStateManager.startTimer(upDownWidget);
            }
            // The listener is notified right after the send. For venetian blinds this updates
            // whether the lamellae are enabled.
            fStateManager.notifyMovementChange();
        });
        upDownWidget.setOnStopClickListener((v) -> {
            // The stop is ignored when canStop() is false. For venetian blinds that means any
            // state other than UP or DOWN.
            if (fStateManager.canStop()) {
                fStateManager.stopMove.sendStateAsync();
                fStateManager.stopTimer();
                // Without moving feedback, the widget is marked stopped right away, because no
                // feedback will report it.
                if (fStateManager.moving.getReceiveGroupAddress() == null) upDownWidget.setStopped();
                upDownWidget.stop();
                fStateManager.notifyMovementChange();
            }
        });

        return stateManager;
    }

    /**
     * <p>Crea un ShutterPositionStateManager collegato al widget ShutterPositionWidget.</p>
     *
     * @param stateManager
     * @param knxDevice
     * @param container
     * @param resourceId
     * @return il gestore di stato
     */
    public static ShutterPositionStateManager createShutterPosition(ShutterPositionStateManager stateManager, IKnxDevice knxDevice, View container, int resourceId) {
        final ShutterPositionWidget positionWidget = (ShutterPositionWidget) container.findViewById(resourceId);

        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, ShutterPositionStateManager.class);
            if (stateManager == null) {
                stateManager = new ShutterPositionStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            }
        }

        attach(stateManager, positionWidget, positionWidget);

        final ShutterPositionStateManager fStateManager = stateManager;
        positionWidget.setOnPositionChangedListener((v, position) -> fStateManager.sendStateAsync());

        return stateManager;
    }

    /**
     * <p>Crea un StopMoveStateManager collegato al widget StopMoveWidget.</p>
     *
     * @param stateManager
     * @param knxDevice
     * @param container
     * @param resourceId
     * @return il gestore di stato
     */
    public static StopMoveStateManager createStopMoveStateManager(StopMoveStateManager stateManager, IKnxDevice knxDevice, View container, int resourceId) {
        final StopMoveWidget stopMoveWidget = (StopMoveWidget) container.findViewById(resourceId);

        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, StopMoveStateManager.class);
            if (stateManager == null) {
                stateManager = new StopMoveStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), true);
                storeStateManager(knxDevice, stateManager);
            }
        }

        attach(stateManager, stopMoveWidget);

        final StopMoveStateManager fStateManager = stateManager;
        stopMoveWidget.setOnClickListener((v) -> fStateManager.sendStateAsync());

        return stateManager;
    }

    /**
     * <p>Crea un VenetianBlindMetaManager: i gestori di stato dello shutter più quello
     * delle lamelle, collegato al widget LamellaeUpDownWidget.</p>
     *
     * @param stateManager       l'eventuale VenetianBlindMetaManager già creato
     * @param knxDevice
     * @param container
     * @param upDownResourceId   l'id del widget UpDownWidget
     * @param lamellaeResourceId l'id del widget LamellaeUpDownWidget
     * @return il VenetianBlindMetaManager
     */
    public static VenetianBlindMetaManager createVenetianBlindMetaManager(VenetianBlindMetaManager stateManager, IKnxDevice knxDevice, View container,
                                                                          int upDownResourceId, int lamellaeResourceId) {
        final LamellaeUpDownWidget lamellaeWidget = (LamellaeUpDownWidget) container.findViewById(lamellaeResourceId);
        // A venetian blind that is passed in is filled by the shutter method itself, since it is a
        // ShutterMetaManager. With null, a new venetian blind is created first and filled the
        // same way.
        if (stateManager == null) stateManager = new VenetianBlindMetaManager();
        final ShutterMetaManager shutterManager = createShutterMetaManager(stateManager, knxDevice, container, upDownResourceId);

        if (stateManager == null) {
            stateManager = new VenetianBlindMetaManager();
            stateManager.assign(shutterManager);
        }
        if (stateManager.lamellaeStep == null) {
            stateManager.lamellaeStep = getStoredStateManager(knxDevice, LamellaeStepStateManager.class);
            if (stateManager.lamellaeStep == null) {
                stateManager.lamellaeStep = new LamellaeStepStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager.lamellaeStep);
            }
        }
        attach(stateManager.lamellaeStep, lamellaeWidget);

        final VenetianBlindMetaManager fStateManager = stateManager;
        lamellaeWidget.setOnUpDownClickListener((v) -> fStateManager.lamellaeStep.sendStateAsync());
        // le lamelle sono utilizzabili solo a tapparella ferma
        stateManager.setOnMovementChangeListener((manager) -> {
            UpDownWidget.States movementState = manager.upDown.getStateWidget().getCurrentState().movementState;
            IHasState<LamellaeUpDownWidget.States> lamellaeStateWidget = fStateManager.lamellaeStep.getStateWidget();
            if (movementState == UpDownWidget.States.STOPPED) lamellaeStateWidget.enable();
            else lamellaeStateWidget.disable();
        });

        return stateManager;
    }

    /**
     * <p>Crea un SetpointAdjustCombinedStateManager per il setpoint corrente.</p>
     *
     * @param stateManager
     * @param knxDevice
     * @param container
     * @param resourceId
     */
    public static SetpointAdjustCombinedStateManager createWorkingSetpointStateManager(SetpointAdjustCombinedStateManager stateManager, IKnxDevice knxDevice, View container, int resourceId) {
        return createSetpointStateManager(stateManager, knxDevice, container, resourceId, R.string.current_setpoint_name, WorkingSetpointIncDecStateManager.class, WorkingSetPointStateManager.class);
    }

    /**
     * <p>Crea un SetpointAdjustCombinedStateManager per il setpoint programmato.</p>
     *
     * @param stateManager
     * @param knxDevice
     * @param container
     * @param resourceId
     */
    public static SetpointAdjustCombinedStateManager createProgrammedSetpointStateManager(SetpointAdjustCombinedStateManager stateManager, IKnxDevice knxDevice, View container, int resourceId) {
        return createSetpointStateManager(stateManager, knxDevice, container, resourceId, R.string.programmed_setpoint_name, ProgrammedSetpointIncDecStateManager.class, ProgrammedSetPointStateManager.class);
    }

    /**
     * <p>Crea un SetpointAdjustCombinedStateManager a partire dalle classi dei gestori di stato
     * inc/dec e setpoint, collegato al widget SetpointIncDecWidget, e lo restituisce al chiamante</p>
     *
     * @param setPointAdjustCombinedStateManager
     * @param knxDevice
     * @param setpointIncDecClass
     * @param setpointClass
     * @return
     */
    public static SetpointAdjustCombinedStateManager createSetpointStateManager(SetpointAdjustCombinedStateManager setPointAdjustCombinedStateManager, IKnxDevice knxDevice,
                                                                                View container, int setpointAdjustViewId,
                                                                                int setpointNameRes,
                                                                                Class setpointIncDecClass,
                                                                                Class setpointClass) {
        final SetpointIncDecWidget setpointAdjustWidget = (SetpointIncDecWidget) container.findViewById(setpointAdjustViewId);

        if (setPointAdjustCombinedStateManager == null) {
            AbstractSetpointIncDecStateManager setPointAdjustStateManager = null;
            AbstractSetPointStateManager setPointStateManager = null;
            Constructor<?> constructor;
            try {
                // Both classes must declare a constructor that takes only an Element. If either
                // lookup fails, the matching manager stays null and is still passed to the
                // combined manager.
                constructor = setpointIncDecClass.getDeclaredConstructor(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element.class);
                setPointAdjustStateManager = (AbstractSetpointIncDecStateManager) constructor.newInstance(knxDevice.getElement());
                // The successful creation is also logged at ERROR level.
                AppUtils.log(Log.ERROR, "setpoint incdec: " + setPointAdjustStateManager.getClass().getSimpleName());
                constructor = setpointClass.getDeclaredConstructor(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element.class);
                setPointStateManager = (AbstractSetPointStateManager) constructor.newInstance(knxDevice.getElement());
                AppUtils.log(Log.ERROR, "setpoint: " + setPointStateManager.getClass().getSimpleName());
            } catch (Exception e) {
                AppUtils.log(Log.ERROR, "Constructor not found (" + setpointIncDecClass.getSimpleName() + " or " + setpointClass.getSimpleName() + "): " + e);
            }

            // The combined manager built here is not stored, so each call with null builds a new
            // pair.
            setPointAdjustCombinedStateManager = new SetpointAdjustCombinedStateManager(setPointAdjustStateManager, setPointStateManager,
                    new StateWidgetHolder<>(),
                    new FeedbackWidgetHolder<>());
        }
        attach(setPointAdjustCombinedStateManager, setpointAdjustWidget, setpointAdjustWidget);

        setpointAdjustWidget.setSetpointName(container.getResources().getString(setpointNameRes));
        // The unit is read from the combined manager after attaching.
        setpointAdjustWidget.setTemperatureUnit(setPointAdjustCombinedStateManager.getTemperatureUnit());
        final SetpointAdjustCombinedStateManager fStateManager = setPointAdjustCombinedStateManager;
        setpointAdjustWidget.setOnUpDownClickListener(
                (v) -> fStateManager.sendStateAsync()
        );
        // With a send address, the widget switches to slider mode and also sends temperature
        // changes. The up/down clicks send in both cases.
        if (setPointAdjustCombinedStateManager.getSendGroupAddress() != null) {
            setpointAdjustWidget.switchToSlider();
            setpointAdjustWidget.setOnTemperatureChangedListener((v, setpoint) -> fStateManager.sendStateAsync());
        }

        return setPointAdjustCombinedStateManager;
    }

    /**
     * <p>Crea un SetpointDashboardMetaStateManager con i gestori di stato dei setpoint corrente
     * e programmato, collegati al widget SetpointDashboardWidget, e lo restituisce al chiamante.</p>
     *
     * @param stateManager è lo state manager
     * @param knxDevice
     * @param container
     * @param resourceId
     * @return il gestore di stato costruito
     */
    public static SetpointDashboardMetaStateManager createSetpointDashboardMetaStateManager(SetpointDashboardMetaStateManager stateManager, IKnxDevice knxDevice, View container, int resourceId) {
        final SetpointDashboardWidget setpointAdjustWidget = (SetpointDashboardWidget) container.findViewById(resourceId);

        if (stateManager == null) {
            stateManager = new SetpointDashboardMetaStateManager();
        }
        if (stateManager.workingSetpointStateManager == null) {
            stateManager.workingSetpointStateManager = getStoredStateManager(knxDevice, SetpointForDashboardStateManager.WorkingSetpointForDashboardStateManager.class);
            if (stateManager.workingSetpointStateManager == null) {
                stateManager.workingSetpointStateManager = new SetpointForDashboardStateManager.WorkingSetpointForDashboardStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), true);
                storeStateManager(knxDevice, stateManager.workingSetpointStateManager);
            }
        }
        attach(stateManager.workingSetpointStateManager, setpointAdjustWidget, setpointAdjustWidget);
        // hideWorking() is called when either the working or the programmed receive address
        // exists.
        if (stateManager.workingSetpointStateManager.getReceiveGroupAddress() != null) setpointAdjustWidget.hideWorking();

        if (stateManager.programmedSetpointStateManager == null) {
            stateManager.programmedSetpointStateManager = getStoredStateManager(knxDevice, SetpointForDashboardStateManager.ProgrammedSetpointForDashboardStateManager.class);
            if (stateManager.programmedSetpointStateManager == null) {
                stateManager.programmedSetpointStateManager = new SetpointForDashboardStateManager.ProgrammedSetpointForDashboardStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), true);
                storeStateManager(knxDevice, stateManager.programmedSetpointStateManager);
            }
        }
        attach(stateManager.programmedSetpointStateManager, setpointAdjustWidget, setpointAdjustWidget);

        final SetpointDashboardMetaStateManager finalSM = stateManager;
        setpointAdjustWidget.setTemperatureUnit(finalSM.getTemperatureUnit());
        if (stateManager.programmedSetpointStateManager.getReceiveGroupAddress() != null)
            setpointAdjustWidget.hideWorking();

        // Without any receive address for either setpoint, the whole widget is hidden.
        if (stateManager.workingSetpointStateManager.getReceiveGroupAddress() == null
                && stateManager.programmedSetpointStateManager.getReceiveGroupAddress() == null)
            setpointAdjustWidget.hide();

        return stateManager;
    }

    /**
     * createTemperatureHumidityHVACValveStateMetaManager crea i gestori di stato di temperatura,
     * umidità e valvole HVAC collegati al widget TemperatureHumidityWidget
     *
     * @param knxDevice
     * @param container
     * @param resourceId
     * @return
     */
    public static TemperatureHumidityHvacValveStateMetaManager createTemperatureHumidityHVACValveStateMetaManager(TemperatureHumidityHvacValveStateMetaManager stateManager, IKnxDevice knxDevice, View container, int resourceId) {
        final TemperatureHumidityWidget widget = (TemperatureHumidityWidget) container.findViewById(resourceId);

        if (stateManager == null) {
            stateManager = new TemperatureHumidityHvacValveStateMetaManager();
        }
        if (stateManager.temperatureStateManager == null) {
            stateManager.temperatureStateManager = getStoredStateManager(knxDevice, TemperatureStateManager.class);
            if (stateManager.temperatureStateManager == null) {
                stateManager.temperatureStateManager = new TemperatureStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), true);
                storeStateManager(knxDevice, stateManager.temperatureStateManager);
            }
        }
        attach(stateManager.temperatureStateManager, widget, widget);
        // The temperature unit is read once, right after attaching, and is not updated later here.
        widget.setTemperatureUnit(stateManager.temperatureStateManager.getTemperatureUnit());

        if (stateManager.humidityStateManager == null) {
            stateManager.humidityStateManager = getStoredStateManager(knxDevice, HumidityStateManager.class);
            if (stateManager.humidityStateManager == null) {
                stateManager.humidityStateManager = new HumidityStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), true);
                storeStateManager(knxDevice, stateManager.humidityStateManager);
            }
        }
        attach(stateManager.humidityStateManager, widget, widget);
        if (stateManager.hvacHvacValveHeatCoolStateManager == null) {
            stateManager.hvacHvacValveHeatCoolStateManager = getStoredStateManager(knxDevice, HvacValveStateHeatCoolStateManager.class);
            if (stateManager.hvacHvacValveHeatCoolStateManager == null) {
                // Each valve manager gets its own comobj type: heat/cool, heat, cool.
                stateManager.hvacHvacValveHeatCoolStateManager = new HvacValveStateHeatCoolStateManager
                        (knxDevice.getElement(), ComobjType.HVACHeatCoolValveState, new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), true);
                storeStateManager(knxDevice, stateManager.hvacHvacValveHeatCoolStateManager);
            }
        }
        attach(stateManager.hvacHvacValveHeatCoolStateManager, widget, widget);
        if (stateManager.hvacHvacValveHeatStateManager == null) {
            stateManager.hvacHvacValveHeatStateManager = getStoredStateManager(knxDevice, HvacValveStateHeatStateManager.class);
            if (stateManager.hvacHvacValveHeatStateManager == null) {
                stateManager.hvacHvacValveHeatStateManager = new HvacValveStateHeatStateManager
                        (knxDevice.getElement(), ComobjType.HVACHeatValveState, new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), true);
                storeStateManager(knxDevice, stateManager.hvacHvacValveHeatStateManager);
            }
        }
        attach(stateManager.hvacHvacValveHeatStateManager, widget, widget);
        if (stateManager.hvacHvacValveCoolStateManager == null) {
            stateManager.hvacHvacValveCoolStateManager = getStoredStateManager(knxDevice, HvacValveStateCoolStateManager.class);
            if (stateManager.hvacHvacValveCoolStateManager == null) {
                stateManager.hvacHvacValveCoolStateManager = new HvacValveStateCoolStateManager
                        (knxDevice.getElement(), ComobjType.HVACCoolValveState, new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), true);
                storeStateManager(knxDevice, stateManager.hvacHvacValveCoolStateManager);
            }
        }
        attach(stateManager.hvacHvacValveCoolStateManager, widget, widget);
        if (stateManager.hvacModeHeatCoolValveStateManager == null) {
            stateManager.hvacModeHeatCoolValveStateManager = getStoredStateManager(knxDevice, HvacModeHeatCoolValveStateManager.class);
            if (stateManager.hvacModeHeatCoolValveStateManager == null) {
                stateManager.hvacModeHeatCoolValveStateManager = new HvacModeHeatCoolValveStateManager
                        (knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), true);
                storeStateManager(knxDevice, stateManager.hvacModeHeatCoolValveStateManager);
            }
        }
        attach(stateManager.hvacModeHeatCoolValveStateManager, widget, widget);

        // With neither temperature nor humidity feedback the whole widget is hidden. With
        // temperature feedback only, just the humidity part is hidden.
        if (stateManager.temperatureStateManager.getReceiveGroupAddress() == null
                && stateManager.humidityStateManager.getReceiveGroupAddress() == null) widget.hide();
        else if (stateManager.humidityStateManager.getReceiveGroupAddress() == null)
            widget.hideHumidity();

        return stateManager;
    }

    /**
     * Crea un TimeOfDayStateManager collegato al widget TimeWidget
     *
     * @param stateManager è l'eventuale TimeOfDayStateManager che è già stato creato e va
     *                     sistemato nel nuovo widget
     * @param knxDevice
     * @param container    è il view sul quale cercare il widget
     * @param resourceId   è l'id del widget TimeWidget
     * @return il TimeOfDayStateManager
     */
    public static TimeOfDayStateManager createTimeOfDayStateManager(TimeOfDayStateManager stateManager, IKnxDevice knxDevice, View container, int resourceId) {
        final TimeOfDayStateManager fStateManager;
        final TimeWidget timeWidget = (TimeWidget) container.findViewById(resourceId);

        if (stateManager == null) {
            stateManager = getStoredStateManager(knxDevice, TimeOfDayStateManager.class);
            if (stateManager == null) {
                stateManager = fStateManager = new TimeOfDayStateManager(knxDevice.getElement(), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);
                storeStateManager(knxDevice, stateManager);
            } else {
                fStateManager = stateManager;
            }
        } else {
            fStateManager = stateManager;
        }

        attach(fStateManager, timeWidget, timeWidget);
        timeWidget.setOnDateChangedListener((widg) -> fStateManager.sendStateAsync());

        return stateManager;
    }

    /**
     * <p>Crea, se non fornito, un CanEnableAlarmStateManager per un'area generale.</p>
     *
     * @param canEnableAlarmStateManager l'eventuale gestore di stato già creato
     * @param generalAreaWrapper         l'area generale
     */
    public static CanEnableAlarmStateManager createCanEnableAlarm(CanEnableAlarmStateManager canEnableAlarmStateManager, GeneralAreaWrapper generalAreaWrapper) {
        // Alarm enable managers are not stored by device. A null argument always gives a new one.
        if (canEnableAlarmStateManager == null)
            canEnableAlarmStateManager = new CanEnableAlarmStateManager(VirtualElement.create(generalAreaWrapper), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>());

        return canEnableAlarmStateManager;
    }

    /**
     * <p>Crea, se non fornito, un CanEnableAlarmStateManager per un settore.</p>
     *
     * @param canEnableAlarmStateManager l'eventuale gestore di stato già creato
     * @param sectorWrapper              il settore
     */
    public static CanEnableAlarmStateManager createCanEnableAlarm(CanEnableAlarmStateManager canEnableAlarmStateManager, SectorWrapper sectorWrapper) {
        if (canEnableAlarmStateManager == null)
            canEnableAlarmStateManager = new CanEnableAlarmStateManager(VirtualElement.create(sectorWrapper), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>());

        return canEnableAlarmStateManager;
    }

    /**
     * <p>Crea, se non fornito, un EnableAlarmStateManager per un settore.</p>
     *
     * @param enableAlarmStateManager l'eventuale gestore di stato già creato
     * @param sectorWrapper           il settore
     */
    public static EnableAlarmStateManager createEnableAlarm(EnableAlarmStateManager enableAlarmStateManager, SectorWrapper sectorWrapper) {
        if (enableAlarmStateManager == null)
            enableAlarmStateManager = new EnableAlarmStateManager(VirtualElement.create(sectorWrapper), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);

        return enableAlarmStateManager;
    }
    /**
     * <p>Crea, se non fornito, un EnableAlarmStateManager per un settore e lo collega
     * al widget EnableDisableAlarmWidget.</p>
     *
     * @param enableAlarmStateManager l'eventuale gestore di stato già creato
     * @param sectorWrapper           il settore
     * @param container               view principale nella quale cercare il widget
     * @param buttonId                id del widget
     */
    public static EnableAlarmStateManager createEnableAlarm(EnableAlarmStateManager enableAlarmStateManager, SectorWrapper sectorWrapper, View container, int buttonId) {
        final EnableDisableAlarmWidget enableDisableWidget = (EnableDisableAlarmWidget) container.findViewById(buttonId);
        if (enableAlarmStateManager == null)
            enableAlarmStateManager = new EnableAlarmStateManager(VirtualElement.create(sectorWrapper), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);

        attach(enableAlarmStateManager, enableDisableWidget, enableDisableWidget);

        // setForbidOff follows the manager's isDisableForbidden() at creation time only.
        enableDisableWidget.setForbidOff(enableAlarmStateManager.isDisableForbidden());
        // For sectors, the widget starts disabled when the parent's mSm reports that alarm changes
        // are not enabled. The general area variant has no such check.
        if (!sectorWrapper.getParent().mSm.isAlarmChangeEnabled())
            enableDisableWidget.disable();

        final EnableAlarmStateManager fStateManager = enableAlarmStateManager;
        enableDisableWidget.setOnCheckedChangeListener((compoundButton, checked) -> fStateManager.sendStateAsync());

        return enableAlarmStateManager;
    }

    /**
     * <p>Crea, se non fornito, un EnableAlarmStateManager per un'area generale e lo collega
     * al widget EnableDisableAlarmWidget.</p>
     *
     * @param enableAlarmStateManager l'eventuale gestore di stato già creato
     * @param generalAreaWrapper      l'area generale
     * @param container               view principale nella quale cercare il widget
     * @param buttonId                id del widget
     */
    public static EnableAlarmStateManager createEnableAlarm(EnableAlarmStateManager enableAlarmStateManager, GeneralAreaWrapper generalAreaWrapper, View container, int buttonId) {
        final EnableDisableAlarmWidget enableDisableWidget = (EnableDisableAlarmWidget) container.findViewById(buttonId);
        if (enableAlarmStateManager == null)
            enableAlarmStateManager = new EnableAlarmStateManager(VirtualElement.create(generalAreaWrapper), new StateWidgetHolder<>(), new FeedbackWidgetHolder<>(), false);

        attach(enableAlarmStateManager, enableDisableWidget, enableDisableWidget);

        enableDisableWidget.setForbidOff(enableAlarmStateManager.isDisableForbidden());
        final EnableAlarmStateManager fStateManager = enableAlarmStateManager;
        enableDisableWidget.setOnCheckedChangeListener((compoundButton, checked) -> fStateManager.sendStateAsync());

        return enableAlarmStateManager;
    }

    /**
     * <p>Crea, se non fornito, un AreaAlarmEnabledCombinedStateManager che combina i gestori
     * di abilitazione dei settori dell'area e lo collega al widget EnableDisableAlarmWidget.</p>
     *
     * @param stateManager l'eventuale gestore di stato già creato
     * @param container    view principale nella quale cercare il widget
     * @param buttonId     id del widget
     */
    public static AreaAlarmEnabledCombinedStateManager createAreaEnableAlarm(final AreaAlarmEnabledCombinedStateManager stateManager,
                                                                             final AreaWrapper areaWrapper,
                                                                             final Collection<EnableAlarmStateManager> enableAlarmStateManagers,
                                                                             final Collection<CanEnableAlarmStateManager> canEnableAlarmStateManagers,
                                                                             View container, int buttonId) {
        final EnableDisableAlarmWidget enableDisableWidget = (EnableDisableAlarmWidget) container.findViewById(buttonId);
        final AreaAlarmEnabledCombinedStateManager alarmGroupEnableDisableStateManager;

        // The area manager combines the given sector managers. A manager that is passed in keeps
        // the collections it was built with.
        if (stateManager == null)
            alarmGroupEnableDisableStateManager = new AreaAlarmEnabledCombinedStateManager(VirtualElement.create(areaWrapper), enableAlarmStateManagers, canEnableAlarmStateManagers, new StateWidgetHolder<>(), new FeedbackWidgetHolder<>());
        else
            alarmGroupEnableDisableStateManager = stateManager;

        attach(alarmGroupEnableDisableStateManager, enableDisableWidget, enableDisableWidget);

        enableDisableWidget.setForbidOff(alarmGroupEnableDisableStateManager.isDisableForbidden());
        enableDisableWidget.setOnCheckedChangeListener((compoundButton, checked) -> alarmGroupEnableDisableStateManager.sendStateAsync());

        return alarmGroupEnableDisableStateManager;
    }
}
