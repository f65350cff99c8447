// Stand-in for RxAndroid's AndroidSchedulers (io.reactivex.android.schedulers, served only as an
// AAR): the obfuscated name the app uses; a scheduler that runs work on the main Looper.
package b.b.a.b;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class a_2 {

    private static Scheduler mainThread;

    /** mainThread() */
    public static synchronized Scheduler a() {
        if (mainThread == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            mainThread = Schedulers.from(runnable -> handler.post(runnable));
        }
        return mainThread;
    }
}
