// Stand-in for media3's Format.Builder.
package common;

/**
 * Public fields stand in for the setter methods of media3's Format.Builder.
 */
public final class FormatBuilder {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public int selectionFlags;
    public int roleFlags;
    public int accessibilityChannel = -1;
    public String language;
}
