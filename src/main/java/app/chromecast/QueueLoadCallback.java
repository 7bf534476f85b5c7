/*
 * Logs how a queue load ended: a debug line when the status's a() is true, otherwise an error line
 * with the status. loadQueue uses the single shared INSTANCE.
 */
package app.chromecast;

import H3.Result;
import H3.ResultCallback;

import O7.Intrinsics;

import android.util.Log;

import z3.MediaChannelResult;

public final class QueueLoadCallback implements ResultCallback {
    public static final QueueLoadCallback INSTANCE = new QueueLoadCallback();

    @Override
    public final void a(Result result) {
        Intrinsics.e((MediaChannelResult) result, "result");
        if (((MediaChannelResult) result).getStatus().a()) {
            Log.d("ChromecastPlugin", "Queue loaded successfully");
        } else {
            Log.e("ChromecastPlugin", "Failed to load queue: " + ((MediaChannelResult) result).getStatus());
        }
    }
}
