package app.media;

/** Purchase state of a purchase. */
public enum InvoiceOwner {
    UNSPECIFIED,
    PURCHASED,
    PENDING
}
