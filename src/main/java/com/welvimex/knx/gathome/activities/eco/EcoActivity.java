/*
 * Hosts the Eco screen. initContent registers a refresh receiver and binds the header, navigation
 * bar, breadcrumb and demo message views. Each resume re-checks the password and then, after a
 * short delay, adds the EcoFragment to the content area. The receiver answers the alarm broadcast
 * by recolouring the title and posting a navigation-bar refresh event on the EventBus, and
 * onDestroy unregisters it. Logo taps and the password callback both set MainActivity's pending
 * return flag before finishing, and TabletEcoActivity changes only the inflated layout.
 */
package com.welvimex.knx.gathome.activities.eco;

import de.greenrobot.event.EventBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.BaseActivity;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.activities.settings.SettingsActivity;
import com.welvimex.knx.gathome.custom_ui.NavigationBar;
import com.welvimex.knx.gathome.customscene.EcoFragment;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.PasswordChecker;

import timber.log.Timber;

import java.util.Timer;
import java.util.TimerTask;

public class EcoActivity extends BaseActivity
{
    /**
     * Registered for the "com.welvimex.knx.gathome.ALARM" broadcast so the title colour and the
     * functions button are refreshed while this screen is open.
     */
    class EcoAlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            MainActivity.applyTitleColor(EcoActivity.this);
            EventBus.getDefault().post(new NavigationBar.RefreshNavigationBarEvent(NavigationBar.NavigationButtons.FUNCTIONS));
        }
    }

    protected LinearLayout backgroundLayout;
    protected CheckBox lateralMenuCheckBox;
    protected ImageButton appLogoButton;
    protected ViewGroup cmdBarLayout;

    private LinearLayout contentLayout = null;
    private NavigationBar navigationBar = null;
    protected LinearLayout breadcrumbLayout = null;
    protected ImageButton breadcrumbFirstButton = null;

    private TextView houseNameView;
    private ImageView rightLogoView;
    protected TextView demoMessageView = null;

    protected PasswordChecker passwordGuard;
    protected EcoActivity.EcoAlarmReceiver refreshReceiver;
    /**
     * Set only after a commit that did not throw, so after a failed transaction the next resume
     * tries again.
     */
    private boolean ecoFragmentShown = false;

    /**
     * Setting pendingNavigation.returnToMain before finish() lets MainActivity see that navigation
     * was asked for once this screen closes.
     */
    private void exitToMain() {
        MainActivity.pendingNavigation.returnToMain = true;
        finish();
    }

    /**
     * Checked makes the command bar VISIBLE, unchecked makes it GONE so it takes no space; this
     * handler is wired only on smartphones.
     */
    private void onLateralMenuToggled(CompoundButton buttonView, boolean isChecked) {
        cmdBarLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void onLogoClicked(View v) { returnToMain(); }
    /**
     * Protected so subclasses can leave the same way; the flag must be set before finish() so it
     * is in place when this screen closes.
     */
    protected void returnToMain() {
        MainActivity.pendingNavigation.returnToMain = true;
        finish();
    }

    /**
     * Reads the configured link at click time and hands it to the system through ACTION_VIEW; this
     * listener is attached only when bindViews found a message.
     */
    private void openMessageLink(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.conf.getMessage().getLink())));
    }

    protected void showEcoFragment() {
        if (ecoFragmentShown) {
            return;
        }
        try {
            // Adds the EcoFragment once and puts it on the back stack; later resumes keep the
            // fragment already shown.
            FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
            transaction.add(R.id.ecopage_content_layout, new EcoFragment());
            transaction.addToBackStack(null);
            transaction.commit();
            // Placed after commit() so an exception leaves the flag false.
            ecoFragmentShown = true;
        } catch (IllegalStateException ex) {
            // commit() throws IllegalStateException once the activity state has been saved; the
            // error is only logged and the screen keeps running without the fragment.
            Timber.e(ex, "Errore durante la visualizzazione del fragment Eco");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContent() {
        // Created before anything else because onResume calls passwordGuard on every resume.
        passwordGuard = new PasswordChecker(this);
        refreshReceiver = new EcoAlarmReceiver();
        IntentFilter s_intentFilter = new IntentFilter("com.welvimex.knx.gathome.ALARM");
        // Registered here; onDestroy unregisters it unless suppressLifecycle is set.
        registerReceiver(refreshReceiver, s_intentFilter);

        bindViews();
        if (App.isSmartphone()) {
            lateralMenuCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onLateralMenuToggled(buttonView, isChecked));
        }
    }

    protected void bindViews() {
        backgroundLayout = (LinearLayout)findView(R.id.layBackground);
        lateralMenuCheckBox = (CheckBox)findView(R.id.chkLateralMenu);
        appLogoButton = (ImageButton)findView(R.id.cmdAppLogo);
        cmdBarLayout = (ViewGroup)findView(R.id.layCmdBar);
        contentLayout = (LinearLayout) findView(R.id.ecopage_content_layout);

        navigationBar = (NavigationBar) findView(R.id.eco_navigationbar);
        navigationBar.setActivity(this);

        breadcrumbLayout = (LinearLayout)findView(R.id.ecopage_breadcrumb_layout);
        breadcrumbFirstButton = (ImageButton)findView(R.id.ecopage_breadcrumb_first_btn);
        demoMessageView = (TextView)findView(R.id.lblDemoMessage);

        // The right logo and house name are looked up only off smartphones, so on phones those two
        // fields stay null.
        if (!App.isSmartphone()) {
            rightLogoView = (ImageView) findView(R.id.imgLogoRight);
            houseNameView = (TextView) findView(R.id.lblMainCurrentHouseName);

            BitmapLoader.setImageCached(
                    rightLogoView,
                    R.raw.logo_welvimex,
                    R.dimen.activity_main_app_logo_right_width,
                    R.dimen.activity_main_app_logo_right_height);

            // Shows "..." when there is no configuration or no name, and sets nothing if the label
            // itself was not found.
            if (App.conf != null && App.conf.getName() != null && houseNameView != null) {
                houseNameView.setText(App.conf.getName());
            } else if (houseNameView != null) {
                houseNameView.setText("...");
            }
        }

        appLogoButton.setOnClickListener(v -> onLogoClicked(v));

        // The icon size depends on the device type, and the same dimension is used for both width
        // and height.
        if (breadcrumbFirstButton != null) {
            BitmapLoader.setButtonBitmap(
                    breadcrumbFirstButton,
                    R.raw.eco,
                    App.isSmartphone() ? R.dimen.activity_main_phone_nav_menu_icon_size :
                            R.dimen.activity_main_phone_left_and_nav_menu_background_icon_size,
                    App.isSmartphone() ? R.dimen.activity_main_phone_nav_menu_icon_size :
                            R.dimen.activity_main_phone_left_and_nav_menu_background_icon_size);

            breadcrumbFirstButton.setAlpha(1f);
        }

        // The demo banner is visible and clickable only when the configuration carries a message;
        // otherwise it is GONE.
        if (App.conf != null && App.conf.getMessage() != null) {
            demoMessageView.setText(MainActivity.buildMessageText(App.conf.getMessage()));
            demoMessageView.setVisibility(View.VISIBLE);
            demoMessageView.setOnClickListener(v -> openMessageLink(v));
        } else {
            demoMessageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_eco_phone;
    }

    @Override
    public void onBackPressed() {
        // Calls finish() directly, so one back press closes the screen without first popping the
        // back-stack entry added in showEcoFragment.
        finish();
    }

    @Override
    public void onDestroy() {
        // Skipped under suppressLifecycle, matching the early returns in onResume and onStart.
        if (!suppressLifecycle) {
            unregisterReceiver(this.refreshReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Evaluated as (the previous current activity is another screen and not SettingsActivity)
        // or (the password window is open). It is read before App.currentActivity is overwritten
        // below. Example: returning from SettingsActivity with the password window closed gives
        // false.
        boolean canReturnToPage = App.currentActivity != this &&
                !(App.currentActivity instanceof SettingsActivity) ||
                App.getInstance().isPasswordWindowOpened();

        super.onResume();

        // Under suppressLifecycle none of the refresh, password check or fragment work below runs.
        if (suppressLifecycle) {
            return;
        }

        App.currentActivity = this;
        // The connected icon is lit when the link is up or the configuration is a demo.
        App.setConnectedIconState(App.comm.isConnected() || (App.conf != null && App.conf.isDemo()));
        MainActivity.updateBackground(backgroundLayout);
        navigationBar.refreshFavouritesBtnEnableState();
        navigationBar.refreshFunctionsBtnEnableState();
        MainActivity.applyTitleColor(this);
        // exitToMain is handed to PasswordChecker as the action that leaves this screen.
        passwordGuard.checkPassword(canReturnToPage, () -> exitToMain());

        // TimerTask runs on the Timer's background thread, so the fragment work is posted back
        // with runOnUiThread after 200 ms. Every resume schedules a new task; the ecoFragmentShown
        // guard turns later ones into no-ops.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> showEcoFragment());
            }
        }, 200);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (suppressLifecycle) {
            return;
        }

        // Re-evaluates the functions button each time the screen becomes visible.
        navigationBar.refreshFunctionsBtnEnableState();
    }
}
