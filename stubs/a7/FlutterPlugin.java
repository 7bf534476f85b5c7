// Stand-in for the Flutter engine's FlutterPlugin (a7.b_2 = a7.FlutterPlugin).
package a7;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);
}
