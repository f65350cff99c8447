/*
 * Edits one custom scene: its title, its ordered list of actions and, on tablets, an overlay for
 * choosing a zone, then a room, then an element whose row can be long-pressed and dragged onto the
 * actions list to create an action. The scene must be given through setScene before the view is
 * created, because onViewCreated builds the actions adapter and the list listeners only when a
 * scene is present. Taps and drags become CustomSceneCommand and CustomSceneSelectionEvent posts
 * on the default EventBus. The two onEvent methods react to those events by opening overlay
 * levels, the action popup or the delete dialog. Reorders, deletions and title changes rewrite the
 * actions' order values or the scene name in place, then persist through the app's
 * CustomSceneManager; moveAction and deleteAction both treat each order value as the action's list
 * position.
 */
package com.welvimex.knx.gathome.customscene;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.adapters.CustomSceneActionAdapter;
import com.welvimex.knx.gathome.adapters.SelectableDraggableAdapter;
import com.welvimex.knx.gathome.custom_ui.CustomSceneActionSelectionView;
import com.welvimex.knx.gathome.custom_ui.CustomSceneActionsListView;
import com.welvimex.knx.gathome.model.custom_scenes.CustomSceneManager;
import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.data_structures.CustomSceneAction;
import com.welvimex.knx.gathome.model.knx.KnxUtils;
import com.welvimex.knx.gathome.model.list_wrappers.ElementWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.RoomWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.ZoneWrapper;
import com.welvimex.knx.gathome.scenes.CustomSceneCommand;
import com.welvimex.knx.gathome.scenes.CustomSceneSelectionEvent;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.google.common.collect.Collections2;

import java.util.Iterator;

import de.greenrobot.event.EventBus;

/**
 * Fragment that shows and edits the CustomScene set through setScene; the phone and tablet layouts
 * share the title and actions list, and only the tablet layout has the selection overlay and the
 * drag target.
 */
public class CustomSceneEditingFragment
extends DialogFragmentBase {

    private final static String logTag = CustomSceneEditingFragment.class.getSimpleName();

    /**
     * Title row and actions table views, looked up on both phone and tablet.
     */
    private EditText titleEditText = null;
    private ImageButton titleButton = null;
    private LinearLayout tableHeaderLayout = null;
    private TextView objectHeaderLabel = null;
    private TextView actionHeaderLabel = null;
    private TextView delayHeaderLabel = null;
    private TextView buttonsHeaderLabel = null;
    /**
     * Custom list that reports row reorders through its drop listener and, on tablet, receives
     * element drags through onActionDrag.
     */
    private CustomSceneActionsListView actionsListView = null;

    /**
     * Fields from here down to elementsListView are looked up only in the tablet branch of
     * onViewCreated, so on phone they stay null.
     */
    private RelativeLayout parentView = null;
    private LinearLayout headerLayout = null;
    private ImageView pageIconView = null;
    private RelativeLayout addActionLeftBar = null;
    private Button addActionButton = null;
    private FrameLayout overlayFrame = null;
    private RelativeLayout overlayBackgroundFrame = null;
    private FrameLayout actionsSelectorLayout = null;
    private RelativeLayout selectElementDragLayout = null;
    private ImageView selectElementDragImage = null;
    private TextView selectElementDragLabel = null;
    private LinearLayout selectZonesLayout = null;
    private ImageView selectZonesIcon = null;
    private TextView selectZonesTitle = null;
    private ListView zonesListView = null;
    private LinearLayout selectRoomsLayout = null;
    private ImageView selectRoomsIcon = null;
    private TextView selectRoomsTitle = null;
    private ListView roomsListView = null;
    private LinearLayout selectElementsLayout = null;
    private ImageView selectElementsIcon = null;
    private TextView selectElementsTitle = null;
    private ListView elementsListView = null;
    /**
     * Scene being edited, shared by every handler; DELETE commands are accepted only when their
     * scene is this same object, compared by reference.
     */
    private CustomScene customScene = null;

    /**
     * One-shot flag: onViewCreated schedules the title edit when it is set, then clears it so a
     * later view creation does not refocus the title.
     */
    private boolean focusTitleOnStart = false;

    // Element currently dragged from the elements list onto the actions list
    private KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element draggedElement = null;
    /**
     * Set to true at DRAG_STARTED and DRAG_EXITED and to false at DRAG_ENTERED; DRAG_ENDED reads
     * it to post EXIT_ADD_ACTION when the element was released away from the list.
     */
    private boolean dragOutsideList = true;

    /**
     * Null until onViewCreated runs with a scene; deleteAction replaces it with a fresh adapter
     * built from the scene.
     */
    private CustomSceneActionAdapter actionsAdapter = null;
    /**
     * Overlay level shown last; the next selection event reads it to choose which layouts to fade
     * out or in, and each step except ACTION_AND_DELAY_EDIT overwrites it.
     */
    private CustomSceneSelectionEvent.Step currentPageType = CustomSceneSelectionEvent.Step.UNKNOWN;

    /**
     * Handler for the "no" button of the delete dialog; it does nothing, so the scene is left
     * unchanged.
     */
    private static void doNothing(DialogInterface dialogInterface, int i) {
    }

    /**
     * Cancel handler: dismissing the popup fires its dismiss listener, so cancelling still posts
     * EXIT_ADD_ACTION.
     */
    private static void dismissPopup(PopupWindow popup, View btn) {
        popup.dismiss();
    }

    /**
     * Posted from the popup's dismiss listener, so it follows every dismissal: cancel, confirm or
     * a touch outside.
     */
    private static void postExitAddAction(CustomScene scene) {
        EventBus.getDefault().post(new CustomSceneCommand(
                CustomSceneCommand.CommandType.EXIT_ADD_ACTION, scene, null));
    }

    /**
     * InputFilter body for the title; onViewCreated puts it ahead of the 30-character
     * LengthFilter, and by the InputFilter contract source[start, end) is the text replacing
     * dest[dstart, dend).
     */
    private static CharSequence filterTitleInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            // no character is rejected
        }

        // null keeps the input as typed
        return null;
    }

    /**
     * Confirm handler of the action popup: it takes the action built by the selection view, gives
     * a new action an order, posts it for saving, then dismisses the popup.
     */
    private static void confirmActionSelection(CustomSceneActionSelectionView customSceneActionSelectionView, CustomScene scene, PopupWindow popup, View btn) {

        // An order of -1 marks a new action; an action opened for editing keeps the order it
        // already has.
        CustomSceneAction selAction = customSceneActionSelectionView.getSelectedAction();

        // Se ordine = -1 deve cambiarlo, se ordine != -1 non deve toccarlo perchè siamo in modifica azione...
        if (selAction.getOrder() == -1) {
            // A new action is appended after the existing ones: with three actions at orders 0 to
            // 2 it gets order 3; if the scene or its action list is null the order stays -1.
            if (scene != null) {
                if (scene.getActions() != null) {
                    selAction.setOrder(scene.getActions().size());
                }
            } else {
                Log.e(logTag, "Non pu\u00f2 essere null");
            }
        }

        // Posted before dismiss, so subscribers see SAVE_ACTION_TO_CUSTOM_SCENE ahead of the
        // EXIT_ADD_ACTION sent by the dismiss listener.
        EventBus.getDefault().post(new CustomSceneCommand(
                CustomSceneCommand.CommandType.SAVE_ACTION_TO_CUSTOM_SCENE, scene, selAction));

        popup.dismiss();
    }

    /**
     * This and the next two wrappers are passed as method references to Collections2.transform in
     * onEvent, turning model zones, rooms and elements into items for the selection adapters.
     */
    private static ZoneWrapper wrapZone(KnxInstallation.Zones.Zone zone) {
        return new ZoneWrapper(zone);
    }

    private static RoomWrapper wrapRoom(KnxInstallation.Zones.Zone.Rooms.Room room) {
        return new RoomWrapper(room);
    }

    private static ElementWrapper wrapElement(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element) {
        return new ElementWrapper(element);
    }

    /**
     * Drop handler of the actions list: moves the action at fromPosition to toPosition by
     * renumbering order values, re-sorts the adapter and saves; it assumes each action's order
     * equals its list position.
     */
    private void moveAction(int fromPosition, int toPosition) {
        boolean accept;
        // Dropping a row on itself changes nothing and skips the save.
        if (fromPosition != toPosition) {
            CustomSceneAction draggedAction = actionsAdapter.getAction(fromPosition);
            CustomSceneAction targetAction = actionsAdapter.getAction(toPosition);
            // Both positions must map to an action; if the adapter returns null for either one,
            // the drop is ignored.
            if (draggedAction != null && targetAction != null) {
                accept = true;
            } else {
                accept = false;
            }

            if (accept) {

                // Read before the shift loops, because the target action is one of the items those
                // loops renumber.
                int targetOrder = targetAction.getOrder();
                Iterator<CustomSceneAction> it;
                CustomSceneAction item;
                // Shift by one the actions lying between the two positions
                if (fromPosition < toPosition) {

                    // Moving down, the actions after the old slot up to the target move up one:
                    // from 1 to 3 over A0 B1 C2 D3 E4, C and D become 1 and 2, and B later takes
                    // 3, giving A C D B E.
                    for (it = customScene.getActions().iterator(); it.hasNext(); ) {
                        item = it.next();
                        if (item != draggedAction) {
                            if (item.getOrder() > fromPosition) {
                                if (item.getOrder() <= toPosition) {
                                    item.setOrder(item.getOrder() - 1);
                                }
                            }
                        }
                    }

                } else if (fromPosition > toPosition) {

                    // Moving up, the actions from the target up to the old slot move down one:
                    // from 3 to 1 over A0 B1 C2 D3, B and C become 2 and 3, and D later takes 1,
                    // giving A D B C.
                    for (it = customScene.getActions().iterator(); it.hasNext(); ) {
                        item = it.next();
                        if (item != draggedAction) {
                            if (item.getOrder() >= toPosition) {
                                if (item.getOrder() < fromPosition) {
                                    item.setOrder(item.getOrder() + 1);
                                }
                            }
                        }
                    }

                }

                // The dragged action takes the target's old order, which is the slot the shift
                // left free, so the orders stay 0 to n-1 with no gaps.
                draggedAction.setOrder(targetOrder);

                // Adapter aggiorna lo scambio
                actionsAdapter.notifyDataSetChanged();
                // Sorting follows the renumbering so the adapter's rows match the new order values
                // before the save.
                actionsAdapter.sortActions();

                // Salva i cambiamenti (ora sono nell'ordine corretto)
                App app = (App) getActivity().getApplication();
                // Persists the whole set of custom scenes for the current installation, not only
                // this scene.
                app.getCustomSceneManager().saveCustomScenesForCurrentKNXInstallation();
            }
        }
    }

    /**
     * The keyboard-icon button next to the title opens title editing with the cursor at the end.
     */
    private void onTitleButtonClicked(View v) {
        startTitleEdit();
    }

    /**
     * Item click on the actions list; only a row whose item is null triggers anything, and here
     * that row is treated as the add-action row, so clicks on action rows are ignored.
     */
    private void onActionItemClicked(AdapterView<?> parent, View view, int position, long id) {

        if (actionsListView.getItemAtPosition(position) == null) {

            // The title is saved and the keyboard hidden before the add-action flow starts.
            stopTitleEdit();

            // click su add action
            EventBus.getDefault().post(new CustomSceneCommand(
                        CustomSceneCommand.CommandType.ADD_NEW_ACTION_AT_CUSTOM_SCENE,
                        customScene));
        }
    }

    /**
     * Zone tap in the overlay: marks the zone as selected and posts a ROOM step carrying the zone,
     * which the ROOM case of onEvent uses to fill the rooms list.
     */
    private void onZoneClicked(SelectableDraggableAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
        ZoneWrapper zoneWrapper = (ZoneWrapper) zonesListView.getItemAtPosition(position);
        adapter.setSelectedItem(zoneWrapper);

        Log.d(logTag, "zoneWrapper cliccata: "+zoneWrapper);
        // A null item at that position posts nothing, so the overlay stays on the zones level.
        if(zoneWrapper != null)
            EventBus.getDefault().post(new CustomSceneSelectionEvent(
                    customScene, CustomSceneSelectionEvent.Step.ROOM, zoneWrapper.getWrappedObject()));
    }

    /**
     * Losing focus ends title editing, which saves the name and hides the keyboard.
     */
    private void onTitleFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            stopTitleEdit();
        }
    }

    /**
     * Room tap: same pattern as onZoneClicked, posting an ELEMENT step that carries the room.
     */
    private void onRoomClicked(SelectableDraggableAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
        RoomWrapper roomWrapper = (RoomWrapper) roomsListView.getItemAtPosition(position);
        Log.d(logTag, "roomWrapper cliccata: "+roomWrapper);
        adapter.setSelectedItem(roomWrapper);
        if(roomWrapper != null)
            EventBus.getDefault().post(new CustomSceneSelectionEvent(
                    customScene, CustomSceneSelectionEvent.Step.ELEMENT, roomWrapper.getWrappedObject()));
    }

    /**
     * Tablet left bar: posts the same add-action command as the plus button.
     */
    private void onAddActionBarClicked(View v) {
        EventBus.getDefault().post(new CustomSceneCommand(
                CustomSceneCommand.CommandType.ADD_NEW_ACTION_AT_CUSTOM_SCENE, customScene, null));
    }

    /**
     * Wraps the popup in runOnUiThread, which runs at once on the UI thread and otherwise queues
     * it there; note that scene and element swap places in the call.
     */
    private void showEditActionPopupLater(CustomScene scene, KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element, CustomSceneAction editableAction, int order) {
        getActivity().runOnUiThread(() -> showEditActionPopup(element, scene, editableAction, order));
    }

    /**
     * Builds and shows a focusable popup that edits one action for an element: a new action when
     * editableAction is null and the call comes from a drop, or an existing one from
     * ACTION_AND_DELAY_EDIT.
     */
    private void showEditActionPopup(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element, CustomScene scene, CustomSceneAction editableAction, int order) {

        View root;

        // Width is a fixed 400dp; the height depends on the element type.
        int popupWidth = ViewUtils.dpToPx(400, getActivity());
        int popupHeight;

        // RGBDimmer gets 500dp and HVACSetPointMaster 480dp; every other type gets 400dp.
        switch (element.getType()) {
            default:
                popupHeight = ViewUtils.dpToPx(400, getActivity());
                break;
            case RGBDimmer:
                popupHeight = ViewUtils.dpToPx(500, getActivity());
                break;
            case HVACSetPointMaster:
                popupHeight = ViewUtils.dpToPx(480, getActivity());
                break;
        }

        LayoutInflater layoutInflater  = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, because the PopupWindow below supplies the sizes.
        root = layoutInflater.inflate(R.layout.popup_customscene_edit_action, null, false);
        Button cancelButton = (Button) root.findViewById(R.id.customscene_edit_action_cancel_btn);
        Button confirmButton = (Button) root.findViewById(R.id.customscene_edit_action_confirm_btn);
        TextView titleLabel = (TextView) root.findViewById(R.id.customscene_edit_action_title_lbl);
        ImageView iconImage = (ImageView) root.findViewById(R.id.customscene_edit_action_icon_img);
        CustomSceneActionSelectionView customSceneActionSelectionView = (CustomSceneActionSelectionView) root.findViewById(R.id.customscene_edit_action_action_selection_view);

        // All inputs are set on the selection view first; update() is called last so it builds
        // from the full set.
        customSceneActionSelectionView.setCustomScene(scene);
        customSceneActionSelectionView.setElement(element);
        customSceneActionSelectionView.setAction(editableAction);
        customSceneActionSelectionView.setPreselectedOrder(order);
        // The selection view is given 67.5% of the popup height in pixels: a 400dp popup at 2 px
        // per dp is 800 px, so it gets 540.
        customSceneActionSelectionView.setFutureHeightOfView((int)(popupHeight * 0.675));
        customSceneActionSelectionView.update();

        // The room is looked up in App.conf to prefix the title; the title is "ROOM - Element"
        // with the room name in upper case, or just the element name when no room is found.
        KnxInstallation.Zones.Zone.Rooms.Room room = KnxUtils.getRoomForElement(App.conf, element);

        String titleText = "";
        if (room != null) {
            titleText = AppUtils.sanitizeLine(room.getName()).toUpperCase() + " - ";
        }
        titleText += AppUtils.sanitizeLine(element.getName());
        titleLabel.setText(titleText);
        // An icon value starting with "#" is read as a number after the '#' and loaded through
        // BitmapLoader; any other value is resolved by App.getIconBitmap, and a non-numeric tail
        // after "#" makes parseInt throw.
        if(null != element.getIcon() && element.getIcon().startsWith("#")){
            BitmapLoader.setImageCached(iconImage, Integer.parseInt(element.getIcon().substring(1)), R.dimen.customscene_edit_action_icon_size, R.dimen.customscene_edit_action_icon_size);
        }
        else {
            iconImage.setImageBitmap(App.getInstance().getIconBitmap(element.getIcon(), (int) getResources().getDimension(R.dimen.customscene_edit_action_icon_size), (int) getResources().getDimension(R.dimen.customscene_edit_action_icon_size)));
        }

        // The last argument makes the popup focusable, so it takes key and touch focus while it is
        // open.
        final PopupWindow popupWindow = new PopupWindow(
                root,
                popupWidth,
                popupHeight,
                true
        );

        // A background drawable is set together with setOutsideTouchable so that a touch outside
        // the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        popupWindow.setOutsideTouchable(true);

        // Centered in parentView's window and moved 50 px down; parentView is set only on tablet,
        // and this method is reached only from tablet paths.
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 50);
        popupWindow.setAnimationStyle(R.anim.fade_in);

        // Every way of closing the popup posts EXIT_ADD_ACTION for the scene.
        popupWindow.setOnDismissListener(() -> postExitAddAction(scene));


        // The button argument is passed through but never read.
        cancelButton.setOnClickListener( v -> dismissPopup(popupWindow, v) );
        // Confirm saves through the event bus, then dismisses the popup.
        confirmButton.setOnClickListener( v -> confirmActionSelection(customSceneActionSelectionView, scene, popupWindow, v) );
    }

    /**
     * Asks for confirmation; only "yes" calls deleteAction, with the command that named the
     * action.
     */
    private void showDeleteActionDialog(CustomSceneCommand command) {
        showAlertDialog(getString(R.string.scenespage_delete_action_from_custom_scene_title),
                getString(R.string.scenespage_delete_action_from_custom_scene_message),
                getString(R.string.generic_no),
                (d, w) -> doNothing(d, w),
                getString(R.string.generic_yes),
                (d,w) -> deleteAction(command, d, w));
    }

    /**
     * Removes the command's action from the scene, closes the gap in the order values, saves, and
     * rebuilds the list adapter.
     */
    private void deleteAction(CustomSceneCommand command, DialogInterface d, int w) {
        // The order is read before removal so the loop below knows which actions come after the
        // removed one: deleting order 1 from 0 to 3 turns orders 2 and 3 into 1 and 2.
        int deletedOrder = command.getAction().getOrder();
        customScene.getActions().remove(command.getAction());
        // The actions after the deleted one move up by one, so each order stays its list position.
        for (CustomSceneAction item : customScene.getActions()) {
            if (item.getOrder() > deletedOrder) {
                item.setOrder(item.getOrder() - 1);
            }
        }
        App app = (App) getActivity().getApplication();
        app.getCustomSceneManager().saveCustomScenesForCurrentKNXInstallation();
        // A new adapter is built from the updated scene and set on the list, replacing the old one
        // rather than notifying it.
        actionsAdapter = new CustomSceneActionAdapter(getActivity(), customScene, App.isSmartphone());
        actionsListView.setAdapter(actionsAdapter);
    }

    /**
     * Must be called before the view is created; onViewCreated reads the scene once to set the
     * title, the adapter and the list listeners.
     */
    public void setScene(CustomScene scene) {
        customScene = scene;
    }

    /**
     * Sets the value of the field focusTitleOnStart.
     * If true, the title is put in editing mode shortly after the view is created,
     * with the cursor at the end of the text
     * Default value is false
     * @param focusTitleOnStart If true, focus title
     */
    public void setFocusTitleOnStart(boolean focusTitleOnStart) {
        this.focusTitleOnStart = focusTitleOnStart;
    }

    /**
     * The phone and tablet layouts differ, and onViewCreated looks up the tablet-only views only
     * when App.isSmartphone() is false.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(App.isSmartphone() ? R.layout.fragment_custom_scene_editing_phone : R.layout.fragment_custom_scene_editing_tablet, container, false);
    }

    /**
     * Wires the views in this order: lookups by device type, scene-dependent list setup, title
     * controls and filters, then the optional delayed title focus.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        titleEditText = (EditText) findViewById(R.id.customsceneeditingfragment_title_edittext);
        titleButton = (ImageButton) findViewById(R.id.customsceneeditingfragment_title_btn);
        tableHeaderLayout = (LinearLayout) findViewById(R.id.customsceneeditingfragment_table_header_layout);
        objectHeaderLabel = (TextView) findViewById(R.id.customsceneeditingfragment_column_object_header_lbl);
        actionHeaderLabel = (TextView) findViewById(R.id.customsceneeditingfragment_column_action_header_lbl);
        delayHeaderLabel = (TextView) findViewById(R.id.customsceneeditingfragment_column_delay_header_lbl);
        buttonsHeaderLabel = (TextView) findViewById(R.id.customsceneeditingfragment_column_buttons_header_lbl);
        actionsListView = (CustomSceneActionsListView) findViewById(R.id.customsceneeditingfragment_actions_listview);

        // On phone the list reports taps on its last row, which become an add-action request.
        if(App.isSmartphone()){
            actionsListView.setOnClickedToLastRowListener(() -> onAddActionRequested());
        }
        else {

            actionsListView.setDisableLastRowDrag(false);

            // Tablet-only lookups; the selector, the three overlay levels and the overlay start
            // hidden and are shown by drag and selection events.
            parentView = (RelativeLayout) findViewById(R.id.customsceneeditingfragment_parent_view);
            headerLayout = (LinearLayout) findViewById(R.id.customsceneeditingfragment_header_layout);
            pageIconView = (ImageView) findViewById(R.id.customsceneediting_page_icon);
            addActionLeftBar = (RelativeLayout) findViewById(R.id.customsceneediting_page_add_action_left_bar);
            addActionButton = (Button) findViewById(R.id.customsceneeditingaddactionrow_add_action_btn);
            overlayFrame = (FrameLayout) findViewById(R.id.customsceneeditingfragment_overlay_frame);
            overlayBackgroundFrame = (RelativeLayout) findViewById(R.id.customsceneeditingfragment_overlay_background_frame);
            actionsSelectorLayout = (FrameLayout) findViewById(R.id.customsceneeditingfragment_actions_selector_layout);
            // The drop-position selector appears only while an element is dragged over the list.
            actionsSelectorLayout.setVisibility(View.GONE);
            selectElementDragLayout = (RelativeLayout) findViewById(R.id.customsceneeditingfragment_selectelement_drag_layout);
            selectElementDragImage = (ImageView) findViewById(R.id.customsceneeditingfragment_selectelement_drag_img);
            selectElementDragLabel = (TextView) findViewById(R.id.customsceneeditingfragment_selectelement_drag_lbl);
            selectZonesLayout = (LinearLayout) findViewById(R.id.customsceneeditingfragment_selectzones_layout);
            selectZonesIcon = (ImageView) findViewById(R.id.customsceneeditingfragment_selectzones_icon_img);
            selectZonesTitle = (TextView) findViewById(R.id.customsceneeditingfragment_selectzones_title_lbl);
            zonesListView = (ListView) findViewById(R.id.customsceneeditingfragment_selectzones_list);
            selectRoomsLayout = (LinearLayout) findViewById(R.id.customsceneeditingfragment_selectrooms_layout);
            selectRoomsIcon = (ImageView) findViewById(R.id.customsceneeditingfragment_selectrooms_icon_img);
            selectRoomsTitle = (TextView) findViewById(R.id.customsceneeditingfragment_selectrooms_title_lbl);
            roomsListView = (ListView) findViewById(R.id.customsceneeditingfragment_selectrooms_list);
            selectElementsLayout = (LinearLayout) findViewById(R.id.customsceneeditingfragment_selectelements_layout);
            selectElementsIcon = (ImageView) findViewById(R.id.customsceneeditingfragment_selectelements_icon_img);
            selectElementsTitle = (TextView) findViewById(R.id.customsceneeditingfragment_selectelements_title_lbl);
            elementsListView = (ListView) findViewById(R.id.customsceneeditingfragment_selectelements_list);


            actionsListView.setBackgroundColor(Color.TRANSPARENT);

            // Hide the multilevel selection view
            selectZonesLayout.setVisibility(View.GONE);
            selectRoomsLayout.setVisibility(View.GONE);
            selectElementsLayout.setVisibility(View.GONE);
            overlayFrame.setVisibility(View.GONE);

            // Drag hint and breadcrumb images are loaded through BitmapLoader's cache at the given
            // dimension resources.
            BitmapLoader.setImageCached(selectElementDragImage, R.raw.custom_scene_select_element_drag_here, R.dimen.customscene_drag_image_width, R.dimen.customscene_drag_image_height);
            BitmapLoader.setImageCached(pageIconView, R.raw.custom_scene_breadcrumb_icon, R.dimen.activity_main_columns_icon_size, R.dimen.activity_main_columns_icon_size);

            // The plus button's background switches between its up and down images through a
            // checkable drawable.
            addActionButton.setBackground(BitmapLoader.createCheckableDrawable(
                    R.dimen.tablet_customscene_add_action_plus_btn_width,
                    R.dimen.tablet_customscene_add_action_plus_btn_height,
                    R.raw.tablet_custom_scene_add_action_btn_up, R.raw.tablet_custom_scene_add_action_btn_down));
            // The plus button and the left bar both post ADD_NEW_ACTION_AT_CUSTOM_SCENE.
            addActionButton.setOnClickListener(v -> onAddActionButtonClicked(v));
            addActionLeftBar.setOnClickListener(v -> onAddActionBarClicked(v));
        }

        // Without a scene the title stays empty and no adapter or list listener is installed, so
        // the actions list shows nothing and accepts no drops.
        if (customScene != null) {
            titleEditText.setText(customScene.getName());

            // onActionDrag computes row positions from the same divider dimension, so the two must
            // match.
            if(!App.isSmartphone()) {
                // On tablet, set a fixed divider height
                actionsListView.setDividerHeight((int) getResources().getDimension(R.dimen.customscene_actions_list_divider_height));
            }

            actionsAdapter = new CustomSceneActionAdapter(getActivity(), customScene, App.isSmartphone());
            // Sorted before it is attached, so the first drawing already follows the order values.
            actionsAdapter.sortActions();
            actionsListView.setAdapter(actionsAdapter);


            // configuro la listview
            actionsListView.setDropListener((fromPosition, toPosition) -> moveAction(fromPosition, toPosition));

            // Row taps go to onActionItemClicked, which reacts only to the add-action row.
            actionsListView.setOnItemClickListener((parent, view1, position, id) -> onActionItemClicked(parent, view1, position, id));

            if(!App.isSmartphone()) {

                // Measured here with unspecified specs so that onActionDrag can add headerLayout's
                // measured height to the selector's top margin.
                headerLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                // Receives the drags started by a long press in elementsListView.
                actionsListView.setOnDragListener((view1, event) -> onActionDrag(view1, event));

                // A long press on an element row starts the drag toward the actions list.
                elementsListView.setOnItemLongClickListener((parent, view1, position, id) -> onElementLongClick(parent, view1, position, id));
            }
        }

        // The keyboard button next to the title uses up and down images through a checkable
        // drawable.
        titleButton.setImageDrawable(BitmapLoader.createCheckableDrawable(
                R.dimen.customscene_editing_keyboard_btn_width,
                R.dimen.customscene_editing_keyboard_btn_height,
                R.raw.editing_scene_keyboard_icon_up, R.raw.editing_scene_keyboard_icon_down));
        // Opens title editing with the cursor placed at the end.
        titleButton.setOnClickListener(v -> onTitleButtonClicked(v));

        // Allow keyboard and cursor to remain visible when pressed title
        titleEditText.setOnTouchListener((view1, event) -> onTitleTouch(view1, event));

        // Stop editing when EditText loses focus
        titleEditText.setOnFocusChangeListener((view1, hasFocus) -> onTitleFocusChanged(view1, hasFocus));

        // The filter array runs in order, so text passes filterTitleInput before the 30-character
        // cap.
        InputFilter titleNameFilter = (CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> filterTitleInput(source, start, end, dest, dstart, dend);
        // LengthFilter(30) trims what is typed or pasted so the title never exceeds 30 characters.
        titleEditText.setFilters(new InputFilter[]{titleNameFilter, new InputFilter.LengthFilter(30)});

        // Handles the done action when "enter" is pressed, for example
        titleEditText.setOnEditorActionListener((view1, actionId, event) -> onTitleEditorAction(view1, actionId, event));

        // The 500 ms delay gives the view time to attach before focus and the keyboard are
        // requested.
        if (focusTitleOnStart) {
            titleEditText.postDelayed(() -> restartTitleEdit(), 500);
            focusTitleOnStart = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume saves the title, hides the keyboard and persists the scenes, on phone as
        // well as tablet.
        stopTitleEdit();
    }

    /**
     * Enter or the IME action ends title editing; returning false leaves the event unconsumed, so
     * the EditText's default handling still runs.
     */
    private boolean onTitleEditorAction(TextView v, int actionId, KeyEvent event) {

        stopTitleEdit();
        return false;
    }

    /**
     * Long press on an element row: records the element in draggedElement, starts a system drag
     * using the row as shadow, then closes the overlay.
     */
    private boolean onElementLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The item at that position is cast to ElementWrapper, the type that the ELEMENT step puts
        // in this list.
        draggedElement = ((ElementWrapper) elementsListView.getItemAtPosition(position)).getWrappedObject();
        if (draggedElement != null) {

            // The shadow is drawn from the pressed row's view.
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);

            ClipData.Item clipDataItem = new ClipData.Item("");

            // Plain text clip data with an empty label; its content is not used by the drop target
            ClipData dragData = new ClipData("",
                    new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN},
                    clipDataItem);

            // No local state is passed; the drop side reads the element from draggedElement
            // instead.
            view.startDrag(dragData, shadow, null, 0);

            // An UNKNOWN step closes the overlay so the actions list underneath is uncovered for
            // the drop.
            EventBus.getDefault().post(new CustomSceneSelectionEvent(null, CustomSceneSelectionEvent.Step.UNKNOWN, null));
        }

        // Returning false reports the long click as not consumed.
        return false;
    }

    /**
     * Drag listener of the actions list on tablet: moves the selector bar under the pointer, opens
     * the action popup on drop and ends add mode when the element is released elsewhere.
     */
    private boolean onActionDrag(View view, DragEvent event) {

        boolean continueToListenEvents;

        // Only the DRAG_STARTED return decides whether this list gets the rest of the drag's
        // events; the value returned for ACTION_DROP becomes the result reported with DRAG_ENDED.
        switch (event.getAction()) {

            case DragEvent.ACTION_DRAG_STARTED:
            Log.d(logTag, "Avviato drag dell'elemento, la lista " +
                        "risponde volendo ricevere notifiche a riguardo del drag se " +
                        "proviene da un elemento");

            // The list accepts the drag only when it comes from an element
            continueToListenEvents = draggedElement != null;

            // Marks the drag as outside the list at the start of each drag, until DRAG_ENTERED
            // reports it over the list.
            dragOutsideList = true;
            // This log line repeats the one used for DRAG_ENTERED.
            Log.d(logTag, "Elemento draggato sulla lista!");
            break;

            // A dragged shadow has entered the bounding box of the View
            case DragEvent.ACTION_DRAG_ENTERED:

            // Cleared here, so a release over the list does not post EXIT_ADD_ACTION at
            // DRAG_ENDED.
            dragOutsideList = false;
            Log.d(logTag, "Elemento draggato sulla lista!");

            continueToListenEvents = false;
            break;

            // The dragged shadow has been moved within the bounding box of the View
            case DragEvent.ACTION_DRAG_LOCATION:

            // Each move over the list recomputes where the selector bar goes.
            Log.d(logTag, "Elemento draggato è ancora sulla lista!");

            // pointToPosition gives -1 when no row is under the point, for example below the last
            // row.
            int adapterIndex = actionsListView.pointToPosition((int)event.getX(), (int)event.getY());

            // Base offset: 50dp, plus the header's measured height, the activity margin and 30dp;
            // each row above the pointer then adds one row height and one divider.
            int yTopMargin = (int) (ViewUtils.dpToPx(50, getActivity())
                    + headerLayout.getMeasuredHeight()
                    + getResources().getDimension(R.dimen.activity_obj_margins)) + ViewUtils.dpToPx(30, getActivity());

            // Fixed tablet row and divider heights from resources stand in for the rows' real
            // positions.
            int actionRowHeight = (int) (getResources().getDimension(R.dimen.customscene_actions_list_row_height_tablet));
            int dividerHeight = (int) (getResources().getDimension(R.dimen.customscene_actions_list_divider_height));

            // With no row under the pointer, the selector is placed after all rows: for 4 rows the
            // base offset gets 4 row heights and 4 dividers, and adapterIndex becomes 4.
            if (adapterIndex == -1 ) {
                // Below the last row: place the selector after all the actions
                yTopMargin += actionsAdapter.getCount() * actionRowHeight;
                // Only used to count the dividers on the next line.
                adapterIndex = actionsAdapter.getCount();
                yTopMargin += adapterIndex * dividerHeight;
            } else {
                Log.d(logTag, "Item OVER " + adapterIndex);
                // Row 0 leaves the base offset unchanged; row 2 adds 2 row heights and 2 dividers.
                if (adapterIndex > 0) {
                    yTopMargin += actionRowHeight * adapterIndex;
                    yTopMargin += adapterIndex * dividerHeight;
                }

            }

            // The selector is placed by rewriting the top margin in its RelativeLayout params,
            // then shown.
            RelativeLayout.LayoutParams overlayParams = (RelativeLayout.LayoutParams) actionsSelectorLayout.getLayoutParams();
            overlayParams.topMargin = yTopMargin;
            actionsSelectorLayout.setLayoutParams(overlayParams);
            actionsSelectorLayout.setVisibility(View.VISIBLE);

            continueToListenEvents = false;
            break;

            // the drag and drop operation
            case DragEvent.ACTION_DROP:
                // The drop row becomes the preselected order of the new action, and is -1 when the
                // element is dropped below all rows.
                adapterIndex = actionsListView.pointToPosition((int)event.getX(), (int)event.getY());
                Log.d(logTag, "DragEvent.ACTION_DROP adapterIndex: " + adapterIndex);
                // The popup is created through runOnUiThread rather than inside the drag callback.
                showEditActionPopupLater(customScene, draggedElement, null, adapterIndex);
                continueToListenEvents = false;
            break;

            // The drag and drop operation has concluded.
            case DragEvent.ACTION_DRAG_ENDED:

                // The selector is hidden when every drag ends, wherever the element was released.
                actionsSelectorLayout.setVisibility(View.GONE);

                // Released away from the list, the add-action flow is closed with EXIT_ADD_ACTION.
                if (dragOutsideList) {
                    EventBus.getDefault().post(new CustomSceneCommand(
                            CustomSceneCommand.CommandType.EXIT_ADD_ACTION, customScene, null));
                }

            // After DRAG_STARTED the return value is not used, so every other case returns false.
            continueToListenEvents = false;
            break;

            // The dragged shadow has left the bounding box of the View
            case DragEvent.ACTION_DRAG_EXITED:
            // Leaving the list marks the drag as outside and hides the selector until the pointer
            // comes back.
            dragOutsideList = true;
            actionsSelectorLayout.setVisibility(View.GONE);

            continueToListenEvents = false;
            Log.d(logTag, "Elemento draggato fuori dalla lista!");
            break;

            // Ignore the event
            default:
            // Any other drag action is ignored.
            continueToListenEvents = false;
            break;
        }
        return continueToListenEvents;
    }

    /**
     * Touch on the title: ACTION_DOWN shows the cursor; the event is never consumed, so the
     * EditText still takes focus and places the cursor itself.
     */
    private boolean onTitleTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getActivity().runOnUiThread(() -> showTitleCursor());
            // Do not consume the event so scroll is enabled
        }
        return false;
    }

    /**
     * Only makes the cursor visible; focus and keyboard are left to the touch itself.
     */
    private void showTitleCursor() {
        titleEditText.setCursorVisible(true);
    }

    /**
     * Skipped when the fragment has no activity, such as after detach; otherwise the focus and
     * keyboard work runs on the UI thread.
     */
    private void startTitleEdit() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> showTitleKeyboard());
        }
    }

    /**
     * Focus comes first, because the keyboard is shown for the focused title field.
     */
    private void showTitleKeyboard() {
        titleEditText.requestFocus();
        // The cursor goes to the end: for a title "Night" the selection becomes 5 to 5.
        int position = titleEditText.getText().length();
        titleEditText.setSelection(position, position);
        titleEditText.setCursorVisible(true);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(titleEditText, 0);
    }

    /**
     * Target of the delayed post in onViewCreated when focusTitleOnStart is set.
     */
    private void restartTitleEdit() {
        startTitleEdit();
    }

    /**
     * Like startTitleEdit, it does nothing without an activity and runs the work on the UI thread.
     */
    private void stopTitleEdit() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> saveTitleAndHideKeyboard());

        }
    }

    /**
     * Hides the keyboard, writes the title into the scene, saves the scenes and drops focus from
     * the title.
     */
    private void saveTitleAndHideKeyboard() {
        // The keyboard is hidden through whatever view holds focus, which may be a view other than
        // the title.
        View view = getActivity().getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // An empty title is replaced by the default new-scene string, so a scene is never saved
        // with an empty name from here.
        if (customScene != null) {
            customScene.setName(TextUtils.isEmpty(titleEditText.getText().toString())
                            ? getString(R.string.customsceneediting_new_scene_title)
                            : titleEditText.getText().toString());
        }

        // Scenes are saved on every call, even when the name did not change.
        App app = (App) getActivity().getApplication();
        app.getCustomSceneManager().saveCustomScenesForCurrentKNXInstallation();

        // Clearing focus while the title has it fires onTitleFocusChanged, which calls
        // stopTitleEdit again.
        titleEditText.clearFocus();
        titleEditText.setCursorVisible(false);
    }

    /**
     * Plus-button handler on tablet.
     */
    private void onAddActionButtonClicked(View v) {
        EventBus.getDefault().post(new CustomSceneCommand(
                        CustomSceneCommand.CommandType.ADD_NEW_ACTION_AT_CUSTOM_SCENE,
                        customScene, null));
    }

    /**
     * Last-row handler on phone; it posts the same command as the tablet controls.
     */
    private void onAddActionRequested() {
        EventBus.getDefault().post(new CustomSceneCommand(
                CustomSceneCommand.CommandType.ADD_NEW_ACTION_AT_CUSTOM_SCENE,
                customScene, null));
    }

    /**
     * Selection-step handler, active only on tablet: each step shows or hides the overlay's zones,
     * rooms and elements levels, fading from the level recorded in currentPageType.
     */
    public void onEvent(final CustomSceneSelectionEvent event) {
        String emptyText = "";

        if (!App.isSmartphone()) {
            switch (event.getStep()) {
                // UNKNOWN closes the overlay: all levels hidden, the overlay fades to 0 and is set
                // GONE when the fade ends, then the list is refreshed.
                case UNKNOWN:
                    selectElementsLayout.setVisibility(View.GONE);
                    selectRoomsLayout.setVisibility(View.GONE);
                    selectZonesLayout.setVisibility(View.GONE);
                    // The animation reads from overlayFrame's ViewPropertyAnimator, which keeps
                    // this listener until it is replaced.
                    ViewPropertyAnimator animator = overlayFrame.animate();
                    animator.alpha(0.0f).setDuration(200).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            overlayFrame.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    // Recorded here because this case returns before the assignment at the end of
                    // the method.
                    currentPageType = event.getStep();
                    // Notifying and then sorting puts rows added while the overlay was open in
                    // order.
                    actionsAdapter.notifyDataSetChanged();
                    actionsAdapter.sortActions();
                    return;
                // ZONE opens the first level with the zones from CustomSceneManager for App.conf,
                // wrapped for the adapter.
                case ZONE:
                    selectZonesTitle.setText(getString(R.string.main_activity_home_string));
                    // A new adapter on every ZONE step, so the zones list restarts with no zone
                    // selected.
                    final SelectableDraggableAdapter<ZoneWrapper> adapter = new SelectableDraggableAdapter<>(getActivity());
                    adapter.addAll(Collections2.transform(CustomSceneManager.zonesWithRoomsWithElementsWithActionForInstallation(App.conf), CustomSceneEditingFragment::wrapZone));

                    BitmapLoader.setImageCached(selectZonesIcon, R.raw.home, R.dimen.activity_main_columns_icon_size, R.dimen.activity_main_columns_icon_size);
                    zonesListView.setAdapter(adapter);
                    zonesListView.setOnItemClickListener(
                            (parent, view, position, id) -> onZoneClicked(adapter, parent, view, position, id));

                    // Hide the levels opened after the zones
                    switch (currentPageType) {
                        // No break: coming from ELEMENT also falls into ROOM, fading out the
                        // elements, the drag hint and the rooms; coming from ROOM fades out only
                        // the rooms.
                        case ELEMENT:
                            YoYo.with(Techniques.FadeOutLeft).duration(200L).withListener(new HideOnEndListener(selectElementsLayout)).playOn(selectElementsLayout);
                            YoYo.with(Techniques.FadeOut).duration(200L).withListener(new HideOnEndListener(selectElementDragLayout)).playOn(selectElementDragLayout);
                        case ROOM:
                            YoYo.with(Techniques.FadeOutLeft).duration(200L).withListener(new HideOnEndListener(selectRoomsLayout)).playOn(selectRoomsLayout);
                            break;
                        default:
                            break;
                    }

                    // Rooms are hidden at once, without waiting for the fade.
                    selectRoomsLayout.setVisibility(View.GONE);
                    selectZonesLayout.setVisibility(View.VISIBLE);
                    // The zones level slides in only when the overlay was closed before.
                    if (currentPageType == CustomSceneSelectionEvent.Step.UNKNOWN) {
                        YoYo.with(Techniques.FadeInLeft).duration(200L).playOn(selectZonesLayout);
                    }

                    selectElementDragLayout.setVisibility(View.GONE);

                    // The overlay restarts from alpha 0 and fades in over 200 ms.
                    overlayFrame.setVisibility(View.VISIBLE);
                    overlayFrame.setAlpha(0.0f);
                    // Clearing the listener stops the UNKNOWN listener from setting the overlay
                    // GONE when this fade-in ends.
                    overlayFrame.animate().alpha(1.0f).setDuration(200).setListener(null);
                    break;
                // ROOM fills the rooms level from the zone in the payload and keeps the zones
                // level visible beside it.
                case ROOM:

                    if (event.getPayload() != null && event.getPayload() instanceof KnxInstallation.Zones.Zone) {

                        KnxInstallation.Zones.Zone payloadZone = (KnxInstallation.Zones.Zone) event.getPayload();

                        selectRoomsTitle.setText(payloadZone != null ? AppUtils.sanitizeLine(payloadZone.getName()).toUpperCase() : emptyText);
                        // Same icon rule as the popup: "#" plus a number goes through
                        // BitmapLoader.setIconImage, any other value through App.getIconBitmap.
                        if (null != payloadZone.getIcon() && payloadZone.getIcon().startsWith("#")) {
                            BitmapLoader.setIconImage(selectRoomsIcon, Integer.parseInt(payloadZone.getIcon().substring(1)));
                        }
                        else {
                            selectRoomsIcon.setImageBitmap(App.getInstance().getIconBitmap(payloadZone.getIcon(), (int) getResources().getDimension(R.dimen.activity_main_columns_icon_size), (int) getResources().getDimension(R.dimen.activity_main_columns_icon_size)));
                        }

                        // The room adapter is captured by the click listener, so onRoomClicked
                        // marks the selection on this adapter.
                        final SelectableDraggableAdapter<RoomWrapper> adapterRoom = new SelectableDraggableAdapter<>(getActivity());
                        adapterRoom.addAll(Collections2.transform(CustomSceneManager.roomsWithElementsWithActionsForZone(payloadZone), CustomSceneEditingFragment::wrapRoom));

                        roomsListView.setAdapter(adapterRoom);
                        roomsListView.setOnItemClickListener(
                                (parent, view, position, id) -> onRoomClicked(adapterRoom, parent, view, position, id));
                    } else {
                        Log.e(logTag, "Errore: chiamata la visualizzazione delle stanze senza aver scelto la zona");
                    }

                    // Same fall-through as in ZONE: coming from ELEMENT fades out the elements,
                    // the drag hint and the rooms.
                    switch (currentPageType) {
                        case ELEMENT:
                            YoYo.with(Techniques.FadeOutLeft).duration(200L).withListener(new HideOnEndListener(selectElementsLayout)).playOn(selectElementsLayout);
                            YoYo.with(Techniques.FadeOut).duration(200L).withListener(new HideOnEndListener(selectElementDragLayout)).playOn(selectElementDragLayout);
                        case ROOM:
                            YoYo.with(Techniques.FadeOutLeft).duration(200L).playOn(selectRoomsLayout);
                            break;
                        default:
                            break;
                    }

                    // Rooms slide in after any fade-out started just above.
                    YoYo.with(Techniques.FadeInLeft).duration(200L).playOn(selectRoomsLayout);

                    selectRoomsLayout.setVisibility(View.VISIBLE);
                    selectZonesLayout.setVisibility(View.VISIBLE);

                    overlayFrame.setVisibility(View.VISIBLE);
                    break;
                // ELEMENT fills the third level with the room's elements, with drag turned on so
                // rows can be dragged to the actions list.
                case ELEMENT:

                    if (event.getPayload() != null && event.getPayload() instanceof KnxInstallation.Zones.Zone.Rooms.Room) {

                        KnxInstallation.Zones.Zone.Rooms.Room payloadRoom = (KnxInstallation.Zones.Zone.Rooms.Room) event.getPayload();

                        selectElementsTitle.setText(payloadRoom != null ? AppUtils.sanitizeLine(payloadRoom.getName()).toUpperCase() : emptyText);
                        if (null != payloadRoom.getIcon() && payloadRoom.getIcon().startsWith("#")) {
                            BitmapLoader.setIconImage(selectElementsIcon, Integer.parseInt(payloadRoom.getIcon().substring(1)));
                        }
                        else {
                            selectElementsIcon.setImageBitmap(App.getInstance().getIconBitmap(payloadRoom.getIcon(), (int) getResources().getDimension(R.dimen.activity_main_columns_icon_size), (int) getResources().getDimension(R.dimen.activity_main_columns_icon_size)));
                        }

                        // Raw type, unlike the zone and room adapters.
                        final SelectableDraggableAdapter adapterElement = new SelectableDraggableAdapter(getActivity());
                        // Dragging is enabled only on the elements level; zones and rooms are only
                        // tapped.
                        adapterElement.setDragEnabled(true);
                        adapterElement.addAll(Collections2.transform(CustomSceneManager.elementsWithActionsForRoom(payloadRoom), CustomSceneEditingFragment::wrapElement));

                        elementsListView.setAdapter(adapterElement);
                    } else {
                        Log.e(logTag, "Errore: chiamata la visualizzazione degli elementi senza aver scelto la stanza");
                    }

                    // All three levels and the drag hint are visible at this step.
                    selectElementsLayout.setVisibility(View.VISIBLE);
                    selectRoomsLayout.setVisibility(View.VISIBLE);
                    selectZonesLayout.setVisibility(View.VISIBLE);
                    selectElementDragLayout.setVisibility(View.VISIBLE);

                    YoYo.with(Techniques.FadeOutLeft).duration(200L).playOn(selectElementsLayout);
                    YoYo.with(Techniques.FadeInLeft).duration(200L).playOn(selectElementsLayout);
                    // The drag hint fades in only when the previous level was ROOM.
                    if (currentPageType == CustomSceneSelectionEvent.Step.ROOM) {
                        YoYo.with(Techniques.FadeIn).duration(200L).playOn(selectElementDragLayout);
                    }

                    overlayFrame.setVisibility(View.VISIBLE);
                    break;
                // Opens the popup for an existing action at its current order; the overlay level
                // and currentPageType stay as they were.
                case ACTION_AND_DELAY_EDIT:

                    if (event.getPayload() instanceof CustomSceneAction) {
                        CustomSceneAction action = (CustomSceneAction) event.getPayload();
                        // Scene and element come from the event and the action, not from this
                        // fragment's fields.
                        showEditActionPopupLater(event.getScene(), action.getElement(), action, action.getOrder());
                    }

                    // Returns before the final assignment, so currentPageType keeps the level
                    // shown before the popup.
                    return;
                default:
                    return;
            }

            // Recorded so the next step knows which levels to fade out.
            currentPageType = event.getStep();
        }
    }

    /**
     * Command handler: delete requests for this scene open the confirmation dialog, saves re-sort
     * the list, and every command is also passed to the base class.
     */
    public void onEvent(CustomSceneCommand event) {
        switch (event.getCommand()) {
            case DELETE_ACTION_FROM_CUSTOM_SCENE:
                // The dialog opens only when the command names this same scene object and carries
                // an action.
                if (event.getScene() != null) {
                    if (event.getScene() == customScene) {
                        if (event.getAction() != null) {
                            getActivity().runOnUiThread(() -> showDeleteActionDialog(event));
                        }
                    }
                }
            break;
            // The list is re-sorted on its message queue rather than right away.
            case SAVE_ACTION_TO_CUSTOM_SCENE:
                // The phone's add-action steps add the action while this list waits on the back
                // stack: show it once the activity has added it.
                actionsListView.post(() -> actionsAdapter.sortActions());
            break;
        }
        // Runs for every command type, including the two handled above.
        super.onEvent(event);
    }

    // Hides the given view when the animation calls back through onAnimationEnd()
    private class HideOnEndListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

        /**
         * With a null view, onAnimationEnd does nothing.
         */
        private View targetView = null;

        /**
         * Passed to YoYo's withListener so the faded layout is set GONE once its fade-out
         * finishes.
         */
        public HideOnEndListener(View view) {
            targetView = view;
        }

        @Override
        public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {

        }

        @Override
        public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

        }

        /**
         * Only the end callback acts; start, cancel and repeat do nothing.
         */
        @Override
        public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
            if (targetView != null) {
                targetView.setVisibility(View.GONE);
            }

        }

        @Override
        public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

        }
    }
}
