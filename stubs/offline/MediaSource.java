// Stand-in for media3's MediaSource (media3 not served on Maven Central).
package offline;

public interface MediaSource {
}
