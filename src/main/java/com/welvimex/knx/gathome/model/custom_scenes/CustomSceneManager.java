package com.welvimex.knx.gathome.model.custom_scenes;

import android.content.Context;
import android.util.Log;

import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.data_structures.CustomSceneList;
import com.welvimex.knx.gathome.util.StringUtils;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;
import com.welvimex.schemas.knxapp_v10.Metatag;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.simpleframework.xml.core.Persister;

/**
 * Classe che si occupa del salvataggio/caricamento degli scenari personalizzati su un file XML, e della loro consistenza
 * valutando il file XML della configurazione caricata.
 *
 * Esempio:
 *  Se scelgo un file di configurazione 'prova.xml', gli scenari personalizzati verranno salvati/caricati dal file 'custom_scenes_prova.xml'
 */
public class CustomSceneManager {
    /**
     * variabile di log
     */
    private static final String TAG = CustomSceneManager.class.getSimpleName();
    /**
     * nome del file degli scenari personalizzati
     */
    private static final String CUSTOM_SCENES_FILE_NAME = "custom_scenes_";
    /**
     * contiene una lista di scenari personalizzati relativi alla configurazione di impianto attualmente
     *  caricata dall'app
     */
    private List<CustomScene> customScenes = new ArrayList<CustomScene>();
    /**
     * contesto per poter lavorare con i file in locale
     */
    private Context context = null;
    /**
     * nome dell'ultima installazione caricata
     *  (mi serve per riconoscere quando cambio configurazione installazione quale file di scenari dovrò caricare)
     */
    private String lastKnxInstallationLoaded = "";


    /**
     *  restituisce la lita di COMOBJ che sono degli attuatori di Tipologia coerente con l'elemento passato
     *  come parametro
     * @param element
     * @return
     */
    public static Collection<Comobj> comobjsForActionsforElement(Element element)
    {
        // Null input or an element without comobjs gives an empty collection, never null.
        Collection<Comobj> out = new ArrayList<>();

        if(element == null || element.getComobj() == null)
            return out;

        for (Comobj comobj : element.getComobj())
        {
            if (isComobjAnActionForElement(comobj,element))
                out.add(comobj);
        }

        return out;
    }

    /**
     * Restituisce gli elementi della stanza che hanno almeno un comobj di tipo azione
     * @param room
     * @return
     */
    public static Collection<Element> elementsWithActionsForRoom(Room room)
    {
        return elementsWithActionsForRoom(room,false);
    }

    /**
     * Restituisce gli elementi della stanza che hanno almeno un comobj di tipo azione;
     *  con stopAtFirst si ferma al primo elemento trovato
     * @param room
     * @return
     */
    private static Collection<Element> elementsWithActionsForRoom(Room room, boolean stopAtFirst)
    {
        Collection<Element> out = new ArrayList<Element>();

        if(room == null || room.getElements() == null || room.getElements().getElement() == null)
            return out;

        boolean somethingFound = false;
        for (Element element : room.getElements().getElement())
        {
            // Reset for each element so that a hit on one element does not carry over to the next.
            somethingFound = false;
            if(element.getComobj() != null)
            {
                for (Comobj comobj : element.getComobj()) {
                    if (isComobjAnActionForElement(comobj, element)) {
                        somethingFound = true;
                    }
                }
                if (somethingFound)
                {
                    out.add(element);
                    if (stopAtFirst)
                        break;
                }
            }
        }
        return out;
    }

    /**
     * Restituisce true se l'installazione ha almeno una zona con stanze con elementi con azioni
     * @param installation
     * @return
     */
    public static boolean hasInstallationZonesWithRoomsWithElementsWithActions(KnxInstallation installation)
    {
        // stopAtFirst ends each level at its first hit, because only emptiness matters here.
        Collection<Zone> out = zonesWithRoomsWithElementsWithActionForInstallation(installation,true);
        return out != null && out.size() > 0;
    }


    /**
     * Restituisce true se la stanza ha almeno un elemento con azioni
     * @param room
     * @return
     */
    public static boolean hasRoomElementsWithAction(Room room)
    {
        // At most one element is collected, which is enough to answer yes or no.
        Collection<Element> out = elementsWithActionsForRoom(room,true);
        return out != null && out.size() > 0;
    }






    /**
     * Restituisce true se la zona ha almeno una stanza con elementi con azioni
     * @param zone
     * @return
     */
    public static boolean hasZoneRoomsWithElementsWithActions(Zone zone)
    {
        Collection<Room> out = roomsWithElementsWithActionsForZone(zone,true);
        return out != null && out.size() > 0;
    }




    /**
     * Verifica se il comobj passlo come parametro deve essere indirizzato ad essere un attuatore, oltre
     * che ad avere uno stato coerente in base al tipo di elemento
     * @param comobj
     * @param parent
     * @return
     */
    private static boolean isComobjAnActionForElement(Comobj comobj, Element parent)
    {
        boolean out = false;

        if(comobj == null || parent == null)
            return false;

        // Feedback comobjs only report state, so they never count as actions.
        if(!comobj.isIsFeedback() && isAllowedTypeForElement(comobj.getName(),parent))
        {
            //check anche i metatag
            boolean metaAllowed = true;
            // A SetPoint tagged hvac_mode or hvac_preset is excluded from the actions. Other
            // SetPoints pass.
            if (comobj.getName() == ComobjType.SetPoint && comobj.getMeta() != null)
            {
                for (Metatag meta : comobj.getMeta())
                {
                    switch (meta.getName())
                    {
                        case hvac_mode:
                        case hvac_preset:
                            metaAllowed = false;
                            break;
                    }
                    if (!metaAllowed)
                        break;
                }
            }
            if (metaAllowed)
                out = true;
        }

        return out;
    }





    /**
     * Restituisce le stanze della zona che hanno almeno un elemento con azioni
     * @param zone
     * @return
     */
    public static Collection<Room> roomsWithElementsWithActionsForZone(Zone zone)
    {
        return roomsWithElementsWithActionsForZone(zone,false);
    }



    /**
     * Restituisce le stanze della zona che hanno almeno un elemento con azioni;
     *  con stopAtFirst si ferma alla prima stanza trovata
     * @param zone
     * @return
     */
    private static Collection<Room> roomsWithElementsWithActionsForZone(Zone zone, boolean stopAtFirst)
    {
        Collection<Room> out = new ArrayList<Room>();

        if(zone == null || zone.getRooms() == null || zone.getRooms().getRoom() == null)
            return out;

        Collection<Element> handled;
        for (Room room : zone.getRooms().getRoom())
        {
            // The flag is passed down as well, so each room stops at its first element with an
            // action.
            handled = elementsWithActionsForRoom(room,stopAtFirst);
            if (handled != null && handled.size() > 0)
            {
                out.add(room);
                if (stopAtFirst)
                    break;
            }
        }
        return out;
    }

    /**
     * Restituisce le zone dell'installazione che hanno almeno una stanza con elementi con azioni
     * @param installation
     * @return
     */
    public static Collection<Zone> zonesWithRoomsWithElementsWithActionForInstallation(KnxInstallation installation)
    {
        return zonesWithRoomsWithElementsWithActionForInstallation(installation,false);
    }

    /**
     * Restituisce le zone dell'installazione che hanno almeno una stanza con elementi con azioni;
     *  con stopAtFirst si ferma alla prima zona trovata
     * @param installation
     * @return
     */
    private static Collection<Zone> zonesWithRoomsWithElementsWithActionForInstallation(KnxInstallation installation, boolean stopAtFirst)
    {
        Collection<Zone> out = new ArrayList<Zone>();

        if(installation == null || installation.getZones() == null || installation.getZones().getZone() == null)
            return out;

        Collection<Room> handled;
        for (Zone zone : installation.getZones().getZone())
        {
            // The flag is passed down, so the rooms of each zone also stop at the first match.
            handled = roomsWithElementsWithActionsForZone(zone,stopAtFirst);
            if (handled != null && handled.size() > 0)
            {
                out.add(zone);
                if (stopAtFirst)
                    break;
            }
        }
        return out;
    }



    /**
     * Verifica se l'ElementType passato come parametro è di tipologia coerente con il ComobjType
     *  passato come parametro
     * @param type
     * @param element
     * @return
     */
    private static boolean isAllowedTypeForElement(ComobjType type, Element element)
    {
        // Starts as true, so any ComobjType not listed below is allowed for every element type.
        boolean out = true;

        switch (type)
        {
            case Lock:
            case StopMove:
            case Moving:
            case HVACMode:
            case CanEnableAlarm:
            case WindowContact:
            case SetPointIncDec:
            case Temperature:
            case Humidity:
            case ConsumedEnergy:
            case ProducedEnergy:
            case ConsumedPower:
            case ProducedPower:
            case AlgebricPower:
            case AbsolutePower:
            case SignumPower:
            case SendAsDst:
            case Scene:
            case ConsumedWater:
            case ConsumedGas:
            case HVACHeatValveState:
            case HVACCoolValveState:
            case HVACHeatCoolValveState:
                // These types are never actions for any element type.
                out = false;
                break;

            case PriorityOnOff:
            case PriorityUpDown:
                // Priority types count as actions only on generic input/output or generic output
                // elements.
                switch (element.getType())
                {
                    case GenericInputOutput:
                    case GenericOutput:
                        out = true;
                        break;

                    default:
                        out = false;
                        break;
                }
                break;
        }

        return  out;
    }




    /**
     * Verifica l'esistenza di un file che contiene gli scenari personalizzati, salvato internamente
     *  che abbia come nome 'custom_scenes_<nome-impianto>.xml' :
     *  se lo trovo lo carico e mantengo una propria instanza di una lista di scenari personalizzati,
     *      altrimenti instanzio una lista di scenari personalizzati a vuoto
     *  In fine mi memorizzo il nome dell'installazione (mi servirà dopo)
     */
    public void loadCustomScenesForKNXInstallation(String knxInstallation)
    {
        // Stored before loading, so later saves go to this installation's file even if the read
        // fails.
        lastKnxInstallationLoaded = knxInstallation;
        CustomSceneList list = null;

        try
        {
            File dir = context.getFilesDir();
            Log.d(TAG,"internal dir: '" + dir.getPath() + "'");
            if (dir != null)
            {
                // Only regular files with the custom scenes prefix and the .xml suffix are kept,
                // ignoring case.
                File[] files = dir.listFiles((dir1, name) -> new File(dir1,name).isFile() &&
                                        name.toLowerCase().startsWith(CUSTOM_SCENES_FILE_NAME) && name.toLowerCase().endsWith(".xml"));
                for (File file : files)
                {
                    // The name is built from the sanitized installation name. For example, "prova"
                    // maps to custom_scenes_prova.xml. The match ignores case.
                    if (file.getName().equalsIgnoreCase(CUSTOM_SCENES_FILE_NAME + StringUtils.sanitizeFileName(knxInstallation) + ".xml"))
                    {
                        Persister persister = new Persister();
                        list = persister.read(CustomSceneList.class,file);
                        break;
                    }
                }
            }
            else
            {
                Log.w(TAG,"Errore durante il recupero della path dove sono salvati i file dell'app internamente");
            }
        }
        catch (Exception e)
        {
            // On any failure list stays null, and an empty scene list is used below.
            Log.w(TAG,"Errore durante il recupero del file relativo agli scenari personalizzati per l'impianto " + knxInstallation,e);
        }

        // customScenes is never left null here, even when no file matched.
        customScenes = (list != null) ? list.getScenes() : new ArrayList<>();
    }

    /**
     * Ritorna la lista degli scenari persoanlizzati, relativi all'ultima installazione caricata e configurata per caricare gli scenari
     *  di quella specifica installazione
     * @return
     */
    public List<CustomScene> getCustomScenes() {
        // Returns the live list. Changes made through it are persisted only when a save method is
        // called.
        return customScenes;
    }

    private void saveCustomScenesForKNXInstallation(String knxInstallation)
    {
        try
        {
            Log.d(TAG,"SAVE CUSTOM SCENES");
            File dir = context.getFilesDir();
            if (dir != null)
            {
                Persister persister = new Persister();

                // Rewrites the whole file with the current in-memory list.
                File file = new File(dir.getPath(), CUSTOM_SCENES_FILE_NAME + StringUtils.sanitizeFileName(knxInstallation) + ".xml");
                persister.write(new CustomSceneList(customScenes), file);
            }
            else
            {
                Log.w(TAG,"Errore durante il recupero della path dove sono salvati i file dell'app internamente");
            }
        }
        catch (Exception e)
        {
            // Write failures are only logged, and the in-memory list keeps the change.
            Log.w(TAG,"Errore durante la scrittura del file relativo agli scenari personalizzati per l'impianto " + knxInstallation,e);
        }
    }

    /**
     * Aggiunge lo scenario personalizzato per l'installazione attuale, e ne genera un nuovo id, incrementale a quello più alto fino ad ora
     * @param customScene
     */
    public void addCustomSceneAtCurrentKnxInstallation(CustomScene customScene)
    {
        if (customScenes != null)
        {
            // The new id is one more than the highest existing id. For example, ids 1, 4 and 2
            // give 5, and an empty list gives 1.
            int maxId = 0;
            for (CustomScene item : customScenes)
            {
                if (item.getId() > maxId)
                    maxId = item.getId();
            }
            maxId++;

            // Any id already set by the caller is overwritten.
            customScene.setId(maxId);
            customScenes.add(customScene);
            // Every addition is saved at once to the file of the last loaded installation.
            saveCustomScenesForKNXInstallation(lastKnxInstallationLoaded);
        }
    }

    /**
     * Rimuove lo scenario personalizzato per l'installazione attuale
     * @param customScene
     */
    public void removeCustomSceneAtCurrentKnxInstallation(CustomScene customScene)
    {
        if (customScenes != null)
        {
            // Removal uses CustomScene.equals and removes the first match only.
            customScenes.remove(customScene);
            saveCustomScenesForKNXInstallation(lastKnxInstallationLoaded);
        }
    }

    /**
     * Salva gli scenari personalizzati per l'installazione attuale
     */
    public void saveCustomScenesForCurrentKNXInstallation()
    {
        if (customScenes != null)
        {
            saveCustomScenesForKNXInstallation(lastKnxInstallationLoaded);
        }
    }

    /**
     * Costruttore
     * @param context
     */
    public CustomSceneManager(Context context)
    {
        // The context supplies getFilesDir for both loading and saving.
        this.context = context;
    }
}
