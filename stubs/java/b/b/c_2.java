// Thin name for io.reactivex.ObservableSource (RxJava 2, served; the app never writes this name):
// what b_2.c(...) (onErrorResumeNext) subscribes to after an error.
package b.b;

public interface c_2<T> {

    /** subscribe(observer) */
    void a(e_2<? super T> observer);
}
