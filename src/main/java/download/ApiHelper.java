/*
 * Static one-call wrappers over Android platform APIs: disabling picture-in-picture auto-enter,
 * building and filling a ContentInfo, and queuing a SurfaceControl transaction to apply with the
 * next draw. The class is abstract with no state, so it is used only through these static methods.
 */
package download;

import android.app.PictureInPictureParams;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.AttachedSurfaceControl;
import android.view.ContentInfo;
import android.view.SurfaceControl;

public abstract class ApiHelper {
    /**
     * Returns the builder that setAutoEnterEnabled(false) returns, so callers can keep chaining.
     */
    public static PictureInPictureParams.Builder disableAutoEnter(PictureInPictureParams.Builder builder) {
        return builder.setAutoEnterEnabled(false);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    /**
     * Unlike ContentInfo.Builder's own setters, these wrappers return nothing, so callers keep
     * their own builder reference.
     */
    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void applyTransactionOnDraw(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }
}
