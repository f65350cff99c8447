package com.welvimex.knx.gathome.activities.favourites;

import de.greenrobot.event.EventBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.adapters.ElementListAdapter;
import com.welvimex.knx.gathome.activities.BaseActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.custom_ui.NavigationBar;
import com.welvimex.knx.gathome.scenes.CustomSceneCommand;
import com.welvimex.knx.gathome.model.data_structures.VirtualElement;
import com.welvimex.knx.gathome.model.list_wrappers.ElementRoomWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.ElementWrapper;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.google.common.collect.Collections2;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;

import java.util.Arrays;

/**
 * Activity für die Favoritenseite.
 * Zeigt die Liste der Favoriten an und verwaltet die Benutzerinteraktion mit den Elementen.
 * Implementiert Lifecycle-Methoden und organisiert die UI-Komponenten wie Header und Liste.
 */
public class FavouritesActivity extends BaseActivity {
    private static final String TAG = FavouritesActivity.class.getSimpleName();

    private NavigationBar navigationBar = null;

    LinearLayout backgroundLayout;
    CheckBox lateralMenuCheckBox;
    ImageButton appLogoButton;
    ImageView logoRightImage;
    TextView houseNameLabel;
    ViewGroup cmdBarLayout;
    ViewGroup favouritesLayout;
    TextView favouritesNameLabel;
    RelativeLayout favouritesImageLayout;
    ImageView favouritesImage;
    AbsListView favouritesList;
    TextView demoMessageLabel;
    ImageButton breadcrumbFirstButton;
    ElementListAdapter adapter;

    /**
     * Indice dell'elemento attualmente selezionato nella lista.
     * Viene utilizzato con un listener che chiude la view associata al comando precedente quando se ne seleziona uno nuovo.
     */
    int currentElementIndex = -1;

    boolean paused;

    /**
     * Wrapper per KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element.
     * @param element Elemento.
     * @return ElementWrapper.
     */
    private static ElementWrapper toElementWrapper(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element) {
        return new ElementWrapper(element);
    }

    /**
     * Recupera la stanza associata all'elemento specificato.
     * @param customSceneRoom Stanza personalizzata.
     * @param presetSceneRoom Stanza predefinita.
     * @param element Elemento.
     * @return Stanza associata all'elemento.
     */
    private static KnxInstallation.Zones.Zone.Rooms.Room resolveRoom(KnxInstallation.Zones.Zone.Rooms.Room customSceneRoom,
                                                                     KnxInstallation.Zones.Zone.Rooms.Room presetSceneRoom,
                                                                     KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element)
    {
        // The element's own room is the default; scene elements are regrouped under the synthetic
        // custom or preset scene rooms regardless of where they live.
        KnxInstallation.Zones.Zone.Rooms.Room room = App.getElementRoom(element);

        if (element instanceof VirtualElement.CustomSceneElement) {
            room = customSceneRoom;
        } else if (element instanceof VirtualElement.SceneElement) {
            room = presetSceneRoom;
        }

        // Multimaps.index rejects null keys, so elements without a room are grouped under the
        // shared nilRoom instead.
        if (room == null) {
            room = ElementRoomWrapper.nilRoom;
        }

        return room;
    }

    /**
     * Gestisce l'evento di click su un elemento della lista.
     * @param position Posizione dell'elemento cliccato.
     * @param view Vista dell'elemento cliccato.
     */
    private void onElementClick(int position, View view) {
        Object selectedElement = adapter.getItem(position);

        // Room headers share the adapter with elements, so a click on a header must not change the
        // selection or the expanded state.
        if (selectedElement instanceof ElementRoomWrapper) return; //Ignore room (group) header's clicks

        AppUtils.log(Log.DEBUG,"[LIST] onElementClick BEGIN");

        View storedViewItem;
        // Selecting a different row collapses the old one first, so at most one row is expanded at
        // a time.
        if (position != currentElementIndex) {
            if (currentElementIndex >= 0) {
                //Collapse previously selected element
                storedViewItem = favouritesList.getChildAt(currentElementIndex - favouritesList.getFirstVisiblePosition());
                // The expanded flag is cleared even when the old row is scrolled out of view, so
                // the adapter rebuilds it collapsed when it comes back.
                adapter.getItem(currentElementIndex).getDeviceManager().setExpanded(false);

                if (storedViewItem == null) {
                    AppUtils.log(Log.ERROR,"Unexpected null element @ mCurrentElementIndex: " + currentElementIndex);
                } else {
                    ViewUtils.setHeight(storedViewItem, (int) getResources().getDimension(R.dimen.row_height));
                }
            }

            // The index is updated before the null check below, so a failed expansion still leaves
            // the new position as the selection.
            currentElementIndex = position; //Update current element index

            //Expand newly selected element
            if (adapter.getItem(position) == null || adapter.getItem(position).getDeviceManager() == null) {
                AppUtils.log(Log.ERROR,"[NEW SELECTION] Unexpected null item or associated DeviceManager: position=" + position);
                return;
            }
            adapter.getItem(position).getDeviceManager().setExpanded(true);

            //Let the row wrap its expanded content
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            favouritesList.requestLayout();
        } else if (currentElementIndex >= 0) {
            storedViewItem = favouritesList.getChildAt(currentElementIndex - favouritesList.getFirstVisiblePosition());

            //Toggle expand state of current element (which is currently selected)
            if (adapter.getItem(currentElementIndex) == null || adapter.getItem(currentElementIndex).getDeviceManager() == null || view == null) {
                AppUtils.log(Log.ERROR,"[RESELECTION] Unexpected null item or associated DeviceManager: position=" + position);
                return;
            }
            // A row still at exactly the collapsed row height is treated as collapsed even if its
            // flag says expanded, so it is expanded again rather than collapsed further.
            if (view.getHeight() == (int) getResources().getDimension(R.dimen.row_height) || !adapter.getItem(currentElementIndex).getDeviceManager().isExpanded()) {
                adapter.getItem(currentElementIndex).getDeviceManager().setExpanded(true);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                adapter.getItem(currentElementIndex).getDeviceManager().setExpanded(false);
                if (storedViewItem != null) {
                    ViewUtils.setHeight(storedViewItem, (int) getResources().getDimension(R.dimen.row_height));
                }
            }

            favouritesList.requestLayout();
        }

        AppUtils.log(Log.DEBUG,"[LIST] onElementClick END");
    }

    /**
     * Apre il link del messaggio dell'applicazione.
     * @param view Vista cliccata.
     */
    private void openMessageLink(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(App.conf.getMessage().getLink()));
        startActivity(browserIntent);
    }

    /**
     * Gestisce l'evento di click su un elemento della lista.
     * @param parent Elemento genitore.
     * @param view Vista dell'elemento cliccato.
     * @param position Posizione dell'elemento cliccato.
     * @param id Identificativo dell'elemento cliccato.
     */
    private void onElementItemClick(AdapterView<?> parent, View view, int position, long id) {
        onElementClick(position, view);
    }

    /**
     * Gestisce l'evento di toggle del menu laterale.
     * @param v Vista cliccata.
     * @param isChecked Stato della casella di controllo.
     */
    private void onLateralMenuToggled(CompoundButton v, boolean isChecked) {
        cmdBarLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Gestisce l'evento di click sul logo dell'applicazione.
     * @param v Vista cliccata.
     */
    private void onAppLogoClick(View v) {
        returnToMain();
    }

    /**
     * Esegue l'azione di click su un elemento della lista.
     * @param parent Elemento genitore.
     * @param view Vista dell'elemento cliccato.
     * @param position Posizione dell'elemento cliccato.
     * @param id Identificativo dell'elemento cliccato.
     */
    private void performItemClick(AdapterView<?> parent, View view, int position, long id) {
        int firstVisiblePosition = favouritesList.getFirstVisiblePosition();
        // This lookup is only used for logging; a null child means the position is outside the
        // visible range.
        View child = favouritesList.getChildAt(position - firstVisiblePosition);
        if (child == null) {
            AppUtils.log(Log.ERROR,"Unexpected null: pos=" + position + "; firstVisiblePosition=" + firstVisiblePosition);
        }

        // The same visible child is passed on, so the list dispatches the click through
        // onElementItemClick as if the row itself was tapped.
        favouritesList.performItemClick(favouritesList.getChildAt(position - favouritesList.getFirstVisiblePosition()), position, id);
    }

    /**
     * Refresh.
     */
    private void refreshAdapter()
    {
        // Both the list and its adapter may be unset when initContent returned early because
        // App.conf was null.
        if (favouritesList != null && favouritesList.getAdapter() != null) {
            ((ElementListAdapter) favouritesList.getAdapter()).initInflater();
        }
    }

    /**
     * Receiver degli allarmi.
     */
    class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An alarm broadcast refreshes the title color and the functions button of the
            // navigation bar while this page is shown.
            MainActivity.applyTitleColor(FavouritesActivity.this);
            EventBus.getDefault().post(new NavigationBar.RefreshNavigationBarEvent(NavigationBar.NavigationButtons.FUNCTIONS));
        }
    }

    private FavouritesActivity.AlarmReceiver alarmReceiver;

    /**
     * Metodo utilizzato per tornare alla pagina principale.
     */
    private void returnToMain() {
        // The flag is set before finishing so that MainActivity can act on it once it is back in
        // front.
        MainActivity.pendingNavigation.returnToMain = true;
        finish();
    }

    /**
     * Reset list.
     */
    private void resetList(){
        // Setting the same adapter again makes the list rebuild all of its rows from scratch.
        favouritesList.setAdapter(adapter);
    }

    /**
     * Restituisce la risorsa del layout associato all'attività.
     * @return L'ID della risorsa del layout.
     */
    @Override
    public int getLayoutResId(){
        return R.layout.activity_favourites_phone;
    }

    /**
     * Inizializza i contenuti dell'attività, associando le viste alle proprietà della classe.
     * La classe imposta gli elementi dell'interfaccia utente e i relativi gestori di eventi.
     * La vista è adattata per dispositivi smartphone o tablet.
     */
    @Override
    protected void initContent() {
        backgroundLayout = (LinearLayout)findView(R.id.layBackground);
        lateralMenuCheckBox = (CheckBox)findView(R.id.chkLateralMenu);
        appLogoButton = (ImageButton)findView(R.id.cmdAppLogo);
        logoRightImage = (ImageView)findView(R.id.imgLogoRight);
        houseNameLabel = (TextView)findView(R.id.lblMainCurrentHouseName);
        cmdBarLayout = (ViewGroup)findView(R.id.layCmdBar);
        navigationBar = (NavigationBar)findView(R.id.favourites_navigationbar);
        navigationBar.setActivity(this);
        favouritesLayout = (ViewGroup)findView(R.id.layFavourites);
        favouritesNameLabel = (TextView)findView(R.id.lblFavouritesName);
        favouritesImageLayout = (RelativeLayout) findView(R.id.layImgFavourites);
        favouritesImage = (ImageView)findView(R.id.imgFavourites);
        favouritesList = (AbsListView)findView(R.id.lstFavourites);
        demoMessageLabel = (TextView)findView(R.id.lblDemoMessage);
        breadcrumbFirstButton = (ImageButton)findView(R.id.favouritespage_breadcrumb_first_btn);

        //Eventi
        appLogoButton.setOnClickListener(this::onAppLogoClick);

        // The results of these two calls are discarded.
        App.isSmartphone();
        App.isSmartphone();

        //Se non isSmartphone
        if (!App.isSmartphone()) {
            //App right logo
            BitmapLoader.setImageCached(logoRightImage, R.raw.logo_welvimex, R.dimen.activity_main_app_logo_right_width, R.dimen.activity_main_app_logo_right_height);
            favouritesImageLayout.setAlpha(1f);
        }

        //1°Breadcrumb favourites image
        BitmapLoader.setImageCached(favouritesImage, R.raw.favourites, R.dimen.activity_main_columns_icon_size, R.dimen.activity_main_columns_icon_size);
        favouritesImage.setAlpha(1f);

        //1°Breadcrumb items button
        if (breadcrumbFirstButton != null) {
            // The breadcrumb button is absent from some layouts, hence the null check.
            BitmapLoader.setImageCached(breadcrumbFirstButton, R.raw.favourites,
                    App.isSmartphone() ? R.dimen.activity_main_phone_nav_menu_icon_size : R.dimen.activity_main_phone_left_and_nav_menu_background_icon_size,
                    App.isSmartphone() ? R.dimen.activity_main_phone_nav_menu_icon_size : R.dimen.activity_main_phone_left_and_nav_menu_background_icon_size);
            breadcrumbFirstButton.setAlpha(1f);
        }

        // Without a configuration the message, house name, list and alarm receiver are never set
        // up, and onResume will still read App.conf.
        if (App.conf == null) return;

        //Messaggio
        if (App.conf.getMessage() != null) {
            demoMessageLabel.setText(MainActivity.buildMessageText(App.conf.getMessage()));
            demoMessageLabel.setVisibility(View.VISIBLE);
            demoMessageLabel.setOnClickListener(this::openMessageLink);
        }

        if (!App.isSmartphone()) {
            houseNameLabel.setText(App.conf.getName());
        } else {
            lateralMenuCheckBox.setOnCheckedChangeListener(this::onLateralMenuToggled);
        }

        adapter = new ElementListAdapter(this, true);
        // These two rooms exist only in this activity and serve as group keys for scene
        // favourites; they are not part of the installation.
        KnxInstallation.Zones.Zone.Rooms.Room customSceneRoom = new KnxInstallation.Zones.Zone.Rooms.Room();
        customSceneRoom.setName(getString(R.string.scenespage_custom_scene_title_lbl));

        KnxInstallation.Zones.Zone.Rooms.Room presetSceneRoom = new KnxInstallation.Zones.Zone.Rooms.Room();
        presetSceneRoom.setName(getString(R.string.scenespage_preset_scene_title_lbl));

        // Multimaps.index keeps the order of the favourites for both keys and values, so groups
        // appear in the order their first element is met.
        Multimap<KnxInstallation.Zones.Zone.Rooms.Room, KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element> indexedElements =
                Multimaps.index(Arrays.asList(App.getInstance().getFavouritesManager().getFavourites()), element -> resolveRoom(customSceneRoom, presetSceneRoom, element));

        for (KnxInstallation.Zones.Zone.Rooms.Room room : indexedElements.keySet()) {
            //Room header followed by its elements
            adapter.add(new ElementRoomWrapper(room, getString(R.string.scenes_label)));
            adapter.addAll(Collections2.transform(indexedElements.get(room), FavouritesActivity::toElementWrapper));
        }

        adapter.setMoreClickListener(this::performItemClick);

        favouritesList.setAdapter(adapter);
        favouritesList.setOnItemClickListener(this::onElementItemClick);
        // Single choice mode matches the one-expanded-row rule kept by onElementClick.
        favouritesList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        //Immagini
        BitmapLoader.setIconImage(favouritesImage, R.raw.favourites);

        //Receiver degli allarmi
        alarmReceiver = new FavouritesActivity.AlarmReceiver();
        // The receiver stays registered until onDestroy unregisters it.
        IntentFilter actionFilter = new IntentFilter("com.welvimex.knx.gathome.ALARM");
        registerReceiver(alarmReceiver, actionFilter);

        //Se è presente almeno una scena custom come preferita mantieni acceso lo schermo
        if (((App) this.getApplication()).getFavouritesManager().isThereAtLeastOneCustomSceneAsFavourite()) {
            //Lo schermo non andrà in standby
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Chiamato quando l'attività è creata.
     * @param savedInstanceState Stato salvato dall'attività, se presente.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Chiamato quando l'attività viene distrutta. Pulisce le risorse e i receiver specifici.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resources are only released when paused is false; the adapter inflater is reinitialised
        // before the receiver is unregistered.
        if (!paused) {
            refreshAdapter();

            // unregisterReceiver throws when the receiver was never registered, for example after
            // the early return in initContent, so the failure is logged instead.
            try {
                if (alarmReceiver != null) {
                    unregisterReceiver(alarmReceiver);
                }
            } catch (Exception e) {
                Log.e(TAG, "Errore durante la dereigstrazione del receiver degli allarmi", e);
            }
        }
    }

    /**
     * Listen for events.
     * @param command Command.
     */
    public void onEvent(CustomSceneCommand command) {
        switch (command.getCommand()) {
            case CUSTOM_SCENE_CHANGE_STATUS:
                // The event may arrive on another thread, so the list is reset on the UI thread.
                this.runOnUiThread(this::resetList);
                break;
        }
    }

    /**
     * Chiamato quando l'attività viene messa in pausa. Ripristina i DPI dello schermo al valore normale.
     */
    @Override
    protected void onPause() {
        super.onPause();
        App.restoreScreenDpi(this);
    }

    /**
     * Chiamato quando l'attività riprende. Aggiorna lo stato di connessione.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (paused) return;

        App.currentActivity = this;
        // The connected icon is also shown as connected in demo mode even without a real
        // connection.
        App.setConnectedIconState(App.comm.isConnected() || (App.conf != null && App.conf.isDemo()));

        //Set main window background image and color
        MainActivity.updateBackground(backgroundLayout);

        if (navigationBar != null){
            navigationBar.refreshFunctionsBtnEnableState();
        }

        MainActivity.applyTitleColor(this);
    }

    /**
     * Chiamato quando l'attività viene attivata. Aggiorna lo stato dei bottoni di navigazione.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (paused) return;

        if (navigationBar != null){
            navigationBar.refreshFunctionsBtnEnableState();
        }
    }
}
