// Stand-in for RecyclerView's ViewBoundsCheck.Callback.
package E2;

import android.view.View;

public interface k0_2 {
    int k(View child);

    int v(View child);

    int g();

    int r();

    View o(int index);
}
