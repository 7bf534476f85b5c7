// Stand-in for media3's TrackSelectionParameters handed to a player (media3 not served on Maven Central).
package media;

public class TrackSettings {
}
