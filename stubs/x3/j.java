// Stand-in for the Cast MediaLiveSeekableRange (x start, y end in ms; z moving window, A live done).
package x3;

public class j {
    public long x;
    public long y;
    public boolean z;
    public boolean A;
}
