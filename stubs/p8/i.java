// Stand-in for shrinker-outlined API-level calls (picture-in-picture builder, surface control).
package p8;

import android.app.PictureInPictureParams;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public final class i {
    /** API 31: with no player to show, the activity does not enter PiP by itself. */
    public static PictureInPictureParams.Builder c(PictureInPictureParams.Builder builder) {
        return builder.setAutoEnterEnabled(false);
    }

    /** API 33: applies the transaction with the next drawn frame. */
    public static boolean m(AttachedSurfaceControl surfaceControl, SurfaceControl.Transaction transaction) {
        return surfaceControl.applyTransactionOnDraw(transaction);
    }
}
