/*
 * add stores each instance under its identifier with a strong mapping, a weak mapping and a
 * reverse mapping, and getInstance resolves through the weak reference. Both call prune first,
 * which drains collected references from the queue and removes the entries of their identifiers.
 */
package camerabridge;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Keeps the camera API objects that Dart refers to under their identifiers: a strong reference
 * until Dart disposes the object, and a weak one after that until it is collected.
 */
public final class InstanceManager {
    public final WeakHashMap identifiers = new WeakHashMap();
    public final HashMap weakRefs = new HashMap();
    public final HashMap strongRefs = new HashMap();
    // Weak references not yet collected, with their identifiers.
    public final HashMap pendingRefs = new HashMap();
    private final ReferenceQueue queue = new ReferenceQueue();

    public void add(Long identifier, Object instance) {
        // getClass makes a null identifier or instance throw NullPointerException before anything
        // is stored.
        identifier.getClass();
        instance.getClass();
        prune();
        // Registering the reference with the queue lets prune learn when the instance is
        // collected.
        WeakReference reference = new WeakReference(instance, this.queue);
        this.identifiers.put(instance, identifier);
        this.weakRefs.put(identifier, reference);
        this.pendingRefs.put(reference, identifier);
        this.strongRefs.put(identifier, instance);
    }

    public Object getInstance(Long identifier) {
        prune();
        WeakReference reference = (WeakReference) this.weakRefs.get(identifier);
        // Returns null for unknown identifiers and for instances already collected.
        return reference == null ? null : reference.get();
    }

    /** Drops the entries of instances that have been collected. */
    public void prune() {
        Reference reference;
        // poll does not block, so prune returns as soon as the queue is empty.
        while ((reference = this.queue.poll()) != null) {
            Object identifier = this.pendingRefs.remove(reference);
            if (identifier != null) {
                this.weakRefs.remove(identifier);
                this.strongRefs.remove(identifier);
            }
        }
    }
}
