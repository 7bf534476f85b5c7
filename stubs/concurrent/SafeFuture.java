// Stand-in for CameraX's capture-result future (a settable Guava future).
package concurrent;

public class SafeFuture extends Completer {
}
