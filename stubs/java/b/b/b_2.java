// Thin name for io.reactivex.Observable (RxJava 2.2.21, served): the obfuscated name the app uses,
// handing every call to the real Observable.
package b.b;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public class b_2<T> {

    private final Observable<T> observable;

    public b_2(Observable<T> observable) {
        this.observable = observable;
    }

    /** timer(delay, unit): one 0L after the delay. */
    public static b_2<Long> a(long delay, TimeUnit unit) {
        return new b_2<>(Observable.timer(delay, unit));
    }

    /** interval(period, unit, scheduler): 0L, 1L, ... every period. */
    public static b_2<Long> a(long period, TimeUnit unit, Scheduler scheduler) {
        return new b_2<>(Observable.interval(period, unit, scheduler));
    }

    /** observeOn(scheduler) */
    public b_2<T> a(Scheduler scheduler) {
        return new b_2<>(observable.observeOn(scheduler));
    }

    /** onErrorResumeNext(source) */
    public b_2<T> c(final c_2<? extends T> next) {
        return new b_2<>(observable.onErrorResumeNext((ObservableSource<T>) observer -> next.a(new e_2<T>(observer))));
    }

    /** subscribe(onNext) */
    public b.b.b.b_2 a(b.b.d.d_2<? super T> onNext) {
        return new b.b.b.b_2(observable.subscribe(onNext));
    }
}
