package app.media;

/**
 * Two product types, each carrying a fixed integer code: INAPP is 0 and SUBS is 1.
 */
public enum ProductType {
    INAPP(0),
    SUBS(1);

    /**
     * Fixed integer code for each type, which stays the same if the constants are reordered.
     */
    public final int value;

    ProductType(int value) {
        this.value = value;
    }
}
