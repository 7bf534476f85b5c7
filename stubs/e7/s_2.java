// Stand-in for the Flutter engine's PluginRegistry.ActivityResultListener.
package e7;

import android.content.Intent;

public interface s_2 {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
