// Stand-in for Play services' WebImage: an image URL with its size.
package J3;

import android.net.Uri;

public final class WebImage {
    public final Uri url;
    public final int width;
    public final int height;

    /**
     * Accepts a null URL and negative sizes, while the Play services WebImage throws
     * IllegalArgumentException for either.
     */
    public WebImage(Uri url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
