/*
 * Repeatedly asks for the house password while an activity is shown, using a Timer that fires
 * every 10 seconds after a 10-second delay. checkPassword either starts the timer at once or asks
 * first and starts it only after acceptance; reschedule records the check time in
 * App.passwordAsked and replaces any running timer, and cancel stops it. When checkHousePassword
 * returns false, the timer thread blocks on its task until the resume or exit callback wakes it,
 * and the exit callback also finishes the activity.
 */
package com.welvimex.knx.gathome.util;

import android.app.Activity;
import android.util.Log;

import com.welvimex.knx.gathome.App;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class PasswordChecker {
    Activity activity;
    Timer timer;

    public PasswordChecker(Activity activity) {
        this.activity = activity;
    }

    private void onPasswordAccepted() {
        reschedule();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void checkPassword(boolean checked, Runnable onExit) {
        if (checked) {
            reschedule();
        } else {
            App.getInstance().checkHousePassword(activity, () -> this.onPasswordAccepted(), onExit);
        }
    }

    public void reschedule() {
        AppUtils.log(Log.INFO, "Reschedule password check");
        App.passwordAsked.put(App.conf.getName(), new Date().getTime());
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            long lastCheck;

            private synchronized void notifyWaiter() {
                notify();
            }

            private void finishActivity() {
                activity.finish();
                notifyWaiter();
            }

            private void resumeCheck() {
                notifyWaiter();
            }

            @Override
            public void run() {
                long now = new Date().getTime();
                // lastCheck starts at 0, so the first run always passes the 10-second gap; a run
                // is skipped while a password window is already open.
                if (now - lastCheck >= (10 * 1000) && !App.getInstance().isPasswordWindowOpened()) {
                    if (!App.getInstance().checkHousePassword(activity, true, () -> resumeCheck(), () -> finishActivity())) {
                        synchronized (this) {
                            try {
                                wait();
                            } catch (InterruptedException e) {
                            }
                        }
                        // now is read again after the wait, so the next 10-second gap counts from
                        // when the thread was woken, not from when the check began.
                        now = new Date().getTime();
                    }
                }
                lastCheck = now;
            }
        }, 1000 * 10, 1000 * 10);
    }
}
