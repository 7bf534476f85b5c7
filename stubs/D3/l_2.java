// Stand-in for the Cast SDK's media-control channel behind RemoteMediaClient (last status, positions).
package D3;

public class l_2 {
    public x3.MediaStatus f;

    /** Position projected at the given playback rate; without a clock base it stays unchanged. */
    public long q(double rate, long position, long fallback) {
        return position;
    }
}
