/*
 * Immutable holder of six values from the engine binding, typed Object so each reader casts what
 * it needs; kind is an int tag set by the creator.
 */
package holders;

/** What the video player plugin keeps from its engine binding. */
public final class PluginContext {
    public final Object context;
    public final Object messenger;
    public final Object assetLookup;
    public final Object packageLookup;
    public final Object renderer;
    public final int kind;

    public PluginContext(Object context, Object messenger, Object assetLookup, Object packageLookup, Object renderer, int kind) {
        this.context = context;
        this.messenger = messenger;
        this.assetLookup = assetLookup;
        this.packageLookup = packageLookup;
        this.renderer = renderer;
        this.kind = kind;
    }
}
