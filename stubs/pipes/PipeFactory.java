// Stand-in for media3's TransferRtpDataChannelFactory (media3 not served on Maven Central).
package pipes;

public final class PipeFactory implements ReaderFactory {
    @Override
    public PipePair createPair(int index) throws engine.PipeException {
        PipeEnd end = new PipeEnd();
        end.reader.attach(new engine.Pipe(0));
        return end;
    }
}
