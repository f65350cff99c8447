/*
 * Serves as the common base for the app's activities: on creation it sets screen DPI and locale,
 * inflates the subclass layout and hands view setup to the subclass's initContent. Every message
 * helper funnels into one static method that posts the dialog to the UI thread. The activity
 * registers with the default EventBus in onStart, unregisters in onStop and posts a Placeholder
 * event on each resume. A suppressLifecycle flag lets onStart and onPause skip their work until
 * the next configuration change clears it.
 */
package com.welvimex.knx.gathome.activities;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.res.Configuration;
import android.os.Bundle;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.scenes.Placeholder;
import com.google.common.eventbus.Subscribe;

public abstract class BaseActivity extends Activity {

    /**
     * While true, onStart skips EventBus registration and onPause skips restoring the screen DPI;
     * nothing in this class sets it, and onConfigurationChanged resets it to false.
     */
    protected boolean suppressLifecycle;

    // Metodi per la visualizzazione di messaggi
    public static void showDialogOnUiThread(final Activity parent, final String title,
            final String message, final String closeLabel,
            final OnClickListener closeListener, final String cancelLabel,
            final OnClickListener cancelListener) {
        // Posting through runOnUiThread lets callers on any thread show a dialog, since the dialog
        // has to be built and shown on the UI thread.
        parent.runOnUiThread(() -> showDialogNow(parent, title, message, closeLabel,
                closeListener, cancelLabel, cancelListener));
    }

    private static void showDialogNow(Activity parent, String title, String message, String closeLabel,
            OnClickListener closeListener, String cancelLabel,
            OnClickListener cancelListener) {
        // A finishing activity gets no dialog, so a message queued while the screen is closing is
        // dropped.
        if (!parent.isFinishing()) {
            final AlertDialog infoDialog = new Builder(parent)
                    .setTitle(title).setMessage(message).create();
            // The close button always exists on the negative slot and falls back to the generic OK
            // label; the optional second button goes on the positive slot only when cancelLabel is
            // given.
            if (closeLabel != null) {
                infoDialog.setButton(DialogInterface.BUTTON_NEGATIVE, closeLabel, closeListener);
            } else {
                infoDialog.setButton(DialogInterface.BUTTON_NEGATIVE, parent.getString(R.string.generic_ok),
                        closeListener);
            }
            if (cancelLabel != null) {
                infoDialog.setButton(DialogInterface.BUTTON_POSITIVE, cancelLabel, cancelListener);
            }

            infoDialog.show();
        }
    }

    public void showMessage(String title, String message) {
        showMessageWithButton(title, message, null, null);
    }

    public void showMessageWithButton(String title, String message, String buttonLabel,
            OnClickListener buttonListener) {
        // The single label is passed in the cancel position, so the dialog shows the default OK
        // close button plus this one; for example, the label "Retry" yields the buttons OK and
        // Retry.
        showMessageWithButtons(title, message, null, null, buttonLabel, buttonListener);
    }

    public void showMessageWithButtons(String title, String message, String closeLabel,
            OnClickListener closeListener, String cancelLabel,
            OnClickListener cancelListener) {
        showDialogOnUiThread(this, title, message, closeLabel, closeListener,
                cancelLabel, cancelListener);
    }


    // Metodi per l'avvio della richiesta di messaggi al bus EventBus e per la loro gestione

    @Subscribe
    @SuppressWarnings("DefaultAnnotationParam")
    public void onEvent (Object message) {
        // NOP
    }

    // Metodi di ausilio per la creazione del layout di visualizzazione

    protected <T> T findView (int id) {
        // The cast is unchecked; a wrong T shows up as a ClassCastException where the caller
        // assigns the result.
        return (T) findViewById(id);
    }
    protected abstract void initContent();

    public abstract int getLayoutResId ( );


    // Metodi chiamati durante il ciclo di vita
    @Override
    public void onConfigurationChanged ( Configuration newConfig ) {
        super.onConfigurationChanged(newConfig);
        initContent();
        suppressLifecycle = false;
    }

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        App.adjustScreenDpi(this);
        App.loadLocale(this);
        int resId = getLayoutResId();
        // A layout id of 0 skips setContentView, but initContent still runs.
        if (resId != 0) {
            setContentView(resId);
        }
        initContent();
    }

    @Override
    protected void onPause ( ) {
        super.onPause();
        if (suppressLifecycle) { return; }
        App.restoreScreenDpi(this);
    }

    @Override
    protected void onResume ( ) {
        EventBus.getDefault().post(new Placeholder());
        super.onResume();
    }

    @Override
    protected void onStart ( ) {
        super.onStart();
        if (suppressLifecycle) { return; }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop ( ) {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
