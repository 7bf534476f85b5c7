/*
 * Sends panel-closed notices to the window's callback. callOnPanelClosed uses the panel's own menu
 * when none is passed. It calls nothing when there is no window, no callback or no menu, or when
 * the delegate is destroyed.
 */
package app.dispatch;

import android.view.Menu;
import android.view.Window;

/** The AppCompat delegate parts that MultiHandler's menu roles use: the panels and the window. */
public class CompatDelegate {
    public PanelState[] panels;
    public boolean hasActionBar;
    public Window window;
    public boolean destroyed;

    /** Tells the window callback that the panel closed, unless the delegate is destroyed. */
    public void callOnPanelClosed(int featureId, PanelState panel, Menu menu) {
        if (menu == null && panel != null) {
            menu = panel.menu;
        }
        // A panel already marked closed reports nothing, so closePanel must report before it
        // clears isOpen or the notice would be dropped.
        if (panel != null && !panel.isOpen) {
            return;
        }
        Window.Callback callback = window == null ? null : window.getCallback();
        if (callback != null && !destroyed && menu != null) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    /** Closes an open panel and reports it closed. */
    public void closePanel(PanelState panel, boolean allMenusAreClosing) {
        if (panel.isOpen) {
            callOnPanelClosed(panel.featureId, panel, null);
            panel.isOpen = false;
        }
    }
}
