// Stand-in for AppCompat's ActionMenuView.OnMenuItemClickListener.
package widgets;

public interface MenuItemListener {
}
