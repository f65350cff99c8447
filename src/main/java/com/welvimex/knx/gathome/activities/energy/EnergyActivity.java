/*
 * Shows the installation's energy counters in a list and, for monophase and threephase counters,
 * the per-phase readings of the selected one. initContent binds the views, wraps each configured
 * counter into the counter adapter and registers the alarm receiver. A tap on a row goes through
 * selectCounter, which highlights the row and fills a fresh PhaseAdapter. On smartphones the
 * phases list is stacked over the counters list under a second header bar, and back, the header
 * image and the second bar undo that before the screen closes. On tablets the phases sit in a side
 * panel.
 */
package com.welvimex.knx.gathome.activities.energy;

import de.greenrobot.event.EventBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.BaseActivity;
import com.welvimex.knx.gathome.adapters.CounterListAdapter;
import com.welvimex.knx.gathome.adapters.PhaseAdapter;
import com.welvimex.knx.gathome.activities.main.MainActivity;
import com.welvimex.knx.gathome.activities.settings.SettingsActivity;
import com.welvimex.knx.gathome.custom_ui.NavigationBar;
import com.welvimex.knx.gathome.model.list_wrappers.GenericWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.GenericWrapperConverter;
import com.welvimex.knx.gathome.model.list_wrappers.PhaseWrapper;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.PasswordChecker;
import com.welvimex.schemas.knxapp_v10.CounterTypes;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.google.common.collect.Collections2;

import java.util.Collection;

public class EnergyActivity extends BaseActivity
{
    /**
     * Reacts to the alarm broadcast the same way the Eco screen does: it recolours the title and
     * posts a navigation-bar refresh event.
     */
    class EnergyAlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            MainActivity.applyTitleColor(EnergyActivity.this);
            EventBus.getDefault().post(new NavigationBar.RefreshNavigationBarEvent(NavigationBar.NavigationButtons.FUNCTIONS));
        }
    }

    private PasswordChecker passwordGuard;
    private EnergyAlarmReceiver alarmReceiver;

    LinearLayout backgroundLayout;
    ImageButton appLogoButton;
    ImageView rightLogoView;
    CheckBox lateralMenuCheckBox;
    TextView houseNameView;
    ViewGroup cmdBarLayout;
    ImageView currentItemImage;
    TextView currentItemText;
    ViewGroup secondBarLayout;
    TextView secondBarText;
    TextView demoMessageView;

    ViewGroup countersLayout;
    TextView counterNameView;
    RelativeLayout countersImageLayout;
    ImageView countersImageView;
    ListView countersList;

    ViewGroup counterPhasesLayout;
    TextView selectedCounterView;
    RelativeLayout phasesImageLayout;
    ImageView phasesImageView;
    ListView phasesList;

    Collection<GenericWrapper> counterWrappers;
    CounterListAdapter counterAdapter;
    PhaseAdapter phaseAdapter;

    private NavigationBar navigationBar = null;

    /**
     * Adapter position of the highlighted counter; -1 means none, so the first tap always passes
     * the same-position check in selectCounter.
     */
    int selectedIndex = -1;

    /**
     * Used as the Guava transform function in initContent, so it runs once per counter each time
     * counterWrappers is iterated.
     */
    private GenericWrapper toCounterWrapper(KnxInstallation.Energy.Counter counter) {
        return GenericWrapperConverter.convert(this, counter, null);
    }

    private void selectCounter(int position, View view) {
        // Both registered click listeners call this method, and tapping the already-selected
        // position does nothing.
        if (position != selectedIndex) {
            // On tablet, make the Phases panel, if displayed, disappear
            if (!App.isSmartphone()) {
                counterPhasesLayout.setVisibility(View.GONE);
            }

            // getChildAt counts only rows on screen, so the adapter position is shifted by the
            // first visible position. For example, selectedIndex 7 with row 5 first visible gives
            // child 2. A null child means the old row has scrolled off screen and is not
            // recoloured.
            if (selectedIndex >= 0 && countersList.getChildAt(selectedIndex - countersList.getFirstVisiblePosition()) != null) {
                countersList.getChildAt(selectedIndex - countersList.getFirstVisiblePosition()).setBackgroundColor(getResources().getColor(R.color.element_unselected));
            }

            view.setBackgroundColor(getResources().getColor(R.color.element_selected));
            selectedIndex = position;

            // The cast relies on every adapter item wrapping a KnxInstallation.Energy.Counter, as
            // initContent builds them.
            KnxInstallation.Energy.Counter counter = (KnxInstallation.Energy.Counter)counterAdapter.getItem(position).getWrappedObject();

            // Other counter types are highlighted and remembered but get no phases view; on
            // tablets the panel stays hidden from the step above.
            if (counter.getType() == CounterTypes.Monophase || counter.getType() == CounterTypes.Threephase) {
                Bitmap bitmap = App.getInstance().getIconBitmap(counter.getIcon());

                // Fill the listview with the phases data
                phaseAdapter = new PhaseAdapter(this);

                // A threephase counter gets rows for phases 1, 2 and 3 followed by the phase-0 row
                // (four rows); a monophase counter gets only the phase-0 row.
                if (counter.getType() == CounterTypes.Threephase) {
                    phaseAdapter.add(new PhaseWrapper(this, counter, 1));
                    phaseAdapter.add(new PhaseWrapper(this, counter, 2));
                    phaseAdapter.add(new PhaseWrapper(this, counter, 3));
                }
                phaseAdapter.add(new PhaseWrapper(this, counter, 0));
                phasesList.setAdapter(phaseAdapter);

                if (App.isSmartphone()) {
                    // The phone header shows one line, so trailing newlines are stripped and inner
                    // ones become spaces; for example, "Main\nMeter\n" shows as "Main Meter".
                    currentItemText.setText(AppUtils.stripTrailingNewlines(counter.getName()).replace("\n", " "));
                    currentItemImage.setImageBitmap(bitmap);
                    phasesList.setVisibility(View.VISIBLE);
                    // Draws the phases list above the counters list; onBackPressed reverses this.
                    phasesList.bringToFront();
                    secondBarLayout.setVisibility(View.VISIBLE);
                }
                else {
                    // The tablet panel title keeps inner newlines and strips only trailing ones.
                    selectedCounterView.setText(AppUtils.stripTrailingNewlines(counter.getName()));
                    phasesImageView.setImageBitmap(bitmap);
                    counterPhasesLayout.setVisibility(View.VISIBLE);

                    phasesImageLayout.setAlpha(1.0f);
                    phasesImageView.setAlpha(1.0f);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only a smartphone showing the phases list steps back inside the screen; in every other
        // case the inherited back handling runs.
        if (!App.isSmartphone() || phasesList.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        } else {
            phasesList.setVisibility(View.GONE);
            countersList.bringToFront();
            // Resetting to -1 lets the same counter be opened again, because selectCounter ignores
            // a position equal to selectedIndex.
            selectedIndex = -1;

            // Restores the energy icon and label that selectCounter replaced with the counter's
            // own.
            BitmapLoader.setIconImage(currentItemImage, R.raw.energy);
            currentItemText.setText(R.string.energy_label);

            secondBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The second bar text, the second bar and the header image all act as back; they are wired
     * only on smartphones.
     */
    private void onSecondBarTextClicked(View v) {
        onBackPressed();
    }

    private void onCounterListItemClicked(AdapterView<?> l, View view, int position, long id) {
        selectCounter(position, view);
    }

    private void onLateralMenuToggled(CompoundButton buttonView, boolean isChecked) {
        cmdBarLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void onSecondBarLayoutClicked(View v) {
        onBackPressed();
    }

    private void onLogoClicked(View v) { returnToMain(); }
    private void returnToMain() {
        MainActivity.pendingNavigation.returnToMain = true;
        finish();
    }
    private void exitToMain() {
        MainActivity.pendingNavigation.returnToMain = true;
        finish();
    }

    private void onCurrentItemClicked(View v) { onBackPressed(); }

    /**
     * Reads the link from App.conf at click time; this listener is attached only when a message
     * was present in initContent.
     */
    private void onMessageLinkClicked(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.conf.getMessage().getLink())));
    }

    private void onCounterAdapterItemClicked(AdapterView<?> l, View view, int position, long id) {
        selectCounter(position, view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (!suppressLifecycle) {
            counterAdapter.initInflater();

            // alarmReceiver is assigned only at the end of initContent, so unregistering is
            // skipped if that step never ran.
            if (alarmReceiver != null) {
                unregisterReceiver(alarmReceiver);
            }
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops any pending password check while the screen is in the background; onResume starts
        // a new one.
        passwordGuard.cancel();
        App.restoreScreenDpi(this);
    }

    @Override
    protected void onResume() {
        // Same rule as on the Eco screen, read before App.currentActivity is overwritten. Example:
        // arriving from another screen that is not SettingsActivity gives true.
        boolean canReturnToPage = App.currentActivity != this &&
                !(App.currentActivity instanceof SettingsActivity) ||
                App.getInstance().isPasswordWindowOpened();

        super.onResume();

        if (suppressLifecycle) {
            return;
        }

        App.currentActivity = this;
        App.setConnectedIconState(App.comm.isConnected() || App.conf.isDemo());
        MainActivity.updateBackground(backgroundLayout);

        if (navigationBar != null) {
            navigationBar.refreshFavouritesBtnEnableState();
            navigationBar.refreshFunctionsBtnEnableState();
        }

        MainActivity.applyTitleColor(this);

        passwordGuard.checkPassword(
            canReturnToPage,
            () -> exitToMain());
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (suppressLifecycle) {
            return;
        }
    }

    @Override
    protected void initContent() {
        passwordGuard = new PasswordChecker(this);

        // All views are looked up before any listener or adapter is attached, because
        // selectCounter and onBackPressed use these fields.
        backgroundLayout = (LinearLayout)findView(R.id.layBackground);

        lateralMenuCheckBox = (CheckBox)findView(R.id.chkLateralMenu);
        appLogoButton = (ImageButton)findView(R.id.cmdAppLogo);
        rightLogoView = (ImageView) findView(R.id.imgLogoRight);
        houseNameView = (TextView)findView(R.id.lblMainCurrentHouseName);
        cmdBarLayout = (ViewGroup)findView(R.id.layCmdBar);
        secondBarLayout = (ViewGroup)findView(R.id.laySecondBar);
        secondBarText = (TextView)findView(R.id.lblSecondBarText);

        navigationBar = (NavigationBar) findView(R.id.energy_navigationbar);
        navigationBar.setActivity(this);

        currentItemImage = (ImageView)findView(R.id.imgCurrentItem);
        currentItemText = (TextView)findView(R.id.lblCurrentItem);

        countersLayout = (ViewGroup)findView(R.id.layCounters);
        counterNameView = (TextView)findView(R.id.lblCounterName);
        countersImageLayout = (RelativeLayout)findView(R.id.layImgCounters);
        countersImageView = (ImageView)findView(R.id.imgCounters);
        countersList = (ListView)findView(R.id.lstCounters);

        counterPhasesLayout = (ViewGroup)findView(R.id.layCounterPhases);
        selectedCounterView = (TextView)findView(R.id.lblSelectedCounter);
        phasesImageLayout = (RelativeLayout)findView(R.id.layImgPhases);
        phasesImageView = (ImageView)findView(R.id.imgPhases);
        phasesList = (ListView)findView(R.id.lstPhases);
        demoMessageView = (TextView)findView(R.id.lblDemoMessage);

        appLogoButton.setOnClickListener(v -> onLogoClicked(v));

        if (!App.isSmartphone()) {
            BitmapLoader.setImageCached(
                    rightLogoView,
                    R.raw.logo_welvimex,
                    R.dimen.activity_main_app_logo_right_width,
                    R.dimen.activity_main_app_logo_right_height);
        }

        // Without a message the banner keeps its layout visibility; only a message makes it
        // visible and clickable.
        if (App.conf.getMessage() != null) {
            demoMessageView.setText(MainActivity.buildMessageText(App.conf.getMessage()));
            demoMessageView.setVisibility(View.VISIBLE);
            demoMessageView.setOnClickListener(v -> onMessageLinkClicked(v));
        }

        // The header icon is the top-bar image on smartphones and the counters column image on
        // tablets, and each is loaded at its own size.
        ImageView currentImageView = App.isSmartphone() ?
                currentItemImage : countersImageView;

        if (!App.isSmartphone()) {
            BitmapLoader.setImageCached(
                    countersImageView,
                    R.raw.energy,
                    R.dimen.activity_main_columns_icon_size,
                    R.dimen.activity_main_columns_icon_size);

            currentImageView = countersImageView;
        } else {
            BitmapLoader.setImageCached(
                    currentItemImage,
                    R.raw.energy,
                    R.dimen.activity_main_phone_left_and_nav_menu_background_icon_size,
                    R.dimen.activity_main_phone_left_and_nav_menu_background_icon_size);
        }

        currentImageView.setAlpha(1.0f);
        countersImageLayout.setAlpha(1.0f);

        if (!App.isSmartphone()) {
            // The house name is shown only off smartphones.
            houseNameView.setText(App.conf.getName());
        }

        if (App.isSmartphone()) {
            lateralMenuCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onLateralMenuToggled(buttonView, isChecked));
            currentItemImage.setOnClickListener(v -> onCurrentItemClicked(v));
            secondBarLayout.setOnClickListener(v -> onSecondBarLayoutClicked(v));
            secondBarText.setOnClickListener(v -> onSecondBarTextClicked(v));
        }

        // Collections2.transform returns a lazy view, so each counter is converted when the view
        // is iterated, here once by addAll.
        counterWrappers = Collections2.transform(App.conf.getEnergy().getCounter(), counter -> toCounterWrapper(counter));

        counterAdapter = new CounterListAdapter(this);
        counterAdapter.addAll(counterWrappers);
        // The adapter's own item listener and the ListView listener both route to selectCounter.
        counterAdapter.setItemClickListener((l, view, position, id) -> onCounterAdapterItemClicked(l, view, position, id));

        countersList.setAdapter(counterAdapter);
        countersList.setOnItemClickListener((l, view, position, id) -> onCounterListItemClicked(l, view, position, id));

        // Single choice mode lets the list track one checked row alongside the manual background
        // colouring in selectCounter.
        countersList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Registered last and unregistered in onDestroy.
        alarmReceiver = new EnergyAlarmReceiver();
        IntentFilter enrgIntentFilter = new IntentFilter("com.welvimex.knx.gathome.ALARM");
        registerReceiver(alarmReceiver, enrgIntentFilter);
    }

    @Override
    public int getLayoutResId() {
        // Phone layout; TabletEnergyActivity swaps it for the tablet one.
        return R.layout.activity_energy_phone;
    }
}
