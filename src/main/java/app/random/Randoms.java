package app.random;

public final class Randoms {
    public static final RandomGenerator DEFAULT = new RandomGenerator(kotlin.random.Random.Default);
}
