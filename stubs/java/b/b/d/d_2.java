// Thin name for io.reactivex.functions.Consumer (RxJava 2.2.21, served): the obfuscated name the
// app casts its lambdas to.
package b.b.d;

import io.reactivex.functions.Consumer;

public interface d_2<T> extends Consumer<T> {
}
