// Thin name for greenrobot EventBus 2.4.0 (de.greenrobot.event.EventBus, served): the obfuscated
// name the app uses; every call goes to the one default bus.
package a.a.a;

import de.greenrobot.event.EventBus;

public class c_2 {

    private static final c_2 DEFAULT = new c_2(EventBus.getDefault());

    private final EventBus bus;

    private c_2(EventBus bus) {
        this.bus = bus;
    }

    /** getDefault() */
    public static c_2 a() {
        return DEFAULT;
    }

    /** register(subscriber) */
    public void a(Object subscriber) {
        bus.register(subscriber);
    }

    /** unregister(subscriber) */
    public void b(Object subscriber) {
        bus.unregister(subscriber);
    }

    /** post(event) */
    public void c(Object event) {
        bus.post(event);
    }
}
