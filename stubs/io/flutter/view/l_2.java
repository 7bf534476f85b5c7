// Stand-in for the Flutter embedding's outlined picture-in-picture helpers (API-level calls split out by the shrinker).
package io.flutter.view;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import java.util.List;

public final class l_2 {
    public static PictureInPictureParams.Builder d() {
        return new PictureInPictureParams.Builder();
    }

    /** Finishes an outlined builder call whose result is not used. */
    public static void r(Object builder) {
    }

    /** Marks the start of an outlined RemoteAction build. */
    public static void p() {
    }

    public static RemoteAction f(Icon icon, CharSequence title, CharSequence contentDescription, PendingIntent intent) {
        return new RemoteAction(icon, title, contentDescription, intent);
    }

    public static void t(PictureInPictureParams.Builder builder, List<RemoteAction> actions) {
        builder.setActions(actions);
    }

    public static void s(PictureInPictureParams.Builder builder, Rect sourceRectHint) {
        builder.setSourceRectHint(sourceRectHint);
    }

    public static void C(Activity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }
}
