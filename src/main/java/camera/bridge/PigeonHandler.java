/*
 * Routes platform-channel messages to camera-side APIs; kind picks both the branch and the type
 * that target is cast to. Each onMessage branch reads positional arguments from an ArrayList,
 * turns Number ids into Long, and then calls an API or registers a new object in an
 * InstanceManager. Inside the try it replies with a list holding null or one result, and any
 * Throwable becomes the list from ErrorFactory.wrapError. The class also forwards player events to
 * listeners in invoke, sends receive on to PlayerHandler.prepare, and reports permission results
 * through submitResult.
 */
package camera.bridge;

import analytics.EventSource;
import analytics.StatsCollector;
import android.util.Size;
import channel.ChannelHandler;
import io.flutter.plugin.common.BinaryMessenger;
import channel.Receiver;
import events.Consumer;
import resolution.AspectRatioStrategy;
import lookup.LookupApi;
import observer.ObserverHolder;
import pigeon.CallbackPair;
import camerabridge.InstanceManager;
import pigeon.FallbackStrategyApi;
import pigeon.ObserverApi;
import pigeon.CameraPlugin;
import pigeon.FocusMeteringActionApi;
import pigeon.SizeMessage;
import pigeon.PreferredSizeFilter;
import pigeon.StatusCallback;
import pigeon.CameraPermissionsError;
import pigeon.ConfigurationApi;
import playback.Parameters;
import playback.PlayerListener;
import playback.StateSnapshot;
import proxy.CallbackProxy;
import app.dispatch.MultiHandler;
import reply.ReplyCallback;
import source.LoadData;
import source.LoadEvent;
import state.FocusMeteringResult;
import support.ErrorFactory;
import text.Annotations;
import app.webview.StateUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PigeonHandler implements Consumer, ChannelHandler, Receiver {
    /**
     * The object the work is done on. Depending on kind it is an API object, another
     * PigeonHandler, a PlayerHandler, a callback, or a listener payload, so kind and target must
     * match.
     */
    public final Object target;
    // Selects which message or listener action this instance performs.
    public final int kind;

    @Override
    public void onMessage(Object obj, ReplyCallback replyCallback) {
        switch (this.kind) {
            case 9: {
                ObserverApi observerApi = (ObserverApi) this.target;
                ArrayList arrayList = new ArrayList();
                // Arguments are read before the try in every branch. A short list or a wrong
                // element type therefore throws to the caller and no reply is sent.
                Number number = (Number) ((ArrayList) obj).get(0);
                try {
                    Long id = number == null ? null : Long.valueOf(number.longValue());
                    CallbackPair callbackPair = new CallbackPair();
                    BinaryMessenger messenger;
                    InstanceManager registry;
                    // Both proxies share the API's messenger and registry and differ only in the
                    // modes 3 and 4. The pair is then stored under the given id.
                    callbackPair.first = new CallbackProxy(messenger = observerApi.messenger, registry = observerApi.registry, 3);
                    callbackPair.second = new CallbackProxy(messenger, registry, 4);
                    registry.add(id, callbackPair);
                    arrayList.add(0, null);
                } catch (Throwable th) {
                    arrayList = ErrorFactory.wrapError(th);
                }
                replyCallback.reply(arrayList);
                return;
            }
            case 10: {
                ConfigurationApi configurationApi = (ConfigurationApi) this.target;
                ArrayList arrayList = new ArrayList();
                ArrayList args = (ArrayList) obj;
                Number number = (Number) args.get(0);
                Number number1 = (Number) args.get(1);
                Number number2 = (Number) args.get(2);
                try {
                    Long id = number == null ? null : Long.valueOf(number.longValue());
                    Long aspectRatio = number1 == null ? null : Long.valueOf(number1.longValue());
                    Long fallbackRule = number2 == null ? null : Long.valueOf(number2.longValue());
                    // A null ratio or rule throws inside the try and becomes an error reply.
                    // intValue keeps only the low 32 bits; for example, 4294967297 becomes 1.
                    AspectRatioStrategy strategy = new AspectRatioStrategy(aspectRatio.intValue(), fallbackRule.intValue());
                    // Unboxing a null id throws here, inside the try, so it also becomes an error
                    // reply.
                    long longValue = id;
                    configurationApi.registry.add(longValue, strategy);
                    arrayList.add(0, null);
                } catch (Throwable th) {
                    arrayList = ErrorFactory.wrapError(th);
                }
                replyCallback.reply(arrayList);
                return;
            }
            case 13: {
                ConfigurationApi configurationApi = (ConfigurationApi) this.target;
                ArrayList arrayList = new ArrayList();
                ArrayList args = (ArrayList) obj;
                Number number = (Number) args.get(0);
                Map map = (Map) args.get(1);
                try {
                    // The id and the options map are passed through unchanged; either may be null.
                    configurationApi.createCaptureRequestOptions(number == null ? null : Long.valueOf(number.longValue()), map);
                    arrayList.add(0, null);
                } catch (Throwable th) {
                    arrayList = ErrorFactory.wrapError(th);
                }
                replyCallback.reply(arrayList);
                return;
            }
            case 14: {
                FallbackStrategyApi fallbackStrategyApi = (FallbackStrategyApi) this.target;
                ArrayList arrayList = new ArrayList();
                ArrayList args = (ArrayList) obj;
                Number number = (Number) args.get(0);
                // The raw integers index the tables from StateUtil.valuesOf(6) and valuesOf(4),
                // and a null argument yields 0. An index outside a table, or a non-Integer
                // element, throws before the try, so no reply is sent.
                int quality = args.get(1) == null ? 0 : StateUtil.valuesOf(6)[((Integer) args.get(1)).intValue()];
                int fallbackRule = args.get(2) == null ? 0 : StateUtil.valuesOf(4)[((Integer) args.get(2)).intValue()];
                try {
                    fallbackStrategyApi.create(number == null ? null : Long.valueOf(number.longValue()), quality, fallbackRule);
                    arrayList.add(0, null);
                } catch (Throwable th) {
                    arrayList = ErrorFactory.wrapError(th);
                }
                replyCallback.reply(arrayList);
                return;
            }
            case 15: {
                FocusMeteringActionApi focusMeteringActionApi = (FocusMeteringActionApi) this.target;
                ArrayList arrayList = new ArrayList();
                ArrayList args = (ArrayList) obj;
                Number number = (Number) args.get(0);
                List list = (List) args.get(1);
                Boolean bool = (Boolean) args.get(2);
                try {
                    // The list and the Boolean are forwarded as received and may be null.
                    focusMeteringActionApi.create(number == null ? null : Long.valueOf(number.longValue()), list, bool);
                    arrayList.add(0, null);
                } catch (Throwable th) {
                    arrayList = ErrorFactory.wrapError(th);
                }
                replyCallback.reply(arrayList);
                return;
            }
            case 16: {
                ConfigurationApi configurationApi = (ConfigurationApi) this.target;
                ArrayList arrayList = new ArrayList();
                Number number = (Number) ((ArrayList) obj).get(0);
                try {
                    Long id = number == null ? null : Long.valueOf(number.longValue());
                    // The instance must be a FocusMeteringResult; only its flag is sent back. A
                    // null id throws and becomes an error reply.
                    arrayList.add(0, Boolean.valueOf(((FocusMeteringResult) configurationApi.registry.getInstance(id.longValue())).focusSuccessful));
                } catch (Throwable th) {
                    arrayList = ErrorFactory.wrapError(th);
                }
                replyCallback.reply(arrayList);
                return;
            }
            case 17: {
                // Here target is another PigeonHandler, and its own target is the CameraPlugin
                // that owns the registry.
                PigeonHandler pigeonHandler = (PigeonHandler) this.target;
                ArrayList arrayList = new ArrayList();
                try {
                    InstanceManager registry = ((CameraPlugin) pigeonHandler.target).registry;
                    // The message argument is ignored. The identifier, weak, strong and pending
                    // tables are all emptied, so every id held by this registry is dropped.
                    registry.identifiers.clear();
                    registry.weakRefs.clear();
                    registry.strongRefs.clear();
                    registry.pendingRefs.clear();
                    arrayList.add(0, null);
                } catch (Throwable th) {
                    arrayList = ErrorFactory.wrapError(th);
                }
                replyCallback.reply(arrayList);
                return;
            }
            case 18: {
                FocusMeteringActionApi focusMeteringActionApi = (FocusMeteringActionApi) this.target;
                ArrayList arrayList = new ArrayList();
                Number number = (Number) ((ArrayList) obj).get(0);
                try {
                    Long id = number == null ? null : Long.valueOf(number.longValue());
                    // getClass turns a null id into a NullPointerException, which is caught and
                    // sent as an error reply.
                    id.getClass();
                    InstanceManager registry = focusMeteringActionApi.registry;
                    // prune runs first. Only the strong reference for the id is then removed, and
                    // its identifier and weak entries stay in place.
                    registry.prune();
                    registry.strongRefs.remove(id);
                    arrayList.add(0, null);
                } catch (Throwable th) {
                    arrayList = ErrorFactory.wrapError(th);
                }
                replyCallback.reply(arrayList);
                return;
            }
            case 20: {
                ObserverApi observerApi = (ObserverApi) this.target;
                ArrayList arrayList = new ArrayList();
                Number number = (Number) ((ArrayList) obj).get(0);
                try {
                    Long id = number == null ? null : Long.valueOf(number.longValue());
                    ObserverHolder observerHolder = new ObserverHolder();
                    InstanceManager registry;
                    // The holder's delegate shares the API's messenger and registry, and the
                    // holder is stored under the given id.
                    observerHolder.delegate = new LookupApi(observerApi.messenger, registry = observerApi.registry);
                    registry.add(id, observerHolder);
                    arrayList.add(0, null);
                } catch (Throwable th) {
                    arrayList = ErrorFactory.wrapError(th);
                }
                replyCallback.reply(arrayList);
                return;
            }
            case 22: {
                LookupApi lookupApi = (LookupApi) this.target;
                ArrayList arrayList = new ArrayList();
                Number number = (Number) ((ArrayList) obj).get(0);
                try {
                    Long id = number == null ? null : Long.valueOf(number.longValue());
                    // The query result, possibly null, is the single element of the success reply.
                    arrayList.add(0, lookupApi.query(id));
                } catch (Throwable th) {
                    arrayList = ErrorFactory.wrapError(th);
                }
                replyCallback.reply(arrayList);
                return;
            }
            case 23: {
                ConfigurationApi configurationApi = (ConfigurationApi) this.target;
                ArrayList arrayList = new ArrayList();
                ArrayList args = (ArrayList) obj;
                Number number = (Number) args.get(0);
                SizeMessage sizeMessage = (SizeMessage) args.get(1);
                try {
                    Long id = number == null ? null : Long.valueOf(number.longValue());
                    // A null message, width or height throws inside the try and becomes an error
                    // reply. A message of 1920 by 1080 becomes Size(1920, 1080), which is wrapped
                    // in a PreferredSizeFilter and stored under the id.
                    Size size = new Size(sizeMessage.width.intValue(), sizeMessage.height.intValue());
                    PreferredSizeFilter sizeFilter = new PreferredSizeFilter(size);
                    long longValue = id;
                    configurationApi.registry.add(longValue, sizeFilter);
                    arrayList.add(0, null);
                } catch (Throwable th) {
                    arrayList = ErrorFactory.wrapError(th);
                }
                replyCallback.reply(arrayList);
                return;
            }
            case 24: {
                MultiHandler multiHandler = (MultiHandler) this.target;
                ArrayList arrayList = new ArrayList();
                ArrayList args = (ArrayList) obj;
                Number number = (Number) args.get(0);
                Number number1 = (Number) args.get(1);
                Number number2 = (Number) args.get(2);
                Number number3 = (Number) args.get(3);
                try {
                    // Each of the four ids is converted on its own, so a null argument stays null.
                    multiHandler.updateMediaTracks(number == null ? null : Long.valueOf(number.longValue()),
                            number1 == null ? null : Long.valueOf(number1.longValue()),
                            number2 == null ? null : Long.valueOf(number2.longValue()),
                            number3 == null ? null : Long.valueOf(number3.longValue()));
                    arrayList.add(0, null);
                } catch (Throwable th) {
                    arrayList = ErrorFactory.wrapError(th);
                }
                replyCallback.reply(arrayList);
                return;
            }
            default: {
                // Any kind not listed above, including kinds used only by invoke or receive, ends
                // up here and casts target to CallbackProxy.
                CallbackProxy callbackProxy = (CallbackProxy) this.target;
                ArrayList arrayList = new ArrayList();
                ArrayList args = (ArrayList) obj;
                Number number = (Number) args.get(0);
                SizeMessage sizeMessage = (SizeMessage) args.get(1);
                Number number1 = (Number) args.get(2);
                try {
                    // The size message is passed unconverted, between the two Long ids.
                    callbackProxy.createResolutionStrategy(number == null ? null : Long.valueOf(number.longValue()), sizeMessage,
                            number1 == null ? null : Long.valueOf(number1.longValue()));
                    arrayList.add(0, null);
                } catch (Throwable th) {
                    arrayList = ErrorFactory.wrapError(th);
                }
                replyCallback.reply(arrayList);
                return;
            }
        }
    }

    /**
     * Only loadData is kept. Kind 29 falls into invoke's default branch, which copies the load
     * kind into a StatsCollector.
     */
    public PigeonHandler(EventSource eventSource, LoadEvent loadEvent, LoadData loadData, IOException exception, boolean canceled) {
        this.kind = 29;
        this.target = loadData;
    }

    public PigeonHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void receive(Object obj) {
        // Every kind, listed or not, calls prepare on the PlayerHandler target, and obj is unused.
        switch (this.kind) {
            case 11:
                ((PlayerHandler) this.target).prepare();
                return;
            case 12:
                ((PlayerHandler) this.target).prepare();
                return;
            case 19:
                ((PlayerHandler) this.target).prepare();
                return;
            case 21:
                ((PlayerHandler) this.target).prepare();
                return;
            case 26:
                ((PlayerHandler) this.target).prepare();
                return;
            default:
                ((PlayerHandler) this.target).prepare();
                return;
        }
    }

    public void submitResult(String code, String description) {
        StatusCallback statusCallback = (StatusCallback) this.target;
        // A null code reports success with a null error, and description is not checked in that
        // case.
        if (code == null) {
            statusCallback.report(null);
        } else {
            CameraPermissionsError error = new CameraPermissionsError();
            error.code = code;
            // code is assigned before this check, but when description is null the error is
            // discarded and report is never called.
            if (description == null) {
                throw new IllegalStateException("Nonnull field \"description\" is null.");
            }
            error.description = description;
            statusCallback.report(error);
        }
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 0 to 3 hand target to the listener as a typed payload. Kind 2 reads info from the
        // holder's player when invoke runs, not when the handler is built.
        switch (this.kind) {
            case 0:
                ((PlayerListener) obj).onSnapshot((StateSnapshot) this.target);
                return;
            case 1:
                ((PlayerListener) obj).onAnnotations((Annotations) this.target);
                return;
            case 2:
                ((PlayerListener) obj).onInfoChanged(((PlayerHolder) this.target).player.info);
                return;
            case 3:
                ((PlayerListener) obj).onParametersChanged((Parameters) this.target);
                return;
            default:
                StatsCollector statsCollector = (StatsCollector) obj;
                statsCollector.getClass();
                // Any other kind expects obj to be a StatsCollector and target to be a LoadData.
                statsCollector.loadKind = ((LoadData) this.target).kind;
                return;
        }
    }
}
