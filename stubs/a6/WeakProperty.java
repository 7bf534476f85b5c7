// Stand-in for Mux's weak-reference property delegate.
package a6;

import java.lang.ref.WeakReference;

public final class WeakProperty {
    private WeakReference<Object> ref;

    public WeakProperty(Object value) {
        ref = new WeakReference<>(value);
    }

    public Object getValue(Object thisRef, Object property) {
        return ref.get();
    }

    public void clear() {
        ref.clear();
    }
}
