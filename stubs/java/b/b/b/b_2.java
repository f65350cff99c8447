// Thin name for io.reactivex.disposables.Disposable (RxJava 2.2.21, served): the obfuscated name the
// app uses, forwarding to the real Disposable.
package b.b.b;

import io.reactivex.disposables.Disposable;

public class b_2 {

    private final Disposable disposable;

    public b_2(Disposable disposable) {
        this.disposable = disposable;
    }

    /** dispose() */
    public void a() {
        disposable.dispose();
    }

    /** isDisposed() */
    public boolean b() {
        return disposable.isDisposed();
    }
}
