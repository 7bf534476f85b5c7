// Stand-in for AndroidX RecyclerView (not served): item animator j0, recycler z.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    /** Recycler: l unscraps a holder. */
    public static class Recycler {
        public final java.util.ArrayList scrap = new java.util.ArrayList();

        public void l(E2.a0_2 holder) {
            scrap.remove(holder);
        }
    }

    public Object j0 = new E2.i();
    public final Recycler z = new Recycler();
    public boolean animationPosted;

    public RecyclerView(Context context) {
        super(context);
    }

    /** Adds the holder's view back when it was removed. */
    public void f(E2.a0_2 holder) {
        if (holder.a.getParent() == null) {
            addView(holder.a);
        }
    }

    /** Posts the animation runner once. */
    public void T() {
        animationPosted = true;
    }

    /**
     * Lays out nothing here, unlike RecyclerView, which positions its children through its layout
     * manager.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
