package app.media;

public enum SkuType {
    INAPP(0),
    SUBS(1);

    /**
     * Fixed integer code for each type, which stays the same if the constants are reordered.
     */
    public final int value;

    SkuType(int value) {
        this.value = value;
    }
}
