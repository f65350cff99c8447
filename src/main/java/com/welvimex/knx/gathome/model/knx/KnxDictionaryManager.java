/*
 * Maps each KNX group address to the ComobjValue holders for the comobjs of the installation's
 * elements, and keeps their values current from incoming bus frames. The constructor builds the
 * map once from the installation tree. After that, comobjsValuesForAddress and valueForComobj read
 * the map, while KnxGenericIndicationFrameListener writes the latest payload into the holders for
 * a frame's destination address. The holders are shared objects, so a value set by the listener is
 * seen by every caller holding the same ComobjValue.
 */
package com.welvimex.knx.gathome.model.knx;

import android.util.Log;

import com.welvimex.knx.gathome.KnxCommunicator;
import com.welvimex.knx.gathome.model.data_structures.ComobjValue;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;
import tuwien.auto.calimero.GroupAddress;
import tuwien.auto.calimero.cemi.CEMILData;

public class KnxDictionaryManager {
    private static final String TAG = KnxDictionaryManager.class.getSimpleName();

    // Struttura dati che mantiene, per ogni indirizzo di gruppo KNX, la lista di comobj
    // associati (SOLO Elements, NO scene e custom)
    private HashMap<Integer, List<ComobjValue>> knxDictionary = null;

    public KnxDictionaryManager(KnxInstallation conf) {
        initDictionary(conf);
    }

    /**
     * Walks zones, rooms, elements and comobjs, skipping any level whose list is null; each comobj
     * is filed under its first group address only, or under 0 when that list is empty. The put is
     * needed because comobjsValuesForAddress returns a new, unstored list for an unseen address;
     * for a known address it stores the same list again.
     */
    private void initDictionary(KnxInstallation knxConfig) {
        knxDictionary = new HashMap<>();
        if (knxConfig != null && knxConfig.getZones() != null && knxConfig.getZones().getZone() != null) {
            for (KnxInstallation.Zones.Zone z : knxConfig.getZones().getZone()) {
                if (z.getRooms() != null && z.getRooms().getRoom() != null) {
                    for (KnxInstallation.Zones.Zone.Rooms.Room r : z.getRooms().getRoom()) {
                        if (r.getElements() != null && r.getElements().getElement() != null) {
                            for (KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element e : r.getElements().getElement()) {
                                if (e.getComobj() != null) {
                                    for (Comobj c : e.getComobj()) {
                                        if (c.getGroupaddress() != null) {
                                            int ga0 = Iterables.getFirst(c.getGroupaddress(), 0).intValue();
                                            List<ComobjValue> comobjValues = comobjsValuesForAddress(ga0);
                                            comobjValues.add(new ComobjValue(c));
                                            knxDictionary.put(ga0, comobjValues);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Debug dump of every address key and its holders to the Android log.
     */
    private void printKnxDictionary() {
        if (knxDictionary == null) Log.d(TAG, "knxDictionary is null");
        else {
            for (int groupAddr : knxDictionary.keySet()) {
                Log.d(TAG, "address: " + groupAddr);
                for (ComobjValue value : comobjsValuesForAddress(groupAddr)) {
                    Log.d(TAG, "value : " + value);
                }
            }
        }
    }

    // Restituisco la lista di comobj per l'indirizzo di gruppo
    public List<ComobjValue> comobjsValuesForAddress(Integer groupAddress) {
        // Never returns null: an unknown address, or a manager without a map, yields a fresh empty
        // list that is not stored, so adding to it registers nothing.
        List<ComobjValue> comobjValues = null;

        if (knxDictionary != null) comobjValues = knxDictionary.get(groupAddress);
        if (comobjValues == null) comobjValues = new ArrayList<>();
        return comobjValues;
    }

    // Restituisco il valore per uno specifico comobj
    public ComobjValue valueForComobj(Comobj comobj) {
        // Looks up the holder list by the comobj's first group address (0 if it has none) and
        // matches by reference, so only the same Comobj instance the map was built from is found;
        // otherwise it returns null.
        if (comobj == null || comobj.getGroupaddress() == null) return null;

        List<ComobjValue> comobjValues = comobjsValuesForAddress(Iterables.getFirst(comobj.getGroupaddress(), 0).intValue());
        for (ComobjValue value : comobjValues) {
            if (value.getComobj() == comobj) return value;
        }

        return null;
    }

    /**
     * Bus handler that copies the payload of each group write or response frame into every holder
     * registered under the frame's destination address.
     */
    public static class KnxGenericIndicationFrameListener implements KnxCommunicator.IndicationHandler {
        private KnxDictionaryManager dictionaryManager = null;

        public KnxGenericIndicationFrameListener(KnxDictionaryManager dm) {
            dictionaryManager = dm;
        }

        @Override
        public void indication(CEMILData frame) {
            // Aggiorno il valore dei comobjs associati all'indirizzo di gruppo di destinazione
            if ((KnxCommunicator.isWriteApdu(frame.getPayload()) || KnxCommunicator.isResponseApdu(frame.getPayload()))
                    && frame.getDestination() instanceof GroupAddress) {
                Timber.d("> frame.getDestination() = %s", frame.getDestination());
                GroupAddress ga = (GroupAddress)frame.getDestination();
                byte [] value = frame.getPayload();
                if (dictionaryManager != null) {
                    // The destination's raw address integer is the lookup key, so holders are
                    // found only if they were filed under that same integer.
                    List<ComobjValue> comobjValues = dictionaryManager.comobjsValuesForAddress(ga.getRawAddress());
                    if (comobjValues != null) {
                        for (ComobjValue v : comobjValues) {
                            // The old value moves to previousValue before the overwrite, so each
                            // holder keeps its last two payloads; every holder on the address
                            // receives the same payload array.
                            v.setPreviousValue(v.getValue());
                            v.setValue(value);
                            Timber.d("save value: %s  to address: %s", Arrays.toString(value), ga.toString());
                        }
                    }
                }
            }
        }
    }
}
