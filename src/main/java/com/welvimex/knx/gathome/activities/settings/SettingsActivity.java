package com.welvimex.knx.gathome.activities.settings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.BaseActivity;

import java.util.Locale;

/**
 * Edits App.prefs (language, password timeout, camera loop interval and layout) and saves them.
 * The other screens test App.currentActivity against this class to skip the password prompt when
 * the user comes back from here.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Set once this screen has run; HousesActivity reads it to reload its background and clears
     * it.
     */
    public static boolean justRun;

    // Values stored in App.prefs, in the same order as the entries of the string arrays
    private static final String[] LANGUAGES = { "en", "it" };
    private static final long[] PASSWORD_TIMEOUTS = { 0, 60000, 300000, 900000, 3600000, 86400000 };
    private static final long[] CAMERAS_LOOP_CYCLE_TIME_INTERVALS = { 3000, 5000, 10000, 15000, 30000, 60000 };
    private static final String[] ORIENTATIONS = { "", "SMARTPHONE", "TABLET" };

    private Spinner languageSpinner;
    private Spinner passwordTimeoutSpinner;
    private Spinner camerasLoopCycleSpinner;
    private Spinner orientationSpinner;
    private Button saveButton;
    private Button cancelButton;

    /** The language shown when the screen opened, so a save without a change keeps prefs as is. */
    private int initialLanguageIndex;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initContent() {
        justRun = true;

        languageSpinner = findView(R.id.spnSettingsLanguage);
        passwordTimeoutSpinner = findView(R.id.spnSettingsPasswordTimeout);
        camerasLoopCycleSpinner = findView(R.id.spnSettingsCamerasLoopCycle);
        orientationSpinner = findView(R.id.spnSettingsOrientation);
        saveButton = findView(R.id.cmdSettingsSave);
        cancelButton = findView(R.id.cmdSettingsCancel);

        // Without a saved language the one in use is shown
        String language = App.prefs.language != null ? App.prefs.language : Locale.getDefault().getLanguage();
        // A saved or system language that is not in LANGUAGES falls back to index 0, so the
        // spinner always opens on a valid entry.
        initialLanguageIndex = Math.max(0, indexOf(LANGUAGES, language));

        setEntries(languageSpinner, R.array.settings_languages, initialLanguageIndex);
        // A stored value that is not in its array shows the first entry, and saving then replaces
        // it with that entry's value.
        setEntries(passwordTimeoutSpinner, R.array.settings_password_timeouts,
                Math.max(0, indexOf(PASSWORD_TIMEOUTS, App.prefs.passwordTimeout)));
        setEntries(camerasLoopCycleSpinner, R.array.settings_cameras_loop_cycle_time_intervals,
                Math.max(0, indexOf(CAMERAS_LOOP_CYCLE_TIME_INTERVALS, App.prefs.camerasLoopCycleTimeInterval)));
        setEntries(orientationSpinner, R.array.settings_orientations,
                Math.max(0, indexOf(ORIENTATIONS, App.prefs.orientation)));

        saveButton.setOnClickListener(this::onSaveClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is set on every resume, not only on creation, so the other screens see this class
        // as the last one shown even after a screen opened from here is closed.
        App.currentActivity = this;
    }

    private void setEntries(Spinner spinner, int entriesResId, int selected) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, entriesResId,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selected);
    }

    private static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(value))
                return i;
        return -1;
    }

    private static int indexOf(long[] values, long value) {
        for (int i = 0; i < values.length; i++)
            if (values[i] == value)
                return i;
        return -1;
    }

    private static int selectedIndex(Spinner spinner) {
        int position = spinner.getSelectedItemPosition();
        // No selection maps to the first entry, which keeps the array lookups in onSaveClicked in
        // bounds.
        return position == AdapterView.INVALID_POSITION ? 0 : position;
    }

    private void onSaveClicked(View v) {
        int languageIndex = selectedIndex(languageSpinner);
        // This compares with the index shown at opening, not with App.prefs.language. When no
        // language was saved and the spinner is untouched, the pref stays null and the system
        // language keeps applying.
        boolean languageChanged = languageIndex != initialLanguageIndex;
        if (languageChanged) {
            App.prefs.language = LANGUAGES[languageIndex];
        }
        App.prefs.passwordTimeout = PASSWORD_TIMEOUTS[selectedIndex(passwordTimeoutSpinner)];
        App.prefs.camerasLoopCycleTimeInterval = CAMERAS_LOOP_CYCLE_TIME_INTERVALS[selectedIndex(camerasLoopCycleSpinner)];
        App.prefs.orientation = ORIENTATIONS[selectedIndex(orientationSpinner)];
        // Prefs are saved before the houses screen is started, so it reads the new language.
        App.getInstance().savePreferences();

        if (languageChanged) {
            // The houses screen switches the locale and relabels itself
            Intent houses = new Intent(this, App.getActivityToOpenForSection(App.Section.HOMES));
            // CLEAR_TOP with SINGLE_TOP removes the screens above an existing houses screen and
            // hands it this intent, instead of creating a second one.
            houses.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            houses.putExtra("language_changed", true);
            startActivity(houses);
        }
        finish();
    }

    private void onCancelClicked(View v) {
        finish();
    }
}
