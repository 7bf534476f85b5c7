// Stand-in for a shrinker-merged Flutter engine method-call handler (kind picks the channel; kind 10 is
// "flutter/scribe"); the engine's channels are not served here, so every call answers not-implemented.
package I6;

public final class c_2 implements e7.o_2 {
    public final int a;
    public final Object b;

    public c_2(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void onMethodCall(e7.n_2 call, e7.p_2 result) {
        result.b();
    }
}
