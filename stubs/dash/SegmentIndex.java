// Stand-in for media3's DashSegmentIndex (media3 not served on Maven Central).
package dash;

public interface SegmentIndex {
    // getNextSegmentAvailableTimeUs
    long getDefault(long segmentNum, long periodDuration);

    // getSegmentNum
    long getShift(long currentTime, long shiftedTime);

    // getSegmentUrl
    manifest.RangedUri getItem(long time);

    // getFirstSegmentNum
    long getPosition();

    // getTimeUs
    long getOffset(long segmentNum);

    // getSegmentCount
    long getScale(long periodDuration);

    // getDurationUs
    long computeOffset(long segmentNum, long periodDuration);

    // getAvailableSegmentCount
    long computeRatio(long periodDuration, long now);

    // getFirstAvailableSegmentNum
    long getDelta(long first, long second);

    // isExplicit
    boolean isEnabled();
}
