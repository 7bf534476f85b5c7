// Stand-in for CameraX's FocusMeteringAction (AF, AE and AWB metering points, auto-cancel duration).
package core;

import java.util.List;

public class MeteringAction {
    public List a;
    public List b;
    public List c;
    /** Auto-cancel duration in milliseconds. */
    public long d;
}
