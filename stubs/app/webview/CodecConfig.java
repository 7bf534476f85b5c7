// Stand-in for media3's MediaCodecAdapter.Configuration (media3 not served on Maven Central).
package app.webview;

public class CodecConfig {
    // codecs.CodecInfo, android.media.MediaFormat, android.view.Surface, android.media.MediaCrypto, output.CodecCallback
    public Object info;
    public Object format;
    public Object surface;
    public Object crypto;
    public Object output;
}
