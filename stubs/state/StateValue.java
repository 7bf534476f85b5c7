// Stand-in for CameraX's FocusMeteringResult (whether focusing succeeded).
package state;

public class StateValue {
    public boolean enabled;
}
