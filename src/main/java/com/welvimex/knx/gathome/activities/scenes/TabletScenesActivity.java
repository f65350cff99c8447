/*
 * Runs the scene screens on tablets, where adding or editing an action happens through posted
 * CustomSceneSelectionEvent events instead of a separate fragment per step. The breadcrumb shows
 * one, two or three icons for the list, the editor and the add-action flow, and it is redrawn on
 * every refreshPage. A saved action is first added by the base class, then later actions are
 * renumbered, and the scene is saved again before the screen returns to the editor.
 */
package com.welvimex.knx.gathome.activities.scenes;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.data_structures.CustomSceneAction;
import com.welvimex.knx.gathome.scenes.CustomSceneCommand;
import com.welvimex.knx.gathome.scenes.CustomSceneSelectionEvent;
import com.welvimex.knx.gathome.util.BitmapLoader;

public class TabletScenesActivity extends BaseScenesActivity {

  @Override public int getLayoutResId() {
    return R.layout.activity_scenes_tablet;
  }

  private TextView houseNameLabel;
  private ImageView logoRightImage;

  /**
   * The base initContent registers the alarm receiver first; bindViews then loads the list, which
   * draws the breadcrumb.
   */
  @Override protected void initContent() {
    super.initContent();
    bindViews();
  }

  /**
   * The base views, including the breadcrumb, are bound and the list is shown before the logo and
   * house name are loaded. The name is set only when a configuration is loaded.
   */
  @Override protected void bindViews() {
    super.bindViews();
    this.logoRightImage = (ImageView) findView(R.id.imgLogoRight);
    this.houseNameLabel = (TextView) findView(R.id.lblMainCurrentHouseName);
    //Load the logo
    BitmapLoader.setImageCached(this.logoRightImage, R.raw.logo_welvimex, R.dimen.activity_main_app_logo_right_width, R.dimen.activity_main_app_logo_right_height);
    //Load the house name
    if (App.conf != null) {
      this.houseNameLabel.setText(App.conf.getName());
    }
  }

  @Override protected void refreshPage() {
    applyPage(null);
  }

  /**
   * Each page is mapped to a level: list 1, editor 2, add action 3, and UNKNOWN also 1 but with no
   * icon set. The list case falls into default on purpose. Every optional part is hidden first,
   * then the fall-through switch shows everything up to that level. Example: level 3 shows the
   * third button, the second line, the second button, the first line and the first button; the
   * third line and the fourth button stay hidden. Listeners are attached again on each redraw.
   */
  private void applyPage(Object sceneManager) {
    // refresh page
    int level = 1; // default level 1 (scene list page)
    switch (this.page) {
      case SCENES_LIST:
        BitmapLoader.setImageCached(this.firstBreadcrumbButton, R.raw.scene, R.dimen.activity_main_phone_left_and_nav_menu_background_icon_size,
            R.dimen.activity_main_phone_left_and_nav_menu_background_icon_size);
      default:
        break;
      case EDITING_PAGE:
        //Change the first breadcrumb icon
        BitmapLoader.setImageCached(this.firstBreadcrumbButton, R.raw.scene, R.dimen.activity_main_phone_left_and_nav_menu_background_icon_size, R.dimen.activity_main_phone_left_and_nav_menu_background_icon_size);
        //Change the second breadcrumb icon
        BitmapLoader.setImageCached(this.secondBreadcrumbButton, R.raw.custom_scene_breadcrumb_icon, R.dimen.customscene_breadcrumb_icons_size_tablet,
            R.dimen.customscene_breadcrumb_icons_size_tablet);
        //Set the level
        level = 2;
        break;
      case ADD_ACTION_PAGE:
        //Change the first breadcrumb icon
        BitmapLoader.setImageCached(this.firstBreadcrumbButton, R.raw.scene, R.dimen.activity_main_phone_left_and_nav_menu_background_icon_size, R.dimen.activity_main_phone_left_and_nav_menu_background_icon_size);
        //Change the second breadcrumb icon
        BitmapLoader.setImageCached(this.secondBreadcrumbButton, R.raw.custom_scene_breadcrumb_icon, R.dimen.customscene_breadcrumb_icons_size_tablet,
            R.dimen.customscene_breadcrumb_icons_size_tablet);
        //Change the third breadcrumb icon
        BitmapLoader.setImageCached(this.thirdBreadcrumbButton, R.raw.customscene_plus_breadcrumb, R.dimen.customscene_breadcrumb_icons_size_tablet,
            R.dimen.customscene_breadcrumb_icons_size_tablet);
        //Set the level
        level = 3;
        break;
    }
    // setup listeners
    this.firstBreadcrumbButton.setOnClickListener((v) -> this.onFirstBreadcrumbClick(v));
    this.secondBreadcrumbButton.setOnClickListener((v) -> this.onSecondBreadcrumbClick(v));
    this.thirdBreadcrumbButton.setOnClickListener((v) -> this.onThirdBreadcrumbClick(v));
    this.fourthBreadcrumbButton.setOnClickListener((v) -> this.onFourthBreadcrumbClick(v));
    // hide breadcrumb components
    this.firstBreadcrumbLine.setVisibility(View.INVISIBLE);
    this.secondBreadcrumbButton.setVisibility(View.INVISIBLE);
    this.secondBreadcrumbLine.setVisibility(View.INVISIBLE);
    this.thirdBreadcrumbButton.setVisibility(View.INVISIBLE);
    this.thirdBreadcrumbLine.setVisibility(View.INVISIBLE);
    this.fourthBreadcrumbButton.setVisibility(View.INVISIBLE);
    // show required components
    switch (level) {
      case 3:
        this.thirdBreadcrumbButton.setVisibility(View.VISIBLE);
        this.secondBreadcrumbLine.setVisibility(View.VISIBLE);
      case 2:
        this.secondBreadcrumbButton.setVisibility(View.VISIBLE);
        this.firstBreadcrumbLine.setVisibility(View.VISIBLE);
      case 1:
        this.firstBreadcrumbButton.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * The first breadcrumb steps back one level using the same logic as the back key.
   */
  private void onFirstBreadcrumbClick(View view) {
    onBackPressed();
  }

  private static void onSecondBreadcrumbClick(View view) {

  }

  private static void onThirdBreadcrumbClick(View view) {

  }

  private static void onFourthBreadcrumbClick(View view) {

  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Every selection event updates the step, including the ones this class posts itself.
   */
  @Override public void onEvent(CustomSceneSelectionEvent event) {
    // store the current adding action inner step
    this.addActionStep = event.getStep();
  }

  /**
   * The page is set before the ZONE step is posted, so the redraw shows the third breadcrumb.
   */
  @Override protected void startAddingAction(CustomScene e) {
    this.page = ScenesPage.ADD_ACTION_PAGE;
    // start adding action moving to zone selection step
    EventBus.getDefault().post(new CustomSceneSelectionEvent(e, CustomSceneSelectionEvent.Step.ZONE, null));
    // refresh page
    this.refreshPage();
  }

  /**
   * Editing reuses the add-action page but jumps straight to the action and delay step, carrying
   * the existing action.
   */
  @Override protected void startEditingAction(CustomScene e, CustomSceneAction action) {
    this.page = ScenesPage.ADD_ACTION_PAGE;
    // start editing action moving to action and delay edit step
    EventBus.getDefault().post(new CustomSceneSelectionEvent(e, CustomSceneSelectionEvent.Step.ACTION_AND_DELAY_EDIT, action));
    this.refreshPage();
  }

  @Override public void onEvent(CustomSceneCommand command) {
    // The base handler runs first, so for a save the action is already in the list and the scenes
    // are already stored.
    super.onEvent(command);
    switch (command.getCommand()) {
      case SAVE_ACTION_TO_CUSTOM_SCENE:
        // rework the whole action list to resolve duplicated positions
        if (command.getScene() != null && command.getScene().getActions() != null) {
          // find the order of the saved action
          int actionOrder = -1;
          for (CustomSceneAction action : command.getScene().getActions()) {
            if (action.getOrder() == command.getAction().getOrder()) {
              actionOrder = action.getOrder();
              break;
            }
          }
          // check if the action is updated, but not latest
          if (actionOrder >= 0 && actionOrder < command.getScene().getActions().size() - 1) {
            // order is not the latest, so increase actions to be executed after this one
            for (CustomSceneAction action : command.getScene().getActions()) {
              if (action != command.getAction() && action.getOrder() >= actionOrder) {
                action.setOrder(action.getOrder() + 1);
              }
            }
          }
        }
        // save custom scenes overall
        ((App)this.getApplication()).getCustomSceneManager().saveCustomScenesForCurrentKNXInstallation();
        // move to next step
      case EXIT_ADD_ACTION:
        this.page = ScenesPage.EDITING_PAGE;
        this.addActionStep = CustomSceneSelectionEvent.Step.UNKNOWN;
        EventBus.getDefault().post(new CustomSceneSelectionEvent(command.getScene(), CustomSceneSelectionEvent.Step.UNKNOWN, null));
        this.refreshPage();
        break;
    }
  }
}
