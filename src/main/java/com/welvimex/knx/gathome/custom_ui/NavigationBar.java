/*
 * A bar of navigation buttons that inflates a phone or tablet layout, wires each button to a
 * private click handler, and routes every click through the host activity given to setActivity.
 * When the host is MainActivity, the handlers call its section-opening methods. Otherwise they
 * start the section's activity, clear MainActivity.backgroundDrawable and, for most sections,
 * finish the current activity. During build the view registers itself on the default EventBus, so
 * a posted RefreshNavigationBarEvent makes it recompute whether the favourites or functions button
 * is enabled. Until setActivity receives a non-null activity, clicks do nothing.
 */
package com.welvimex.knx.gathome.custom_ui;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.favourites.FavouritesActivity;
import com.welvimex.knx.gathome.activities.installation.InstallationDetailActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.activities.settings.SettingsActivity;
import com.welvimex.knx.gathome.knxtasks.Notifications;
import com.welvimex.knx.gathome.scenes.CustomSceneCommand;
import com.google.common.collect.Iterables;

public class NavigationBar extends FrameLayout{
	private static final String TAG = NavigationBar.class.getSimpleName();

	/**
	 * Posted on the default EventBus to make each registered bar recompute the enabled state of
	 * one button; onEvent switches on the button it carries.
	 */
	public static class RefreshNavigationBarEvent{
		private NavigationButtons button;

		public RefreshNavigationBarEvent(NavigationButtons button) {
			this.button = button;
		}

		public NavigationButtons getButton() { return button;	}
	}
	
	public enum NavigationButtons{ FAVOURITES, FUNCTIONS }
	
	/**
	 * The activity that the click handlers act on; while it is null, every handler returns without
	 * doing anything.
	 */
	private Activity activity = null;
	private AppCompatImageButton homeBtn = null;
	private AppCompatImageButton backBtn = null;
	private AppCompatImageButton functionsBtn = null;
	private AppCompatImageButton ecoBtn = null;
	private AppCompatImageButton scenesBtn = null;
	private AppCompatImageButton favouritesBtn = null;
	private AppCompatImageButton settingsBtn = null;
	private ImageView homeLine = null;
	
	public NavigationBar(Context context) {
		super(context);
		build();
	}
	
	public NavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		build();
	}
	
	private int btnHeight(){
		// Phones use a separate height dimension, while tablets use the square left-menu icon size
		// for both sides; the float dimension is truncated to int.
		int h = (int) (App.isSmartphone() ? getResources().getDimension(R.dimen.button_bar_phone_icon_height) : getResources().getDimension(R.dimen.activity_main_left_menu_icon_size));
		return h;
	}
	
	private int btnWidth(){
		int w = (int) (App.isSmartphone() ? getResources().getDimension(R.dimen.button_bar_phone_icon_width) : getResources().getDimension(R.dimen.activity_main_left_menu_icon_size));
		return w;
	}

	private void build() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout depends on the device type; it is inflated without a parent and attached as
		// the child of this FrameLayout at the end of build.
		View stdView = inflater.inflate(App.isSmartphone() ? R.layout.navigation_bar_phone : R.layout.navigation_bar, null);
		
		homeBtn = (AppCompatImageButton) stdView.findViewById(R.id.navigationbar_home_btn);
		backBtn = (AppCompatImageButton) stdView.findViewById(R.id.navigationbar_back_btn);
		functionsBtn = (AppCompatImageButton) stdView.findViewById(R.id.navigationbar_functions_btn);
		ecoBtn = (AppCompatImageButton) stdView.findViewById(R.id.navigationbar_eco_btn);
		scenesBtn = (AppCompatImageButton) stdView.findViewById(R.id.navigationbar_scenes_btn);
		favouritesBtn = (AppCompatImageButton) stdView.findViewById(R.id.navigationbar_favourites_btn);
		settingsBtn = (AppCompatImageButton) stdView.findViewById(R.id.navigationbar_settings_btn);
		homeLine = (ImageView) stdView.findViewById(R.id.navigationbar_home_line);

		// The null check covers a layout that has no home line; it starts visible on phones and
		// gone elsewhere.
		if(homeLine != null){
			homeLine.setVisibility(App.isSmartphone() ? VISIBLE : GONE);
		}

		homeBtn.setOnClickListener(v -> NavigationBar.this.onZonesClick());
		backBtn.setOnClickListener(v -> NavigationBar.this.onBackPressed());
		functionsBtn.setOnClickListener(v -> NavigationBar.this.onFunctionsClick());
		ecoBtn.setOnClickListener(v -> NavigationBar.this.onEcoClick());
		scenesBtn.setOnClickListener(v -> NavigationBar.this.onScenesClick());
		favouritesBtn.setOnClickListener(v -> NavigationBar.this.onFavouritesClick());
        settingsBtn.setOnClickListener(v -> NavigationBar.this.onSettingsClick());

		// Icons are set only at runtime, not in the layout editor preview.
		if(!isInEditMode()){
            homeBtn.setImageResource(R.drawable.home);
            backBtn.setImageResource(R.drawable.back);
            functionsBtn.setImageResource(R.drawable.functions);
            ecoBtn.setImageResource(R.drawable.eco);
            scenesBtn.setImageResource(R.drawable.scene);
            favouritesBtn.setImageResource(R.drawable.favourites);
            settingsBtn.setImageResource(R.drawable.settings);
		}
		
		//register on the event bus
		EventBus.getDefault().register(this);
		this.addView(stdView);
	}

    private void onBackPressed(){
		if(activity != null){
			activity.onBackPressed();
		}
	}

	/**
	 * Outside MainActivity, the ECO activity starts only when the current activity is of a
	 * different exact class, so a click on the ECO screen itself does nothing; the current
	 * activity is finished so the new screen replaces it.
	 */
	private void onEcoClick(){
		if(activity != null){
			if(activity instanceof MainActivity)
				((MainActivity)activity).openEco();
			else{
				if(activity.getClass() != App.getActivityToOpenForSection(App.Section.ECO)){
					activity.startActivity(new Intent(activity, App.getActivityToOpenForSection(App.Section.ECO)));
					MainActivity.backgroundDrawable = null;
					activity.finish();
				}
			}
		}
	}
	
	private void onFavouritesClick(){
		if(activity != null){
			if(activity instanceof MainActivity)
				((MainActivity)activity).openFavourites();
			else{
				// Favourites uses an instanceof check against FavouritesActivity rather than
				// comparing with the class that App returns for the section.
				if(!(activity instanceof FavouritesActivity)){
					activity.startActivity(new Intent(activity, App.getActivityToOpenForSection(App.Section.FAVOURITES)));
					MainActivity.backgroundDrawable = null;
					activity.finish();
				}
			}
		}
	}
	
	private void onFunctionsClick(){
		if(activity != null){
			if(activity instanceof MainActivity)
				((MainActivity)activity).openFunctions();
			else{
				// On InstallationDetailActivity the button steps back one level inside that screen
				// instead of recreating it.
				if(!(activity instanceof InstallationDetailActivity)){
					activity.startActivity(new Intent(activity, App.getActivityToOpenForSection(App.Section.FUNCTIONS)));
					MainActivity.backgroundDrawable = null;
					activity.finish();
				}else{
					((InstallationDetailActivity)activity).goBackOneLevel();
				}
			}
		}
	}
	
	private void onScenesClick(){
		if(activity != null){
			if(activity instanceof MainActivity)
				((MainActivity)activity).openScenes();
			else{
				// Same exact-class test as for ECO; only when the scenes activity is already
				// showing is the command event posted.
				if(activity.getClass() != App.getActivityToOpenForSection(App.Section.SCENES)){
					activity.startActivity(new Intent(activity, App.getActivityToOpenForSection(App.Section.SCENES)));
					MainActivity.backgroundDrawable = null;
					activity.finish();
				}else{
					//we are in the scene activity, so to avoid recreating the whole activity we command it to go to backview
					EventBus.getDefault().post(new CustomSceneCommand(CustomSceneCommand.CommandType.SHOW_SCENE_LIST));
				}
			}
		}
	}

    /**
     * Unlike the other sections, settings opens on top of the current activity without finishing
     * it, so back returns to the previous screen.
     */
    private void onSettingsClick(){
		if(activity != null){
			if(activity instanceof MainActivity)
				((MainActivity)activity).openSettings();
			else if(!(activity instanceof SettingsActivity)){
                activity.startActivity(new Intent(activity, SettingsActivity.class));
				MainActivity.backgroundDrawable = null;
            }
		}
    }

	private void onZonesClick(){
		if(activity != null){
			if(activity instanceof MainActivity)
				((MainActivity)activity).navigateUp();
			else{
				// Outside MainActivity, no activity is started: a request is left in
				// MainActivity.pendingNavigation and the current activity is finished.
				MainActivity.pendingNavigation.phoneMenuRequested = true;
				activity.finish();
			}
		}
	}

	/**
	 * The icon and the enabled state change together, so a disabled button also shows the disabled
	 * drawable.
	 */
	public void enableFavouritesBtn(boolean enabled){
		favouritesBtn.setImageResource(enabled ? R.drawable.favourites : R.drawable.favourites_disabled);
		favouritesBtn.setEnabled(enabled);
	}
	
	public void enableFunctionsBtn(boolean enabled){
		functionsBtn.setImageResource(enabled ? R.drawable.functions : R.drawable.functions_disabled);
		functionsBtn.setEnabled(enabled);
	}
	
	/**
	 * EventBus invokes this for each posted RefreshNavigationBarEvent; a null event is ignored.
	 */
	@SuppressWarnings("unused")
	public void onEvent(RefreshNavigationBarEvent event){
		if(event != null){
			switch (event.getButton()) {
				case FAVOURITES:
					refreshFavouritesBtnEnableState();
					break;
				case FUNCTIONS:
					refreshFunctionsBtnEnableState();
					break;
			}
		}
	}
	
	public void refreshFavouritesBtnEnableState(){
		// The button is enabled only when there is at least one favourite; an empty array disables
		// it.
		enableFavouritesBtn(App.getInstance().getFavouritesManager().getFavourites().length > 0);
	}
	
	public void refreshFunctionsBtnEnableState(){
		// Enabled when the configuration has at least one energy counter, or at least one camera,
		// or there are alarm notification comobjs; a null anywhere along a configuration chain
		// counts as having no entries.
		boolean enableBtn =
				(App.conf != null && App.conf.getEnergy() != null && App.conf.getEnergy().getCounter() != null && App.conf.getEnergy().getCounter().size() > 0) ||
				(App.conf != null && App.conf.getCameras() != null && App.conf.getCameras().getCamera() != null && App.conf.getCameras().getCamera().size() > 0) ||
				(!Iterables.isEmpty(Notifications.getAlarmNotificationComobjs()));

		enableFunctionsBtn(enableBtn);

		//gestione sfondo rosso bottone funzioni
		boolean isAnyAlarmActive = Notifications.Alarms.isAnyAlarmActive();
		// An active alarm overrides the icon just set by enableFunctionsBtn with the alarm icon
		// and the alarm background, without changing the enabled state; with no alarm, only the
		// background is reset, because enableFunctionsBtn has already restored the normal or
		// disabled icon.
		if (isAnyAlarmActive)
		{
			//alarm icon
			functionsBtn.setImageResource(R.drawable.alarm);
			functionsBtn.setBackgroundResource(R.drawable.cmdbar_burglaralarm_background_selector);
		}
		else
		{
			//standard background
			functionsBtn.setBackgroundResource(R.drawable.cmdbar_background_selector);
		}
	}
	
	/**
	 * The host must call this for the buttons to work; the bar keeps a reference to the activity.
	 */
	public void setActivity(Activity activity){
		this.activity = activity;
	}

    /**
     * This has no effect when the inflated layout has no home line.
     */
    public void showHomeLine(boolean show){
        if(homeLine != null){
            homeLine.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
