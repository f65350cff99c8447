/*
 * Builds list rows for the phases of an energy counter, each row showing consumed and produced
 * energy and either one net power value or separate consumed and produced power. getView inflates
 * the counter details layout into the row. It binds each label to a state manager created through
 * StateManagersFactory and stores those managers back on the PhaseWrapper. The static matches
 * helpers are the filters handed to the factory: a Monophase counter accepts any comobj, otherwise
 * the comobj must carry a phase number tag equal to the row's phase. Each row is its own view type
 * and is tagged with its position, so a view already built for that position is returned as it is.
 * When a row is attached to a window, each manager it holds is asked to read its state.
 */
package com.welvimex.knx.gathome.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.knxtasks.ElectricalPowerStateManager;
import com.welvimex.knx.gathome.knxtasks.EnergyConsumedProducedStateManager;
import com.welvimex.knx.gathome.knxtasks.StateManagersFactory;
import com.welvimex.knx.gathome.model.list_wrappers.PhaseWrapper;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.knx.gathome.widgets.LabelValueWidget;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.CounterTypes;
import com.welvimex.schemas.knxapp_v10.EnergyComobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.welvimex.schemas.knxapp_v10.Metadata;
import com.welvimex.schemas.knxapp_v10.Metatag;
import com.google.common.collect.Iterables;

/**
 * Adapter used to display the phases of a counter
 */
public class PhaseAdapter extends BaseRowAdapter<PhaseWrapper> {
	public PhaseAdapter(Context context) {
		super(context, R.layout.row_main_element);
	}

	/**
	 * True when the tag is a phase number whose text equals the wrapper's phase; the phase is
	 * turned into a string and compared exactly, so phase 2 matches "2" but not "02".
	 */
	private static boolean matchesPhaseForProducedPower(PhaseWrapper phaseWrapper, Metatag meta) {
		return meta.getName() == Metadata.phase_num
				&& meta.getValue().equals(String.valueOf(phaseWrapper.getPhase()));
	}

	/**
	 * getView uses this only when no algebric power comobj exists, to choose the combined signum
	 * manager.
	 */
	private static boolean isAbsolutePower(EnergyComobj comobj) {
		return comobj.getName() == ComobjType.AbsolutePower;
	}

	/**
	 * Filter for the produced power manager: a Monophase counter accepts any comobj, otherwise at
	 * least one metatag must name this row's phase, so a comobj with no metatags is rejected
	 * because Iterables.any is false on an empty iterable.
	 */
	private static boolean matchesProducedPower(KnxInstallation.Energy.Counter counter, final PhaseWrapper phaseWrapper, EnergyComobj comobj) {
		return counter.getType() == CounterTypes.Monophase
				|| Iterables.any(comobj.getMeta(), meta -> matchesPhaseForProducedPower(phaseWrapper, meta));
	}

	private static boolean matchesPhaseForConsumedPower(PhaseWrapper phaseWrapper, Metatag meta) {
		return meta.getName() == Metadata.phase_num
				&& meta.getValue().equals(String.valueOf(phaseWrapper.getPhase()));
	}

	/**
	 * A single comobj of this type on the counter makes getView show one net power value instead
	 * of separate consumed and produced power.
	 */
	private static boolean isAlgebricPower(EnergyComobj comobj) {
		return comobj.getName() == ComobjType.AlgebricPower;
	}

	private static boolean matchesConsumedPower(KnxInstallation.Energy.Counter counter, final PhaseWrapper phaseWrapper, EnergyComobj comobj) {
		return counter.getType() == CounterTypes.Monophase
				|| Iterables.any(comobj.getMeta(), meta -> matchesPhaseForConsumedPower(phaseWrapper, meta));
	}

	private static boolean matchesPhaseForAbsolutePower(PhaseWrapper phaseWrapper, Metatag meta) {
		return meta.getName() == Metadata.phase_num
				&& meta.getValue().equals(String.valueOf(phaseWrapper.getPhase()));
	}

	/**
	 * Filter for the combined signum manager, which is built when the counter has absolute power
	 * but no algebric power; it uses the same phase rule as the other filters.
	 */
	private static boolean matchesAbsolutePowerCombined(KnxInstallation.Energy.Counter counter, final PhaseWrapper phaseWrapper, EnergyComobj comobj) {
		return counter.getType() == CounterTypes.Monophase
				|| Iterables.any(comobj.getMeta(), meta -> matchesPhaseForAbsolutePower(phaseWrapper, meta));
	}

	private static boolean matchesPhaseForNetPower(PhaseWrapper phaseWrapper, Metatag meta) {
		return meta.getName() == Metadata.phase_num
				&& meta.getValue().equals(String.valueOf(phaseWrapper.getPhase()));
	}

	private static boolean matchesNetPower(KnxInstallation.Energy.Counter counter, final PhaseWrapper phaseWrapper, EnergyComobj comobj) {
		return counter.getType() == CounterTypes.Monophase
				|| Iterables.any(comobj.getMeta(), meta -> matchesPhaseForNetPower(phaseWrapper, meta));
	}

	private static boolean matchesPhaseForProducedEnergy(PhaseWrapper phaseWrapper, Metatag meta) {
		return meta.getName() == Metadata.phase_num
				&& meta.getValue().equals(String.valueOf(phaseWrapper.getPhase()));
	}

	private static boolean matchesProducedEnergy(KnxInstallation.Energy.Counter counter, final PhaseWrapper phaseWrapper, EnergyComobj comobj) {
		return counter.getType() == CounterTypes.Monophase
				|| Iterables.any(comobj.getMeta(), meta -> matchesPhaseForProducedEnergy(phaseWrapper, meta));
	}

	private static boolean matchesPhaseForConsumedEnergy(PhaseWrapper phaseWrapper, Metatag meta) {
		return meta.getName() == Metadata.phase_num
				&& meta.getValue().equals(String.valueOf(phaseWrapper.getPhase()));
	}

	private static boolean matchesConsumedEnergy(KnxInstallation.Energy.Counter counter, final PhaseWrapper phaseWrapper, EnergyComobj comobj) {
		return counter.getType() == CounterTypes.Monophase
				|| Iterables.any(comobj.getMeta(), meta -> matchesPhaseForConsumedEnergy(phaseWrapper, meta));
	}

	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, so the list only hands back a recycled view built
		// for that same position, which the tag check in getView can then return untouched.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// The list needs at least one view type, so an empty adapter reports 1; otherwise there is
		// one type per row, e.g. 3 phases give 3 types.
		return getCount() == 0 ? 1 : getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A view already tagged with this position is reused as it is; rebuilding it would rerun
		// every step below on the same view.
		if (convertView != null && convertView.getTag(R.id.appid_position) != null && convertView.getTag(R.id.appid_position).equals(new Integer(position)))
			return convertView;

		convertView = super.getView(position, convertView, parent);

		// inflate details layout
		LinearLayout layControlsArea = convertView.findViewById(R.id.layControlsArea);

		final PhaseWrapper phaseWrapper = getItem(position);

		// Inflated without a parent, so its XML layout params are dropped; addView then gives it
		// default LinearLayout params, which is why the cast below only works after addView.
		View viewDetails = inflater.inflate(R.layout.controls_counter_details, null);
		layControlsArea.addView(viewDetails);
		LinearLayout.LayoutParams layParams = (LinearLayout.LayoutParams) viewDetails.getLayoutParams();
		layParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		layParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		layParams.gravity = Gravity.CENTER_VERTICAL;
		viewDetails.setLayoutParams(layParams);

		// This row offers no expand or favourite action, so both row buttons are hidden.
		CompoundButton btnMore = ViewUtils.findView(convertView, R.id.cmdMore);
		btnMore.setVisibility(View.GONE);

		CompoundButton btnFav = ViewUtils.findView(convertView, R.id.cmdAddRemoveFavourite);
		btnFav.setVisibility(View.GONE);

		final KnxInstallation.Energy.Counter wrappedObject = phaseWrapper.getWrappedObject();

		final LabelValueWidget lblConsumedEnergy = ViewUtils.findView(convertView, R.id.lblConsumedEnergy);
		lblConsumedEnergy.setText(R.string.consumed_energy);
		// The factory receives the manager already held on the wrapper and its result replaces it,
		// so the wrapper holds the managers that the attach listener later reads.
		phaseWrapper.msmEnergyConsumed = StateManagersFactory.createGenericEnergyStateManager(EnergyConsumedProducedStateManager.class, phaseWrapper.msmEnergyConsumed, wrappedObject, ComobjType.ConsumedEnergy,
				comobj -> matchesConsumedEnergy(wrappedObject, phaseWrapper, comobj),
				convertView, R.id.lblConsumedEnergy);

		final LabelValueWidget lblProducedEnergy = ViewUtils.findView(convertView, R.id.lblProducedEnergy);
		lblProducedEnergy.setText(R.string.produced_energy);
		phaseWrapper.msmEnergyProduced = StateManagersFactory.createGenericEnergyStateManager(EnergyConsumedProducedStateManager.class, phaseWrapper.msmEnergyProduced, wrappedObject, ComobjType.ProducedEnergy,
				comobj -> matchesProducedEnergy(wrappedObject, phaseWrapper, comobj),
				convertView, R.id.lblProducedEnergy);

		final LabelValueWidget lblConsumedPower = ViewUtils.findView(convertView, R.id.lblConsumedPower);
		lblConsumedPower.setText(R.string.consumed_power);
		// Power values are formatted with one decimal place, e.g. 1234.56 is shown as 1234.6.
		lblConsumedPower.setFormatString("%.1f");

		final LabelValueWidget lblProducedPower = ViewUtils.findView(convertView, R.id.lblProducedPower);
		lblProducedPower.setText(R.string.produced_power);
		lblProducedPower.setFormatString("%.1f");

		// Algebric power takes precedence over absolute power: one manager fills the consumed
		// label, relabelled as net power, and the produced label is hidden.
		if (Iterables.any(wrappedObject.getComobj(), comobj -> isAlgebricPower(comobj))) {
			lblConsumedPower.setText(R.string.net_power);
			phaseWrapper.msmPowerAlgebric = StateManagersFactory.createGenericEnergyStateManager(ElectricalPowerStateManager.class, phaseWrapper.msmPowerAlgebric, wrappedObject, ComobjType.AlgebricPower,
					comobj -> matchesNetPower(wrappedObject, phaseWrapper, comobj),
					convertView, R.id.lblConsumedPower);
			lblProducedPower.setVisibility(View.GONE);
		} else if (Iterables.any(wrappedObject.getComobj(), comobj -> isAbsolutePower(comobj))) {
			lblConsumedPower.setText(R.string.net_power);
			// Absolute power without algebric power goes through the combined signum manager,
			// bound to the consumed label, which is renamed net power.
			phaseWrapper.msmPowerAbsolute = StateManagersFactory.createElectricalPowerSignumCombinedStateManager(phaseWrapper.msmPowerAbsolute, wrappedObject,
					comobj -> matchesAbsolutePowerCombined(wrappedObject, phaseWrapper, comobj),
					convertView, R.id.lblConsumedPower);
			lblProducedPower.setVisibility(View.GONE);
		} else {
			// Neither net power comobj exists, so consumed and produced power each get their own
			// manager and label.
			phaseWrapper.msmPowerConsumed = StateManagersFactory.createGenericEnergyStateManager(ElectricalPowerStateManager.class, phaseWrapper.msmPowerConsumed, wrappedObject, ComobjType.ConsumedPower,
					comobj -> matchesConsumedPower(wrappedObject, phaseWrapper, comobj),
					convertView, R.id.lblConsumedPower);

			phaseWrapper.msmPowerProduced = StateManagersFactory.createGenericEnergyStateManager(ElectricalPowerStateManager.class, phaseWrapper.msmPowerProduced, wrappedObject, ComobjType.ProducedPower,
					comobj -> matchesProducedPower(wrappedObject, phaseWrapper, comobj),
					convertView, R.id.lblProducedPower);
		}

		// State is requested on attach rather than here, so values are read when the row is shown;
		// the null checks are needed because this call creates only the managers of one power
		// branch.
		convertView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewDetachedFromWindow(View v) {
			}

			@Override
			public void onViewAttachedToWindow(View v) {
				if (phaseWrapper.msmEnergyConsumed != null)
					phaseWrapper.msmEnergyConsumed.receiveStateAsync();

				if (phaseWrapper.msmEnergyProduced != null)
					phaseWrapper.msmEnergyProduced.receiveStateAsync();

				if (phaseWrapper.msmPowerAbsolute != null)
					phaseWrapper.msmPowerAbsolute.receiveStateAsync();

				if (phaseWrapper.msmPowerAlgebric != null)
					phaseWrapper.msmPowerAlgebric.receiveStateAsync();

				if (phaseWrapper.msmPowerConsumed != null)
					phaseWrapper.msmPowerConsumed.receiveStateAsync();

				if (phaseWrapper.msmPowerProduced != null)
					phaseWrapper.msmPowerProduced.receiveStateAsync();
			}
		});

		// The tag is set last, so the reuse check at the top of getView matches this view only
		// after it is fully built.
		convertView.setTag(R.id.appid_position, new Integer(position));

		return convertView;
	}
}
