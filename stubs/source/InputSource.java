// Stand-in for the transcoder's input source (library not served on Maven Central).
package source;

public interface InputSource {
}
