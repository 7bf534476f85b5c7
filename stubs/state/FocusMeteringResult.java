// Stand-in for CameraX's FocusMeteringResult (whether focusing succeeded).
package state;

public class FocusMeteringResult {
    public boolean focusSuccessful;
}
