/*
 * Turns a list of metering point infos into one FocusMeteringAction stored in the shared
 * InstanceManager. Each info's id is resolved to a metering point already registered there. The
 * mode bits of each info decide which of the three point lists receive that point.
 */
package pigeon;

import camerabridge.InstanceManager;
import core.FocusMeteringAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Host API that creates focus-metering actions. */
public class FocusMeteringActionApi {
    public final InstanceManager registry;

    public FocusMeteringActionApi(InstanceManager registry) {
        this.registry = registry;
    }

    /**
     * Registers under identifier the action made of the metering points that the infos name, each
     * for the AF (1), AE (2) and AWB (4) flags of its mode (all three without one); it cancels
     * itself after 5 s unless disableAutoCancel.
     */
    public void create(Long identifier, List meteringPoints, Boolean disableAutoCancel) {
        FocusMeteringAction action = new FocusMeteringAction();
        action.afPoints = new ArrayList();
        action.aePoints = new ArrayList();
        action.awbPoints = new ArrayList();
        for (Object item : meteringPoints) {
            MeteringPointInfo info = (MeteringPointInfo) item;
            Object point = this.registry.getInstance(info.meteringPointId);
            // An id with no registered point throws NullPointerException, and nothing gets stored
            // under identifier.
            Objects.requireNonNull(point);
            // Example: mode 3 adds the point to AF and AE only, while null acts as 7 and adds it
            // to all three lists.
            long mode = info.meteringMode == null ? 7 : info.meteringMode;
            if ((mode & 1) != 0) action.afPoints.add(point);
            if ((mode & 2) != 0) action.aePoints.add(point);
            if ((mode & 4) != 0) action.awbPoints.add(point);
        }
        // Only an explicit true sets 0; false or null give 5000 ms.
        action.autoCancelDurationMs = Boolean.TRUE.equals(disableAutoCancel) ? 0 : 5000;
        this.registry.add(identifier, action);
    }
}
