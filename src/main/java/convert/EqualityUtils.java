package convert;

import app.media.AccountId;
import app.media.AccountProvider;
import app.media.ProductType;

/** Converts Play Billing values to the billing models sent to Dart. */
public final class EqualityUtils {
    /** Response code and debug message of a billing result; an unknown code becomes ERROR. */
    public static AccountId toAccountId(billing.ProductDetailsResponse response) {
        AccountProvider provider = AccountProvider.ERROR;
        for (AccountProvider candidate : AccountProvider.values()) {
            if (candidate.code == response.a) {
                provider = candidate;
            }
        }
        AccountId result = new AccountId();
        result.provider = provider;
        result.id = response.b == null ? "" : response.b;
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
