/*
 * Bridges a Flutter app to Google Cast. On engine attach it gets the cast session manager and the
 * media router, wires two event streams, and binds eleven Pigeon method channels. On engine detach
 * it unwinds these steps. Public methods such as requestState, setQueue and startDiscovery read
 * the current CastSession and its RemoteMediaClient from the shared sessionManager. Results go
 * back to Dart as nested maps, pushed into eventSink (session and playback state) or discoverySink
 * (routes, sent by MediaRouteCallback), and they are dropped while that sink is null.
 * onAttachedToEngine must run before anything else, because every other path uses the fields it
 * sets.
 */
package app.chromecast;

import callbacks.ClientCallback;

import kotlin.collections.MapsKt;

import checks.Preconditions;

import O7.Intrinsics;

import com.example.videoapp.MainActivity;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.y_2;
import android.util.Log;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.common.api.internal.BasePendingResult;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventSink;

import app.dispatch.MultiHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import m5.u_2;


import x3.MediaMetadata;
import castmodel.QueueItem;

import J3.WebImage;

import z2.MediaRouteSelector;
import z2.MediaRouter;

import castframework.CastContext;
import castframework.CastSession;
import castframework.Session;
import castframework.SessionManager;

import castmedia.RemoteMediaClient;

import kotlin.Pair;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import kotlin.collections.CollectionsKt;

public final class ChromecastPlugin implements FlutterPlugin, ActivityAware {
    private static final String DISCOVERY_STREAM = "flutter.io/chromecast/discovery";
    private static final String EVENT_CHANNEL_NAME = "flutter.io/chromecast/events";
    private static final String TAG = "ChromecastPlugin";

    /**
     * Holds the application context from the binding, not the activity, so it outlives activity
     * restarts. Both CastContext and MediaRouter are created from it.
     */
    public Context context;
    /**
     * Cast to MainActivity on attach and on reattach, so a host activity of any other type throws
     * ClassCastException there. Nothing in this class clears it again.
     */
    public MainActivity activity;
    public MediaRouter mediaRouter;
    public SessionManager sessionManager;
    public MediaRouteSelector mediaRouteSelector;

    /**
     * Both sinks start null and are set back to null on engine detach. Every sender checks for
     * null first, so events raised while Dart is not listening are lost, not queued.
     */
    public EventSink discoverySink;
    public EventSink eventSink;

    public y_2 discoveryChannel;
    public y_2 eventChannel;

    // Session listener
    public final MultiHandler sessionListener = new MultiHandler(14, this);

    // RemoteMediaClient listener
    public final ClientCallback remoteMediaClientListener = new ClientCallback(1, this);

    // Media route callback
    public final MediaRouteCallback routerCallback = new MediaRouteCallback(this);

    // FlutterPlugin lifecycle
    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.e(flutterPluginBinding, "flutterPluginBinding");
        context = flutterPluginBinding.getApplicationContext();
        // CastContext.a needs the context assigned just above. The session manager taken from it
        // is kept in a field so that detach can reach the same instance.
        CastContext castContext = CastContext.a(context);
        Preconditions.c();
        SessionManager sm = castContext.c;
        sessionManager = sm;
        Preconditions.c();
        // sessionListener goes in here with Session.class and goes back out through e() with the
        // same class on detach. That is why it is one final field and not built per call.
        sm.a(sessionListener, Session.class);

        mediaRouter = MediaRouter.getInstance(context);
        // The selector matches only routes with the REMOTE_PLAYBACK control category. The same
        // list goes into the bundle under controlCategories and into the constructor.
        ArrayList<String> controlCategories = new ArrayList<>();
        if (!controlCategories.contains("android.media.intent.category.REMOTE_PLAYBACK")) {
            controlCategories.add("android.media.intent.category.REMOTE_PLAYBACK");
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("controlCategories", controlCategories);
        mediaRouteSelector = new MediaRouteSelector(bundle, controlCategories);

        BinaryMessenger messenger = flutterPluginBinding.getBinaryMessenger();

        // Each event channel gets a stream handler built around this plugin. Detach passes null to
        // the same T call on both channels.
        discoveryChannel = new y_2(messenger, DISCOVERY_STREAM);
        discoveryChannel.T(new DiscoveryStreamHandler(this));

        eventChannel = new y_2(messenger, EVENT_CHANNEL_NAME);
        eventChannel.T(new EventStreamHandler(this));

        // Passing this plugin puts a handler on every Pigeon channel. Detach calls the same method
        // with null.
        setUpMessageHandlers(messenger, this);
        Log.d(TAG, "ChromecastPlatform set up successfully");
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        Intrinsics.e(binding, "binding");
        Log.d(TAG, "Detached from engine");

        // Teardown order: first the session listener, then the client listener on the current
        // session's RemoteMediaClient if one exists, then the router callback, the sinks and
        // finally the channels.
        Preconditions.c();
        sessionManager.e(sessionListener, Session.class);

        // Only the session current at detach time is reached. If there is none, no client listener
        // is removed.
        CastSession session = sessionManager.c();
        if (session != null) {
            Preconditions.c();
            RemoteMediaClient remoteMediaClient = session.j;
            if (remoteMediaClient != null) {
                Preconditions.c();
                remoteMediaClient.callbacks.remove(remoteMediaClientListener);
            }
        }

        // Stops a discovery that startDiscovery left running.
        mediaRouter.removeCallback(routerCallback);

        discoverySink = null;
        eventSink = null;

        discoveryChannel.T(null);
        eventChannel.T(null);

        // Re-runs the channel setup with a null plugin, which takes the null branch for all eleven
        // channels.
        setUpMessageHandlers(binding.getBinaryMessenger(), null);
    }

    // ActivityAware lifecycle
    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        Intrinsics.e(binding, "binding");
        Log.d(TAG, "Attached to activity");
        activity = (MainActivity) binding.getActivity();
    }

    /**
     * Nothing is released for a configuration change. The reattach callback below replaces
     * activity with the new instance.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        Intrinsics.e(binding, "binding");
        Log.d(TAG, "Reattached to activity");
        activity = (MainActivity) binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
    }

    // Handle session state changes
    public static final void notifySessionChanged(ChromecastPlugin plugin) {
        // Reports a session to Flutter only when both a CastSession and its CastDevice exist;
        // otherwise it only logs. Unlike requestState, active is always true here and no idle
        // playback fallback is sent.
        SessionManager sessionManager = plugin.sessionManager;
        Session session = sessionManager.d();
        Log.d(TAG, "Current session " + (session != null ? Boolean.valueOf(session.b()) : null));

        Session castSession = sessionManager.c();
        Log.d(TAG, "Current cast session " + (castSession != null ? Boolean.valueOf(castSession.b()) : null));

        Log.d(TAG, "Current cast session, event sink is " + plugin.eventSink);
        CastSession session2 = sessionManager.c();
        CastSession session3;
        // With no current CastSession the method returns before sending anything, so a session
        // that ends produces no inactive message from here.
        if (session2 == null || (session3 = sessionManager.c()) == null) {
            return;
        }

        Preconditions.c();
        CastDevice castDevice = session3.k;
        // A session without a device is skipped as well, because deviceToMap reads fields of a
        // non-null device.
        if (castDevice == null) {
            return;
        }

        Preconditions.c();
        RemoteMediaClient remoteMediaClient = session2.j;
        EventSink eventSink = plugin.eventSink;
        if (eventSink != null) {
            Map sessionMap = MapsKt.mapOf(
                    new Pair("active", true),
                    new Pair("device", deviceToMap(castDevice))
            );
            // Event shape: {session: {active: true, device: {...}}}, the same outer key that
            // requestState sends.
            eventSink.success(MapsKt.mapOf(new Pair("session", sessionMap)));
        }

        // v() runs whether or not eventSink was set.
        if (remoteMediaClient != null) {
            remoteMediaClient.v();
        }
    }

    /**
     * Flattens a CastDevice into the same key set that discovery events use. Here status is the
     * constant 2, statusText is empty, and deviceID and uniqueID both hold getDeviceId().
     */
    public static Map deviceToMap(CastDevice castDevice) {
        return MapsKt.mapOf(
                new Pair("ipAddress", castDevice.inetAddress.getHostAddress()),
                new Pair("servicePort", castDevice.servicePort),
                new Pair("deviceID", castDevice.getDeviceId()),
                new Pair("friendlyName", castDevice.friendlyName),
                new Pair("modelName", castDevice.modelName),
                new Pair("status", 2),
                new Pair("uniqueID", castDevice.getDeviceId()),
                new Pair("statusText", "")
        );
    }

    /**
     * Binds one channel per Dart method, all using CastMessageCodec.INSTANCE and the same trailing
     * 15. With a plugin, each channel gets a CastMethodHandler with its own integer. The integers
     * are not in channel order: connect is 0, requestState 1, getPosition 2, disconnect 3, and
     * startDiscovery through showExpandedControls take 4 to 10 in order. With null, every channel
     * is given null.
     */
    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, ChromecastPlugin chromecastPlugin) {
        u_2 channel = new u_2(binaryMessenger, "dev.flutter.pigeon.videoapp.ChromecastPlatform.connect", CastMessageCodec.INSTANCE, null, 15);
        if (chromecastPlugin != null) {
            channel.Q(new CastMethodHandler(chromecastPlugin, 0));
        } else {
            channel.Q(null);
        }

        u_2 channel2 = new u_2(binaryMessenger, "dev.flutter.pigeon.videoapp.ChromecastPlatform.disconnect", CastMessageCodec.INSTANCE, null, 15);
        if (chromecastPlugin != null) {
            channel2.Q(new CastMethodHandler(chromecastPlugin, 3));
        } else {
            channel2.Q(null);
        }

        u_2 channel3 = new u_2(binaryMessenger, "dev.flutter.pigeon.videoapp.ChromecastPlatform.startDiscovery", CastMessageCodec.INSTANCE, null, 15);
        if (chromecastPlugin != null) {
            channel3.Q(new CastMethodHandler(chromecastPlugin, 4));
        } else {
            channel3.Q(null);
        }

        u_2 channel4 = new u_2(binaryMessenger, "dev.flutter.pigeon.videoapp.ChromecastPlatform.stopDiscovery", CastMessageCodec.INSTANCE, null, 15);
        if (chromecastPlugin != null) {
            channel4.Q(new CastMethodHandler(chromecastPlugin, 5));
        } else {
            channel4.Q(null);
        }

        u_2 channel5 = new u_2(binaryMessenger, "dev.flutter.pigeon.videoapp.ChromecastPlatform.setQueue", CastMessageCodec.INSTANCE, null, 15);
        if (chromecastPlugin != null) {
            channel5.Q(new CastMethodHandler(chromecastPlugin, 6));
        } else {
            channel5.Q(null);
        }

        u_2 channel6 = new u_2(binaryMessenger, "dev.flutter.pigeon.videoapp.ChromecastPlatform.seekTo", CastMessageCodec.INSTANCE, null, 15);
        if (chromecastPlugin != null) {
            channel6.Q(new CastMethodHandler(chromecastPlugin, 7));
        } else {
            channel6.Q(null);
        }

        u_2 channel7 = new u_2(binaryMessenger, "dev.flutter.pigeon.videoapp.ChromecastPlatform.play", CastMessageCodec.INSTANCE, null, 15);
        if (chromecastPlugin != null) {
            channel7.Q(new CastMethodHandler(chromecastPlugin, 8));
        } else {
            channel7.Q(null);
        }

        u_2 channel8 = new u_2(binaryMessenger, "dev.flutter.pigeon.videoapp.ChromecastPlatform.pause", CastMessageCodec.INSTANCE, null, 15);
        if (chromecastPlugin != null) {
            channel8.Q(new CastMethodHandler(chromecastPlugin, 9));
        } else {
            channel8.Q(null);
        }

        u_2 channel9 = new u_2(binaryMessenger, "dev.flutter.pigeon.videoapp.ChromecastPlatform.showExpandedControls", CastMessageCodec.INSTANCE, null, 15);
        if (chromecastPlugin != null) {
            channel9.Q(new CastMethodHandler(chromecastPlugin, 10));
        } else {
            channel9.Q(null);
        }

        u_2 channel10 = new u_2(binaryMessenger, "dev.flutter.pigeon.videoapp.ChromecastPlatform.requestState", CastMessageCodec.INSTANCE, null, 15);
        if (chromecastPlugin != null) {
            channel10.Q(new CastMethodHandler(chromecastPlugin, 1));
        } else {
            channel10.Q(null);
        }

        u_2 channel11 = new u_2(binaryMessenger, "dev.flutter.pigeon.videoapp.ChromecastPlatform.getPosition", CastMessageCodec.INSTANCE, null, 15);
        if (chromecastPlugin != null) {
            channel11.Q(new CastMethodHandler(chromecastPlugin, 2));
        } else {
            channel11.Q(null);
        }
    }

    // State methods
    public final void requestState() {
        // Pushes a snapshot of the session, then either calls v() on the RemoteMediaClient or,
        // when there is no client, pushes an idle playback state itself.
        Log.d(TAG, "requestState called");

        // active comes from the Session returned by d(), while device and client come from the
        // CastSession returned by c(). The two lookups are independent, so active and device are
        // filled in separately.
        Session sessionManagerSession = sessionManager.d();
        CastSession sessionManagerCastSession = sessionManager.c();
        CastDevice castDevice;
        if (sessionManagerCastSession != null) {
            Preconditions.c();
            castDevice = sessionManagerCastSession.k;
        } else {
            castDevice = null;
        }
        RemoteMediaClient remoteMediaClient;
        if (sessionManagerCastSession != null) {
            Preconditions.c();
            remoteMediaClient = sessionManagerCastSession.j;
        } else {
            remoteMediaClient = null;
        }

        Log.d(TAG, "Session active: " + (sessionManagerSession != null) +
                ", Cast session: " + (sessionManagerCastSession != null) +
                ", Device: " + (castDevice != null ? castDevice.friendlyName : null));

        // Send current state to Flutter
        if (eventSink != null) {
            EventSink sink = eventSink;
            // device is null in the map when there is no CastSession or it has no device. The
            // event is still sent, unlike in notifySessionChanged.
            Map deviceMap = castDevice != null ? deviceToMap(castDevice) : null;
            Map sessionMap = MapsKt.mapOf(
                    new Pair("active", sessionManagerSession != null),
                    new Pair("device", deviceMap)
            );
            Map sinkMap = MapsKt.mapOf(new Pair("session", sessionMap));
            sink.success(sinkMap);
        }

        if (remoteMediaClient != null) {
            Log.d(TAG, "Requesting media status from remoteMediaClient");
            remoteMediaClient.v();
            // The return skips the idle fallback, so when a client exists this method sends only
            // the session event.
            return;
        }

        Log.w(TAG, "RemoteMediaClient is null in requestState");
        if (eventSink != null) {
            EventSink sink = eventSink;
            // Fallback shape: {playbackState: {playing, paused and loading false, idle true,
            // duration null}, currentItem: null}, with no session wrapper. Dart therefore gets two
            // events in a row: the session map, then this one.
            Map playbackState = MapsKt.mapOf(
                    new Pair("playing", false),
                    new Pair("paused", false),
                    new Pair("loading", false),
                    new Pair("idle", true),
                    new Pair("duration", null)
            );
            Map stateMap = MapsKt.mapOf(
                    new Pair("playbackState", playbackState),
                    new Pair("currentItem", null)
            );
            sink.success(stateMap);
        }
    }

    public final void setQueue(Long startIndex, Long startTime, List list) {
        // Unboxing throws NullPointerException if either Long is null, before anything is logged.
        long startIndexValue = startIndex;
        long startTimeValue = startTime;
        Intrinsics.e(list, "media");

        Log.d(TAG, "setQueue called with " + list.size() + " items, startIndex: " + startIndexValue + ", startTime: " + startTimeValue);

        CastSession castSession = sessionManager.c();
        RemoteMediaClient remoteMediaClient;
        if (castSession != null) {
            Preconditions.c();
            remoteMediaClient = castSession.j;
        } else {
            remoteMediaClient = null;
        }

        // Without a client, one retry is scheduled on the main thread after 1000 ms. If the
        // session still has no client then, the queue is dropped with an error log and Flutter
        // gets no event.
        if (remoteMediaClient == null) {
            Log.w(TAG, "RemoteMediaClient is null, waiting for session to be ready...");

            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);

            final List mediaList = list;
            // The lambda reads the session manager again when it runs instead of keeping
            // castSession, which at this point is null or has no client.
            Runnable retryLoad = () -> {
                CastSession session = sessionManager.c();
                RemoteMediaClient client = session != null ? session.j : null;
                if (client == null) {
                    Log.e(TAG, "Still no RemoteMediaClient available after waiting");
                } else {
                    loadQueue(client, mediaList, startIndexValue, startTimeValue);
                }
            };
            handler.postDelayed(retryLoad, 1000L);
        } else {
            loadQueue(remoteMediaClient, list, startIndexValue, startTimeValue);
        }
    }

    /**
     * Builds one QueueItem for each MediaMessage that has both an id and a contentType, then sends
     * them all as a single queue load that starts at startIndex and startTime seconds. The list is
     * cast to MediaMessage elements, so any other element type throws ClassCastException in the
     * loop. The outcome reaches only the log, through QueueLoadCallback.
     */
    public static void loadQueue(RemoteMediaClient remoteMediaClient, List list, long startIndex, long startTime) {
        ArrayList queueItemsList;

        queueItemsList = new ArrayList();

        // Safe null-handling for media fields
        for (MediaMessage mm : (List<MediaMessage>) list) {
            // One metadata object per message. Title, album title and artist go into the same
            // bundle, each as an empty string when null, so all three keys are always written.
            MediaMetadata metadata = new MediaMetadata(1);

            String title = mm.title != null ? mm.title : "";
            MediaMetadata.b(1, "com.google.android.gms.cast.metadata.TITLE");
            BaseBundle metadataBundle = metadata.y;
            metadataBundle.putString("com.google.android.gms.cast.metadata.TITLE", title);

            String albumTitle = mm.albumTitle != null ? mm.albumTitle : "";
            MediaMetadata.b(1, "com.google.android.gms.cast.metadata.ALBUM_TITLE");
            metadataBundle.putString("com.google.android.gms.cast.metadata.ALBUM_TITLE", albumTitle);

            String artist = mm.artist != null ? mm.artist : "";
            MediaMetadata.b(1, "com.google.android.gms.cast.metadata.ARTIST");
            metadataBundle.putString("com.google.android.gms.cast.metadata.ARTIST", artist);

            String imageUrl = mm.imageUrl;
            if (imageUrl != null) {
                // An image is added only for a non-null imageUrl, with width and height passed as
                // 0.
                WebImage image = new WebImage(Uri.parse(imageUrl), 0, 0);
                metadata.x.add(image);
            }

            List trackList = mm.tracks;
            // A message with no tracks list gets an empty track list, never null.
            List mediaTracks = CollectionsKt.emptyList();
            if (trackList != null) {
                Iterable tracksIterable = trackList;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(tracksIterable, 10));
                int i = 0;
                // Track ids are 0-based positions in the tracks list. Each TrackMessage supplies
                // the content id, name and language. All are text/vtt tracks of type 1.
                for (Object obj : tracksIterable) {
                    int i2 = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    TrackMessage trackMessage = (TrackMessage) obj;
                    long id = i;
                    String trackId = trackMessage.id;
                    String trackName = trackMessage.name;
                    String trackLanguage = trackMessage.language;
                    MediaTrack mediaTrack = new MediaTrack(id,
                            1,
                            trackId,
                            "text/vtt",
                            trackName,
                            trackLanguage,
                            0,
                            null,
                            null);
                    arrayList.add(mediaTrack);
                    i = i2;
                }
                mediaTracks = arrayList;
            }

            // Validate required MediaInfo fields.
            String id = mm.id;
            // Only id and contentType are checked. A message missing either is skipped, and
            // startIndex applies to the filtered array, so each skip shifts later positions down.
            // Example: [A, B without id, C] gives two items, so startIndex 1 starts at C.
            if (id != null && mm.contentType != null) {
                String contentType = mm.contentType;
                Intrinsics.b(contentType);
                Boolean isLive = mm.live;
                // A null live flag throws at this point. That is outside the try block further
                // down, so one such message ends the whole load.
                Intrinsics.b(isLive);
                int streamType = isLive ? 2 : 1;
                if (streamType < -1 || streamType > 2) {
                    throw new IllegalArgumentException("invalid stream type");
                }

                MediaInfo mediaInfo = new MediaInfo(id,
                        streamType,
                        null,
                        metadata,
                        -1L,
                        mediaTracks,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        -1L,
                        null,
                        contentType,
                        null,
                        null);
                // Each item gets autoplay on and a preload time of 20 seconds before validateMedia
                // produces the QueueItem.
                MultiHandler builder = new MultiHandler(mediaInfo);
                QueueItem.Writer writer = ((QueueItem) builder.delegate).writer;
                QueueItem item = writer.item;
                item.autoplay = true;
                double preloadSeconds = 20D;
                if (Double.isNaN(preloadSeconds)) {
                    throw new IllegalArgumentException("preloadTime cannot be negative or NaN.");
                }
                item.preloadTime = 20D;
                QueueItem built = builder.validateMedia();
                Intrinsics.d(built, "build(...)");
                queueItemsList.add(built);
            } else {
                Log.w(TAG, "Skipping media item with null id or url: " + mm.title);
            }
        }

        // Check if we have any valid items to load
        if (queueItemsList.isEmpty()) {
            // Empty input, or input where every item was skipped, sends no request and triggers no
            // callback.
            Log.e(TAG, "No valid media items to queue");
            return;
        }

        // startIndex is narrowed to int, and startTime is turned from seconds into milliseconds:
        // 90 becomes 90000 ms.
        int startIndexInt = (int) startIndex;
        long startTimeMs = startTime * 1000;

        // Convert ArrayList to MediaQueueItem[] array
        QueueItem[] mediaQueueItemArray = (QueueItem[]) queueItemsList.toArray(new QueueItem[0]);

        Log.d(TAG, "Loading queue with " + mediaQueueItemArray.length + " items, starting from index " + startIndexInt + " at position " + startTimeMs + "ms");

        // Add error handling around the queue loading
        try {
            n8.c_2 customData = new n8.c_2();

            BasePendingResult pendingResult;
            Preconditions.c();
            // I() picks the branch. When it is false, the pending result comes from A() and no
            // QueueLoadRequest is built. Either way QueueLoadCallback.INSTANCE is handed to the
            // result through M.
            if (!remoteMediaClient.I()) {
                pendingResult = RemoteMediaClient.A();
            } else {
                z3.QueueLoadRequest queueLoadRequest = new z3.QueueLoadRequest(remoteMediaClient, mediaQueueItemArray, startIndexInt, startTimeMs, customData);
                pendingResult = queueLoadRequest;
                RemoteMediaClient.J(queueLoadRequest);
            }

            pendingResult.M(QueueLoadCallback.INSTANCE);
        } catch (Exception e) {
            Log.e(TAG, "Exception while loading queue", e);
        }
    }

    public final void startDiscovery() {
        // Each field is null-checked before it is used, so a plugin that was never attached fails
        // with an exception instead of adding a callback.
        MediaRouter mediaRouter = this.mediaRouter;
        if (mediaRouter == null) {
            Intrinsics.h("mediaRouter");
            throw null;
        }

        Log.d(TAG, "Start discovery " + MediaRouter.getSelectedRoute());
        MediaRouter mediaRouter2 = this.mediaRouter;
        if (mediaRouter2 == null) {
            Intrinsics.h("mediaRouter");
            throw null;
        }
        MediaRouteSelector mediaRouteSelector = this.mediaRouteSelector;
        if (mediaRouteSelector == null) {
            Intrinsics.h("mediaRouteSelector");
            throw null;
        }
        // Adds routerCallback with the REMOTE_PLAYBACK selector and flag 1, and
        // onDetachedFromEngine removes it. Route events reach Dart only while discoverySink is
        // set.
        mediaRouter2.addCallback(mediaRouteSelector, this.routerCallback, 1);
    }
}
