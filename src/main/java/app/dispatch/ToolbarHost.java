/*
 * Holds one nested CallbackHolder whose callback starts null and can be replaced later without
 * swapping the holder.
 */
package app.dispatch;

import android.view.Window;

/** The toolbar action bar: menu item selections go to its window callback. */
public final class ToolbarHost {
    public final CallbackHolder callbackHolder = new CallbackHolder();

    public static final class CallbackHolder {
        public Window.Callback callback;
    }
}
