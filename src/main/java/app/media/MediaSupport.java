/*
 * Implements several media adapters in one class, and mode picks the behavior where methods
 * differ. logHandlerError picks which billing handler name to log, and resampleAudio downsamples
 * in mode 9 and upsamples otherwise. createPair opens two pipe ends on adjacent ports and returns
 * the even-ported end, linked to the other end. The other methods build readers, factories and
 * source infos, or query camcorder profiles.
 */
package app.media;

import android.media.CamcorderProfile;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.Buffer;
import java.nio.ShortBuffer;
import java.util.List;

public final class MediaSupport implements mediasource.MediaSourceAdapter, app.webview.CamcorderBridge, adapters.MediaAdapter, sources.SourceConverter, pipes.ReaderFactory, audio.AudioAdapter {
    public static volatile MediaSupport sharedInstance;
    /**
     * Mode 0 selects the userSelectedalternativeBilling log label and mode 9 selects the
     * downsampler; other values take the default branches.
     */
    public final int mode;

    public MediaSupport(int mode) {
        this.mode = mode;
    }

    @Override
    public pipes.PipePair createPair(int index) throws engine.PipeException {
        pipes.PipeEnd first = new pipes.PipeEnd();
        pipes.PipeEnd second = new pipes.PipeEnd();
        boolean even = false;
        try {
            engine.Pipe firstPipe = convert.EqualityUtils.createPipe(0);
            first.reader.attach(firstPipe);
            int port = first.localPort();
            if (port % 2 == 0) {
                even = true;
            }
            // The second end takes the neighbouring port; the even-ported end is returned.
            engine.Pipe secondPipe = convert.EqualityUtils.createPipe(even ? port + 1 : port - 1);
            second.reader.attach(secondPipe);
            if (even) {
                first.peer = second;
                return first;
            }
            second.peer = first;
            return second;
        } catch (IOException e) {
            cleanup.ErrorFactory.closeQuietly(first);
            cleanup.ErrorFactory.closeQuietly(second);
            throw e;
        }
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
    public final pipes.ReaderFactory createFactory() {
        return new pipes.PipeFactory();
    }

    @Override
    public final sources.SourceInfo[] convertSources(sources.SourceSpec[] sourceSpecArr, reading.ConverterOptions converterOptions) {
        sources.SourceInfo[] infos = new sources.SourceInfo[sourceSpecArr.length];
        for (int i = 0; i < sourceSpecArr.length; i++) {
            sources.SourceSpec sourceSpec = sourceSpecArr[i];
            // A null spec gives null at the same index, so the output array lines up with the
            // input.
            infos[i] = sourceSpec == null ? null : new sources.SourceImpl(sourceSpec.offset, sourceSpec.length);
        }
        return infos;
    }

    @Override
    public final reading.ReadableSource createReader(mediasource.ReaderConfig config, mediasource.ReaderListener listener) {
        return new mediasource.DefaultReader(config, listener);
    }

    @Override
    public final reading.ReadableSource createEmptyReader() {
        return new mediasource.DefaultReader();
    }

    /**
     * Does the same as CodecHelper.encodeToBase64, except that IOException reaches the caller
     * unchanged.
     */
    public final String serializeToBase64(List<?> list) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(list);
        objectOutputStream.flush();
        String encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        return encoded;
    }

    /**
     * Mode 0 labels the error as coming from userSelectedalternativeBilling; every other mode
     * labels it onBillingServiceDisconnected.
     */
    public final void logHandlerError(BillingError billingError) {
        switch (this.mode) {
            case 0:
                Log.e("IN_APP_PURCHASE", "userSelectedalternativeBilling handler error: " + billingError);
                break;

            default:
                Log.e("IN_APP_PURCHASE", "onBillingServiceDisconnected handler error: " + billingError);
                break;
        }
    }

    /**
     * Resamples interleaved 16-bit mono or stereo frames from shortBuffer into shortBuffer2 by
     * dropping or repeating whole frames, without interpolation. It spreads the two kinds of step
     * by comparing how much of each count remains. shortBuffer2 needs room for the full result, or
     * put throws BufferOverflowException.
     */
    public void resampleAudio(ShortBuffer shortBuffer, int inputSampleRate, ShortBuffer shortBuffer2, int outputSampleRate, int channelCount) {
        switch (this.mode) {
            case 9:
                if (inputSampleRate < outputSampleRate) {
                    throw new IllegalArgumentException("Illegal use of DownsampleAudioResampler");
                }
                if (channelCount != 1 && channelCount != 2) {
                    throw new IllegalArgumentException(format.Formatter.append(channelCount, "Illegal use of DownsampleAudioResampler. Channels:"));
                }
                int inputFrames = shortBuffer.remaining() / channelCount;
                // The kept count is ceil(out/in × frames). For example, 100 mono frames from 48000
                // to 44100 Hz give ceil(91.875) = 92 to keep and 8 to drop.
                int framesToKeep = (int) Math.ceil(((outputSampleRate * 1.0d) / inputSampleRate) * inputFrames);
                int framesToDrop = inputFrames - framesToKeep;
                float keepTotal = framesToKeep;
                // Both ratios start at 1.0. A ratio whose count is zero is not used.
                float keepRatio = keepTotal / keepTotal;
                float dropTotal = framesToDrop;
                float dropRatio = dropTotal / dropTotal;
                while (true) {
                    // The loop runs while frames remain to keep; once the drops run out, the
                    // rest are all kept.
                    if (framesToKeep <= 0) {
                        break;
                    }
                    // A frame is kept while the remaining share of keeps is at least the remaining
                    // share of drops. With 92 and 8, the first frame is kept since both ratios are
                    // 1.0. The keep ratio then becomes 91/92, below 1.0, so the next frame is
                    // dropped and the drop ratio becomes 7/8.
                    if (framesToDrop <= 0 || keepRatio >= dropRatio) {
                        shortBuffer2.put(shortBuffer.get());
                        if (channelCount == 2) {
                            shortBuffer2.put(shortBuffer.get());
                        }
                        framesToKeep--;
                        keepRatio = framesToKeep / keepTotal;
                    } else {
                        ((Buffer) shortBuffer).position(channelCount + shortBuffer.position());
                        framesToDrop--;
                        dropRatio = framesToDrop / dropTotal;
                    }
                }
                break;

            default:
                if (inputSampleRate > outputSampleRate) {
                    throw new IllegalArgumentException("Illegal use of UpsampleAudioResampler");
                }
                if (channelCount != 1 && channelCount != 2) {
                    throw new IllegalArgumentException(format.Formatter.append(channelCount, "Illegal use of UpsampleAudioResampler. Channels:"));
                }
                int framesToCopy = shortBuffer.remaining() / channelCount;
                // Repeats are the extra frames needed. For example, 10 frames from 22050 to 44100
                // Hz give ceil(20) − 10 = 10 repeats, and copies and repeats then alternate.
                int framesToRepeat = ((int) Math.ceil(((outputSampleRate * 1.0d) / inputSampleRate) * framesToCopy)) - framesToCopy;
                float inputTotal = framesToCopy;
                float inputRatio = inputTotal / inputTotal;
                float repeatTotal = framesToRepeat;
                float repeatRatio = repeatTotal / repeatTotal;
                while (true) {
                    // Once the repeats run out, the remaining input frames are copied as they are.
                    if (framesToCopy <= 0) {
                        break;
                    }
                    if (framesToRepeat <= 0 || inputRatio >= repeatRatio) {
                        shortBuffer2.put(shortBuffer.get());
                        if (channelCount == 2) {
                            shortBuffer2.put(shortBuffer.get());
                        }
                        framesToCopy--;
                        inputRatio = framesToCopy / inputTotal;
                    } else {
                        // A repeat reads the previous frame back from the output. For stereo,
                        // position − 2 gives the left sample, and after that put, position − 2
                        // gives the right sample. A copy must therefore come first, which the
                        // equal starting ratios ensure.
                        shortBuffer2.put(shortBuffer2.get(shortBuffer2.position() - channelCount));
                        if (channelCount == 2) {
                            shortBuffer2.put(shortBuffer2.get(shortBuffer2.position() - channelCount));
                        }
                        framesToRepeat--;
                        repeatRatio = framesToRepeat / repeatTotal;
                    }
                }
                break;
        }
    }
}
