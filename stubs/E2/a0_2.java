// Stand-in for RecyclerView.ViewHolder (a = item view).
package E2;

import android.view.View;

public class a0_2 {
    public final View a;
    public boolean recyclable = true;
    public boolean ignored;

    public a0_2(View itemView) {
        this.a = itemView;
    }

    /** setIsRecyclable. */
    public void o(boolean recyclable) {
        // A plain flag here, unlike RecyclerView, which counts nested calls.
        this.recyclable = recyclable;
    }

    /** shouldIgnore. */
    public boolean i() {
        return ignored;
    }
}
