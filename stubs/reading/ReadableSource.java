// Stand-in for media3's loader reader (media3 not served on Maven Central).
package reading;

public interface ReadableSource {
}
