// Stand-in for a track of a shrunk media3 track list.
package tracks;

public class Track {
}
