// Stand-in for RecyclerView.LayoutParams (b = the item decoration insets).
package E2;

import android.graphics.Rect;
import android.view.ViewGroup;

public class K_2 extends ViewGroup.MarginLayoutParams {
    public final Rect b = new Rect();

    public K_2(int width, int height) {
        super(width, height);
    }
}
