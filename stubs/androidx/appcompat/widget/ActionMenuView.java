// Stand-in for AppCompat's ActionMenuView: S = the menu builder callback, a0 = the item click listener.
package androidx.appcompat.widget;

import menu.MenuCallback;
import widgets.MenuItemListener;

public class ActionMenuView {
    public MenuCallback S;
    public MenuItemListener a0;
}
