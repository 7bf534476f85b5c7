/*
 * It has a single abstract method, so a lambda can receive each Listing.
 */
package callbacks;

/** Receives the product listing of a product-details query. */
public interface ListingCallback {
    void onListing(app.media.Listing listing);
}
