// Stand-in for media3's ExoPlaybackException (media3 not served on Maven Central).
package j1;

public class m_2 extends Exception {
    public m_2(String message, Throwable cause) {
        super(message, cause);
    }
}
