/*
 * Builds one row per energy counter, showing a single live value. On the first build for a
 * position it adds the counter controls, hides the more and favourite buttons, and picks a state
 * manager from the counter type and the kinds of communication objects the counter has. The
 * manager is bound to the value widget and stored on the wrapper. Its state request is deferred
 * until the row is attached to the window. Clicks on the value widget go to the listener set by
 * setItemClickListener, and closeAll closes every stored manager when the list is done.
 */
package com.welvimex.knx.gathome.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.knxtasks.AbstractStateManager;
import com.welvimex.knx.gathome.knxtasks.ElectricalPowerSignumCombinedStateManager;
import com.welvimex.knx.gathome.knxtasks.ElectricalPowerStateManager;
import com.welvimex.knx.gathome.knxtasks.EnergyConsumedProducedStateManager;
import com.welvimex.knx.gathome.knxtasks.MassConsumedStateManager;
import com.welvimex.knx.gathome.knxtasks.StateManagersFactory;
import com.welvimex.knx.gathome.model.list_wrappers.GenericWrapper;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.knx.gathome.widgets.GenericValueWidget;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.CounterTypes;
import com.welvimex.schemas.knxapp_v10.EnergyComobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.welvimex.schemas.knxapp_v10.Metadata;
import com.welvimex.schemas.knxapp_v10.Metatag;
import com.google.common.collect.Iterables;

public class CounterListAdapter extends BaseRowAdapter<GenericWrapper> {

    public CounterListAdapter(Context context) {
        super(context, R.layout.row_main_element);
    }

    /**
     * Rows whose counter matched no supported kind stored a null manager, so they are skipped.
     */
    public void closeAll() {
        // chiude lo stato manager di ogni elemento attualmente in lista
        for (int i = 0; i < getCount(); i++) {
            GenericWrapper row = getItem(i);
            AbstractStateManager stateManager = row.getStateManager();
            if (stateManager != null) {
                stateManager.close();
            }
        }
    }

    /**
     * Has no default value: setItemClickListener must have been called before a value widget is
     * clicked, because onWidgetClicked calls this listener directly.
     */
    protected AdapterView.OnItemClickListener itemClickListener;

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Passes a null parent and an id of 0, so the listener can rely only on the view and the
     * position.
     */
    private void onWidgetClicked(int position, View v) {
        itemClickListener.onItemClick(null, v, position, 0);
    }


    /**
     * One view type per item, so ListView only offers a convertView that was built for the same
     * position. With 4 counters, position 2 is type 2 and can reuse only the view built for
     * position 2. An empty list still reports 1, because ListView needs at least one view type.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A reused view whose position tag matches already has its controls and its state manager.
        // It is returned untouched, so no new manager or state request is created.
        if (convertView != null) {
            Object tag = convertView.getTag(R.id.appid_position);
            if (tag != null && tag.equals(new Integer(position))) {
                return convertView;
            }
        }

        // Returns a newly inflated row that already holds the name and the icon; convertView is
        // not reused past this point.
        View view = super.getView(position, convertView, parent);

        LinearLayout layControls = (LinearLayout) view.findViewById(R.id.layControlsArea);
        layControls.setOnClickListener(CounterListAdapter::onLayoutClick);

        // L'item attuale
        GenericWrapper it = getItem(position);
        // state manager da utilizzare
        AbstractStateManager stateManager = null;

        // Inflated without a parent, so addView gives it LinearLayout.LayoutParams; the cast below
        // relies on that.
        View controls = inflater.inflate(R.layout.controls_counter, null);
        layControls.addView(controls);

        // Aggiorniamo il layout inserendo il controllo da visualizzare in verticale e centrato
        layControls.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) controls.getLayoutParams();
        lp.gravity = Gravity.CENTER_HORIZONTAL;

        // nasconde il pulsante "more"
        CompoundButton cmdMore = (CompoundButton) ViewUtils.findView(view, R.id.cmdMore);
        cmdMore.setVisibility(View.GONE);

        // nasconde il pulsante per aggiungere o rimuovere dai preferiti
        CompoundButton cmdFavourite = (CompoundButton) ViewUtils.findView(view, R.id.cmdAddRemoveFavourite);
        cmdFavourite.setVisibility(View.GONE);

        // configura il widget che visualizza il contatore
        GenericValueWidget lblTotalEnergy = (GenericValueWidget) ViewUtils.findView(view, R.id.lblTotalEnergy);
        TextView lblCounterTitle = (TextView) ViewUtils.findView(view, R.id.lblCounterTitle);
        final KnxInstallation.Energy.Counter counter = (KnxInstallation.Energy.Counter) it.getWrappedObject();
        // Counter types that have no case here leave stateManager null and keep the title text
        // from the layout.
        switch (((KnxInstallation.Energy.Counter) it.getWrappedObject()).getType()) {
            case Monophase:
            case Threephase:
                // Mono and three phase counters pick the first kind found in this order: consumed
                // energy, produced energy, consumed power, algebric power, absolute power. A
                // counter with only ProducedEnergy and ConsumedPower objects therefore shows
                // produced energy under the energy_total_produced title.
                if (Iterables.any(counter.getComobj(), c -> matchesConsumedEnergy(c))) {
                    // The filter decides which object of that kind feeds the manager. For a three
                    // phase counter only the phase 0 object passes; for other types every object
                    // passes.
                    stateManager = StateManagersFactory.createGenericEnergyStateManager(EnergyConsumedProducedStateManager.class, (EnergyConsumedProducedStateManager) null, counter, ComobjType.ConsumedEnergy, c -> isConsumedEnergyComobj(counter, c), view, R.id.lblTotalEnergy);
                    lblCounterTitle.setText(R.string.energy_total);
                } else if (Iterables.any(counter.getComobj(), c -> matchesProducedEnergy(c))) {
                    stateManager = StateManagersFactory.createGenericEnergyStateManager(EnergyConsumedProducedStateManager.class, (EnergyConsumedProducedStateManager) null, counter, ComobjType.ProducedEnergy, c -> isProducedComobj(counter, c), view, R.id.lblTotalEnergy);
                    lblCounterTitle.setText(R.string.energy_total_produced);
                } else {
                    if (Iterables.any(counter.getComobj(), c -> matchesConsumedPower(c))) {
                        stateManager = StateManagersFactory.createGenericEnergyStateManager(ElectricalPowerStateManager.class, (ElectricalPowerStateManager) null, counter, ComobjType.ConsumedPower, c -> isConsumedPowerComobj(counter, c), view, R.id.lblTotalEnergy);
                        lblCounterTitle.setText(R.string.consumed_power);
                    } else if (Iterables.any(counter.getComobj(), c -> matchesAlgebricPower(c))) {
                        stateManager = StateManagersFactory.createGenericEnergyStateManager(ElectricalPowerStateManager.class, (ElectricalPowerStateManager) null, counter, ComobjType.AlgebricPower, c -> isAlgebricComobj(counter, c), view, R.id.lblTotalEnergy);
                        lblCounterTitle.setText(R.string.net_power);
                    } else if (Iterables.any(counter.getComobj(), c -> matchesAbsolutePower(c))) {
                        // Absolute power goes to the combined signum manager instead of the
                        // generic factory. Its filter uses the same phase 0 rule as the other
                        // kinds.
                        stateManager = StateManagersFactory.createElectricalPowerSignumCombinedStateManager((ElectricalPowerSignumCombinedStateManager) null, counter, c -> isSignumCombinedComobj(counter, c), view, R.id.lblTotalEnergy);
                        lblCounterTitle.setText(R.string.net_power);
                    } else {
                        // None of the five kinds is present: the title and the value are hidden
                        // and stateManager stays null. Nothing is requested on attach, and
                        // closeAll skips this row.
                        lblCounterTitle.setVisibility(View.GONE);
                        lblTotalEnergy.setVisibility(View.GONE);
                    }
                }
                break;
            case Water:
                // matchesWater accepts every object, so no object is filtered out for water
                // counters.
                stateManager = StateManagersFactory.createGenericEnergyStateManager(MassConsumedStateManager.class, (MassConsumedStateManager) null, counter, ComobjType.ConsumedWater, c -> matchesWater(c), view, R.id.lblTotalEnergy);
                lblCounterTitle.setText(R.string.water_total_consumption);
                // Shows two decimals: a reading of 12.3456 is displayed as "12.35".
                lblTotalEnergy.setFormatString("%.2f");
                break;
            case Gas:
                // matchesGas also accepts every object.
                stateManager = StateManagersFactory.createGenericEnergyStateManager(MassConsumedStateManager.class, (MassConsumedStateManager) null, counter, ComobjType.ConsumedGas, c -> matchesGas(c), view, R.id.lblTotalEnergy);
                lblCounterTitle.setText(R.string.gas_total_consumption);
                lblTotalEnergy.setFormatString("%.2f");
                break;
        }
        lblTotalEnergy.setEnabled(false);
        // salva lo stato manager attualmente impiegato
        it.setStateManager(stateManager);

        // A final copy so the anonymous attach listener can capture it.
        final AbstractStateManager sm = stateManager;
        // attiva il ricevimento dello stato all'aggiunta al window
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            // Runs on every attach, so a row that scrolls out and back in asks for its state
            // again. Detaching does nothing.
            @Override
            public void onViewAttachedToWindow(View v) {
                // le richieste vengono effettuate all'aggancio alla finestra e non in creazione
                if (sm != null) {
                    sm.receiveStateAsync();
                }
            }
            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        // position is final, so each widget reports the row it was built for.
        lblTotalEnergy.setOnClickListener(v -> onWidgetClicked(position, v));

        // Read by the reuse check at the top of getView.
        view.setTag(R.id.appid_position, new Integer(position));
        // Replaces the wrapper tag set by BaseRowAdapter with the state manager, which may be
        // null.
        view.setTag(R.id.appid_associated_item, stateManager);

        return view;
    }

    private static void onLayoutClick(View v) {
        // ignora
    }

    /**
     * Enum constants are compared by identity.
     */
    private static boolean matchesConsumedEnergy(EnergyComobj c) {
        return c.getName() == ComobjType.ConsumedEnergy;
    }

    /**
     * Example: a three phase counter with ConsumedEnergy objects tagged phase_num 0, 1 and 2
     * passes only the phase 0 object. A monophase counter passes all of them.
     */
    private static boolean isConsumedEnergyComobj(KnxInstallation.Energy.Counter counter, EnergyComobj c) {
        // for non-threephase counters any comobj is accepted, else the one of phase 0 is chosen
        return counter.getType() != CounterTypes.Threephase || Iterables.any(c.getMeta(), m -> isConsumedEnergyPhaseTag(m));
    }

    /**
     * The value must be exactly the string "0".
     */
    private static boolean isConsumedEnergyPhaseTag(Metatag m) {
        return m.getName() == Metadata.phase_num && m.getValue().equals("0");
    }

    private static boolean matchesProducedEnergy(EnergyComobj c) {
        return c.getName() == ComobjType.ProducedEnergy;
    }

    /**
     * Same phase 0 rule, applied to produced energy.
     */
    private static boolean isProducedComobj(KnxInstallation.Energy.Counter counter, EnergyComobj c) {
        // for non-threephase counters any comobj is accepted, else the one of phase 0 is chosen
        return counter.getType() != CounterTypes.Threephase || Iterables.any(c.getMeta(), m -> isProducedPhaseTag(m));
    }

    private static boolean isProducedPhaseTag(Metatag m) {
        return m.getName() == Metadata.phase_num && m.getValue().equals("0");
    }

    private static boolean matchesConsumedPower(EnergyComobj c) {
        return c.getName() == ComobjType.ConsumedPower;
    }

    /**
     * Same phase 0 rule, applied to consumed power.
     */
    private static boolean isConsumedPowerComobj(KnxInstallation.Energy.Counter counter, EnergyComobj c) {
        // for non-threephase counters any comobj is accepted, else the one of phase 0 is chosen
        return counter.getType() != CounterTypes.Threephase || Iterables.any(c.getMeta(), m -> isConsumedPowerPhaseTag(m));
    }

    private static boolean isConsumedPowerPhaseTag(Metatag m) {
        return m.getName() == Metadata.phase_num && m.getValue().equals("0");
    }

    private static boolean matchesAlgebricPower(EnergyComobj c) {
        return c.getName() == ComobjType.AlgebricPower;
    }

    /**
     * Same phase 0 rule, applied to algebric power.
     */
    private static boolean isAlgebricComobj(KnxInstallation.Energy.Counter counter, EnergyComobj c) {
        // for non-threephase counters any comobj is accepted, else the one of phase 0 is chosen
        return counter.getType() != CounterTypes.Threephase || Iterables.any(c.getMeta(), m -> isAlgebricPhaseTag(m));
    }

    private static boolean isAlgebricPhaseTag(Metatag m) {
        return m.getName() == Metadata.phase_num && m.getValue().equals("0");
    }

    private static boolean matchesAbsolutePower(EnergyComobj c) {
        return c.getName() == ComobjType.AbsolutePower;
    }

    /**
     * Same phase 0 rule, applied to the objects of the combined absolute power manager.
     */
    private static boolean isSignumCombinedComobj(KnxInstallation.Energy.Counter counter, EnergyComobj c) {
        // for non-threephase counters any comobj is accepted, else the one of phase 0 is chosen
        return counter.getType() != CounterTypes.Threephase || Iterables.any(c.getMeta(), m -> isSignumPhaseTag(m));
    }

    private static boolean isSignumPhaseTag(Metatag m) {
        return m.getName() == Metadata.phase_num && m.getValue().equals("0");
    }

    /**
     * Accepts any object.
     */
    private static boolean matchesWater(EnergyComobj c) {
        return true;
    }

    private static boolean matchesGas(EnergyComobj c) {
        return true;
    }
}
