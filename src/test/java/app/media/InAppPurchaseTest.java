/*
 * Robolectric tests of the in-app purchase Pigeon API against BillingClient's static storeAnswer
 * and storeProducts, which tests fill and the @After method restores. Replies are compared as
 * whole encoded strings. The query test checks which stored products come back and that the plugin
 * caches the same objects. The others check a failed query and the alternative-billing callback to
 * Dart.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import billing.OfferInfo;
import billing.PriceInfo;
import billing.PricingPhase;
import billing.ProductDetailsItem;
import billing.ProductDetailsResponse;
import billing.ProductItem;
import calls.PurchaseCall;
import com.android.billingclient.api.BillingClient;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppSession;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseTest {
    static final String API = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.";
    static final String QUERY = API + "queryProductDetailsAsync";

    @After
    public void storeAnswersUnpaidAgain() {
        // These are static and outlive a test, so a test that sets neither, like
        // failedQueryGivesItsBillingResultAndNoProducts, sees this failing answer.
        BillingClient.storeAnswer = new ProductDetailsResponse(3, "Play Store not available");
        BillingClient.storeProducts.clear();
    }

    /**
     * Title, name and description derive from the id: premium gives "premium (App)" and "About
     * premium", as the expected reply shows.
     */
    static ProductDetailsItem product(String id, String type) {
        ProductDetailsItem p = new ProductDetailsItem();
        p.productId = id;
        p.productType = type;
        p.title = id + " (App)";
        p.name = id;
        p.description = "About " + id;
        return p;
    }

    static PricingPhase phase(String price, long micros, long cycles, int mode) {
        PricingPhase p = new PricingPhase();
        p.formattedPrice = price;
        p.priceCurrencyCode = "EUR";
        p.billingPeriod = "P1M";
        p.cycleCount = micros;
        p.recurrenceCount = cycles;
        p.recurrenceMode = mode;
        return p;
    }

    /**
     * Every offer has base plan monthly and one tag; the token is "token-" plus offerId, so a null
     * offerId gives "token-null".
     */
    static OfferInfo offer(String offerId, PricingPhase... phases) {
        OfferInfo o = new OfferInfo();
        o.basePlanId = "monthly";
        o.offerId = offerId;
        o.offerToken = "token-" + offerId;
        o.offerTags = new ArrayList<>(List.of("tag"));
        // Phases are appended in the given order, which the reply keeps.
        o.pricingPhases.phases.addAll(List.of(phases));
        return o;
    }

    @Test
    public void productDetailsQueryListsOneTimeAndSubscriptionOffers() throws Exception {
        ProductDetailsItem premium = product("premium", "inapp");
        premium.priceInfo = new PriceInfo();
        premium.priceInfo.priceAmountMicros = 1990000L;
        premium.priceInfo.formattedPrice = "€1.99";
        premium.priceInfo.priceCurrencyCode = "EUR";
        ProductDetailsItem gold = product("gold", "subs");
        OfferInfo trial = offer("trial", phase("Free", 0L, 1L, 2), phase("€4.99", 4990000L, 0L, 1));
        OfferInfo plan = offer(null, phase("€3.99", 3990000L, 12L, 3));
        // Only plan gets a range; the reply carries it as the offer's last element and carries
        // null there for trial.
        plan.range = new plans.CycleRange();
        plan.range.start = 12;
        plan.range.end = 6;
        gold.offers = List.of(trial, plan);
        BillingClient.storeAnswer = new ProductDetailsResponse(0, "");
        // other is stored but never requested, so it must not appear in the reply.
        BillingClient.storeProducts.addAll(List.of(premium, gold, product("other", "inapp")));
        AppSession app = new AppSession();
        // Three requests give two products, premium as inapp and gold as subs; premium requested
        // as subs adds no entry. Each product's unused field, gold's price info and premium's
        // offers, comes back null.
        assertEquals(List.of("reply " + QUERY + ": [@135[@132[@129 3, \"\"], ["
                + "@134[\"About premium\", \"premium\", \"premium\", @130 0, \"premium (App)\", @133[1990000L, \"€1.99\", \"EUR\"], null], "
                + "@134[\"About gold\", \"gold\", \"gold\", @130 1, \"gold (App)\", null, ["
                + "@137[\"monthly\", \"trial\", \"token-trial\", [\"tag\"], [@136[1L, @131 0, 0L, \"P1M\", \"Free\", \"EUR\"], "
                + "@136[0L, @131 1, 4990000L, \"P1M\", \"€4.99\", \"EUR\"]], null], "
                + "@137[\"monthly\", null, \"token-null\", [\"tag\"], [@136[12L, @131 2, 3990000L, \"P1M\", \"€3.99\", \"EUR\"]], @138[12L, 6L]]]]]]]"),
                app.run("call " + QUERY + " [[[\"premium\", @130 0], [\"gold\", @130 1], [\"premium\", @130 1]]]"));
        InAppPurchasePlugin plugin = (InAppPurchasePlugin) app.controller.get().flutterEngine.plugins.stream()
                .filter(p -> p instanceof InAppPurchasePlugin).findFirst().get();
        // assertSame: the cache holds the store's own objects.
        assertSame(gold, plugin.state.productCache.get("gold"));
        assertSame(premium, plugin.state.productCache.get("premium"));
    }

    @Test
    public void failedQueryGivesItsBillingResultAndNoProducts() throws Exception {
        // storeAnswer is left as @After restored it, so this product is not returned and the
        // reply's list is empty.
        BillingClient.storeProducts.add(product("premium", "inapp"));
        assertEquals(List.of("reply " + QUERY + ": [@135[@132[@129 6, \"Play Store not available\"], []]]"),
                new AppSession().run("call " + QUERY + " [[[\"premium\", @130 0]]]"));
    }

    @Test
    public void usersChoiceOfAlternativeBillingReachesDart() throws Exception {
        AppSession app = new AppSession();
        // The connection reply carries the failing billing result, yet the user-choice listener
        // from mode 2 still works, as the next call shows.
        assertEquals(List.of("reply " + API + "startConnection: [@132[@129 6, \"Play Store not available\"]]"),
                app.run("call " + API + "startConnection [0L, 2]"));
        PurchaseCall choice = new PurchaseCall();
        choice.arguments = new json.ArgumentMap("{\"externalTransactionToken\": \"ext-token\", \"originalExternalTransactionId\": \"\"}");
        ProductItem gold = new ProductItem();
        gold.id = "gold";
        gold.type = "subs";
        gold.quantity = "token-trial";
        choice.items = new ArrayList<>(List.of(gold));
        // The choice's token and its one item reach Dart through the callback API as one message.
        BillingClient.userSelects(choice);
        assertEquals(List.of("to dart dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling: "
                + "[@139[null, \"ext-token\", [@140[\"gold\", \"token-trial\", @130 1]]]]"), app.run("# the user picks alternative billing"));
        // Play-billing-only mode has no user-choice listener.
        app.run("call " + API + "startConnection [0L, 0]");
        BillingClient.userSelects(choice);
        // An empty list means no message reached Dart this time.
        assertEquals(List.of(), app.run("# the user picks again"));
    }
}
