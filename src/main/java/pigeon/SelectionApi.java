package pigeon;

import camerabridge.InstanceManager;
import core.MeteringAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Host API that creates focus-metering actions. */
public class SelectionApi {
    public final InstanceManager registry;

    public SelectionApi(InstanceManager registry) {
        this.registry = registry;
    }

    /**
     * Registers under identifier the action made of the metering points that the infos name, each
     * for the AF (1), AE (2) and AWB (4) flags of its mode (all three without one); it cancels
     * itself after 5 s unless disableAutoCancel.
     */
    public void select(Long identifier, List meteringPoints, Boolean disableAutoCancel) {
        MeteringAction action = new MeteringAction();
        action.a = new ArrayList();
        action.b = new ArrayList();
        action.c = new ArrayList();
        for (Object item : meteringPoints) {
            MeteringPointInfo info = (MeteringPointInfo) item;
            Object point = this.registry.getInstance(info.meteringPointId);
            Objects.requireNonNull(point);
            long mode = info.meteringMode == null ? 7 : info.meteringMode;
            if ((mode & 1) != 0) action.a.add(point);
            if ((mode & 2) != 0) action.b.add(point);
            if ((mode & 4) != 0) action.c.add(point);
        }
        action.d = Boolean.TRUE.equals(disableAutoCancel) ? 0 : 5000;
        this.registry.add(identifier, action);
    }
}
