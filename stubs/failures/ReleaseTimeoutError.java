// Stand-in for media3's ExoTimeoutException (player release timed out).
package failures;

public final class ReleaseTimeoutError extends RuntimeException {
    public ReleaseTimeoutError(String message) {
        super(message);
    }
}
