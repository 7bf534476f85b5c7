// Stand-in for AppCompat's MenuBuilder.Callback (item clicks and the menu closing).
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemClicked(MenuBuilder menuBuilder, MenuItem menuItem);

    void onMenuClosed(MenuBuilder menuBuilder);
}
