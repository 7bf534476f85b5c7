/*
 * Routes many unrelated callbacks through one object. The integer opcode picks a branch inside
 * each interface method, and target and payload hold that branch's receiver and argument. The
 * billing methods turn product listings and alternative-billing selections into message objects,
 * and reply() logs errors that come back on a channel. Other branches rebind player track
 * selections, forward or drop requests depending on whether a call context is released, chain
 * capture-session futures, remove queue items, and post camera tasks that complete a completer.
 * Each branch casts target and payload without checking, so a dispatcher must be built with the
 * object types its opcode's branch expects.
 */
package app.media;

import core.Releasable;

import surfaces.SurfaceClosedException;
import surfaces.DeferrableSurface;
import surfaces.DispatchFunction;

import collect.ImmutableMapping;

import player.Window;
import player.Timeline;
import player.MediaItemKey;
import player.TrackSelection;
import player.PlayerStateBuilder;
import player.PlayerState;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.plugins.PlayerTaskRunnable;

import app.webview.CameraSession;
import app.webview.CaptureController;
import app.webview.FocusController;
import app.webview.SynchronizedCaptureSession;

import webview.pigeon.CallContext;
import webview.pigeon.MediaSessionHolder;
import webview.pigeon.Request;
import webview.pigeon.WebViewPigeonHandler;
import webview.pigeon.ReleasableCallback;
import webview.pigeon.ResultHandler;
import webview.pigeon.ViewApi;
import webview.pigeon.FailureResult;
import webview.pigeon.PigeonHolder;
import webview.pigeon.PigeonContext;

public final class CallbackDispatcher implements messaging.Receiver, futures.TaskCallback, concurrent.EventConsumer, webview.pigeon.RequestInterceptor, util.Applier, ResultHandler {
    /**
     * Selects the branch in each interface method: 1 to 3 in reply, 7 and 9 in apply, 8 and 10 in
     * attachCompleter, 13 in intercept, 15 in accept and 17 in handle. Any other value takes that
     * method's default branch.
     */
    public final int opcode;
    /**
     * Receiver for the chosen branch, whose type depends on the opcode, for example a PigeonHolder
     * for accept or a CameraSession for opcode 8 in attachCompleter.
     */
    public final Object target;
    /**
     * Argument for the branch, such as the PlayerState to apply, the callback that receives a
     * listing, or the channel name used in connection-error text.
     */
    public final Object payload;

    /**
     * The caller must match the types of target and payload to the opcode, because nothing is
     * checked here.
     */
    public CallbackDispatcher(Object target, int opcode, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Stores each product by id in the ProductDetailsCache target, then converts every item into
     * an OrderDetails and passes a Listing to the ListingCallback payload. The first required
     * field found null throws IllegalStateException. The cache has already been filled by then,
     * and the callback is not called.
     */
    public final void sendProductDetails(billing.ProductDetailsResponse response, ArrayList detailsList) {
        Charge charge;
        ProductDetailsCache cache = (ProductDetailsCache) this.target;
        // Null check on the cache: a null target fails here with NullPointerException before
        // anything is stored.
        cache.getClass();
        Iterator it = detailsList.iterator();
        while (it.hasNext()) {
            billing.ProductDetailsItem productDetails = (billing.ProductDetailsItem) it.next();
            cache.productCache.put(productDetails.productId, productDetails);
        }
        // The response is converted once, and that billing result is shared by the whole listing.
        BillingResult billingResult = convert.EqualityUtils.toBillingResult(response);
        ArrayList convertedList = new ArrayList();
        Iterator detailsIterator = detailsList.iterator();
        while (detailsIterator.hasNext()) {
            billing.ProductDetailsItem item = (billing.ProductDetailsItem) detailsIterator.next();
            String title = item.title;
            ProductType skuType = convert.EqualityUtils.toSkuType(item.productType);
            billing.PriceInfo oneTimePurchaseOfferDetails = item.getPriceInfo();
            // An item without one-time price info gets a null oneTimeOffer, not an empty Charge.
            if (oneTimePurchaseOfferDetails == null) {
                charge = null;
            } else {
                Long priceAmountMicros = oneTimePurchaseOfferDetails.priceAmountMicros;
                charge = new Charge();
                // The micros amount is stored unchanged.
                charge.priceAmountMicros = priceAmountMicros;
                String formattedPrice = oneTimePurchaseOfferDetails.formattedPrice;
                if (formattedPrice == null) {
                    throw new IllegalStateException("Nonnull field \"formattedPrice\" is null.");
                }
                charge.formattedPrice = formattedPrice;
                String currencyCode = oneTimePurchaseOfferDetails.priceCurrencyCode;
                if (currencyCode == null) {
                    throw new IllegalStateException("Nonnull field \"priceCurrencyCode\" is null.");
                }
                charge.priceCurrencyCode = currencyCode;
            }
            List<billing.OfferInfo> offers = item.offers;
            ArrayList subscriptionOffers = null;
            // A null offers list leaves subscriptionOffers null, while a non-null empty list
            // produces an empty offer list.
            if (offers != null) {
                ArrayList offerList = new ArrayList();
                for (billing.OfferInfo offerInfo : offers) {
                    String offerId = offerInfo.offerId;
                    ArrayList offerTags = offerInfo.offerTags;
                    ArrayList phaseList = new ArrayList();
                    // Each pricing phase becomes one Subscription, and the phases keep their input
                    // order.
                    Iterator phaseIterator = offerInfo.pricingPhases.phases.iterator();
                    while (phaseIterator.hasNext()) {
                        billing.PricingPhase pricingPhase = (billing.PricingPhase) phaseIterator.next();
                        String phasePrice = pricingPhase.formattedPrice;
                        Long cycleCount = pricingPhase.cycleCount;
                        long recurrenceCount = pricingPhase.recurrenceCount;
                        int mode = pricingPhase.recurrenceMode;
                        // Mode 1 maps to INFINITE_RECURRING and 2 to FINITE_RECURRING. Any other
                        // value, such as 0 or 3, maps to NON_RECURRING.
                        RecurrenceMode recurrenceMode = mode != 1 ? mode != 2 ? RecurrenceMode.NON_RECURRING : RecurrenceMode.FINITE_RECURRING : RecurrenceMode.INFINITE_RECURRING;
                        Subscription subscription = new Subscription();
                        // The billing cycle count comes from recurrenceCount and the price in
                        // micros from cycleCount.
                        subscription.billingCycleCount = Long.valueOf(recurrenceCount);
                        subscription.recurrenceMode = recurrenceMode;
                        subscription.priceAmountMicros = cycleCount;
                        String billingPeriod = pricingPhase.billingPeriod;
                        if (billingPeriod == null) {
                            throw new IllegalStateException("Nonnull field \"billingPeriod\" is null.");
                        }
                        subscription.billingPeriod = billingPeriod;
                        if (phasePrice == null) {
                            throw new IllegalStateException("Nonnull field \"formattedPrice\" is null.");
                        }
                        subscription.formattedPrice = phasePrice;
                        String phaseCurrencyCode = pricingPhase.priceCurrencyCode;
                        if (phaseCurrencyCode == null) {
                            throw new IllegalStateException("Nonnull field \"priceCurrencyCode\" is null.");
                        }
                        subscription.priceCurrencyCode = phaseCurrencyCode;
                        phaseList.add(subscription);
                    }
                    plans.CycleRange cycleRange = offerInfo.range;
                    InstallmentPlan installmentPlan;
                    // An offer without a range gets no installment plan. Otherwise range.start
                    // becomes commitmentPaymentsCount and range.end becomes
                    // subsequentCommitmentPaymentsCount.
                    if (cycleRange == null) {
                        installmentPlan = null;
                    } else {
                        Long start = Long.valueOf(cycleRange.start);
                        Long end = Long.valueOf(cycleRange.end);
                        installmentPlan = new InstallmentPlan();
                        installmentPlan.commitmentPaymentsCount = start;
                        installmentPlan.subsequentCommitmentPaymentsCount = end;
                    }
                    SubscriptionOffer subscriptionOffer = new SubscriptionOffer();
                    String basePlanId = offerInfo.basePlanId;
                    if (basePlanId == null) {
                        throw new IllegalStateException("Nonnull field \"basePlanId\" is null.");
                    }
                    subscriptionOffer.basePlanId = basePlanId;
                    // offerId is the only offer string copied without a null check, so it may be
                    // null in the result.
                    subscriptionOffer.offerId = offerId;
                    String offerToken = offerInfo.offerToken;
                    if (offerToken == null) {
                        throw new IllegalStateException("Nonnull field \"offerToken\" is null.");
                    }
                    subscriptionOffer.offerToken = offerToken;
                    if (offerTags == null) {
                        throw new IllegalStateException("Nonnull field \"offerTags\" is null.");
                    }
                    subscriptionOffer.offerTags = offerTags;
                    subscriptionOffer.pricingPhases = phaseList;
                    subscriptionOffer.installmentPlan = installmentPlan;
                    offerList.add(subscriptionOffer);
                }
                subscriptionOffers = offerList;
            }
            // The item-level required fields are checked only after all of its offers are
            // converted, so an offer error is reported first.
            OrderDetails details = new OrderDetails();
            String description = item.description;
            if (description == null) {
                throw new IllegalStateException("Nonnull field \"description\" is null.");
            }
            details.description = description;
            String name = item.name;
            if (name == null) {
                throw new IllegalStateException("Nonnull field \"name\" is null.");
            }
            details.name = name;
            String productId = item.productId;
            if (productId == null) {
                throw new IllegalStateException("Nonnull field \"productId\" is null.");
            }
            details.productId = productId;
            details.productType = skuType;
            if (title == null) {
                throw new IllegalStateException("Nonnull field \"title\" is null.");
            }
            details.title = title;
            details.oneTimeOffer = charge;
            details.subscriptionOffers = subscriptionOffers;
            convertedList.add(details);
        }
        Listing listing = new Listing();
        listing.billingResult = billingResult;
        listing.entries = convertedList;
        ((callbacks.ListingCallback) this.payload).onListing(listing);
    }

    @Override
    public final void accept(Object obj) {
        // Opcode 15 applies a PlayerState to the ViewApi argument after rebinding its track
        // selections. Every other opcode forwards the payload Request to the CallContext held by
        // the PigeonHolder.
        int i = this.opcode;
        ViewApi viewApi = (ViewApi) obj;
        switch (i) {
            case 15: {
                PigeonHolder holder = (PigeonHolder) this.target;
                PlayerState playerState = (PlayerState) this.payload;
                ImmutableMapping overrides = playerState.overrides;
                // With no overrides, the state is applied as it came, and no builder is made.
                if (!overrides.isEmpty()) {
                    // Selections are cleared and each override value is added back, either rebound
                    // to a current key or unchanged.
                    PlayerStateBuilder builder = playerState.toBuilder().clearSelections();
                    Iterator it = overrides.values().iterator();
                    // Rebind each selection to the current key with the same id, if its type still matches.
                    while (it.hasNext()) {
                        TrackSelection selection = (TrackSelection) it.next();
                        MediaItemKey key = selection.key;
                        // Looks up the current key by id. For example, a selection whose key has
                        // id a and type 2 is rebound when the current key with id a also has type
                        // 2. It is kept with its old key when the types differ or no key has that
                        // id.
                        MediaItemKey current = (MediaItemKey) holder.info.keysById.get(key.id);
                        if (current != null && selection.key.type == current.type) {
                            builder.addSelection(new TrackSelection(current, selection.tracks));
                            continue;
                        }
                        builder.addSelection(selection);
                    }
                    playerState = builder.build();
                }
                viewApi.applyPlayerState(playerState);
                return;
            }
            default: {
                // The context is read from a reference that may be empty. A missing or released
                // context drops the request without any error.
                CallContext callContext = (CallContext) ((PigeonHolder) this.target).contextRef.get();
                if (callContext != null && !callContext.isReleased()) {
                    callContext.dispatch((Request) this.payload, false);
                }
                return;
            }
        }
    }

    @Override
    public async.FutureResult apply(Object input) {
        int i = this.opcode;
        Object payloadValue = this.payload;
        Object targetValue = this.target;
        switch (i) {
            case 7:
                Void ignored = (Void) input;
                CaptureController captureController = (CaptureController) targetValue;
                captureController.reset();
                ((Releasable) payloadValue).release();
                return captureController.open();
            case 9:
                CameraSession cameraSession = (CameraSession) targetValue;
                cameraSession.getClass();
                // Three seconds converts to 3000 ms, which is given to the capture task.
                long millis = TimeUnit.SECONDS.toMillis(3L);
                return tasks.FutureSupport.submit(new futures.CaptureTask((concurrent.SafeFuture) payloadValue, cameraSession.camera, millis, 1));
            default:
                List surfaces = (List) input;
                SynchronizedCaptureSession synchronizedCaptureSession = (SynchronizedCaptureSession) targetValue;
                synchronizedCaptureSession.getClass();
                log.Logger.debug("SyncCaptureSessionBase", "[" + synchronizedCaptureSession + "] getSurface done with results: " + surfaces);
                // An empty list fails with IllegalArgumentException. A null entry fails with
                // SurfaceClosedException naming the DeferrableSurface at the same index in the
                // payload list, so the two lists must line up index for index. For example, a null
                // at index 2 reports payload entry 2, and only the first null is reported.
                // Otherwise the surfaces go to ImmediateFuture.fromSurfaces.
                return surfaces.isEmpty() ? new futures.ImmediateFailedFuture(1, new IllegalArgumentException("Unable to open capture session without surfaces")) : surfaces.contains(null) ? new futures.ImmediateFailedFuture(1, new SurfaceClosedException("Surface closed", (DeferrableSurface) ((ArrayList) payloadValue).get(surfaces.indexOf(null)))) : futures.ImmediateFuture.fromSurfaces(surfaces);
        }
    }

    /**
     * Builds an AlternativeBillingSelection from the call's arguments and items. It then sends the
     * selection as a one-element list on a channel built on the InAppPurchaseCallbackApi payload's
     * messenger.
     */
    public final void sendAlternativeBillingSelection(calls.PurchaseCall purchaseCall) {
        ((CodecHelper) this.target).getClass();
        json.ArgumentMap argumentMap = (json.ArgumentMap) purchaseCall.arguments;
        // Missing arguments read as the empty string. An empty original id then becomes null, so
        // the message never carries an empty original id.
        String token = argumentMap.getString("externalTransactionToken", "");
        String originalId = argumentMap.getString("originalExternalTransactionId", "");
        String originalExternalTransactionId = originalId.isEmpty() ? null : originalId;
        Iterator it = ((ArrayList) purchaseCall.items).iterator();
        // With no items, the immutable empty list is used; the loop below does not run, so nothing
        // is ever added to it.
        List products = !it.hasNext() ? Collections.emptyList() : new ArrayList();
        while (it.hasNext()) {
            billing.ProductItem productItem = (billing.ProductItem) it.next();
            String id = productItem.id;
            ProductType skuType = convert.EqualityUtils.toSkuType(productItem.type);
            UserChoiceProduct product = new UserChoiceProduct();
            if (id == null) {
                throw new IllegalStateException("Nonnull field \"id\" is null.");
            }
            product.id = id;
            product.offerToken = productItem.quantity;
            product.skuType = skuType;
            products.add(product);
        }
        AlternativeBillingSelection alternativeBillingSelection = new AlternativeBillingSelection();
        alternativeBillingSelection.originalExternalTransactionId = originalExternalTransactionId;
        if (token == null) {
            throw new IllegalStateException("Nonnull field \"externalTransactionToken\" is null.");
        }
        alternativeBillingSelection.externalTransactionToken = token;
        if (products == null) {
            throw new IllegalStateException("Nonnull field \"products\" is null.");
        }
        alternativeBillingSelection.products = products;
        // Mode 0 makes errors from the reply log with the userSelectedalternativeBilling label.
        MediaSupport mediaSupport = new MediaSupport(0);
        m5.u_2 pigeonChannel = new m5.u_2(((callbacks.InAppPurchaseCallbackApi) this.payload).messenger, "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling", PigeonCodec.INSTANCE, null, 15);
        List message = Collections.singletonList(alternativeBillingSelection);
        // The reply goes to a new dispatcher with opcode 3. Its reply() logs failures through the
        // mode-0 MediaSupport and uses the channel name as the text for connection errors.
        pigeonChannel.send(new ArrayList(message), new CallbackDispatcher(mediaSupport, 3, "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling"));
    }

    @Override
    public final Object handle(CallContext callContext, Request request, int sequence) {
        Object result;
        int i = this.opcode;
        Object handler = this.payload;
        Object delegate = this.target;
        switch (i) {
            case 17:
                if (callContext.isReleased()) {
                    result = com.google.android.gms.internal.auth.g_2.o(new FailureResult(-100));
                } else {
                    result = util.FutureUtils.transformAsync((async.FutureResult) ((ResultHandler) delegate).handle(callContext, request, sequence), new DispatchFunction(16, callContext, request, (WebViewPigeonHandler) handler));
                }
                break;
            default:
                if (!callContext.isReleased()) {
                    return util.FutureUtils.transformAsync((async.FutureResult) ((ResultHandler) delegate).handle(callContext, request, sequence), new DispatchFunction(17, callContext, request, (ReleasableCallback) handler));
                }
                result = com.google.android.gms.internal.auth.g_2.o(new FailureResult(-100));
                break;
        }
        return result;
    }

    @Override
    public final void intercept(Request request) {
        switch (this.opcode) {
            case 13:
                MediaSessionHolder mediaSessionHolder = (MediaSessionHolder) this.target;
                Bundle bundle = (Bundle) this.payload;
                if (bundle == null) {
                    mediaSessionHolder.getClass();
                    bundle = Bundle.EMPTY;
                }
                mediaSessionHolder.session.dispatch(request);
                return;
            default:
                MediaSessionHolder sessionHolder = (MediaSessionHolder) this.target;
                sessionHolder.getClass();
                String mediaId = ((calls.QueueItemRequest) this.payload).mediaId;
                if (TextUtils.isEmpty(mediaId)) {
                    util.MediaLog.warn("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
                    return;
                }
                ViewApi viewApi = sessionHolder.session.view;
                // Command 17 must be available before the timeline is read; the warning text names
                // it COMMAND_GET_TIMELINE.
                if (!viewApi.canExecute(17)) {
                    util.MediaLog.warn("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
                    return;
                }
                Timeline timeline = viewApi.getTimeline();
                // One Window instance is passed to getWindow for every index.
                Window window = new Window();
                for (int index = 0; index < timeline.getWindowCount(); index++) {
                    if (TextUtils.equals(timeline.getWindow(index, window, 0L).mediaItem.mediaId, mediaId)) {
                        // Only the first matching window is removed, and later windows with the
                        // same media id stay.
                        viewApi.removeMediaItem(index);
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final Object attachCompleter(concurrent.Completer completer) {
        int i = this.opcode;
        Object payloadValue = this.payload;
        Object targetValue = this.target;
        switch (i) {
            case 8:
                CameraSession cameraSession = (CameraSession) targetValue;
                cameraSession.getClass();
                executors.CameraXExecutors.mainThreadExecutor().execute(new PlayerTaskRunnable(1, cameraSession, (AtomicReference) payloadValue, completer));
                return "OnScreenFlashStart";
            case 10:
                FocusController focusController = (FocusController) targetValue;
                focusController.getClass();
                PlayerTaskRunnable focusTask = new PlayerTaskRunnable(2, focusController, completer, (core.FocusMeteringAction) payloadValue);
                focusController.executor.execute(focusTask);
                return "startFocusAndMetering";
            default:
                zoom.ZoomController zoomController = (zoom.ZoomController) targetValue;
                zoomController.getClass();
                PlayerTaskRunnable zoomTask = new PlayerTaskRunnable(3, zoomController, completer, (state.ZoomValue) payloadValue);
                ((execution.CameraExecutor) zoomController.camera).execute(zoomTask);
                return "setZoomRatio";
        }
    }

    @Override
    public final void reply(Object message) {
        int i = this.opcode;
        Object receiver = this.target;
        switch (i) {
            case 1:
                if (message instanceof List) {
                    List list = (List) message;
                    if (list.size() > 1) {
                        ((MediaSupport) receiver).logHandlerError(new BillingError((String) list.get(0), (String) list.get(1), list.get(2)));
                    }
                } else {
                    ((MediaSupport) receiver).logHandlerError(errors.ChannelErrors.connectionError((String) this.payload));
                }
                return;
            case 2:
                if (message instanceof List) {
                    List list2 = (List) message;
                    if (list2.size() > 1) {
                        ((CodecHelper) receiver).logPurchaseUpdateError(new BillingError((String) list2.get(0), (String) list2.get(1), list2.get(2)));
                    }
                } else {
                    ((CodecHelper) receiver).logPurchaseUpdateError(errors.ChannelErrors.connectionError((String) this.payload));
                }
                return;
            case 3:
                if (message instanceof List) {
                    List list3 = (List) message;
                    if (list3.size() > 1) {
                        ((MediaSupport) receiver).logHandlerError(new BillingError((String) list3.get(0), (String) list3.get(1), list3.get(2)));
                    }
                } else {
                    ((MediaSupport) receiver).logHandlerError(errors.ChannelErrors.connectionError((String) this.payload));
                }
                return;
            default:
                if (message instanceof List) {
                    List list4 = (List) message;
                    if (list4.size() > 1) {
                        new app.plugins.PlatformException((String) list4.get(0), (String) list4.get(1), list4.get(2));
                        ((MediaSupport) receiver).getClass();
                        return;
                    } else {
                        ((MediaSupport) receiver).getClass();
                        return;
                    }
                }
                new app.plugins.PlatformException("channel-error", core.Strings.concat(new StringBuilder("Unable to establish connection on channel: "), (String) this.payload, "."), "");
                ((MediaSupport) receiver).getClass();
                return;
        }
    }

    /**
     * Fixes the opcode to 13 so that intercept forwards requests to the session. The context
     * argument is not stored.
     */
    public CallbackDispatcher(MediaSessionHolder target, PigeonContext context, Bundle payload) {
        this.opcode = 13;
        this.target = target;
        this.payload = payload;
    }
}
