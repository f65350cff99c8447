/*
 * Builds list rows for elements. Room wrappers get a plain header row with the room name. Every
 * other element gets a row whose control area hosts the view of an IKnxDevice manager, which
 * KnxDeviceFactory creates for the element and which is kept on its wrapper. The manager's more
 * and favourite toggles are forwarded to listeners that can be replaced, and favourite changes are
 * written to the app favourites manager first. deinitializeAll releases every stored manager.
 */
package com.welvimex.knx.gathome.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.controls.KnxDeviceFactory;
import com.welvimex.knx.gathome.interfaces.IKnxDevice;
import com.welvimex.knx.gathome.model.list_wrappers.ElementRoomWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.ElementWrapper;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.ViewUtils;

public class ElementListAdapter extends BaseRowAdapter<ElementWrapper> {
    /**
     * Set only by the constructor; when true, every row hides its favourite toggle.
     */
    private boolean favouriteHidden;

    /**
     * These two fields hold the buttons of the most recently built row and are overwritten by each
     * getView.
     */
    private CompoundButton moreButton;
    private CompoundButton favouriteButton;

    public ElementListAdapter(Context context) {
        super(context, R.layout.row_main_element);

        favouriteHidden = false;
    }

    public ElementListAdapter(Context context, boolean favouriteHidden) {
        super(context, R.layout.row_main_element);

        this.favouriteHidden = favouriteHidden;
    }

    /**
     * Reuses the wrapper's manager if it has one, otherwise creates one from the factory for the
     * element and binds the element to it. initialize is called in both cases. The result is not
     * stored on the wrapper here; getView stores it.
     */
    public IKnxDevice createDeviceManager(int position) {
        ElementWrapper row = this.getItem(position);
        IKnxDevice manager = row.getDeviceManager();
        if (manager == null) {
            manager = KnxDeviceFactory.creatorFor(row.getWrappedObject()).newInstance();
            manager.setElement(row.getWrappedObject());
        }
        manager.initialize(this.getContext());
        return manager;
    }

    /**
     * Wrappers that never got a manager are skipped. The managers stay referenced by their
     * wrappers after they are released.
     */
    public void deinitializeAll() {
        // rilascia il device manager di ogni elemento attualmente in lista
        ElementWrapper row;
        IKnxDevice manager;
        for (int i = 0; i < getCount(); i++) {
            row = getItem(i);
            manager = row.getDeviceManager();
            if (manager != null) {
                manager.deinitialize();
            }
        }
    }

    /**
     * The default listener drops more clicks until setMoreClickListener replaces it.
     */
    protected AdapterView.OnItemClickListener moreClickListener = (parent, view, position, id) -> {
        // ignora
    };

    public void setMoreClickListener(AdapterView.OnItemClickListener listener) {
        this.moreClickListener = listener;
    }

    /**
     * Forwards only the button and the position, with a null parent and an id of 0; isChecked is
     * not passed on.
     */
    private void onMoreClicked(int position, CompoundButton button, boolean isChecked) {
        moreClickListener.onItemClick(null, button, position, 0);
    }

    /**
     * The default listener drops favourite clicks until setFavouriteClickListener replaces it.
     */
    protected AdapterView.OnItemClickListener favouriteClickListener = (parent, view, position, id) -> {
        // ignora
    };

    public void setFavouriteClickListener(AdapterView.OnItemClickListener listener) {
        this.favouriteClickListener = listener;
    }

    /**
     * The favourite is saved before the listener runs, so the listener sees the updated state.
     */
    private void onFavouriteClicked(ElementWrapper row, int position, CompoundButton button, boolean isChecked) {
        App.getInstance().getFavouritesManager().setFavourite(row.getWrappedObject(), isChecked);

        favouriteClickListener.onItemClick(null, button, position, 0);
    }

    /**
     * One view type per position, so a convertView can only come from the same position. An empty
     * list still reports one type.
     */
    @Override
    public int getViewTypeCount() {
        // in questo modo riutilizza solo quando scorre (avanti e indietro)
        int count = getCount();
        return count == 0 ? 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // in questo modo riutilizza solo quando scorre (avanti e indietro)
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view already built for this position is returned as it is, keeping its manager and its
        // listeners.
        if (convertView != null) {
            Object tag = convertView.getTag(R.id.appid_position);
            if (tag != null && tag.equals(new Integer(position))) {
                return convertView;
            }
        }

        // l'elemento rappresenta un titolo di stanza
        ElementWrapper row = getItem(position);
        // A room header skips BaseRowAdapter, has no manager or buttons, and carries only the
        // position tag.
        if (row instanceof ElementRoomWrapper) {
            ElementRoomWrapper wrapper = (ElementRoomWrapper) row;

            View view = inflater.inflate(R.layout.row_favourites_roomname, null);

            // initializes the formatting
            ((TextView) ViewUtils.findView(view, R.id.lblRoomName)).setText(wrapper.getName());

            view.setTag(R.id.appid_position, new Integer(position));

            return view;
        }

        // A new row with the name and the icon; the manager view is added to its layControlsArea
        // below.
        View view = super.getView(position, convertView, parent);

        // recupera il controllo area per inserirvi il controllo specifico
        LinearLayout layArea = (LinearLayout) view.findViewById(R.id.layControlsArea);

        // forza alla sinistra di default
        view.findViewById(R.id.layRowMainElement).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // These three containers are forced to left-to-right, whatever the layout direction of the
        // device.
        view.findViewById(R.id.layControlsIcon).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        view.findViewById(R.id.layRightArea).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        layArea.setOnClickListener(ElementListAdapter::onLayoutClick);

        // Start time for the END debug log, which covers the button setup and the manager setup.
        long start = System.currentTimeMillis();
        AppUtils.log(Log.DEBUG, "[AE] getView(" + position + ") BEGIN");

        // recupera il pulsante per visualizzare i dettagli dell'elemento e prepara il selettore
        moreButton = (CompoundButton) view.findViewById(R.id.cmdMore);
        moreButton.setButtonDrawable(BitmapLoader.createStateDrawable(R.dimen.row_element_button_size, R.raw.expand, R.raw.expand_pressed));

        // recupera il pulsante per aggiungere o rimuovere dai preferiti e aggiorna le immagini sullo stato del selettore
        favouriteButton = (CompoundButton) view.findViewById(R.id.cmdAddRemoveFavourite);
        favouriteButton.setButtonDrawable(BitmapLoader.createFourStateDrawable(R.dimen.row_element_button_size, R.raw.pref_no, R.raw.pref_no_pressed, R.raw.pref_yes, R.raw.pref_yes_pressed));
        // When hidden, the favourite toggle is removed from the layout with GONE.
        if (favouriteHidden) {
            favouriteButton.setVisibility(View.GONE);
        }

        // recupera il device manager esistente o ne crea uno nuovo
        IKnxDevice manager = row.getDeviceManager();
        // Called only when the wrapper has no manager, so createDeviceManager takes its factory
        // branch here. An existing manager is reused without being initialized again.
        if (manager == null) {
            manager = createDeviceManager(position);
        }
        // The listeners are set on every build and capture this position and row.
        manager.setOnMoreClickListener((button, isChecked) -> onMoreClicked(position, button, isChecked));
        // The favourite state is read from the favourites manager on every build.
        manager.setIsFavourite(App.getInstance().getFavouritesManager().isFavourite(row.getWrappedObject()));
        manager.setOnFavouritesClickListener((button, isChecked) -> onFavouriteClicked(row, position, button, isChecked));

        // aggiorna l'altezza fissata
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) getContext().getResources().getDimension(R.dimen.row_height)));

        // applica il figlio per visualizzare il controllo
        View managerView = manager.getView();
        // A newly created manager differs from the wrapper's null one and is saved. The inner
        // release runs only if the wrapper held a different manager that was not null.
        if (row.getDeviceManager() != manager) {
            if (row.getDeviceManager() != null) {
                // rilascia il manager precedente
                row.getDeviceManager().deinitialize();
            }
            // salva il manager
            row.setDeviceManager(manager);
        }
        // The manager view fills the whole control area.
        managerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // lo aggiunge
        layArea.addView(managerView);

        AppUtils.log(Log.DEBUG, "[AE] getView(" + position + ") END: " + (System.currentTimeMillis() - start) + " ms");

        // Read by the reuse check at the top of getView.
        view.setTag(R.id.appid_position, new Integer(position));

        // Replaces the item tag set by BaseRowAdapter with the device manager.
        view.setTag(R.id.appid_associated_item, manager);

        return view;
    }

    private static void onLayoutClick(View v) {
        // ignora
    }
}
