// Stand-in for media3's MediaCodecAdapter.Factory (media3 not served on Maven Central).
package codecs;

import java.io.IOException;

public interface CodecFactory {
    Codec createCodecAdapter(app.webview.CodecConfig codecConfig) throws IOException;
}
