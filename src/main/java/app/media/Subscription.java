package app.media;

import java.util.Objects;

public final class Subscription {

    public Long startTime;

    public RecurrenceMode period;

    public Long endTime;

    public String title;

    public String token;

    public String region;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Subscription that = (Subscription) o;
        // All six fields take part and must be non-null on this instance. hashCode uses the same
        // six, so changing any field changes both results.
        return startTime.equals(that.startTime)
                && period.equals(that.period)
                && endTime.equals(that.endTime)
                && title.equals(that.title)
                && token.equals(that.token)
                && region.equals(that.region);
    }

    @Override
    public int hashCode() {
        return Objects.hash(startTime,
                period,
                endTime,
                title,
                token,
                region);
    }
}
