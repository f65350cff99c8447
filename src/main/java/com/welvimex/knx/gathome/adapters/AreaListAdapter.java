package com.welvimex.knx.gathome.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.knxtasks.CanEnableAlarmStateManager;
import com.welvimex.knx.gathome.knxtasks.EnableAlarmStateManager;
import com.welvimex.knx.gathome.knxtasks.Notifications;
import com.welvimex.knx.gathome.knxtasks.StateManagersFactory;
import com.welvimex.knx.gathome.model.list_wrappers.AreaWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.GeneralAreaWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.SectorWrapper;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for burglar alarm areas: the first row can be the general area, the others are single
 * areas with their sectors.
 */
public class AreaListAdapter extends BaseRowAdapter<AreaWrapper> {

    public AreaListAdapter(Context context) {
        // aggiunge il layout corretto con all'interno il LinearLayout in cui verrà inserito il controllo
        super(context, R.layout.row_main_element);
    }

    /**
     * Calls close() on every item now in the list, so it must be called before the list content is
     * replaced or thrown away.
     */
    public void closeAll() {
        // chiude lo stato manager di ogni elemento attualmente in lista
        for (int i = 0; i < getCount(); i++) {
            getItem(i).close();
        }
    }

    @Override
    public int getViewTypeCount() {
        // in questo modo riutilizza solo quando scorre (avanti e indietro)
        int count = getCount();
        // ListView needs at least one view type even when the list is empty, so zero items still
        // gives 1.
        return count == 0 ? 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // in questo modo riutilizza solo quando scorre (avanti e indietro)
        return position;
    }

    /**
     * Because each position has its own view type, convertView is null or a view built earlier for
     * this same position. In that case only the alarm background is refreshed and the state
     * managers are not built again.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            Object tag = convertView.getTag(R.id.appid_position);

            if (tag != null && tag.equals(new Integer(position))) {
                // la vista è già stata creata per questa posizione: aggiorna solo lo sfondo dell'allarme
                LinearLayout layControlsIcon = (LinearLayout) ViewUtils.findView(convertView, R.id.layControlsIcon);

                AreaWrapper it = getItem(position);
                // Area ids start at 1 and index the Areas array from 0, so area id 3 reads
                // Areas[2]. A null entry means the alarm state is not known yet.
                Boolean isAlarmActive = it instanceof GeneralAreaWrapper ? Notifications.Alarms.General : Notifications.Alarms.Areas[it.getWrappedObject().getId() - 1];
                // A null alarm state is shown as not active.
                if (isAlarmActive != null && isAlarmActive) {
                    layControlsIcon.setBackgroundResource(R.drawable.row_burglaralarmactive_background_selector);
                } else {
                    layControlsIcon.setBackgroundResource(R.drawable.row_background_selector);
                }

                return convertView;
            }
        }

        // The base class always inflates a new row, so convertView is never reused past this
        // point.
        View view = super.getView(position, convertView, parent);

        LinearLayout layControls = (LinearLayout) view.findViewById(R.id.layControlsArea);
        layControls.setOnClickListener(AreaListAdapter::onLayoutClick);

        // L'item attuale
        AreaWrapper it = getItem(position);

        // Recupero e inserisco il controllo nel layout
        View controls = inflater.inflate(R.layout.controls_burglaralarm_area, null);
        // The controls are added to a new row every time, so they are never added twice to the
        // same layout.
        layControls.addView(controls);

        // Aggiorniamo il layout inserendo il controllo da visualizzare in verticale e centrato
        layControls.setOrientation(LinearLayout.VERTICAL);
        // The cast holds only because the controls were added to a LinearLayout on the line above,
        // which gives them LinearLayout params.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) controls.getLayoutParams();
        lp.gravity = Gravity.CENTER_HORIZONTAL;

        // nasconde il pulsante "more"
        CompoundButton cmdMore = (CompoundButton) ViewUtils.findView(view, R.id.cmdMore);
        cmdMore.setVisibility(View.GONE);

        // recupera il pulsante per aggiungere o rimuovere dai preferiti
        // e aggiorna le immagini sullo stato del selettore
        CompoundButton cmdFavourite = (CompoundButton) ViewUtils.findView(view, R.id.cmdAddRemoveFavourite);
        // The drawable is set even though the button is hidden right after, so the button keeps
        // the same look as in the other row adapters.
        cmdFavourite.setButtonDrawable(BitmapLoader.createFourStateDrawable(R.dimen.row_element_button_size, R.raw.pref_no, R.raw.pref_no_pressed, R.raw.pref_yes, R.raw.pref_yes_pressed));
        cmdFavourite.setVisibility(View.GONE);

        // These lists collect the managers of every sector so the area manager can read and set
        // all sectors together.
        List<EnableAlarmStateManager> enableAlarmStateManagers = new ArrayList<EnableAlarmStateManager>();
        List<CanEnableAlarmStateManager> canEnableAlarmStateManagers = new ArrayList<CanEnableAlarmStateManager>();

        LinearLayout layControlsIcon = (LinearLayout) ViewUtils.findView(view, R.id.layControlsIcon);
        Boolean isAlarmActive;
        if (it instanceof GeneralAreaWrapper) {
            GeneralAreaWrapper general = (GeneralAreaWrapper) it;
            isAlarmActive = Notifications.Alarms.General;
            // crea lo stato manager per leggerne lo stato e permetterlo di cambiare
            general.mEaSm = StateManagersFactory.createEnableAlarm(general.mEaSm, general, view, R.id.swEnableAlarm);
            // crea lo stato manager per leggere se la funzione è abilitata, impostando il widget come provvisoriamente disabilitato
            // se necessario.
            general.mCaSm = StateManagersFactory.createCanEnableAlarm(general.mCaSm, general);
            // This feedback widget only passes the can-enable state to the switch: it enables or
            // disables the switch and keeps no state of its own.
            general.mCaSm.setFeedbackWidget(new IHasFeedback() {
                public Boolean readFeedback() {
                    return null;
                }

                // isEnabled is unboxed here, so a null value throws.
                public void applyFeedback(Boolean isEnabled) {
                    // viene applicato sullo lo stato del selettore
                    if (isEnabled) {
                        general.mEaSm.getStateWidget().enable();
                    } else {
                        general.mEaSm.getStateWidget().disable();
                    }
                }

                @Override
                public boolean getFeedbackPending() {
                    return false;
                }

                @Override
                public void setFeedbackPending() {
                }

                @Override
                public Object getFeedbackState() {
                    // No value is kept, so this always returns null.
                    return readFeedback();
                }

                @Override
                public void setFeedbackState(Object value) {
                    applyFeedback((Boolean) value);
                }
            });
        } else {
            AreaWrapper areaWrapper = it;
            isAlarmActive = Notifications.Alarms.Areas[areaWrapper.getWrappedObject().getId() - 1];
            // Each sector keeps its enable manager from the last build, but always gets a new
            // can-enable manager because null is passed.
            for (SectorWrapper w : areaWrapper.getSectors()) {
                w.mSm = StateManagersFactory.createEnableAlarm(w.mSm, w);
                w.mCaSm = StateManagersFactory.createCanEnableAlarm(null, w);
                enableAlarmStateManagers.add(w.mSm);
                canEnableAlarmStateManagers.add(w.mCaSm);
            }
            // Passing the previous mSm lets the factory reuse the existing area manager.
            areaWrapper.mSm = StateManagersFactory.createAreaEnableAlarm(areaWrapper.mSm, areaWrapper, enableAlarmStateManagers, canEnableAlarmStateManagers, view, R.id.swEnableAlarm);
        }
        if (isAlarmActive != null && isAlarmActive) {
            layControlsIcon.setBackgroundResource(R.drawable.row_burglaralarmactive_background_selector);
        } else {
            layControlsIcon.setBackgroundResource(R.drawable.row_background_selector);
        }

        final AreaWrapper item = it;
        // A new listener is added for each new row view. It reads the state only when the row is
        // attached to the window, not when it is created.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // le richieste vengono effettuate all'aggancio alla finestra e non in creazione
                if (item instanceof GeneralAreaWrapper) {
                    GeneralAreaWrapper general = (GeneralAreaWrapper) item;
                    if (general.mEaSm != null) {
                        // recupera lo stato mediante la richiesta al server
                        general.mEaSm.receiveStateAsync();
                    }
                    if (general.mCaSm != null) {
                        // recupera lo stato mediante la richiesta al server
                        general.mCaSm.receiveStateAsync();
                    }
                } else {
                    // recupera lo stato mediante la richiesta al server. Lo stato di tutti i settori viene recuperato in maniera combinata.
                    item.mSm.receiveStateAsync();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });

        // Marks the view with its position so the reuse check above can tell it is the same row.
        view.setTag(R.id.appid_position, new Integer(position));

        return view;
    }

    /**
     * Does nothing. It is set as the click listener on the controls area so clicks there do
     * nothing.
     */
    private static void onLayoutClick(View v) {
        // ignora
    }
}
