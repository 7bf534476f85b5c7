// Stand-in for AppCompat's MenuBuilder (a menu, possibly a submenu of a root menu).
package menu;

public abstract class MenuBuilder implements android.view.Menu {
    // The menu this submenu belongs to; null for a root menu.
    public MenuBuilder parentMenu;

    public MenuBuilder getRootMenu() {
        return parentMenu == null ? this : parentMenu.getRootMenu();
    }
}
