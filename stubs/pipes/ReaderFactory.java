// Stand-in for media3's RtpDataChannel.Factory (media3 not served on Maven Central).
package pipes;

public interface ReaderFactory {
    PipePair createPair(int index) throws engine.PipeException;

    // fallback factory, none by default
    default ReaderFactory createFactory() {
        return null;
    }
}
