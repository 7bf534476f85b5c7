/*
 * Mutable codec description: commit records whether a MIME type is set, and getOption scans the
 * options for a key.
 */
package media;

import java.util.ArrayList;
import java.util.List;

/** The MIME type and format options (csd buffers and others) of one codec. */
public class CodecSettings {
    public String mimeType;
    public List options = new ArrayList();
    public boolean committed;

    /** Marks the settings as applied; a later change needs another commit. */
    public void commit() {
        // committed stays false while mimeType is null.
        committed = mimeType != null;
    }

    public Object getOption(String key) {
        // The first matching option wins, and every element must be a CodecOption or the cast
        // throws.
        for (Object option : options) {
            if (((CodecOption) option).key.equals(key)) {
                return ((CodecOption) option).value;
            }
        }
        return null;
    }
}
