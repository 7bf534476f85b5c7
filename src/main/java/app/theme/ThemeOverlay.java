/*
 * Wraps a context in a ThemedContextWrapper when the view's attributes name an overlay theme, then
 * layers the view's own theme attribute on top of that overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.view.ThemedContextWrapper;

public abstract class ThemeOverlay {
    public static final int[] themeAttrs = {android.R.attr.theme, 2130969929};
    public static final int[] styleAttrs = {2130969455};

    public static Context resolveThemeWrapper(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, styleAttrs, defStyleAttr, defStyleRes);
        int overlayResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        boolean alreadyWrapped = context instanceof ThemedContextWrapper && ((ThemedContextWrapper)context).themeResId == overlayResId;
        // The context is returned unchanged when no overlay is set, or when it already wraps the
        // same overlay, so wrappers do not nest for one id.
        if (overlayResId == 0 || alreadyWrapped) {
            return context;
        }
        ThemedContextWrapper wrapper = new ThemedContextWrapper(context, overlayResId);
        // Theme attributes are read from the original context with no default style.
        typedArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int androidThemeResId = typedArray.getResourceId(0, 0);
        int appThemeResId = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        // the parameter is reused to hold the theme to apply on top of the overlay
        defStyleAttr = androidThemeResId != 0 ? androidThemeResId : appThemeResId;
        // android:theme takes priority over the second attribute, and forced applyStyle overrides
        // values the overlay already set.
        if (defStyleAttr != 0) {
            wrapper.getTheme().applyStyle(defStyleAttr, true);
        }
        return wrapper;
    }
}
