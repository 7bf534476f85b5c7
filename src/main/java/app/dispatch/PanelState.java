/*
 * Mutable state per panel: featureId is fixed at construction, while menu starts null and isOpen
 * false until other code sets them.
 */
package app.dispatch;

import menu.MenuBuilder;

/** One panel of the AppCompat delegate: its feature id, its menu and whether it is open. */
public final class PanelState {
    public final int featureId;
    public MenuBuilder menu;
    public boolean isOpen;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
