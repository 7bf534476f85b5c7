// Stand-in for AppCompat's toolbar item listener that hands each click on to its target.
package callbacks;

import widgets.ToolbarItemListener;

public class DelegatingCallback implements ToolbarItemListener {
    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }
}
