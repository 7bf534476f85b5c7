// Stand-in for media3's LoadEventInfo (media3 not served on Maven Central).
package source;

public class LoadEvent {
}
