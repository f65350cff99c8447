/*
 * Lists the houses in App.houses, lets the user make one current and opens it in the main screen.
 * Picking a row moves that house to position 0 and makes it current. Opening first waits for any
 * live connection to drop. It then checks the configuration's expiry date and an optional password
 * before starting the main activity. A long press on a house row offers deletion, and a long press
 * on the top logo offers import of a .gwkapp file. Most state is shared through static App fields
 * (conf, houses, passwordAsked, importedProjects), so the order of updates to them matters.
 */
package com.welvimex.knx.gathome.activities.houses;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.BaseActivity;
import com.welvimex.knx.gathome.activities.SplashActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.activities.settings.SettingsActivity;
import com.welvimex.knx.gathome.custom_ui.FileDialog;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BackgroundTask;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.FileUtils;
import com.welvimex.knx.gathome.util.StringUtils;
import com.google.common.base.Joiner;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class HousesActivity extends BaseActivity {
	TextView selectHouseLabel, currentHouseNameLabel;
	ImageView logoImage, bottomLogoImage;
	ImageButton homeButton, favouritesButton, settingsButton, optionsMenuButton, roundArrowButton;
	LinearLayout topLayout;
	ViewGroup activityLayout, centralBox, currentHouseBar, bottomSpaceLayout;
	ListView housesList;
	ArrayAdapter<String> housesAdapter;
	Space bottomSpace;

	/**
	 * noHousesDialogShown keeps the "no houses" alert from stacking on every onResume until OK is
	 * pressed; suppressWarning comes from the intent and skips that alert for one onResume only.
	 */
	private boolean noHousesDialogShown = false, suppressWarning = false;
	/**
	 * importedProjects entries are tab-separated with the id in field 0 and the name in field 1,
	 * e.g. "7\tVilla" gives "Villa"; an entry without a tab throws ArrayIndexOutOfBoundsException.
	 */
	private static String extractHouseName(String houseFullName) {
		String[] fields = houseFullName.split("\t");
		return fields[1];
	}
	
	private static String extractHouseId(String houseFullName) {
		String[] fields = houseFullName.split("\t");
		return fields[0];
	}
	
	/**
	 * Forces the soft keyboard open once the password field gains focus; losing focus leaves the
	 * mode unchanged.
	 */
	private static void applySoftInputMode(AlertDialog dialog, View view, boolean hasFocus) {
		if (hasFocus) {
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}
	
	private void onHouseNameClicked(View v) {
		openCurrentHouse();
	}
	
	private void onHomeClicked(View v) {
		openCurrentHouse();
	}
	
	private void onFavouritesClicked(View v) {
		openHouseFromMenu();
	}
	
	private void onSettingsClicked(View v) {
		openSettings();
	}

	private void onMenuClicked(View v) {
		openOptionsMenu();
	}
	
	private void onHouseBarClicked(View v) {
		openCurrentHouse();
	}
	
	private void onHouseSelectorClicked(View v) {
		openCurrentHouse();
	}
	
	/**
	 * i is the adapter position, which selectHouse turns into the house entry.
	 */
	private void onHouseItemClicked(AdapterView parent, View v, int i, long l) {
		selectHouse(i);
	}
	
	/**
	 * Clearing the flag lets the next onResume show the alert again if there are still no houses.
	 */
	private void onNoHousesDismissed(DialogInterface dialog, int which) {
		this.noHousesDialogShown = false;
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.activity_houses_phone;
	}

	/**
	 * Shows an optional toast, keeps suppress_warning for the next onResume, and reapplies the
	 * saved language when asked. configChangeHandled is cleared before updateConfiguration; if the
	 * framework did not call onConfigurationChanged, it is called here so the label text is
	 * refreshed in the new locale.
	 */
	@Override
	protected void onNewIntent(Intent i) {
		String toastMsg = i.getStringExtra(MESSAGE);	
		if (toastMsg != null) {
			Toast.makeText(this, toastMsg, Toast.LENGTH_LONG).show();
		}
		suppressWarning = i.getBooleanExtra("suppress_warning", false);
		
		boolean languageChanged = i.getBooleanExtra("language_changed", false);

		if (languageChanged && App.prefs.language != null) {
			Locale languageParam = new Locale(App.prefs.language);
			Locale currentLang = Locale.getDefault();
			if (! currentLang.equals(languageParam)) {
				Locale.setDefault(languageParam);
				Configuration conf = new Configuration();
				conf.locale = languageParam;
				configChangeHandled = false;
				getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
				if (! configChangeHandled) {
					onConfigurationChanged(conf);
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * House rows get a header with the entry and one item per string in housesContextMenuItems,
	 * using the index as item id; onContextItemSelected treats id 0 as delete. The logo instead
	 * opens a file picker limited to .gwkapp files, whose choice goes to importHouseFile.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		if (view.getId() == R.id.lstHomeHouses) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
		    menu.setHeaderTitle(housesAdapter.getItem(info.position));
		    String[] items = getResources().getStringArray(R.array.housesContextMenuItems);
		    for (int i = 0; i < items.length; i++) {
		      menu.add(Menu.NONE, i, i, items[i]);
		    }
		} else if (view.getId() == R.id.imgLogoApp) {
			Intent intent = new Intent();
			FileDialog fileDialog = new FileDialog(this, null);
			fileDialog.setFileEndsWith(".gwkapp");
			fileDialog.addFileListener(this::importHouseFile);
			fileDialog.showDialog();
		}
	}
	
	/**
	 * Set by onConfigurationChanged, so a language switch can tell whether the framework already
	 * dispatched the change.
	 */
	private boolean configChangeHandled;
	
	/**
	 * Binds all views first, because refreshHouseView, the listeners and populateHouseList below
	 * use them. It then applies the saved language, loads icons, shows the current house and
	 * registers the list and the logo for context menus.
	 */
	@Override
	protected void initContent() {
		activityLayout = findView(R.id.layActivityHouses);
		centralBox = findView(R.id.layHousesCentralBox);
		selectHouseLabel = findView(R.id.lblSelectHouse);
		currentHouseNameLabel = findView(R.id.lblHomeCurrentHouseName);
		housesList = findView(R.id.lstHomeHouses);
		logoImage = findView(R.id.imgLogoApp);
		bottomLogoImage = findView(R.id.imgBottomLogoHouses);
		homeButton = findView(R.id.cmdHome);
		favouritesButton = findView(R.id.cmdFavourites);
		settingsButton = findView(R.id.cmdSettings);
		optionsMenuButton = findView(R.id.cmdOptionsMenu);
		topLayout = findView(R.id.activityHousesTopLayout);
		currentHouseBar = findView(R.id.layCurrentHouseBar);
		roundArrowButton = findView(R.id.houses_round_arrow_btn);
		bottomSpaceLayout = findView(R.id.layHousesInfSpace);
		bottomSpace = findView(R.id.spcHousesInfSpace);
		if (App.prefs.language != null) {
			Locale languageParam = new Locale(App.prefs.language);
			Locale currentLang = Locale.getDefault();
			if (! currentLang.equals(languageParam)) {
				Locale.setDefault(languageParam);
				Configuration conf = new Configuration();
				conf.locale = languageParam;
				configChangeHandled = false;
				getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
				if (! configChangeHandled) {
					onConfigurationChanged(conf);
				}
			}
        }
		BitmapLoader.setImageCached(bottomLogoImage, R.raw.logo_welvimex, R.dimen.app_logo_bottom_width, R.dimen.app_logo_bottom_height);
		// The top logo is rendered in onPreDrawLogo, since its bitmap size depends on the logo's
		// measured width and height.
		logoImage.getViewTreeObserver().addOnPreDrawListener(this::onPreDrawLogo);
		BitmapLoader.setImageCached(homeButton, R.raw.home, R.dimen.button_bar_icon_houses_width, R.dimen.button_bar_icon_houses_height);
		BitmapLoader.setImageCached(favouritesButton, R.raw.favourites, R.dimen.button_bar_icon_houses_width, R.dimen.button_bar_icon_houses_height);
		BitmapLoader.setImageCached(settingsButton, R.raw.settings_houses, R.dimen.button_bar_icon_houses_width, R.dimen.button_bar_icon_houses_height);
		refreshHouseView(true);
		currentHouseNameLabel.setOnClickListener(this::onHouseNameClicked);
		homeButton.setOnClickListener(this::onHomeClicked);
		favouritesButton.setOnClickListener(this::onFavouritesClicked);
		settingsButton.setOnClickListener(this::onSettingsClicked);
		optionsMenuButton.setOnClickListener(this::onMenuClicked);
		optionsMenuButton.bringToFront();
		// The options button is still laid out but is invisible outside debug builds.
		if (!App.DEBUG) optionsMenuButton.setVisibility(View.INVISIBLE);
		// The current-house bar is optional, so findView may return null here and no listener is
		// attached then.
		if (currentHouseBar != null) {
			currentHouseBar.setOnClickListener(this::onHouseBarClicked);
		}
		roundArrowButton.setOnClickListener(this::onHouseSelectorClicked);
		BitmapLoader.setImageCached(roundArrowButton, R.raw.home_round_arrow, R.dimen.home_arrow_icon_size, R.dimen.home_arrow_icon_size);
		housesList.setOnItemClickListener(this::onHouseItemClicked);
		housesList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// A timeout of zero drops all remembered password entries, so a protected house prompts
		// again after this screen is rebuilt.
		if (App.prefs.passwordTimeout == 0) {
			App.passwordAsked.clear();
		}
		populateHouseList();
		registerForContextMenu(housesList);
		registerForContextMenu(logoImage);
	}

	/**
	 * Builds a fresh adapter from a copy of App.houses with the current house moved to the front,
	 * since refreshHouseView checks row 0 as the current house. The removal inside the loop is
	 * followed at once by break, so the iterator is never advanced after the list changes.
	 */
	private void populateHouseList() {
		housesAdapter = new ArrayAdapter<>(this, App.isSmartphone() ? R.layout.row_home_houses_phone : R.layout.row_home_houses, R.id.lblRowHomeHousesElement);
		List<String> housesSortedByCurrent = new LinkedList<>(App.houses);
		if (App.conf != null) {
			for (String currentHouse: housesSortedByCurrent) {
				if (currentHouse.equals(App.getInstance().getCurrentHouse())) {
					housesSortedByCurrent.remove(currentHouse);
					housesSortedByCurrent.add(0, currentHouse);
					break;
				}
			}
		}
		housesAdapter.addAll(housesSortedByCurrent);
		housesList.setAdapter(housesAdapter);
	}

	/**
	 * While the home button is disabled, openCurrentHouseNow ignores new requests, so a second tap
	 * cannot start a second open.
	 */
	private void disableButtons() {
		homeButton.setEnabled(false);
		currentHouseNameLabel.setEnabled(false);
	}

	private void enableButtons() {
		homeButton.setEnabled(true);
		currentHouseNameLabel.setEnabled(true);
	}

	/**
	 * Number of 250 ms polls left while waiting for a disconnect; 20 polls cap the wait at about 5
	 * seconds.
	 */
	private int retryCountdown; 
	/**
	 * With a live connection, the open is deferred to retryOpenHouse on the app handler; otherwise
	 * the house is opened at once.
	 */
	private void openCurrentHouse() {
		if (App.comm != null && App.comm.isConnected()) {
			// wait 250 ms until we're disconnected
			this.retryCountdown = 20;
			retryRunnable = this::retryOpenHouse;
			App.getInstance().getHandler().postDelayed(retryRunnable, 250);
		} else {
			openCurrentHouseNow();
		}
	}
	
	private Runnable retryRunnable;
	/**
	 * Pre-decrement: starting from 20, the 20th poll, about 5000 ms after the first request, opens
	 * the house even if still connected.
	 */
	private void retryOpenHouse() {
		if (! App.comm.isConnected() || --this.retryCountdown <= 0) {
			openCurrentHouseNow();
		} else {
			App.getInstance().getHandler().postDelayed(retryRunnable, 250);
		}
	}

	/**
	 * Does nothing while an open is running or when no house is current. It disables the buttons,
	 * and every path that stops without opening (expiry, cancel, wrong password) re-enables them
	 * through refreshHouseView or enableButtons.
	 */
	private void openCurrentHouseNow() {
		if (!homeButton.isEnabled()) {
			return; // prevent interaction while connecting
		}
		if (App.conf == null) {
			// nothing selected
			return;
		}
		this.disableButtons();
		App.getInstance().refreshConnectionProfile();
		App.getInstance().removeExpiredPasswordAsked();
		// An expiration date in the past blocks opening; a null date means no expiry.
		if (App.conf.getOptions().getExpirationDate() != null && new Date().getTime() > App.conf.getOptions().getExpirationDate().getTime()) {
			AlertDialog.Builder alertBox = new AlertDialog.Builder(this);
			alertBox.setTitle(App.conf.getName());
			alertBox.setMessage(R.string.configuration_expired);
			alertBox.setPositiveButton(R.string.ok, null);
			AlertDialog dialog = alertBox.create();
			dialog.show();
			refreshHouseView(false);
			return;
		}
		// No prompt when the password is missing or blank, or when the profile's ask-password flag
		// is off and an entry for this house name is already remembered.
		if (App.conf.getOptions().getPassword() == null ||
				App.conf.getOptions().getPassword().trim().length()==0 ||
				(!AppUtils.nullToFalse(App.getInstance().getCurrentConnectionProfile().isAskPassword()) && App.passwordAsked.containsKey(App.conf.getName()))) { // password not required
			openMainWhenIdle();
		} else {
			// The stored password is trimmed, and the typed text is compared to it exactly in
			// checkPassword.
			final String password = App.conf.getOptions().getPassword().trim();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View view = getLayoutInflater().inflate(R.layout.dialog_password_app, null);
			builder.setTitle(App.conf.getName());
			builder.setView(view);
			builder.setPositiveButton(R.string.ok, (dialog, which) -> checkPassword(password, view, dialog, which));
			builder.setNegativeButton(R.string.cancel, this::onPasswordCancelled);
			builder.setOnCancelListener(d -> refreshHouseView(false));
			AlertDialog dialog = builder.create();
			EditText txt = view.findViewById(R.id.txtHousePassword);
			// The listener is attached after create() so it can refer to the dialog whose window
			// mode it changes.
			txt.setOnFocusChangeListener((v,h)-> applySoftInputMode(dialog, v, h));
			dialog.show();
			txt.requestFocus();
		}	}

	private void onPasswordCancelled(DialogInterface dialog, int which) {
		refreshHouseView(false);
	}

	/**
	 * A match remembers the current time under the house name, persists it and continues opening;
	 * a mismatch only shows a toast and re-enables the buttons so the user can retry.
	 */
	private void checkPassword(String password, View view, DialogInterface dialog, int which) {
		EditText txt = view.findViewById(R.id.txtHousePassword);
		if (password.equals(txt.getText().toString())) {
			App.passwordAsked.put(App.conf.getName(), new Date().getTime() );
			App.getInstance().savePassworkAsked();
			openMainWhenIdle();
		} else {
			Toast.makeText(this, R.string.wrong_password, Toast.LENGTH_SHORT).show();
			enableButtons();
		}
	}

	/**
	 * Clears the saved object states before any main screen opens. If MainActivity is not idle
	 * yet, a background task with a "waiting" message polls until it is, then opens the main
	 * screen.
	 */
	private void openMainWhenIdle() {
		App.savedObjectsStates.clear();
		if (MainActivity.isIdle()) {
			openMainActivity();
		} else {
			BackgroundTask.runWithMessage(this, R.string.waiting_connect, HousesActivity::waitUntilConnected).addAction(this::openMainAfterConnect);
		}
	}

	/**
	 * Polls every 200 ms on the background thread; an interrupt is swallowed and the loop keeps
	 * waiting.
	 */
	private static void waitUntilConnected() {
		while (!MainActivity.isIdle()) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}		
	}

	private void openMainAfterConnect() {
		openMainActivity();
	}

	private void openMainActivity() {
		// App chooses which activity class serves the MAIN section.
		Intent openMainIntent = new Intent(this, App.getActivityToOpenForSection(App.Section.MAIN));
		startActivity(openMainIntent);
	}
	
	/**
	 * The flag is left on MainActivity for it to act on after opening; nothing happens without a
	 * current house.
	 */
	private void openHouseFromMenu() {
		if (App.conf != null) {
			MainActivity.pendingNavigation.favouritesRequested = true;
			openCurrentHouse(); // open main
		}
	}
	
	public void openSettings() {
		Intent settings = new Intent(this, SettingsActivity.class);
		startActivity(settings);
		MainActivity.backgroundDrawable = null;
	}

	/**
	 * Skipped entirely while suppressLifecycle is set. It shows the no-houses alert at most once
	 * until dismissed and refreshes the view, reloading the background only right after the
	 * settings screen ran. It also schedules a one-shot autologin check.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (suppressLifecycle) {
			return;
		}
		App.currentActivity = this;
		boolean showNoHousesDialog = App.houses.isEmpty() && ! noHousesDialogShown;
		if (showNoHousesDialog && ! suppressWarning) {
			String externalFilesDir = getExternalFilesDir(null).toString();
			// Shortens the path to its part from "/Android/", e.g.
			// "/storage/emulated/0/Android/data/x/files" becomes "/Android/data/x/files"; a path
			// without it is shown whole.
			String compactDir = externalFilesDir.contains("/Android/") ? externalFilesDir.substring(externalFilesDir.indexOf("/Android/")) : externalFilesDir;
			AlertDialog.Builder alertBox = new AlertDialog.Builder(this);
			alertBox.setTitle(R.string.app_name);
			alertBox.setMessage(String.format(getString(R.string.no_houses_found), getString(R.string.device_root) + compactDir));
			alertBox.setCancelable(false);
			alertBox.setPositiveButton(R.string.ok, this::onNoHousesDismissed);
			this.noHousesDialogShown = true;
			AlertDialog dialog = alertBox.create();
			dialog.show();
		}
		this.suppressWarning = false;
		refreshHouseView(SettingsActivity.justRun);
		SettingsActivity.justRun = false;

		// A new Timer fires once after 500 ms; autologin is switched off before opening so it runs
		// only once, and the open goes to the UI thread because it touches views.
		Timer timer = new Timer();

		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				if (((App) getApplication()).isAutologinEnabled()) {
					((App) getApplication()).setAutologinEnabled(false);
					runOnUiThread(this::openHouse);
				}
			}

			private void openHouse() {
				openCurrentHouse();
			}
		}, 500);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Resets the static splash flag when this screen leaves the foreground.
		SplashActivity.splashFinished = false;
	}
	
	/**
	 * Name label shows "--" without a current house; home and favourites are disabled and dimmed
	 * to 0.3 alpha then, and favourites also needs at least one favourite. Backgrounds load only
	 * on non-smartphones: the default file in the files directory, or the file of the same name in
	 * a folder named after the sanitized house name when the house defines its own image.
	 */
	private void refreshHouseView(boolean includingBackground) {
		currentHouseNameLabel.setText(App.conf != null ? App.conf.getName() : "--");
		this.homeButton.setEnabled(App.conf != null);
		this.homeButton.setAlpha(this.homeButton.isEnabled() ? 1.0f : 0.3f);
		this.currentHouseNameLabel.setEnabled(App.conf != null);
		this.favouritesButton.setEnabled(App.conf != null && App.getInstance().getFavouritesManager().getFavourites().length > 0);
		this.favouritesButton.setAlpha(this.favouritesButton.isEnabled() ? 1.0f : 0.3f);
		if (App.conf != null) {
			// Row 0 is the current house, because populateHouseList and selectHouse both keep it
			// first.
			housesList.setItemChecked(0, true);
			if (!App.isSmartphone() && includingBackground) {
				File fileToLoad;
				if (App.conf.getOptions().getBackgroundImage() == null) {
					// we're using default background
					fileToLoad = new File(getFilesDir(), "background_default_houses.jpg");
				} else {
					fileToLoad = new File(new File(getFilesDir(), StringUtils.sanitizeFileName(App.conf.getName())), "background_default_houses.jpg");
				}
				try {
					Drawable drawable = BitmapDrawable.createFromPath(fileToLoad.getAbsolutePath());
					activityLayout.setBackgroundDrawable(drawable);
				} catch (Throwable e) {
					AppUtils.log(Log.ERROR, "Exception while updating background image: " + e.getMessage());
				}
			}
		} else if (!App.isSmartphone()) {
			try {
				File fileToLoad = new File(getFilesDir(), "background_default_houses.jpg");
				Drawable drawable = BitmapDrawable.createFromPath(fileToLoad.getAbsolutePath());
				activityLayout.setBackgroundDrawable(drawable);
			} catch (Throwable e) {
				AppUtils.log(Log.ERROR, "Exception while updating background image: " + e.getMessage());
				activityLayout.setBackgroundResource(R.color.default_backcolor);
			}
		}
	}
	
	/**
	 * Runs before every draw of the logo's tree and returns true so drawing goes ahead. The top
	 * logo's tag stays null until applyLogoBitmap succeeds, so rendering is requested again on
	 * later passes until then. If the bottom area runs past the activity's height, the spacer is
	 * dropped and the bottom logo gets 70% of the free height, e.g. height 1000 and top 700 leave
	 * 300, so the logo is 210 px tall.
	 */
	private boolean onPreDrawLogo() {
		if (logoImage.getTag() == null) {
			BackgroundTask t = BackgroundTask.newTask(this::loadLogoSvg);
			t.addAction(() -> applyLogoBitmap(t));
		}
		if (bottomSpaceLayout!=null && bottomSpaceLayout.getBottom() > activityLayout.getHeight()) {
			if (bottomLogoImage.getTag() == null) {
				bottomSpace.setVisibility(View.GONE);
				bottomSpaceLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
				int freeHeight = activityLayout.getHeight() - bottomSpaceLayout.getTop();
				bottomLogoImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, freeHeight * 7/10));
				bottomLogoImage.setTag(true);
			}
		}
		return true;
	}

	/**
	 * Runs on the background task and passes the decoded bitmap through BackgroundTask.setResult;
	 * on error it only logs and sets no result.
	 */
	private void loadLogoSvg() {
		try {
			Bitmap decoded = BitmapLoader.loadResourceBitmap(this, R.raw.logo_app_connected, logoImage.getMeasuredWidth(), logoImage.getMeasuredHeight());
			BackgroundTask.setResult(decoded);
		} catch (Throwable e) {
			AppUtils.log(Log.ERROR, "Unexpected error while rendering house activity SVG: " + e);
		}
	}
	
	/**
	 * Runs as the task's follow-up action; if the result cannot be applied the tag stays null, so
	 * the next pre-draw tries again.
	 */
	private void applyLogoBitmap(BackgroundTask task) {
		try {
			Bitmap bitmap = (Bitmap) task.getResult();
			logoImage.setImageBitmap(bitmap);
			logoImage.setTag(true);
		} catch (Throwable e) {
			AppUtils.log(Log.ERROR, "Unexpected error while rendering house activity SVG: " + e);
		}
	}
	
	/**
	 * A null file does nothing. The file is copied into the app's external files directory, and
	 * App's import of that directory runs in the background. A failed copy is silently dropped and
	 * starts no import.
	 */
	private void importHouseFile(File houseFile) {
		if (houseFile == null) return;
		try {
			BackgroundTask task;
			File targetFile = new File(getExternalFilesDir(null), houseFile.getName());
			FileUtils.copyFile(houseFile, targetFile);
			task = BackgroundTask.runWithMessage(this, R.string.importing, HousesActivity::importConfigurationFiles);
			task.addAction(this::onImportFinished);
		} catch (IOException e) {
		}
	}

	private void onImportFinished() {
		showImportedProjectsDialog();
		
	}

	private static void importConfigurationFiles() {
		App.getInstance().importConfigurationFilesFromExternalStorage();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.houses, menu);
		return true;
	}

	/**
	 * Does nothing when nothing was imported. Otherwise it rebuilds the list and shows the
	 * imported ids joined by ", ", using the singular text for exactly one project.
	 * importedProjects is cleared before the dialog appears, so each import is reported once,
	 * whether it comes from onStart or onImportFinished.
	 */
	private void showImportedProjectsDialog() {
		if (App.importedProjects.size() == 0) {
			return;
		}
		populateHouseList();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name);
		builder.setMessage(
				String.format(getString(App.importedProjects.size() == 1 ? R.string.project_imported_successfully:R.string.projects_imported_successfully),
						Joiner.on(", ").join(Iterables.transform(App.importedProjects, HousesActivity::extractHouseId))));
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.ok, null);
		// update displayed house name
		Collection<String> names = Collections2.transform(App.importedProjects, HousesActivity::extractHouseName);
		// If the opened house was among the imported names, it is set as current again under the
		// same name.
		if (names.contains(App.getInstance().getCurrentHouse())) {
			// prefer to reset to currently opened house name
			App.getInstance().setCurrentHouse(App.getInstance().getCurrentHouse());
		}
		App.importedProjects.clear();
		Dialog dialog = builder.create();
		dialog.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Each toggle item flips a static App flag; onPrepareOptionsMenu picks the matching title
		// the next time the menu opens.
		switch (item.getItemId()) {
		case R.id.action_showfeedbacks:
			App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE = ! App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE;
			return true;
		case R.id.action_debug:
			App.debugModeActive = ! App.debugModeActive;
			AppUtils.initLogLevel();
			return true;
		case R.id.action_about:
			AlertDialog.Builder alertBox = new AlertDialog.Builder(this);
			alertBox.setTitle(R.string.app_name);
			alertBox.setMessage(
					String.format(getResources().getString(R.string.about_message), App.getInstance().getVersion())+
					(App.debugModeActive? "\n\n"+App.getInstance().getDebugInfo() : "")
					);
			alertBox.setPositiveButton(R.string.ok, null);
			alertBox.create().show();
			return true;
		case R.id.action_hide_all:
			centralBox.setVisibility( centralBox.getVisibility()==View.VISIBLE ? View.INVISIBLE : View.VISIBLE );
			return true;
		case R.id.action_settings:
			openSettings();
			return true;
		// Rescans storage and rebuilds the adapter so the list matches the new App.houses.
		case R.id.action_rescan_houses:
			App.getInstance().rescanHouses();
			populateHouseList();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Only item id 0, the first housesContextMenuItems entry, acts: it asks for confirmation
		// before deleting. Other ids are consumed without effect.
		AdapterView.AdapterContextMenuInfo houseInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		if (item.getItemId() == 0) {
			final String houseName = housesAdapter.getItem(houseInfo.position);
			AlertDialog.Builder builder = new AlertDialog.Builder(HousesActivity.this);
			builder.setTitle(R.string.house_delete_confirm_title);
			builder.setMessage( String.format(getResources().getString(R.string.house_delete_confirm), houseName));
			builder.setPositiveButton(R.string.yes, (DialogInterface dialog, int which) -> deleteHouseConfirmed(houseName, dialog, which));
			builder.setNegativeButton(R.string.no, null);
			Dialog confirmDialog = builder.create();
			confirmDialog.setCanceledOnTouchOutside(true);
			confirmDialog.show();
		}
		return true;
	}
	
	/**
	 * Removes the house from App and from the adapter, then refreshes the view, which reflects
	 * whatever App.conf is afterwards.
	 */
	private void deleteHouseConfirmed(final String houseName, DialogInterface dialog, int which) {
		App.getInstance().deleteHouse(houseName);
		housesAdapter.remove(houseName);
		refreshHouseView(true);
	}

	/**
	 * Moves the chosen entry to position 0, checks and scrolls to it, makes it current and clears
	 * MainActivity's cached background drawable.
	 */
	private void selectHouse(int at) {
		final String currentHouse = housesAdapter.getItem(at);
		housesAdapter.remove(currentHouse);
		housesAdapter.insert(currentHouse, 0);
		housesList.setItemChecked(0, true);
		housesList.setSelection(0);
		// select this house and update background image and texts
		App.getInstance().setCurrentHouse(currentHouse);
		refreshHouseView(true);
		MainActivity.backgroundDrawable = null;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (suppressLifecycle) {
			return;
		}
		// Reports projects that App imported while this screen was not started.
		showImportedProjectsDialog();
	}

	/**
	 * On screens bigger than LARGE, the configuration's size is set to LARGE only for the super
	 * call and then restored.
	 */
	@Override
	public void openOptionsMenu() {
		Configuration config = getResources().getConfiguration();

		if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_LARGE) {

			int originalScreenLayout = config.screenLayout;
			config.screenLayout = Configuration.SCREENLAYOUT_SIZE_LARGE;
			super.openOptionsMenu();
			config.screenLayout = originalScreenLayout;

		} else {
			super.openOptionsMenu();
		}
	}

	/**
	 * Outside debug builds every item except About is hidden; titles follow the current state of
	 * each toggle.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (!App.DEBUG) {
			for(int i = 0; i < menu.size(); i++){
				if (menu.getItem(i).getItemId() != R.id.action_about) {
					menu.getItem(i).setVisible(false);
				}
			}
		}
		menu.findItem(R.id.action_debug).setTitle(App.debugModeActive ? R.string.action_nodebug : R.string.action_debug);
		menu.findItem(R.id.action_showfeedbacks).setTitle(App.HIDE_FEEDBACK_WHEN_EQUAL_TO_STATE ? R.string.action_showfeedbacks : R.string.action_hidefeedbacks);
		menu.findItem(R.id.action_hide_all).setTitle(centralBox.getVisibility()==View.VISIBLE ? R.string.action_hide_all : R.string.action_show_all );
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Set first so callers that checked the flag after updateConfiguration know this already
		// ran.
		configChangeHandled = true;
		super.onConfigurationChanged(newConfig);
		if (selectHouseLabel != null) {
			selectHouseLabel.setText(R.string.select_house_msg);
		}
	}

	/**
	 * Intent extra key whose text onNewIntent shows as a toast.
	 */
	private static final String MESSAGE = "message";
}
