// Stand-in for CameraX's FocusMeteringControl (executor = its camera executor).
package app.webview;

import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class FocusController {
    public Executor executor;
    public static final MeteringRectangle[] x = new MeteringRectangle[0];
    /** Active flag, camera control (a), preset aspect ratio (e), timer executor (c). */
    public boolean d;
    public u.l_2 a;
    public Rational e;
    public G.HandlerScheduledExecutorService c;
    /** Focus and AE completers, auto-cancel and timeout futures. */
    public concurrent.Completer t_3;
    public concurrent.Completer u_3;
    public Future i;
    public Future j;
    /** Capture result listeners: AF unlock (o) and AE (p). */
    public j0_2 o;
    public j0_2 p;
    /** Current AF, AE and AWB regions. */
    public MeteringRectangle[] q = x;
    public MeteringRectangle[] r = x;
    public MeteringRectangle[] s = x;
    public boolean g;
    public boolean l;
    public boolean m;
    public int h;
    public long k;

    /** The metering rectangles for the points, at most maxRegions of them. */
    public List d(List points, int maxRegions, Rational aspectRatio, Rect sensorRect, int meteringMode) {
        ArrayList<MeteringRectangle> rects = new ArrayList<>();
        if (points == null || maxRegions == 0) return rects;
        for (Object point : points) {
            if (rects.size() >= maxRegions) break;
            if (point instanceof MeteringRectangle) rects.add((MeteringRectangle) point);
        }
        return rects;
    }

    /** Triggers auto focus when asked. */
    public void f(boolean triggerAf) {
        g = triggerAf;
    }
}
