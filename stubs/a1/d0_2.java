// Stand-in for media3's StreamKey.
package a1;

public final class d0_2 {
    public final int periodIndex, groupIndex, streamIndex;

    public d0_2(int periodIndex, int groupIndex, int streamIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
    }

    @Override
    public String toString() {
        return periodIndex + "." + groupIndex + "." + streamIndex;
    }
}
