/*
 * Passes the theme id to ContextThemeWrapper and also keeps it in a final field that callers can
 * read.
 */
package app.view;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * A context wrapper that applies a theme and remembers its resource id.
 */
public class ThemedContextWrapper extends ContextThemeWrapper {
    public final int themeResId;

    public ThemedContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
