/*
 * Drives one step of adding or editing an action in a custom scene: picking a zone, a room, an
 * element, or the action with its delay. The host sets the step, scene, selected item, action and
 * view height through the setters, and onViewCreated then binds the views and calls showStep,
 * which fills the grid or shows the action selection view. showStep runs only from onViewCreated,
 * so a step set later does not redraw this view. A grid click does not move to the next step
 * itself; it posts a CustomSceneSelectionEvent with the next step and the picked object. Cancel
 * and confirm post CustomSceneCommand events instead.
 */
package com.welvimex.knx.gathome.customscene;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collection;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.adapters.BaseRowAdapter;
import com.welvimex.knx.gathome.custom_ui.CustomSceneActionSelectionView;
import com.welvimex.knx.gathome.model.custom_scenes.CustomSceneManager;
import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.data_structures.CustomSceneAction;
import com.welvimex.knx.gathome.model.list_wrappers.ElementWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.RoomWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.ZoneWrapper;
import com.welvimex.knx.gathome.scenes.CustomSceneCommand;
import com.welvimex.knx.gathome.scenes.CustomSceneCommand.CommandType;
import com.welvimex.knx.gathome.scenes.CustomSceneSelectionEvent;
import com.welvimex.knx.gathome.scenes.CustomSceneSelectionEvent.Step;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;
import com.google.common.collect.Collections2;
import de.greenrobot.event.EventBus;

public class CustomSceneAddActionFragment extends DialogFragmentBase {

	private static final String TAG = CustomSceneAddActionFragment.class.getSimpleName();

	private TextView titleLabel = null;
	private TextView stepsLabel = null;
	private TextView tipLabel = null;
	private GridView grid = null;
	private Button cancelButton = null;
	private Button confirmButton = null;
	private LinearLayout confirmButtonLayout = null;
	private FrameLayout leftSpace = null;
	private FrameLayout rightSpace = null;

	private CustomScene customScene = null;
	/**
	 * Stays UNKNOWN unless setStep is called before the view is created; showStep has no case for
	 * UNKNOWN, so nothing is filled in.
	 */
	private Step step = Step.UNKNOWN;
	/**
	 * Holds the object picked in the previous step: a Zone for ROOM, a Room for ELEMENT, an
	 * Element for the action steps. Any other type only gets an error logged in showStep.
	 */
	private Object selectedItem = null;
	/**
	 * Null means a new action is being added; non-null means an existing one is edited. It
	 * switches the steps label, tip text, confirm label and the event that cancel posts.
	 */
	private CustomSceneAction action = null;
	private CustomSceneActionSelectionView actionSelectionView = null;
	/**
	 * Only half of this is passed on, as the future height of the action selection view; for
	 * example, 800 gives 400.
	 */
	private int viewHeight = 0;

	/**
	 * Used with Collections2.transform, which gives a lazy view, so each wrapper is built when
	 * adapter.addAll iterates it.
	 */
	private static ElementWrapper wrapElement(Element arg) {
		return new ElementWrapper(arg);
	}

	private static RoomWrapper wrapRoom(Room arg) {
		return new RoomWrapper(arg);
	}

	private static ZoneWrapper wrapZone(Zone arg) {
		return new ZoneWrapper(arg);
	}

	private void onConfirmClicked(View view) {
		saveAction();
	}

	/**
	 * Posts the unwrapped Element as the payload with ACTION_AND_DELAY as the next step; a null
	 * item at the position posts nothing.
	 */
	private void onElementClicked(AdapterView adapterView, View view, int position, long id) {
		ElementWrapper elementWrapper = (ElementWrapper)grid.getItemAtPosition(position);
		if (elementWrapper != null) {
			EventBus.getDefault().post(new CustomSceneSelectionEvent(customScene, Step.ACTION_AND_DELAY, elementWrapper.getWrappedObject()));
		}
	}

	/**
	 * Each case sets the visibility of every toggled view, so the layout doesn't depend on what an
	 * earlier state showed. Only the ZONE case titles the dialog with the scene name; the later
	 * steps use the upper-cased name of the selected item.
	 */
	private void showStep() {
		switch (step) {
			case ZONE: {
				titleLabel.setText(customScene != null ? customScene.getName() : "");
				stepsLabel.setVisibility(View.VISIBLE);
				stepsLabel.setText("1/4");
				tipLabel.setText(getString(R.string.customscene_addaction_select_zone));
				confirmButtonLayout.setVisibility(View.GONE);
				leftSpace.setVisibility(View.VISIBLE);
				rightSpace.setVisibility(View.VISIBLE);
				grid.setVisibility(View.VISIBLE);
				actionSelectionView.setVisibility(View.GONE);
				BaseRowAdapter<ZoneWrapper> adapter = new BaseRowAdapter<ZoneWrapper>(getActivity());
				// Lists only the zones that CustomSceneManager returns for App.conf; clicking one
				// posts the ROOM step.
				Collection<Zone> zones = CustomSceneManager.zonesWithRoomsWithElementsWithActionForInstallation(App.conf);
				adapter.addAll(Collections2.transform(zones, arg -> wrapZone(arg)));
				grid.setAdapter(adapter);
				grid.setOnItemClickListener((adapterView, view, position, id) -> {
					onZoneClicked(adapterView, view, position, id);
				});
				break;
			}
			case ROOM: {
				stepsLabel.setVisibility(View.VISIBLE);
				stepsLabel.setText("2/4");
				tipLabel.setText(getString(R.string.customscene_addaction_select_room));
				confirmButtonLayout.setVisibility(View.GONE);
				leftSpace.setVisibility(View.VISIBLE);
				rightSpace.setVisibility(View.VISIBLE);
				grid.setVisibility(View.VISIBLE);
				actionSelectionView.setVisibility(View.GONE);
				// The instanceof test also rules out null. Otherwise only an error is logged, and
				// this step sets no adapter or click listener on the grid.
				if (selectedItem != null && selectedItem instanceof Zone) {
					Zone zone = (Zone)selectedItem;
					titleLabel.setText(zone != null ? AppUtils.sanitizeLine(zone.getName()).toUpperCase() : "");
					BaseRowAdapter<RoomWrapper> adapter = new BaseRowAdapter<RoomWrapper>(getActivity());
					Collection<Room> rooms = CustomSceneManager.roomsWithElementsWithActionsForZone(zone);
					adapter.addAll(Collections2.transform(rooms, arg -> wrapRoom(arg)));
					grid.setAdapter(adapter);
					grid.setOnItemClickListener((adapterView, view, position, id) -> {
						onRoomClicked(adapterView, view, position, id);
					});
				} else {
					Log.e(TAG, "Errore: chiamata la visualizzazione delle stanze senza aver scelto la zona");
				}
				break;
			}
			case ELEMENT: {
				stepsLabel.setVisibility(View.VISIBLE);
				stepsLabel.setText("3/4");
				tipLabel.setText(getString(R.string.customscene_addaction_select_element));
				grid.setVisibility(View.VISIBLE);
				actionSelectionView.setVisibility(View.GONE);
				confirmButtonLayout.setVisibility(View.GONE);
				leftSpace.setVisibility(View.VISIBLE);
				rightSpace.setVisibility(View.VISIBLE);
				if (selectedItem != null && selectedItem instanceof Room) {
					Room room = (Room)selectedItem;
					titleLabel.setText(room != null ? AppUtils.sanitizeLine(room.getName()).toUpperCase() : "");
					BaseRowAdapter<ElementWrapper> adapter = new BaseRowAdapter<ElementWrapper>(getActivity());
					Collection<Element> elements = CustomSceneManager.elementsWithActionsForRoom(room);
					adapter.addAll(Collections2.transform(elements, arg -> wrapElement(arg)));
					grid.setAdapter(adapter);
					grid.setOnItemClickListener((adapterView, view, position, id) -> {
						onElementClicked(adapterView, view, position, id);
					});
				} else {
					Log.e(TAG, "Errore: chiamata la visualizzazione degli elementi senza aver scelto la stanza");
				}
				break;
			}
			// Both action steps share one layout: the grid and side spaces are hidden, and the
			// action selection view and confirm button are shown.
			case ACTION_AND_DELAY:
			case ACTION_AND_DELAY_EDIT: {
				// The "4/4" counter appears only when adding; when editing there is no step
				// sequence to count.
				if (action == null) {
					stepsLabel.setVisibility(View.VISIBLE);
					stepsLabel.setText("4/4");
				} else {
					stepsLabel.setVisibility(View.GONE);
				}
				tipLabel.setText(getString(action == null ? R.string.customscene_addaction_select_action_delay : R.string.customscene_addaction_edit_action_delay));
				confirmButtonLayout.setVisibility(View.VISIBLE);
				leftSpace.setVisibility(View.GONE);
				rightSpace.setVisibility(View.GONE);
				grid.setVisibility(View.GONE);
				actionSelectionView.setVisibility(View.VISIBLE);
				if (selectedItem != null && selectedItem instanceof Element) {
					Element element = (Element)selectedItem;
					titleLabel.setText(element != null ? AppUtils.sanitizeLine(element.getName()).toUpperCase() : "");
				} else {
					Log.e(TAG, "Errore: chiamata la visualizzazione delle azioni senza aver scelto l'elemento");
				}
				break;
			}
		}

	}

	/**
	 * When editing, cancel posts EXIT_ADD_ACTION with a null scene and action; when adding, it
	 * posts BACK_ADD_ACTION, for the receiver to go back a step.
	 */
	private void onCancelClicked(View view) {
		if (action != null) {
			EventBus.getDefault().post(new CustomSceneCommand(CommandType.EXIT_ADD_ACTION, null, null));
		} else {
			EventBus.getDefault().post(new CustomSceneCommand(CommandType.BACK_ADD_ACTION, null));
		}
	}

	/**
	 * Posts the unwrapped Room with ELEMENT as the next step; a null item at the position posts
	 * nothing.
	 */
	private void onRoomClicked(AdapterView adapterView, View view, int position, long id) {
		RoomWrapper roomWrapper = (RoomWrapper)grid.getItemAtPosition(position);
		Log.d(TAG, "roomWrapper cliccata: " + roomWrapper);
		if (roomWrapper != null) {
			EventBus.getDefault().post(new CustomSceneSelectionEvent(customScene, Step.ELEMENT, roomWrapper.getWrappedObject()));
		}
	}
	
	private void saveAction() {
		// This local hides the action field, so what gets saved is whatever the selection view
		// returns, not the object passed to setAction.
		CustomSceneAction action = actionSelectionView.getSelectedAction();
		
		// imposta l'ordine dell'azione se necessario (cioè se deve essere aggiunta adesso)
		if (action.getOrder() == -1) {
			// An order of -1 becomes the current number of actions, placing the new one at the
			// end; with 3 actions it gets order 3. With a null scene or action list the order
			// stays -1, and the save command is still posted.
			if (customScene != null) {
				if (customScene.getActions() != null) {
					action.setOrder(customScene.getActions().size());
				}
			} else {
				Log.e(TAG, "Non pu\u00f2 essere null");
			}
		}
		
		EventBus.getDefault().post(new CustomSceneCommand(CommandType.SAVE_ACTION_TO_CUSTOM_SCENE, customScene, action));
	}

	/**
	 * Posts the unwrapped Zone with ROOM as the next step; a null item at the position posts
	 * nothing.
	 */
	private void onZoneClicked(AdapterView adapterView, View view, int position, long id) {
		ZoneWrapper zoneWrapper = (ZoneWrapper)grid.getItemAtPosition(position);
		Log.d(TAG, "zoneWrapper cliccata: " + zoneWrapper);
		if (zoneWrapper != null) {
			EventBus.getDefault().post(new CustomSceneSelectionEvent(customScene, Step.ROOM, zoneWrapper.getWrappedObject()));
		}
	}


	/**
	 * Only stores the step; it takes effect when onViewCreated calls showStep.
	 */
	public void setStep(Step step) {
		this.step = step;
	}

	/**
	 * Forwards the scene at once only if the view is already bound; before that, onViewCreated
	 * passes it on for the action steps.
	 */
	public void setCustomScene(CustomScene scene) {
		this.customScene = scene;
		if (actionSelectionView != null) {
			actionSelectionView.setCustomScene(scene);
		}
	}
	
	public void setAction(CustomSceneAction action) {
		this.action = action;
		if (actionSelectionView != null) {
			actionSelectionView.setAction(action);
		}
	}

	/**
	 * Only an Element is forwarded to the action selection view; Zones and Rooms are just kept for
	 * showStep.
	 */
	public void setSelectedItem(Object selectedItem) {
		this.selectedItem = selectedItem;
		if (selectedItem instanceof Element) {
			if (actionSelectionView != null) {
				actionSelectionView.setElement((Element)selectedItem);
			}
		}
	}
	
	public void setViewHeight(int viewHeight) {
		this.viewHeight = viewHeight;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_custom_scene_add_action, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		titleLabel = findViewById2(R.id.customsceneaddaction_title_lbl);
		stepsLabel = findViewById2(R.id.customsceneaddaction_steps_lbl);
		tipLabel = findViewById2(R.id.customsceneaddaction_tip_lbl);
		grid = findViewById2(R.id.customsceneaddaction_grid);
		cancelButton = findViewById2(R.id.customsceneaddaction_cancel_btn);
		confirmButton = findViewById2(R.id.customsceneaddaction_confirm_btn);
		confirmButtonLayout = findViewById2(R.id.customsceneaddaction_confirm_btn_layout);
		leftSpace = findViewById2(R.id.customsceneaddaction_left_space);
		rightSpace = findViewById2(R.id.customsceneaddaction_right_space);
		actionSelectionView = findViewById2(R.id.customsceneaddaction_action_selection_view);

		// Setters called before the view existed could not forward, so for the action steps the
		// selection view gets the scene, action and element here before update() runs.
		if (step == Step.ACTION_AND_DELAY || step == Step.ACTION_AND_DELAY_EDIT) {
			if (actionSelectionView != null) {
				actionSelectionView.setCustomScene(customScene);
				actionSelectionView.setAction(action);
				Log.d(TAG, "futureHeight: " + viewHeight );
				actionSelectionView.setFutureHeightOfView((int)(viewHeight * 0.5));
				if (selectedItem instanceof Element) {
					actionSelectionView.setElement((Element)selectedItem);
				}
				actionSelectionView.update();
			}
		}
		// Hidden for every step; showStep shows it again only in the action cases.
		actionSelectionView.setVisibility(View.GONE);

		showStep();

		cancelButton.setOnClickListener((clickedView) -> {
			onCancelClicked(clickedView);
		});
		confirmButton.setOnClickListener((clickedView) -> {
			onConfirmClicked(clickedView);
		});

		// The confirm label reads as add or edit depending on whether an action was set before the
		// view was created.
		confirmButton.setText(getString(action == null ? R.string.customscene_addaction_confirm_btn : R.string.customscene_editaction_confirm_btn));
	}



}
