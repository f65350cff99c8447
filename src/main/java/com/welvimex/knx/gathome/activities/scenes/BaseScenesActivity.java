/*
 * Hosts the custom-scene screens and keeps track of which one is on top: the scene list, the
 * editor for one scene, or the add-action flow. The current screen is held in page and the
 * add-action sub-step in addActionStep. CustomSceneCommand events from the fragments drive the
 * moves forward, and onBackPressed winds these fields back while popping the fragment back stack.
 * Subclasses supply startAddingAction, startEditingAction, refreshPage and the handling of
 * selection events. An alarm broadcast receiver is registered in initContent and unregistered in
 * onDestroy, and every resume passes through a password check.
 */
package com.welvimex.knx.gathome.activities.scenes;

import de.greenrobot.event.EventBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.BaseActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.activities.settings.SettingsActivity;
import com.welvimex.knx.gathome.custom_ui.NavigationBar;
import com.welvimex.knx.gathome.customscene.CustomSceneEditingFragment;
import com.welvimex.knx.gathome.customscene.ScenesFragment;
import com.welvimex.knx.gathome.model.custom_scenes.CustomSceneManager;
import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.data_structures.CustomSceneAction;
import com.welvimex.knx.gathome.scenes.CustomSceneCommand;
import com.welvimex.knx.gathome.scenes.CustomSceneSelectionEvent;
import com.welvimex.knx.gathome.util.PasswordChecker;

import java.util.ArrayList;

public abstract class BaseScenesActivity extends BaseActivity {

  private static final String logTag = BaseScenesActivity.class.getSimpleName();

  /**
   * Built in initContent; onResume asks it to check the password and onPause cancels that check.
   */
  protected PasswordChecker resumeHelper;
  protected ScenesAlarmReceiver alarmReceiver;
  protected LinearLayout backgroundLayout;
  protected CheckBox lateralMenuCheckBox;
  protected ImageButton appLogoButton;
  protected ViewGroup commandBar;
  private NavigationBar navigationBar = null;
  protected LinearLayout breadcrumbLayout = null;
  protected ImageButton firstBreadcrumbButton = null;
  protected ImageButton secondBreadcrumbButton = null;
  protected ImageButton thirdBreadcrumbButton = null;
  protected ImageButton fourthBreadcrumbButton = null;
  protected View firstBreadcrumbLine = null;
  protected View secondBreadcrumbLine = null;
  protected View thirdBreadcrumbLine = null;
  protected TextView demoMessageLabel = null;

  // flow-manage
  protected enum ScenesPage {
    UNKNOWN,
    SCENES_LIST,
    EDITING_PAGE,
    ADD_ACTION_PAGE
  }
  /**
   * Starts as UNKNOWN, so the first showSceneList call goes ahead and adds the list; refreshPage
   * implementations read this to draw the breadcrumb.
   */
  protected ScenesPage page = ScenesPage.UNKNOWN;
  /**
   * Only onBackPressed on a smartphone walks this back one step at a time; UNKNOWN means no
   * add-action step is active.
   */
  protected CustomSceneSelectionEvent.Step addActionStep = CustomSceneSelectionEvent.Step.UNKNOWN;

  /**
   * Listens for the "com.welvimex.knx.gathome.ALARM" broadcast and repaints the title colour and
   * the functions button, which can change when a schedule fires.
   */
  class ScenesAlarmReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      //Refresh the title color
      MainActivity.applyTitleColor(BaseScenesActivity.this);
      //Refresh the functions button of the navigation bar
      EventBus.getDefault().post(new NavigationBar.RefreshNavigationBarEvent(NavigationBar.NavigationButtons.FUNCTIONS));
    }
  }

  protected abstract void startAddingAction(CustomScene e);
  protected abstract void startEditingAction(CustomScene e, CustomSceneAction action);

  /**
   * A null scene means "create one": a scene with the default title and an empty action list is
   * stored for the current installation before it is edited, and the list is told to refresh.
   * isNew only picks the animation, vertical for new and horizontal otherwise, so the caller
   * decides it apart from whether scene is null. The editor is added on top of the list and pushed
   * on the back stack, so the popBackStack in onBackPressed brings the list back into view.
   */
  protected void showSceneEditor(CustomScene scene, boolean isNew) {
    this.page = ScenesPage.EDITING_PAGE;
    boolean focusOnNameEditText = false;
    if (scene == null) {
      // is a new scene, so create it with default name and no actions, store it and use as scene to edit
      focusOnNameEditText = true; // will focus the custom title edit text because it is a new scene
      scene = new CustomScene(getString(R.string.customsceneediting_new_scene_title), new ArrayList<CustomSceneAction>());
      ((App) this.getApplication()).getCustomSceneManager().addCustomSceneAtCurrentKnxInstallation(scene);
      EventBus.getDefault().post(new CustomSceneCommand(CustomSceneCommand.CommandType.REFRESH_SCENE_LIST));
    }
    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
    if (isNew) {
      fragmentTransaction.setCustomAnimations(
        R.anim.slide_enter_from_bottom_to_top,
        R.anim.slide_exit_from_bottom_to_top,
        R.anim.slide_enter_from_top_to_bottom,
        R.anim.slide_exit_from_bottom_to_top
      );
    } else {
      // Smartphones slide fully across, and other devices use the fading variants.
      fragmentTransaction.setCustomAnimations(
        App.isSmartphone() ? R.anim.slide_enter_from_right_to_left : R.anim.slide_enter_from_left_to_right_fading,
        App.isSmartphone() ? R.anim.slide_exit_from_right_to_left : R.anim.slide_exit_from_right_to_left_fading,
        App.isSmartphone() ? R.anim.slide_enter_from_left_to_right : R.anim.slide_enter_from_left_to_right_fading,
        App.isSmartphone() ? R.anim.slide_exit_from_left_to_right : R.anim.slide_exit_from_right_to_left_fading
      );
    }
    CustomSceneEditingFragment scenesFragment = new CustomSceneEditingFragment();
    scenesFragment.setScene(scene);
    // True only when the scene was created just above, so the name field gets focus only for a new
    // scene.
    scenesFragment.setFocusTitleOnStart(focusOnNameEditText);
    fragmentTransaction.add(R.id.scenespage_content_layout, scenesFragment);
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
    this.refreshPage();
  }

  /**
   * Does nothing when the list is already the current page, which stops a second list fragment
   * from being stacked. The first call comes from bindViews with page UNKNOWN and no animation.
   */
  protected void showSceneList(boolean animate) {
    if (this.page != ScenesPage.SCENES_LIST) {
      // initialize component
      this.page = ScenesPage.SCENES_LIST;
      // load the custom scene list
      FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
      if (animate) {
        fragmentTransaction.setCustomAnimations(
          R.anim.slide_enter_from_left_to_right,
          R.anim.slide_exit_from_left_to_right,
          R.anim.slide_enter_from_right_to_left,
          R.anim.slide_exit_from_right_to_left
        );
      }
      fragmentTransaction.add(R.id.scenespage_content_layout, new ScenesFragment());
      fragmentTransaction.addToBackStack(null);
      fragmentTransaction.commit();
      // refresh page
      this.refreshPage();
    }
  }

  @Override protected void initContent() {
    // define resume-helper
    this.resumeHelper = new PasswordChecker(this);
    // prepare scheduling alarm receiver
    this.alarmReceiver = new ScenesAlarmReceiver();
    // Registered here and unregistered in onDestroy; keep the two calls paired, or the receiver
    // will leak or the unregister will throw.
    IntentFilter alarmFilter = new IntentFilter("com.welvimex.knx.gathome.ALARM");
    registerReceiver(this.alarmReceiver, alarmFilter);
  }

  /**
   * Each cast must match the view type in the subclass layout. The navigation bar gets its
   * activity here, before onResume and onStart refresh its buttons. The last step loads the list,
   * which calls refreshPage, so the breadcrumb views must already be bound by then.
   */
  protected void bindViews() {
    // retrieve layout objects
    this.backgroundLayout = (LinearLayout) findView(R.id.layBackground);
    this.lateralMenuCheckBox = (CheckBox) findView(R.id.chkLateralMenu);
    this.appLogoButton = (ImageButton) findView(R.id.cmdAppLogo);
    this.commandBar = (ViewGroup) findView(R.id.layCmdBar);
    this.navigationBar = (NavigationBar) findView(R.id.scenes_navigationbar);
    this.navigationBar.setActivity(this);
    //Breadcrumb
    this.breadcrumbLayout = (LinearLayout) findView(R.id.scenespage_breadcrumb_layout);
    this.firstBreadcrumbButton = (ImageButton) findView(R.id.scenespage_breadcrumb_first_btn);
    this.secondBreadcrumbButton = (ImageButton) findView(R.id.scenespage_breadcrumb_second_btn);
    this.thirdBreadcrumbButton = (ImageButton) findView(R.id.scenespage_breadcrumb_third_btn);
    this.fourthBreadcrumbButton = (ImageButton) findView(R.id.scenespage_breadcrumb_fourth_btn);
    this.firstBreadcrumbLine = (View) findView(R.id.scenespage_breadcrumb_first_line);
    this.secondBreadcrumbLine = (View) findView(R.id.scenespage_breadcrumb_second_line);
    this.thirdBreadcrumbLine = (View) findView(R.id.scenespage_breadcrumb_third_line);
    // setup click listeners
    this.appLogoButton.setOnClickListener((v) -> this.onAppLogoClick(v));
    this.demoMessageLabel = (TextView) findView(R.id.lblDemoMessage);
    // The label is clickable only when a configuration message exists, and openMessageLink relies
    // on that when it reads App.conf.getMessage() again.
    if ((App.conf != null) && (App.conf.getMessage() != null)) {
      this.demoMessageLabel.setText(MainActivity.buildMessageText(App.conf.getMessage()));
      this.demoMessageLabel.setVisibility(View.VISIBLE);
      this.demoMessageLabel.setOnClickListener((v) -> this.openMessageLink(v));
    } else {
      this.demoMessageLabel.setVisibility(View.GONE);
    }
    // trigger initial load
    this.showSceneList(false);
  }

  protected void goBackToMain() {
    // notify the main activity that the custom-scenes page was closed
    MainActivity.pendingNavigation.returnToMain = true;
    this.finish();
  }

  private void onAppLogoClick(View view) {
    goBackToMain();
  }

  private void openMessageLink(View view) {
    String link = App.conf.getMessage().getLink();
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
  }

  protected abstract void refreshPage();

  /**
   * Example on a smartphone with addActionStep ELEMENT: one fragment is popped, the step becomes
   * ROOM, page stays ADD_ACTION_PAGE, and the page is redrawn. From ZONE or ACTION_AND_DELAY_EDIT
   * the page returns to editing and the step resets to UNKNOWN. With any other step the fragment
   * is still popped, but page and step stay as they are. On tablets nothing is popped; a selection
   * event with UNKNOWN step and null scene is posted instead. From the list or UNKNOWN the
   * activity finishes without a redraw.
   */
  @Override public void onBackPressed() {
    switch (this.page) {
      case EDITING_PAGE:
        // move back to scene list
        this.page = ScenesPage.SCENES_LIST;
        // pop the editing page
        this.getFragmentManager().popBackStack();
        break;
      case ADD_ACTION_PAGE:
        if (App.isSmartphone()) { // manage the small slide-step-stack
          // add action -> move back to previous step
          this.getFragmentManager().popBackStack();
          CustomSceneSelectionEvent.Step newStep = CustomSceneSelectionEvent.Step.UNKNOWN;
          switch (this.addActionStep) {
            case ZONE:
              // go back to editing
              this.page = ScenesPage.EDITING_PAGE;
              break;
            case ROOM:
              newStep = CustomSceneSelectionEvent.Step.ZONE;
              break;
            case ELEMENT:
              newStep = CustomSceneSelectionEvent.Step.ROOM;
              break;
            case ACTION_AND_DELAY:
              newStep = CustomSceneSelectionEvent.Step.ELEMENT;
              break;
            case ACTION_AND_DELAY_EDIT:
              // go back to editing page without changes to order of moves
              this.page = ScenesPage.EDITING_PAGE;
              break;
            default:
              // keep the current step
              refreshPage();
              return;
          }
          // store the new step
          this.addActionStep = newStep;
        } else {
          this.page = ScenesPage.EDITING_PAGE; // tablet: back to the editing page
          this.addActionStep = CustomSceneSelectionEvent.Step.UNKNOWN;
          EventBus.getDefault().post(new CustomSceneSelectionEvent(null, this.addActionStep, null));
        }
        break;
      case SCENES_LIST:
      default:
        // exit
        this.finish();
        return;
    }
    refreshPage();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onDestroy() {
    // unregister the alarm receiver
    if (!this.suppressLifecycle) {
      this.unregisterReceiver(this.alarmReceiver);
    }
    super.onDestroy();
  }

  /**
   * Handler for the "No" button, so that choice changes nothing.
   */
  private static void ignoreDialogChoice(DialogInterface dialog, int which) {

  }

  private void confirmDeleteScene(CustomSceneCommand command) {
    // The message is formatted with the scene name; only "Yes" goes on to deleteScene.
    this.showMessageWithButtons(this.getString(R.string.scenespage_delete_custom_scene_title), String.format(this.getString(R.string.scenespage_delete_custom_scene_message), command.getScene().getName()),
      this.getString(R.string.generic_no), BaseScenesActivity::ignoreDialogChoice, this.getString(R.string.generic_yes), (d, i) -> this.deleteScene(command, d, i));
  }

  /**
   * The scene is taken out of the favourites before it is removed from the installation, so no
   * favourite is left pointing at it. The dialog arguments are not used.
   */
  private void deleteScene(CustomSceneCommand command, DialogInterface d, int i) {
    // coherently, remove also from favourites if it is
    ((App) this.getApplication()).getFavouritesManager().setFavourite(command.getScene(), false);
    // effectively remove the scene
    ((App) this.getApplication()).getCustomSceneManager().removeCustomSceneAtCurrentKnxInstallation(command.getScene());
    // fire refresh event
    EventBus.getDefault().post(new CustomSceneCommand(CustomSceneCommand.CommandType.REFRESH_SCENE_LIST));
  }

  public abstract void onEvent(CustomSceneSelectionEvent e);

  public void onEvent(CustomSceneCommand command) {
    // Handles the commands posted by the list, editor and action fragments; unlisted command types
    // do nothing here.
    Log.d(logTag, "SCENESEVENT - ON EVENT - type: " + command.getCommand());
    switch (command.getCommand()) {
      case OPEN_EDITING_PAGE:
        // open editing page
        this.showSceneEditor(command.getScene(), false);
        break;
      case DELETE_CUSTOM_SCENE:
        // ask confirmation and, in case, remove
        if (command.getScene() != null) {
          // The confirmation dialog is posted to the UI thread because the event may be delivered
          // on the thread that posted it.
          this.runOnUiThread(() -> this.confirmDeleteScene(command));
        }
        break;
      case SHOW_SCENE_LIST:
        // refresh and show scenes list page
        this.showSceneList(true);
        break;
      case ADD_NEW_ACTION_AT_CUSTOM_SCENE:
        // check if there is any action for elements to be enabled, or notify user otherwise
        if (CustomSceneManager.hasInstallationZonesWithRoomsWithElementsWithActions(App.conf) == true) {
          // go forward to add an action
          this.startAddingAction(command.getScene());
        } else {
          // warn user there is nothing to command
          this.showMessage(getString(R.string.customscene_no_elements_with_actions_title), getString(R.string.customscene_no_elements_with_actions_message));
        }
        break;
      case EDIT_ACTION_AT_CUSTOM_SCENE:
        if (command.getScene() != null && command.getAction() != null) {
          this.startEditingAction(command.getScene(), command.getAction());
        }
        break;
      case SAVE_ACTION_TO_CUSTOM_SCENE:
        // The action is appended only when it is not already in the list, so saving an action that
        // was edited in place does not duplicate it. All scenes are persisted either way.
        if (command.getScene() != null && command.getScene().getActions() != null && !command.getScene().getActions().contains(command.getAction())) {
          command.getScene().getActions().add(command.getAction());
        }
        // save custom scenes overall
        ((App)this.getApplication()).getCustomSceneManager().saveCustomScenesForCurrentKNXInstallation();
        break;
    }
  }

  @Override protected void onPause() {
    super.onPause();
    this.resumeHelper.cancel();
  }

  @Override protected void onResume() {
    // retrieve lock-state
    final boolean mustLock = ((App.currentActivity != this) && !(App.currentActivity instanceof SettingsActivity)) || App.getInstance().isPasswordWindowOpened();
    // run standard resume
    super.onResume();
    if (this.suppressLifecycle) {
      return;
    }
    // set as current
    App.currentActivity = this;
    // set connected icon state
    App.setConnectedIconState(App.comm.isConnected() || (App.conf != null && App.conf.isDemo()));
    // set background
    MainActivity.updateBackground(this.backgroundLayout);
    // refresh navigation button statuses
    this.navigationBar.refreshFavouritesBtnEnableState();
    this.navigationBar.refreshFunctionsBtnEnableState();
    // set title color
    MainActivity.applyTitleColor(this);
    //Show the dialog that asks for the access password
    this.resumeHelper.checkPassword(mustLock, () -> exitToMain());
  }

  /**
   * Same as goBackToMain; it is passed to the password check as its callback.
   */
  private void exitToMain() {
    MainActivity.pendingNavigation.returnToMain = true;
    this.finish();
  }

  /**
   * The functions button state is refreshed again on each start unless lifecycle handling is
   * suppressed.
   */
  @Override protected void onStart() {
    super.onStart();
    if (this.suppressLifecycle) {
      return;
    }
    // refresh the functions button state
    this.navigationBar.refreshFunctionsBtnEnableState();
  }
}
