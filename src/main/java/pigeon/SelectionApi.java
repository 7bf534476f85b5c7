package pigeon;

import camerabridge.InstanceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Host API that creates focus-metering actions. */
public class SelectionApi {
    public final InstanceManager registry;

    public SelectionApi(InstanceManager registry) {
        this.registry = registry;
    }

    /** Registers the action, kept as its metering points and auto-cancel flag, under identifier. */
    public void select(Long identifier, List meteringPoints, Boolean disableAutoCancel) {
        this.registry.add(identifier, Arrays.asList(new ArrayList(meteringPoints), Boolean.TRUE.equals(disableAutoCancel)));
    }
}
