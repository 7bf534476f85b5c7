// Stand-in for Play Billing's internal BillingHelper (result from an intent, logging).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import billing.ProductDetailsResponse;

public final class p0_2 {
    /** Reads RESPONSE_CODE and DEBUG_MESSAGE from the intent's extras; a missing intent is an error (6). */
    public static ProductDetailsResponse d(String tag, Intent intent) {
        if (intent == null) {
            g(tag, "Got null intent!");
            return new ProductDetailsResponse(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return new ProductDetailsResponse(6, "An internal error occurred.");
        }
        return new ProductDetailsResponse(extras.getInt("RESPONSE_CODE", 6), extras.getString("DEBUG_MESSAGE", ""));
    }

    public static void g(String tag, String message) {
        Log.w(tag, message);
    }
}
