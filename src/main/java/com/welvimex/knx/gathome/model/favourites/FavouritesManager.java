/*
 * Keeps the favourites list for one KNX installation and persists it in SharedPreferences as a
 * comma-separated string of encoded IDs under the key installationName + "::Favourites".
 * loadFavouritesForKnxInstallation rebuilds the list by matching each stored ID against the
 * elements and scenes of App.conf and the custom scene manager. It wraps scenes with
 * VirtualElement.create, so the list holds only Elements. setFavourite edits the list and saves it
 * through saveFavourites, which writes under the installation last loaded. A load must run before
 * isFavourite, isThereAtLeastOneCustomSceneAsFavourite or setFavourite, since they dereference the
 * list without a null check.
 */
package com.welvimex.knx.gathome.model.favourites;

import android.content.SharedPreferences;
import android.util.Log;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.data_structures.VirtualElement;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavouritesManager {
    private static final String TAG = FavouritesManager.class.getSimpleName();

    /**
     * Installation name used as the key prefix by saveFavourites; only
     * loadFavouritesForKnxInstallation sets it, so a save before the first load uses a key with no
     * installation name in front.
     */
    private String lastKnxInstallationLoaded = "";

    //preferiti
    private SharedPreferences preferences = null;

    // preferiti
    private List<KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element> mFavourites;

    public FavouritesManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Builds the form stored in preferences: "E" plus the id, with KNX scenes offset by 0x1400 and
     * custom scenes by 0x1800; e.g. scene id 3 gives "E5123" and custom scene id 3 gives "E6147".
     * Null and any other type give an empty string.
     */
    private static String encodeId(Object element) {
        if (element != null) {
            if (element instanceof KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element)
                return "E" + String.valueOf(((KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element)element).getId());
            else if (element instanceof KnxInstallation.Scenes.Scene)
                // ID del virtual element per le scene KNX: + 0x1400 (5120)
                return "E" + String.valueOf(((KnxInstallation.Scenes.Scene)element).getId() + 0x1400);
            else if (element instanceof CustomScene)
                // ID del virtual element per le scene custom: + 0x1800 (6144)
                return "E" + String.valueOf(((CustomScene)element).getId() + 0x1800);
        } else
            return "";
        return "";
    }

    /**
     * Returns a new array copy of the list, or an empty array when nothing has been loaded yet, so
     * callers cannot change the list through the result.
     */
    public KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element[] getFavourites() {
        return mFavourites != null ? mFavourites.toArray(new KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element[0]) : new KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element[0];
    }

    /**
     * Scenes are held as VirtualElement wrappers, so contains on the raw scene may not find them;
     * for scenes and custom scenes the loop also checks whether any wrapper holds this exact
     * object, comparing by reference.
     */
    public boolean isFavourite(Object element) {
        boolean isFavourite = this.mFavourites.contains(element);
        if (element instanceof KnxInstallation.Scenes.Scene || element instanceof CustomScene) {
            for (KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element favouriteScene : mFavourites) {
                if (favouriteScene instanceof VirtualElement.Element && ((VirtualElement.Element) favouriteScene).getWrappedObject() == element) {
                    isFavourite = true;
                    break;
                }
            }
        }
        return isFavourite;
    }

    /**
     * True as soon as any entry is a VirtualElement.CustomSceneElement; throws if the list was
     * never loaded.
     */
    public boolean isThereAtLeastOneCustomSceneAsFavourite() {
        for (KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element favouriteScene : mFavourites) {
            if (favouriteScene instanceof VirtualElement.CustomSceneElement)
                return true;
        }
        return false;
    }

    public void loadFavouritesForKnxInstallation(String installationName) {
        // Recorded first so that a later saveFavourites writes back under the same installation
        // key.
        lastKnxInstallationLoaded = installationName;

        // Carico i preferiti
        mFavourites = new ArrayList<>();
        if (preferences != null) {
            String favouritesId = preferences.getString(lastKnxInstallationLoaded + "::Favourites", "");
            // The string is the comma-joined form written by saveFavourites; e.g. "E12,E5123"
            // yields the IDs E12 and E5123.
            String [] storedIDs = favouritesId.split(",");
            Log.d(TAG, "prefs: " + Arrays.toString(storedIDs));
            for (String storedID : storedIDs) {
                // Per ogni ID determino se si tratta di un elemento KNX, di una scena KNX o di una scena locale
                boolean objectWithStoredIDIsFound = false;
                // Element search over every zone, room and element of App.conf; the flag lets the
                // first match break out of all three loops.
                for (KnxInstallation.Zones.Zone zone :
                        App.conf.getZones().getZone()) {
                    for (KnxInstallation.Zones.Zone.Rooms.Room room :
                            zone.getRooms().getRoom()) {
                        for (KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element :
                                room.getElements().getElement()) {
                            if (encodeId(element).equals(storedID)) {
                                if (!mFavourites.contains(element))
                                    mFavourites.add(element);
                                AppUtils.log(Log.INFO, "Favourite: E=" + AppUtils.sanitizeLine(element.getName()));
                                objectWithStoredIDIsFound = true;
                                break;
                            }
                        }
                        if (objectWithStoredIDIsFound) break;
                    }
                    if (objectWithStoredIDIsFound) break;
                }
                // For every stored ID, the KNX scene search and then the custom scene search run
                // after the element search, each wrapping its first matching scene in a
                // VirtualElement.
                for (KnxInstallation.Scenes.Scene scene :
                        App.conf.getScenes().getScene()) {
                    if (encodeId(scene).equals(storedID)) {
                        if (!mFavourites.contains(scene))
                            mFavourites.add(VirtualElement.create(scene));
                        AppUtils.log(Log.INFO, "Favourite: S=" + AppUtils.sanitizeLine(scene.getName()));
                        break;
                    }
                }
                for (CustomScene scene :
                        App.getInstance().getCustomSceneManager().getCustomScenes()) {
                    if (encodeId(scene).equals(storedID)) {
                        if (!mFavourites.contains(scene))
                            mFavourites.add(VirtualElement.create(scene));
                        AppUtils.log(Log.INFO, "Favourite: C=" + AppUtils.sanitizeLine(scene.getName()));
                        break;
                    }
                }
            }
        } else {
            Log.e(TAG, "Nessun file di preferenze passato per il caricamento dei preferiti");
        }
    }

    /**
     * Every list entry is an Element, wrappers included, so encodeId encodes each one through its
     * Element branch using the entry's own id; the stored string keeps the list order. apply()
     * updates the in-memory preferences at once and writes to disk in the background.
     */
    public void saveFavourites() {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            String storedID = Joiner.on(',').join(Iterables.transform(mFavourites, element -> encodeId(element)));
            editor.putString(lastKnxInstallationLoaded + "::Favourites", storedID);
            editor.apply();
        } else {
            Log.e(TAG, "Nessun file di preferenze passato per il caricamento dei preferiti");
        }
    }

    /**
     * Accepts an Element, a KNX scene or a CustomScene, wrapping scenes in a new VirtualElement;
     * null or any other type leaves the list untouched and saves nothing.
     */
    public void setFavourite(Object element, boolean favourite) {
        KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element favouriteObject = null;
        String favouriteName = "";
        if (element != null) {
            if (element instanceof KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element) {
                favouriteObject = (KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element) element;
                favouriteName = favouriteObject.getName();
            }
            else if (element instanceof KnxInstallation.Scenes.Scene) {
                KnxInstallation.Scenes.Scene sceneObject = (KnxInstallation.Scenes.Scene) element;
                favouriteObject = VirtualElement.create(sceneObject);
                favouriteName = sceneObject.getName();
            }
            else if (element instanceof CustomScene) {
                CustomScene customSceneObject = (CustomScene) element;
                favouriteObject = VirtualElement.create(customSceneObject);
                favouriteName = customSceneObject.getName();
            }
        }

        // Both branches test membership again, so passing true for an existing favourite or false
        // for an absent one changes nothing, though the list is still saved.
        if (favouriteObject != null) {
            // Se l'elemento era tra i preferiti e non lo è più, viene rimosso dai preferiti
            if (mFavourites.contains(favouriteObject) && !favourite) {
                mFavourites.remove(favouriteObject);
                AppUtils.log(Log.INFO, "Element " + AppUtils.sanitizeLine(favouriteName) + " REMOVED to favs");
            }
            // Se l'elemento non era tra i preferiti ma adesso lo è, viene aggiunto ai preferiti
            if (!mFavourites.contains(favouriteObject) && favourite) {
                mFavourites.add(favouriteObject);
                AppUtils.log(Log.INFO, "Element " + AppUtils.sanitizeLine(favouriteName) + " ADDED to favs");
            }
            // Saved on the caller's thread, in call order; apply() already writes to disk asynchronously.
            saveFavourites();
        }
    }
}
