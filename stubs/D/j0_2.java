// Stand-in for a shrinker-merged Runnable of AndroidX (kind picks the task); only AndroidX
// (EmojiCompat's background loader) runs it.
package D;

public final class j0_2 implements Runnable {
    public final int x;
    public final Object y;
    public final Object z;
    public final Object A;

    public j0_2(int kind, Object a, Object b, Object c) {
        this.x = kind;
        this.y = a;
        this.z = b;
        this.A = c;
    }

    @Override
    public void run() {
    }
}
