// Stand-in for the Flutter engine's PluginRegistry.RequestPermissionsResultListener.
package e7;

public interface RequestPermissionsResultListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
