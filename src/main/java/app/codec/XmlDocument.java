/*
 * Value type around the document text. Equality and hashing follow the text, which must be
 * non-null for them to work, and toString returns the text unchanged.
 */
package app.codec;

/** An AMF0 XML document (marker 15): its text. */
public final class XmlDocument {
    public final String text;

    public XmlDocument(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof XmlDocument && text.equals(((XmlDocument) o).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
