package app.random;

import kotlin.random.Random;

/** A source of random numbers; hands on to a Kotlin Random. */
public class RandomGenerator {
    public final Random delegate;

    public RandomGenerator(Random delegate) {
        this.delegate = delegate;
    }

    /** A value from from (included) to until (excluded). */
    public int nextInt(int from, int until) {
        return delegate.nextInt(from, until);
    }
}
