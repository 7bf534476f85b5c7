/*
 * Shared by WakelockPlugin and its handlers, which read activity on every call.
 */
package wakelock;

import android.app.Activity;

/** The activity the plugin is attached to, or null while detached. */
public final class ActivityHolder {
    public Activity activity;
}
