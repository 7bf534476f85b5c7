/*
 * An immutable key and value pair; toString joins them with "=", so key width with value 1280
 * prints as "width=1280".
 */
package media;

/** One codec format entry, e.g. "csd-0" with its buffer. */
public final class CodecOption {
    public final String key;
    public final Object value;

    public CodecOption(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
