package api;

import android.app.Activity;
import android.view.WindowManager;

import errors.MissingActivityException;
import unnamed.ToggleMessage;

/** The wake-lock host API: keeps the attached activity's screen on or lets it sleep. */
public final class WebViewHostApi {
    public ActivityHolder activityHolder;

    public void toggle(ToggleMessage message) {
        Activity activity = activityHolder == null ? null : activityHolder.activity;
        if (activity == null) {
            throw new MissingActivityException();
        }
        if (Boolean.TRUE.equals(message.enable)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
