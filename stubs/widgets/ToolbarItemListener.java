// Stand-in for AppCompat's Toolbar.OnMenuItemClickListener.
package widgets;

public interface ToolbarItemListener {
}
