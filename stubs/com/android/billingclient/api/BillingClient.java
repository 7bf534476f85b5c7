// Stand-in for Play Billing's BillingClient: no Play Store here, so it answers unpaid (no products, no user choice); only a test's own call sets a store answer, products or a user's choice.
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** What the store answers (BillingResult) and the products it has; test hooks. */
    public static billing.ProductDetailsResponse storeAnswer = new billing.ProductDetailsResponse(3, "Play Store not available");
    public static final List<billing.ProductDetailsItem> storeProducts = new ArrayList<>();
    /** The client made last; a user's choice goes to it. */
    public static BillingClient current;

    public interface ProductDetailsResponseListener {
        void onProductDetailsResponse(billing.ProductDetailsResponse result, ArrayList productDetailsList);
    }

    public interface UserChoiceBillingListener {
        void userSelectedChoiceBilling(calls.PurchaseCall userChoiceDetails);
    }

    /** QueryProductDetailsParams.Product: an id and its type ("inapp" or "subs"). */
    public static final class Product {
        public final String productId;
        public final String productType;

        public Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }
    }

    /** Set by enableUserChoiceBilling; null in Play-billing-only mode. */
    public final UserChoiceBillingListener userChoiceListener;

    public BillingClient(UserChoiceBillingListener userChoiceListener) {
        this.userChoiceListener = userChoiceListener;
        current = this;
    }

    /** The connection's result is the store's answer. */
    public billing.ProductDetailsResponse startConnection() {
        // Play Billing's startConnection takes a state listener and answers later; this stub
        // returns the answer at once.
        return storeAnswer;
    }

    /** Answers with the store's products of the asked ids and types (none when the store answers a failure). */
    public void queryProductDetailsAsync(List<Product> products, ProductDetailsResponseListener listener) {
        ArrayList found = new ArrayList();
        for (billing.ProductDetailsItem item : storeProducts) {
            for (Product p : products) {
                if (storeAnswer.a == 0 && p.productId.equals(item.productId) && p.productType.equals(item.productType)) {
                    found.add(item);
                }
            }
        }
        // The listener hears before queryProductDetailsAsync returns, on the caller's thread; Play
        // Billing answers it later.
        listener.onProductDetailsResponse(storeAnswer, found);
    }

    /** Test hook: the user picks alternative billing in the store's dialog; the listener hears it on the main thread. */
    public static void userSelects(calls.PurchaseCall userChoiceDetails) {
        BillingClient client = current;
        if (client != null && client.userChoiceListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> client.userChoiceListener.userSelectedChoiceBilling(userChoiceDetails));
        }
    }
}
