// Stand-in for a shrinker-merged Flutter engine method-call handler (kind picks the channel; kind 10 is
// "flutter/scribe"); the engine's channels are not served here, so every call answers not-implemented.
package I6;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class c_2 implements MethodChannel.MethodCallHandler {
    public final int a;
    public final Object b;

    public c_2(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
