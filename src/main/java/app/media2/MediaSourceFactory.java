/*
 * Bundles several unrelated roles in one class: each constructor sets kind and decides what
 * primary, secondary and store hold, and each method casts those three fields to the types its own
 * role needs. The media role turns a media item into a media source, creating downloader factories
 * by reflection and caching them per content type in a SparseArray. The cast role sends a request
 * over a connected cast device and records the task waiting for its answer. Other roles attach
 * caption tracks to an extractor, correct and cache camera output sizes, keep two-way string maps,
 * and switch a media session to local playback. Only accept reads kind, so each method must be
 * called on an instance built by the constructor for its role, or a cast fails.
 */
package app.media2;

import collect.ImmutableList;

import extractor.ExtractorOutput;
import extractor.TrackOutput;

import common.CaptionDescriptor;
import common.ClippingBuilder;
import common.ClippingProperties;
import common.DrmConfig;
import common.DrmConfigBuilder;
import common.FormatBuilder;
import common.ItemConfig;
import common.LiveConfig;
import common.LiveConfigBuilder;
import common.MimeTypes;
import common.RequestMetadata;
import common.SourceMetadata;
import common.SourceSpec;

import offline.ClippingConfig;
import offline.DownloadMediaSource;
import offline.DownloaderFactory;
import offline.MediaItem;
import offline.MediaSource;
import offline.StreamSelection;

import hls.HlsDownloader;
import dash.DashDownloader;
import progressive.ProgressiveDownloader;

import datasource.DataSourceFactory;
import util.Checks;
import util.MediaUtil;
import format.FormatUtil;
import log.Logger;
import callback.Callback;
import queue.ExecutorHolder;
import remote.ResultConsumer;
import cast.internal.CastDeviceControllerProxy;
import castinternal.CastSessionHolder;
import binder.BinderProxy;
import tasks.TaskCompletionSource;
import cast.CastConnection;
import cast.LaunchOptions;
import checks.Preconditions;
import O7.Intrinsics;
import quirks.QuirksRegistry;
import camera.CameraInfo;
import compat.CompatConfig;
import holder.StreamMapHolder;
import control.CameraController;
import control.ProbeTask;
import playback.PlaybackState;
import sink.OutputSink;
import source.InputSource;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.util.Size;
import android.util.SparseArray;

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MediaSourceFactory implements ResultConsumer {
    // selects which of the roles below this instance serves
    public final int kind;
    /**
     * Role-dependent: cast connection, data source factory, caption descriptor list, stream map
     * holder, string map, media session, sink, or the scheduled probe handle, depending on the
     * constructor.
     */
    public final Object primary;
    /**
     * Role-dependent and the only non-final field: application id string, executor service, track
     * output array, compat config, reverse string map, input source or probe flag;
     * applyLocalPlayback sets it to null.
     */
    public Object secondary;
    /**
     * Role-dependent: cast request payload, downloader factory cache, executor holder, output size
     * cache, string-to-int map, playback state or buffer info.
     */
    public final Object store;

    /**
     * Cast-role constructor; accept sends LaunchOptions taken from extra when kind is 5, and for
     * any other kind sends extra as a second string.
     */
    public MediaSourceFactory(int kind, Object extra, String applicationId, CastConnection castConnection) {
        this.kind = kind;
        this.primary = castConnection;
        this.secondary = applicationId;
        this.store = extra;
    }

    /**
     * Looks up a public constructor taking a DataSourceFactory and calls it; any failure,
     * including a missing constructor or one that throws, becomes an IllegalStateException with
     * the cause kept.
     */
    public static DownloaderFactory instantiateDownloaderFactory(Class cls, DataSourceFactory dataSourceFactory) {
        try {
            return (DownloaderFactory) cls.getConstructor(new Class[]{DataSourceFactory.class}).newInstance(new Object[]{dataSourceFactory});
        } catch (Exception e) {
            throw new IllegalStateException("Downloader factory missing", e);
        }
    }

    /**
     * With a non-null session, reads the stream type from the playback state's audio config, wraps
     * it as legacy stream type in AudioAttributes and passes that to the platform session's
     * setPlaybackToLocal; with a null session nothing happens and secondary is left as it was.
     */
    public void applyLocalPlayback() {
        android.support.v4.media.session.y_2 session = (android.support.v4.media.session.y_2) this.primary;
        if (session != null) {
            int streamType = ((PlaybackState) this.store).audioConfig.streamType;
            android.support.v4.media.session.t_2 sessionImpl = (android.support.v4.media.session.t_2) session.y;
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setLegacyStreamType(streamType);
            sessionImpl.a.setPlaybackToLocal(builder.build());
            this.secondary = null;
        }
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        com.google.android.gms.common.internal.a_2 client = (CastSessionHolder) obj;
        TaskCompletionSource completion = (TaskCompletionSource) obj2;
        switch (this.kind) {
            // Writes the application id, then the LaunchOptions through the parcel helper, and
            // sends with code 13.
            case 5: {
                CastConnection castConnection = (CastConnection) this.primary;
                Preconditions.checkState("Not connected to device", castConnection.isConnected());
                BinderProxy controller = (CastDeviceControllerProxy) client.q();
                Parcel obtainParcel = controller.obtainParcel();
                obtainParcel.writeString((String) this.secondary);
                com.google.android.gms.internal.cast.v_2.c(obtainParcel, (LaunchOptions) this.store);
                controller.transact(obtainParcel, 13);
                // The check and replacement run under the connection's lock, so one completion is
                // pending per connection; an older one still pending is reported with error 2477
                // before being overwritten.
                synchronized (castConnection.lock) {
                    if (castConnection.pendingCompletion != null) {
                        castConnection.reportError(2477);
                    }
                    castConnection.pendingCompletion = completion;
                }
                return;
            }
            // Any kind other than 5 writes the application id and the second string from store,
            // then the int flag, and sends with code 14.
            default: {
                CastConnection castConnection2 = (CastConnection) this.primary;
                Preconditions.checkState("Not connected to device", castConnection2.isConnected());
                BinderProxy controller2 = (CastDeviceControllerProxy) client.q();
                Parcel obtainParcel2 = controller2.obtainParcel();
                obtainParcel2.writeString((String) this.secondary);
                obtainParcel2.writeString((String) this.store);
                // touches the parcel helper class, then writes a false flag
                int ignored = com.google.android.gms.internal.cast.v_2.a;
                obtainParcel2.writeInt(0);
                controller2.transact(obtainParcel2, 14);
                // Same single-pending-completion rule as the other branch.
                synchronized (castConnection2.lock) {
                    if (castConnection2.pendingCompletion != null) {
                        castConnection2.reportError(2477);
                    }
                    castConnection2.pendingCompletion = completion;
                }
                return;
            }
        }
    }

    /**
     * Picks a path by the content type inferred from the uri and extension: types 0, 1 and 2 go
     * through a downloader factory, 4 builds a DownloadMediaSource directly, and anything else
     * throws; for example type 3 gives "Unsupported type: 3".
     */
    public MediaSource createMediaSource(MediaItem mediaItem) {
        int contentType = MediaUtil.inferContentType(mediaItem.uri, mediaItem.extension);
        DataSourceFactory dataSourceFactory = (DataSourceFactory) this.primary;
        Uri uri = mediaItem.uri;
        if (contentType != 0 && contentType != 1 && contentType != 2) {
            if (contentType != 4) {
                throw new IllegalArgumentException(FormatUtil.appendNumber(contentType, "Unsupported type: "));
            }
            ClippingBuilder clippingBuilder = new ClippingBuilder();
            DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
            List streamKeys = Collections.emptyList();
            ImmutableList subtitles = ImmutableList.EMPTY;
            LiveConfigBuilder liveBuilder = new LiveConfigBuilder();
            RequestMetadata requestMetadata = RequestMetadata.EMPTY;
            // Requires that a license URI never appears without a DRM scheme; a DrmConfig is only
            // built when a scheme is set.
            Checks.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
            ItemConfig itemConfig;
            if (uri != null) {
                // A null uri gives no item config, and the source spec is built with null in its
                // place.
                itemConfig = new ItemConfig(uri, null, drmBuilder.scheme != null ? new DrmConfig(drmBuilder) : null, null,
                        streamKeys, mediaItem.customCacheKey, subtitles, -9223372036854775807L);
            } else {
                itemConfig = null;
            }
            SourceSpec sourceSpec = new SourceSpec("", new ClippingProperties(clippingBuilder), itemConfig,
                    new LiveConfig(liveBuilder), SourceMetadata.EMPTY, requestMetadata);
            ClippingConfig clipping = mediaItem.clipping;
            // Without clipping the source starts at 0 and ends at -1.
            long startMs = clipping != null ? clipping.startMs : 0L;
            long endMs = clipping != null ? clipping.endMs : -1L;
            ExecutorService executorService = (ExecutorService) this.secondary;
            return new DownloadMediaSource(sourceSpec, dataSourceFactory, executorService, startMs, endMs);
        }
        // Store caches one factory per content type, so only the first request for type 0, 1 or 2
        // pays for the reflective lookup.
        SparseArray factories = (SparseArray) this.store;
        DownloaderFactory downloaderFactory;
        if (MediaUtil.contains(factories, contentType)) {
            downloaderFactory = (DownloaderFactory) factories.get(contentType);
        } else {
            try {
                // keeps the catch of the checked ClassNotFoundException legal
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                // createDownloaderFactory also adds the new factory to store, so the next call for
                // this type takes the cached branch.
                downloaderFactory = createDownloaderFactory(contentType, dataSourceFactory);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(FormatUtil.appendNumber(contentType, "Module missing for content type "), e);
            }
        }
        ClippingBuilder clippingBuilder = new ClippingBuilder();
        DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
        Collections.emptyList();
        ImmutableList subtitles = ImmutableList.EMPTY;
        LiveConfigBuilder liveBuilder = new LiveConfigBuilder();
        RequestMetadata requestMetadata = RequestMetadata.EMPTY;
        List list = mediaItem.streamKeys;
        // Copies the stream keys into an unmodifiable list, so later changes to the item's list do
        // not reach the spec; null or empty gives an empty list.
        List unmodifiableList = (list != null && !list.isEmpty()) ? Collections.unmodifiableList(new ArrayList(list)) : Collections.emptyList();
        Checks.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
        ItemConfig itemConfig;
        if (uri != null) {
            itemConfig = new ItemConfig(uri, null, drmBuilder.scheme != null ? new DrmConfig(drmBuilder) : null, null,
                    unmodifiableList, mediaItem.customCacheKey, subtitles, -9223372036854775807L);
        } else {
            itemConfig = null;
        }
        SourceSpec sourceSpec = new SourceSpec("", new ClippingProperties(clippingBuilder), itemConfig,
                new LiveConfig(liveBuilder), SourceMetadata.EMPTY, requestMetadata);
        StreamSelection streamSelection = mediaItem.selection;
        // The group and track selection is applied to the factory only when the item carries one.
        if (streamSelection != null) {
            downloaderFactory.selectGroup(streamSelection.group).selectTrack(streamSelection.track);
        }
        // The factory builds its source with the executor given at construction, which the
        // constructor required to be non-null.
        return downloaderFactory.create((ExecutorService) this.secondary).build(sourceSpec);
    }

    /**
     * Fills one track output slot per caption descriptor, in list order; each pass advances the
     * caption source to get a track id, opens a track of type 3, checks the descriptor, builds a
     * format from it and writes that format to the track before storing it. An empty descriptor
     * list returns without touching the caption source.
     */
    public void attachCaptionTracks(ExtractorOutput extractorOutput, CaptionSource captionSource) {
        int i = 0;
        while (true) {
            TrackOutput[] trackOutputArr = (TrackOutput[]) this.secondary;
            if (i < trackOutputArr.length) {
                captionSource.prepare();
                captionSource.next();
                TrackOutput track = extractorOutput.track(captionSource.trackId, 3);
                CaptionDescriptor captionDescriptor = (CaptionDescriptor) ((List) this.primary).get(i);
                String str = captionDescriptor.mimeType;
                // Only the two CEA caption MIME types pass; anything else, including null, fails
                // checkArgument with the MIME type in the message.
                boolean z = "application/cea-608".equals(str) || "application/cea-708".equals(str);
                Checks.checkArgument("Invalid closed caption MIME type provided: " + str, z);
                String str2 = captionDescriptor.id;
                // A descriptor without an id advances the caption source once more and takes its
                // format id instead.
                if (str2 == null) {
                    captionSource.next();
                    str2 = captionSource.formatId;
                }
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.id = str2;
                // The container type is always the transport stream type, whatever the descriptor
                // holds.
                formatBuilder.containerMimeType = MimeTypes.normalize("video/mp2t");
                formatBuilder.sampleMimeType = MimeTypes.normalize(str);
                formatBuilder.selectionFlags = captionDescriptor.selectionFlags;
                formatBuilder.roleFlags = captionDescriptor.roleFlags;
                formatBuilder.accessibilityChannel = captionDescriptor.accessibilityChannel;
                formatBuilder.language = captionDescriptor.language;
                FormatUtil.outputFormat(formatBuilder, track);
                trackOutputArr[i] = track;
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Returns the camera's output sizes for format i after device corrections, caching the
     * corrected array per format and handing out clones so callers cannot change the cached copy.
     */
    public Size[] getOutputSizes(int i) {
        HashMap cache = (HashMap) this.store;
        if (cache.containsKey(i)) {
            return cache.get(Integer.valueOf(i)) == null ? null : (Size[]) ((Size[]) cache.get(Integer.valueOf(i))).clone();
        }
        Size[] outputSizes = ((StreamConfigurationMap) ((StreamMapHolder) this.primary).map).getOutputSizes(i);
        // A null or empty raw result is logged and returned as is, without caching, so the map is
        // queried again on the next call.
        if (outputSizes == null || outputSizes.length == 0) {
            Logger.warn("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + i);
            return outputSizes;
        }
        CompatConfig compatConfig = (CompatConfig) this.secondary;
        ArrayList sizeList = new ArrayList(Arrays.asList(outputSizes));
        // Extra sizes are appended only when that quirk is present, and only for format 34 on one
        // specific device model, where 1440x1080 and 960x720 are added.
        if ((ExtraSupportedOutputSizeQuirk) compatConfig.first != null) {
            Size[] extraSizes;
            if (i == 34 && "motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL)) {
                extraSizes = new Size[]{new Size(1440, 1080), new Size(960, 720)};
            } else {
                extraSizes = new Size[0];
            }
            if (extraSizes.length > 0) {
                sizeList.addAll(Arrays.asList(extraSizes));
            }
        }
        CameraInfo cameraInfo = (CameraInfo) compatConfig.second;
        // Camera info must be present even when no exclusion applies, or this throws a
        // NullPointerException.
        Objects.requireNonNull(cameraInfo);
        List excludedSizes;
        // Without the exclusion quirk nothing is removed; with it, the list depends on the device,
        // the camera id ("0" or "1") and the format.
        if ((ExcludedSupportedSizesQuirk) QuirksRegistry.deviceQuirks.get(ExcludedSupportedSizesQuirk.class) == null) {
            excludedSizes = new ArrayList();
        } else {
            String cameraId = cameraInfo.cameraId;
            String brand = Build.BRAND;
            ArrayList sizes;
            if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6".equalsIgnoreCase(Build.DEVICE)) {
                sizes = new ArrayList();
                // For format 256 on camera "0", 4160x3120 and 4000x3000 are removed if the map
                // reported them.
                if (cameraId.equals("0") && i == 256) {
                    sizes.add(new Size(4160, 3120));
                    sizes.add(new Size(4000, 3000));
                }
                excludedSizes = sizes;
            } else if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6T".equalsIgnoreCase(Build.DEVICE)) {
                sizes = new ArrayList();
                if (cameraId.equals("0") && i == 256) {
                    sizes.add(new Size(4160, 3120));
                    sizes.add(new Size(4000, 3000));
                }
                excludedSizes = sizes;
            } else if ("HUAWEI".equalsIgnoreCase(brand) && "HWANE".equalsIgnoreCase(Build.DEVICE)) {
                sizes = new ArrayList();
                if (cameraId.equals("0") && (i == 34 || i == 35)) {
                    sizes.add(new Size(720, 720));
                    sizes.add(new Size(400, 400));
                }
                excludedSizes = sizes;
            } else if (ExcludedSupportedSizesQuirk.f()) {
                sizes = new ArrayList();
                if (cameraId.equals("0")) {
                    if (i != 34) {
                        if (i == 35) {
                            sizes.add(new Size(4128, 2322));
                            sizes.add(new Size(3088, 3088));
                            sizes.add(new Size(3264, 2448));
                            sizes.add(new Size(3264, 1836));
                            sizes.add(new Size(2048, 1536));
                            sizes.add(new Size(2048, 1152));
                            sizes.add(new Size(1920, 1080));
                        }
                    } else {
                        sizes.add(new Size(4128, 3096));
                        sizes.add(new Size(4128, 2322));
                        sizes.add(new Size(3088, 3088));
                        sizes.add(new Size(3264, 2448));
                        sizes.add(new Size(3264, 1836));
                        sizes.add(new Size(2048, 1536));
                        sizes.add(new Size(2048, 1152));
                        sizes.add(new Size(1920, 1080));
                    }
                } else if (cameraId.equals("1") && (i == 34 || i == 35)) {
                    sizes.add(new Size(3264, 2448));
                    sizes.add(new Size(3264, 1836));
                    sizes.add(new Size(2448, 2448));
                    sizes.add(new Size(1920, 1920));
                    sizes.add(new Size(2048, 1536));
                    sizes.add(new Size(2048, 1152));
                    sizes.add(new Size(1920, 1080));
                }
                excludedSizes = sizes;
            } else if (ExcludedSupportedSizesQuirk.e()) {
                sizes = new ArrayList();
                if (cameraId.equals("0")) {
                    if (i != 34) {
                        if (i == 35) {
                            sizes.add(new Size(2048, 1536));
                            sizes.add(new Size(2048, 1152));
                            sizes.add(new Size(1920, 1080));
                        }
                    } else {
                        sizes.add(new Size(4128, 3096));
                        sizes.add(new Size(4128, 2322));
                        sizes.add(new Size(3088, 3088));
                        sizes.add(new Size(3264, 2448));
                        sizes.add(new Size(3264, 1836));
                        sizes.add(new Size(2048, 1536));
                        sizes.add(new Size(2048, 1152));
                        sizes.add(new Size(1920, 1080));
                    }
                } else if (cameraId.equals("1") && (i == 34 || i == 35)) {
                    sizes.add(new Size(2576, 1932));
                    sizes.add(new Size(2560, 1440));
                    sizes.add(new Size(1920, 1920));
                    sizes.add(new Size(2048, 1536));
                    sizes.add(new Size(2048, 1152));
                    sizes.add(new Size(1920, 1080));
                }
                excludedSizes = sizes;
            } else if (!"REDMI".equalsIgnoreCase(brand) || !"joyeuse".equalsIgnoreCase(Build.DEVICE)) {
                Logger.warn("ExcludedSupportedSizesQuirk",
                        "Cannot retrieve list of supported sizes to exclude on this device.");
                excludedSizes = Collections.emptyList();
            } else {
                sizes = new ArrayList();
                if (cameraId.equals("0") && i == 256) {
                    sizes.add(new Size(9280, 6944));
                }
                excludedSizes = sizes;
            }
        }
        if (!excludedSizes.isEmpty()) {
            // removeAll matches on Size equality, so only exact width-and-height pairs are
            // removed, and excluded sizes not in the list are ignored.
            sizeList.removeAll(excludedSizes);
        }
        // An empty corrected list is still cached and returned as an empty array.
        if (sizeList.isEmpty()) {
            Logger.warn("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.");
        }
        Size[] correctedSizes = (Size[]) sizeList.toArray(new Size[0]);
        cache.put(i, correctedSizes);
        return (Size[]) correctedSizes.clone();
    }

    /**
     * Maps 0, 1 and 2 to the progressive, DASH and HLS downloader classes, builds one by
     * reflection and caches it in store, replacing any earlier factory for that type; asSubclass
     * fails with a ClassCastException if a class is not a DownloaderFactory.
     */
    public DownloaderFactory createDownloaderFactory(int i, DataSourceFactory dataSourceFactory) {
        DownloaderFactory downloaderFactory;
        if (i == 0) {
            downloaderFactory = instantiateDownloaderFactory(ProgressiveDownloader.class.asSubclass(DownloaderFactory.class), dataSourceFactory);
        } else if (i == 1) {
            downloaderFactory = instantiateDownloaderFactory(DashDownloader.class.asSubclass(DownloaderFactory.class), dataSourceFactory);
        } else if (i == 2) {
            downloaderFactory = instantiateDownloaderFactory(HlsDownloader.class.asSubclass(DownloaderFactory.class), dataSourceFactory);
        } else {
            throw new IllegalArgumentException(FormatUtil.appendNumber(i, "Unsupported type: "));
        }
        ((SparseArray) this.store).put(i, downloaderFactory);
        return downloaderFactory;
    }

    /**
     * Records str to str2 in primary, str2 to str in secondary, and str to i in store; each map is
     * updated on its own, so registering the same key again replaces its values without removing
     * the reverse entry of the old value.
     */
    public void register(String str, int i, String str2) {
        ((HashMap) this.primary).put(str, str2);
        ((HashMap) this.secondary).put(str2, str);
        ((HashMap) this.store).put(str, Integer.valueOf(i));
    }

    /**
     * String map role, kind 7: three empty maps to be filled by register.
     */
    public MediaSourceFactory() {
        this.kind = 7;
        this.primary = new HashMap();
        this.secondary = new HashMap();
        this.store = new HashMap();
    }

    /**
     * Kind 1: the sink must be non-null, the source is stored as given, and store keeps a single
     * MediaCodec.BufferInfo for reuse.
     */
    public MediaSourceFactory(OutputSink sink, InputSource source) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(sink, "sink");
        this.primary = sink;
        this.secondary = source;
        this.store = new MediaCodec.BufferInfo();
    }

    /**
     * Caption role, kind 0: the track array has one slot per descriptor and stays empty until
     * attachCaptionTracks fills it in list order.
     */
    public MediaSourceFactory(List captionDescriptors) {
        this.kind = 0;
        this.primary = captionDescriptors;
        this.secondary = new TrackOutput[captionDescriptors.size()];
        this.store = new ExecutorHolder(new Callback(22, this));
    }

    /**
     * Output size role, kind 3: store starts as the empty per-format cache read and filled by
     * getOutputSizes.
     */
    public MediaSourceFactory(StreamConfigurationMap map, CompatConfig compatConfig) {
        this.kind = 3;
        this.store = new HashMap();
        new HashMap();
        new HashMap();
        this.primary = new StreamMapHolder(12, map);
        this.secondary = compatConfig;
    }

    /**
     * Media role, kind 4: the executor is required here so that createMediaSource can hand it to
     * every source, and the factory cache starts empty.
     */
    public MediaSourceFactory(DataSourceFactory dataSourceFactory, ExecutorService executorService) {
        this.kind = 4;
        this.primary = dataSourceFactory;
        this.secondary = Objects.requireNonNull(executorService);
        this.store = new SparseArray();
    }

    /**
     * Session role, kind 8: secondary starts null and is cleared again by applyLocalPlayback.
     */
    public MediaSourceFactory(PlaybackState playbackState, android.support.v4.media.session.y_2 session) {
        this.kind = 8;
        this.store = playbackState;
        this.primary = session;
    }

    /**
     * Kind 2: store and the false flag are set before the probe task is scheduled with this
     * instance, and primary keeps what schedule returns for the run 2000 ms later.
     */
    public MediaSourceFactory(CompatConfig compatConfig) {
        this.kind = 2;
        this.store = compatConfig;
        this.secondary = new AtomicBoolean(false);
        this.primary = ((CameraController) compatConfig.second).scheduler.schedule(new ProbeTask(this, 0), 2000L, TimeUnit.MILLISECONDS);
    }
}
