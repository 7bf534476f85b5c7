/*
 * Exposes an Android video player to Flutter through message channels and keeps the native side of
 * each player. setUp binds one handler per API call, and onAttachedToEngine builds pluginContext,
 * which every create, asset and media-session call reads. Each create call turns its options into
 * a source with createMediaSource, takes the next id and stores the player in players.
 * Picture-in-picture parameters, a broadcast receiver for the PiP media buttons and a
 * PipController are built from the attached activity, so those calls need onAttachedToActivity to
 * have run first. Media-session info starts and binds a VideoPlayerService, and results for
 * request code 0 are reported back as fullscreen-exit messages.
 */
package app.plugins;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.LongSparseArray;

import androidx.media3.exoplayer.ExoPlayer;

import io.flutter.plugins.videoplayer.VideoPlayerService;
import io.flutter.view.TextureRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.media.CallbackDispatcher;
import app.media.CodecHelper;
import app.media.MediaSupport;
import com.example.videoapp.MainActivity;
import core.VideoSource;
import events.EventListenerAdapter;
import holders.PluginContext;
import lookup.LookupHolder;
import options.VideoPlayerOptions;
import pip.PipController;
import platformview.PlatformViewVideoPlayer;
import platformview.ExoPlayerSupplier;
import platformview.PlatformVideoViewFactory;
import resources.ResourceProvider;
import textureview.TextureVideoPlayer;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class VideoPlayerPlugin implements FlutterPlugin, ActivityAware, PluginRegistry.ActivityResultListener {
    /**
     * Set in onAttachedToActivity and cleared in onDetachedFromActivity; the PiP methods and
     * receiver registration dereference it, so they need an attached activity.
     */
    public MainActivity activity;
    /**
     * Created on engine attach; onActivityResult reads its queue field as the messenger for
     * fullscreen-exit messages.
     */
    public EventChannelHandler fullscreenCallbacks;
    /**
     * Overwritten each time createMediaSource builds a source for a request carrying the X-Local
     * header.
     */
    public h1.u_2 downloadCache;
    /**
     * Holds the last complete bounds given to setAutoPictureInPicture; it stays null until all
     * four values arrive together, and a later partial call keeps the old rectangle.
     */
    public Rect pipRect;
    public PipActionReceiver pipReceiver;
    public PipController pipController;
    public PluginContext pluginContext;
    public m5.u_2 serviceBinding;
    /**
     * Every live player, keyed by the id handed to Dart; registerPlayer adds entries, while
     * disposePlayer and engine detach remove them.
     */
    public final LongSparseArray<VideoPlayer> players = new LongSparseArray<>();
    /**
     * One options instance is passed to every player this plugin creates, so they all share it.
     */
    public final VideoPlayerOptions playerOptions = new VideoPlayerOptions(7, false);
    /**
     * Starts as FALSE and becomes TRUE only through setAutoPictureInPicture; it controls the
     * auto-enter flag and whether enterPictureInPicture gives the controller a callback.
     */
    public Boolean autoPipEnabled = Boolean.FALSE;
    /**
     * Post-incremented by both create paths, so ids are unique across platform-view and texture
     * players: the first player gets 1 and the second gets 2.
     */
    public long nextPlayerId = 1L;

    /**
     * Binds or clears every API channel in one pass; a non-null plugin installs handlers, and null
     * removes them all, which is what onDetachedFromEngine passes. Each channel uses the same
     * codec and constructor arguments.
     */
    public static void setUp(BinaryMessenger binaryMessenger, final VideoPlayerPlugin videoPlayerPlugin) {
        m5.u_2 ChannelBinder;
        MessageCodec c = MessageCodec.instance;
        ChannelBinder = new m5.u_2(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.initialize", c, null, 15);
        if (videoPlayerPlugin != null) {
            // Only the integer differs between the handlers, so each number must stay paired with
            // its channel name: initialize 0, asset lookup 1, PiP queries 2 and 3, muxData 4,
            // playing info 5, PiP start, stop and auto 6 to 8, fullscreen 9 and 10, create 11 and
            // 12, dispose 13, mix 14.
            ChannelBinder.setMessageHandler(new ApiHandler(videoPlayerPlugin, 0));
        } else {
            ChannelBinder.setMessageHandler(null);
        }
        ChannelBinder = new m5.u_2(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.createForPlatformView", c, null, 15);
        if (videoPlayerPlugin != null) {
            ChannelBinder.setMessageHandler(new ApiHandler(videoPlayerPlugin, 11));
        } else {
            ChannelBinder.setMessageHandler(null);
        }
        ChannelBinder = new m5.u_2(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.createForTextureView", c, null, 15);
        if (videoPlayerPlugin != null) {
            ChannelBinder.setMessageHandler(new ApiHandler(videoPlayerPlugin, 12));
        } else {
            ChannelBinder.setMessageHandler(null);
        }
        ChannelBinder = new m5.u_2(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.dispose", c, null, 15);
        if (videoPlayerPlugin != null) {
            ChannelBinder.setMessageHandler(new ApiHandler(videoPlayerPlugin, 13));
        } else {
            ChannelBinder.setMessageHandler(null);
        }
        ChannelBinder = new m5.u_2(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setMixWithOthers", c, null, 15);
        if (videoPlayerPlugin != null) {
            ChannelBinder.setMessageHandler(new ApiHandler(videoPlayerPlugin, 14));
        } else {
            ChannelBinder.setMessageHandler(null);
        }
        ChannelBinder = new m5.u_2(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.getLookupKeyForAsset", c, null, 15);
        if (videoPlayerPlugin != null) {
            ChannelBinder.setMessageHandler(new ApiHandler(videoPlayerPlugin, 1));
        } else {
            ChannelBinder.setMessageHandler(null);
        }
        m5.u_2 isAutoPictureInPictureSupported = new m5.u_2(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.isAutoPictureInPictureSupported", c, null, 15);
        if (videoPlayerPlugin != null) {
            isAutoPictureInPictureSupported.setMessageHandler(new ApiHandler(videoPlayerPlugin, 2));
        } else {
            isAutoPictureInPictureSupported.setMessageHandler(null);
        }
        m5.u_2 isPictureInPictureSupported = new m5.u_2(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.isPictureInPictureSupported", c, null, 15);
        if (videoPlayerPlugin != null) {
            isPictureInPictureSupported.setMessageHandler(new ApiHandler(videoPlayerPlugin, 3));
        } else {
            isPictureInPictureSupported.setMessageHandler(null);
        }
        m5.u_2 setMuxData = new m5.u_2(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setMuxData", c, null, 15);
        if (videoPlayerPlugin != null) {
            setMuxData.setMessageHandler(new ApiHandler(videoPlayerPlugin, 4));
        } else {
            setMuxData.setMessageHandler(null);
        }
        m5.u_2 setCurrentPlayingInfo = new m5.u_2(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setCurrentPlayingInfo", c, null, 15);
        if (videoPlayerPlugin != null) {
            setCurrentPlayingInfo.setMessageHandler(new ApiHandler(videoPlayerPlugin, 5));
        } else {
            setCurrentPlayingInfo.setMessageHandler(null);
        }
        m5.u_2 startPictureInPicture = new m5.u_2(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.startPictureInPicture", c, null, 15);
        if (videoPlayerPlugin != null) {
            startPictureInPicture.setMessageHandler(new ApiHandler(videoPlayerPlugin, 6));
        } else {
            startPictureInPicture.setMessageHandler(null);
        }
        m5.u_2 stopPictureInPicture = new m5.u_2(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.stopPictureInPicture", c, null, 15);
        if (videoPlayerPlugin != null) {
            stopPictureInPicture.setMessageHandler(new ApiHandler(videoPlayerPlugin, 7));
        } else {
            stopPictureInPicture.setMessageHandler(null);
        }
        m5.u_2 setAutoPictureInPicture = new m5.u_2(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setAutoPictureInPicture", c, null, 15);
        if (videoPlayerPlugin != null) {
            setAutoPictureInPicture.setMessageHandler(new ApiHandler(videoPlayerPlugin, 8));
        } else {
            setAutoPictureInPicture.setMessageHandler(null);
        }
        m5.u_2 enterFullscreen = new m5.u_2(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.enterFullscreen", c, null, 15);
        if (videoPlayerPlugin != null) {
            enterFullscreen.setMessageHandler(new ApiHandler(videoPlayerPlugin, 9));
        } else {
            enterFullscreen.setMessageHandler(null);
        }
        m5.u_2 exitFullscreen = new m5.u_2(binaryMessenger, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.exitFullscreen", c, null, 15);
        if (videoPlayerPlugin != null) {
            exitFullscreen.setMessageHandler(new ApiHandler(videoPlayerPlugin, 10));
        } else {
            exitFullscreen.setMessageHandler(null);
        }
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled here; returning false for other codes leaves the result
        // to other listeners registered with the activity binding.
        if(requestCode == 0){
            FullscreenExitReason reason;
            // RESULT_OK (-1) maps to CLOSED and -2 maps to ENDED; any other code, including
            // RESULT_CANCELED (0), falls back to UNSPECIFIED.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    reason = FullscreenExitReason.CLOSED;
                    break;
                case -2:
                    reason = FullscreenExitReason.ENDED;
                    break;
                default:
                    reason = FullscreenExitReason.UNSPECIFIED;
            }
            FullscreenExit exit = new FullscreenExit();
            exit.reason = reason;
            MediaSupport replyHandler = new MediaSupport(6);
            BinaryMessenger messenger = (BinaryMessenger) fullscreenCallbacks.queue;
            // A fresh channel object is built for each result; the message is a one-element list
            // holding the exit record.
            m5.u_2 channel = new m5.u_2(messenger,
                    "dev.flutter.pigeon.video_player_android.VideoPlayerFullscreenCallback.exitedFullscreen",
                    MessageCodec.instance, null, 15);
            // The singleton list is copied into an ArrayList, so the codec receives a mutable
            // list.
            List list = Collections.singletonList(exit);
            channel.send(new ArrayList<>(list),
                    new CallbackDispatcher(replyHandler, 5,
                            "dev.flutter.pigeon.video_player_android.VideoPlayerFullscreenCallback.exitedFullscreen"));
            return true;
        }
        return false;
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {

        // Both lookups wrap the same loader taken from the injector instance; pluginContext is
        // built before setUp so that any handler called afterwards finds it set.
        android.support.v4.media.session.y_2 injector = android.support.v4.media.session.y_2.J();
        BinaryMessenger messenger = binding.getBinaryMessenger();
        pluginContext = new PluginContext(binding.getApplicationContext(), messenger, new LookupHolder(26, Objects.requireNonNull((FlutterLoader) injector.y)), new LookupHolder(26, Objects.requireNonNull((FlutterLoader) injector.y)), binding.getTextureRegistry(), 20);

        VideoPlayerPlugin.setUp(messenger, this);
        // Built from the application context; setMediaSessionInfo and engine detach use its
        // service, connection and player fields.
        this.serviceBinding = new m5.u_2((Context) pluginContext.context);
        fullscreenCallbacks = new EventChannelHandler((BinaryMessenger) pluginContext.messenger);

        PlatformVideoViewFactory factory = new PlatformVideoViewFactory(
                new LookupHolder(27, Objects.requireNonNull(players))
        );
        // Registration happens once per view type: if the key is already present, the existing
        // factory is kept and the method returns.
        HashMap factories = (HashMap) binding.getPlatformViewRegistry().b;
        if (factories.containsKey("plugins.flutter.dev/video_player_android")) {
            return;
        }
        factories.put("plugins.flutter.dev/video_player_android", factory);
    }

    public final Long createPlayerForPlatformView(CreationOptions options) {

        // The source is built before the id is taken, so a bad URI throws without using up an id.
        VideoSource source = createMediaSource(options);

        long id = nextPlayerId++;

        Context context = (Context) pluginContext.context;
        // Each player gets its own event channel, named by appending the id: id 3 listens on
        // "flutter.io/videoPlayer/videoEvents3".
        android.support.v4.media.session.y_2 eventChannel = new android.support.v4.media.session.y_2(
                (BinaryMessenger) pluginContext.messenger, "flutter.io/videoPlayer/videoEvents" + id);
        Resources resources = ((Context) pluginContext.context).getResources();
        ResourceProvider resourceProvider = new ResourceProvider(resources);
        EventQueue eventQueue = new EventQueue();
        // The same queue backs both the channel handler and the listener adapter, so player events
        // pushed through the adapter reach this channel.
        eventChannel.T(new EventChannelHandler(eventQueue));
        EventListenerAdapter eventListener = new EventListenerAdapter(eventQueue, resourceProvider);

        // The platform-view player gets no surface producer; the supplier's last argument is 0
        // here and 1 in the texture path.
        registerPlayer(new PlatformViewVideoPlayer(
                eventListener, playerOptions, source.getMediaItem(), null, new ExoPlayerSupplier(context, source, 0)
        ),id);

        return id;
    }

    /**
     * Returns two different ids: the player id, and the surface producer's id in the textureId
     * field.
     */
    public final TexturePlayerIds createPlayerForTextureView(CreationOptions options) {

        VideoSource source = createMediaSource(options);

        long id = nextPlayerId++;

        // A new surface producer is requested from the renderer for each texture player, and its
        // id is separate from the player id.
        final TextureRegistry.SurfaceProducer surfaceProducer =
                ((FlutterRenderer) pluginContext.renderer).d(1);

        Context context = (Context) pluginContext.context;
        android.support.v4.media.session.y_2 eventChannel = new android.support.v4.media.session.y_2(
                (BinaryMessenger) pluginContext.messenger, "flutter.io/videoPlayer/videoEvents" + id);
        Resources resources = ((Context) pluginContext.context).getResources();
        ResourceProvider resourceProvider = new ResourceProvider(resources);
        EventQueue eventQueue = new EventQueue();
        eventChannel.T(new EventChannelHandler(eventQueue));
        EventListenerAdapter eventListener = new EventListenerAdapter(eventQueue, resourceProvider);

        registerPlayer(new TextureVideoPlayer(
                eventListener, playerOptions, source.getMediaItem(), surfaceProducer, new ExoPlayerSupplier(context, source, 1)
        ),id);

        Long playerId = id;
        Long producerId = surfaceProducer.id();

        // Both ids go back to Dart: playerId addresses the player's channels, and textureId
        // addresses the surface that draws its frames.
        TexturePlayerIds texturePlayerIds = new TexturePlayerIds();
        texturePlayerIds.playerId = playerId;
        texturePlayerIds.textureId = producerId;

        return texturePlayerIds;
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // A missing context is only logged, and teardown continues.
        if (pluginContext == null) {
            Log.wtf("VideoPlayerPlugin", "Detached from the engine before registering to it.");
        }

        if (pipReceiver != null) {
            // The receiver was registered on the activity, so the activity must still be set at
            // this point; the receiver's player is cleared before the reference is dropped.
            activity.unregisterReceiver(pipReceiver);
            pipReceiver.updatePlayer(null);
            pipReceiver = null;
        }

        // Clears all API handlers before pluginContext is nulled, so no new calls arrive that
        // would read the null context.
        VideoPlayerPlugin.setUp(binding.getBinaryMessenger(), null);
        pluginContext = null;
        // Every player is released before the map is cleared, so no player outlives the engine.
        for (int i = 0; i < players.size(); i++) {
            final VideoPlayer player = players.valueAt(i);
            player.release();
        }
        players.clear();
        // A non-null service means a binding is active; the service is then unbound and stopped.
        if (serviceBinding.service != null) {
            VideoPlayerServiceConnection connection = (VideoPlayerServiceConnection) serviceBinding.connection;
            Context context = (Context) serviceBinding.context;
            context.unbindService(connection);
            context.stopService(new Intent(context, VideoPlayerService.class));
        }
        // With a null player the parameters carry an empty action list; this only takes effect if
        // an activity is still attached.
        updatePictureInPictureParams(null);
        if(pipController != null){
            pipController.detach();
        }
    }

    /**
     * Fails loudly for an unknown id: id 5 with an empty map throws "No player found with playerId
     * <5> and no active players created by the plugin."
     */
    public final void disposePlayer(Long playerId) {
        long id = playerId;
        final VideoPlayer player = players.get(id);
        if (player == null) {
            final String message =
                    "No player found with playerId <" + id + ">";
            if (players.size() == 0) {
                throw new IllegalStateException(
                        message + " and no active players created by the plugin.");
            }
            throw new IllegalStateException(message);
        }

        // The player is released before removal, then the PiP parameters are rebuilt without
        // actions.
        player.release();
        players.remove(playerId);

        // Update PiP params after removing the player
        updatePictureInPictureParams(null);
    }

    /**
     * Without a package the asset name is looked up directly; with one, asset "videos/a.mp4" in
     * package "foo" becomes "packages/foo/videos/a.mp4", because File.separator is "/" on Android.
     */
    public final String getAssetFilePath(String asset, String packageName) {
        final String assetLookupKey;
        if (packageName == null) {
            assetLookupKey = ((FlutterLoader) ((LookupHolder) pluginContext.assetLookup).value).b(asset);
        } else {
            FlutterLoader loader = (FlutterLoader) ((LookupHolder) pluginContext.packageLookup).value;
            String separator = File.separator;
            assetLookupKey = loader.b("packages" + separator + packageName + separator + asset);
        }
        return assetLookupKey;
    }

    /**
     * With no player, the parameters have no actions. With a player, there are three broadcast
     * actions whose intents share one action string and are limited to this app's package.
     */
    public final PictureInPictureParams buildPictureInPictureParams(VideoPlayer player) {
        PictureInPictureParams.Builder builder = io.flutter.view.l_2.d();

        if (player == null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                io.flutter.view.l_2.r(p8.i.c(builder));
            }
            io.flutter.view.l_2.t(builder, Collections.emptyList());
            return builder.build();
        }

        // The current playing state picks both the play or pause icon and the request code of that
        // button's PendingIntent.
        boolean isPlaying = ((a1.e_2) player.player).x();

        io.flutter.view.l_2.p();
        Icon rewindIcon = Icon.createWithResource(activity, android.R.drawable.ic_media_rew);
        // Request codes 0, 11 or 12, and 2 keep the three PendingIntents distinct; intent matching
        // ignores extras, so equal codes would make them one.
        PendingIntent rewindIntent = PendingIntent.getBroadcast(
                (Context) pluginContext.context, 0,
                new Intent("com.example.videoapp.pip_media_control")
                        .setPackage(activity.getPackageName())
                        .putExtra("action_type", "rewind"),
                PendingIntent.FLAG_IMMUTABLE
        );
        RemoteAction rewindAction = io.flutter.view.l_2.f(rewindIcon,
                activity.getString(2131951816),
                activity.getString(2131951815),
                rewindIntent
        );

        io.flutter.view.l_2.p();
        Icon playPauseIcon = Icon.createWithResource(activity,
                isPlaying
                        ? android.R.drawable.ic_media_pause
                        : android.R.drawable.ic_media_play
        );

        // The request code is 11 while playing and 12 while paused, so the PendingIntent for this
        // button differs between the two states.
        PendingIntent playPauseIntent = PendingIntent.getBroadcast(
                (Context) pluginContext.context,
                isPlaying ? 11 : 12, // Different request codes
                new Intent("com.example.videoapp.pip_media_control")
                        .setPackage(activity.getPackageName())
                        .putExtra("action_type", "pause"),
                PendingIntent.FLAG_IMMUTABLE
        );

        RemoteAction playPauseAction = io.flutter.view.l_2.f(
                playPauseIcon,
                activity.getString(2131951977),
                activity.getString(2131951976),
                playPauseIntent
        );

        io.flutter.view.l_2.p();
        Icon forwardIcon = Icon.createWithResource(activity, android.R.drawable.ic_media_ff);
        PendingIntent forwardIntent = PendingIntent.getBroadcast(
                (Context) pluginContext.context, 2,
                new Intent("com.example.videoapp.pip_media_control")
                        .setPackage(activity.getPackageName())
                        .putExtra("action_type", "forward"),
                PendingIntent.FLAG_IMMUTABLE
        );
        RemoteAction forwardAction = io.flutter.view.l_2.f(
                forwardIcon,
                activity.getString(2131951814),
                activity.getString(2131951813),
                forwardIntent
        );

        // The list order sets the order of the actions: rewind, play or pause, then forward.
        io.flutter.view.l_2.t(builder, List.of(rewindAction, playPauseAction, forwardAction));

        // On API 31 and up, the auto-enter flag is applied and pipRect, which may still be null,
        // goes with it.
        if (autoPipEnabled != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            io.flutter.view.l_2.s(builder.setAutoEnterEnabled(autoPipEnabled), pipRect);
        }

        return builder.build();
    }

    /**
     * The player's message handlers and callback dispatcher use the decimal id as their instance
     * suffix, so id 7 uses "7". The PiP receiver is then pointed at this newest player, and the
     * controller is re-attached only if it is already fully set up.
     */
    public final void registerPlayer(VideoPlayer player, long playerId){
        final BinaryMessenger messenger = (BinaryMessenger) pluginContext.messenger;
        final String streamInstance = Long.toString(playerId);
        VideoPlayer.setUpMessageHandlers(messenger, streamInstance, player);
        player.binding = new CallbackDispatcher(messenger, 6, streamInstance);
        players.put(playerId, player);
        if(pipReceiver != null){
            pipReceiver.updatePlayer(player);
        }
        if(pipController != null && pipController.player != null && pipController.callback != null && pipController.handler != null){
            pipController.attach(player, null);
        }
    }

    /**
     * Does nothing below API 31. A null autoEnterEnabled counts as false.
     */
    public final void setAutoPictureInPicture(Long playerId, PipSettings enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VideoPlayer player = players.get(playerId);

            autoPipEnabled = Boolean.TRUE.equals(enabled.autoEnterEnabled);

            if (enabled.left != null && enabled.top != null && enabled.width != null && enabled.height != null) {
                // Bounds come as left, top, width and height; right and bottom are left plus width
                // and top plus height, rounded. For example, left 10.4, top 20, width 100.2 and
                // height 50 give Rect(10, 20, 111, 70).
                pipRect = new Rect(
                        (int) Math.round(enabled.left),
                        (int) Math.round(enabled.top),
                        (int) Math.round(enabled.width + enabled.left),
                        (int) Math.round(enabled.height + enabled.top)
                );
            }

            // The parameters are pushed before the receiver and controller are set up, so they
            // reflect the new flag and rectangle.
            updatePictureInPictureParams(player);

            if (autoPipEnabled) {
                // The receiver is registered once and reused; later calls only change the player
                // it targets.
                if (pipReceiver == null) {
                    pipReceiver = new PipActionReceiver(
                            new ApiHandler(this, 15)
                    );
                    // registered as not exported
                    p0.c_2.f(
                            activity,
                            pipReceiver,
                            new IntentFilter("com.example.videoapp.pip_media_control"),
                            4
                    );
                }

                pipReceiver.updatePlayer(player);

                if (pipController == null) {
                    pipController = new PipController(this);
                }

                pipController.attach(player, null);
            } else {
                // Disabling detaches and drops the controller, but the receiver stays registered
                // until activity or engine detach.
                if (pipController != null) {
                    pipController.detach();
                    pipController = null;
                }
            }
        }
    }

    public final void setMediaSessionInfo(Long playerId, MediaSessionInfo mediaSessionInfo) {
        VideoPlayer player = players.get(playerId);
        // A null title means teardown: the stored player is cleared and, if bound, the service is
        // unbound and stopped. The player is not touched.
        if (mediaSessionInfo.title == null) {
            serviceBinding.player = null;
            if (serviceBinding.service != null) {
                // The field is nulled before unbinding, so a later call sees no service and starts
                // a new one.
                serviceBinding.service = null;
                VideoPlayerServiceConnection connection = (VideoPlayerServiceConnection) serviceBinding.connection;
                Context context = (Context) serviceBinding.context;
                context.unbindService(connection);
                context.stopService(new Intent(context, VideoPlayerService.class));
            }
            return;
        }

        ExoPlayer exoPlayer = player.player;
        a1.e_2 basePlayer = (a1.e_2) exoPlayer;
        // Metadata is rewritten only when the player has a current item: title, artist, artwork
        // URI and description are copied into a rebuilt item, which is passed back to the player
        // with index 0.
        common.SourceSpec mediaItem = basePlayer.d();

        if (mediaItem != null){
            a1.L_2 metadataBuilder = new a1.L_2();
            metadataBuilder.a = mediaSessionInfo.title;
            metadataBuilder.b = mediaSessionInfo.artist;
            // A null artwork URL stays null instead of being parsed.
            metadataBuilder.m = mediaSessionInfo.artworkUrl == null ? null : Uri.parse(mediaSessionInfo.artworkUrl);
            metadataBuilder.g = mediaSessionInfo.description;
            common.SourceMetadata metadata = new common.SourceMetadata(metadataBuilder);
            a1.x_2 mediaItemBuilder = mediaItem.a();
            mediaItemBuilder.k = metadata;

            basePlayer.h0(0, mediaItemBuilder.a());
        }

        VideoPlayerService service = (VideoPlayerService) serviceBinding.service;
        if (service == null) {
            // Store the player temporarily
            serviceBinding.player = exoPlayer;

            // Start and bind to service
            Context context = (Context) serviceBinding.context;
            Intent serviceIntent = new Intent(context, VideoPlayerService.class);
            // From API 26 the service is started as a foreground service; older versions use a
            // plain start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
            context.bindService(serviceIntent, (VideoPlayerServiceConnection) serviceBinding.connection, Context.BIND_AUTO_CREATE);
        } else {
            // Service already exists, just update the session
            serviceBinding.player = exoPlayer;
            // A service that is already bound just receives the player directly.
            service.a(exoPlayer);
        }

    }

    public final void setMuxData(Long playerId, MuxData muxData) {
        VideoPlayer player = players.get(playerId);

        // Each value is stored under a short key. Optional fields are added only when non-null,
        // while the player-name entry is always set.
        X5.f_2 metadataBuilder = new X5.f_2();
        String applicationKey = muxData.applicationKey;
        if (applicationKey != null)
            metadataBuilder.a.y(applicationKey, "ake");
        metadataBuilder.a.y("Example Android Player", "pnm");
        String userId = muxData.userId;
        if (userId != null) {
            metadataBuilder.a.y(userId, "uusid");
        }
        X5.g_2 videoMetadata = new X5.g_2();
        // Objects.toString with a null default keeps a missing id null instead of turning it into
        // the text "null".
        String videoId = Objects.toString(muxData.videoId, null);
        if (videoId != null) {
            videoMetadata.a.y(videoId, "vid");
        }
        String videoAssetId = Objects.toString(muxData.videoAssetId, null);
        if (videoAssetId != null) {
            videoMetadata.a.y(videoAssetId, "vvaid");
        }
        String videoTitle = muxData.videoTitle;
        if (videoTitle != null) {
            videoMetadata.a.y(videoTitle, "vtt");
        }
        // Every part of the config gets a default object first; the metadata and video parts are
        // then replaced with the values built above.
        X5.e_2 config = new X5.e_2();
        config.c = new X5.f_2();
        config.d = new X5.g_2();
        config.e = new X5.h_2();
        config.f = new X5.i();
        config.g = new X5.d_2();
        config.c = metadataBuilder;
        config.d = videoMetadata;

        Context context = (Context) pluginContext.context;
        // The stats object is created only on the first call for a player; later calls build a
        // config but leave the existing object in place.
        if(player.muxStats == null){
            player.muxStats = new a6.q_2(
                    context, metadataBuilder.a("ake"),
                    config,
                    player.player,
                    new CodecHelper());
        }
    }

    public final void enterPictureInPicture(Long playerId) {
        // Does nothing below API 26. The activity enters PiP with parameters built for this
        // player, then the player is told it is in PiP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VideoPlayer player = players.get(playerId);
            io.flutter.view.l_2.C(activity, buildPictureInPictureParams(player));
            player.onPictureInPictureChanged(true);

            if (pipController == null) {
                pipController = new PipController(this);
            }

            // The controller gets a callback only when auto PiP is off; with auto PiP on it is
            // attached with null, as in setAutoPictureInPicture.
            pipController.attach(player, autoPipEnabled.booleanValue() ? null : new ApiHandler(this, 15));

            // The receiver is registered on the first PiP entry if setAutoPictureInPicture has not
            // already done so; after that it is retargeted to this player.
            if (pipReceiver == null) {
                pipReceiver = new PipActionReceiver(
                        new ApiHandler(this, 15)
                );
                // registered as not exported
                p0.c_2.f(
                        activity,
                        pipReceiver,
                        new IntentFilter("com.example.videoapp.pip_media_control"),
                        4
                );
            }

            pipReceiver.updatePlayer(player);
        }
    }

    public final void updatePictureInPictureParams(VideoPlayer player){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context context = activity;
            // Parameters are pushed only while an activity is attached and the device reports the
            // picture-in-picture feature.
            if (context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)){
                try{
                    activity.setPictureInPictureParams(
                            buildPictureInPictureParams(player)
                    );
                }catch (Exception e){
                    // failures to update the params are ignored
                }

            }

        }
    }

    /**
     * Checks run in a fixed order: asset scheme, X-Local header, rtsp scheme, then a network
     * source whose type comes from the format hint. The network source uses DRM when a license URL
     * is given.
     */
    public final VideoSource createMediaSource(CreationOptions input) {
        String streamUrl = input.uri;

        if (streamUrl.startsWith("asset:")){
            if (streamUrl.startsWith("asset:///")) {
                return new SimpleVideoSource(streamUrl, 0);
            } else{
                throw new IllegalArgumentException("assetUrl must start with 'asset:///'");
            }
        }

        // Any non-null X-Local header value selects the cached download source; httpHeaders must
        // not be null for this check.
        if(input.httpHeaders.get("X-Local") != null) {
            h1.u_2 cache = downloadCache = download.DownloadProvider.getCache((Context) pluginContext.context);
            Uri uri = Uri.parse(input.uri);
            ArrayList<a1.d0_2> streamKeys = new ArrayList<>();
            // Stream keys are passed in the URI fragment as "period.group.stream" entries separated by ';'
            if (uri.getFragment() != null) {
                streamKeys = new ArrayList<>();
                String fragment = uri.getFragment();
                if (fragment != null && !fragment.isEmpty()) {
                    for (String entry : fragment.split(";")) {
                        String[] parts = entry.split("\\.");
                        try {
                            streamKeys.add(new a1.d0_2(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                                    Integer.parseInt(parts[2])));
                        } catch (NumberFormatException e) {
                            Log.e("DownloadedVideoAsset", "Invalid stream key format: " + Arrays.toString(parts));
                        }
                    }
                }
                // The fragment is removed before the URI is stored, so the stream keys don't end
                // up in the playback address.
                uri = uri.buildUpon().fragment(null).build();
            }

            DownloadedVideoSource downloadedSource = new DownloadedVideoSource(uri.toString(), 4, new HashMap<>(), "ExoPlayer");
            downloadedSource.cache = cache;
            downloadedSource.streamKeys = streamKeys;
            return downloadedSource;
        }

        // This check comes after the X-Local check, so a local request with an rtsp URI is still
        // treated as a download.
        if (streamUrl.startsWith("rtsp:")){
            if (streamUrl.startsWith("rtsp://")) {
                return new SimpleVideoSource(streamUrl, 1);
            } else{
                throw new IllegalArgumentException("rtspUrl must start with 'rtsp://'");
            }
        }

        VideoFormat fileType = input.formatHint;
        int type;
        // Maps the format hint to the source's stream type
        if (fileType != null) {
            // The mapping depends on the declaration order of the enum constants: ordinal 0 gives
            // 3, 1 gives 4 and 2 gives 2, and any other ordinal or a missing hint gives 1.
            // Reordering the enum changes the mapping.
            switch (fileType.ordinal()) {
                case 0:
                    type = 3;
                    break;
                case 1:
                    type = 4;
                    break;
                case 2:
                    type = 2;
                    break;
                default:
                    type = 1;
                    break;
            }
        } else {
            type = 1;
        }
        DrmConfig drmConfig = input.drmConfig;
        // DRM is used only when a license URL is present. That source takes the user agent but not
        // the HTTP headers.
        if (drmConfig != null && drmConfig.licenseUrl != null) {
            return new WidevineSource(type, streamUrl, drmConfig.licenseUrl, input.userAgent);
        } else {
            Map<String, String> headers = input.httpHeaders;
            String ua = input.userAgent;
            // The headers are copied into a new map before being handed to the source.
            return new BaseVideoSource(streamUrl, type, new HashMap<>(headers), ua);
        }
    }

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        // The host activity must be a MainActivity, or the cast throws ClassCastException.
        // Registering for results lets onActivityResult see fullscreen exits.
        activity = (MainActivity) binding.getActivity();
        binding.addActivityResultListener(this);

    }

    /**
     * Left empty, so the activity field and receiver stay as they are during a configuration
     * change.
     */
    @Override
    public final void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {}

    @Override
    public final void onDetachedFromActivity() {
        // The PiP receiver is registered on this activity, so it goes with it; a later PiP call
        // registers it on the next one.
        if (pipReceiver != null) {
            activity.unregisterReceiver(pipReceiver);
            pipReceiver.updatePlayer(null);
            pipReceiver = null;
        }
        // Cleared only after unregistering, since unregistering needs the activity.
        activity = null;
    }
}
