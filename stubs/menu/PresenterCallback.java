// Stand-in for AppCompat's MenuPresenter.Callback (a menu closing or a submenu opening).
package menu;

public interface PresenterCallback {
    void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing);

    boolean onMenuOpened(MenuBuilder menuBuilder);
}
