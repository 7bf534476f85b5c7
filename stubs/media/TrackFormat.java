// Stand-in for media3's Format as the codec selection reads it (media3 not served on Maven Central).
package media;

public class TrackFormat {
    public String mimeType;
}
