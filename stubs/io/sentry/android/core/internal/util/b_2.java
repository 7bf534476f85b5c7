// Stand-in for a shrinker-merged no-op runnable (kind picks the role).
package io.sentry.android.core.internal.util;

public class b_2 implements Runnable {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
