// Stand-in for AndroidX's named ThreadFactory (EmojiCompat initializer thread).
package M0;

import java.util.concurrent.ThreadFactory;

public final class a_2 implements ThreadFactory {
    public final String a;
    public final int b;

    public a_2(String name, int priority) {
        this.a = name;
        this.b = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Priority b is ignored; AndroidX sets it on the new thread.
        return new Thread(runnable, a);
    }
}
