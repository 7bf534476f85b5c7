// Stand-in for CameraX's FocusMeteringAction (AF, AE and AWB metering points, auto-cancel duration).
package core;

import java.util.List;

public class FocusMeteringAction {
    public List afPoints;
    public List aePoints;
    public List awbPoints;
    /** Auto-cancel duration in milliseconds. */
    public long autoCancelDurationMs;
}
