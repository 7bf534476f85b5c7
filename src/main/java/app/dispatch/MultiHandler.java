/*
 * Dispatches many unrelated framework callbacks through one class whose behavior is chosen by the
 * integer kind and the untyped delegate set by whichever constructor was used. Each method that
 * needs its delegate casts it to the type it expects, so calling such a method on an instance
 * built around a different delegate fails with ClassCastException. The MediaInfo and JsonObject
 * constructors hold a QueueItem for validateMedia, and the ClipData constructor holds a
 * ContentInfo.Builder that the content setters fill and buildContent turns into a result. State
 * shared across instances is limited to the static instance from getInstance and the messaging
 * preferences it opens lazily. Other methods read and write fields of their delegate, such as the
 * text-input plugin, the route manager, the capture session or the Cast plugin.
 */
package app.dispatch;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import apicall.TaskCallBuilder;
import app.chromecast.ChromecastPlugin;
import autofill.AutofillSettings;
import callbacks.ClientCallback;
import callbacks.DelegatingCallback;
import camerabridge.CompatWrapper;
import camerabridge.InstanceManager;
import camerabridge.ReplyCallback;
import camerabridge.ResolutionFilter;
import camerabridge.ResultCallback;
import capture.CaptureSession;
import capture.SessionStates;
import cast.internal.CastApiClient;
import cast.internal.TaggedLogger;
import castanalytics.SessionAnalyticsStarter;
import castframework.CastContext;
import castframework.CastOptions;
import castframework.CastSession;
import castframework.Session;
import castframework.SessionListener;
import castmedia.RemoteMediaClient;
import castmodel.CastFeatures;
import castmodel.QueueItem;
import cct.CctDestination;
import io.flutter.plugin.common.EventSink;
import checks.Preconditions;
import contentcompat.ContentBuilder;
import contentcompat.ContentInfoWrapper;
import dash.DashSource;
import dash.SegmentIndex;
import dictionary.DictionaryRequest;
import download.ApiHelper;
import embedding.HostView;
import features.Feature;
import futures.FutureCallback;
import geometry.BoundsAccumulator;
import input.InputTarget;
import json.JsonArray;
import json.JsonException;
import json.JsonObject;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import O7.Intrinsics;
import lifecycle.Releasable;
import log.Logger;
import manifest.RangedUri;
import mediarouter.ProviderRecord;
import mediarouter.RouteController;
import mediarouter.RouteDescriptor;
import mediarouter.RouteEntry;
import mediarouter.RouteManager;
import menu.MenuBuilder;
import menu.MenuCallback;
import menu.PresenterCallback;
import menuhost.ProviderEntry;
import quirks.QuirksRegistry;
import resolution.AspectRatioStrategy;
import resolution.ResolutionSelector;
import resolution.ResolutionStrategy;
import sessionbase.CaptureSessionBase;
import sessioncompat.CaptureSessionApi28;
import support.PendingRelease;
import support.Strings;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskExecutors;
import textinput.EditState;
import textinput.InputConfiguration;
import timesync.SntpClient;
import tracks.Track;
import tracks.TrackList;
import transport.TransportRuntime;
import transportapi.Encoding;
import widgets.MenuItemListener;
import widgets.ToolbarItemListener;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.internal.cast.I0_2;
import com.google.android.gms.internal.cast.T_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Kinds set by the constructors shown are 8 (getInstance), 19 (capture session), 24 (QueueItem)
 * and 28 (content builder). The two switches also test 3 and 4, which forward to a ReplyCallback
 * or ResultCallback, and 18, which ignores results. Any other kind is treated as a CastContext in
 * onResultReceived and as a CaptureSession in onFailure.
 */
public final class MultiHandler implements PresenterCallback, Releasable, io.flutter.view.q_2, MenuCallback, SegmentIndex, SessionListener, FutureCallback, TrackList, SuccessListener, ContentBuilder {
    // Selects which of the shared callbacks this instance serves.
    public final int kind;
    /**
     * Its type depends on the constructor. Most methods cast it without checking kind, so the
     * caller must pair each instance only with the calls that match its delegate.
     */
    public Object delegate;
    /**
     * Created lazily by getInstance with a null delegate, which getPreferences later replaces with
     * the preferences object.
     */
    public static MultiHandler instance;

    /**
     * Stores the delegate as given. The caller must choose a kind that matches how
     * onResultReceived, onFailure and the other casting methods will treat it.
     */
    public MultiHandler(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public MultiHandler(int kind) {
        this.kind = kind;
        // Only kind 26 selects ExtraCroppingQuirk. Every other kind passed to this constructor
        // gets SmallDisplaySizeQuirk from the same registry.
        switch (kind) {
            case 26:
                this.delegate = (ExtraCroppingQuirk) QuirksRegistry.deviceQuirks.get(ExtraCroppingQuirk.class);
                return;
            default:
                this.delegate = (SmallDisplaySizeQuirk) QuirksRegistry.deviceQuirks.get(SmallDisplaySizeQuirk.class);
                return;
        }
    }

    public MultiHandler(ClipData clip, int flags) {
        this.kind = 28;

        // The builder stays mutable. setContentSource, setContentUri and setContentExtras write
        // into it, and buildContent builds a fresh result from it on each call.
        delegate = ApiHelper.newContentInfoBuilder(clip, flags);
    }

    public MultiHandler(MediaInfo mediaInfo) {
        this.kind = 24;

        // The defaults are a NaN start time, an infinite playback duration and a preload time of
        // 0.0. All three pass the checks in validateMedia.
        QueueItem media = new QueueItem(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0, null, null);
        if (mediaInfo == null) {
            throw new IllegalArgumentException("media cannot be null.");
        }
        delegate = (Object) media;
    }

    public MultiHandler(JsonObject json) {
        this.kind = 24;
        // Kind 24 matches the MediaInfo constructor, so validateMedia works the same on a
        // QueueItem parsed from JSON.
        delegate = new QueueItem(json);
    }

    /**
     * The boolean is ignored and the delegate stays null. Code that needs it must fill it lazily,
     * as getPreferences does for the instance from getInstance.
     */
    public MultiHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    public MultiHandler(CameraCaptureSession session, Handler handler) {
        this.kind = 19;
        // Android 9 (API 28) and later get the CaptureSessionApi28 wrapper. Older versions get the
        // base wrapper, which also receives the handler wrapped in a CompatWrapper.
        if (Build.VERSION.SDK_INT >= 28) {
            delegate = new CaptureSessionApi28(session, null);
        } else {
            delegate = new CaptureSessionBase(session, new CompatWrapper(11, handler));
        }
    }

    /**
     * Deep-converts a JSON array into plain Java collections, so the result holds no JsonArray or
     * JsonObject at any depth. An empty array yields an empty list. Recursion depth equals the
     * nesting depth of the input.
     */
    public static ArrayList convertArray(JsonArray arr) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < arr.values.size(); ++i) {
            Object value;
            boolean isArray;
            boolean isObject;
            Object rawValue = arr.get(i);

            // Nested containers recurse and everything else is copied as is. For example,
            // [1,[2],{"a":3}] becomes an ArrayList of 1, an ArrayList of 2, and a HashMap holding
            // a=3.
            isArray = rawValue instanceof JsonArray;
            if (isArray) {
                value = convertArray((JsonArray) rawValue);
            } else {
                isObject = rawValue instanceof JsonObject;

                if (isObject) {
                    value = convertObject((JsonObject) rawValue);
                } else {
                    value = rawValue;
                }
            }

            list.add(value);
        }

        return list;
    }

    /**
     * Builds a HashMap from the object's name/value pairs, converting nested arrays and objects
     * through convertArray and convertObject. This is the step that turns stored message JSON into
     * the map returned by buildMessageMap.
     */
    public static HashMap convertObject(JsonObject obj) {
        HashMap map = new HashMap();

        for (String key : (Set<String>) obj.nameValuePairs.keySet()) {
            Object rawValue = obj.opt(key);
            Object value;

            boolean isArray;
            boolean isObject;

            isArray = rawValue instanceof JsonArray;

            if (isArray) {
                value = convertArray((JsonArray) rawValue);
            } else {
                isObject = rawValue instanceof JsonObject;

                if (isObject) {
                    value = convertObject((JsonObject) rawValue);
                } else {
                    value = rawValue;
                }
            }

            map.put(key, value);
        }

        return map;
    }

    @Override
    public Track[] getTracks() {
        var self = this;
        Object rawTracks = self.delegate;
        // Returns the delegate array itself, so writes into the result change what size and later
        // getTracks calls see.
        Track[] tracks = (Track[]) rawTracks;

        return (Track[]) tracks;
    }

    /**
     * Lazy creation without locking. The instance starts with kind 8 and a null delegate.
     */
    public static MultiHandler getInstance() {
        if (instance == null) {
            instance = new MultiHandler(8, false);
        }
        return instance;
    }

    @Override
    public void setContentSource(int source) {
        ApiHelper.setContentFlags((ContentInfo.Builder) this.delegate, source);
    }

    /**
     * Checks the QueueItem held by kinds 24 and returns that same object. Each rule below throws
     * IllegalArgumentException when it is broken.
     */
    public QueueItem validateMedia() {
        QueueItem media = (QueueItem) this.delegate;
        if (media.media == null) {
            throw new IllegalArgumentException("media cannot be null.");
        }
        // A NaN start time passes and any negative value throws. For example, -1.0 is rejected
        // while 0.0 and NaN are accepted.
        if (!Double.isNaN(media.startTime) && media.startTime < 0.0) {
            throw new IllegalArgumentException("startTime cannot be negative or NaN.");
        }
        // Only NaN is rejected, so positive infinity, the constructor's default, passes.
        if (Double.isNaN(media.playbackDuration)) {
            throw new IllegalArgumentException("playbackDuration cannot be NaN.");
        }
        // Unlike startTime, NaN is rejected here as well as negatives, so 0.0 is the smallest
        // value accepted.
        if (Double.isNaN(media.preloadTime) || media.preloadTime < 0.0) {
            throw new IllegalArgumentException("preloadTime cannot be negative or Nan.");
        }

        return media;
    }

    @Override
    public long getDefault(long segmentNum, long periodDuration) {
        // Returns Long.MIN_VALUE + 1 whatever the arguments. updateSyncTime stores the same value
        // when the SNTP client is not initialized.
        return -9223372036854775807L;
    }

    /**
     * Returns a map holding only the key "message" when a stored JSON string exists, and null
     * otherwise. For example, {"title":"hi"} stored under "m1" gives message={title=hi, to=m1}. A
     * stored "to" key is overwritten with messageId.
     */
    public HashMap buildMessageMap(String messageId) {
        String string = getPreferences().getString(messageId, null);
        if (string != null) {
            try {
                HashMap result = new HashMap(1);
                HashMap message = convertObject(new JsonObject(string));
                message.put("to", messageId);
                result.put("message", message);
                return result;
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public SharedPreferences getPreferences() {
        // Casting null succeeds, so an instance created with a null delegate opens the preferences
        // on first use and reuses them afterwards.
        if (((SharedPreferences) this.delegate) == null) {
            this.delegate = com.google.android.gms.internal.auth.l_2.z.getSharedPreferences("io.flutter.plugins.firebase.messaging", 0);
        }
        return (SharedPreferences) this.delegate;
    }

    public void updateSyncTime() {
        DashSource dashSource = (DashSource) this.delegate;
        long offsetMs;
        // Reads the initialized flag and the offset under the same lock, so the offset is never
        // taken from a half-initialized client.
        synchronized (SntpClient.LOCK) {
            offsetMs = SntpClient.initialized ? SntpClient.elapsedRealtimeOffsetMs : -9223372036854775807L;
        }
        // The offset is stored before processManifest so that processing sees the new value.
        dashSource.elapsedRealtimeOffsetMs = offsetMs;
        dashSource.processManifest(true);
    }

    /**
     * Handles a route update from one of two controllers. An update from the pending controller
     * with a descriptor completes the pending selection. An update from the group controller
     * refreshes the selected route and its members. Updates from any other controller are ignored.
     */
    public void handleRouteSelection(RouteController controller, RouteDescriptor descriptor, ArrayList routes) {
        RouteManager manager = (RouteManager) this.delegate;
        if (controller != manager.pendingController || descriptor == null) {
            if (controller == manager.groupController) {
                // A null descriptor skips the route update, but members are still refreshed from
                // routes.
                if (descriptor != null) {
                    manager.updateRoute(manager.selectedRoute, descriptor);
                }
                manager.selectedRoute.updateMembers(routes);
                return;
            }
            return;
        }
        ProviderRecord provider = manager.pendingSelection.provider;
        String id = descriptor.getId();
        // The new entry uses the pending selection's provider and the descriptor's id, and the
        // manager assigns its unique id.
        RouteEntry route = new RouteEntry(provider, id, manager.assignRouteId(provider, id), false);
        route.refresh(descriptor);
        if (manager.selectedRoute == route) {
            // This early return leaves pendingSelection and pendingController set. They are
            // cleared only after changeRoute below.
            return;
        }
        manager.changeRoute(manager, route, manager.pendingController, 3, manager.pendingSelection, routes);
        manager.pendingSelection = null;
        manager.pendingController = null;
    }

    /**
     * Deletes the stored message, then removes "id," from the comma-separated notification_ids
     * list. For example, "a,b,c," with id "b" becomes "a,c,".
     */
    public void removeNotification(String messageId) {
        getPreferences().edit().remove(messageId).apply();
        String string = getPreferences().getString("notification_ids", "");
        // An empty list is left untouched, so no second write is made when no ids are recorded.
        if (!string.isEmpty()) {
            getPreferences().edit().putString("notification_ids", string.replace(messageId.concat(","), "")).apply();
        }
    }

    /**
     * Writes only the arguments that are non-null. Keys for null arguments keep whatever value
     * they held before, and all changes are committed together by apply.
     */
    public void storeImagePickerResult(String errorCode, String errorMessage, ArrayList paths) {
        SharedPreferences.Editor edit = ((Activity) this.delegate).getSharedPreferences("flutter_image_picker_shared_preference", 0).edit();
        if (paths != null) {
            // Storing the paths as a set drops duplicates and their order.
            edit.putStringSet("flutter_image_picker_image_path", new HashSet(paths));
        }
        if (errorCode != null) {
            edit.putString("flutter_image_picker_error_code", errorCode);
        }
        if (errorMessage != null) {
            edit.putString("flutter_image_picker_error_message", errorMessage);
        }
        edit.apply();
    }

    /**
     * Switches editing to a new client. The order matters: d() runs first, the old h is handed the
     * plugin through e before it is replaced, and the new h gets a(plugin) only after the
     * configuration and flags are set.
     */
    public void startTextInput(int clientId, InputConfiguration configuration) {
        io.flutter.plugin.editing.h_2 plugin = (io.flutter.plugin.editing.h_2) this.delegate;
        plugin.d();
        plugin.f = configuration;
        plugin.e = new InputTarget(2, clientId, false);
        plugin.h.e(plugin);
        AutofillSettings autofill = configuration.autofill;
        // With no autofill settings the new h starts with a null EditState.
        plugin.h = new io.flutter.plugin.editing.e_2(autofill != null ? (EditState) autofill.editState : null, plugin.a);
        plugin.e(configuration);
        // Setting i makes the next updateTextSelection call restartInput even when the composing
        // text matches.
        plugin.i = true;
        if (plugin.e.type == 3) {
            plugin.p = false;
        }
        // Drops the rectangle computed by updateEditableBounds for the previous client, so it must
        // be computed again for this one.
        plugin.m = null;
        plugin.h.a(plugin);
    }

    /**
     * Maps the editable box of size width by height through a 4x4 transform given as 16 doubles.
     * The result is stored in plugin.m as a pixel Rect, with bounds ordered as left, right, top,
     * bottom.
     */
    public void updateEditableBounds(double width, double height, double[] transform) {
        io.flutter.plugin.editing.h_2 plugin = (io.flutter.plugin.editing.h_2) this.delegate;
        double[] bounds = new double[4];
        // The affine test requires entries 3 and 7 to be 0 and entry 15 to be 1. The accumulator
        // receives this flag together with the matrix.
        boolean isAffine = transform[3] == 0.0 && transform[7] == 0.0 && transform[15] == 1.0;
        double w = transform[15];
        // Seeds both ends of each range with the transformed origin. For example, entries 12, 13
        // and 15 of 30, 40 and 2 give {15, 15, 20, 20}.
        bounds[0] = transform[12] / w;
        bounds[1] = bounds[0];
        bounds[2] = transform[13] / w;
        bounds[3] = bounds[2];
        BoundsAccumulator accumulator = new BoundsAccumulator(isAffine, transform, bounds);
        // The origin is already in the seed, so only the other three corners are added.
        accumulator.include(width, 0.0d);
        accumulator.include(width, height);
        accumulator.include(0.0d, height);
        float density = plugin.a.getContext().getResources().getDisplayMetrics().density;
        // Converts logical units to pixels using the display density. Left and top are truncated
        // while right and bottom are rounded up. For example, 15.2 to 60.3 at density 2 gives 30
        // to 121.
        plugin.m = new Rect((int) (bounds[0] * density), (int) (bounds[2] * density), (int) Math.ceil(bounds[1] * density), (int) Math.ceil(bounds[3] * density));
    }

    /**
     * Stores the new editing state and calls restartInput when the composing region's text
     * changed. A restart can also be forced by the i flag that startTextInput sets.
     */
    public void updateTextSelection(EditState state) {
        io.flutter.plugin.editing.h_2 plugin = (io.flutter.plugin.editing.h_2) this.delegate;
        HostView view = plugin.a;
        // The comparison runs only if no restart is already pending and the previous state had a
        // non-empty composing region. Otherwise i keeps its current value.
        if (!plugin.i) {
            EditState previous = plugin.o;
            if (previous != null) {
                int previousStart = previous.composingStart;
                if (previousStart >= 0) {
                    int previousEnd = previous.composingEnd;
                    if (previousEnd > previousStart) {
                        int length = previousEnd - previousStart;
                        int end = state.composingEnd;
                        int start = state.composingStart;
                        int index = 0;
                        boolean changed = true;
                        // A length mismatch leaves changed true. For example, a previous region
                        // "hel" compared with a new region "help" forces a restart, while the same
                        // "hel" at a different offset does not.
                        if (length == end - start) {
                            while (true) {
                                if (index >= length) {
                                    changed = false;
                                    break;
                                } else if (previous.text.charAt(index + previousStart) != state.text.charAt(index + start)) {
                                    break;
                                } else {
                                    index++;
                                }
                            }
                        }
                        plugin.i = changed;
                    }
                }
            }
        }
        // Stored after the comparison, so the next call compares against this state.
        plugin.o = state;
        plugin.h.f(state);
        // The flag is cleared after restartInput so that later updates restart only on a new
        // change.
        if (plugin.i) {
            plugin.b.restartInput(view);
            plugin.i = false;
        }
    }

    @Override
    public void onResultReceived(Object obj) {
        // Kinds 3 and 4 report success with null and discard obj, and kind 18 does nothing. For
        // any other kind, obj must be a Bundle of Cast flags and the delegate a CastContext.
        switch (this.kind) {
            case 3:
                ((ReplyCallback) this.delegate).success(null);
                return;
            case 4:
                ((ResultCallback) this.delegate).success(null);
                return;
            case 18:
                return;
            default:
                CastContext castContext = (CastContext) this.delegate;
                Bundle bundle = (Bundle) obj;
                // All analytics setup is skipped unless the static flag T_2.j is set.
                if (T_2.j) {
                    Context context = castContext.context;
                    CastApiClient apiClient = castContext.apiClient;
                    CastOptions options = castContext.options;
                    com.google.android.gms.internal.cast.s_2 sessionTracker = castContext.sessionTracker;
                    com.google.android.gms.internal.cast.c_2 routeHelper = castContext.routeHelper;
                    T_2 analyticsLogger = new T_2(context, apiClient, options, sessionTracker, routeHelper);
                    int uploadMode = 0;
                    // An explicit mode integer takes precedence. Otherwise the boolean flag gives
                    // 1 when true and 0 when false or absent. For example, a bundle with only
                    // ENABLED=true yields mode 1.
                    int analyticsMode = bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE") ? bundle.getInt("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE", 0) : (bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED") && bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED", false)) ? 1 : 0;
                    boolean featureUsageEnabled = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED", false);
                    if (analyticsMode != 0 || featureUsageEnabled) {
                        String packageName = context.getPackageName();
                        Locale locale = Locale.ROOT;
                        String preferencesName = Strings.join(packageName, ".client_cast_analytics_data");
                        // getLong returns 0 for a missing key, so the upload mode is 1 unless the
                        // flag holds a non-zero value, which gives 2.
                        if (bundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE") != 0) {
                            uploadMode = 2;
                        } else {
                            uploadMode = 1;
                        }
                        analyticsLogger.h = uploadMode;
                        TransportRuntime.initialize(context);
                        CctDestination destination = CctDestination.INSTANCE;
                        analyticsLogger.g = TransportRuntime.getInstance().newFactory(destination).getTransport("CAST_SENDER_SDK", new Encoding("proto"), com.google.android.gms.internal.cast.E_2.x);
                        // The bucket size is set only when the key is present, so the logger keeps
                        // its own value otherwise.
                        if (bundle.containsKey("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE")) {
                            analyticsLogger.e = bundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE");
                        }
                        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(preferencesName, 0);
                        // Session analytics start only after the dictionary request succeeds. The
                        // listener runs on the main thread with the logger, package name, mode and
                        // preferences.
                        if (analyticsMode != 0) {
                            String[] dictionaryKeys = {"com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR", "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"};
                            TaskCallBuilder builder = TaskCallBuilder.create();
                            builder.runner = new DictionaryRequest(apiClient, dictionaryKeys);
                            builder.features = new Feature[]{CastFeatures.DICTIONARY_FEATURE};
                            builder.autoResolve = false;
                            builder.methodKey = 8426;
                            Task task = apiClient.execute(0, builder.build());
                            SessionAnalyticsStarter starter = new SessionAnalyticsStarter();
                            starter.logger = analyticsLogger;
                            starter.packageName = packageName;
                            starter.mode = analyticsMode;
                            starter.preferences = sharedPreferences;
                            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, starter);
                        }
                        if (featureUsageEnabled) {
                            Preconditions.checkNotNull(sharedPreferences);
                            TaggedLogger logger = I0_2.i;
                            I0_2 tracker;
                            // One I0_2 instance is created under the class lock and reused, so
                            // later calls reuse the preferences and package from the first call.
                            synchronized (I0_2.class) {
                                if (I0_2.k == null) {
                                    I0_2.k = new I0_2(sharedPreferences, analyticsLogger, packageName);
                                }
                                tracker = I0_2.k;
                            }
                            HashSet detectedFeatures = tracker.f;
                            SharedPreferences trackerPreferences = tracker.b;
                            String storedSdkVersion = trackerPreferences.getString("feature_usage_sdk_version", null);
                            String storedPackageName = trackerPreferences.getString("feature_usage_package_name", null);
                            // Both feature sets and the last report time are reset before
                            // reloading, so repeated setup does not carry over stale entries.
                            detectedFeatures.clear();
                            HashSet reportedFeatures = tracker.g;
                            reportedFeatures.clear();
                            tracker.h = 0L;
                            boolean sameVersion = I0_2.j.equals(storedSdkVersion);
                            String trackerPackageName = tracker.c;
                            // Stored state is reused only when both the stored SDK version and the
                            // package name match. Otherwise the else branch wipes it.
                            if (sameVersion && trackerPackageName.equals(storedPackageName)) {
                                tracker.h = trackerPreferences.getLong("feature_usage_last_report_time", 0L);
                                long currentTimeMillis = System.currentTimeMillis();
                                HashSet expiredKeys = new HashSet();
                                for (String key : trackerPreferences.getAll().keySet()) {
                                    if (key.startsWith("feature_usage_timestamp_")) {
                                        long timestamp = trackerPreferences.getLong(key, 0L);
                                        // A non-zero timestamp older than 1209600000 ms (14 days)
                                        // expires the key. A zero timestamp is kept and restored
                                        // like a recent one.
                                        if (timestamp != 0 && currentTimeMillis - timestamp > 1209600000) {
                                            expiredKeys.add(key);
                                        } else if (key.startsWith("feature_usage_timestamp_reported_feature_")) {
                                            // Both prefixes are 41 characters long, so
                                            // substring(41) leaves only the feature name. Names
                                            // that I0_2.b cannot resolve yield null and are
                                            // skipped.
                                            com.google.android.gms.internal.cast.i0_2 reported = I0_2.b(key.substring(41));
                                            if (reported != null) {
                                                reportedFeatures.add(reported);
                                                // A reported feature also counts as detected, so
                                                // detectedFeatures always includes reportedFeatures
                                                // after loading.
                                                detectedFeatures.add(reported);
                                            }
                                        } else if (key.startsWith("feature_usage_timestamp_detected_feature_")) {
                                            com.google.android.gms.internal.cast.i0_2 detected = I0_2.b(key.substring(41));
                                            if (detected != null) {
                                                detectedFeatures.add(detected);
                                            }
                                        }
                                    }
                                }
                                tracker.c(expiredKeys);
                                Preconditions.checkNotNull(tracker.e);
                                Preconditions.checkNotNull(tracker.d);
                                tracker.e.post(tracker.d);
                            } else {
                                // On a version or package mismatch, every timestamp key and the
                                // last report time are removed, and the current version and
                                // package are recorded for the next run.
                                HashSet staleKeys = new HashSet();
                                for (String key : trackerPreferences.getAll().keySet()) {
                                    if (key.startsWith("feature_usage_timestamp_")) {
                                        staleKeys.add(key);
                                    }
                                }
                                staleKeys.add("feature_usage_last_report_time");
                                tracker.c(staleKeys);
                                trackerPreferences.edit().putString("feature_usage_sdk_version", I0_2.j).putString("feature_usage_package_name", trackerPackageName).apply();
                            }
                            // Runs on both branches, after the stored state has been loaded or
                            // reset.
                            I0_2.a(com.google.android.gms.internal.cast.i0_2.CAST_CONTEXT);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Kinds 3 and 4 forward the failure. Any other kind treats the delegate as a
        // CaptureSession and handles the failed open under its lock.
        switch (this.kind) {
            case 3:
                ((ReplyCallback) this.delegate).error(throwable);
                return;
            case 4:
                ((ResultCallback) this.delegate).error(throwable);
                return;
            default:
                synchronized (((CaptureSession) this.delegate).lock) {
                    ((CaptureSession) this.delegate).opener.stop();
                    int state = SessionStates.ordinal(((CaptureSession) this.delegate).state);
                    // Cancellation is excluded, so a cancelled open stops the opener without
                    // closing the session. Other failures close it only in the states tested here.
                    if ((state == 3 || state == 5 || state == 6) && !(throwable instanceof CancellationException)) {
                        Logger.warn("CaptureSession", "Opening session with fail ".concat(SessionStates.describe(((CaptureSession) this.delegate).state)), throwable);
                        ((CaptureSession) this.delegate).finishClose();
                    }
                }
                return;
        }
    }

    /**
     * Builds a ResolutionSelector from optional instance ids and registers it under identifier. A
     * null id means the part is unset, while a non-null id that resolves to nothing throws
     * NullPointerException.
     */
    public void updateMediaTracks(Long identifier, Long resolutionStrategyId, Long resolutionFilterId, Long aspectRatioStrategyId) {
        ResolutionStrategy resolutionStrategy;
        InstanceManager instanceManager = (InstanceManager) this.delegate;
        if (resolutionStrategyId == null) {
            resolutionStrategy = null;
        } else {
            resolutionStrategy = (ResolutionStrategy) instanceManager.getInstance(resolutionStrategyId);
            Objects.requireNonNull(resolutionStrategy);
        }
        AspectRatioStrategy aspectRatioStrategy = aspectRatioStrategyId == null ? null : (AspectRatioStrategy) instanceManager.getInstance(aspectRatioStrategyId);
        if (aspectRatioStrategyId != null) {
            Objects.requireNonNull(aspectRatioStrategy);
        }
        ResolutionFilter resolutionFilter = resolutionFilterId == null ? null : (ResolutionFilter) instanceManager.getInstance(resolutionFilterId);
        if (resolutionFilterId != null) {
            Objects.requireNonNull(resolutionFilter);
        }
        // A missing aspect ratio falls back to AspectRatioStrategy.DEFAULT. The strategy and the
        // filter stay null when absent.
        AspectRatioStrategy selectedAspectRatio = AspectRatioStrategy.DEFAULT;
        ResolutionStrategy selectedStrategy = resolutionStrategy == null ? null : resolutionStrategy;
        if (aspectRatioStrategy != null) {
            selectedAspectRatio = aspectRatioStrategy;
        }
        if (resolutionFilter == null) {
            resolutionFilter = null;
        }
        instanceManager.add(identifier, new ResolutionSelector(selectedAspectRatio, selectedStrategy, resolutionFilter));
    }

    /**
     * The remaining session callbacks other than ending, resumed, started and ended only validate
     * their arguments and log.
     */
    @Override
    public void onSessionSuspended(Session session, int reason) {
        Intrinsics.checkNotNullParameter(session, "session");
        Log.d("ChromecastPlugin", "Session Suspended: " + session.getSessionId() + ", reason: " + reason);
    }

    @Override
    public long getShift(long currentTime, long shiftedTime) {
        return 0L;
    }

    @Override
    public RangedUri getItem(long time) {
        // Returns the same RangedUri for every time value.
        return (RangedUri) delegate;
    }

    @Override
    public long getPosition() {
        return 0L;
    }

    /**
     * Removes the plugin's remote media listener from the session's client. This undoes the
     * registration made in onSessionStarted and onSessionResumed.
     */
    @Override
    public void onSessionEnding(Session session) {
        CastSession castSession;
        Intrinsics.checkNotNullParameter(session, "session");
        Log.d("ChromecastPlugin", "Session ending: " + session.getSessionId());
        // Non-Cast sessions and sessions without a client are ignored.
        if (session instanceof CastSession) {
            castSession = (CastSession) session;
        } else {
            castSession = null;
        }
        if (castSession != null) {
            Preconditions.checkMainThread();
            RemoteMediaClient client = castSession.remoteMediaClient;
            if (client != null) {
                ClientCallback remoteMediaClientListener = ((ChromecastPlugin) this.delegate).remoteMediaClientListener;
                Preconditions.checkMainThread();
                client.callbacks.remove(remoteMediaClientListener);
            }
        }
    }

    @Override
    public void onSessionStarting(Session session) {
        Intrinsics.checkNotNullParameter(session, "session");
        Log.d("ChromecastPlugin", "Session starting: " + session.getSessionId());
    }

    @Override
    public void release() {
    }

    @Override
    public int size() {
        // Length of the same array that getTracks returns.
        return ((Track[]) this.delegate).length;
    }

    @Override
    public void setContentUri(Uri uri) {
        ApiHelper.setContentLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public long getOffset(long segmentNum) {
        return 0L;
    }

    @Override
    public long getScale(long periodDuration) {
        return 1L;
    }

    @Override
    public long computeOffset(long segmentNum, long periodDuration) {
        // Returns periodDuration unchanged for any segment number. The neighbouring overrides also
        // return constants regardless of their arguments.
        return periodDuration;
    }

    @Override
    public long computeRatio(long periodDuration, long now) {
        return 1L;
    }

    @Override
    public long getDelta(long first, long second) {
        return 0L;
    }

    /**
     * Re-registers the remote media listener when a client exists, then notifies the plugin. The
     * notification is sent even when the client is null.
     */
    @Override
    public void onSessionResumed(Session session, boolean wasSuspended) {
        RemoteMediaClient client = null;
        Intrinsics.checkNotNullParameter(session, "session");
        Log.d("ChromecastPlugin", "Session resumed: " + session.getSessionId() + ", wasSuspended: " + wasSuspended);

        CastSession castSession = null;
        if (session instanceof CastSession) {
            castSession = (CastSession) session;
        }

        if (castSession != null) {
            Preconditions.checkMainThread();
            client = castSession.remoteMediaClient;
        }
        if (client != null) {
            client.registerCallback(((ChromecastPlugin) delegate).remoteMediaClientListener);
            Log.d("ChromecastPlugin", "RemoteMediaClient callback registered in onSessionResumed");
        } else {
            Log.w("ChromecastPlugin", "RemoteMediaClient is null in onSessionResumed");
        }
        ChromecastPlugin.notifySessionChanged((ChromecastPlugin) delegate);
    }

    @Override
    public void releaseInputConnection() {
        // finish() runs before the completer is set to null, so anything waiting on the completer
        // resumes only after the release work is done.
        PendingRelease pending = (PendingRelease) this.delegate;
        pending.finish();
        pending.completer.set(null);
    }

    @Override
    public void onSessionResumeFailed(Session session, int error) {
        Intrinsics.checkNotNullParameter(session, "session");
        Log.e("ChromecastPlugin", "Session resume failed: " + session.getSessionId() + ", error: " + error);
    }

    @Override
    public void onSessionStartFailed(Session session, int error) {
        Intrinsics.checkNotNullParameter(session, "session");
        Log.e("ChromecastPlugin", "Session start failed: " + session.getSessionId() + ", error: " + error);
    }

    @Override
    public void onSessionResuming(Session session, String sessionId) {
        Intrinsics.checkNotNullParameter(session, "session");
        // The second parameter is checked under the label "p1", which is the name that appears in
        // the exception message.
        Intrinsics.checkNotNullParameter(sessionId, "p1");
        Log.d("ChromecastPlugin", "Session resuming: " + session.getSessionId() + ", sessionId: " + sessionId);
    }

    @Override
    public void onMenuClosed(MenuBuilder menuBuilder) {
        // Forwards to the menu view's own MenuCallback when one is set, and does nothing
        // otherwise.
        MenuCallback callback = ((ActionMenuView) this.delegate).S;
        if (callback != null) {
            callback.onMenuClosed(menuBuilder);
        }
    }

    /**
     * Closes the panel whose menu is the root of menuBuilder. A submenu close also reports the
     * root menu as closed and forces the close.
     */
    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        MenuBuilder rootMenu = menuBuilder.getRootMenu();
        int index = 0;
        boolean isSubMenu = rootMenu != menuBuilder;
        if (isSubMenu) {
            menuBuilder = rootMenu;
        }
        CompatDelegate compatDelegate = (CompatDelegate) this.delegate;
        PanelState[] panels = compatDelegate.panels;
        // A null panel array counts as empty, so no panel is found and nothing is closed.
        int count = panels != null ? panels.length : 0;
        PanelState panel;
        while (true) {
            if (index >= count) {
                panel = null;
                break;
            }
            panel = panels[index];
            if (panel != null && panel.menu == menuBuilder) {
                break;
            }
            index++;
        }
        if (panel != null) {
            // For a submenu, the panel-closed callback is made before closePanel, and closePanel
            // is always passed true.
            if (isSubMenu) {
                compatDelegate.callOnPanelClosed(panel.featureId, panel, rootMenu);
                compatDelegate.closePanel(panel, true);
            } else {
                compatDelegate.closePanel(panel, allMenusAreClosing);
            }
        }
    }

    @Override
    public void setContentExtras(Bundle bundle) {
        ApiHelper.setContentExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    /**
     * Registers the remote media listener and pushes an active-session event through the plugin's
     * sink. The event carries the device as a map, or null when no CastDevice is known.
     */
    @Override
    public void onSessionStarted(Session session, String sessionId) {
        RemoteMediaClient client;
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(sessionId, "p1");
        Log.d("ChromecastPlugin", "Session started: " + session.getSessionId() + ", sessionId: " + sessionId);

        CastSession castSession = null;
        if (session instanceof CastSession) {
            castSession = (CastSession) session;
        }

        if (castSession != null) {
            Preconditions.checkMainThread();
            client = castSession.remoteMediaClient;
        } else {
            client = null;
        }
        if (client != null) {
            Log.d("ChromecastPlugin", "RemoteMediaClient callback registered in onSessionStarting");
            ChromecastPlugin chromecastPlugin = (ChromecastPlugin) this.delegate;
            client.registerCallback(chromecastPlugin.remoteMediaClientListener);

            Preconditions.checkMainThread();
            CastDevice castDevice = castSession.castDevice;
            if (castDevice != null) {
                EventSink sink = chromecastPlugin.eventSink;
                if (sink != null) {
                    Pair activePair = new Pair("active", Boolean.TRUE);
                    Map deviceToMap = ChromecastPlugin.deviceToMap(castDevice);
                    // The event shape is {session: {active: true, device: map}}, matching the map
                    // that onSessionEnded sends with active set to false.
                    sink.success(MapsKt.mapOf(new Pair("session", MapsKt.mapOf(activePair, new Pair("device", deviceToMap)))));
                }
            } else {
                Log.w("ChromecastPlugin", "CastDevice is null in onSessionStarted");
                EventSink sink = chromecastPlugin.eventSink;
                if (sink != null) {
                    sink.success(MapsKt.mapOf(new Pair("session", MapsKt.mapOf(new Pair("active", Boolean.TRUE), new Pair("device", null)))));
                }
            }
        } else {
            Log.w("ChromecastPlugin", "RemoteMediaClient is null in onSessionStarted");
        }
    }

    /**
     * Returns true when a menu provider on the owning toolbar or its item listener handles the
     * click. It returns false when the menu view has no listener.
     */
    @Override
    public boolean onMenuItemClicked(MenuBuilder menuBuilder, MenuItem menuItem) {
        boolean handled;
        MenuItemListener listener = ((ActionMenuView) this.delegate).a0;
        boolean result = false;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarListener) listener).owner;
            Iterator it = ((CopyOnWriteArrayList) toolbar.g0.providers).iterator();
            while (true) {
                if (!it.hasNext()) {
                    handled = false;
                    break;
                } else if (((ProviderEntry) it.next()).provider.onItemSelected()) {
                    handled = true;
                    break;
                }
            }
            if (!handled) {
                ToolbarItemListener itemListener = toolbar.i0;
                // Falls back to the toolbar's item listener with feature id 0, only when no
                // provider handled the click.
                handled = itemListener != null ? ((ToolbarHost) ((DelegatingCallback) itemListener).target).callbackHolder.callback.onMenuItemSelected(0, menuItem) : false;
            }
            if (handled) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onSessionEnded(Session session, int reason) {
        Intrinsics.checkNotNullParameter(session, "session");
        Log.d("ChromecastPlugin", "Session ended: " + session.getSessionId() + ", reason: " + reason);

        // Sends the inactive event only when a sink is attached. The listener itself was already
        // removed in onSessionEnding.
        EventSink sink = ((ChromecastPlugin) this.delegate).eventSink;
        if (sink != null) {
            Map sessionMap = MapsKt.mapOf(new Pair("active", Boolean.FALSE), new Pair("device", null));
            sink.success(MapsKt.mapOf(new Pair("session", sessionMap)));
        }
    }

    @Override
    public boolean onMenuOpened(MenuBuilder menuBuilder) {
        // Every path returns true. Only the root menu is forwarded to the window callback, and
        // only when there is an action bar and the delegate is not destroyed.
        if (menuBuilder == menuBuilder.getRootMenu()) {
            CompatDelegate compatDelegate = (CompatDelegate) this.delegate;
            if (compatDelegate.hasActionBar) {
                Window.Callback callback = compatDelegate.window.getCallback();
                if (callback != null && !compatDelegate.destroyed) {
                    callback.onMenuOpened(108, menuBuilder);
                    return true;
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public ContentInfoWrapper buildContent() {
        // Builds a new ContentInfo from the builder's current values on each call, so later setter
        // calls affect only later builds.
        return new ContentInfoWrapper(new CompatWrapper(((ContentInfo.Builder) this.delegate).build()));
    }
}
