// Stand-in for media3 converter options (media3 not served on Maven Central).
package reading;

public class ConverterOptions {
}
