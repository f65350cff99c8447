/*
 * Lists the configured burglar alarm areas and, when one is picked, that area's sectors, each of
 * which can be expanded to show details. initContent finds the views, wraps the general area and
 * every configured area with its sectors into the area list, and registers a receiver for alarm
 * broadcasts that refreshes the list. App.isSmartphone() picks between two layouts: on phone the
 * sector list is stacked over the area list with a second bar for going back, while on tablet a
 * separate sectors panel is driven together with a breadcrumb. onResume may ask for the burglar
 * alarm password and finishes the activity on a wrong entry or cancel. selectedAreaIndex,
 * selectedSectorIndex and suppressCheckEvents carry the selection state between the list handlers,
 * back navigation and the breadcrumb.
 */
package com.welvimex.knx.gathome.activities.burglar_alarm;

import de.greenrobot.event.EventBus;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.adapters.AreaListAdapter;
import com.welvimex.knx.gathome.adapters.SectorAdapter;
import com.welvimex.knx.gathome.activities.BaseActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.activities.settings.SettingsActivity;
import com.welvimex.knx.gathome.custom_ui.BreadcrumbWidget;
import com.welvimex.knx.gathome.custom_ui.NavigationBar;
import com.welvimex.knx.gathome.model.list_wrappers.AreaWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.GeneralAreaWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.SectorWrapper;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.PasswordChecker;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import java.util.ArrayList;
import java.util.Collection;

public class BurglarAlarmActivity extends BaseActivity implements BreadcrumbWidget.BreadcrumbDelegate {

	LinearLayout background;
	
	// Main layout
	ImageButton appLogoButton;
	ImageView rightLogo;
	TextView houseNameLabel;
	CheckBox lateralMenuCheckBox;
	ViewGroup commandBar;
	ViewGroup secondBar;
	TextView secondBarText;
	
	// Breadcrumb
	BreadcrumbWidget breadcrumb;

	// Navigation
	ImageView currentItemIcon;
	TextView currentItemText;
	
	// Main area
	ViewGroup areasLayout;
	TextView title;
	RelativeLayout iconLayout;
	ImageView icon;
	ListView areaList;

	// Sectors
	ViewGroup sectorsLayout;
	TextView selectedAreaLabel;
	RelativeLayout selectedIconLayout;
	ImageView selectedIcon;
	ListView sectorList;
	
	// Other
	TextView demoMessageLabel;

	private AlarmReceiver alarmReceiver;
	private PasswordChecker connectivityHelper;
	
	/**
	 * Adapter position of the area whose sectors are shown, or -1 when none; on phone
	 * onBackPressed resets it so tapping the same area again rebuilds its sectors.
	 */
	int selectedAreaIndex = -1;
	/**
	 * Adapter position of the expanded sector row, or -1 when none is expanded; reset whenever a
	 * different area is selected because its new adapter starts collapsed.
	 */
	int selectedSectorIndex = -1;
	
	Collection<AreaWrapper> areaWrappers;
	AreaListAdapter areaAdapter;
	SectorAdapter sectorAdapter;
	/**
	 * Set to true by toggleSectorDetails around each programmatic setChecked;
	 * onSectorRowButtonClick does nothing while it is set.
	 */
	boolean suppressCheckEvents;
	String selectedAreaName;
	
	private NavigationBar navigationBar = null;
	
	// Events
	// ******
	@Override
	public void clickedOnBreadcrumbItemWithIndex(int selectedIndex) {
		// Posted before the switch, so every index reaches the event bus, including ones the
		// switch does not handle; index 1 only hides the panel, and selectArea rebuilds it later
		// because it checks the panel's visibility.
		EventBus.getDefault().post(new BreadcrumbWidget.BreadcrumbEvent(selectedIndex));
		
		switch (selectedIndex) {
		case 0:
			finish();
			break;

		case 1:
			// Back
			sectorsLayout.setVisibility(View.INVISIBLE);
			break;
		}
	}
	
	private void onPasswordCancelled(DialogInterface dialog, int which) {
		finish(); // This will return to the previous activity.
	}

	private void onBackClicked(View v) {
		onBackPressed();
	}

	/**
	 * Compares the typed text, untrimmed, against the already trimmed configured password, so a
	 * configured " 1234 " matches "1234" but not "1234 "; on a match nothing is done and the
	 * dialog simply closes.
	 */
	private void checkPassword(View dialogView, String password, DialogInterface dialog, int which) {
		EditText passwordField = (EditText) ViewUtils.findView(dialogView, com.welvimex.knx.gathome.R.id.txtHousePassword);
		if (!password.equals(passwordField.getText().toString())) {
			Toast.makeText(BurglarAlarmActivity.this, com.welvimex.knx.gathome.R.string.wrong_password, Toast.LENGTH_SHORT).show();
			finish(); // This will return to the previous activity.
		}
	}

	private void onSectorClick(AdapterView<?> parent, View view, int position, long id) {
		toggleSectorDetails(position, view);
	}

	private void onLateralMenuToggled(CompoundButton buttonView, boolean isChecked) {
		commandBar.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}

	private void onCurrentItemClicked(View v) {
		onBackPressed();
	}

	private void onSecondBarClicked(View v) {
		onBackPressed();
	}

	private void openMessageLink(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.conf.getMessage().getLink())));
	}
	
	private void onAppLogoClicked(View v) {
		returnToMainMenu();
	}
	
	/**
	 * Sets the shared pendingNavigation flag on MainActivity before finishing;
	 * leaveOnConnectionLost does exactly the same when the password checker reports a lost
	 * connection.
	 */
	private void returnToMainMenu() {
		MainActivity.pendingNavigation.homeRequested = true;
		finish();
	}

	private void leaveOnConnectionLost() {
		MainActivity.pendingNavigation.homeRequested = true;
		finish();
	}

	// Content and view handles
	// *************************
	@Override
	public int getLayoutResId() {
		return com.welvimex.knx.gathome.R.layout.activity_burglaralarm_phone;
	}

	@Override
	protected void initContent() {
		// Created first because onPause and onResume both call into it.
		connectivityHelper = new PasswordChecker(this);
		
		// Main layout
		background = findView(com.welvimex.knx.gathome.R.id.layBackground);
		lateralMenuCheckBox = findView(com.welvimex.knx.gathome.R.id.chkLateralMenu);
		appLogoButton = findView(com.welvimex.knx.gathome.R.id.cmdAppLogo);
		rightLogo = findView(com.welvimex.knx.gathome.R.id.imgLogoRight);
		houseNameLabel = findView(com.welvimex.knx.gathome.R.id.lblMainCurrentHouseName);
		commandBar = findView(com.welvimex.knx.gathome.R.id.layCmdBar);
		secondBar = findView(com.welvimex.knx.gathome.R.id.laySecondBar);
		secondBarText = findView(com.welvimex.knx.gathome.R.id.lblSecondBarText);
		
		// Navigation bar
		navigationBar = findView(com.welvimex.knx.gathome.R.id.burglaralarm_navigationbar);
		navigationBar.setActivity(BurglarAlarmActivity.this);
		
		// Breadcrumb
		breadcrumb = findView(com.welvimex.knx.gathome.R.id.burglaralarm_breadcrumb);

		// Navigation
		currentItemIcon = findView(com.welvimex.knx.gathome.R.id.imgCurrentItem);
		currentItemText = findView(com.welvimex.knx.gathome.R.id.lblCurrentItem);

		// Areas
		areasLayout = findView(com.welvimex.knx.gathome.R.id.layBurglarAlarmAreas);
		title = findView(com.welvimex.knx.gathome.R.id.lblBurglarAlarm);
		iconLayout = findView(com.welvimex.knx.gathome.R.id.layimgBurglarAlarm);
		icon = findView(com.welvimex.knx.gathome.R.id.imgBurglarAlarm);
		areaList = findView(com.welvimex.knx.gathome.R.id.lstBurglarAlarmAreas);
		
		// Sectors
		sectorsLayout = findView(com.welvimex.knx.gathome.R.id.layBurglarAlarmSectors);
		selectedAreaLabel = findView(com.welvimex.knx.gathome.R.id.lblSelectedBurglarAlarmArea);
		selectedIconLayout = findView(com.welvimex.knx.gathome.R.id.layimgBurglarAlarmArea);
		selectedIcon = findView(com.welvimex.knx.gathome.R.id.imgBurglarAlarmArea);
		sectorList = findView(com.welvimex.knx.gathome.R.id.lstBurglarAlarmSectors);

		// Other
		demoMessageLabel = findView(com.welvimex.knx.gathome.R.id.lblDemoMessage);

		appLogoButton.setOnClickListener(this::onAppLogoClicked);
		
		// Main column
		if (!App.isSmartphone()) {
			// On tablet the right logo and the column icon are loaded, and breadcrumb slots 0 and
			// 1 get the functions and burglar alarm icons; slot 2 is filled by selectArea with the
			// chosen area's icon.
			BitmapLoader.setImageUncached(rightLogo, com.welvimex.knx.gathome.R.raw.logo_welvimex, com.welvimex.knx.gathome.R.dimen.activity_main_app_logo_right_width, com.welvimex.knx.gathome.R.dimen.activity_main_app_logo_right_height);
		}
		if (!App.isSmartphone()) {
			BitmapLoader.setImageUncached(icon, com.welvimex.knx.gathome.R.raw.burglaralarm_function, com.welvimex.knx.gathome.R.dimen.activity_main_columns_icon_size, com.welvimex.knx.gathome.R.dimen.activity_main_columns_icon_size);
			breadcrumb.setDelegate(this);
			breadcrumb.setVectorAtIndex(com.welvimex.knx.gathome.R.drawable.functions, 0);
			breadcrumb.setSvgIconAtIndex(com.welvimex.knx.gathome.R.raw.burglaralarm_function, 1);
		} else {
			BitmapLoader.setImageUncached(currentItemIcon, com.welvimex.knx.gathome.R.raw.burglaralarm_function, com.welvimex.knx.gathome.R.dimen.activity_main_phone_left_and_nav_menu_background_icon_size, com.welvimex.knx.gathome.R.dimen.activity_main_phone_left_and_nav_menu_background_icon_size);
		}
		if (App.isSmartphone()) {
			currentItemIcon.setAlpha(1.0F);
		} else {
			icon.setAlpha(1.0F);
		}
		iconLayout.setAlpha(1.0F);
		
		// The demo message label stays as laid out unless a message is configured, in which case
		// tapping it opens the message link.
		if (App.conf.getMessage() != null) {
			demoMessageLabel.setText(MainActivity.buildMessageText(App.conf.getMessage()));
			demoMessageLabel.setVisibility(View.VISIBLE);
			demoMessageLabel.setOnClickListener(this::openMessageLink);
		}
		if (!App.isSmartphone()) {
			houseNameLabel.setText(App.conf.getName());
		}
		
		if (App.isSmartphone()) {
			// Command bar
			lateralMenuCheckBox.setOnCheckedChangeListener(this::onLateralMenuToggled);
			currentItemIcon.setOnClickListener(this::onCurrentItemClicked);
			secondBar.setOnClickListener(this::onSecondBarClicked);
			secondBarText.setOnClickListener(this::onBackClicked);
		}
		
		// Position 0 is always the general area and the configured areas follow in order, so with
		// areas A and B the list holds general at 0, A at 1 and B at 2; each area wrapper gets its
		// sectors before being added.
		areaWrappers = new ArrayList<>();
		areaWrappers.add(new GeneralAreaWrapper(this, App.conf.getBurglarAlarm().getGeneral()));
		for (KnxInstallation.BurglarAlarm.Area a : App.conf.getBurglarAlarm().getArea()) {
			AreaWrapper areaWrapper = new AreaWrapper(a);
			
			// Sectors
			for (KnxInstallation.BurglarAlarm.Area.Sector s : a.getSector()) {
				SectorWrapper sectorWrapper = new SectorWrapper(areaWrapper, s);
				areaWrapper.getSectors().add(sectorWrapper);
			}
			
			areaWrappers.add(areaWrapper);
		}
		areaAdapter = new AreaListAdapter(this);
		areaAdapter.addAll(areaWrappers);
		areaList.setAdapter(areaAdapter);
		areaList.setOnItemClickListener(this::onAreaClick);
		areaList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// Set a BroadcastReceiver to monitor events from alarms
		alarmReceiver = new AlarmReceiver();
		// Register the receiver for alarm broadcasts
		IntentFilter alarmFilter = new IntentFilter("com.welvimex.knx.gathome.ALARM");
		// Registered here and unregistered in onDestroy, where that step is skipped while
		// suppressLifecycle is set.
		registerReceiver(alarmReceiver, alarmFilter);
	}

	@Override
	public void onBackPressed() {
		// On phone a visible sector list is hidden, the area list brought forward, the header icon
		// and text reset and the second bar hidden, and the press is consumed; on tablet a visible
		// sectors panel is hidden with breadcrumb event 1, otherwise event 0 is posted and the
		// activity is left.
		if (App.isSmartphone()) {
			// If a sector area is shown, return to the area selection
			if (sectorList.getVisibility() == View.VISIBLE) {
				sectorList.setVisibility(View.GONE);
				areaList.bringToFront();
				
				// Clearing the index makes selectArea treat the next tap on the same area as a new
				// selection.
				selectedAreaIndex = -1;

				BitmapLoader.setIconImage(currentItemIcon, com.welvimex.knx.gathome.R.raw.burglaralarm_function);
				currentItemText.setText(com.welvimex.knx.gathome.R.string.function_burglaralarm);
				secondBar.setVisibility(View.GONE);
				return;
			}
		} else {
			if (sectorsLayout.getVisibility() == View.VISIBLE) {
				sectorsLayout.setVisibility(View.INVISIBLE);
				EventBus.getDefault().post(new BreadcrumbWidget.BreadcrumbEvent(1));
				return;
			}

			EventBus.getDefault().post(new BreadcrumbWidget.BreadcrumbEvent(0));
		}
		
		// Default action
		super.onBackPressed();
	}
	
	/**
	 * On each alarm broadcast the area rows are redrawn, the title color reapplied and the
	 * navigation bar asked to refresh its functions button; a receiver registered this way runs on
	 * the main thread, so the views can be touched directly.
	 */
	class AlarmReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Get alarm info
			int areaId = intent.getIntExtra("area", -1);
			int sectorId = intent.getIntExtra("sector", -1);
			boolean value = intent.getBooleanExtra("value", false);

			// Refresh UI
			areaAdapter.notifyDataSetChanged();
			MainActivity.applyTitleColor(BurglarAlarmActivity.this);
			EventBus.getDefault().post(new NavigationBar.RefreshNavigationBarEvent(NavigationBar.NavigationButtons.FUNCTIONS));
		}
	}
	
	// List events
	// ***********
	private void onAreaClick(AdapterView<?> parent, View view, int position, long id) {
		selectArea(position, view);
	}
	
	private void onSectorRowButtonClick(AdapterView<?> parent, View view, int position, long id) {
		if (!suppressCheckEvents) {
			// getChildAt counts only visible rows, so the adapter position is shifted by the first
			// visible position, e.g. position 7 with row 5 at the top gives child 2;
			// performItemClick then goes through onSectorClick just as a tap on the row would.
			sectorList.performItemClick(sectorList.getChildAt(position - sectorList.getFirstVisiblePosition()), position, 0);
		}
	}

	// List manipulation
	// *****************
	private void selectArea(int position, View view) {
		// Reselecting the same area does nothing, so the sector adapter and any expanded sector
		// stay as they are, unless the tablet's sector panel was closed in the meantime.
		if (position != selectedAreaIndex || (!App.isSmartphone() && sectorsLayout.getVisibility() != View.VISIBLE)) {
			// Start with no expanded sector, since a fresh SectorAdapter is created below.
			selectedSectorIndex = -1;
			if (!App.isSmartphone()) {
				// The tablet panel stays hidden unless the selected item wraps a non-null Area,
				// because it is only shown again in that branch.
				sectorsLayout.setVisibility(View.GONE);
			}

			if (selectedAreaIndex >= 0) {
				// Unselect the selected
				if (areaList.getChildAt(selectedAreaIndex) != null) {
					areaList.getChildAt(selectedAreaIndex).setBackgroundColor(getResources().getColor(com.welvimex.knx.gathome.R.color.element_unselected));
				}
			}
			view.setBackgroundColor(getResources().getColor(com.welvimex.knx.gathome.R.color.element_selected));

			selectedAreaIndex = position;
			AreaWrapper areaWrapper = areaAdapter.getItem(position);
			selectedAreaName = areaWrapper.getName();
			
			// Update area icon
			KnxInstallation.BurglarAlarm.Area area = (KnxInstallation.BurglarAlarm.Area) areaWrapper.getWrappedObject();
			// When the wrapped object is null the row is still highlighted and the index stored,
			// but no sector list is built or shown.
			if (area != null) {
				Bitmap areaBitmap = App.getInstance().getIconBitmap(area.getIcon());
				if (!App.isSmartphone()) {
					breadcrumb.setIconBitmapAtIndex(areaBitmap, 2);
				}

				// A new adapter per selection discards any expanded state from the previous area's
				// sector rows.
				sectorAdapter = new SectorAdapter(this);
				sectorAdapter.addAll(areaAdapter.getItem(position).getSectors());
				sectorAdapter.setItemClickListener((p, v, pos, id) -> onSectorRowButtonClick(p, v, pos, id));
				sectorList.setAdapter(sectorAdapter);
				sectorList.setOnItemClickListener((p, v, pos, id) -> onSectorClick(p, v, pos, id));
				sectorList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				
				if (App.isSmartphone()) {
					// The phone header fits on one line: trailing newlines are stripped and inner
					// ones become spaces, so "Ground\nFloor\n" shows as "Ground Floor"; the tablet
					// label below keeps inner newlines.
					currentItemText.setText(AppUtils.stripTrailingNewlines(area.getName()).replace("\n", " "));
					currentItemIcon.setImageBitmap(areaBitmap);
					sectorList.setVisibility(View.VISIBLE);
					sectorList.bringToFront();
					secondBar.setVisibility(View.VISIBLE);
				} else {
					selectedAreaLabel.setText(AppUtils.stripTrailingNewlines(area.getName()));
					selectedIcon.setImageBitmap(areaBitmap);
					sectorsLayout.setVisibility(View.VISIBLE);
					selectedIconLayout.setAlpha(1.0F);
					selectedIcon.setAlpha(1.0F);
				}
			}
		}
	}
	
	/**
	 * Expands the tapped sector row and collapses any other, or collapses the row if it is already
	 * expanded. A null view is looked up by its visible child index and the call returns if that
	 * row is off screen. A collapsed row is forced back to row_height and its cmdMore button
	 * unchecked, an expanded one wraps its content with the button checked.
	 */
	private void toggleSectorDetails(int position, View view) {
		if (view == null) {
			view = sectorList.getChildAt(position - sectorList.getFirstVisiblePosition());
			if (view == null) {
				return;
			}
		}
		
		CompoundButton commandButton = ViewUtils.findView(view, com.welvimex.knx.gathome.R.id.cmdMore);
		if (selectedSectorIndex != position) {
			if (selectedSectorIndex != -1) {
				// Unselect the selected, if any
				View unselectedView = sectorList.getChildAt(selectedSectorIndex - sectorList.getFirstVisiblePosition());
				// The previously expanded row may have scrolled off screen, in which case only the
				// index is replaced.
				if (unselectedView != null) {
					ViewUtils.setHeight(unselectedView, (int)getResources().getDimension(com.welvimex.knx.gathome.R.dimen.row_height));
					suppressCheckEvents = true;
					CompoundButton selectedButton = ViewUtils.findView(unselectedView, com.welvimex.knx.gathome.R.id.cmdMore);
					selectedButton.setChecked(false);
					selectedButton.postInvalidate();
					suppressCheckEvents = false;
				}
			}
			// WRAP_CONTENT lets the row grow to its detail content, and requestLayout makes the
			// list measure it again.
			view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			sectorList.requestLayout();
			
			selectedSectorIndex = position;
			suppressCheckEvents = true;
			commandButton.setChecked(true);
		} else {
			ViewUtils.setHeight(view, (int)getResources().getDimension(com.welvimex.knx.gathome.R.dimen.row_height));
			
			selectedSectorIndex = -1;
			suppressCheckEvents = true;
			commandButton.setChecked(false);
		}
		// Cleared on every path that gets past the null-view return, so later user clicks on row
		// buttons are handled again.
		suppressCheckEvents = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		// Skipped entirely while suppressLifecycle is set, the receiver included.
		if (!suppressLifecycle) {
			areaAdapter.initInflater();
			if (alarmReceiver != null) {
				// Unregister the alarm receiver
				unregisterReceiver(alarmReceiver);
			}
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		App.restoreScreenDpi(this);
		// Stops any check started by onResume so it does not run while the activity is paused.
		connectivityHelper.cancel();
	}

	@Override
	protected void onResume() {
		// Computed before super.onResume and before currentActivity is set to this, so it reflects
		// whether the user arrived from another activity other than settings, or a password window
		// is open; it is passed on to the password checker at the end.
		boolean passwordRequired = (App.currentActivity != this && !(App.currentActivity instanceof SettingsActivity)) || App.getInstance().isPasswordWindowOpened();
		super.onResume();
		if (suppressLifecycle) {
			return;
		}
		
		App.currentActivity = this;
		
		App.setConnectedIconState(App.comm.isConnected() || App.conf.isDemo());
		
		MainActivity.updateBackground(background);
		if (navigationBar != null) {
			navigationBar.refreshFavouritesBtnEnableState();
			navigationBar.refreshFunctionsBtnEnableState();
		}
		MainActivity.applyTitleColor(this);

		// Burglar alarm password
		if (App.conf.getOptions().getBurglarAlarmPassword() != null && App.conf.getOptions().getBurglarAlarmPassword().trim().length() != 0) {
			final String password = App.conf.getOptions().getBurglarAlarmPassword().trim();
			LayoutInflater inflater = getLayoutInflater();
			@SuppressLint("InflateParams") final View dialogView = inflater.inflate(com.welvimex.knx.gathome.R.layout.dialog_password_app, null);
			TextView mainLabel = ViewUtils.findView(dialogView, com.welvimex.knx.gathome.R.id.lblDialogMessage);
			mainLabel.setText(com.welvimex.knx.gathome.R.string.enter_burglaralarm_password);
			// Shown on every resume that gets this far; it cannot be dismissed by back or outside
			// taps, so only OK (check) or Cancel (finish) closes it.
			new AlertDialog.Builder(BurglarAlarmActivity.this)
					.setTitle(App.conf.getName())
					.setView(dialogView)
					.setCancelable(false)
					.setPositiveButton(com.welvimex.knx.gathome.R.string.ok, (dialog, which) -> checkPassword(dialogView, password, dialog, which))
					.setNegativeButton(com.welvimex.knx.gathome.R.string.cancel, (dialog, which) -> onPasswordCancelled(dialog, which))
					.create()
					.show();
		}
		
		connectivityHelper.checkPassword(passwordRequired, this::leaveOnConnectionLost);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (suppressLifecycle) {
			return;
		}
	}
}
