// Stand-in for RecyclerView.LayoutManager (n = width; E/F = left/right padding; u = child at).
package E2;

import android.view.View;
import android.view.ViewGroup;

public class J_2 {
    public ViewGroup a;
    public int n;

    public int E() {
        return a == null ? 0 : a.getPaddingLeft();
    }

    public int F() {
        return a == null ? 0 : a.getPaddingRight();
    }

    public View u(int index) {
        return a == null ? null : a.getChildAt(index);
    }
}
