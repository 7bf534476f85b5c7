// A shrunk class of the app that merged several roles, picked by constructor. The app's own are kind 27
// (the HLS download helper's prepare callback) and kind 29 (the flow of one preference value); the
// others stand in for the Flutter engine's EventChannel (messenger y, name z, codec A), FlutterInjector
// (J(); y = the asset loader) and the support MediaSession holder (y = the session implementation).
package android.support.v4.media.session;

import androidx.datastore.preferences.core.Preferences;
import androidx.media3.exoplayer.offline.DownloadHelper;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.StandardMethodCodec;
import java.nio.ByteBuffer;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugin.common.IncomingStreamRequestHandler;
import io.flutter.plugin.common.StreamHandler;

/**
 * Each method casts y, z and A to the types of its own role, so a method is only meaningful on an
 * instance built by that role's constructor.
 */
public class y_2 implements Flow, DownloadHelper.Callback {
    /**
     * Created on the first J call and shared by all later ones.
     */
    private static y_2 injector;

    /**
     * Set to 0 by the channel constructors and 1 by the single-value one; the four-argument
     * constructor stores whatever it is given.
     */
    public final int kind;
    public Object y;
    public Object z;
    public Object A;
    public Object B;

    /** EventChannel(messenger, name) with the standard method codec */
    public y_2(BinaryMessenger messenger, String name) {
        // Delegates with the standard method codec, which then encodes both the events and the
        // listen and cancel calls.
        this(messenger, name, StandardMethodCodec.INSTANCE);
    }

    public y_2(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.kind = 0;
        this.y = messenger;
        this.z = name;
        this.A = codec;
    }

    /** kind 29: the flow source y mapped to the value of preference key z, as owner A reads it */
    public y_2(int kind, Object source, Object key, Object owner) {
        this.kind = kind;
        this.y = source;
        this.z = key;
        this.A = owner;
    }

    public y_2(Object value) {
        this.kind = 1;
        this.y = value;
    }

    /** FlutterInjector.instance(): y holds the Flutter asset loader */
    public static synchronized y_2 J() {
        // J is synchronized, so concurrent first calls still create only one loader holder.
        if (injector == null) {
            injector = new y_2(new FlutterLoader());
        }
        return injector;
    }

    public MethodCodec codec() {
        // Meaningful only for the channel role, where A holds the codec.
        return (MethodCodec) A;
    }

    /** Sends an encoded event envelope (null ends the stream) to the Dart side of this channel. */
    public void send(ByteBuffer envelope) {
        ((BinaryMessenger) y).send((String) z, envelope, null);
    }

    /** setStreamHandler */
    public void T(StreamHandler handler) {
        ((BinaryMessenger) y).setMessageHandler((String) z, handler == null ? null : new IncomingStreamRequestHandler(this, handler));
    }

    /** kind 27: download helper y is prepared, so the HLS plugin z queues its request A. */
    @Override
    public void onPrepared(DownloadHelper helper) {
        ((download.HlsDownloaderPlugin) z).startDownload(helper, (download.HlsDownloadRequest) A);
    }

    /** kind 27: preparing failed, so the HLS plugin z reports request A as failed. */
    @Override
    public void onPrepareError(DownloadHelper helper, java.io.IOException e) {
        ((download.HlsDownloaderPlugin) z).sendStatusEvent(((download.HlsDownloadRequest) A).id, download.DownloadStatus.ERROR, java.util.Collections.emptyMap());
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Preferences.Key key = (Preferences.Key) z;
        // Each preferences snapshot from y is reduced to key z's value, which is null when the key
        // is absent. That value goes through A's transformPref and is emitted downstream, and the
        // call returns what collecting y returns, so completion and cancellation follow the source
        // flow.
        return ((Flow) y).collect((value, next) -> collector.emit(((app.datastore.SharedPreferencesPlugin) A).transformPref(((Preferences) value).get(key)), next), continuation);
    }
}
