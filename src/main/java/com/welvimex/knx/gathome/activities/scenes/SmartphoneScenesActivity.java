/*
 * Runs the phone version of the scenes screen: the scenes list, a scene editing page, and an
 * add-action flow of stacked fragments for the zone, room, element and action-and-delay steps.
 * Event-bus commands and selection events change the shared page and addActionStep fields and push
 * or pop fragments in the content layout. updatePageLayout then redraws the breadcrumb bar from
 * those two fields. Breadcrumb buttons post commands back onto the bus, call onBackPressed, or
 * ignore taps. The content layout's measured height is cached on each layout pass and handed to
 * every new add-action fragment.
 */
package com.welvimex.knx.gathome.activities.scenes;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.customscene.CustomSceneAddActionFragment;
import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.data_structures.CustomSceneAction;
import com.welvimex.knx.gathome.model.knx.KnxUtils;
import com.welvimex.knx.gathome.scenes.CustomSceneCommand;
import com.welvimex.knx.gathome.scenes.CustomSceneSelectionEvent;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

public class SmartphoneScenesActivity extends BaseScenesActivity {

    private FrameLayout contentLayout = null;
    /**
     * Last measured height of the content layout. It stays 0 until the first layout pass, so a
     * fragment created before then receives 0.
     */
    private int contentHeight = 0;

    @Override
    protected void initContent() {
        super.initContent();
        bindViews();

        // Sets the scene icon up front, so the first breadcrumb has an image before any page
        // refresh runs.
        BitmapLoader.setImageCached(firstBreadcrumbButton, R.raw.scene,
                R.dimen.customscene_breadcrumb_icons_size_phone, R.dimen.customscene_breadcrumb_icons_size_phone);
        firstBreadcrumbButton.setAlpha(1.0f);

        // The lateral menu checkbox controls whether the command bar is shown.
        lateralMenuCheckBox.setOnCheckedChangeListener(this::toggleVisibility);
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        contentLayout = (FrameLayout)findView(R.id.scenespage_content_layout);
        // The listener fires on every layout pass, not just once, so contentHeight follows later
        // size changes of the content area.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(this::measureContent);
    }

    @Override
    protected void refreshPage() {
        // Always redraws with a null payload. The zone and room icons are set only when a payload
        // is given, so here they keep whatever image they last had.
        updatePageLayout(null);
    }

    @Override
    public void onEvent(CustomSceneCommand command) {
        // The base class handles the command first. This switch then fixes the fragment stack and
        // the page and step fields, and ends in a redraw.
        super.onEvent(command);
        switch(command.getCommand()) {

            case BACK_ADD_ACTION:
                // One fragment is popped, so the step moves back one level to match:
                // ACTION_AND_DELAY goes to ELEMENT, ELEMENT to ROOM, and ROOM to ZONE.
                getFragmentManager().popBackStack();
                CustomSceneSelectionEvent.Step previousStep;
                switch(addActionStep) {

                    case ACTION_AND_DELAY:
                        previousStep = CustomSceneSelectionEvent.Step.ELEMENT;
                        break;
                    case ELEMENT:
                        previousStep = CustomSceneSelectionEvent.Step.ROOM;
                        break;
                    case ROOM:
                        previousStep = CustomSceneSelectionEvent.Step.ZONE;
                        break;
                    case ZONE:
                        // Backing out of the zone step, which is the first one, leaves the flow
                        // entirely and returns to the editing page.
                        addActionStep = CustomSceneSelectionEvent.Step.UNKNOWN;
                        page = ScenesPage.EDITING_PAGE;
                        refreshPage();
                        return;

                    case ACTION_AND_DELAY_EDIT:
                        // An edit opens directly at this step, so backing out goes straight to the
                        // editing page with no step left.
                        page = ScenesPage.EDITING_PAGE;
                        previousStep = CustomSceneSelectionEvent.Step.UNKNOWN;
                        break;
                    default:
                        // Any other step leaves addActionStep untouched and only redraws.
                        refreshPage();
                        return;

                }
                addActionStep = previousStep;
                refreshPage();
                break;

            case EXIT_ADD_ACTION:
            case SAVE_ACTION_TO_CUSTOM_SCENE:
                // POP_BACK_STACK_INCLUSIVE pops the tagged first fragment together with everything above
                // it, closing the whole add-action flow at once.
                getFragmentManager().popBackStack("add_custom_action_first_fragment_transaction_tag", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // Exit and save end the flow the same way: no step, and back on the editing page.
                addActionStep = CustomSceneSelectionEvent.Step.UNKNOWN;
                page = ScenesPage.EDITING_PAGE;
                refreshPage();
                break;

            case SHOW_ZONE_CHOICE_ADD_ACTION:
                // Flag 0 pops only the entries above the named one, so the tagged zone fragment
                // stays and is shown again on top.
                getFragmentManager().popBackStack("add_custom_action_first_fragment_transaction_tag", 0);
                addActionStep = CustomSceneSelectionEvent.Step.ZONE;
                page = ScenesPage.ADD_ACTION_PAGE;
                refreshPage();
                break;
            case SHOW_ROOM_CHOICE_ADD_ACTION:
                // Same for the room entry: every fragment above the room step is removed, and the
                // room choice shows again.
                getFragmentManager().popBackStack("add_custom_action_room_fragment_transaction_tag", 0);
                addActionStep = CustomSceneSelectionEvent.Step.ROOM;
                page = ScenesPage.ADD_ACTION_PAGE;
                refreshPage();
                break;

            default:
                //do nothing
        }
    }

    @Override
    public void onEvent(CustomSceneSelectionEvent event) {
        // Each selection pushes a fragment for the step named by the event, with the chosen item
        // as its payload. No action is passed, so actionForEditing is null.
        showAddActionFragment(event.getScene(), event.getStep(), event.getPayload(), null);
    }

    /**
     * Pushes one add-action fragment onto the content layout and the back stack, records its step
     * in addActionStep, and redraws the breadcrumb. It is reached from startAddingAction with
     * ZONE, from startEditingAction with ACTION_AND_DELAY_EDIT, and from selection events for the
     * later steps.
     */
    private void showAddActionFragment(CustomScene scene, CustomSceneSelectionEvent.Step firstStep, Object payload, CustomSceneAction actionForEditing) {

        page = ScenesPage.ADD_ACTION_PAGE;

        // Begin the transaction
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        // The two entry steps, the first zone choice and opening an action for editing, slide
        // vertically. Deeper steps slide horizontally.
        boolean specialAnim = firstStep == CustomSceneSelectionEvent.Step.ZONE ||
                firstStep == CustomSceneSelectionEvent.Step.ACTION_AND_DELAY_EDIT;

        // The four arguments are enter, exit, pop-enter and pop-exit, so going back plays the
        // reverse of the forward slide.
        ft.setCustomAnimations(specialAnim ? R.anim.slide_enter_from_top_to_bottom : R.anim.slide_enter_from_right_to_left,
                specialAnim ? R.anim.slide_exit_from_top_to_bottom : R.anim.slide_exit_from_right_to_left,
                specialAnim ? R.anim.slide_enter_from_bottom_to_top : R.anim.slide_enter_from_left_to_right,
                specialAnim ? R.anim.slide_exit_from_bottom_to_top : R.anim.slide_exit_from_left_to_right);

        CustomSceneAddActionFragment fragment = new CustomSceneAddActionFragment();
        fragment.setCustomScene(scene);
        fragment.setStep(firstStep);
        fragment.setSelectedItem(payload);
        fragment.setViewHeight(contentHeight);
        fragment.setAction(actionForEditing);

        // Set before the redraw below, because updatePageLayout picks the breadcrumb for this step
        // from this field.
        addActionStep = firstStep;

        // Add the fragment to the content layout
        ft.add(R.id.scenespage_content_layout, fragment);

        // Only ROOM and the two entry steps get a back-stack name; these are the names the
        // zone-choice, room-choice, exit and save commands pop back to. ELEMENT and
        // ACTION_AND_DELAY entries are added with a null name.
        String fragmentTag = null;
        switch(firstStep) {
            case ROOM:
                fragmentTag = "add_custom_action_room_fragment_transaction_tag";
                break;
            case ZONE:
            case ACTION_AND_DELAY_EDIT:
                fragmentTag = "add_custom_action_first_fragment_transaction_tag";
                break;
        }
        ft.addToBackStack(fragmentTag);
        ft.commit();
        // For an edit, the breadcrumb needs the action itself to find its room and zone. Otherwise
        // the selection payload supplies the icon: the ROOM step reads a zone from it, and ELEMENT
        // reads a room.
        updatePageLayout(firstStep == CustomSceneSelectionEvent.Step.ACTION_AND_DELAY_EDIT? actionForEditing : payload);
    }

    /**
     * The switch sets icons, click handlers, gravity and how many levels to show. All levels past
     * the first are then reset and shown again up to visibleBreadcrumbs. Example: ELEMENT sets 4,
     * so the fall-through below shows four buttons, the second and third lines, and the layout.
     */
    private void updatePageLayout(Object payload) {
        int gravity = Gravity.CENTER;
        // number of breadcrumb levels shown, counting from the first button
        int visibleBreadcrumbs = 1;
        switch(page) {
            case SCENES_LIST:
                BitmapLoader.setImageCached(firstBreadcrumbButton, R.raw.scene,
                        R.dimen.customscene_breadcrumb_icons_size_phone, R.dimen.customscene_breadcrumb_icons_size_phone);
                firstBreadcrumbButton.setOnClickListener(SmartphoneScenesActivity::ignoreSceneListClick);
                break;
            case EDITING_PAGE:
                visibleBreadcrumbs = 2;
                // The editing page left-aligns two levels. Tapping the scene icon calls
                // onBackPressed, and the custom-scene icon ignores taps.
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                BitmapLoader.setImageCached(firstBreadcrumbButton, R.raw.scene,
                        R.dimen.customscene_breadcrumb_icons_size_phone, R.dimen.customscene_breadcrumb_icons_size_phone);
                BitmapLoader.setButtonBitmap(secondBreadcrumbButton, R.raw.custom_scene_breadcrumb_icon,
                        R.dimen.customscene_breadcrumb_icons_size_phone, R.dimen.customscene_breadcrumb_icons_size_phone);

                firstBreadcrumbButton.setOnClickListener(this::onBackEditClick);
                secondBreadcrumbButton.setOnClickListener(SmartphoneScenesActivity::ignoreBreadcrumbClick);
                break;
            case ADD_ACTION_PAGE:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

                switch(addActionStep) {

                    case ROOM:
                        visibleBreadcrumbs = 3;
                        // In the room step, the first button leaves the flow and the second calls
                        // onBackPressed. The third shows the chosen zone and ignores taps. The
                        // first two keep the images set by the zone step.
                        firstBreadcrumbButton.setOnClickListener(SmartphoneScenesActivity::requestExitAddAction);
                        secondBreadcrumbButton.setOnClickListener(this::onBackZoneClick);
                        thirdBreadcrumbButton.setOnClickListener(SmartphoneScenesActivity::ignoreRoomChoiceClick);
                        if(payload instanceof KnxInstallation.Zones.Zone) {
                            KnxInstallation.Zones.Zone zone = (KnxInstallation.Zones.Zone) payload;
                            // An icon written as '#' plus digits is parsed as a resource id and
                            // loaded directly; for example, '#123' gives 123. A non-numeric suffix
                            // makes parseInt throw. Any other value, including null, goes through
                            // App's icon lookup.
                            if (zone.getIcon() != null && zone.getIcon().startsWith("#")) {
                                BitmapLoader.setButtonBitmap(thirdBreadcrumbButton, Integer.parseInt(zone.getIcon().substring(1)),
                                        R.dimen.customscene_breadcrumb_icons_size_phone, R.dimen.customscene_breadcrumb_icons_size_phone);
                            } else {
                                thirdBreadcrumbButton.setImageBitmap(App.getInstance().getIconBitmap(zone.getIcon(),
                                        (int)getResources().getDimension(R.dimen.customscene_breadcrumb_icons_size_phone),
                                        (int)getResources().getDimension(R.dimen.customscene_breadcrumb_icons_size_phone)));
                            }
                        }
                        break;

                    case ZONE:
                        visibleBreadcrumbs = 2;
                        firstBreadcrumbButton.setOnClickListener(this::onBackSceneClick);
                        secondBreadcrumbButton.setOnClickListener(SmartphoneScenesActivity::ignoreZoneChoiceClick);
                        // The zone step is the first level of the flow, so the first button
                        // switches to the custom-scene icon and the second to home.
                        BitmapLoader.setButtonBitmap(firstBreadcrumbButton, R.raw.custom_scene_breadcrumb_icon,
                                R.dimen.customscene_breadcrumb_icons_size_phone, R.dimen.customscene_breadcrumb_icons_size_phone);
                        BitmapLoader.setImageCached(secondBreadcrumbButton, R.raw.home,
                                R.dimen.customscene_breadcrumb_icons_size_phone, R.dimen.customscene_breadcrumb_icons_size_phone);
                        break;

                    case ELEMENT:
                        // No listener or image is set on the first button here, so both keep what
                        // the previous step gave it.
                        visibleBreadcrumbs = 4;
                        // The second button jumps back to the zone choice through the bus, and the
                        // third calls onBackPressed.
                        secondBreadcrumbButton.setOnClickListener(SmartphoneScenesActivity::requestZoneChoice);
                        thirdBreadcrumbButton.setOnClickListener(this::onBackRoomClick);
                        fourthBreadcrumbButton.setOnClickListener(SmartphoneScenesActivity::ignoreRoomClick);
                        if(payload instanceof KnxInstallation.Zones.Zone.Rooms.Room) {
                            KnxInstallation.Zones.Zone.Rooms.Room room = (KnxInstallation.Zones.Zone.Rooms.Room) payload;
                            if (room.getIcon() != null && room.getIcon().startsWith("#")) {
                                BitmapLoader.setButtonBitmap(fourthBreadcrumbButton, Integer.parseInt(room.getIcon().substring(1)),
                                        R.dimen.customscene_breadcrumb_icons_size_phone, R.dimen.customscene_breadcrumb_icons_size_phone);
                            } else {
                                fourthBreadcrumbButton.setImageBitmap(App.getInstance().getIconBitmap(room.getIcon(),
                                        (int)getResources().getDimension(R.dimen.customscene_breadcrumb_icons_size_phone),
                                        (int)getResources().getDimension(R.dimen.customscene_breadcrumb_icons_size_phone)));
                            }
                        }
                        break;

                    case ACTION_AND_DELAY:
                        visibleBreadcrumbs = 4;
                        // The third button jumps back to the room choice through the bus, and the
                        // fourth calls onBackPressed. No icons are set here, so those from the
                        // element step remain.
                        thirdBreadcrumbButton.setOnClickListener(SmartphoneScenesActivity::requestRoomChoice);
                        fourthBreadcrumbButton.setOnClickListener(this::onBackAddActionClick);
                        break;

                    case ACTION_AND_DELAY_EDIT:
                        visibleBreadcrumbs = 4;
                        // When the payload is null, as it is from refreshPage, this step changes
                        // only gravity and visibility: no icons and no listeners.
                        if(payload != null) {
                            CustomSceneAction action = (CustomSceneAction) payload;

                            BitmapLoader.setButtonBitmap(firstBreadcrumbButton, R.raw.custom_scene_breadcrumb_icon,
                                    R.dimen.customscene_breadcrumb_icons_size_phone, R.dimen.customscene_breadcrumb_icons_size_phone);
                            BitmapLoader.setImageCached(secondBreadcrumbButton, R.raw.home,
                                    R.dimen.customscene_breadcrumb_icons_size_phone, R.dimen.customscene_breadcrumb_icons_size_phone);

                            // The room and zone are looked up from the action's element in
                            // App.conf. Their icons then fill the third and fourth buttons under
                            // the same '#' rule.
                            KnxInstallation.Zones.Zone.Rooms.Room room = KnxUtils.getRoomForElement(App.conf, action.getElement());
                            KnxInstallation.Zones.Zone zone = KnxUtils.getZoneForRoom(App.conf, room);

                            if(zone.getIcon() != null && zone.getIcon().startsWith("#")) {
                                BitmapLoader.setButtonBitmap(thirdBreadcrumbButton, Integer.parseInt(zone.getIcon().substring(1)),
                                        R.dimen.customscene_breadcrumb_icons_size_phone, R.dimen.customscene_breadcrumb_icons_size_phone);
                            } else {
                                thirdBreadcrumbButton.setImageBitmap(App.getInstance().getIconBitmap(zone.getIcon(),
                                        (int)getResources().getDimension(R.dimen.customscene_breadcrumb_icons_size_phone),
                                        (int)getResources().getDimension(R.dimen.customscene_breadcrumb_icons_size_phone)));
                            }

                            if(room.getIcon() != null && room.getIcon().startsWith("#")) {
                                BitmapLoader.setButtonBitmap(fourthBreadcrumbButton, Integer.parseInt(room.getIcon().substring(1)),
                                        R.dimen.customscene_breadcrumb_icons_size_phone, R.dimen.customscene_breadcrumb_icons_size_phone);
                            } else {
                                fourthBreadcrumbButton.setImageBitmap(App.getInstance().getIconBitmap(room.getIcon(),
                                        (int)getResources().getDimension(R.dimen.customscene_breadcrumb_icons_size_phone),
                                        (int)getResources().getDimension(R.dimen.customscene_breadcrumb_icons_size_phone)));
                            }

                            // All four handlers in the edit step do nothing, so every breadcrumb
                            // tap is ignored while editing.
                            firstBreadcrumbButton.setOnClickListener(SmartphoneScenesActivity::ignoreSceneClick);
                            secondBreadcrumbButton.setOnClickListener(SmartphoneScenesActivity::ignoreHomeClick);
                            thirdBreadcrumbButton.setOnClickListener(SmartphoneScenesActivity::onAppLogoClick);
                            fourthBreadcrumbButton.setOnClickListener(SmartphoneScenesActivity::openMessageLink);
                        }
                        break;
                }
                break;
        }

        // Every level past the first is reset before the switch below: GONE on the scenes list,
        // and INVISIBLE elsewhere, so hidden levels still keep their space.
        breadcrumbLayout.setVisibility(page == ScenesPage.SCENES_LIST? View.GONE : View.INVISIBLE);

        secondBreadcrumbButton.setVisibility(page == ScenesPage.SCENES_LIST? View.GONE : View.INVISIBLE);
        secondBreadcrumbLine.setVisibility(page == ScenesPage.SCENES_LIST? View.GONE : View.INVISIBLE);

        thirdBreadcrumbButton.setVisibility(page == ScenesPage.SCENES_LIST? View.GONE : View.INVISIBLE);
        thirdBreadcrumbLine.setVisibility(page == ScenesPage.SCENES_LIST? View.GONE : View.INVISIBLE);

        fourthBreadcrumbButton.setVisibility(page == ScenesPage.SCENES_LIST? View.GONE : View.INVISIBLE);

        // each deeper level also shows all the levels before it
        switch(visibleBreadcrumbs) {
            // Example: a value of 3 enters at case 3 and shows the third and second buttons, the
            // second line, the layout and the first button. The fourth button and the third line
            // stay hidden.
            case 4:
                fourthBreadcrumbButton.setVisibility(View.VISIBLE);
                thirdBreadcrumbLine.setVisibility(View.VISIBLE);
            case 3:
                thirdBreadcrumbButton.setVisibility(View.VISIBLE);
                secondBreadcrumbLine.setVisibility(View.VISIBLE);
            case 2:
                secondBreadcrumbButton.setVisibility(View.VISIBLE);
                breadcrumbLayout.setVisibility(View.VISIBLE);
            default:
                // With 1 only this line runs, so breadcrumbLayout keeps the GONE or INVISIBLE set
                // above.
                firstBreadcrumbButton.setVisibility(View.VISIBLE);
        }

        breadcrumbLayout.setGravity(gravity);
    }

    private static void ignoreSceneClick(View v) {
        //do nothing
    }

    private static void ignoreHomeClick(View v) {
        //do nothing
    }

    private static void ignoreRoomChoiceClick(View v) {
        //do nothing
    }

    private static void ignoreRoomClick(View v) {
        //do nothing
    }

    private static void requestRoomChoice(View v) {
        // The command carries no extra data. The SHOW_ROOM_CHOICE_ADD_ACTION case in onEvent pops
        // back to the tagged room fragment.
        CustomSceneCommand command = new CustomSceneCommand(CustomSceneCommand.CommandType.SHOW_ROOM_CHOICE_ADD_ACTION, null, null);
        EventBus.getDefault().post(command);

    }

    private static void requestZoneChoice(View v) {
        // Handled in onEvent by popping back to the tagged first fragment and setting the step to
        // ZONE.
        CustomSceneCommand command = new CustomSceneCommand(CustomSceneCommand.CommandType.SHOW_ZONE_CHOICE_ADD_ACTION, null, null);
        EventBus.getDefault().post(command);
    }

    private static void ignoreZoneChoiceClick(View v) {
        //do nothing
    }

    private static void ignoreSceneListClick(View v) {
        //do nothing
    }

    private static void ignoreBreadcrumbClick(View v) {
        //do nothing
    }

    private static void requestExitAddAction(View v) {
        // Handled the same way as a save: the whole flow is popped, and the editing page returns.
        CustomSceneCommand command = new CustomSceneCommand(CustomSceneCommand.CommandType.EXIT_ADD_ACTION, null, null);
        EventBus.getDefault().post(command);
    }

    private static void onAppLogoClick(View v) {
        // do nothing
    }

    private static void openMessageLink(View v) {
        // do nothing
    }

    private void onBackZoneClick(View v) {
        // Each back-click handler only routes the tap to onBackPressed.
        onBackPressed();
    }

    private void onBackRoomClick(View v) {
        onBackPressed();
    }

    private void onBackAddActionClick(View v) {
        onBackPressed();
    }

    private void onBackEditClick(View v) {
        onBackPressed();
    }

    private void onBackSceneClick(View v) {
        onBackPressed();
    }

    private void toggleVisibility(CompoundButton checkbox, boolean checked) {
        // Unchecked uses GONE, so the command bar takes no space in the layout.
        commandBar.setVisibility(checked? View.VISIBLE: View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_scenes_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void measureContent() {
        // getMeasuredHeight gives the height from the latest measure pass, which is 0 before the
        // first one.
        contentHeight = contentLayout.getMeasuredHeight();
    }

    @Override
    protected void startAddingAction(CustomScene scene) {
        // A new action always starts at the zone step, with no payload and no action.
        showAddActionFragment(scene, CustomSceneSelectionEvent.Step.ZONE, null, null);
    }

    @Override
    protected void startEditingAction(CustomScene customScene, CustomSceneAction action) {
        // An edit opens directly at ACTION_AND_DELAY_EDIT. The action's element is the selected
        // item, and the action itself goes to the fragment and to the breadcrumb.
        showAddActionFragment(customScene, CustomSceneSelectionEvent.Step.ACTION_AND_DELAY_EDIT, action.getElement(), action);
    }
}
