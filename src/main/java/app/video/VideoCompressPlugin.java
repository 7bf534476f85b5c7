/*
 * Exposes video compression to Dart over the MethodChannel "flutter_video_compressor".
 * compressVideo maps the call's arguments to Transcoder options, writes into the app's external
 * "flutter_video_compress" directory and submits the job to the library's ThreadPool. A
 * MetadataCache listener later reports progress on the channel and replies with
 * readVideoMetadata's result, so that method returns without answering. clearCache empties the
 * same directory, and cancelCompression cancels the stored Future. channel and context are set on
 * attach, and the branches that need them stop when either is still null.
 */
package app.video;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;

import O7.Intrinsics;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.transcoder.TranscoderOptions;
import com.otaliastudios.transcoder.internal.utils.ThreadPool;
import com.otaliastudios.transcoder.resample.DefaultAudioResampler;
import com.otaliastudios.transcoder.resize.AtMostResizer;
import com.otaliastudios.transcoder.resize.MultiResizer;
import com.otaliastudios.transcoder.sink.DefaultDataSink;
import com.otaliastudios.transcoder.source.TrimDataSource;
import com.otaliastudios.transcoder.source.UriDataSource;
import com.otaliastudios.transcoder.strategy.DefaultAudioStrategy;
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Future;

import n8.c_2;

import kotlin.text.StringsKt;
import java.util.Iterator;

public final class VideoCompressPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Set in onAttachedToEngine, and used by the listener to send "updateProgress".
     */
    public MethodChannel channel;
    /**
     * Holds only the latest submission, so a second compressVideo replaces it and
     * cancelCompression then reaches only the newer job.
     */
    public Future compressionTask;
    /**
     * Application context from the binding, used for the output directory, the data sources and
     * the metadata retriever.
     */
    public Context context;

    /**
     * The extract keys are the MediaMetadataRetriever constants for duration (9), title (7),
     * author (3), video width (18), height (19) and rotation (24). Title and author become "" when
     * absent, and a missing duration, width or height is 0.
     */
    public static final c_2 readVideoMetadata(VideoCompressPlugin videoCompressPlugin, Context context, String path) {
        // Dereferences the plugin, which throws a NullPointerException before any work when it is
        // null.
        videoCompressPlugin.getClass();
        File file = new File(path);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // The retriever is released however reading ends.
        try {
            // Opens the path as a file Uri, so the path must point to a local file.
            mediaMetadataRetriever.setDataSource(context, Uri.fromFile(file));
            String durationText = mediaMetadataRetriever.extractMetadata(9);
            if (durationText == null) {
                durationText = "";
            }
            String title = mediaMetadataRetriever.extractMetadata(7);
            if (title == null) {
                title = "";
            }
            String author = mediaMetadataRetriever.extractMetadata(3);
            if (author == null) {
                author = "";
            }
            String widthText = mediaMetadataRetriever.extractMetadata(18);
            if (widthText == null) {
                widthText = "";
            }
            String heightMetadata = mediaMetadataRetriever.extractMetadata(19);
            String heightText = heightMetadata != null ? heightMetadata : "";
            // Empty text becomes 0, while non-numeric text makes Long.parseLong throw
            // NumberFormatException. For example, "61500" gives a duration of 61500 ms.
            long duration = durationText.isEmpty() ? 0L : Long.parseLong(durationText);
            long width = widthText.isEmpty() ? 0L : Long.parseLong(widthText);
            long height = heightText.isEmpty() ? 0L : Long.parseLong(heightText);
            // File.length returns 0 when the file does not exist.
            long length = file.length();
            String rotationText = mediaMetadataRetriever.extractMetadata(24);
            // toIntOrNull yields null for text that is not an integer, and then "orientation" is
            // omitted.
            Integer rotation = rotationText != null ? StringsKt.toIntOrNull(rotationText) : null;
            if (rotation != null) {
                int degrees = rotation.intValue();
                // A portrait recording stored rotated is reported upright. For example, 1920x1080
                // with rotation 90 becomes width 1080 and height 1920.
                if (degrees == 90 || degrees == 270) {
                    long swapped = width;
                    width = height;
                    height = swapped;
                }
            }
            c_2 metadata = new c_2();
            // y takes the value first and the key second.
            metadata.y(path, "path");
            metadata.y(title, "title");
            metadata.y(author, "author");
            metadata.y(Long.valueOf(width), "width");
            metadata.y(Long.valueOf(height), "height");
            metadata.y(Long.valueOf(length), "filesize");
            metadata.y(Long.valueOf(duration), "duration");
            if (rotation != null) {
                metadata.y(Integer.valueOf(rotation.intValue()), "orientation");
            }
            return metadata;
        } finally {
            try {
                // Runs in finally so the retriever is released even when parsing throws. An
                // IOException from release is rethrown unchecked.
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override // FlutterPlugin
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.e(flutterPluginBinding, "flutterPluginBinding");
        // The Dart side must use the same channel name for calls to arrive here.
        MethodChannel methodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "flutter_video_compressor");
        this.channel = methodChannel;
        methodChannel.setMethodCallHandler(this);
        this.context = flutterPluginBinding.getApplicationContext();
    }

    @Override // FlutterPlugin
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        Intrinsics.e(binding, "binding");
        MethodChannel methodChannel = this.channel;
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
        } else {
            Intrinsics.h("channel");
            throw null;
        }
    }

    @Override // MethodChannel.MethodCallHandler
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Intrinsics.e(call, "call");
        String method = call.method;
        // A null method name falls through to notImplemented.
        if (method != null) {
            boolean deleteOrigin = false;
            Boolean cleared = null;
            switch (method) {
                // Replies null when external storage is unavailable, and otherwise true only if
                // every entry, including the directory itself, ends up gone.
                case "clearCache": {
                    Context context = this.context;
                    if (context == null) {
                        Intrinsics.h("context");
                        throw null;
                    }
                    File externalFilesDir = context.getExternalFilesDir("flutter_video_compress");
                    if (externalFilesDir != null) {
                        // Bottom-up order visits files before their directories, so each directory
                        // is already empty when its delete is attempted.
                        FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
                        FileTreeWalk fileTree = FilesKt.walk(externalFilesDir, direction);
                        Iterator<File> iterator = fileTree.iterator();
                        boolean deleted = true;
                        while (iterator.hasNext()) {
                            File file = (File) iterator.next();
                            // delete() is evaluated before the running flag, so every entry is
                            // still tried after an earlier failure. An entry that is already
                            // missing counts as deleted.
                            deleted = (file.delete() || !file.exists()) && deleted;
                        }
                        cleared = Boolean.valueOf(deleted);
                    }
                    result.success(cleared);
                    return;
                }
                case "getPlatformVersion": {
                    result.success("Android " + Build.VERSION.RELEASE);
                    return;
                }
                // path is required. quality defaults to 0, frameRate to 30 (used only by quality
                // 3), and deleteOrigin to false.
                case "compressVideo": {
                    Object pathArgument = call.argument("path");
                    Intrinsics.b(pathArgument);
                    String path = (String) pathArgument;
                    Integer qualityArgument = (Integer) call.argument("quality");
                    int quality = qualityArgument != null ? qualityArgument.intValue() : 0;
                    Integer trimStartTime = (Integer) call.argument("trimStartTime");
                    Integer trimEndTime = (Integer) call.argument("trimEndTime");
                    Integer frameRateArgument = (Integer) call.argument("frameRate");
                    int frameRate = frameRateArgument != null ? frameRateArgument.intValue() : 30;
                    Boolean deleteOriginArgument = (Boolean) call.argument("deleteOrigin");
                    if (deleteOriginArgument != null) {
                        deleteOrigin = deleteOriginArgument.booleanValue();
                    }
                    Context context = this.context;
                    if (context == null) {
                        Intrinsics.h("context");
                        throw null;
                    }
                    File externalFilesDir = context.getExternalFilesDir("flutter_video_compress");
                    Intrinsics.b(externalFilesDir);
                    String absolutePath = externalFilesDir.getAbsolutePath();
                    Intrinsics.d(absolutePath, "getAbsolutePath(...)");
                    // The name is "VID_" plus the timestamp and path.hashCode() plus ".mp4". A
                    // negative hash adds a '-' to the name.
                    String timestamp = new SimpleDateFormat("yyyy-MM-dd hh-mm-ss", Locale.US).format(new Date());
                    StringBuilder sb = new StringBuilder();
                    sb.append(absolutePath);
                    sb.append(File.separator);
                    sb.append("VID_");
                    sb.append(timestamp);
                    sb.append(path.hashCode());
                    sb.append(".mp4");
                    String outputPath = sb.toString();
                    Object dataSource;
                    // Without trim times the whole source is transcoded.
                    if (trimStartTime == null && trimEndTime == null) {
                        Context sourceContext = this.context;
                        if (sourceContext == null) {
                            Intrinsics.h("context");
                            throw null;
                        }
                        dataSource = new UriDataSource(sourceContext, Uri.parse(path));
                    } else {
                        Context sourceContext = this.context;
                        if (sourceContext == null) {
                            Intrinsics.h("context");
                            throw null;
                        }
                        UriDataSource uriSource = new UriDataSource(sourceContext, Uri.parse(path));
                        // Initialized here so that its duration can be read for the trim.
                        uriSource.initialize();
                        // Precondition: if either trim time is given, both must be, because both
                        // are unboxed below.
                        Intrinsics.b(trimStartTime);
                        // Converts seconds to microseconds, for example 5 becomes 5,000,000. The
                        // multiplication is done in long, so large values do not overflow int.
                        long trimStartUs = trimStartTime.intValue() * 1000000L;
                        long durationUs = uriSource.getDurationUs();
                        Intrinsics.b(trimEndTime);
                        // The third argument is the time cut from the end: for a 60 s source and
                        // trimEndTime 10, the third argument is 60,000,000 − 10,000,000 = 50,000,000 µs.
                        dataSource = new TrimDataSource(uriSource, trimStartUs, durationUs - (trimEndTime.intValue() * 1000000L));
                    }
                    DefaultAudioStrategy.Options audioConfig = new DefaultAudioStrategy.Options();
                    audioConfig.a = -1;
                    audioConfig.b = -1;
                    // "audio/mp4a-latm" is the AAC MIME type used for the output audio.
                    audioConfig.d = "audio/mp4a-latm";
                    audioConfig.c = Long.MIN_VALUE;
                    DefaultAudioStrategy audioStrategy = new DefaultAudioStrategy();
                    audioStrategy.options = audioConfig;
                    DefaultVideoStrategy videoStrategy;
                    // quality chooses the AtMostResizer bounds: 0 gives 720, 1 gives 360, 2 gives
                    // 640, 4 to 7 give (480, 640), (540, 960), (720, 1280) and (1080, 1920), and
                    // any other value gives 340. Every branch sets "video/avc" (H.264) and 3.0F.
                    if (quality == 0) {
                        AtMostResizer resizer = new AtMostResizer(720);
                        MultiResizer resizers = new MultiResizer();
                        resizers.a.add(resizer);
                        DefaultVideoStrategy.Builder builder = new DefaultVideoStrategy.Builder();
                        builder.a = resizers;
                        builder.c = 30;
                        builder.b = Long.MIN_VALUE;
                        builder.d = 3.0F;
                        builder.e = "video/avc";
                        videoStrategy = new DefaultVideoStrategy(builder);
                    } else if (quality == 1) {
                        AtMostResizer resizer = new AtMostResizer(360);
                        MultiResizer resizers = new MultiResizer();
                        resizers.a.add(resizer);
                        DefaultVideoStrategy.Builder builder = new DefaultVideoStrategy.Builder();
                        builder.a = resizers;
                        builder.c = 30;
                        builder.b = Long.MIN_VALUE;
                        builder.d = 3.0F;
                        builder.e = "video/avc";
                        videoStrategy = new DefaultVideoStrategy(builder);
                    } else if (quality == 2) {
                        AtMostResizer resizer = new AtMostResizer(640);
                        MultiResizer resizers = new MultiResizer();
                        resizers.a.add(resizer);
                        DefaultVideoStrategy.Builder builder = new DefaultVideoStrategy.Builder();
                        builder.a = resizers;
                        builder.c = 30;
                        builder.b = Long.MIN_VALUE;
                        builder.d = 3.0F;
                        builder.e = "video/avc";
                        videoStrategy = new DefaultVideoStrategy(builder);
                    } else if (quality == 3) {
                        // Quality 3 is the only branch with no resizer that uses the caller's
                        // frameRate. It sets 3686400L where the others set Long.MIN_VALUE.
                        MultiResizer resizers = new MultiResizer();
                        DefaultVideoStrategy.Builder builder = new DefaultVideoStrategy.Builder();
                        builder.a = resizers;
                        builder.c = frameRate;
                        builder.b = 3686400L;
                        builder.d = 3.0F;
                        builder.e = "video/avc";
                        videoStrategy = new DefaultVideoStrategy(builder);
                    } else if (quality == 4) {
                        AtMostResizer resizer = new AtMostResizer(480, 640);
                        MultiResizer resizers = new MultiResizer();
                        resizers.a.add(resizer);
                        DefaultVideoStrategy.Builder builder = new DefaultVideoStrategy.Builder();
                        builder.a = resizers;
                        builder.c = 30;
                        builder.b = Long.MIN_VALUE;
                        builder.d = 3.0F;
                        builder.e = "video/avc";
                        videoStrategy = new DefaultVideoStrategy(builder);
                    } else if (quality == 5) {
                        AtMostResizer resizer = new AtMostResizer(540, 960);
                        MultiResizer resizers = new MultiResizer();
                        resizers.a.add(resizer);
                        DefaultVideoStrategy.Builder builder = new DefaultVideoStrategy.Builder();
                        builder.a = resizers;
                        builder.c = 30;
                        builder.b = Long.MIN_VALUE;
                        builder.d = 3.0F;
                        builder.e = "video/avc";
                        videoStrategy = new DefaultVideoStrategy(builder);
                    } else if (quality == 6) {
                        AtMostResizer resizer = new AtMostResizer(720, 1280);
                        MultiResizer resizers = new MultiResizer();
                        resizers.a.add(resizer);
                        DefaultVideoStrategy.Builder builder = new DefaultVideoStrategy.Builder();
                        builder.a = resizers;
                        builder.c = 30;
                        builder.b = Long.MIN_VALUE;
                        builder.d = 3.0F;
                        builder.e = "video/avc";
                        videoStrategy = new DefaultVideoStrategy(builder);
                    } else if (quality == 7) {
                        AtMostResizer resizer = new AtMostResizer(1080, 1920);
                        MultiResizer resizers = new MultiResizer();
                        resizers.a.add(resizer);
                        DefaultVideoStrategy.Builder builder = new DefaultVideoStrategy.Builder();
                        builder.a = resizers;
                        builder.c = 30;
                        builder.b = Long.MIN_VALUE;
                        builder.d = 3.0F;
                        builder.e = "video/avc";
                        videoStrategy = new DefaultVideoStrategy(builder);
                    } else {
                        AtMostResizer resizer = new AtMostResizer(340);
                        MultiResizer resizers = new MultiResizer();
                        resizers.a.add(resizer);
                        DefaultVideoStrategy.Builder builder = new DefaultVideoStrategy.Builder();
                        builder.a = resizers;
                        builder.c = 30;
                        builder.b = Long.MIN_VALUE;
                        builder.d = 3.0F;
                        builder.e = "video/avc";
                        videoStrategy = new DefaultVideoStrategy(builder);
                    }
                    ArrayList videoSources = new ArrayList();
                    ArrayList audioSources = new ArrayList();
                    DefaultDataSink sink = new DefaultDataSink(outputPath);
                    // The same source feeds both lists, so video and audio come from one input and
                    // one trim.
                    videoSources.add(dataSource);
                    audioSources.add(dataSource);
                    // The listener answers result later, so this branch returns without replying.
                    MetadataCache listener = new MetadataCache(this, outputPath, result, deleteOrigin, path);
                    if (videoSources.isEmpty() && audioSources.isEmpty()) {
                        throw new IllegalStateException("we need at least one data source");
                    }
                    // Listener callbacks are posted on the calling thread's looper, or on the main
                    // looper when that thread has none.
                    Looper looper = Looper.myLooper();
                    if (looper == null) {
                        looper = Looper.getMainLooper();
                    }
                    Handler handler = new Handler(looper);
                    B4.e_2 validator = new B4.e_2(3);
                    DefaultAudioResampler resampler = new DefaultAudioResampler();
                    p7.c_2 videoHelper = new p7.c_2();
                    p7.c_2 audioHelper = new p7.c_2();
                    TranscoderOptions options = new TranscoderOptions();
                    options.listener = listener;
                    options.videoDataSources = videoSources;
                    options.audioDataSources = audioSources;
                    options.dataSink = sink;
                    options.listenerHandler = handler;
                    options.audioTrackStrategy = audioStrategy;
                    options.videoTrackStrategy = videoStrategy;
                    options.validator = validator;
                    options.audioResampler = resampler;
                    options.h = videoHelper;
                    options.i = audioHelper;
                    // Runs the job asynchronously and keeps the Future for cancelCompression.
                    this.compressionTask = ThreadPool.executor.submit(new G.c_2(4, options));
                    return;
                }
                case "cancelCompression": {
                    Future task = this.compressionTask;
                    if (task != null) {
                        // cancel(true) also interrupts the running job if it has started.
                        task.cancel(true);
                    }
                    // Replies FALSE at once, whether or not a job existed.
                    result.success(Boolean.FALSE);
                    return;
                }
                default:
                    break;
            }
        }
        // Unknown method names are reported to Dart as not implemented.
        result.notImplemented();
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original checked exception propagates unchanged.
        // The RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
