// Thin name for io.reactivex.schedulers.Schedulers (RxJava 2.2.21, served): the obfuscated name the
// app uses for a background scheduler.
package b.b.h;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class a_2 {

    /** computation() */
    public static Scheduler a() {
        return Schedulers.computation();
    }
}
