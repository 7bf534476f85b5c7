// Stand-in for a shrunk media3 interface giving a fixed array of tracks.
package tracks;

public interface TrackList {
    Track[] getTracks();

    int size();
}
