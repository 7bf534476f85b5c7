// Stand-in for the Flutter engine's MethodChannel.MethodCallHandler.
package e7;

public interface o_2 {
    void onMethodCall(n_2 call, p_2 result);
}
