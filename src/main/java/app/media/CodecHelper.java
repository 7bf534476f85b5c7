/*
 * Gathers small media helpers: building, configuring and starting a MediaCodec for the engine,
 * querying camcorder profiles, checking media items before they are added, serializing a list to
 * Base64, and logging purchase-update errors. createCodecAdapter calls createCodec, then configure
 * and start, each in its own trace section. If any of these steps fails, it releases the codec.
 */
package app.media;

import collect.ImmutableSequence;

import player.ResultEntry;

import android.media.CamcorderProfile;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Trace;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;

import app.webview.CodecConfig;

public final class CodecHelper implements app.webview.CamcorderBridge, codecs.CodecFactory, adapters.MediaAdapter, display.SurfaceListener, audio.AudioAdapter {
    /**
     * Creates the codec by the name in the config's codec info, and that name also labels the
     * trace section.
     */
    public static MediaCodec createCodec(CodecConfig codecConfig) throws IOException {
        String name = ((codecs.CodecInfo) codecConfig.info).name;
        Trace.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return codec;
    }

    /**
     * The whole batch fails with UnsupportedOperationException on a SettableResult if any entry
     * has no localConfig. Otherwise the unchanged sequence is passed to g_2.o.
     */
    public static async.FutureResult onAddMediaItems(ImmutableSequence immutableSequence) {
        collect.ImmutableIterator iterator = immutableSequence.listIterator(0);
        while (iterator.hasNext()) {
            if (((ResultEntry) iterator.next()).localConfig == null) {
                UnsupportedOperationException e = new UnsupportedOperationException();
                async.AbstractResult result = new async.SettableResult();
                result.setFailure(e);
                return result;
            }
        }
        return com.google.android.gms.internal.auth.g_2.o(immutableSequence);
    }

    @Override
    public final void onSizeChanged(int first, int second, int third, boolean flag) {
    }

    @Override
    public final CamcorderProfile getCamcorderProfile(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public final boolean hasCamcorderProfile(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    @Override
    public final codecs.Codec createCodecAdapter(CodecConfig codecConfig) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(codecConfig);
            Trace.beginSection("configureCodec");
            // Flag 8 is used only when there is no output surface, the codec info prefers block
            // model and the API level is 35 or higher. For example, with a surface set, 0 is used
            // whatever the other two conditions are.
            codec.configure((MediaFormat) codecConfig.format, (Surface) codecConfig.surface, (MediaCrypto) codecConfig.crypto, (codecConfig.surface != null || !((codecs.CodecInfo) codecConfig.info).prefersBlockModel || Build.VERSION.SDK_INT < 35) ? 0 : 8);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new engine.MediaCodecWrapper(codec, (output.CodecCallback) codecConfig.output);
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public final void onBoundsChanged(int first, int second, int third, int fourth) {
    }

    /**
     * Java-serializes the list and encodes the bytes with flag 0, which is Base64.DEFAULT. An
     * IOException, such as one from a non-serializable element, is rethrown unchecked.
     */
    public final String encodeToBase64(List<?> list) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(list);
            objectOutputStream.flush();
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public final void logPurchaseUpdateError(BillingError billingError) {
        Log.e("IN_APP_PURCHASE", "onPurchaseUpdated handler error: " + billingError);
    }
}
