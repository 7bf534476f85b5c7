/*
 * Keeps the owner reference given at construction; the class body defines no behaviour beyond
 * storing it.
 */
package app.dispatch;

import widgets.MenuItemListener;

/** The action menu's item listener that a toolbar sets; owner is that toolbar. */
public final class ToolbarListener implements MenuItemListener {
    public final Object owner;

    public ToolbarListener(Object owner) {
        this.owner = owner;
    }
}
