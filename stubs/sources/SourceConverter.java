// Stand-in for a media3 byte-range converter interface (media3 not served on Maven Central).
package sources;

public interface SourceConverter {
    SourceInfo[] convertSources(SourceSpec[] specs, reading.ConverterOptions options);
}
