/*
 * An immutable holder for one long identifier, fixed when the object is constructed.
 */
package pigeonref;

/** A native object's Dart identifier, kept while Dart holds a strong reference. */
public class ReferenceHandle {
    public final long identifier;

    public ReferenceHandle(long identifier) {
        this.identifier = identifier;
    }
}
