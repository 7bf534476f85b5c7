package app.media;

import java.util.Objects;

public final class LongRange {
    public Long start;
    public Long end;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class cls = object.getClass();
                if (LongRange.class == cls) {
                    LongRange other = (LongRange) object;
                    // Boxed Longs are compared with equals rather than ==, so equal values outside
                    // the small box cache still match.
                    return !this.start.equals(other.start) || !this.end.equals(other.end) ? false : true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.start, this.end);
    }
}
