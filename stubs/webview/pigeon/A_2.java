// Stand-in for the Flutter embedding's keyboard/input manager (h = key dispatcher, t = pending bridges).
package webview.pigeon;

import android.view.KeyEvent;

public class A_2 {
    public J_2 h = new J_2();
    public v2.e0_2 t = new v2.e0_2();
    public boolean closed;

    /** Whether the tag's event is already handled. */
    public boolean j(v2.r_2 tag) {
        return false;
    }

    /** Re-dispatches the key event. */
    public void c(KeyEvent event, boolean handled, boolean synthesized) {
    }

    /** Whether the manager is closed. */
    public boolean k() {
        return closed;
    }
}
