/*
 * On attach, registers two billing host methods, each named API plus the method and decoded with
 * PigeonCodec. Each handler gets the decoded argument list and sends its own reply: at once for
 * startConnection, and from the query's callback for product details. startConnection replaces
 * billingClient, so later queries use the client from the most recent connection. Detach registers
 * null handlers under the same two names.
 */
package app.media;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import com.android.billingclient.api.BillingClient;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageHandler;
import io.flutter.plugin.common.Reply;

/**
 * The in-app billing plugin's entry: the InAppPurchaseApi host calls that reach Play Billing, a
 * product-details query (answered with the Listing) and startConnection, whose billing mode
 * USER_CHOICE_BILLING sends the user's choices to Dart.
 */
public final class InAppPurchasePlugin implements FlutterPlugin {
    static final String API = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.";
    /** Product details of the last queries, by id. */
    public final ProductDetailsCache state = new ProductDetailsCache();
    /**
     * Starts as a client with no selection listener, so a product query sent before
     * startConnection goes to this client.
     */
    public BillingClient billingClient = new BillingClient(null);

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        callbacks.InAppPurchaseCallbackApi toDart = new callbacks.InAppPurchaseCallbackApi(binding.getBinaryMessenger());
        // [callbackHandle, billing mode value]
        handle(binding.getBinaryMessenger(), "startConnection", (args, reply) -> {
            // args.get(1) is the billing mode's value; only an exact match with
            // USER_CHOICE_BILLING gives the new client a listener.
            boolean userChoice = ((Number) args.get(1)).intValue() == BillingMode.USER_CHOICE_BILLING.value;
            // In user-choice mode each selection creates a CallbackDispatcher and calls
            // sendAlternativeBillingSelection on it with toDart; in any other mode the listener is
            // null.
            billingClient = new BillingClient(userChoice ? details -> new CallbackDispatcher(new CodecHelper(), 0, toDart).sendAlternativeBillingSelection(details) : null);
            // The connection result is converted and wrapped in a one-element list, the form of a
            // successful Pigeon reply.
            reply.reply(Collections.singletonList(convert.EqualityUtils.toBillingResult(billingClient.startConnection())));
        });
        // [[[productId, product type], ...]]
        handle(binding.getBinaryMessenger(), "queryProductDetailsAsync", (args, reply) -> {
            List<BillingClient.Product> products = new ArrayList<>();
            for (Object product : (List) args.get(0)) {
                List fields = (List) product;
                // Each product arrives as [id, type] with the type already decoded to a
                // ProductType. Only SUBS maps to "subs"; anything else, including null, maps to
                // "inapp". == is enough because enum constants are singletons.
                products.add(new BillingClient.Product((String) fields.get(0), fields.get(1) == ProductType.SUBS ? "subs" : "inapp"));
            }
            // The reply is sent from the query callback rather than here, so the Dart call
            // completes only when billing answers. The dispatcher gets state, the details cache,
            // and the listing goes back as a one-element list.
            billingClient.queryProductDetailsAsync(products, (result, list) -> new CallbackDispatcher(state, 0,
                    (callbacks.ListingCallback) listing -> reply.reply(Collections.singletonList(listing))).sendProductDetails(result, list));
        });
    }

    /** A host call: its argument list and the reply. */
    private interface Call {
        void run(List args, Reply<Object> reply);
    }

    private static void handle(BinaryMessenger messenger, String method, Call call) {
        // A null call registers a null handler, which is how onDetachedFromEngine removes both
        // methods.
        new m5.u_2(messenger, API + method, PigeonCodec.INSTANCE, null, 15).setMessageHandler(call == null ? null : new MessageHandler<Object>() {
            @Override
            public void onMessage(Object message, Reply<Object> reply) {
                call.run((List) message, reply);
            }
        });
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Uses the same names as attach, so these null handlers replace the ones registered there.
        handle(binding.getBinaryMessenger(), "startConnection", null);
        handle(binding.getBinaryMessenger(), "queryProductDetailsAsync", null);
    }
}
