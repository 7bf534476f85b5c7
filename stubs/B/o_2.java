// Stand-in for CameraX's CameraControl.OperationCanceledException.
package B;

public final class o_2 extends Exception {
    public o_2(String message) {
        super(message);
    }
}
