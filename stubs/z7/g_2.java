// Stand-in for the shrunk kotlin.Lazy; hands on to kotlin.LazyKt.lazy.
package z7;

import kotlin.jvm.functions.Function0;

public final class g_2 {
    private final kotlin.Lazy lazy;

    public g_2(Function0 initializer) {
        this.lazy = kotlin.LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
