/*
 * Wraps android.util.Log with a fixed tag and an optional bracketed prefix. Debug output appears
 * only on non-user builds, and only when the tag is at most 23 characters and the platform reports
 * debug logging as enabled for it. Every output path builds its text through formatMessage.
 */
package cast.internal;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import common.Checks;

import java.util.Locale;

public final class TaggedLogger
{
    public final String tag;
    public final String prefix;
    public final boolean loggable;
    
    public TaggedLogger(final String tag, final String s) {
        Checks.checkNotEmpty(tag, "The log tag cannot be null or empty.");
        this.tag = tag;
        boolean loggable = false;
        // A tag longer than 23 characters turns off debug output entirely; for example, a
        // 24-character tag leaves loggable false.
        if (tag.length() <= 23) {
            loggable = true;
        }
        this.loggable = loggable;
        // A null or empty s means no prefix; otherwise "abc" becomes "[abc] ".
        this.prefix = (TextUtils.isEmpty(s) ? null : "[" + s + "] ");
    }
    
    public final void debugWithError(final Exception ex, final String s, final Object... array) {
        // Level 3 is Log.DEBUG. The checks short-circuit, so isLoggable is only asked about short
        // tags on non-user builds.
        if (!Build.TYPE.equals("user") && this.loggable && Log.isLoggable(this.tag, 3)) {
            Log.d(this.tag, this.formatMessage(s, array), ex);
        }
    }
    
    public final void debug(final String s, final Object... array) {
        if (!Build.TYPE.equals("user") && this.loggable && Log.isLoggable(this.tag, 3)) {
            Log.d(this.tag, this.formatMessage(s, array));
        }
    }
    
    public final void logNullBundle(final Object... array) {
        // Error logging skips the build-type, length and isLoggable checks and is written every
        // time.
        Log.e(this.tag, this.formatMessage("Bundle is null", array));
    }
    
    public final String formatMessage(String s, final Object... array) {
        if (array.length != 0) {
            // Formatting runs only when arguments are given, so a message containing a literal %
            // passes through unchanged without them. Locale.ROOT keeps the number formatting
            // independent of the device locale.
            s = String.format(Locale.ROOT, s, array);
        }
        final String prefix = this.prefix;
        if (TextUtils.isEmpty(prefix)) {
            return s;
        }
        // For example, prefix "[abc] " and message "hi" give "[abc] hi".
        return String.valueOf(prefix).concat(String.valueOf(s));
    }
}
