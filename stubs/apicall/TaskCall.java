// Stand-in for Play services' TaskApiCall: the remote call and the features it needs.
package apicall;

import features.Feature;

public final class TaskCall {
    public final Object runner;
    public final Feature[] features;
    public final boolean autoResolve;
    public final int methodKey;

    public TaskCall(Object runner, Feature[] features, boolean autoResolve, int methodKey) {
        this.runner = runner;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
