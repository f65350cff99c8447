/*
 * Shows the functions section (burglar alarm, energy counters, cameras) by building a tree of
 * GenericWrapper rows from App.conf and presenting it in one of two ways. On smartphones it uses
 * one grid or list with a stack of wrappers; on tablets it uses columns that slide in through
 * ColumnManager. FunctionsItemClickListener handles every row tap: it either starts the burglar
 * alarm activity, opens a child level, or shows a CameraWidget. The camera widgets call back for
 * next/previous and for timed cycling, which runs on a java.util.Timer and posts view changes back
 * with runOnUiThread. An alarm broadcast receiver is registered in initContent and unregistered in
 * onDestroy, back navigation pops either the wrapper stack or the last column, and onResume ends
 * with a password check that can finish the activity.
 */
package com.welvimex.knx.gathome.activities.installation;

import de.greenrobot.event.EventBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.adapters.BaseRowAdapter;
import com.welvimex.knx.gathome.adapters.CounterListAdapter;
import com.welvimex.knx.gathome.activities.BaseActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.activities.settings.SettingsActivity;
import com.welvimex.knx.gathome.custom_ui.BreadcrumbWidget;
import com.welvimex.knx.gathome.custom_ui.ColumnWidget;
import com.welvimex.knx.gathome.custom_ui.NavigationBar;
import com.welvimex.knx.gathome.custom_ui.ReusableListView;
import com.welvimex.knx.gathome.custom_ui.cameras.CameraWidget;
import com.welvimex.knx.gathome.columns.ColumnManager;
import com.welvimex.knx.gathome.knxtasks.Notifications;
import com.welvimex.knx.gathome.model.list_wrappers.AbstractWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.GenericWrapper;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.PasswordChecker;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Displays the functions section (burglar alarm, energy counters and cameras). <br/>
 * On smartphones the content is shown in a grid or a list, on tablets in columns. <br/>
 * Implements "BreadcrumbDelegate" and "CameraWidgetDelegate" to receive breadcrumb and camera callbacks.
 */
public class InstallationDetailActivity extends BaseActivity implements BreadcrumbWidget.BreadcrumbDelegate, CameraWidget.CameraWidgetDelegate {

    private static final String TAG = InstallationDetailActivity.class.getSimpleName();

    /**Define possible sections that can be opened from this activity.*/
    public enum HomeSection { FUNCTIONS };

    /**
     * Decides what a tap does from the tapped GenericWrapper: an id mapped to an activity starts
     * it, a camera payload shows a camera view, and a wrapper with children opens one level
     * deeper. On tablets the listener belongs to one column and uses it to find its position among
     * the columns; on smartphones one listener is shared by the grid and the list.
     */
    private class FunctionsItemClickListener implements AdapterView.OnItemClickListener {

        /**
         * Stays null when the no-arg constructor is used, so the tablet branches that call
         * column.getData() or indexOf(column) depend on each column's listener being built with
         * the column-taking constructor.
         */
        private ColumnWidget column = null; //used only for tablet

        /**
         * Smartphone form: no column, because the content is a single grid or list rather than
         * columns.
         */
        public FunctionsItemClickListener() {
            super();
        }

        /**
         * Tablet form: binds the listener to the column whose list it is attached to.
         */
        public FunctionsItemClickListener(ColumnWidget column) {
            super();
            this.column = column;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows that are not GenericWrapper instances, and taps with no parent, are ignored
            // entirely.
            if (parent != null && parent.getItemAtPosition(position) != null && parent.getItemAtPosition(position) instanceof GenericWrapper) {
                GenericWrapper wrapper = (GenericWrapper)parent.getItemAtPosition(position);

                //check if we have to open an activity for this section
                Intent activityIntent = null;
                // Only the burglar alarm id maps to its own activity through
                // App.getActivityToOpenForSection; every other id leaves activityIntent null and
                // is opened in place further down.
                switch (((GenericWrapper)parent.getItemAtPosition(position)).getId()) {
                    case R.id.functions_burglaralarm:
                        activityIntent = new Intent(InstallationDetailActivity.this, App.getActivityToOpenForSection(App.Section.BURGLAR_ALARM));
                        break;
                }

                boolean openWrapper = false;
                if (activityIntent != null) {

                    //empty columns for tablet
                    if (columnManager != null) {
                        // Before another activity starts, the tablet view is cut back to the first
                        // column only, which is the functions list at index 0.
                        columnManager.removeColumnsFrom(1, null);
                    }

                    //mark row in actual list as selected (for tablet)
                    if (!App.isSmartphone()) {
                        wrapper.setSelected(true);
                        for (Object rowItem : column.getData()) {
                            if (rowItem instanceof AbstractWrapper) {
                                ((AbstractWrapper)rowItem).setSelected(false);
                            }
                        }
                    }

                    //open corresponding activity (for burglar alarm)
                    startActivity(activityIntent);

                } else {
                    // Any row without its own activity is opened in this screen by the block
                    // below.
                    openWrapper = true;
                }

                //if we have to open child wrapper
                if (openWrapper && !wrapper.isSelected()) {

                    //mark row in actual list as selected on tablet
                    if (!App.isSmartphone()) {
                        // On tablets the tapped row becomes the only selected row of its column;
                        // the rowItem != wrapper check keeps it from being cleared again. Because
                        // the enclosing condition needs !wrapper.isSelected(), tapping a row that
                        // is already selected does nothing.
                        wrapper.setSelected(true);
                        for (Object rowItem : column.getData()) {
                            if (rowItem instanceof AbstractWrapper && rowItem != wrapper) {
                                ((AbstractWrapper)rowItem).setSelected(false);
                            }
                        }
                    }

                    // Camera rows are recognised by the type of their wrapped object, not by their
                    // id.
                    if (((GenericWrapper) parent.getItemAtPosition(position)).getWrappedObject() instanceof KnxInstallation.Cameras.Camera) {
                        KnxInstallation.Cameras.Camera cameraToDisplay = (KnxInstallation.Cameras.Camera) ((GenericWrapper) parent.getItemAtPosition(position)).getWrappedObject();

                        //open camera layout
                        CameraWidget cameraWidgetToDisplay = null;
                        if (App.isSmartphone()) {
                            // An existing CameraWidget at child 0 is reused, so tapping another
                            // camera switches the feed instead of stacking more widgets in
                            // specificContentLayout.
                            if (specificContentLayout.getChildAt(0) instanceof CameraWidget) {
                                cameraWidgetToDisplay = (CameraWidget)specificContentLayout.getChildAt(0);
                            } else {
                                cameraWidgetToDisplay = new CameraWidget(InstallationDetailActivity.this);
                                specificContentLayout.addView(cameraWidgetToDisplay);
                            }

                            // An icon string starting with "#" carries an integer after the
                            // prefix, which goes to setSvgIconAtIndex; any other value, null
                            // included, goes to getIconBitmap. Slot 0 is the first breadcrumb item
                            // on a smartphone.
                            if (cameraToDisplay.getIcon() != null && cameraToDisplay.getIcon().startsWith("#")) {
                                breadcrumb.setSvgIconAtIndex(Integer.parseInt(cameraToDisplay.getIcon().substring(1)), 0);
                            } else {
                                breadcrumb.setIconBitmapAtIndex(App.getInstance().getIconBitmap(cameraToDisplay.getIcon()), 0);
                            }

                            // Shows the full-screen camera and hides both the grid and the list.
                            // hideDetailPanels then hides the navigation panels and brings back
                            // the menu toggle.
                            specificContentLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                            contentGrid.setVisibility(View.GONE);
                            hideDetailPanels();

                        } else {
                            if (cameraToDisplay.getIcon() != null && cameraToDisplay.getIcon().startsWith("#")) {
                                // On tablets the camera icon goes to breadcrumb slot 2, the level
                                // after the functions column (0) and the cameras column (1).
                                breadcrumb.setSvgIconAtIndex(Integer.parseInt(cameraToDisplay.getIcon().substring(1)), 2);
                            } else {
                                breadcrumb.setIconBitmapAtIndex(App.getInstance().getIconBitmap(cameraToDisplay.getIcon()), 2);
                            }

                            // If the last column is already a CameraWidget, it is reused instead
                            // of appending another. With no columnManager or no column list,
                            // cameraWidgetToDisplay stays null and nothing is shown.
                            if (columnManager == null ||
                                    columnManager.getColumns() == null ||
                                    columnManager.getColumns().get(columnManager.getColumns().size() - 1) instanceof CameraWidget) {

                                if (columnManager != null &&
                                        columnManager.getColumns() != null &&
                                        columnManager.getColumns().get(columnManager.getColumns().size() - 1) instanceof CameraWidget) {

                                    cameraWidgetToDisplay = (CameraWidget) columnManager.getColumns().get(columnManager.getColumns().size() - 1);
                                }
                            } else {
                                // Otherwise a new CameraWidget is built and sized to fill the
                                // space right of the first column.
                                Context context = InstallationDetailActivity.this;
                                // Measures the content layout and the first column before their
                                // sizes are read below.
                                contentLayout.measure(View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);

                                // Both stay 0 when there is no first column, so the camera then
                                // takes the whole width and height minus the margins.
                                int previousColumnWidth = 0;
                                int columnIconHeight = 0;
                                if (columnManager != null && columnManager.getColumns() != null && columnManager.getColumns().size() > 0) {
                                    columnManager.getColumns().get(0).measure(View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
                                    previousColumnWidth = columnManager.getColumns().get(0).getWidth();

                                    if (columnManager.getColumns().get(0) instanceof ColumnWidget) {
                                        // The header icon height is used as the camera's top
                                        // margin so the feed lines up below the column headers.
                                        columnIconHeight = ((ColumnWidget)columnManager.getColumns().get(0)).getHeaderIconHeightAndMargin();
                                    }
                                }

                                // Each margin is read from resources as pixels and then passed
                                // through ViewUtils.convertDimension before use.
                                int firstColumnMarginLeft = (int)getResources().getDimension(R.dimen.column_first_margin_left);
                                firstColumnMarginLeft = ViewUtils.convertDimension(firstColumnMarginLeft, context);
                                int othersColumnMarginLeft = (int)getResources().getDimension(R.dimen.column_others_margin_left);
                                othersColumnMarginLeft = ViewUtils.convertDimension(othersColumnMarginLeft, context);
                                int cameraBottomPadding = (int)getResources().getDimension(R.dimen.camera_bottom_margin);
                                cameraBottomPadding = ViewUtils.convertDimension(cameraBottomPadding, context);

                                // Example: content 1200 px wide, first margin 20, first column
                                // 300, other margin 10 gives 1200 - 40 - 300 - 10 = 850. Content
                                // 700 px high, icon 60, bottom 20 gives 700 - 60 - 20 = 620.
                                int availableWidth = contentLayout.getWidth() - (firstColumnMarginLeft * 2) - previousColumnWidth - othersColumnMarginLeft;
                                int availableHeight = contentLayout.getHeight() - columnIconHeight - cameraBottomPadding;
                                cameraWidgetToDisplay = new CameraWidget(context);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(availableWidth, availableHeight);
                                // The top margin matches the header icon and the right margin
                                // matches the first column's margin, so the camera sits inside the
                                // same frame as the lists.
                                params.setMargins(0, columnIconHeight, firstColumnMarginLeft, cameraBottomPadding);
                                cameraWidgetToDisplay.setLayoutParams(params);

                                columnManager.appendColumn(cameraWidgetToDisplay);
                            }
                        }

                        // The delegate is set before setCamera so the widget can call back into
                        // cycleCamerasFrom, nextCameraOf and previousCameraOf.
                        if (cameraWidgetToDisplay != null) {
                            cameraWidgetToDisplay.setDelegate(InstallationDetailActivity.this);
                            cameraWidgetToDisplay.setCamera(cameraToDisplay);
                        }

                    } else {

                        // Only wrappers with at least one child open a new level. A wrapper with
                        // no children on a tablet instead clears the columns to the right of the
                        // tapped one.
                        if (wrapper.getChildren() != null && wrapper.getChildren().size() > 0) {
                            if (App.isSmartphone()) {
                                // Pushed onto the stack so onBackPressed can pop back to the
                                // previous level; the screen always shows the top of the stack.
                                wrapperStack.add(wrapper);
                                showWrapper(wrapper);

                            } else {
                                //create and fill a column
                                ColumnWidget rightColumn = new ColumnWidget(column.getContext(), wrapper.getColumnSize());
                                // The new column gets its own listener bound to itself, so taps
                                // inside it know their position among the columns.
                                rightColumn.getListView().setOnItemClickListener(new FunctionsItemClickListener(rightColumn));
                                if (rightColumn.getHeaderIconImg() != null && wrapper.getIcon() != null) {
                                    // Icon prefixes: "#" sends the parsed integer to
                                    // BitmapLoader.setIconImage, "v" uses it directly as a
                                    // drawable resource id, and anything else is loaded as a named
                                    // bitmap.
                                    if (wrapper.getIcon().startsWith("#")) {
                                        BitmapLoader.setIconImage(rightColumn.getHeaderIconImg(), Integer.parseInt(wrapper.getIcon().substring(1)));
                                    } else if (wrapper.getIcon().startsWith("v")) {
                                        rightColumn.getHeaderIconImg().setImageResource( Integer.parseInt(wrapper.getIcon().substring(1)) );
                                    } else {
                                        rightColumn.getHeaderIconImg().setImageBitmap(App.getInstance().getIconBitmap(wrapper.getIcon()));
                                    }
                                }
                                if (rightColumn.getHeaderTitleLbl() != null) {
                                    rightColumn.getHeaderTitleLbl().setText(wrapper.getName());
                                }
                                // The children are shown with the adapter class the wrapper names,
                                // so each kind of level controls its own row layout.
                                rightColumn.setDataWithAdapter(wrapper.getChildren(), wrapper.getAdapterClassForChildren());

                                if (columnManager != null) {
                                    // When the tapped column is the last one, the new column is
                                    // simply appended. Otherwise columns to its right already
                                    // exist and slideLastColumnInDeferred puts the new column in
                                    // their place.
                                    if (columnManager.getColumns().indexOf(column) == columnManager.getColumns().size() - 1) {
                                        columnManager.appendColumn(rightColumn);
                                    } else {
                                        columnManager.slideLastColumnInDeferred(rightColumn);
                                    }
                                }
                            }

                        } else if (!App.isSmartphone() && columnManager != null) {
                            // A row with no children on a tablet leaves nothing to show, so every
                            // column after the tapped one is removed.
                            columnManager.removeColumnsAfter(column, null);
                        }
                    }

                    //change breadcrumb for tablet only
                    if (!App.isSmartphone()) {
                        // The breadcrumb slot is the tapped column's index plus one; for example,
                        // a tap in the functions column (index 0) sets slot 1.
                        if (wrapper.getIcon() != null) {
                            if (wrapper.getIcon().startsWith("#")) {
                                breadcrumb.setSvgIconAtIndex(Integer.parseInt(wrapper.getIcon().substring(1)), columnManager.getColumns().indexOf(column) + 1);
                            } else if (wrapper.getIcon().startsWith("v")) {
                                breadcrumb.setVectorAtIndex(Integer.parseInt(wrapper.getIcon().substring(1)), columnManager.getColumns().indexOf(column) + 1);
                            } else {
                                breadcrumb.setIconBitmapAtIndex(App.getInstance().getIconBitmap(wrapper.getIcon()), columnManager.getColumns().indexOf(column) + 1);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Created only on tablets in initContent and null on smartphones; several methods use a
     * non-null value as their tablet test.
     */
    private ColumnManager columnManager = null;
    /**
     * Its bottom element is the functions root pushed by loadSection. showWrapper displays the top
     * element, and both back paths reduce the stack toward that root.
     */
    private List<GenericWrapper> wrapperStack = new ArrayList<>(); //used only for smartphones

    /**
     * Receives the "com.welvimex.knx.gathome.ALARM" broadcast registered in initContent.
     * runOnUiThread runs the refresh at once when already on the main thread and posts it
     * otherwise.
     */
    class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            runOnUiThread(this::refreshFromAlarm);
        }

        /**
         * Posts the burglar alarm row background update and recolours the title. It then tells the
         * navigation bar through EventBus to refresh its functions button.
         */
        private void refreshFromAlarm() {  //must be called on UI thread !!

            //refresh immediately background and burglar alarm button
            refreshOnUiThread();
            MainActivity.applyTitleColor(InstallationDetailActivity.this);

            //send event to navigation bar to update its buttons
            EventBus.getDefault().post(new NavigationBar.RefreshNavigationBarEvent(NavigationBar.NavigationButtons.FUNCTIONS));
        }
    }
    /**
     * Kept in a field because onDestroy must pass this same instance to unregisterReceiver.
     */
    private InstallationDetailActivity.AlarmReceiver alarmReceiver;
    /**
     * Created in initContent, cancelled in onPause, and checked at the end of onResume.
     */
    private PasswordChecker passwordLock;

    /**
     * The camera most recently shown while cycling, written by both the UI thread and the timer
     * thread. cancelCameraTimer clears it, and the timer task reads it to find the next camera.
     */
    private KnxInstallation.Cameras.Camera selectedCamera = null;
    /**
     * At most one timer exists: cycleCamerasFrom cancels any previous one before creating a new
     * one.
     */
    private Timer cameraTimer = null;

    private LinearLayout backgroundLayout = null;
    private ImageButton appLogoButton = null;
    private ImageView rightLogoImage = null;
    private NavigationBar navigationBar = null;
    private LinearLayout fixedNavigationLayout = null;
    private LinearLayout floatingNavigationLayout = null;
    private BreadcrumbWidget breadcrumb = null;
    private TextView houseNameLabel = null;
    /**
     * Holds the grid and list on smartphones and the ColumnManager columns on tablets.
     */
    private LinearLayout contentLayout = null;
    /**
     * Hosts the full-screen CameraWidget on smartphones; its visibility is how the back paths know
     * a camera is open.
     */
    private LinearLayout specificContentLayout = null;

    private RelativeLayout contentTitleLayout = null;
    private TextView contentTitleLabel = null;
    private GridView contentGrid = null;

    //for smartphone
    private ReusableListView contentList = null;
    /**
     * Smartphone toggle that shows or hides the navigation panel through onFunctionsToggled.
     */
    private CheckBox menuButton = null;

    //message link
    private TextView demoMessageLabel = null;

    /**
     * Finds the camera's position in App.conf by reference (==), not by equality. Example: for
     * cameras [A, B, C], B gives 1. A camera that is not found, or an empty or absent list, gives
     * 0, the same as the first camera.
     */
    private int indexOfCamera(KnxInstallation.Cameras.Camera camera) {
        int i = 0;
        if (App.conf != null && App.conf.getCameras() != null && App.conf.getCameras().getCamera() != null && App.conf.getCameras().getCamera().size() > 0) {
            for (KnxInstallation.Cameras.Camera cam : App.conf.getCameras().getCamera()) {
                if (cam == camera) {
                    return i;
                }
                i++;
            }
        }
        return 0;
    }

    //=============================================================================================
    //MESSAGE LINK

    private void openMessageLink(View sender) {
        // Opens the configured message link in whatever app handles ACTION_VIEW for that URI.
        // initContent attaches this handler only when App.conf.getMessage() is non-null.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(App.conf.getMessage().getLink()));
        startActivity(browserIntent);
    }

    //=============================================================================================
    //SMARTPHONE STUFF

    // show or hide function panel in smartphones only
    private void onFunctionsToggled(CompoundButton compoundButton, boolean toggleIsChecked) {
        // Checking the toggle lets updateNavigationBarPlacement choose the fixed or floating panel
        // from the grid's visibility; unchecking hides both panels.
        if (toggleIsChecked == true) {
            updateNavigationBarPlacement(); //show it
        } else {
            hideDetailPanels();             //hide it
        }
    }

    /**
     * Renders one wrapper on a smartphone: it sets the icon in breadcrumb slot 0, sets the title,
     * and fills either the list or the grid depending on the wrapper's column size.
     */
    private void showWrapper(GenericWrapper wrapper) {   //only for smartphones
        if (wrapper != null) {

            //change breadcrumb first item
            if (wrapper.getIcon() != null && wrapper.getIcon().startsWith("#")) {
                breadcrumb.setSvgIconAtIndex(Integer.parseInt(wrapper.getIcon().substring(1)), 0);
            } else if (wrapper.getIcon() != null && wrapper.getIcon().startsWith("v")) {
                breadcrumb.setVectorAtIndex(Integer.parseInt(wrapper.getIcon().substring(1)), 0);
            } else {
                // A null icon also lands here and is passed unchanged to getIconBitmap.
                breadcrumb.setIconBitmapAtIndex(App.getInstance().getIconBitmap(wrapper.getIcon()), 0);
            }

            //set title
            contentTitleLabel.setText(AppUtils.formatTitle(wrapper.getName()));

            //load section
            boolean useList = false;
            // LARGE and MEDIUM use the list with the wrapper's own adapter class; SMALL uses the
            // grid with the BaseRowAdapter set in initContent. For example, the energy wrapper
            // (MEDIUM) opens as a list, while the cameras wrapper and the root (SMALL) open as a
            // grid.
            switch (wrapper.getColumnSize()) {
                case LARGE:
                case MEDIUM:
                    useList = true;
                    break;
                case SMALL:
                    useList = false;
                    break;
            }
            if (useList) {
                contentGrid.setVisibility(View.GONE);
                contentList.setVisibility(View.VISIBLE);
                // Showing the list also hides the navigation panels below, leaving the menu toggle
                // to reopen them.
                contentList.setDataWithAdapter(wrapper.getChildren(), wrapper.getAdapterClassForChildren());

                hideDetailPanels();

            } else {
                // The grid keeps one adapter for its whole life; only its contents are swapped
                // with clear and addAll.
                BaseRowAdapter adapter = (BaseRowAdapter)contentGrid.getAdapter();
                adapter.clear();
                adapter.addAll(wrapper.getChildren());

                contentGrid.setVisibility(View.VISIBLE);
                contentList.setVisibility(View.GONE);

                // With the grid visible, updateNavigationBarPlacement docks the bar in the fixed
                // panel and hides the menu toggle.
                updateNavigationBarPlacement(); //always show it
            }
        }
    }

    //=============================================================================================
    //UI

    private void onLogoClicked(View sender) {
        returnToMain();
    }

    /**
     * Moves the single navigationBar view between its two possible parents: fixed while the grid
     * shows, floating otherwise. It is removed before being added because an Android View can have
     * only one parent, and addView throws when the child already has one.
     */
    private void updateNavigationBarPlacement() {
        if (contentGrid.getVisibility() == View.VISIBLE) {

            //move navigation bar to the fixed panel
            if (navigationBar.getParent() == floatingNavigationLayout) {
                floatingNavigationLayout.removeView(navigationBar);
                fixedNavigationLayout.addView(navigationBar);
            }

            //set panels visibility
            fixedNavigationLayout.setVisibility(View.VISIBLE);
            floatingNavigationLayout.setVisibility(View.GONE);

            //hide the menu button
            menuButton.setVisibility(View.INVISIBLE);

        } else {

            //move navigation bar to the floating panel
            if (navigationBar.getParent() == fixedNavigationLayout) {
                // Over the list or camera view the bar goes into the floating panel, which is
                // shown here and which the menu toggle later controls.
                fixedNavigationLayout.removeView(navigationBar);
                floatingNavigationLayout.addView(navigationBar);
            }

            //set panels visibility
            fixedNavigationLayout.setVisibility(View.GONE);
            floatingNavigationLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calling setChecked(false) fires onFunctionsToggled, which calls this method again. The
     * nested call changes nothing, because a CompoundButton notifies its listener only when the
     * checked state actually changes.
     */
    private void hideDetailPanels() {  //this method can be called everytime (for smartphone only to hide unwanted panels)

        //hide panels
        fixedNavigationLayout.setVisibility(View.GONE);
        floatingNavigationLayout.setVisibility(View.GONE);

        //untoggle function button
        menuButton.setChecked(false);

        //display the menu button
        menuButton.setVisibility(View.VISIBLE);
    }

    /**
     * Safe to call from any thread: the alarm background update always runs on the UI thread.
     */
    private void refreshOnUiThread() {
        this.runOnUiThread(this::updateAlarmBackground);
    }

    /**
     * Sets the flag that MainActivity reads through pendingNavigation before this activity
     * finishes, so the app lands on the main screen.
     */
    private void returnToMain() {
        MainActivity.pendingNavigation.returnToMain = true;
        finish();
    }

    /**
     * selectedCamera is cleared together with the timer, so a task that is already running sees
     * null and does not pick another camera.
     */
    private void cancelCameraTimer() {
        selectedCamera = null;
        if (cameraTimer != null) {
            cameraTimer.cancel();
            cameraTimer.purge();
            cameraTimer = null;
        }
    }

    /**
     * Runs after clickedOnBreadcrumbItemWithIndex removes columns and clears row selection in the
     * column that is now last. It returns early when there are no columns or the last one is not a
     * ColumnWidget, such as a CameraWidget.
     */
    private void deselectLastColumn() {
        if (columnManager.getColumns() == null ||
                columnManager.getColumns().size() <= 0 ||
                !(columnManager.getColumns().get(columnManager.getColumns().size() - 1) instanceof ColumnWidget)) {
            return;
        }

        ColumnWidget colMgr = (ColumnWidget)columnManager.getColumns().get(columnManager.getColumns().size() - 1);
        for (Object rowItem : colMgr.getData()) {
            if (rowItem instanceof AbstractWrapper) {
                ((AbstractWrapper)rowItem).setSelected(false);
            }
        }
    }

    /**
     * Does nothing on smartphones, since columnManager is null there, or when the first column is
     * not a ColumnWidget.
     */
    private void updateAlarmBackground() {
        if (columnManager == null ||
                columnManager.getColumns() == null ||
                columnManager.getColumns().size() <= 0 ||
                !(columnManager.getColumns().get(0) instanceof ColumnWidget)) {

            return;
        }

        ColumnWidget colMgr = (ColumnWidget)columnManager.getColumns().get(0);
        if (colMgr.getListView() != null) {
            // The first row is treated as the burglar alarm row only when its id matches, because
            // loadSection adds that row first and only when alarm comobjs exist.
            GenericWrapper firstRow = (GenericWrapper) colMgr.getListView().getAdapter().getItem(0);
            if (firstRow.getId() == R.id.functions_burglaralarm) {

                //change burglar alarm row background
                ListView list = colMgr.getListView();
                // getChildAt(0) is the first visible row view and is null until the list has been
                // laid out, in which case nothing is changed.
                View burglarAlarmItem = list.getChildAt(0);
                if (burglarAlarmItem != null) {
                    // While any alarm is active the row uses the active selector; otherwise it
                    // uses the normal row selector.
                    burglarAlarmItem.setBackgroundResource(Notifications.Alarms.isAnyAlarmActive() ? R.drawable.row_burglaralarmactive_background_selector : R.drawable.row_background_selector);
                }
            }
        }
    }

    /**
     * Callback after removeLastColumn. It clears selection data and the activated state of the
     * visible rows in the new last column, then moves the breadcrumb to that column. Example: with
     * 3 columns, one removal leaves 2 and posts index 1.
     */
    private void popToBreadcrumb() {
        if (columnManager.getColumns() != null && columnManager.getColumns().size() > 0 && columnManager.getColumns().get(columnManager.getColumns().size() - 1) instanceof ColumnWidget) {
            ColumnWidget colMgr = (ColumnWidget)columnManager.getColumns().get(columnManager.getColumns().size() - 1);
            for (Object rowItem : colMgr.getData()) {
                if (rowItem instanceof AbstractWrapper) {
                    ((AbstractWrapper)rowItem).setSelected(false);
                }
            }
            for (int i=0; i<colMgr.getListView().getChildCount(); i++) {
                colMgr.getListView().getChildAt(i).setActivated(false);
            }
        }

        //send event to breadcrumb
        EventBus.getDefault().post(new BreadcrumbWidget.BreadcrumbEvent(columnManager.getColumns().size() - 1));
    }

    /**
     * Passed to the password check in onResume; it has the same effect as returnToMain.
     */
    private void returnToMainOnResume() {
        MainActivity.pendingNavigation.returnToMain = true;
        finish();
    }

    /**
     * Target of the delayed post in onStart.
     */
    private void refreshAfterStart() {
        refreshOnUiThread();
    }

    /**
     * This method loads the given section
     *
     * @param section      Section to load
     */
    public void loadSection(InstallationDetailActivity.HomeSection section) {
        // A null section is ignored, and FUNCTIONS is the only case handled.
        if (section != null) {
            List<AbstractWrapper> list;
            GenericWrapper wrapper;

            switch (section) {
                case FUNCTIONS:
                    list = new ArrayList<>();
                    // Without a configuration the list stays empty, but the root wrapper is still
                    // built and shown.
                    if (App.conf != null) {

                        //add burglar alarm
                        if (!Iterables.isEmpty(Notifications.getAlarmNotificationComobjs())) {
                            list.add( new GenericWrapper(R.id.functions_burglaralarm, getResources().getString(R.string.function_burglaralarm), "#2131623948") );
                        }

                        //add energy
                        if (App.conf.getEnergy() != null && App.conf.getEnergy().getCounter() != null && App.conf.getEnergy().getCounter().size() != 0) {
                            // MEDIUM size with CounterListAdapter makes the energy level open as a
                            // list of counters on smartphones.
                            GenericWrapper wrapperDiscreteCounter = new GenericWrapper(R.id.functions_energy, getResources().getString(R.string.function_energy), "#2131623999", null, null, null, ColumnWidget.ColumnSize.MEDIUM, CounterListAdapter.class);
                            wrapperDiscreteCounter.addCounterChildren(this, App.conf.getEnergy().getCounter());
                            list.add( wrapperDiscreteCounter );
                        }

                        //add cameras
                        if (App.conf.getCameras() != null && App.conf.getCameras().getCamera() != null && App.conf.getCameras().getCamera().size() > 0) {
                            // SMALL size makes the cameras level open as a grid on smartphones.
                            GenericWrapper wrapperCamera = new GenericWrapper(R.id.functions_cameras, getResources().getString(R.string.cameras_title), "#2131623951", null, null, null, ColumnWidget.ColumnSize.SMALL, null);
                            wrapperCamera.addCameraChildren(this, App.conf.getCameras().getCamera());
                            list.add( wrapperCamera );
                        }
                    }

                    //create wrapper and display it
                    wrapper = new GenericWrapper(R.id.functions, getResources().getString(R.string.functions_label), "v2131230849", null, list, null, ColumnWidget.ColumnSize.SMALL, BaseRowAdapter.class);

                    // On smartphones the root becomes the bottom of the stack that the back paths
                    // return to.
                    if (App.isSmartphone()) {
                        wrapperStack.add(wrapper);
                        showWrapper(wrapper);

                    } else {
                        // On tablets the first column is built straight from the list with a fixed
                        // header icon and title instead of the root wrapper's own.
                        ColumnWidget column = new ColumnWidget(this, ColumnWidget.ColumnSize.SMALL);
                        if (column.getHeaderIconImg() != null) {
                            column.getHeaderIconImg().setImageResource(R.drawable.functions);
                        }
                        if (column.getHeaderTitleLbl() != null) {
                            column.getHeaderTitleLbl().setText(R.string.functions_label);
                        }
                        column.setDataWithAdapter(list, BaseRowAdapter.class);
                        // Single choice mode lets the list keep one highlighted row in the
                        // functions column.
                        column.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                        column.getListView().setOnItemClickListener(new FunctionsItemClickListener(column));

                        // Becomes the column at index 0 that removeColumnsFrom(1, ...) keeps
                        // elsewhere.
                        columnManager.addFirstColumn(column);
                    }
                    break;
            }
        }
    }

    //=============================================================================================
    //BREADCRUMB DELEGATE

    @Override
    public void clickedOnBreadcrumbItemWithIndex(int index) {  //called only for tablet
        // Acts only when at least two columns exist and index points at a column before the last.
        // Example: columns 0 to 2 with index 0 removes columns 1 and 2 and keeps the functions
        // list; index 2 is the last column and is ignored.
        if (columnManager != null && columnManager.getColumns() != null && columnManager.getColumns().size() > 1 && index < columnManager.getColumns().size() - 1 && index >= 0) {

            columnManager.removeColumnsFromWithCallback(index + 1, this::deselectLastColumn, null);

            //send event to breadcrumb
            EventBus.getDefault().post(new BreadcrumbWidget.BreadcrumbEvent(index));
        }
    }

    //=============================================================================================
    //CAMERAS DELEGATE

    @Override
    public void cycleCamerasFrom(boolean goOn, KnxInstallation.Cameras.Camera camera) {
        // goOn true starts or restarts automatic cycling from the given camera; false stops it.
        if (goOn) {
            ColumnWidget cameraListWidget = null;
            CameraWidget cameraContentWidget = null;

            // A non-null columnManager means a tablet. The scan looks for the first column
            // containing a camera row and for a CameraWidget column, and smartphones instead take
            // the widget at child 0 of specificContentLayout.
            if (columnManager != null && columnManager.getColumns() != null) {   //tablet ?
                for (FrameLayout column : columnManager.getColumns()) {
                    if (column instanceof ColumnWidget && ((ColumnWidget) column).getData() != null) {
                        for (Object rowItem : ((ColumnWidget) column).getData()) {
                            if (rowItem instanceof GenericWrapper && ((GenericWrapper) rowItem).getWrappedObject() instanceof KnxInstallation.Cameras.Camera) {
                                cameraListWidget = (ColumnWidget) column;
                                // This break leaves only the row loop; the column loop keeps going
                                // until both widgets are found.
                                break;
                            }
                        }
                    } else if (column instanceof CameraWidget) {
                        cameraContentWidget = (CameraWidget) column;
                    }

                    if (cameraListWidget != null && cameraContentWidget != null) {
                        break;
                    }
                }
            } else if (App.isSmartphone() && specificContentLayout.getChildAt(0) instanceof CameraWidget) { //else if smartphone
                cameraContentWidget = (CameraWidget)specificContentLayout.getChildAt(0);
            }

            // Without a camera widget on screen no timer is started.
            if (cameraContentWidget != null) {
                // Cancelling also clears selectedCamera, which is why the starting camera is
                // assigned only afterwards.
                cancelCameraTimer();

                selectedCamera = camera;
                cameraTimer = new Timer();
                // Copies into effectively final locals so the anonymous TimerTask and lambdas can
                // capture them.
                ColumnWidget finalCameraListWidget = cameraListWidget;
                CameraWidget finalCameraContentWidget = cameraContentWidget;
                // The task runs on the timer's own thread, first after one interval and then every
                // interval; all view changes are posted with runOnUiThread.
                cameraTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        //find the camera following the selected one
                        int cameraListIndex = 0;
                        if (selectedCamera != null) {
                            // Picks the camera after the current one. Example: with 3 cameras and
                            // the current one at index 2, no index equals 3, so selectedCamera
                            // stays null and the fallback below wraps to index 0.
                            int currentIndex = indexOfCamera(selectedCamera);
                            // Cleared first so that a null after the loop means no following
                            // camera was found.
                            selectedCamera = null;

                            if (App.conf != null && App.conf.getCameras() != null && App.conf.getCameras().getCamera() != null && App.conf.getCameras().getCamera().size() > 0) {
                                int i = 0;
                                for (KnxInstallation.Cameras.Camera cam : App.conf.getCameras().getCamera()) {
                                    if (i == currentIndex + 1) {
                                        selectedCamera = cam;
                                        cameraListIndex = i;
                                        break;
                                    }
                                    i++;
                                }

                                //if we did not find a camera (end of menu), we return to the first item
                                if (selectedCamera == null) {
                                    selectedCamera = App.conf.getCameras().getCamera().get(0);
                                    cameraListIndex = 0;
                                }
                            }
                        }

                        // A null here means no cameras are configured, or that cancelCameraTimer
                        // ran meanwhile, and the timer is then stopped.
                        if (selectedCamera != null) {
                            if (App.isSmartphone()) { //execute in UI Thread
                                // Captured copy, because selectedCamera may change on the timer
                                // thread before the posted lambda runs.
                                KnxInstallation.Cameras.Camera nextCamera = selectedCamera;
                                InstallationDetailActivity.this.runOnUiThread(() -> {

                                    //update smartphone camera
                                    finalCameraContentWidget.setCamera(nextCamera);

                                    //change breadcrumb for smartphone
                                    if (nextCamera.getIcon() != null && nextCamera.getIcon().startsWith("#")) {
                                        breadcrumb.setSvgIconAtIndex(Integer.parseInt(nextCamera.getIcon().substring(1)), 0);
                                    } else {
                                        breadcrumb.setIconBitmapAtIndex(App.getInstance().getIconBitmap(nextCamera.getIcon()), 0);
                                    }
                                });

                            } else { //execute in UI Thread

                                //delete selection in cameras column menu and highlight new one
                                int finalCameraListIndex = cameraListIndex;
                                if (finalCameraListWidget != null && finalCameraListWidget.getListView() != null) {
                                    // On tablets the cycle simulates a tap on the cameras column
                                    // row at cameraListIndex. FunctionsItemClickListener then
                                    // selects the row, reuses the last CameraWidget and updates
                                    // the breadcrumb.
                                    InstallationDetailActivity.this.runOnUiThread(() -> finalCameraListWidget.getListView().performItemClick(finalCameraListWidget.getListView().getChildAt(finalCameraListIndex), finalCameraListIndex, finalCameraListWidget.getListView().getAdapter().getItemId(finalCameraListIndex) ));
                                }
                            }

                        } else {
                            cancelCameraTimer();
                        }
                    }
                }, App.prefs.camerasLoopCycleTimeInterval, App.prefs.camerasLoopCycleTimeInterval);
            }
        } else {
            // goOn false stops cycling and forgets the selected camera.
            cancelCameraTimer();
        }
    }

    //=============================================================================================
    //BASE ACTIVITY

    @Override
    public int getLayoutResId() {
        // The same layout serves both device kinds; initContent chooses which views to use with
        // App.isSmartphone.
        return R.layout.activity_detail_phone;
    }

    /**
     * Order matters: views are looked up first, the smartphone adapter or the tablet ColumnManager
     * is set up next, and loadSection runs last because both showWrapper and addFirstColumn need
     * them.
     */
    @Override
    protected void initContent() {
        this.passwordLock = new PasswordChecker(this);

        //views
        backgroundLayout = findView(R.id.layBackground);
        appLogoButton = findView(R.id.cmdAppLogo);
        rightLogoImage = findView(R.id.imgRightLogo);
        fixedNavigationLayout = findView(R.id.detail_navigationbar_fixed_layout);
        floatingNavigationLayout = findView(R.id.detail_navigationbar_floating_layout);
        navigationBar = findView(R.id.functions_navigationbar);
        breadcrumb = findView(R.id.detail_breadcrumb);
        contentLayout = findView(R.id.detail_content_layout);
        specificContentLayout = findView(R.id.detail_specific_content_layout);
        houseNameLabel = findView(R.id.lblMainCurrentHouseName);
        demoMessageLabel = findView(R.id.lblDemoMessage);
        menuButton = findView(R.id.detail_menu_btn);

        contentTitleLayout = findView(R.id.detail_content_title_layout);
        contentTitleLabel =  findView(R.id.detail_content_title_lbl);
        contentGrid = findView(R.id.detail_content_grid);

        //for smartphone
        contentList = findView(R.id.detail_content_list);

        //estabilish subviews relationships
        navigationBar.setActivity(this);
        // Breadcrumb slot 0 starts with the functions icon, and the item taps overwrite the slots
        // after it.
        breadcrumb.getFirstButton().setImageResource(R.drawable.functions);
        breadcrumb.setDelegate(this);

        if (App.isSmartphone()) {
            // Only smartphones have the toggle-driven navigation panel.
            menuButton.setOnCheckedChangeListener(this::onFunctionsToggled);

            BaseRowAdapter adapter = new BaseRowAdapter<>(this);
            contentGrid.setAdapter(adapter);
            contentGrid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
            // One shared listener without a column, because smartphones show a single grid or
            // list.
            FunctionsItemClickListener itemClickListener = new FunctionsItemClickListener();
            contentGrid.setOnItemClickListener(itemClickListener);
            contentList.setOnItemClickListener(itemClickListener);

            //show corresponding layouts
            specificContentLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            floatingNavigationLayout.setVisibility(View.GONE);
            fixedNavigationLayout.setVisibility(View.VISIBLE);

        } else {
            //set logo on right
            BitmapLoader.setImageCached(rightLogoImage, R.raw.logo_welvimex, R.dimen.activity_main_app_logo_right_width, R.dimen.activity_main_app_logo_right_height);

            //set current plant name
            houseNameLabel.setText(App.conf.getName());

            //initialize column manager
            columnManager = new ColumnManager(this, contentLayout);
        }

        //handler
        appLogoButton.setOnClickListener(this::onLogoClicked);

        //set callback for demo message
        if (App.conf != null && App.conf.getMessage() != null) {
            // The demo message label is clickable only when a message is configured; otherwise it
            // is hidden.
            demoMessageLabel.setText(MainActivity.buildMessageText(App.conf.getMessage()));
            demoMessageLabel.setVisibility(View.VISIBLE);
            demoMessageLabel.setOnClickListener(this::openMessageLink);
        } else {
            demoMessageLabel.setVisibility(View.GONE);
        }

        //register to receive alarm broadcast
        alarmReceiver = new InstallationDetailActivity.AlarmReceiver();
        // Only broadcasts with this exact action string reach AlarmReceiver.
        IntentFilter filter = new IntentFilter("com.welvimex.knx.gathome.ALARM");
        registerReceiver(alarmReceiver, filter);

        //populate functions list
        loadSection(InstallationDetailActivity.HomeSection.FUNCTIONS);
    }

    /**
     * With more than one tablet column, it clears selection data and visible row states in every
     * column, keeps only the functions column, and resets the breadcrumb to 0. Otherwise, on
     * smartphones, it closes an open camera and resets the stack to its root.
     */
    public void goBackOneLevel() {
        if (columnManager != null && columnManager.getColumns() != null && columnManager.getColumns().size() > 1) {  //tablet and can pop back

            //unset selection in all lists
            if (columnManager.getColumns() != null) {
                for (int i=0; i<columnManager.getColumns().size(); i++) {

                    //unset the column rows selection
                    if (columnManager.getColumns().get(i) instanceof ColumnWidget) {
                        ColumnWidget column = (ColumnWidget) columnManager.getColumns().get(i);

                        for (Object rowItem : column.getData()) {
                            if (rowItem instanceof AbstractWrapper) {
                                ((AbstractWrapper) rowItem).setSelected(false);
                            }
                        }
                        // Clears activated and pressed on each visible row view, so no highlight
                        // remains after the columns are removed.
                        for (int j=0; j<column.getListView().getChildCount(); j++) {
                            View rowView = column.getListView().getChildAt(j);
                            rowView.setActivated(false);
                            rowView.setPressed(false);
                        }
                    }
                }
            }

            //keep the first column which contains functions
            columnManager.removeColumnsFrom(1, null);

            //send event to breadcrumb
            EventBus.getDefault().post(new BreadcrumbWidget.BreadcrumbEvent(0));

        } else {
            // A visible specificContentLayout means a camera is open on a smartphone; it is
            // emptied and the grid is shown again.
            if (specificContentLayout != null && specificContentLayout.getVisibility() == View.VISIBLE) { //smartphone ?

                specificContentLayout.setVisibility(View.GONE);
                specificContentLayout.removeAllViews();

                contentLayout.setVisibility(View.VISIBLE);
                contentGrid.setVisibility(View.VISIBLE);

                updateNavigationBarPlacement();
            }

            // Drops every level above the root: for a stack [root, energy, x], only root stays and
            // is shown.
            if (wrapperStack != null && wrapperStack.size() > 1) {   //smartphone showing content layout ?

                GenericWrapper firstWrapperOfStack = wrapperStack.get(0);  //backup first wrapper and create a new stack

                wrapperStack.clear();
                wrapperStack.add(firstWrapperOfStack);

                //show the first wrapper of stack
                showWrapper(firstWrapperOfStack);
            }
        }
    }

    /**
     * Example: with 3 cameras, index 2 plus 1 is 3, which is above 2, so it wraps to 0. An unknown
     * camera counts as index 0 and moves to 1. Only an open smartphone camera view is updated;
     * selectedCamera is set so that a running cycle continues from here.
     */
    @Override
    public void nextCameraOf(KnxInstallation.Cameras.Camera camera) {
        int nextIndex = indexOfCamera(camera) + 1;
        if (nextIndex > App.conf.getCameras().getCamera().size() - 1) {
            nextIndex = 0;
        }

        KnxInstallation.Cameras.Camera cameraOfNextIndex = App.conf.getCameras().getCamera().get(nextIndex);
        if (cameraOfNextIndex != null){
            if (App.isSmartphone() && specificContentLayout.getChildAt(0) instanceof CameraWidget) {
                selectedCamera = cameraOfNextIndex;
                ((CameraWidget)specificContentLayout.getChildAt(0)).setCamera(cameraOfNextIndex);
                if (cameraOfNextIndex.getIcon() != null && cameraOfNextIndex.getIcon().startsWith("#")) {
                    breadcrumb.setSvgIconAtIndex(Integer.parseInt(cameraOfNextIndex.getIcon().substring(1)), 0);
                } else {
                    breadcrumb.setIconBitmapAtIndex(App.getInstance().getIconBitmap(cameraOfNextIndex.getIcon()), 0);
                }
            }
        }
    }

    /**
     * Example: index 0 minus 1 is -1, which wraps to the last index, size - 1. Like nextCameraOf,
     * this only acts on smartphones with a camera view open.
     */
    @Override
    public void previousCameraOf(KnxInstallation.Cameras.Camera camera) {
        int previousIndex = indexOfCamera(camera) - 1;
        if (previousIndex < 0) {
            previousIndex = App.conf.getCameras().getCamera().size() - 1;
        }

        KnxInstallation.Cameras.Camera cameraOfPreviousIndex = App.conf.getCameras().getCamera().get(previousIndex);
        if (cameraOfPreviousIndex != null) {
            if (App.isSmartphone() && specificContentLayout.getChildAt(0) instanceof CameraWidget) {
                selectedCamera = cameraOfPreviousIndex;
                ((CameraWidget)specificContentLayout.getChildAt(0)).setCamera(cameraOfPreviousIndex);
                if (cameraOfPreviousIndex.getIcon() != null && cameraOfPreviousIndex.getIcon().startsWith("#")) {
                    breadcrumb.setSvgIconAtIndex(Integer.parseInt(cameraOfPreviousIndex.getIcon().substring(1)), 0);
                } else {
                    breadcrumb.setIconBitmapAtIndex(App.getInstance().getIconBitmap(cameraOfPreviousIndex.getIcon()), 0);
                }
            }
        }
    }

    /**
     * Smartphones close an open camera first, then pop one wrapper level, and only then leave the
     * activity. Tablets remove the last column while more than one exists and call popToBreadcrumb
     * afterwards.
     */
    @Override
    public void onBackPressed() {

        if (App.isSmartphone() ) {
            if (specificContentLayout != null && specificContentLayout.getVisibility() == View.VISIBLE) {
                specificContentLayout.setVisibility(View.GONE);
                specificContentLayout.removeAllViews();

                contentLayout.setVisibility(View.VISIBLE);
                contentGrid.setVisibility(View.VISIBLE);

                updateNavigationBarPlacement();

            } else if (wrapperStack != null && wrapperStack.size() > 1) {
                // Pops the top level and shows the new top: for example, [root, energy] becomes
                // [root] and the root grid is shown again.
                wrapperStack.remove(wrapperStack.size() - 1);
                showWrapper(wrapperStack.get(wrapperStack.size() - 1));
            } else {
                super.onBackPressed();  //we pop back to main activity
            }

        } else {
            if (columnManager.getColumns() != null && columnManager.getColumns().size() > 1) {
                columnManager.removeLastColumn(this::popToBreadcrumb);

            } else {
                super.onBackPressed();  //we pop back to main activity
            }
        }
    }

    /**
     * This method is called when this activity is created
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This method is called when this activity is destroyed
     */
    @Override
    public void onDestroy() {
        // The receiver is unregistered only when lifecycle handling is not suppressed.
        if (!suppressLifecycle) {
            //unregister receiver
            unregisterReceiver(alarmReceiver);
        }

        super.onDestroy();
    }

    /**
     * This method is called when this activity is paused
     */
    @Override
    protected void onPause() {
        // Cancels any pending password prompt so that it does not outlive the paused screen.
        super.onPause();

        //cancel password if any
        passwordLock.cancel();
    }

    /**
     * This method is called when this activity is resumed
     */
    @Override
    protected void onResume() {
        // Computed before App.currentActivity is set to this below. It is true when arriving from
        // another activity that is not SettingsActivity, or when a password window is already
        // open.
        boolean opensPasswordWindow = (App.currentActivity != this && !(App.currentActivity instanceof SettingsActivity)) || App.getInstance().isPasswordWindowOpened();
        super.onResume();
        if (suppressLifecycle) {
            return;
        }

        //save reference
        App.currentActivity = this;

        //check if user requested to return to main
        if (MainActivity.pendingNavigation.shouldReturnToMain()) {
            // finish does not return early, so the rest of onResume still runs for this pass.
            finish();
        }

        //update connection icon
        App.setConnectedIconState(App.comm.isConnected() || (App.conf != null && App.conf.isDemo()));

        //refresh background and burglar alarm button
        MainActivity.updateBackground(backgroundLayout);
        // Enables or disables the favourites and functions buttons on the navigation bar.
        navigationBar.refreshFavouritesBtnEnableState();
        navigationBar.refreshFunctionsBtnEnableState();
        MainActivity.applyTitleColor(this);

        //check password at the end
        passwordLock.checkPassword(opensPasswordWindow, this::returnToMainOnResume);
    }

    /**
     * This method is called when this activity start
     */
    @Override
    protected void onStart() {
        super.onStart();
        // When not suppressed, the alarm background refresh is posted 500 ms later, because
        // updateAlarmBackground needs laid-out row views and does nothing while getChildAt(0) is
        // still null.
        if (suppressLifecycle) {
            return;
        }

        //refresh alarm background after a short delay
        App.getInstance().getHandler().postDelayed(this::refreshAfterStart, 500);
    }

}
