/*
 * Wraps Resources; getString looks a string up by resource id and throws
 * Resources.NotFoundException when the id is missing.
 */
package resources;

import android.content.res.Resources;

/** Gives the player's event code access to the app's resources. */
public final class ResourceProvider {
    public final Resources resources;

    public ResourceProvider(Resources resources) {
        this.resources = resources;
    }

    public String getString(int id) {
        return resources.getString(id);
    }
}
