// Stand-in for an AndroidX view-matching predicate.
package views;

import android.view.View;

public interface ViewPredicate {
    boolean matches(View view);
}
