// Stand-in for a shrinker-merged task; kind 4 is the transcoder library's transcode job on its
// options (the transcoding engine itself is not served).
package G;

public final class c_2 implements Runnable {
    public final int a;
    public final Object b;

    public c_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
    }
}
