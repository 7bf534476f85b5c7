// Stand-in for a closed-caption format entry that media3 extractors receive.
package common;

public final class CaptionDescriptor {
    public String id;
    public String mimeType;
    public int selectionFlags;
    public int roleFlags;
    public int accessibilityChannel = -1;
    public String language;
}
