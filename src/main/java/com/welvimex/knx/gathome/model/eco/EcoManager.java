/*
 * Works out, from the last known KNX group-object values of an installation, which lights,
 * dimmers, RGB dimmers, relays and shutters are currently on, and sends the commands that turn
 * them off. For each element, the static helpers pick the communication objects to consult or to
 * write. For status, feedback objects are preferred over command objects. The payloads are decoded
 * with Calimero translators and the results are rolled up to rooms and zones. An instance collects
 * the value holders of every status object when it is built and observes them. Each change
 * recomputes the set of rooms with something on, and a refresh event is posted on the default
 * EventBus when a room joins that set. startSynchronization requests reads for objects that have
 * no value yet and records progress in syncStatus.
 */
package com.welvimex.knx.gathome.model.eco;

import de.greenrobot.event.EventBus;

import android.util.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.color.RgbColor;
import com.welvimex.knx.gathome.knxtasks.DimRGBValueStateManager;
import com.welvimex.knx.gathome.model.data_structures.ComobjValue;
import com.welvimex.knx.gathome.model.knx.KnxDictionaryManager;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.ElementType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;

import tuwien.auto.calimero.GroupAddress;
import tuwien.auto.calimero.dptxlator.DPTXlator3BitControlled;
import tuwien.auto.calimero.dptxlator.DPTXlator3ByteRGB;
import tuwien.auto.calimero.dptxlator.DPTXlator8BitUnsigned;
import tuwien.auto.calimero.dptxlator.DPTXlatorBoolean;
import tuwien.auto.calimero.exception.KNXException;
import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXIllegalStateException;

/**
 * Instances hold the per-installation state: observed values, the previous room set and the sync
 * status. Everything that only inspects or commands one element, room or zone is static and needs
 * no instance.
 */
public class EcoManager {

    private static final String TAG = EcoManager.class.getSimpleName();

    /**
     * Null until startSynchronization runs with a non-null installation and value list, and again
     * after resetSynchronization. Set to SYNCING just before the reads are requested and to
     * COMPLETED by the read callback.
     */
    public EcoSyncStatus syncStatus = null;

    private KnxInstallation installation = null;
    private KnxDictionaryManager dictionaryManager = null;

    /**
     * Value holders of the status objects of every element in the installation, built once in the
     * constructor and never rebuilt. It is null when the installation was null.
     */
    private List<ComobjValue> ecoInterestingComobjValues = null;
    /**
     * Rooms that had at least one active eco element at the last recomputation. It stays null
     * until the first change notification, and that first notification only sets this baseline
     * without posting an event.
     */
    private List<Room> previousRooms = null;

    public EcoManager(KnxInstallation installation, KnxDictionaryManager dictionaryManager) {
        this.installation = installation;
        this.dictionaryManager = dictionaryManager;
        this.syncStatus = null;
        // This must be filled before the loop below subscribes to its entries. A null installation
        // leaves it null, so no observer is registered and no room tracking ever happens.
        this.ecoInterestingComobjValues = comobjValuesRelatedToEcoStatusForInstallation(installation, dictionaryManager);

        // iscrivi come observer per ogni comobjValue per vedere se ne cambia uno
        if (ecoInterestingComobjValues != null)
            for (ComobjValue v : ecoInterestingComobjValues) {
                // Each value holder gets its own observer. Any value it emits triggers a full
                // recomputation over the whole installation, not just the room that owns the
                // object. Errors and completion are ignored.
                v.addObserver(new Observer<ComobjValue>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // do nothing
                    }

                    @Override
                    public void onNext(ComobjValue comobjValue) {
                        updateRoomsActiveForEco();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // do nothing
                    }

                    @Override
                    public void onComplete() {
                        // do nothing
                    }
                });
            }
    }

    /**
     * Used together with null in syncStatus: null means synchronization has not started or was
     * reset.
     */
    public enum EcoSyncStatus {
        SYNCING,
        COMPLETED
    }

    /**
     * Result of decoding one payload. isElementActive keeps its local copy null while no source
     * has decoded, so it can fall through to the next source and finally return false if none did.
     */
    public enum EcoValue {
        ACTIVE,
        DISACTIVE
    }

    /**
     * Filled by whichEcoGroupElementBelongsTo: Light, Dimmer and RGBDimmer go to LIGHTS,
     * RollingShutter and VenetianBlind to SHUTTERS, and Relay to RELE.
     */
    public enum EcoGroup {
        LIGHTS,
        SHUTTERS,
        RELE
    }

    /**
     * Returns the first object in list order with the given name and direction, or null when none
     * matches or the list is null.
     */
    private static Comobj comobjOf(ComobjType comobjType, boolean write, List<Comobj> comobjList) {
        if (comobjList != null) {
            for (Comobj comobj : comobjList) {
                // The feedback flag is compared with !write. So write=true matches a command
                // (non-feedback) object and write=false a feedback object. For example,
                // comobjOf(OnOff, false, list) finds the OnOff feedback object.
                if (comobj.getName() == comobjType && comobj.isIsFeedback() == !write) {
                    return comobj;
                }
            }
        }

        return null;
    }

    /**
     * Walks zones, rooms and elements, skipping any level whose container or list is null. For
     * each element it collects the dictionary value holders of the objects chosen for active
     * status. A null installation gives null, and an installation without elements gives an empty
     * list.
     */
    private List<ComobjValue> comobjValuesRelatedToEcoStatusForInstallation(KnxInstallation installation, KnxDictionaryManager dictionaryManager) {
        List<ComobjValue> comobjValues;

        if (installation != null) {
            comobjValues = new ArrayList<>();

            if (installation.getZones() != null && installation.getZones().getZone() != null)
                for (Zones.Zone zone : installation.getZones().getZone()) {
                    if (zone.getRooms() != null && zone.getRooms().getRoom() != null)
                        for (Room room : zone.getRooms().getRoom()) {
                            if (room.getElements() != null && room.getElements().getElement() != null)
                                for (Element element : room.getElements().getElement()) {
                                    List<Comobj> ecoComobjs = ecoUsefulComobjsToKnowActiveStatusForElement(element);

                                    if (ecoComobjs != null)
                                        for (Comobj comobj : ecoComobjs) {
                                            // Objects the dictionary has no value holder for are
                                            // left out. Nothing here removes a holder that appears
                                            // more than once.
                                            ComobjValue value = dictionaryManager.valueForComobj(comobj);

                                            if (value != null)
                                                comobjValues.add(value);
                                        }
                                }
                        }
                }
        } else
            comobjValues = null;

        return comobjValues;
    }

    private static boolean containsComobjOf(ComobjType comobjType, boolean write, List<Comobj> comobjList) {
        Comobj comobj = comobjOf(comobjType, write, comobjList);
        return comobj != null;
    }

    /**
     * Builds the per-type list of objects to use. With forActiveStatus false, feedback objects are
     * never added, so the list holds only command objects and switchOffElement can write to them.
     * With forActiveStatus true, a feedback object beats its command counterpart whichever comes
     * first in the element. A command object is skipped if the feedback one is already listed, and
     * removed when the feedback one arrives later. The result is never null: a null element or a
     * null comobj list gives an empty list.
     */
    private static List<Comobj> ecoUsefulComobjToRead(Element element, boolean forActiveStatus) {
        List<Comobj> comobjs = new ArrayList<>();

        if (element != null && element.getComobj() != null) {
            for (Comobj comobj : element.getComobj()) {
                // Only write comobjs reach this branch. Feedback comobjs are skipped when
                // forActiveStatus is false, since no switch-off command can be sent to them.
                if (!comobj.isIsFeedback()) {
                    // Example for a Dimmer whose objects are, in order, OnOff command, DimValue
                    // command and DimValue feedback. In status mode, OnOff is added, DimValue
                    // command is skipped because OnOff is already listed, and the DimValue
                    // feedback then removes OnOff, leaving only the feedback. In switch-off mode
                    // only the OnOff command remains.
                    switch (element.getType()) {
                        case Light:
                        case Relay:
                            if (comobj.getName() == ComobjType.OnOff) {
                                // In switch-off mode every OnOff command object is kept. In status
                                // mode it is skipped when an OnOff feedback object was met
                                // earlier.
                                if (!forActiveStatus
                                        || !containsComobjOf(ComobjType.OnOff, false, comobjs))
                                    comobjs.add(comobj);
                            }
                            break;

                        case Dimmer:
                            if (comobj.getName() == ComobjType.OnOff) {

                                // For dimmers, OnOff has top priority among command objects. It
                                // evicts a DimValue or DimIncDec command object listed earlier. In
                                // status mode it is added only while no OnOff or DimValue feedback
                                // has been listed.
                                if ((!forActiveStatus || (!containsComobjOf(ComobjType.OnOff, false, comobjs) && !containsComobjOf(ComobjType.DimValue, false, comobjs)))) {
                                    removeComobjFor(ComobjType.DimValue, true, comobjs);
                                    removeComobjFor(ComobjType.DimIncDec, true, comobjs);
                                    comobjs.add(comobj);
                                }
                            }
                            if (comobj.getName() == ComobjType.DimValue) {
                                // A DimValue command object is taken only if no OnOff command
                                // object precedes it. An OnOff that comes later removes it again.
                                if (!containsComobjOf(ComobjType.OnOff, true, comobjs))
                                    if (!forActiveStatus || (!containsComobjOf(ComobjType.OnOff, false, comobjs) && !containsComobjOf(ComobjType.DimValue, false, comobjs))) {
                                        comobjs.add(comobj);
                                    }
                            }
                            if (comobj.getName() == ComobjType.DimIncDec) {
                                // DimIncDec is the last choice. It is added only when neither an
                                // OnOff nor a DimValue command object is already listed, plus the
                                // same feedback check as the others in status mode.
                                if (!containsComobjOf(ComobjType.OnOff, true, comobjs) && !containsComobjOf(ComobjType.DimValue, true, comobjs) && (!forActiveStatus || (!containsComobjOf(ComobjType.OnOff, false, comobjs) && !containsComobjOf(ComobjType.DimValue, false, comobjs))))
                                    comobjs.add(comobj);
                            }
                            break;

                        case RGBDimmer:
                            if (comobj.getName() == ComobjType.RGBValue) {
                                // RGB dimmers use only RGBValue. In status mode the command object
                                // is skipped once the feedback object is listed.
                                if (!forActiveStatus || !containsComobjOf(ComobjType.RGBValue, false, comobjs))
                                    comobjs.add(comobj);
                            }
                            break;

                        case RollingShutter:
                        case VenetianBlind:
                            if (comobj.getName() == ComobjType.RollingShutterPosition) {
                                // For shutters, the position object has priority over UpDown and
                                // evicts an UpDown command object listed earlier. In status mode
                                // it is skipped when a position or UpDown feedback is already
                                // present.
                                if (!forActiveStatus || (!containsComobjOf(ComobjType.RollingShutterPosition, false, comobjs) && !containsComobjOf(ComobjType.UpDown, false, comobjs))) {
                                    removeComobjFor(ComobjType.UpDown, true, comobjs);
                                    comobjs.add(comobj);
                                }
                            }
                            if (comobj.getName() == ComobjType.UpDown) {
                                // per updown, seleziona solo se non c'è rollingShutterPosition
                                if (!containsComobjOf(ComobjType.RollingShutterPosition, true, comobjs))
                                    if (!forActiveStatus || (!containsComobjOf(ComobjType.RollingShutterPosition, false, comobjs) && !containsComobjOf(ComobjType.UpDown, false, comobjs))) {
                                        // A position command object that comes later still removes
                                        // this UpDown entry, through the branch above.
                                        comobjs.add(comobj);
                                    }
                            }
                            break;

                        default:
                            break;
                    }
                } else if (forActiveStatus) { //forActiveStatus && comobj.isIsFeedback()
                    // i comobj di feedback sostituiscono quelli in scrittura
                    switch (element.getType()) {
                        // Reached only in status mode. Each feedback object removes the command
                        // objects it supersedes before being added.
                        case Light:
                        case Relay:
                            if (comobj.getName() == ComobjType.OnOff) {
                                removeComobjFor(ComobjType.OnOff, true, comobjs);
                                comobjs.add(comobj);
                            }
                            break;

                        case Dimmer:
                            // OnOff feedback is the preferred dimmer status. It also evicts a
                            // DimValue feedback listed earlier, and a DimValue feedback arriving
                            // later is refused because this one is present.
                            if (comobj.getName() == ComobjType.OnOff) {
                                removeComobjFor(ComobjType.OnOff, true, comobjs);
                                removeComobjFor(ComobjType.DimIncDec, true, comobjs);
                                removeComobjFor(ComobjType.DimValue, true, comobjs);
                                removeComobjFor(ComobjType.DimValue, false, comobjs);
                                comobjs.add(comobj);
                            }
                            if (comobj.getName() == ComobjType.DimValue) {
                                // dimmer non ha on off, solo il valore
                                if (!containsComobjOf(ComobjType.OnOff, false, comobjs)) {
                                    removeComobjFor(ComobjType.DimIncDec, true, comobjs);
                                    removeComobjFor(ComobjType.OnOff, true, comobjs);
                                    removeComobjFor(ComobjType.DimValue, true, comobjs);
                                    comobjs.add(comobj);
                                }
                            }
                            break;

                        case RGBDimmer:
                            if (comobj.getName() == ComobjType.RGBValue) {
                                removeComobjFor(ComobjType.RGBValue, true, comobjs);
                                comobjs.add(comobj);
                            }
                            break;

                        case RollingShutter:
                        case VenetianBlind:
                            // Position feedback is the preferred shutter status. It evicts the
                            // position command object and both UpDown objects.
                            if (comobj.getName() == ComobjType.RollingShutterPosition) {
                                removeComobjFor(ComobjType.RollingShutterPosition, true, comobjs);
                                removeComobjFor(ComobjType.UpDown, true, comobjs);
                                removeComobjFor(ComobjType.UpDown, false, comobjs);
                                comobjs.add(comobj);
                            }
                            if (comobj.getName() == ComobjType.UpDown) {
                                // per updown, seleziona solo se non c'è rollingShutterPosition
                                if (!containsComobjOf(ComobjType.RollingShutterPosition, false, comobjs)) {
                                    removeComobjFor(ComobjType.RollingShutterPosition, true, comobjs);
                                    removeComobjFor(ComobjType.UpDown, true, comobjs);
                                    comobjs.add(comobj);
                                }
                            }
                            break;

                        default:
                            // do nothing
                            break;
                    }
                }
            }
        }

        return comobjs;
    }

    /**
     * List of objects whose values decide whether an element counts as on, with feedback
     * preferred.
     */
    public static List<Comobj> ecoUsefulComobjsToKnowActiveStatusForElement(Element element) {
        return ecoUsefulComobjToRead(element, true);
    }

    /**
     * Command objects that switchOffElement may write. An empty list means the element cannot be
     * switched off.
     */
    private static List<Comobj> ecoUsefulComobjsToSendSwitchOffCommandForElement(Element element) {
        return ecoUsefulComobjToRead(element, false);
    }

    /**
     * Collects the room's elements whose eco group equals ecoGroup, in element order. A null room
     * or missing element list gives null, while a room with no matching elements gives an empty
     * list. A null ecoGroup matches elements of types that have no group.
     */
    public static List<Element> elementsForEcoGroupInRoom(EcoGroup ecoGroup, Room room) {
        List<Element> elements;

        if (room != null && room.getElements() != null && room.getElements().getElement() != null) {
            elements = new ArrayList<>();

            for (Element element : room.getElements().getElement()) {
                EcoGroup ecoGroupElement = whichEcoGroupElementBelongsTo(element);

                if (ecoGroupElement == ecoGroup) {
                    elements.add(element);
                }
            }
        } else
            elements = null;

        return elements;
    }

    /**
     * Concatenates the per-room results in room order. Rooms without an element list contribute
     * nothing. A null zone or missing room list gives null.
     */
    public static List<Element> elementsForEcoGroupInZone(EcoGroup ecoGroup, Zones.Zone zone) {
        List<Element> elements;

        if (zone != null && zone.getRooms() != null && zone.getRooms().getRoom() != null) {
            elements = new ArrayList<>();

            for (Room room : zone.getRooms().getRoom()) {
                List<Element> elementsInRoom = elementsForEcoGroupInRoom(ecoGroup, room);
                if (elementsInRoom != null) elements.addAll(elementsInRoom);
            }
        } else
            elements = null;

        return elements;
    }

    /**
     * Checks the chosen objects in a fixed order of sources and stops at the first one whose
     * payload decodes. Any source with no holder, a null or empty payload, or a decode error is
     * skipped. Returns true only if the deciding source reads as ACTIVE, so an element whose
     * values are all still unknown counts as off.
     */
    public static boolean isElementActive(Element element, KnxDictionaryManager dictionaryManager) {
        List<Comobj> comobjs = ecoUsefulComobjsToKnowActiveStatusForElement(element);
        EcoValue ecoActive = null;

        // An empty list covers a null element, types outside the eco set and elements without
        // usable objects. All of them give false.
        if (comobjs.size() > 0) {
            switch (element.getType()) {
                case Light:
                case Dimmer:
                case Relay:
                    // per luci/dimmer/rele controlla se c'è onoff, dim value, dim
                    Comobj onOffComobj = comobjOf(ComobjType.OnOff, false, comobjs);

                    // The status feedback is consulted first. If it was listed, it has already
                    // replaced the command object in the list.
                    if (onOffComobj != null) {
                        ComobjValue onOffComobVal = dictionaryManager.valueForComobj(onOffComobj);

                        // A null or empty payload means nothing has been received yet. The source
                        // is skipped, not read as off.
                        if (onOffComobVal != null && onOffComobVal.getValue() != null && onOffComobVal.getValue().length > 0) {
                            try {
                                DPTXlatorBoolean on = new DPTXlatorBoolean(DPTXlatorBoolean.DPT_SWITCH);
                                on.setData(onOffComobVal.getValue(), onOffComobVal.getPayloadOffset());
                                // DPT_SWITCH true means on.
                                ecoActive = on.getValueBoolean() ? EcoValue.ACTIVE : EcoValue.DISACTIVE;
                            } catch (KNXFormatException e) {
                                Log.e(TAG, "Errore durante la trasformazione del valore del payload dell'oggetto on off in lettura per sapere se l'elemento è attivo", e);
                            }
                        }
                    }

                    if (ecoActive == null) {
                        // Fallback: the last value held for the OnOff command object, which is the
                        // value seen on its group address.
                        Comobj onOffWriteComobj = comobjOf(ComobjType.OnOff, true, comobjs);

                        if (onOffWriteComobj != null) {
                            ComobjValue onOffWriteComobjVal = dictionaryManager.valueForComobj(onOffWriteComobj);

                            if (onOffWriteComobjVal != null && onOffWriteComobjVal.getValue() != null && onOffWriteComobjVal.getValue().length > 0) {
                                try {
                                    DPTXlatorBoolean onWrite = new DPTXlatorBoolean(DPTXlatorBoolean.DPT_SWITCH);
                                    onWrite.setData(onOffWriteComobjVal.getValue(), onOffWriteComobjVal.getPayloadOffset());
                                    ecoActive = onWrite.getValueBoolean() ? EcoValue.ACTIVE : EcoValue.DISACTIVE;
                                } catch (KNXFormatException e) {
                                    Log.e(TAG, "Errore durante la trasformazione del valore del payload dell'oggetto on off in scrittura per sapere se l'elemento è attivo", e);
                                }
                            }
                        }
                    }

                    // Only dimmers fall back further to brightness. Lights and relays without a
                    // readable OnOff value count as off.
                    if (ecoActive == null && element.getType() == ElementType.Dimmer) {
                        // comobj Dim Value in lettura
                        Comobj onValueComobj = comobjOf(ComobjType.DimValue, false, comobjs);

                        if (onValueComobj != null) {
                            ComobjValue onValueComobVal = dictionaryManager.valueForComobj(onValueComobj);

                            if (onValueComobVal != null && onValueComobVal.getValue() != null && onValueComobVal.getValue().length > 0) {
                                try {
                                    DPTXlator8BitUnsigned onValue = new DPTXlator8BitUnsigned(DPTXlator8BitUnsigned.DPT_SCALING);
                                    onValue.setData(onValueComobVal.getValue(), onValueComobVal.getPayloadOffset());
                                    // Scaling values are percentages. 0 means DISACTIVE, and any
                                    // value above 0 (for example 1) means ACTIVE.
                                    ecoActive = onValue.getValueUnsigned() > 0 ? EcoValue.ACTIVE : EcoValue.DISACTIVE;
                                } catch (KNXFormatException e) {
                                    Log.e(TAG, "Errore durante la trasformazione del valore del payload dell'oggetto dimValue in lettura per sapere se l'elemento è attivo", e);
                                }
                            }
                        }

                        // comobj Dim Value in scrittura
                        if (ecoActive == null) {
                            Comobj onValueWriteComobj = comobjOf(ComobjType.DimValue, true, comobjs);

                            if (onValueWriteComobj != null) {
                                ComobjValue onValueWriteComobVal = dictionaryManager.valueForComobj(onValueWriteComobj);

                                if (onValueWriteComobVal != null && onValueWriteComobVal.getValue() != null && onValueWriteComobVal.getValue().length > 0) {
                                    try {
                                        DPTXlator8BitUnsigned onValue = new DPTXlator8BitUnsigned(DPTXlator8BitUnsigned.DPT_SCALING);
                                        onValue.setData(onValueWriteComobVal.getValue(), onValueWriteComobVal.getPayloadOffset());
                                        ecoActive = onValue.getValueUnsigned() > 0 ? EcoValue.ACTIVE : EcoValue.DISACTIVE;
                                    } catch (KNXFormatException e) {
                                        Log.e(TAG, "Errore durante la trasformazione del valore del payload dell'oggetto dimValue in scrittura per sapere se l'elemento è attivo", e);
                                    }
                                }
                            }
                        }

                        // se non è attivo ancora, controlla dim incDec
                        if (ecoActive == null) {
                            Comobj dimIncDecWriteComobj = comobjOf(ComobjType.DimIncDec, true, comobjs);

                            if (dimIncDecWriteComobj != null) {
                                ComobjValue dimIncDecWriteComobjVal = dictionaryManager.valueForComobj(dimIncDecWriteComobj);

                                if (dimIncDecWriteComobjVal != null && dimIncDecWriteComobjVal.getValue() != null && dimIncDecWriteComobjVal.getValue().length > 0) {
                                    try {
                                        DPTXlator3BitControlled dimIncDec = new DPTXlator3BitControlled(DPTXlator3BitControlled.DPT_CONTROL_DIMMING);
                                        dimIncDec.setData(dimIncDecWriteComobjVal.getValue(), dimIncDecWriteComobjVal.getPayloadOffset());
                                        // The step value is signed: positive for an increase,
                                        // negative for a decrease, and 0 for a stop.
                                        byte signedValue = (byte) dimIncDec.getValueSigned();

                                        // A stop step (0) leaves the result undecided, so the
                                        // dimmer counts as off. A positive step such as +1 marks
                                        // it active, and a negative one marks it inactive.
                                        if (Math.abs(signedValue) > 0) {
                                            ecoActive = signedValue > 0 ? EcoValue.ACTIVE : EcoValue.DISACTIVE;
                                        }
                                    } catch (KNXFormatException e) {
                                        Log.e(TAG, "Errore durante la trasformazione del valore del payload dell'oggetto dimIncDec in scrittura per sapere se l'elemento è attivo", e);
                                    }
                                }
                            }
                        }
                    }

                    return ecoActive == EcoValue.ACTIVE;

                case RGBDimmer:
                    // RGB dimmers check the RGBValue feedback first and then the command object.
                    // The colour counts as on when RgbColor.hasColor() is true for the decoded
                    // channels.
                    Comobj rgbComobj = comobjOf(ComobjType.RGBValue, false, comobjs);

                    if (rgbComobj != null) {
                        ComobjValue rgbComobVal = dictionaryManager.valueForComobj(rgbComobj);

                        if (rgbComobVal != null && rgbComobVal.getValue() != null && rgbComobVal.getValue().length > 0) {
                            try {
                                DPTXlator3ByteRGB rgbComLator = new DPTXlator3ByteRGB(DPTXlator3ByteRGB.DPT_RGB);
                                rgbComLator.setData(rgbComobVal.getValue(), rgbComobVal.getPayloadOffset());
                                int[] rgbCom = rgbComLator.getRGBValue();
                                // Only a full three-channel result is used. Any other array leaves
                                // the result undecided.
                                if (rgbCom != null && rgbCom.length == 3) {
                                    RgbColor rgb = new RgbColor(rgbCom[0], rgbCom[1], rgbCom[2]);
                                    ecoActive = rgb.hasColor() ? EcoValue.ACTIVE : EcoValue.DISACTIVE;
                                }
                            } catch (KNXFormatException e) {
                                Log.e(TAG, "Errore durante la trasformazione del valore del payload dell'oggetto rgb in lettura per sapere se l'elemento è attivo", e);
                            }
                        }
                    }

                    if (ecoActive == null) {
                        Comobj rgbWriteComobj = comobjOf(ComobjType.RGBValue, true, comobjs);

                        if (rgbWriteComobj != null) {
                            ComobjValue rgbWriteComobVal = dictionaryManager.valueForComobj(rgbWriteComobj);

                            if (rgbWriteComobVal != null && rgbWriteComobVal.getValue() != null && rgbWriteComobVal.getValue().length > 0) {
                                try {
                                    DPTXlator3ByteRGB rgbComLator = new DPTXlator3ByteRGB(DPTXlator3ByteRGB.DPT_RGB);
                                    rgbComLator.setData(rgbWriteComobVal.getValue(), rgbWriteComobVal.getPayloadOffset());
                                    int[] rgbCom = rgbComLator.getRGBValue();
                                    if (rgbCom != null && rgbCom.length == 3) {
                                        RgbColor rgb = new RgbColor(rgbCom[0], rgbCom[1], rgbCom[2]);
                                        ecoActive = rgb.hasColor() ? EcoValue.ACTIVE : EcoValue.DISACTIVE;
                                    }
                                } catch (KNXFormatException e) {
                                    Log.e(TAG, "Errore durante la trasformazione del valore del payload dell'oggetto rgb in scrittura per sapere se l'elemento è attivo", e);
                                }
                            }
                        }
                    }

                    return ecoActive == EcoValue.ACTIVE;

                case RollingShutter:
                case VenetianBlind:
                    // per tapparelle controlla se c'è rolling shutter position, updown
                    Comobj rolligShutterComobj = comobjOf(ComobjType.RollingShutterPosition, false, comobjs);

                    // For shutters the order of sources is position feedback, UpDown feedback,
                    // position command and then UpDown command.
                    if (rolligShutterComobj != null) {
                        ComobjValue rolligShutterComobVal = dictionaryManager.valueForComobj(rolligShutterComobj);

                        if (rolligShutterComobVal != null && rolligShutterComobVal.getValue() != null && rolligShutterComobVal.getValue().length > 0) {
                            try {
                                DPTXlator8BitUnsigned d = new DPTXlator8BitUnsigned(DPTXlator8BitUnsigned.DPT_SCALING);
                                d.setData(rolligShutterComobVal.getValue(), rolligShutterComobVal.getPayloadOffset());
                                // Shutter position as a percentage. Below 100 counts as active, so
                                // 99 is active and 100 is not. switchOffElement writes 100, which
                                // this check reads as not active.
                                ecoActive = d.getValueUnsigned() < 100 ? EcoValue.ACTIVE : EcoValue.DISACTIVE;
                            } catch (KNXFormatException e) {
                                Log.e(TAG, "Errore durante la trasformazione del valore del payload dell'oggetto valueRead in lettura per sapere se l'elemento è attivo", e);
                            }
                        }
                    }

                    if (ecoActive == null) {
                        Comobj updownComobj = comobjOf(ComobjType.UpDown, false, comobjs);

                        if (updownComobj != null) {
                            ComobjValue updownComobVal = dictionaryManager.valueForComobj(updownComobj);

                            if (updownComobVal != null && updownComobVal.getValue() != null && updownComobVal.getValue().length > 0) {
                                try {
                                    DPTXlatorBoolean upDown = new DPTXlatorBoolean(DPTXlatorBoolean.DPT_UPDOWN);
                                    upDown.setData(updownComobVal.getValue(), updownComobVal.getPayloadOffset());
                                    // DPT_UPDOWN true is Down, so a shutter last told to move down
                                    // counts as active and one told to go up does not.
                                    ecoActive = upDown.getValueBoolean() ? EcoValue.ACTIVE : EcoValue.DISACTIVE;
                                } catch (KNXFormatException e) {
                                    Log.e(TAG, "Errore durante la trasformazione del valore del payload dell'oggetto UpDown in lettura per sapere se l'elemento è attivo", e);
                                }
                            }
                        }
                    }

                    if (ecoActive == null) {
                        // comobj position in scrittura
                        Comobj rolligShutterWriteComobj = comobjOf(ComobjType.RollingShutterPosition, true, comobjs);

                        if (rolligShutterWriteComobj != null) {
                            ComobjValue rolligShutterWriteComobVal = dictionaryManager.valueForComobj(rolligShutterWriteComobj);

                            if (rolligShutterWriteComobVal != null && rolligShutterWriteComobVal.getValue() != null && rolligShutterWriteComobVal.getValue().length > 0) {
                                try {
                                    DPTXlator8BitUnsigned d = new DPTXlator8BitUnsigned(DPTXlator8BitUnsigned.DPT_SCALING);
                                    d.setData(rolligShutterWriteComobVal.getValue(), rolligShutterWriteComobVal.getPayloadOffset());
                                    ecoActive = d.getValueUnsigned() < 100 ? EcoValue.ACTIVE : EcoValue.DISACTIVE;
                                } catch (KNXFormatException e) {
                                    Log.e(TAG, "Errore durante la trasformazione del valore del payload dell'oggetto valueRead in scrittura per sapere se l'elemento è attivo", e);
                                }
                            }
                        }
                    }

                    if (ecoActive == null) {
                        // comobj up/down in scrittura
                        Comobj updownWriteComobj = comobjOf(ComobjType.UpDown, true, comobjs);

                        if (updownWriteComobj != null) {
                            ComobjValue updownWriteComobVal = dictionaryManager.valueForComobj(updownWriteComobj);

                            if (updownWriteComobVal != null && updownWriteComobVal.getValue() != null && updownWriteComobVal.getValue().length > 0) {
                                try {
                                    DPTXlatorBoolean upDown = new DPTXlatorBoolean(DPTXlatorBoolean.DPT_UPDOWN);
                                    upDown.setData(updownWriteComobVal.getValue(), updownWriteComobVal.getPayloadOffset());
                                    ecoActive = upDown.getValueBoolean() ? EcoValue.ACTIVE : EcoValue.DISACTIVE;
                                } catch (KNXFormatException e) {
                                    Log.e(TAG, "Errore durante la trasformazione del valore del payload dell'oggetto UpDown in scrittura per sapere se l'elemento è attivo", e);
                                }
                            }
                        }
                    }

                    return ecoActive == EcoValue.ACTIVE;

                // Other element types never decide and fall through to the final return.
                default:
                    // do nothing
                    break;
            }
        }

        // Reached for an empty object list or for a type outside the cases above, where ecoActive
        // is still null, so the result is false.
        return ecoActive == EcoValue.ACTIVE;
    }

    /**
     * These are the same six types that whichEcoGroupElementBelongsTo assigns a group to.
     */
    public static boolean isElementAnEcoElement(Element element) {
        switch (element.getType()) {
            case Light:
            case Dimmer:
            case RGBDimmer:
            case RollingShutter:
            case VenetianBlind:
            case Relay:
                return true;

            default:
                return false;
        }
    }

    /**
     * True when at least one command object is available for switchOffElement to write.
     */
    public static boolean isElementSwitchableOff(Element element) {
        List<Comobj> comobjs = ecoUsefulComobjsToSendSwitchOffCommandForElement(element);
        return comobjs != null && comobjs.size() > 0;
    }

    /**
     * Only the first matching object is removed. If an element has duplicates, the later ones stay
     * in the list.
     */
    private static void removeComobjFor(ComobjType comobjType, boolean write, List<Comobj> comobjs) {
        Comobj comobjToRemove = comobjOf(comobjType, write, comobjs);

        if (comobjToRemove != null) {
            comobjs.remove(comobjToRemove);
        }
    }

    /**
     * Lists each room that has at least one active eco element, in zone and room order, with each
     * room at most once. A null installation gives null, while an installation with nothing on
     * gives an empty list.
     */
    public static List<Room> roomsWithSomeEcoStatusOnForInstallation(KnxInstallation installation, KnxDictionaryManager dictionaryManager) {
        List<Room> rooms;

        if (installation != null) {
            rooms = new ArrayList<>();

            if (installation.getZones() != null && installation.getZones().getZone() != null)
                for (Zones.Zone zone : installation.getZones().getZone()) {
                    if (zone.getRooms() != null && zone.getRooms().getRoom() != null)
                        for (Room room : zone.getRooms().getRoom()) {
                            boolean active = false;

                            if (room.getElements() != null && room.getElements().getElement() != null)
                                for (Element element : room.getElements().getElement()) {
                                    // The type check comes first, so other element types never
                                    // reach payload decoding. The break stops at the first active
                                    // element of the room.
                                    if (isElementAnEcoElement(element) && isElementActive(element, dictionaryManager)) {
                                        active = true;
                                        break;
                                    }
                                }

                            if (active)
                                rooms.add(room);
                        }
                }
        } else {
            rooms = null;
        }

        return rooms;
    }

    /**
     * Writes the value that turns the element off to the first group address of the chosen command
     * object. Lights and relays get OnOff false. Dimmers get OnOff false, else brightness 0, else
     * a decrease step. RGB dimmers get black, and shutters get position 100, else Up. Failures are
     * only logged, and the caller gets no result.
     */
    public static void switchOffElement(Element element) {

        Log.d(TAG,"SWITCH OFF ELEMENT "+element.getName());

        List<Comobj> comobjs = ecoUsefulComobjsToSendSwitchOffCommandForElement(element);

        if (comobjs != null) {
            try {
                switch (element.getType()) {
                    case Light:
                    case Dimmer:
                    case Relay:
                        Comobj onOffComobj = comobjOf(ComobjType.OnOff, true, comobjs);

                        if (onOffComobj != null) {
                            // Iterables.getFirst falls back to 0 when the address list is empty,
                            // so the write then targets group address 0.
                            int address = Iterables.getFirst(onOffComobj.getGroupaddress(), 0);
                            GroupAddress datapoint = new GroupAddress(address);
                            App.comm.writeBoolean(datapoint, false);
                        } else {
                            // Dimmers without an OnOff command object use DimValue, and DimIncDec
                            // only when DimValue is also absent. This matches the priority used
                            // when the list was built.
                            if (element.getType() == ElementType.Dimmer) {
                                Comobj dimValueComobj = comobjOf(ComobjType.DimValue, true, comobjs);

                                if (dimValueComobj != null) {
                                    int address = Iterables.getFirst(dimValueComobj.getGroupaddress(), 0);
                                    GroupAddress datapoint = new GroupAddress(address);

                                    // Brightness 0 percent, which isElementActive reads as off.
                                    App.comm.writeUnsignedWithType(datapoint, 0, DPTXlator8BitUnsigned.DPT_SCALING.getID());
                                } else {
                                    Comobj dimIncDecComobj = comobjOf(ComobjType.DimIncDec, true, comobjs);

                                    if (dimIncDecComobj != null) {
                                        int address = Iterables.getFirst(dimIncDecComobj.getGroupaddress(), 0);
                                        GroupAddress datapoint = new GroupAddress(address);

                                        // dim incremental "less" è -1
                                        App.comm.writeDimming(datapoint, -1);
                                    }
                                }
                            }
                        }
                        break;

                    case RGBDimmer:
                        Comobj rgbComobj = comobjOf(ComobjType.RGBValue, true, comobjs);

                        if (rgbComobj != null) {
                            int address = Iterables.getFirst(rgbComobj.getGroupaddress(), 0);
                            GroupAddress datapoint = new GroupAddress(address);
                            // All three channels are set to zero. The colour is written in the
                            // text form produced by DimRGBValueStateManager together with the RGB
                            // datapoint type id.
                            String s = DimRGBValueStateManager.toDPTString(new RgbColor(0, 0, 0));
                            App.comm.writeValueText(datapoint, DPTXlator3ByteRGB.DPT_RGB.getID(), s);
                        }
                        break;

                    case RollingShutter:
                    case VenetianBlind:
                        Comobj rolligShutterComobj = comobjOf(ComobjType.RollingShutterPosition, true, comobjs);

                        if (rolligShutterComobj != null) {
                            int address = Iterables.getFirst(rolligShutterComobj.getGroupaddress(), 0);
                            GroupAddress datapoint = new GroupAddress(address);

                            // Position 100 percent, the value isElementActive treats as not
                            // active.
                            App.comm.writeUnsignedWithType(datapoint, 100, DPTXlator8BitUnsigned.DPT_SCALING.getID());
                        } else {
                            Comobj updownComobj = comobjOf(ComobjType.UpDown, true, comobjs);

                            if (updownComobj != null) {
                                int address = Iterables.getFirst(updownComobj.getGroupaddress(), 0);
                                GroupAddress datapoint = new GroupAddress(address);
                                // invia Up (quindi false)
                                App.comm.writeBoolean(datapoint, false);
                            }
                        }
                        break;

                    default:
                        // do nothing
                        break;
                }
            } catch (KNXException | KNXIllegalStateException e) {
                // Bus or communication errors are logged and swallowed. The element simply stays
                // in its current state.
                Log.w(TAG, "Errore durante l'invio del comando di switch off all'elemento " + element, e);
            } catch (NullPointerException e) {
                // A NullPointerException, for example from a null group-address list passed to
                // Iterables.getFirst, is logged without detail and swallowed.
                Log.w(TAG, "Errore nel recupero dell'indirizzo ");
            }
        }
    }

    /**
     * Runs on every observed value change. It recomputes the active rooms for the whole
     * installation and compares the result with the previous snapshot.
     */
    private void updateRoomsActiveForEco() {
        // controlla se le stanze in cui vi è almeno un elemento attivo sono cambiate
        List<Room> newRoomList = roomsWithSomeEcoStatusOnForInstallation(installation, dictionaryManager);
        boolean someRoomChanged = false;

        if (previousRooms != null) {

            // Only rooms that were not in the previous set count as a change, compared with
            // Room.equals. A room dropping out of the set, with no new room added, posts nothing.
            for (Room newRoom : newRoomList) {
                if (!previousRooms.contains(newRoom)) {
                    someRoomChanged = true;
                    break;
                }
            }

            if (someRoomChanged)
                EventBus.getDefault().post(new EcoEvent(EcoEvent.EcoEventType.REFRESH_REQUIRED));
        }

        // The snapshot is replaced on every call, so the next comparison is always against the
        // latest set.
        previousRooms = newRoomList;
    }

    /**
     * Returns null for a null element and for types outside the three groups.
     */
    public static EcoGroup whichEcoGroupElementBelongsTo(Element element) {
        if (element != null)
            switch (element.getType()) {
                case Light:
                case Dimmer:
                case RGBDimmer:
                    return EcoGroup.LIGHTS;

                case RollingShutter:
                case VenetianBlind:
                    return EcoGroup.SHUTTERS;

                case Relay:
                    return EcoGroup.RELE;

                default:
                    break;
            }

        return null;
    }

    /**
     * Only clears the status. Reads already requested are not cancelled, and their callback still
     * sets COMPLETED later.
     */
    public void resetSynchronization() {
        syncStatus = null;
    }

    /**
     * Requests a read for every observed object whose value holder has no payload yet, once per
     * distinct first group address. With a null installation or value list it does nothing and
     * syncStatus keeps its value.
     */
    public void startSynchronization() {
        if (installation != null && ecoInterestingComobjValues != null) {
            List<Comobj> comobjs = new ArrayList<>();

            for (ComobjValue value : ecoInterestingComobjValues) {
                // A null payload means nothing has been received. A non-null but empty payload is
                // treated as known and is not read again.
                if (value.getValue() == null && value.getComobj() != null) {
                    // controlla che non sia uno uguale nella lista

                    boolean comobjExistInList = false;

                    for (Comobj c : comobjs) {
                        // Deduplicates by the textual form of the first group address. If two
                        // objects both start with the same address, only the first one is queued.
                        // An empty address list is compared as address 0.
                        int dpa = Iterables.getFirst(c.getGroupaddress(), 0);
                        GroupAddress datapointFirstComobj = new GroupAddress(dpa);
                        int dpb = Iterables.getFirst(value.getComobj().getGroupaddress(), 0);
                        GroupAddress datapointSecondComobj= new GroupAddress(dpb);
                        if (datapointFirstComobj.toString().equalsIgnoreCase(datapointSecondComobj.toString())) {
                            comobjExistInList = true;
                            break;
                        }
                    }

                    if (!comobjExistInList)
                        comobjs.add(value.getComobj());
                }
            }

            // SYNCING is set before the request, so a callback that runs during readAllComobjs
            // leaves COMPLETED as the final value. The request is made even when the list is
            // empty.
            syncStatus = EcoSyncStatus.SYNCING;
            // The callback only flips the status. It does not recompute rooms, which the value
            // observers already do as values arrive.
            App.comm.readAllComobjs(comobjs, () -> syncStatus = EcoSyncStatus.COMPLETED);
        }
    }
}
