// Stand-in for AppCompat's Toolbar: g0 = its menu host helper, i0 = its item click listener.
package androidx.appcompat.widget;

import menuhost.MenuHostHelper;
import widgets.ToolbarItemListener;

public class Toolbar {
    public final MenuHostHelper g0 = new MenuHostHelper();
    public ToolbarItemListener i0;
}
