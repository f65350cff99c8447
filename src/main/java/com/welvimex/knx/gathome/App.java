/*
 * Application singleton that holds the process-wide state of the home-automation client: the
 * loaded KNX installation and its managers, display measurements, preferences and per-house
 * password grants. onCreate reads the screen, preferences and saved licence checks. initialize
 * then rebuilds the house list, starts a background folder cleanup, copies bundled .gwkapp
 * packages on first run, imports packages from external storage and loads the last house. Loading
 * a house deserializes its project.xml, rebuilds the dictionary, eco, camera, scene and favourite
 * data, and restarts an icon preloading thread. refreshConnectionProfile chooses a server profile
 * from the current Wi-Fi network and creates the KNX communicator, while checkHousePassword gates
 * actions behind the house password; much of this state is static and shared by activities.
 */
package com.welvimex.knx.gathome;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.burglar_alarm.BurglarAlarmActivity;
import com.welvimex.knx.gathome.activities.burglar_alarm.TabletBurglarAlarmActivity;
import com.welvimex.knx.gathome.activities.eco.EcoActivity;
import com.welvimex.knx.gathome.activities.eco.TabletEcoActivity;
import com.welvimex.knx.gathome.activities.energy.EnergyActivity;
import com.welvimex.knx.gathome.activities.energy.TabletEnergyActivity;
import com.welvimex.knx.gathome.activities.favourites.FavouritesActivity;
import com.welvimex.knx.gathome.activities.favourites.TabletFavouritesActivity;
import com.welvimex.knx.gathome.activities.houses.HousesActivity;
import com.welvimex.knx.gathome.activities.houses.TabletHousesActivity;
import com.welvimex.knx.gathome.activities.installation.InstallationDetailActivity;
import com.welvimex.knx.gathome.activities.installation.TabletInstallationDetailActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.activities.main.TabletMainActivity;
import com.welvimex.knx.gathome.activities.scenes.SmartphoneScenesActivity;
import com.welvimex.knx.gathome.activities.scenes.TabletScenesActivity;
import com.welvimex.knx.gathome.knxtasks.Notifications;
import com.welvimex.knx.gathome.model.cameras.CameraManager;
import com.welvimex.knx.gathome.model.configuration.ConfigurationManager;
import com.welvimex.knx.gathome.model.custom_scenes.CustomSceneManager;
import com.welvimex.knx.gathome.model.eco.EcoManager;
import com.welvimex.knx.gathome.model.favourites.FavouritesManager;
import com.welvimex.knx.gathome.model.knx.KnxDictionaryManager;
import com.welvimex.knx.gathome.util.BackgroundTask;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.CpuThreadPoolExecutor;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.FileUtils;
import com.welvimex.knx.gathome.util.NetworkConnector;
import com.welvimex.knx.gathome.util.StringUtils;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Energy.Counter;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;
import com.welvimex.schemas.knxapp_v10.ServerConnection;
import com.welvimex.schemas.knxapp_v10.ServerConnection.Profile;
import com.welvimex.schemas.knxapp_v10.ServerConnection.Profile.Host;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import io.fabric.sdk.android.Fabric;
import tuwien.auto.calimero.IndividualAddress;

/**
 * Application subclass whose constructor stores the instance in mInstance; many static fields
 * below are read and written by activities and background threads without locking.
 */
public class App extends Application {

    private static final String TAG = App.class.getSimpleName();
    private static final String ICONS_DIRECTORY = "icons";
    /**
     * Each house lives in its own subfolder of the internal files folder, recognised by holding a
     * file with this name.
     */
    public static final String PROJECT_XML = "project.xml";

    /**
     * Packages with this suffix are copied from the assets and imported from the external files
     * folder; once handled they get .processed or .rejected appended, or are deleted.
     */
    public static final String CONFIGURATION_FILES_EXTENSION = ".gwkapp";
    /**
     * Passed with every imported package to FileUtils.encryptZip in
     * importConfigurationFilesFromExternalStorage.
     */
    public static final String CONFIGURATION_ZIP_PASSWORD = "ZIP_PASSWORD_PLACEHOLDER";
    public static final String PREFS_FILE = "Preferences";
    /**
     * Key of a string set whose entries are house name, tab, millisecond time; written by
     * savePassworkAsked and parsed by loadPasswordAsked.
     */
    public static final String PREF_ASKEDPASSWORDS = "askedPasswords";
    public static final String PREF_PASSWORDTIMEOUT = "passwordTimeout";
    public static final String PREF_LANGUAGE = "language";
    /**
     * Key of the string set of house names; read in onCreate and rewritten by saveHouseList
     * whenever houses changes.
     */
    public static final String PREF_HOUSES = "houses";
    /**
     * Name of the last house whose project.xml parsed; loadProjectXml() reads it during
     * initialize.
     */
    public static final String PREF_CURRENT_HOUSE = "current_house";
    public static final String PREF_ORIENTATION = "orientation";
    public static final String PREF_CAMERAS_LOOP_CYCLE_TIME_INTERVAL = "camerasLoopCycleTimeInterval";

    private static final String PREF_LAST_NETWORK_INTERFACE = "com.welvimex.knx.gathome.lastNetworkInterface";
    /**
     * Holds only the house names whose licence check is true, as written by
     * saveLastConnectionData.
     */
    private static final String PREF_CHECKED_LICENSES = "com.welvimex.knx.gathome.checkedLicenses";
    private static final String PREF_NEW_FUNCTIONALITIES_1_5_SHOWN = "com.welvimex.knx.gathome.new_functionalities_1_5_shown";

    public static final String INTENT_NOTIFY_ALARM = "com.welvimex.knx.gathome.ALARM";

    /**
     * Activities set this themselves; setConnectedIconState and the disconnect toast use it only
     * when it is non-null.
     */
    public static Activity currentActivity;

    // DEBUG Tweaks
    public static boolean DEBUG = false;

    /**
     * Both flags are reset to false each time a project.xml deserializes successfully in
     * loadProjectXml, so a newly loaded house starts unconnected and unlicensed.
     */
    public static boolean connectSucceeded;
    public static boolean licenseValid;
    /**
     * Maps house name to licence-check result; onCreate fills it with true for the names saved
     * earlier, and an import removes the entry of the imported house so it is checked again.
     */
    public static Hashtable<String, Boolean> licenseAlreadyChecked = new Hashtable<>();

    public static boolean debugModeActive = false;
    public static float BACKGROUND_BITMAP_ALPHA = 0.5f;
    public static float BACKGROUND_BITMAP_PREALPHA = 0.9f;
    public static boolean HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE = true;
    public static boolean HIDE_ONOFF_WHEN_NOT_CONNECTED = true;

    /**
     * Installation of the current house, or null when none loaded or parsing failed; replaced by
     * loadProjectXml and cleared by deleteHouse.
     */
    public static KnxInstallation conf;
    public static KnxDictionaryManager knxDictionaryManager;

    /**
     * Shared worker pool; onCreate builds the logos on it and onTerminate stops it with
     * shutdownNow.
     */
    public static final CpuThreadPoolExecutor pool = new CpuThreadPoolExecutor();
    /**
     * Scheduled executor with four threads, shared by the whole process.
     */
    public static final ScheduledExecutorService schedules = Executors.newScheduledThreadPool(4);

    // UNSaved runtime configuration data
    public static class Preferences {
        /**
         * Runtime copy of user settings, filled by loadPreferences and written back only by
         * savePreferences. The language is null when none was stored, because loadPreferences
         * reads it with a null default, and the locale code then skips the change.
         */
        public String language = "";
        /**
         * Milliseconds after which a correct house password expires; 0 or less means grants never
         * expire, see removeExpiredPasswordAsked.
         */
        public long passwordTimeout = 0;
        /**
         * Milliseconds, 5000 when nothing was stored.
         */
        public long camerasLoopCycleTimeInterval;
        /**
         * "SMARTPHONE" or "TABLET" force the layout chosen by isSmartphone; any other value,
         * including the empty default, leaves the choice to the screen size.
         */
        public String orientation = "";
    }

    public static Preferences prefs = new Preferences();
    /**
     * Density used for layout and the diagonal: the measured horizontal density, or the declared
     * density when the two differ too much, see readDeviceCharacteristics.
     */
    public static float screenDpi;
    /**
     * Physical diagonal computed from the pixel size and screenDpi; isSmartphone compares it
     * against 6.4.
     */
    public static double screenDiagonalInches;

    /**
     * One entry per non-demo package imported in this process, in the form archive file name, tab,
     * house name.
     */
    public static ArrayList<String> importedProjects = new ArrayList<>();

    /**
     * The TABLET setting wins over everything; otherwise a diagonal below 6.4 inches or the
     * SMARTPHONE setting selects the phone layout. For example a 10-inch screen with an empty
     * setting gives false, a 10-inch screen set to SMARTPHONE gives true, and a 5-inch screen set
     * to TABLET gives false.
     */
    public static boolean isSmartphone() {
        return (screenDiagonalInches < 6.4 || prefs.orientation.equals("SMARTPHONE")) && !prefs.orientation.equals("TABLET");
    }

    /**
     * Screens that getActivityToOpenForSection maps to a phone or tablet activity class.
     */
    public enum Section {
        SPLASH,
        HOMES,
        MAIN,
        BURGLAR_ALARM,
        ENERGY,
        FAVOURITES,
        FUNCTIONS,
        ECO,
        SCENES
    }

    /**
     * Compares by reference with the first profile of the KNX IP server, so only that same object
     * counts, not an equal copy; conf must be loaded.
     */
    public static boolean isProfileInternal(Profile currentProfile) {
        return currentProfile == conf.getOptions().getKnxIpServer().getProfile().get(0);
    }

    public static Set<IndividualAddress> clientIndividualAddresses = new HashSet<>();


    /**
     * Every constant is handled in the switch, each choosing the phone or tablet class through
     * isSmartphone; the trailing return only satisfies the compiler. A null section throws
     * NullPointerException at the switch.
     */
    public static Class getActivityToOpenForSection(Section s) {
        switch (s) {
            case SPLASH:
                return SplashActivity.class;
            case HOMES:
                return isSmartphone() ? HousesActivity.class : TabletHousesActivity.class;
            case MAIN:
                return isSmartphone() ? MainActivity.class : TabletMainActivity.class;
            case ENERGY:
                return isSmartphone() ? EnergyActivity.class : TabletEnergyActivity.class;
            case FAVOURITES:
                return isSmartphone() ? FavouritesActivity.class : TabletFavouritesActivity.class;
            case FUNCTIONS:
                return isSmartphone() ? InstallationDetailActivity.class : TabletInstallationDetailActivity.class;
            case ECO:
                return isSmartphone() ? EcoActivity.class : TabletEcoActivity.class;
            case BURGLAR_ALARM:
                return isSmartphone() ? BurglarAlarmActivity.class : TabletBurglarAlarmActivity.class;
            case SCENES:
                return isSmartphone() ? SmartphoneScenesActivity.class : TabletScenesActivity.class;
        }

        return SplashActivity.class;
    }

    /**
     * Filled once by readDeviceCharacteristics and reported by getDebugInfo.
     */
    public static DisplayMetrics screenMetrics = new DisplayMetrics();

    /**
     * Overwrites the density values in the context's display metrics with screenDpi, so sizes
     * given in physical units follow the corrected density; restoreScreenDpi puts the measured
     * values back.
     */
    public static void adjustScreenDpi(Context context) {
        context.getResources().getDisplayMetrics().xdpi = screenDpi;
        context.getResources().getDisplayMetrics().ydpi = screenDpi;
    }

    /**
     * Restores the values captured in readDeviceCharacteristics; before onCreate has run they are
     * still 0.
     */
    public static void restoreScreenDpi(Context context) {
        context.getResources().getDisplayMetrics().xdpi = originalXDpi;
        context.getResources().getDisplayMetrics().ydpi = originalYDpi;
    }

    private static float originalXDpi;
    private static float originalYDpi;


    /**
     * Elements with an id up to and including 4 count as controllable; id 5 and above do not.
     */
    public static boolean isControllableInDemoMode(Element e) {
        return e.getId() <= 4;
    }

    /**
     * Encoded ids starting with "E" denote elements and those starting with "S" scenes; the check
     * is case-sensitive and a null id throws.
     */
    private static boolean isEncodedIdElement(String encodedId) {
        return encodedId.startsWith("E");
    }

    private static boolean isEncodedIdScene(String encodedId) {
        return encodedId.startsWith("S");
    }

    public static String logFile;

    public static Room getElementRoom(Element e) {
        return getElementRoom(conf, e);
    }

    /**
     * Searches every zone and room by object identity, so the element must come from this same
     * installation object; an equal element from another deserialization gives null. The cost
     * grows with the total number of elements.
     */
    public static Room getElementRoom(KnxInstallation conf, Element element) {
        for (Zone z : conf.getZones().getZone())
            for (Room r : z.getRooms().getRoom())
                for (Element e : r.getElements().getElement())
                    if (e == element)
                        return r;

        return null;
    }

    private static App mInstance;
    /**
     * Returns the instance stored by the constructor; null only before the Application object
     * exists.
     */
    public static App getInstance() {
        return mInstance;
    }

    public App() {
        mInstance = this;
    }

    /**
     * Does the same locale switch as onCreate, but on the activity's resources; it also changes
     * the JVM default locale, and does nothing when no language is stored.
     */
    public static void loadLocale(Activity activity) {
        // Applies the stored language to the activity's resources; called before the views are
        // built, so their texts come in that language.
        if (prefs.language != null) {
            Locale locale = new Locale(prefs.language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            activity.getResources().updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * Created in onCreate on the thread running it; runOnUiThread and the toasts in this class
     * post through it.
     */
    private Handler mHandler;
    /**
     * Background folder cleanup started by initialize; waitStartCompleted joins it.
     */
    private BackgroundTask mSanitizationTask;
    private boolean autologinEnabled = false;
    /**
     * Set before the dialog is posted and cleared when it is confirmed or cancelled.
     */
    private boolean mIsPasswordWindowOpened;
    private SharedPreferences mPrefs;
    /**
     * Favourites and custom scenes are created in initialize and reloaded per house; the eco and
     * camera managers are rebuilt on each successful house load and set to null when loading fails
     * or the house is deleted.
     */
    private FavouritesManager favouritesManager = null;
    private CustomSceneManager customSceneManager = null;
    private EcoManager ecoManager = null;
    private CameraManager cameraManager = null;
    /**
     * Index into the server profile list, chosen by refreshConnectionProfile and read by
     * getCurrentConnectionProfile; it is 0 until the first refresh.
     */
    private int mCurrentConnectionProfile;

    /**
     * Thread running iconsLoader; loadProjectXml interrupts and joins it before replacing conf.
     */
    private Thread mIconsLoader;
    /**
     * Recreated on every house load; keys are icon file names, or name,width,height for resized
     * SVGs, and failed loads are stored as null so they are not retried.
     */
    private Map<String, Bitmap> mIconCache;
    /**
     * Known house names; sorted after onCreate, replaced by an unsorted set in rescanHouses.
     */
    public static Set<String> houses;
    private File mCurrentHouseFolder;
    private String mCurrentHouseName;
    private File mCurrentHouseProjectXml;

    /**
     * House name mapped to the time in milliseconds of its last correct password entry.
     */
    public static  Map<String, Long> passwordAsked = new HashMap<>();
    /**
     * Recreated as an empty synchronized sorted map on every house load, so activity state never
     * carries over from one house to the next.
     */
    public static Map<String, Object> savedObjectsStates;

    public FavouritesManager getFavouritesManager() {
        return favouritesManager;
    }
    public CustomSceneManager getCustomSceneManager() {
        return customSceneManager;
    }
    public EcoManager getEcoManager() {
        return ecoManager;
    }
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Preloads every icon of the loaded installation: zones, their rooms, their elements, then
     * energy counters. It checks the thread's interrupt flag after each icon so loadProjectXml can
     * stop it quickly before swapping conf. It reads App.conf throughout, and mIconsLoader must
     * refer to the thread running it.
     */
    private Runnable iconsLoader = () -> {
        for (final Zone zl : App.conf.getZones().getZone()) {
            appendIcon(zl.getIcon());
            if (mIconsLoader.isInterrupted()) return;
            for (final Room rm : zl.getRooms().getRoom()) {
                appendIcon(rm.getIcon());
                if (mIconsLoader.isInterrupted()) return;
                for (final Element el : rm.getElements().getElement()) {
                    appendIcon(el.getIcon());
                    if (mIconsLoader.isInterrupted()) return;
                }
            }
        }
        for (final Counter c : App.conf.getEnergy().getCounter()) {
            appendIcon(c.getIcon());
            if (mIconsLoader.isInterrupted()) return;
        }
    };

    /**
     * Runs before any activity. The screen is measured first so isSmartphone has data, then
     * preferences, licence checks and language are restored; no house is loaded until initialize.
     */
    @Override
    public void onCreate() {
        AppUtils.log(Log.DEBUG, "ACME APPLICATION START");
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        readDeviceCharacteristics();

        mPrefs = getSharedPreferences(PREFS_FILE, MODE_PRIVATE);
        mHandler = new Handler();
        // Copied into a new sorted set, so later add and remove calls change the app's own set
        // rather than the one returned by the preferences.
        houses = new TreeSet<String>(mPrefs.getStringSet(PREF_HOUSES, new TreeSet<String>() { }));

        // The last network interface saved by saveLastConnectionData, or null on the first start.
        NetworkConnector.interfaceName = mPrefs.getString(PREF_LAST_NETWORK_INTERFACE, null);

        // Retrieves all previously checked licenses
        for (String l : mPrefs.getStringSet(PREF_CHECKED_LICENSES, new HashSet<String>()))
            licenseAlreadyChecked.put(l, true);

        // Both loads need mPrefs, which is assigned just above.
        loadPasswordAsked();
        loadPreferences();

        // Setups the language if changed
        if (prefs.language != null) {
            Locale locale = new Locale(prefs.language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }

        AppUtils.log(Log.INFO, "xDPI: " + getResources().getDisplayMetrics().xdpi);

        // The logos are built off the main thread; until this task finishes both are null and
        // setConnectedIconState would set a null background.
        pool.execute(() -> {
            logoConnected = BitmapLoader.createCheckableDrawable(R.dimen.app_logo_width, R.dimen.app_logo_height, R.raw.logo_app_connected, R.raw.logo_app_connected_pressed);
            logoUnconnected = BitmapLoader.createCheckableDrawable(R.dimen.app_logo_width, R.dimen.app_logo_height, R.raw.logo_app, R.raw.logo_app_pressed);
        });
    }

    private static Drawable logoConnected;
    private static Drawable logoUnconnected;

    private void readDeviceCharacteristics() {
        final Display display = ((WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        display.getSize(new Point());
        display.getMetrics(screenMetrics);
        // Captured before any adjustScreenDpi call can overwrite them, so restoreScreenDpi has the
        // measured values.
        originalXDpi = screenMetrics.xdpi;
        originalYDpi = screenMetrics.ydpi;
        screenDpi = screenMetrics.xdpi;
        // Se la densità misurata si discosta troppo da quella dichiarata usa quella dichiarata
        if (Math.abs(screenDpi - screenMetrics.densityDpi) / screenMetrics.densityDpi > 0.3)
            screenDpi = screenMetrics.densityDpi;
        // Example: a 1080 x 1920 screen at 480 dpi gives sqrt(1080² + 1920²) ≈ 2203 pixels, about
        // 4.6 inches, which isSmartphone treats as a phone. For the density check, xdpi 160 with
        // densityDpi 320 gives 160 / 320 = 0.5, above 0.3, so 320 is used.
        screenDiagonalInches = Math.sqrt((double) screenMetrics.widthPixels * screenMetrics.widthPixels
                + (double) screenMetrics.heightPixels * screenMetrics.heightPixels) / screenDpi;
        Log.i("DEVCAR", "dpi: " + screenMetrics.xdpi + "," + screenMetrics.ydpi + " ; sm: " + screenMetrics.widthPixels + "x"
                + screenMetrics.heightPixels + " - " + screenMetrics.density + " * " + screenMetrics.densityDpi);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        AppUtils.log(Log.DEBUG, "System Low Memory Detected");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        // Stops the shared pool and interrupts its running tasks.
        pool.shutdownNow();

        AppUtils.log(Log.DEBUG, "ACME APPLICATION TERMINATED !");
    }

    /**
     * Loads one icon from the current house folder into mIconCache, SVG files at the default icon
     * size through BitmapLoader and other files through BitmapFactory. Null, empty or already
     * cached names are skipped, and any error leaves the bitmap null. mIconCache must exist, which
     * loadProjectXml ensures.
     */
    private void appendIcon(final String name) {
        if (name != null && name.length() > 0 && !mIconCache.containsKey(name)) {
            Bitmap iconBitmap = null;
            try {
                final File f = new File(getCurrentHouseLocation(), name);
                if (name.toLowerCase().endsWith(".svg"))
                    iconBitmap = BitmapLoader.loadFileBitmap(f.getAbsolutePath(), getDefaultIconWidth(), getDefaultIconHeight());
                else
                    iconBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
            } catch (final Throwable e) {
            }
            // Stored even when null, so a missing or broken file is tried only once per house
            // load.
            mIconCache.put(name, iconBitmap);

        }
    }

    public static IndividualAddress knxAddrGateway;
    /**
     * Replaced by a new communicator on every refreshConnectionProfile call.
     */
    public static KnxCommunicator comm;

    /**
     * Defaults: no language, timeout 0 so grants never expire, camera cycle 5000 ms, empty
     * orientation.
     */
    public void loadPreferences() {
        prefs.language = mPrefs.getString(PREF_LANGUAGE, null);
        prefs.passwordTimeout = mPrefs.getLong(PREF_PASSWORDTIMEOUT, 0);
        prefs.camerasLoopCycleTimeInterval = mPrefs.getLong(PREF_CAMERAS_LOOP_CYCLE_TIME_INTERVAL, 5000);
        prefs.orientation = mPrefs.getString(PREF_ORIENTATION, "");
    }

    /**
     * Written with commit, so the values are on disk when the method returns.
     */
    public void savePreferences() {
        final Editor ed = mPrefs.edit();
        ed.putString(PREF_LANGUAGE, prefs.language);
        ed.putLong(PREF_PASSWORDTIMEOUT, prefs.passwordTimeout);
        ed.putLong(PREF_CAMERAS_LOOP_CYCLE_TIME_INTERVAL, prefs.camerasLoopCycleTimeInterval);
        ed.putString(PREF_ORIENTATION, prefs.orientation);
        ed.commit();
    }

    /**
     * Entries that do not split into exactly two tab-separated tokens are ignored, and a
     * non-numeric time is logged and skipped. Example: "Villa\t120000" maps Villa to 120000. The
     * default passed to getStringSet is the key set of the map just cleared, so it is empty.
     */
    public void loadPasswordAsked() {
        passwordAsked.clear();
        // Ora carica le password asked facendo un parse delle stringhe
        for (final String s : mPrefs.getStringSet(PREF_ASKEDPASSWORDS, passwordAsked.keySet())) {
            final StringTokenizer tok = new StringTokenizer(s, "\t");
            if (tok.countTokens() == 2)
                try {
                    passwordAsked.put(tok.nextToken(), Long.parseLong(tok.nextToken()));
                } catch (final NumberFormatException e) {
                    AppUtils.log(Log.ERROR, "NumberFormatException while parsing password asked token: " + s);
                }
        }
    }

    /**
     * True until setFirstRun stores false; initialize calls it at its very end.
     */
    public boolean isFirstRun() {
        return mPrefs.getBoolean("firstRun", true);
    }

    public void setFirstRun() {
        final Editor ed = mPrefs.edit();
        ed.putBoolean("firstRun", false);
        ed.commit();
    }

    public boolean hasNewFunctionalities15AlreadyShown() {
        return mPrefs.getBoolean(PREF_NEW_FUNCTIONALITIES_1_5_SHOWN, false);
    }

    public void setNewFunctionalities15AlreadyShown() {
        final Editor ed = mPrefs.edit();
        ed.putBoolean(PREF_NEW_FUNCTIONALITIES_1_5_SHOWN, true);
        ed.commit();
    }

    public String getCurrentHouse() {
        return mCurrentHouseName;
    }

    public File getCurrentHouseLocation() {
        return mCurrentHouseFolder;
    }

    /**
     * Saves the network interface name and only the house names whose licence check is true; names
     * mapped to false are dropped and so are checked again after a restart.
     */
    public void saveLastConnectionData() {
        final Editor ed = mPrefs.edit();
        ed.putString(PREF_LAST_NETWORK_INTERFACE, NetworkConnector.interfaceName);
        ed.putStringSet(PREF_CHECKED_LICENSES,
                new HashSet<String>(Collections2.filter(licenseAlreadyChecked.keySet(), new Predicate<String>() {
                    @Override
                    public boolean apply(String key) {
                        return licenseAlreadyChecked.get(key);
                    }
                })));
        ed.commit();
    }

    /**
     * Same as the four-argument form with forcePassword false.
     */
    public boolean checkHousePassword(final Activity activity, Runnable codeActivation, final Runnable codeCancellation) {
        return checkHousePassword(activity, false, codeActivation, codeCancellation);
    }

    /**
     * Runs codeActivation at once and returns true when no prompt is needed; otherwise posts a
     * password dialog to the UI thread and returns false, and codeActivation or codeCancellation
     * runs later. Expired grants are pruned first, so a grant older than the timeout leads to a
     * new prompt.
     */
    public boolean checkHousePassword(final Activity activity, boolean forcePassword, Runnable codeActivation, final Runnable codeCancellation) {

        // Rimuove tutte le password scadute (qual'ora ci fossero)
        removeExpiredPasswordAsked();

        // With no installation loaded there is no password to check, so the action proceeds.
        if (App.conf == null) {
            AppUtils.log(Log.ERROR, "Unexpected null configuration");
            codeActivation.run();
            return true;
        }

        // Se la casa non è protetta o la password è già stata chiesta non viene chiesta alcuna password
        if (App.conf.getOptions().getPassword() == null ||
                App.conf.getOptions().getPassword().trim().length() == 0 ||
                ((forcePassword || !AppUtils.nullToFalse(getCurrentConnectionProfile().isAskPassword())) &&
                passwordAsked.containsKey(App.conf.getName()))) {
            // Reached when the password is null or blank, or when the house already has a grant
            // and either forcePassword is set or the current profile's ask-password flag, passed
            // through AppUtils.nullToFalse, is false. A protected house whose profile asks for the
            // password therefore prompts on every call unless forcePassword is passed and a grant
            // exists.
            codeActivation.run();
            return true;
        }

        // Set before the dialog is even posted, so isPasswordWindowOpened reports true while it is
        // pending.
        mIsPasswordWindowOpened = true;

        // La casa è protetta, allora si deve (potenzialmente) chiedere la password
        activity.runOnUiThread(() -> {

            // The stored password is trimmed, so spaces around it in the configuration need not be
            // typed; the typed text is compared without trimming.
            final String password = App.conf.getOptions().getPassword().trim();

            final LayoutInflater factory = activity.getLayoutInflater();
            final View textEntryView = factory.inflate(R.layout.dialog_password_app, null);

            try {
                // The positive button gets a null listener here and its real one in the show
                // listener below, because a listener set through the builder closes the dialog
                // even after a wrong password.
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle(App.conf.getName())
                        .setView(textEntryView)
                        .setPositiveButton(R.string.ok, null)
                        .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                            codeCancellation.run();
                            mIsPasswordWindowOpened = false;
                        })
                        .setOnCancelListener(dialogInterface -> {
                            codeCancellation.run();
                            mIsPasswordWindowOpened = false;
                        })
                        .create();

                // The dialog's buttons exist only once it is shown, so the positive button is
                // wired in the show listener.
                dialog.setOnShowListener(dialogInterface -> {
                    Button b1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    b1.setOnClickListener(view -> {
                        if ( password.equals(((EditText) textEntryView.findViewById(R.id.txtHousePassword)).getText().toString())) {
                            // Password corretta, aggiunge la casa a quelle autorizzate
                            passwordAsked.put(App.conf.getName(), (new Date()).getTime());
                            // Saved at once so the grant survives a restart until it expires.
                            savePassworkAsked();
                            // Sblocca l'effettivo evento attivato n controller
                            codeActivation.run();
                            dialog.dismiss();

                            mIsPasswordWindowOpened = false;
                        } else
                            // Mostra un messaggio di errore
                            Toast.makeText(activity, R.string.wrong_password, Toast.LENGTH_SHORT).show();
                    });
                });

                // The same inflated view the positive button reads the typed password from.
                EditText txtHousePassword = (EditText) textEntryView.findViewById(R.id.txtHousePassword);

                // Mostra la tastiera quando il campo password riceve il focus
                txtHousePassword.setOnFocusChangeListener((view, b) -> {
                    if (b) {
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                });
                dialog.show();

                // Quindi assegna per ultimo il focus al TextBox, dopo che l'evento OnFocused è stato collegato
                txtHousePassword.requestFocus();
            } catch (WindowManager.BadTokenException ex) {
                // Probabilmente il dialog non si riesce ad aprire perchè
                // l'activity parente probabilmente non è più visibile.
                // Lo segnala sul log e si ritorna al chiamante.
                Log.w(TAG, "L'activity probabilmente non è più visibile e non si riesce ad aprire il dialog per la richiesta della password", ex);
            }
        });

        // Ha attivato l'evento chiedendo la password quindi restituisce FALSE perchè
        // l'esecuzione del comando non è immediato
        return false;
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Posts to the handler created in onCreate, so the runnable runs on the thread that ran
     * onCreate, the main thread.
     */
    void runOnUiThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * Null or empty names are ignored; otherwise the named house replaces the current one, and it
     * is stored as the last house only if its project.xml parses.
     */
    public void setCurrentHouse(final String cur) {
        if (cur == null || cur.length() == 0)
            return;
        loadProjectXml(cur);
    }

    /**
     * Must run after onCreate and before any house is loaded, since it creates favouritesManager
     * and customSceneManager that loadProjectXml uses. The order matters: the house list before
     * the folder cleanup that reads it, the cleanup before the import, and the import before the
     * last house is loaded.
     */
    public void initialize() {
        // Generate new name for the log file
        logFile = getExternalFilesDir(null) + File.separator + "gathome.log";
        AppUtils.log(Log.VERBOSE, "LogFile: " + logFile);
        // Guarda se deve eseguire il DEBUG
        DEBUG = (new File(getExternalFilesDir(null), "Debug")).exists();
        AppUtils.initLogLevel();

        // Only an empty saved list triggers a disk scan; a non-empty list is kept as stored.
        if (houses.size() == 0)
            rescanHouses();

        // Prepara il loader dei favoriti
        favouritesManager = new FavouritesManager( mPrefs );
        customSceneManager = new CustomSceneManager( this );

        // Start house folder sanitization
        mSanitizationTask = BackgroundTask.newTask(() -> sanitizeHouseFolders());


        // Controlla se la cartella files esiste, quindi se l'applicazione ha già girato
        // se nn esiste allora provvede a copiare le demo
        if (isFirstRun() || houses.size() == 0 || getFilesDir().listFiles((dir, fileName) -> new File(dir, fileName).isDirectory()).length == 0) {

            // Prova a copiare i files .gwkapp disponibili nelle asset
            try {
                // Only archives in the asset root ending in .gwkapp are copied, into the external
                // files folder, where importConfigurationFilesFromExternalStorage picks them up
                // further down. An IOException silently ends the copying of the remaining
                // archives.
                if (getAssets() != null) {
                    String[] assets = getAssets().list("");
                    if (assets != null) {
                        // Copia tutti i files .gwkapp disponibili
                        for (final String filename : assets) {
                            if (!filename.endsWith(CONFIGURATION_FILES_EXTENSION))
                                continue;

                            final InputStream in = getAssets().open(filename);
                            FileUtils.copyStreamToFile(in, new File(getExternalFilesDir(null), filename));
                            in.close();
                        }
                    }
                }
            } catch (IOException e) {
                // Nulla da segnalare
            }

            // Only copy backgroung asset files to external pictures storage for TABLET
            if (!isSmartphone()) {
                // Runs in a background task; the media scanner request is attached to the same
                // task through addAction. On KITKAT and later a scan-file broadcast for the
                // Pictures folder is sent, on older versions a media-mounted broadcast.
                BackgroundTask.newTask(() -> {
                    // Copia le immagini di backgroung
                    try {
                        final File backgroundsPath = new File(
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                "Acme");
                        if (!backgroundsPath.exists())
                            backgroundsPath.mkdirs();

                        for (final String filename : getAssets().list("backgrounds")) {
                            final InputStream in = getAssets().open("backgrounds/" + filename);
                            FileUtils.copyStreamToFile(in, new File(backgroundsPath, filename));
                            in.close();
                        }
                    } catch (final IOException e) {
                        // Nulla da segnalare
                    }

                    // Richiede il re-indexing
                }).addAction(() -> {
                    Intent intent = null;
                    try {
                        // Estrae il path corretto per l'index corrente
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(new File("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))));
                        } else {
                            intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                        }

                        sendBroadcast(intent);
                    } catch (final Throwable e) {
                        AppUtils.log(Log.ERROR, "Unexpected exception while launching re-indexing intent");
                    }
                });
            }
        }

        // Now it is possible to check for new installation packages that has been added to the
        // external storage
        importConfigurationFilesFromExternalStorage();

        // Now load the optionally configured house
        loadProjectXml();

        // Cleared last, so a start-up that stops earlier repeats the first-run copying the next
        // time.
        if (isFirstRun())
            setFirstRun();
    }

    /**
     * Rebuilds the house list from disk: each subfolder of the internal files folder holding a
     * project.xml that parses adds its installation name, and folders that fail are logged and
     * left out. The result replaces houses as an unsorted set and is saved.
     */
    public void rescanHouses() {
        // Trova le cartelle con un project.xml valido
        final Set<String> houses = new HashSet<String>();
        final File[] hs = getFilesDir().listFiles((dir, fileName) -> new File(dir, fileName).isDirectory());
        for (final File h : hs) {
            final File projectFile = new File(h, PROJECT_XML);
            if (projectFile.exists()) {
                // Prova ad aprire il file con il parser xml
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(projectFile);
                    houses.add(ConfigurationManager.Deserialize(fis).getName());
                } catch (final Throwable t) {
                    AppUtils.log(Log.ERROR, "Unable to open project file in folder '" + h + "': " + t.getMessage());
                } finally {
                    if (fis != null)
                        try {
                            fis.close();
                        } catch (final IOException e) {
                            // Non fa niente
                        }
                }
            }
        }
        // Assigned through the class name because the local variable of the same name hides the
        // field.
        App.houses = houses;

        // Salva la lista
        saveHouseList();
    }

    /**
     * With no saved name loadProjectXml(null) accepts any house folder, see below. Autologin is
     * switched on for a loaded non-demo house and never switched off here.
     */
    private void loadProjectXml() {
        // Carica l'ultima casa utilizzata e verifica la presenza della password
        loadProjectXml(mPrefs.getString(PREF_CURRENT_HOUSE, null));

        if (conf != null && !conf.isDemo()) {
            // Autologin enabled for every house that is not "demo"
            autologinEnabled = true;
        }
    }

    /**
     * Requires that initialize has created favouritesManager and customSceneManager. The name is
     * matched against folder names after StringUtils.sanitizeFileName. With a null name the first
     * folder whose project.xml parses sets mCurrentHouseName to its installation name, so later
     * folders then match only under that name.
     */
    private void loadProjectXml(final String houseName) {
        try {
            mCurrentHouseName = houseName;
            mCurrentHouseFolder = null;
            mCurrentHouseProjectXml = null;

            {
                getFilesDir().listFiles();

                // Cerca la cartella relativa al project.xml, identificata dal nome della casa
                for (final File h : getFilesDir().listFiles((dir, fileName) -> new File(dir, fileName).isDirectory())) {
                    final File x = new File(h, PROJECT_XML);

                    final String projectFolderVal = h.getName();

                    if ((mCurrentHouseName == null || projectFolderVal.equals(StringUtils.sanitizeFileName(mCurrentHouseName))) && x.exists()) {
                        mCurrentHouseProjectXml = x;
                        mCurrentHouseFolder = h;
                        final FileInputStream fis = new FileInputStream(mCurrentHouseProjectXml);
                        try {
                            // Stops the previous preload before conf changes, since iconsLoader
                            // reads App.conf while running; join waits until it has really
                            // returned.
                            if (mIconsLoader != null && mIconsLoader.isAlive()) {
                                mIconsLoader.interrupt();
                                mIconsLoader.join();
                            }
                            conf = ConfigurationManager.Deserialize(fis);
                            knxDictionaryManager = new KnxDictionaryManager(conf);

                            // Resets the license checks for both current and all other houses
                            licenseValid = false;
                            connectSucceeded = false;

                            // Notifies that all previously checked house status has to be reset
                            Notifications.resetStates();
                        } catch (final Throwable t) {
                            // After a parse failure conf, the dictionary, eco and camera managers
                            // are null, while the favourites below still load for the requested
                            // name.
                            conf = null;
                            knxDictionaryManager = null;
                            ecoManager = null;
                            cameraManager = null;
                        } finally {
                            fis.close();
                        }

                        if (conf != null) {
                            // Su successo della lettura del project.xml, salva immediatamente l'ultima casa
                            // letta correttamente
                            mCurrentHouseName = conf.getName();
                            saveCurrentHouse();

                            // carica le combinazioni (keysets) sce personalizzate
                            customSceneManager.loadCustomScenesForKNXInstallation(mCurrentHouseName);
                        }

                        if (conf != null && knxDictionaryManager != null) {
                            ecoManager = new EcoManager( conf, knxDictionaryManager );

                            // A missing cameras section gives the camera manager a null list.
                            cameraManager = new CameraManager( ( conf.getCameras() != null ) ? conf.getCameras().getCamera() : null);
                        }

                        // Carica tutti i preferiti
                        favouritesManager.loadFavouritesForKnxInstallation(mCurrentHouseName);
                    }
                }

            }

            // Inizializza la tabella per memorizzare tutti i cambiamenti di stato
            // in maniera appositamente fortemente non tipizzata
            // Questa struttura dati (Map) viene utilizzata SOLO in ambito locale
            // dall'activity interessata per salvare informazioni utili per il valore di certi stati.
            // La logica di gestione (synchronize a punta di lapis) assume che una specifica activity
            // non stia mai lavorando in parallelo e comporti conflittualità tra i diversi thread che
            // scrivono e leggono con le diverse chiavi.
            savedObjectsStates = java.util.Collections.synchronizedMap(new TreeMap<String, Object>());
            // Inizializza la cache delle icone
            mIconCache = java.util.Collections.synchronizedMap(new TreeMap<String, Bitmap>());

            // Kicks the icons loader thread
            if (conf != null) {
                // A new preload thread starts only when an installation is loaded; the cache it
                // fills was just recreated.
                mIconsLoader = new Thread(iconsLoader, "IconsLoader");
                mIconsLoader.start();
            }

        } catch (Exception e) {
            // Any exception here, such as a project.xml that cannot be opened, is logged and
            // leaves the fields as they were reset above.
            AppUtils.log(Log.ERROR, "Exception while loading house configuration '" + houseName + "': "  + e);
        }
    }

    private void saveCurrentHouse() {
        Editor ed = mPrefs.edit();
        ed.putString(PREF_CURRENT_HOUSE, mCurrentHouseName);
        ed.commit();
    }

    /**
     * Writes the whole current set, replacing the stored one.
     */
    private void saveHouseList() {
        Editor ed = mPrefs.edit();
        ed.putStringSet(PREF_HOUSES, houses);
        ed.commit();
    }

    /**
     * Example with a 600000 ms timeout: a grant at 1000000 checked at 1700000 is 700000 ms old and
     * removed. Keys are collected first and removed afterwards, since removing while iterating the
     * key set would throw ConcurrentModificationException. The grants are saved even when nothing
     * expired.
     */
    public void removeExpiredPasswordAsked() {
        final long now = (new Date()).getTime();
        if (prefs.passwordTimeout > 0) {

            final List<String> remove = new LinkedList<>();

            for (final String k : passwordAsked.keySet())
                if (now - passwordAsked.get(k) > prefs.passwordTimeout)
                    remove.add(k);

            // Rimuove tutte quelle che sono scadute
            for (final String k : remove)
                passwordAsked.remove(k);
        }

        // Salva tutte le password richieste durante questa sessione
        savePassworkAsked();
    }

    /**
     * Writes each grant as name, tab, time, the format loadPasswordAsked parses; a house name
     * containing a tab would not read back.
     */
    public void savePassworkAsked() {
        final Editor ed = mPrefs.edit();

        ed.putStringSet(PREF_ASKEDPASSWORDS,
                new TreeSet<>(Collections2.transform(passwordAsked.keySet(), new Function<String, String>() {
                    @Override
                    public String apply(String key) {
                        return key + "\t" + String.valueOf(passwordAsked.get(key));
                    }
                })));
        ed.commit();
    }

    /**
     * Removes the folder named by the sanitized house name; a SecurityException is logged and the
     * name is still dropped from the list. If it is the current house the saved selection is
     * cleared, and if conf holds it the installation and its managers are released.
     */
    public void deleteHouse(String house) {
        final File houseFolder = new File(getFilesDir(), StringUtils.sanitizeFileName(house));

        try {
            FileUtils.deleteRecursively(houseFolder);
        } catch (final SecurityException e) {
            AppUtils.log(Log.ERROR, "Unable to delete directory: " + houseFolder + " - " + e.getMessage());
        }

        houses.remove(house);
        saveHouseList();

        // Se quella rimossa è la casa corrente non viene più ricaricata al prossimo riavvio
        if (house.equals(mCurrentHouseName)) {
            mCurrentHouseName = null;
            saveCurrentHouse();
        }

        if (conf != null && conf.getName().equals(house)) {
            // Ha ancora il file di configurazione in memoria da portare via
            conf = null;
            knxDictionaryManager = null;
            ecoManager = null;
            cameraManager = null;
        }
    }

    /**
     * Requires conf; the index is the one chosen by the last refreshConnectionProfile call, or 0.
     */
    public ServerConnection.Profile getCurrentConnectionProfile() {
        return conf.getOptions().getKnxIpServer().getProfile().get(mCurrentConnectionProfile);
    }

    /**
     * Overwrites project.xml in each existing folder whose name equals the sanitized installation
     * name; nothing is created when no folder matches, and errors are only logged.
     */
    public void updateHouse(final KnxInstallation installation) {
        final String name = installation.getName();

        for (final File h : getFilesDir().listFiles((dir, fileName) -> new File(dir, fileName).isDirectory())) {
            final File x = new File(h, PROJECT_XML);

            final String projectFolderVal = h.getName();

            if (projectFolderVal.equals(StringUtils.sanitizeFileName(name)) && x.exists()) {
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(x);
                    ConfigurationManager.Serialize(installation, fos);
                } catch (final Throwable t) {
                    AppUtils.log(Log.ERROR, "Unexpected serialization error for house in folder '" + projectFolderVal + "': "  + t.getMessage());
                }
            }
        }
    }

    /**
     * Picks the first profile whose SSID is empty or equals the connected network's name. Example
     * with profiles [0: "HomeNet", 1: ""]: on HomeNet the loop stops at 0, on another network at
     * 1; with Wi-Fi off nothing matches, the loop ends at 2 and the index is clamped to 1. Needs
     * at least one profile and a loaded dictionary.
     */
    public void refreshConnectionProfile() {
        if (conf != null) {
            // Computes the current WiFi connection
            final List<Profile> profiles = conf.getOptions().getKnxIpServer().getProfile();
            final WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);


            // The loop variable is the field itself, so the value it stops at is the choice.
            for (mCurrentConnectionProfile = 0; mCurrentConnectionProfile < profiles.size(); mCurrentConnectionProfile++) {
                // Verifica se l'SSID corrente corrisponde con uno disponibile nella lista dei profili
                // If it has the current SSID then pick it
                if (wifiManager != null &&
                        wifiManager.isWifiEnabled()) {
                    final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {

                        // Rimuove eventuali caratteri nulli dall'SSID
                        final String currentSSID = wifiInfo.getSSID().replace("\0", "");
                        final String ssid = profiles.get(mCurrentConnectionProfile).getSsid();

                        if (mCurrentConnectionProfile == 0)
                            AppUtils.log(Log.INFO, "SSID = " + currentSSID);

                        // Extract SSID name from wifiInfo, removing the surrounding quotes
                        String ssidNameFromWifi = currentSSID;
                        if (ssidNameFromWifi.length() > 1 &&
                                ssidNameFromWifi.charAt(0) == '"' &&
                                ssidNameFromWifi.charAt(ssidNameFromWifi.length() - 1) == '"')
                        {
                            ssidNameFromWifi = ssidNameFromWifi.substring(1, ssidNameFromWifi.length() - 1);
                        }

                        if (ssid == null ||
                                ssid.length() == 0 ||
                                ssid.equals(ssidNameFromWifi))
                        {
                            break;
                        }
                    }
                }
            }

            // When no profile matched the index equals the list size and is moved to the last
            // profile.
            if (mCurrentConnectionProfile >= profiles.size())
                mCurrentConnectionProfile = profiles.size() - 1;

            // Connect to server
            Host host = profiles.get(mCurrentConnectionProfile).getHost();
            // A profile without a host address falls back to the first profile's host.
            if (host.getValue() == null || "".equals(host.getValue())) {
                // Forza sul profilo #0
                mCurrentConnectionProfile = 0;
                // Refresh del profilo corrente associato al controllo
                host = profiles.get(mCurrentConnectionProfile).getHost();
            }
            comm = new KnxCommunicator(host.getValue(), host.isNat());

            // The callback may run off the main thread, so the toast is posted through the
            // handler.
            comm.setDisconnectCallback(() -> {
                // Si è disconnesso e forza l'aggiornamento
                if (currentActivity != null) {
                    getHandler().post(() -> Toast.makeText(currentActivity, R.string.disconnected_message, Toast.LENGTH_SHORT).show());
                }
            });

            // Incoming indications are passed to the dictionary of the installation loaded at this
            // moment.
            comm.addIndicationHandler(new KnxDictionaryManager.KnxGenericIndicationFrameListener(knxDictionaryManager));
        }
    }


    /**
     * The non-silent form shows a toast for each rejected package.
     */
    public boolean importConfigurationFilesFromExternalStorage() {
        return importConfigurationFilesFromExternalStorage(false);
    }

    /**
     * Returns false when at least one package failed to parse, true otherwise, including when none
     * were found. Each package is written into __tmp, parsed, and that folder moved into the
     * internal files folder under the sanitized house name, replacing any previous folder. Handled
     * packages no longer end in .gwkapp, so they are not imported twice; errors outside the
     * per-package handling are only printed.
     */
    public boolean importConfigurationFilesFromExternalStorage(boolean silent) {
        boolean ret = true;

        // Folder sanitization must be over before folders are created or renamed here
        waitStartCompleted();

        // Estrae tutte le configurazioni disponibili nello storage esterno
        try {
            final File extPath = getExternalFilesDir(null);
            if (extPath != null) {
                extPath.mkdirs();
                final File[] gwkapps = extPath.listFiles((dir, fileName) -> new File(dir, fileName).isFile() &&
                        fileName.toLowerCase().endsWith(CONFIGURATION_FILES_EXTENSION));

                for (final File gwkapp : gwkapps) {
                    // Estrae nella cartella "__tmp"
                    final File tmpZip = new File(getFilesDir(), "__tmp");
                    // The temporary folder is emptied for every package so files from an earlier
                    // package never mix in.
                    if (tmpZip.exists())
                        FileUtils.deleteRecursively(tmpZip);
                    tmpZip.mkdir();

                    // FileUtils.encryptZip receives the package, the temporary folder and the
                    // configuration password; project.xml is then read from that folder.
                    FileUtils.encryptZip(gwkapp, tmpZip, CONFIGURATION_ZIP_PASSWORD);

                    try {
                        // Prova ad aprire
                        KnxInstallation i = ConfigurationManager.Deserialize(new File(tmpZip, PROJECT_XML));

                        // Sposta la cartella appena estratta sotto la cartella effettiva delle case/houses
                        final File dest = new File(getFilesDir(), StringUtils.sanitizeFileName(i.getName()));

                        // Delete the destination if already exists
                        if (dest.exists())
                            FileUtils.deleteRecursively(dest);

                        tmpZip.renameTo(dest);

                        // Cerca se esiste una casa (-> cartella) che ha lo stesso nome da un punto di vista
                        // della versione "sanitized". Quello che si ottiene viene tolto dalla lista delle case
                        final String removeHouse = Iterables.getFirst(
                                Iterables.filter(houses,
                                        x -> !x.equals(i.getName()) && StringUtils.sanitizeFileName(x).equals(i.getName())
                        ), null);

                        // Drops one other list entry whose sanitized name equals the imported
                        // name, so two entries do not point at the same folder.
                        if (removeHouse != null)
                            houses.remove(removeHouse);

                        // Aggiunge il nome della casa, se questo non era già stato ottenuto
                        // nei punti precedenti di verifica. In questo modo non si ritorna a toccare
                        // il percorso di una casa già esistente alla luce delle revisioni apportate ai punti precedenti
                        if (!houses.contains(i.getName()))
                            houses.add(i.getName());

                        // Cambia il nome in maniera tale da essere riconosciuto che la casa è stata importata con successo
                        if (!i.isDemo()) {
                            // Non-demo packages add an entry to importedProjects and keep their
                            // file under a new suffix; demo packages are deleted.
                            importedProjects.add(gwkapp.getName() + "\t" + i.getName());
                            gwkapp.renameTo(new File(gwkapp.getParentFile(), gwkapp.getName() + ".processed"));
                        } else {
                            // ...altrimenti in presenza di demo, rimuove lo zip
                            gwkapp.delete();
                        }

                        // Cancella i check sulle licenze, se ci sono, cosi che vengano verificate nuovamente
                        licenseAlreadyChecked.remove(i.getName());
                    } catch (final Throwable t) {
                        // Impossibile da deserializzare, non fa niente (e non lo apre neanche)
                        AppUtils.log(Log.ERROR, "Unable to deserialize configuration XML file in " + gwkapp.getName() + " error: " + t.getMessage());
                        t.printStackTrace();
                        // Cambia il nome in maniera tale da non essere riconosciuto
                        gwkapp.renameTo(new File(gwkapp.getParentFile(), gwkapp.getName() + ".rejected"));
                        if (!silent) {
                            mHandler.post(() -> Toast.makeText(App.this,
                                    String.format(getString(R.string.err_deserialization), gwkapp.getName()),
                                    Toast.LENGTH_LONG).show() );
                        }
                        // A single failure makes the call return false, while the remaining
                        // packages are still processed.
                        ret = false;
                    }
                }

                // Ripulisce e lascia solo quelle della lista
                saveHouseList();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public Bitmap getIconBitmap(final String iconFilename) {
        return getIconBitmap(iconFilename, getDefaultIconWidth(), getDefaultIconHeight());
    }

    /**
     * A null name gives null. An SVG requested at a non-default size is rendered at that size and
     * cached under name,width,height, for example "lamp.svg,96,96"; every other request uses the
     * default-size entry filled by appendIcon. A failed load is cached and returned as null.
     */
    public Bitmap getIconBitmap(final String iconFilename, final int alternativeWidth, final int alternativeHeight) {
        if (iconFilename == null)
            return null;

        if (iconFilename.toLowerCase().endsWith(".svg") &&
                (alternativeWidth != getDefaultIconWidth() || alternativeHeight != getDefaultIconHeight())) {
            final String key = iconFilename + "," + alternativeWidth + "," + alternativeHeight;
            if (!mIconCache.containsKey(key)) {
                final File f = new File(getCurrentHouseLocation(), iconFilename);
                mIconCache.put(key, BitmapLoader.loadFileBitmap(f.getAbsolutePath(), alternativeWidth, alternativeHeight));
            }

            return mIconCache.get(key);
        } else {
            if (!mIconCache.containsKey(iconFilename))
                appendIcon(iconFilename);

            return mIconCache.get(iconFilename);
        }
    }

    /**
     * Swaps the logo button background in the current activity; a missing activity or button is
     * ignored.
     */
    public static void setConnectedIconState(boolean isConnected) {
        if (currentActivity != null) {
            final ImageButton buttonAppLogo = (ImageButton)currentActivity.findViewById(R.id.cmdAppLogo);
            if (buttonAppLogo != null)
                buttonAppLogo.setBackgroundDrawable(isConnected ? logoConnected : logoUnconnected);
        }
    }

    /**
     * getDimension gives pixels and the int cast truncates, so 47.9 becomes 47; getIconBitmap
     * compares requested sizes with these values to decide whether a resized SVG entry is needed.
     */
    public int getDefaultIconWidth() {
        return (int)getResources().getDimension(R.dimen.default_icon_width);
    }

    public int getDefaultIconHeight() {
        return (int)getResources().getDimension(R.dimen.default_icon_height);
    }

    public boolean isPasswordWindowOpened() {
        return mIsPasswordWindowOpened;
    }

    /**
     * The icons subfolder of the current house folder.
     */
    public File getIconsLocation() {
        return new File(mCurrentHouseFolder, ICONS_DIRECTORY);
    }

    public boolean isAutologinEnabled() {
        return autologinEnabled;
    }

    public void setAutologinEnabled(boolean autologinEnabled) {
        this.autologinEnabled = autologinEnabled;
    }

    /**
     * Preferences are kept per house under the key house name, "::", element, for example
     * "Villa::E12"; with no current house the prefix is the text "null".
     */
    public String getElementPreference(final String element) {
        return mPrefs.getString(getCurrentHouse() + "::" + element, null);
    }

    public void setElementPreference(final String element, final String preference) {
        Editor ed = mPrefs.edit();
        ed.putString(getCurrentHouse() + "::" + element, preference);
        ed.commit();
    }

    /**
     * Blocks the caller until the cleanup task started by initialize ends; an interruption ends
     * the wait early without further handling.
     */
    public void waitStartCompleted() {
        // Aspetta a tutti i task in background legati al lancio dell'applicazione e si mette semplicemente
        // in attesa che terminino
        if (mSanitizationTask != null &&
                mSanitizationTask.isAlive()) {
            try {
                mSanitizationTask.join();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Returns the installation from the first folder whose name equals the sanitized house name,
     * or null when no such folder has a project.xml or parsing fails; the current house is left
     * untouched.
     */
    public KnxInstallation readHouse(final String houseName) {
        for (final File h : getFilesDir().listFiles((dir, fileName) -> new File(dir, fileName).isDirectory())) {
            final File x = new File(h, PROJECT_XML);

            final String projectFolderVal = h.getName();

            if (projectFolderVal.equals(StringUtils.sanitizeFileName(houseName)) && x.exists()) {
                try {
                    final KnxInstallation i = ConfigurationManager.Deserialize(new FileInputStream(x));
                    return i;
                } catch (final Throwable t) {
                    AppUtils.log(Log.ERROR, "Unexpected configuration file parse failed for house in folder '" + projectFolderVal + "': "  + t.getMessage());
                }

                return null;
            }
        }

        return null;
    }

    /**
     * Deletes each subfolder of the internal files folder, except one named .Fabric in any letter
     * case, whose project.xml is missing, does not parse, or names a house not in houses. It runs
     * in the background from initialize and reads houses, which is why the import waits for it.
     */
    private void sanitizeHouseFolders() {
        // Cerca tutte le directory del filesDir
        final File[] hs = getFilesDir().listFiles((dir, fileName) -> new File(dir, fileName).isDirectory());

        for (final File h : hs) {
            if (h.getName().equalsIgnoreCase(".Fabric"))
                continue;

            FileInputStream fis = null;
            // Prova ad aprire il file xml e controlla se esiste un membro che ha lo stesso nome della cartella
            // se non è così lo toglie
            final File x = new File(h, PROJECT_XML);
            try {
                // A missing project.xml throws here, and the outer handler then deletes the
                // folder.
                fis = new FileInputStream(x);
                KnxInstallation i = null;
                try {
                    i = ConfigurationManager.Deserialize(fis);
                } catch (final Throwable t) {
                    AppUtils.log(Log.ERROR, "Unable to deserialize project file '" + fis + "'. Deleting folder.");
                }

                if (i == null || !houses.contains(i.getName())) {
                    // La cartella non è associata questa ensegna (forse non corretta)
                    AppUtils.log(Log.WARN, "Directory " + h + " no more used or invalid. Deleting.");
                    FileUtils.deleteRecursively(h);
                }
            } catch (final Throwable t) {
                // Errore non previsto, cancella questa directory
                AppUtils.log(Log.ERROR, "Error sanitizing folder: " + h + " : " + t.getMessage());
                try {
                    FileUtils.deleteRecursively(h);
                } catch (final Throwable e) {
                    // Non fa niente
                }
            } finally {
                try {
                    if (fis != null)
                        fis.close();
                } catch (final IOException e) {
                    // Non fa niente
                }
            }
        }

        AppUtils.log(Log.INFO, "Sanitization completed.");
    }

    /**
     * Lists the external files folder entries, each given its own trailing comma and then joined
     * with commas, so entries a and b give "a,,b,". The display part reads for example
     * disp=[1080x1920;(480.0x480.0);480 -> 4.6" : 480.0 dpi].
     */
    public String getDebugInfo() {
        String strInfo = "ext=" + getExternalFilesDir(null).getAbsolutePath() + " [" +
                Joiner.on(',').join(Iterables.transform(Arrays.asList(getExternalFilesDir(null).list()),
                        new Function<String, String>() {
                            @Override
                            public String apply(String entry) {
                                return entry + ",";
                            }
                        })) + "]" + "\n\n";
        strInfo += String.format("disp=[%dx%d;(%.1fx%.1f);%d -> %.1f\" : %.1f dpi]",
                screenMetrics.widthPixels, screenMetrics.heightPixels, screenMetrics.xdpi, screenMetrics.ydpi,
                screenMetrics.densityDpi, screenDiagonalInches, screenDpi);

        return strInfo;
    }

    /**
     * Returns for example "1.5 (rev 42)", or "?" when the package information cannot be found.
     */
    public String getVersion() {
        String l = "?";
        try {
            final PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            l = pInfo.versionName;
            l += " (rev " + pInfo.versionCode + ")";
        } catch (final NameNotFoundException e) {
            // Non fa niente
        }
        return l;
    }

}
