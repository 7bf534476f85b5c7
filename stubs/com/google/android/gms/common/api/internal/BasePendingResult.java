// Stand-in for Play services' BasePendingResult: keeps one result and hands it to the callback.
package com.google.android.gms.common.api.internal;

import H3.Result;
import H3.ResultCallback;

public abstract class BasePendingResult {
    public Result result;
    public ResultCallback callback;

    // setResultCallback: called at once when the result is already there.
    public final void M(ResultCallback callback) {
        this.callback = callback;
        if (result != null) {
            callback.a(result);
        }
    }

    public final void setResultCallback(ResultCallback callback) {
        M(callback);
    }

    public final void setResult(Result result) {
        // Play services takes one result only; here each call replaces it.
        this.result = result;
        if (callback != null) {
            callback.a(result);
        }
    }
}
