// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by any registry): checks
// with checkSelfPermission, asks with Activity.requestPermissions, and emits one Boolean, true when
// every permission asked for is granted. The answer is read when the activity resumes after the
// system's permission dialog.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            // Unlike RxPermissions, which answers true below API 23 without asking, this stub
            // calls checkSelfPermission and requestPermissions on every version.
            if (allGranted(permissions)) {
                return Observable.just(true);
            }
            final PublishSubject<Boolean> result = PublishSubject.create();
            final Application application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity resumed) {
                    if (resumed == activity) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        result.onNext(allGranted(permissions));
                        result.onComplete();
                    }
                }

                @Override
                public void onActivityDestroyed(Activity destroyed) {
                    // If the activity is destroyed before it resumes, the subject never emits.
                    if (destroyed == activity) {
                        application.unregisterActivityLifecycleCallbacks(this);
                    }
                }

                @Override
                public void onActivityCreated(Activity created, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity started) {
                }

                @Override
                public void onActivityPaused(Activity paused) {
                }

                @Override
                public void onActivityStopped(Activity stopped) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
                }
            });
            activity.requestPermissions(permissions, REQUEST_CODE);
            return result;
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
