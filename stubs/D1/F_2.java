// Stand-in for media3's MediaSource.Factory.
package D1;

/**
 * Declares no methods, while media3's MediaSource.Factory declares createMediaSource and
 * getSupportedTypes, among others.
 */
public interface F_2 {
}
