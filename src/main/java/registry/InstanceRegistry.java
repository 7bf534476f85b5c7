/*
 * Keeps two maps in step so lookups work both ways: id to instance, and instance to id by object
 * identity. Every method locks the registry, so the check-then-put in add happens atomically.
 */
package registry;

import java.util.HashMap;
import java.util.IdentityHashMap;

/** Maps Dart identifiers to native instances and back. */
public class InstanceRegistry {
    private final HashMap<Long, Object> instances = new HashMap<>();
    /**
     * With identity keys, two equal but distinct objects keep separate ids.
     */
    private final IdentityHashMap<Object, Long> identifiers = new IdentityHashMap<>();

    /** Adds an instance that Dart created; an identifier in use throws IllegalArgumentException. */
    public synchronized void add(long identifier, Object instance) {
        if (instances.containsKey(identifier)) {
            throw new IllegalArgumentException("Instance with identifier " + identifier + " already exists.");
        }
        instances.put(identifier, instance);
        // Adding the same instance under a second id points the reverse map at the newer id.
        identifiers.put(instance, identifier);
    }

    public synchronized Object getInstance(long identifier) {
        return instances.get(identifier);
    }

    public synchronized Long getIdentifier(Object instance) {
        return identifiers.get(instance);
    }

    public synchronized Object remove(long identifier) {
        Object instance = instances.remove(identifier);
        if (instance != null) {
            identifiers.remove(instance);
        }
        // A null return means the id was unknown or mapped to null.
        return instance;
    }

    public synchronized void clear() {
        instances.clear();
        identifiers.clear();
    }
}
