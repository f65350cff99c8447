/*
 * Drives app start-up: 500 ms after creation it asks for storage and coarse-location permissions,
 * then starts App initialization on a pool thread, optionally after creating background images
 * from a bundled house picture. Initialization sets a volatile flag when done. The UI thread polls
 * that flag, first after 2.5 s and then every 250 ms, before opening the main or homes section.
 * The static splashFinished and backgroundWorker fields outlive the instance, so a later creation
 * of this activity skips all of this once the splash has finished.
 */
package com.welvimex.knx.gathome.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.app.Activity;
import android.util.Log;
import android.view.Gravity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.KnxCommunicator;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BackgroundImageCreator;
import com.welvimex.knx.gathome.util.BackgroundTask;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welvimex.knx.gathome.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends Activity {

    /**
     * Set after the next activity is launched; once true, onCreate returns right after super and
     * does no start-up work.
     */
    public static boolean splashFinished;
    private Handler handler = new Handler();
    private int pollCount;
    /**
     * Static, so it survives new instances; startInitialization launches initialization only while
     * it is null.
     */
    private static BackgroundTask backgroundWorker;
    /**
     * Written on a pool thread and read by the UI-thread poll, hence volatile.
     */
    private volatile boolean appInitialized = false;
    private RxPermissions permissionRequester;

    @SuppressWarnings({"EmptyCatchBlock", "ResultOfMethodCallIgnored"})
    private void initializeApp(BackgroundTask bgTask) {
        // Runs on App.pool; joining the background-image task makes the flag wait for both app
        // setup and image creation. An interrupt ends the wait early and still marks the app
        // initialized.
        App.getInstance().initialize();
        if (bgTask != null) {
            try {
                bgTask.join();
            } catch (InterruptedException ex) {
                //niente
            }
        }
        appInitialized = true;
    }


    private static void deleteFile(File file) {
        file.delete();
    }

    private void onPermissionResult(Boolean granted) {
        // The combined result is true only when all three permissions were granted; a denial is
        // ignored if the activity is already finishing.
        if (granted) {
            startInitialization();
        } else if (!isFinishing()) {
            AlertDialog dialog = null;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            boolean showWriteMessage = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            builder.setTitle(R.string.title_permission_request_dialog);
            builder.setMessage(R.string.permission_request_denied_message);
            if (showWriteMessage) {
                dialog = builder.create();
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.generic_ok), (dialog1, which) -> retryWriteStorage(dialog1, which));
            } else {
                dialog = builder.create();
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.generic_ok), (dialog2, which) -> exitOnWriteDenied(dialog2,which));
            }

            boolean showReadMessage = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
            builder.setTitle(R.string.title_permission_request_dialog);
            builder.setMessage(R.string.permission_request_read_denied_message);
            if (showReadMessage) {
                dialog = builder.create();
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.generic_ok), (dialog3, which) -> retryReadStorage(dialog3, which));
            } else {
                dialog = builder.create();
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.generic_ok), (dialog4, which) -> exitOnReadDenied(dialog4,which));
            }

            // The dialog shown below is the one built here, with the coarse-location message: when
            // a rationale should be shown, its OK re-requests all three permissions, otherwise its
            // OK continues with initialization.
            boolean notShowLocationMessage = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION);
            builder.setTitle(R.string.title_permission_request_dialog);
            builder.setMessage(R.string.permission_request_access_coarse_position_denied_message);
            dialog = builder.create();
            if (notShowLocationMessage) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.generic_ok), (dialog5, which) -> retryLocationRequest(dialog5,which));
            } else {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.generic_ok), (dialog6, which) -> continueWithoutLocation(dialog6, which));
            }
            dialog.show();
        }
    }

    @SuppressWarnings("unused")
    private void continueWithoutLocation (DialogInterface dialog, int which) {
        startInitialization();
    }

    @SuppressWarnings("unused")
    private void retryLocationRequest (DialogInterface dialog, int which) {
        requestStoragePermissions();
    }
    @SuppressWarnings("unused")
    private void retryWriteStorage (DialogInterface dialog, int which) {
        requestStoragePermissions();
    }
    @SuppressWarnings("unused")
    private void retryReadStorage (DialogInterface dialog, int which) {
        requestStoragePermissions();
    }
    @SuppressWarnings("unused")
    private void exitOnWriteDenied (DialogInterface dialog, int which) {
        finish();
    }
    @SuppressWarnings("unused")
    private void exitOnReadDenied (DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Any throwable from requesting permissions is logged and swallowed, which leaves the splash
     * on screen without starting initialization.
     */
    private void onSplashDelayElapsed(Long tick) {
        try {
            requestStoragePermissions();
        } catch (Throwable ex) {
            AppUtils.log(Log.ERROR, "Exception in requestPermissions: " + ex);
        }
    }
    private static void logError (Observer error) {
        AppUtils.log(Log.ERROR, "onErrorResumeNext: " + error);

    }

    private void requestStoragePermissions() {
        // Runtime permissions exist from API 23 (M); older devices got them at install time and go
        // straight to initialization.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(b1 -> onPermissionResult(b1));
        } else {
            startInitialization();
        }
    }

    private void startInitialization() {
        if (backgroundWorker == null) {
            AppUtils.log(Log.WARN, "Mode is smartphone = " + App.isSmartphone());
            //creazione immagini di sfondo
            if (!App.isSmartphone() && (App.getInstance().isFirstRun() || !new File(getFilesDir(), "background_default_houses.jpg").exists())) {
                File houseSrc = new File(getFilesDir(), "House.jpg");
                File houseDest = new File(getFilesDir(), "background_default_%s.jpg");
                InputStream from;
                // The asset is copied to House.jpg first; an IOException is swallowed and image
                // creation still goes ahead.
                try {
                    from = getAssets().open("backgrounds/House.jpg");
                    FileUtils.copyStreamToFile(from, houseSrc);
                    from.close();
                } catch (IOException ex) {
                    //niente
                }

                // houseDest is a name template containing %s; the added action deletes the copied
                // House.jpg, and the task's dialog is placed at the bottom of the screen.
                backgroundWorker = BackgroundImageCreator.createBackgroundImages(this, houseSrc, houseDest)
                        .addAction(() -> deleteFile(houseSrc));
                backgroundWorker.getDialog().getWindow().setGravity(Gravity.BOTTOM);
            }
            // Copied to a local so the lambda captures the task as it is now; it is null when no
            // images are created, and then initializeApp does not wait.
            BackgroundTask worker = backgroundWorker;
            App.pool.execute(() -> initializeApp(worker));
        }
        // Polling starts 2500 ms after this point whether or not initialization was launched here.
        handler.postDelayed(() -> onStartDelayElapsed(), 2500);
    }

    private void pollInitialization ( ) {
        // Example: if initialization finishes 3.1 s after startInitialization, the polls at 2.5,
        // 2.75 and 3.0 s fail, and the fourth poll at 3.25 s opens the main section and logs #4.
        AppUtils.log(Log.INFO, "Poll initialization completed #" + (++pollCount) + ": " + appInitialized);
        if (appInitialized) {
            openMainSection();
            splashFinished = true;
        } else {
            handler.postDelayed(() -> onPollRetry(), 250);
        }
    }

    private void openMainSection ( ) {
        if (App.conf != null) {
            KnxCommunicator comm = App.comm;
        }
        // A loaded configuration (App.conf not null) leads to the MAIN section, otherwise to
        // HOMES; the FROM_SPLASH extra is set to true on the intent.
        Intent main = new Intent(this, App.getActivityToOpenForSection(App.conf != null ? App.Section.MAIN : App.Section.HOMES));
        main.putExtra("FROM_SPLASH", true);
        startActivity(main);
    }

    @Override
    protected void onActivityResult (int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
    }
    @Override
    public void onConfigurationChanged (Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.log(Log.INFO, "SonConfigurationChanged");
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        if (splashFinished) {
            return;
        }
        App.adjustScreenDpi(this);
        App.loadLocale(this);
        // On first run the orientation is locked to the current one, so rotating the device does
        // not change it during setup.
        if (App.getInstance().isFirstRun()) {
            setRequestedOrientation(getResources().getConfiguration().orientation);
        }
        // Created before the timer fires, because requestStoragePermissions uses it on API 23 and
        // above.
        permissionRequester = new RxPermissions(this);
        // Waits 500 ms, then delivers on the main thread; errors are logged.
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(SplashActivity::logError)
                .subscribe(l -> onSplashDelayElapsed(l));
    }

    @Override
    protected void onPause ( ) {
        super.onPause();
        // Pairs with adjustScreenDpi in onCreate; unlike BaseActivity, this restores the DPI on
        // every pause.
        App.restoreScreenDpi(this);
    }

    @SuppressWarnings("unused")
    private void onPollRetry ( ) {
        pollInitialization();
    }

    @SuppressWarnings("unused")
    private void onStartDelayElapsed ( ) {
        pollInitialization();
    }

}
