/*
 * Static conversions for the billing and streaming code: a billing response becomes a
 * BillingResult, a product type string becomes a ProductType, and a port becomes a new
 * engine.Pipe.
 */
package convert;

import app.media.BillingResult;
import app.media.BillingResponse;
import app.media.ProductType;

/** Converts Play Billing values to the billing models sent to Dart. */
public final class EqualityUtils {
    /** Response code and debug message of a billing result; an unknown code becomes ERROR. */
    public static BillingResult toBillingResult(billing.ProductDetailsResponse response) {
        BillingResponse responseCode = BillingResponse.ERROR;
        // The loop has no break, so a code shared by two constants maps to the later one; a code
        // matching none keeps ERROR.
        for (BillingResponse candidate : BillingResponse.values()) {
            if (candidate.code == response.a) {
                responseCode = candidate;
            }
        }
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        // A null message becomes the empty string.
        result.debugMessage = response.b == null ? "" : response.b;
        return result;
    }

    /** "subs" is SUBS; "inapp" and anything else is INAPP. */
    public static ProductType toSkuType(String productType) {
        return "subs".equals(productType) ? ProductType.SUBS : ProductType.INAPP;
    }

    /** Opens a UDP channel on the local port (0 picks a free one), as the RTP channel factory does. */
    public static engine.Pipe createPipe(int localPort) throws engine.PipeException {
        return new engine.Pipe(localPort);
    }
}
