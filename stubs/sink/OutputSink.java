// Stand-in for the transcoder's encoder output sink (library not served on Maven Central).
package sink;

public interface OutputSink {
}
