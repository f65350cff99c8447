// Thin name for io.reactivex.Observer (RxJava 2.2.21, served): the obfuscated name the app uses,
// forwarding to the real observer it wraps.
package b.b;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class e_2<T> implements Observer<T> {

    private final Observer<? super T> observer;

    e_2(Observer<? super T> observer) {
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        observer.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }
}
